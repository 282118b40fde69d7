/*
 * Supplies SimpleCacheDao instances as a no-argument function object, and invoking it delegates to
 * createDao.
 */
package com.galleza.common.apm.apmcore.base

import com.galleza.common.apm.apmcore.base.database.dao.SimpleCacheDao
import app.trace.TraceLogger

internal object DaoFactory : () -> SimpleCacheDao {

    override fun invoke(): SimpleCacheDao {
        TraceLogger.enter("zckfab1_1693364399225")
        return createDao()
    }

    /**
     * Each call builds a separate SimpleCacheDao, and nothing is cached or shared between calls.
     */
    fun createDao(): SimpleCacheDao {
        TraceLogger.enter("dyjfkb1_1693364399225")
        TraceLogger.leave("hpxbaa0_1693364399225")
        return SimpleCacheDao()
    }

}
