/*
 * Supplies the plugins in a fixed order: dynamic domain, SLA, then HTTP DNS. Each read of plugins
 * creates new plugin instances, and @JvmStatic lets Java call the getter statically.
 */
package plugins

import app.bradanex.dynamicdomain.plugin.DynamicDomainPlugin
import app.net.httpdns.HttpDnsPlugin
import app.sla.SlaPlugin
import com.galleza.bradanex.base.plugin.BasePlugin

/**
 * 插件注册类
 */
object PluginRegistry {

    val plugins: List<BasePlugin>
        @JvmStatic
        get() {
            val list = mutableListOf<BasePlugin>()
            /**
             * 以下逐条增加，自定义的插件
             */
            //block_free_1
            list.add(DynamicDomainPlugin())
            //block_sla_1
            list.add(SlaPlugin())
            //block_httpdns_1
            list.add(HttpDnsPlugin())
            return list
        }

}
