/*
 * Keeps one SQLite connection for the whole process, opened lazily through a helper whose schema
 * is built by reflection. init must run first to create the helper. openDatabase returns the
 * cached connection while it is open. Otherwise it asks the helper for a writable database and
 * caches it, or returns null if init never ran or opening failed. The helper turns each @Table
 * class and its @Column fields into a CREATE TABLE statement, and on upgrade it drops and
 * recreates those tables, so stored rows are discarded.
 */
package com.galleza.bradanex.base.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.database.Column
import app.database.Table
import app.database.transactionSafe
import app.logging.LogProxy
import app.logging.ThrowableFormatter
import com.galleza.bradanex.base.database.tables.SimpleCache
import java.lang.reflect.Field

object BradaNexDatabase {
    private val tables = listOf(
        SimpleCache::class.java
    )

    /**
     * Volatile so the unlocked isOpen check in openDatabase sees a connection published by another
     * thread.
     */
    @Volatile
    private var database: SQLiteDatabase? = null
    @Volatile private var dbHelper: BradaNexDbHelper? = null

    @Synchronized
    fun openDatabase(): SQLiteDatabase? {
        // Fast path: an already open connection is returned without touching the helper.
        var db = database
        if (db != null && db.isOpen) {
            return db
        }

        // Stays null unless a connection is opened successfully below
        db = null
        val helper = dbHelper
        if (helper != null) {
            // Inside the helper's lock the cached connection is checked again, so only one thread
            // opens a new connection when the old one is missing or closed.
            kotlin.synchronized(helper) {
                try {
                    var current = database
                    if (current == null || !current.isOpen) {
                        // Getting writableDatabase may run onCreate or onUpgrade first. Any
                        // throwable here is logged, and the caller gets null instead of an
                        // exception.
                        current = checkNotNull(dbHelper?.writableDatabase) { "Sqlite not init." }
                        database = current
                    }
                    db = current
                } catch (tr: Throwable) {
                    LogProxy.logger.e(
                        BradaNexDbHelper.TAG,
                        "BradaNex sqlite open connection fail.\n${ThrowableFormatter.format(tr)}"
                    )
                }
            }
        }
        // This is null when init was never called or when opening failed.
        return db
    }

    @Synchronized
    fun init(context: Context, isTest: Boolean) {
        // Only the first call takes effect; the context and isTest of later calls are ignored.
        if (dbHelper == null) {
            dbHelper = BradaNexDbHelper(context, isTest)
        }
    }

    /**
     * isTest picks a separate database file; the schema version is fixed at 1.
     */
    class BradaNexDbHelper(context: Context, isTest: Boolean) : SQLiteOpenHelper(context, if (isTest) "IKBradaNexTest.db" else "IKBradaNexRelease.db", null, 1) {
        private fun createTables(database: SQLiteDatabase, tables: List<Class<*>>) {
            database.transactionSafe {
                tables.forEach { clazz ->
                    val table = clazz.getAnnotation(Table::class.java) ?: return@forEach
                    val tableName = table.name
                    // Columns follow the order of declaredFields, which the JVM does not guarantee
                    // to be declaration order.
                    val columnFields = ArrayList<Pair<Column, Field>>().apply {
                        clazz.declaredFields.forEach {
                            val column = it.getAnnotation(Column::class.java) ?: return@forEach
                            this.add(column to it)
                        }
                    }
                    // For example, a String field with a primary-key @Column named k and a
                    // non-nullable Long field named v give "CREATE TABLE t (k TEXT PRIMARY KEY, v
                    // INTEGER NOT NULL)". Primary-key columns ignore the nullable flag. A boxed
                    // Int field is not matched and throws IllegalStateException.
                    execSQL(
                        "CREATE TABLE $tableName ${columnFields.joinToString(", ", "(", ")") { (column, field) ->
                            val nullable = column.nullable
                            val type = field.type
                            val fName = column.name
                            val fType = when {
                                type == Int::class.javaPrimitiveType || type == Long::class.java || type == Long::class.javaObjectType || type == Short::class.javaPrimitiveType || type == Byte::class.javaPrimitiveType -> {
                                    "INTEGER"
                                }
                                type == Float::class.javaPrimitiveType || type == Double::class.javaPrimitiveType -> {
                                    "REAL"
                                }
                                type == String::class.java -> {
                                    "TEXT"
                                }
                                type == ByteArray::class.java -> {
                                    "BLOB"
                                }
                                else -> {
                                    throw IllegalStateException("Not support db type: $field")
                                }
                            }
                            val constraint = if (column.isPrimaryKey) {
                                if (column.autoIncrement) " PRIMARY KEY AUTOINCREMENT" else " PRIMARY KEY"
                            } else {
                                if (nullable) "" else " NOT NULL"
                            }
                            "$fName $fType$constraint"
                        }}"
                    )
                }
            }
        }

        private fun dropTables(database: SQLiteDatabase, tables: List<Class<*>>) {
            database.transactionSafe {
                tables.forEach { clazz ->
                    val table = clazz.getAnnotation(Table::class.java) ?: return@forEach
                    val tableName = table.name
                    // IF EXISTS lets the drop succeed even when a listed table was never created.
                    execSQL("DROP TABLE IF EXISTS $tableName")
                }
            }
        }

        override fun onCreate(database: SQLiteDatabase?) {
            database?.run {
                createTables(this, tables)
            }
        }

        override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            database?.run {
                dropTables(this, tables)
            }
            // Recreating right after dropping leaves an empty schema at the new version.
            onCreate(database)
        }

        init {
            // Write-ahead logging is turned off here, in the constructor, before any connection is
            // opened.
            setWriteAheadLoggingEnabled(false)
        }

        companion object {
            /**
             * Tag under which failures to open a connection are logged.
             */
            const val TAG = "B_NET_CORE"
        }
    }
}
