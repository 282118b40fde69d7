/*
 * Declares an empty class with no members or behavior.
 */
package app.wallet.ui

class WalletPlaceholder
