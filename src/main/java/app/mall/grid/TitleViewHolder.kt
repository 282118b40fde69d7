/*
 * A mall row holding only a title TextView, found at construction. Reading titleView runs trace
 * calls and returns the stored view; assigning it replaces the stored view.
 */
package app.mall.grid

import android.view.View
import android.widget.TextView
import app.trace.TraceLogger
import com.solbeno.favread.R

class TitleViewHolder(itemView: View) : MallBaseViewHolder(itemView) {

    var titleView: TextView = itemView.findViewById(R.id.tv_title)
        get() {
            TraceLogger.record("vpppna0_1693364399528")
            val view = field
            TraceLogger.record("vpppna0_1693364399528")
            return view
        }
}
