package app.startup.stats

/**
 * One task's start-up cost in milliseconds; -1 marks a task whose create threw.
 */
data class CostTimeModel(val name: String, val costTime: Long, val onMainThread: Boolean)
