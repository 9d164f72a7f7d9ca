/*
 * Holds named int constants, one per field, whose values rise strictly from 2131755008 to
 * 2131755613, so no value appears twice. Each is a static final int set from a literal, so Java
 * inlines it into every class that reads it. Changing a value here therefore reaches those classes
 * only when they are recompiled. The values are not dense: many numbers inside the range have no
 * name in this class.
 */
package app.cleaner;

public final class StringRes {
    /**
     * The stringRes suffixes count position, not value. stringRes02 is 2131755009 and stringRes03
     * jumps to 2131755086, so a suffix cannot be used to compute an identifier.
     */
    public static final int stringRes01 = 2131755008;
    public static final int stringRes02 = 2131755009;
    /**
     * The abc_ names take consecutive values from 2131755010 to 2131755036, twenty-seven in all.
     */
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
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
     * The step from 2131755036 to 2131755038 leaves 2131755037 without a name here, so code must
     * not assume each value is one more than the last.
     */
    public static final int access_helper_service_label = 2131755038;
    public static final int app_name = 2131755043;
    public static final int booster_service_description = 2131755054;
    /**
     * The four brvah_ names run consecutively from 2131755060 to 2131755063.
     */
    public static final int brvah_app_name = 2131755060;
    public static final int brvah_load_end = 2131755061;
    public static final int brvah_load_failed = 2131755062;
    public static final int brvah_loading = 2131755063;
    public static final int stringRes03 = 2131755086;
    public static final int stringRes04 = 2131755087;
    public static final int stringRes05 = 2131755088;
    public static final int stringRes06 = 2131755089;
    public static final int stringRes07 = 2131755090;
    public static final int stringRes08 = 2131755091;
    public static final int stringRes09 = 2131755092;
    public static final int stringRes10 = 2131755093;
    public static final int stringRes11 = 2131755094;
    public static final int stringRes12 = 2131755095;
    public static final int stringRes13 = 2131755096;
    public static final int stringRes14 = 2131755097;
    public static final int stringRes15 = 2131755098;
    public static final int stringRes16 = 2131755099;
    public static final int stringRes17 = 2131755100;
    public static final int stringRes18 = 2131755102;
    public static final int stringRes19 = 2131755105;
    public static final int stringRes20 = 2131755106;
    public static final int stringRes21 = 2131755107;
    public static final int stringRes22 = 2131755110;
    public static final int stringRes23 = 2131755111;
    public static final int stringRes24 = 2131755112;
    public static final int stringRes25 = 2131755113;
    public static final int stringRes26 = 2131755114;
    public static final int stringRes27 = 2131755116;
    public static final int stringRes28 = 2131755123;
    public static final int stringRes29 = 2131755124;
    public static final int stringRes30 = 2131755125;
    public static final int stringRes31 = 2131755126;
    public static final int stringRes32 = 2131755128;
    public static final int stringRes33 = 2131755129;
    public static final int stringRes34 = 2131755130;
    public static final int stringRes35 = 2131755131;
    public static final int stringRes36 = 2131755161;
    public static final int stringRes37 = 2131755162;
    public static final int stringRes38 = 2131755163;
    public static final int stringRes39 = 2131755164;
    public static final int stringRes40 = 2131755166;
    public static final int stringRes41 = 2131755262;
    public static final int stringRes42 = 2131755263;
    public static final int stringRes43 = 2131755264;
    public static final int stringRes44 = 2131755265;
    public static final int stringRes45 = 2131755266;
    public static final int stringRes46 = 2131755267;
    public static final int stringRes47 = 2131755268;
    public static final int stringRes48 = 2131755269;
    public static final int stringRes49 = 2131755270;
    public static final int stringRes50 = 2131755273;
    public static final int stringRes51 = 2131755274;
    public static final int stringRes52 = 2131755275;
    public static final int stringRes53 = 2131755276;
    public static final int stringRes54 = 2131755277;
    public static final int stringRes55 = 2131755279;
    public static final int stringRes56 = 2131755280;
    public static final int stringRes57 = 2131755281;
    public static final int stringRes58 = 2131755282;
    public static final int stringRes59 = 2131755283;
    public static final int stringRes60 = 2131755284;
    public static final int stringRes61 = 2131755285;
    public static final int stringRes62 = 2131755286;
    public static final int stringRes63 = 2131755287;
    public static final int stringRes64 = 2131755288;
    public static final int stringRes65 = 2131755289;
    public static final int stringRes66 = 2131755290;
    public static final int stringRes67 = 2131755291;
    public static final int stringRes68 = 2131755292;
    public static final int stringRes69 = 2131755293;
    public static final int stringRes70 = 2131755294;
    public static final int stringRes71 = 2131755295;
    public static final int stringRes72 = 2131755297;
    public static final int stringRes73 = 2131755298;
    public static final int stringRes74 = 2131755299;
    public static final int stringRes75 = 2131755300;
    public static final int stringRes76 = 2131755301;
    public static final int stringRes77 = 2131755398;
    public static final int stringRes78 = 2131755399;
    public static final int stringRes79 = 2131755400;
    public static final int stringRes80 = 2131755401;
    public static final int stringRes81 = 2131755405;
    public static final int stringRes82 = 2131755406;
    public static final int stringRes83 = 2131755407;
    public static final int stringRes84 = 2131755408;
    public static final int stringRes85 = 2131755409;
    public static final int stringRes86 = 2131755410;
    public static final int stringRes87 = 2131755411;
    public static final int stringRes88 = 2131755412;
    public static final int stringRes89 = 2131755413;
    public static final int stringRes90 = 2131755414;
    public static final int stringRes91 = 2131755415;
    public static final int stringRes92 = 2131755451;
    public static final int stringRes93 = 2131755452;
    public static final int stringRes94 = 2131755453;
    public static final int stringRes95 = 2131755454;
    public static final int stringRes96 = 2131755455;
    public static final int stringRes97 = 2131755456;
    public static final int stringRes98 = 2131755457;
    public static final int stringRes99 = 2131755458;
    public static final int stringRes100 = 2131755459;
    public static final int stringRes101 = 2131755460;
    public static final int stringRes102 = 2131755461;
    public static final int stringRes103 = 2131755462;
    public static final int stringRes104 = 2131755463;
    public static final int stringRes105 = 2131755464;
    public static final int stringRes106 = 2131755465;
    public static final int stringRes107 = 2131755466;
    public static final int stringRes108 = 2131755467;
    public static final int stringRes109 = 2131755468;
    public static final int stringRes110 = 2131755469;
    public static final int stringRes111 = 2131755470;
    public static final int stringRes112 = 2131755471;
    public static final int stringRes113 = 2131755472;
    public static final int stringRes114 = 2131755473;
    public static final int stringRes115 = 2131755474;
    public static final int stringRes116 = 2131755475;
    public static final int stringRes117 = 2131755476;
    public static final int stringRes118 = 2131755477;
    public static final int stringRes119 = 2131755478;
    public static final int stringRes120 = 2131755479;
    public static final int stringRes121 = 2131755480;
    public static final int stringRes122 = 2131755481;
    /**
     * Named and numbered constants are interleaved by value. search_menu_title, 2131755554, falls
     * between stringRes122 at 2131755481 and stringRes123 at 2131755555.
     */
    public static final int search_menu_title = 2131755554;
    public static final int stringRes123 = 2131755555;
    public static final int stringRes124 = 2131755556;
    public static final int stringRes125 = 2131755572;
    public static final int stringRes126 = 2131755573;
    public static final int stringRes127 = 2131755574;
    public static final int stringRes128 = 2131755581;
    /**
     * status_bar_notification_info_overflow, 2131755582, sits between stringRes128 at 2131755581
     * and stringRes129 at 2131755585.
     */
    public static final int status_bar_notification_info_overflow = 2131755582;
    public static final int stringRes129 = 2131755585;
    public static final int stringRes130 = 2131755586;
    public static final int stringRes131 = 2131755587;
    public static final int stringRes132 = 2131755588;
    public static final int stringRes133 = 2131755589;
    public static final int stringRes134 = 2131755590;
    public static final int stringRes135 = 2131755591;
    public static final int stringRes136 = 2131755592;
    public static final int stringRes137 = 2131755593;
    public static final int stringRes138 = 2131755594;
    public static final int stringRes139 = 2131755595;
    public static final int stringRes140 = 2131755596;
    public static final int stringRes141 = 2131755597;
    public static final int stringRes142 = 2131755598;
    public static final int stringRes143 = 2131755599;
    public static final int stringRes144 = 2131755600;
    public static final int stringRes145 = 2131755601;
    public static final int stringRes146 = 2131755602;
    public static final int stringRes147 = 2131755604;
    public static final int stringRes148 = 2131755605;
    public static final int stringRes149 = 2131755606;
    public static final int stringRes150 = 2131755607;
    public static final int stringRes151 = 2131755608;
    public static final int stringRes152 = 2131755610;
    public static final int stringRes153 = 2131755611;
    public static final int stringRes154 = 2131755612;
    /**
     * stringRes155, at 2131755613, holds the highest value in the class. A constant added after it
     * keeps the ascending order only if its value is larger.
     */
    public static final int stringRes155 = 2131755613;
}
