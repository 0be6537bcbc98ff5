/*
 * Maps 969 names to distinct int view IDs, each a public static final field, so other code can
 * refer to a view or any ID-keyed slot by name rather than by a raw number. Every value shares the
 * upper half 0x7f09. The low 16 bits rise by exactly one from each constant to the next, in plain
 * ASCII order of the names. They run without a break from 0x0000 to 0x01e5, then continue from
 * 0x07b3 to 0x0995. Nothing here runs or holds state. Each field is a constant expression, so Java
 * copies its value into every class that reads it, and a changed value only reaches callers
 * rebuilt against this class.
 */
package com.pribenix.taipinghuihui;

/**
 * Being final, the class cannot be subclassed, and since every member is static, all reads go
 * through the class name, as in R$id.banner. No constructor is declared, so Java supplies the
 * default public one. An instance would still carry no state of its own, because nothing here is
 * per-object.
 */
public final class R$id {
    /**
     * An Android resource ID packs three fields into one int. The top byte is the package, the
     * next byte is the resource type, and the low 16 bits are the entry index. ALT = 0x7f090000
     * splits into package 0x7f, type 0x09 and entry 0, making it the first slot. Every later
     * constant in this class keeps the same top 16 bits, and only the entry part grows.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Names are compared as raw ASCII, not case-insensitively, so uppercase letters (65 to 90)
     * come before lowercase ones (97 to 122). BOTTOM_START at entry 0x0002 therefore precedes
     * BaseQuickAdapter_databinding_support at 0x0003. After the shared 'B', 'O' (79) is less than
     * 'a' (97).
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
    /**
     * Within one leading letter, the first differing character decides the order. CTRL (entry
     * 0x07) follows all four BaseQuickAdapter names (0x03 to 0x06) only because 'C' is greater
     * than 'B'. Length and what comes after that character play no part.
     */
    public static final int CTRL = 0x7f090007;
    public static final int ChasingDots = 0x7f090008;
    public static final int Circle = 0x7f090009;
    public static final int CubeGrid = 0x7f09000a;
    public static final int DoubleBounce = 0x7f09000b;
    /**
     * FUNCTION at 0x0c lands before FadingCircle at 0x0d. After the shared 'F', 'U' (85) is below
     * 'a' (97), so an all-caps name always sorts ahead of a mixed-case one with the same first
     * letter.
     */
    public static final int FUNCTION = 0x7f09000c;
    public static final int FadingCircle = 0x7f09000d;
    public static final int FixedBehind = 0x7f09000e;
    public static final int FixedFront = 0x7f09000f;
    public static final int FoldingCube = 0x7f090010;
    public static final int Full = 0x7f090011;
    public static final int Half = 0x7f090012;
    public static final int IDCard = 0x7f090013;
    public static final int META = 0x7f090014;
    public static final int MatchLayout = 0x7f090015;
    public static final int MultiplePulse = 0x7f090016;
    public static final int MultiplePulseRing = 0x7f090017;
    /**
     * NO_DEBUG follows MultiplePulseRing (0x17) at entry 0x18 because 'N' follows 'M'. The
     * underscore inside it (code 95) never gets compared here, since the first character already
     * differs.
     */
    public static final int NO_DEBUG = 0x7f090018;
    public static final int Pulse = 0x7f090019;
    public static final int PulseRing = 0x7f09001a;
    public static final int RotatingCircle = 0x7f09001b;
    public static final int RotatingPlane = 0x7f09001c;
    public static final int SHIFT = 0x7f09001d;
    /**
     * SHOW_ALL (0x1e) follows SHIFT (0x1d) because at the third character 'O' (79) is greater than
     * 'I' (73). The three SHOW_ names then order among themselves by the letter after the
     * underscore: A, P, P-R.
     */
    public static final int SHOW_ALL = 0x7f09001e;
    public static final int SHOW_PATH = 0x7f09001f;
    public static final int SHOW_PROGRESS = 0x7f090020;
    public static final int SYM = 0x7f090021;
    /**
     * Scale at 0x22 comes after SYM at 0x21, even though 'c' sorts before 'Y' alphabetically. In
     * ASCII, 'Y' is 89 and 'c' is 99, so the all-caps SYM wins the comparison.
     */
    public static final int Scale = 0x7f090022;
    public static final int TOP_END = 0x7f090023;
    public static final int TOP_START = 0x7f090024;
    public static final int ThreeBounce = 0x7f090025;
    public static final int Translate = 0x7f090026;
    public static final int WanderingCubes = 0x7f090027;
    /**
     * Wave, at entry 0x28 (decimal 40), is the last name that starts with an uppercase letter. The
     * 41 entries from 0 to 40 therefore hold every such name, and lowercase-initial names begin at
     * entry 41.
     */
    public static final int Wave = 0x7f090028;
    /**
     * about_us_web takes entry 0x29, which is 41. Counting ALT through Wave gives 41 constants
     * (entries 0 to 40), which confirms that the lowercase run starts right after the last
     * uppercase name, with no gap.
     */
    public static final int about_us_web = 0x7f090029;
    public static final int accelerate = 0x7f09002a;
    public static final int accessibility_action_clickable_span = 0x7f09002b;
    /**
     * The 32 accessibility_custom_action_ constants span entries 0x2c to 0x4b (0x4b minus 0x2c is
     * 31, plus one gives 32). They sort as strings, not as numbers, so the suffix cannot be turned
     * into an offset from 0x7f09002c.
     */
    public static final int accessibility_custom_action_0 = 0x7f09002c;
    public static final int accessibility_custom_action_1 = 0x7f09002d;
    /**
     * accessibility_custom_action_10 sits at 0x7f09002e, directly after _1. The string "1"
     * followed by "0" sorts before "2", so all ten names from _10 to _19 land between _1 and _2.
     */
    public static final int accessibility_custom_action_10 = 0x7f09002e;
    public static final int accessibility_custom_action_11 = 0x7f09002f;
    public static final int accessibility_custom_action_12 = 0x7f090030;
    public static final int accessibility_custom_action_13 = 0x7f090031;
    public static final int accessibility_custom_action_14 = 0x7f090032;
    public static final int accessibility_custom_action_15 = 0x7f090033;
    public static final int accessibility_custom_action_16 = 0x7f090034;
    public static final int accessibility_custom_action_17 = 0x7f090035;
    public static final int accessibility_custom_action_18 = 0x7f090036;
    public static final int accessibility_custom_action_19 = 0x7f090037;
    /**
     * This is a worked case of why base plus n gives the wrong ID. accessibility_custom_action_2
     * is 0x7f090038, position 12 from _0, while 0x7f09002c + 2 = 0x7f09002e is actually _10. Any
     * lookup by number must go through the named constant.
     */
    public static final int accessibility_custom_action_2 = 0x7f090038;
    public static final int accessibility_custom_action_20 = 0x7f090039;
    public static final int accessibility_custom_action_21 = 0x7f09003a;
    public static final int accessibility_custom_action_22 = 0x7f09003b;
    public static final int accessibility_custom_action_23 = 0x7f09003c;
    public static final int accessibility_custom_action_24 = 0x7f09003d;
    public static final int accessibility_custom_action_25 = 0x7f09003e;
    public static final int accessibility_custom_action_26 = 0x7f09003f;
    public static final int accessibility_custom_action_27 = 0x7f090040;
    public static final int accessibility_custom_action_28 = 0x7f090041;
    public static final int accessibility_custom_action_29 = 0x7f090042;
    /**
     * accessibility_custom_action_3 follows _29 (0x42) at 0x43. It is followed by _30 (0x44) and
     * _31 (0x45), and only then by _4 at 0x46. The single-digit suffixes 4 to 9 then fill 0x46 to
     * 0x4b in order.
     */
    public static final int accessibility_custom_action_3 = 0x7f090043;
    public static final int accessibility_custom_action_30 = 0x7f090044;
    public static final int accessibility_custom_action_31 = 0x7f090045;
    public static final int accessibility_custom_action_4 = 0x7f090046;
    public static final int accessibility_custom_action_5 = 0x7f090047;
    public static final int accessibility_custom_action_6 = 0x7f090048;
    public static final int accessibility_custom_action_7 = 0x7f090049;
    public static final int accessibility_custom_action_8 = 0x7f09004a;
    public static final int accessibility_custom_action_9 = 0x7f09004b;
    /**
     * action0 (0x4c) precedes action_bar (0x4d) because '0' (48) is less than '_' (95). Digits
     * sort ahead of underscore, which in turn sorts ahead of every lowercase letter.
     */
    public static final int action0 = 0x7f09004c;
    public static final int action_bar = 0x7f09004d;
    public static final int action_bar_activity_content = 0x7f09004e;
    public static final int action_bar_container = 0x7f09004f;
    public static final int action_bar_root = 0x7f090050;
    public static final int action_bar_spinner = 0x7f090051;
    public static final int action_bar_subtitle = 0x7f090052;
    public static final int action_bar_title = 0x7f090053;
    public static final int action_container = 0x7f090054;
    public static final int action_context_bar = 0x7f090055;
    public static final int action_divider = 0x7f090056;
    public static final int action_image = 0x7f090057;
    public static final int action_menu_divider = 0x7f090058;
    public static final int action_menu_presenter = 0x7f090059;
    public static final int action_mode_bar = 0x7f09005a;
    public static final int action_mode_bar_stub = 0x7f09005b;
    public static final int action_mode_close_button = 0x7f09005c;
    public static final int action_text = 0x7f09005d;
    /**
     * actions (0x5e) follows all 17 action_ names, from action_bar at 0x4d through action_text at
     * 0x5d. At the seventh character, '_' (95) is less than 's' (115).
     */
    public static final int actions = 0x7f09005e;
    /**
     * activation_activity (0x5f) follows actions because at the fifth character 'v' (118) comes
     * after 'o' (111). The fourth characters, 'i' and 'i', are equal, so the first difference
     * comes later.
     */
    public static final int activation_activity = 0x7f09005f;
    public static final int active_recyclerview = 0x7f090060;
    public static final int activity_chooser_view_content = 0x7f090061;
    public static final int activity_coupon_label = 0x7f090062;
    public static final int activity_main = 0x7f090063;
    public static final int activity_start_ad_main = 0x7f090064;
    public static final int activity_txt = 0x7f090065;
    public static final int ad_group = 0x7f090066;
    public static final int adapter_empty_layout = 0x7f090067;
    /**
     * add (0x68) precedes add_group_member (0x69) and add_wording (0x6a). A name that is a prefix
     * of another always sorts first, since the shorter string runs out before any character can
     * differ.
     */
    public static final int add = 0x7f090068;
    public static final int add_group_member = 0x7f090069;
    public static final int add_wording = 0x7f09006a;
    public static final int address = 0x7f09006b;
    public static final int address_add = 0x7f09006c;
    public static final int address_btn = 0x7f09006d;
    public static final int address_cancel = 0x7f09006e;
    public static final int address_choice = 0x7f09006f;
    public static final int address_content = 0x7f090070;
    public static final int address_des = 0x7f090071;
    public static final int address_edit = 0x7f090072;
    public static final int address_layout = 0x7f090073;
    public static final int address_manager = 0x7f090074;
    public static final int address_manager_btn = 0x7f090075;
    public static final int address_name = 0x7f090076;
    public static final int address_name_layout = 0x7f090077;
    public static final int address_phone = 0x7f090078;
    public static final int address_recycler = 0x7f090079;
    public static final int address_txt = 0x7f09007a;
    /**
     * addressadd_add (0x7b) comes after every address_ name, the last being address_txt at 0x7a.
     * '_' (95) is lower than 'a' (97), so all twelve-plus address_ entries finish before any
     * addressX name starts.
     */
    public static final int addressadd_add = 0x7f09007b;
    public static final int addressadd_backbtn = 0x7f09007c;
    public static final int addressedit_add = 0x7f09007d;
    public static final int addressedit_backbtn = 0x7f09007e;
    public static final int addressmanager_add = 0x7f09007f;
    public static final int addressmanager_backbtn = 0x7f090080;
    public static final int adjust_height = 0x7f090081;
    public static final int adjust_width = 0x7f090082;
    public static final int advert_view = 0x7f090083;
    public static final int agree_btn = 0x7f090084;
    public static final int agree_btn_txt = 0x7f090085;
    public static final int agreement = 0x7f090086;
    public static final int air_location = 0x7f090087;
    public static final int air_location_view = 0x7f090088;
    public static final int air_service_description = 0x7f090089;
    public static final int album_cover = 0x7f09008a;
    public static final int album_name = 0x7f09008b;
    public static final int album_photo_count = 0x7f09008c;
    public static final int alertTitle = 0x7f09008d;
    public static final int aligned = 0x7f09008e;
    public static final int all = 0x7f09008f;
    public static final int always = 0x7f090090;
    public static final int amount = 0x7f090091;
    public static final int amount_goods = 0x7f090092;
    public static final int amount_post = 0x7f090093;
    public static final int amount_post_store = 0x7f090094;
    public static final int amount_recs_store = 0x7f090095;
    public static final int amount_recs_store_btn = 0x7f090096;
    /**
     * analysys_tag_view_id (0x97) lies between amount_recs_store_btn (0x96) and anim_layout_bot
     * (0x98). At the third character, 'a' is less than 'i', and 'm' is less than 'n' at the
     * second.
     */
    public static final int analysys_tag_view_id = 0x7f090097;
    public static final int anim_layout_bot = 0x7f090098;
    public static final int anim_layout_top = 0x7f090099;
    public static final int anim_text = 0x7f09009a;
    public static final int animate = 0x7f09009b;
    /**
     * animate (0x9b) is followed by animateToEnd (0x9c) and animateToStart (0x9d). The bare prefix
     * comes first, and the two suffixed forms order on 'E' (69) versus 'S' (83).
     */
    public static final int animateToEnd = 0x7f09009c;
    public static final int animateToStart = 0x7f09009d;
    public static final int anthor_guanzhu = 0x7f09009e;
    public static final int app_bar_layout = 0x7f09009f;
    public static final int app_bar_ll = 0x7f0900a0;
    public static final int app_bar_mine_new = 0x7f0900a1;
    public static final int appbar = 0x7f0900a2;
    public static final int apply_refund_time = 0x7f0900a3;
    public static final int arc = 0x7f0900a4;
    public static final int area = 0x7f0900a5;
    public static final int area_go = 0x7f0900a6;
    public static final int area_list = 0x7f0900a7;
    public static final int area_listv = 0x7f0900a8;
    public static final int area_qu = 0x7f0900a9;
    public static final int area_sheng = 0x7f0900aa;
    public static final int area_shi = 0x7f0900ab;
    public static final int area_title = 0x7f0900ac;
    public static final int area_txt = 0x7f0900ad;
    public static final int arrow_iv = 0x7f0900ae;
    public static final int arrow_right = 0x7f0900af;
    public static final int arrow_tv = 0x7f0900b0;
    public static final int article_eye = 0x7f0900b1;
    public static final int article_from = 0x7f0900b2;
    public static final int article_img = 0x7f0900b3;
    public static final int article_title = 0x7f0900b4;
    public static final int article_web = 0x7f0900b5;
    /**
     * asConfigured (0xb6) precedes async (0xb7). After "as", the uppercase 'C' (67) beats 'y'
     * (121), so camel-case names often sort ahead of all-lowercase ones with the same start.
     */
    public static final int asConfigured = 0x7f0900b6;
    public static final int async = 0x7f0900b7;
    public static final int audio_content_ll = 0x7f0900b8;
    public static final int audio_play_iv = 0x7f0900b9;
    public static final int audio_time_tv = 0x7f0900ba;
    public static final int audio_unread = 0x7f0900bb;
    public static final int audit_flow = 0x7f0900bc;
    public static final int audit_flow_list = 0x7f0900bd;
    public static final int audit_flow_name = 0x7f0900be;
    public static final int audit_flow_organ = 0x7f0900bf;
    public static final int audit_flow_time = 0x7f0900c0;
    public static final int audit_pass = 0x7f0900c1;
    public static final int audit_reason = 0x7f0900c2;
    public static final int audit_reject = 0x7f0900c3;
    public static final int audit_state_layout = 0x7f0900c4;
    public static final int auth_code_et = 0x7f0900c5;
    public static final int auth_code_iv = 0x7f0900c6;
    public static final int author_icon = 0x7f0900c7;
    /**
     * author_ide1_ (0xc9) sits between author_ide1 (0xc8) and author_ide2 (0xca). The longer name
     * loses to its own prefix, but it is still decided against author_ide2 by '1' versus '2'
     * before the trailing underscore is reached.
     */
    public static final int author_ide1 = 0x7f0900c8;
    public static final int author_ide1_ = 0x7f0900c9;
    public static final int author_ide2 = 0x7f0900ca;
    /**
     * author_ide_add1 (0xcb) follows author_ide2 (0xca) because '2' (50) is less than '_' (95).
     * All digit-suffixed author_ide names therefore come before the author_ide_ group.
     */
    public static final int author_ide_add1 = 0x7f0900cb;
    public static final int author_ide_add1_ = 0x7f0900cc;
    public static final int author_ide_add2 = 0x7f0900cd;
    public static final int author_ide_delete1 = 0x7f0900ce;
    public static final int author_ide_delete1_ = 0x7f0900cf;
    public static final int author_ide_delete2 = 0x7f0900d0;
    public static final int author_ide_img1 = 0x7f0900d1;
    public static final int author_ide_img1_ = 0x7f0900d2;
    public static final int author_ide_img2 = 0x7f0900d3;
    public static final int author_idetitle = 0x7f0900d4;
    public static final int author_idetitle_ = 0x7f0900d5;
    public static final int author_img = 0x7f0900d6;
    public static final int author_img_add = 0x7f0900d7;
    public static final int author_imgtitle = 0x7f0900d8;
    public static final int author_name = 0x7f0900d9;
    public static final int author_recylerview = 0x7f0900da;
    public static final int author_shop_icon = 0x7f0900db;
    /**
     * auto (0xdc) is followed by autoComplete (0xdd), autoCompleteToEnd (0xde) and
     * autoCompleteToStart (0xdf). Each name is a prefix of the next one or two, so prefix-first
     * ordering alone fixes the sequence.
     */
    public static final int auto = 0x7f0900dc;
    public static final int autoComplete = 0x7f0900dd;
    public static final int autoCompleteToEnd = 0x7f0900de;
    public static final int autoCompleteToStart = 0x7f0900df;
    public static final int avatar = 0x7f0900e0;
    public static final int average_layout = 0x7f0900e1;
    public static final int average_price = 0x7f0900e2;
    /**
     * Each value here is a compile-time constant, so it can serve as a case label in a switch over
     * an int ID. No two constants share a value, since each entry rises by one and the two runs do
     * not overlap, so such labels cannot collide.
     */
    public static final int back = 0x7f0900e3;
    public static final int back_face_id = 0x7f0900e4;
    public static final int back_iv = 0x7f0900e5;
    public static final int back_picture_del = 0x7f0900e6;
    public static final int back_picture_img = 0x7f0900e7;
    public static final int back_rl = 0x7f0900e8;
    public static final int back_tiny = 0x7f0900e9;
    public static final int back_tv = 0x7f0900ea;
    public static final int backbtn = 0x7f0900eb;
    /**
     * banK_card (0xec) comes before bank_tip_txt (0xed). After "ban", the uppercase 'K' (75) is
     * less than 'k' (107). Keeping the exact case is required, because a lookup using a lowercased
     * name would reach a different constant.
     */
    public static final int banK_card = 0x7f0900ec;
    public static final int bank_tip_txt = 0x7f0900ed;
    public static final int banner = 0x7f0900ee;
    public static final int banner_ad = 0x7f0900ef;
    public static final int banner_data_key = 0x7f0900f0;
    public static final int banner_imageview = 0x7f0900f1;
    public static final int banner_indicator = 0x7f0900f2;
    public static final int banner_indicator_container = 0x7f0900f3;
    public static final int banner_pager = 0x7f0900f4;
    public static final int banner_pos_key = 0x7f0900f5;
    public static final int banner_view = 0x7f0900f6;
    public static final int baog_count = 0x7f0900f7;
    public static final int baog_month_add = 0x7f0900f8;
    public static final int baog_sort = 0x7f0900f9;
    public static final int baog_weak_add = 0x7f0900fa;
    /**
     * bar_zhuantai_id (0xfb) precedes barrier (0xfc) because '_' (95) is less than 'r' (114). The
     * letters after the underscore never affect the result.
     */
    public static final int bar_zhuantai_id = 0x7f0900fb;
    public static final int barrier = 0x7f0900fc;
    public static final int base_popup_content_root = 0x7f0900fd;
    public static final int baseline = 0x7f0900fe;
    public static final int battery_level = 0x7f0900ff;
    public static final int battery_time_layout = 0x7f090100;
    public static final int become_pusher_btn = 0x7f090101;
    public static final int beginOnFirstDraw = 0x7f090102;
    public static final int begin_num_tv = 0x7f090103;
    public static final int beginning = 0x7f090104;
    public static final int behind = 0x7f090105;
    public static final int beidou_analytics_debug_mode_cancel = 0x7f090106;
    public static final int beidou_analytics_debug_mode_message = 0x7f090107;
    public static final int beidou_analytics_debug_mode_only = 0x7f090108;
    public static final int beidou_analytics_debug_mode_title = 0x7f090109;
    public static final int beidou_analytics_debug_mode_track = 0x7f09010a;
    public static final int beidou_analytics_loading = 0x7f09010b;
    public static final int beidou_analytics_loading_image1 = 0x7f09010c;
    public static final int beidou_analytics_loading_image2 = 0x7f09010d;
    public static final int beidou_analytics_loading_image3 = 0x7f09010e;
    public static final int beidou_analytics_loading_image4 = 0x7f09010f;
    public static final int beidou_analytics_rotate_layout = 0x7f090110;
    public static final int beidou_filter = 0x7f090111;
    public static final int beidou_item_name = 0x7f090112;
    public static final int beidou_item_type = 0x7f090113;
    public static final int beidou_list_number = 0x7f090114;
    public static final int beidou_mark = 0x7f090115;
    public static final int beidou_material_type = 0x7f090116;
    public static final int beidou_touch_listener = 0x7f090117;
    public static final int beidou_un_mark = 0x7f090118;
    public static final int beidou_view_activity = 0x7f090119;
    public static final int beidou_view_fragment_name = 0x7f09011a;
    public static final int beidou_view_fragment_name2 = 0x7f09011b;
    public static final int beidou_view_id = 0x7f09011c;
    public static final int beidou_view_ignored = 0x7f09011d;
    public static final int beidou_view_onclick_timestamp = 0x7f09011e;
    public static final int beidou_view_properties = 0x7f09011f;
    public static final int beidou_view_tree_observer_listeners = 0x7f090120;
    public static final int beidou_view_value = 0x7f090121;
    public static final int beidou_view_web = 0x7f090122;
    public static final int beidou_view_web_visual = 0x7f090123;
    public static final int bg = 0x7f090124;
    public static final int bg_bottom_layout = 0x7f090125;
    public static final int bg_center_layout = 0x7f090126;
    public static final int bg_header_layout = 0x7f090127;
    public static final int bg_line = 0x7f090128;
    public static final int bg_top_layout = 0x7f090129;
    public static final int bgaqrcode_camera_preview = 0x7f09012a;
    public static final int bill_note_tv = 0x7f09012b;
    public static final int bind_phone = 0x7f09012c;
    public static final int blackList = 0x7f09012d;
    public static final int blocking = 0x7f09012e;
    public static final int body = 0x7f09012f;
    public static final int body_geren = 0x7f090130;
    public static final int body_go = 0x7f090131;
    public static final int body_jigou = 0x7f090132;
    public static final int body_rl = 0x7f090133;
    public static final int body_title = 0x7f090134;
    public static final int body_txt = 0x7f090135;
    /**
     * bootom (0x136) sorts ahead of border_label (0x137) on "boo" versus "bor". The name is used
     * exactly as spelled, and callers must match that spelling to reach entry 0x136.
     */
    public static final int bootom = 0x7f090136;
    public static final int border_label = 0x7f090137;
    /**
     * bottom (0x138) is followed by bottomLine (0x139) and then bottom_1 (0x13a). 'L' (76) is
     * below '_' (95), so camel-case extensions of a word come before its underscore extensions.
     */
    public static final int bottom = 0x7f090138;
    public static final int bottomLine = 0x7f090139;
    public static final int bottom_1 = 0x7f09013a;
    public static final int bottom_2 = 0x7f09013b;
    public static final int bottom_3 = 0x7f09013c;
    public static final int bottom_4 = 0x7f09013d;
    public static final int bottom_bar = 0x7f09013e;
    public static final int bottom_collage_rv = 0x7f09013f;
    public static final int bottom_layout = 0x7f090140;
    public static final int bottom_progress = 0x7f090141;
    public static final int bottom_seek_progress = 0x7f090142;
    public static final int bottom_tab = 0x7f090143;
    public static final int bottom_toolbar = 0x7f090144;
    public static final int bottom_vp = 0x7f090145;
    public static final int bounce = 0x7f090146;
    public static final int brightness_progressbar = 0x7f090147;
    /**
     * The bt_ amount names order as text. bt_100 (0x148), bt_1000 (0x149), bt_200 (0x14a), bt_2000
     * (0x14b), bt_500 (0x14c). bt_1000 falls between 100 and 200 because "100" is a prefix of
     * "1000", and '1' is less than '2'.
     */
    public static final int bt_100 = 0x7f090148;
    public static final int bt_1000 = 0x7f090149;
    public static final int bt_200 = 0x7f09014a;
    public static final int bt_2000 = 0x7f09014b;
    public static final int bt_500 = 0x7f09014c;
    public static final int bt_add_shoppingcart = 0x7f09014d;
    public static final int bt_alter = 0x7f09014e;
    public static final int bt_article_collect = 0x7f09014f;
    public static final int bt_author = 0x7f090150;
    public static final int bt_back = 0x7f090151;
    public static final int bt_buy = 0x7f090152;
    public static final int bt_category = 0x7f090153;
    public static final int bt_change = 0x7f090154;
    public static final int bt_collect = 0x7f090155;
    public static final int bt_comment = 0x7f090156;
    public static final int bt_commit = 0x7f090157;
    public static final int bt_comprehensive = 0x7f090158;
    /**
     * bt_comprehensive_close (0x159) directly follows bt_comprehensive (0x158), again prefix
     * first. bt_gener/bt_gener_close (0x15f/0x160) and bt_price/bt_price_close (0x177/0x178) form
     * the same pairs.
     */
    public static final int bt_comprehensive_close = 0x7f090159;
    public static final int bt_container = 0x7f09015a;
    public static final int bt_dianzan = 0x7f09015b;
    public static final int bt_downland = 0x7f09015c;
    public static final int bt_expired = 0x7f09015d;
    public static final int bt_finish = 0x7f09015e;
    public static final int bt_gener = 0x7f09015f;
    public static final int bt_gener_close = 0x7f090160;
    public static final int bt_gesture = 0x7f090161;
    public static final int bt_go_quan = 0x7f090162;
    public static final int bt_goods_detail = 0x7f090163;
    public static final int bt_goods_refound = 0x7f090164;
    public static final int bt_goto_search = 0x7f090165;
    public static final int bt_haowu = 0x7f090166;
    public static final int bt_high_coin = 0x7f090167;
    public static final int bt_huodong = 0x7f090168;
    public static final int bt_huoke_flag = 0x7f090169;
    public static final int bt_lanmu = 0x7f09016a;
    public static final int bt_lock = 0x7f09016b;
    public static final int bt_login = 0x7f09016c;
    public static final int bt_login_back = 0x7f09016d;
    public static final int bt_login_next = 0x7f09016e;
    public static final int bt_message = 0x7f09016f;
    public static final int bt_new = 0x7f090170;
    public static final int bt_new_close = 0x7f090171;
    public static final int bt_next = 0x7f090172;
    public static final int bt_nianxian = 0x7f090173;
    public static final int bt_not_use = 0x7f090174;
    public static final int bt_number = 0x7f090175;
    public static final int bt_other_login = 0x7f090176;
    public static final int bt_price = 0x7f090177;
    public static final int bt_price_close = 0x7f090178;
    public static final int bt_push_msg = 0x7f090179;
    public static final int bt_scroll_to_top = 0x7f09017a;
    public static final int bt_send_again = 0x7f09017b;
    public static final int bt_setting = 0x7f09017c;
    public static final int bt_share = 0x7f09017d;
    public static final int bt_shop_click = 0x7f09017e;
    public static final int bt_shopping_cart = 0x7f09017f;
    public static final int bt_shouhou = 0x7f090180;
    public static final int bt_shut = 0x7f090181;
    public static final int bt_source = 0x7f090182;
    public static final int bt_start = 0x7f090183;
    public static final int bt_sure = 0x7f090184;
    public static final int bt_sureorder_submit = 0x7f090185;
    public static final int bt_taiping_login = 0x7f090186;
    public static final int bt_teller_login = 0x7f090187;
    public static final int bt_tuiguang_sure = 0x7f090188;
    public static final int bt_used = 0x7f090189;
    public static final int bt_user_info = 0x7f09018a;
    public static final int bt_weixin = 0x7f09018b;
    public static final int bt_year = 0x7f09018c;
    public static final int bt_zhiji = 0x7f09018d;
    public static final int bt_zhuanti = 0x7f09018e;
    public static final int bt_zimeiti = 0x7f09018f;
    public static final int bt_zixun = 0x7f090190;
    /**
     * btnAudio starts a run of nine camel-case names, btnAudio through btnSwitch, at entries 0x191
     * to 0x199. Since 'A' to 'S' are all below '_', the whole run comes before btn_activate.
     */
    public static final int btnAudio = 0x7f090191;
    /**
     * btnCancel (0x192) precedes btnCancell (0x193) because it is the shorter prefix. These are
     * two separate IDs, so a one-letter slip in a caller picks the neighbouring value, not a
     * compile error.
     */
    public static final int btnCancel = 0x7f090192;
    public static final int btnCancell = 0x7f090193;
    public static final int btnChat = 0x7f090194;
    public static final int btnConfirm = 0x7f090195;
    public static final int btnDel = 0x7f090196;
    public static final int btnSubmit = 0x7f090197;
    public static final int btnSure = 0x7f090198;
    public static final int btnSwitch = 0x7f090199;
    /**
     * btn_activate at 0x19a opens the btn_ group right after btnSwitch at 0x199. 0x199 plus one,
     * with no gap, confirms that the camel-case btn names fill all slots before it.
     */
    public static final int btn_activate = 0x7f09019a;
    public static final int btn_add_fans_help = 0x7f09019b;
    public static final int btn_back = 0x7f09019c;
    public static final int btn_cancel = 0x7f09019d;
    public static final int btn_check_card = 0x7f09019e;
    public static final int btn_close = 0x7f09019f;
    public static final int btn_codes = 0x7f0901a0;
    public static final int btn_commit = 0x7f0901a1;
    public static final int btn_confirm_entry = 0x7f0901a2;
    public static final int btn_create_ac = 0x7f0901a3;
    public static final int btn_del = 0x7f0901a4;
    public static final int btn_done = 0x7f0901a5;
    public static final int btn_go_to_use = 0x7f0901a6;
    public static final int btn_goods_reply_accept = 0x7f0901a7;
    public static final int btn_guest_des = 0x7f0901a8;
    public static final int btn_help_invite = 0x7f0901a9;
    public static final int btn_invite_all = 0x7f0901aa;
    public static final int btn_invite_one = 0x7f0901ab;
    public static final int btn_msg_ok = 0x7f0901ac;
    public static final int btn_neg = 0x7f0901ad;
    public static final int btn_new_goods = 0x7f0901ae;
    public static final int btn_next_step = 0x7f0901af;
    public static final int btn_ok = 0x7f0901b0;
    public static final int btn_our_activate = 0x7f0901b1;
    public static final int btn_pos = 0x7f0901b2;
    public static final int btn_preview = 0x7f0901b3;
    public static final int btn_recycle_cash = 0x7f0901b4;
    public static final int btn_save_pic = 0x7f0901b5;
    public static final int btn_send_friends = 0x7f0901b6;
    public static final int btn_send_group = 0x7f0901b7;
    public static final int btn_share_min = 0x7f0901b8;
    public static final int btn_share_to = 0x7f0901b9;
    public static final int btn_skip_new_detail = 0x7f0901ba;
    public static final int btn_to_much = 0x7f0901bb;
    public static final int btn_unbind_card = 0x7f0901bc;
    public static final int btn_use_back = 0x7f0901bd;
    public static final int btn_use_coupon = 0x7f0901be;
    public static final int btn_use_scan = 0x7f0901bf;
    public static final int btn_view = 0x7f0901c0;
    public static final int btn_view_excitation = 0x7f0901c1;
    public static final int btn_withdraw = 0x7f0901c2;
    /**
     * bto_guest_layout (0x1c3) follows btn_withdraw (0x1c2), the last btn_ name, on 'n' versus
     * 'o'. btv_price (0x1c4) comes next on 'o' versus 'v'.
     */
    public static final int bto_guest_layout = 0x7f0901c3;
    public static final int btv_price = 0x7f0901c4;
    public static final int buin_code_right = 0x7f0901c5;
    public static final int buin_code_rl = 0x7f0901c6;
    public static final int busi_xian = 0x7f0901c7;
    public static final int business_code_pic = 0x7f0901c8;
    public static final int business_code_pic_dialog = 0x7f0901c9;
    public static final int business_code_title = 0x7f0901ca;
    public static final int business_fenxiang_dialog = 0x7f0901cb;
    public static final int business_hint_shao = 0x7f0901cc;
    public static final int business_icon_pic_dialog = 0x7f0901cd;
    public static final int business_info_title = 0x7f0901ce;
    public static final int business_info_value = 0x7f0901cf;
    public static final int business_name = 0x7f0901d0;
    public static final int buttonPanel = 0x7f0901d1;
    public static final int button_apply = 0x7f0901d2;
    public static final int button_back = 0x7f0901d3;
    public static final int button_preview = 0x7f0901d4;
    public static final int buy_group_price = 0x7f0901d5;
    public static final int buy_layout = 0x7f0901d6;
    public static final int buy_self_btn = 0x7f0901d7;
    public static final int buy_self_price = 0x7f0901d8;
    public static final int buy_team_title = 0x7f0901d9;
    /**
     * cache_measures (0x1da) begins the c-names after buy_team_title (0x1d9). 'c' follows 'b' at
     * the very first character, so every b-name, however long, comes before it.
     */
    public static final int cache_measures = 0x7f0901da;
    public static final int caini_title = 0x7f0901db;
    public static final int call_kefu = 0x7f0901dc;
    public static final int camera = 0x7f0901dd;
    public static final int camera_select_btn = 0x7f0901de;
    public static final int camera_select_iv = 0x7f0901df;
    public static final int cancel = 0x7f0901e0;
    public static final int cancel_action = 0x7f0901e1;
    public static final int cancel_apply = 0x7f0901e2;
    public static final int cancel_btn = 0x7f0901e3;
    public static final int cancel_button = 0x7f0901e4;
    /**
     * cancel_card holds entry 0x1e5, which is 485, the highest in the first run. ALT through
     * cancel_card make 486 constants, entries 0 to 485, one per line with no skipped value.
     */
    public static final int cancel_card = 0x7f0901e5;
    /**
     * The entry index jumps here from 0x01e5 to 0x07b3 (485 to 1971). No constant in this class
     * holds an entry from 0x7f0901e6 to 0x7f0907b2, so a constant's position in this list cannot
     * be turned into its value by counting.
     */
    public static final int linear_container=0x7f0907b3;
    public static final int linear_content=0x7f0907b4;
    public static final int linear_item=0x7f0907b5;
    public static final int linear_praise=0x7f0907b6;
    public static final int linear_search=0x7f0907b7;
    public static final int linear_top=0x7f0907b8;
    public static final int linear_topic=0x7f0907b9;
    /**
     * listMode (0x7ba) precedes listView (0x7bb) on 'M' versus 'V'. Both precede list_author
     * (0x7bc) because uppercase letters are below '_'.
     */
    public static final int listMode=0x7f0907ba;
    public static final int listView=0x7f0907bb;
    public static final int list_author=0x7f0907bc;
    public static final int list_author_goods=0x7f0907bd;
    public static final int list_group_name=0x7f0907be;
    public static final int list_item=0x7f0907bf;
    public static final int list_lv=0x7f0907c0;
    public static final int listorder_bootom=0x7f0907c1;
    /**
     * ll takes 0x7c2, and ll_1 through ll_6 take 0x7c3 to 0x7c8 in numeric order. Single-digit
     * suffixes give the same order as text or as numbers, unlike bt_100 and bt_1000.
     */
    public static final int ll=0x7f0907c2;
    public static final int ll_1=0x7f0907c3;
    public static final int ll_2=0x7f0907c4;
    public static final int ll_3=0x7f0907c5;
    public static final int ll_4=0x7f0907c6;
    public static final int ll_5=0x7f0907c7;
    public static final int ll_6=0x7f0907c8;
    /**
     * ll_ac_name (0x7c9) follows ll_6 (0x7c8), since every digit (48 to 57) is below every
     * lowercase letter. Digit-suffixed ll_ names therefore come first.
     */
    public static final int ll_ac_name=0x7f0907c9;
    public static final int ll_accept_num=0x7f0907ca;
    public static final int ll_activate_container=0x7f0907cb;
    public static final int ll_activate_item=0x7f0907cc;
    public static final int ll_activity_marker=0x7f0907cd;
    public static final int ll_activity_price=0x7f0907ce;
    public static final int ll_add=0x7f0907cf;
    public static final int ll_add_bank_card=0x7f0907d0;
    public static final int ll_add_pic=0x7f0907d1;
    public static final int ll_address=0x7f0907d2;
    public static final int ll_advance=0x7f0907d3;
    public static final int ll_agent=0x7f0907d4;
    public static final int ll_alert=0x7f0907d5;
    public static final int ll_area_price=0x7f0907d6;
    public static final int ll_article_collect=0x7f0907d7;
    public static final int ll_at_author=0x7f0907d8;
    public static final int ll_back=0x7f0907d9;
    public static final int ll_background=0x7f0907da;
    public static final int ll_bank_sheet=0x7f0907db;
    public static final int ll_biaoqian=0x7f0907dc;
    public static final int ll_bottom=0x7f0907dd;
    public static final int ll_bottom_container=0x7f0907de;
    public static final int ll_bottom_left=0x7f0907df;
    public static final int ll_call=0x7f0907e0;
    public static final int ll_card_bottom=0x7f0907e1;
    public static final int ll_card_contain=0x7f0907e2;
    public static final int ll_card_fans=0x7f0907e3;
    public static final int ll_card_goods_detail=0x7f0907e4;
    public static final int ll_card_one=0x7f0907e5;
    public static final int ll_card_remark=0x7f0907e6;
    public static final int ll_card_two=0x7f0907e7;
    public static final int ll_card_type=0x7f0907e8;
    public static final int ll_category=0x7f0907e9;
    public static final int ll_cb_protocol=0x7f0907ea;
    public static final int ll_check=0x7f0907eb;
    public static final int ll_choose=0x7f0907ec;
    public static final int ll_chose_date=0x7f0907ed;
    public static final int ll_chose_time=0x7f0907ee;
    public static final int ll_close=0x7f0907ef;
    public static final int ll_collage=0x7f0907f0;
    public static final int ll_comment_more=0x7f0907f1;
    public static final int ll_comments=0x7f0907f2;
    public static final int ll_comments_more=0x7f0907f3;
    public static final int ll_comments_title=0x7f0907f4;
    public static final int ll_compare_lowest_price=0x7f0907f5;
    public static final int ll_compare_price=0x7f0907f6;
    public static final int ll_compare_price_explain=0x7f0907f7;
    public static final int ll_contact=0x7f0907f8;
    public static final int ll_container=0x7f0907f9;
    public static final int ll_content=0x7f0907fa;
    public static final int ll_coupon_container=0x7f0907fb;
    public static final int ll_customer_2=0x7f0907fc;
    public static final int ll_daily_share_1=0x7f0907fd;
    public static final int ll_daily_share_2=0x7f0907fe;
    public static final int ll_daily_share_3=0x7f0907ff;
    public static final int ll_daily_task_1=0x7f090800;
    public static final int ll_daohang=0x7f090801;
    public static final int ll_data_content=0x7f090802;
    public static final int ll_detail_customer=0x7f090803;
    public static final int ll_detail_shopping_cart=0x7f090804;
    public static final int ll_dir=0x7f090805;
    public static final int ll_directly_drop_price=0x7f090806;
    public static final int ll_economical=0x7f090807;
    public static final int ll_emotion_keyboard_indicator=0x7f090808;
    public static final int ll_employee_apply_mine=0x7f090809;
    public static final int ll_employee_apply_other=0x7f09080a;
    public static final int ll_employee_reply_accept=0x7f09080b;
    public static final int ll_employee_reply_mine=0x7f09080c;
    public static final int ll_empty=0x7f09080d;
    public static final int ll_empty_container=0x7f09080e;
    public static final int ll_empty_layout=0x7f09080f;
    public static final int ll_empty_message=0x7f090810;
    public static final int ll_ets=0x7f090811;
    public static final int ll_everyone_watching=0x7f090812;
    public static final int ll_exchange_tip_1=0x7f090813;
    public static final int ll_exchange_tip_2=0x7f090814;
    public static final int ll_exchange_tip_3=0x7f090815;
    public static final int ll_exchange_tips=0x7f090816;
    public static final int ll_excitation_tip=0x7f090817;
    public static final int ll_expensive=0x7f090818;
    public static final int ll_explain=0x7f090819;
    public static final int ll_fans_right=0x7f09081a;
    public static final int ll_filter=0x7f09081b;
    public static final int ll_get_enjoy=0x7f09081c;
    public static final int ll_give=0x7f09081d;
    public static final int ll_go_comment=0x7f09081e;
    public static final int ll_go_to_search=0x7f09081f;
    public static final int ll_goods=0x7f090820;
    public static final int ll_goods_config=0x7f090821;
    public static final int ll_goods_content=0x7f090822;
    public static final int ll_goods_detail=0x7f090823;
    public static final int ll_goods_edit=0x7f090824;
    public static final int ll_goods_info_mine=0x7f090825;
    public static final int ll_goods_info_other=0x7f090826;
    public static final int ll_goods_list_group=0x7f090827;
    /**
     * ll_goods_price_ (0x828) sits between ll_goods_list_group (0x827) and ll_goods_reply_accept
     * (0x829). The comparison is settled at 'l', 'p' and 'r', so its trailing underscore does not
     * affect its place.
     */
    public static final int ll_goods_price_=0x7f090828;
    public static final int ll_goods_reply_accept=0x7f090829;
    public static final int ll_goods_reply_send=0x7f09082a;
    public static final int ll_goods_share=0x7f09082b;
    public static final int ll_goods_type=0x7f09082c;
    public static final int ll_goodsdetail_img_txt=0x7f09082d;
    public static final int ll_goodsdetail_img_txt_one=0x7f09082e;
    public static final int ll_group_shopping=0x7f09082f;
    public static final int ll_group_shopping_direct=0x7f090830;
    public static final int ll_group_statement=0x7f090831;
    public static final int ll_group_title=0x7f090832;
    public static final int ll_grouping_data=0x7f090833;
    public static final int ll_guest_manage=0x7f090834;
    public static final int ll_has_comment=0x7f090835;
    public static final int ll_height_changeable=0x7f090836;
    public static final int ll_heji_total=0x7f090837;
    public static final int ll_hint_text=0x7f090838;
    public static final int ll_home_new_customer=0x7f090839;
    public static final int ll_home_new_gift=0x7f09083a;
    public static final int ll_how_use=0x7f09083b;
    public static final int ll_hui_coin=0x7f09083c;
    public static final int ll_huicoin=0x7f09083d;
    public static final int ll_info_middle=0x7f09083e;
    public static final int ll_intro_more=0x7f09083f;
    public static final int ll_item=0x7f090840;
    public static final int ll_item_daily_hot=0x7f090841;
    public static final int ll_item_group_purchase=0x7f090842;
    public static final int ll_item_icons=0x7f090843;
    public static final int ll_item_mini_ac=0x7f090844;
    public static final int ll_item_recommendation_top_num=0x7f090845;
    public static final int ll_item_shared=0x7f090846;
    public static final int ll_jm_price=0x7f090847;
    public static final int ll_last_month_title=0x7f090848;
    public static final int ll_left=0x7f090849;
    public static final int ll_left_container=0x7f09084a;
    public static final int ll_limit_subscribe_remind=0x7f09084b;
    public static final int ll_login_paw=0x7f09084c;
    public static final int ll_login_verification=0x7f09084d;
    public static final int ll_look_more=0x7f09084e;
    public static final int ll_lucky_accept=0x7f09084f;
    public static final int ll_lucky_send=0x7f090850;
    public static final int ll_marquee_view=0x7f090851;
    public static final int ll_message=0x7f090852;
    public static final int ll_mine_used=0x7f090853;
    public static final int ll_my_collect=0x7f090854;
    public static final int ll_my_gold_coin=0x7f090855;
    public static final int ll_my_information=0x7f090856;
    public static final int ll_my_order=0x7f090857;
    public static final int ll_my_points_exchange=0x7f090858;
    public static final int ll_my_sub=0x7f090859;
    public static final int ll_name=0x7f09085a;
    public static final int ll_new=0x7f09085b;
    public static final int ll_no_activation=0x7f09085c;
    public static final int ll_no_field=0x7f09085d;
    public static final int ll_normal_shopping=0x7f09085e;
    public static final int ll_not_show_address=0x7f09085f;
    public static final int ll_now=0x7f090860;
    public static final int ll_number=0x7f090861;
    public static final int ll_online_msg=0x7f090862;
    public static final int ll_operation=0x7f090863;
    public static final int ll_pay_channel_container=0x7f090864;
    public static final int ll_per_ac_more=0x7f090865;
    public static final int ll_per_title=0x7f090866;
    public static final int ll_percent=0x7f090867;
    public static final int ll_pics=0x7f090868;
    public static final int ll_point_amount=0x7f090869;
    public static final int ll_point_num=0x7f09086a;
    public static final int ll_pop_buy_group=0x7f09086b;
    public static final int ll_pop_normal_shopping=0x7f09086c;
    public static final int ll_price=0x7f09086d;
    public static final int ll_price_normal=0x7f09086e;
    public static final int ll_protocol_container=0x7f09086f;
    public static final int ll_quan_left=0x7f090870;
    public static final int ll_quan_right=0x7f090871;
    public static final int ll_rating=0x7f090872;
    public static final int ll_rating_bar=0x7f090873;
    public static final int ll_read_num=0x7f090874;
    public static final int ll_reading=0x7f090875;
    public static final int ll_real_name=0x7f090876;
    public static final int ll_reason=0x7f090877;
    public static final int ll_recommend_to_you=0x7f090878;
    public static final int ll_recommendation_consumer_1=0x7f090879;
    public static final int ll_recommendation_consumer_2=0x7f09087a;
    public static final int ll_recommendation_consumer_3=0x7f09087b;
    public static final int ll_recommendation_gift_1=0x7f09087c;
    public static final int ll_recommendation_gift_2=0x7f09087d;
    public static final int ll_recommendation_gift_3=0x7f09087e;
    public static final int ll_record_cups=0x7f09087f;
    public static final int ll_redpacket_accept=0x7f090880;
    public static final int ll_redpacket_send=0x7f090881;
    public static final int ll_refuse=0x7f090882;
    public static final int ll_reply=0x7f090883;
    public static final int ll_robot_already_feedback=0x7f090884;
    public static final int ll_robot_container=0x7f090885;
    public static final int ll_robot_content=0x7f090886;
    public static final int ll_robot_evaluate=0x7f090887;
    public static final int ll_robot_relative_container=0x7f090888;
    public static final int ll_rongyu=0x7f090889;
    public static final int ll_rongyu_more=0x7f09088a;
    public static final int ll_root=0x7f09088b;
    public static final int ll_root_robot_container=0x7f09088c;
    public static final int ll_round_bg=0x7f09088d;
    public static final int ll_save_phone=0x7f09088e;
    public static final int ll_scan_addr=0x7f09088f;
    public static final int ll_scan_write_off=0x7f090890;
    public static final int ll_search=0x7f090891;
    public static final int ll_see_more=0x7f090892;
    public static final int ll_see_rongyu=0x7f090893;
    public static final int ll_select=0x7f090894;
    public static final int ll_sell_out_tips=0x7f090895;
    public static final int ll_share=0x7f090896;
    public static final int ll_share_detail_price=0x7f090897;
    public static final int ll_share_friend_circle=0x7f090898;
    public static final int ll_share_invitation=0x7f090899;
    public static final int ll_share_save_img=0x7f09089a;
    public static final int ll_share_video=0x7f09089b;
    public static final int ll_share_wx=0x7f09089c;
    public static final int ll_shop=0x7f09089d;
    public static final int ll_shop_btn_single=0x7f09089e;
    public static final int ll_shop_collection_empty_container=0x7f09089f;
    public static final int ll_shop_group_btn=0x7f0908a0;
    public static final int ll_show=0x7f0908a1;
    public static final int ll_show_address=0x7f0908a2;
    public static final int ll_sign=0x7f0908a3;
    public static final int ll_sort=0x7f0908a4;
    /**
     * ll_source (0x8a5) precedes ll_soure (0x8a6). After "ll_sour", 'c' (99) is below 'e' (101).
     * The two names differ by one letter and map to adjacent IDs, so each must be used as spelled.
     */
    public static final int ll_source=0x7f0908a5;
    public static final int ll_soure=0x7f0908a6;
    public static final int ll_state=0x7f0908a7;
    /**
     * ll_step1 to ll_step4 take 0x8a8 to 0x8ab. The underscore forms follow alphabetically:
     * ll_step_four (0x8ac), ll_step_one, ll_step_pric, ll_step_price, ll_step_three and
     * ll_step_two (0x8b1). Word order is alphabetical, not numeric.
     */
    public static final int ll_step1=0x7f0908a8;
    public static final int ll_step2=0x7f0908a9;
    public static final int ll_step3=0x7f0908aa;
    public static final int ll_step4=0x7f0908ab;
    public static final int ll_step_four=0x7f0908ac;
    public static final int ll_step_one=0x7f0908ad;
    public static final int ll_step_pric=0x7f0908ae;
    public static final int ll_step_price=0x7f0908af;
    public static final int ll_step_three=0x7f0908b0;
    public static final int ll_step_two=0x7f0908b1;
    public static final int ll_steward_1=0x7f0908b2;
    public static final int ll_steward_2=0x7f0908b3;
    public static final int ll_storey_title=0x7f0908b4;
    public static final int ll_sure=0x7f0908b5;
    public static final int ll_tag_1=0x7f0908b6;
    public static final int ll_tag_2=0x7f0908b7;
    public static final int ll_taiping_personal_ac=0x7f0908b8;
    public static final int ll_task=0x7f0908b9;
    public static final int ll_this_month_title=0x7f0908ba;
    public static final int ll_time=0x7f0908bb;
    public static final int ll_tip=0x7f0908bc;
    public static final int ll_title=0x7f0908bd;
    public static final int ll_title_outer=0x7f0908be;
    public static final int ll_title_weather=0x7f0908bf;
    public static final int ll_to_work=0x7f0908c0;
    public static final int ll_tool_container=0x7f0908c1;
    public static final int ll_toolbar_detail=0x7f0908c2;
    public static final int ll_toolbar_evaluate=0x7f0908c3;
    public static final int ll_toolbar_goods=0x7f0908c4;
    public static final int ll_toolbar_recommend=0x7f0908c5;
    /**
     * ll_top (0x8c6) is followed by ll_top1, ll_top2 and ll_top3 (0x8c7 to 0x8c9).
     * ll_tp_app_business (0x8ca) comes next, since 'o' (111) is below 'p' (112).
     */
    public static final int ll_top=0x7f0908c6;
    public static final int ll_top1=0x7f0908c7;
    public static final int ll_top2=0x7f0908c8;
    public static final int ll_top3=0x7f0908c9;
    public static final int ll_tp_app_business=0x7f0908ca;
    public static final int ll_tp_icon=0x7f0908cb;
    public static final int ll_tuijian=0x7f0908cc;
    public static final int ll_unread_combine_tab=0x7f0908cd;
    public static final int ll_unread_msg=0x7f0908ce;
    public static final int ll_unread_num=0x7f0908cf;
    public static final int ll_use_wechat=0x7f0908d0;
    public static final int ll_used_time=0x7f0908d1;
    public static final int ll_user=0x7f0908d2;
    public static final int ll_verification=0x7f0908d3;
    public static final int ll_visible_area=0x7f0908d4;
    public static final int ll_vote_success_accept=0x7f0908d5;
    public static final int ll_vote_success_send=0x7f0908d6;
    public static final int ll_wallet_header=0x7f0908d7;
    public static final int ll_webview=0x7f0908d8;
    public static final int ll_wechat=0x7f0908d9;
    public static final int ll_write_code=0x7f0908da;
    public static final int ll_xian_suo=0x7f0908db;
    public static final int ll_youhui=0x7f0908dc;
    public static final int ll_zhuanti=0x7f0908dd;
    public static final int ll_zonghe=0x7f0908de;
    /**
     * llc_time (0x8df) follows ll_zonghe (0x8de), the last ll_ name. At the third character, '_'
     * (95) is below 'c' (99), so every ll_ entry comes before any llX name.
     */
    public static final int llc_time=0x7f0908df;
    /**
     * loPageTurningPoint (0x8e0) comes before load_more_load_end_view (0x8e1) because after "lo",
     * 'P' (80) is below 'a' (97). It also follows llc_time because 'o' is above 'l'.
     */
    public static final int loPageTurningPoint=0x7f0908e0;
    public static final int load_more_load_end_view=0x7f0908e1;
    public static final int load_more_load_fail_view=0x7f0908e2;
    public static final int load_more_loading_view=0x7f0908e3;
    public static final int load_more_progress=0x7f0908e4;
    public static final int load_more_text=0x7f0908e5;
    public static final int load_view=0x7f0908e6;
    public static final int loading=0x7f0908e7;
    public static final int loading_progress=0x7f0908e8;
    public static final int loading_text=0x7f0908e9;
    public static final int loading_view=0x7f0908ea;
    public static final int location_recycler=0x7f0908eb;
    /**
     * lockPatterIndicator (0x8ec) precedes lockPatternView (0x8ed). After the shared "lockPatter",
     * uppercase 'I' (73) is below 'n' (110). The names are used exactly as they stand.
     */
    public static final int lockPatterIndicator=0x7f0908ec;
    public static final int lockPatternView=0x7f0908ed;
    public static final int login_grow_value=0x7f0908ee;
    public static final int login_left=0x7f0908ef;
    public static final int lv_hot_search=0x7f0908f0;
    /**
     * ly (0x8f1) and the ly_ names follow lv_hot_search (0x8f0) on 'v' versus 'y'. ly_1 to ly_3
     * (0x8f2 to 0x8f4) come before ly_activation, since digits are below letters.
     */
    public static final int ly=0x7f0908f1;
    public static final int ly_1=0x7f0908f2;
    public static final int ly_2=0x7f0908f3;
    public static final int ly_3=0x7f0908f4;
    public static final int ly_activation=0x7f0908f5;
    public static final int ly_address=0x7f0908f6;
    public static final int ly_bottom=0x7f0908f7;
    public static final int ly_card_title=0x7f0908f8;
    public static final int ly_check_support=0x7f0908f9;
    public static final int ly_commit=0x7f0908fa;
    public static final int ly_content=0x7f0908fb;
    public static final int ly_content_cms=0x7f0908fc;
    public static final int ly_coupon=0x7f0908fd;
    public static final int ly_coupon_about=0x7f0908fe;
    public static final int ly_coupon_des=0x7f0908ff;
    public static final int ly_discount=0x7f090900;
    public static final int ly_fee_price=0x7f090901;
    public static final int ly_header=0x7f090902;
    public static final int ly_leave_message=0x7f090903;
    public static final int ly_leave_message_line=0x7f090904;
    public static final int ly_parent=0x7f090905;
    public static final int ly_phone=0x7f090906;
    public static final int ly_price=0x7f090907;
    public static final int ly_provider=0x7f090908;
    public static final int ly_query_detail=0x7f090909;
    public static final int ly_query_fans=0x7f09090a;
    public static final int ly_share_min=0x7f09090b;
    public static final int ly_sort=0x7f09090c;
    public static final int ly_source=0x7f09090d;
    public static final int ly_success=0x7f09090e;
    public static final int ly_telephone_directory=0x7f09090f;
    public static final int ly_telephone_directory_call=0x7f090910;
    public static final int ly_toolbar_content=0x7f090911;
    public static final int ly_top=0x7f090912;
    public static final int ly_use_detail=0x7f090913;
    public static final int ly_use_title=0x7f090914;
    public static final int ly_wechat_add=0x7f090915;
    /**
     * The five camel-case m-names, mArticleStatusView through mWebView, hold 0x916 to 0x91a. They
     * precede magic_indicator (0x91b) because every uppercase second letter sorts before lowercase
     * 'a'.
     */
    public static final int mArticleStatusView=0x7f090916;
    public static final int mLoadingView=0x7f090917;
    public static final int mRecyclerView=0x7f090918;
    public static final int mRefreshLayout=0x7f090919;
    public static final int mWebView=0x7f09091a;
    public static final int magic_indicator=0x7f09091b;
    /**
     * main (0x91c) comes before main_container (0x91d) and the other main_ names. main_normal_nav
     * (0x923) follows main_navigation_txt because "nav" is a prefix of "navigation", and '_' is
     * below 'i'.
     */
    public static final int main=0x7f09091c;
    public static final int main_container=0x7f09091d;
    public static final int main_content=0x7f09091e;
    public static final int main_nav=0x7f09091f;
    public static final int main_navigation_ic=0x7f090920;
    public static final int main_navigation_iv=0x7f090921;
    public static final int main_navigation_txt=0x7f090922;
    public static final int main_normal_nav=0x7f090923;
    public static final int main_picture_del=0x7f090924;
    public static final int main_picture_img=0x7f090925;
    public static final int mall_appbar=0x7f090926;
    public static final int mall_banner=0x7f090927;
    public static final int mall_banner_indicator=0x7f090928;
    public static final int mall_detail_text_content=0x7f090929;
    public static final int mall_detail_web=0x7f09092a;
    public static final int mall_head_search=0x7f09092b;
    public static final int mall_head_searchbtn=0x7f09092c;
    /**
     * mall_head_searchbtn_ (0x92d) follows mall_head_searchbtn (0x92c) and comes before
     * mall_head_shopbtn (0x92e). The two searchbtn forms are distinct IDs that differ only by the
     * trailing underscore.
     */
    public static final int mall_head_searchbtn_=0x7f09092d;
    public static final int mall_head_shopbtn=0x7f09092e;
    public static final int mall_head_tablayout=0x7f09092f;
    public static final int mall_home_banner=0x7f090930;
    public static final int mall_home_image=0x7f090931;
    public static final int mall_recyclerview=0x7f090932;
    public static final int mall_search_text=0x7f090933;
    public static final int mall_shopping_cart=0x7f090934;
    public static final int mall_text_content=0x7f090935;
    public static final int mall_toolbar=0x7f090936;
    public static final int mall_viewpager=0x7f090937;
    /**
     * mallfrist_banner (0x938) follows mall_viewpager (0x937), the last mall_ name, because '_' is
     * below 'f'. The name is used as it stands; a correctly spelled variant would not match it.
     */
    public static final int mallfrist_banner=0x7f090938;
    public static final int mallfrist_recycler=0x7f090939;
    public static final int mallfrist_title_table=0x7f09093a;
    public static final int mallother_allbtn=0x7f09093b;
    public static final int mallother_newbtn=0x7f09093c;
    public static final int mallother_pricebtn=0x7f09093d;
    /**
     * mallother_pricebtn (0x93d) is followed by mallother_pricebtn1, 2 and 3 (0x93e to 0x940).
     * mallother_recycler (0x941) comes after them because the digits finish before 'r' is reached.
     */
    public static final int mallother_pricebtn1=0x7f09093e;
    public static final int mallother_pricebtn2=0x7f09093f;
    public static final int mallother_pricebtn3=0x7f090940;
    public static final int mallother_recycler=0x7f090941;
    public static final int mallpage_iv_bg=0x7f090942;
    public static final int man_select=0x7f090943;
    public static final int marchent_xingzhi=0x7f090944;
    public static final int margin=0x7f090945;
    public static final int margin_bottom=0x7f090946;
    public static final int mark=0x7f090947;
    public static final int marker_tv=0x7f090948;
    public static final int marquee=0x7f090949;
    public static final int marquee_view=0x7f09094a;
    public static final int marquee_view_blind_box=0x7f09094b;
    public static final int marquee_view_goods_detail=0x7f09094c;
    public static final int marquee_view_goods_main=0x7f09094d;
    public static final int mask=0x7f09094e;
    public static final int masked=0x7f09094f;
    public static final int masker=0x7f090950;
    public static final int match_parent=0x7f090951;
    public static final int material_clock_display=0x7f090952;
    public static final int material_clock_face=0x7f090953;
    public static final int material_clock_hand=0x7f090954;
    public static final int material_clock_period_am_button=0x7f090955;
    public static final int material_clock_period_pm_button=0x7f090956;
    public static final int material_clock_period_toggle=0x7f090957;
    public static final int material_hour_text_input=0x7f090958;
    public static final int material_hour_tv=0x7f090959;
    public static final int material_label=0x7f09095a;
    public static final int material_minute_text_input=0x7f09095b;
    public static final int material_minute_tv=0x7f09095c;
    public static final int material_textinput_timepicker=0x7f09095d;
    public static final int material_timepicker_cancel_button=0x7f09095e;
    public static final int material_timepicker_container=0x7f09095f;
    public static final int material_timepicker_edit_text=0x7f090960;
    public static final int material_timepicker_mode_button=0x7f090961;
    public static final int material_timepicker_ok_button=0x7f090962;
    public static final int material_timepicker_view=0x7f090963;
    public static final int material_value_index=0x7f090964;
    public static final int max_number_tv=0x7f090965;
    public static final int mcv_pager=0x7f090966;
    public static final int media_actions=0x7f090967;
    public static final int meeting_title=0x7f090968;
    public static final int member_add_btn=0x7f090969;
    public static final int member_line=0x7f09096a;
    public static final int member_list=0x7f09096b;
    public static final int member_num_tv=0x7f09096c;
    public static final int member_sub_btn=0x7f09096d;
    public static final int member_top_layout=0x7f09096e;
    public static final int mendian_cancel=0x7f09096f;
    public static final int mendian_list=0x7f090970;
    public static final int mendian_logo=0x7f090971;
    public static final int menu=0x7f090972;
    public static final int menu_crop=0x7f090973;
    public static final int menu_item_add_image=0x7f090974;
    public static final int menu_loader=0x7f090975;
    public static final int menu_rv=0x7f090976;
    public static final int merchant_changjia=0x7f090977;
    public static final int merchant_jinxiao=0x7f090978;
    public static final int merchant_submit=0x7f090979;
    public static final int message=0x7f09097a;
    public static final int messageTv=0x7f09097b;
    public static final int message_layout=0x7f09097c;
    public static final int message_rc_search=0x7f09097d;
    public static final int message_sending_pb=0x7f09097e;
    public static final int message_status_iv=0x7f09097f;
    public static final int message_tip_tv=0x7f090980;
    public static final int message_tv=0x7f090981;
    public static final int messages_lv=0x7f090982;
    /**
     * messsage_content_layout (0x983) follows messages_lv (0x982). At the fifth character, 'a' is
     * below 's'. The extra 's' in its name is part of the constant, and callers must spell it the
     * same way.
     */
    public static final int messsage_content_layout=0x7f090983;
    public static final int mic_select_btn=0x7f090984;
    public static final int middle=0x7f090985;
    public static final int middle_content=0x7f090986;
    public static final int middle_indicator=0x7f090987;
    public static final int middle_layout=0x7f090988;
    public static final int middle_title=0x7f090989;
    /**
     * mima (0x98a) precedes min (0x98b) because 'm' (109) is below 'n' (110) at the third
     * character. min in turn precedes mine_appbarlayout (0x98c) as its prefix.
     */
    public static final int mima=0x7f09098a;
    public static final int min=0x7f09098b;
    public static final int mine_appbarlayout=0x7f09098c;
    public static final int mine_img=0x7f09098d;
    public static final int mine_item_title=0x7f09098e;
    public static final int mine_member=0x7f09098f;
    public static final int mine_name=0x7f090990;
    public static final int mine_order=0x7f090991;
    public static final int mine_servant_layout=0x7f090992;
    public static final int mine_sign=0x7f090993;
    public static final int mine_tab1=0x7f090994;
    /**
     * mine_tab1_ic holds the highest entry, 0x995 (2453), and closes the second run of 483
     * constants, 0x7b3 to 0x995. Its full value, 0x7f090995, is 2131298709. That is below
     * Integer.MAX_VALUE (2147483647), so every constant here is a positive int.
     */
    public static final int mine_tab1_ic=0x7f090995;
}
