/*
 * Shows one recommended novel's title, pen name and description as a page in the recommend
 * dialog's detail pager. newInstance packs the item, its page position and mallId into the
 * arguments bundle, and onCreate reads them back. onViewCreated then calls bindItem, which colors
 * the texts by reading theme and fills them from the item.
 */
package com.solbeno.favread.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentReadRecommendBinding
import com.solbeno.favread.net.service.ReadPopupItem
import com.solbeno.favread.storage.ReadomConfig

class ReadRecommendFragment : BaseFragment<FragmentReadRecommendBinding>(), ClassNameProvider {

    /**
     * Filled from arguments in onCreate; the defaults remain when a key is missing.
     */
    private var position = 0
    private var item: ReadPopupItem? = null
    private var mallId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, so they are in place before onViewCreated binds the views; null
        // arguments leave the defaults and a null item.
        arguments?.apply {
            position = getInt(KEY_POSITION, 0)
            mallId = getInt(KEY_MALL_ID, 0)
            item = getParcelable(KEY_ITEM)
        }
        TraceLogger.record("ciuezd3_1693364400792")
        TraceLogger.note("jksuha0_1693364400792")
    }

    override fun createBinding(inflater: LayoutInflater): FragmentReadRecommendBinding {
        TraceLogger.tag("wyizgb1_1693364400792")
        val binding = FragmentReadRecommendBinding.inflate(inflater)
        TraceLogger.tag("wyizgb1_1693364400792")
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TraceLogger.record("oygkmd3_1693364400792")
        TraceLogger.mark("wrtqdc2_1693364400792")
        super.onViewCreated(view, savedInstanceState)
        bindItem()
    }

    /**
     * 根据阅读主题设置文字颜色和作者图标，并填充小说信息
     */
    private fun bindItem() {
        // Without an item the views keep whatever the layout defines.
        val item: ReadPopupItem = this.item ?: return

        mViewBinding.apply {
            val context = root.context
            var titleColor: Int
            var secondaryColor: Int
            var imageRes = R.mipmap.ic_author // 作者图标
            // Theme codes match ReadRecommendDialog: 0 is default, 1 is night, 2 is paper, and any
            // other value is treated as paper. Only paper and the fallback use the blue author
            // icon.
            when (ReadomConfig.themeModel) {
                0 -> {
                    titleColor = ContextCompat.getColor(context, R.color.color_00141A)
                    secondaryColor = ContextCompat.getColor(context, R.color.color_0A1426)
                }

                1 -> {
                    titleColor = ContextCompat.getColor(context, R.color.color_C9CFE7)
                    secondaryColor = ContextCompat.getColor(context, R.color.color_A9AFCD)
                }

                2 -> {
                    titleColor = ContextCompat.getColor(context, R.color.color_4F3C2B)
                    secondaryColor = ContextCompat.getColor(context, R.color.color_7A664E)
                    imageRes = R.mipmap.ic_author_blue
                }

                else -> {
                    titleColor = ContextCompat.getColor(context, R.color.color_4F3C2B)
                    secondaryColor = ContextCompat.getColor(context, R.color.color_7A664E)
                    imageRes = R.mipmap.ic_author_blue
                }
            }
            // secondText holds the title and gets the stronger color; the pen name and description
            // share the secondary color.
            secondText.setTextColor(titleColor)
            thirdText.setTextColor(secondaryColor)
            firstText.setTextColor(secondaryColor)
            // Places the author icon at the start of the pen name text.
            thirdText.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0)
            secondText.text = item.title
            thirdText.text = item.penName
            firstText.text = item.description
        }
    }

    override fun getClassName() = "com.solbeno.favread.read.ReadRecommendFragment"

    companion object {

        /**
         * Keys for the arguments bundle, written in newInstance and read in onCreate; both sides
         * must use these same constants.
         */
        private const val KEY_POSITION = "POSITION"
        private const val KEY_ITEM = "NOVEL"
        private const val KEY_MALL_ID = "MALLID"

        /**
         * Returns a fragment whose arguments hold the item as a Parcelable, plus position and
         * mallId. The fragment manager keeps arguments, so they are available again if the
         * fragment is recreated.
         */
        fun newInstance(item: ReadPopupItem, position: Int, mallId: Int): Fragment {
            TraceLogger.mark("ijqapc2_1693364400736")
            TraceLogger.record("zfhkvd3_1693364400736")
            return ReadRecommendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ITEM, item)
                    putInt(KEY_POSITION, position)
                    putInt(KEY_MALL_ID, mallId)
                }
            }
        }
    }
}
