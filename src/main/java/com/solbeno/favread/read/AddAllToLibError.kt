/*
 * Handles an exception from the batch add: reports every id, then returns false to mark it
 * unsuccessful.
 */
package com.solbeno.favread.read

import app.eldalix.EldaLix

private class AddAllToLibError(
    private val ids:LongArray
) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        EldaLix.errorWithTag("Reading-VM", "book:${ids.contentToString()} addAll2Lib error, $it")
        return false
    }
}
