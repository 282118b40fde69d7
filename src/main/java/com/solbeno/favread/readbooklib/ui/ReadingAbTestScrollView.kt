/*
 * Builds a horizontally scrolling row of payment-channel chips. bindPayTypes walks the pay list's
 * showSeq and skips channels with no entry in getPaymentsByChannel(). It inflates one chip per
 * remaining channel into an inner LinearLayout, which becomes the scroll view's only child. A chip
 * shows a "+tag" label and an SVGA animation when the tag list has an entry for the channel's
 * code. The selected position lives in readBookSource.chapterTotal: binding reads it to mark the
 * first selection, and a tap writes it back, repaints every chip through updateItemState and
 * selectPayType, then reports the channel to clickCallBack.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.galleza.svgaplayer.SvgaLoaders
import svga.request.SVGARequest
import com.galleza.svgaplayer.util.AssetUri
import app.util2.dpToPx
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutAbtestReadPayTypeBinding
import com.solbeno.favread.pay.TagModel
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.storage.ReadomConfig

class ReadingAbTestScrollView : HorizontalScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Old chips are cleared first, so repeated calls rebuild the row. If getPayList() returns
     * null, the scroll view stays empty. If showSeq is null, an empty container is still added.
     */
    fun bindPayTypes(readBookSource: ReadBookSource, clickCallBack: (String) -> Unit) {
        removeAllViews()
        readBookSource.getPayList()?.let {
            val innerContainer = LinearLayout(context)
            it.showSeq?.apply {
                forEachIndexed { index, channel ->
                    if (!readBookSource.getPaymentsByChannel().containsKey(channel))
                        return@forEachIndexed
                    val binding =
                        LayoutAbtestReadPayTypeBinding.inflate(LayoutInflater.from(context))
                    when (ReadomConfig.themeModel) {
                        0 -> {
                            binding.iconThree.setBackgroundResource(R.drawable.bg_ab_test_accl)
                            binding.ivPaySelect.setImageResource(R.drawable.icon_jiantou_ab_d)
                        }

                        1 -> {
                            binding.iconThree.setBackgroundResource(R.drawable.bg_ab_test_accl_night)
                            binding.ivPaySelect.setImageResource(R.drawable.icon_jiantou_ab_d)
                        }

                        else -> {
                            binding.iconThree.setBackgroundResource(R.drawable.bg_ab_test_accl_day)
                            binding.ivPaySelect.setImageResource(R.drawable.icon_jiantou_ab_d)
                        }
                    }
                    // chapterTotal holds the selected showSeq index here. The matching chip starts
                    // with its container and icon selected and the arrow visible.
                    val isSelect = index == readBookSource.chapterTotal
                    binding.payTypeContainer.isSelected = isSelect
                    binding.iconThree.isSelected = isSelect
                    binding.ivPaySelect.visibility = if (isSelect) VISIBLE else GONE
                    // icon for the channel and the channel code used to look up its tag
                    val result = when (channel) {
                        "google" -> {
                            if (ReadomConfig.isNightTheme()) {
                                Pair(R.mipmap.icon_googlepay_abd, "2")
                            } else {
                                Pair(R.mipmap.icon_googlepay, "2")
                            }
                        }

                        "paypal" -> {
                            if (ReadomConfig.isNightTheme())
                                Pair(R.mipmap.icon_paypal_abd, "3")
                            else
                                Pair(R.mipmap.icon_paypal, "3")
                        }

                        "CC" -> {
                            if (ReadomConfig.isNightTheme())
                                Pair(R.mipmap.icon_credit_abd, "6")
                            else
                                Pair(R.mipmap.icon_credit, "6")
                        }

                        "Gcash" -> {
                            if (ReadomConfig.isNightTheme())
                                Pair(R.mipmap.icon_gcash_abd, "5")
                            else
                                Pair(R.mipmap.icon_gcash, "5")
                        }

                        "Grabpay" -> {
                            if (ReadomConfig.isNightTheme())
                                Pair(R.mipmap.icon_grab_abd, "4")
                            else
                                Pair(R.mipmap.icon_grab, "4")
                        }

                        else -> {
                            // Any unlisted channel uses the credit-card icon with code "8". Icon
                            // choice here depends on isNightTheme(), not on themeModel.
                            if (ReadomConfig.isNightTheme())
                                Pair(R.mipmap.icon_credit_abd, "8")
                            else
                                Pair(R.mipmap.icon_credit, "8")
                        }
                    }
                    // The code selects the tag. For example, "paypal" maps to "3", and a TagModel
                    // with channel "3" and tag "5" makes the label "+5". No match or an empty tag
                    // hides the label and the animation.
                    val text = findTagText(result.second, it.tagList)
                    val isHide = text.isNullOrEmpty()
                    binding.label.text = if (isHide) "" else "+${text}"
                    binding.iconThree.setImageResource(result.first)
                    binding.root.let {
                        // The binding is stored as the view's tag so the click handler can reach
                        // any chip's views by walking innerContainer.children.
                        it.setTag(binding)
                        it.setOnClickListener { clicked ->
                            innerContainer.children.forEach { view ->
                                if (view == clicked) {
                                    // The tapped chip reuses its own isHide. Every other chip
                                    // re-derives it from its label, which is empty exactly when no
                                    // tag was found.
                                    val binding =
                                        view.tag as? LayoutAbtestReadPayTypeBinding
                                            ?: return@forEach
                                    updateItemState(binding, isHide, true)
                                } else {
                                    val binding = view.tag as? LayoutAbtestReadPayTypeBinding
                                        ?: return@forEach
                                    updateItemState(binding, binding.label.text.isNullOrEmpty(), false)
                                }
                            }
                            // Storing the index makes the next bindPayTypes call draw this chip as
                            // selected.
                            readBookSource.chapterTotal = index
                            // Matches by child position in innerContainer against the clicked
                            // child's position.
                            selectPayType(innerContainer, innerContainer.indexOfChild(clicked))
                            clickCallBack.invoke(channel)
                        }
                    }
                    updateItemState(binding, isHide, isSelect)
                    binding.root.let {
                        val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Margins are judged by index and showSeq's size. The 18dp left inset
                        // lands only on the chip at showSeq position 0, and the 14dp right inset
                        // only on the chip at the last position, and neither appears if that
                        // channel was skipped.
                        if (index == 0) {
                            lp.leftMargin = dpToPx(18)
                        }
                        if (index == size - 1) {
                            lp.rightMargin = dpToPx(14)
                        } else {
                            lp.rightMargin = 0
                        }
                        innerContainer.addView(it, lp)
                    }
                }
            }
            // WRAP_CONTENT width lets the row grow wider than the view so HorizontalScrollView can
            // scroll it.
            addView(
                innerContainer,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Returns the tag of the first TagModel whose channel equals payType. Returns null for a null
     * list or no match.
     */
    private fun findTagText(payType: String?, list: ArrayList<TagModel>?): String? {

        list?.forEach {
            if (it.channel == payType) {
                return it.tag
            }
        }
        return null
    }

    /**
     * There are three states. With no tag, the gift and label are hidden and iconOne is INVISIBLE
     * so the chip keeps its space. Tagged and selected shows the label and the animated gift
     * instead of iconOne. Tagged but not selected shows iconOne and hides both.
     */
    private fun updateItemState(
        abTestBinding: LayoutAbtestReadPayTypeBinding,
        isHide: Boolean,
        isSelect: Boolean
    ) {
        if (isHide) {
            abTestBinding.iconOne.visibility = INVISIBLE
            abTestBinding.svgaGift.visibility = GONE
            abTestBinding.label.visibility = GONE
        } else {
            if (isSelect) {
                abTestBinding.iconOne.visibility = INVISIBLE
                abTestBinding.svgaGift.visibility = VISIBLE
                abTestBinding.label.visibility = VISIBLE
                val svgaImage = abTestBinding.svgaGift
                SvgaLoaders.get(svgaImage.context).load(
                    SVGARequest.RequestBuilder(svgaImage.context)
                        .data(AssetUri.assetUri("svga/giftAb.svga"))
                        .imageView(svgaImage).build()
                )
            } else {
                abTestBinding.iconOne.visibility = VISIBLE
                abTestBinding.svgaGift.visibility = GONE
                abTestBinding.label.visibility = GONE
            }
        }
    }

    /**
     * Marks only the child at index as selected, showing its arrow and setting isSelected on it
     * and its payTypeContainer, and clears every other child. An index of -1 from indexOfChild
     * clears all.
     */
    private fun selectPayType(innerContainer: LinearLayout, index: Int) {
        for (i in 0 until innerContainer.childCount) {
            val child = innerContainer.getChildAt(i)
            child.findViewById<ImageView>(R.id.iv_pay_select).apply {
                visibility = if (index == i) VISIBLE else GONE
            }
            child.findViewById<ConstraintLayout>(R.id.payTypeContainer).apply {
                isSelected = (index == i)
            }
            child.isSelected = (index == i)
        }
    }
}
