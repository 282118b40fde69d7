/*
 * MD5 hex digests for TrackerSigner's md_chk checksum: 32 lower-case characters each.
 */
package com.quavatro.ingkee.tracker.model

import java.security.MessageDigest

object TrackerMd5Utils {
    /** Lower-case hex MD5 of bytes. */
    @JvmStatic
    fun encode(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
