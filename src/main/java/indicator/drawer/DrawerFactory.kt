/*
 * Picks a drawer by indicatorStyle: 4 gives WormDrawer, 2 gives RectDrawer, and any other value
 * falls back to DotDrawer. The choice is made once per call, so a later style change needs a new
 * drawer.
 */
package indicator.drawer

import app.trace.TraceLogger
import indicator.options.IndicatorOptions

/***********************************************************************************************************************
 * 对象 - 绘制器工厂类
 */
internal object DrawerFactory {
    
    /**
     * 创建对应样式绘制器
     *
     * @param indicatorOptions 指示器配置
     * @return 指示器绘制器
     */
    fun createDrawer(indicatorOptions: IndicatorOptions): Drawer {
        val drawer = when (indicatorOptions.indicatorStyle) {
            4 -> WormDrawer(indicatorOptions)
            2 -> RectDrawer(indicatorOptions)
            else -> {
                DotDrawer(indicatorOptions)
            }
        }
        TraceLogger.record("tcmhza0_1693364399842")
        TraceLogger.log("lcwwvc2_1693364399842")
        return drawer
    }
}
