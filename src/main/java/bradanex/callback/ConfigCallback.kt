/*
 * Startable component, named by configName, that receives a CloseableConfig through setCallback.
 */
package bradanex.callback

import app.lifecycle.Startable
import sdk.core.net.isolation.CloseableConfig

interface ConfigCallback: Startable {
    val configName: String

    fun setCallback(callback: CloseableConfig)
}
