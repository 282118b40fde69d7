package com.wellara.bellemex.models

import android.os.SystemClock
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @描述: ActivityInfo
 */
@Keep
@JsonClass(generateAdapter = true)
data class ActivityInfo (
	/**
	 * 创建的Activity
	 */
	val name:String,
	/**
	 * Activity创建时间
	 */
	val createTime:Long,
	/**
	 * 创建时间 SystemClock.uptimeMillis
	 */
	val createUpTime:Long = SystemClock.uptimeMillis(),
	/**
	 * Activity Id
	 */
	val rootId:Long,

	/**
	 * 上一个 Activity 创建时间
	 */
	val lastActivityCreateTime:Long? = null,
	/**
	 * 上个Activity名称
	 */
	val lastActivityName:String? = null,
	/**
	 * Activity销毁时间
	 */
	val destroyTime:Long = -1,
	/**
	 * Activity恢复时间
	 */
	val resumeUpTime:Long = -1,
	/**
	 * 暂停时间
	 */
	val pauseUpTime:Long = -1,
	/**
	 * 可见时长
	 */
	val visibleDuration:Long = 0,
	/**
	 * 备注信息
	 */
	val extraInfo:String? = null,
	/**
	 * 可见 Fragment
	 */
	val visibleFragments:List<FragmentInfo> = emptyList(),
	/**
	 * 不可见 Fragment
	 */
	val invisibleFragments:List<FragmentInfo> = emptyList(),
	/**
	 * 销毁的Fragment
	 */
	val destroyedFragments:List<FragmentInfo> = emptyList(),
	/**
	 * 可见的自定义组件
	 */
	val visibleCustomComponents:List<CustomComponentInfo> = emptyList(),
	/**
	 * 不可见自定义组件
	 */
	val invisibleCustomComponents:List<CustomComponentInfo> = emptyList(),
	/**
	 * 销毁的自定义组件
	 */
	val destroyedCustomComponents:List<CustomComponentInfo> = emptyList(),
	/**
	 * 正在展示的 Dialog
	 */
	val showingDialogs:List<DialogInfo> = emptyList(),
	/**
	 * 已经关闭的 Dialog
	 */
	val dismissedDialogs:List<DialogInfo> = emptyList(),
	/**
	 * 已显示的弹出窗口
	 */
	val showingPopupWindows:List<PopupWindowInfo> = emptyList(),
	/**
	 * 已关闭的弹出窗口
	 */
	val dismissedPopupWindows:List<PopupWindowInfo> = emptyList(),
	/**
	 * 用户触屏轨迹
	 */
	val clickInfos: List<ClickInfo> = emptyList(),
)
