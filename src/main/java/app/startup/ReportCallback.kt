/*
 * Receives a total and per-task cost records when startup reports.
 */
package app.startup

import app.startup.stats.CostTimeModel

interface ReportCallback {

  fun onReport(total: Long, list: MutableList<CostTimeModel>)
}
