/*
 * Cached profile fields that LoginManager2 stores as plain JSON under USER_INFO.
 */
package app.login

/**
 * 用户信息
 */
data class UserInfo(
    var uid: Long = 0,
    var nick: String = "",
    var portrait: String = "",
    var gender: Int = 3,
    var email: String = ""
) {

    companion object
}
