package com.pribenix.taipinghuihui;

/**
 * Holds one int constant per id resource name, with no other members. Each value follows the
 * platform's resource id layout, 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry
 * index. For example, linear_container = 0x7f0907b3 splits into package 0x7f, type 0x09 and entry
 * 0x07b3. The class is final and holds only static fields, so it is never subclassed and never
 * needs an instance.
 */
public final class R$id {
	/**
	 * Every field is a static final int set to a literal, so it is a compile-time constant. javac
	 * copies the value into each class that reads it, which means a value changed here does not
	 * reach readers that are not recompiled. The same constancy lets these names be used as switch
	 * case labels; making a field non-final would break such switches.
	 */
	public static final int linear_container=0x7f0907b3;
	/**
	 * The numbers must match the ids in the compiled resource table. Layout inflation and
	 * findViewById match views by this number, not by the name, so an edited value silently finds
	 * nothing or the wrong view.
	 */
	public static final int linear_content=0x7f0907b4;
	/**
	 * Values run consecutively, each name one above the one before. From 0x7f0907b3 to 0x7f090995
	 * is 0x1e2 = 482 steps, so this class covers 483 names. A new name sorted in among these would
	 * shift every later value by one. These numbers therefore should not be saved, or compared
	 * with numbers taken from another build.
	 */
	public static final int linear_item=0x7f0907b5;
	public static final int linear_praise=0x7f0907b6;
	public static final int linear_search=0x7f0907b7;
	public static final int linear_top=0x7f0907b8;
	public static final int linear_topic=0x7f0907b9;
	/**
	 * Names are ordered by plain character code, where an uppercase letter sorts before an
	 * underscore. That is why listMode (0x7f0907ba) and listView come ahead of list_author
	 * (0x7f0907bc).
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
	 * Every value's top byte is 0x7f, so each id is a positive int and can never equal View.NO_ID,
	 * which is -1.
	 */
	public static final int ll=0x7f0907c2;
	public static final int ll_1=0x7f0907c3;
	public static final int ll_2=0x7f0907c4;
	public static final int ll_3=0x7f0907c5;
	public static final int ll_4=0x7f0907c6;
	public static final int ll_5=0x7f0907c7;
	public static final int ll_6=0x7f0907c8;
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
	 * The trailing underscore is part of the name. ll_goods_price_ is a distinct id and must be
	 * referenced with the underscore.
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
	 * ll_source and ll_soure below it are two separate ids, 0x7f0908a5 and 0x7f0908a6. A view
	 * tagged with one is not found by the other.
	 */
	public static final int ll_source=0x7f0908a5;
	public static final int ll_soure=0x7f0908a6;
	public static final int ll_state=0x7f0908a7;
	/**
	 * ll_step1 through ll_step4 and ll_step_one through ll_step_four are eight separate ids. Digit
	 * names sort before underscore names, which is why the numbered group comes first.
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
	 * llc_time sorts after every ll_ name because 'c' follows '_' in character order, so it takes
	 * the next value after ll_zonghe.
	 */
	public static final int llc_time=0x7f0908df;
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
	public static final int lockPatterIndicator=0x7f0908ec;
	public static final int lockPatternView=0x7f0908ed;
	public static final int login_grow_value=0x7f0908ee;
	public static final int login_left=0x7f0908ef;
	public static final int lv_hot_search=0x7f0908f0;
	/**
	 * ly comes after lv_hot_search because 'y' follows 'v'. The bare name ly sorts before ly_1,
	 * since a shorter prefix comes first.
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
	public static final int mArticleStatusView=0x7f090916;
	public static final int mLoadingView=0x7f090917;
	public static final int mRecyclerView=0x7f090918;
	public static final int mRefreshLayout=0x7f090919;
	public static final int mWebView=0x7f09091a;
	public static final int magic_indicator=0x7f09091b;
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
	 * mall_head_searchbtn_ is its own id, 0x7f09092d, one above mall_head_searchbtn. The two are
	 * not interchangeable in lookups.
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
	public static final int mallfrist_banner=0x7f090938;
	public static final int mallfrist_recycler=0x7f090939;
	public static final int mallfrist_title_table=0x7f09093a;
	public static final int mallother_allbtn=0x7f09093b;
	public static final int mallother_newbtn=0x7f09093c;
	public static final int mallother_pricebtn=0x7f09093d;
	/**
	 * mallother_pricebtn1 to mallother_pricebtn3 follow mallother_pricebtn as separate ids. Code
	 * that picks among them must use each constant, not add an offset to the base value, since
	 * that adjacency holds only while no name sorts in between.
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
	/**
	 * messageTv and message_tv are different ids, 0x7f09097b and 0x7f090981, even though they
	 * differ only in case and underscore.
	 */
	public static final int messageTv=0x7f09097b;
	public static final int message_layout=0x7f09097c;
	public static final int message_rc_search=0x7f09097d;
	public static final int message_sending_pb=0x7f09097e;
	public static final int message_status_iv=0x7f09097f;
	public static final int message_tip_tv=0x7f090980;
	public static final int message_tv=0x7f090981;
	public static final int messages_lv=0x7f090982;
	/**
	 * messsage_content_layout is spelled with three s's. References must use that spelling, or
	 * they will not compile against this class.
	 */
	public static final int messsage_content_layout=0x7f090983;
	public static final int mic_select_btn=0x7f090984;
	public static final int middle=0x7f090985;
	public static final int middle_content=0x7f090986;
	public static final int middle_indicator=0x7f090987;
	public static final int middle_layout=0x7f090988;
	public static final int middle_title=0x7f090989;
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
	public static final int mine_tab1_ic=0x7f090995;
}
