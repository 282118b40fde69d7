package app.startup.dispatch

import app.startup.StartupTask

/**
 *@Description 目的是为了将排序结果和一些查询map打包解耦
 */
data class StartupSortWrapper(
    val allTask: List<StartupTask<*>>,
    val allTaskMap: Map<String, StartupTask<*>>,
    val childrenTaskMap: Map<String, List<String>>
)
