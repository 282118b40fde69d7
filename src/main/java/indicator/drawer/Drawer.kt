package indicator.drawer

import android.graphics.Canvas

/***********************************************************************************************************************
 * 接口 - 绘制器接口，绘制接口
 */
internal interface Drawer {
    
    /**
     * 绘制画布
     */
    fun draw(canvas: Canvas)
    
    /**
     * 计算，更新指示器尺寸
     */
    fun onMeasure(widthSpec: Int, heightSpec: Int): BaseDrawer.MeasuredSize
}
