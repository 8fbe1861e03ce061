/*
 * Maps string resource names to fixed int IDs, so other code can ask the Android resource system
 * for text by constant instead of by name. Each value packs three parts into 32 bits: the package
 * byte 0x7F at the top, the type index 0x06 next, and an entry index in the low 16 bits. For
 * example, 2131099648 is 0x7F060000, which is entry 0. The 350 fields cover entries 0 through 349
 * with no gap and no duplicate, so each ID picks out exactly one string. The class holds no logic
 * or mutable state; all behavior lies in the lookups other classes make with these numbers.
 */
package com.lemon.hand;

/**
 * Only static final int fields with constant initializers, so each is a compile-time constant that
 * javac copies into any class that reads it. A value changed here therefore reaches a caller only
 * when that caller is recompiled too. The class is top-level and its simple name contains the
 * dollar sign, so Java source refers to it as R$string.
 */
public final class R$string
{
  /**
   * This is the base of the range. Every ID in the class is 2131099648 plus an entry index, so a
   * field's index is its value minus 2131099648: 2131099648 - 2131099648 = 0 here.
   */
  public static final int abc_action_bar_home_description = 2131099648;
  /**
   * The abc_ fields form one unbroken run, entries 0 through 18 (0x7F060000 to 0x7F060012), and
   * within this run file order matches ID order.
   */
  public static final int abc_action_bar_home_description_format = 2131099649;
  public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
  public static final int abc_action_bar_up_description = 2131099651;
  public static final int abc_action_menu_overflow_description = 2131099652;
  public static final int abc_action_mode_done = 2131099653;
  public static final int abc_activity_chooser_view_see_all = 2131099654;
  public static final int abc_activitychooserview_choose_application = 2131099655;
  /**
   * The capital_off and capital_on pair are separate resources, entries 8 and 9; one cannot be
   * reached from the other by flipping a flag.
   */
  public static final int abc_capital_off = 2131099656;
  public static final int abc_capital_on = 2131099657;
  public static final int abc_search_hint = 2131099658;
  public static final int abc_searchview_description_clear = 2131099659;
  public static final int abc_searchview_description_query = 2131099660;
  public static final int abc_searchview_description_search = 2131099661;
  public static final int abc_searchview_description_submit = 2131099662;
  public static final int abc_searchview_description_voice = 2131099663;
  public static final int abc_shareactionprovider_share_with = 2131099664;
  public static final int abc_shareactionprovider_share_with_application = 2131099665;
  /**
   * Entry 18, 2131099666 = 0x7F060012. The next number, entry 19, is not the next field below; it
   * sits on the status_bar constant further down.
   */
  public static final int abc_toolbar_collapse_description = 2131099666;
  /**
   * ID order breaks here. This is entry 20 (2131099668 = 0x7F060014), not 19, because 19 belongs
   * to status_bar_notification_info_overflow. Fields are laid out in name order, so a field's
   * position in the file does not predict its ID.
   */
  public static final int action_bask_grade = 2131099668;
  public static final int action_binding = 2131099669;
  /**
   * action_cancel (2131099670) and action_cancel_update (2131099671) are distinct resources. One
   * name being a prefix of another creates no link between them.
   */
  public static final int action_cancel = 2131099670;
  public static final int action_cancel_update = 2131099671;
  public static final int action_change_one = 2131099672;
  public static final int action_click_and_install = 2131099673;
  public static final int action_close = 2131099674;
  public static final int action_confirm = 2131099675;
  public static final int action_contact_he = 2131099676;
  public static final int action_copy = 2131099677;
  public static final int action_do_after = 2131099678;
  public static final int action_download_and_install = 2131099679;
  public static final int action_download_background = 2131099680;
  public static final int action_find_password = 2131099681;
  public static final int action_get_authentication_code = 2131099682;
  public static final int action_get_award = 2131099683;
  public static final int action_get_one_yuan_award = 2131099684;
  public static final int action_get_task = 2131099685;
  public static final int action_give_up_task = 2131099686;
  public static final int action_go_on_task = 2131099687;
  public static final int action_install_now = 2131099688;
  public static final int action_invite_friends = 2131099689;
  public static final int action_login = 2131099690;
  public static final int action_look_example = 2131099691;
  public static final int action_not_install = 2131099692;
  public static final int action_not_update = 2131099693;
  public static final int action_open_newbie = 2131099694;
  public static final int action_open_qq = 2131099695;
  public static final int action_open_red_packet = 2131099696;
  public static final int action_quick_task = 2131099697;
  public static final int action_register = 2131099698;
  public static final int action_share_now = 2131099699;
  public static final int action_shot = 2131099700;
  public static final int action_sign_in = 2131099701;
  public static final int action_start_task = 2131099702;
  public static final int action_submit = 2131099703;
  public static final int action_submit_shot = 2131099704;
  public static final int action_submit_task = 2131099705;
  /**
   * A field name is the identifier callers must use verbatim, spelling included. This one is entry
   * 58: 2131099706 - 2131099648 = 58, or 0x3A.
   */
  public static final int action_to_registor = 2131099706;
  public static final int action_update_now = 2131099707;
  /**
   * Holds only the 32-bit handle 2131099708 (entry 60); the text it stands for lives in the
   * resource table, not in this class.
   */
  public static final int app_key = 2131099708;
  /**
   * Entry 61, 0x7F06003D. The app_ and appbar_ names sort with the underscore (0x5F) ahead of the
   * letter b, which is why app_name comes before appbar_scrolling_view_behavior.
   */
  public static final int app_name = 2131099709;
  public static final int appbar_scrolling_view_behavior = 2131099710;
  public static final int bottom_sheet_behavior = 2131099711;
  public static final int character_counter_pattern = 2131099712;
  /**
   * The five default_ fields take entries 65 to 69 in a row: 2131099713 through 2131099717.
   */
  public static final int default_app_name = 2131099713;
  public static final int default_app_size = 2131099714;
  public static final int default_install_times = 2131099715;
  /**
   * default_null (entry 68), text_null (257) and text_null_null (258) are three different IDs.
   * Similar names never share a resource unless their values are equal, and no two values here
   * are.
   */
  public static final int default_null = 2131099716;
  public static final int default_task_money = 2131099717;
  /**
   * The hint_ run starts at entry 70 (0x46) and ends at hint_widthin_one_minute_dont_share, entry
   * 188 (0xBC). That is 188 - 70 + 1 = 119 fields with consecutive IDs.
   */
  public static final int hint_add_download_queue = 2131099718;
  public static final int hint_add_download_queue_fail = 2131099719;
  public static final int hint_app_downloaded_and_please_install = 2131099720;
  public static final int hint_auth_code_fail = 2131099721;
  public static final int hint_auth_code_illegal_char = 2131099722;
  public static final int hint_auth_code_not_correct = 2131099723;
  public static final int hint_authorize_cancel = 2131099724;
  public static final int hint_authorize_fail = 2131099725;
  public static final int hint_auto_hptask_finish = 2131099726;
  public static final int hint_bind_cancel = 2131099727;
  public static final int hint_bind_fail = 2131099728;
  public static final int hint_bind_success = 2131099729;
  public static final int hint_click_again_and_exit = 2131099730;
  public static final int hint_copy_string_success = 2131099731;
  public static final int hint_data_load_error_and_pull_down_retry = 2131099732;
  public static final int hint_delete_app_file_sucess = 2131099733;
  public static final int hint_dont_applay_task = 2131099734;
  public static final int hint_dont_fans = 2131099735;
  public static final int hint_dont_find_application = 2131099736;
  public static final int hint_dont_found_qq_client = 2131099737;
  public static final int hint_dont_found_wechat_client = 2131099738;
  public static final int hint_dont_get_redpacket_again = 2131099739;
  public static final int hint_dont_open_app = 2131099740;
  public static final int hint_double_click_shot = 2131099741;
  public static final int hint_download_fail = 2131099742;
  public static final int hint_exit_newbie_task = 2131099743;
  public static final int hint_exit_task_notice = 2131099744;
  public static final int hint_find_fail = 2131099745;
  public static final int hint_find_new_version_and_downloading = 2131099746;
  public static final int hint_get_redpackget_fail = 2131099747;
  public static final int hint_installed_and_dont_task = 2131099748;
  public static final int hint_invitation_code_error = 2131099749;
  public static final int hint_load_data_fail = 2131099750;
  public static final int hint_load_fail = 2131099751;
  public static final int hint_login_fail = 2131099752;
  public static final int hint_login_success = 2131099753;
  /**
   * The six hint_n_newtask_ fields are entries 106 to 111, from 2131099754 to 2131099759, in name
   * order rather than in any order of task steps.
   */
  public static final int hint_n_newtask_applay_fail = 2131099754;
  public static final int hint_n_newtask_completed = 2131099755;
  public static final int hint_n_newtask_download_fail = 2131099756;
  public static final int hint_n_newtask_get_fail = 2131099757;
  public static final int hint_n_newtask_start_download = 2131099758;
  public static final int hint_n_newtask_submit_fail = 2131099759;
  /**
   * hint_netword_not_available (112) and hint_network_exception (113) are separate constants. Each
   * must be written exactly as declared, or it will not resolve.
   */
  public static final int hint_netword_not_available = 2131099760;
  public static final int hint_network_exception = 2131099761;
  public static final int hint_network_time_out = 2131099762;
  public static final int hint_newbie_task_uncompleted = 2131099763;
  public static final int hint_no_exchange_record_and_to_do_now = 2131099764;
  public static final int hint_no_hp_depath_task_and_please_wait = 2131099765;
  public static final int hint_no_hptask_and_please_wait = 2131099766;
  public static final int hint_no_message_and_pull_down_refresh = 2131099767;
  public static final int hint_no_shot_data = 2131099768;
  public static final int hint_no_task = 2131099769;
  public static final int hint_no_task_record_and_to_do_now = 2131099770;
  public static final int hint_password = 2131099771;
  public static final int hint_password_not_correct = 2131099772;
  public static final int hint_phone_number_error = 2131099773;
  public static final int hint_phone_number_registed = 2131099774;
  public static final int hint_phonenumber_illegal_char = 2131099775;
  public static final int hint_phonenumber_not_correct = 2131099776;
  public static final int hint_phonenumber_or_password_error = 2131099777;
  public static final int hint_picture_create_fail = 2131099778;
  public static final int hint_please_back_handzb_do_next = 2131099779;
  public static final int hint_please_back_handzb_submit_task = 2131099780;
  public static final int hint_please_choose_n_task = 2131099781;
  public static final int hint_please_choose_shot = 2131099782;
  public static final int hint_please_confirm_password = 2131099783;
  public static final int hint_please_input_code = 2131099784;
  public static final int hint_please_input_invitation_code = 2131099785;
  public static final int hint_please_put_sim_card_again = 2131099786;
  public static final int hint_qiuck_shot = 2131099787;
  public static final int hint_register_fail = 2131099788;
  public static final int hint_register_success = 2131099789;
  public static final int hint_save_fail = 2131099790;
  public static final int hint_save_successed = 2131099791;
  public static final int hint_send_auth_code_fail = 2131099792;
  /**
   * Entries 145, 146 and 147 are the three hint_send_auth_code_ variants, so adjacent IDs here
   * differ only in their final word.
   */
  public static final int hint_send_auth_code_fast = 2131099793;
  public static final int hint_send_auth_code_success = 2131099794;
  public static final int hint_send_auth_fail_for_network = 2131099795;
  public static final int hint_send_fail = 2131099796;
  public static final int hint_server_busy = 2131099797;
  public static final int hint_server_data_exception = 2131099798;
  public static final int hint_share_at_background_handling = 2131099799;
  public static final int hint_share_cancel = 2131099800;
  public static final int hint_share_fail = 2131099801;
  public static final int hint_share_successed = 2131099802;
  public static final int hint_share_wechat_friend_not_supported = 2131099803;
  public static final int hint_shot_data_read_fail = 2131099804;
  public static final int hint_shot_save_fail = 2131099805;
  public static final int hint_shot_save_success = 2131099806;
  public static final int hint_shot_saving = 2131099807;
  public static final int hint_sorry_applay_fail = 2131099808;
  public static final int hint_submit_fail = 2131099809;
  public static final int hint_submit_success = 2131099810;
  public static final int hint_task_app_is_downloading = 2131099811;
  public static final int hint_task_change_notice = 2131099812;
  public static final int hint_task_completed = 2131099813;
  public static final int hint_task_completed_and_will_do_next = 2131099814;
  public static final int hint_task_in_download_queue = 2131099815;
  public static final int hint_task_no_competed_please_go_on = 2131099816;
  public static final int hint_task_permiss = 2131099817;
  /**
   * hint_task_submit_fail, _c and _d are entries 170, 171 and 172. Check: 2131099818 - 2131099648
   * = 170. The suffixes are plain parts of the names and carry no numeric meaning in this class.
   */
  public static final int hint_task_submit_fail = 2131099818;
  public static final int hint_task_submit_fail_c = 2131099819;
  public static final int hint_task_submit_fail_d = 2131099820;
  public static final int hint_task_submit_success = 2131099821;
  public static final int hint_tasking_and_please_refresh = 2131099822;
  public static final int hint_this_task_dont_do = 2131099823;
  public static final int hint_tiwce_password_inconformity = 2131099824;
  public static final int hint_today_task_completed_tomorrow_task_again = 2131099825;
  public static final int hint_try_next_task = 2131099826;
  public static final int hint_update_fail = 2131099827;
  public static final int hint_upload_fail = 2131099828;
  public static final int hint_upload_shot_fail = 2131099829;
  public static final int hint_upload_success = 2131099830;
  public static final int hint_user_cancel_quick_screen_shot_authorization = 2131099831;
  public static final int hint_username = 2131099832;
  public static final int hint_version_is_lasted = 2131099833;
  public static final int hint_warning = 2131099834;
  public static final int hint_wechat_authorize_fail = 2131099835;
  public static final int hint_widthin_one_minute_dont_share = 2131099836;
  /**
   * Placed here by name order but numbered 2131099667 = 0x7F060013, entry 19. That falls inside
   * the abc_ range, between abc_toolbar_collapse_description (18) and action_bask_grade (20). Any
   * code that assumes IDs rise with file position goes wrong at this line.
   */
  public static final int status_bar_notification_info_overflow = 2131099667;
  /**
   * The text_ run starts at entry 189 (2131099837, 0xBD) and runs to text_zfb_withdraw, entry 322,
   * giving 322 - 189 + 1 = 134 consecutive fields.
   */
  public static final int text_absord_fans_hint = 2131099837;
  public static final int text_addv_share_hint = 2131099838;
  public static final int text_addv_share_left_times = 2131099839;
  public static final int text_addv_share_max_reward = 2131099840;
  public static final int text_addv_share_one_time = 2131099841;
  public static final int text_addv_share_people_count = 2131099842;
  public static final int text_addv_share_reveune = 2131099843;
  public static final int text_addv_share_scan_reward = 2131099844;
  public static final int text_addv_shared = 2131099845;
  public static final int text_app_downloaded = 2131099846;
  public static final int text_application_intro = 2131099847;
  public static final int text_apprentice_earnings = 2131099848;
  public static final int text_audit = 2131099849;
  public static final int text_authorizing = 2131099850;
  public static final int text_award_got = 2131099851;
  public static final int text_balance = 2131099852;
  public static final int text_bask_absorb = 2131099853;
  public static final int text_bask_absorb_desc = 2131099854;
  public static final int text_bet_rule_desc = 2131099855;
  public static final int text_binding = 2131099856;
  public static final int text_bound = 2131099857;
  public static final int text_completed = 2131099858;
  public static final int text_cur_balance = 2131099859;
  public static final int text_days_task_auto_doing = 2131099860;
  public static final int text_days_task_content = 2131099861;
  public static final int text_days_task_get_earning = 2131099862;
  public static final int text_default_balance = 2131099863;
  public static final int text_default_id = 2131099864;
  public static final int text_doing = 2131099865;
  public static final int text_download_progress = 2131099866;
  public static final int text_earnings = 2131099867;
  public static final int text_exchange_success = 2131099868;
  public static final int text_exchanging = 2131099869;
  public static final int text_fans_count = 2131099870;
  public static final int text_fans_earnings = 2131099871;
  public static final int text_fans_earnings_one = 2131099872;
  public static final int text_fans_earnings_two = 2131099873;
  public static final int text_fans_info_fans_earning = 2131099874;
  public static final int text_fans_info_friend_count = 2131099875;
  public static final int text_fans_info_task_earning = 2131099876;
  public static final int text_fans_info_use_days = 2131099877;
  public static final int text_find_new_version = 2131099878;
  public static final int text_find_password_notice = 2131099879;
  public static final int text_get_fail = 2131099880;
  public static final int text_get_n_award = 2131099881;
  public static final int text_getting = 2131099882;
  public static final int text_got = 2131099883;
  public static final int text_handling = 2131099884;
  public static final int text_handzb_recommend = 2131099885;
  public static final int text_hint = 2131099886;
  public static final int text_invite_hint = 2131099887;
  public static final int text_link_absorb = 2131099888;
  public static final int text_link_absorb_desc = 2131099889;
  public static final int text_link_qq_kehu = 2131099890;
  public static final int text_listener_shot_data = 2131099891;
  public static final int text_loading = 2131099892;
  public static final int text_logining = 2131099893;
  public static final int text_message = 2131099894;
  public static final int text_newbie_task_auto_doing = 2131099895;
  /**
   * Because names sort alphabetically, the numbered newbie titles get IDs in word order: five 248,
   * four 249, one 250, seven 251, six 252, three 253, two 254. Code that wants title n must choose
   * the field by name; adding n to a base gives the wrong string.
   */
  public static final int text_newbie_task_title_five = 2131099896;
  public static final int text_newbie_task_title_four = 2131099897;
  public static final int text_newbie_task_title_one = 2131099898;
  public static final int text_newbie_task_title_seven = 2131099899;
  public static final int text_newbie_task_title_six = 2131099900;
  public static final int text_newbie_task_title_three = 2131099901;
  public static final int text_newbie_task_title_two = 2131099902;
  public static final int text_newbie_temp_str = 2131099903;
  public static final int text_no_introduce = 2131099904;
  /**
   * text_null is entry 257 and text_null_null is entry 258: 2131099905 - 2131099648 = 257.
   */
  public static final int text_null = 2131099905;
  public static final int text_null_null = 2131099906;
  public static final int text_open_wall_notice = 2131099907;
  public static final int text_open_wechat = 2131099908;
  public static final int text_past_due = 2131099909;
  public static final int text_phone_number = 2131099910;
  public static final int text_picture_preview = 2131099911;
  public static final int text_please_check_netword_and_pull_retry = 2131099912;
  public static final int text_please_input_agent = 2131099913;
  public static final int text_please_input_phonenumber = 2131099914;
  public static final int text_please_submit = 2131099915;
  public static final int text_please_sweep_and_join_handzb = 2131099916;
  public static final int text_registe_days = 2131099917;
  public static final int text_registing = 2131099918;
  public static final int text_sava_theme_exist_hint = 2131099919;
  public static final int text_saving = 2131099920;
  public static final int text_send_success = 2131099921;
  public static final int text_sending = 2131099922;
  public static final int text_share_to = 2131099923;
  public static final int text_share_to_qq = 2131099924;
  public static final int text_share_to_qzone = 2131099925;
  public static final int text_share_to_sina = 2131099926;
  public static final int text_share_to_wechat = 2131099927;
  public static final int text_share_to_wechatcirle = 2131099928;
  public static final int text_shot_task_hint = 2131099929;
  /**
   * The same word-order effect applies to the text_startegy_desc_ fields: eight 282, five 283,
   * four 284, nine 285, one 286, seven 287, six 288, three 289, two 290. A loop from one to nine
   * cannot step through these IDs by adding 1.
   */
  public static final int text_startegy_desc_eight = 2131099930;
  public static final int text_startegy_desc_five = 2131099931;
  public static final int text_startegy_desc_four = 2131099932;
  public static final int text_startegy_desc_nine = 2131099933;
  public static final int text_startegy_desc_one = 2131099934;
  public static final int text_startegy_desc_seven = 2131099935;
  public static final int text_startegy_desc_six = 2131099936;
  public static final int text_startegy_desc_three = 2131099937;
  public static final int text_startegy_desc_two = 2131099938;
  /**
   * text_submitting (291) and text_submitting_ (292) are two separate resources. The trailing
   * underscore alone tells them apart, so dropping it silently selects the other string.
   */
  public static final int text_submitting = 2131099939;
  public static final int text_submitting_ = 2131099940;
  public static final int text_sweep_absorb = 2131099941;
  public static final int text_sweep_absorb_desc = 2131099942;
  /**
   * text_task_audit through text_task_will_start_with_time cover entries 295 to 308. The
   * text_task_status_ fields (301 to 306) are distinct from the shorter text_task_ names such as
   * text_task_audit (295), even where the endings match.
   */
  public static final int text_task_audit = 2131099943;
  public static final int text_task_can_do = 2131099944;
  public static final int text_task_completed = 2131099945;
  public static final int text_task_no_start = 2131099946;
  public static final int text_task_over = 2131099947;
  public static final int text_task_past_due = 2131099948;
  public static final int text_task_status_audit = 2131099949;
  public static final int text_task_status_completed = 2131099950;
  public static final int text_task_status_not_start = 2131099951;
  public static final int text_task_status_over = 2131099952;
  public static final int text_task_status_past_due = 2131099953;
  public static final int text_task_status_start = 2131099954;
  public static final int text_task_will_do = 2131099955;
  /**
   * Entry 308, 0x7F060134. Whatever placeholder the string holds is filled by the caller; nothing
   * in this class checks argument counts.
   */
  public static final int text_task_will_start_with_time = 2131099956;
  public static final int text_telephone_charge = 2131099957;
  public static final int text_test_app = 2131099958;
  public static final int text_test_app_earnings = 2131099959;
  public static final int text_theme_absorb = 2131099960;
  public static final int text_theme_absorb_desc = 2131099961;
  public static final int text_today_task_completed = 2131099962;
  public static final int text_total_income = 2131099963;
  public static final int text_uploading = 2131099964;
  public static final int text_version_info = 2131099965;
  public static final int text_wechat_binding = 2131099966;
  public static final int text_wechat_withdraw = 2131099967;
  /**
   * Entry 320, 2131099968. It is only an ID; any network check happens elsewhere.
   */
  public static final int text_wifi_is_not_available = 2131099968;
  public static final int text_withdraw_way = 2131099969;
  public static final int text_zfb_withdraw = 2131099970;
  /**
   * The title_ run starts at entry 323 (2131099971, 0x143) and ends at entry 349, which makes 27
   * fields and closes the class's range.
   */
  public static final int title_check_update = 2131099971;
  public static final int title_choose_shot = 2131099972;
  public static final int title_content_details = 2131099973;
  public static final int title_days_bet = 2131099974;
  public static final int title_exchange_record = 2131099975;
  public static final int title_fans = 2131099976;
  public static final int title_fans_details = 2131099977;
  public static final int title_find_password = 2131099978;
  public static final int title_my_message = 2131099979;
  public static final int title_myth = 2131099980;
  public static final int title_newbie_task = 2131099981;
  public static final int title_one_grade_fans = 2131099982;
  public static final int title_phone_binding = 2131099983;
  public static final int title_share_earning = 2131099984;
  public static final int title_sign_in = 2131099985;
  public static final int title_strategy = 2131099986;
  public static final int title_sweep_code = 2131099987;
  public static final int title_task = 2131099988;
  /**
   * title_task_depth (341) and title_task_details (342) sit next to each other by name only; their
   * adjacent IDs imply no relationship between the strings.
   */
  public static final int title_task_depth = 2131099989;
  public static final int title_task_details = 2131099990;
  public static final int title_task_list = 2131099991;
  public static final int title_task_record = 2131099992;
  public static final int title_task_shot = 2131099993;
  public static final int title_theme_absorb_fans = 2131099994;
  public static final int title_two_grade_fans = 2131099995;
  public static final int title_user_register = 2131099996;
  /**
   * This is the highest ID: 2131099997 = 0x7F06015D, entry 349. With entry 0 at the top, the 350
   * fields fill 0 to 349 exactly. Any further constant needs a value outside 2131099648 to
   * 2131099997, or two names would resolve to the same text.
   */
  public static final int title_withdraw = 2131099997;
}
