/*
 * Holds the browse filter choices (tab, status and sort) as state flows, plus plain search fields.
 * It joins the current filter values into one key string.
 */
package app.home.browse

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.trace.TraceLogger
import kotlinx.coroutines.flow.MutableStateFlow

class FilterViewModel(application: Application) : AndroidViewModel(application) {
    val tabState = MutableStateFlow("all")
    val sortState = MutableStateFlow(0)
    val statusState = MutableStateFlow(0)

    // Search related state
    var searchKeyword: String? = ""
    var searchScene: String? = ""

    /** 来源标识。 */
    var sourceTag: String? = ""
        set(value) {
            TraceLogger.mark("fdujyb1_1693364399257")
            field = value
            TraceLogger.mark("fdujyb1_1693364399257")
        }

    fun buildFilterKey(): String {
        // The order is tab, status, sort, not the declaration order; the defaults give "all_0_0".
        return "${tabState.value}_${statusState.value}_${sortState.value}"
    }
}
