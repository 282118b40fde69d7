/*
 * Shows delay-unlock items in a RecyclerView, using each item's multiType as its view type: type 3
 * gets a recommendation row and every other type gets a delay-unlock row. setData appends to the
 * shared itemList and replaceItems clears it first; both also set readOnly, which binding and row
 * clicks read. Binding wires a checkbox toggle, a row click that opens the reader, and an
 * update-time callback that forwards to timeCall. Recommendation rows report exposures using the
 * recommendation data held by the first item.
 */
package com.solbeno.favread.home.delaylock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.home.delayunlock.DelayRecommendViewHolder
import app.home.delayunlock.DelayUnlockViewHolder
import app.home.delayunlock.UnlockItemBinder
import app.util2.getActivityFromView
import app.util2.setOnSafeClickListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemDelayUnlockBinding
import com.solbeno.favread.databinding.ItemLayoutRecommendUnlockBinding
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.DelayUnlockInfo
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.views.RvTrackersExposureTools
import com.solbeno.favread.views.UpdateTimeView
import app.trace.TraceLogger

/**
 * compact is passed to every bind call. lifecycle goes only to the exposure tracker of
 * recommendation rows. timeCall runs when a delay-unlock row's update-time view fires its
 * callback.
 */
class DelayUnlockAdapter(
  private val compact: Boolean = false,
  private val lifecycle: Lifecycle? = null,
  private val timeCall: () -> Unit = {
    TraceLogger.note("dskmhc2_1693364399364")
    TraceLogger.mark("qlhhja0_1693364399364")
    TraceLogger.record("hblgsd3_1693364399364")
  },
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val itemList = mutableListOf<DelayUnlockInfo>()

  // Returns the same list object as itemList. Edits made through it reach the adapter but trigger
  // no notify call.
  val items: MutableList<DelayUnlockInfo>
    get() {
      TraceLogger.note("sdizzc2_1693364399328")
      return itemList
    }

  var readOnly: Boolean = false
    private set

  // Appends rather than replaces. For example, calls with 3 items and then 2 items leave 5 rows. A
  // null or empty list still updates readOnly and refreshes all rows.
  fun setData(list: List<DelayUnlockInfo>?, readOnly: Boolean) {
    this.readOnly = readOnly
    if (!list.isNullOrEmpty()) {
      itemList.addAll(list)
    }
    notifyDataSetChanged()
  }

  fun replaceItems(data: List<DelayUnlockInfo>, readOnly: Boolean = false) {
    itemList.clear()
    setData(data, readOnly)
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  override fun getItemViewType(position: Int): Int {
    return itemList[position].multiType
  }

  // Selects every type-0 item unless all type-0 items are already selected, in which case it clears
  // them. Other types are neither counted nor changed.
  fun toggleSelectAll() {
    // With three type-0 items and one of them unselected, selectAll is true and all three become
    // selected. A second call finds none unselected and clears all three.
    val selectAll = itemList.filter { it.multiType == 0 }.any { !it.isSelected }
    itemList.forEachIndexed { index, loginItem ->
      if (loginItem.multiType == 0) {
        loginItem.isSelected = selectAll
        notifyItemChanged(index)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is UnlockItemBinder) {
      holder.bind(itemList[position], readOnly, compact)
    }
    // Layouts without iv_cb get no checkbox listener. A tap flips the item's isSelected and
    // rebinds only that row.
    holder.itemView.findViewById<View>(R.id.iv_cb)?.setOnSafeClickListener {
      TraceLogger.mark("sbiswa0_1693364399386")
      itemList[position].isSelected = !itemList[position].isSelected
      notifyItemChanged(position)
      TraceLogger.record("bjqvrd3_1693364399386")
    }
    holder.itemView.setOnSafeClickListener {
      TraceLogger.note("lbrwzc2_1693364399363")
      TraceLogger.stamp("utlkhb1_1693364399363")
      // A readOnly list, or a novelId of 0, makes the tap do nothing. Otherwise the reader opens
      // at the item's chapterId with the source "delayUnlock".
      if (!readOnly && itemList[position].novelId != 0L) {
        it.getActivityFromView()?.let { activity ->
          RouterController.openReader(
            activity,
            itemList[position].novelId,
            "delayUnlock",
            itemList[position].chapterId
          )
        }
      }
      TraceLogger.stamp("utlkhb1_1693364399363")
    }
    if (holder is DelayUnlockViewHolder) {
      // Only delay-unlock rows have this view, so recommendation rows never trigger timeCall.
      holder.getBinding().tvUpdateTime.setCallbacks {
        TraceLogger.record("bpbtvd3_1693364399359")
        TraceLogger.note("fdaxhc2_1693364399359")
        timeCall.invoke()
        TraceLogger.note("fdaxhc2_1693364399359")
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    if (viewType == 3) {
      val binding =
        ItemLayoutRecommendUnlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      val holder = DelayRecommendViewHolder(binding)
      // Reports each recommended novel that becomes visible in the list
      RvTrackersExposureTools(holder.getBinding().getRootView().mViewBinding.recyclerView, lifecycle) { position ->
        TraceLogger.note("dtqwqc2_1693364399341")
        TraceLogger.stamp("yyjnpb1_1693364399341")
        if (itemList.isNotEmpty()) {
          // Here position indexes the inner recommendation list, not the adapter. The list always
          // comes from item 0, and a missing list, an empty list or an out-of-range position sends
          // nothing.
          val data = itemList[0].recommendData
          val list = data?.list
          if (list.isNullOrEmpty() || position >= list.size) {
            TraceLogger.record("ypzafd3_1693364399341")
            TraceLogger.record("lkwwjd3_1693364399341")
            return@RvTrackersExposureTools
          }

          val info = list[position]
          Trackers.sendTrackData(
            RecNovelShow(
              page = "wait_for_free",
              novel_id = "${info.novelId}",
              content_id =  "${info.id}"
            )
          )
        }
        TraceLogger.record("ypzafd3_1693364399341")
        TraceLogger.record("lkwwjd3_1693364399341")
      }
      return holder
    }
    val binding =
      ItemDelayUnlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DelayUnlockViewHolder(binding)
  }
}
