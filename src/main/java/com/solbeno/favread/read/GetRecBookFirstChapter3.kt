/*
 * Requests a novel's chapter list, passing the fixed arguments "forward", 0 and 2 after the id.
 */
package com.solbeno.favread.read

import app.net.api.NovelMallApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterModel

suspend fun NovelMallApi.getRecBookFirstChapter3(novelId: Long): BaseModel<ChapterModel>{
 return getChapterList(novelId,"forward",0, 2)
}
