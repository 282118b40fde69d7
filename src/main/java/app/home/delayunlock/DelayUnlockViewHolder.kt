/*
 * Binds one delayed-unlock entry: selection check (visible only in edit mode), novel and chapter
 * titles, cover, and a countdown to the unlock time when that time is still ahead. isLastItem is
 * not used here.
 */
package app.home.delayunlock

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemDelayUnlockBinding
import com.solbeno.favread.net.service.DelayUnlockInfo
import app.trace.TraceLogger

/** 解锁项 ViewHolder。 */
class DelayUnlockViewHolder(

    /** 视图绑定对象。 */
    private val itemBinding: ItemDelayUnlockBinding
) : RecyclerView.ViewHolder(itemBinding.root), UnlockItemBinder {

    /** 绑定数据。 */
    override fun bind(info: DelayUnlockInfo, isEditMode: Boolean, isLastItem: Boolean) {
        TraceLogger.record("zkdyoa0_1693364399289")
        itemBinding.ivCheck.isSelected = info.isSelected
        itemBinding.ivCheck.isVisible = isEditMode
        itemBinding.thirdText.text = info.novelTitle
        itemBinding.firstText.text = info.chapterTitle
        // waitTime is compared against the current epoch time in seconds; a waitTime 90 seconds
        // ahead of now starts a 90-second countdown.
        val remainingSeconds = info.waitTime - (System.currentTimeMillis() / 1000)
        // Zero or negative remaining time hides the countdown view instead of starting it.
        if (remainingSeconds > 0) {
            itemBinding.tvUpdateTime.isVisible = true
            itemBinding.tvUpdateTime.startCountdown(remainingSeconds)
        } else {
            itemBinding.tvUpdateTime.isVisible = false
        }
        itemBinding.coverImage.setImageURI(info.cover_url)
        TraceLogger.record("zkdyoa0_1693364399289")
    }

    /** 获取绑定对象。 */
    fun getBinding(): ItemDelayUnlockBinding {
        TraceLogger.probe("arhxec2_1693364399289")
        return itemBinding
    }
}
