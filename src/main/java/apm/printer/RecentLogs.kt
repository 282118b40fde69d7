/*
 * Fixed ring of 200 log line slots, read back as a list in ring order.
 */
package apm.printer

import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicInteger

object RecentLogs {
    private val lineBuffer = arrayOfNulls<String>(200)
    private var writeIndex = AtomicInteger(0)

    val recentLines: List<String>
        get() {
            val sortedLines: Array<String?>
            val currentIndex: Int

            // The array copy and the index read share one lock on the buffer, so the loop below
            // works on a copy taken at one moment, outside the lock.
            with(lineBuffer){
                synchronized(this) {
                    sortedLines = copyOf()
                    currentIndex = writeIndex.get()
                }
            }


            val result = mutableListOf<String>()
            var index = currentIndex
            // Visits all 200 slots once, starting at the saved index and wrapping modulo the size.
            // For example, index 198 visits 198, 199, 0, 1 and on up to 197. Null and empty slots
            // are skipped, so fewer than 200 lines may come back.
            for (i in sortedLines.indices) {
                sortedLines[index]?.takeIf { it.isNotEmpty() }?.let {
                    result.add(it)
                }
                index = (index + 1) % sortedLines.size

            }
            TraceLogger.stamp("ouwdzc2_1693364399403")
            return result
        }
}
