package sdk.core.net.isolation

/**
 * The socket keys that an isolated (proxied) network engine listens to.
 */
interface CloseableConfig {
    val domains: List<String>
    val paths: List<String>
}
