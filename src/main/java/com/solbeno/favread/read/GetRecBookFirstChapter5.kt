/*
 * Failure mapper for chapter list responses that discards the response, including its error
 * fields, and returns null without logging.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterModel

internal object GetRecBookFirstChapter5 : (BaseModel<ChapterModel>) -> BaseModel<ChapterModel>? {
  override fun invoke(it: BaseModel<ChapterModel>): BaseModel<ChapterModel>? {
    return null
  }
}
