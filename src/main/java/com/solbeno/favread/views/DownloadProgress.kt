/*
 * Shows download progress as a percentage label and a progress bar, counting the chapters no
 * longer pending out of totalChapters. Only setting downloadingChapters redraws, so totalChapters
 * must be set first.
 */
package com.solbeno.favread.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutDlProgressBinding

class DownloadProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var totalChapters = 0
        get() {
            return field
        }


    private val binding: LayoutDlProgressBinding =
        LayoutDlProgressBinding.inflate(LayoutInflater.from(context), this)

    var downloadingChapters = 0
        get() {
            return field
        }
        set(value) {
            field = value
            updateProgress()
        }

    init {
        updateProgress()
        setBackgroundResource(R.drawable.bg_download_progress)
    }

    fun updateProgress() {
        // Skips the update while totalChapters is 0 or less, as it still is during the init call.
        if (totalChapters > 0) {
            // Example: 4 chapters with 1 still downloading gives 1 - 0.25 = 0.75, shown as 75%;
            // toInt drops any fraction.
            val multiplier = 1 - (downloadingChapters / totalChapters.toFloat())
            val percent = (100 * multiplier).toInt()
            binding.percentText.text = "$percent%"
            binding.progressBar.progress = percent
        }
    }
}
