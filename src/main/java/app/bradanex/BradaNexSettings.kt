package app.bradanex

import app.trace.TraceLogger

/**
 * Passed as-is to IKBradaNex.init.
 */
data class BradaNexSettings(
    val testEnv: Boolean,
    private val appDataAccessor: AppDataAccessor,
) {
    fun getAppDataAccessor(): AppDataAccessor {
        val accessor = appDataAccessor
        TraceLogger.trace("zeqdtc2_1693364399356")
        return accessor
    }

    override fun toString(): String {
        return "BradaNexSettings(isTestEnv=$isTestEnv, appDataAccessor=$appDataAccessor)"
    }
}
