package com.welnovel.measure.fieldsareameasure;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int bottom_up = 2130837516;

    public static int righttoleft = 2130837536;
  }

  public static final class attr {
    private attr() {}

    public static int option_des = 2130772687;

    public static int option_icon = 2130772688;

    public static int option_text = 2130772689;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int colorAccent = 2131034163;

    public static int colorPrimary = 2131034164;

    public static int colorPrimaryDark = 2131034165;

    public static int disabled = 2131034219;

    public static int gray = 2131034234;

    public static int ic_launcher_background = 2131034237;

    public static int shadow_color = 2131034340;

    public static int text = 2131034349;

    public static int white = 2131034352;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_vertical_margin = 2131099727;

    public static int margin_ad_container = 2131099823;
  }

  public static final class drawable {
    private drawable() {}

    public static int ad_square = 2131165276;

    public static int bg = 2131165281;

    public static int bg_border = 2131165282;

    public static int bg_buttons = 2131165283;

    public static int bg_controls = 2131165284;

    public static int bg_pp = 2131165285;

    public static int bg_result = 2131165286;

    public static int bg_result_heading = 2131165287;

    public static int bg_white_round = 2131165288;

    public static int conv = 2131165316;

    public static int down_arrow = 2131165322;

    public static int ic_area = 2131165327;

    public static int ic_area_unit = 2131165328;

    public static int ic_arrow = 2131165329;

    public static int ic_arrow_red = 2131165330;

    public static int ic_distance = 2131165332;

    public static int ic_distance_unit = 2131165333;

    public static int ic_draw = 2131165334;

    public static int ic_edit = 2131165335;

    public static int ic_energy_unit = 2131165336;

    public static int ic_find_address = 2131165337;

    public static int ic_location = 2131165339;

    public static int ic_map_layer = 2131165340;

    public static int ic_menu = 2131165341;

    public static int ic_more = 2131165342;

    public static int ic_power_unit = 2131165347;

    public static int ic_privacy = 2131165348;

    public static int ic_rateus = 2131165349;

    public static int ic_route = 2131165350;

    public static int ic_share = 2131165351;

    public static int ic_temp_unit = 2131165352;

    public static int ic_unitconv = 2131165353;

    public static int ic_vector_copy = 2131165354;

    public static int ic_velocity_unit = 2131165355;

    public static int ic_volume_unit = 2131165356;

    public static int ic_weight_unit = 2131165357;

    public static int location = 2131165358;

    public static int marker = 2131165359;

    public static int move = 2131165370;

    public static int pen_selector = 2131165394;

    public static int shadow_bottom = 2131165395;

    public static int splash = 2131165396;
  }

  public static final class id {
    private id() {}

    public static int address = 2131230792;

    public static int appBarLayout = 2131230805;

    public static int area = 2131230807;

    public static int area_units = 2131230808;

    public static int container_card_view = 2131230861;

    public static int content = 2131230862;

    public static int converter = 2131230866;

    public static int copy = 2131230868;

    public static int distance = 2131230897;

    public static int draw_controls = 2131230906;

    public static int draw_pen = 2131230907;

    public static int drawer_image = 2131230908;

    public static int drawer_layout = 2131230909;

    public static int dropdown = 2131230910;

    public static int edit = 2131230916;

    public static int end_point = 2131230921;

    public static int energy = 2131230922;

    public static int enter_value = 2131230925;

    public static int find_address = 2131230934;

    public static int find_route = 2131230935;

    public static int fram_map = 2131230941;

    public static int gif = 2131230945;

    public static int hybrid = 2131230961;

    public static int input = 2131230972;

    public static int latitude = 2131230980;

    public static int layout = 2131230981;

    public static int lengthcm = 2131230985;

    public static int lengthfeet = 2131230986;

    public static int lengthinch = 2131230987;

    public static int lengthkm = 2131230988;

    public static int lengthm = 2131230989;

    public static int lengthmiles = 2131230990;

    public static int lengthmm = 2131230991;

    public static int loading = 2131230998;

    public static int loading_ad_text = 2131230999;

    public static int loading_adlayout = 2131231000;

    public static int location = 2131231001;

    public static int longitude = 2131231002;

    public static int main = 2131231004;

    public static int map = 2131231005;

    public static int move_cursor = 2131231039;

    public static int my_template = 2131231064;

    public static int nav_moreApps = 2131231066;

    public static int nav_privacy_policy = 2131231067;

    public static int nav_rateus = 2131231068;

    public static int nav_share = 2131231069;

    public static int nav_view = 2131231070;

    public static int normal = 2131231082;

    public static int option_des = 2131231089;

    public static int option_image = 2131231090;

    public static int option_name = 2131231091;

    public static int output = 2131231093;

    public static int parent = 2131231098;

    public static int power = 2131231110;

    public static int pp = 2131231111;

    public static int privacyPolicyLayout = 2131231113;

    public static int result = 2131231121;

    public static int search = 2131231142;

    public static int setelite = 2131231157;

    public static int share = 2131231158;

    public static int shoe_select_icon = 2131231161;

    public static int shoe_select_text = 2131231162;

    public static int spinnerFrom = 2131231178;

    public static int spinnerTo = 2131231179;

    public static int sqcm = 2131231185;

    public static int sqkm = 2131231186;

    public static int sqm = 2131231187;

    public static int sqmiles = 2131231188;

    public static int sqmm = 2131231189;

    public static int sqyard = 2131231191;

    public static int start = 2131231196;

    public static int start_location = 2131231200;

    public static int temprature = 2131231222;

    public static int tiles = 2131231244;

    public static int toolbar = 2131231250;

    public static int topCenterOverlay = 2131231252;

    public static int top_bar = 2131231254;

    public static int values = 2131231269;

    public static int velocity = 2131231270;

    public static int volume = 2131231275;

    public static int weight = 2131231277;
  }

  public static final class layout {
    private layout() {}

    public static int activity_find_address = 2131427356;

    public static int activity_find_location = 2131427357;

    public static int activity_main = 2131427358;

    public static int activity_main_drawer = 2131427359;

    public static int activity_map_area = 2131427360;

    public static int activity_map_distance = 2131427361;

    public static int activity_set_route = 2131427362;

    public static int activity_set_start = 2131427363;

    public static int activity_unit_converter_menu = 2131427364;

    public static int converter = 2131427370;

    public static int launcher = 2131427389;

    public static int my_card_view = 2131427433;

    public static int my_card_view_converter = 2131427434;

    public static int my_card_view_red = 2131427435;

    public static int nav_header_main = 2131427436;

    public static int popup_address = 2131427443;

    public static int popup_view = 2131427444;

    public static int unit_popup_area = 2131427464;

    public static int unit_popup_distance = 2131427465;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 2131492864;

    public static int map_popup = 2131492865;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;
  }

  public static final class string {
    private string() {}

    public static int ad_loading = 2131755035;

    public static int app_name = 2131755037;

    public static int areaunitsqcm = 2131755039;

    public static int areaunitsqkm = 2131755040;

    public static int areaunitsqm = 2131755041;

    public static int areaunitsqmiles = 2131755042;

    public static int areaunitsqmm = 2131755043;

    public static int areaunitsqyard = 2131755044;

    public static int availableAdVersion = 2131755045;

    public static int com_crashlytics_android_build_id = 2131755053;

    public static int confirm_exit_message = 2131755072;

    public static int default_notification_channel_id = 2131755073;

    public static int delete_all = 2131755074;

    public static int energyunitcalories = 2131755075;

    public static int energyunitjoules = 2131755076;

    public static int energyunitkilocalories = 2131755077;

    public static int error = 2131755078;

    public static int gcm_defaultSenderId = 2131755084;

    public static int google_api_key = 2131755085;

    public static int google_app_id = 2131755086;

    public static int google_crash_reporting_api_key = 2131755087;

    public static int google_maps_key = 2131755088;

    public static int google_storage_bucket = 2131755089;

    public static int hybrid = 2131755091;

    public static int lengthunitcm = 2131755094;

    public static int lengthunitfeet = 2131755095;

    public static int lengthunitinch = 2131755096;

    public static int lengthunitkm = 2131755097;

    public static int lengthunitm = 2131755098;

    public static int lengthunitmile = 2131755099;

    public static int lengthunitmm = 2131755100;

    public static int more_apps = 2131755121;

    public static int no_location_found = 2131755157;

    public static int normal = 2131755158;

    public static int powerunithorseposer = 2131755171;

    public static int powerunitkilowatts = 2131755172;

    public static int powerunitwatts = 2131755173;

    public static int privacy = 2131755174;

    public static int project_id = 2131755175;

    public static int rate_dialog_text = 2131755176;

    public static int rate_negative = 2131755177;

    public static int rate_positive = 2131755178;

    public static int rate_title = 2131755179;

    public static int rate_us = 2131755180;

    public static int rate_us_never = 2131755181;

    public static int rate_us_text = 2131755182;

    public static int setellite = 2131755191;

    public static int share = 2131755192;

    public static int temperatureunitc = 2131755194;

    public static int temperatureunitf = 2131755195;

    public static int title_activity_base = 2131755196;

    public static int title_activity_maps = 2131755197;

    public static int velocityunitfeetpers = 2131755198;

    public static int velocityunitkmph = 2131755199;

    public static int velocityunitmeterpers = 2131755200;

    public static int velocityunitmilesperh = 2131755201;

    public static int volumeunitcubiccm = 2131755202;

    public static int volumeunitcubicfeet = 2131755203;

    public static int volumeunitcubicm = 2131755204;

    public static int volumeunitcubicmm = 2131755205;

    public static int volumeunitlitres = 2131755206;

    public static int volumeunitmillilitres = 2131755207;

    public static int weightunitgm = 2131755208;

    public static int weightunitkg = 2131755209;

    public static int weightunitlb = 2131755210;

    public static int weightunitmg = 2131755211;

    public static int weightunitounce = 2131755212;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820552;

    public static int AppTheme_noActionBar = 2131820553;

    public static int PopupMenu = 2131820802;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] MyCardView = { 2130772687, 2130772688, 2130772689 };

    public static int MyCardView_option_des = 0;

    public static int MyCardView_option_icon = 1;

    public static int MyCardView_option_text = 2;
  }

  public static final class xml {
    private xml() {}

    public static int remote_config_default = 2131951616;
  }
}
