/*
 * Holds the ranking screen's state in a StateFlow that fetchRanking writes twice per call: first
 * before requesting the mall's ranking tabs, then with the awaited result.
 */
package com.solbeno.favread.home.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorex.network.RetrofitManager
import app.trace.TraceLogger
import app.net.api.NovelMallApi
import app.ranking.ui.RankingMoreUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RankingViewModel : ViewModel() {
    private val state = MutableStateFlow(RankingMoreUiState.empty())

    /**
     * Returns the mutable flow typed as a read-only StateFlow, so callers can collect it but not
     * assign it.
     */
    fun getState(): StateFlow<RankingMoreUiState> {
        TraceLogger.note("yaczrb1_1693364399210")
        TraceLogger.mark("xznala0_1693364399210")
        return state
    }

    fun fetchRanking(mallId: String) {
        viewModelScope.launch {
            // Written before the request starts, so collectors see a state built with true and no
            // data while the request runs.
            state.value = RankingMoreUiState(true)
            val data = RetrofitManager.requestAsync(
                NovelMallApi::class.java, { api ->
                    TraceLogger.trace("modsld3_1693364399208")
                    TraceLogger.mark("facrga0_1693364399208")
                    api.getRankingTabs(mallId)
                }, { response ->
                    TraceLogger.note("vwknob1_1693364399231")
                    TraceLogger.note("kdzxbb1_1693364399231")
                    response.data
                }, { response ->
                    TraceLogger.trace("anlgfd3_1693364399209")
                    null
                }, onError = { error ->
                    TraceLogger.note("zgkefb1_1693364399211")
                    null
                },
                scope = viewModelScope)
                .await()
            // Only response.data from the second callback reaches the state; the third callback
            // and onError both store null here.
            state.value = RankingMoreUiState(false, data)
        }
        // Runs right after the coroutine is launched, before the request finishes.
        TraceLogger.note("dijimb1_1693364399210")
        TraceLogger.mark("ofjgqa0_1693364399210")
    }
}
