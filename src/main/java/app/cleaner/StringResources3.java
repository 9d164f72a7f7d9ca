/*
 * Holds a flat table of public static final int identifiers, one per named string entry, with no
 * methods or logic. Most fields take a hex literal and so become compile-time constants that the
 * compiler copies into every class that reads them. The rest are declared blank and get their
 * values in the static initializer at the bottom, so reading them goes through the field at run
 * time and first forces this class to initialize. Every value shares the high part 0x7f10. Values
 * rise strictly in declaration order, and the late-assigned fields sit in gaps between their
 * literal neighbours.
 */
package app.cleaner;

/**
 * Final and holding only static fields, so it serves purely as a namespace read as
 * StringResources3.name. Nothing here checks that a value is in range or unique. The ascending,
 * duplicate-free numbering holds only because each value was written by hand to match it.
 */
public final class StringResources3 {
    /**
     * A literal field like this is inlined into each caller's bytecode when that caller is
     * compiled. If 0x7f100002 is changed here, callers that are not recompiled keep using the old
     * number, while fields set in the static block are read fresh. Every value starts with 0x7f,
     * which keeps it a positive int.
     */
    public static final int abc_action_bar_home_description = 0x7f100002;
    /**
     * The abc_ entries from 0x7f100002 to 0x7f10001c advance by exactly one per field with no
     * gaps. The next value, 0x7f10001d, belongs to about_version below, so an entry inserted here
     * would collide with it unless the later values are renumbered too.
     */
    public static final int abc_action_bar_up_description = 0x7f100003;
    public static final int abc_action_menu_overflow_description = 0x7f100004;
    public static final int abc_action_mode_done = 0x7f100005;
    public static final int abc_activity_chooser_view_see_all = 0x7f100006;
    public static final int abc_activitychooserview_choose_application = 0x7f100007;
    public static final int abc_capital_off = 0x7f100008;
    public static final int abc_capital_on = 0x7f100009;
    public static final int abc_menu_alt_shortcut_label = 0x7f10000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000d;
    public static final int abc_menu_function_shortcut_label = 0x7f10000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f100010;
    public static final int abc_menu_space_shortcut_label = 0x7f100011;
    public static final int abc_menu_sym_shortcut_label = 0x7f100012;
    public static final int abc_prepend_shortcut_label = 0x7f100013;
    public static final int abc_search_hint = 0x7f100014;
    public static final int abc_searchview_description_clear = 0x7f100015;
    public static final int abc_searchview_description_query = 0x7f100016;
    public static final int abc_searchview_description_search = 0x7f100017;
    public static final int abc_searchview_description_submit = 0x7f100018;
    public static final int abc_searchview_description_voice = 0x7f100019;
    public static final int abc_shareactionprovider_share_with = 0x7f10001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001b;
    public static final int abc_toolbar_collapse_description = 0x7f10001c;
    /**
     * Blank final, so Java requires exactly one assignment in the static block. Leaving it out or
     * assigning it twice fails to compile. Its value 0x7f10001d falls between 0x7f10001c above and
     * 0x7f10001e below, keeping the ascending order across both kinds of declaration.
     */
    public static final int about_version;
    /**
     * After 0x7f10001e the next value in this class is 0x7f100022, so 0x7f10001f through
     * 0x7f100021 belong to no field here. Code must not assume the numbers are dense or compute
     * one identifier from another by offset.
     */
    public static final int access_helper_service_label = 0x7f10001e;
    public static final int app_installed_count = 0x7f100022;
    public static final int app_name = 0x7f100023;
    /**
     * This pair is assigned 0x7f100024 and 0x7f100025 in the static block. That fills the space
     * between app_name at 0x7f100023 and appbar_scrolling_view_behavior at 0x7f100026 exactly.
     */
    public static final int app_uninstall_summary;
    public static final int app_uninstall_title;
    public static final int appbar_scrolling_view_behavior = 0x7f100026;
    public static final int banner_adapter_null_error = 0x7f100027;
    public static final int banner_adapter_use_error = 0x7f100028;
    /**
     * These fields are not constant expressions, so they cannot be switch case labels or
     * annotation element values. Code that needs that must compare with if/else or use a
     * literal-initialized field. Their values are 0x7f100029 and 0x7f10002a, just before
     * boost_result_summary at 0x7f10002b.
     */
    public static final int boost_result_clean_summary;
    public static final int boost_result_clean_title;
    public static final int boost_result_summary = 0x7f10002b;
    public static final int boost_result_title = 0x7f10002c;
    /**
     * Set to 0x7f10002d in the static block, between boost_result_title at 0x7f10002c and
     * booster_service_description at 0x7f10002e.
     */
    public static final int boost_title;
    public static final int booster_service_description = 0x7f10002e;
    public static final int boosting_killing_app = 0x7f10002f;
    public static final int boosting_phone_memory_speed = 0x7f100030;
    public static final int boosting_running_app = 0x7f100031;
    public static final int bottom_sheet_behavior = 0x7f100032;
    public static final int bottomsheet_action_expand_halfway = 0x7f100033;
    public static final int brvah_app_name = 0x7f100034;
    public static final int brvah_load_end = 0x7f100035;
    public static final int brvah_load_failed = 0x7f100036;
    public static final int brvah_loading = 0x7f100037;
    /**
     * From here through cooldown_testing_temperature_tip the literal values climb one at a time
     * from 0x7f100038 to 0x7f100049. The only breaks are slots taken by the deferred cool_down
     * fields.
     */
    public static final int character_counter_content_description = 0x7f100038;
    public static final int character_counter_overflowed_content_description = 0x7f100039;
    public static final int character_counter_pattern = 0x7f10003a;
    public static final int chip_text = 0x7f10003b;
    public static final int clean_junk = 0x7f10003c;
    public static final int clear_text_end_icon_content_description = 0x7f10003d;
    public static final int common_clean_result_antivirus_button = 0x7f10003e;
    public static final int common_clean_result_content = 0x7f10003f;
    public static final int common_clean_result_save_power_summary = 0x7f100040;
    public static final int common_clean_result_save_power_title = 0x7f100041;
    public static final int cool_down_result_clean_finish = 0x7f100042;
    /**
     * Literal and deferred fields interleave value by value rather than forming separate ranges.
     * This field gets 0x7f100043, the literal below has 0x7f100044, and
     * cool_down_result_clean_title gets 0x7f100045.
     */
    public static final int cool_down_result_clean_summary;
    public static final int cool_down_result_clean_summary_new = 0x7f100044;
    public static final int cool_down_result_clean_title;
    public static final int cooldown_result_summary = 0x7f100046;
    public static final int cooldown_result_title = 0x7f100047;
    public static final int cooldown_temperature_tip = 0x7f100048;
    public static final int cooldown_testing_temperature_tip = 0x7f100049;
    /**
     * Assigned 0x7f10004a. The next value in the class is 0x7f10005d, so the 18 values 0x7f10004b
     * through 0x7f10005c belong to no field here.
     */
    public static final int cooldown_title;
    public static final int error_icon_content_description = 0x7f10005d;
    /**
     * Assigned 0x7f10005f, one past 0x7f10005d. That leaves 0x7f10005e unused here, and the
     * literal at 0x7f100060 follows.
     */
    public static final int exit_app_txt;
    public static final int exposed_dropdown_menu_content_description = 0x7f100060;
    public static final int fab_transformation_scrim_behavior = 0x7f100064;
    public static final int fab_transformation_sheet_behavior = 0x7f100065;
    /**
     * After 0x7f10006b the value 0x7f10006c is skipped. The two deferred fields below then take
     * 0x7f10006d and 0x7f10006e, ahead of the literals 0x7f10006f and 0x7f100070.
     */
    public static final int func_trial = 0x7f10006b;
    public static final int garbage_clean_result_clean_summary;
    public static final int garbage_clean_result_clean_title;
    public static final int garbage_clean_success_summary = 0x7f10006f;
    public static final int garbage_clean_success_title = 0x7f100070;
    /**
     * Assigned 0x7f100071, between garbage_clean_success_title at 0x7f100070 and
     * garbage_cleaning_tip at 0x7f100072.
     */
    public static final int garbage_clean_title;
    public static final int garbage_cleaning_tip = 0x7f100072;
    /**
     * 0x7f100077 is followed by the deferred pair at 0x7f10007c and 0x7f10007d, so 0x7f100078
     * through 0x7f10007b are unused here.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100077;
    /**
     * These two deferred fields take 0x7f10007c and 0x7f10007d, directly before the literal run
     * that starts at 0x7f10007e.
     */
    public static final int home_function_boost_summary;
    public static final int home_function_cool_down_summary;
    /**
     * In this run every value from 0x7f10007e to 0x7f10008a is present. Four of them (0x7f100081,
     * 0x7f100084, 0x7f100086 and 0x7f100089) belong to blank finals set in the static block rather
     * than to literals. Scanning only the literal lines would suggest gaps that are in fact
     * filled.
     */
    public static final int home_reward_security_check_guide_action = 0x7f10007e;
    public static final int home_reward_security_check_guide_title = 0x7f10007f;
    public static final int home_reward_security_check_nav_title = 0x7f100080;
    public static final int home_reward_security_check_permission_detail_permission_count;
    public static final int home_reward_security_check_permission_detail_show_setting = 0x7f100082;
    public static final int home_reward_security_check_permission_list_hint = 0x7f100083;
    public static final int home_reward_security_check_permission_list_item_app_count;
    public static final int home_reward_security_check_scan_content = 0x7f100085;
    public static final int home_reward_security_check_scan_count;
    public static final int home_reward_security_check_tips = 0x7f100087;
    public static final int home_reward_tip_security_check_action = 0x7f100088;
    public static final int home_reward_tip_security_check_content;
    public static final int home_reward_tip_security_check_hint = 0x7f10008a;
    /**
     * The home_tab fields alternate in the same way. 0x7f10008b, 0x7f10008d and 0x7f100096 are set
     * in the static block, while 0x7f10008c, 0x7f10008e through 0x7f100095, and 0x7f100097 are
     * literals, so the run is complete.
     */
    public static final int home_tab_clean;
    public static final int home_tab_new = 0x7f10008c;
    public static final int home_tab_profile;
    public static final int home_tab_profile_app_size = 0x7f10008e;
    public static final int home_tab_profile_battery = 0x7f10008f;
    public static final int home_tab_profile_cpu = 0x7f100090;
    public static final int home_tab_profile_man = 0x7f100091;
    public static final int home_tab_profile_opt = 0x7f100092;
    public static final int home_tab_profile_problem = 0x7f100093;
    public static final int home_tab_profile_ram = 0x7f100094;
    public static final int home_tab_profile_setting = 0x7f100095;
    public static final int home_tab_tool;
    public static final int home_tab_tool_bar = 0x7f100097;
    /**
     * After icon_content_description at 0x7f10009d the numbering jumps to 0x7f100107, leaving 105
     * values unused in this class.
     */
    public static final int hours_ago = 0x7f100098;
    public static final int icon_content_description = 0x7f10009d;
    public static final int indicator_color_error = 0x7f100107;
    public static final int indicator_null_error = 0x7f100108;
    public static final int item_view_role_description = 0x7f10010e;
    /**
     * The values here step unevenly (0x7f100120, 0x7f100129, then 0x7f10012a). The gaps between
     * them are not held by any field in this class.
     */
    public static final int just_now = 0x7f100120;
    public static final int kong_ge = 0x7f100129;
    /**
     * The main_suggest_card entries form one unbroken run of 41 values, from 0x7f10012a to
     * 0x7f100152. The material_ entries continue straight on from 0x7f100153.
     */
    public static final int main_suggest_card_battery_button_danger = 0x7f10012a;
    public static final int main_suggest_card_battery_button_safe = 0x7f10012b;
    public static final int main_suggest_card_battery_content = 0x7f10012c;
    public static final int main_suggest_card_battery_content_used = 0x7f10012d;
    public static final int main_suggest_card_battery_tips = 0x7f10012e;
    public static final int main_suggest_card_battery_tips_used = 0x7f10012f;
    public static final int main_suggest_card_battery_title_danger = 0x7f100130;
    public static final int main_suggest_card_battery_title_safe = 0x7f100131;
    public static final int main_suggest_card_boost_button_danger = 0x7f100132;
    public static final int main_suggest_card_boost_button_safe = 0x7f100133;
    public static final int main_suggest_card_boost_content = 0x7f100134;
    public static final int main_suggest_card_boost_content_used = 0x7f100135;
    public static final int main_suggest_card_boost_tips = 0x7f100136;
    public static final int main_suggest_card_boost_tips_used = 0x7f100137;
    public static final int main_suggest_card_boost_title_danger = 0x7f100138;
    public static final int main_suggest_card_boost_title_danger_used = 0x7f100139;
    public static final int main_suggest_card_chip_button_danger = 0x7f10013a;
    public static final int main_suggest_card_chip_button_scan = 0x7f10013b;
    public static final int main_suggest_card_chip_content = 0x7f10013c;
    public static final int main_suggest_card_chip_content_empty = 0x7f10013d;
    public static final int main_suggest_card_cool_down_button_danger = 0x7f10013e;
    public static final int main_suggest_card_cool_down_button_safe = 0x7f10013f;
    public static final int main_suggest_card_cool_down_content = 0x7f100140;
    public static final int main_suggest_card_cool_down_content_used = 0x7f100141;
    public static final int main_suggest_card_cool_down_tips = 0x7f100142;
    public static final int main_suggest_card_cool_down_tips_used = 0x7f100143;
    public static final int main_suggest_card_cool_down_title_danger = 0x7f100144;
    public static final int main_suggest_card_cool_down_title_safe = 0x7f100145;
    public static final int main_suggest_card_virus_button_danger = 0x7f100146;
    public static final int main_suggest_card_virus_button_safe = 0x7f100147;
    public static final int main_suggest_card_virus_content = 0x7f100148;
    public static final int main_suggest_card_virus_content_used = 0x7f100149;
    public static final int main_suggest_card_virus_content_used_safe = 0x7f10014a;
    public static final int main_suggest_card_virus_title_danger = 0x7f10014b;
    public static final int main_suggest_card_virus_title_danger_used = 0x7f10014c;
    public static final int main_suggest_card_virus_title_safe = 0x7f10014d;
    public static final int main_suggest_card_wechat_button_danger = 0x7f10014e;
    public static final int main_suggest_card_wechat_button_safe = 0x7f10014f;
    public static final int main_suggest_card_wechat_content = 0x7f100150;
    public static final int main_suggest_card_wechat_title_danger = 0x7f100151;
    public static final int main_suggest_card_wechat_title_safe = 0x7f100152;
    /**
     * From 0x7f100153 through 0x7f100185 every value is a literal and none is skipped: 15
     * material_ entries, minutes_ago at 0x7f100162, then 35 mtrl_ entries.
     */
    public static final int material_clock_display_divider = 0x7f100153;
    public static final int material_clock_toggle_content_description = 0x7f100154;
    public static final int material_hour_selection = 0x7f100155;
    public static final int material_hour_suffix = 0x7f100156;
    public static final int material_minute_selection = 0x7f100157;
    public static final int material_minute_suffix = 0x7f100158;
    public static final int material_slider_range_end = 0x7f100159;
    public static final int material_slider_range_start = 0x7f10015a;
    public static final int material_timepicker_am = 0x7f10015b;
    public static final int material_timepicker_clock_mode_description = 0x7f10015c;
    public static final int material_timepicker_hour = 0x7f10015d;
    public static final int material_timepicker_minute = 0x7f10015e;
    public static final int material_timepicker_pm = 0x7f10015f;
    public static final int material_timepicker_select_time = 0x7f100160;
    public static final int material_timepicker_text_input_mode_description = 0x7f100161;
    public static final int minutes_ago = 0x7f100162;
    public static final int mtrl_badge_numberless_content_description = 0x7f100163;
    public static final int mtrl_chip_close_icon_content_description = 0x7f100164;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f100165;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100166;
    public static final int mtrl_picker_a11y_next_month = 0x7f100167;
    public static final int mtrl_picker_a11y_prev_month = 0x7f100168;
    public static final int mtrl_picker_announce_current_selection = 0x7f100169;
    public static final int mtrl_picker_cancel = 0x7f10016a;
    public static final int mtrl_picker_confirm = 0x7f10016b;
    public static final int mtrl_picker_date_header_selected = 0x7f10016c;
    public static final int mtrl_picker_date_header_title = 0x7f10016d;
    public static final int mtrl_picker_date_header_unselected = 0x7f10016e;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f10016f;
    public static final int mtrl_picker_invalid_format = 0x7f100170;
    public static final int mtrl_picker_invalid_format_example = 0x7f100171;
    public static final int mtrl_picker_invalid_format_use = 0x7f100172;
    public static final int mtrl_picker_invalid_range = 0x7f100173;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f100174;
    public static final int mtrl_picker_out_of_range = 0x7f100175;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f100176;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f100177;
    public static final int mtrl_picker_range_header_selected = 0x7f100178;
    public static final int mtrl_picker_range_header_title = 0x7f100179;
    public static final int mtrl_picker_range_header_unselected = 0x7f10017a;
    public static final int mtrl_picker_save = 0x7f10017b;
    public static final int mtrl_picker_text_input_date_hint = 0x7f10017c;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10017d;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10017e;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f10017f;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f100180;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f100181;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100182;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f100183;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100184;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f100185;
    /**
     * The numbering resumes at 0x7f10018a, so 0x7f100186 through 0x7f100189 are unused here.
     */
    public static final int native_splash_skip_text = 0x7f10018a;
    public static final int net_opt_title = 0x7f10018b;
    public static final int notify_channel_title = 0x7f10018c;
    /**
     * Assigned 0x7f100198 in the static block. Together with notify_channel_title at 0x7f10018c
     * above, this leaves the 11 values 0x7f10018d through 0x7f100197 unused here.
     */
    public static final int optimazation_result_clean_title;
    public static final int optimization_result_summary = 0x7f100199;
    public static final int optimization_result_title = 0x7f10019a;
    public static final int optimization_scan_reason = 0x7f10019b;
    /**
     * Assigned 0x7f10019c, between optimization_scan_reason at 0x7f10019b and
     * optimization_transition_content at 0x7f10019d.
     */
    public static final int optimization_title;
    public static final int optimization_transition_content = 0x7f10019d;
    public static final int optimization_transition_tip = 0x7f10019e;
    public static final int password_toggle_content_description = 0x7f10019f;
    public static final int path_password_eye = 0x7f1001a0;
    public static final int path_password_eye_mask_strike_through = 0x7f1001a1;
    public static final int path_password_eye_mask_visible = 0x7f1001a2;
    public static final int path_password_strike_through = 0x7f1001a3;
    public static final int powersave_result_summary = 0x7f1001a4;
    public static final int powersave_result_title = 0x7f1001a5;
    public static final int powersave_scaning_content = 0x7f1001a6;
    public static final int powersave_scaning_tips = 0x7f1001a7;
    /**
     * Assigned 0x7f1001a8. Together with the literals around it, this makes the range 0x7f100199
     * through 0x7f1001ba complete in this class.
     */
    public static final int powersave_title;
    public static final int proxima_card_setting = 0x7f1001a9;
    public static final int proxima_clock_date_format = 0x7f1001aa;
    public static final int proxima_phone_boost = 0x7f1001ab;
    public static final int proxima_phone_cpu = 0x7f1001ac;
    public static final int proxima_right_unlock = 0x7f1001ad;
    public static final int pub_permission_guide_storage_button = 0x7f1001ae;
    public static final int pub_permission_guide_storage_denied_toast = 0x7f1001af;
    public static final int pub_permission_guide_storage_function_short_video = 0x7f1001b0;
    public static final int pub_permission_guide_storage_function_space_manager = 0x7f1001b1;
    public static final int pub_permission_guide_storage_function_wechat = 0x7f1001b2;
    public static final int pub_permission_guide_storage_granted_toast = 0x7f1001b3;
    public static final int pub_permission_guide_storage_summary = 0x7f1001b4;
    public static final int pub_permission_guide_storage_tip = 0x7f1001b5;
    public static final int pub_permission_guide_storage_title = 0x7f1001b6;
    public static final int pub_retain_dialog_close = 0x7f1001b7;
    public static final int pub_retain_dialog_continue = 0x7f1001b8;
    public static final int pub_retain_dialog_garbage_title = 0x7f1001b9;
    public static final int pub_retain_dialog_wx_title = 0x7f1001ba;
    /**
     * The two deferred fields take 0x7f1001da and 0x7f1001db. The 31 values 0x7f1001bb through
     * 0x7f1001d9 after the last pub_ literal belong to no field here.
     */
    public static final int save_power_result_clean_summary;
    public static final int save_power_result_clean_title;
    /**
     * From 0x7f1001dc through search_menu_title at 0x7f100222 there are 71 literal values with no
     * gap, covering the scan_ and scenes_ entries in declaration order.
     */
    public static final int scan_junk_scan_file = 0x7f1001dc;
    public static final int scan_junk_size = 0x7f1001dd;
    public static final int scan_junk_type_ad = 0x7f1001de;
    public static final int scan_junk_type_cache = 0x7f1001df;
    public static final int scan_junk_type_memory = 0x7f1001e0;
    public static final int scan_junk_type_uninstall = 0x7f1001e1;
    public static final int scan_result_clean_size = 0x7f1001e2;
    public static final int scan_result_header_select_size = 0x7f1001e3;
    /**
     * Each scenes_ group keeps the same internal order as the names listed, and each value is one
     * above its predecessor. Moving a line to another position without renumbering would break the
     * ascending order the rest of the table keeps.
     */
    public static final int scenes_battery_fast_button = 0x7f1001e4;
    public static final int scenes_battery_fast_scenes_content = 0x7f1001e5;
    public static final int scenes_battery_fast_scenes_title = 0x7f1001e6;
    public static final int scenes_battery_fast_summary = 0x7f1001e7;
    public static final int scenes_boost_btn = 0x7f1001e8;
    public static final int scenes_boost_btn_final = 0x7f1001e9;
    public static final int scenes_boost_content = 0x7f1001ea;
    public static final int scenes_boost_summary = 0x7f1001eb;
    public static final int scenes_boosting_hint = 0x7f1001ec;
    public static final int scenes_boosting_text = 0x7f1001ed;
    public static final int scenes_fragment_file_btn = 0x7f1001ee;
    public static final int scenes_fragment_file_content = 0x7f1001ef;
    public static final int scenes_fragment_file_summary = 0x7f1001f0;
    public static final int scenes_fragment_file_title = 0x7f1001f1;
    public static final int scenes_garbage_btn = 0x7f1001f2;
    public static final int scenes_garbage_btn_final = 0x7f1001f3;
    public static final int scenes_garbage_content = 0x7f1001f4;
    public static final int scenes_garbage_hint = 0x7f1001f5;
    public static final int scenes_garbage_summary = 0x7f1001f6;
    public static final int scenes_garbage_title = 0x7f1001f7;
    public static final int scenes_lag_btn = 0x7f1001f8;
    public static final int scenes_lag_btn_final = 0x7f1001f9;
    public static final int scenes_lag_content = 0x7f1001fa;
    public static final int scenes_lag_summary = 0x7f1001fb;
    public static final int scenes_net_opt_result_summary = 0x7f1001fc;
    public static final int scenes_net_opt_result_title = 0x7f1001fd;
    public static final int scenes_phone_cooldown_hint = 0x7f1001fe;
    public static final int scenes_phone_cooldown_text = 0x7f1001ff;
    public static final int scenes_phone_fever_btn = 0x7f100200;
    public static final int scenes_phone_fever_btn_final = 0x7f100201;
    public static final int scenes_phone_fever_content = 0x7f100202;
    public static final int scenes_phone_fever_summary = 0x7f100203;
    public static final int scenes_power_low_btn = 0x7f100204;
    public static final int scenes_power_low_btn_final = 0x7f100205;
    public static final int scenes_power_low_content = 0x7f100206;
    public static final int scenes_power_low_summary = 0x7f100207;
    public static final int scenes_unless_image_clean = 0x7f100208;
    public static final int scenes_unless_image_scenes_title = 0x7f100209;
    public static final int scenes_unless_image_summary = 0x7f10020a;
    public static final int scenes_unless_image_title = 0x7f10020b;
    public static final int scenes_virus_app_btn = 0x7f10020c;
    public static final int scenes_virus_app_btn_final = 0x7f10020d;
    public static final int scenes_virus_app_content = 0x7f10020e;
    public static final int scenes_virus_app_summary = 0x7f10020f;
    public static final int scenes_virus_app_title = 0x7f100210;
    public static final int scenes_virus_btn = 0x7f100211;
    public static final int scenes_virus_btn_final = 0x7f100212;
    public static final int scenes_virus_fix_btn = 0x7f100213;
    public static final int scenes_virus_fix_btn_final = 0x7f100214;
    public static final int scenes_virus_fix_content = 0x7f100215;
    public static final int scenes_virus_fix_summary = 0x7f100216;
    public static final int scenes_virus_fix_title = 0x7f100217;
    public static final int scenes_virus_scan_btn = 0x7f100218;
    public static final int scenes_virus_scan_btn_final = 0x7f100219;
    public static final int scenes_virus_scan_content = 0x7f10021a;
    public static final int scenes_virus_scan_summary = 0x7f10021b;
    public static final int scenes_virus_scan_title = 0x7f10021c;
    public static final int scenes_wifi_conn_boost_content = 0x7f10021d;
    public static final int scenes_wifi_conn_boost_summary = 0x7f10021e;
    public static final int scenes_wifi_conn_btn = 0x7f10021f;
    public static final int scenes_wifi_conn_btn_final = 0x7f100220;
    public static final int scenes_wifi_conn_content = 0x7f100221;
    public static final int search_menu_title = 0x7f100222;
    /**
     * This group mixes both kinds of field. 0x7f100225 to 0x7f100227 are literals, 0x7f100228 to
     * 0x7f10022a are deferred, 0x7f10022b to 0x7f10022d are literals, and 0x7f10022e to 0x7f10022f
     * are deferred. The shortcut_ literals then continue at 0x7f100230.
     */
    public static final int short_video_header_summary = 0x7f100225;
    public static final int short_video_header_title = 0x7f100226;
    public static final int short_video_header_title_ticktock = 0x7f100227;
    public static final int short_video_result_clean_summary;
    public static final int short_video_result_clean_title;
    public static final int short_video_result_clean_title_ticktock;
    public static final int short_video_success_summary = 0x7f10022b;
    public static final int short_video_success_summary_empty = 0x7f10022c;
    public static final int short_video_success_title = 0x7f10022d;
    public static final int short_video_title;
    public static final int short_video_title_ticktock;
    public static final int shortcut_boost = 0x7f100230;
    public static final int shortcut_cooldown = 0x7f100231;
    public static final int shortcut_garbage = 0x7f100232;
    public static final int shortcut_power = 0x7f100233;
    /**
     * Values 0x7f100234 through 0x7f100236 are skipped before this entry. Further single gaps
     * follow at 0x7f10023d and after stop_scan at 0x7f10023f.
     */
    public static final int space_debris_title = 0x7f100237;
    public static final int space_empty_clean_content = 0x7f100238;
    public static final int space_empty_clean_result_summary = 0x7f100239;
    public static final int space_empty_clean_result_title = 0x7f10023a;
    public static final int splash_summary = 0x7f10023b;
    public static final int splash_title = 0x7f10023c;
    public static final int status_bar_notification_info_overflow = 0x7f10023e;
    public static final int stop_scan = 0x7f10023f;
    /**
     * to_clean at 0x7f100253 and the deferred field below at 0x7f100259 are the only values here
     * between 0x7f100240 and 0x7f10025d.
     */
    public static final int to_clean = 0x7f100253;
    /**
     * Assigned 0x7f100259, between to_clean at 0x7f100253 and user_agree at 0x7f10025e.
     */
    public static final int tv_home_function_save_power_summary;
    public static final int user_agree = 0x7f10025e;
    public static final int user_agree_exit = 0x7f10025f;
    public static final int user_splash_title = 0x7f100260;
    public static final int user_warrant_stay_summary_1 = 0x7f100261;
    public static final int user_warrant_stay_summary_2 = 0x7f100262;
    public static final int user_warrant_summary_1 = 0x7f100263;
    public static final int user_warrant_summary_2 = 0x7f100264;
    /**
     * From 0x7f100266 to the final field at 0x7f10029c, all 55 values are present without a gap.
     * The last four slots, at 0x7f100299, 0x7f10029b and 0x7f10029c, are filled by blank finals.
     * 0x7f100265 just before this run is unused.
     */
    public static final int virus_phone_app_title = 0x7f100266;
    public static final int virus_privacy_tip_browser = 0x7f100267;
    public static final int virus_privacy_tip_mail = 0x7f100268;
    public static final int virus_privacy_tip_paste = 0x7f100269;
    public static final int virus_privacy_tip_pay = 0x7f10026a;
    public static final int virus_privacy_title = 0x7f10026b;
    public static final int virus_result_clean_summary = 0x7f10026c;
    public static final int virus_result_clean_title = 0x7f10026d;
    public static final int virus_result_summary = 0x7f10026e;
    public static final int virus_result_title = 0x7f10026f;
    public static final int virus_system_tip_android = 0x7f100270;
    public static final int virus_system_tip_info = 0x7f100271;
    public static final int virus_system_tip_realtime_protect = 0x7f100272;
    public static final int virus_system_tip_rogue_ad = 0x7f100273;
    public static final int virus_system_title = 0x7f100274;
    public static final int virus_title = 0x7f100275;
    public static final int virus_transition_content = 0x7f100276;
    public static final int virus_transition_title = 0x7f100277;
    public static final int wx_clean_android_data_permission = 0x7f100278;
    public static final int wx_clean_button = 0x7f100279;
    public static final int wx_clean_detail_group_check_state = 0x7f10027a;
    public static final int wx_clean_item_title = 0x7f10027b;
    public static final int wx_clean_new_scan_button = 0x7f10027c;
    public static final int wx_clean_new_scan_group_title_chat = 0x7f10027d;
    public static final int wx_clean_new_scan_group_title_garbage = 0x7f10027e;
    public static final int wx_clean_new_scan_group_title_mini_program = 0x7f10027f;
    public static final int wx_clean_new_scan_style_checkable = 0x7f100280;
    public static final int wx_clean_new_scan_style_checkable_icon_summary_mini_program = 0x7f100281;
    public static final int wx_clean_new_scan_style_checkable_icon_title_mini_program = 0x7f100282;
    public static final int wx_clean_new_scan_style_checkable_summary_garbage = 0x7f100283;
    public static final int wx_clean_new_scan_style_checkable_title_garbage = 0x7f100284;
    public static final int wx_clean_new_scan_style_nav_summary_file = 0x7f100285;
    public static final int wx_clean_new_scan_style_nav_summary_image = 0x7f100286;
    public static final int wx_clean_new_scan_style_nav_summary_video = 0x7f100287;
    public static final int wx_clean_new_scan_style_nav_summary_voice = 0x7f100288;
    public static final int wx_clean_new_scan_style_nav_title_file = 0x7f100289;
    public static final int wx_clean_new_scan_style_nav_title_image = 0x7f10028a;
    public static final int wx_clean_new_scan_style_nav_title_video = 0x7f10028b;
    public static final int wx_clean_new_scan_style_nav_title_voice = 0x7f10028c;
    public static final int wx_clean_result_summary = 0x7f10028d;
    public static final int wx_clean_result_title = 0x7f10028e;
    public static final int wx_clean_scan_document_summary = 0x7f10028f;
    public static final int wx_clean_scan_document_title = 0x7f100290;
    public static final int wx_clean_scan_emoji_summary = 0x7f100291;
    public static final int wx_clean_scan_emoji_title = 0x7f100292;
    public static final int wx_clean_scan_header_select_size = 0x7f100293;
    public static final int wx_clean_scan_header_size_summary = 0x7f100294;
    public static final int wx_clean_scan_image_summary = 0x7f100295;
    public static final int wx_clean_scan_image_title = 0x7f100296;
    public static final int wx_clean_scan_video_summary = 0x7f100297;
    public static final int wx_clean_scan_video_title = 0x7f100298;
    /**
     * Assigned 0x7f100299 in the static block, between the literals 0x7f100298 above and
     * 0x7f10029a below.
     */
    public static final int wx_clean_title;
    public static final int wxclean_result_clean_empty_title = 0x7f10029a;
    /**
     * The final two fields take 0x7f10029b and 0x7f10029c. 0x7f10029c is the largest value in the
     * class.
     */
    public static final int wxclean_result_clean_summary;
    public static final int wxclean_result_clean_title;

    // Assigned at class init, so these are not compile-time constants
    static {
        // This block must assign each of the 36 blank finals exactly once; the compiler rejects
        // any omission or repeat. The stores do not depend on one another, so their order is free.
        // The block runs once, on the first read of one of these fields or on any other
        // initialization of the class. Reads of the literal fields are inlined and do not trigger
        // it.
        about_version = 0x7f10001d;
        app_uninstall_summary = 0x7f100024;
        app_uninstall_title = 0x7f100025;
        boost_result_clean_summary = 0x7f100029;
        boost_result_clean_title = 0x7f10002a;
        boost_title = 0x7f10002d;
        cool_down_result_clean_summary = 0x7f100043;
        cool_down_result_clean_title = 0x7f100045;
        cooldown_title = 0x7f10004a;
        exit_app_txt = 0x7f10005f;
        garbage_clean_result_clean_summary = 0x7f10006d;
        garbage_clean_result_clean_title = 0x7f10006e;
        garbage_clean_title = 0x7f100071;
        home_function_boost_summary = 0x7f10007c;
        home_function_cool_down_summary = 0x7f10007d;
        home_reward_security_check_permission_detail_permission_count = 0x7f100081;
        home_reward_security_check_permission_list_item_app_count = 0x7f100084;
        home_reward_security_check_scan_count = 0x7f100086;
        home_reward_tip_security_check_content = 0x7f100089;
        // The home_tab assignments here supply the three values, 0x7f10008b, 0x7f10008d and
        // 0x7f100096, that complete the contiguous home_tab range among the literals.
        home_tab_clean = 0x7f10008b;
        home_tab_profile = 0x7f10008d;
        home_tab_tool = 0x7f100096;
        // Each value assigned in this block must stay unequal to every literal above. Nothing
        // checks for duplicates, so giving a deferred field a value already used by a literal
        // would make two names share one identifier without any error.
        optimazation_result_clean_title = 0x7f100198;
        optimization_title = 0x7f10019c;
        powersave_title = 0x7f1001a8;
        save_power_result_clean_summary = 0x7f1001da;
        save_power_result_clean_title = 0x7f1001db;
        short_video_result_clean_summary = 0x7f100228;
        short_video_result_clean_title = 0x7f100229;
        short_video_result_clean_title_ticktock = 0x7f10022a;
        short_video_title = 0x7f10022e;
        short_video_title_ticktock = 0x7f10022f;
        // 0x7f100259 is the only assignment in this block that lands in the sparse stretch between
        // 0x7f100240 and 0x7f10025d.
        tv_home_function_save_power_summary = 0x7f100259;
        // These last three assignments fill the slots at 0x7f100299, 0x7f10029b and 0x7f10029c
        // inside the final literal run. That run then has no gaps from 0x7f100266 to the end.
        wx_clean_title = 0x7f100299;
        wxclean_result_clean_summary = 0x7f10029b;
        wxclean_result_clean_title = 0x7f10029c;
    }
}
