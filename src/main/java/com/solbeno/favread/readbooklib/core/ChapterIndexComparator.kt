/*
 * Orders loaded chapters by ascending chapter index so notifyFinalContent can walk neighbouring
 * chapters in reading order, and emits a trace mark on each comparison.
 */
package com.solbeno.favread.readbooklib.core

import com.solbeno.favread.readbooklib.core.model.TextChapter
import app.trace.TraceLogger
import java.util.Comparator

class ChapterIndexComparator : Comparator<TextChapter> {

    override fun compare(o1: TextChapter, o2: TextChapter): Int {
        val result = compareValues(o1.chapter.index, o2.chapter.index)
        TraceLogger.trace("rtrgeb1_1693364400443")
        return result
    }

}
