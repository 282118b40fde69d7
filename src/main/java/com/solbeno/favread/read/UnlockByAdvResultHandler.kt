/*
 * Applies an unlockByAdv response to the view model's readBookSource, then either marks the
 * chapter unlocked with a toast or calls the optional notifyCount callback.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix
import app.util2.ToastHelper
import com.cynorex.network.BaseModel
import com.solbeno.favread.R
import com.solbeno.favread.net.service.UnlockByAdvReq

internal class UnlockByAdvResultHandler(
    private val chapterId: Long,
    private val viewModel: ReadingViewModel,
    private val novelId: Long,
    private val notifyCount: (() -> Unit)?
) : (BaseModel<UnlockByAdvReq>) -> Unit {
    override fun invoke(it: BaseModel<UnlockByAdvReq>) {
        // A response without data is ignored, so the finish count, need count and status stay as
        // they were.
        val data = it.data ?: return
        val cId = chapterId
        val vm = viewModel
        val bId = novelId
        val callback = notifyCount
        EldaLix.warnWithTag("Reading-VM", "unlockByAdv success, status:${data.status}, cId:$cId")
        vm.readBookSource.setFinishCount(data.finishCount)
        vm.readBookSource.setNeedCount(data.needCount)
        vm.readBookSource.setStatus(data.status)
        // Both ids zero skips the unlock branch whatever the status; for example, status 1 with
        // ids 0 and 0 only calls the callback.
        if (bId == 0L && cId == 0L) {
            callback?.invoke()
        } else if (data.status == 1) {
            vm.readBookSource.setUnlockedChapterId(cId)
            ToastHelper.showResId(R.string.toast_immediate_unlock_success)
        } else {
            callback?.invoke()
        }
    }
}
