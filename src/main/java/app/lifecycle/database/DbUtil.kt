/*
 * Maps classes annotated with Table to SQLite rows by reflection, and wraps database calls with
 * error reporting. The Column-annotated declared fields that getColumnFields finds drive both
 * directions. readRows builds objects from a cursor through readColumnValues, and toContentValues
 * turns an object into insert values. safeExecute and transactionSafe catch any Throwable, then
 * record, log and upload it, and return a fallback instead of throwing.
 */
package app.lifecycle.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.trace.Trace
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.base.database.ApmDatabase
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.utils.formatStackTrace
import java.lang.reflect.Field

fun <T> Class<T>.findTableAnnotation(): Table {
    return annotations
        .find { it is Table }
        ?.let { it as Table }
        ?: throw IllegalStateException("$this is not a table class")
}

fun <T> Class<T>.getColumnFields(): List<Pair<Column, Field>> {
    // Called only so that non-table classes throw here; declaredFields leaves out superclass
    // fields.
    findTableAnnotation()
    return declaredFields
        .mapNotNull { field ->
            field.annotations
                .firstOrNull { it is Column }
                ?.let { it as Column }
                ?.let { it to field }
        }
}


fun Cursor.readColumnValues(
    fields: List<Pair<Column, Field>>,
): Map<Pair<Column, Field>, Any?> {
    return fields.associateWith { (column, field) ->
      val index = getColumnIndex(column.name)
      // Matches on the field's Java class. A nullable Int? field is a boxed Integer, so it reads
      // as null, as do unlisted types such as Boolean; Long is the only type matched both
      // primitive and boxed.
      when (field.type) {
        Int::class.java -> if (isNull(index)) null else getInt(index)
        Long::class.java -> if (isNull(index)) null else getLong(index)
        Long::class.javaObjectType -> if (isNull(index)) null else getLong(index)
        Short::class.java -> if (isNull(index)) null else getShort(index)
        // Cursor has no byte getter, so the int is narrowed: a stored 300 becomes 44.
        Byte::class.java -> {
          val value = if (isNull(index)) null else getInt(index)
          value?.toByte()
        }
        Float::class.java -> if (isNull(index)) null else getFloat(index)
        Double::class.java -> if (isNull(index)) null else getDouble(index)
        ByteArray::class.java -> if (isNull(index)) null else getBlob(index)
        String::class.java -> if (isNull(index)) null else getString(index)
        else -> null
      }
    }.also {
        Trace.logState("xtfnec2_1693364399282")
        Trace.logCall("itvfrb1_1693364399282")
    }
}

/**
 * getColumnFields runs outside the try, so a non-table class throws. Later failures are logged and
 * the rows built so far are returned, with the cursor closed by use.
 */
inline fun <T> Cursor.readRows(c: Class<T>): List<T> {
  val list: MutableList<T> = mutableListOf()
  val fields = c.getColumnFields()
    try {
        use {
            val cons = c.constructors[0]
            // Placeholder arguments for the first constructor; the columns are written into the fields afterwards
            val consArgs = cons.parameterTypes.map { t ->
              when (t) {
                // Primitive parameters need zero values, since newInstance rejects null for them.
                Int::class.java -> 0
                Short::class.java -> 0.toShort()
                Byte::class.java -> 0.toByte()
                Long::class.java -> 0L
                Float::class.java -> 0f
                Double::class.java -> 0.toDouble()
                String::class.java -> ""
                ByteArray::class.java -> ByteArray(0)
                else -> null
              }
            }.toTypedArray()
            while (moveToNext()) {
              val row = if (consArgs.isNotEmpty()) cons.newInstance(*consArgs) else cons.newInstance()
              readColumnValues(fields).forEach { (columnAndField, value) ->
                columnAndField.second.setAccessible(true)
                // Null values are written too; a NULL column written into a primitive field throws
                // and ends the loop through the catch below.
                columnAndField.second.set(row, value)
              }
              list.add(row as T)
            }
        }
    } catch (e: Throwable) {
        ApmLog.e("APM", "Sqlite Query Error", e)
    }
  return list
}

/**
 * On failure, records and logs the error, uploads the message and stack trace under SQLITE, and
 * returns defaultValue.
 */
inline fun <T> SQLiteDatabase.safeExecute(defaultValue: T? = null, execute: SQLiteDatabase.() -> T?): T? {
    return try {
        execute()
    } catch (ex: Throwable) {
        ApmDatabase.recordError()
        ApmLog.e("APM", "Apm Sqlite error", ex)
        IKApm.uploadLogs(
            "SQLITE",
            "ErrorTimes -> ${ApmDatabase.getErrorCount()}," +
                    "ErrorMessage -> ${ex.message}\n${formatStackTrace(ex.stackTrace, 0, 0)}"
        )
        defaultValue
    }
}

/**
 * Null fields and unsupported types are left out rather than put as NULL. Column flags are not
 * read here, so primary-key fields are written too.
 */
inline fun <T : Any> T.toContentValues(c: Class<T>): ContentValues {
  Trace.logCall("atudbb1_1693364399282")
    val fields = c.getColumnFields()
    return ContentValues().also { cv ->
        fields.forEach { (column, field) ->
            field.setAccessible(true)
            field.get(this)?.apply {
                when (this) {
                    is ByteArray -> cv.put(column.name, this)
                    is String -> cv.put(column.name, this)
                    is Int -> cv.put(column.name, this)
                    is Long -> cv.put(column.name, this)
                    is Byte -> cv.put(column.name, this)
                    is Short -> cv.put(column.name, this)
                    is Float -> cv.put(column.name, this)
                    is Double -> cv.put(column.name, this)
                    else -> {
                    }
                }
            }
        }
    }
}

inline fun <T : Any> List<T>.toContentValuesList(c: Class<T>): List<ContentValues> {
    return mapNotNull { it.toContentValues(c) }
}

inline fun <T> SQLiteDatabase.transactionSafe(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T?,
): T? {
    return try {
        // Locking on ApmDatabase serializes these transactions across threads for the whole body.
        synchronized(ApmDatabase) {
            if (exclusive) beginTransaction() else beginTransactionNonExclusive()
            try {
                // Commit is marked only if body returns; a throw lets endTransaction roll back.
                body().also {
                    setTransactionSuccessful()
                }
            } finally {
                endTransaction()
            }
        }
    } catch (e: Throwable) {
        ApmLog.e("APM", "APM Sqlite error", e)
        ApmDatabase.recordError()
        IKApm.uploadLogs(
            "SQLITE",
            "ErrorTimes -> ${ApmDatabase.getErrorCount()}," +
                    " ErrorMessage -> ${e.message}\n${formatStackTrace(e.stackTrace, 0, 0)}"
        )
        // A body that returns null gives the same result as a failure.
        return null
    }
}
