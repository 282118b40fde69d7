/*
 * Maps one row of the simple_cache table: an auto-incremented id, a creation time, a cache type
 * and its content. No column here sets a nullable flag. id comes first and has a default, so
 * callers that leave it out must pass the other fields by name.
 */
package com.galleza.common.apm.apmcore.base.database.tables

import androidx.annotation.Keep
import app.lifecycle.database.Column
import app.lifecycle.database.Table

@Table(
    SimpleCache.TABLE_NAME
)
@Keep
public data class SimpleCache(
    @Column(
        ID,
        isPrimaryKey = true,
        autoIncrement = true
    )
    public val id: Long? = null,
    @Column(
        CREATE_TIME
    )
    public val createTime: Long,
    @Column(
        CACHE_TYPE_FIELD
    )
    public val cacheType: String,
    @Column(
        CONTENT_FIELD
    )
    public val content: String
) {
    public companion object {
        public const val TABLE_NAME: String = "simple_cache"

        public const val ID: String = "id"

        public const val CREATE_TIME: String = "create_time"

        public const val CACHE_TYPE_FIELD: String = "cache_type"

        public const val CONTENT_FIELD: String = "content"
    }
}
