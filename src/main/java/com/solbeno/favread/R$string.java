/*
 * Maps each string resource name to the integer ID that Android's resource system uses to find the
 * matching text, so code can ask for a localized string by a checked handle instead of by a name
 * spelled out at run time. Every field is a public static final int with a literal value, so the
 * class does no work at run time and holds no state. Fields are declared in character-code order
 * of their names, and their values rise in that same order, all sharing the upper half 0x7f12. A
 * private constructor leaves the static fields as the class's only use.
 */
package com.solbeno.favread;

/**
 * Declared final and given no instance members, the class serves purely as a namespace: callers
 * write R$string.name, and there is nothing to subclass or override. Each value is an ID, not the
 * text. The text for the device's current configuration is looked up from it at run time, for
 * instance through Context.getString(int), which throws Resources.NotFoundException when the
 * resources it reads hold no string with that ID.
 */
public final class R$string {
  /**
   * Comes first even though it starts with a capital letter, because names are ordered by
   * character code and uppercase L (0x4C) sorts before every lowercase letter (0x61 and up). Its
   * low 16 bits are 0x0000, the bottom of the 0x7f12xxxx range this class uses.
   */
  public static final int Login_succeed = 0x7f120000;

  /**
   * First of the abc_ entries, which run without a break from 0x7f120001 to 0x7f12001b, 27
   * consecutive IDs. They sit together only because their names share that prefix and the ordering
   * is by the whole name.
   */
  public static final int abc_action_bar_home_description = 0x7f120001;

  public static final int abc_action_bar_up_description = 0x7f120002;

  public static final int abc_action_menu_overflow_description = 0x7f120003;

  public static final int abc_action_mode_done = 0x7f120004;

  public static final int abc_activity_chooser_view_see_all = 0x7f120005;

  public static final int abc_activitychooserview_choose_application = 0x7f120006;

  public static final int abc_capital_off = 0x7f120007;

  public static final int abc_capital_on = 0x7f120008;

  /**
   * The nine abc_menu_..._shortcut_label entries are ordered alt, ctrl, delete, enter, function,
   * meta, shift, space, sym purely by spelling. Their IDs, 0x7f120009 through 0x7f120011,
   * therefore carry no keyboard order, and code that needs one label per modifier has to name each
   * field rather than step from one ID to the next.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f120009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f12000c;

  public static final int abc_menu_function_shortcut_label = 0x7f12000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f12000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f12000f;

  public static final int abc_menu_space_shortcut_label = 0x7f120010;

  public static final int abc_menu_sym_shortcut_label = 0x7f120011;

  /**
   * Follows the abc_menu_ block because p sorts after m, which gives it 0x7f120012, the ID
   * directly after abc_menu_sym_shortcut_label.
   */
  public static final int abc_prepend_shortcut_label = 0x7f120012;

  public static final int abc_search_hint = 0x7f120013;

  public static final int abc_searchview_description_clear = 0x7f120014;

  public static final int abc_searchview_description_query = 0x7f120015;

  public static final int abc_searchview_description_search = 0x7f120016;

  public static final int abc_searchview_description_submit = 0x7f120017;

  public static final int abc_searchview_description_voice = 0x7f120018;

  public static final int abc_shareactionprovider_share_with = 0x7f120019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;

  public static final int abc_toolbar_collapse_description = 0x7f12001b;

  /**
   * A worked example of position matching value: 0x1c is 28, and exactly 28 fields come before
   * this one, namely Login_succeed at 0x00 and the 27 abc_ entries at 0x01 to 0x1b.
   */
  public static final int about = 0x7f12001c;

  /**
   * A name that is a prefix of another sorts before it, so this field at 0x7f12001d precedes
   * ad_dialog_title at 0x7f12001e. The same rule puts each bare word ahead of its longer variants
   * throughout the class.
   */
  public static final int ad = 0x7f12001d;

  public static final int ad_dialog_title = 0x7f12001e;

  public static final int ad_play_fast_tip = 0x7f12001f;

  public static final int ad_unsupport_tip = 0x7f120020;

  public static final int add_all_to_lib = 0x7f120021;

  public static final int add_book = 0x7f120022;

  public static final int add_lib_failed = 0x7f120023;

  public static final int add_to_lib = 0x7f120024;

  public static final int add_to_lib_tip = 0x7f120025;

  public static final int adult = 0x7f120026;

  public static final int adult_tip = 0x7f120027;

  public static final int adv_time_limit = 0x7f120028;

  /**
   * The al_exo_ block runs from 0x7f120029 to 0x7f12005e, 54 consecutive IDs. Inside it, controls_
   * precedes download_, item_ and track_ by plain letter order, and controls_cc_disabled precedes
   * controls_cc_enabled only because d sorts before e.
   */
  public static final int al_exo_controls_cc_disabled_description = 0x7f120029;

  public static final int al_exo_controls_cc_enabled_description = 0x7f12002a;

  public static final int al_exo_controls_custom_playback_speed = 0x7f12002b;

  public static final int al_exo_controls_fastforward_description = 0x7f12002c;

  public static final int al_exo_controls_fullscreen_enter_description = 0x7f12002d;

  public static final int al_exo_controls_fullscreen_exit_description = 0x7f12002e;

  public static final int al_exo_controls_hide = 0x7f12002f;

  public static final int al_exo_controls_next_description = 0x7f120030;

  public static final int al_exo_controls_overflow_hide_description = 0x7f120031;

  public static final int al_exo_controls_overflow_show_description = 0x7f120032;

  public static final int al_exo_controls_pause_description = 0x7f120033;

  public static final int al_exo_controls_play_description = 0x7f120034;

  public static final int al_exo_controls_playback_speed = 0x7f120035;

  public static final int al_exo_controls_playback_speed_normal = 0x7f120036;

  public static final int al_exo_controls_previous_description = 0x7f120037;

  /**
   * The three repeat entries run all, off, one: all wins on its second letter, and off beats one
   * on its first. So 0x7f120038, 0x7f120039 and 0x7f12003a follow spelling and nothing else.
   */
  public static final int al_exo_controls_repeat_all_description = 0x7f120038;

  public static final int al_exo_controls_repeat_off_description = 0x7f120039;

  public static final int al_exo_controls_repeat_one_description = 0x7f12003a;

  public static final int al_exo_controls_rewind_description = 0x7f12003b;

  public static final int al_exo_controls_seek_bar_description = 0x7f12003c;

  public static final int al_exo_controls_settings_description = 0x7f12003d;

  public static final int al_exo_controls_show = 0x7f12003e;

  public static final int al_exo_controls_shuffle_off_description = 0x7f12003f;

  public static final int al_exo_controls_shuffle_on_description = 0x7f120040;

  public static final int al_exo_controls_stop_description = 0x7f120041;

  public static final int al_exo_controls_time_placeholder = 0x7f120042;

  public static final int al_exo_controls_vr_description = 0x7f120043;

  public static final int al_exo_download_completed = 0x7f120044;

  public static final int al_exo_download_description = 0x7f120045;

  public static final int al_exo_download_downloading = 0x7f120046;

  public static final int al_exo_download_failed = 0x7f120047;

  public static final int al_exo_download_notification_channel_name = 0x7f120048;

  public static final int al_exo_download_paused = 0x7f120049;

  public static final int al_exo_download_paused_for_network = 0x7f12004a;

  public static final int al_exo_download_paused_for_wifi = 0x7f12004b;

  public static final int al_exo_download_removing = 0x7f12004c;

  public static final int al_exo_item_list = 0x7f12004d;

  /**
   * The track_ names run bitrate, mono, resolution, the role_ group, the selection_ group, stereo,
   * surround and unknown. Resolution precedes role because e sorts before o, and role precedes
   * selection because r sorts before s.
   */
  public static final int al_exo_track_bitrate = 0x7f12004e;

  public static final int al_exo_track_mono = 0x7f12004f;

  public static final int al_exo_track_resolution = 0x7f120050;

  public static final int al_exo_track_role_alternate = 0x7f120051;

  public static final int al_exo_track_role_closed_captions = 0x7f120052;

  public static final int al_exo_track_role_commentary = 0x7f120053;

  public static final int al_exo_track_role_supplementary = 0x7f120054;

  public static final int al_exo_track_selection_auto = 0x7f120055;

  public static final int al_exo_track_selection_none = 0x7f120056;

  public static final int al_exo_track_selection_title_audio = 0x7f120057;

  public static final int al_exo_track_selection_title_text = 0x7f120058;

  public static final int al_exo_track_selection_title_video = 0x7f120059;

  public static final int al_exo_track_stereo = 0x7f12005a;

  public static final int al_exo_track_surround = 0x7f12005b;

  /**
   * Digits compare as characters, so surround, surround_5_point_1 and surround_7_point_1 take
   * 0x7f12005b, 0x7f12005c and 0x7f12005d, with the shorter name first and 5 before 7.
   */
  public static final int al_exo_track_surround_5_point_1 = 0x7f12005c;

  public static final int al_exo_track_surround_7_point_1 = 0x7f12005d;

  public static final int al_exo_track_unknown = 0x7f12005e;

  /**
   * Follows the whole al_exo_ block even though it also starts with al, because at the third
   * character the underscore of al_exo (0x5F) sorts below the l of all (0x6C).
   */
  public static final int all_remaining_text = 0x7f12005f;

  public static final int already_added_lib = 0x7f120060;

  public static final int already_added_to_lib = 0x7f120061;

  public static final int already_collect = 0x7f120062;

  /**
   * android_startup and android_startup_params_provider precede androidx_startup because at the
   * eighth character the underscore (0x5F) sorts ahead of x (0x78). That is why 0x7f120065 goes to
   * androidx_startup and not to either android_ entry.
   */
  public static final int android_startup = 0x7f120063;

  public static final int android_startup_params_provider = 0x7f120064;

  public static final int androidx_startup = 0x7f120065;

  /**
   * The three app_ entries at 0x7f120066 to 0x7f120068 are ordered name, quite, version by
   * spelling. appbar_scrolling_view_behavior then follows at 0x7f120069, because after the shared
   * app the underscore sorts below b.
   */
  public static final int app_name = 0x7f120066;

  public static final int app_quite = 0x7f120067;

  public static final int app_version = 0x7f120068;

  public static final int appbar_scrolling_view_behavior = 0x7f120069;

  /**
   * The applovin_ block spans 0x7f12006a to 0x7f120087, 30 IDs, and comes after appbar_ because l
   * sorts after b at the fourth character. Inside it, agree, continue and creative_ precede the
   * gdpr_ group, which is followed by learn_more_, list_, pp_, privacy_ and terms_ in letter
   * order.
   */
  public static final int applovin_agree_message = 0x7f12006a;

  public static final int applovin_continue_button_text = 0x7f12006b;

  public static final int applovin_creative_debugger_disabled_text = 0x7f12006c;

  public static final int applovin_creative_debugger_no_ads_text = 0x7f12006d;

  public static final int applovin_gdpr_advertising_partners_screen_message = 0x7f12006e;

  public static final int applovin_gdpr_advertising_partners_screen_title = 0x7f12006f;

  public static final int applovin_gdpr_analytics_partners_screen_message = 0x7f120070;

  public static final int applovin_gdpr_analytics_partners_screen_title = 0x7f120071;

  public static final int applovin_gdpr_are_you_sure_screen_message = 0x7f120072;

  public static final int applovin_gdpr_are_you_sure_screen_title = 0x7f120073;

  public static final int applovin_gdpr_back_button_text = 0x7f120074;

  /**
   * The four bullet entries and the two message entries keep numeric order only because each
   * suffix is a single digit. The gp_pay_error_ entries further down show how the order changes
   * once a suffix reaches two digits.
   */
  public static final int applovin_gdpr_learn_more_screen_bullet_1 = 0x7f120075;

  public static final int applovin_gdpr_learn_more_screen_bullet_2 = 0x7f120076;

  public static final int applovin_gdpr_learn_more_screen_bullet_3 = 0x7f120077;

  public static final int applovin_gdpr_learn_more_screen_bullet_4 = 0x7f120078;

  public static final int applovin_gdpr_learn_more_screen_message_1 = 0x7f120079;

  public static final int applovin_gdpr_learn_more_screen_message_2 = 0x7f12007a;

  public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 0x7f12007b;

  public static final int applovin_gdpr_main_screen_learn_more_button_text = 0x7f12007c;

  public static final int applovin_gdpr_main_screen_message = 0x7f12007d;

  public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 0x7f12007e;

  public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 0x7f12007f;

  public static final int applovin_gdpr_main_screen_title = 0x7f120080;

  public static final int applovin_gdpr_understand_and_continue_button_text = 0x7f120081;

  public static final int applovin_learn_more_screen_title = 0x7f120082;

  public static final int applovin_list_item_image_description = 0x7f120083;

  public static final int applovin_pp_and_tos_title = 0x7f120084;

  public static final int applovin_pp_title = 0x7f120085;

  public static final int applovin_privacy_policy_text = 0x7f120086;

  public static final int applovin_terms_of_service_text = 0x7f120087;

  /**
   * Lands after every applovin_ name because at the fifth character y sorts after o.
   */
  public static final int apply_for_permission = 0x7f120088;

  public static final int author_books = 0x7f120089;

  public static final int auto_unlock = 0x7f12008a;

  /**
   * b_hot and b_new come before balance_price_des because the underscore after b (0x5F) sorts
   * below a (0x61). A one-letter prefix followed by an underscore therefore precedes every longer
   * word that starts with the same letter.
   */
  public static final int b_hot = 0x7f12008b;

  public static final int b_new = 0x7f12008c;

  public static final int balance_price_des = 0x7f12008d;

  public static final int batch_unlock_confirm = 0x7f12008e;

  public static final int bonus = 0x7f12008f;

  public static final int bonus_details = 0x7f120090;

  public static final int bonus_expire_time = 0x7f120091;

  public static final int bonus_text = 0x7f120092;

  public static final int book_detail_recommend_title = 0x7f120093;

  public static final int book_no_network_no_cache = 0x7f120094;

  /**
   * bottom_sheet_behavior takes the lower ID, 0x7f120095, and bottomsheet_action_expand_halfway
   * the next one, 0x7f120096, again because the underscore sorts below s.
   */
  public static final int bottom_sheet_behavior = 0x7f120095;

  public static final int bottomsheet_action_expand_halfway = 0x7f120096;

  public static final int btn_go = 0x7f120097;

  public static final int bubble_tis = 0x7f120098;

  public static final int camera = 0x7f120099;

  /**
   * Mixed case inside a name is compared by character code as well. campaign_appName,
   * campaign_iconUrl and campaign_imageUrl are decided by their letters after the underscore, a
   * first and then ic before im, which gives 0x7f12009a to 0x7f12009c.
   */
  public static final int campaign_appName = 0x7f12009a;

  public static final int campaign_iconUrl = 0x7f12009b;

  public static final int campaign_imageUrl = 0x7f12009c;

  public static final int cancel = 0x7f12009d;

  public static final int change_mode_tap_tips = 0x7f12009e;

  /**
   * Both chapter_ names sort ahead of chapters_is_downloading because the underscore sorts below
   * s. The plural form therefore sits at 0x7f1200a1, after both of them.
   */
  public static final int chapter_num = 0x7f12009f;

  public static final int chapter_unlocked = 0x7f1200a0;

  public static final int chapters_is_downloading = 0x7f1200a1;

  public static final int character_counter_content_description = 0x7f1200a2;

  public static final int character_counter_overflowed_content_description = 0x7f1200a3;

  public static final int character_counter_pattern = 0x7f1200a4;

  public static final int check_in = 0x7f1200a5;

  public static final int chip_text = 0x7f1200a6;

  public static final int claimed_reward = 0x7f1200a7;

  /**
   * The clear group runs clear, clear_all, clear_cache, clear_cache_tips, clear_count,
   * clear_text_end_icon_content_description. Each shorter name precedes its extensions, and
   * clear_count follows clear_cache_tips because the names are compared one character at a time
   * and o sorts after a.
   */
  public static final int clear = 0x7f1200a8;

  public static final int clear_all = 0x7f1200a9;

  public static final int clear_cache = 0x7f1200aa;

  public static final int clear_cache_tips = 0x7f1200ab;

  public static final int clear_count = 0x7f1200ac;

  public static final int clear_text_end_icon_content_description = 0x7f1200ad;

  public static final int click_read = 0x7f1200ae;

  public static final int coin_details = 0x7f1200af;

  public static final int coins = 0x7f1200b0;

  /**
   * collect_success and collect_success2 take 0x7f1200b1 and 0x7f1200b2. A trailing digit only
   * lengthens the name, so the bare form comes first.
   */
  public static final int collect_success = 0x7f1200b1;

  public static final int collect_success2 = 0x7f1200b2;

  /**
   * The com_facebook_ block covers 0x7f1200b3 through 0x7f1200c9, 23 IDs, and precedes the common_
   * names because after com the underscore sorts below m. Each field is only an integer handle,
   * and the wording comes from the resource table.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f1200b3;

  public static final int com_facebook_image_download_unknown_error = 0x7f1200b4;

  public static final int com_facebook_internet_permission_error_message = 0x7f1200b5;

  public static final int com_facebook_internet_permission_error_title = 0x7f1200b6;

  public static final int com_facebook_like_button_liked = 0x7f1200b7;

  public static final int com_facebook_like_button_not_liked = 0x7f1200b8;

  public static final int com_facebook_loading = 0x7f1200b9;

  public static final int com_facebook_loginview_cancel_action = 0x7f1200ba;

  public static final int com_facebook_loginview_log_in_button = 0x7f1200bb;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f1200bc;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f1200bd;

  public static final int com_facebook_loginview_log_out_action = 0x7f1200be;

  public static final int com_facebook_loginview_log_out_button = 0x7f1200bf;

  public static final int com_facebook_loginview_logged_in_as = 0x7f1200c0;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1200c1;

  public static final int com_facebook_send_button_text = 0x7f1200c2;

  public static final int com_facebook_share_button_text = 0x7f1200c3;

  public static final int com_facebook_smart_device_instructions = 0x7f1200c4;

  public static final int com_facebook_smart_device_instructions_or = 0x7f1200c5;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1200c6;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1200c7;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f1200c8;

  public static final int com_facebook_tooltip_default = 0x7f1200c9;

  /**
   * The common_google_play_services_ entries run from 0x7f1200ca to 0x7f1200d8, 15 IDs, followed
   * by common_open_on_phone and the two common_signin_ entries. They stay together because g sorts
   * before o and s.
   */
  public static final int common_google_play_services_enable_button = 0x7f1200ca;

  public static final int common_google_play_services_enable_text = 0x7f1200cb;

  public static final int common_google_play_services_enable_title = 0x7f1200cc;

  public static final int common_google_play_services_install_button = 0x7f1200cd;

  public static final int common_google_play_services_install_text = 0x7f1200ce;

  public static final int common_google_play_services_install_title = 0x7f1200cf;

  public static final int common_google_play_services_notification_channel_name = 0x7f1200d0;

  public static final int common_google_play_services_notification_ticker = 0x7f1200d1;

  public static final int common_google_play_services_unknown_issue = 0x7f1200d2;

  public static final int common_google_play_services_unsupported_text = 0x7f1200d3;

  public static final int common_google_play_services_update_button = 0x7f1200d4;

  public static final int common_google_play_services_update_text = 0x7f1200d5;

  public static final int common_google_play_services_update_title = 0x7f1200d6;

  public static final int common_google_play_services_updating_text = 0x7f1200d7;

  public static final int common_google_play_services_wear_update_text = 0x7f1200d8;

  public static final int common_open_on_phone = 0x7f1200d9;

  public static final int common_signin_button_text = 0x7f1200da;

  public static final int common_signin_button_text_long = 0x7f1200db;

  public static final int completed = 0x7f1200dc;

  public static final int confidential = 0x7f1200dd;

  public static final int confirm = 0x7f1200de;

  public static final int confirm_logout = 0x7f1200df;

  public static final int consume = 0x7f1200e0;

  public static final int consume_money_bonus = 0x7f1200e1;

  public static final int consume_money_chapter = 0x7f1200e2;

  public static final int consume_money_coins = 0x7f1200e3;

  public static final int continue_read = 0x7f1200e4;

  public static final int continue_tips = 0x7f1200e5;

  public static final int copy_toast_msg = 0x7f1200e6;

  public static final int copylink = 0x7f1200e7;

  public static final int copyright_content1 = 0x7f1200e8;

  public static final int copyright_content2 = 0x7f1200e9;

  public static final int copyright_tips = 0x7f1200ea;

  /**
   * The date_format_ fields are plain ints like the rest. Any pattern text they name has to be
   * read from resources at run time, and passing the field where a String pattern is expected
   * would fail to compile, because the types differ.
   */
  public static final int date_format_month_day = 0x7f1200eb;

  public static final int date_format_year_month_day = 0x7f1200ec;

  public static final int day_mode = 0x7f1200ed;

  public static final int day_times = 0x7f1200ee;

  /**
   * default_notification_channel_id and default_web_client_id hold resource IDs, not the
   * identifiers themselves. Code must resolve them through the resources to get the text, and that
   * text depends on the resource table, not on this number.
   */
  public static final int default_notification_channel_id = 0x7f1200ef;

  public static final int default_web_client_id = 0x7f1200f0;

  public static final int defaults = 0x7f1200f1;

  /**
   * delay_unlock at 0x7f1200f2 is followed by delay_unlock_wait_to_free and its _tips and _tips_1
   * forms, each extending the one before, and then by delay_wait and delay_wait_more. In each
   * chain the bare form comes first.
   */
  public static final int delay_unlock = 0x7f1200f2;

  public static final int delay_unlock_wait_to_free = 0x7f1200f3;

  public static final int delay_unlock_wait_to_free_tips = 0x7f1200f4;

  public static final int delay_unlock_wait_to_free_tips_1 = 0x7f1200f5;

  public static final int delay_wait = 0x7f1200f6;

  public static final int delay_wait_more = 0x7f1200f7;

  public static final int delete_failed = 0x7f1200f8;

  public static final int delete_the_selected_items = 0x7f1200f9;

  public static final int deselect = 0x7f1200fa;

  public static final int details = 0x7f1200fb;

  public static final int dialog_purchase_filter_dec = 0x7f1200fc;

  public static final int dialog_purchase_filter_title = 0x7f1200fd;

  public static final int discount = 0x7f1200fe;

  public static final int discount_name = 0x7f1200ff;

  public static final int discount_name2 = 0x7f120100;

  public static final int discount_tips = 0x7f120101;

  public static final int discover = 0x7f120102;

  public static final int download = 0x7f120103;

  public static final int download_all_tip = 0x7f120104;

  public static final int download_error = 0x7f120105;

  public static final int download_now = 0x7f120106;

  public static final int download_success = 0x7f120107;

  public static final int download_tip = 0x7f120108;

  public static final int downloading = 0x7f120109;

  /**
   * dyAction_getClick, getLogicClick, getLongClick, getMove and getWobble are ordered by code
   * point, so Logic precedes Long where g meets n. The dyAction_ group as a whole precedes
   * dyEffect_ and dyStrategy_ because the capitals A, E and S rise in that order.
   */
  public static final int dyAction_getClick = 0x7f12010a;

  public static final int dyAction_getLogicClick = 0x7f12010b;

  public static final int dyAction_getLongClick = 0x7f12010c;

  public static final int dyAction_getMove = 0x7f12010d;

  public static final int dyAction_getWobble = 0x7f12010e;

  /**
   * dyEffect_getVisible precedes dyEffect_getVisibleParam, at 0x7f120110 and 0x7f120111, by the
   * prefix rule.
   */
  public static final int dyEffect_getCountDown = 0x7f12010f;

  public static final int dyEffect_getVisible = 0x7f120110;

  public static final int dyEffect_getVisibleParam = 0x7f120111;

  public static final int dyEffect_getWobble = 0x7f120112;

  public static final int dyStrategy_feedback = 0x7f120113;

  public static final int dyStrategy_getActivity = 0x7f120114;

  public static final int dyStrategy_getClose = 0x7f120115;

  public static final int dyStrategy_getDeeplink = 0x7f120116;

  public static final int dyStrategy_getDownload = 0x7f120117;

  public static final int dyStrategy_notice = 0x7f120118;

  public static final int dyStrategy_permissionInfo = 0x7f120119;

  public static final int dyStrategy_privateAddress = 0x7f12011a;

  public static final int earn_rewards_bonus = 0x7f12011b;

  public static final int edit_library = 0x7f12011c;

  /**
   * Falls between edit_library and empty because d sorts before m at the second letter, and after
   * that a sorts before p.
   */
  public static final int email = 0x7f12011d;

  public static final int empty = 0x7f12011e;

  public static final int enter_email = 0x7f12011f;

  public static final int enter_user_name = 0x7f120120;

  public static final int error_icon_content_description = 0x7f120121;

  public static final int error_not_allow_login = 0x7f120122;

  public static final int exemption_already_buy = 0x7f120123;

  public static final int exemption_free_tips = 0x7f120124;

  public static final int exemption_rules_content = 0x7f120125;

  public static final int exemption_rules_title = 0x7f120126;

  public static final int exposed_dropdown_menu_content_description = 0x7f120127;

  public static final int fab_transformation_scrim_behavior = 0x7f120128;

  public static final int fab_transformation_sheet_behavior = 0x7f120129;

  public static final int facebook = 0x7f12012a;

  /**
   * facebook, facebook_app_id and facebook_client_token sit at 0x7f12012a to 0x7f12012c, far from
   * the com_facebook_ block at 0x7f1200b3 to 0x7f1200c9, because ordering compares whole names
   * starting from the first character.
   */
  public static final int facebook_app_id = 0x7f12012b;

  public static final int facebook_client_token = 0x7f12012c;

  public static final int failed_to_get_more = 0x7f12012d;

  public static final int failed_to_load = 0x7f12012e;

  public static final int failed_to_refresh = 0x7f12012f;

  public static final int fallback_menu_item_copy_link = 0x7f120130;

  public static final int fallback_menu_item_open_in_browser = 0x7f120131;

  public static final int fallback_menu_item_share_link = 0x7f120132;

  /**
   * Follows facebook_client_token because b sorts after a at the second character.
   * fcm_fallback_notification_channel_label then follows it because c sorts after b, and female
   * follows because e sorts after c.
   */
  public static final int fb_login_protocol_scheme = 0x7f120133;

  public static final int fcm_fallback_notification_channel_label = 0x7f120134;

  public static final int female = 0x7f120135;

  public static final int fiverocks_app_id = 0x7f120136;

  public static final int fiverocks_app_key = 0x7f120137;

  public static final int follow = 0x7f120138;

  public static final int follow_to_author = 0x7f120139;

  public static final int followed = 0x7f12013a;

  public static final int free_download_success = 0x7f12013b;

  public static final int free_time_countdown = 0x7f12013c;

  public static final int free_unlock_text = 0x7f12013d;

  /**
   * The mixed-case name is kept exactly as it stands. Its position comes from gcm sorting between
   * free_unlock_text and gender, since no other gcm_ name exists here for the capital S to be
   * compared against.
   */
  public static final int gcm_defaultSenderId = 0x7f12013e;

  public static final int gender = 0x7f12013f;

  public static final int genres_title = 0x7f120140;

  public static final int get_bonus = 0x7f120141;

  public static final int get_bonus_tip = 0x7f120142;

  /**
   * get_bonus_tommorrow and get_bonus_tomorrow are two separate entries with two IDs, 0x7f120143
   * and 0x7f120144. Neither aliases the other, so a lookup through one never returns the text
   * stored under the other. Their order follows m (0x6D) sorting before o (0x6F) at the first
   * letter where they differ.
   */
  public static final int get_bonus_tommorrow = 0x7f120143;

  public static final int get_bonus_tomorrow = 0x7f120144;

  public static final int get_more_bonus = 0x7f120145;

  public static final int getting_more = 0x7f120146;

  public static final int go = 0x7f120147;

  public static final int go_tips = 0x7f120148;

  public static final int go_to_discover = 0x7f120149;

  public static final int google_api_key = 0x7f12014a;

  public static final int google_app_id = 0x7f12014b;

  public static final int google_crash_reporting_api_key = 0x7f12014c;

  public static final int google_storage_bucket = 0x7f12014d;

  public static final int got_it = 0x7f12014e;

  /**
   * The gp_pay_error_ numbers sort as text, not as numbers: _1, _10, _11, _2 and on through _9.
   * The ID for error n therefore cannot be found by adding n to the ID of error 1. For example,
   * error 2 is at 0x7f120152, three above error 1 at 0x7f12014f, and error 10 sits at 0x7f120150
   * between them. Code that maps an error number to a message has to name each field.
   */
  public static final int gp_pay_error_1 = 0x7f12014f;

  public static final int gp_pay_error_10 = 0x7f120150;

  public static final int gp_pay_error_11 = 0x7f120151;

  public static final int gp_pay_error_2 = 0x7f120152;

  public static final int gp_pay_error_3 = 0x7f120153;

  public static final int gp_pay_error_4 = 0x7f120154;

  public static final int gp_pay_error_5 = 0x7f120155;

  public static final int gp_pay_error_6 = 0x7f120156;

  public static final int gp_pay_error_7 = 0x7f120157;

  public static final int gp_pay_error_8 = 0x7f120158;

  public static final int gp_pay_error_9 = 0x7f120159;

  /**
   * The two worded gp_pay_error_ entries follow all the numbered ones because every letter sorts
   * above every digit (0x30 to 0x39).
   */
  public static final int gp_pay_error_network_is_down = 0x7f12015a;

  public static final int gp_pay_error_update_gms_version = 0x7f12015b;

  /**
   * The guide_ entries run bonus, left_tap, middle_tap, rejection, right_tap, tap. The bare
   * guide_tap comes last because t follows the first letter of every other suffix, even though it
   * is the shortest name in the group.
   */
  public static final int guide_bonus = 0x7f12015c;

  public static final int guide_left_tap = 0x7f12015d;

  public static final int guide_middle_tap = 0x7f12015e;

  public static final int guide_rejection = 0x7f12015f;

  public static final int guide_right_tap = 0x7f120160;

  public static final int guide_tap = 0x7f120161;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120162;

  public static final int hot_genres = 0x7f120163;

  public static final int hot_searches = 0x7f120164;

  public static final int icon_content_description = 0x7f120165;

  /**
   * ik_eid_prefix and ik_szlm_proxy sit after icon_content_description and before in_box because k
   * sorts between c and n at the second character.
   */
  public static final int ik_eid_prefix = 0x7f120166;

  public static final int ik_szlm_proxy = 0x7f120167;

  public static final int in_box = 0x7f120168;

  public static final int in_box_empty = 0x7f120169;

  public static final int incorrect_email = 0x7f12016a;

  public static final int instagram = 0x7f12016b;

  public static final int insufficient_text = 0x7f12016c;

  public static final int item_view_role_description = 0x7f12016d;

  public static final int join_writer = 0x7f12016e;

  public static final int just_before = 0x7f12016f;

  /**
   * The entries language, language_en, language_es, language_flag and language_pt take 0x7f120170
   * to 0x7f120174. The flag entry falls between es and pt only because f sorts between e and p, so
   * a run of consecutive IDs here does not hold language codes alone.
   */
  public static final int language = 0x7f120170;

  public static final int language_en = 0x7f120171;

  public static final int language_es = 0x7f120172;

  public static final int language_flag = 0x7f120173;

  public static final int language_pt = 0x7f120174;

  public static final int last_time = 0x7f120175;

  public static final int last_update_tip = 0x7f120176;

  public static final int last_version = 0x7f120177;

  public static final int less = 0x7f120178;

  public static final int library = 0x7f120179;

  public static final int line = 0x7f12017a;

  public static final int list = 0x7f12017b;

  public static final int loading = 0x7f12017c;

  public static final int login_dialog_subtitle = 0x7f12017d;

  public static final int login_email = 0x7f12017e;

  public static final int login_facebook = 0x7f12017f;

  public static final int login_failed = 0x7f120180;

  public static final int login_google = 0x7f120181;

  public static final int login_guide = 0x7f120182;

  /**
   * login_section_1 to _3 and login_tips1 to _4 keep numeric order only while their suffixes stay
   * single digits. login_tip sorts before login_tips because it is a prefix of it.
   */
  public static final int login_section_1 = 0x7f120183;

  public static final int login_section_2 = 0x7f120184;

  public static final int login_section_3 = 0x7f120185;

  public static final int login_third_tip = 0x7f120186;

  public static final int login_tip = 0x7f120187;

  public static final int login_tips = 0x7f120188;

  public static final int login_tips1 = 0x7f120189;

  public static final int login_tips2 = 0x7f12018a;

  public static final int login_tips3 = 0x7f12018b;

  public static final int login_tips4 = 0x7f12018c;

  public static final int logout = 0x7f12018d;

  public static final int logout_tips = 0x7f12018e;

  /**
   * The mSplashData_ names come after logout_tips and before mail_account because the capital S
   * (0x53) sorts below a (0x61). Their six IDs run from 0x7f12018f to 0x7f120194.
   */
  public static final int mSplashData_setAdClickText = 0x7f12018f;

  public static final int mSplashData_setAppInfo = 0x7f120190;

  public static final int mSplashData_setCountDownText = 0x7f120191;

  public static final int mSplashData_setLogoImage = 0x7f120192;

  public static final int mSplashData_setLogoText = 0x7f120193;

  public static final int mSplashData_setNoticeImage = 0x7f120194;

  public static final int mail_account = 0x7f120195;

  public static final int mail_account_back = 0x7f120196;

  public static final int mail_bind = 0x7f120197;

  public static final int mail_count_down = 0x7f120198;

  public static final int mail_create_account = 0x7f120199;

  public static final int mail_input_password = 0x7f12019a;

  public static final int mail_input_password_same = 0x7f12019b;

  public static final int mail_login = 0x7f12019c;

  public static final int mail_password = 0x7f12019d;

  public static final int mail_password_forgot = 0x7f12019e;

  public static final int mail_regist = 0x7f12019f;

  public static final int mail_resend = 0x7f1201a0;

  public static final int mail_resend_code = 0x7f1201a1;

  public static final int mail_reset = 0x7f1201a2;

  public static final int mail_send = 0x7f1201a3;

  /**
   * mail_tip_code_send and mail_tip_code_sended are distinct entries at 0x7f1201a7 and 0x7f1201a8,
   * with the shorter name first.
   */
  public static final int mail_tip_account_error = 0x7f1201a4;

  public static final int mail_tip_code_error = 0x7f1201a5;

  public static final int mail_tip_code_expired = 0x7f1201a6;

  public static final int mail_tip_code_send = 0x7f1201a7;

  public static final int mail_tip_code_sended = 0x7f1201a8;

  public static final int mail_tip_password_diff = 0x7f1201a9;

  public static final int mail_tip_password_same = 0x7f1201aa;

  public static final int mail_tip_password_validate = 0x7f1201ab;

  public static final int mail_tip_register_bonus = 0x7f1201ac;

  public static final int mail_validate_code = 0x7f1201ad;

  public static final int male = 0x7f1201ae;

  /**
   * The material_ entries from 0x7f1201af to 0x7f1201c2 come before the mbridge_ entries because a
   * sorts before b at the second character. Inside the group, clock_, hour_, minute_, motion_,
   * slider_ and timepicker_ follow letter order.
   */
  public static final int material_clock_display_divider = 0x7f1201af;

  public static final int material_clock_toggle_content_description = 0x7f1201b0;

  public static final int material_hour_selection = 0x7f1201b1;

  public static final int material_hour_suffix = 0x7f1201b2;

  public static final int material_minute_selection = 0x7f1201b3;

  public static final int material_minute_suffix = 0x7f1201b4;

  public static final int material_motion_easing_accelerated = 0x7f1201b5;

  public static final int material_motion_easing_decelerated = 0x7f1201b6;

  public static final int material_motion_easing_emphasized = 0x7f1201b7;

  public static final int material_motion_easing_linear = 0x7f1201b8;

  public static final int material_motion_easing_standard = 0x7f1201b9;

  public static final int material_slider_range_end = 0x7f1201ba;

  public static final int material_slider_range_start = 0x7f1201bb;

  public static final int material_timepicker_am = 0x7f1201bc;

  public static final int material_timepicker_clock_mode_description = 0x7f1201bd;

  public static final int material_timepicker_hour = 0x7f1201be;

  public static final int material_timepicker_minute = 0x7f1201bf;

  public static final int material_timepicker_pm = 0x7f1201c0;

  public static final int material_timepicker_select_time = 0x7f1201c1;

  public static final int material_timepicker_text_input_mode_description = 0x7f1201c2;

  /**
   * The mbridge_ entries span 0x7f1201c3 to 0x7f1201d4, with the cm_feedback_ names first and the
   * reward_ names after, since c sorts before r. Names such as content_balck_screen are referenced
   * by exactly that spelling, so renaming a field breaks every use of it at compile time.
   */
  public static final int mbridge_cm_feedback_btn_text = 0x7f1201c3;

  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1201c4;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1201c5;

  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f1201c6;

  public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f1201c7;

  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1201c8;

  public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f1201c9;

  public static final int mbridge_cm_feedback_dialog_title = 0x7f1201ca;

  public static final int mbridge_reward_appdesc = 0x7f1201cb;

  public static final int mbridge_reward_apptitle = 0x7f1201cc;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f1201cd;

  public static final int mbridge_reward_endcard_ad = 0x7f1201ce;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f1201cf;

  public static final int mbridge_reward_heat_count_unit = 0x7f1201d0;

  public static final int mbridge_reward_install = 0x7f1201d1;

  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1201d2;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f1201d3;

  public static final int mbridge_reward_viewed_text_str = 0x7f1201d4;

  /**
   * Sorts after every mbridge_ name, since b comes before e at the second character, and before
   * messenger_send_button_text, which it prefixes.
   */
  public static final int me = 0x7f1201d5;

  public static final int messenger_send_button_text = 0x7f1201d6;

  public static final int mode_scroll = 0x7f1201d7;

  public static final int mode_slide = 0x7f1201d8;

  public static final int more = 0x7f1201d9;

  public static final int more_ads = 0x7f1201da;

  public static final int more_bonus = 0x7f1201db;

  public static final int more_rewards = 0x7f1201dd;

  /**
   * The mtrl_ block covers 0x7f1201de to 0x7f120200, 35 IDs, and crosses from 0x1ff to 0x200
   * partway through. The low half simply keeps counting, so every ID stays inside the 0x7f12xxxx
   * range.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1201de;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1201df;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1201e0;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1201e1;

  public static final int mtrl_picker_a11y_next_month = 0x7f1201e2;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1201e3;

  public static final int mtrl_picker_announce_current_selection = 0x7f1201e4;

  public static final int mtrl_picker_cancel = 0x7f1201e5;

  public static final int mtrl_picker_confirm = 0x7f1201e6;

  public static final int mtrl_picker_date_header_selected = 0x7f1201e7;

  public static final int mtrl_picker_date_header_title = 0x7f1201e8;

  public static final int mtrl_picker_date_header_unselected = 0x7f1201e9;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1201ea;

  public static final int mtrl_picker_invalid_format = 0x7f1201eb;

  public static final int mtrl_picker_invalid_format_example = 0x7f1201ec;

  public static final int mtrl_picker_invalid_format_use = 0x7f1201ed;

  public static final int mtrl_picker_invalid_range = 0x7f1201ee;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1201ef;

  public static final int mtrl_picker_out_of_range = 0x7f1201f0;

  /**
   * Within mtrl_picker_range_header_, the suffixes only_end_selected, only_start_selected,
   * selected, title and unselected follow pure spelling, so related states do not sit next to each
   * other by meaning.
   */
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1201f1;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1201f2;

  public static final int mtrl_picker_range_header_selected = 0x7f1201f3;

  public static final int mtrl_picker_range_header_title = 0x7f1201f4;

  public static final int mtrl_picker_range_header_unselected = 0x7f1201f5;

  public static final int mtrl_picker_save = 0x7f1201f6;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1201f7;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1201f8;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1201f9;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1201fa;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1201fb;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1201fc;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1201fd;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1201fe;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1201ff;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120200;

  /**
   * The native_ entries at 0x7f120201 to 0x7f120203 follow the mtrl_ block because n sorts after
   * m.
   */
  public static final int native_body = 0x7f120201;

  public static final int native_headline = 0x7f120202;

  public static final int native_media_view = 0x7f120203;

  public static final int net_error_and_try = 0x7f120204;

  public static final int network_error = 0x7f120205;

  public static final int network_error_tips = 0x7f120206;

  public static final int new_flag = 0x7f120207;

  public static final int news = 0x7f120208;

  public static final int next_remaining_text = 0x7f120209;

  public static final int night_mode = 0x7f12020a;

  public static final int no = 0x7f12020b;

  public static final int no_items_here = 0x7f12020c;

  public static final int no_rec_data = 0x7f12020d;

  public static final int no_result = 0x7f12020e;

  public static final int not_follow_yet = 0x7f12020f;

  public static final int not_story_yet = 0x7f120210;

  public static final int notification = 0x7f120211;

  /**
   * Sorts ahead of the offline_ entries because it is their prefix. Among the five offline_opt_in_
   * entries, confirm and confirmation come before decline, message and title by spelling.
   */
  public static final int off = 0x7f120212;

  public static final int offline_notification_text = 0x7f120213;

  public static final int offline_notification_title = 0x7f120214;

  public static final int offline_opt_in_confirm = 0x7f120215;

  public static final int offline_opt_in_confirmation = 0x7f120216;

  public static final int offline_opt_in_decline = 0x7f120217;

  public static final int offline_opt_in_message = 0x7f120218;

  public static final int offline_opt_in_title = 0x7f120219;

  public static final int ok = 0x7f12021a;

  public static final int ongoing = 0x7f12021b;

  public static final int orderId_is_invalid = 0x7f12021c;

  public static final int order_detail_tip_gg = 0x7f12021d;

  public static final int order_detail_tip_other = 0x7f12021e;

  public static final int order_no = 0x7f12021f;

  public static final int order_time = 0x7f120220;

  public static final int orders = 0x7f120221;

  public static final int password_toggle_content_description = 0x7f120222;

  /**
   * The path_password_ fields are integer handles like the others, and the text each resource
   * holds is read at run time. The eye entries precede strike_through because e sorts before s.
   */
  public static final int path_password_eye = 0x7f120223;

  public static final int path_password_eye_mask_strike_through = 0x7f120224;

  public static final int path_password_eye_mask_visible = 0x7f120225;

  public static final int path_password_strike_through = 0x7f120226;

  public static final int pay_for_chapters = 0x7f120227;

  public static final int payment_method = 0x7f120228;

  public static final int payment_status = 0x7f120229;

  public static final int payment_time = 0x7f12022a;

  public static final int photo_album = 0x7f12022b;

  public static final int placeholder = 0x7f12022c;

  public static final int please_wait = 0x7f12022d;

  public static final int privacy_policy = 0x7f12022e;

  public static final int processing = 0x7f12022f;

  public static final int product = 0x7f120230;

  public static final int profile = 0x7f120231;

  public static final int project_id = 0x7f120232;

  public static final int publisher_text = 0x7f120233;

  public static final int pull_down_to_load = 0x7f120234;

  /**
   * down sorts before up, so both pull_down_ entries come first. Within the up pair, tips precedes
   * to_get_more because i sorts before o.
   */
  public static final int pull_down_to_refresh = 0x7f120235;

  public static final int pull_up_tips = 0x7f120236;

  public static final int pull_up_to_get_more = 0x7f120237;

  public static final int purchase_total = 0x7f120238;

  public static final int quit_app_continue_btn = 0x7f120239;

  public static final int quit_app_des = 0x7f12023a;

  public static final int quit_app_quit_btn = 0x7f12023b;

  public static final int quit_app_tips = 0x7f12023c;

  /**
   * read and the read_ entries from 0x7f12023d to 0x7f120254 form one unbroken run. reading_mode
   * follows at 0x7f120255 because the underscore sorts below i.
   */
  public static final int read = 0x7f12023d;

  public static final int read_ad_for_free = 0x7f12023e;

  public static final int read_all_books_for_free = 0x7f12023f;

  public static final int read_auto_add_lib = 0x7f120240;

  public static final int read_auto_add_lib_toast = 0x7f120241;

  public static final int read_book_invalid = 0x7f120242;

  public static final int read_change_language = 0x7f120243;

  public static final int read_chapter_auto_unlock = 0x7f120244;

  public static final int read_chapter_coming = 0x7f120245;

  public static final int read_chapter_cost_coins = 0x7f120246;

  public static final int read_chapter_ending = 0x7f120247;

  public static final int read_chapter_may_like = 0x7f120248;

  public static final int read_chapter_my_coins = 0x7f120249;

  public static final int read_chapter_unlock = 0x7f12024a;

  public static final int read_chapters = 0x7f12024b;

  public static final int read_last_update = 0x7f12024c;

  public static final int read_mode = 0x7f12024d;

  public static final int read_more = 0x7f12024e;

  public static final int read_now = 0x7f12024f;

  public static final int read_recommend_dialog_title = 0x7f120250;

  public static final int read_record_chapter = 0x7f120251;

  public static final int read_task_bonus = 0x7f120252;

  /**
   * These two are separate from wait_unlock_tips1 and wait_unlock_tips2 at 0x7f1202d3 and
   * 0x7f1202d4. Each name has its own ID, so changing the text under one leaves the others
   * untouched.
   */
  public static final int read_wait_unlock_tips1 = 0x7f120253;

  public static final int read_wait_unlock_tips2 = 0x7f120254;

  public static final int reading_mode = 0x7f120255;

  public static final int receive = 0x7f120256;

  public static final int receive_money_bonus = 0x7f120257;

  public static final int receive_money_coins = 0x7f120258;

  public static final int recommend = 0x7f120259;

  public static final int redemption_btn = 0x7f12025a;

  public static final int redemption_dec = 0x7f12025b;

  public static final int redemption_hint = 0x7f12025c;

  public static final int redemption_tips = 0x7f12025d;

  public static final int redemption_title = 0x7f12025e;

  public static final int refresh = 0x7f12025f;

  /**
   * refresh_time is followed by release_to_get_more, release_to_load and release_to_refresh,
   * because ref sorts before rel. Within each group the suffixes follow the same letter order as
   * the pull_ entries.
   */
  public static final int refresh_time = 0x7f120260;

  public static final int release_to_get_more = 0x7f120261;

  public static final int release_to_load = 0x7f120262;

  public static final int release_to_refresh = 0x7f120263;

  public static final int remind_me = 0x7f120264;

  public static final int remove = 0x7f120265;

  public static final int renew = 0x7f120266;

  public static final int report = 0x7f120267;

  public static final int retry_pay_failed_tip = 0x7f120268;

  public static final int retry_pay_suc_tip = 0x7f120269;

  /**
   * s1 through s7 hold seven consecutive IDs, 0x7f12026a to 0x7f120270, and sort before search_
   * because digits sort below letters.
   */
  public static final int s1 = 0x7f12026a;

  public static final int s2 = 0x7f12026b;

  public static final int s3 = 0x7f12026c;

  public static final int s4 = 0x7f12026d;

  public static final int s5 = 0x7f12026e;

  public static final int s6 = 0x7f12026f;

  public static final int s7 = 0x7f120270;

  public static final int search_empty_tip = 0x7f120271;

  public static final int search_hint = 0x7f120272;

  public static final int search_hint_mall = 0x7f120273;

  public static final int search_history = 0x7f120274;

  public static final int search_menu_title = 0x7f120275;

  public static final int search_trending = 0x7f120276;

  public static final int select_all = 0x7f120277;

  /**
   * setting and its setting_ entries come before settings because the underscore sorts below s.
   * That puts settings at 0x7f120281, right after setting_tobe_writer at 0x7f120280.
   */
  public static final int setting = 0x7f120278;

  public static final int setting_copyright_statement = 0x7f120279;

  public static final int setting_earn_rewards = 0x7f12027a;

  public static final int setting_earn_rewards_bonus = 0x7f12027b;

  public static final int setting_help_center = 0x7f12027c;

  public static final int setting_in_box = 0x7f12027d;

  public static final int setting_invite_code = 0x7f12027e;

  public static final int setting_record = 0x7f12027f;

  public static final int setting_tobe_writer = 0x7f120280;

  public static final int settings = 0x7f120281;

  public static final int share_copy_link_failed = 0x7f120282;

  public static final int share_copy_link_success = 0x7f120283;

  public static final int share_create_fail = 0x7f120284;

  public static final int share_no_installed = 0x7f120285;

  public static final int share_success = 0x7f120286;

  public static final int shelf_empty_tip = 0x7f120287;

  public static final int shelf_update = 0x7f120288;

  public static final int sign_in = 0x7f120289;

  public static final int sign_out = 0x7f12028a;

  public static final int sign_tips = 0x7f12028b;

  public static final int sign_up = 0x7f12028c;

  public static final int signed_author = 0x7f12028d;

  public static final int snapchat = 0x7f12028e;

  /**
   * The srl_ entries run from 0x7f12028f to 0x7f12029f. component_ and content_ come first, then
   * footer_ before header_, each group ordered failed, finish, loading and onward.
   * status_bar_notification_info_overflow follows because r sorts before t.
   */
  public static final int srl_component_falsify = 0x7f12028f;

  public static final int srl_content_empty = 0x7f120290;

  public static final int srl_footer_failed = 0x7f120291;

  public static final int srl_footer_finish = 0x7f120292;

  public static final int srl_footer_loading = 0x7f120293;

  public static final int srl_footer_nothing = 0x7f120294;

  public static final int srl_footer_pulling = 0x7f120295;

  public static final int srl_footer_refreshing = 0x7f120296;

  public static final int srl_footer_release = 0x7f120297;

  public static final int srl_header_failed = 0x7f120298;

  public static final int srl_header_finish = 0x7f120299;

  public static final int srl_header_loading = 0x7f12029a;

  public static final int srl_header_pulling = 0x7f12029b;

  public static final int srl_header_refreshing = 0x7f12029c;

  public static final int srl_header_release = 0x7f12029d;

  public static final int srl_header_secondary = 0x7f12029e;

  public static final int srl_header_update = 0x7f12029f;

  public static final int status_bar_notification_info_overflow = 0x7f1202a0;

  public static final int stories = 0x7f1202a1;

  public static final int submit = 0x7f1202a2;

  public static final int sure_to_remove_book = 0x7f1202a3;

  public static final int swipe_read = 0x7f1202a4;

  public static final int synopsis = 0x7f1202a5;

  /**
   * The tab_ names are used exactly as spelled, and their order at 0x7f1202a6 to 0x7f1202a8 comes
   * from their first letters after the underscore: a, c, o.
   */
  public static final int tab_all = 0x7f1202a6;

  public static final int tab_completes = 0x7f1202a7;

  public static final int tab_ongoning = 0x7f1202a8;

  public static final int teenager = 0x7f1202a9;

  public static final int teenager_tip = 0x7f1202aa;

  public static final int terms_of_service = 0x7f1202ab;

  public static final int time_remain = 0x7f1202ac;

  public static final int tip_invitation_author = 0x7f1202ad;

  public static final int tip_invitation_code = 0x7f1202ae;

  public static final int title_record = 0x7f1202af;

  public static final int today = 0x7f1202b0;

  public static final int top_up = 0x7f1202b1;

  public static final int total_chapter = 0x7f1202b2;

  public static final int transaction_id = 0x7f1202b3;

  public static final int twitter = 0x7f1202b4;

  public static final int understood = 0x7f1202b5;

  public static final int unfollow_confirm = 0x7f1202b6;

  public static final int unlock = 0x7f1202b7;

  public static final int unlock_chapters = 0x7f1202b8;

  /**
   * Sorts before unlock_from and unlock_from_first because at the fourth character of the suffix
   * the underscore sorts below m.
   */
  public static final int unlock_fro_free = 0x7f1202b9;

  public static final int unlock_from = 0x7f1202ba;

  public static final int unlock_from_first = 0x7f1202bb;

  public static final int unlock_more_tomorrow = 0x7f1202bc;

  public static final int unlock_now = 0x7f1202bd;

  /**
   * unlock_success at 0x7f1202be precedes unlock_successfully at 0x7f1202bf by the prefix rule.
   * unlocked_tips then comes after every unlock_ name because the underscore sorts below e.
   */
  public static final int unlock_success = 0x7f1202be;

  public static final int unlock_successfully = 0x7f1202bf;

  public static final int unlocked_tips = 0x7f1202c0;

  public static final int update_failed = 0x7f1202c1;

  public static final int update_success = 0x7f1202c2;

  public static final int update_to = 0x7f1202c3;

  public static final int update_user_info_failed = 0x7f1202c4;

  public static final int updating = 0x7f1202c5;

  /**
   * urge_update and its four variants sit next to each other at 0x7f1202c6 to 0x7f1202ca, with the
   * bare name first and dec, finish, notification and title after it.
   */
  public static final int urge_update = 0x7f1202c6;

  public static final int urge_update_dec = 0x7f1202c7;

  public static final int urge_update_finish = 0x7f1202c8;

  public static final int urge_update_notification = 0x7f1202c9;

  public static final int urge_update_title = 0x7f1202ca;

  public static final int username = 0x7f1202cb;

  public static final int views = 0x7f1202cc;

  public static final int volume_discount = 0x7f1202cd;

  /**
   * After wait_, the suffixes run for, more, read, to, unlock by first letter. The two
   * wait_unlock_tips entries follow wait_unlock by the prefix rule.
   */
  public static final int wait_for_free = 0x7f1202ce;

  public static final int wait_more_time = 0x7f1202cf;

  public static final int wait_read_free = 0x7f1202d0;

  public static final int wait_to_unlock = 0x7f1202d1;

  public static final int wait_unlock = 0x7f1202d2;

  public static final int wait_unlock_tips1 = 0x7f1202d3;

  public static final int wait_unlock_tips2 = 0x7f1202d4;

  /**
   * wallet precedes wallet_title by the prefix rule. watch_ad_bonus follows both because l sorts
   * before t at the third character.
   */
  public static final int wallet = 0x7f1202d5;

  public static final int wallet_title = 0x7f1202d6;

  public static final int watch_ad_bonus = 0x7f1202d7;

  public static final int watermark_label_prefix = 0x7f1202d8;

  public static final int welcome_title = 0x7f1202d9;

  public static final int whatsapp = 0x7f1202da;

  public static final int whole_free = 0x7f1202db;

  public static final int yes = 0x7f1202dc;

  /**
   * Holds the largest value in the class, 0x7f1202dd, as the name that sorts last. Every field
   * here is a compile-time constant, so javac copies these numbers into each class that reads
   * them. A class compiled against one set of values keeps those numbers until it is compiled
   * again, so these values must match the resource table the app ships with.
   */
  public static final int yesterday = 0x7f1202dd;

  /**
   * The private constructor blocks instances. None are needed, since every member is a static
   * constant read without an object.
   */
  private R$string() {}
}
