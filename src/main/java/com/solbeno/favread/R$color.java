/*
 * Maps each color name to a fixed int, held as public static final fields of a final class that
 * cannot be instantiated. Each int identifies a color resource rather than holding a color value.
 * The values run without gaps from 2131099648 to 2131100382, which is 735 fields for 735 numbers,
 * so no two names share an identifier. No field is ever assigned after initialization, so there is
 * no shared mutable state and no order in which anything must be called.
 */
package com.solbeno.favread;

/**
 * Being final with only a private constructor, the class acts purely as a namespace for these
 * constants: it cannot be subclassed, so no subclass can add names or hide fields under the same
 * name.
 */
public final class R$color {
   /**
    * Each field is static final and set from an int literal, which makes it a constant variable in
    * the Java language sense. Any class that reads it has the number itself built in at compile
    * time, so a changed value here reaches only callers that are recompiled against the new class.
    * The same property lets these names serve as case labels in a switch.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
   public static final int abc_background_cache_hint_selector_material_light = 2131099650;
   /**
    * The borderless variant comes first, at 2131099651, because its name diverges at b while the
    * other continues with t; across the class the order of values follows the text of the names.
    */
   public static final int abc_btn_colored_borderless_text_material = 2131099651;
   public static final int abc_btn_colored_text_material = 2131099652;
   public static final int abc_color_highlight_material = 2131099653;
   public static final int abc_decor_view_status_guard = 2131099654;
   public static final int abc_decor_view_status_guard_light = 2131099655;
   /**
    * For most names that differ only in a trailing _dark or _light, the two entries sit side by
    * side with the _dark one lower by one, as here with 2131099656 and 2131099657. When other
    * names extend the _dark form with further suffixes, those fall between the two and widen the
    * gap.
    */
   public static final int abc_hint_foreground_material_dark = 2131099656;
   public static final int abc_hint_foreground_material_light = 2131099657;
   public static final int abc_primary_text_disable_only_material_dark = 2131099658;
   public static final int abc_primary_text_disable_only_material_light = 2131099659;
   public static final int abc_primary_text_material_dark = 2131099660;
   public static final int abc_primary_text_material_light = 2131099661;
   /**
    * A base name takes the lowest number of its family, because a name comes before any longer
    * name it prefixes. Here the base is 2131099662, and the _normal, _pressed and _selected
    * variants follow at 2131099663 to 2131099665.
    */
   public static final int abc_search_url_text = 2131099662;
   public static final int abc_search_url_text_normal = 2131099663;
   public static final int abc_search_url_text_pressed = 2131099664;
   public static final int abc_search_url_text_selected = 2131099665;
   public static final int abc_secondary_text_material_dark = 2131099666;
   public static final int abc_secondary_text_material_light = 2131099667;
   /**
    * Six tint entries take 2131099668 to 2131099673 in name order, so btn_checkable is first and
    * switch_track is last, whatever role each plays.
    */
   public static final int abc_tint_btn_checkable = 2131099668;
   public static final int abc_tint_default = 2131099669;
   public static final int abc_tint_edittext = 2131099670;
   public static final int abc_tint_seek_thumb = 2131099671;
   public static final int abc_tint_spinner = 2131099672;
   public static final int abc_tint_switch_track = 2131099673;
   public static final int accent_material_dark = 2131099674;
   public static final int accent_material_light = 2131099675;
   /**
    * The eight al_exo_ entries take 2131099676 through 2131099683. Figures such as the 60 in
    * black_opacity_60 are only part of the name; the field holds the identifier 2131099676, not an
    * alpha amount.
    */
   public static final int al_exo_black_opacity_60 = 2131099676;
   public static final int al_exo_black_opacity_70 = 2131099677;
   public static final int al_exo_bottom_bar_background = 2131099678;
   public static final int al_exo_edit_mode_background_color = 2131099679;
   public static final int al_exo_error_message_background_color = 2131099680;
   public static final int al_exo_styled_error_message_background = 2131099681;
   public static final int al_exo_white = 2131099682;
   public static final int al_exo_white_opacity_70 = 2131099683;
   public static final int androidx_core_ripple_material_light = 2131099684;
   public static final int androidx_core_secondary_text_default_material_light = 2131099685;
   /**
    * A run of 24 names sharing one prefix begins here at 2131099686 and ends at 2131099709. Inside
    * it, mixed-case suffixes keep the code-point order of their characters, so adBadgeTextColor
    * precedes adControlbutton because B comes before C, and brand_color precedes brand_color_dark.
    */
   public static final int applovin_sdk_adBadgeTextColor = 2131099686;
   public static final int applovin_sdk_adControlbutton_brightBlueColor = 2131099687;
   public static final int applovin_sdk_brand_color = 2131099688;
   public static final int applovin_sdk_brand_color_dark = 2131099689;
   public static final int applovin_sdk_checkmarkColor = 2131099690;
   /**
    * The three consent accent names order Active, plain and Disabled by the letter after Accent,
    * at 2131099691, 2131099692 and 2131099693; the shortest name does not come first here because
    * Active sorts before Color.
    */
   public static final int applovin_sdk_consentFlowGdprAccentActiveColor = 2131099691;
   public static final int applovin_sdk_consentFlowGdprAccentColor = 2131099692;
   public static final int applovin_sdk_consentFlowGdprAccentDisabledColor = 2131099693;
   public static final int applovin_sdk_consentFlowGdprBackground = 2131099694;
   public static final int applovin_sdk_consentFlowGdprSwitchThumb = 2131099695;
   public static final int applovin_sdk_consentFlowGdprSwitchTrackDisabled = 2131099696;
   public static final int applovin_sdk_consentFlowGdprTextColor = 2131099697;
   public static final int applovin_sdk_ctaButtonColor = 2131099698;
   public static final int applovin_sdk_ctaButtonPressedColor = 2131099699;
   public static final int applovin_sdk_disclosureButtonColor = 2131099700;
   public static final int applovin_sdk_greenColor = 2131099701;
   public static final int applovin_sdk_listViewBackground = 2131099702;
   public static final int applovin_sdk_listViewSectionTextColor = 2131099703;
   public static final int applovin_sdk_starColor = 2131099704;
   public static final int applovin_sdk_textColorPrimary = 2131099705;
   public static final int applovin_sdk_textColorPrimaryDark = 2131099706;
   public static final int applovin_sdk_textColorSecondaryDark = 2131099707;
   public static final int applovin_sdk_warningColor = 2131099708;
   public static final int applovin_sdk_xmarkColor = 2131099709;
   /**
    * Numbering jumps here from 2131099709 to 2131099711. The skipped 2131099710 is assigned to
    * colorResourceSecond, which is declared further down out of value order.
    */
   public static final int background_floating_material_dark = 2131099711;
   public static final int background_floating_material_light = 2131099712;
   public static final int background_material_dark = 2131099713;
   public static final int background_material_light = 2131099714;
   /**
    * The wood-suffixed bg_ names are not consecutive: bg_config_dialog_wood and
    * bg_config_text_wood are 2131099715 and 2131099716, but bg_mall_item takes 2131099717 before
    * bg_reading_wood at 2131099718.
    */
   public static final int bg_config_dialog_wood = 2131099715;
   public static final int bg_config_text_wood = 2131099716;
   public static final int bg_mall_item = 2131099717;
   public static final int bg_reading_wood = 2131099718;
   public static final int bg_toast = 2131099719;
   /**
    * Several names suggest the same shade, for example this one and md_black_1000 at 2131099947,
    * yet each has its own identifier. What color each resolves to is set by resource data, not by
    * this class, so comparing the ints says nothing about whether two colors match.
    */
   public static final int black = 2131099720;
   public static final int bright_foreground_disabled_material_dark = 2131099721;
   public static final int bright_foreground_disabled_material_light = 2131099722;
   public static final int bright_foreground_inverse_material_dark = 2131099723;
   public static final int bright_foreground_inverse_material_light = 2131099724;
   public static final int bright_foreground_material_dark = 2131099725;
   public static final int bright_foreground_material_light = 2131099726;
   public static final int browser_actions_bg_grey = 2131099727;
   public static final int browser_actions_divider_color = 2131099728;
   public static final int browser_actions_text_color = 2131099729;
   public static final int browser_actions_title_color = 2131099730;
   public static final int button_material_dark = 2131099731;
   public static final int button_material_light = 2131099732;
   /**
    * Here end comes before start because e sorts before s, so the shadow_end_color entry is
    * 2131099735 and shadow_start_color is 2131099736.
    */
   public static final int cardview_dark_background = 2131099733;
   public static final int cardview_light_background = 2131099734;
   public static final int cardview_shadow_end_color = 2131099735;
   public static final int cardview_shadow_start_color = 2131099736;
   public static final int checkbox_themeable_attribute_color = 2131099737;
   /**
    * The hex-looking digits in color_292929 and its neighbours are only text in the name. The
    * field's value is the identifier 2131099738, which bears no relation to those digits.
    */
   public static final int color_292929 = 2131099738;
   public static final int color_8C8C8C = 2131099739;
   public static final int color_B3B3B3 = 2131099740;
   public static final int color_B8B8B8 = 2131099741;
   public static final int color_warn = 2131099742;
   /**
    * colorResourceFirst holds 2131099648, the smallest value in the class, and colorResourceSecond
    * holds 2131099710, the number the ascending run skips. Both are placed here by name rather
    * than by value, so a search for the lowest identifier or for a gap in the sequence must look
    * beyond source position.
    */
   public static final int colorResourceFirst = 2131099648;
   /**
    * Of the 735 constants, only this one and colorResourceFirst break the rule that each value is
    * the previous declaration's value plus one. Every other field follows it exactly.
    */
   public static final int colorResourceSecond = 2131099710;
   /**
    * Sixteen entries sharing one prefix take 2131099743 to 2131099758, rising in the order
    * written. button_background_color comes before its _disabled and _pressed variants because the
    * shorter name sorts first.
    */
   public static final int com_facebook_blue = 2131099743;
   public static final int com_facebook_button_background_color = 2131099744;
   public static final int com_facebook_button_background_color_disabled = 2131099745;
   public static final int com_facebook_button_background_color_pressed = 2131099746;
   public static final int com_facebook_button_send_background_color = 2131099747;
   public static final int com_facebook_button_send_background_color_pressed = 2131099748;
   public static final int com_facebook_button_text_color = 2131099749;
   public static final int com_facebook_device_auth_text = 2131099750;
   public static final int com_facebook_likeboxcountview_border_color = 2131099751;
   public static final int com_facebook_likeboxcountview_text_color = 2131099752;
   public static final int com_facebook_likeview_text_color = 2131099753;
   public static final int com_facebook_messenger_blue = 2131099754;
   public static final int com_facebook_primary_button_disabled_text_color = 2131099755;
   public static final int com_facebook_primary_button_pressed_text_color = 2131099756;
   public static final int com_facebook_primary_button_text_color = 2131099757;
   public static final int com_facebook_send_button_text_color = 2131099758;
   public static final int com_smart_login_code = 2131099759;
   /**
    * The text_dark variants at 2131099761 to 2131099764 fall between text_dark at 2131099760 and
    * text_light at 2131099765, which is why this dark and light pair is five apart instead of one.
    * The _tint entry closes the run at 2131099770.
    */
   public static final int common_google_signin_btn_text_dark = 2131099760;
   public static final int common_google_signin_btn_text_dark_default = 2131099761;
   public static final int common_google_signin_btn_text_dark_disabled = 2131099762;
   public static final int common_google_signin_btn_text_dark_focused = 2131099763;
   public static final int common_google_signin_btn_text_dark_pressed = 2131099764;
   public static final int common_google_signin_btn_text_light = 2131099765;
   public static final int common_google_signin_btn_text_light_default = 2131099766;
   public static final int common_google_signin_btn_text_light_disabled = 2131099767;
   public static final int common_google_signin_btn_text_light_focused = 2131099768;
   public static final int common_google_signin_btn_text_light_pressed = 2131099769;
   public static final int common_google_signin_btn_tint = 2131099770;
   /**
    * day through day7 take eight consecutive values, 2131099771 to 2131099778, so day plus k
    * equals dayk for k from 1 to 7. The night and wood runs have the same shape at 2131100261 and
    * 2131100374, giving a fixed offset of 490 from each day entry to its night entry and 603 to
    * its wood entry. Such arithmetic holds only while every run stays contiguous: any color whose
    * name falls between two of these entries shifts all later values, while referring to each
    * field by name keeps working.
    */
   public static final int day = 2131099771;
   public static final int day1 = 2131099772;
   public static final int day2 = 2131099773;
   public static final int day3 = 2131099774;
   public static final int day4 = 2131099775;
   public static final int day5 = 2131099776;
   public static final int day6 = 2131099777;
   public static final int day7 = 2131099778;
   public static final int design_bottom_navigation_shadow_color = 2131099779;
   public static final int design_box_stroke_color = 2131099780;
   /**
    * The thirteen design_dark_default_color_ entries, 2131099781 to 2131099793, match the thirteen
    * design_default_color_ entries that follow, suffix for suffix and in the same order. Each
    * non-dark entry is therefore its dark counterpart plus 13; for example, background goes from
    * 2131099781 to 2131099794.
    */
   public static final int design_dark_default_color_background = 2131099781;
   public static final int design_dark_default_color_error = 2131099782;
   public static final int design_dark_default_color_on_background = 2131099783;
   public static final int design_dark_default_color_on_error = 2131099784;
   public static final int design_dark_default_color_on_primary = 2131099785;
   public static final int design_dark_default_color_on_secondary = 2131099786;
   public static final int design_dark_default_color_on_surface = 2131099787;
   public static final int design_dark_default_color_primary = 2131099788;
   public static final int design_dark_default_color_primary_dark = 2131099789;
   public static final int design_dark_default_color_primary_variant = 2131099790;
   public static final int design_dark_default_color_secondary = 2131099791;
   public static final int design_dark_default_color_secondary_variant = 2131099792;
   public static final int design_dark_default_color_surface = 2131099793;
   public static final int design_default_color_background = 2131099794;
   public static final int design_default_color_error = 2131099795;
   public static final int design_default_color_on_background = 2131099796;
   public static final int design_default_color_on_error = 2131099797;
   public static final int design_default_color_on_primary = 2131099798;
   public static final int design_default_color_on_secondary = 2131099799;
   public static final int design_default_color_on_surface = 2131099800;
   public static final int design_default_color_primary = 2131099801;
   public static final int design_default_color_primary_dark = 2131099802;
   public static final int design_default_color_primary_variant = 2131099803;
   public static final int design_default_color_secondary = 2131099804;
   public static final int design_default_color_secondary_variant = 2131099805;
   public static final int design_default_color_surface = 2131099806;
   public static final int design_error = 2131099807;
   /**
    * The seven fab entries at 2131099808 to 2131099814 run shadow end, mid and start, then stroke
    * end_inner, end_outer, top_inner and top_outer, purely by the text of their names.
    */
   public static final int design_fab_shadow_end_color = 2131099808;
   public static final int design_fab_shadow_mid_color = 2131099809;
   public static final int design_fab_shadow_start_color = 2131099810;
   public static final int design_fab_stroke_end_inner_color = 2131099811;
   public static final int design_fab_stroke_end_outer_color = 2131099812;
   public static final int design_fab_stroke_top_inner_color = 2131099813;
   public static final int design_fab_stroke_top_outer_color = 2131099814;
   public static final int design_icon_tint = 2131099815;
   public static final int design_snackbar_background_color = 2131099816;
   public static final int dim_foreground_disabled_material_dark = 2131099817;
   public static final int dim_foreground_disabled_material_light = 2131099818;
   public static final int dim_foreground_material_dark = 2131099819;
   public static final int dim_foreground_material_light = 2131099820;
   public static final int error_color_material_dark = 2131099821;
   public static final int error_color_material_light = 2131099822;
   public static final int foreground_material_dark = 2131099823;
   public static final int foreground_material_light = 2131099824;
   public static final int highlighted_text_material_dark = 2131099825;
   public static final int highlighted_text_material_light = 2131099826;
   /**
    * Ten login_ entries run from 2131099827 to 2131099836. login_send_divider sits after
    * login_page_bg and before login_text because the full name text decides the order, not the
    * first word alone.
    */
   public static final int login_btn_text = 2131099827;
   public static final int login_divider = 2131099828;
   public static final int login_edit = 2131099829;
   public static final int login_highlight = 2131099830;
   public static final int login_hint = 2131099831;
   public static final int login_input_bg = 2131099832;
   public static final int login_order = 2131099833;
   public static final int login_page_bg = 2131099834;
   public static final int login_send_divider = 2131099835;
   public static final int login_text = 2131099836;
   /**
    * main takes 2131099837 and its five variants take the next five numbers. The trans suffixes
    * 80, 85 and 90 are compared as text, which here happens to match their numeric order.
    */
   public static final int main = 2131099837;
   public static final int main_deep = 2131099838;
   public static final int main_light = 2131099839;
   public static final int main_trans_80 = 2131099840;
   public static final int main_trans_85 = 2131099841;
   public static final int main_trans_90 = 2131099842;
   public static final int material_blue_grey_800 = 2131099843;
   public static final int material_blue_grey_900 = 2131099844;
   public static final int material_blue_grey_950 = 2131099845;
   public static final int material_cursor_color = 2131099846;
   public static final int material_deep_teal_200 = 2131099847;
   public static final int material_deep_teal_500 = 2131099848;
   /**
    * material_grey_50 is 2131099851, between material_grey_300 at 2131099850 and material_grey_600
    * at 2131099852. Names compare character by character, so 50 lands after 300 because 5 is
    * greater than 3. Identifiers therefore follow the text of the name, not the shade number.
    */
   public static final int material_grey_100 = 2131099849;
   public static final int material_grey_300 = 2131099850;
   public static final int material_grey_50 = 2131099851;
   public static final int material_grey_600 = 2131099852;
   public static final int material_grey_800 = 2131099853;
   public static final int material_grey_850 = 2131099854;
   public static final int material_grey_900 = 2131099855;
   /**
    * Nine on_ entries cover background, primary and surface with disabled, high and medium forms
    * each, at 2131099856 to 2131099864; the surface stroke entry follows at 2131099865.
    */
   public static final int material_on_background_disabled = 2131099856;
   public static final int material_on_background_emphasis_high_type = 2131099857;
   public static final int material_on_background_emphasis_medium = 2131099858;
   public static final int material_on_primary_disabled = 2131099859;
   public static final int material_on_primary_emphasis_high_type = 2131099860;
   public static final int material_on_primary_emphasis_medium = 2131099861;
   public static final int material_on_surface_disabled = 2131099862;
   public static final int material_on_surface_emphasis_high_type = 2131099863;
   public static final int material_on_surface_emphasis_medium = 2131099864;
   public static final int material_on_surface_stroke = 2131099865;
   /**
    * The slider entries take 2131099866 to 2131099871, with active names before halo and halo
    * before inactive, since a comes before h and h before i.
    */
   public static final int material_slider_active_tick_marks_color = 2131099866;
   public static final int material_slider_active_track_color = 2131099867;
   public static final int material_slider_halo_color = 2131099868;
   public static final int material_slider_inactive_tick_marks_color = 2131099869;
   public static final int material_slider_inactive_track_color = 2131099870;
   public static final int material_slider_thumb_color = 2131099871;
   public static final int material_timepicker_button_background = 2131099872;
   public static final int material_timepicker_button_stroke = 2131099873;
   public static final int material_timepicker_clock_text_color = 2131099874;
   public static final int material_timepicker_clockface = 2131099875;
   public static final int material_timepicker_modebutton_tint = 2131099876;
   /**
    * A run of 56 entries sharing one prefix begins here, from 2131099877 to 2131099932. Within it,
    * plain names precede their extensions, as with cpb_blue at 2131099885 and cpb_blue_dark at
    * 2131099886.
    */
   public static final int mbridge_black = 2131099877;
   public static final int mbridge_black_66 = 2131099878;
   public static final int mbridge_black_alpha_50 = 2131099879;
   public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099880;
   public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099881;
   public static final int mbridge_color_999999 = 2131099882;
   public static final int mbridge_color_cc000000 = 2131099883;
   public static final int mbridge_common_white = 2131099884;
   public static final int mbridge_cpb_blue = 2131099885;
   public static final int mbridge_cpb_blue_dark = 2131099886;
   public static final int mbridge_cpb_green = 2131099887;
   public static final int mbridge_cpb_green_dark = 2131099888;
   public static final int mbridge_cpb_grey = 2131099889;
   public static final int mbridge_cpb_red = 2131099890;
   public static final int mbridge_cpb_red_dark = 2131099891;
   public static final int mbridge_cpb_white = 2131099892;
   public static final int mbridge_dd_grey = 2131099893;
   public static final int mbridge_ee_grey = 2131099894;
   public static final int mbridge_more_offer_list_bg = 2131099895;
   public static final int mbridge_nativex_cta_txt_nor = 2131099896;
   public static final int mbridge_nativex_cta_txt_pre = 2131099897;
   public static final int mbridge_nativex_land_cta_bg_nor = 2131099898;
   public static final int mbridge_nativex_por_cta_bg_nor = 2131099899;
   public static final int mbridge_nativex_por_cta_bg_pre = 2131099900;
   public static final int mbridge_nativex_sound_bg = 2131099901;
   public static final int mbridge_purple_200 = 2131099902;
   public static final int mbridge_purple_500 = 2131099903;
   public static final int mbridge_purple_700 = 2131099904;
   public static final int mbridge_reward_black = 2131099905;
   public static final int mbridge_reward_cta_bg = 2131099906;
   public static final int mbridge_reward_desc_textcolor = 2131099907;
   public static final int mbridge_reward_endcard_hor_bg = 2131099908;
   public static final int mbridge_reward_endcard_land_bg = 2131099909;
   public static final int mbridge_reward_endcard_line_bg = 2131099910;
   public static final int mbridge_reward_endcard_vast_bg = 2131099911;
   public static final int mbridge_reward_kiloo_background = 2131099912;
   public static final int mbridge_reward_layer_text_bg = 2131099913;
   public static final int mbridge_reward_minicard_bg = 2131099914;
   /**
    * A bare name precedes its numbered forms, so the plain transparent entry is 2131099915 and the
    * 1 and 2 forms follow at 2131099916 and 2131099917.
    */
   public static final int mbridge_reward_six_black_transparent = 2131099915;
   public static final int mbridge_reward_six_black_transparent1 = 2131099916;
   public static final int mbridge_reward_six_black_transparent2 = 2131099917;
   public static final int mbridge_reward_title_textcolor = 2131099918;
   public static final int mbridge_reward_white = 2131099919;
   public static final int mbridge_teal_200 = 2131099920;
   public static final int mbridge_teal_700 = 2131099921;
   public static final int mbridge_video_common_alertview_bg = 2131099922;
   public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099923;
   public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099924;
   public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099925;
   public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099926;
   public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099927;
   public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099928;
   public static final int mbridge_video_common_alertview_content_textcolor = 2131099929;
   public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099930;
   public static final int mbridge_video_common_alertview_title_textcolor = 2131099931;
   public static final int mbridge_white = 2131099932;
   /**
    * Each md_ hue lists its shades by name text: 100, 200, 300, 400, 50, then 500 through 900,
    * then any A-prefixed shades, because digits sort before capital A. So md_amber_100 is
    * 2131099933 while md_amber_50 is 2131099937, and in every hue shown the 50 shade comes fifth.
    */
   public static final int md_amber_100 = 2131099933;
   public static final int md_amber_200 = 2131099934;
   public static final int md_amber_300 = 2131099935;
   public static final int md_amber_400 = 2131099936;
   public static final int md_amber_50 = 2131099937;
   public static final int md_amber_500 = 2131099938;
   public static final int md_amber_600 = 2131099939;
   public static final int md_amber_700 = 2131099940;
   public static final int md_amber_800 = 2131099941;
   public static final int md_amber_900 = 2131099942;
   public static final int md_amber_A100 = 2131099943;
   public static final int md_amber_A200 = 2131099944;
   public static final int md_amber_A400 = 2131099945;
   public static final int md_amber_A700 = 2131099946;
   /**
    * md_black_1000 and md_white_1000 stand alone rather than inside a shade run, at 2131099947 and
    * 2131100195.
    */
   public static final int md_black_1000 = 2131099947;
   public static final int md_blue_100 = 2131099948;
   public static final int md_blue_200 = 2131099949;
   public static final int md_blue_300 = 2131099950;
   public static final int md_blue_400 = 2131099951;
   public static final int md_blue_50 = 2131099952;
   public static final int md_blue_500 = 2131099953;
   public static final int md_blue_600 = 2131099954;
   public static final int md_blue_700 = 2131099955;
   public static final int md_blue_800 = 2131099956;
   public static final int md_blue_900 = 2131099957;
   public static final int md_blue_A100 = 2131099958;
   public static final int md_blue_A200 = 2131099959;
   public static final int md_blue_A400 = 2131099960;
   public static final int md_blue_A700 = 2131099961;
   /**
    * The ten md_blue_grey_ entries, 2131099962 to 2131099971, come after every md_blue_ shade
    * including md_blue_A700, because g sorts after both digits and capital A. This hue has no
    * A-prefixed shades.
    */
   public static final int md_blue_grey_100 = 2131099962;
   public static final int md_blue_grey_200 = 2131099963;
   public static final int md_blue_grey_300 = 2131099964;
   public static final int md_blue_grey_400 = 2131099965;
   public static final int md_blue_grey_50 = 2131099966;
   public static final int md_blue_grey_500 = 2131099967;
   public static final int md_blue_grey_600 = 2131099968;
   public static final int md_blue_grey_700 = 2131099969;
   public static final int md_blue_grey_800 = 2131099970;
   public static final int md_blue_grey_900 = 2131099971;
   public static final int md_brown_100 = 2131099972;
   public static final int md_brown_200 = 2131099973;
   public static final int md_brown_300 = 2131099974;
   public static final int md_brown_400 = 2131099975;
   public static final int md_brown_50 = 2131099976;
   public static final int md_brown_500 = 2131099977;
   public static final int md_brown_600 = 2131099978;
   public static final int md_brown_700 = 2131099979;
   public static final int md_brown_800 = 2131099980;
   public static final int md_brown_900 = 2131099981;
   public static final int md_cyan_100 = 2131099982;
   public static final int md_cyan_200 = 2131099983;
   public static final int md_cyan_300 = 2131099984;
   public static final int md_cyan_400 = 2131099985;
   public static final int md_cyan_50 = 2131099986;
   public static final int md_cyan_500 = 2131099987;
   public static final int md_cyan_600 = 2131099988;
   public static final int md_cyan_700 = 2131099989;
   public static final int md_cyan_800 = 2131099990;
   public static final int md_cyan_900 = 2131099991;
   public static final int md_cyan_A100 = 2131099992;
   public static final int md_cyan_A200 = 2131099993;
   public static final int md_cyan_A400 = 2131099994;
   public static final int md_cyan_A700 = 2131099995;
   /**
    * Ten md_dark_ role names take 2131099996 to 2131100005, one per role, with no shade numbers.
    */
   public static final int md_dark_appbar = 2131099996;
   public static final int md_dark_background = 2131099997;
   public static final int md_dark_cards = 2131099998;
   public static final int md_dark_dialogs = 2131099999;
   /**
    * The values pass 2131100000 here with the usual step of one. The largest value in the class,
    * 2131100382, stays far below the int limit of 2147483647, so no field is near overflow.
    */
   public static final int md_dark_disabled = 2131100000;
   public static final int md_dark_dividers = 2131100001;
   public static final int md_dark_primary_icon = 2131100002;
   public static final int md_dark_primary_text = 2131100003;
   public static final int md_dark_secondary = 2131100004;
   public static final int md_dark_statusbar = 2131100005;
   /**
    * md_deep_green_A700 is a lone entry at 2131100006, falling between the md_dark_ roles and the
    * md_deep_orange_ shades by text order.
    */
   public static final int md_deep_green_A700 = 2131100006;
   public static final int md_deep_orange_100 = 2131100007;
   public static final int md_deep_orange_200 = 2131100008;
   public static final int md_deep_orange_300 = 2131100009;
   public static final int md_deep_orange_400 = 2131100010;
   public static final int md_deep_orange_50 = 2131100011;
   public static final int md_deep_orange_500 = 2131100012;
   public static final int md_deep_orange_600 = 2131100013;
   public static final int md_deep_orange_700 = 2131100014;
   public static final int md_deep_orange_800 = 2131100015;
   public static final int md_deep_orange_900 = 2131100016;
   public static final int md_deep_orange_A100 = 2131100017;
   public static final int md_deep_orange_A200 = 2131100018;
   public static final int md_deep_orange_A400 = 2131100019;
   public static final int md_deep_orange_A700 = 2131100020;
   public static final int md_deep_purple_100 = 2131100021;
   public static final int md_deep_purple_200 = 2131100022;
   public static final int md_deep_purple_300 = 2131100023;
   public static final int md_deep_purple_400 = 2131100024;
   public static final int md_deep_purple_50 = 2131100025;
   public static final int md_deep_purple_500 = 2131100026;
   public static final int md_deep_purple_600 = 2131100027;
   public static final int md_deep_purple_700 = 2131100028;
   public static final int md_deep_purple_800 = 2131100029;
   public static final int md_deep_purple_900 = 2131100030;
   public static final int md_deep_purple_A100 = 2131100031;
   public static final int md_deep_purple_A200 = 2131100032;
   public static final int md_deep_purple_A400 = 2131100033;
   public static final int md_green_100 = 2131100034;
   public static final int md_green_200 = 2131100035;
   public static final int md_green_300 = 2131100036;
   public static final int md_green_400 = 2131100037;
   public static final int md_green_50 = 2131100038;
   public static final int md_green_500 = 2131100039;
   public static final int md_green_600 = 2131100040;
   public static final int md_green_700 = 2131100041;
   public static final int md_green_800 = 2131100042;
   public static final int md_green_900 = 2131100043;
   public static final int md_green_A100 = 2131100044;
   public static final int md_green_A200 = 2131100045;
   public static final int md_green_A400 = 2131100046;
   public static final int md_green_A700 = 2131100047;
   /**
    * The grey hue has an 850 shade at 2131100057, placed between 800 and 900 by text order. It has
    * no A-prefixed shades.
    */
   public static final int md_grey_100 = 2131100048;
   public static final int md_grey_200 = 2131100049;
   public static final int md_grey_300 = 2131100050;
   public static final int md_grey_400 = 2131100051;
   public static final int md_grey_50 = 2131100052;
   public static final int md_grey_500 = 2131100053;
   public static final int md_grey_600 = 2131100054;
   public static final int md_grey_700 = 2131100055;
   public static final int md_grey_800 = 2131100056;
   public static final int md_grey_850 = 2131100057;
   public static final int md_grey_900 = 2131100058;
   public static final int md_indigo_100 = 2131100059;
   public static final int md_indigo_200 = 2131100060;
   public static final int md_indigo_300 = 2131100061;
   public static final int md_indigo_400 = 2131100062;
   public static final int md_indigo_50 = 2131100063;
   public static final int md_indigo_500 = 2131100064;
   public static final int md_indigo_600 = 2131100065;
   public static final int md_indigo_700 = 2131100066;
   public static final int md_indigo_800 = 2131100067;
   public static final int md_indigo_900 = 2131100068;
   public static final int md_indigo_A100 = 2131100069;
   public static final int md_indigo_A200 = 2131100070;
   public static final int md_indigo_A400 = 2131100071;
   public static final int md_indigo_A700 = 2131100072;
   /**
    * The md_light_ role names are not contiguous, because the md_light_blue_ and md_light_green_
    * shades interleave with them by name text. For example, md_light_appbar is 2131100073 while
    * md_light_cards is 2131100089, sixteen later.
    */
   public static final int md_light_appbar = 2131100073;
   public static final int md_light_background = 2131100074;
   public static final int md_light_blue_100 = 2131100075;
   public static final int md_light_blue_200 = 2131100076;
   public static final int md_light_blue_300 = 2131100077;
   public static final int md_light_blue_400 = 2131100078;
   public static final int md_light_blue_50 = 2131100079;
   public static final int md_light_blue_500 = 2131100080;
   public static final int md_light_blue_600 = 2131100081;
   public static final int md_light_blue_700 = 2131100082;
   public static final int md_light_blue_800 = 2131100083;
   public static final int md_light_blue_900 = 2131100084;
   public static final int md_light_blue_A100 = 2131100085;
   public static final int md_light_blue_A200 = 2131100086;
   public static final int md_light_blue_A400 = 2131100087;
   public static final int md_light_blue_A700 = 2131100088;
   public static final int md_light_cards = 2131100089;
   public static final int md_light_dialogs = 2131100090;
   public static final int md_light_disabled = 2131100091;
   public static final int md_light_dividers = 2131100092;
   public static final int md_light_green_100 = 2131100093;
   public static final int md_light_green_200 = 2131100094;
   public static final int md_light_green_300 = 2131100095;
   public static final int md_light_green_400 = 2131100096;
   public static final int md_light_green_50 = 2131100097;
   public static final int md_light_green_500 = 2131100098;
   public static final int md_light_green_600 = 2131100099;
   public static final int md_light_green_700 = 2131100100;
   public static final int md_light_green_800 = 2131100101;
   public static final int md_light_green_900 = 2131100102;
   public static final int md_light_green_A100 = 2131100103;
   public static final int md_light_green_A200 = 2131100104;
   public static final int md_light_green_A400 = 2131100105;
   public static final int md_light_green_A700 = 2131100106;
   public static final int md_light_primary_icon = 2131100107;
   public static final int md_light_primary_text = 2131100108;
   public static final int md_light_secondary = 2131100109;
   public static final int md_light_statusbar = 2131100110;
   public static final int md_lime_100 = 2131100111;
   public static final int md_lime_200 = 2131100112;
   public static final int md_lime_300 = 2131100113;
   public static final int md_lime_400 = 2131100114;
   public static final int md_lime_50 = 2131100115;
   public static final int md_lime_500 = 2131100116;
   public static final int md_lime_600 = 2131100117;
   public static final int md_lime_700 = 2131100118;
   public static final int md_lime_800 = 2131100119;
   public static final int md_lime_900 = 2131100120;
   public static final int md_lime_A100 = 2131100121;
   public static final int md_lime_A200 = 2131100122;
   public static final int md_lime_A400 = 2131100123;
   public static final int md_lime_A700 = 2131100124;
   public static final int md_orange_100 = 2131100125;
   public static final int md_orange_200 = 2131100126;
   public static final int md_orange_300 = 2131100127;
   public static final int md_orange_400 = 2131100128;
   public static final int md_orange_50 = 2131100129;
   public static final int md_orange_500 = 2131100130;
   public static final int md_orange_600 = 2131100131;
   public static final int md_orange_700 = 2131100132;
   public static final int md_orange_800 = 2131100133;
   public static final int md_orange_900 = 2131100134;
   public static final int md_orange_A100 = 2131100135;
   public static final int md_orange_A200 = 2131100136;
   public static final int md_orange_A400 = 2131100137;
   public static final int md_orange_A700 = 2131100138;
   public static final int md_pink_100 = 2131100139;
   public static final int md_pink_200 = 2131100140;
   public static final int md_pink_300 = 2131100141;
   public static final int md_pink_400 = 2131100142;
   public static final int md_pink_50 = 2131100143;
   public static final int md_pink_500 = 2131100144;
   public static final int md_pink_600 = 2131100145;
   public static final int md_pink_700 = 2131100146;
   public static final int md_pink_800 = 2131100147;
   public static final int md_pink_900 = 2131100148;
   public static final int md_pink_A100 = 2131100149;
   public static final int md_pink_A200 = 2131100150;
   public static final int md_pink_A400 = 2131100151;
   public static final int md_pink_A700 = 2131100152;
   public static final int md_purple_100 = 2131100153;
   public static final int md_purple_200 = 2131100154;
   public static final int md_purple_300 = 2131100155;
   public static final int md_purple_400 = 2131100156;
   public static final int md_purple_50 = 2131100157;
   public static final int md_purple_500 = 2131100158;
   public static final int md_purple_600 = 2131100159;
   public static final int md_purple_700 = 2131100160;
   public static final int md_purple_800 = 2131100161;
   public static final int md_purple_900 = 2131100162;
   public static final int md_purple_A100 = 2131100163;
   public static final int md_purple_A200 = 2131100164;
   public static final int md_purple_A400 = 2131100165;
   public static final int md_purple_A700 = 2131100166;
   public static final int md_red_100 = 2131100167;
   public static final int md_red_200 = 2131100168;
   public static final int md_red_300 = 2131100169;
   public static final int md_red_400 = 2131100170;
   public static final int md_red_50 = 2131100171;
   public static final int md_red_500 = 2131100172;
   public static final int md_red_600 = 2131100173;
   public static final int md_red_700 = 2131100174;
   public static final int md_red_800 = 2131100175;
   public static final int md_red_900 = 2131100176;
   public static final int md_red_A100 = 2131100177;
   public static final int md_red_A200 = 2131100178;
   public static final int md_red_A400 = 2131100179;
   public static final int md_red_A700 = 2131100180;
   public static final int md_teal_100 = 2131100181;
   public static final int md_teal_200 = 2131100182;
   public static final int md_teal_300 = 2131100183;
   public static final int md_teal_400 = 2131100184;
   public static final int md_teal_50 = 2131100185;
   public static final int md_teal_500 = 2131100186;
   public static final int md_teal_600 = 2131100187;
   public static final int md_teal_700 = 2131100188;
   public static final int md_teal_800 = 2131100189;
   public static final int md_teal_900 = 2131100190;
   public static final int md_teal_A100 = 2131100191;
   public static final int md_teal_A200 = 2131100192;
   public static final int md_teal_A400 = 2131100193;
   public static final int md_teal_A700 = 2131100194;
   public static final int md_white_1000 = 2131100195;
   public static final int md_yellow_100 = 2131100196;
   public static final int md_yellow_200 = 2131100197;
   public static final int md_yellow_300 = 2131100198;
   public static final int md_yellow_400 = 2131100199;
   public static final int md_yellow_50 = 2131100200;
   public static final int md_yellow_500 = 2131100201;
   public static final int md_yellow_600 = 2131100202;
   public static final int md_yellow_700 = 2131100203;
   public static final int md_yellow_800 = 2131100204;
   public static final int md_yellow_900 = 2131100205;
   public static final int md_yellow_A100 = 2131100206;
   public static final int md_yellow_A200 = 2131100207;
   public static final int md_yellow_A400 = 2131100208;
   public static final int md_yellow_A700 = 2131100209;
   /**
    * A run of 51 mtrl_ entries begins here, 2131100210 to 2131100260, ordered strictly by name.
    * This is why navigation_bar_colored_item_tint at 2131100237 comes before
    * navigation_bar_item_tint at 2131100239.
    */
   public static final int mtrl_btn_bg_color_selector = 2131100210;
   public static final int mtrl_btn_ripple_color = 2131100211;
   public static final int mtrl_btn_stroke_color_selector = 2131100212;
   public static final int mtrl_btn_text_btn_bg_color_selector = 2131100213;
   public static final int mtrl_btn_text_btn_ripple_color = 2131100214;
   public static final int mtrl_btn_text_color_disabled = 2131100215;
   public static final int mtrl_btn_text_color_selector = 2131100216;
   public static final int mtrl_btn_transparent_bg_color = 2131100217;
   public static final int mtrl_calendar_item_stroke_color = 2131100218;
   public static final int mtrl_calendar_selected_range = 2131100219;
   public static final int mtrl_card_view_foreground = 2131100220;
   public static final int mtrl_card_view_ripple = 2131100221;
   public static final int mtrl_chip_background_color = 2131100222;
   public static final int mtrl_chip_close_icon_tint = 2131100223;
   public static final int mtrl_chip_surface_color = 2131100224;
   public static final int mtrl_chip_text_color = 2131100225;
   public static final int mtrl_choice_chip_background_color = 2131100226;
   public static final int mtrl_choice_chip_ripple_color = 2131100227;
   public static final int mtrl_choice_chip_text_color = 2131100228;
   public static final int mtrl_error = 2131100229;
   public static final int mtrl_fab_bg_color_selector = 2131100230;
   public static final int mtrl_fab_icon_text_color_selector = 2131100231;
   public static final int mtrl_fab_ripple_color = 2131100232;
   public static final int mtrl_filled_background_color = 2131100233;
   public static final int mtrl_filled_icon_tint = 2131100234;
   public static final int mtrl_filled_stroke_color = 2131100235;
   public static final int mtrl_indicator_text_color = 2131100236;
   public static final int mtrl_navigation_bar_colored_item_tint = 2131100237;
   public static final int mtrl_navigation_bar_colored_ripple_color = 2131100238;
   public static final int mtrl_navigation_bar_item_tint = 2131100239;
   public static final int mtrl_navigation_bar_ripple_color = 2131100240;
   public static final int mtrl_navigation_item_background_color = 2131100241;
   public static final int mtrl_navigation_item_icon_tint = 2131100242;
   public static final int mtrl_navigation_item_text_color = 2131100243;
   public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100244;
   public static final int mtrl_on_surface_ripple_color = 2131100245;
   public static final int mtrl_outlined_icon_tint = 2131100246;
   public static final int mtrl_outlined_stroke_color = 2131100247;
   public static final int mtrl_popupmenu_overlay_color = 2131100248;
   public static final int mtrl_scrim_color = 2131100249;
   public static final int mtrl_tabs_colored_ripple_color = 2131100250;
   public static final int mtrl_tabs_icon_color_selector = 2131100251;
   public static final int mtrl_tabs_icon_color_selector_colored = 2131100252;
   public static final int mtrl_tabs_legacy_text_color_selector = 2131100253;
   public static final int mtrl_tabs_ripple_color = 2131100254;
   public static final int mtrl_text_btn_text_color_selector = 2131100255;
   public static final int mtrl_textinput_default_box_stroke_color = 2131100256;
   public static final int mtrl_textinput_disabled_color = 2131100257;
   public static final int mtrl_textinput_filled_box_default_background_color = 2131100258;
   public static final int mtrl_textinput_focused_box_stroke_color = 2131100259;
   public static final int mtrl_textinput_hovered_box_stroke_color = 2131100260;
   /**
    * night through night7 take 2131100261 to 2131100268, each exactly 490 above the day entry with
    * the same suffix. For example, night3 = 2131099774 + 490 = 2131100264.
    */
   public static final int night = 2131100261;
   public static final int night1 = 2131100262;
   public static final int night2 = 2131100263;
   public static final int night3 = 2131100264;
   public static final int night4 = 2131100265;
   public static final int night5 = 2131100266;
   public static final int night6 = 2131100267;
   public static final int night7 = 2131100268;
   public static final int notification_action_color_filter = 2131100269;
   public static final int notification_icon_bg_color = 2131100270;
   public static final int notification_material_background_media_default_color = 2131100271;
   public static final int primary_dark_material_dark = 2131100272;
   public static final int primary_dark_material_light = 2131100273;
   public static final int primary_material_dark = 2131100274;
   public static final int primary_material_light = 2131100275;
   public static final int primary_text_default_material_dark = 2131100276;
   public static final int primary_text_default_material_light = 2131100277;
   public static final int primary_text_disabled_material_dark = 2131100278;
   public static final int primary_text_disabled_material_light = 2131100279;
   public static final int radiobutton_themeable_attribute_color = 2131100280;
   /**
    * rank_k equals 2131100280 + k for k from 1 to 4; for example, rank_3 = 2131100283. The value
    * 2131100280 itself belongs to radiobutton_themeable_attribute_color, so one below rank_1 is
    * not a rank entry.
    */
   public static final int rank_1 = 2131100281;
   public static final int rank_2 = 2131100282;
   public static final int rank_3 = 2131100283;
   public static final int rank_4 = 2131100284;
   /**
    * read_bg_day, read_bg_night and read_bg_wood take 2131100285 to 2131100287, and the read_tx_
    * trio takes 2131100288 to 2131100290 in the same day, night, wood order. Each read_tx_ entry
    * is therefore its read_bg_ partner plus 3, which holds because day, night and wood sort in
    * that order as text.
    */
   public static final int read_bg_day = 2131100285;
   public static final int read_bg_night = 2131100286;
   public static final int read_bg_wood = 2131100287;
   public static final int read_tx_day = 2131100288;
   public static final int read_tx_night = 2131100289;
   public static final int read_tx_wood = 2131100290;
   public static final int ripple_material_dark = 2131100291;
   public static final int ripple_material_light = 2131100292;
   public static final int secondary_text_default_material_dark = 2131100293;
   public static final int secondary_text_default_material_light = 2131100294;
   public static final int secondary_text_disabled_material_dark = 2131100295;
   public static final int secondary_text_disabled_material_light = 2131100296;
   /**
    * Fifteen selector_ entries take 2131100297 to 2131100311, ordered by the word after selector_,
    * so adult_content precedes adult_title and tag_classify ends the run.
    */
   public static final int selector_adult_content = 2131100297;
   public static final int selector_adult_title = 2131100298;
   public static final int selector_main_btn = 2131100299;
   public static final int selector_ranking_tab_text = 2131100300;
   /**
    * The rb_bg_ trio at 2131100301 to 2131100303 and the rb_config_ trio at 2131100304 to
    * 2131100306 share the day, night, wood order, so each config entry is its bg partner plus 3.
    * For example, config_night = 2131100302 + 3 = 2131100305.
    */
   public static final int selector_rb_bg_day = 2131100301;
   public static final int selector_rb_bg_night = 2131100302;
   public static final int selector_rb_bg_wood = 2131100303;
   public static final int selector_rb_config_day = 2131100304;
   public static final int selector_rb_config_night = 2131100305;
   public static final int selector_rb_config_wood = 2131100306;
   public static final int selector_recommend_tab_text = 2131100307;
   public static final int selector_send_text = 2131100308;
   public static final int selector_tab_ranking_more_text = 2131100309;
   public static final int selector_tab_text = 2131100310;
   public static final int selector_tag_classify = 2131100311;
   public static final int switch_thumb_disabled_material_dark = 2131100312;
   public static final int switch_thumb_disabled_material_light = 2131100313;
   public static final int switch_thumb_material_dark = 2131100314;
   public static final int switch_thumb_material_light = 2131100315;
   public static final int switch_thumb_normal_material_dark = 2131100316;
   public static final int switch_thumb_normal_material_light = 2131100317;
   /**
    * The calendar day entry takes 2131100318 and its _selected form 2131100319; as elsewhere, the
    * shorter name comes first.
    */
   public static final int test_mtrl_calendar_day = 2131100318;
   public static final int test_mtrl_calendar_day_selected = 2131100319;
   public static final int tooltip_background_dark = 2131100320;
   public static final int tooltip_background_light = 2131100321;
   /**
    * translucent_black_NN equals 2131100322 + NN / 5 for NN from 05 to 95 in steps of five. For
    * example, black_50 = 2131100322 + 10 = 2131100332. The bare translucent takes 2131100322, the
    * value the formula would give for 00.
    */
   public static final int translucent = 2131100322;
   public static final int translucent_black_05 = 2131100323;
   public static final int translucent_black_10 = 2131100324;
   public static final int translucent_black_15 = 2131100325;
   public static final int translucent_black_20 = 2131100326;
   public static final int translucent_black_25 = 2131100327;
   public static final int translucent_black_30 = 2131100328;
   public static final int translucent_black_35 = 2131100329;
   public static final int translucent_black_40 = 2131100330;
   public static final int translucent_black_45 = 2131100331;
   public static final int translucent_black_50 = 2131100332;
   public static final int translucent_black_55 = 2131100333;
   public static final int translucent_black_60 = 2131100334;
   public static final int translucent_black_65 = 2131100335;
   public static final int translucent_black_70 = 2131100336;
   public static final int translucent_black_75 = 2131100337;
   public static final int translucent_black_80 = 2131100338;
   public static final int translucent_black_85 = 2131100339;
   public static final int translucent_black_90 = 2131100340;
   public static final int translucent_black_95 = 2131100341;
   /**
    * The white run starts at 2131100342 and follows 2131100341 + NN / 5 only up to white_80 at
    * 2131100357. The extra white_82 takes 2131100358, so white_85, white_90 and white_95 sit one
    * higher than that formula gives; white_90, for instance, is 2131100360, not 2131100359.
    */
   public static final int translucent_white_05 = 2131100342;
   public static final int translucent_white_10 = 2131100343;
   public static final int translucent_white_15 = 2131100344;
   public static final int translucent_white_20 = 2131100345;
   public static final int translucent_white_25 = 2131100346;
   public static final int translucent_white_30 = 2131100347;
   public static final int translucent_white_35 = 2131100348;
   public static final int translucent_white_40 = 2131100349;
   public static final int translucent_white_45 = 2131100350;
   public static final int translucent_white_50 = 2131100351;
   public static final int translucent_white_55 = 2131100352;
   public static final int translucent_white_60 = 2131100353;
   public static final int translucent_white_65 = 2131100354;
   public static final int translucent_white_70 = 2131100355;
   public static final int translucent_white_75 = 2131100356;
   public static final int translucent_white_80 = 2131100357;
   /**
    * Among both translucent runs, this is the only suffix that is not a multiple of five, and it
    * is the reason the later white values are shifted by one.
    */
   public static final int translucent_white_82 = 2131100358;
   public static final int translucent_white_85 = 2131100359;
   public static final int translucent_white_90 = 2131100360;
   public static final int translucent_white_95 = 2131100361;
   /**
    * The eleven tx_chapter_ entries, 2131100362 to 2131100372, do not pair day and night forms at
    * a fixed distance. tx_chapter_name is 2131100365 and its _night form is 2131100366, but
    * tx_chapter_end is 2131100362 and tx_chapter_night_end is 2131100367, because night appears at
    * different places in the names.
    */
   public static final int tx_chapter_end = 2131100362;
   public static final int tx_chapter_lock_night_bg = 2131100363;
   public static final int tx_chapter_lock_tip = 2131100364;
   public static final int tx_chapter_name = 2131100365;
   public static final int tx_chapter_name_night = 2131100366;
   public static final int tx_chapter_night_end = 2131100367;
   public static final int tx_chapter_night_tip = 2131100368;
   public static final int tx_chapter_tag = 2131100369;
   public static final int tx_chapter_tag_night = 2131100370;
   public static final int tx_chapter_title = 2131100371;
   public static final int tx_chapter_title_night = 2131100372;
   public static final int white = 2131100373;
   /**
    * wood through wood7 take 2131100374 to 2131100381, each 603 above the day entry with the same
    * suffix. For example, wood7 = 2131099778 + 603 = 2131100381.
    */
   public static final int wood = 2131100374;
   public static final int wood1 = 2131100375;
   public static final int wood2 = 2131100376;
   public static final int wood3 = 2131100377;
   public static final int wood4 = 2131100378;
   public static final int wood5 = 2131100379;
   public static final int wood6 = 2131100380;
   public static final int wood7 = 2131100381;
   /**
    * As the last field, yellow_btn holds 2131100382, the top of the range.
    */
   public static final int yellow_btn = 2131100382;

   /**
    * The private no-argument constructor replaces the public default one, so no code outside this
    * class can create an instance. All access goes through the static fields, and because the
    * class declares no instance state, an instance would carry nothing.
    */
   private R$color() {}
}
