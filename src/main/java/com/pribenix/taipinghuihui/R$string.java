/*
 * Maps 1,026 string-resource names to fixed int ids, each held in a public static final int of one
 * final class, so other code can name a string by identifier instead of by number. Every value
 * shares the upper half 0x7f11. The lower half counts up by one per field, from 0x0000 at Day to
 * 0x0404 at zuotaiji, and leaves 0x02c1 to 0x02c3 unassigned. The fields hold no state and need no
 * call order. Each is a compile-time constant, so the Java compiler copies its number into any
 * class that reads it, and a changed value reaches those classes only after they are recompiled.
 */
package com.pribenix.taipinghuihui;

/**
 * Declared final, so no subclass can add or hide ids. No constructor is written, so Java supplies
 * a public no-argument one, but an instance would hold nothing because every member is static.
 * Callers read the fields through the class name R$string.
 */
public final class R$string {
  /**
   * Day takes offset 0x0000, the lowest id here: 0x7f110000 is 2,131,820,544 in decimal. That is
   * below Integer.MAX_VALUE of 2,147,483,647, and the highest id, 0x7f110404 (2,131,821,572), is
   * too, so every id in the class is positive and none is zero.
   */
  public static final int Day = 0x7f110000;
  
  /**
   * Month and Year follow at 0x7f110001 and 0x7f110002. Java names are case-sensitive, and no
   * field here is spelled month or year, so a lowercase reference to either would not compile
   * against this class.
   */
  public static final int Month = 0x7f110001;
  
  public static final int Year = 0x7f110002;
  
  /**
   * The 27 abc_ fields fill 0x7f110003 through 0x7f11001d without a gap. For example,
   * abc_capital_off at 0x7f110009 and abc_capital_on at 0x7f11000a differ by exactly one, as every
   * neighbouring pair in this run does.
   */
  public static final int abc_action_bar_home_description = 0x7f110003;
  
  public static final int abc_action_bar_up_description = 0x7f110004;
  
  public static final int abc_action_menu_overflow_description = 0x7f110005;
  
  public static final int abc_action_mode_done = 0x7f110006;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f110007;
  
  public static final int abc_activitychooserview_choose_application = 0x7f110008;
  
  public static final int abc_capital_off = 0x7f110009;
  
  public static final int abc_capital_on = 0x7f11000a;
  
  public static final int abc_menu_alt_shortcut_label = 0x7f11000b;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000c;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f11000d;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f11000e;
  
  public static final int abc_menu_function_shortcut_label = 0x7f11000f;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f110010;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f110011;
  
  public static final int abc_menu_space_shortcut_label = 0x7f110012;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f110013;
  
  public static final int abc_prepend_shortcut_label = 0x7f110014;
  
  public static final int abc_search_hint = 0x7f110015;
  
  public static final int abc_searchview_description_clear = 0x7f110016;
  
  public static final int abc_searchview_description_query = 0x7f110017;
  
  public static final int abc_searchview_description_search = 0x7f110018;
  
  public static final int abc_searchview_description_submit = 0x7f110019;
  
  public static final int abc_searchview_description_voice = 0x7f11001a;
  
  public static final int abc_shareactionprovider_share_with = 0x7f11001b;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001c;
  
  public static final int abc_toolbar_collapse_description = 0x7f11001d;
  
  /**
   * about_app sits at 0x7f11001e, directly after the last abc_ id 0x7f11001d. A prefix group here
   * ends with no spare numbers before the next name begins.
   */
  public static final int about_app = 0x7f11001e;
  
  public static final int accept = 0x7f11001f;
  
  public static final int accepted = 0x7f110020;
  
  /**
   * accouunt is spelled exactly as shown, and code must use that spelling. Renaming the field
   * breaks every source reference to it, while classes already compiled keep the number 0x7f110021
   * they copied.
   */
  public static final int accouunt = 0x7f110021;
  
  public static final int action_address = 0x7f110022;
  
  public static final int action_time = 0x7f110023;
  
  public static final int ad = 0x7f110024;
  
  public static final int add = 0x7f110025;
  
  public static final int add_group_member = 0x7f110026;
  
  public static final int agree = 0x7f110027;
  
  public static final int agree_request_online = 0x7f110028;
  
  public static final int agree_request_pk = 0x7f110029;
  
  public static final int aini = 0x7f11002a;
  
  public static final int aiqing = 0x7f11002b;
  
  public static final int aixin = 0x7f11002c;
  
  public static final int album_name_all = 0x7f11002d;
  
  public static final int album_view = 0x7f11002e;
  
  public static final int and_and = 0x7f11002f;
  
  public static final int and_text = 0x7f110030;
  
  public static final int aoman = 0x7f110031;
  
  /**
   * The 28 app_ fields run from 0x7f110032 (app_24_hours_shared) to 0x7f11004d (app_yuan): (0x4d −
   * 0x32) + 1 = 28. A digit after the first underscore is legal because the identifier still
   * starts with a letter.
   */
  public static final int app_24_hours_shared = 0x7f110032;
  
  public static final int app_after_sale_des_1 = 0x7f110033;
  
  public static final int app_after_sale_des_2 = 0x7f110034;
  
  public static final int app_buy_now = 0x7f110035;
  
  public static final int app_buy_single = 0x7f110036;
  
  public static final int app_choose = 0x7f110037;
  
  public static final int app_choosed = 0x7f110038;
  
  public static final int app_group_buying_now = 0x7f110039;
  
  public static final int app_group_have_to_sell_out = 0x7f11003a;
  
  public static final int app_group_price = 0x7f11003b;
  
  public static final int app_home_new_daily_posters = 0x7f11003c;
  
  public static final int app_home_new_personal_ac_title = 0x7f11003d;
  
  public static final int app_home_new_personal_ac_title_one = 0x7f11003e;
  
  public static final int app_home_new_tp_good_goods = 0x7f11003f;
  
  public static final int app_home_new_tp_information = 0x7f110040;
  
  public static final int app_home_new_zero_service = 0x7f110041;
  
  public static final int app_i_want_to_open = 0x7f110042;
  
  public static final int app_invitaiton_join_group = 0x7f110043;
  
  public static final int app_limit_price = 0x7f110044;
  
  /**
   * app_name at 0x7f110045 gets no special position or value from the class. It is simply offset
   * 0x45, between app_limit_price at 0x44 and app_normal_have_to_sell_out at 0x46.
   */
  public static final int app_name = 0x7f110045;
  
  public static final int app_normal_have_to_sell_out = 0x7f110046;
  
  public static final int app_original_price = 0x7f110047;
  
  public static final int app_points = 0x7f110048;
  
  public static final int app_price = 0x7f110049;
  
  public static final int app_recommendation_top = 0x7f11004a;
  
  public static final int app_settings = 0x7f11004b;
  
  public static final int app_shared_times = 0x7f11004c;
  
  public static final int app_yuan = 0x7f11004d;
  
  /**
   * appbar_scrolling_view_behavior at 0x7f11004e comes one id after app_yuan. It is not part of
   * the app_ run even though both names start with the letters app.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f11004e;
  
  public static final int at_all = 0x7f11004f;
  
  public static final int audio_call = 0x7f110050;
  
  public static final int audio_extra = 0x7f110051;
  
  public static final int audio_permission_error = 0x7f110052;
  
  public static final int auto_judge = 0x7f110053;
  
  /**
   * Because back is a constant variable, it can stand as a case label in a switch over an int. All
   * values in this class strictly increase field by field, so no two of these fields would clash
   * as labels in the same switch.
   */
  public static final int back = 0x7f110054;
  
  public static final int background_tip = 0x7f110055;
  
  public static final int baiyan = 0x7f110056;
  
  public static final int bangbangtang = 0x7f110057;
  
  public static final int banned = 0x7f110058;
  
  /**
   * banner_adapter_null_error holds only the id 0x7f110059. Nothing in this class ties the name to
   * the text it resolves to, so the name alone cannot be checked against that text here.
   */
  public static final int banner_adapter_null_error = 0x7f110059;
  
  public static final int baobao = 0x7f11005a;
  
  public static final int baojin = 0x7f11005b;
  
  public static final int baoquan = 0x7f11005c;
  
  /**
   * The ten basepopup_ fields fill 0x7f11005d to 0x7f110066: (0x66 − 0x5d) + 1 = 10. The same
   * subtraction gives any group's size from its first and last ids, as long as the run has no gap.
   */
  public static final int basepopup_error_decorview = 0x7f11005d;
  
  public static final int basepopup_error_destroyed = 0x7f11005e;
  
  public static final int basepopup_error_non_act_context = 0x7f11005f;
  
  public static final int basepopup_error_thread = 0x7f110060;
  
  public static final int basepopup_has_been_shown = 0x7f110061;
  
  public static final int basepopup_host = 0x7f110062;
  
  public static final int basepopup_host_destroyed = 0x7f110063;
  
  public static final int basepopup_shown_successful = 0x7f110064;
  
  public static final int basepopup_window_not_prepare = 0x7f110065;
  
  public static final int basepopup_window_prepared = 0x7f110066;
  
  public static final int be_friend = 0x7f110067;
  
  public static final int be_group_manager = 0x7f110068;
  
  public static final int bianbian = 0x7f110069;
  
  public static final int bianpao = 0x7f11006a;
  
  public static final int bishi = 0x7f11006b;
  
  public static final int bizui = 0x7f11006c;
  
  public static final int blacklist = 0x7f11006d;
  
  public static final int bottom_sheet_behavior = 0x7f11006e;
  
  public static final int bottomsheet_action_expand_halfway = 0x7f11006f;
  
  /**
   * The brvah_ prefix covers four consecutive ids, 0x7f110070 to 0x7f110073, from brvah_app_name
   * to brvah_loading.
   */
  public static final int brvah_app_name = 0x7f110070;
  
  public static final int brvah_load_end = 0x7f110071;
  
  public static final int brvah_load_failed = 0x7f110072;
  
  public static final int brvah_loading = 0x7f110073;
  
  /**
   * bt_cancel (0x7f110074) and cancel (0x7f110083) are separate fields with different ids. The
   * class never relates the two, so code must pick one field by name.
   */
  public static final int bt_cancel = 0x7f110074;
  
  public static final int bt_confirm = 0x7f110075;
  
  /**
   * The six button_ fields take 0x7f110076 through 0x7f11007b. button_apply and
   * button_apply_disable are neighbours at 0x76 and 0x77 but remain distinct ids.
   */
  public static final int button_apply = 0x7f110076;
  
  public static final int button_apply_disable = 0x7f110077;
  
  public static final int button_back = 0x7f110078;
  
  public static final int button_call = 0x7f110079;
  
  public static final int button_ok = 0x7f11007a;
  
  public static final int button_preview = 0x7f11007b;
  
  public static final int cahan = 0x7f11007c;
  
  public static final int caidai = 0x7f11007d;
  
  public static final int caidao = 0x7f11007e;
  
  public static final int caiqiu = 0x7f11007f;
  
  public static final int calendar = 0x7f110080;
  
  public static final int call_time_out = 0x7f110081;
  
  public static final int can_not_find_version_name = 0x7f110082;
  
  /**
   * cancel at 0x7f110083 is followed by cancle_banned at 0x84 and cancle_group_manager at 0x85.
   * These names are spelled cancle, so a search for cancel_ finds none of them.
   */
  public static final int cancel = 0x7f110083;
  
  public static final int cancle_banned = 0x7f110084;
  
  public static final int cancle_group_manager = 0x7f110085;
  
  /**
   * The eight cash_ fields span 0x7f110086 to 0x7f11008d, starting at cash_get_now and ending at
   * cash_value_util.
   */
  public static final int cash_get_now = 0x7f110086;
  
  public static final int cash_give_up_now = 0x7f110087;
  
  public static final int cash_list_empty = 0x7f110088;
  
  public static final int cash_ticket_des = 0x7f110089;
  
  public static final int cash_ticket_share_title = 0x7f11008a;
  
  public static final int cash_ticket_title = 0x7f11008b;
  
  public static final int cash_value_get = 0x7f11008c;
  
  public static final int cash_value_util = 0x7f11008d;
  
  public static final int chajin = 0x7f11008e;
  
  public static final int chang_phone = 0x7f11008f;
  
  public static final int chaopiao = 0x7f110090;
  
  /**
   * The three character_counter_ fields are consecutive: content_description at 0x91,
   * overflowed_content_description at 0x92 and pattern at 0x93.
   */
  public static final int character_counter_content_description = 0x7f110091;
  
  public static final int character_counter_overflowed_content_description = 0x7f110092;
  
  public static final int character_counter_pattern = 0x7f110093;
  
  /**
   * The six chat_ fields run 0x7f110094 to 0x7f110099. chat_roon and chat_roon_tip keep that
   * spelling and sit at 0x97 and 0x98.
   */
  public static final int chat_record = 0x7f110094;
  
  public static final int chat_record_reference = 0x7f110095;
  
  public static final int chat_records = 0x7f110096;
  
  public static final int chat_roon = 0x7f110097;
  
  public static final int chat_roon_tip = 0x7f110098;
  
  public static final int chat_to_top = 0x7f110099;
  
  public static final int check_net_hint = 0x7f11009a;
  
  public static final int check_net_later = 0x7f11009b;
  
  public static final int chexiang = 0x7f11009c;
  
  public static final int chip_text = 0x7f11009d;
  
  public static final int ciya = 0x7f11009e;
  
  public static final int clear_text_end_icon_content_description = 0x7f11009f;
  
  public static final int click_to_restart = 0x7f1100a0;
  
  public static final int close_online = 0x7f1100a1;
  
  public static final int collage_tips = 0x7f1100a2;
  
  /**
   * The 18 common_ fields occupy 0x7f1100a3 through 0x7f1100b4: (0xb4 − 0xa3) + 1 = 18. The next
   * field, completed, takes 0x7f1100b5.
   */
  public static final int common_google_play_services_enable_button = 0x7f1100a3;
  
  public static final int common_google_play_services_enable_text = 0x7f1100a4;
  
  public static final int common_google_play_services_enable_title = 0x7f1100a5;
  
  public static final int common_google_play_services_install_button = 0x7f1100a6;
  
  public static final int common_google_play_services_install_text = 0x7f1100a7;
  
  public static final int common_google_play_services_install_title = 0x7f1100a8;
  
  public static final int common_google_play_services_notification_channel_name = 0x7f1100a9;
  
  public static final int common_google_play_services_notification_ticker = 0x7f1100aa;
  
  public static final int common_google_play_services_unknown_issue = 0x7f1100ab;
  
  public static final int common_google_play_services_unsupported_text = 0x7f1100ac;
  
  public static final int common_google_play_services_update_button = 0x7f1100ad;
  
  public static final int common_google_play_services_update_text = 0x7f1100ae;
  
  public static final int common_google_play_services_update_title = 0x7f1100af;
  
  public static final int common_google_play_services_updating_text = 0x7f1100b0;
  
  public static final int common_google_play_services_wear_update_text = 0x7f1100b1;
  
  public static final int common_open_on_phone = 0x7f1100b2;
  
  public static final int common_signin_button_text = 0x7f1100b3;
  
  public static final int common_signin_button_text_long = 0x7f1100b4;
  
  public static final int completed = 0x7f1100b5;
  
  public static final int contact_count = 0x7f1100b6;
  
  public static final int contact_subtitle = 0x7f1100b7;
  
  public static final int contact_title = 0x7f1100b8;
  
  public static final int conversation_title = 0x7f1100b9;
  
  public static final int copy_action = 0x7f1100ba;
  
  /**
   * The five counpon_ fields take 0xbb to 0xbf. coupon_intro at 0xc1 and coupons at 0xc2 use
   * another spelling and come after countdown_time_hint at 0xc0, so a search for one spelling
   * misses the other.
   */
  public static final int counpon_expired = 0x7f1100bb;
  
  public static final int counpon_get = 0x7f1100bc;
  
  public static final int counpon_name = 0x7f1100bd;
  
  public static final int counpon_overed = 0x7f1100be;
  
  public static final int counpon_used = 0x7f1100bf;
  
  public static final int countdown_time_hint = 0x7f1100c0;
  
  public static final int coupon_intro = 0x7f1100c1;
  
  public static final int coupons = 0x7f1100c2;
  
  /**
   * The seven create_gesture_ fields span 0x7f1100c3 to 0x7f1100c9. create_group follows at 0xca
   * and is not part of that run.
   */
  public static final int create_gesture_activity = 0x7f1100c3;
  
  public static final int create_gesture_confirm_correct = 0x7f1100c4;
  
  public static final int create_gesture_confirm_error = 0x7f1100c5;
  
  public static final int create_gesture_correct = 0x7f1100c6;
  
  public static final int create_gesture_default = 0x7f1100c7;
  
  public static final int create_gesture_less_error = 0x7f1100c8;
  
  public static final int create_gesture_reset = 0x7f1100c9;
  
  public static final int create_group = 0x7f1100ca;
  
  /**
   * The crop__ prefix has a double underscore and covers five ids, 0xcb to 0xcf. A reference typed
   * with a single underscore names no field here and fails to compile.
   */
  public static final int crop__cancel = 0x7f1100cb;
  
  public static final int crop__done = 0x7f1100cc;
  
  public static final int crop__pick_error = 0x7f1100cd;
  
  public static final int crop__saving = 0x7f1100ce;
  
  public static final int crop__wait = 0x7f1100cf;
  
  /**
   * The nine cube_ptr_ fields fill 0x7f1100d0 through 0x7f1100d8, from cube_ptr_hours_ago to
   * cube_ptr_seconds_ago.
   */
  public static final int cube_ptr_hours_ago = 0x7f1100d0;
  
  public static final int cube_ptr_last_update = 0x7f1100d1;
  
  public static final int cube_ptr_minutes_ago = 0x7f1100d2;
  
  public static final int cube_ptr_pull_down = 0x7f1100d3;
  
  public static final int cube_ptr_pull_down_to_refresh = 0x7f1100d4;
  
  public static final int cube_ptr_refresh_complete = 0x7f1100d5;
  
  public static final int cube_ptr_refreshing = 0x7f1100d6;
  
  public static final int cube_ptr_release_to_refresh = 0x7f1100d7;
  
  public static final int cube_ptr_seconds_ago = 0x7f1100d8;
  
  public static final int custom_emoji = 0x7f1100d9;
  
  public static final int custom_msg = 0x7f1100da;
  
  public static final int dabing = 0x7f1100db;
  
  public static final int dahaqian = 0x7f1100dc;
  
  public static final int daku = 0x7f1100dd;
  
  public static final int dangao = 0x7f1100de;
  
  public static final int dao = 0x7f1100df;
  
  /**
   * The 15 date_ fields take 0xe0 to 0xee. Each long and short form is adjacent: date_day is 0xe0
   * and date_day_short is 0xe1. date_tommorow keeps that spelling at 0xeb.
   */
  public static final int date_day = 0x7f1100e0;
  
  public static final int date_day_short = 0x7f1100e1;
  
  public static final int date_hour = 0x7f1100e2;
  
  public static final int date_hour_short = 0x7f1100e3;
  
  public static final int date_minute = 0x7f1100e4;
  
  public static final int date_minute_short = 0x7f1100e5;
  
  public static final int date_month = 0x7f1100e6;
  
  public static final int date_month_short = 0x7f1100e7;
  
  public static final int date_second = 0x7f1100e8;
  
  public static final int date_second_short = 0x7f1100e9;
  
  public static final int date_today = 0x7f1100ea;
  
  public static final int date_tommorow = 0x7f1100eb;
  
  public static final int date_year = 0x7f1100ec;
  
  public static final int date_year_short = 0x7f1100ed;
  
  public static final int date_yesterday = 0x7f1100ee;
  
  public static final int default_friend = 0x7f1100ef;
  
  public static final int define_roundedimageview = 0x7f1100f0;
  
  public static final int delete_action = 0x7f1100f1;
  
  public static final int delete_button = 0x7f1100f2;
  
  public static final int dengpao = 0x7f1100f3;
  
  public static final int device_info = 0x7f1100f4;
  
  public static final int deyi = 0x7f1100f5;
  
  public static final int diaoxie = 0x7f1100f6;
  
  public static final int dismiss_group_tip = 0x7f1100f7;
  
  public static final int dismiss_tip_after = 0x7f1100f8;
  
  public static final int dismiss_tip_before = 0x7f1100f9;
  
  public static final int dissolve = 0x7f1100fa;
  
  public static final int down_cancle_send = 0x7f1100fb;
  
  public static final int download_file_error = 0x7f1100fc;
  
  public static final int downloaded = 0x7f1100fd;
  
  public static final int downloading = 0x7f1100fe;
  
  public static final int drafts = 0x7f1100ff;
  
  public static final int drawer_close = 0x7f110100;
  
  public static final int drawer_open = 0x7f110101;
  
  public static final int dummy_button = 0x7f110102;
  
  public static final int dummy_content = 0x7f110103;
  
  public static final int duoyun = 0x7f110104;
  
  public static final int edit = 0x7f110105;
  
  public static final int employee_apply_msg = 0x7f110106;
  
  public static final int employee_reply_msg = 0x7f110107;
  
  public static final int empty_text = 0x7f110108;
  
  public static final int empty_view_hint = 0x7f110109;
  
  /**
   * The eight error_ fields run 0x7f11010a to 0x7f110111. error_over_count and
   * error_over_count_default are neighbours with distinct ids 0x10d and 0x10e.
   */
  public static final int error_file_type = 0x7f11010a;
  
  public static final int error_icon_content_description = 0x7f11010b;
  
  public static final int error_null_cursor = 0x7f11010c;
  
  public static final int error_over_count = 0x7f11010d;
  
  public static final int error_over_count_default = 0x7f11010e;
  
  public static final int error_over_quality = 0x7f11010f;
  
  public static final int error_under_quality = 0x7f110110;
  
  public static final int error_view_hint = 0x7f110111;
  
  public static final int etc = 0x7f110112;
  
  public static final int exit_group = 0x7f110113;
  
  public static final int exit_pk = 0x7f110114;
  
  public static final int exposed_dropdown_menu_content_description = 0x7f110115;
  
  public static final int fab_transformation_scrim_behavior = 0x7f110116;
  
  public static final int fab_transformation_sheet_behavior = 0x7f110117;
  
  public static final int fadai = 0x7f110118;
  
  public static final int fadou = 0x7f110119;
  
  public static final int fan_mang = 0x7f11011a;
  
  public static final int fans_des = 0x7f11011b;
  
  public static final int fcm_fallback_notification_channel_label = 0x7f11011c;
  
  public static final int feedback = 0x7f11011d;
  
  public static final int feedback_polite = 0x7f11011e;
  
  public static final int feedback_success = 0x7f11011f;
  
  public static final int feiji = 0x7f110120;
  
  public static final int feiwen = 0x7f110121;
  
  public static final int fendou = 0x7f110122;
  
  public static final int fengche = 0x7f110123;
  
  public static final int file = 0x7f110124;
  
  public static final int file_extra = 0x7f110125;
  
  public static final int file_path = 0x7f110126;
  
  public static final int follower_detail = 0x7f110127;
  
  public static final int followers = 0x7f110128;
  
  public static final int forbid_join = 0x7f110129;
  
  /**
   * The 14 forward_ fields span 0x7f11012a to 0x7f110137. forward_oneByOne_limit_number_tip mixes
   * case, and a reference must match its capitals exactly.
   */
  public static final int forward_alert_title = 0x7f11012a;
  
  public static final int forward_button = 0x7f11012b;
  
  public static final int forward_chats = 0x7f11012c;
  
  public static final int forward_chats_c2c = 0x7f11012d;
  
  public static final int forward_compatible_text = 0x7f11012e;
  
  public static final int forward_extra = 0x7f11012f;
  
  public static final int forward_failed_tip = 0x7f110130;
  
  public static final int forward_list_label = 0x7f110131;
  
  public static final int forward_mode_merge = 0x7f110132;
  
  public static final int forward_mode_onebyone = 0x7f110133;
  
  public static final int forward_oneByOne_limit_number_tip = 0x7f110134;
  
  public static final int forward_select_from_contact = 0x7f110135;
  
  public static final int forward_select_new_chat = 0x7f110136;
  
  public static final int forward_tip = 0x7f110137;
  
  public static final int ganga = 0x7f110138;
  
  /**
   * The four gesture_ fields take 0x139 to 0x13c. They are a run separate from the create_gesture_
   * fields at 0xc3 to 0xc9, with no shared ids.
   */
  public static final int gesture_correct = 0x7f110139;
  
  public static final int gesture_default = 0x7f11013a;
  
  public static final int gesture_error = 0x7f11013b;
  
  public static final int gesture_forget_gesture = 0x7f11013c;
  
  public static final int get_enjoy = 0x7f11013d;
  
  public static final int get_system_notice = 0x7f11013e;
  
  public static final int good_area_price = 0x7f11013f;
  
  public static final int good_sell_over = 0x7f110140;
  
  public static final int goods_info_msg = 0x7f110141;
  
  public static final int gouyin = 0x7f110142;
  
  public static final int gravity_center = 0x7f110143;
  
  public static final int gravity_left = 0x7f110144;
  
  public static final int gravity_right = 0x7f110145;
  
  /**
   * group alone takes 0x7f110146. The 13 group_ fields that follow run from 0x147
   * (group_apply_click_handle) to 0x153 (group_type).
   */
  public static final int group = 0x7f110146;
  
  public static final int group_apply_click_handle = 0x7f110147;
  
  public static final int group_apply_members = 0x7f110148;
  
  public static final int group_apply_tips = 0x7f110149;
  
  public static final int group_detail = 0x7f11014a;
  
  public static final int group_icon = 0x7f11014b;
  
  public static final int group_id = 0x7f11014c;
  
  public static final int group_join_type = 0x7f11014d;
  
  public static final int group_members = 0x7f11014e;
  
  public static final int group_name = 0x7f11014f;
  
  public static final int group_notice = 0x7f110150;
  
  public static final int group_remove_member = 0x7f110151;
  
  public static final int group_subtitle = 0x7f110152;
  
  public static final int group_type = 0x7f110153;
  
  /**
   * The nine guest_ fields fill 0x7f110154 through 0x7f11015c. The sort names are listed as one,
   * three, two, and their ids rise in that listed order.
   */
  public static final int guest_article_header = 0x7f110154;
  
  public static final int guest_article_sort_one = 0x7f110155;
  
  public static final int guest_article_sort_three = 0x7f110156;
  
  public static final int guest_article_sort_two = 0x7f110157;
  
  public static final int guest_goods_header = 0x7f110158;
  
  public static final int guest_goods_sort_three = 0x7f110159;
  
  public static final int guest_goods_sort_two = 0x7f11015a;
  
  public static final int guest_manager = 0x7f11015b;
  
  public static final int guest_sort_des = 0x7f11015c;
  
  public static final int guzhang = 0x7f11015d;
  
  public static final int haixiu = 0x7f11015e;
  
  public static final int hanxiao = 0x7f11015f;
  
  public static final int has_read = 0x7f110160;
  
  public static final int hello_blank_fragment = 0x7f110161;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110162;
  
  /**
   * Seven fields with this prefix occupy 0x7f110163 to 0x7f110169 without a gap.
   */
  public static final int hms_apk_not_installed_hints = 0x7f110163;
  
  public static final int hms_bindfaildlg_message = 0x7f110164;
  
  public static final int hms_bindfaildlg_title = 0x7f110165;
  
  public static final int hms_confirm = 0x7f110166;
  
  public static final int hms_is_spoof = 0x7f110167;
  
  public static final int hms_push_channel = 0x7f110168;
  
  public static final int hms_spoof_hints = 0x7f110169;
  
  public static final int hold_say = 0x7f11016a;
  
  public static final int home_search_hint = 0x7f11016b;
  
  public static final int hongdenglong = 0x7f11016c;
  
  public static final int hongshuangxi = 0x7f11016d;
  
  public static final int huaixiao = 0x7f11016e;
  
  public static final int huishou = 0x7f11016f;
  
  public static final int huitou = 0x7f110170;
  
  public static final int icon_content_description = 0x7f110171;
  
  public static final int im_logined = 0x7f110172;
  
  public static final int image_view = 0x7f110173;
  
  public static final int in_group_nick_name = 0x7f110174;
  
  public static final int include_group_id = 0x7f110175;
  
  public static final int include_group_member = 0x7f110176;
  
  /**
   * The seven index_ fields span 0x177 to 0x17d. indicator_color_error follows at 0x17e and does
   * not belong to that run.
   */
  public static final int index_active = 0x7f110177;
  
  public static final int index_active_icon_title = 0x7f110178;
  
  public static final int index_jili_title = 0x7f110179;
  
  public static final int index_no_active = 0x7f11017a;
  
  public static final int index_sub_title = 0x7f11017b;
  
  public static final int index_xian_suo = 0x7f11017c;
  
  public static final int index_zixu = 0x7f11017d;
  
  public static final int indicator_color_error = 0x7f11017e;
  
  public static final int input_num_character = 0x7f11017f;
  
  public static final int input_tip = 0x7f110180;
  
  public static final int integral = 0x7f110181;
  
  public static final int integral_manage = 0x7f110182;
  
  public static final int invalid_command = 0x7f110183;
  
  public static final int invite_fail = 0x7f110184;
  
  public static final int invite_joined_group = 0x7f110185;
  
  public static final int invite_suc = 0x7f110186;
  
  public static final int invoice_title = 0x7f110187;
  
  /**
   * The 11 ip_ fields fill 0x7f110188 through 0x7f110192: (0x192 − 0x188) + 1 = 11.
   */
  public static final int ip_all_images = 0x7f110188;
  
  public static final int ip_complete = 0x7f110189;
  
  public static final int ip_folder_image_count = 0x7f11018a;
  
  public static final int ip_origin = 0x7f11018b;
  
  public static final int ip_origin_size = 0x7f11018c;
  
  public static final int ip_photo_crop = 0x7f11018d;
  
  public static final int ip_preview = 0x7f11018e;
  
  public static final int ip_preview_count = 0x7f11018f;
  
  public static final int ip_preview_image_count = 0x7f110190;
  
  public static final int ip_select_complete = 0x7f110191;
  
  public static final int ip_select_limit = 0x7f110192;
  
  public static final int item_view_role_description = 0x7f110193;
  
  public static final int jidong = 0x7f110194;
  
  public static final int jie = 0x7f110195;
  
  public static final int jiewu = 0x7f110196;
  
  public static final int jingkong = 0x7f110197;
  
  public static final int jingya = 0x7f110198;
  
  public static final int join_group = 0x7f110199;
  
  public static final int join_group_tip = 0x7f11019a;
  
  public static final int join_group_type = 0x7f11019b;
  
  public static final int joined_tip = 0x7f11019c;
  
  public static final int kafei = 0x7f11019d;
  
  public static final int keai = 0x7f11019e;
  
  public static final int kelian = 0x7f11019f;
  
  public static final int ketou = 0x7f1101a0;
  
  public static final int kf = 0x7f1101a1;
  
  public static final int kf_online = 0x7f1101a2;
  
  public static final int kick_group = 0x7f1101a3;
  
  public static final int kick_group_tip = 0x7f1101a4;
  
  public static final int know_enjoy = 0x7f1101a5;
  
  public static final int koubi = 0x7f1101a6;
  
  public static final int ku = 0x7f1101a7;
  
  public static final int kuaikule = 0x7f1101a8;
  
  public static final int kulou = 0x7f1101a9;
  
  public static final int kun = 0x7f1101aa;
  
  /**
   * kun at 0x7f1101aa and kun2 at 0x7f1101ab are two separate ids. The trailing digit is only part
   * of the name.
   */
  public static final int kun2 = 0x7f1101ab;
  
  public static final int lanqiu = 0x7f1101ac;
  
  public static final int launch_call = 0x7f1101ad;
  
  public static final int lazhu = 0x7f1101ae;
  
  public static final int lenghan = 0x7f1101af;
  
  /**
   * The nine library_roundedimageview_ fields take 0x1b0 to 0x1b8. Several of them, such as
   * authorWebsite and isOpenSource, mix case inside the name.
   */
  public static final int library_roundedimageview_author = 0x7f1101b0;
  
  public static final int library_roundedimageview_authorWebsite = 0x7f1101b1;
  
  public static final int library_roundedimageview_isOpenSource = 0x7f1101b2;
  
  public static final int library_roundedimageview_libraryDescription = 0x7f1101b3;
  
  public static final int library_roundedimageview_libraryName = 0x7f1101b4;
  
  public static final int library_roundedimageview_libraryVersion = 0x7f1101b5;
  
  public static final int library_roundedimageview_libraryWebsite = 0x7f1101b6;
  
  public static final int library_roundedimageview_licenseId = 0x7f1101b7;
  
  public static final int library_roundedimageview_repositoryLink = 0x7f1101b8;
  
  public static final int limit_exceeded = 0x7f1101b9;
  
  public static final int line_busy = 0x7f1101ba;
  
  public static final int lipindai = 0x7f1101bb;
  
  public static final int liuhan = 0x7f1101bc;
  
  public static final int liulei = 0x7f1101bd;
  
  public static final int live_group_live_end = 0x7f1101be;
  
  public static final int live_group_live_streaming = 0x7f1101bf;
  
  public static final int live_group_user_live = 0x7f1101c0;
  
  public static final int liwu = 0x7f1101c1;
  
  public static final int load_abnormal = 0x7f1101c2;
  
  public static final int load_msg_error = 0x7f1101c3;
  
  public static final int loading_desc = 0x7f1101c4;
  
  public static final int loading_more = 0x7f1101c5;
  
  public static final int login_out = 0x7f1101c6;
  
  public static final int logoff_desc = 0x7f1101c7;
  
  public static final int look_now = 0x7f1101c8;
  
  public static final int maikefeng = 0x7f1101c9;
  
  public static final int majiang = 0x7f1101ca;
  
  public static final int mallhome_buy_team = 0x7f1101cb;
  
  public static final int manager = 0x7f1101cc;
  
  public static final int manager_judge = 0x7f1101cd;
  
  public static final int maomi = 0x7f1101ce;
  
  /**
   * The 20 material_ fields span 0x7f1101cf to 0x7f1101e2: (0x1e2 − 0x1cf) + 1 = 20.
   */
  public static final int material_clock_display_divider = 0x7f1101cf;
  
  public static final int material_clock_toggle_content_description = 0x7f1101d0;
  
  public static final int material_hour_selection = 0x7f1101d1;
  
  public static final int material_hour_suffix = 0x7f1101d2;
  
  public static final int material_minute_selection = 0x7f1101d3;
  
  public static final int material_minute_suffix = 0x7f1101d4;
  
  public static final int material_motion_easing_accelerated = 0x7f1101d5;
  
  public static final int material_motion_easing_decelerated = 0x7f1101d6;
  
  public static final int material_motion_easing_emphasized = 0x7f1101d7;
  
  public static final int material_motion_easing_linear = 0x7f1101d8;
  
  public static final int material_motion_easing_standard = 0x7f1101d9;
  
  public static final int material_slider_range_end = 0x7f1101da;
  
  public static final int material_slider_range_start = 0x7f1101db;
  
  public static final int material_timepicker_am = 0x7f1101dc;
  
  public static final int material_timepicker_clock_mode_description = 0x7f1101dd;
  
  public static final int material_timepicker_hour = 0x7f1101de;
  
  public static final int material_timepicker_minute = 0x7f1101df;
  
  public static final int material_timepicker_pm = 0x7f1101e0;
  
  public static final int material_timepicker_select_time = 0x7f1101e1;
  
  public static final int material_timepicker_text_input_mode_description = 0x7f1101e2;
  
  public static final int meigui = 0x7f1101e3;
  
  public static final int memeda = 0x7f1101e4;
  
  public static final int miantiao = 0x7f1101e5;
  
  public static final int mifan = 0x7f1101e6;
  
  public static final int mine_pingdao = 0x7f1101e7;
  
  /**
   * The 11 modify_ fields run 0x1e8 to 0x1f2. modify_nick_name_in_goup keeps that spelling at
   * 0x1f0.
   */
  public static final int modify_group_avatar = 0x7f1101e8;
  
  public static final int modify_group_name = 0x7f1101e9;
  
  public static final int modify_group_name_is = 0x7f1101ea;
  
  public static final int modify_group_name_success = 0x7f1101eb;
  
  public static final int modify_group_notice = 0x7f1101ec;
  
  public static final int modify_group_notice_success = 0x7f1101ed;
  
  public static final int modify_icon_fail = 0x7f1101ee;
  
  public static final int modify_icon_suc = 0x7f1101ef;
  
  public static final int modify_nick_name_in_goup = 0x7f1101f0;
  
  public static final int modify_nickname_success = 0x7f1101f1;
  
  public static final int modify_notice = 0x7f1101f2;
  
  public static final int money_symbol = 0x7f1101f3;
  
  public static final int more_contact_label = 0x7f1101f4;
  
  public static final int more_conversation_label = 0x7f1101f5;
  
  public static final int more_group_label = 0x7f1101f6;
  
  public static final int move_owner = 0x7f1101f7;
  
  /**
   * The 117 mq_ fields form the largest run here, 0x7f1101f8 to 0x7f11026c: (0x26c − 0x1f8) + 1 =
   * 0x75 = 117.
   */
  public static final int mq_address = 0x7f1101f8;
  
  public static final int mq_age = 0x7f1101f9;
  
  public static final int mq_all_image = 0x7f1101fa;
  
  public static final int mq_allocate_agent = 0x7f1101fb;
  
  public static final int mq_allocate_agent_tip = 0x7f1101fc;
  
  public static final int mq_allocate_queue_tip = 0x7f1101fd;
  
  public static final int mq_allocate_queue_title = 0x7f1101fe;
  
  public static final int mq_already_feedback = 0x7f1101ff;
  
  public static final int mq_audio_status_normal = 0x7f110200;
  
  public static final int mq_audio_status_recording = 0x7f110201;
  
  public static final int mq_audio_status_want_cancel = 0x7f110202;
  
  public static final int mq_auth_code = 0x7f110203;
  
  public static final int mq_back = 0x7f110204;
  
  public static final int mq_blacklist_tips = 0x7f110205;
  
  public static final int mq_camera_no_permission = 0x7f110206;
  
  public static final int mq_camera_or_storage_no_permission = 0x7f110207;
  
  public static final int mq_cancel = 0x7f110208;
  
  public static final int mq_choose = 0x7f110209;
  
  public static final int mq_choose_ticket_category = 0x7f11020a;
  
  public static final int mq_comment = 0x7f11020b;
  
  public static final int mq_confirm = 0x7f11020c;
  
  public static final int mq_contact = 0x7f11020d;
  
  public static final int mq_contains_sensitive_words = 0x7f11020e;
  
  public static final int mq_content_request_camera_and_storage_permission = 0x7f11020f;
  
  public static final int mq_content_request_camera_permission = 0x7f110210;
  
  public static final int mq_content_request_record_permission = 0x7f110211;
  
  public static final int mq_content_request_storage_permission = 0x7f110212;
  
  public static final int mq_content_send_photo = 0x7f110213;
  
  public static final int mq_copy_success = 0x7f110214;
  
  public static final int mq_data_is_loading = 0x7f110215;
  
  public static final int mq_dialog_select_camera_video = 0x7f110216;
  
  public static final int mq_dialog_select_gallery = 0x7f110217;
  
  public static final int mq_dialog_select_video_title = 0x7f110218;
  
  public static final int mq_direct_content = 0x7f110219;
  
  public static final int mq_download_audio_failure = 0x7f11021a;
  
  public static final int mq_download_complete = 0x7f11021b;
  
  public static final int mq_download_error = 0x7f11021c;
  
  public static final int mq_downloading = 0x7f11021d;
  
  public static final int mq_email = 0x7f11021e;
  
  public static final int mq_error_auth_code_wrong = 0x7f11021f;
  
  public static final int mq_error_submit_form = 0x7f110220;
  
  public static final int mq_error_video_size = 0x7f110221;
  
  public static final int mq_evaluate_bad = 0x7f110222;
  
  public static final int mq_evaluate_failure = 0x7f110223;
  
  public static final int mq_evaluate_good = 0x7f110224;
  
  public static final int mq_evaluate_hint = 0x7f110225;
  
  public static final int mq_evaluate_medium = 0x7f110226;
  
  public static final int mq_evaluate_title = 0x7f110227;
  
  public static final int mq_expire_after = 0x7f110228;
  
  public static final int mq_expired = 0x7f110229;
  
  public static final int mq_expired_top_tip = 0x7f11022a;
  
  public static final int mq_faq = 0x7f11022b;
  
  public static final int mq_gender = 0x7f11022c;
  
  public static final int mq_hint_input = 0x7f11022d;
  
  public static final int mq_inquire_gender_choice = 0x7f11022e;
  
  public static final int mq_invalid_content = 0x7f11022f;
  
  public static final int mq_item_clue_card_input = 0x7f110230;
  
  public static final int mq_item_clue_card_select = 0x7f110231;
  
  public static final int mq_leave_msg = 0x7f110232;
  
  public static final int mq_leave_msg_hint = 0x7f110233;
  
  public static final int mq_leave_msg_tips = 0x7f110234;
  
  public static final int mq_leave_us_msg = 0x7f110235;
  
  public static final int mq_manual_redirect_tip = 0x7f110236;
  
  public static final int mq_name = 0x7f110237;
  
  public static final int mq_net_status_not_available = 0x7f110238;
  
  public static final int mq_net_status_not_work_title = 0x7f110239;
  
  public static final int mq_net_status_reconnect = 0x7f11023a;
  
  public static final int mq_net_status_reconnect_title = 0x7f11023b;
  
  public static final int mq_next_page = 0x7f11023c;
  
  public static final int mq_no_agent_leave_msg_tip = 0x7f11023d;
  
  public static final int mq_no_app_open_file = 0x7f11023e;
  
  public static final int mq_no_sdcard = 0x7f11023f;
  
  public static final int mq_not_wait_and_choose = 0x7f110240;
  
  /**
   * mq_number_waiting is the 74th mq_ field. Its offset 0x241 (577) minus the group start 0x1f8
   * (504) is 73, and counting from one gives 74.
   */
  public static final int mq_number_waiting = 0x7f110241;
  
  public static final int mq_param_not_allow_empty = 0x7f110242;
  
  public static final int mq_phone = 0x7f110243;
  
  public static final int mq_photo_not_support = 0x7f110244;
  
  public static final int mq_pre_page = 0x7f110245;
  
  public static final int mq_qq = 0x7f110246;
  
  public static final int mq_recall_msg = 0x7f110247;
  
  public static final int mq_record_record_time_is_short = 0x7f110248;
  
  public static final int mq_recorder_no_permission = 0x7f110249;
  
  public static final int mq_recorder_remaining_time = 0x7f11024a;
  
  public static final int mq_redirect_human = 0x7f11024b;
  
  public static final int mq_request_permission = 0x7f11024c;
  
  public static final int mq_sale_count = 0x7f11024d;
  
  public static final int mq_save_img_failure = 0x7f11024e;
  
  public static final int mq_save_img_success_folder = 0x7f11024f;
  
  public static final int mq_sdcard_no_permission = 0x7f110250;
  
  public static final int mq_send = 0x7f110251;
  
  public static final int mq_send_msg = 0x7f110252;
  
  public static final int mq_send_robot_msg_time_limit_tip = 0x7f110253;
  
  public static final int mq_submit = 0x7f110254;
  
  public static final int mq_submit_leave_msg_success = 0x7f110255;
  
  public static final int mq_submit_success = 0x7f110256;
  
  public static final int mq_take_picture = 0x7f110257;
  
  public static final int mq_timeline_today = 0x7f110258;
  
  public static final int mq_timeline_yesterday = 0x7f110259;
  
  public static final int mq_tip_required_before_submit = 0x7f11025a;
  
  public static final int mq_title_default = 0x7f11025b;
  
  public static final int mq_title_inputting = 0x7f11025c;
  
  public static final int mq_title_leave_msg = 0x7f11025d;
  
  public static final int mq_title_net_not_work = 0x7f11025e;
  
  public static final int mq_title_send_photo = 0x7f11025f;
  
  public static final int mq_title_service_support = 0x7f110260;
  
  public static final int mq_title_submit_btn = 0x7f110261;
  
  public static final int mq_title_unknown_error = 0x7f110262;
  
  public static final int mq_title_webview_rich_text = 0x7f110263;
  
  public static final int mq_toast_photo_picker_max = 0x7f110264;
  
  public static final int mq_unknown_msg_tip = 0x7f110265;
  
  public static final int mq_useful = 0x7f110266;
  
  public static final int mq_useless = 0x7f110267;
  
  public static final int mq_useless_redirect_tip = 0x7f110268;
  
  public static final int mq_view_details = 0x7f110269;
  
  public static final int mq_view_photo = 0x7f11026a;
  
  public static final int mq_wechat = 0x7f11026b;
  
  public static final int mq_weibo = 0x7f11026c;
  
  /**
   * The four msg_ fields take 0x26d to 0x270. They sit directly after the mq_ run and form a
   * separate group.
   */
  public static final int msg_compress_failed = 0x7f11026d;
  
  public static final int msg_crop_canceled = 0x7f11026e;
  
  public static final int msg_crop_failed = 0x7f11026f;
  
  public static final int msg_operation_canceled = 0x7f110270;
  
  /**
   * The 35 mtrl_ fields span 0x7f110271 to 0x7f110293. The mtrl_picker_ subset inside it runs 31
   * ids, from 0x275 to 0x293.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110271;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f110272;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110273;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110274;
  
  public static final int mtrl_picker_a11y_next_month = 0x7f110275;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7f110276;
  
  public static final int mtrl_picker_announce_current_selection = 0x7f110277;
  
  public static final int mtrl_picker_cancel = 0x7f110278;
  
  public static final int mtrl_picker_confirm = 0x7f110279;
  
  public static final int mtrl_picker_date_header_selected = 0x7f11027a;
  
  public static final int mtrl_picker_date_header_title = 0x7f11027b;
  
  public static final int mtrl_picker_date_header_unselected = 0x7f11027c;
  
  public static final int mtrl_picker_day_of_week_column_header = 0x7f11027d;
  
  public static final int mtrl_picker_invalid_format = 0x7f11027e;
  
  public static final int mtrl_picker_invalid_format_example = 0x7f11027f;
  
  public static final int mtrl_picker_invalid_format_use = 0x7f110280;
  
  public static final int mtrl_picker_invalid_range = 0x7f110281;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7f110282;
  
  public static final int mtrl_picker_out_of_range = 0x7f110283;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110284;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110285;
  
  public static final int mtrl_picker_range_header_selected = 0x7f110286;
  
  public static final int mtrl_picker_range_header_title = 0x7f110287;
  
  public static final int mtrl_picker_range_header_unselected = 0x7f110288;
  
  public static final int mtrl_picker_save = 0x7f110289;
  
  public static final int mtrl_picker_text_input_date_hint = 0x7f11028a;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11028b;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11028c;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7f11028d;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7f11028e;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7f11028f;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110290;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110291;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110292;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110293;
  
  /**
   * The five my_ fields fill 0x294 to 0x298, and naiping follows at 0x299.
   */
  public static final int my_business = 0x7f110294;
  
  public static final int my_collec = 0x7f110295;
  
  public static final int my_info = 0x7f110296;
  
  public static final int my_order = 0x7f110297;
  
  public static final int my_sub = 0x7f110298;
  
  public static final int naiping = 0x7f110299;
  
  public static final int name_not_null = 0x7f11029a;
  
  public static final int nanguo = 0x7f11029b;
  
  public static final int naozhong = 0x7f11029c;
  
  /**
   * The four navigation_ fields take 0x29d through 0x2a0, from navigation_activity to
   * navigation_mine.
   */
  public static final int navigation_activity = 0x7f11029d;
  
  public static final int navigation_home = 0x7f11029e;
  
  public static final int navigation_mall = 0x7f11029f;
  
  public static final int navigation_mine = 0x7f1102a0;
  
  public static final int new_friend = 0x7f1102a1;
  
  public static final int new_msg = 0x7f1102a2;
  
  public static final int new_msg_notification = 0x7f1102a3;
  
  public static final int next = 0x7f1102a4;
  
  public static final int nick_name = 0x7f1102a5;
  
  /**
   * The 12 no_ fields span 0x2a6 to 0x2b1, from no_comment_data to no_yunfei.
   */
  public static final int no_comment_data = 0x7f1102a6;
  
  public static final int no_emoji = 0x7f1102a7;
  
  public static final int no_event_cancle_tip = 0x7f1102a8;
  
  public static final int no_event_confirm_tip = 0x7f1102a9;
  
  public static final int no_more_data = 0x7f1102aa;
  
  public static final int no_network_view_hint = 0x7f1102ab;
  
  public static final int no_response = 0x7f1102ac;
  
  public static final int no_search_data = 0x7f1102ad;
  
  public static final int no_support_custom_msg = 0x7f1102ae;
  
  public static final int no_support_msg = 0x7f1102af;
  
  public static final int no_url = 0x7f1102b0;
  
  public static final int no_yunfei = 0x7f1102b1;
  
  public static final int nu = 0x7f1102b2;
  
  public static final int ok = 0x7f1102b3;
  
  public static final int ok_emoji = 0x7f1102b4;
  
  public static final int order_detail = 0x7f1102b5;
  
  public static final int ouhuo = 0x7f1102b6;
  
  public static final int password_toggle_content_description = 0x7f1102b7;
  
  /**
   * The four path_ fields are consecutive at 0x2b8 to 0x2bb.
   */
  public static final int path_password_eye = 0x7f1102b8;
  
  public static final int path_password_eye_mask_strike_through = 0x7f1102b9;
  
  public static final int path_password_eye_mask_visible = 0x7f1102ba;
  
  public static final int path_password_strike_through = 0x7f1102bb;
  
  public static final int paw_login = 0x7f1102bc;
  
  public static final int paw_login_hint = 0x7f1102bd;
  
  public static final int pay_cancel_hint = 0x7f1102be;
  
  public static final int pay_hint = 0x7f1102bf;
  
  /**
   * permission_content at 0x7f1102c0 is the last id before the only break in the sequence. Offsets
   * 0x2c1, 0x2c2 and 0x2c3 are not assigned to any field in this class.
   */
  public static final int permission_content = 0x7f1102c0;
  
  /**
   * permission_force is the 706th field yet has offset 0x2c4, which is 708. From here on, the
   * offset is the field's position plus two, so an id cannot be found by counting fields from Day
   * without this adjustment.
   */
  public static final int permission_force = 0x7f1102c4;
  
  public static final int permission_info = 0x7f1102c5;
  
  public static final int permission_ok = 0x7f1102c6;
  
  public static final int permission_package = 0x7f1102c7;
  
  public static final int permission_settings = 0x7f1102c8;
  
  public static final int phone_is_bind_hint = 0x7f1102c9;
  
  public static final int photo = 0x7f1102ca;
  
  public static final int photo_grid_capture = 0x7f1102cb;
  
  public static final int piaochong = 0x7f1102cc;
  
  public static final int pic = 0x7f1102cd;
  
  /**
   * The eight pickerview_ fields fill 0x7f1102ce through 0x7f1102d5, from pickerview_cancel to
   * pickerview_year.
   */
  public static final int pickerview_cancel = 0x7f1102ce;
  
  public static final int pickerview_day = 0x7f1102cf;
  
  public static final int pickerview_hours = 0x7f1102d0;
  
  public static final int pickerview_minutes = 0x7f1102d1;
  
  public static final int pickerview_month = 0x7f1102d2;
  
  public static final int pickerview_seconds = 0x7f1102d3;
  
  public static final int pickerview_submit = 0x7f1102d4;
  
  public static final int pickerview_year = 0x7f1102d5;
  
  public static final int picture_extra = 0x7f1102d6;
  
  public static final int piezui = 0x7f1102d7;
  
  public static final int pijiu = 0x7f1102d8;
  
  public static final int pingpang = 0x7f1102d9;
  
  public static final int piqiu = 0x7f1102da;
  
  public static final int play_error_tip = 0x7f1102db;
  
  public static final int point_red_packet = 0x7f1102dc;
  
  public static final int previous = 0x7f1102dd;
  
  public static final int private_group = 0x7f1102de;
  
  /**
   * The nine profile_ fields take 0x2df to 0x2e7. profile_remark and profile_remark_edit are
   * neighbours at 0x2e6 and 0x2e7.
   */
  public static final int profile_add_wording = 0x7f1102df;
  
  public static final int profile_black = 0x7f1102e0;
  
  public static final int profile_chat = 0x7f1102e1;
  
  public static final int profile_del = 0x7f1102e2;
  
  public static final int profile_detail = 0x7f1102e3;
  
  public static final int profile_id = 0x7f1102e4;
  
  public static final int profile_msgrev_opt = 0x7f1102e5;
  
  public static final int profile_remark = 0x7f1102e6;
  
  public static final int profile_remark_edit = 0x7f1102e7;
  
  public static final int psw_not_null = 0x7f1102e8;
  
  public static final int public_group = 0x7f1102e9;
  
  /**
   * The four pull_to_refresh_ fields take 0x2ea to 0x2ed.
   */
  public static final int pull_to_refresh_pull_label = 0x7f1102ea;
  
  public static final int pull_to_refresh_refreshing_label = 0x7f1102eb;
  
  public static final int pull_to_refresh_release_label = 0x7f1102ec;
  
  public static final int pull_to_refresh_tap_label = 0x7f1102ed;
  
  public static final int purchase_direct = 0x7f1102ee;
  
  public static final int purchase_tracker = 0x7f1102ef;
  
  public static final int push_cat_body = 0x7f1102f0;
  
  public static final int push_cat_head = 0x7f1102f1;
  
  public static final int qiang = 0x7f1102f2;
  
  public static final int qiaoda = 0x7f1102f3;
  
  public static final int qingwa = 0x7f1102f4;
  
  public static final int qiudale = 0x7f1102f5;
  
  public static final int quantou = 0x7f1102f6;
  
  public static final int quit_group = 0x7f1102f7;
  
  public static final int quit_group_tip = 0x7f1102f8;
  
  /**
   * reason_content at 0x2f9 and reason_content22 at 0x2fa are separate ids. The suffix 22 has no
   * link to the numeric value.
   */
  public static final int reason_content = 0x7f1102f9;
  
  public static final int reason_content22 = 0x7f1102fa;
  
  public static final int record_fail = 0x7f1102fb;
  
  public static final int record_limit_tips = 0x7f1102fc;
  
  public static final int record_null = 0x7f1102fd;
  
  public static final int record_occupied = 0x7f1102fe;
  
  public static final int record_time_tip = 0x7f1102ff;
  
  public static final int redpacket_msg = 0x7f110300;
  
  public static final int refuse = 0x7f110301;
  
  public static final int refused = 0x7f110302;
  
  public static final int reject_call = 0x7f110303;
  
  public static final int reject_join_tip = 0x7f110304;
  
  public static final int reject_request_online = 0x7f110305;
  
  public static final int reject_request_pk = 0x7f110306;
  
  public static final int release_end = 0x7f110307;
  
  public static final int remove = 0x7f110308;
  
  public static final int remove_fail_tip = 0x7f110309;
  
  public static final int remove_group_member = 0x7f11030a;
  
  public static final int remove_member = 0x7f11030b;
  
  public static final int remove_tip_fail = 0x7f11030c;
  
  public static final int remove_tip_suc = 0x7f11030d;
  
  public static final int replay = 0x7f11030e;
  
  /**
   * The seven request_ fields run 0x30f to 0x315, from request_close_online to request_wait.
   */
  public static final int request_close_online = 0x7f11030f;
  
  public static final int request_error = 0x7f110310;
  
  public static final int request_finsh = 0x7f110311;
  
  public static final int request_online = 0x7f110312;
  
  public static final int request_pk = 0x7f110313;
  
  public static final int request_success = 0x7f110314;
  
  public static final int request_wait = 0x7f110315;
  
  public static final int resend_action = 0x7f110316;
  
  /**
   * The five revoke_ fields take 0x317 to 0x31b. revoke_tips at 0x319 is its own field, apart from
   * revoke_tips_other and revoke_tips_you that extend its name.
   */
  public static final int revoke_action = 0x7f110317;
  
  public static final int revoke_fail = 0x7f110318;
  
  public static final int revoke_tips = 0x7f110319;
  
  public static final int revoke_tips_other = 0x7f11031a;
  
  public static final int revoke_tips_you = 0x7f11031b;
  
  public static final int ruo = 0x7f11031c;
  
  public static final int save = 0x7f11031d;
  
  public static final int say_time_short = 0x7f11031e;
  
  public static final int sdk_version = 0x7f11031f;
  
  public static final int se = 0x7f110320;
  
  public static final int search = 0x7f110321;
  
  public static final int search_call_hint = 0x7f110322;
  
  public static final int search_menu_title = 0x7f110323;
  
  /**
   * security_public_key is an int like every other field here, 0x7f110324. The field itself stores
   * only that id.
   */
  public static final int security_public_key = 0x7f110324;
  
  public static final int see_more = 0x7f110325;
  
  public static final int select_all = 0x7f110326;
  
  public static final int selected = 0x7f110327;
  
  public static final int send = 0x7f110328;
  
  public static final int send_two_mins = 0x7f110329;
  
  public static final int sended = 0x7f11032a;
  
  public static final int sending = 0x7f11032b;
  
  public static final int setting = 0x7f11032c;
  
  public static final int shafa = 0x7f11032d;
  
  public static final int shandian = 0x7f11032e;
  
  public static final int shangjia_bind = 0x7f11032f;
  
  public static final int share_friend = 0x7f110330;
  
  public static final int share_friend_zomm = 0x7f110331;
  
  public static final int sheng_ming_1 = 0x7f110332;
  
  public static final int sheng_ming_2 = 0x7f110333;
  
  public static final int shengli = 0x7f110334;
  
  public static final int shiai = 0x7f110335;
  
  public static final int ship_address = 0x7f110336;
  
  public static final int shipped_ffmpeg_version = 0x7f110337;
  
  public static final int shopping_cart = 0x7f110338;
  
  public static final int shouqiang = 0x7f110339;
  
  public static final int show_app_name = 0x7f11033a;
  
  public static final int skip_circle = 0x7f11033b;
  
  public static final int special_limits_goods = 0x7f11033c;
  
  /**
   * The 17 srl_ fields fill 0x7f11033d to 0x7f11034d: (0x34d − 0x33d) + 1 = 17. Footer and header
   * names are interleaved only by their spelling.
   */
  public static final int srl_component_falsify = 0x7f11033d;
  
  public static final int srl_content_empty = 0x7f11033e;
  
  public static final int srl_footer_failed = 0x7f11033f;
  
  public static final int srl_footer_finish = 0x7f110340;
  
  public static final int srl_footer_loading = 0x7f110341;
  
  public static final int srl_footer_nothing = 0x7f110342;
  
  public static final int srl_footer_pulling = 0x7f110343;
  
  public static final int srl_footer_refreshing = 0x7f110344;
  
  public static final int srl_footer_release = 0x7f110345;
  
  public static final int srl_header_failed = 0x7f110346;
  
  public static final int srl_header_finish = 0x7f110347;
  
  public static final int srl_header_loading = 0x7f110348;
  
  public static final int srl_header_pulling = 0x7f110349;
  
  public static final int srl_header_refreshing = 0x7f11034a;
  
  public static final int srl_header_release = 0x7f11034b;
  
  public static final int srl_header_secondary = 0x7f11034c;
  
  public static final int srl_header_update = 0x7f11034d;
  
  public static final int status_bar_notification_info_overflow = 0x7f11034e;
  
  /**
   * The five str_ fields take 0x34f to 0x353. The two string_ fields follow at 0x354 and 0x355 as
   * a separate prefix.
   */
  public static final int str_buy_right_now = 0x7f11034f;
  
  public static final int str_no_meeting = 0x7f110350;
  
  public static final int str_no_sub = 0x7f110351;
  
  public static final int str_now_get = 0x7f110352;
  
  public static final int str_sure_use = 0x7f110353;
  
  public static final int string_come_in = 0x7f110354;
  
  public static final int string_sure = 0x7f110355;
  
  public static final int suan = 0x7f110356;
  
  public static final int submit_order = 0x7f110357;
  
  public static final int sure = 0x7f110358;
  
  public static final int system_default_channel = 0x7f110359;
  
  public static final int system_reply_msg = 0x7f11035a;
  
  public static final int system_version = 0x7f11035b;
  
  public static final int tab_seven_add_customer = 0x7f11035c;
  
  public static final int taiping_login_str = 0x7f11035d;
  
  public static final int taiping_other_dialog_text = 0x7f11035e;
  
  public static final int taiping_other_login = 0x7f11035f;
  
  public static final int taiyang = 0x7f110360;
  
  public static final int tap_capture = 0x7f110361;
  
  public static final int tap_tips = 0x7f110362;
  
  public static final int tap_video = 0x7f110363;
  
  public static final int teller_login_str = 0x7f110364;
  
  public static final int text_fuceng_hint = 0x7f110365;
  
  public static final int text_str = 0x7f110366;
  
  public static final int them_exist = 0x7f110367;
  
  public static final int tiaopi = 0x7f110368;
  
  public static final int tiaosheng = 0x7f110369;
  
  public static final int tiaotiao = 0x7f11036a;
  
  public static final int timer_end = 0x7f11036b;
  
  /**
   * The eight tip_ fields span 0x36c to 0x373. tips_not_wifi starts another prefix at 0x374.
   */
  public static final int tip_compress = 0x7f11036c;
  
  public static final int tip_compress_failed = 0x7f11036d;
  
  public static final int tip_no_camera = 0x7f11036e;
  
  public static final int tip_permission_camera = 0x7f11036f;
  
  public static final int tip_permission_camera_storage = 0x7f110370;
  
  public static final int tip_permission_storage = 0x7f110371;
  
  public static final int tip_tips = 0x7f110372;
  
  public static final int tip_type_not_image = 0x7f110373;
  
  public static final int tips_not_wifi = 0x7f110374;
  
  public static final int tips_not_wifi_cancel = 0x7f110375;
  
  public static final int tips_not_wifi_confirm = 0x7f110376;
  
  /**
   * The four titlebar_ fields occupy 0x377 through 0x37a.
   */
  public static final int titlebar_back = 0x7f110377;
  
  public static final int titlebar_cancle = 0x7f110378;
  
  public static final int titlebar_close = 0x7f110379;
  
  public static final int titlebar_mutiselect = 0x7f11037a;
  
  public static final int to_use = 0x7f11037b;
  
  public static final int total_text = 0x7f11037c;
  
  public static final int touxiao = 0x7f11037d;
  
  public static final int tu = 0x7f11037e;
  
  public static final int tuijian = 0x7f11037f;
  
  public static final int tuijian_pingdao = 0x7f110380;
  
  public static final int typing = 0x7f110381;
  
  /**
   * The eight ucrop_ fields fill 0x7f110382 to 0x7f110389.
   */
  public static final int ucrop_crop = 0x7f110382;
  
  public static final int ucrop_error_input_data_is_absent = 0x7f110383;
  
  public static final int ucrop_label_edit_photo = 0x7f110384;
  
  public static final int ucrop_label_original = 0x7f110385;
  
  public static final int ucrop_menu_crop = 0x7f110386;
  
  public static final int ucrop_mutate_exception_hint = 0x7f110387;
  
  public static final int ucrop_rotate = 0x7f110388;
  
  public static final int ucrop_scale = 0x7f110389;
  
  /**
   * ui_at_all at 0x38a and at_all at 0x7f11004f are different fields with different ids, even
   * though the names end the same way.
   */
  public static final int ui_at_all = 0x7f11038a;
  
  public static final int ui_at_all_me = 0x7f11038b;
  
  public static final int ui_at_me = 0x7f11038c;
  
  /**
   * The 63 fields from 0x7f11038d to 0x7f1103cb share one prefix: (0x3cb − 0x38d) + 1 = 63. This
   * is the second-largest run after mq_.
   */
  public static final int umeng_example_home_btn_plus = 0x7f11038d;
  
  public static final int umeng_socialize_back = 0x7f11038e;
  
  public static final int umeng_socialize_cancel_btn_str = 0x7f11038f;
  
  public static final int umeng_socialize_comment = 0x7f110390;
  
  public static final int umeng_socialize_comment_detail = 0x7f110391;
  
  public static final int umeng_socialize_content_hint = 0x7f110392;
  
  public static final int umeng_socialize_female = 0x7f110393;
  
  public static final int umeng_socialize_friends = 0x7f110394;
  
  public static final int umeng_socialize_img_des = 0x7f110395;
  
  public static final int umeng_socialize_login = 0x7f110396;
  
  public static final int umeng_socialize_login_qq = 0x7f110397;
  
  public static final int umeng_socialize_male = 0x7f110398;
  
  public static final int umeng_socialize_msg_hor = 0x7f110399;
  
  public static final int umeng_socialize_msg_min = 0x7f11039a;
  
  public static final int umeng_socialize_msg_sec = 0x7f11039b;
  
  public static final int umeng_socialize_near_At = 0x7f11039c;
  
  public static final int umeng_socialize_network_break_alert = 0x7f11039d;
  
  public static final int umeng_socialize_send = 0x7f11039e;
  
  public static final int umeng_socialize_send_btn_str = 0x7f11039f;
  
  public static final int umeng_socialize_share = 0x7f1103a0;
  
  public static final int umeng_socialize_share_content = 0x7f1103a1;
  
  public static final int umeng_socialize_sharetodouban = 0x7f1103a2;
  
  public static final int umeng_socialize_sharetolinkin = 0x7f1103a3;
  
  public static final int umeng_socialize_sharetorenren = 0x7f1103a4;
  
  public static final int umeng_socialize_sharetosina = 0x7f1103a5;
  
  public static final int umeng_socialize_sharetotencent = 0x7f1103a6;
  
  public static final int umeng_socialize_sharetotwitter = 0x7f1103a7;
  
  public static final int umeng_socialize_text_add_custom_platform = 0x7f1103a8;
  
  public static final int umeng_socialize_text_authorize = 0x7f1103a9;
  
  public static final int umeng_socialize_text_choose_account = 0x7f1103aa;
  
  public static final int umeng_socialize_text_comment_hint = 0x7f1103ab;
  
  public static final int umeng_socialize_text_douban_key = 0x7f1103ac;
  
  public static final int umeng_socialize_text_friend_list = 0x7f1103ad;
  
  public static final int umeng_socialize_text_loading_message = 0x7f1103ae;
  
  public static final int umeng_socialize_text_login_fail = 0x7f1103af;
  
  public static final int umeng_socialize_text_qq_key = 0x7f1103b0;
  
  public static final int umeng_socialize_text_qq_zone_key = 0x7f1103b1;
  
  public static final int umeng_socialize_text_renren_key = 0x7f1103b2;
  
  public static final int umeng_socialize_text_sina_key = 0x7f1103b3;
  
  public static final int umeng_socialize_text_tencent_key = 0x7f1103b4;
  
  public static final int umeng_socialize_text_tencent_no_connection = 0x7f1103b5;
  
  public static final int umeng_socialize_text_tencent_no_install = 0x7f1103b6;
  
  public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f1103b7;
  
  public static final int umeng_socialize_text_tencent_version_no_match = 0x7f1103b8;
  
  public static final int umeng_socialize_text_ucenter = 0x7f1103b9;
  
  public static final int umeng_socialize_text_unauthorize = 0x7f1103ba;
  
  public static final int umeng_socialize_text_visitor = 0x7f1103bb;
  
  public static final int umeng_socialize_text_waitting = 0x7f1103bc;
  
  public static final int umeng_socialize_text_waitting_message = 0x7f1103bd;
  
  public static final int umeng_socialize_text_waitting_qq = 0x7f1103be;
  
  public static final int umeng_socialize_text_waitting_qzone = 0x7f1103bf;
  
  public static final int umeng_socialize_text_waitting_redirect = 0x7f1103c0;
  
  public static final int umeng_socialize_text_waitting_share = 0x7f1103c1;
  
  public static final int umeng_socialize_text_waitting_weixin = 0x7f1103c2;
  
  public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f1103c3;
  
  public static final int umeng_socialize_text_waitting_yixin = 0x7f1103c4;
  
  public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f1103c5;
  
  public static final int umeng_socialize_text_weixin_circle_key = 0x7f1103c6;
  
  public static final int umeng_socialize_text_weixin_key = 0x7f1103c7;
  
  public static final int umeng_socialize_tip_blacklist = 0x7f1103c8;
  
  public static final int umeng_socialize_tip_loginfailed = 0x7f1103c9;
  
  public static final int umeng_socialize_ucenter_login_title_guide = 0x7f1103ca;
  
  public static final int umeng_socialize_ucenter_login_title_platform = 0x7f1103cb;
  
  public static final int un_download = 0x7f1103cc;
  
  public static final int unread = 0x7f1103cd;
  
  public static final int up_cancle_send = 0x7f1103ce;
  
  /**
   * For user_cate_0 through user_cate_7 (0x3cf to 0x3d6), the trailing digit equals the offset
   * from 0x7f1103cf: user_cate_5 = 0x7f1103cf + 5 = 0x7f1103d4. The class offers no method built
   * on that relation.
   */
  public static final int user_cate_0 = 0x7f1103cf;
  
  public static final int user_cate_1 = 0x7f1103d0;
  
  public static final int user_cate_2 = 0x7f1103d1;
  
  public static final int user_cate_3 = 0x7f1103d2;
  
  public static final int user_cate_4 = 0x7f1103d3;
  
  public static final int user_cate_5 = 0x7f1103d4;
  
  public static final int user_cate_6 = 0x7f1103d5;
  
  public static final int user_cate_7 = 0x7f1103d6;
  
  public static final int user_center = 0x7f1103d7;
  
  public static final int user_title = 0x7f1103d8;
  
  public static final int versification_login = 0x7f1103d9;
  
  public static final int versification_login_hint = 0x7f1103da;
  
  public static final int video = 0x7f1103db;
  
  public static final int video_extra = 0x7f1103dc;
  
  public static final int video_loading_failed = 0x7f1103dd;
  
  public static final int view_original_image = 0x7f1103de;
  
  public static final int voice_play_tip = 0x7f1103df;
  
  public static final int wait_tip = 0x7f1103e0;
  
  public static final int weiqu = 0x7f1103e1;
  
  public static final int weixiao = 0x7f1103e2;
  
  public static final int weixin_login_str = 0x7f1103e3;
  
  public static final int woshou = 0x7f1103e4;
  
  public static final int xia = 0x7f1103e5;
  
  public static final int xiangjiao = 0x7f1103e6;
  
  public static final int xiangqi = 0x7f1103e7;
  
  public static final int xianwen = 0x7f1103e8;
  
  public static final int xiayu = 0x7f1103e9;
  
  public static final int xigua = 0x7f1103ea;
  
  public static final int xinfeng = 0x7f1103eb;
  
  public static final int xinsuile = 0x7f1103ec;
  
  public static final int xiongmao = 0x7f1103ed;
  
  public static final int xu = 0x7f1103ee;
  
  public static final int yanwei_zimeiti = 0x7f1103ef;
  
  public static final int yinxian = 0x7f1103f0;
  
  public static final int yiwen = 0x7f1103f1;
  
  public static final int you_are_off_line = 0x7f1103f2;
  
  public static final int youchetou = 0x7f1103f3;
  
  public static final int youhengheng = 0x7f1103f4;
  
  public static final int youtaiji = 0x7f1103f5;
  
  public static final int yueliang = 0x7f1103f6;
  
  public static final int yun = 0x7f1103f7;
  
  public static final int yusan = 0x7f1103f8;
  
  public static final int zaijian = 0x7f1103f9;
  
  public static final int zhadan = 0x7f1103fa;
  
  public static final int zhemo = 0x7f1103fb;
  
  public static final int zhijin = 0x7f1103fc;
  
  public static final int zhouma = 0x7f1103fd;
  
  public static final int zhukuang = 0x7f1103fe;
  
  public static final int zhutou = 0x7f1103ff;
  
  public static final int zuanjie = 0x7f110400;
  
  public static final int zuanquan = 0x7f110401;
  
  public static final int zuochetou = 0x7f110402;
  
  public static final int zuohengheng = 0x7f110403;
  
  /**
   * zuotaiji holds the highest id, 0x7f110404, offset 1,028. Offsets 0 through 1,028 give 1,029
   * values, and with three unassigned that leaves the 1,026 fields the class declares.
   */
  public static final int zuotaiji = 0x7f110404;
}
