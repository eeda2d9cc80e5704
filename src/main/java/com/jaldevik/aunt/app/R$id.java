package com.jaldevik.aunt.app;

/**
 * Id constants for the app's id resources. Each value packs package, type and entry as hex
 * 0xPPTTEEEE. For example, home is 2131296256 = 0x7F090000: package 0x7F, type 0x09, entry 0. All
 * 453 constants share the 0x7F09 prefix and lie between entry 0 (2131296256) and entry 452,
 * 0x7F0901C4 (2131296708). Each value has to equal the id that the packaged resource table gives
 * the same name. A stale number makes findViewById return null, or return a different view that
 * owns that number. Every field is a compile-time constant, so javac copies the number into each
 * class that reads it. A changed value therefore reaches only callers that are compiled again.
 */
public final class R$id
{
  /**
   * The lowest sixty entries, 2131296256 to 2131296315, carry action bar, menu, popup list and
   * search widget names. The app's own screen ids start at 2131296316. Fields here are ordered by
   * name, and that order says nothing about numeric order.
   */
  public static final int action_bar = 2131296284;
  public static final int action_bar_activity_content = 2131296257;
  public static final int action_bar_container = 2131296283;
  public static final int action_bar_overlay_layout = 2131296287;
  public static final int action_bar_root = 2131296282;
  public static final int action_bar_subtitle = 2131296291;
  public static final int action_bar_title = 2131296290;
  public static final int action_context_bar = 2131296285;
  public static final int action_menu_divider = 2131296258;
  public static final int action_menu_presenter = 2131296259;
  public static final int action_mode_close_button = 2131296292;
  /**
   * activity_web_view and activity_webview are separate ids, 2131296449 and 2131296450. A field
   * name has to match the id name in the layouts character for character. Neither can be renamed
   * or merged here alone without breaking lookups by name.
   */
  public static final int activity_chooser_view_content = 2131296293;
  public static final int activity_order_info = 2131296410;
  public static final int activity_order_map = 2131296409;
  public static final int activity_web_view = 2131296449;
  public static final int activity_webview = 2131296450;
  public static final int ad_image = 2131296683;
  /**
   * always, collapseActionView, ifRoom, never and withText are plain id values, 2131296271 to
   * 2131296275 in that order. They are not the MenuItem show-as-action flags
   * (SHOW_AS_ACTION_ALWAYS is 2, SHOW_AS_ACTION_NEVER is 0), so none of them can stand in for
   * those flags.
   */
  public static final int always = 2131296271;
  /**
   * beginning, end, middle and none are ids 2131296278 to 2131296281, not the LinearLayout divider
   * mode values.
   */
  public static final int beginning = 2131296278;
  public static final int btn_acconplish = 2131296474;
  public static final int btn_affirm_appointment = 2131296378;
  public static final int btn_applied = 2131296590;
  public static final int btn_apply_look_aunt_home = 2131296324;
  public static final int btn_aunt_login = 2131296545;
  public static final int btn_cancel_interview = 2131296472;
  public static final int btn_check_address = 2131296597;
  public static final int btn_consult_aunt_home = 2131296559;
  public static final int btn_filtrate_area = 2131296600;
  public static final int btn_filtrate_station = 2131296601;
  public static final int btn_get_code = 2131296544;
  public static final int btn_go_work_chance = 2131296665;
  public static final int btn_input_data = 2131296605;
  public static final int btn_order_all = 2131296379;
  public static final int btn_order_cycle = 2131296380;
  public static final int btn_order_single = 2131296381;
  public static final int btn_recommend = 2131296591;
  public static final int btn_share = 2131296475;
  public static final int btn_sumbit = 2131296363;
  public static final int btn_voice = 2131296655;
  public static final int btn_welcome = 2131296453;
  public static final int btn_welcome_jump = 2131296454;
  public static final int cb = 2131296603;
  public static final int cb_arrows = 2131296610;
  public static final int cb_check = 2131296615;
  /**
   * checkbox, icon, image, radio, shortcut and title sit in the low block beside list_item
   * (2131296297) and expanded_menu (2131296300). They belong to package 0x7F, so
   * android.R.id.title and the other platform ids in package 0x01 never equal them.
   */
  public static final int checkbox = 2131296301;
  public static final int collapseActionView = 2131296272;
  /**
   * day, month and year are ids 2131296682, 2131296681 and 2131296680, with timePicker just below
   * at 2131296679. They are not Calendar field numbers such as Calendar.YEAR (1).
   */
  public static final int day = 2131296682;
  public static final int default_activity_button = 2131296296;
  public static final int dialog = 2131296276;
  /**
   * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo are ids 2131296265 to
   * 2131296270. They are not ActionBar display option bits such as DISPLAY_HOME_AS_UP (4), so
   * OR-ing them together builds no valid option mask.
   */
  public static final int disableHome = 2131296265;
  public static final int dropdown = 2131296277;
  public static final int edit_query = 2131296304;
  public static final int end = 2131296279;
  public static final int et_aunt_code = 2131296543;
  public static final int et_aunt_tel = 2131296542;
  public static final int et_leave_word = 2131296362;
  public static final int et_leave_word_phone = 2131296361;
  public static final int et_name = 2131296528;
  public static final int et_phone = 2131296529;
  public static final int et_search_layout = 2131296691;
  public static final int expand_activities_button = 2131296294;
  public static final int expanded_menu = 2131296300;
  public static final int fl_map = 2131296441;
  public static final int fl_register_content = 2131296439;
  public static final int fragment_order_map = 2131296563;
  public static final int head_view = 2131296520;
  /**
   * Entry 0 of this type and the smallest value in the class. android.R.id.home lives in package
   * 0x01, so the two never compare equal.
   */
  public static final int home = 2131296256;
  public static final int homeAsUp = 2131296266;
  public static final int ib_location = 2131296564;
  public static final int ib_title_back = 2131296491;
  public static final int icon = 2131296298;
  public static final int ifRoom = 2131296273;
  public static final int image = 2131296295;
  public static final int iv_activity_city_item_select = 2131296359;
  public static final int iv_activity_create_code_codeimg = 2131296367;
  public static final int iv_activity_create_code_headimg = 2131296364;
  public static final int iv_activity_order_detail_arrow = 2131296425;
  public static final int iv_arrows = 2131296611;
  public static final int iv_aunt_head = 2131296546;
  public static final int iv_bottom_mapword = 2131296626;
  public static final int iv_cancel_order = 2131296504;
  public static final int iv_center_mapword = 2131296625;
  public static final int iv_chance_tag = 2131296476;
  public static final int iv_date_account_item_subitem_arrow = 2131296501;
  public static final int iv_fragment_order_item_arrow = 2131296575;
  public static final int iv_fragment_order_subitem_cash = 2131296580;
  public static final int iv_fragment_order_subitem_location = 2131296586;
  public static final int iv_fragment_order_subitem_period = 2131296579;
  public static final int iv_fragment_order_subitem_state = 2131296588;
  public static final int iv_fragment_order_subitem_time = 2131296583;
  public static final int iv_good = 2131296629;
  public static final int iv_interview = 2131296630;
  public static final int iv_load_state = 2131296518;
  public static final int iv_loading_icon = 2131296517;
  public static final int iv_new_msg = 2131296619;
  public static final int iv_no_data_img = 2131296489;
  public static final int iv_pull_dwon_icon = 2131296521;
  public static final int iv_pull_up_icon = 2131296516;
  public static final int iv_recommend = 2131296638;
  public static final int iv_recommend_tag = 2131296477;
  public static final int iv_red = 2131296594;
  public static final int iv_refresh_resu_icon = 2131296523;
  public static final int iv_refreshing_icon = 2131296522;
  public static final int iv_search_clean = 2131296692;
  public static final int iv_search_layout = 2131296690;
  public static final int iv_top_mapword = 2131296624;
  public static final int iv_welcome_content = 2131296452;
  public static final int iv_work_chance_new = 2131296632;
  public static final int iv_work_chance_type = 2131296633;
  public static final int layout_bottom = 2131296393;
  public static final int layout_title = 2131296391;
  /**
   * listMode, normal and tabMode are ids 2131296262 to 2131296264, not the ActionBar navigation
   * mode numbers 0 to 2.
   */
  public static final int listMode = 2131296262;
  public static final int list_item = 2131296297;
  public static final int ll_activity_order_detail_address = 2131296423;
  public static final int ll_activity_order_detail_button = 2131296415;
  public static final int ll_activity_order_detail_cash = 2131296430;
  public static final int ll_activity_order_detail_finishcode = 2131296437;
  public static final int ll_activity_order_detail_map = 2131296426;
  public static final int ll_activity_order_detail_remark = 2131296428;
  public static final int ll_activity_order_detail_servicephone = 2131296435;
  public static final int ll_activity_order_detail_warmtip = 2131296434;
  public static final int ll_actual_receive_item = 2131296479;
  public static final int ll_audit_tip = 2131296595;
  public static final int ll_aunt_main_content = 2131296332;
  public static final int ll_bottom_btn = 2131296473;
  public static final int ll_bottom_content = 2131296645;
  public static final int ll_call_service_phone = 2131296495;
  public static final int ll_content = 2131296403;
  public static final int ll_date_account_item_subitem_detail = 2131296506;
  public static final int ll_filtrate = 2131296598;
  public static final int ll_fragment_order_item = 2131296569;
  public static final int ll_fragment_order_item_hasorder = 2131296572;
  public static final int ll_fragment_order_subitem = 2131296577;
  public static final int ll_i_need_work = 2131296447;
  public static final int ll_in_work = 2131296448;
  public static final int ll_interview_info = 2131296469;
  public static final int ll_item_content = 2131296663;
  public static final int ll_left_view = 2131296628;
  public static final int ll_line_layout = 2131296326;
  public static final int ll_main = 2131296541;
  public static final int ll_no_data = 2131296488;
  public static final int ll_no_work_chance = 2131296561;
  public static final int ll_search_layout = 2131296688;
  public static final int ll_sub_switch = 2131296405;
  public static final int ll_top_content = 2131296639;
  public static final int ll_voice = 2131296653;
  public static final int ll_work_chance = 2131296589;
  public static final int ll_work_chance_item_content = 2131296627;
  public static final int ll_work_content = 2131296468;
  public static final int llf = 2131296375;
  public static final int llf_similarity_chance = 2131296478;
  public static final int llv_activity_history_order_item = 2131296386;
  public static final int llv_actual_receive = 2131296320;
  public static final int llv_actual_receive_item = 2131296482;
  public static final int llv_actual_receive_subitem = 2131296484;
  public static final int llv_date_account = 2131296373;
  public static final int llv_date_account_item = 2131296497;
  public static final int llv_fragment_order = 2131296562;
  public static final int llv_fragment_order_item = 2131296576;
  public static final int llv_history_order = 2131296384;
  public static final int llv_month_account_item = 2131296662;
  public static final int llv_order_item = 2131296623;
  public static final int loading = 2131296687;
  public static final int loadmore_view = 2131296515;
  public static final int lv_account = 2131296527;
  public static final int lv_account_detail = 2131296650;
  public static final int lv_activity_environment = 2131296374;
  public static final int lv_address = 2131296321;
  public static final int lv_aunt_period_popup = 2131296485;
  public static final int lv_aunthome = 2131296446;
  public static final int lv_filtrate_area = 2131296674;
  public static final int lv_msg = 2131296402;
  public static final int lv_route_plan = 2131296442;
  public static final int lv_route_plan_detail = 2131296445;
  public static final int lv_similarity_chance = 2131296327;
  public static final int lv_work_chance = 2131296602;
  public static final int main_frame_layout = 2131296392;
  public static final int middle = 2131296280;
  public static final int month = 2131296681;
  public static final int my_loading_image = 2131296664;
  public static final int never = 2131296274;
  public static final int none = 2131296281;
  public static final int normal = 2131296263;
  public static final int pb_loading_msg = 2131296657;
  public static final int progress_circular = 2131296260;
  public static final int progress_horizontal = 2131296261;
  public static final int progress_frame = 2131296685;
  public static final int promoter_frame = 2131296684;
  public static final int ptrl = 2131296526;
  /**
   * The four language ids run one apart from 2131296537 to 2131296540, directly after the seven
   * work-content ids. Computing pv_language_1 + i only holds while that run stays unbroken; an
   * array of the constants does not depend on it.
   */
  public static final int pv_language_1 = 2131296537;
  public static final int pv_language_2 = 2131296538;
  public static final int pv_language_3 = 2131296539;
  public static final int pv_language_4 = 2131296540;
  /**
   * pv_work_content_1 to pv_work_content_7 are 2131296530 to 2131296536, one apart. Offsets from
   * pv_work_content_1 are right only while no entry falls inside that run.
   */
  public static final int pv_work_content_1 = 2131296530;
  public static final int pv_work_content_2 = 2131296531;
  public static final int pv_work_content_3 = 2131296532;
  public static final int pv_work_content_4 = 2131296533;
  public static final int pv_work_content_5 = 2131296534;
  public static final int pv_work_content_6 = 2131296535;
  public static final int pv_work_content_7 = 2131296536;
  public static final int radio = 2131296303;
  /**
   * By value the five buttons follow rg_main (2131296394) as rb_mybaby 2131296395, then rb_order,
   * rb_work_chance, rb_account and rb_me at 2131296396 to 2131296399. That differs from the name
   * order here, so a checked id has to be matched against each constant, not against a base plus
   * an index.
   */
  public static final int rb_account = 2131296398;
  public static final int rb_me = 2131296399;
  public static final int rb_mybaby = 2131296395;
  public static final int rb_order = 2131296396;
  public static final int rb_work_chance = 2131296397;
  public static final int refresh_view = 2131296383;
  public static final int rg_main = 2131296394;
  public static final int rl_account_detail = 2131296338;
  public static final int rl_activity_history_order_subitem = 2131296387;
  public static final int rl_aunt_lookdetail = 2131296334;
  public static final int rl_aunt_month_lookdetail = 2131296344;
  public static final int rl_aunt_month_salary = 2131296348;
  public static final int rl_aunt_month_transportation = 2131296352;
  public static final int rl_aunt_tel = 2131296550;
  public static final int rl_check_go_aunt_home = 2131296557;
  public static final int rl_check_go_home = 2131296556;
  public static final int rl_check_updata = 2131296553;
  public static final int rl_content = 2131296413;
  public static final int rl_date_account_item_subitem = 2131296498;
  public static final int rl_msg = 2131296549;
  public static final int rl_no_apply_work_chance = 2131296651;
  public static final int rl_noauntdit_of_work_chance = 2131296558;
  public static final int rl_picker_date = 2131296376;
  public static final int rl_pop_background = 2131296675;
  public static final int rl_search_layout = 2131296689;
  public static final int rl_service_tel = 2131296551;
  public static final int rl_two_dimension_code = 2131296552;
  public static final int rl_work_chance = 2131296592;
  /**
   * s_main is 2131296404, s_tel 2131296406, s_messge 2131296407 and s_push 2131296408.
   * ll_sub_switch takes 2131296405 in between, so the four do not form a contiguous run.
   */
  public static final int s_main = 2131296404;
  public static final int s_messge = 2131296407;
  public static final int s_push = 2131296408;
  public static final int s_tel = 2131296406;
  public static final int sc_actual_receive = 2131296318;
  public static final int sc_date_account = 2131296371;
  public static final int scrollview_layout = 2131296414;
  public static final int search_badge = 2131296306;
  public static final int search_bar = 2131296305;
  public static final int search_button = 2131296307;
  public static final int search_close_btn = 2131296312;
  public static final int search_edit_frame = 2131296308;
  public static final int search_go_btn = 2131296314;
  public static final int search_mag_icon = 2131296309;
  public static final int search_plate = 2131296310;
  public static final int search_src_text = 2131296311;
  public static final int search_voice_btn = 2131296315;
  public static final int shortcut = 2131296302;
  public static final int showCustom = 2131296267;
  public static final int showHome = 2131296268;
  public static final int showTitle = 2131296269;
  public static final int split_action_bar = 2131296286;
  public static final int status_msg = 2131296686;
  public static final int submit_area = 2131296313;
  public static final int sv = 2131296456;
  public static final int tabMode = 2131296264;
  public static final int tb_work_chance = 2131296593;
  public static final int timePicker = 2131296679;
  public static final int tips_loading_msg = 2131296658;
  public static final int title = 2131296299;
  public static final int title_layout = 2131296411;
  public static final int top_action_bar = 2131296288;
  public static final int tv_account_info_content = 2131296609;
  public static final int tv_activity_breakline = 2131296357;
  public static final int tv_activity_city_item_name = 2131296358;
  public static final int tv_activity_create_code_id = 2131296366;
  public static final int tv_activity_create_code_name = 2131296365;
  public static final int tv_activity_create_code_tip = 2131296368;
  public static final int tv_activity_history_order_date = 2131296385;
  public static final int tv_activity_history_order_subitem_address = 2131296389;
  public static final int tv_activity_history_order_subitem_name = 2131296613;
  public static final int tv_activity_history_order_subitem_orderId = 2131296388;
  public static final int tv_activity_history_order_subitem_price = 2131296614;
  public static final int tv_activity_history_order_subitem_servicehour = 2131296390;
  public static final int tv_activity_history_order_type = 2131296608;
  public static final int tv_activity_order_detail_address = 2131296424;
  public static final int tv_activity_order_detail_callphone = 2131296422;
  public static final int tv_activity_order_detail_cash = 2131296432;
  public static final int tv_activity_order_detail_cash_tip = 2131296431;
  public static final int tv_activity_order_detail_finishcode = 2131296438;
  public static final int tv_activity_order_detail_map = 2131296427;
  public static final int tv_activity_order_detail_name = 2131296420;
  public static final int tv_activity_order_detail_online = 2131296433;
  public static final int tv_activity_order_detail_orderid = 2131296417;
  public static final int tv_activity_order_detail_remark = 2131296429;
  public static final int tv_activity_order_detail_servicehour = 2131296419;
  public static final int tv_activity_order_detail_servicephone = 2131296436;
  public static final int tv_activity_order_detail_state = 2131296416;
  public static final int tv_activity_order_detail_time = 2131296418;
  public static final int tv_activity_order_detail_userphone = 2131296421;
  public static final int tv_actual_receive_item_price = 2131296481;
  public static final int tv_actual_receive_item_state = 2131296480;
  public static final int tv_actual_receive_subitem_date = 2131296483;
  public static final int tv_actual_receive_sum = 2131296319;
  public static final int tv_address = 2131296329;
  public static final int tv_already_payoff = 2131296640;
  public static final int tv_apply_succeed_tip1 = 2131296323;
  public static final int tv_apply_succeed_tip2 = 2131296322;
  public static final int tv_apply_succeed_tip3 = 2131296325;
  public static final int tv_arrow = 2131296634;
  public static final int tv_aunt_date = 2131296333;
  public static final int tv_aunt_id = 2131296548;
  public static final int tv_aunt_lookdetail = 2131296342;
  public static final int tv_aunt_month_date = 2131296343;
  public static final int tv_aunt_month_lookdetail = 2131296356;
  public static final int tv_aunt_month_order_sum = 2131296346;
  public static final int tv_aunt_name = 2131296547;
  public static final int tv_aunt_order_sum = 2131296336;
  public static final int tv_aunt_period_popup_item = 2131296486;
  public static final int tv_aunt_read_count = 2131296461;
  public static final int tv_aunt_service_hotline = 2131296487;
  public static final int tv_bank_transfer = 2131296340;
  public static final int tv_call_service = 2131296560;
  public static final int tv_cash_payment = 2131296339;
  public static final int tv_check_updata = 2131296554;
  public static final int tv_clean_keeping = 2131296666;
  public static final int tv_client_name = 2131296646;
  public static final int tv_client_phone = 2131296647;
  public static final int tv_content = 2131296606;
  public static final int tv_contrac_order_item_content = 2131296617;
  public static final int tv_contract_num = 2131296648;
  public static final int tv_contract_wage = 2131296642;
  public static final int tv_date = 2131296377;
  public static final int tv_date_account_item_date = 2131296496;
  public static final int tv_date_account_item_subitem_detail_address = 2131296508;
  public static final int tv_date_account_item_subitem_detail_item_price = 2131296510;
  public static final int tv_date_account_item_subitem_detail_item_type = 2131296509;
  public static final int tv_date_account_item_subitem_detail_receipt_cash = 2131296507;
  public static final int tv_date_account_item_subitem_orderId = 2131296499;
  public static final int tv_date_account_item_subitem_price = 2131296502;
  public static final int tv_date_account_item_subitem_state = 2131296503;
  public static final int tv_date_account_item_subitem_timezone = 2131296500;
  public static final int tv_date_account_ordersum = 2131296372;
  public static final int tv_description = 2131296444;
  public static final int tv_dialog_tip_content = 2131296511;
  public static final int tv_dialog_two_button_cancel = 2131296513;
  public static final int tv_dialog_two_button_confirm = 2131296514;
  public static final int tv_examine_line = 2131296330;
  public static final int tv_examine_transportation = 2131296616;
  public static final int tv_fragment_client_callphone = 2131296567;
  public static final int tv_fragment_client_name = 2131296565;
  public static final int tv_fragment_client_tel = 2131296566;
  public static final int tv_fragment_order_address = 2131296568;
  public static final int tv_fragment_order_item_date = 2131296571;
  public static final int tv_fragment_order_item_hasorder_number = 2131296573;
  public static final int tv_fragment_order_item_noorder = 2131296574;
  public static final int tv_fragment_order_item_title = 2131296570;
  public static final int tv_fragment_order_subitem_address = 2131296587;
  public static final int tv_fragment_order_subitem_name = 2131296578;
  public static final int tv_fragment_order_subitem_neworder = 2131296581;
  public static final int tv_fragment_order_subitem_servicehour = 2131296585;
  public static final int tv_fragment_order_subitem_time = 2131296584;
  public static final int tv_interview_address = 2131296471;
  public static final int tv_interview_date = 2131296470;
  public static final int tv_interview_tip = 2131296455;
  public static final int tv_load_tip_content = 2131296519;
  public static final int tv_month_account_item_address = 2131296661;
  public static final int tv_month_account_item_name = 2131296659;
  public static final int tv_month_account_item_sum = 2131296660;
  public static final int tv_month_single = 2131296345;
  public static final int tv_month_sum = 2131296349;
  public static final int tv_month_sum_date = 2131296351;
  public static final int tv_month_sum_tip = 2131296350;
  public static final int tv_msg_content = 2131296622;
  public static final int tv_msg_time = 2131296621;
  public static final int tv_msg_title = 2131296620;
  public static final int tv_name = 2131296618;
  public static final int tv_no_data_tip = 2131296490;
  public static final int tv_not_account = 2131296341;
  public static final int tv_not_month_account = 2131296347;
  public static final int tv_open_detail = 2131296649;
  public static final int tv_order_id = 2131296582;
  public static final int tv_other_content = 2131296512;
  public static final int tv_other_requirement = 2131296467;
  public static final int tv_price = 2131296612;
  public static final int tv_recommend_friends = 2131296670;
  public static final int tv_recommend_message = 2131296667;
  public static final int tv_recommend_qq = 2131296668;
  public static final int tv_recommend_wx = 2131296669;
  public static final int tv_recommended = 2131296599;
  public static final int tv_refresh_tip_content = 2131296524;
  public static final int tv_salary_all = 2131296671;
  public static final int tv_salary_month = 2131296673;
  public static final int tv_salary_week = 2131296672;
  public static final int tv_select_time_dialog_cancel = 2131296678;
  public static final int tv_select_time_dialog_finish = 2131296676;
  public static final int tv_select_time_dialog_title = 2131296677;
  public static final int tv_service_hot_tel = 2131296360;
  public static final int tv_single = 2131296337;
  public static final int tv_time = 2131296328;
  public static final int tv_tip = 2131296412;
  public static final int tv_tip_1 = 2131296652;
  public static final int tv_title = 2131296443;
  public static final int tv_title_content = 2131296493;
  public static final int tv_title_left = 2131296492;
  public static final int tv_title_right_action = 2131296494;
  public static final int tv_top_no_audit_tip = 2131296596;
  public static final int tv_top_tip = 2131296525;
  public static final int tv_traffic_sum = 2131296353;
  public static final int tv_traffic_sum_date = 2131296355;
  public static final int tv_traffic_sum_tip = 2131296354;
  public static final int tv_user_agreement = 2131296604;
  public static final int tv_versions = 2131296555;
  public static final int tv_wage = 2131296641;
  public static final int tv_wage_info = 2131296643;
  public static final int tv_week_sum = 2131296335;
  public static final int tv_work_address = 2131296462;
  public static final int tv_work_age = 2131296465;
  public static final int tv_work_apply_count = 2131296636;
  public static final int tv_work_chance_apply_type = 2131296635;
  public static final int tv_work_content = 2131296631;
  public static final int tv_work_id = 2131296459;
  public static final int tv_work_item_1 = 2131296656;
  public static final int tv_work_language = 2131296464;
  public static final int tv_work_publish_date = 2131296637;
  public static final int tv_work_salary = 2131296460;
  public static final int tv_work_station = 2131296458;
  public static final int tv_work_status = 2131296466;
  public static final int tv_work_time = 2131296463;
  public static final int tv_work_type = 2131296457;
  /**
   * The umeng_ entries take the top sixteen values, 2131296693 to 2131296708, entries 437 to 452.
   * getResources().getIdentifier returns 0 for a missing name, and 0 matches no constant in this
   * class.
   */
  public static final int umeng_common_icon_view = 2131296693;
  public static final int umeng_common_notification = 2131296697;
  public static final int umeng_common_notification_controller = 2131296694;
  public static final int umeng_common_progress_bar = 2131296700;
  public static final int umeng_common_progress_text = 2131296699;
  public static final int umeng_common_rich_notification_cancel = 2131296696;
  public static final int umeng_common_rich_notification_continue = 2131296695;
  public static final int umeng_common_title = 2131296698;
  public static final int umeng_update_content = 2131296704;
  public static final int umeng_update_frame = 2131296701;
  public static final int umeng_update_id_cancel = 2131296707;
  public static final int umeng_update_id_check = 2131296705;
  public static final int umeng_update_id_close = 2131296703;
  /**
   * This is the largest value in the class, 0x7F0901C4. Every value here is positive and far below
   * Integer.MAX_VALUE, so none can equal View.NO_ID (-1).
   */
  public static final int umeng_update_id_ignore = 2131296708;
  public static final int umeng_update_id_ok = 2131296706;
  public static final int umeng_update_wifi_indicator = 2131296702;
  public static final int up = 2131296289;
  public static final int useLogo = 2131296270;
  public static final int v_line = 2131296607;
  public static final int v_line_between = 2131296644;
  public static final int view_date_account_item_subitem_line = 2131296505;
  public static final int viewstub_actual_receive_loading = 2131296316;
  public static final int viewstub_actual_receive_nodata = 2131296317;
  public static final int viewstub_date_account_loading = 2131296369;
  public static final int viewstub_date_account_nodata = 2131296370;
  public static final int viewstub_history_nodata = 2131296382;
  public static final int viewstub_msg_loading = 2131296400;
  public static final int viewstub_msg_nodata = 2131296401;
  public static final int viewstub_order_detail_loading = 2131296440;
  public static final int viewstub_order_loading = 2131296331;
  public static final int voice_tip = 2131296654;
  public static final int webview_loading_viewstub = 2131296451;
  public static final int withText = 2131296275;
  public static final int year = 2131296680;
}
