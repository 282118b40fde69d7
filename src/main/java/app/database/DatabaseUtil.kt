/*
 * Maps entity classes to SQLite by reflection and wraps database calls so that errors are logged
 * instead of thrown. A class marked @Table has its @Column fields found by getColumns. Reads go
 * from a Cursor through mapCursorRow, which turns one row into values, into queryList, which
 * builds one entity per row and writes those values into its fields. Writes go the other way
 * through toContentValues. safeExecute and transactionSafe run a block on a SQLiteDatabase, log
 * any Throwable under B_NET_CORE and return a fallback.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.core.database.getBlobOrNull
import androidx.core.database.getDoubleOrNull
import androidx.core.database.getFloatOrNull
import androidx.core.database.getIntOrNull
import androidx.core.database.getLongOrNull
import androidx.core.database.getShortOrNull
import androidx.core.database.getStringOrNull
import app.logging.LogProxy
import app.logging.ThrowableFormatter
import app.trace.TraceLogger
import java.lang.reflect.Constructor
import java.lang.reflect.Field

/**
 * Takes the first class-level Table annotation, and a class without one makes error() throw
 * IllegalStateException, which queryList and toContentValues both reach through getColumns.
 */
fun <T> Class<T>.tableOf(): Table {
    return annotations.firstOrNull { it is Table } as? Table ?: error("$this is not a table class")
}

fun <T> Class<T>.getColumns(): List<Pair<Column, Field>> {
    TraceLogger.record("xlgxnd3_1693364399386")
    tableOf()
    return declaredFields.mapNotNull { field ->
        field.getAnnotation(Column::class.java)?.let { it to field }
    }
}

/**
 * Looks each field up by Column.name and reads it with the getter for the field's Java type, so
 * SQL NULL gives null and unlisted field types fall to null. Duplicate pairs collapse into one map
 * entry.
 */
fun Cursor.mapCursorRow(fields: List<Pair<Column, Field>>): Map<Pair<Column, Field>, Any?> {
    return fields.associateWith { (column, field) ->
        val columnIndex = getColumnIndex(column.name)

        when (field.type) {
            Int::class.java, Int::class.javaPrimitiveType -> getIntOrNull(columnIndex)
            Long::class.java, Long::class.javaObjectType -> getLongOrNull(columnIndex)
            Short::class.java, Short::class.javaPrimitiveType -> getShortOrNull(columnIndex)
            // A byte is read as an Int and narrowed to its low 8 bits, so a stored 300 becomes 44
            // and 200 becomes -56.
            Byte::class.java, Byte::class.javaPrimitiveType -> getIntOrNull(columnIndex)?.toByte()
            Float::class.java, Float::class.javaPrimitiveType -> getFloatOrNull(columnIndex)
            Double::class.java, Double::class.javaPrimitiveType -> getDoubleOrNull(columnIndex)
            ByteArray::class.java -> getBlobOrNull(columnIndex)
            String::class.java -> getStringOrNull(columnIndex)
            else -> null
        }
    }
}

fun <T> Cursor.queryList(entityClass: Class<T>): List<T> {
    val list = mutableListOf<T>()
    val fields = entityClass.getColumns()
    try {
        use { cursor ->
            val cons = entityClass.constructors[0] as Constructor<T>
            // Builds placeholder constructor arguments: zero for numbers, an empty string, an
            // empty ByteArray and null otherwise. Fields without @Column keep whatever the
            // constructor makes of them.
            val args = cons.parameterTypes.map { type ->
                when (type) {
                    Int::class.java, Int::class.javaPrimitiveType -> 0
                    Long::class.java, Long::class.javaPrimitiveType -> 0L
                    Short::class.java, Short::class.javaPrimitiveType -> 0.toShort()
                    Byte::class.java, Byte::class.javaPrimitiveType -> 0.toByte()
                    Float::class.java, Float::class.javaPrimitiveType -> 0.0f
                    Double::class.java, Double::class.javaPrimitiveType -> 0.0
                    String::class.java -> ""
                    ByteArray::class.java -> ByteArray(0)
                    else -> null
                }
            }.toTypedArray()

            while (cursor.moveToNext()) {
                // Every row gets a fresh instance built from the same placeholder array, and its
                // column values then overwrite the annotated fields.
                val entity = if (args.isNotEmpty()) cons.newInstance(*args) else cons.newInstance()
                cursor.mapCursorRow(fields).forEach { (columnField, value) ->
                    columnField.second.isAccessible = true
                    columnField.second.set(entity, value)
                }
                list.add(entity)
            }
        }
    } catch (e: Throwable) {
        LogProxy.logger.e("B_NET_CORE", "Sqlite Query Error\n" + ThrowableFormatter.format(e))
    }
    return list
}

/**
 * Returns the result of execute, or defaultValue (null unless given) after logging a Throwable, so
 * a null result can mean either outcome.
 */
inline fun <T> SQLiteDatabase.safeExecute(defaultValue: T? = null, execute: SQLiteDatabase.() -> T?): T? {
    return try {
        execute(this)
    } catch (e: Throwable) {
        LogProxy.logger.e("B_NET_CORE", "Sqlite error\n" + ThrowableFormatter.format(e))
        defaultValue
    }
}

// 统一将字段转换为 ContentValues
fun <T> T.toContentValues(entityClass: Class<T>): ContentValues {
    val fields = entityClass.getColumns()
    val values = ContentValues().apply {
        fields.forEach { (column, field) ->
            field.isAccessible = true
            // Inside apply, this refers to the ContentValues, so the entity is reached through the
            // this@toContentValues label.
            val value = field.get(this@toContentValues)
            // Only these eight types are put, so null fields and other types leave their column
            // out entirely rather than writing NULL.
            when (value) {
                is Int -> put(column.name, value)
                is Long -> put(column.name, value)
                is Short -> put(column.name, value)
                is Byte -> put(column.name, value)
                is Float -> put(column.name, value)
                is Double -> put(column.name, value)
                is ByteArray -> put(column.name, value)
                is String -> put(column.name, value)
            }
        }
    }
    TraceLogger.mark("bangua0_1693364399386")
    TraceLogger.note("plmlhb1_1693364399386")
    return values
}

fun <T> List<T>.toContentValuesList(entityClass: Class<T>): List<ContentValues> = map { it.toContentValues(entityClass) }

// 保证在同一事务中执行，保持原子性
inline fun <T> SQLiteDatabase.transactionSafe(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T?
): T? {
    // A Throwable from starting, running or ending the transaction is logged and becomes null, the
    // same value a body returning null gives.
    return try {
        synchronized(this) {
            // beginTransaction opens in EXCLUSIVE mode and beginTransactionNonExclusive in
            // IMMEDIATE mode.
            if (exclusive) beginTransaction() else beginTransactionNonExclusive()
            try {
                val out = body(this)
                // This is reached only if body returns normally, so endTransaction in the finally
                // commits on success and rolls back on a throw.
                setTransactionSuccessful()
                out
            } finally {
                endTransaction()
            }
        }
    } catch (e: Throwable) {
        LogProxy.logger.e("B_NET_CORE", "BradaNex Sqlite error\n" + ThrowableFormatter.format(e))
        null
    }
}
