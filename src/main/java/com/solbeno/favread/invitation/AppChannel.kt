/*
 * Holds one share channel: its label, an icon resource id, and a package name that defaults to
 * empty. The class reproduces data-class behaviour by hand. It offers destructuring in constructor
 * order, a copy made through the constructor, and value-based equals, hashCode and toString over
 * all three properties.
 */
package com.solbeno.favread.invitation

import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class AppChannel(channel: String, channelPic: Int, packName: String = "") : ProguardKeep {
    var channel: String = channel

    var channelPic: Int = channelPic
        set(value) {
            field = value
            TraceLogger.track("lbkltb1_1693364401345")
            TraceLogger.track("zuoawb1_1693364401345")
        }

    var packName: String = packName
        get() {
            TraceLogger.mark("nzdpxd3_1693364401345")
            return field
        }

    /**
     * component1 to component3 follow the constructor order, so val (label, icon, pkg) = channel
     * destructures in that order.
     */
    operator fun component1(): String = channel

    operator fun component2(): Int = channelPic

    operator fun component3(): String = packName

    fun copy(
        channel: String = this.channel,
        channelPic: Int = this.channelPic,
        packName: String = this.packName
    ): AppChannel {
        val result = AppChannel(channel, channelPic, packName)
        TraceLogger.record("yknzmc2_1693364401345")
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppChannel) return false
        if (channel != other.channel) return false
        if (channelPic != other.channelPic) return false
        if (packName != other.packName) return false
        return true
    }

    /**
     * For example, channel a, channelPic 5 and packName b give (97 * 31 + 5) * 31 + 98 = 93470.
     * All three properties are var, so changing one alters the hash of an instance already stored
     * in a hashed collection.
     */
    override fun hashCode(): Int = (channel.hashCode() * 31 + channelPic) * 31 + packName.hashCode()

    override fun toString(): String =
        "AppChannel(channel=" + channel + ", channelPic=" + channelPic + ", packName=" + packName + ")"
}
