/*
 * Success mapper for chapter list responses that returns the same response object unchanged.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterModel

internal object GetRecBookFirstChapter4 : (BaseModel<ChapterModel>) -> BaseModel<ChapterModel> {
  override fun invoke(it: BaseModel<ChapterModel>): BaseModel<ChapterModel> {
    return it
  }
}
