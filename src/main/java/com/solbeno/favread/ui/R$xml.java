/*
 * Holds int identifiers for two XML resources, both compile-time constants.
 */
package com.solbeno.favread.ui;

public final class R$xml {
    public static final int appsflyer_backup_rules = 2132082688;
    public static final int util_code_provider_paths = 2132082695;

    private R$xml() {
    }
}
