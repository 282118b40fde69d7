/*
 * Scales ViewPager2 pages by their distance from the centre page and shifts each page sideways by
 * a fixed margin per unit of position. The centred page keeps scale 1, pages one step away shrink
 * to minScale, and pages two or more steps away shrink to minScale squared. Between whole
 * positions the scale is blended linearly. The pivot X moves with position so that side pages
 * shrink toward the centred page.
 */
package app.ui.book

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import app.util2.dpToPx
import kotlin.math.floor

class DepthPageTransformer(
    private val minScale: Float,
    private val marginPx: Int,
) : ViewPager2.PageTransformer {

    /**
     * position is the page's offset from the current page in page widths: 0 is centred, -1 is one
     * page to the left and 1 is one page to the right.
     */
    override fun transformPage(view: View, position: Float) {
        TraceLogger.mark("idumwa0_1693364401096")

        val pageWidth = view.width
        view.pivotY = view.height / 2f
        view.pivotX = pageWidth/2f

        when {
            position < -2 -> { // [-Infinity,-2)
                // This page is way off-screen to the left.
                //计算缩放比例
                val pageScale = minScale * minScale
                // The pivot formula pageWidth*0.5*(1-position) places the pivot outside the page
                // when the page is far away; for example, position -2 puts it 1.5 widths from the
                // page's left edge.
                view.pivotX = pageWidth * 0.5f * (1 - position)
                view.scaleX = pageScale
                view.scaleY = pageScale
            }
            position < -1 ->  { // [-2,-1)

                //当缩放较多的时候需要放入中间过渡的一个值. 最大缩放两个位置的位移是 0.5, 一个是`0-0.5`, 一个是`0.5-1`

                //这里position 的值 不单纯是距离, 还是当前的滑动方向, 正负值表示glview 在页面上距离本身的位置
                //获取到这个position 的小数值
                val decimalFraction = position - floor(position.toDouble())
                // At a whole position such as -2 the fraction is 0 and the far scale applies. With
                // minScale 0.8 and position -1.5, floor gives -2 and the fraction is 0.5, so the
                // scale is 0.5*0.64 + 0.5*0.8 = 0.72.
                val pageScale:Float = if (decimalFraction == 0.0) {
                    minScale * minScale
                } else {
                    //中间的页面滑动时的缩放插值
                    val fraction = decimalFraction.toFloat()
                    (1 - fraction) * minScale * minScale + fraction * minScale
                }

                view.pivotX = pageWidth  * 0.5f * (1 - position)
                view.scaleX = pageScale
                view.scaleY = pageScale

            }
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                if (position < 0) {
                    //这时是往右滑动
                    val pageScale = ((1 + position) * (1 - minScale)) + minScale
                    view.scaleX = pageScale
                    view.scaleY = pageScale
                    //这时最大的位移是0.5 所以取值范围是0.5-1
                    view.pivotX =  pageWidth  * (position * -0.5f + 0.5f)
                } else {
                    // This mirrors the left side: position 0.5 gives a scale of 0.9 and a pivot at
                    // 0.25 of the width.
                    val pageScale:Float = (1 - position) * (1 - minScale) + minScale
                    view.scaleX = pageScale
                    view.scaleY = pageScale



                    //这时最大的位移是0.5 所以取值范围是0 - 0.5
                    view.pivotX = (pageWidth  * (1 - position) * 0.5f)

                }
            }
            position <= 2 -> { // (1,2]

                val decimalFraction = position - floor(position.toDouble())

                // Just above 1 the fraction is near 0, so the scale starts at minScale and keeps
                // the curve continuous. Position 1.5 gives 0.72 with minScale 0.8, and exactly 2
                // gives minScale squared.
                val pageScale =  if(decimalFraction == 0.0){
                     minScale*minScale
                } else {
                    val fraction = decimalFraction.toFloat()
                    (1 - fraction) * minScale + fraction * minScale * minScale

                }
                view.pivotX = pageWidth * 0.5f * (1 - position)
                view.scaleX = pageScale
                view.scaleY = pageScale

            }
            else -> { // (2,Infinity)
                // This page is way off-screen to the right.
                //计算缩放比例
                val pageScale = minScale * minScale
                view.pivotX = pageWidth * 0.5f * (1 - position)
                view.scaleX = pageScale
                view.scaleY = pageScale
            }
        }

        // marginPx goes through dpToPx, so it is treated as a dp amount, and the page shifts by
        // that many converted pixels per unit of position.
        view.translationX = marginPx.dpToPx() * position
    }
}
