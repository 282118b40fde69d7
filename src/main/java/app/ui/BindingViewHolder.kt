/*
 * A RecyclerView holder that keeps the ViewBinding its root view came from, and records a trace
 * each time the binding is read.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.trace.TraceLogger

open class BindingViewHolder<T : ViewBinding>(viewBinding: T) :
    RecyclerView.ViewHolder(viewBinding.root) {
    var binding: T = viewBinding
        get() {
            val current = field
            TraceLogger.trace("vjbkma0_1693364401484")
            return current
        }
}
