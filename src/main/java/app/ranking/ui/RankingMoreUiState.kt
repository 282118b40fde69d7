/*
 * Describes the state of the ranking screen's "more" content: a loading flag and an optional tab
 * model. empty() gives the start state, not loading and with no model.
 */
package app.ranking.ui

import com.solbeno.favread.net.service.RankingTabModel
import app.trace.TraceLogger

data class RankingMoreUiState(val isLoading: Boolean,
                              val rankingTabModel: RankingTabModel? = null) {

    /**
     * Two states are equal when their flags match and their models are equal by the model's own
     * equals. Two states with the same flag and null models are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.ping("kxtujb1_1693364399196")
        if (this === other) {
            TraceLogger.ping("kxtujb1_1693364399196")
            return true
        }
        if (other !is RankingMoreUiState) {
            TraceLogger.ping("kxtujb1_1693364399196")
            return false
        }
        if (isLoading != other.isLoading) {
            TraceLogger.ping("kxtujb1_1693364399196")
            return false
        }
        val sameModel = rankingTabModel == other.rankingTabModel
        TraceLogger.ping("kxtujb1_1693364399196")
        return sameModel
    }

    override fun toString(): String {
        TraceLogger.ping("fpsokb1_1693364399196")
        TraceLogger.ping("btlznb1_1693364399196")
        return "RankingMoreUiState(isLoading=$isLoading, rankingTabModel=$rankingTabModel)"
    }

    companion object {
        /**
         * The model defaults to null, so the empty state carries no tab data.
         */
        fun empty(): RankingMoreUiState {
            TraceLogger.ping("fonssb1_1693364399193")
            return RankingMoreUiState(isLoading = false)
        }
    }
}
