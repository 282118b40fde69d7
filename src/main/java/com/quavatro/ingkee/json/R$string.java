/*
 * Holds the resource ID constant for the app name string in a class that cannot be instantiated.
 */
package com.quavatro.ingkee.json;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 0x7f120066;
}
