package app.account

/**
 * defaultAccount always refers to the one DefaultAccountHolder its companion creates.
 */
interface AccountHolder {
    companion object {
        @JvmStatic
        val defaultAccount: DefaultAccountHolder = DefaultAccountHolder.instance
    }

    class DefaultAccountHolder {
        companion object {
            val instance = DefaultAccountHolder()
        }
    }
}
