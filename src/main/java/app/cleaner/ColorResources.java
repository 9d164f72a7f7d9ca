/*
 * Holds 376 integer constants, one per name, with values from 2131099648 up to 2131100023 without
 * gaps, each larger than the one before in declaration order. Names are listed by character code,
 * so uppercase letters sort before underscores and lowercase letters: COLOR_FB422E comes first,
 * and colorAccent precedes color_000000. Each field is a static final int set from a literal,
 * which makes it a compile-time constant that Java copies into every class referencing it. Editing
 * a value here therefore reaches callers only once they are recompiled too.
 */
package app.cleaner;

public final class ColorResources {

    /**
     * The sequence starts here, and a field's value is 2131099648 plus its zero-based position in
     * the list. For example, color_000000 sits at position 52, so it gets 2131099648 + 52 =
     * 2131099700.
     */
    public static final int COLOR_FB422E = 2131099648;

    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    public static final int abc_btn_colored_text_material = 2131099652;

    public static final int abc_color_highlight_material = 2131099653;

    public static final int abc_decor_view_status_guard = 2131099654;

    public static final int abc_decor_view_status_guard_light = 2131099655;

    public static final int abc_hint_foreground_material_dark = 2131099656;

    public static final int abc_hint_foreground_material_light = 2131099657;

    public static final int abc_primary_text_disable_only_material_dark = 2131099658;

    public static final int abc_primary_text_disable_only_material_light = 2131099659;

    public static final int abc_primary_text_material_dark = 2131099660;

    public static final int abc_primary_text_material_light = 2131099661;

    public static final int abc_search_url_text = 2131099662;

    public static final int abc_search_url_text_normal = 2131099663;

    public static final int abc_search_url_text_pressed = 2131099664;

    public static final int abc_search_url_text_selected = 2131099665;

    public static final int abc_secondary_text_material_dark = 2131099666;

    public static final int abc_secondary_text_material_light = 2131099667;

    public static final int abc_tint_btn_checkable = 2131099668;

    public static final int abc_tint_default = 2131099669;

    public static final int abc_tint_edittext = 2131099670;

    public static final int abc_tint_seek_thumb = 2131099671;

    public static final int abc_tint_spinner = 2131099672;

    public static final int abc_tint_switch_track = 2131099673;

    public static final int accent_material_dark = 2131099674;

    public static final int accent_material_light = 2131099675;

    public static final int androidx_core_ripple_material_light = 2131099676;

    public static final int androidx_core_secondary_text_default_material_light = 2131099677;

    public static final int background_floating_material_dark = 2131099678;

    public static final int background_floating_material_light = 2131099679;

    public static final int background_material_dark = 2131099680;

    public static final int background_material_light = 2131099681;

    public static final int black = 2131099682;

    public static final int black_tra_50 = 2131099683;

    public static final int bright_foreground_disabled_material_dark = 2131099684;

    public static final int bright_foreground_disabled_material_light = 2131099685;

    public static final int bright_foreground_inverse_material_dark = 2131099686;

    public static final int bright_foreground_inverse_material_light = 2131099687;

    public static final int bright_foreground_material_dark = 2131099688;

    public static final int bright_foreground_material_light = 2131099689;

    public static final int button_material_dark = 2131099690;

    public static final int button_material_light = 2131099691;

    public static final int cardview_dark_background = 2131099692;

    public static final int cardview_light_background = 2131099693;

    public static final int cardview_shadow_end_color = 2131099694;

    public static final int cardview_shadow_start_color = 2131099695;

    public static final int checkbox_themeable_attribute_color = 2131099696;

    public static final int colorAccent = 2131099697;

    public static final int colorPrimary = 2131099698;

    public static final int colorPrimaryDark = 2131099699;

    public static final int color_000000 = 2131099700;

    public static final int color_0000B163 = 2131099701;

    public static final int color_00B16C = 2131099702;

    public static final int color_00B24F = 2131099703;

    public static final int color_00B363 = 2131099704;

    public static final int color_00B364 = 2131099705;

    public static final int color_00B464 = 2131099706;

    public static final int color_00B565 = 2131099707;

    public static final int color_01CC88 = 2131099708;

    public static final int color_01d086 = 2131099709;

    public static final int color_06D6A0 = 2131099710;

    public static final int color_06cc86 = 2131099711;

    public static final int color_073B4C = 2131099712;

    public static final int color_118AB2 = 2131099713;

    public static final int color_14b464 = 2131099714;

    public static final int color_14d464 = 2131099715;

    public static final int color_1575FD = 2131099716;

    public static final int color_1791EE = 2131099717;

    public static final int color_1DD18B = 2131099718;

    public static final int color_1ECD89 = 2131099719;

    public static final int color_1FCC89c = 2131099720;

    public static final int color_1cd26a = 2131099721;

    public static final int color_1f000000 = 2131099722;

    public static final int color_22000000 = 2131099723;

    public static final int color_222222 = 2131099724;

    public static final int color_22b5de = 2131099725;

    public static final int color_24b5ff = 2131099726;

    public static final int color_2585ff = 2131099727;

    public static final int color_26FFFFFF = 2131099728;

    public static final int color_29056842 = 2131099729;

    public static final int color_2f80fe = 2131099730;

    public static final int color_303F9F = 2131099731;

    public static final int color_33000000 = 2131099732;

    public static final int color_333333 = 2131099733;

    public static final int color_33FFFFFF = 2131099734;

    public static final int color_35a2e4 = 2131099735;

    public static final int color_37AE5A = 2131099736;

    public static final int color_3A86FF = 2131099737;

    public static final int color_3AB2FF = 2131099738;

    public static final int color_3C7FDC = 2131099739;

    public static final int color_3C88FE = 2131099740;

    public static final int color_3F51B5 = 2131099741;

    public static final int color_404040 = 2131099742;

    public static final int color_40414b = 2131099743;

    public static final int color_409488 = 2131099744;

    public static final int color_418bff = 2131099745;

    public static final int color_41bbff = 2131099746;

    public static final int color_423F9A = 2131099747;

    public static final int color_442F10 = 2131099748;

    public static final int color_444444 = 2131099749;

    public static final int color_4690FD = 2131099750;

    public static final int color_5371ff = 2131099751;

    public static final int color_58BF62 = 2131099752;

    public static final int color_5A5E71 = 2131099753;

    public static final int color_5B6FFF = 2131099754;

    public static final int color_5B9FFF = 2131099755;

    public static final int color_5BC9FF = 2131099756;

    public static final int color_5CAB63 = 2131099757;

    public static final int color_66404040 = 2131099758;

    public static final int color_6661D5 = 2131099759;

    public static final int color_666666 = 2131099760;

    public static final int color_6699FF = 2131099761;

    public static final int color_68000000 = 2131099762;

    public static final int color_6d6d6d = 2131099763;

    public static final int color_6f6f6f = 2131099764;

    public static final int color_708efe = 2131099765;

    public static final int color_7a39e8 = 2131099766;

    public static final int color_8338EC = 2131099767;

    public static final int color_8390A5 = 2131099768;

    public static final int color_888888 = 2131099769;

    public static final int color_8D5BFF = 2131099770;

    public static final int color_8f0000 = 2131099771;

    public static final int color_99000000 = 2131099772;

    public static final int color_99444444 = 2131099773;

    public static final int color_999999 = 2131099774;

    public static final int color_99999999 = 2131099775;

    public static final int color_99ffffff = 2131099776;

    public static final int color_9BF6FF = 2131099777;

    public static final int color_A0C4FF = 2131099778;

    public static final int color_AAAAAA = 2131099779;

    public static final int color_AAf29f40 = 2131099780;

    public static final int color_BDB2FF = 2131099781;

    public static final int color_BEE1E6 = 2131099782;

    public static final int color_CAFFBF = 2131099783;

    public static final int color_CC0000 = 2131099784;

    public static final int color_CCCCCC = 2131099785;

    public static final int color_CCFFFFFF = 2131099786;

    public static final int color_CDDAFD = 2131099787;

    public static final int color_D0402D = 2131099788;

    public static final int color_D7F4E7 = 2131099789;

    public static final int color_DDDDDD = 2131099790;

    public static final int color_DFE7FD = 2131099791;

    public static final int color_E15340 = 2131099792;

    public static final int color_E2ECE9 = 2131099793;

    public static final int color_E9543F = 2131099794;

    public static final int color_E9EFFF = 2131099795;

    public static final int color_EAE4E9 = 2131099796;

    public static final int color_EB3E34 = 2131099797;

    public static final int color_ED564E = 2131099798;

    public static final int color_EDEDED = 2131099799;

    public static final int color_EEEEEE = 2131099800;

    public static final int color_EF476F = 2131099801;

    public static final int color_F0EFEB = 2131099802;

    public static final int color_F3F5F9 = 2131099803;

    public static final int color_F5F5F5 = 2131099804;

    public static final int color_F7F8FA = 2131099805;

    public static final int color_FAD2E1 = 2131099806;

    public static final int color_FB5607 = 2131099807;

    public static final int color_FCFF09 = 2131099808;

    public static final int color_FDE2E4 = 2131099809;

    public static final int color_FDFFB6 = 2131099810;

    public static final int color_FF006E = 2131099811;

    public static final int color_FF00b163 = 2131099812;

    public static final int color_FF3800 = 2131099813;

    public static final int color_FF4081 = 2131099814;

    public static final int color_FF5252 = 2131099815;

    public static final int color_FF5454 = 2131099816;

    public static final int color_FFADAD = 2131099817;

    public static final int color_FFBE0B = 2131099818;

    public static final int color_FFC6FF = 2131099819;

    public static final int color_FFCC00 = 2131099820;

    public static final int color_FFD166 = 2131099821;

    public static final int color_FFD6A5 = 2131099822;

    public static final int color_FFF1E6 = 2131099823;

    public static final int color_FFF933 = 2131099824;

    public static final int color_FFFD66 = 2131099825;

    public static final int color_FFFFFC = 2131099826;

    public static final int color_ec3600 = 2131099827;

    public static final int color_f2f2f2 = 2131099828;

    public static final int color_f3f5f4 = 2131099829;

    public static final int color_fcae0b = 2131099830;

    public static final int color_fe4020 = 2131099831;

    public static final int color_ff00b16c = 2131099832;

    public static final int color_ff1dd18b = 2131099833;

    public static final int color_ff1ecd89 = 2131099834;

    public static final int color_ff3ab2ff = 2131099835;

    public static final int color_ff666666 = 2131099836;

    public static final int color_ff6d58 = 2131099837;

    public static final int color_ff7959 = 2131099838;

    public static final int color_ff7b41 = 2131099839;

    public static final int color_ff7e3e = 2131099840;

    public static final int color_ff7f3e = 2131099841;

    public static final int color_ff9b02 = 2131099842;

    public static final int color_ffa602 = 2131099843;

    public static final int color_ffcc0000 = 2131099844;

    public static final int color_ffe53238 = 2131099845;

    public static final int color_ffe700 = 2131099846;

    public static final int color_fff5f5f5 = 2131099847;

    public static final int color_ffff582c = 2131099848;

    public static final int color_ffff7934 = 2131099849;

    public static final int color_ffff831b = 2131099850;

    public static final int color_ffffb32c = 2131099851;

    /**
     * Ordering is by character code, so color_ffffffff comes before color_gray1 because 'f' sorts
     * before 'g'. The values follow the same order, 2131099852 then 2131099853.
     */
    public static final int color_ffffffff = 2131099852;

    public static final int color_gray1 = 2131099853;

    public static final int design_bottom_navigation_shadow_color = 2131099854;

    public static final int design_box_stroke_color = 2131099855;

    public static final int design_dark_default_color_background = 2131099856;

    public static final int design_dark_default_color_error = 2131099857;

    public static final int design_dark_default_color_on_background = 2131099858;

    public static final int design_dark_default_color_on_error = 2131099859;

    public static final int design_dark_default_color_on_primary = 2131099860;

    public static final int design_dark_default_color_on_secondary = 2131099861;

    public static final int design_dark_default_color_on_surface = 2131099862;

    public static final int design_dark_default_color_primary = 2131099863;

    public static final int design_dark_default_color_primary_dark = 2131099864;

    public static final int design_dark_default_color_primary_variant = 2131099865;

    public static final int design_dark_default_color_secondary = 2131099866;

    public static final int design_dark_default_color_secondary_variant = 2131099867;

    public static final int design_dark_default_color_surface = 2131099868;

    public static final int design_default_color_background = 2131099869;

    public static final int design_default_color_error = 2131099870;

    public static final int design_default_color_on_background = 2131099871;

    public static final int design_default_color_on_error = 2131099872;

    public static final int design_default_color_on_primary = 2131099873;

    public static final int design_default_color_on_secondary = 2131099874;

    public static final int design_default_color_on_surface = 2131099875;

    public static final int design_default_color_primary = 2131099876;

    public static final int design_default_color_primary_dark = 2131099877;

    public static final int design_default_color_primary_variant = 2131099878;

    public static final int design_default_color_secondary = 2131099879;

    public static final int design_default_color_secondary_variant = 2131099880;

    public static final int design_default_color_surface = 2131099881;

    public static final int design_error = 2131099882;

    public static final int design_fab_shadow_end_color = 2131099883;

    public static final int design_fab_shadow_mid_color = 2131099884;

    public static final int design_fab_shadow_start_color = 2131099885;

    public static final int design_fab_stroke_end_inner_color = 2131099886;

    public static final int design_fab_stroke_end_outer_color = 2131099887;

    public static final int design_fab_stroke_top_inner_color = 2131099888;

    public static final int design_fab_stroke_top_outer_color = 2131099889;

    public static final int design_icon_tint = 2131099890;

    public static final int design_snackbar_background_color = 2131099891;

    public static final int dim_foreground_disabled_material_dark = 2131099892;

    public static final int dim_foreground_disabled_material_light = 2131099893;

    public static final int dim_foreground_material_dark = 2131099894;

    public static final int dim_foreground_material_light = 2131099895;

    public static final int divider = 2131099896;

    public static final int error_color_material_dark = 2131099897;

    public static final int error_color_material_light = 2131099898;

    public static final int foreground_material_dark = 2131099899;

    public static final int foreground_material_light = 2131099900;

    public static final int highlighted_text_material_dark = 2131099901;

    public static final int highlighted_text_material_light = 2131099902;

    public static final int material_blue_grey_800 = 2131099903;

    public static final int material_blue_grey_900 = 2131099904;

    public static final int material_blue_grey_950 = 2131099905;

    public static final int material_cursor_color = 2131099906;

    public static final int material_deep_teal_200 = 2131099907;

    public static final int material_deep_teal_500 = 2131099908;

    public static final int material_grey_100 = 2131099909;

    public static final int material_grey_300 = 2131099910;

    public static final int material_grey_50 = 2131099911;

    public static final int material_grey_600 = 2131099912;

    public static final int material_grey_800 = 2131099913;

    public static final int material_grey_850 = 2131099914;

    public static final int material_grey_900 = 2131099915;

    public static final int material_on_background_disabled = 2131099916;

    public static final int material_on_background_emphasis_high_type = 2131099917;

    public static final int material_on_background_emphasis_medium = 2131099918;

    public static final int material_on_primary_disabled = 2131099919;

    public static final int material_on_primary_emphasis_high_type = 2131099920;

    public static final int material_on_primary_emphasis_medium = 2131099921;

    public static final int material_on_surface_disabled = 2131099922;

    public static final int material_on_surface_emphasis_high_type = 2131099923;

    public static final int material_on_surface_emphasis_medium = 2131099924;

    public static final int material_on_surface_stroke = 2131099925;

    public static final int material_slider_active_tick_marks_color = 2131099926;

    public static final int material_slider_active_track_color = 2131099927;

    public static final int material_slider_halo_color = 2131099928;

    public static final int material_slider_inactive_tick_marks_color = 2131099929;

    public static final int material_slider_inactive_track_color = 2131099930;

    public static final int material_slider_thumb_color = 2131099931;

    public static final int material_timepicker_button_background = 2131099932;

    public static final int material_timepicker_button_stroke = 2131099933;

    public static final int material_timepicker_clock_text_color = 2131099934;

    public static final int material_timepicker_clockface = 2131099935;

    public static final int material_timepicker_modebutton_tint = 2131099936;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131099937;

    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099938;

    public static final int mtrl_bottom_nav_item_tint = 2131099939;

    public static final int mtrl_bottom_nav_ripple_color = 2131099940;

    public static final int mtrl_btn_bg_color_selector = 2131099941;

    public static final int mtrl_btn_ripple_color = 2131099942;

    public static final int mtrl_btn_stroke_color_selector = 2131099943;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099944;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099945;

    public static final int mtrl_btn_text_color_disabled = 2131099946;

    public static final int mtrl_btn_text_color_selector = 2131099947;

    public static final int mtrl_btn_transparent_bg_color = 2131099948;

    public static final int mtrl_calendar_item_stroke_color = 2131099949;

    public static final int mtrl_calendar_selected_range = 2131099950;

    public static final int mtrl_card_view_foreground = 2131099951;

    public static final int mtrl_card_view_ripple = 2131099952;

    public static final int mtrl_chip_background_color = 2131099953;

    public static final int mtrl_chip_close_icon_tint = 2131099954;

    public static final int mtrl_chip_surface_color = 2131099955;

    public static final int mtrl_chip_text_color = 2131099956;

    public static final int mtrl_choice_chip_background_color = 2131099957;

    public static final int mtrl_choice_chip_ripple_color = 2131099958;

    public static final int mtrl_choice_chip_text_color = 2131099959;

    public static final int mtrl_error = 2131099960;

    public static final int mtrl_fab_bg_color_selector = 2131099961;

    public static final int mtrl_fab_icon_text_color_selector = 2131099962;

    public static final int mtrl_fab_ripple_color = 2131099963;

    public static final int mtrl_filled_background_color = 2131099964;

    public static final int mtrl_filled_icon_tint = 2131099965;

    public static final int mtrl_filled_stroke_color = 2131099966;

    public static final int mtrl_indicator_text_color = 2131099967;

    public static final int mtrl_navigation_item_background_color = 2131099968;

    public static final int mtrl_navigation_item_icon_tint = 2131099969;

    public static final int mtrl_navigation_item_text_color = 2131099970;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099971;

    public static final int mtrl_on_surface_ripple_color = 2131099972;

    public static final int mtrl_outlined_icon_tint = 2131099973;

    public static final int mtrl_outlined_stroke_color = 2131099974;

    public static final int mtrl_popupmenu_overlay_color = 2131099975;

    public static final int mtrl_scrim_color = 2131099976;

    public static final int mtrl_tabs_colored_ripple_color = 2131099977;

    public static final int mtrl_tabs_icon_color_selector = 2131099978;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099979;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099980;

    public static final int mtrl_tabs_ripple_color = 2131099981;

    public static final int mtrl_text_btn_text_color_selector = 2131099982;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099983;

    public static final int mtrl_textinput_disabled_color = 2131099984;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099985;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131099986;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099987;

    public static final int notification_action_color_filter = 2131099988;

    public static final int notification_icon_bg_color = 2131099989;

    public static final int notification_material_background_media_default_color = 2131099990;

    public static final int primary_dark_material_dark = 2131099991;

    public static final int primary_dark_material_light = 2131099992;

    public static final int primary_material_dark = 2131099993;

    public static final int primary_material_light = 2131099994;

    public static final int primary_text_default_material_dark = 2131099995;

    public static final int primary_text_default_material_light = 2131099996;

    public static final int primary_text_disabled_material_dark = 2131099997;

    public static final int primary_text_disabled_material_light = 2131099998;

    public static final int radiobutton_themeable_attribute_color = 2131099999;

    /**
     * Values keep rising by one from 2131099999 to 2131100000. Every value stays below
     * Integer.MAX_VALUE (2147483647), so the int type holds all of them without overflow.
     */
    public static final int ripple_material_dark = 2131100000;

    public static final int ripple_material_light = 2131100001;

    public static final int secondary_text_default_material_dark = 2131100002;

    public static final int secondary_text_default_material_light = 2131100003;

    public static final int secondary_text_disabled_material_dark = 2131100004;

    public static final int secondary_text_disabled_material_light = 2131100005;

    public static final int shape_gradient_ff1fcc89_bg = 2131100006;

    public static final int switch_thumb_disabled_material_dark = 2131100007;

    public static final int switch_thumb_disabled_material_light = 2131100008;

    public static final int switch_thumb_material_dark = 2131100009;

    public static final int switch_thumb_material_light = 2131100010;

    public static final int switch_thumb_normal_material_dark = 2131100011;

    public static final int switch_thumb_normal_material_light = 2131100012;

    public static final int tabBottomDefaultColor = 2131100013;

    public static final int tabBottomTintColor = 2131100014;

    public static final int test_mtrl_calendar_day = 2131100015;

    public static final int test_mtrl_calendar_day_selected = 2131100016;

    public static final int tooltip_background_dark = 2131100017;

    public static final int tooltip_background_light = 2131100018;

    public static final int white = 2131100019;

    public static final int white_12 = 2131100020;

    public static final int white_30 = 2131100021;

    public static final int white_40 = 2131100022;

    /**
     * This is the last and largest value: position 375 gives 2131099648 + 375 = 2131100023, which
     * is also why the list has 376 fields.
     */
    public static final int white_50 = 2131100023;
}
