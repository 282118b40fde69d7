package sdk.core.net.isolation

/**
 * The proxy network engine that IKBradaNex starts when the app has a socket session. No engine
 * is built into this program, so IKBradaNex's reference to one stays empty.
 */
interface DefaultNetworkEngine {
    fun configName(): String?

    fun start()

    fun setup(config: CloseableConfig)
}
