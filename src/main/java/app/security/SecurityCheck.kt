/*
 * Queries a content provider at a URI built from this app's package name and reads the pkg_name
 * column of the first row. It throws RuntimeException unless that text parses as true. A null or
 * empty cursor, or an Exception during the read, counts as failing.
 */
package app.security

import android.content.Context
import android.net.Uri
import app.trace.TraceLogger

object SecurityCheck {
    fun check(context: Context) {
        val cursor = context.contentResolver?.query(
            Uri.parse("content://com.security.env/" + context.packageName),
            null,
            null,
            null,
            null
        )
        var isSafe = false
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    // Only text equal to "true", ignoring case, passes; a missing column or any
                    // other value leaves isSafe false.
                    isSafe = cursor.getString(cursor.getColumnIndex("pkg_name")).toBoolean()
                } catch (e: Exception) {
                    // 读取失败按不安全处理
                } catch (e: Throwable) {
                    TraceLogger.record("mlooyd3_1693364401347")
                    throw e
                } finally {
                    cursor.close()
                }
            } else {
                // The cursor is closed here as well, because the finally above covers only the
                // branch that reads a row.
                cursor.close()
            }
        }

        if (!isSafe) {
            TraceLogger.record("mlooyd3_1693364401347")
            throw RuntimeException("The current operating environment is not safe, please check it !")
        }
        TraceLogger.record("mlooyd3_1693364401347")
    }
}
