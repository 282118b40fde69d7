package app.login2

/**
 * Sealed, so every implementation must be declared in this package and module.
 */
sealed interface LoginEvent
