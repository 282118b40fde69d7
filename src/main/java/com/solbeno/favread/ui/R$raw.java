/*
 * Holds the one int identifier for the raw resource named keep.
 */
package com.solbeno.favread.ui;

public final class R$raw {
    public static final int keep = 2131820548;

    private R$raw() {
    }
}
