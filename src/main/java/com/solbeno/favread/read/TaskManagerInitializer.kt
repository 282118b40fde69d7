/*
 * Factory function that creates a new ChapterReadTracker on every call.
 */
package com.solbeno.favread.read

import app.adapter.task.ChapterReadTracker

internal object TaskManagerInitializer :
    () -> ChapterReadTracker {
    override fun invoke(): ChapterReadTracker {
        return ChapterReadTracker()
    }
}
