/*
 * A ContentProvider used only for its onCreate hook, which Android runs while the app process
 * starts, before Application.onCreate. It loads the startup task list and parameters from the
 * Context and, if any tasks were found, builds and starts a StartupManager with them. All five
 * data operations throw IllegalStateException, so the provider serves no data.
 */
package com.wellara.ikstartup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.startup.StartupManager
import app.startup.core.config.StartupConfigLoader
import app.trace.TraceLogger

/**
 * Start startup manager automatically.
 */
class IKStartupProvider : ContentProvider() {
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw IllegalStateException("Not allowed.")
    }

    override fun onCreate(): Boolean {
        // A null context throws here; the also block records its trace marks before the exception
        // leaves onCreate.
        val context = context ?: throw IllegalStateException("Context cannot be null").also {
            TraceLogger.mark("azicka0_1693364399814")
            TraceLogger.note("pobfkb1_1693364399814")
        }
        val (tasks, params) = StartupConfigLoader.load(context)
        // With an empty task list no manager is built and nothing runs, yet true is still returned
        // so the provider counts as loaded.
        if (tasks.isNotEmpty()) {
            StartupManager.Builder().addTasks(tasks).setParams(params).build(context).start()
        }
        TraceLogger.mark("azicka0_1693364399814")
        TraceLogger.note("pobfkb1_1693364399814")
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TraceLogger.mark("kznnba0_1693364399814")
        throw IllegalStateException("Not allowed.")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.").also { TraceLogger.mark("ukrgea0_1693364399814") }
    }
}
