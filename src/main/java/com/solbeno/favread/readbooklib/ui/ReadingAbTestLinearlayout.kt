/*
 * Builds a horizontal payment strip for the reader. bindPayments clears the layout, adds a card
 * for each of the first two payments on the book source's current channel, then appends a
 * fixed-width recharge button. ReadomConfig.themeModel picks one of three resource sets (0, 1, or
 * any other value) for both the cards and the button. Card taps go back to the caller through the
 * click lambda. The recharge button opens WebDialogActivity.showCharge itself and sends a tracking
 * event. Both kinds of tap act only when ThrottleGate.allowNext() returns true.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.eldalix.EldaLix
import app.util2.ThrottleGate
import app.util2.dpToPx
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutAbtestReadBinding
import com.solbeno.favread.net.UnlockPaymentClick
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.web.WebDialogActivity
import java.text.DecimalFormat

class ReadingAbTestLinearlayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call removes every child and rebuilds the strip. If the map has no entry for
     * paymentChannel, no cards are added and only the recharge button remains.
     */
    fun bindPayments(readBookSource: ReadBookSource, click: ((payment: Payment) -> Unit)?) {
        removeAllViews()
        readBookSource.getPaymentsByChannel()[readBookSource.paymentChannel]?.forEachIndexed { index, item ->
            if (index < 2)
                addPaymentItem(index, item, click)
        }
        val rechargeButton = ImageView(context).also {
            when (ReadomConfig.themeModel) {
                0 -> {
                    it.setBackgroundResource(R.drawable.bg_ab_test_recharge)
                    it.setImageResource(R.mipmap.recharge_green)
                }

                1 -> {
                    it.setBackgroundResource(R.drawable.bg_ab_test_recharge_night)
                    it.setImageResource(R.mipmap.recharge_green)
                }

                else -> {
                    it.setBackgroundResource(R.drawable.bg_ab_test_recharge_day)
                    it.setImageResource(R.mipmap.recharge_white)
                }
            }
            it.scaleType = ImageView.ScaleType.CENTER
            it.setOnClickListener { _ ->
                if (ThrottleGate.allowNext()) {
                    // Nothing happens when getBook() returns null. Otherwise the charge dialog
                    // opens first, and then an UnlockPaymentClick with source "button" is sent,
                    // carrying the book id and current chapter id as strings.
                    readBookSource.getBook()?.apply {
                        WebDialogActivity.showCharge(
                            it.context,
                            bookId,
                            type,
                            title,
                            "1",
                            "1",
                            readBookSource.getBook()?.durChapterId.toString()
                        )
                        Trackers.sendTrackData(
                            UnlockPaymentClick(
                                bookId.toString(),
                                durChapterId.toString(),
                                "button"
                            )
                        )
                    }

                }
            }
        }

        // The button is 32dp wide and full height. It is added after the cards so it ends up
        // rightmost, and the cards' weight of 1 shares whatever width is left.
        LayoutParams(dpToPx(32), ViewGroup.LayoutParams.MATCH_PARENT).apply {
            rightMargin = dpToPx(10)
            gravity = Gravity.CENTER
        }.let {
            addView(rechargeButton, it)
        }
    }

    private fun addPaymentItem(
        index: Int,
        payment: Payment,
        click: ((payment: Payment) -> Unit)?
    ) {
        // Inflating with attachToParent true adds the card to this layout right away. That is why
        // its layoutParams are LinearLayout.LayoutParams and the cast further down holds.
        val binding = LayoutAbtestReadBinding.inflate(LayoutInflater.from(context), this, true)
        var textColor = 0
        var offerColor = 0
        when (ReadomConfig.themeModel) {
            0 -> {
                binding.root.setBackgroundResource(R.drawable.bg_ab_test_recharge)
                binding.textThree.setBackgroundResource(R.drawable.bg_ab_test_pay_right)
                textColor = ContextCompat.getColor(context, R.color.id_first_title_day)
                offerColor = ContextCompat.getColor(context, R.color.id_text_green)
            }

            1 -> {
                binding.root.setBackgroundResource(R.drawable.bg_ab_test_recharge_night)
                binding.textThree.setBackgroundResource(R.drawable.bg_ab_test_pay_right_white)
                textColor = ContextCompat.getColor(context, R.color.mineColorDay)
                offerColor = ContextCompat.getColor(context, R.color.white)
            }

            else -> {
                binding.root.setBackgroundResource(R.drawable.bg_ab_test_recharge_day)
                binding.textThree.setBackgroundResource(R.drawable.bg_ab_test_pay_right_green)
                textColor = ContextCompat.getColor(context, R.color.mineColorNight)
                offerColor = ContextCompat.getColor(context, R.color.cl_09BB07)
            }
        }
        binding.textTwo.setTextColor(textColor)
        binding.textThree.setTextColor(textColor)
        binding.textOne.setTextColor(offerColor)
        // payMoney is in hundredths: 499 becomes 4.99 and shows as "$ 4.99". 500 becomes 5.0, and
        // the "0.##" pattern drops the zero decimals, giving "$ 5".
        val priceFormat = DecimalFormat("0.##").format(payment.payMoney.toDouble() / 100)
        val covertIconRes = when (language) {
            "zh-Hans" -> R.mipmap.ic_down_hans
            "zh-Hant" -> R.mipmap.ic_down_hant
            "es" -> R.mipmap.ic_down_es
            "pt" -> R.mipmap.ic_down_pt
            "th" -> R.mipmap.ic_down_th
            else -> R.mipmap.ic_down_en
        }
        binding.iconThree.setImageResource(covertIconRes)
        binding.textThree.text = "$ ${priceFormat}"
        binding.textTwo.text = "${payment.num}"
        val info = payment.priorActivity
        if (info == null) {
            binding.iconThree.visibility = GONE
            binding.textFour.visibility = GONE
            binding.textOne.visibility = GONE
        } else {
            // The num check guards the division below. Example: param_value 50 and num 500 give 50
            // * 100 / 500 = 10, shown as "+10%". With num 0 the chip and icon stay hidden, but the
            // offer line is still shown.
            if (payment.num != 0) {
                binding.textFour.setBackgroundResource(
                    if (info.type == 2) {
                        binding.iconThree.visibility = VISIBLE
                        R.drawable.drawable_rect_corner_bonus_score
                    } else {
                        binding.iconThree.visibility = GONE
                        R.drawable.drawable_rect_corner_bonus_book
                    }
                )
                binding.textFour.text =
                    "+${(info.param_value * 100) / payment.num}%"
                binding.textFour.visibility = VISIBLE
            } else {
                binding.iconThree.visibility = GONE
                binding.textFour.visibility = GONE
            }
            binding.textOne.visibility = VISIBLE
            binding.textOne.text =
                context.getString(R.string.read_recharge_topup_limited, info.param_value)
        }
        // Only the card at index 0 gets the 18dp left margin. Every card gets 10dp on the right
        // and weight 1, so the cards split the free width evenly.
        val layoutParams =
            binding.root.layoutParams as LayoutParams
        if (index == 0) {
            layoutParams.leftMargin = dpToPx(18)
            layoutParams.rightMargin = dpToPx(10)
        } else {
            layoutParams.rightMargin = dpToPx(10)
        }
        layoutParams.weight = 1F
        // A throttled tap logs and hands the bound payment to click. With a null click the tap
        // only logs.
        binding.root.setOnClickListener {
            if (ThrottleGate.allowNext()) {
                EldaLix.e("AbTestPay", "start pay")
                click?.invoke(payment)
            }
        }
    }

    /**
     * If the stored value is null, the elvis also yields "en". Any value other than the five
     * listed in addPaymentItem gets the ic_down_en badge.
     */
    companion object {
        // Read once from the stored app language setting
        private val language: String =
            ReadomConfig.mmkv.value.getString("LANGUAGE", "en") ?: "en"
    }
}
