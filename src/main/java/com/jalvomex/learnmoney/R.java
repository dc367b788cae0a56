package com.jalvomex.learnmoney;

public final class R {

    public static final class anim {
        public static final int enter_dialog = 2130968576;
        public static final int exit_dialog = 2130968577;
        public static final int scale_button = 2130968578;
        public static final int scale_star = 2130968579;
    }

    public static final class attr {
        public static final int buttonBarButtonStyle = 2130771969;
        public static final int buttonBarStyle = 2130771968;
    }

    public static final class color {
        public static final int black_overlay = 2131099648;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int amount_frame = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int back_to_menu = 2130837506;
        public static final int close = 2130837507;
        public static final int close_help = 2130837508;
        public static final int deal_background = 2130837509;
        public static final int dollar_1 = 2130837510;
        public static final int dollar_10 = 2130837511;
        public static final int dollar_100 = 2130837512;
        public static final int dollar_10c = 2130837513;
        public static final int dollar_1c = 2130837514;
        public static final int dollar_2 = 2130837515;
        public static final int dollar_20 = 2130837516;
        public static final int dollar_25c = 2130837517;
        public static final int dollar_5 = 2130837518;
        public static final int dollar_50 = 2130837519;
        public static final int dollar_50c = 2130837520;
        public static final int dollar_5c = 2130837521;
        public static final int eur = 2130837522;
        public static final int eur_back = 2130837523;
        public static final int eur_unselect = 2130837524;
        public static final int euro_1 = 2130837525;
        public static final int euro_10 = 2130837526;
        public static final int euro_100 = 2130837527;
        public static final int euro_10c = 2130837528;
        public static final int euro_1c = 2130837529;
        public static final int euro_2 = 2130837530;
        public static final int euro_20 = 2130837531;
        public static final int euro_200 = 2130837532;
        public static final int euro_20c = 2130837533;
        public static final int euro_2c = 2130837534;
        public static final int euro_5 = 2130837535;
        public static final int euro_50 = 2130837536;
        public static final int euro_500 = 2130837537;
        public static final int euro_50c = 2130837538;
        public static final int euro_5c = 2130837539;
        public static final int gbp = 2130837540;
        public static final int gbp_1 = 2130837541;
        public static final int gbp_10 = 2130837542;
        public static final int gbp_10c = 2130837543;
        public static final int gbp_1c = 2130837544;
        public static final int gbp_2 = 2130837545;
        public static final int gbp_20 = 2130837546;
        public static final int gbp_20c = 2130837547;
        public static final int gbp_2c = 2130837548;
        public static final int gbp_5 = 2130837549;
        public static final int gbp_50 = 2130837550;
        public static final int gbp_50c = 2130837551;
        public static final int gbp_5c = 2130837552;
        public static final int gbp_back = 2130837553;
        public static final int gbp_unselect = 2130837554;
        public static final int help = 2130837555;
        public static final int ic_launcher = 2130837556;
        public static final int level_complete = 2130837557;
        public static final int level_complete_arcade = 2130837558;
        public static final int level_failed = 2130837559;
        public static final int level_lock = 2130837560;
        public static final int level_selection_back = 2130837561;
        public static final int level_unlock = 2130837562;
        public static final int levels = 2130837563;
        public static final int main_activity = 2130837564;
        public static final int main_game_back = 2130837565;
        public static final int market = 2130837566;
        public static final int money_select_back = 2130837567;
        public static final int music_off = 2130837568;
        public static final int music_on = 2130837569;
        public static final int next = 2130837570;
        public static final int next_disable = 2130837571;
        public static final int nothanks = 2130837572;
        public static final int ok = 2130837573;
        public static final int pause = 2130837574;
        public static final int pause_background = 2130837575;
        public static final int reached_amount = 2130837576;
        public static final int retry = 2130837577;
        public static final int setting_back = 2130837578;
        public static final int settings = 2130837579;
        public static final int star0 = 2130837580;
        public static final int star1 = 2130837581;
        public static final int star2 = 2130837582;
        public static final int star3 = 2130837583;
        public static final int star_c = 2130837584;
        public static final int star_l = 2130837585;
        public static final int star_r = 2130837586;
        public static final int start = 2130837587;
        public static final int start_arcade = 2130837588;
        public static final int start_game = 2130837589;
        public static final int start_learning = 2130837590;
        public static final int target = 2130837591;
        public static final int target_amount = 2130837592;
        public static final int text_back = 2130837593;
        public static final int usd = 2130837594;
        public static final int usd_back = 2130837595;
        public static final int usd_unselect = 2130837596;
    }

    public static final class id {
        public static final int EurLevelReached = 2131427358;
        public static final int EurLevelSelect = 2131427382;
        public static final int EurScoreSelect = 2131427385;
        public static final int EurSelected = 2131427357;
        public static final int GbpLevelReached = 2131427362;
        public static final int GbpLevelSelect = 2131427388;
        public static final int GbpScoreSelect = 2131427391;
        public static final int GbpSelected = 2131427361;
        public static final int UsdLevelReached = 2131427360;
        public static final int UsdLevelSelect = 2131427376;
        public static final int UsdScoreSelect = 2131427379;
        public static final int UsdSelected = 2131427359;
        public static final int action_settings = 2131427395;
        public static final int back_to_menu = 2131427371;
        public static final int closeHelp = 2131427347;
        public static final int close_fragment = 2131427329;
        public static final int container = 2131427328;
        public static final int countdownText = 2131427336;
        public static final int eur_level = 2131427384;
        public static final int eur_level_text = 2131427383;
        public static final int eur_score = 2131427387;
        public static final int eur_score_text = 2131427386;
        public static final int frame = 2131427337;
        public static final int gamePanelLayout = 2131427334;
        public static final int gameSurfaceView = 2131427333;
        public static final int gbp_level = 2131427390;
        public static final int gbp_level_text = 2131427389;
        public static final int gbp_score = 2131427393;
        public static final int gbp_score_text = 2131427392;
        public static final int help = 2131427355;
        public static final int imgStars = 2131427365;
        public static final int imgText = 2131427367;
        public static final int imgThumb = 2131427366;
        public static final int levelFrame = 2131427338;
        public static final int levelText = 2131427339;
        public static final int levels = 2131427349;
        public static final int levelsGrid = 2131427375;
        public static final int levels_fragment = 2131427363;
        public static final int linearLayout0 = 2131427350;
        public static final int linearLayout1 = 2131427353;
        public static final int market = 2131427356;
        public static final int music = 2131427354;
        public static final int next = 2131427369;
        public static final int no = 2131427331;
        public static final int ok = 2131427332;
        public static final int pauseButton = 2131427335;
        public static final int reachedAmountImage = 2131427341;
        public static final int reachedAmountText = 2131427342;
        public static final int relativelayoutReached = 2131427340;
        public static final int relativelayoutTarget = 2131427343;
        public static final int resume = 2131427394;
        public static final int retry = 2131427368;
        public static final int score = 2131427370;
        public static final int star_c = 2131427373;
        public static final int star_l = 2131427372;
        public static final int star_r = 2131427374;
        public static final int startButton = 2131427348;
        public static final int startEduButton = 2131427351;
        public static final int startGameButton = 2131427352;
        public static final int targetAmountImage = 2131427344;
        public static final int targetAmountText = 2131427345;
        public static final int usdCurrency = 2131427364;
        public static final int usdCurrency222 = 2131427330;
        public static final int usd_level = 2131427378;
        public static final int usd_level_text = 2131427377;
        public static final int usd_score = 2131427381;
        public static final int usd_score_text = 2131427380;
        public static final int videoView = 2131427346;
    }

    public static final class layout {
        public static final int activity_deal = 2130903040;
        public static final int activity_game = 2130903041;
        public static final int activity_help = 2130903042;
        public static final int activity_main = 2130903043;
        public static final int currency_selection = 2130903044;
        public static final int deal_fragment = 2130903045;
        public static final int grid_selector = 2130903046;
        public static final int level_complete = 2130903047;
        public static final int level_complete_arcade = 2130903048;
        public static final int level_failed = 2130903049;
        public static final int levels_fragment = 2130903050;
        public static final int levels_layout = 2130903051;
        public static final int money_selector = 2130903052;
        public static final int pause_dialog = 2130903053;
    }

    public static final class menu {
        public static final int game = 2131361792;
    }

    public static final class raw {
        public static final int button = 2131034112;
        public static final int drop = 2131034113;
        public static final int fail = 2131034114;
        public static final int help_video = 2131034115;
        public static final int music_back = 2131034116;
        public static final int star_bell = 2131034117;
        public static final int start = 2131034118;
        public static final int success = 2131034119;
    }

    public static final class string {
        public static final int action_settings = 2131230725;
        public static final int app_name = 2131230720;
        public static final int dummy_button = 2131230721;
        public static final int dummy_content = 2131230722;
        public static final int hello_world = 2131230726;
        public static final int levels = 2131230727;
        public static final int music_setting = 2131230732;
        public static final int next = 2131230729;
        public static final int retry = 2131230728;
        public static final int show_help = 2131230733;
        public static final int start = 2131230723;
        public static final int start_arcade_game = 2131230731;
        public static final int start_edu_game = 2131230730;
        public static final int title_activity_deal = 2131230735;
        public static final int title_activity_game = 2131230724;
        public static final int title_activity_help = 2131230734;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296258;
        public static final int AppTheme = 2131296261;
        public static final int ButtonBar = 2131296263;
        public static final int ButtonBarButton = 2131296265;
        public static final int FullscreenActionBarStyle = 2131296266;
        public static final int FullscreenTheme = 2131296262;
        public static final int Theme_Transparent = 2131296264;
        public static final int dialogAnimation = 2131296257;
        public static final int dialogAnimationFade = 2131296256;
        public static final int levelFragment = 2131296259;
        public static final int settingFragment = 2131296260;
    }

    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = {R.attr.buttonBarStyle, R.attr.buttonBarButtonStyle};
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    }
}
