/*
 * Holds a test-environment flag and an AppDataAccessor, and its toString prints both, the accessor
 * through its own toString.
 */
package app.bradanex

/**
 * Passed as-is to IKBradaNex.init.
 */
data class BradaNexSettings(
    val isTestEnv: Boolean,
    val appDataAccessor: AppDataAccessor,
) {
    override fun toString(): String {
        return "BradaNexSettings(isTestEnv=$isTestEnv, appDataAccessor=$appDataAccessor)"
    }
}
