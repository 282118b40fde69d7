/*
 * Exception handler for the chapter list request that ignores the exception and returns null.
 */
package com.solbeno.favread.read

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterModel

internal object GetRecBookFirstChapter6 : (Exception) -> BaseModel<ChapterModel>? {
  override fun invoke(it: Exception): BaseModel<ChapterModel>? {
    return null
  }
}
