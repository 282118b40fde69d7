/*
 * Calls getAdvFreeUnlock for the given novel and chapter and returns its response unchanged.
 */
package com.solbeno.favread.read

import app.net.api.TaskApi
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.UnlockByAdvReq

suspend fun TaskApi.unlockByAdv(novelId: Long, chapterId: Long): BaseModel<UnlockByAdvReq> {
    return getAdvFreeUnlock(novelId, chapterId)
}
