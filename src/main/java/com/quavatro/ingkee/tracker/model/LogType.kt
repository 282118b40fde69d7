/*
 * Event categories, each holding its lowercase name in the type property; AppStart, AppEnd and
 * AppHeartBeat all use Basic.
 */
package com.quavatro.ingkee.tracker.model

enum class LogType(val type: String) {
    /**
     * 点击
     */
    Click("click"),
    /**
     * 访问
     */
    Visit("visit"),
    /**
     * 基础
     */
    Basic("basic"),
    /**
     * 质量
     */
    Quality("quality"),

    /**
     * 动作
     */
    Action("action"),

    /**
     * 批量
     */
    Batch("batch"),
    /**
     * 其他
     */
    Other("other");

}
