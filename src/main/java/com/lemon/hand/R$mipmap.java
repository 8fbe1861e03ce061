/*
 * Maps each mipmap image name to a fixed int ID, which Android resource calls (such as ones taking
 * a drawable ID) use to look the image up. The class holds only public static final int fields,
 * with no methods or state. The names run in ascending character-code order. Each value is exactly
 * one more than the one before it, from 2130903040 to 2130903171.
 */
package com.lemon.hand;

/**
 * Code reaches these values through the class name, so it needs no instance. The fields are
 * compile-time constants, so Java copies their values into every class that reads them. After a
 * value changes, each class that uses it must be rebuilt, or it keeps the old number.
 */
public final class R$mipmap {
   /**
    * This is the first and smallest ID. Each later field adds one, so a field's value is
    * 2130903040 plus its position counted from zero.
    */
   public static final int back_single_bg = 2130903040;
   public static final int bet_rollview_bg = 2130903041;
   public static final int bet_rollview_item_bg = 2130903042;
   public static final int bet_rollview_item_center_bg = 2130903043;
   public static final int check_update_mid_title = 2130903044;
   public static final int check_update_small_bg = 2130903045;
   public static final int defaut_user_image = 2130903046;
   /**
    * The number-word names (eight, five, four, nine, one, seven, six, three, two, zero) sort by
    * spelling, not by the number they name. For example, eight is 2130903047 and comes before five
    * at 2130903049, while zero is the last entry of all.
    */
   public static final int eight = 2130903047;
   public static final int fans_banner = 2130903048;
   public static final int five = 2130903049;
   public static final int four = 2130903050;
   public static final int homepage_top_bg = 2130903051;
   /**
    * This entry sits fourteen places below the base value after five earlier names, and icon_about
    * follows it at 2130903053. That is 13 more than back_single_bg, because "ic_" sorts before
    * "ico" ('_' is 95, 'o' is 111).
    */
   public static final int ic_launcher = 2130903052;
   public static final int icon_about = 2130903053;
   public static final int icon_absorb_hl = 2130903054;
   public static final int icon_absorb_nl = 2130903055;
   public static final int icon_add_v = 2130903056;
   public static final int icon_app_picture_next = 2130903057;
   public static final int icon_app_picture_prev = 2130903058;
   /**
    * The _hl and _nl pairs, such as icon_back_hl and icon_back_nl, end up next to each other
    * because they share a prefix and "h" sorts before "n".
    */
   public static final int icon_back_hl = 2130903059;
   public static final int icon_back_nl = 2130903060;
   public static final int icon_bask_absorb = 2130903061;
   public static final int icon_bask_single_title = 2130903062;
   public static final int icon_beiduo = 2130903063;
   public static final int icon_bet_top_baner = 2130903064;
   public static final int icon_can_handle = 2130903065;
   public static final int icon_clear = 2130903066;
   public static final int icon_count = 2130903067;
   public static final int icon_days_task_btn = 2130903068;
   /**
    * The icon_defalut_* names come before icon_default_error_img because "defal" sorts before
    * "defau". Renaming one of them moves it in the order, so it no longer fits the plus-one
    * pattern where it stands.
    */
   public static final int icon_defalut_chanel_logo = 2130903069;
   public static final int icon_defalut_loading = 2130903070;
   public static final int icon_default_error_img = 2130903071;
   public static final int icon_default_network_exception = 2130903072;
   public static final int icon_dialog_close = 2130903073;
   public static final int icon_diancai = 2130903074;
   public static final int icon_dianle = 2130903075;
   public static final int icon_dianru = 2130903076;
   public static final int icon_duomeng = 2130903077;
   public static final int icon_exchange = 2130903078;
   public static final int icon_fans = 2130903079;
   public static final int icon_guomeng = 2130903080;
   public static final int icon_hide = 2130903081;
   public static final int icon_homepage = 2130903082;
   public static final int icon_juyou = 2130903083;
   public static final int icon_juzhang = 2130903084;
   public static final int icon_limei = 2130903085;
   public static final int icon_link_absorb = 2130903086;
   public static final int icon_message = 2130903087;
   public static final int icon_money = 2130903088;
   public static final int icon_mopan = 2130903089;
   public static final int icon_myth = 2130903090;
   public static final int icon_newbie_attention = 2130903091;
   public static final int icon_newbie_binding = 2130903092;
   public static final int icon_newbie_high_price = 2130903093;
   public static final int icon_newbie_loading = 2130903094;
   public static final int icon_newbie_share = 2130903095;
   public static final int icon_newbie_union = 2130903096;
   public static final int icon_newbie_wechat = 2130903097;
   public static final int icon_next = 2130903098;
   public static final int icon_password_hl = 2130903099;
   public static final int icon_password_nl = 2130903100;
   public static final int icon_phone = 2130903101;
   public static final int icon_qq_share = 2130903102;
   public static final int icon_quduo = 2130903103;
   public static final int icon_question = 2130903104;
   public static final int icon_qumi = 2130903105;
   public static final int icon_qzone_share = 2130903106;
   public static final int icon_show = 2130903107;
   public static final int icon_sina_share = 2130903108;
   public static final int icon_star = 2130903109;
   public static final int icon_strategy_one = 2130903110;
   public static final int icon_strategy_three = 2130903111;
   public static final int icon_sweep_absorb = 2130903112;
   public static final int icon_task = 2130903113;
   public static final int icon_task_toast = 2130903114;
   public static final int icon_tasks = 2130903115;
   public static final int icon_theme_absorb = 2130903116;
   public static final int icon_theme_one = 2130903117;
   public static final int icon_theme_three = 2130903118;
   public static final int icon_theme_two = 2130903119;
   public static final int icon_update = 2130903120;
   public static final int icon_username_hl = 2130903121;
   public static final int icon_username_nl = 2130903122;
   public static final int icon_wanpu = 2130903123;
   public static final int icon_wechat = 2130903124;
   public static final int icon_wechat_login = 2130903125;
   public static final int icon_wechat_my = 2130903126;
   public static final int icon_wechat_share = 2130903127;
   /**
    * icon_wechatcirle_share comes after icon_wechat_share because '_' (95) sorts before 'c' (99).
    */
   public static final int icon_wechatcirle_share = 2130903128;
   public static final int icon_withdraw = 2130903129;
   public static final int icon_withdraw_telephone_charge = 2130903130;
   public static final int icon_withdraw_wecaht = 2130903131;
   public static final int icon_withdraw_zfb = 2130903132;
   public static final int icon_youmi = 2130903133;
   public static final int icon_zhangshang = 2130903134;
   public static final int icon_zhimeng = 2130903135;
   /**
    * The nine-one-seven-six-three-two run is spread through the S-to-Z part of the list, mixed
    * with other names, and not grouped by number.
    */
   public static final int nine = 2130903136;
   public static final int one = 2130903137;
   /**
    * The double underscore in red_packet__open_bg puts it before red_packet_not_open_bg, because
    * '_' (95) sorts before 'n' (110).
    */
   public static final int red_packet__open_bg = 2130903138;
   public static final int red_packet_not_open_bg = 2130903139;
   public static final int round_logo = 2130903140;
   public static final int seven = 2130903141;
   public static final int shadow_left = 2130903142;
   public static final int shadow_right = 2130903143;
   public static final int six = 2130903144;
   public static final int splash = 2130903145;
   public static final int three = 2130903146;
   public static final int two = 2130903147;
   /**
    * welcom_page_one_center comes before every welcome_page_* entry because '_' sorts before 'e'.
    */
   public static final int welcom_page_one_center = 2130903148;
   public static final int welcome_page_one_bg = 2130903149;
   public static final int welcome_page_one_fans = 2130903150;
   public static final int welcome_page_one_redp = 2130903151;
   public static final int welcome_page_one_sgin = 2130903152;
   public static final int welcome_page_one_share = 2130903153;
   public static final int welcome_page_one_task = 2130903154;
   public static final int welcome_page_one_title = 2130903155;
   public static final int welcome_page_three_bg = 2130903156;
   public static final int welcome_page_three_center = 2130903157;
   public static final int welcome_page_three_image1 = 2130903158;
   public static final int welcome_page_three_image2 = 2130903159;
   public static final int welcome_page_three_image3 = 2130903160;
   public static final int welcome_page_three_image4 = 2130903161;
   public static final int welcome_page_three_image5 = 2130903162;
   public static final int welcome_page_three_image6 = 2130903163;
   public static final int welcome_page_three_image7 = 2130903164;
   public static final int welcome_page_three_title = 2130903165;
   /**
    * The welcome_page_two__image entries come after all welcome_page_three_* entries, because
    * "three" sorts before "two". They also come before welcome_page_two_bg, because '_' (95) sorts
    * before 'b' (98).
    */
   public static final int welcome_page_two__image1 = 2130903166;
   public static final int welcome_page_two__image2 = 2130903167;
   public static final int welcome_page_two__image3 = 2130903168;
   public static final int welcome_page_two_bg = 2130903169;
   public static final int welcome_page_two_title = 2130903170;
   /**
    * This is the highest ID: 2130903040 + 131 = 2130903171, which gives 132 constants in total.
    */
   public static final int zero = 2130903171;
}
