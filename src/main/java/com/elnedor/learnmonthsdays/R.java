package com.elnedor.learnmonthsdays;

public final class R {
    private R() {}

    public static final class anim {
        public static int anim_vibration = 2130771980;
        public static int bounce = 2130771981;

        private anim() {}
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130903425;
        public static int metaButtonBarStyle = 2130903426;

        private attr() {}
    }

    public static final class color {
        public static int black_overlay = 2131034145;
        public static int colorAccent = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
        public static int color_header = 2131034167;
        public static int header_main = 2131034187;

        private color() {}
    }

    public static final class drawable {
        public static int back = 2131165267;
        public static int btn_1 = 2131165268;
        public static int btn_2 = 2131165269;
        public static int btn_days = 2131165274;
        public static int btn_facebook = 2131165275;
        public static int btn_fri = 2131165276;
        public static int btn_green = 2131165277;
        public static int btn_iq = 2131165278;
        public static int btn_learn = 2131165279;
        public static int btn_monday = 2131165280;
        public static int btn_months = 2131165281;
        public static int btn_more_apps = 2131165282;
        public static int btn_quiz = 2131165283;
        public static int btn_rate_us = 2131165288;
        public static int btn_red = 2131165289;
        public static int btn_sat = 2131165290;
        public static int btn_settings = 2131165291;
        public static int btn_share_now = 2131165292;
        public static int btn_sun = 2131165293;
        public static int btn_thu = 2131165294;
        public static int btn_tue = 2131165295;
        public static int btn_wed = 2131165296;
        public static int color_1 = 2131165297;
        public static int color_2 = 2131165298;
        public static int color_3 = 2131165299;
        public static int color_4 = 2131165300;
        public static int color_5 = 2131165301;
        public static int color_6 = 2131165302;
        public static int day_quiz_bg = 2131165322;
        public static int days_bg = 2131165323;
        public static int days_header = 2131165324;
        public static int home = 2131165327;
        public static int home_bg = 2131165328;
        public static int home_header = 2131165329;
        public static int home_learn_bg = 2131165330;
        public static int ic_apr = 2131165331;
        public static int ic_aug = 2131165332;
        public static int ic_dec = 2131165339;
        public static int ic_feb = 2131165340;
        public static int ic_fri = 2131165341;
        public static int ic_jan = 2131165342;
        public static int ic_jul = 2131165343;
        public static int ic_july = 2131165344;
        public static int ic_jun = 2131165345;
        public static int ic_launcher_background = 2131165346;
        public static int ic_launcher_foreground = 2131165347;
        public static int ic_logout = 2131165348;
        public static int ic_mar = 2131165349;
        public static int ic_may = 2131165350;
        public static int ic_mon = 2131165351;
        public static int ic_new_apr = 2131165352;
        public static int ic_new_aug = 2131165353;
        public static int ic_new_dec = 2131165354;
        public static int ic_new_feb = 2131165355;
        public static int ic_new_fri = 2131165356;
        public static int ic_new_jan = 2131165357;
        public static int ic_new_jul = 2131165358;
        public static int ic_new_jun = 2131165359;
        public static int ic_new_mar = 2131165360;
        public static int ic_new_may = 2131165361;
        public static int ic_new_mon = 2131165362;
        public static int ic_new_nov = 2131165363;
        public static int ic_new_oct = 2131165364;
        public static int ic_new_sat = 2131165365;
        public static int ic_new_sep = 2131165366;
        public static int ic_new_sun = 2131165367;
        public static int ic_new_thu = 2131165368;
        public static int ic_new_tue = 2131165369;
        public static int ic_new_wed = 2131165370;
        public static int ic_nov = 2131165371;
        public static int ic_oct = 2131165372;
        public static int ic_sat = 2131165373;
        public static int ic_sep = 2131165374;
        public static int ic_sun = 2131165375;
        public static int ic_thu = 2131165376;
        public static int ic_tue = 2131165377;
        public static int ic_wed = 2131165378;
        public static int icon = 2131165379;
        public static int iq_bg = 2131165380;
        public static int month_bg = 2131165381;
        public static int month_header = 2131165382;
        public static int month_header_text = 2131165383;
        public static int name = 2131165384;
        public static int next = 2131165385;
        public static int previous = 2131165401;
        public static int question_bg = 2131165402;
        public static int quiz_bg = 2131165403;
        public static int repeat = 2131165404;
        public static int round_lay_back = 2131165405;
        public static int settings = 2131165406;
        public static int sound_off = 2131165407;
        public static int sound_on = 2131165408;

        private drawable() {}
    }

    public static final class id {
        public static int adView = 2131230788;
        public static int b_cancel = 2131230808;
        public static int b_ok = 2131230809;
        public static int card = 2131230831;
        public static int fullscreen_content = 2131230894;
        public static int header = 2131230901;
        public static int home_header = 2131230905;
        public static int img_alert_icon = 2131230916;
        public static int iv_apr = 2131230924;
        public static int iv_aug = 2131230925;
        public static int iv_back = 2131230926;
        public static int iv_day_learn = 2131230927;
        public static int iv_day_quiz = 2131230928;
        public static int iv_dec = 2131230929;
        public static int iv_facebook = 2131230930;
        public static int iv_feb = 2131230931;
        public static int iv_fri = 2131230932;
        public static int iv_home = 2131230933;
        public static int iv_image = 2131230934;
        public static int iv_jan = 2131230935;
        public static int iv_jul = 2131230936;
        public static int iv_jun = 2131230937;
        public static int iv_mar = 2131230938;
        public static int iv_may = 2131230939;
        public static int iv_mon = 2131230940;
        public static int iv_more_app = 2131230941;
        public static int iv_next = 2131230942;
        public static int iv_nov = 2131230943;
        public static int iv_oct = 2131230944;
        public static int iv_previous = 2131230945;
        public static int iv_rate_us = 2131230946;
        public static int iv_repeat = 2131230947;
        public static int iv_sat = 2131230948;
        public static int iv_sep = 2131230949;
        public static int iv_setting = 2131230950;
        public static int iv_share_now = 2131230951;
        public static int iv_sound = 2131230952;
        public static int iv_sun = 2131230953;
        public static int iv_thu = 2131230954;
        public static int iv_tue = 2131230955;
        public static int iv_wed = 2131230956;
        public static int kk_pager = 2131230959;
        public static int list_vertical = 2131230969;
        public static int ll_one = 2131230970;
        public static int ll_question = 2131230971;
        public static int ll_two = 2131230972;
        public static int month_main = 2131230978;
        public static int month_ques = 2131230979;
        public static int rl_layout = 2131231019;
        public static int tv_a1 = 2131231095;
        public static int tv_a2 = 2131231096;
        public static int tv_a3 = 2131231097;
        public static int tv_a4 = 2131231098;
        public static int tv_alert_title = 2131231099;
        public static int tv_m1 = 2131231100;
        public static int tv_m2 = 2131231101;
        public static int tv_m3 = 2131231102;
        public static int tv_m4 = 2131231103;
        public static int tv_m5 = 2131231104;
        public static int tv_m6 = 2131231105;
        public static int tv_m7 = 2131231106;
        public static int tv_m8 = 2131231107;
        public static int tv_m9 = 2131231108;
        public static int tv_option1 = 2131231109;
        public static int tv_option11 = 2131231110;
        public static int tv_option2 = 2131231111;
        public static int tv_option22 = 2131231112;
        public static int tv_ques1 = 2131231113;
        public static int tv_ques2 = 2131231114;
        public static int tv_ques3 = 2131231115;
        public static int tv_ques_title = 2131231116;
        public static int tv_text_type = 2131231117;
        public static int videoView = 2131231124;

        private id() {}
    }

    public static final class layout {
        public static int activity_day_home = 2131427356;
        public static int activity_day_main = 2131427357;
        public static int activity_day_main_detail = 2131427358;
        public static int activity_day_quiz = 2131427359;
        public static int activity_iqhome = 2131427360;
        public static int activity_main = 2131427361;
        public static int activity_main_new = 2131427362;
        public static int activity_month_home = 2131427363;
        public static int activity_month_main = 2131427364;
        public static int activity_month_main_detail = 2131427365;
        public static int activity_month_quiz = 2131427366;
        public static int activity_setting = 2131427367;
        public static int activity_spalash = 2131427368;
        public static int custom_alert_dialog = 2131427372;
        public static int fragment_home = 2131427374;
        public static int item_list = 2131427377;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;
        public static int icon = 2131492866;

        private mipmap() {}
    }

    public static final class raw {
        public static int a = 2131558400;
        public static int april = 2131558401;
        public static int august = 2131558402;
        public static int b = 2131558403;
        public static int bg_sound = 2131558404;
        public static int c = 2131558405;
        public static int claping = 2131558406;
        public static int click = 2131558407;
        public static int d = 2131558408;
        public static int days = 2131558409;
        public static int days_of_the_week = 2131558410;
        public static int december = 2131558411;
        public static int drop_right = 2131558412;
        public static int e = 2131558413;
        public static int excellent = 2131558414;
        public static int f = 2131558415;
        public static int february = 2131558416;
        public static int friday = 2131558418;
        public static int g = 2131558419;
        public static int h = 2131558420;
        public static int i = 2131558421;
        public static int iq_1 = 2131558422;
        public static int iq_10 = 2131558423;
        public static int iq_11 = 2131558424;
        public static int iq_12 = 2131558425;
        public static int iq_13 = 2131558426;
        public static int iq_14 = 2131558427;
        public static int iq_15 = 2131558428;
        public static int iq_16 = 2131558429;
        public static int iq_17 = 2131558430;
        public static int iq_18 = 2131558431;
        public static int iq_2 = 2131558432;
        public static int iq_20 = 2131558433;
        public static int iq_3 = 2131558434;
        public static int iq_4 = 2131558435;
        public static int iq_5 = 2131558436;
        public static int iq_6 = 2131558437;
        public static int iq_7 = 2131558438;
        public static int iq_8 = 2131558439;
        public static int iq_9 = 2131558440;
        public static int iq_commom = 2131558441;
        public static int iq_test = 2131558442;
        public static int j = 2131558443;
        public static int january = 2131558444;
        public static int july = 2131558445;
        public static int june = 2131558446;
        public static int k = 2131558447;
        public static int l = 2131558448;
        public static int learn = 2131558449;
        public static int m = 2131558450;
        public static int march = 2131558451;
        public static int may = 2131558452;
        public static int monday = 2131558453;
        public static int months = 2131558454;
        public static int months_of_the_year = 2131558455;
        public static int n = 2131558456;
        public static int november = 2131558457;
        public static int o = 2131558458;
        public static int october = 2131558459;
        public static int p = 2131558460;
        public static int q = 2131558461;
        public static int quiz = 2131558462;
        public static int r = 2131558463;
        public static int s = 2131558464;
        public static int saturday = 2131558465;
        public static int september = 2131558466;
        public static int splash = 2131558467;
        public static int sunday = 2131558468;
        public static int superb = 2131558469;
        public static int t = 2131558470;
        public static int thursday = 2131558471;
        public static int try_again = 2131558472;
        public static int tuesday = 2131558473;
        public static int u = 2131558474;
        public static int v = 2131558475;
        public static int w = 2131558476;
        public static int wednesday = 2131558477;
        public static int welldone = 2131558478;
        public static int wonderful = 2131558479;
        public static int wrong = 2131558480;
        public static int wrong_drag = 2131558481;
        public static int x = 2131558482;
        public static int y = 2131558483;
        public static int z = 2131558484;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int banner_home_footer = 2131623965;
        public static int d_text_1 = 2131623992;
        public static int d_text_2 = 2131623993;
        public static int d_text_3 = 2131623994;
        public static int d_text_4 = 2131623995;
        public static int d_text_5 = 2131623996;
        public static int d_text_6 = 2131623997;
        public static int d_text_7 = 2131623998;
        public static int dummy_button = 2131623999;
        public static int dummy_content = 2131624000;
        public static int hello_blank_fragment = 2131624004;
        public static int interstitial_id = 2131624005;
        public static int m_text_1 = 2131624006;
        public static int m_text_10 = 2131624007;
        public static int m_text_11 = 2131624008;
        public static int m_text_12 = 2131624009;
        public static int m_text_2 = 2131624010;
        public static int m_text_3 = 2131624011;
        public static int m_text_4 = 2131624012;
        public static int m_text_5 = 2131624013;
        public static int m_text_6 = 2131624014;
        public static int m_text_7 = 2131624015;
        public static int m_text_8 = 2131624016;
        public static int m_text_9 = 2131624017;
        public static int ques_1 = 2131624032;
        public static int ques_10 = 2131624033;
        public static int ques_11 = 2131624034;
        public static int ques_12 = 2131624035;
        public static int ques_13 = 2131624036;
        public static int ques_14 = 2131624037;
        public static int ques_15 = 2131624038;
        public static int ques_16 = 2131624039;
        public static int ques_17 = 2131624040;
        public static int ques_18 = 2131624041;
        public static int ques_19 = 2131624042;
        public static int ques_2 = 2131624043;
        public static int ques_20 = 2131624044;
        public static int ques_21 = 2131624045;
        public static int ques_3 = 2131624046;
        public static int ques_4 = 2131624047;
        public static int ques_5 = 2131624048;
        public static int ques_6 = 2131624049;
        public static int ques_7 = 2131624050;
        public static int ques_8 = 2131624051;
        public static int ques_9 = 2131624052;
        public static int title_activity_spalash = 2131624062;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131689477;
        public static int FullscreenActionBarStyle = 2131689638;
        public static int FullscreenTheme = 2131689639;

        private style() {}
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {2130903425, 2130903426};

        private styleable() {}
    }
}
