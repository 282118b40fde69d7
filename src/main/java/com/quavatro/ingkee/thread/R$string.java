/*
 * Holds the generated integer resource ID for the app_name string resource.
 */
package com.quavatro.ingkee.thread;

public final class R$string {
    public static final int app_name = 2131886182;

    private R$string() {
    }
}
