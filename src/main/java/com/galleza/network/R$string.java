/*
 * Holds the integer resource identifier for the app name string; the private constructor prevents
 * instances.
 */
package com.galleza.network;

public final class R$string {
    public final static int app_name = 2131886182;

    private R$string() {}
}
