/*
 * Holds int identifiers grouped into nested classes by kind, such as color, dimen, drawable, id,
 * layout and string, which other code reads as static fields. Nothing is computed: each field is a
 * literal. Within each nested class the names run in character-code order, the values rise with
 * them, and gaps are left between some neighbours. Every value in a nested class lies above the
 * largest value of the class declared before it, so no two fields anywhere in the file share a
 * number, and a value found at runtime maps back to exactly one field.
 */
package com.lanvivex.qrcodemaster;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated from
 * outside. All use goes through the static fields of the nested classes, and none of those classes
 * holds any state beyond its fields.
 */
public final class AppResources {
    /**
     * Runs no code; its only effect is that no instance of the outer class can be created outside
     * it.
     */
    private AppResources() {
    }

    /**
     * Color entries spanning 2131034137 to 2131034936. Neighbouring values are not always one
     * apart: accent_light is 2131034138 while black, the next field, is 2131034147, a gap of nine.
     * A color id therefore cannot be derived from another by adding an offset; each one has to be
     * read from its own field.
     */
    public static final class color {
        /**
         * Like every field in this file, this is a public static int that is not final, so it is
         * not a compile-time constant. Java does not inline it into calling classes, and it cannot
         * be used as a case label in a switch, so code that branches on ids has to compare them
         * with if statements. Any code may also reassign it at runtime, and every later reader
         * then sees the new value.
         */
        public static int accent = 2131034137;
        public static int accent_light = 2131034138;
        public static int black = 2131034147;
        public static int error = 2131034219;
        public static int gray = 2131034224;
        public static int gray_dark = 2131034225;
        public static int gray_light = 2131034226;
        public static int green_200 = 2131034227;
        public static int green_50 = 2131034228;
        public static int green_500 = 2131034229;
        public static int green_600 = 2131034230;
        /**
         * The next field jumps by 600, from icon_color_selector at 2131034233 to menu_icon_color
         * at 2131034833. This is the widest gap inside the color class.
         */
        public static int icon_color_selector = 2131034233;
        public static int menu_icon_color = 2131034833;
        public static int orange_200 = 2131034891;
        public static int orange_50 = 2131034892;
        public static int orange_500 = 2131034893;
        public static int orange_600 = 2131034894;
        public static int orange_700 = 2131034895;
        public static int primary = 2131034897;
        public static int primary_dark = 2131034898;
        public static int primary_light = 2131034901;
        public static int purple_200 = 2131034908;
        public static int purple_50 = 2131034909;
        public static int purple_500 = 2131034910;
        public static int purple_600 = 2131034911;
        public static int purple_700 = 2131034912;
        /**
         * The seven qr_ entries are consecutive, 2131034913 through 2131034919, in the order blue,
         * cyan, default, green, purple, red, yellow. This run holds only within this group; the
         * entries before and after it are not adjacent to it.
         */
        public static int qr_blue = 2131034913;
        public static int qr_cyan = 2131034914;
        public static int qr_default = 2131034915;
        public static int qr_green = 2131034916;
        public static int qr_purple = 2131034917;
        public static int qr_red = 2131034918;
        public static int qr_yellow = 2131034919;
        public static int success = 2131034926;
        public static int warning = 2131034935;
        public static int white = 2131034936;
    }

    /**
     * Dimension entries. The first six sit in an unbroken run from 2131099732 to 2131099737. After
     * that, icon_size_large jumps to 2131099810, and text_size_large at 2131100464 lies 647 above
     * layout_margin at 2131099817. Position in this list therefore says nothing about the distance
     * between values.
     */
    public static final class dimen {
        public static int button_height = 2131099732;
        public static int button_padding = 2131099733;
        public static int card_corner_radius = 2131099734;
        public static int card_elevation = 2131099735;
        public static int card_margin = 2131099736;
        public static int card_padding = 2131099737;
        public static int icon_size_large = 2131099810;
        public static int icon_size_medium = 2131099811;
        public static int icon_size_small = 2131099812;
        public static int item_margin = 2131099813;
        public static int layout_margin = 2131099817;
        public static int text_size_large = 2131100464;
        public static int text_size_medium = 2131100465;
        public static int text_size_small = 2131100466;
    }

    /**
     * Drawable entries spanning 2131165308 to 2131165502. Groups with a shared prefix are
     * contiguous only in some cases. circle_black to circle_yellow fill 2131165317 to 2131165323,
     * and circle_transparent_button sits inside that run because of name order. The gradient_
     * entries fill 2131165351 to 2131165355.
     */
    public static final class drawable {
        public static int bright_scan_line = 2131165308;
        public static int circle_black = 2131165317;
        public static int circle_blue = 2131165318;
        public static int circle_green = 2131165319;
        public static int circle_purple = 2131165320;
        public static int circle_red = 2131165321;
        public static int circle_transparent_button = 2131165322;
        public static int circle_yellow = 2131165323;
        public static int flowing_scan_line = 2131165348;
        public static int gradient_blue = 2131165351;
        public static int gradient_green = 2131165352;
        public static int gradient_orange = 2131165353;
        public static int gradient_purple = 2131165354;
        public static int gradient_red = 2131165355;
        public static int ic_apps = 2131165356;
        public static int ic_arrow_forward = 2131165359;
        public static int ic_barcode = 2131165360;
        public static int ic_copy = 2131165369;
        public static int ic_crown = 2131165370;
        public static int ic_delete = 2131165371;
        /**
         * ic_flash_off at 2131165372 and ic_flash_on at 2131165373 are adjacent. Code that swaps
         * between them must still name each field, because nothing here ties the two values
         * together except their order.
         */
        public static int ic_flash_off = 2131165372;
        public static int ic_flash_on = 2131165373;
        public static int ic_gallery = 2131165374;
        public static int ic_history = 2131165375;
        public static int ic_info = 2131165376;
        public static int ic_more = 2131165381;
        public static int ic_open = 2131165386;
        public static int ic_premium = 2131165387;
        /**
         * The 25 ic_qr_ entries, from ic_qr_business at 2131165388 to ic_qr_youtube at 2131165412,
         * take every number in between with none missing. ic_premium, just before the run at
         * 2131165387, and ic_search, just after it at 2131165413, border it directly.
         */
        public static int ic_qr_business = 2131165388;
        public static int ic_qr_calendar = 2131165389;
        public static int ic_qr_contact = 2131165390;
        public static int ic_qr_email = 2131165391;
        public static int ic_qr_facebook = 2131165392;
        public static int ic_qr_generate = 2131165393;
        public static int ic_qr_instagram = 2131165394;
        public static int ic_qr_link = 2131165395;
        public static int ic_qr_linkedin = 2131165396;
        public static int ic_qr_location = 2131165397;
        public static int ic_qr_phone = 2131165398;
        public static int ic_qr_scan = 2131165399;
        public static int ic_qr_sms = 2131165400;
        public static int ic_qr_social = 2131165401;
        public static int ic_qr_spotify = 2131165402;
        public static int ic_qr_telegram = 2131165403;
        public static int ic_qr_text = 2131165404;
        public static int ic_qr_tiktok = 2131165405;
        public static int ic_qr_twitter_x = 2131165406;
        public static int ic_qr_vcard = 2131165407;
        public static int ic_qr_website = 2131165408;
        public static int ic_qr_whatsapp = 2131165409;
        public static int ic_qr_whatsapp_brand = 2131165410;
        public static int ic_qr_wifi = 2131165411;
        public static int ic_qr_youtube = 2131165412;
        public static int ic_search = 2131165413;
        /**
         * ic_settings is 2131165415, so the number 2131165414 between ic_search and ic_settings
         * belongs to no field in this class.
         */
        public static int ic_settings = 2131165415;
        public static int ic_share = 2131165416;
        public static int ic_star = 2131165417;
        public static int ic_switch_camera = 2131165418;
        public static int modern_scanner_overlay = 2131165441;
        public static int perfect_scan_line = 2131165495;
        public static int perfect_scanner_frame = 2131165496;
        public static int professional_scan_line = 2131165498;
        public static int scan_line_gradient = 2131165499;
        public static int scanner_overlay = 2131165500;
        public static int splash_background = 2131165501;
        public static int splash_logo = 2131165502;
    }

    /**
     * Holds a single font entry, so its value 2131230720 is both the minimum and the maximum of
     * the class.
     */
    public static final class font {
        public static int roboto_italic = 2131230720;
    }

    /**
     * View id entries spanning 2131296304 to 2131296871. Numbered names are consecutive only in
     * some groups. contentInput1 to contentInput3 are 2131296410 to 2131296412, and inputLayout1
     * to inputLayout3 are 2131296532 to 2131296534. contentText, however, is 2131296414, not
     * 2131296413. A loop that steps an id by one stays within these fields only inside such a run.
     */
    public static final class id {
        public static int actionButtons = 2131296304;
        public static int action_clear_history = 2131296315;
        public static int action_delete = 2131296318;
        public static int adView = 2131296329;
        public static int ad_app_icon = 2131296330;
        public static int ad_body = 2131296331;
        public static int ad_call_to_action = 2131296332;
        public static int ad_headline = 2131296333;
        public static int ad_media = 2131296334;
        public static int autoOpenUrlSwitch = 2131296355;
        public static int autoSaveHistorySwitch = 2131296356;
        public static int categoryTitle = 2131296378;
        /**
         * The six color ids run without gaps from 2131296397 to 2131296402, ordered black, blue,
         * green, purple, red, yellow. This is a different set of numbers from the color class
         * above even where the words match.
         */
        public static int colorBlack = 2131296397;
        public static int colorBlue = 2131296398;
        public static int colorGreen = 2131296399;
        public static int colorPurple = 2131296400;
        public static int colorRed = 2131296401;
        public static int colorYellow = 2131296402;
        public static int contentCard = 2131296409;
        public static int contentInput1 = 2131296410;
        public static int contentInput2 = 2131296411;
        public static int contentInput3 = 2131296412;
        public static int contentText = 2131296414;
        public static int contentTitle = 2131296415;
        public static int controlsLayout = 2131296418;
        public static int copyButton = 2131296420;
        public static int currentLanguageText = 2131296424;
        public static int darkThemeRadio = 2131296430;
        public static int dateText = 2131296431;
        public static int emptyView = 2131296470;
        public static int feedbackCard = 2131296480;
        public static int flashButton = 2131296494;
        public static int galleryButton = 2131296501;
        public static int generateButton = 2131296502;
        public static int historyRecyclerView = 2131296515;
        public static int inputLayout1 = 2131296532;
        public static int inputLayout2 = 2131296533;
        public static int inputLayout3 = 2131296534;
        public static int instructionText = 2131296535;
        public static int languageCard = 2131296543;
        public static int languageName = 2131296544;
        public static int languageRecyclerView = 2131296545;
        public static int lightThemeRadio = 2131296551;
        /**
         * locationExample1 to locationExample3 are 2131296558 to 2131296560. locationExamples
         * follows at 2131296561 and locationGroup at 2131296562, so a range test over these
         * numbers would also catch the two container-named ids.
         */
        public static int locationExample1 = 2131296558;
        public static int locationExample2 = 2131296559;
        public static int locationExample3 = 2131296560;
        public static int locationExamples = 2131296561;
        public static int locationGroup = 2131296562;
        public static int menuButton = 2131296590;
        public static int menuDescription = 2131296591;
        public static int menuIcon = 2131296592;
        public static int menuRecyclerView = 2131296593;
        public static int menuTitle = 2131296594;
        /**
         * nativeAdContainer at 2131296629 is far from scannerNativeAdContainer at 2131296734 and
         * scannerBottomNativeAdContainer at 2131296732. Their similar names do not put them near
         * one another, because ordering follows the full name.
         */
        public static int nativeAdContainer = 2131296629;
        public static int openButton = 2131296656;
        public static int previewView = 2131296693;
        public static int privacyCard = 2131296694;
        public static int proCard = 2131296695;
        public static int progressBar = 2131296696;
        public static int qrCard = 2131296699;
        public static int qrColorCard = 2131296700;
        public static int qrContentText = 2131296701;
        public static int qrImageView = 2131296702;
        public static int qrThumbnail = 2131296703;
        public static int qrTypeDescription = 2131296704;
        public static int qrTypeIcon = 2131296705;
        public static int qrTypeText = 2131296706;
        public static int qrTypeTitle = 2131296707;
        public static int qrTypesRecyclerView = 2131296708;
        public static int radioButton = 2131296710;
        public static int removeAdsButton = 2131296714;
        public static int saveButton = 2131296724;
        public static int scanLine = 2131296729;
        public static int scanSettingsCard = 2131296730;
        public static int scanSoundSwitch = 2131296731;
        public static int scannerBottomNativeAdContainer = 2131296732;
        public static int scannerFrame = 2131296733;
        public static int scannerNativeAdContainer = 2131296734;
        public static int scannerOverlayContainer = 2131296735;
        public static int shareButton = 2131296757;
        public static int switchCameraButton = 2131296799;
        public static int systemThemeRadio = 2131296801;
        public static int tabLayout = 2131296802;
        public static int themeCard = 2131296833;
        public static int themeRadioGroup = 2131296834;
        public static int toolbar = 2131296840;
        public static int vibrationSwitch = 2131296861;
        public static int viewPager = 2131296862;
        public static int webView = 2131296871;
    }

    /**
     * Three integer entries with consecutive values from 2131361802 to 2131361804, ordered by
     * name: grid_span_count, then the landscape variant, then the portrait variant.
     */
    public static final class integer {
        public static int grid_span_count = 2131361802;
        public static int grid_span_count_landscape = 2131361803;
        public static int grid_span_count_portrait = 2131361804;
    }

    /**
     * Layout entries spanning 2131492892 to 2131492987. The eight activity_ entries are
     * consecutive from 2131492892 to 2131492899. bottom_sheet_qr_detail then skips to 2131492901.
     * The four native_ad_ entries close the class at 2131492984 to 2131492987.
     */
    public static final class layout {
        public static int activity_language_selection = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_privacy_policy = 2131492894;
        public static int activity_qr_content = 2131492895;
        public static int activity_qr_generator = 2131492896;
        public static int activity_qr_result = 2131492897;
        public static int activity_qr_scan = 2131492898;
        public static int activity_splash = 2131492899;
        public static int bottom_sheet_qr_detail = 2131492901;
        /**
         * The four fragment_ layouts are consecutive, 2131492921 to 2131492924, and the five item_
         * layouts occupy 2131492928 to 2131492932.
         */
        public static int fragment_history = 2131492921;
        public static int fragment_qr_generator = 2131492922;
        public static int fragment_qr_generator_content = 2131492923;
        public static int fragment_settings = 2131492924;
        public static int item_category_header = 2131492928;
        public static int item_history = 2131492929;
        public static int item_language = 2131492930;
        public static int item_menu_card = 2131492931;
        public static int item_qr_type = 2131492932;
        public static int native_ad_banner_size = 2131492984;
        public static int native_ad_compact = 2131492985;
        public static int native_ad_layout = 2131492986;
        public static int native_ad_qr_type = 2131492987;
    }

    /**
     * Two menu entries, 2131623936 and 2131623937. menu_history comes first because it is a prefix
     * of menu_history_item.
     */
    public static final class menu {
        public static int menu_history = 2131623936;
        public static int menu_history_item = 2131623937;
    }

    /**
     * Two launcher entries one apart, 2131689472 and 2131689473.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    /**
     * A single raw entry at 2131820544.
     */
    public static final class raw {
        public static int beep = 2131820544;
    }

    /**
     * String entries spanning 2131886107 to 2131886452, the largest class in the file. Where a qr_
     * name has a _desc partner, the partner holds the next value; for example, qr_wifi is
     * 2131886399 and qr_wifi_desc is 2131886400. qr_website, at 2131886396, has no partner and is
     * followed directly by qr_whatsapp at 2131886397.
     */
    public static final class string {
        public static int admob_banner_id = 2131886107;
        public static int admob_native_id = 2131886108;
        public static int app_name = 2131886110;
        public static int app_theme = 2131886111;
        public static int auto_open_url = 2131886114;
        public static int auto_open_url_desc = 2131886115;
        public static int auto_save_history = 2131886116;
        public static int auto_save_history_desc = 2131886117;
        public static int barcode_result = 2131886118;
        /**
         * Entries ending in _format, such as barcode_type_format and email_format, are ordinary
         * ints like the rest. Nothing in this class records which strings take format arguments.
         */
        public static int barcode_type_format = 2131886119;
        public static int call = 2131886126;
        public static int cancel = 2131886134;
        public static int cannot_open_content = 2131886135;
        public static int clear_history = 2131886139;
        public static int coming_soon = 2131886141;
        public static int content_open_error = 2131886160;
        public static int copy_content = 2131886162;
        public static int dark_mode = 2131886164;
        public static int delete = 2131886166;
        public static int delete_confirm = 2131886167;
        public static int email_format = 2131886169;
        public static int error = 2131886170;
        public static int feedback = 2131886180;
        public static int feedback_desc = 2131886181;
        public static int feedback_detail = 2131886182;
        public static int generate = 2131886183;
        public static int generate_qr = 2131886184;
        public static int google_search_error = 2131886185;
        public static int history = 2131886187;
        public static int language = 2131886190;
        /**
         * language_chinese through language_turkish take every value from 2131886191 to
         * 2131886204. language_settings, at 2131886202, lies inside that run between russian and
         * spanish, so the run does not consist of language names alone, and counting its members
         * gives 14 values for 13 languages.
         */
        public static int language_chinese = 2131886191;
        public static int language_dutch = 2131886192;
        public static int language_english = 2131886193;
        public static int language_french = 2131886194;
        public static int language_german = 2131886195;
        public static int language_hindi = 2131886196;
        public static int language_italian = 2131886197;
        public static int language_japanese = 2131886198;
        public static int language_korean = 2131886199;
        public static int language_portuguese = 2131886200;
        public static int language_russian = 2131886201;
        public static int language_settings = 2131886202;
        public static int language_spanish = 2131886203;
        public static int language_turkish = 2131886204;
        public static int light_mode = 2131886214;
        /**
         * location_example_1 to location_example_3 are consecutive, 2131886215 to 2131886217, and
         * location_info follows at 2131886218.
         */
        public static int location_example_1 = 2131886215;
        public static int location_example_2 = 2131886216;
        public static int location_example_3 = 2131886217;
        public static int location_info = 2131886218;
        public static int message_format = 2131886257;
        public static int more = 2131886258;
        /**
         * no at 2131886326 and yes at 2131886452 are far apart because ordering follows the name.
         * A yes or no pair cannot be found from one another by arithmetic.
         */
        public static int no = 2131886326;
        public static int no_camera_permission = 2131886327;
        public static int no_history = 2131886328;
        public static int no_storage_permission = 2131886329;
        public static int ok = 2131886342;
        public static int open_content = 2131886343;
        public static int open_profile = 2131886344;
        public static int other_apps = 2131886345;
        public static int other_apps_message = 2131886346;
        public static int phone_format = 2131886352;
        public static int please_enter_required_info = 2131886353;
        public static int privacy = 2131886355;
        public static int privacy_desc = 2131886356;
        public static int privacy_policy = 2131886357;
        public static int pro_version = 2131886358;
        /**
         * The qr_ block from qr_business at 2131886359 to qr_youtube_desc at 2131886402 has no
         * gaps. Type names, their _desc partners and other qr_ strings such as qr_copied, qr_saved
         * and qr_generation_failed are interleaved in name order.
         */
        public static int qr_business = 2131886359;
        public static int qr_business_desc = 2131886360;
        public static int qr_calendar = 2131886361;
        public static int qr_calendar_desc = 2131886362;
        public static int qr_color = 2131886363;
        public static int qr_contact = 2131886364;
        public static int qr_contact_desc = 2131886365;
        public static int qr_content = 2131886366;
        public static int qr_copied = 2131886367;
        public static int qr_email = 2131886368;
        public static int qr_email_desc = 2131886369;
        public static int qr_facebook = 2131886370;
        public static int qr_facebook_desc = 2131886371;
        public static int qr_generation_failed = 2131886372;
        public static int qr_instagram = 2131886373;
        public static int qr_instagram_desc = 2131886374;
        public static int qr_link = 2131886375;
        public static int qr_link_desc = 2131886376;
        public static int qr_linkedin = 2131886377;
        public static int qr_linkedin_desc = 2131886378;
        public static int qr_location = 2131886379;
        public static int qr_location_desc = 2131886380;
        public static int qr_phone = 2131886381;
        public static int qr_phone_desc = 2131886382;
        public static int qr_result = 2131886383;
        public static int qr_saved = 2131886384;
        public static int qr_sms = 2131886385;
        public static int qr_sms_desc = 2131886386;
        public static int qr_telegram = 2131886387;
        public static int qr_telegram_desc = 2131886388;
        public static int qr_text = 2131886389;
        public static int qr_text_desc = 2131886390;
        public static int qr_tiktok = 2131886391;
        public static int qr_tiktok_desc = 2131886392;
        public static int qr_twitter = 2131886393;
        public static int qr_twitter_desc = 2131886394;
        public static int qr_type_format = 2131886395;
        public static int qr_website = 2131886396;
        public static int qr_whatsapp = 2131886397;
        public static int qr_whatsapp_desc = 2131886398;
        public static int qr_wifi = 2131886399;
        public static int qr_wifi_desc = 2131886400;
        public static int qr_youtube = 2131886401;
        public static int qr_youtube_desc = 2131886402;
        public static int rate_app = 2131886403;
        public static int rate_app_message = 2131886404;
        public static int recipient_format = 2131886405;
        public static int remove_ads = 2131886406;
        public static int remove_ads_desc = 2131886407;
        public static int restart_app = 2131886408;
        public static int restart_required = 2131886409;
        public static int save_qr = 2131886417;
        public static int scan_barcode = 2131886418;
        public static int scan_from_camera = 2131886419;
        public static int scan_from_gallery = 2131886420;
        public static int scan_qr = 2131886421;
        public static int scan_settings = 2131886422;
        public static int scan_sound = 2131886423;
        public static int scan_sound_desc = 2131886424;
        public static int scanning_qr = 2131886425;
        public static int search_google = 2131886426;
        public static int send_email = 2131886431;
        public static int send_sms = 2131886432;
        public static int settings = 2131886433;
        public static int share_app = 2131886434;
        public static int share_app_message = 2131886435;
        public static int share_error = 2131886436;
        public static int share_qr = 2131886437;
        public static int show_on_map = 2131886438;
        public static int subject_format = 2131886442;
        public static int success = 2131886443;
        public static int system_default = 2131886445;
        public static int theme_settings = 2131886446;
        public static int vibration = 2131886449;
        public static int vibration_desc = 2131886450;
        public static int yes = 2131886452;
    }

    /**
     * Style entries. The four TextAppearance_ values are consecutive, 2131952170 to 2131952173,
     * and the three Theme_ values are consecutive, 2131952283 to 2131952285. Button_QRCodeMaster
     * at 2131951904 and CardView_QRCodeMaster at 2131951908 sit four apart.
     */
    public static final class style {
        public static int Button_QRCodeMaster = 2131951904;
        public static int CardView_QRCodeMaster = 2131951908;
        public static int TextAppearance_QRCodeMaster_Body = 2131952170;
        public static int TextAppearance_QRCodeMaster_Headline = 2131952171;
        public static int TextAppearance_QRCodeMaster_Info = 2131952172;
        public static int TextAppearance_QRCodeMaster_Title = 2131952173;
        public static int Theme_QRCodeMaster = 2131952283;
        public static int Theme_QRCodeMaster_NoActionBar = 2131952284;
        public static int Theme_Splash = 2131952285;
    }

    /**
     * The last class in the file, holding its largest values, 2132082688 to 2132082690.
     * file_paths, the maximum, is 15,400,957 below Integer.MAX_VALUE. Int arithmetic that adds an
     * offset of that size to any id here wraps to a negative number.
     */
    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;
    }
}
