/*
 * Gives each named string resource a fixed int identifier. Every field is a static final int set
 * from a literal, so it is a compile-time constant: javac copies the number into each class that
 * reads it, and a changed value here reaches only classes compiled again against this one. Being
 * constant expressions, these fields can also serve as case labels in a switch over an id. The
 * values rise strictly in the same alphabetical order as the field names, so no two fields share a
 * number.
 */
package com.solbeno.favread.ui;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside and acts purely as a holder of constants.
 */
public final class R$string {
    /**
     * The abc_ keys form one unbroken run, starting at 2131886081 here, with each next field one
     * higher, and ending at abc_toolbar_collapse_description with 2131886107, which makes 27 ids.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * add_to_lib and add_to_lib_tip are adjacent, at 2131886116 and 2131886117, while app_name
     * below jumps to 2131886182; the values keep their order but do not advance by a fixed step.
     */
    public static final int add_to_lib = 2131886116;
    public static final int add_to_lib_tip = 2131886117;
    public static final int app_name = 2131886182;
    public static final int camera = 2131886233;
    public static final int cancel = 2131886237;
    public static final int change_mode_tap_tips = 2131886238;
    /**
     * From here through common_signin_button_text_long the ids run with no gap, from 2131886259 up
     * to 2131886299, so the com_facebook_ and common_ keys together take 41 consecutive numbers.
     */
    public static final int com_facebook_device_auth_instructions = 2131886259;
    public static final int com_facebook_image_download_unknown_error = 2131886260;
    public static final int com_facebook_internet_permission_error_message = 2131886261;
    public static final int com_facebook_internet_permission_error_title = 2131886262;
    public static final int com_facebook_like_button_liked = 2131886263;
    public static final int com_facebook_like_button_not_liked = 2131886264;
    public static final int com_facebook_loading = 2131886265;
    public static final int com_facebook_loginview_cancel_action = 2131886266;
    public static final int com_facebook_loginview_log_in_button = 2131886267;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886268;
    public static final int com_facebook_loginview_log_in_button_long = 2131886269;
    public static final int com_facebook_loginview_log_out_action = 2131886270;
    public static final int com_facebook_loginview_log_out_button = 2131886271;
    public static final int com_facebook_loginview_logged_in_as = 2131886272;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886273;
    public static final int com_facebook_send_button_text = 2131886274;
    public static final int com_facebook_share_button_text = 2131886275;
    public static final int com_facebook_smart_device_instructions = 2131886276;
    public static final int com_facebook_smart_device_instructions_or = 2131886277;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886278;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886279;
    public static final int com_facebook_smart_login_confirmation_title = 2131886280;
    public static final int com_facebook_tooltip_default = 2131886281;
    /**
     * The common_google_play_services_ keys start at 2131886282, one past
     * com_facebook_tooltip_default, and end with the wear update text at 2131886296.
     */
    public static final int common_google_play_services_enable_button = 2131886282;
    public static final int common_google_play_services_enable_text = 2131886283;
    public static final int common_google_play_services_enable_title = 2131886284;
    public static final int common_google_play_services_install_button = 2131886285;
    public static final int common_google_play_services_install_text = 2131886286;
    public static final int common_google_play_services_install_title = 2131886287;
    public static final int common_google_play_services_notification_channel_name = 2131886288;
    public static final int common_google_play_services_notification_ticker = 2131886289;
    public static final int common_google_play_services_unknown_issue = 2131886290;
    public static final int common_google_play_services_unsupported_text = 2131886291;
    public static final int common_google_play_services_update_button = 2131886292;
    public static final int common_google_play_services_update_text = 2131886293;
    public static final int common_google_play_services_update_title = 2131886294;
    public static final int common_google_play_services_updating_text = 2131886295;
    public static final int common_google_play_services_wear_update_text = 2131886296;
    public static final int common_open_on_phone = 2131886297;
    public static final int common_signin_button_text = 2131886298;
    public static final int common_signin_button_text_long = 2131886299;
    public static final int confidential = 2131886301;
    public static final int confirm = 2131886302;
    public static final int copyright_tips = 2131886314;
    public static final int day_mode = 2131886317;
    /**
     * fcm_fallback_notification_channel_label and female are adjacent, at 2131886388 and
     * 2131886389, although their names share nothing but their place in the sort order.
     */
    public static final int fcm_fallback_notification_channel_label = 2131886388;
    public static final int female = 2131886389;
    public static final int got_it = 2131886414;
    /**
     * The five guide_ keys hold consecutive ids from 2131886429 to 2131886433, in alphabetical
     * order: left, middle, rejection and right tap, then plain tap.
     */
    public static final int guide_left_tap = 2131886429;
    public static final int guide_middle_tap = 2131886430;
    public static final int guide_rejection = 2131886431;
    public static final int guide_right_tap = 2131886432;
    public static final int guide_tap = 2131886433;
    public static final int incorrect_email = 2131886442;
    public static final int join_writer = 2131886446;
    public static final int list = 2131886459;
    /**
     * male, at 2131886510, holds a much larger id than female, at 2131886389, because the
     * numbering follows the names and not any pairing of meaning.
     */
    public static final int male = 2131886510;
    public static final int messenger_send_button_text = 2131886550;
    public static final int network_error = 2131886597;
    public static final int night_mode = 2131886602;
    public static final int no_items_here = 2131886604;
    public static final int no_result = 2131886606;
    public static final int ok = 2131886618;
    public static final int photo_album = 2131886635;
    public static final int placeholder = 2131886636;
    public static final int refresh = 2131886687;
    public static final int search_menu_title = 2131886709;
    /**
     * The srl_ keys take 17 consecutive ids from 2131886735 to 2131886751: first the component and
     * content entries, then seven srl_footer_ entries, then eight srl_header_ entries.
     */
    public static final int srl_component_falsify = 2131886735;
    public static final int srl_content_empty = 2131886736;
    public static final int srl_footer_failed = 2131886737;
    public static final int srl_footer_finish = 2131886738;
    public static final int srl_footer_loading = 2131886739;
    public static final int srl_footer_nothing = 2131886740;
    public static final int srl_footer_pulling = 2131886741;
    public static final int srl_footer_refreshing = 2131886742;
    public static final int srl_footer_release = 2131886743;
    /**
     * The header entries run from 2131886744 to 2131886751; the header set has secondary and
     * update, which the footer set lacks, while only the footer set has nothing.
     */
    public static final int srl_header_failed = 2131886744;
    public static final int srl_header_finish = 2131886745;
    public static final int srl_header_loading = 2131886746;
    public static final int srl_header_pulling = 2131886747;
    public static final int srl_header_refreshing = 2131886748;
    public static final int srl_header_release = 2131886749;
    public static final int srl_header_secondary = 2131886750;
    public static final int srl_header_update = 2131886751;
    /**
     * status_bar_notification_info_overflow directly follows the srl_ run at 2131886752, and
     * understood, last alphabetically, holds the largest id in the class, 2131886773.
     */
    public static final int status_bar_notification_info_overflow = 2131886752;
    public static final int understood = 2131886773;

    /**
     * It is never called inside the class; declaring it keeps the compiler from adding a public
     * default constructor.
     */
    private R$string() {
    }
}
