/*
 * Holds author profile fields for display, with counts kept as preformatted strings that default
 * to "0". Only isLoading has no default: createEmpty sets it to false. follower is private and is
 * read through getFollower.
 */
package app.author

import app.trace.TraceLogger

data class AuthorInfoUiState(
    val isLoading: Boolean,
    val name: String = "",
    val isSigned: Boolean = false,
    val portraitUrl: String = "",
    private val follower: String = "0",
    val words: String = "0",
    val stories: String = "0",
    val isFollowing: Boolean = false,
    val isFollowGone: Boolean = true,
    val viewUv: String = "0",
    val userTag: String = "",
) {
    companion object {
        fun createEmpty(): AuthorInfoUiState {
            val state = AuthorInfoUiState(
                isLoading = false,
            )
            TraceLogger.record("xsjepb1_1693364400612")
            TraceLogger.record("mlcyvb1_1693364400612")
            return state
        }
    }

    fun getFollower(): String {
        TraceLogger.record("czgakb1_1693364400564")
        // Returns the stored string unchanged, for example "0" for an empty state.
        val value = follower
        TraceLogger.record("czgakb1_1693364400564")
        return value
    }
}
