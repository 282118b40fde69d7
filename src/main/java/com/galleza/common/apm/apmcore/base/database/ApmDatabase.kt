/*
 * Keeps the APM SQLite database as a single shared object. init picks an internal or
 * external-storage file once, openDatabase hands out one cached connection, and recordError can
 * switch the database off for good. ApmDbHelper builds each class listed in tables into a table
 * from its annotations, and rebuilds all of them empty when the version changes. When
 * WRITE_EXTERNAL_STORAGE is granted, rows already in the internal-storage file are moved to the
 * external file on the IO executor. openDatabase returns null until init has run.
 */
package com.galleza.common.apm.apmcore.base.database

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Environment
import androidx.core.content.ContextCompat
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.base.database.dao.ReportDataDao
import com.galleza.common.apm.apmcore.base.database.dao.SimpleCacheDao
import com.galleza.common.apm.apmcore.base.database.tables.ReportData
import com.galleza.common.apm.apmcore.base.database.tables.SimpleCache
import app.lifecycle.database.Column
import app.lifecycle.database.Table
import app.lifecycle.database.transactionSafe
import com.galleza.common.apm.apmcore.log.ApmLog
import okhttp3.internal.closeQuietly
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ApmDatabase {

    /**
     * Redirects the file SQLiteOpenHelper opens to external storage root/packageName.APM/name, and
     * falls back to the normal app database path when that folder can't be written or any step
     * throws.
     */
    class ExternalPathContext(context: Context) : ContextWrapper(context) {
        override fun getDatabasePath(name: String?): File {
            // A null name skips the external folder and goes straight to the default behaviour.
            if (null == name) {
                return super.getDatabasePath(name)
            }
            return try {
                val dir = File(Environment.getExternalStorageDirectory(), "$packageName.APM")
                // The result of mkdirs is ignored; the canWrite check below decides whether the
                // folder is used.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                if (dir.canWrite()) {
                    File(dir, name)
                } else {
                    ApmLog.logWarn("APM", "获取外部数据库路径失败.")
                    super.getDatabasePath(name)
                }
            } catch (t: Throwable) {
                ApmLog.logWarn("APM", "获取外部数据库路径失败, ${t.message}.")
                super.getDatabasePath(name)
            }
        }
    }

    /**
     * isTest only picks the file name; SQLiteOpenHelper compares version 3 with the stored version
     * to choose between onCreate and onUpgrade.
     */
    class ApmDbHelper(context: Context, isTest: Boolean)
        : SQLiteOpenHelper(
        context,
        if (isTest) "IKApmTest.db" else "IKApmRelease.db",
        null,
        3
    ) {
        init {
            setWriteAheadLoggingEnabled(false)
        }

        override fun onCreate(db: SQLiteDatabase?) {
            if (db != null) {
                db.createTables(tables)
            }
        }

        /**
         * Any version change discards all stored rows: every table in tables is dropped and then
         * recreated empty.
         */
        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            if (db != null) {
                db.dropTables(tables)
            }
            onCreate(db)
        }

        private fun SQLiteDatabase.createTables(tables: List<Class<*>>) = transactionSafe {
            tables.forEach { table ->
                val tableName = table.getAnnotation(Table::class.java)?.name
                if (tableName != null) {
                    // Only fields carrying Column become columns, in declaredFields order; classes
                    // without a Table annotation are skipped.
                    val columns = table.declaredFields.mapNotNull { field ->
                        field.getAnnotation(Column::class.java)?.let { Pair(it, field) }
                    }
                    // Example: take a Table named t with a non-null Long field marked as an
                    // auto-increment primary key id and a non-nullable String field msg. It yields
                    // CREATE TABLE t (id INTEGER PRIMARY KEY AUTOINCREMENT, msg TEXT NOT NULL).
                    // Primary keys never get NOT NULL. A field of an unlisted type, such as
                    // Boolean or a nullable Int, throws and stops creation.
                    execSQL(
                        "CREATE TABLE $tableName ${columns.joinToString(
                            ", ",
                            "(",
                            ")"
                        ) {
                            val (column, field) = it
                            val isNullable = column.nullable
                            val fieldType = field.type
                            val sqlType = when (fieldType) {
                                Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaObjectType, Short::class.javaPrimitiveType,
                                Byte::class.javaPrimitiveType -> "INTEGER"
                                Float::class.javaPrimitiveType, Double::class.javaPrimitiveType -> "REAL"
                                String::class.java -> "TEXT"
                                ByteArray::class.java -> "BLOB"
                                else -> throw IllegalStateException("Not support db type: $field")
                            }
                            val primaryInfo = if (column.isPrimaryKey) {
                                if (column.autoIncrement) {
                                    " PRIMARY KEY AUTOINCREMENT"
                                } else {
                                    " PRIMARY KEY"
                                }
                            } else {
                                if (isNullable) {
                                    ""
                                } else {
                                    " NOT NULL"
                                }
                            }
                            "${column.name} $sqlType$primaryInfo"
                        }}"
                    )
                }
            }
        }

        /**
         * IF EXISTS keeps a drop from failing when the table was never created.
         */
        private fun SQLiteDatabase.dropTables(tables: List<Class<*>>) = transactionSafe {
            tables.forEach { table ->
                val tableName = table.getAnnotation(Table::class.java)?.name
                if (tableName != null) {
                    execSQL("DROP TABLE IF EXISTS $tableName")
                }
            }
        }

        companion object
    }

    /**
     * 数据库表
     */
    private val tables: List<Class<*>> = listOf(
        SimpleCache::class.java,
        ReportData::class.java,
    )

    /**
     * Db Helper
     */
    @Volatile
    private var dbHelper: ApmDbHelper? = null

    /**
     * 数据库错误次数
     */
    val errorTimes: AtomicInteger by lazy { AtomicInteger(0) }

    /**
     * 为 true 时不再打开数据库
     */
    val shutdownDb: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * 初始化数据库
     */
    @Synchronized
    fun init(context: Context, isTest: Boolean) {
        // Only the first call builds a helper; later calls change nothing, even with a different
        // isTest.
        if (null == dbHelper) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The external helper becomes the live one at once; a second helper on the default
                // path is opened only as the migration source.
                dbHelper = ApmDbHelper(ExternalPathContext(context), isTest).also {
                    // 将旧数据放入新的数据库中
                    transferAsync(ApmDbHelper(context, isTest), it)
                }
                ApmLog.logInfo("APM", "初始化外部存储数据库完成.")
            } else {
                // Without the permission no migration runs, so rows stay in the internal file.
                dbHelper = ApmDbHelper(context, isTest)
                ApmLog.logInfo("APM", "初始化内部存储数据库完成.")
            }
        }
    }

    /**
     * 缓存的数据库连接
     */
    @Volatile
    private var database: SQLiteDatabase? = null

    /**
     * 数据库转移, 旧数据放在内部存储中, 新版本数据放在外部存储中.
     */
    private fun doSqlTransfer(from: ApmDbHelper, to: ApmDbHelper) {
        // Each table is copied by inserting into the target first and deleting from the source
        // after. A failure midway therefore leaves source rows in place. A throw anywhere is only
        // logged and stops the remaining steps, so SimpleCache may already be moved when report
        // data is not.
        ApmLog.logInfo("APM", "开始数据库数据迁移")
        try {
            // 1. SimpleCache
            val fromSimpleCacheDao = SimpleCacheDao { from.writableDatabase }
            val caches = fromSimpleCacheDao.queryALlCaches()
            if (!caches.isNullOrEmpty()) {
                // Caches are deleted by the exact list just read, while report data below is
                // cleared with deleteAll.
                SimpleCacheDao { to.writableDatabase }.insert(caches)
                fromSimpleCacheDao.deleteCaches(caches)
            }
            ApmLog.logInfo("APM", "成功迁移 SimpleCache :${caches.size}条数据")

            // 2. reportData
            val fromReportDataDao = ReportDataDao { from.writableDatabase }
            val reportData = fromReportDataDao.getReportData()
            if (!reportData.isNullOrEmpty()) {
                ReportDataDao { to.writableDatabase }.insert(reportData)
                fromReportDataDao.deleteAll()
            }
            ApmLog.logInfo("APM", "成功迁移 ReportDataDao :${reportData.size}条数据")
        } catch (t: Throwable) {
            ApmLog.logWarn("APM", "数据库迁移错误: ${t.message}")
        }
    }

    /**
     * 读取旧数据库内容, 插入到新数据库中.
     * 在线程池中执行.
     */
    private fun transferAsync(from: ApmDbHelper, to: ApmDbHelper) {
        // Runs off the caller's thread so init returns without waiting. doSqlTransfer catches
        // every Throwable, so the source helper is closed whether the copy succeeded or not.
        IKApm.ioExecutor.execute {
            doSqlTransfer(from, to)
            from.close()
        }
    }

    fun recordError() {
        // Example: the tenth call makes errCount 10 and sets shutdownDb, and from then on
        // openDatabase returns null; nothing in this object sets the flag back.
        val errCount = errorTimes.incrementAndGet()
        ApmLog.logWarn("APM", "数据库错误次数: ${errCount}")
        // 错误达到 10 次后停用数据库
        if (errCount >= 10) {
            shutdownDb.set(true)
        }
    }

    fun getErrorCount(): Int {
        return errorTimes.get()
    }

    @Synchronized
    fun openDatabase(): SQLiteDatabase? {
        // The method is synchronized, so only one thread opens or replaces the cached connection
        // at a time.
        var db = database
        // Shutdown is checked before reuse, so a cached connection is closed and dropped even if
        // it is still open.
        if (shutdownDb.get()) {
            db?.closeQuietly()
            database = null
            return null
        } else if (db?.isOpen == true) {
            return db
        }
        try {
            // writableDatabase may create or upgrade the file here. A null helper (init not yet
            // called) or an open failure is logged and yields null rather than throwing.
            db = dbHelper?.writableDatabase
            checkNotNull(db) { "Sqlite not init." }
            database = db
            return db
        } catch (t: Throwable) {
            ApmLog.logWarn("APM", "APM sqlite open connection fail.", t)
        }
        return null
    }
}
