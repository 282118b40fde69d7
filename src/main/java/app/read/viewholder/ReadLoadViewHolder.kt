/*
 * Holds a loading placeholder page in the reading list; showLoading makes its loading view visible
 * and records two trace marks.
 */
package app.read.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.databinding.ItemReadLoadBinding
import app.trace.TraceLogger

class ReadLoadViewHolder(
    private val binding: ItemReadLoadBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        TraceLogger.markLevel1("pkkzkb1_1693364400376")
        TraceLogger.markLevel1("mdmmhb1_1693364400376")
    }
}
