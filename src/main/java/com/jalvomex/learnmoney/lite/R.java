package com.jalvomex.learnmoney.lite;

public final class R {
    public static final class anim {
        public static final int enter_dialog=0x7f040000;
        public static final int exit_dialog=0x7f040001;
        public static final int scale_button=0x7f040002;
        public static final int scale_star=0x7f040003;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int amount_frame=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int back_to_menu=0x7f020002;
        public static final int close=0x7f020003;
        public static final int close_help=0x7f020004;
        public static final int deal_background=0x7f020005;
        public static final int dollar_1=0x7f020006;
        public static final int dollar_10=0x7f020007;
        public static final int dollar_100=0x7f020008;
        public static final int dollar_10c=0x7f020009;
        public static final int dollar_1c=0x7f02000a;
        public static final int dollar_2=0x7f02000b;
        public static final int dollar_20=0x7f02000c;
        public static final int dollar_25c=0x7f02000d;
        public static final int dollar_5=0x7f02000e;
        public static final int dollar_50=0x7f02000f;
        public static final int dollar_50c=0x7f020010;
        public static final int dollar_5c=0x7f020011;
        public static final int eur=0x7f020012;
        public static final int eur_back=0x7f020013;
        public static final int eur_unselect=0x7f020014;
        public static final int euro_1=0x7f020015;
        public static final int euro_10=0x7f020016;
        public static final int euro_100=0x7f020017;
        public static final int euro_10c=0x7f020018;
        public static final int euro_1c=0x7f020019;
        public static final int euro_2=0x7f02001a;
        public static final int euro_20=0x7f02001b;
        public static final int euro_200=0x7f02001c;
        public static final int euro_20c=0x7f02001d;
        public static final int euro_2c=0x7f02001e;
        public static final int euro_5=0x7f02001f;
        public static final int euro_50=0x7f020020;
        public static final int euro_500=0x7f020021;
        public static final int euro_50c=0x7f020022;
        public static final int euro_5c=0x7f020023;
        public static final int gbp=0x7f020024;
        public static final int gbp_1=0x7f020025;
        public static final int gbp_10=0x7f020026;
        public static final int gbp_10c=0x7f020027;
        public static final int gbp_1c=0x7f020028;
        public static final int gbp_2=0x7f020029;
        public static final int gbp_20=0x7f02002a;
        public static final int gbp_20c=0x7f02002b;
        public static final int gbp_2c=0x7f02002c;
        public static final int gbp_5=0x7f02002d;
        public static final int gbp_50=0x7f02002e;
        public static final int gbp_50c=0x7f02002f;
        public static final int gbp_5c=0x7f020030;
        public static final int gbp_back=0x7f020031;
        public static final int gbp_unselect=0x7f020032;
        public static final int help=0x7f020033;
        public static final int ic_launcher=0x7f020034;
        public static final int level_complete=0x7f020035;
        public static final int level_complete_arcade=0x7f020036;
        public static final int level_failed=0x7f020037;
        public static final int level_lock=0x7f020038;
        public static final int level_selection_back=0x7f020039;
        public static final int level_unlock=0x7f02003a;
        public static final int levels=0x7f02003b;
        public static final int main_activity=0x7f02003c;
        public static final int main_game_back=0x7f02003d;
        public static final int market=0x7f02003e;
        public static final int money_select_back=0x7f02003f;
        public static final int music_off=0x7f020040;
        public static final int music_on=0x7f020041;
        public static final int next=0x7f020042;
        public static final int next_disable=0x7f020043;
        public static final int nothanks=0x7f020044;
        public static final int ok=0x7f020045;
        public static final int pause=0x7f020046;
        public static final int pause_background=0x7f020047;
        public static final int reached_amount=0x7f020048;
        public static final int retry=0x7f020049;
        public static final int setting_back=0x7f02004a;
        public static final int settings=0x7f02004b;
        public static final int star0=0x7f02004c;
        public static final int star1=0x7f02004d;
        public static final int star2=0x7f02004e;
        public static final int star3=0x7f02004f;
        public static final int star_c=0x7f020050;
        public static final int star_l=0x7f020051;
        public static final int star_r=0x7f020052;
        public static final int start=0x7f020053;
        public static final int start_arcade=0x7f020054;
        public static final int start_game=0x7f020055;
        public static final int start_learning=0x7f020056;
        public static final int target=0x7f020057;
        public static final int target_amount=0x7f020058;
        public static final int text_back=0x7f020059;
        public static final int usd=0x7f02005a;
        public static final int usd_back=0x7f02005b;
        public static final int usd_unselect=0x7f02005c;
    }
    public static final class id {
        public static final int EurLevelReached=0x7f0b001e;
        public static final int EurLevelSelect=0x7f0b0036;
        public static final int EurScoreSelect=0x7f0b0039;
        public static final int EurSelected=0x7f0b001d;
        public static final int GbpLevelReached=0x7f0b0022;
        public static final int GbpLevelSelect=0x7f0b003c;
        public static final int GbpScoreSelect=0x7f0b003f;
        public static final int GbpSelected=0x7f0b0021;
        public static final int UsdLevelReached=0x7f0b0020;
        public static final int UsdLevelSelect=0x7f0b0030;
        public static final int UsdScoreSelect=0x7f0b0033;
        public static final int UsdSelected=0x7f0b001f;
        public static final int action_settings=0x7f0b0043;
        public static final int back_to_menu=0x7f0b002b;
        public static final int closeHelp=0x7f0b0013;
        public static final int close_fragment=0x7f0b0001;
        public static final int container=0x7f0b0000;
        public static final int countdownText=0x7f0b0008;
        public static final int eur_level=0x7f0b0038;
        public static final int eur_level_text=0x7f0b0037;
        public static final int eur_score=0x7f0b003b;
        public static final int eur_score_text=0x7f0b003a;
        public static final int frame=0x7f0b0009;
        public static final int gamePanelLayout=0x7f0b0006;
        public static final int gameSurfaceView=0x7f0b0005;
        public static final int gbp_level=0x7f0b003e;
        public static final int gbp_level_text=0x7f0b003d;
        public static final int gbp_score=0x7f0b0041;
        public static final int gbp_score_text=0x7f0b0040;
        public static final int help=0x7f0b001b;
        public static final int imgStars=0x7f0b0025;
        public static final int imgText=0x7f0b0027;
        public static final int imgThumb=0x7f0b0026;
        public static final int levelFrame=0x7f0b000a;
        public static final int levelText=0x7f0b000b;
        public static final int levels=0x7f0b0015;
        public static final int levelsGrid=0x7f0b002f;
        public static final int levels_fragment=0x7f0b0023;
        public static final int linearLayout0=0x7f0b0016;
        public static final int linearLayout1=0x7f0b0019;
        public static final int market=0x7f0b001c;
        public static final int music=0x7f0b001a;
        public static final int next=0x7f0b0029;
        public static final int no=0x7f0b0003;
        public static final int ok=0x7f0b0004;
        public static final int pauseButton=0x7f0b0007;
        public static final int reachedAmountImage=0x7f0b000d;
        public static final int reachedAmountText=0x7f0b000e;
        public static final int relativelayoutReached=0x7f0b000c;
        public static final int relativelayoutTarget=0x7f0b000f;
        public static final int resume=0x7f0b0042;
        public static final int retry=0x7f0b0028;
        public static final int score=0x7f0b002a;
        public static final int star_c=0x7f0b002d;
        public static final int star_l=0x7f0b002c;
        public static final int star_r=0x7f0b002e;
        public static final int startButton=0x7f0b0014;
        public static final int startEduButton=0x7f0b0017;
        public static final int startGameButton=0x7f0b0018;
        public static final int targetAmountImage=0x7f0b0010;
        public static final int targetAmountText=0x7f0b0011;
        public static final int usdCurrency=0x7f0b0024;
        public static final int usdCurrency222=0x7f0b0002;
        public static final int usd_level=0x7f0b0032;
        public static final int usd_level_text=0x7f0b0031;
        public static final int usd_score=0x7f0b0035;
        public static final int usd_score_text=0x7f0b0034;
        public static final int videoView=0x7f0b0012;
    }
    public static final class layout {
        public static final int activity_deal=0x7f030000;
        public static final int activity_game=0x7f030001;
        public static final int activity_help=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int currency_selection=0x7f030004;
        public static final int deal_fragment=0x7f030005;
        public static final int grid_selector=0x7f030006;
        public static final int level_complete=0x7f030007;
        public static final int level_complete_arcade=0x7f030008;
        public static final int level_failed=0x7f030009;
        public static final int levels_fragment=0x7f03000a;
        public static final int levels_layout=0x7f03000b;
        public static final int money_selector=0x7f03000c;
        public static final int pause_dialog=0x7f03000d;
    }
    public static final class menu {
        public static final int game=0x7f0a0000;
    }
    public static final class raw {
        public static final int button=0x7f050000;
        public static final int drop=0x7f050001;
        public static final int fail=0x7f050002;
        public static final int help_video=0x7f050003;
        public static final int music_back=0x7f050004;
        public static final int star_bell=0x7f050005;
        public static final int start=0x7f050006;
        public static final int success=0x7f050007;
    }
    public static final class string {
        public static final int action_settings=0x7f080005;
        public static final int app_name=0x7f080000;
        public static final int dummy_button=0x7f080001;
        public static final int dummy_content=0x7f080002;
        public static final int hello_world=0x7f080006;
        public static final int levels=0x7f080007;
        public static final int music_setting=0x7f08000c;
        public static final int next=0x7f080009;
        public static final int retry=0x7f080008;
        public static final int show_help=0x7f08000d;
        public static final int start=0x7f080003;
        public static final int start_arcade_game=0x7f08000b;
        public static final int start_edu_game=0x7f08000a;
        public static final int title_activity_deal=0x7f08000f;
        public static final int title_activity_game=0x7f080004;
        public static final int title_activity_help=0x7f08000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090002;
        public static final int AppTheme=0x7f090005;
        public static final int ButtonBar=0x7f090007;
        public static final int ButtonBarButton=0x7f090009;
        public static final int FullscreenActionBarStyle=0x7f09000a;
        public static final int FullscreenTheme=0x7f090006;
        public static final int Theme_Transparent=0x7f090008;
        public static final int dialogAnimation=0x7f090001;
        public static final int dialogAnimationFade=0x7f090000;
        public static final int levelFragment=0x7f090003;
        public static final int settingFragment=0x7f090004;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={0x7f010000,0x7f010001};
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    }
}
