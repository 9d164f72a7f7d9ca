/*
 * Maps names to the integer ids that Android color lookups such as ContextCompat.getColor take.
 * Every value keeps the high half 0x7f06, and the low half rises by one from 0x0000 to 0x0177, so
 * the 376 constants form one block in name order with no gaps. Because these are static final int
 * constants, each calling class gets a copy at compile time, so a changed value reaches only
 * callers that are rebuilt against it.
 */
package app.cleaner;

// Color resource ids.
public final class ColorIds {
	/**
	 * This name sorts first, at entry 0, because upper-case letters come before lower-case ones in
	 * character order ('C' is 0x43, 'a' is 0x61). The hex in a name is only text. The value is an
	 * id, and passing it where an ARGB color int is expected would paint the id's own bits instead
	 * of the named color.
	 */
	public static final int COLOR_FB422E = 0x7f060000;

	/**
	 * Android packs a resource id as a package byte (0x7f here), a type byte (0x06, shared by
	 * every entry in this class) and a 16-bit entry index, so this is index 1. Each id must equal
	 * the one the packaged resource table gives the same name; a mismatch makes a lookup return a
	 * different color or throw Resources.NotFoundException.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

	public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

	public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

	public static final int abc_btn_colored_text_material = 0x7f060004;

	public static final int abc_color_highlight_material = 0x7f060005;

	public static final int abc_decor_view_status_guard = 0x7f060006;

	public static final int abc_decor_view_status_guard_light = 0x7f060007;

	public static final int abc_hint_foreground_material_dark = 0x7f060008;

	public static final int abc_hint_foreground_material_light = 0x7f060009;

	/**
	 * The low half 0x000a is 10, so this is the eleventh constant. Each dark variant sits directly
	 * before its light twin because 'd' sorts before 'l', which is why the neighbouring pairs
	 * alternate dark, light.
	 */
	public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

	public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

	public static final int abc_primary_text_material_dark = 0x7f06000c;

	public static final int abc_primary_text_material_light = 0x7f06000d;

	/**
	 * A name that is a prefix of another sorts first, so abc_search_url_text takes 0x0e and its
	 * _normal, _pressed and _selected forms follow at 0x0f, 0x10 and 0x11.
	 */
	public static final int abc_search_url_text = 0x7f06000e;

	public static final int abc_search_url_text_normal = 0x7f06000f;

	public static final int abc_search_url_text_pressed = 0x7f060010;

	public static final int abc_search_url_text_selected = 0x7f060011;

	public static final int abc_secondary_text_material_dark = 0x7f060012;

	public static final int abc_secondary_text_material_light = 0x7f060013;

	public static final int abc_tint_btn_checkable = 0x7f060014;

	public static final int abc_tint_default = 0x7f060015;

	public static final int abc_tint_edittext = 0x7f060016;

	public static final int abc_tint_seek_thumb = 0x7f060017;

	public static final int abc_tint_spinner = 0x7f060018;

	public static final int abc_tint_switch_track = 0x7f060019;

	public static final int accent_material_dark = 0x7f06001a;

	public static final int accent_material_light = 0x7f06001b;

	/**
	 * Second letters decide here. 'b' in abc_ sorts before 'c' in accent, which sorts before 'n'
	 * in androidx, so this entry lands at 0x1c = 28, right after the accent pair.
	 */
	public static final int androidx_core_ripple_material_light = 0x7f06001c;

	public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;

	public static final int background_floating_material_dark = 0x7f06001e;

	public static final int background_floating_material_light = 0x7f06001f;

	public static final int background_material_dark = 0x7f060020;

	public static final int background_material_light = 0x7f060021;

	/**
	 * 0x22 is 34. By the prefix rule black_tra_50 follows at 35, ahead of the bright_ names,
	 * because 'l' sorts before 'r'.
	 */
	public static final int black = 0x7f060022;

	public static final int black_tra_50 = 0x7f060023;

	public static final int bright_foreground_disabled_material_dark = 0x7f060024;

	public static final int bright_foreground_disabled_material_light = 0x7f060025;

	public static final int bright_foreground_inverse_material_dark = 0x7f060026;

	public static final int bright_foreground_inverse_material_light = 0x7f060027;

	public static final int bright_foreground_material_dark = 0x7f060028;

	public static final int bright_foreground_material_light = 0x7f060029;

	public static final int button_material_dark = 0x7f06002a;

	public static final int button_material_light = 0x7f06002b;

	public static final int cardview_dark_background = 0x7f06002c;

	public static final int cardview_light_background = 0x7f06002d;

	public static final int cardview_shadow_end_color = 0x7f06002e;

	public static final int cardview_shadow_start_color = 0x7f06002f;

	public static final int checkbox_themeable_attribute_color = 0x7f060030;

	/**
	 * colorAccent (0x31 = 49) and the two colorPrimary names come before color_000000 because
	 * upper-case letters (0x41 to 0x5A) sort before the underscore (0x5F).
	 * checkbox_themeable_attribute_color precedes all of them because 'h' sorts before 'o'.
	 */
	public static final int colorAccent = 0x7f060031;

	public static final int colorPrimary = 0x7f060032;

	public static final int colorPrimaryDark = 0x7f060033;

	/**
	 * This opens the color_ run, which spans 0x34 to 0xcd, that is 52 to 205, or 154 entries.
	 * Inside it digits sort before upper-case letters, so color_000000 precedes color_0000B163 at
	 * the fifth hex character, where '0' comes before 'B'.
	 */
	public static final int color_000000 = 0x7f060034;

	public static final int color_0000B163 = 0x7f060035;

	public static final int color_00B16C = 0x7f060036;

	public static final int color_00B24F = 0x7f060037;

	public static final int color_00B363 = 0x7f060038;

	public static final int color_00B364 = 0x7f060039;

	public static final int color_00B464 = 0x7f06003a;

	public static final int color_00B565 = 0x7f06003b;

	public static final int color_01CC88 = 0x7f06003c;

	public static final int color_01d086 = 0x7f06003d;

	public static final int color_06D6A0 = 0x7f06003e;

	public static final int color_06cc86 = 0x7f06003f;

	public static final int color_073B4C = 0x7f060040;

	public static final int color_118AB2 = 0x7f060041;

	public static final int color_14b464 = 0x7f060042;

	public static final int color_14d464 = 0x7f060043;

	public static final int color_1575FD = 0x7f060044;

	public static final int color_1791EE = 0x7f060045;

	public static final int color_1DD18B = 0x7f060046;

	public static final int color_1ECD89 = 0x7f060047;

	/**
	 * Case, not hex size, fixes this slot. After the shared 'color_1', 'F' (0x46) comes before 'c'
	 * (0x63), so color_1FCC89c precedes color_1cd26a, and color_1f000000 follows it because 'c'
	 * precedes 'f'.
	 */
	public static final int color_1FCC89c = 0x7f060048;

	public static final int color_1cd26a = 0x7f060049;

	public static final int color_1f000000 = 0x7f06004a;

	public static final int color_22000000 = 0x7f06004b;

	public static final int color_222222 = 0x7f06004c;

	public static final int color_22b5de = 0x7f06004d;

	public static final int color_24b5ff = 0x7f06004e;

	public static final int color_2585ff = 0x7f06004f;

	public static final int color_26FFFFFF = 0x7f060050;

	/**
	 * Names with six or eight hex digits interleave by character alone, so color_29056842 falls
	 * between color_26FFFFFF and color_2f80fe because '6' < '9' < 'f'.
	 */
	public static final int color_29056842 = 0x7f060051;

	public static final int color_2f80fe = 0x7f060052;

	public static final int color_303F9F = 0x7f060053;

	public static final int color_33000000 = 0x7f060054;

	public static final int color_333333 = 0x7f060055;

	public static final int color_33FFFFFF = 0x7f060056;

	public static final int color_35a2e4 = 0x7f060057;

	public static final int color_37AE5A = 0x7f060058;

	public static final int color_3A86FF = 0x7f060059;

	public static final int color_3AB2FF = 0x7f06005a;

	public static final int color_3C7FDC = 0x7f06005b;

	public static final int color_3C88FE = 0x7f06005c;

	public static final int color_3F51B5 = 0x7f06005d;

	public static final int color_404040 = 0x7f06005e;

	public static final int color_40414b = 0x7f06005f;

	public static final int color_409488 = 0x7f060060;

	public static final int color_418bff = 0x7f060061;

	public static final int color_41bbff = 0x7f060062;

	public static final int color_423F9A = 0x7f060063;

	public static final int color_442F10 = 0x7f060064;

	public static final int color_444444 = 0x7f060065;

	public static final int color_4690FD = 0x7f060066;

	public static final int color_5371ff = 0x7f060067;

	public static final int color_58BF62 = 0x7f060068;

	public static final int color_5A5E71 = 0x7f060069;

	public static final int color_5B6FFF = 0x7f06006a;

	public static final int color_5B9FFF = 0x7f06006b;

	public static final int color_5BC9FF = 0x7f06006c;

	public static final int color_5CAB63 = 0x7f06006d;

	public static final int color_66404040 = 0x7f06006e;

	public static final int color_6661D5 = 0x7f06006f;

	public static final int color_666666 = 0x7f060070;

	public static final int color_6699FF = 0x7f060071;

	public static final int color_68000000 = 0x7f060072;

	public static final int color_6d6d6d = 0x7f060073;

	public static final int color_6f6f6f = 0x7f060074;

	public static final int color_708efe = 0x7f060075;

	public static final int color_7a39e8 = 0x7f060076;

	public static final int color_8338EC = 0x7f060077;

	public static final int color_8390A5 = 0x7f060078;

	public static final int color_888888 = 0x7f060079;

	public static final int color_8D5BFF = 0x7f06007a;

	public static final int color_8f0000 = 0x7f06007b;

	public static final int color_99000000 = 0x7f06007c;

	public static final int color_99444444 = 0x7f06007d;

	public static final int color_999999 = 0x7f06007e;

	public static final int color_99999999 = 0x7f06007f;

	public static final int color_99ffffff = 0x7f060080;

	public static final int color_9BF6FF = 0x7f060081;

	public static final int color_A0C4FF = 0x7f060082;

	public static final int color_AAAAAA = 0x7f060083;

	public static final int color_AAf29f40 = 0x7f060084;

	public static final int color_BDB2FF = 0x7f060085;

	public static final int color_BEE1E6 = 0x7f060086;

	public static final int color_CAFFBF = 0x7f060087;

	public static final int color_CC0000 = 0x7f060088;

	public static final int color_CCCCCC = 0x7f060089;

	public static final int color_CCFFFFFF = 0x7f06008a;

	public static final int color_CDDAFD = 0x7f06008b;

	public static final int color_D0402D = 0x7f06008c;

	public static final int color_D7F4E7 = 0x7f06008d;

	public static final int color_DDDDDD = 0x7f06008e;

	public static final int color_DFE7FD = 0x7f06008f;

	public static final int color_E15340 = 0x7f060090;

	public static final int color_E2ECE9 = 0x7f060091;

	public static final int color_E9543F = 0x7f060092;

	public static final int color_E9EFFF = 0x7f060093;

	public static final int color_EAE4E9 = 0x7f060094;

	public static final int color_EB3E34 = 0x7f060095;

	public static final int color_ED564E = 0x7f060096;

	public static final int color_EDEDED = 0x7f060097;

	public static final int color_EEEEEE = 0x7f060098;

	public static final int color_EF476F = 0x7f060099;

	public static final int color_F0EFEB = 0x7f06009a;

	public static final int color_F3F5F9 = 0x7f06009b;

	public static final int color_F5F5F5 = 0x7f06009c;

	public static final int color_F7F8FA = 0x7f06009d;

	public static final int color_FAD2E1 = 0x7f06009e;

	public static final int color_FB5607 = 0x7f06009f;

	public static final int color_FCFF09 = 0x7f0600a0;

	public static final int color_FDE2E4 = 0x7f0600a1;

	public static final int color_FDFFB6 = 0x7f0600a2;

	public static final int color_FF006E = 0x7f0600a3;

	public static final int color_FF00b163 = 0x7f0600a4;

	public static final int color_FF3800 = 0x7f0600a5;

	public static final int color_FF4081 = 0x7f0600a6;

	public static final int color_FF5252 = 0x7f0600a7;

	public static final int color_FF5454 = 0x7f0600a8;

	public static final int color_FFADAD = 0x7f0600a9;

	public static final int color_FFBE0B = 0x7f0600aa;

	public static final int color_FFC6FF = 0x7f0600ab;

	public static final int color_FFCC00 = 0x7f0600ac;

	public static final int color_FFD166 = 0x7f0600ad;

	public static final int color_FFD6A5 = 0x7f0600ae;

	public static final int color_FFF1E6 = 0x7f0600af;

	public static final int color_FFF933 = 0x7f0600b0;

	public static final int color_FFFD66 = 0x7f0600b1;

	/**
	 * color_FFFFFC, at 0xb2 = 178, ends the upper-case run. Every lower-case letter sorts after
	 * every upper-case one, so a second run of lower-case hex names starts at color_ec3600 instead
	 * of merging with names made of the same letters.
	 */
	public static final int color_FFFFFC = 0x7f0600b2;

	public static final int color_ec3600 = 0x7f0600b3;

	public static final int color_f2f2f2 = 0x7f0600b4;

	public static final int color_f3f5f4 = 0x7f0600b5;

	public static final int color_fcae0b = 0x7f0600b6;

	public static final int color_fe4020 = 0x7f0600b7;

	public static final int color_ff00b16c = 0x7f0600b8;

	public static final int color_ff1dd18b = 0x7f0600b9;

	public static final int color_ff1ecd89 = 0x7f0600ba;

	public static final int color_ff3ab2ff = 0x7f0600bb;

	public static final int color_ff666666 = 0x7f0600bc;

	public static final int color_ff6d58 = 0x7f0600bd;

	public static final int color_ff7959 = 0x7f0600be;

	public static final int color_ff7b41 = 0x7f0600bf;

	public static final int color_ff7e3e = 0x7f0600c0;

	public static final int color_ff7f3e = 0x7f0600c1;

	public static final int color_ff9b02 = 0x7f0600c2;

	public static final int color_ffa602 = 0x7f0600c3;

	public static final int color_ffcc0000 = 0x7f0600c4;

	public static final int color_ffe53238 = 0x7f0600c5;

	public static final int color_ffe700 = 0x7f0600c6;

	public static final int color_fff5f5f5 = 0x7f0600c7;

	public static final int color_ffff582c = 0x7f0600c8;

	public static final int color_ffff7934 = 0x7f0600c9;

	public static final int color_ffff831b = 0x7f0600ca;

	public static final int color_ffffb32c = 0x7f0600cb;

	/**
	 * color_ffffffff at 0xcc = 204 is the last hex-style name; color_gray1 closes the color_ run
	 * at 0xcd because 'g' sorts after 'f'.
	 */
	public static final int color_ffffffff = 0x7f0600cc;

	public static final int color_gray1 = 0x7f0600cd;

	/**
	 * This starts the design_ run at 0xce = 206, which ends at design_snackbar_background_color,
	 * 0xf3 = 243, giving 38 entries. The design_dark_default names come before the design_default
	 * ones because the 'a' in dark precedes the 'e' in default.
	 */
	public static final int design_bottom_navigation_shadow_color = 0x7f0600ce;

	public static final int design_box_stroke_color = 0x7f0600cf;

	public static final int design_dark_default_color_background = 0x7f0600d0;

	public static final int design_dark_default_color_error = 0x7f0600d1;

	public static final int design_dark_default_color_on_background = 0x7f0600d2;

	public static final int design_dark_default_color_on_error = 0x7f0600d3;

	public static final int design_dark_default_color_on_primary = 0x7f0600d4;

	public static final int design_dark_default_color_on_secondary = 0x7f0600d5;

	public static final int design_dark_default_color_on_surface = 0x7f0600d6;

	public static final int design_dark_default_color_primary = 0x7f0600d7;

	public static final int design_dark_default_color_primary_dark = 0x7f0600d8;

	public static final int design_dark_default_color_primary_variant = 0x7f0600d9;

	public static final int design_dark_default_color_secondary = 0x7f0600da;

	public static final int design_dark_default_color_secondary_variant = 0x7f0600db;

	public static final int design_dark_default_color_surface = 0x7f0600dc;

	public static final int design_default_color_background = 0x7f0600dd;

	public static final int design_default_color_error = 0x7f0600de;

	public static final int design_default_color_on_background = 0x7f0600df;

	public static final int design_default_color_on_error = 0x7f0600e0;

	public static final int design_default_color_on_primary = 0x7f0600e1;

	public static final int design_default_color_on_secondary = 0x7f0600e2;

	public static final int design_default_color_on_surface = 0x7f0600e3;

	public static final int design_default_color_primary = 0x7f0600e4;

	public static final int design_default_color_primary_dark = 0x7f0600e5;

	public static final int design_default_color_primary_variant = 0x7f0600e6;

	public static final int design_default_color_secondary = 0x7f0600e7;

	public static final int design_default_color_secondary_variant = 0x7f0600e8;

	public static final int design_default_color_surface = 0x7f0600e9;

	public static final int design_error = 0x7f0600ea;

	public static final int design_fab_shadow_end_color = 0x7f0600eb;

	public static final int design_fab_shadow_mid_color = 0x7f0600ec;

	public static final int design_fab_shadow_start_color = 0x7f0600ed;

	public static final int design_fab_stroke_end_inner_color = 0x7f0600ee;

	public static final int design_fab_stroke_end_outer_color = 0x7f0600ef;

	public static final int design_fab_stroke_top_inner_color = 0x7f0600f0;

	public static final int design_fab_stroke_top_outer_color = 0x7f0600f1;

	public static final int design_icon_tint = 0x7f0600f2;

	public static final int design_snackbar_background_color = 0x7f0600f3;

	public static final int dim_foreground_disabled_material_dark = 0x7f0600f4;

	public static final int dim_foreground_disabled_material_light = 0x7f0600f5;

	public static final int dim_foreground_material_dark = 0x7f0600f6;

	public static final int dim_foreground_material_light = 0x7f0600f7;

	/**
	 * divider, at 0xf8 = 248, sits between the dim_ and error_ names because 'div' follows 'dim'
	 * ('v' comes after 'm').
	 */
	public static final int divider = 0x7f0600f8;

	public static final int error_color_material_dark = 0x7f0600f9;

	public static final int error_color_material_light = 0x7f0600fa;

	public static final int foreground_material_dark = 0x7f0600fb;

	public static final int foreground_material_light = 0x7f0600fc;

	public static final int highlighted_text_material_dark = 0x7f0600fd;

	public static final int highlighted_text_material_light = 0x7f0600fe;

	/**
	 * 0xff = 255 is the largest index that fits in the low byte alone. The next entry,
	 * material_blue_grey_900, is 0x100 = 256 and carries into the next byte, which the 16-bit
	 * index allows up to 0xffff.
	 */
	public static final int material_blue_grey_800 = 0x7f0600ff;

	public static final int material_blue_grey_900 = 0x7f060100;

	public static final int material_blue_grey_950 = 0x7f060101;

	public static final int material_cursor_color = 0x7f060102;

	public static final int material_deep_teal_200 = 0x7f060103;

	public static final int material_deep_teal_500 = 0x7f060104;

	public static final int material_grey_100 = 0x7f060105;

	public static final int material_grey_300 = 0x7f060106;

	/**
	 * Numbers in names compare as text, not as values. material_grey_50 therefore lands after
	 * material_grey_300 and before material_grey_600, because '5' sorts between '3' and '6',
	 * rather than before material_grey_100.
	 */
	public static final int material_grey_50 = 0x7f060107;

	public static final int material_grey_600 = 0x7f060108;

	public static final int material_grey_800 = 0x7f060109;

	public static final int material_grey_850 = 0x7f06010a;

	public static final int material_grey_900 = 0x7f06010b;

	public static final int material_on_background_disabled = 0x7f06010c;

	public static final int material_on_background_emphasis_high_type = 0x7f06010d;

	public static final int material_on_background_emphasis_medium = 0x7f06010e;

	public static final int material_on_primary_disabled = 0x7f06010f;

	public static final int material_on_primary_emphasis_high_type = 0x7f060110;

	public static final int material_on_primary_emphasis_medium = 0x7f060111;

	public static final int material_on_surface_disabled = 0x7f060112;

	public static final int material_on_surface_emphasis_high_type = 0x7f060113;

	public static final int material_on_surface_emphasis_medium = 0x7f060114;

	public static final int material_on_surface_stroke = 0x7f060115;

	public static final int material_slider_active_tick_marks_color = 0x7f060116;

	public static final int material_slider_active_track_color = 0x7f060117;

	public static final int material_slider_halo_color = 0x7f060118;

	public static final int material_slider_inactive_tick_marks_color = 0x7f060119;

	public static final int material_slider_inactive_track_color = 0x7f06011a;

	public static final int material_slider_thumb_color = 0x7f06011b;

	public static final int material_timepicker_button_background = 0x7f06011c;

	public static final int material_timepicker_button_stroke = 0x7f06011d;

	public static final int material_timepicker_clock_text_color = 0x7f06011e;

	public static final int material_timepicker_clockface = 0x7f06011f;

	public static final int material_timepicker_modebutton_tint = 0x7f060120;

	/**
	 * This starts the mtrl_ run, 0x121 to 0x153, that is 289 to 339, or 51 entries. It follows the
	 * material_ names because the second letter 'a' precedes 't'.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060121;

	public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060122;

	public static final int mtrl_bottom_nav_item_tint = 0x7f060123;

	public static final int mtrl_bottom_nav_ripple_color = 0x7f060124;

	public static final int mtrl_btn_bg_color_selector = 0x7f060125;

	public static final int mtrl_btn_ripple_color = 0x7f060126;

	public static final int mtrl_btn_stroke_color_selector = 0x7f060127;

	public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060128;

	public static final int mtrl_btn_text_btn_ripple_color = 0x7f060129;

	public static final int mtrl_btn_text_color_disabled = 0x7f06012a;

	public static final int mtrl_btn_text_color_selector = 0x7f06012b;

	public static final int mtrl_btn_transparent_bg_color = 0x7f06012c;

	public static final int mtrl_calendar_item_stroke_color = 0x7f06012d;

	public static final int mtrl_calendar_selected_range = 0x7f06012e;

	public static final int mtrl_card_view_foreground = 0x7f06012f;

	public static final int mtrl_card_view_ripple = 0x7f060130;

	public static final int mtrl_chip_background_color = 0x7f060131;

	public static final int mtrl_chip_close_icon_tint = 0x7f060132;

	public static final int mtrl_chip_surface_color = 0x7f060133;

	public static final int mtrl_chip_text_color = 0x7f060134;

	public static final int mtrl_choice_chip_background_color = 0x7f060135;

	public static final int mtrl_choice_chip_ripple_color = 0x7f060136;

	public static final int mtrl_choice_chip_text_color = 0x7f060137;

	public static final int mtrl_error = 0x7f060138;

	public static final int mtrl_fab_bg_color_selector = 0x7f060139;

	public static final int mtrl_fab_icon_text_color_selector = 0x7f06013a;

	public static final int mtrl_fab_ripple_color = 0x7f06013b;

	public static final int mtrl_filled_background_color = 0x7f06013c;

	public static final int mtrl_filled_icon_tint = 0x7f06013d;

	public static final int mtrl_filled_stroke_color = 0x7f06013e;

	public static final int mtrl_indicator_text_color = 0x7f06013f;

	public static final int mtrl_navigation_item_background_color = 0x7f060140;

	public static final int mtrl_navigation_item_icon_tint = 0x7f060141;

	public static final int mtrl_navigation_item_text_color = 0x7f060142;

	public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060143;

	public static final int mtrl_on_surface_ripple_color = 0x7f060144;

	public static final int mtrl_outlined_icon_tint = 0x7f060145;

	public static final int mtrl_outlined_stroke_color = 0x7f060146;

	public static final int mtrl_popupmenu_overlay_color = 0x7f060147;

	public static final int mtrl_scrim_color = 0x7f060148;

	public static final int mtrl_tabs_colored_ripple_color = 0x7f060149;

	public static final int mtrl_tabs_icon_color_selector = 0x7f06014a;

	/**
	 * The prefix rule applies again: mtrl_tabs_icon_color_selector takes 0x14a and this longer
	 * _colored form takes 0x14b.
	 */
	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06014b;

	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06014c;

	public static final int mtrl_tabs_ripple_color = 0x7f06014d;

	public static final int mtrl_text_btn_text_color_selector = 0x7f06014e;

	public static final int mtrl_textinput_default_box_stroke_color = 0x7f06014f;

	public static final int mtrl_textinput_disabled_color = 0x7f060150;

	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060151;

	public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060152;

	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060153;

	/**
	 * The notification_ names take 0x154 to 0x156, that is 340 to 342, after the mtrl_ block
	 * because 'n' follows 'm'.
	 */
	public static final int notification_action_color_filter = 0x7f060154;

	public static final int notification_icon_bg_color = 0x7f060155;

	public static final int notification_material_background_media_default_color = 0x7f060156;

	/**
	 * After the shared 'primary_', 'd' sorts before 'm', so primary_dark_material_dark precedes
	 * primary_material_dark; the dark-before-light order still holds inside each pair.
	 */
	public static final int primary_dark_material_dark = 0x7f060157;

	public static final int primary_dark_material_light = 0x7f060158;

	public static final int primary_material_dark = 0x7f060159;

	public static final int primary_material_light = 0x7f06015a;

	public static final int primary_text_default_material_dark = 0x7f06015b;

	public static final int primary_text_default_material_light = 0x7f06015c;

	public static final int primary_text_disabled_material_dark = 0x7f06015d;

	public static final int primary_text_disabled_material_light = 0x7f06015e;

	public static final int radiobutton_themeable_attribute_color = 0x7f06015f;

	public static final int ripple_material_dark = 0x7f060160;

	public static final int ripple_material_light = 0x7f060161;

	public static final int secondary_text_default_material_dark = 0x7f060162;

	public static final int secondary_text_default_material_light = 0x7f060163;

	public static final int secondary_text_disabled_material_dark = 0x7f060164;

	public static final int secondary_text_disabled_material_light = 0x7f060165;

	/**
	 * 0x166 = 358. This sits between the secondary_ and switch_ names because 'sh' falls between
	 * 'se' and 'sw'.
	 */
	public static final int shape_gradient_ff1fcc89_bg = 0x7f060166;

	public static final int switch_thumb_disabled_material_dark = 0x7f060167;

	public static final int switch_thumb_disabled_material_light = 0x7f060168;

	public static final int switch_thumb_material_dark = 0x7f060169;

	public static final int switch_thumb_material_light = 0x7f06016a;

	public static final int switch_thumb_normal_material_dark = 0x7f06016b;

	public static final int switch_thumb_normal_material_light = 0x7f06016c;

	/**
	 * Mixed-case names still sort by raw characters. tabBottomDefaultColor (0x16d = 365) comes
	 * before tabBottomTintColor because 'D' precedes 'T', and both follow the switch_ names
	 * because 't' follows 's'.
	 */
	public static final int tabBottomDefaultColor = 0x7f06016d;

	public static final int tabBottomTintColor = 0x7f06016e;

	/**
	 * test_mtrl_calendar_day, at 0x16f = 367, follows the tab names because 'e' comes after 'a',
	 * and its _selected form comes next by the prefix rule.
	 */
	public static final int test_mtrl_calendar_day = 0x7f06016f;

	public static final int test_mtrl_calendar_day_selected = 0x7f060170;

	public static final int tooltip_background_dark = 0x7f060171;

	public static final int tooltip_background_light = 0x7f060172;

	/**
	 * white, at 0x173 = 371, precedes white_12 through white_50, whose suffixes sort digit by
	 * digit as 12, 30, 40, 50.
	 */
	public static final int white = 0x7f060173;

	public static final int white_12 = 0x7f060174;

	public static final int white_30 = 0x7f060175;

	public static final int white_40 = 0x7f060176;

	/**
	 * This is the last entry, 0x177 = 375, so indexes 0 to 375 give 376 constants. Because ids
	 * here follow name order, a new color whose name sorts before this one would take an existing
	 * slot and push every later id up by one, so this table and the resource table must change
	 * together.
	 */
	public static final int white_50 = 0x7f060177;
}
