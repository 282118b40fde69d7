/*
 * Implementations supply the user id, and the default getToken records two trace marks and returns
 * null.
 */
package app.bradanex

import app.trace.TraceLogger

interface AppDataAccessor {
    fun getUserId(): Long?
    fun getToken(): String? {
        TraceLogger.record("anoend3_1693364399358")
        TraceLogger.trace("ogdhvc2_1693364399358")
        return null
    }
}
