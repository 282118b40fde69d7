package app.startup.base.report

/**
 * Supplies the user id that the start-up report is sent with.
 */
interface ReportConfig {
    fun getUid(): Int
}
