/*
 * Describes one row of the report_data table through the Table and Column annotations. The type
 * and content columns are required text, and the two extra file columns may hold null. The
 * companion constants give the table and column names, so other code can refer to them instead of
 * repeating the strings.
 */
package com.galleza.common.apm.apmcore.base.database.tables

import androidx.annotation.Keep
import app.lifecycle.database.Column
import app.lifecycle.database.Table

@Table(
    ReportData.TABLE_NAME
)
@Keep
public data class ReportData(
    @Column(
        TYPE_FIELD,
        nullable = false
    )
    public val type: String,
    @Column(
        CONTENT_FIELD,
        nullable = false
    )
    public val content: String,
    @Column(
        EXTRA_FILE_DATA,
        nullable = true
    )
    public val extraFileData: String?,
    @Column(
        EXTRA_FILE_URL,
        nullable = true
    )
    public val extraFileUrl: String?,
    @Column(
        ID_FIELD,
        isPrimaryKey = true,
        autoIncrement = true
    )
    public val id: Long? = null
) {
    public companion object {
        public const val TABLE_NAME: String = "report_data"

        public const val TYPE_FIELD: String = "type"

        public const val CONTENT_FIELD: String = "content"

        public const val EXTRA_FILE_DATA: String = "extra_file_data"

        public const val EXTRA_FILE_URL: String = "extra_file_url"

        public const val ID_FIELD: String = "id"
    }
}
