/*
 * Gives each named mipmap image resource a fixed int identifier; the values rise in the same order
 * as the names, so all ten differ.
 */
package com.solbeno.favread.ui;

public final class R$mipmap {
    public static final int ic_error_net_day = 2131689539;
    public static final int ic_errot_empty_day = 2131689540;
    public static final int ic_header_loading = 2131689556;
    public static final int ic_img_left = 2131689563;
    public static final int ic_img_right = 2131689564;
    public static final int ic_loading = 2131689573;
    /**
     * The four ic_theme_guide_ ids run consecutively, from 2131689667 up to 2131689670.
     */
    public static final int ic_theme_guide_indicator = 2131689667;
    public static final int ic_theme_guide_night_mode = 2131689668;
    public static final int ic_theme_guide_swipeup = 2131689669;
    public static final int ic_theme_guide_tab_option = 2131689670;

    private R$mipmap() {
    }
}
