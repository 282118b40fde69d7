/*
 * Shows a drop-down list under an email field that offers the typed text joined with each of six
 * fixed mail domains, and passes the chosen full address to a callback before dismissing itself.
 * The popup owns a RecyclerView whose adapter redraws every row when setInput receives new text,
 * and showForInput is the call that shows the popup and refreshes those rows. It also dismisses
 * itself on ON_STOP or ON_DESTROY once registered as a lifecycle observer, and reports each show
 * and dismiss to PopupTracker.
 */
package com.solbeno.favread.login.mail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trace.ui.ClassNameProvider
import app.trace.ui.PopupTracker
import app.ui.BindingViewHolder
import app.ui.window.PopupHelper
import app.util2.getActivityFromContext
import app.util2.setOnSafeClickListener
import com.solbeno.favread.databinding.ItemTextBinding
import com.solbeno.favread.databinding.PopMailSpinnerBinding

class MailSpinnerPop(
    val context: Context,
    inputStr: String,
    width: Int = WindowManager.LayoutParams.MATCH_PARENT,
    height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    itemClick:Function1<String, Unit>? = null
) : PopupWindow(context), LifecycleEventObserver , ClassNameProvider{
    /**
     * Holds the constructor text and is not reassigned in this class, so showForInput ignores only
     * input equal to that first text.
     */
    private var currentInput = inputStr
    val adapter = SpinnerAdaper(
        inputStr,
        listOf("@gmail.com", "@yahoo.com", "@hotmail.com", "@icloud.com", "@outlook.com", "@aol.com")
    ) {
        itemClick?.invoke(it)
        PopupHelper.dismissPopup(this@MailSpinnerPop)
    }

    init {
        width.let { setWidth(it) }
        height.let { setHeight(it) }
        // ColorDrawable() with no color argument gives the window a transparent background.
        setBackgroundDrawable(ColorDrawable())
        // Touches outside the window are not delivered to this popup.
        isOutsideTouchable = false
        val binding = PopMailSpinnerBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        contentView = binding.root
    }

    fun showAtAnchor(anchorView: View) {
        // Does nothing while the popup is already showing or not attached in the decor; otherwise
        // it drops below the anchor with a 5 pixel vertical offset.
        if ( isAttachedInDecor && !isShowing) {
            PopupHelper.showAsDropDownWithGravity(this, anchorView, 0, 5, Gravity.BOTTOM)

        }
    }

    fun showForInput(input: String, anchorView: View) {
        val activity = getActivityFromContext(context)
        // Returns early when no live activity hosts the context, because a window cannot be shown
        // on a destroyed or finishing activity.
        if (activity == null || activity.isDestroyed || activity.isFinishing || input == currentInput) {
            return
        }
        showAtAnchor(anchorView)
        // Rows change only if the show call above succeeded, so a popup that stayed hidden keeps
        // its old rows.
        if (isShowing){
            adapter.setInput(input)
        }
    }


    /**
     * Both stop and destroy dismiss the popup and all other events are ignored; this runs only
     * after the popup is added as an observer somewhere.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            PopupHelper.dismissPopup(this)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            PopupHelper.dismissPopup(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The tracker is told after super.dismiss, matching the onPopupShown calls in the show
        // overrides.
        PopupTracker.onPopupDismissed(this)
    }

    override fun getClassName(): String {
        // Returns a fixed literal, so the reported name stays the same even if the runtime class
        // name changes.
        return "com.solbeno.favread.login.mail.MailSpinnerPop"
    }

    /**
     * Row count is fixed at the number of suffixes and does not depend on the input text.
     */
    class SpinnerAdaper(
        private var input: String,
        val suffixes: List<String>,
        private val itemClick: Function1<String, Unit>?
    ) : RecyclerView.Adapter<BindingViewHolder<ItemTextBinding>>() {

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BindingViewHolder<ItemTextBinding>, position: Int) {
            val suffix = suffixes[position]
            val result = "$input$suffix"
            holder.binding.textView.text = result
            // result is captured at bind time, so a click sends the exact text shown in that row.
            holder.binding.textView.setOnSafeClickListener {
                itemClick?.invoke(result)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ItemTextBinding> {
            return BindingViewHolder(
                ItemTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Every row's text depends on input, so the whole list is redrawn rather than single
         * items.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setInput(text: String) {
            this.input = text
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return suffixes.size
        }

    }

    // Override to track showAsDropDown operations
    override fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        // The anchor is recorded only after super has shown the window.
        super.showAsDropDown(anchor, xOff, yOff, gravity)
        PopupTracker.onPopupShown(this, anchor)
    }

    // Override to track showAtLocation operations
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Reports the parent view as the anchor, the same way the drop-down path reports its
        // anchor.
        super.showAtLocation(parent, gravity, x, y)
        PopupTracker.onPopupShown(this, parent)
    }
}
