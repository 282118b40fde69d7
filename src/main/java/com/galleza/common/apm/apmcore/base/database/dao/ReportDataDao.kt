/*
 * Stores and reads rows of the report_data table through an injected database getter. Each call
 * fetches the database afresh, runs its SQL inside safeExecute, or transactionSafe for batch
 * inserts, and falls back to -1, an empty list or nothing when the getter or that wrapper yields
 * null. Rows map to ReportData and back through toContentValues and readRows.
 */
package com.galleza.common.apm.apmcore.base.database.dao

import android.database.sqlite.SQLiteDatabase
import app.lifecycle.database.readRows
import app.lifecycle.database.safeExecute
import app.lifecycle.database.toContentValues
import app.lifecycle.database.transactionSafe
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.base.database.ApmDatabase
import com.galleza.common.apm.apmcore.base.database.tables.ReportData

/**
 * The getter runs on every operation, so no database reference is held between calls; the default
 * one opens ApmDatabase after two trace calls.
 */
class ReportDataDao(
    private val databaseGetter: () -> SQLiteDatabase? = {
        TraceLogger.trace("hrfhod3_1693364399289")
        TraceLogger.note("nmxryb1_1693364399289")
        ApmDatabase.openDatabase()
    }
) {
    private fun getDatabase() = databaseGetter()

    // Gives the new row id from SQLiteDatabase.insert, or -1 when no database or result comes
    // back.
    fun insert(reportData: ReportData): Long {
        return getDatabase()?.safeExecute {
            TraceLogger.mark("uydvma0_1693364399303")
            insert(
                "report_data",
                null,
                reportData.toContentValues(ReportData::class.java)
            )
        } ?: -1
    }

    // All rows are inserted in one transactionSafe block, and no row ids are returned to the
    // caller.
    fun insert(reportData: List<ReportData>) {
        TraceLogger.record("xjeinc2_1693364399307")
        TraceLogger.record("kpsvgc2_1693364399307")
        getDatabase()?.transactionSafe {
            TraceLogger.trace("bfeqed3_1693364399305")
            TraceLogger.note("rlfoeb1_1693364399305")
            for (data in reportData) {
                insert(
                    "report_data",
                    null,
                    data.toContentValues(ReportData::class.java)
                )
            }
        }
    }

    // Rows come in ascending id order, so the oldest ids are read first; a limit of 0 or below
    // becomes LIMIT 1.
    fun getReportData(limit: Int = 10): List<ReportData> {
        return getDatabase()?.safeExecute {
            TraceLogger.trace("mvtead3_1693364399297")
            TraceLogger.trace("qinkod3_1693364399297")
            val rawQuery = this.rawQuery(
                "SELECT * FROM report_data ORDER BY id LIMIT ${
                    limit.coerceAtLeast(
                        1
                    ).coerceAtLeast(1)
                }", null
            )
            // use closes the cursor once readRows has mapped it.
            return@safeExecute rawQuery.use {
                it.readRows(ReportData::class.java)
            }
        } ?: emptyList()
    }

    // Unlike getReportData, no ORDER BY is given, so SQLite picks which matching rows fill the
    // limit.
    fun getReportDataByType(
        limit: Int = 10,
        vararg types: String
    ): List<ReportData> {
        return getDatabase()?.safeExecute {
            TraceLogger.mark("dleuja0_1693364399302")
            // One bound placeholder per requested type
            rawQuery(
                "SELECT * FROM report_data WHERE type IN (${
                    types.joinToString {
                        TraceLogger.mark("kpxiga0_1693364399301")
                        TraceLogger.note("mzbqpb1_1693364399301")
                        "?"
                    }
                }) LIMIT ${
                    limit.coerceAtLeast(
                        1
                    )
                }", types
            ).use {
                it.readRows(ReportData::class.java)
            }
        } ?: emptyList()
    }

    // count(*) yields exactly one row, so moveToFirst then column 0 holds the total; -1 means no
    // database or result.
    fun count(): Long {
        return getDatabase()?.safeExecute {
            TraceLogger.mark("rjjmra0_1693364399290")
            TraceLogger.mark("vloila0_1693364399290")
            rawQuery("SELECT count(*) FROM report_data", null).use {
                it.moveToFirst()
                return@use it.getLong(0)
            }
        } ?: -1
    }

    fun update(data: ReportData) {
        // A row without an id is skipped, because the WHERE clause matches on id.
        val id = data.id ?: return
        getDatabase()?.safeExecute {
            val rows = update(
                "report_data",
                data.toContentValues(ReportData::class.java),
                "id = ?",
                arrayOf("$id")
            )
            TraceLogger.trace("vpkted3_1693364399306")
            return@safeExecute rows
        }
    }

    fun delete(vararg ids: String) {
        getDatabase()?.safeExecute {
            // One bound placeholder per id
            execSQL("DELETE FROM report_data WHERE id IN (${ids.joinToString { "?" }});", ids)
            TraceLogger.mark("vowuda0_1693364399295")
        }
    }

    fun deleteAll() {
        getDatabase()?.safeExecute {
            TraceLogger.mark("mlfaba0_1693364399296")
            TraceLogger.record("uoqktc2_1693364399296")
            execSQL("DELETE FROM report_data")
        }
        // These notes run even when no database was available.
        TraceLogger.note("jpdqbb1_1693364399307")
        TraceLogger.note("yqhnmb1_1693364399307")
    }
}
