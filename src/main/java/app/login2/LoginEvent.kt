package app.login2

/**
 * Marks the login screens (the guide and the email pages), which coin refreshes skip.
 */
interface LoginEvent
