package app.home.delayunlock

import com.solbeno.favread.net.service.DelayUnlockInfo

/** 解锁列表项绑定接口。 */
interface UnlockItemBinder {

    /**
     * 绑定数据到视图。
     *
     * @param info [DelayUnlockInfo] 数据。
     * @param isEditMode [Boolean] 是否处于编辑模式。
     * @param isLastItem [Boolean] 是否处于最后一项。
     */
    fun bind(info: DelayUnlockInfo, isEditMode: Boolean, isLastItem: Boolean)
}
