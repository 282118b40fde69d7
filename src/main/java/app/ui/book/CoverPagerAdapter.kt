/*
 * Feeds a classic ViewPager with cover pages built from CoverBean values, each page showing a
 * cover image, a tag view and a discount label when the discount is positive. Callers append beans
 * with addCover. instantiateItem inflates a new page for a position, adds it to the container and
 * returns the root view itself as the page key. isViewFromObject matches views against that key,
 * and destroyItem removes it. No view is reused, so each page that is shown is inflated from
 * scratch.
 */
package app.ui.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.trace.TraceLogger
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemNovelCover2Binding

class CoverPagerAdapter : PagerAdapter() {
    /**
     * Two beans are equal when all five fields match, and hashCode combines the same fields with
     * the usual multiplier of 31, so equal beans give equal hashes.
     */
    class CoverBean(
            val coverUrl: String,
            val isFree: Int,
            val isWaitFree: Int,
            discount: Int,
            val isAdFree : Int,
    )  {
        // Read directly by equals, hashCode and toString so the traced getter is not involved
        private val discountValue = discount

        val discount: Int
            get() {
                TraceLogger.tick("thwcbb1_1693364401138")
                val value = discountValue
                TraceLogger.tick("thwcbb1_1693364401138")
                return value
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                TraceLogger.mark("wqhnba0_1693364401138")
                TraceLogger.touch("elnnnd3_1693364401138")
                return true
            }

            val equal = other is CoverBean &&
                    coverUrl == other.coverUrl &&
                    isFree == other.isFree &&
                    isWaitFree == other.isWaitFree &&
                    discountValue == other.discountValue &&
                    isAdFree == other.isAdFree

            TraceLogger.mark("wqhnba0_1693364401138")
            TraceLogger.touch("elnnnd3_1693364401138")
            return equal
        }

        override fun hashCode(): Int {
            var result = coverUrl.hashCode()
            result = 31 * result + isFree
            result = 31 * result + isWaitFree
            result = 31 * result + discountValue
            result = 31 * result + isAdFree.hashCode()
            return result
        }

        override fun toString(): String {
            return "CoverBean(coverUrl=$coverUrl, isFree=$isFree, isWaitFree=$isWaitFree, discount=$discountValue, isAdFree=$isAdFree)"
        }
    }

    private var covers = ArrayList<CoverBean>()

    override fun getCount(): Int {
        return covers.size
    }

    /**
     * The key returned by instantiateItem is the page's root view, so a view belongs to a key only
     * when the two are the same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        val same = view == `object`
        TraceLogger.note("vknwkc2_1693364401164")
        return same
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemNovelCover2Binding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        val coverBean = covers[position]
        binding.coverImage.setImageURI(coverBean.coverUrl)
        binding.tagView.setTagView(coverBean)
        val tvDiscountLabel = binding.tvDiscountLabel
        // Both branches set visibility, and a discount of 0 or less hides the label with GONE.
        if (coverBean.discount > 0) {
            tvDiscountLabel.visibility = View.VISIBLE
            tvDiscountLabel.text = container.context.getString(R.string.label_novel_discount, coverBean.discount)
        } else {
            tvDiscountLabel.visibility = View.GONE
        }

        // The page has to be added to the container here, because destroyItem later removes this
        // same view after casting the key back to View.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Only appends and does not notify the pager, so a caller that adds covers after the pager is
     * shown must call notifyDataSetChanged itself.
     */
    fun addCover(book: CoverBean) {
        TraceLogger.mark("khpoma0_1693364401165")
        TraceLogger.touch("fuammd3_1693364401165")
        covers.add(book)
    }
}
