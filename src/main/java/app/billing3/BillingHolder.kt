package app.billing3

/**
 * instance always refers to the one BillingInstanceHolder its companion creates.
 */
interface BillingHolder {
    companion object {
        @JvmStatic
        val instance: BillingInstanceHolder = BillingInstanceHolder.instance
    }

    class BillingInstanceHolder {
        companion object {
            val instance: BillingInstanceHolder = BillingInstanceHolder()
        }
    }
}
