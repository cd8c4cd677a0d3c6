package ie.com.quaviBex;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int enter = 2130771996;
        public static int exit = 2130771997;
        public static int left = 2130772003;
        public static int move = 2130772016;
        public static int right = 2130772020;
    }

    public static final class array {
        private array() {}

        public static int nav_drawer_labels = 2130903040;
    }

    public static final class color {
        private color() {}

        public static int Transparent = 2131099648;
        public static int album_title = 2131099676;
        public static int background_se1ect_color = 2131099683;
        public static int black = 2131099684;
        public static int black_alpha_40 = 2131099685;
        public static int black_color = 2131099686;
        public static int black_fetching_color = 2131099687;
        public static int black_gradinet = 2131099688;
        public static int black_op_color = 2131099689;
        public static int black_video_color = 2131099690;
        public static int border_color = 2131099691;
        public static int cat_color = 2131099706;
        public static int change_city = 2131099707;
        public static int city_divider = 2131099708;
        public static int city_popup_scroll_handle = 2131099709;
        public static int city_popup_scrollbar = 2131099710;
        public static int city_selector = 2131099711;
        public static int colorAccent = 2131099712;
        public static int colorPrimary = 2131099713;
        public static int colorPrimaryDark = 2131099714;
        public static int color_primary = 2131099715;
        public static int dark_black = 2131099740;
        public static int dark_black_title = 2131099741;
        public static int dark_grey = 2131099742;
        public static int dark_grey_follow = 2131099743;
        public static int divider_detail = 2131099786;
        public static int divider_preferences = 2131099787;
        public static int dots_tupple_text = 2131099788;
        public static int e_paper_red = 2131099789;
        public static int express_footer = 2131099792;
        public static int green = 2131099795;
        public static int grey_divider = 2131099796;
        public static int grey_divider_follow = 2131099797;
        public static int grey_homepage = 2131099798;
        public static int grey_light = 2131099799;
        public static int grey_light_error = 2131099800;
        public static int grey_search_list = 2131099801;
        public static int grey_text_homepage = 2131099802;
        public static int grey_topics = 2131099803;
        public static int light_grey = 2131099806;
        public static int light_grey_settings = 2131099807;
        public static int light_grey_settings_footer = 2131099808;
        public static int light_grey_view = 2131099809;
        public static int link_color = 2131099810;
        public static int login_divider = 2131099811;
        public static int login_fb_text = 2131099812;
        public static int login_google_text = 2131099813;
        public static int login_twitter_text = 2131099814;
        public static int navy_blue = 2131100469;
        public static int notification_divider = 2131100471;
        public static int notification_heading_colorInKitkatAbove = 2131100472;
        public static int notification_heading_colorInKitkatBelow = 2131100473;
        public static int notification_text_color = 2131100476;
        public static int notification_title = 2131100477;
        public static int photo_caption = 2131100478;
        public static int red = 2131100487;
        public static int red_app_color = 2131100488;
        public static int red_bg = 2131100489;
        public static int red_error = 2131100490;
        public static int red_following_main = 2131100491;
        public static int red_homepage = 2131100492;
        public static int red_horoscope = 2131100493;
        public static int red_ie = 2131100494;
        public static int red_light = 2131100495;
        public static int red_op_color = 2131100496;
        public static int red_stroke = 2131100497;
        public static int section_heading = 2131100504;
        public static int semi_transparent = 2131100505;
        public static int separator_color = 2131100506;
        public static int shadow_color = 2131100507;
        public static int status_bar = 2131100508;
        public static int text_color = 2131100515;
        public static int toolbar_bg = 2131100516;
        public static int toolbar_indicator = 2131100517;
        public static int toolbar_title = 2131100518;
        public static int top_section_color = 2131100521;
        public static int viewBg = 2131100522;
        public static int webview_background = 2131100523;
        public static int white = 2131100524;
        public static int white_color = 2131100525;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int album_cover_height = 2131165267;
        public static int album_title = 2131165268;
        public static int album_title_padding = 2131165269;
        public static int backdrop_subtitle = 2131165271;
        public static int backdrop_title = 2131165272;
        public static int card_album_radius = 2131165273;
        public static int card_margin = 2131165274;
        public static int detail_backdrop_height = 2131165354;
        public static int detail_related_left_outer_margin = 2131165355;
        public static int detail_related_story_tupple_width = 2131165356;
        public static int divider_height = 2131165359;
        public static int drawer_width = 2131165360;
        public static int e_paper_bottom_message_left_right_margin = 2131165361;
        public static int e_paper_bottom_section_height = 2131165362;
        public static int error_left_right_margin = 2131165363;
        public static int error_padding = 2131165364;
        public static int fab_margin = 2131165365;
        public static int height = 2131165369;
        public static int height_related = 2131165370;
        public static int home_breaking_newsSection_height = 2131165378;
        public static int home_breaking_news_description_text = 2131165379;
        public static int home_breaking_news_tuple_line_spacing = 2131165380;
        public static int home_breaking_news_tuple_side_margin = 2131165381;
        public static int home_breaking_news_tuple_top_bottom_margin = 2131165382;
        public static int home_bulletin_bottom_margin = 2131165383;
        public static int home_bulletin_left_right_margin = 2131165384;
        public static int home_grid_photo_height = 2131165385;
        public static int home_grid_title_top_margin = 2131165386;
        public static int home_grid_tuple_height = 2131165387;
        public static int home_grid_tuple_top_margin = 2131165388;
        public static int home_left_right_outer_margin = 2131165389;
        public static int home_margin_btn_title_desc = 2131165390;
        public static int home_top_image_height = 2131165391;
        public static int home_top_margin = 2131165392;
        public static int home_top_margin_right = 2131165393;
        public static int home_tuple_left_margin = 2131165394;
        public static int home_tuple_right_margin = 2131165395;
        public static int horoscope_left_right_margin = 2131165396;
        public static int horoscope_mid_section_top_margin = 2131165397;
        public static int horoscope_top_section = 2131165398;
        public static int horoscope_top_section_left_padding = 2131165399;
        public static int horoscope_top_section_top_margin = 2131165400;
        public static int ic_album_overflow_height = 2131165401;
        public static int ic_album_overflow_margin_top = 2131165402;
        public static int ic_album_overflow_width = 2131165403;
        public static int item_offset = 2131165404;
        public static int login_margin_left = 2131165408;
        public static int login_margin_right = 2131165409;
        public static int login_rl_margin_top = 2131165410;
        public static int login_view_margin_top = 2131165411;
        public static int margin_bottom_image = 2131165800;
        public static int padding_topics_writers = 2131166051;
        public static int settings_notification_margin_left = 2131166052;
        public static int settings_notifications_rl_margin_top = 2131166053;
        public static int settings_offline_margin_top = 2131166054;
        public static int settings_offline_padding = 2131166055;
        public static int settings_padding = 2131166056;
        public static int settings_rl_margin_top = 2131166057;
        public static int settings_view_margin = 2131166058;
        public static int share_icons_margin = 2131166059;
        public static int share_icons_margin_right = 2131166060;
        public static int songs_count = 2131166061;
        public static int songs_count_padding_bottom = 2131166062;
        public static int text = 2131166067;
        public static int text_small = 2131166068;
        public static int tile_text_size = 2131166069;
        public static int topics_writers_left_right_margin = 2131166078;
        public static int width = 2131166079;
        public static int width_related = 2131166080;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_icon = 2131230839;
        public static int arrow_grey = 2131230840;
        public static int back_arrow = 2131230843;
        public static int background_toolbar_translucent = 2131230844;
        public static int baseline_arrow_back_24 = 2131230845;
        public static int baseline_arrow_back__white_24 = 2131230846;
        public static int baseline_cancel_24 = 2131230847;
        public static int baseline_cancel__dark_24 = 2131230848;
        public static int baseline_menu_black_24 = 2131230849;
        public static int baseline_menu_white_24 = 2131230850;
        public static int black_arrow = 2131230851;
        public static int bulb_lit = 2131230860;
        public static int bulb_unlit = 2131230861;
        public static int cross_black = 2131230899;
        public static int dialog_background = 2131230905;
        public static int dialog_background_night = 2131230906;
        public static int exit_background = 2131230907;
        public static int help1 = 2131230910;
        public static int help2 = 2131230911;
        public static int help3 = 2131230912;
        public static int ic_dots = 2131230922;
        public static int ie_default = 2131230932;
        public static int iem_header_logo = 2131230933;
        public static int iem_logo = 2131230934;
        public static int line_drawer = 2131230936;
        public static int logo_exit = 2131230937;
        public static int menu_black = 2131230959;
        public static int notification_logo = 2131231022;
        public static int notification_share = 2131231024;
        public static int play = 2131231029;
        public static int search = 2131231030;
        public static int search_black = 2131231031;
        public static int search_dark = 2131231032;
        public static int send_24 = 2131231033;
        public static int settings_arrow_right = 2131231034;
        public static int share = 2131231035;
        public static int share_common = 2131231036;
        public static int share_dark = 2131231037;
        public static int splash = 2131231038;
        public static int sprite_img = 2131231039;
        public static int star_blank = 2131231040;
        public static int star_red = 2131231041;
        public static int tamil_header_dark = 2131231042;
        public static int tamil_header_dark_2x = 2131231043;
        public static int tamil_header_dark_svg = 2131231044;
        public static int tamil_header_light = 2131231045;
        public static int textsize = 2131231047;
        public static int textsize_dark = 2131231048;
    }

    public static final class id {
        private id() {}

        public static int ads_root = 2131296330;
        public static int app_version = 2131296340;
        public static int app_version_get = 2131296341;
        public static int author = 2131296345;
        public static int back = 2131296351;
        public static int backLayout = 2131296352;
        public static int back_arrow = 2131296353;
        public static int bookMark = 2131296360;
        public static int bookmark = 2131296361;
        public static int cancel = 2131296372;
        public static int card_view = 2131296375;
        public static int catLayout = 2131296377;
        public static int category = 2131296378;
        public static int categoryText = 2131296379;
        public static int categoryTextView = 2131296380;
        public static int childLayout = 2131296391;
        public static int count = 2131296417;
        public static int date = 2131296425;
        public static int desc = 2131296433;
        public static int description = 2131296434;
        public static int drawerList = 2131296457;
        public static int drawer_layout = 2131296458;
        public static int etContactUs_emailAddress = 2131296475;
        public static int et_query_ContactUs = 2131296476;
        public static int exit = 2131296477;
        public static int fb = 2131296482;
        public static int fragment_navigation_drawer = 2131296497;
        public static int from = 2131296498;
        public static int header = 2131296510;
        public static int header_textview = 2131296511;
        public static int heading_1 = 2131296513;
        public static int heading_2 = 2131296514;
        public static int help = 2131296515;
        public static int home_logo = 2131296520;
        public static int image = 2131296529;
        public static int imageLayout = 2131296530;
        public static int imageView = 2131296531;
        public static int image_view = 2131296532;
        public static int imageview_holder = 2131296533;
        public static int indicator_latest = 2131296537;
        public static int inner_drawer = 2131296540;
        public static int ivSend = 2131296545;
        public static int layDrawer = 2131296550;
        public static int lay_not = 2131296551;
        public static int layout_below_nightmode = 2131296553;
        public static int list_item = 2131296562;
        public static int llHeaderTitle = 2131296563;
        public static int loading = 2131296564;
        public static int menuLayout = 2131296592;
        public static int menu_imageview = 2131296593;
        public static int middle = 2131296596;
        public static int nightMode = 2131296641;
        public static int night_mode = 2131296642;
        public static int noArticle = 2131296643;
        public static int noArticleTextView = 2131296644;
        public static int noInternet = 2131296645;
        public static int noRecord = 2131296646;
        public static int notification_image = 2131296653;
        public static int notifications_on_off_switch = 2131296656;
        public static int notifications_sound_switch = 2131296657;
        public static int notifications_vibration_switch = 2131296658;
        public static int notifications_voice_switch = 2131296659;
        public static int ok_btn = 2131296661;
        public static int ok_text = 2131296662;
        public static int os_version = 2131296680;
        public static int overflow = 2131296683;
        public static int pager = 2131296687;
        public static int pager_indicator_container = 2131296688;
        public static int parentLayout = 2131296691;
        public static int parent_item = 2131296694;
        public static int parent_layout = 2131296695;
        public static int parent_search = 2131296697;
        public static int photo_scroll = 2131296703;
        public static int progressBar = 2131296708;
        public static int progressBar1 = 2131296709;
        public static int rate = 2131296713;
        public static int rateUS = 2131296714;
        public static int read = 2131296716;
        public static int read_on = 2131296717;
        public static int recycler_view = 2131296719;
        public static int relatedLayout = 2131296720;
        public static int relativeLayout = 2131296721;
        public static int reletedText = 2131296722;
        public static int rl = 2131296729;
        public static int rlHeader = 2131296730;
        public static int rl_settings_notifications = 2131296731;
        public static int root = 2131296732;
        public static int root_fragment = 2131296733;
        public static int save = 2131296736;
        public static int saved_articles = 2131296739;
        public static int scrollView = 2131296746;
        public static int scroll_view = 2131296747;
        public static int search = 2131296749;
        public static int searchCross = 2131296750;
        public static int searchText = 2131296751;
        public static int search_imageView = 2131296758;
        public static int separator_1 = 2131296766;
        public static int separator_2 = 2131296767;
        public static int serachForText = 2131296768;
        public static int share = 2131296769;
        public static int shareContent = 2131296770;
        public static int share_common = 2131296771;
        public static int skip = 2131296779;
        public static int status_get = 2131296808;
        public static int swipe_refresh = 2131296814;
        public static int tDrawerTxVw = 2131296815;
        public static int text = 2131296830;
        public static int textSize = 2131296833;
        public static int textSizeLayout = 2131296834;
        public static int text_size = 2131296842;
        public static int textbig = 2131296843;
        public static int textbiggest = 2131296844;
        public static int textnormal = 2131296851;
        public static int textsize = 2131296852;
        public static int textsizeLayout = 2131296853;
        public static int textsmall = 2131296854;
        public static int textsmallest = 2131296855;
        public static int time = 2131296856;
        public static int title = 2131296857;
        public static int toolBarLayout = 2131296861;
        public static int top1 = 2131296863;
        public static int topLayout = 2131296864;
        public static int top_toolbar = 2131296866;
        public static int tvContactUs_AppVersion = 2131296879;
        public static int tvContactUs_OsVersion = 2131296880;
        public static int tvContactUs_Status = 2131296881;
        public static int tvContactUs_UserAccount = 2131296882;
        public static int tvLater = 2131296883;
        public static int tvTitle = 2131296884;
        public static int tvUpdate = 2131296885;
        public static int tv_settings_about = 2131296886;
        public static int tv_settings_contact = 2131296887;
        public static int tv_settings_customizecategory = 2131296888;
        public static int tv_settings_notifications = 2131296889;
        public static int tv_settings_notifications_custom = 2131296890;
        public static int tv_settings_notifications_on_off = 2131296891;
        public static int tv_settings_notifications_sound = 2131296892;
        public static int tv_settings_notifications_vibration = 2131296893;
        public static int tv_settings_notifications_voice = 2131296894;
        public static int tv_settings_privacy_policy = 2131296895;
        public static int tv_settings_terms_and_conditions = 2131296896;
        public static int tv_settings_textToSpeech = 2131296897;
        public static int tv_settings_textsize = 2131296898;
        public static int twitter = 2131296899;
        public static int update = 2131296905;
        public static int updateApp = 2131296906;
        public static int userAccountGet = 2131296908;
        public static int videoLayout = 2131296910;
        public static int videoPlay = 2131296911;
        public static int view = 2131296912;
        public static int viewPager = 2131296913;
        public static int view_below_about = 2131296914;
        public static int view_below_contact = 2131296915;
        public static int view_below_custom = 2131296916;
        public static int view_below_nightmode = 2131296917;
        public static int view_below_notifications = 2131296918;
        public static int view_below_privacy_policy = 2131296919;
        public static int view_below_rateUs = 2131296920;
        public static int view_below_terms_and_conditions = 2131296921;
        public static int view_below_textToSppech = 2131296922;
        public static int view_below_textsize = 2131296923;
        public static int view_below_update = 2131296924;
        public static int voice = 2131296933;
        public static int webview = 2131296934;
        public static int webviewLayout = 2131296935;
        public static int whatsapp = 2131296937;
    }

    public static final class layout {
        private layout() {}

        public static int activity_contact_us = 2131492892;
        public static int ad_bottom = 2131492894;
        public static int app_update = 2131492895;
        public static int bookmark_toast = 2131492896;
        public static int dialog_force_update = 2131492916;
        public static int exit = 2131492917;
        public static int exit_without_rate = 2131492918;
        public static int fragment_navigation_drawer = 2131492919;
        public static int help = 2131492920;
        public static int load = 2131492923;
        public static int malayalam_adapter_item = 2131492929;
        public static int malayalam_adapter_item_nightmode = 2131492930;
        public static int malayalam_detail_fragment = 2131492931;
        public static int malayalam_detail_fragment_nightmode = 2131492932;
        public static int menu_custom = 2131492947;
        public static int nav_drawer_row = 2131492986;
        public static int no_internet = 2131492987;
        public static int notification_bar = 2131492990;
        public static int notification_bar_wo_url = 2131492991;
        public static int notification_bigview = 2131492992;
        public static int notification_detail = 2131492993;
        public static int notification_detail_page = 2131492994;
        public static int notification_item = 2131492995;
        public static int notification_with_image = 2131493009;
        public static int offline_reading = 2131493010;
        public static int pager = 2131493011;
        public static int pager_item = 2131493012;
        public static int photo_gallery_detail = 2131493013;
        public static int photo_gallery_detail_item = 2131493014;
        public static int photo_gallery_detail_item_nightmode = 2131493015;
        public static int related_items_layout = 2131493016;
        public static int related_items_layout_nightmode = 2131493017;
        public static int row_drawer = 2131493018;
        public static int row_load = 2131493019;
        public static int search = 2131493020;
        public static int settings_layout = 2131493024;
        public static int single_article_detail_page = 2131493025;
        public static int splash = 2131493026;
        public static int tamil_detail_page = 2131493028;
        public static int tamil_home_activity = 2131493029;
        public static int test_notification = 2131493030;
        public static int video_detail = 2131493031;
        public static int video_detail_nightmode = 2131493032;
        public static int video_detail_page = 2131493033;
        public static int video_list_item = 2131493034;
        public static int view_video = 2131493035;
        public static int webview = 2131493036;
    }

    public static final class menu {
        private menu() {}

        public static int menu = 2131623936;
        public static int menu_dots = 2131623937;
        public static int menu_without_save_option = 2131623938;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_icon = 2131689472;
    }

    public static final class raw {
        private raw() {}

        public static int expressnotification = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int aA = 2131886080;
        public static int aa = 2131886081;
        public static int about_us_message = 2131886109;
        public static int action_settings = 2131886110;
        public static int app_id = 2131886112;
        public static int app_name = 2131886113;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886132;
        public static int comscore_customer_id = 2131886167;
        public static int comscore_publisher_secret = 2131886168;
        public static int connection_error = 2131886169;
        public static int default_web_client_id = 2131886170;
        public static int drawer_close = 2131886171;
        public static int drawer_open = 2131886172;
        public static int e_paper_launch_app = 2131886173;
        public static int e_paper_message = 2131886174;
        public static int e_paper_title = 2131886175;
        public static int e_paper_visit_web = 2131886176;
        public static int email_not_valid = 2131886177;
        public static int email_or_mobile_not_valid = 2131886178;
        public static int enter_your_email = 2131886179;
        public static int explained = 2131886182;
        public static int flurry_api_key = 2131886187;
        public static int ga_tracking_id = 2131886188;
        public static int gcm_defaultSenderId = 2131886189;
        public static int google_api_key = 2131886191;
        public static int google_app_id = 2131886192;
        public static int google_crash_reporting_api_key = 2131886193;
        public static int google_storage_bucket = 2131886194;
        public static int hello_blank_fragment = 2131886195;
        public static int login_fb = 2131886199;
        public static int login_google = 2131886200;
        public static int login_not_now = 2131886201;
        public static int login_twitter = 2131886202;
        public static int max_lines = 2131886241;
        public static int no_internet_connection = 2131886306;
        public static int opinion = 2131886307;
        public static int project_id = 2131886313;
        public static int related_news = 2131886314;
        public static int settings_about_us = 2131886319;
        public static int settings_contact = 2131886320;
        public static int settings_custom_notification = 2131886321;
        public static int settings_developed_by = 2131886322;
        public static int settings_help = 2131886323;
        public static int settings_login = 2131886324;
        public static int settings_logout = 2131886325;
        public static int settings_notifications = 2131886326;
        public static int settings_offline = 2131886327;
        public static int settings_offline_popup = 2131886328;
        public static int settings_offline_popup_categories = 2131886329;
        public static int settings_offline_popup_download_images = 2131886330;
        public static int settings_offline_popup_mobile_data = 2131886331;
        public static int settings_offline_popup_only_wifi = 2131886332;
        public static int settings_on_off = 2131886333;
        public static int settings_privacy_policy = 2131886334;
        public static int settings_sound = 2131886335;
        public static int settings_terms_and_conditions = 2131886336;
        public static int settings_vibration = 2131886337;
        public static int top = 2131886341;
        public static int update_desc = 2131886342;
        public static int update_title = 2131886343;
        public static int updating_story = 2131886344;
        public static int updating_video = 2131886345;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131951627;
        public static int ThemeToolbar = 2131952382;
        public static int Theme_AppCompat_Translucent = 2131952182;
        public static int Theme_Transparent = 2131952266;
        public static int Theme_Transparent1 = 2131952267;
    }

    public static final class xml {
        private xml() {}

        public static int analytics_global_config = 2132082688;
        public static int global_tracker = 2132082693;
        public static int network_security_config = 2132082694;
    }
}
