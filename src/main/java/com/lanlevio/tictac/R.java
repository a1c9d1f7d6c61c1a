package com.lanlevio.tictac;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f020000;
        public static final int activity_vertical_margin = 0x7f020001;
        public static final int fab_margin = 0x7f020002;
    }
    public static final class id {
        public static final int RelLayoutAllGames = 0x7f030000;
        public static final int RelLayoutBestGame = 0x7f030001;
        public static final int RelLayoutControlButton = 0x7f030002;
        public static final int RelLayoutCurrGame = 0x7f030003;
        public static final int ad_bottom_banner = 0x7f030004;
        public static final int ad_bottom_banner2 = 0x7f030005;
        public static final int container = 0x7f030006;
        public static final int crash_reporting_present = 0x7f030007;
        public static final int expListViewBestGame = 0x7f030008;
        public static final int expListViewCurrGame = 0x7f030009;
        public static final int expListViewGames = 0x7f03000a;
        public static final int game_rendersurfaceview = 0x7f03000b;
        public static final int txtBack = 0x7f03000c;
        public static final int txtBestGameTitle = 0x7f03000d;
        public static final int txtBestRow = 0x7f03000e;
        public static final int txtBestRowTitle = 0x7f03000f;
        public static final int txtCurrGame = 0x7f030010;
        public static final int txtFinishTime = 0x7f030011;
        public static final int txtFinishTimeTitle = 0x7f030012;
        public static final int txtGroupFinished = 0x7f030013;
        public static final int txtGroupSum = 0x7f030014;
        public static final int txtPlayTime = 0x7f030015;
        public static final int txtPlayTimeTitle = 0x7f030016;
        public static final int txtReset = 0x7f030017;
        public static final int txtScore = 0x7f030018;
        public static final int txtScoreTitle = 0x7f030019;
        public static final int txtStartTime = 0x7f03001a;
        public static final int txtStartTimeTitle = 0x7f03001b;
        public static final int txtSumTitle = 0x7f03001c;
        public static final int txtTotalGames = 0x7f03001d;
        public static final int txtTotalGamesTitle = 0x7f03001e;
        public static final int txtTotalSteps = 0x7f03001f;
        public static final int txtTotalStepsTitle = 0x7f030020;
        public static final int txtTotalWins = 0x7f030021;
        public static final int txtWinsTitle = 0x7f030022;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f040000;
    }
    public static final class layout {
        public static final int activity_main = 0x7f050000;
        public static final int activity_my_score = 0x7f050001;
        public static final int list_item = 0x7f050002;
        public static final int list_view = 0x7f050003;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f060000;
    }
    public static final class string {
        public static final int ad_unity_app_id = 0x7f070000;
        public static final int app_name = 0x7f070001;
        public static final int app_name_2 = 0x7f070002;
        public static final int app_name_3 = 0x7f070003;
        public static final int app_name_4 = 0x7f070004;
        public static final int app_name_5 = 0x7f070005;
        public static final int app_name_6 = 0x7f070006;
        public static final int color_classic_game_big_board_background = 0x7f070007;
        public static final int color_classic_game_big_board_divider = 0x7f070008;
        public static final int color_classic_game_dark_txt_msg_comp_turn = 0x7f070009;
        public static final int color_classic_game_light_txt_msg_comp_turn = 0x7f07000a;
        public static final int color_classic_game_txt_back = 0x7f07000b;
        public static final int color_classic_game_txt_msg = 0x7f07000c;
        public static final int color_classic_game_txt_new = 0x7f07000d;
        public static final int color_classic_game_txt_score_cross_set1 = 0x7f07000e;
        public static final int color_classic_game_txt_score_cross_set2 = 0x7f07000f;
        public static final int color_classic_game_txt_score_cross_set3 = 0x7f070010;
        public static final int color_classic_game_txt_score_nought_set1 = 0x7f070011;
        public static final int color_classic_game_txt_score_nought_set2 = 0x7f070012;
        public static final int color_classic_game_txt_score_nought_set3 = 0x7f070013;
        public static final int color_classic_game_txt_score_tie = 0x7f070014;
        public static final int color_classic_game_txt_vs = 0x7f070015;
        public static final int color_classic_menu_dark_btn = 0x7f070016;
        public static final int color_classic_menu_dark_play = 0x7f070017;
        public static final int color_classic_menu_light_btn = 0x7f070018;
        public static final int color_classic_menu_light_play = 0x7f070019;
        public static final int color_classic_pregame_dark_txt = 0x7f07001a;
        public static final int color_classic_pregame_light_txt = 0x7f07001b;
        public static final int color_classic_pregame_rect_options = 0x7f07001c;
        public static final int color_classic_pregame_rect_play = 0x7f07001d;
        public static final int color_classic_pregame_txt_options = 0x7f07001e;
        public static final int color_classic_pregame_txt_play = 0x7f07001f;
        public static final int common_google_play_services_unknown_issue = 0x7f070020;
        public static final int default_web_client_id = 0x7f070021;
        public static final int dialog_error_main = 0x7f070022;
        public static final int dialog_rate_on_exit_content = 0x7f070023;
        public static final int dialog_rate_on_exit_no = 0x7f070024;
        public static final int dialog_rate_on_exit_title = 0x7f070025;
        public static final int dialog_rate_on_exit_yes = 0x7f070026;
        public static final int error_when_openning_try_again = 0x7f070027;
        public static final int firebase_database_url = 0x7f070028;
        public static final int game_back = 0x7f070029;
        public static final int game_comp = 0x7f07002a;
        public static final int game_comp_doing_turn = 0x7f07002b;
        public static final int game_comp_won = 0x7f07002c;
        public static final int game_finish_round = 0x7f07002d;
        public static final int game_go_first = 0x7f07002e;
        public static final int game_goes_first = 0x7f07002f;
        public static final int game_new = 0x7f070030;
        public static final int game_start = 0x7f070031;
        public static final int game_tie = 0x7f070032;
        public static final int game_turn = 0x7f070033;
        public static final int game_won = 0x7f070034;
        public static final int game_you = 0x7f070035;
        public static final int game_you_go_first = 0x7f070036;
        public static final int game_you_won = 0x7f070037;
        public static final int gcm_defaultSenderId = 0x7f070038;
        public static final int google_api_key = 0x7f070039;
        public static final int google_app_id = 0x7f07003a;
        public static final int google_crash_reporting_api_key = 0x7f07003b;
        public static final int google_storage_bucket = 0x7f07003c;
        public static final int id_ad_admob_interstitial = 0x7f07003d;
        public static final int menu_multiplayer = 0x7f07003e;
        public static final int menu_one_player = 0x7f07003f;
        public static final int more_games = 0x7f070040;
        public static final int pregame_background = 0x7f070041;
        public static final int pregame_choose_side = 0x7f070042;
        public static final int pregame_difficulty = 0x7f070043;
        public static final int pregame_easy = 0x7f070044;
        public static final int pregame_expert = 0x7f070045;
        public static final int pregame_first_step = 0x7f070046;
        public static final int pregame_medium = 0x7f070047;
        public static final int rate_me = 0x7f070048;
        public static final int s1 = 0x7f070049;
        public static final int s2 = 0x7f07004a;
        public static final int s3 = 0x7f07004b;
        public static final int s4 = 0x7f07004c;
        public static final int s5 = 0x7f07004d;
        public static final int s6 = 0x7f07004e;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Theme_IAPTheme = 0x7f080002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    };
    public static final class xml {
        public static final int analytics=0x7f0a0000;
    }
}
