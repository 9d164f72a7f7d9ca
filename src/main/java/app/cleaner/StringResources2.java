/*
 * Maps names to int identifiers for text entries, as one static final int field per name, so other
 * code can use a field name instead of a raw number. Most fields get their value in the
 * declaration, which makes them constant variables: javac copies the number into every class that
 * reads them. The five cooldown fields are blank finals filled in the static block at the end, so
 * they are ordinary static fields read at run time. Reading one of those five from another class
 * is what starts initialization of this class.
 */
package app.cleaner;

/**
 * Declared final with no methods, so it cannot be subclassed and works only as a holder of
 * constants. Java still adds an implicit no-argument constructor, so an instance can be created,
 * but it would carry no state of its own.
 */
public final class StringResources2 {

    /**
     * Each field with an initializer here is a compile-time constant. A caller that writes
     * StringResources2.abc_action_bar_home_description gets 2131755010 written into its own
     * bytecode. Editing a number in this file therefore has no effect on callers that are already
     * compiled until they are rebuilt too. Renaming a field breaks every caller that names it, at
     * compile time.
     */
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    /**
     * abc_capital_off at 2131755016 and abc_capital_on at 2131755017 are two separate ids. This
     * class holds no logic that picks one of them, so any choice between such pairs is made
     * entirely by the code that reads them.
     */
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    /**
     * The abc_menu_*_shortcut_label fields run on consecutive numbers, 2131755018 through
     * 2131755026, in the same order their names sort. Declaration order has no effect on the
     * values, though: each number is fixed by its own initializer, so moving lines around changes
     * nothing at run time.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755018;
    public static final int abc_menu_ctrl_shortcut_label = 2131755019;
    public static final int abc_menu_delete_shortcut_label = 2131755020;
    public static final int abc_menu_enter_shortcut_label = 2131755021;
    public static final int abc_menu_function_shortcut_label = 2131755022;
    public static final int abc_menu_meta_shortcut_label = 2131755023;
    public static final int abc_menu_shift_shortcut_label = 2131755024;
    public static final int abc_menu_space_shortcut_label = 2131755025;
    public static final int abc_menu_sym_shortcut_label = 2131755026;
    public static final int abc_prepend_shortcut_label = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    /**
     * The numbers ascend through the file but are not contiguous. The last abc_ field,
     * abc_toolbar_collapse_description, is 2131755036, and about_version continues at 2131755037.
     * After access_helper_service_label at 2131755038, the next field, app_installed_count, jumps
     * to 2131755042, so 2131755039 to 2131755041 belong to no field here. Code must not assume
     * that adding one to an id gives the next field's value.
     */
    public static final int about_version = 2131755037;
    public static final int access_helper_service_label = 2131755038;
    public static final int app_installed_count = 2131755042;
    public static final int app_name = 2131755043;
    public static final int app_uninstall_summary = 2131755044;
    public static final int app_uninstall_title = 2131755045;
    public static final int appbar_scrolling_view_behavior = 2131755046;
    public static final int banner_adapter_null_error = 2131755047;
    public static final int banner_adapter_use_error = 2131755048;
    public static final int boost_result_clean_summary = 2131755049;
    public static final int boost_result_clean_title = 2131755050;
    public static final int boost_result_summary = 2131755051;
    public static final int boost_result_title = 2131755052;
    public static final int boost_title = 2131755053;
    public static final int booster_service_description = 2131755054;
    public static final int boosting_killing_app = 2131755055;
    public static final int boosting_phone_memory_speed = 2131755056;
    public static final int boosting_running_app = 2131755057;
    public static final int bottom_sheet_behavior = 2131755058;
    public static final int bottomsheet_action_expand_halfway = 2131755059;
    /**
     * The brvah_ fields are plain ints like every other field. Nothing in this class ties them to
     * a particular consumer, and their values 2131755060 to 2131755063 follow straight on from
     * bottomsheet_action_expand_halfway at 2131755059.
     */
    public static final int brvah_app_name = 2131755060;
    public static final int brvah_load_end = 2131755061;
    public static final int brvah_load_failed = 2131755062;
    public static final int brvah_loading = 2131755063;
    public static final int character_counter_content_description = 2131755064;
    public static final int character_counter_overflowed_content_description = 2131755065;
    public static final int character_counter_pattern = 2131755066;
    public static final int chip_text = 2131755067;
    public static final int clean_junk = 2131755068;
    public static final int clear_text_end_icon_content_description = 2131755069;
    public static final int common_clean_result_antivirus_button = 2131755070;
    public static final int common_clean_result_content = 2131755071;
    public static final int common_clean_result_save_power_summary = 2131755072;
    public static final int common_clean_result_save_power_title = 2131755073;
    /**
     * The cool_down_ names with an underscore sort before the cooldown_ names below, because '_'
     * comes before 'd'. Their numbers keep that order: cool_down_result_clean_title is 2131755077,
     * and the static block gives cooldown_result_summary 2131755078.
     */
    public static final int cool_down_result_clean_finish = 2131755074;
    public static final int cool_down_result_clean_summary = 2131755075;
    public static final int cool_down_result_clean_summary_new = 2131755076;
    public static final int cool_down_result_clean_title = 2131755077;
    /**
     * These five fields have no initializer, which Java accepts only because the static block
     * assigns each one exactly once. Deleting an assignment there, or adding a second, is a
     * compile error. Because they are not constant variables, they cannot be case labels in a
     * switch, unlike the initialized fields around them. Callers also read them through the field
     * at run time rather than getting a copied number.
     */
    public static final int cooldown_result_summary;
    public static final int cooldown_result_title;
    public static final int cooldown_temperature_tip;
    public static final int cooldown_testing_temperature_tip;
    public static final int cooldown_title;
    /**
     * error_icon_content_description is 2131755101. The static block fills only 2131755078 to
     * 2131755082, so the values from 2131755083 to 2131755100 are used by no field in this class,
     * and neither is 2131755102 before exit_app_txt.
     */
    public static final int error_icon_content_description = 2131755101;
    public static final int exit_app_txt = 2131755103;
    public static final int exposed_dropdown_menu_content_description = 2131755104;
    public static final int fab_transformation_scrim_behavior = 2131755108;
    public static final int fab_transformation_sheet_behavior = 2131755109;
    /**
     * Short gaps continue here: 2131755105 to 2131755107 before fab_transformation_scrim_behavior,
     * 2131755110 to 2131755114 before func_trial, and 2131755116 before
     * garbage_clean_result_clean_summary.
     */
    public static final int func_trial = 2131755115;
    public static final int garbage_clean_result_clean_summary = 2131755117;
    public static final int garbage_clean_result_clean_title = 2131755118;
    public static final int garbage_clean_success_summary = 2131755119;
    public static final int garbage_clean_success_title = 2131755120;
    public static final int garbage_clean_title = 2131755121;
    public static final int garbage_cleaning_tip = 2131755122;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755127;
    /**
     * After hide_bottom_view_on_scroll_behavior at 2131755127, the home_ fields start at
     * 2131755132 and then run without a break through hours_ago at 2131755160. That is 29 names on
     * 29 consecutive numbers.
     */
    public static final int home_function_boost_summary = 2131755132;
    public static final int home_function_cool_down_summary = 2131755133;
    public static final int home_reward_security_check_guide_action = 2131755134;
    public static final int home_reward_security_check_guide_title = 2131755135;
    public static final int home_reward_security_check_nav_title = 2131755136;
    public static final int home_reward_security_check_permission_detail_permission_count = 2131755137;
    public static final int home_reward_security_check_permission_detail_show_setting = 2131755138;
    public static final int home_reward_security_check_permission_list_hint = 2131755139;
    public static final int home_reward_security_check_permission_list_item_app_count = 2131755140;
    public static final int home_reward_security_check_scan_content = 2131755141;
    public static final int home_reward_security_check_scan_count = 2131755142;
    public static final int home_reward_security_check_tips = 2131755143;
    public static final int home_reward_tip_security_check_action = 2131755144;
    public static final int home_reward_tip_security_check_content = 2131755145;
    public static final int home_reward_tip_security_check_hint = 2131755146;
    public static final int home_tab_clean = 2131755147;
    public static final int home_tab_new = 2131755148;
    public static final int home_tab_profile = 2131755149;
    public static final int home_tab_profile_app_size = 2131755150;
    public static final int home_tab_profile_battery = 2131755151;
    public static final int home_tab_profile_cpu = 2131755152;
    public static final int home_tab_profile_man = 2131755153;
    public static final int home_tab_profile_opt = 2131755154;
    public static final int home_tab_profile_problem = 2131755155;
    public static final int home_tab_profile_ram = 2131755156;
    public static final int home_tab_profile_setting = 2131755157;
    public static final int home_tab_tool = 2131755158;
    public static final int home_tab_tool_bar = 2131755159;
    public static final int hours_ago = 2131755160;
    public static final int icon_content_description = 2131755165;
    /**
     * indicator_color_error at 2131755271 follows icon_content_description at 2131755165. The 105
     * values from 2131755166 to 2131755270 have no field in this class, which is the largest gap
     * in the file.
     */
    public static final int indicator_color_error = 2131755271;
    public static final int indicator_null_error = 2131755272;
    public static final int item_view_role_description = 2131755278;
    public static final int just_now = 2131755296;
    /**
     * kong_ge at 2131755305 comes after just_now at 2131755296, leaving 2131755297 to 2131755304
     * unused here. Its value sits directly before the main_suggest_card_ run.
     */
    public static final int kong_ge = 2131755305;
    /**
     * From main_suggest_card_battery_button_danger at 2131755306 to
     * main_suggest_card_wechat_title_safe at 2131755346, 41 names sit on 41 consecutive numbers.
     * Fields ending in _danger, _safe, _used and _empty are distinct ids, and nothing in this
     * class chooses among them for a given state.
     */
    public static final int main_suggest_card_battery_button_danger = 2131755306;
    public static final int main_suggest_card_battery_button_safe = 2131755307;
    public static final int main_suggest_card_battery_content = 2131755308;
    public static final int main_suggest_card_battery_content_used = 2131755309;
    public static final int main_suggest_card_battery_tips = 2131755310;
    public static final int main_suggest_card_battery_tips_used = 2131755311;
    public static final int main_suggest_card_battery_title_danger = 2131755312;
    public static final int main_suggest_card_battery_title_safe = 2131755313;
    public static final int main_suggest_card_boost_button_danger = 2131755314;
    public static final int main_suggest_card_boost_button_safe = 2131755315;
    public static final int main_suggest_card_boost_content = 2131755316;
    public static final int main_suggest_card_boost_content_used = 2131755317;
    public static final int main_suggest_card_boost_tips = 2131755318;
    public static final int main_suggest_card_boost_tips_used = 2131755319;
    public static final int main_suggest_card_boost_title_danger = 2131755320;
    public static final int main_suggest_card_boost_title_danger_used = 2131755321;
    public static final int main_suggest_card_chip_button_danger = 2131755322;
    public static final int main_suggest_card_chip_button_scan = 2131755323;
    public static final int main_suggest_card_chip_content = 2131755324;
    public static final int main_suggest_card_chip_content_empty = 2131755325;
    public static final int main_suggest_card_cool_down_button_danger = 2131755326;
    public static final int main_suggest_card_cool_down_button_safe = 2131755327;
    public static final int main_suggest_card_cool_down_content = 2131755328;
    public static final int main_suggest_card_cool_down_content_used = 2131755329;
    public static final int main_suggest_card_cool_down_tips = 2131755330;
    public static final int main_suggest_card_cool_down_tips_used = 2131755331;
    public static final int main_suggest_card_cool_down_title_danger = 2131755332;
    public static final int main_suggest_card_cool_down_title_safe = 2131755333;
    public static final int main_suggest_card_virus_button_danger = 2131755334;
    public static final int main_suggest_card_virus_button_safe = 2131755335;
    public static final int main_suggest_card_virus_content = 2131755336;
    public static final int main_suggest_card_virus_content_used = 2131755337;
    public static final int main_suggest_card_virus_content_used_safe = 2131755338;
    public static final int main_suggest_card_virus_title_danger = 2131755339;
    public static final int main_suggest_card_virus_title_danger_used = 2131755340;
    public static final int main_suggest_card_virus_title_safe = 2131755341;
    public static final int main_suggest_card_wechat_button_danger = 2131755342;
    public static final int main_suggest_card_wechat_button_safe = 2131755343;
    public static final int main_suggest_card_wechat_content = 2131755344;
    public static final int main_suggest_card_wechat_title_danger = 2131755345;
    public static final int main_suggest_card_wechat_title_safe = 2131755346;
    /**
     * The material_ and mtrl_ fields form one unbroken run, from material_clock_display_divider at
     * 2131755347 to mtrl_picker_toggle_to_year_selection at 2131755397. That is 51 names on 51
     * consecutive numbers.
     */
    public static final int material_clock_display_divider = 2131755347;
    public static final int material_clock_toggle_content_description = 2131755348;
    public static final int material_hour_selection = 2131755349;
    public static final int material_hour_suffix = 2131755350;
    public static final int material_minute_selection = 2131755351;
    public static final int material_minute_suffix = 2131755352;
    public static final int material_slider_range_end = 2131755353;
    public static final int material_slider_range_start = 2131755354;
    public static final int material_timepicker_am = 2131755355;
    public static final int material_timepicker_clock_mode_description = 2131755356;
    public static final int material_timepicker_hour = 2131755357;
    public static final int material_timepicker_minute = 2131755358;
    public static final int material_timepicker_pm = 2131755359;
    public static final int material_timepicker_select_time = 2131755360;
    public static final int material_timepicker_text_input_mode_description = 2131755361;
    public static final int minutes_ago = 2131755362;
    public static final int mtrl_badge_numberless_content_description = 2131755363;
    public static final int mtrl_chip_close_icon_content_description = 2131755364;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755365;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755366;
    public static final int mtrl_picker_a11y_next_month = 2131755367;
    public static final int mtrl_picker_a11y_prev_month = 2131755368;
    public static final int mtrl_picker_announce_current_selection = 2131755369;
    public static final int mtrl_picker_cancel = 2131755370;
    public static final int mtrl_picker_confirm = 2131755371;
    public static final int mtrl_picker_date_header_selected = 2131755372;
    public static final int mtrl_picker_date_header_title = 2131755373;
    public static final int mtrl_picker_date_header_unselected = 2131755374;
    public static final int mtrl_picker_day_of_week_column_header = 2131755375;
    public static final int mtrl_picker_invalid_format = 2131755376;
    public static final int mtrl_picker_invalid_format_example = 2131755377;
    public static final int mtrl_picker_invalid_format_use = 2131755378;
    public static final int mtrl_picker_invalid_range = 2131755379;
    public static final int mtrl_picker_navigate_to_year_description = 2131755380;
    public static final int mtrl_picker_out_of_range = 2131755381;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755382;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755383;
    public static final int mtrl_picker_range_header_selected = 2131755384;
    public static final int mtrl_picker_range_header_title = 2131755385;
    public static final int mtrl_picker_range_header_unselected = 2131755386;
    public static final int mtrl_picker_save = 2131755387;
    public static final int mtrl_picker_text_input_date_hint = 2131755388;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755389;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755390;
    public static final int mtrl_picker_text_input_day_abbr = 2131755391;
    public static final int mtrl_picker_text_input_month_abbr = 2131755392;
    public static final int mtrl_picker_text_input_year_abbr = 2131755393;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755394;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755395;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755396;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755397;
    /**
     * native_splash_skip_text at 2131755402 skips 2131755398 to 2131755401. After
     * notify_channel_title at 2131755404, the next field jumps to 2131755416, leaving 2131755405
     * to 2131755415 unused.
     */
    public static final int native_splash_skip_text = 2131755402;
    public static final int net_opt_title = 2131755403;
    public static final int notify_channel_title = 2131755404;
    /**
     * optimazation_result_clean_title and optimization_result_title are separate fields with
     * separate values, 2131755416 and 2131755418. A caller must name whichever one it means
     * exactly as spelled.
     */
    public static final int optimazation_result_clean_title = 2131755416;
    public static final int optimization_result_summary = 2131755417;
    public static final int optimization_result_title = 2131755418;
    public static final int optimization_scan_reason = 2131755419;
    public static final int optimization_title = 2131755420;
    public static final int optimization_transition_content = 2131755421;
    public static final int optimization_transition_tip = 2131755422;
    public static final int password_toggle_content_description = 2131755423;
    public static final int path_password_eye = 2131755424;
    public static final int path_password_eye_mask_strike_through = 2131755425;
    public static final int path_password_eye_mask_visible = 2131755426;
    public static final int path_password_strike_through = 2131755427;
    public static final int powersave_result_summary = 2131755428;
    public static final int powersave_result_title = 2131755429;
    public static final int powersave_scaning_content = 2131755430;
    public static final int powersave_scaning_tips = 2131755431;
    public static final int powersave_title = 2131755432;
    public static final int proxima_card_setting = 2131755433;
    public static final int proxima_clock_date_format = 2131755434;
    public static final int proxima_phone_boost = 2131755435;
    public static final int proxima_phone_cpu = 2131755436;
    public static final int proxima_right_unlock = 2131755437;
    public static final int pub_permission_guide_storage_button = 2131755438;
    public static final int pub_permission_guide_storage_denied_toast = 2131755439;
    public static final int pub_permission_guide_storage_function_short_video = 2131755440;
    public static final int pub_permission_guide_storage_function_space_manager = 2131755441;
    public static final int pub_permission_guide_storage_function_wechat = 2131755442;
    public static final int pub_permission_guide_storage_granted_toast = 2131755443;
    public static final int pub_permission_guide_storage_summary = 2131755444;
    public static final int pub_permission_guide_storage_tip = 2131755445;
    public static final int pub_permission_guide_storage_title = 2131755446;
    public static final int pub_retain_dialog_close = 2131755447;
    public static final int pub_retain_dialog_continue = 2131755448;
    public static final int pub_retain_dialog_garbage_title = 2131755449;
    public static final int pub_retain_dialog_wx_title = 2131755450;
    /**
     * The values 2131755451 to 2131755481 have no field, 31 numbers in all. From
     * save_power_result_clean_summary at 2131755482 to search_menu_title at 2131755554, every
     * number is used: 73 names on 73 consecutive values.
     */
    public static final int save_power_result_clean_summary = 2131755482;
    public static final int save_power_result_clean_title = 2131755483;
    public static final int scan_junk_scan_file = 2131755484;
    public static final int scan_junk_size = 2131755485;
    public static final int scan_junk_type_ad = 2131755486;
    public static final int scan_junk_type_cache = 2131755487;
    public static final int scan_junk_type_memory = 2131755488;
    public static final int scan_junk_type_uninstall = 2131755489;
    public static final int scan_result_clean_size = 2131755490;
    public static final int scan_result_header_select_size = 2131755491;
    public static final int scenes_battery_fast_button = 2131755492;
    public static final int scenes_battery_fast_scenes_content = 2131755493;
    public static final int scenes_battery_fast_scenes_title = 2131755494;
    public static final int scenes_battery_fast_summary = 2131755495;
    /**
     * Many scenes_ features come as a _btn and _btn_final pair, such as 2131755496 and 2131755497
     * for boost. Both are independent ids, so showing one and then the other is up to whatever
     * reads them.
     */
    public static final int scenes_boost_btn = 2131755496;
    public static final int scenes_boost_btn_final = 2131755497;
    public static final int scenes_boost_content = 2131755498;
    public static final int scenes_boost_summary = 2131755499;
    public static final int scenes_boosting_hint = 2131755500;
    public static final int scenes_boosting_text = 2131755501;
    public static final int scenes_fragment_file_btn = 2131755502;
    public static final int scenes_fragment_file_content = 2131755503;
    public static final int scenes_fragment_file_summary = 2131755504;
    public static final int scenes_fragment_file_title = 2131755505;
    public static final int scenes_garbage_btn = 2131755506;
    public static final int scenes_garbage_btn_final = 2131755507;
    public static final int scenes_garbage_content = 2131755508;
    public static final int scenes_garbage_hint = 2131755509;
    public static final int scenes_garbage_summary = 2131755510;
    public static final int scenes_garbage_title = 2131755511;
    public static final int scenes_lag_btn = 2131755512;
    public static final int scenes_lag_btn_final = 2131755513;
    public static final int scenes_lag_content = 2131755514;
    public static final int scenes_lag_summary = 2131755515;
    public static final int scenes_net_opt_result_summary = 2131755516;
    public static final int scenes_net_opt_result_title = 2131755517;
    public static final int scenes_phone_cooldown_hint = 2131755518;
    public static final int scenes_phone_cooldown_text = 2131755519;
    public static final int scenes_phone_fever_btn = 2131755520;
    public static final int scenes_phone_fever_btn_final = 2131755521;
    public static final int scenes_phone_fever_content = 2131755522;
    public static final int scenes_phone_fever_summary = 2131755523;
    public static final int scenes_power_low_btn = 2131755524;
    public static final int scenes_power_low_btn_final = 2131755525;
    public static final int scenes_power_low_content = 2131755526;
    public static final int scenes_power_low_summary = 2131755527;
    public static final int scenes_unless_image_clean = 2131755528;
    public static final int scenes_unless_image_scenes_title = 2131755529;
    public static final int scenes_unless_image_summary = 2131755530;
    public static final int scenes_unless_image_title = 2131755531;
    public static final int scenes_virus_app_btn = 2131755532;
    public static final int scenes_virus_app_btn_final = 2131755533;
    public static final int scenes_virus_app_content = 2131755534;
    public static final int scenes_virus_app_summary = 2131755535;
    public static final int scenes_virus_app_title = 2131755536;
    public static final int scenes_virus_btn = 2131755537;
    public static final int scenes_virus_btn_final = 2131755538;
    public static final int scenes_virus_fix_btn = 2131755539;
    public static final int scenes_virus_fix_btn_final = 2131755540;
    public static final int scenes_virus_fix_content = 2131755541;
    public static final int scenes_virus_fix_summary = 2131755542;
    public static final int scenes_virus_fix_title = 2131755543;
    public static final int scenes_virus_scan_btn = 2131755544;
    public static final int scenes_virus_scan_btn_final = 2131755545;
    public static final int scenes_virus_scan_content = 2131755546;
    public static final int scenes_virus_scan_summary = 2131755547;
    public static final int scenes_virus_scan_title = 2131755548;
    public static final int scenes_wifi_conn_boost_content = 2131755549;
    public static final int scenes_wifi_conn_boost_summary = 2131755550;
    public static final int scenes_wifi_conn_btn = 2131755551;
    public static final int scenes_wifi_conn_btn_final = 2131755552;
    public static final int scenes_wifi_conn_content = 2131755553;
    public static final int search_menu_title = 2131755554;
    public static final int short_video_header_summary = 2131755557;
    public static final int short_video_header_title = 2131755558;
    /**
     * The _ticktock variants of the short_video_ fields have their own ids next to the plain ones.
     * For example, short_video_header_title is 2131755558 and short_video_header_title_ticktock is
     * 2131755559, so switching variants means passing a different field, not changing a value
     * here.
     */
    public static final int short_video_header_title_ticktock = 2131755559;
    public static final int short_video_result_clean_summary = 2131755560;
    public static final int short_video_result_clean_title = 2131755561;
    public static final int short_video_result_clean_title_ticktock = 2131755562;
    public static final int short_video_success_summary = 2131755563;
    public static final int short_video_success_summary_empty = 2131755564;
    public static final int short_video_success_title = 2131755565;
    public static final int short_video_title = 2131755566;
    public static final int short_video_title_ticktock = 2131755567;
    public static final int shortcut_boost = 2131755568;
    public static final int shortcut_cooldown = 2131755569;
    public static final int shortcut_garbage = 2131755570;
    public static final int shortcut_power = 2131755571;
    public static final int space_debris_title = 2131755575;
    public static final int space_empty_clean_content = 2131755576;
    public static final int space_empty_clean_result_summary = 2131755577;
    public static final int space_empty_clean_result_title = 2131755578;
    public static final int splash_summary = 2131755579;
    public static final int splash_title = 2131755580;
    /**
     * status_bar_notification_info_overflow at 2131755582 leaves 2131755581 unused. to_clean, two
     * lines below, jumps from 2131755583 to 2131755603, leaving a gap of 19 values.
     */
    public static final int status_bar_notification_info_overflow = 2131755582;
    public static final int stop_scan = 2131755583;
    public static final int to_clean = 2131755603;
    public static final int tv_home_function_save_power_summary = 2131755609;
    public static final int user_agree = 2131755614;
    public static final int user_agree_exit = 2131755615;
    public static final int user_splash_title = 2131755616;
    public static final int user_warrant_stay_summary_1 = 2131755617;
    public static final int user_warrant_stay_summary_2 = 2131755618;
    public static final int user_warrant_summary_1 = 2131755619;
    public static final int user_warrant_summary_2 = 2131755620;
    /**
     * Only 2131755621 is skipped before virus_phone_app_title. From here to
     * wxclean_result_clean_title, 55 names occupy the unbroken run 2131755622 to 2131755676.
     */
    public static final int virus_phone_app_title = 2131755622;
    public static final int virus_privacy_tip_browser = 2131755623;
    public static final int virus_privacy_tip_mail = 2131755624;
    public static final int virus_privacy_tip_paste = 2131755625;
    public static final int virus_privacy_tip_pay = 2131755626;
    public static final int virus_privacy_title = 2131755627;
    public static final int virus_result_clean_summary = 2131755628;
    public static final int virus_result_clean_title = 2131755629;
    public static final int virus_result_summary = 2131755630;
    public static final int virus_result_title = 2131755631;
    public static final int virus_system_tip_android = 2131755632;
    public static final int virus_system_tip_info = 2131755633;
    public static final int virus_system_tip_realtime_protect = 2131755634;
    public static final int virus_system_tip_rogue_ad = 2131755635;
    public static final int virus_system_title = 2131755636;
    public static final int virus_title = 2131755637;
    public static final int virus_transition_content = 2131755638;
    public static final int virus_transition_title = 2131755639;
    public static final int wx_clean_android_data_permission = 2131755640;
    public static final int wx_clean_button = 2131755641;
    public static final int wx_clean_detail_group_check_state = 2131755642;
    public static final int wx_clean_item_title = 2131755643;
    public static final int wx_clean_new_scan_button = 2131755644;
    public static final int wx_clean_new_scan_group_title_chat = 2131755645;
    public static final int wx_clean_new_scan_group_title_garbage = 2131755646;
    public static final int wx_clean_new_scan_group_title_mini_program = 2131755647;
    public static final int wx_clean_new_scan_style_checkable = 2131755648;
    public static final int wx_clean_new_scan_style_checkable_icon_summary_mini_program = 2131755649;
    public static final int wx_clean_new_scan_style_checkable_icon_title_mini_program = 2131755650;
    public static final int wx_clean_new_scan_style_checkable_summary_garbage = 2131755651;
    public static final int wx_clean_new_scan_style_checkable_title_garbage = 2131755652;
    public static final int wx_clean_new_scan_style_nav_summary_file = 2131755653;
    public static final int wx_clean_new_scan_style_nav_summary_image = 2131755654;
    public static final int wx_clean_new_scan_style_nav_summary_video = 2131755655;
    public static final int wx_clean_new_scan_style_nav_summary_voice = 2131755656;
    public static final int wx_clean_new_scan_style_nav_title_file = 2131755657;
    public static final int wx_clean_new_scan_style_nav_title_image = 2131755658;
    public static final int wx_clean_new_scan_style_nav_title_video = 2131755659;
    public static final int wx_clean_new_scan_style_nav_title_voice = 2131755660;
    public static final int wx_clean_result_summary = 2131755661;
    public static final int wx_clean_result_title = 2131755662;
    public static final int wx_clean_scan_document_summary = 2131755663;
    public static final int wx_clean_scan_document_title = 2131755664;
    public static final int wx_clean_scan_emoji_summary = 2131755665;
    public static final int wx_clean_scan_emoji_title = 2131755666;
    public static final int wx_clean_scan_header_select_size = 2131755667;
    public static final int wx_clean_scan_header_size_summary = 2131755668;
    public static final int wx_clean_scan_image_summary = 2131755669;
    public static final int wx_clean_scan_image_title = 2131755670;
    public static final int wx_clean_scan_video_summary = 2131755671;
    public static final int wx_clean_scan_video_title = 2131755672;
    public static final int wx_clean_title = 2131755673;
    public static final int wxclean_result_clean_empty_title = 2131755674;
    public static final int wxclean_result_clean_summary = 2131755675;
    /**
     * 2131755676 is the largest value declared in the class. It is still well under
     * Integer.MAX_VALUE, so every id fits a Java int with no overflow.
     */
    public static final int wxclean_result_clean_title = 2131755676;

    static {
        // Runs once, when the class is initialized, and stores 2131755078 to 2131755082 in the
        // five blank finals in the same order as their names sort. The JVM's initialization
        // locking means that a thread reading any of the five from another class waits until this
        // block has finished. From outside the class, that read never sees the default 0.
        cooldown_result_summary = 2131755078;
        cooldown_result_title = 2131755079;
        cooldown_temperature_tip = 2131755080;
        cooldown_testing_temperature_tip = 2131755081;
        cooldown_title = 2131755082;
    }
}
