/*
 * Gathers shared values for the app: server addresses, string keys for login and connection
 * details, intent action strings and module codes for launching features, and bubble message
 * codes. Many fields are non-final statics, such as USER_NAME, PWD, ROOMID, the unread counters
 * and the boolean flags. They act as mutable state shared across the process, so an assignment
 * made anywhere is seen by every reader. The two URLs are final but are built from the non-final
 * SERVER_HOST when the class initializes.
 */
package com.fenrorex.travel3.common.constant;

public class Constants {
    /**
     * Non-final, so reassigning it later does not change SERVER_URL or HTTP_ROOT_URL, which were
     * already computed from its starting value.
     */
    public static String SERVER_HOST = "im.server.example";

    public final static String SERVER_URL = "http://" + SERVER_HOST + ":9090/plugins/xmppservice/";

    public final static String HTTP_ROOT_URL = "http://" + SERVER_HOST + ":8080";

    public static int SERVER_PORT = 5222;

    public static String LOGIN_RESOURCE = "Pen";

    /**
     * USER_NAME and PWD start empty and are mutable statics. Whatever is assigned lasts only while
     * the process runs and is seen by every reader.
     */
    public static String USER_NAME = "";

    public static String PWD = "";

    public final static String FIRST = "APP_FIRST_LAUNCH";

    public final static String KEY_IS_EXIT = "is_exit";

    public static long CODE_START_TIME = 0L;
    /**
     * 60 * 1000 = 60000. On the same scale as CHAT_MESSAGE_TIME_OUT, whose comment calls 120000
     * two minutes, this is one minute. The start time above is mutable and begins at 0L.
     */
    public final static long CODE_VALIDITY = 60 * 1000;
    /**
     * 登陆信息
     */
    public final static String KEY_LOGIN_USERNAME = "longin_username";
    public final static String KEY_LOGIN_NICKNAME = "longin_nickname";
    public final static String KEY_LOGIN_AVATAR = "longin_avatar";
    public final static String KEY_LOGIN_INTRO = "longin_intro";
    public final static String KEY_LOGIN_SEX = "longin_sex";
    public final static String KEY_LOGIN_ADR = "longin_adr";
    public final static String KEY_LOGIN_BIRTHDATE = "longin_birthdate";
    public final static String KEY_LOGIN_MONOID = "longin_monoid";
    public final static String KEY_LOGIN_CREATEDATE = "longin_createdate";
    /**
     * 登陆用户信息
     */

    public final static String KEY_USER_NAME = "user_name";
    public final static String KEY_PASS_WORD = "pass_word";
    public final static String KEY_IPADDRESS_INFO_APPTYPE = "key_ipaddress_info_apptype";
    public final static String KEY_IPADDRESS_INFO_CREATETIME = "key_ipaddress_info_createtime";
    public final static String KEY_IPADDRESS_INFO_STARTTIME = "key_ipaddress_info_starttime";
    public final static String KEY_IPADDRESS_INFO_ENDTIME = "key_ipaddress_info_endtime";
    public final static String KEY_IPADDRESS_INFO_HTTPPORT = "key_ipaddress_info_httpport";
    public final static String KEY_IPADDRESS_INFO_IMPORT = "key_ipaddress_info_import";
    public final static String KEY_IPADDRESS_INFO_IMREGION = "key_ipaddress_info_imregion";
    public final static String KEY_IPADDRESS_INFO_SYS = "key_ipaddress_info_sys";
    public final static String KEY_IPADDRESS_INFO_TLSPSW = "key_ipaddress_info_tlspsw";
    /**
     * Unlike its neighbours, this key's value is upper case, and as a string key it only matches
     * that exact casing.
     */
    public final static String KEY_IPADDRESS_INFO_UNIQUE = "KEY_IPADDRESS_INFO_UNIQUE";
    public final static String KEY_IPADDRESS_INFO_CONNECTIP = "key_ipaddress_info_connectip";

    /**
     * 行程订单参数
     **/
    public final static String OVERDUE = "overdue";
    public final static String HISTORY = "history";
    /**
     * ROOMID, GUIDE_GROUP_ID and the boolean flags below are mutable shared state, starting at ""
     * and false.
     */
    public static String ROOMID = "";

    public static boolean IS_FROM_ISSUE_TRAVEL = false;
    public static boolean IS_DESK_NETWORD_STATE = false;
    /**
     * 聊天信息超时-两分钟
     */
    public static final int CHAT_MESSAGE_TIME_OUT = 120000;
    /**
     * These language codes, like OFFICAL_ID and the SEX_ values, are Strings, so compare them with
     * equals rather than ==.
     */
    public final static String ZH_CHAT_LANGUAGE = "0";
    public final static String EN_CHAT_LANGUAGE = "3";
    public final static String OFFICAL_ID = "100001";
    public static String GUIDE_GROUP_ID = "";
    public static boolean IS_FROM_TRAVEL_ROOM=false;
    public static boolean IS_FROM_MONO_CHAT=false;
    public final static String SEX_MAN = "1";
    public final static String SEX_WOMAN = "0";
    /**
     * 未读个人信息总数
     */
    public static int UNREAD_MESSAGE_COUNT = 0;
   /**
    * A separate counter from UNREAD_MESSAGE_COUNT; both start at 0 and are plain mutable ints.
    */
   public static int GUIDE_GROUP_UNREAD_MSG_COUNT=0;
    public final static String MAIN_MODULE_LAUNCHER_ACTIVITY_TYPE = "type";
    public final static String SERVER_NAME = "moui";
    public final static String MENU_DATA = "menu_data";
    public final static String APP_VERSION_DATA = "app_version_data";

    /**
     * Action strings, one per module, for launching features; the EXTRA_ keys below name values
     * passed along with the intercom actions.
     */
    public final static String ACTION_INTERCOM = "com.fenrorex.partner.Intercom";
    public final static String ACTION_INTERCOM_CHANNEL = "com.fenrorex.partner.IntercomChannel";
    public final static String ACTION_DIALOGUE = "com.fenrorex.partner.Dialogue";
    public final static String ACTION_RECORD = "com.fenrorex.partner.Record";
    public final static String ACTION_PICTURE_TRANSLATE = "com.fenrorex.partner.PictureTranslate";
    public final static String ACTION_TEXT_TRANSLATE = "com.fenrorex.partner.TextTranslate";
    public final static String ACTION_TOUR_EXPLAIN = "com.fenrorex.partner.TourExplain";
    public final static String ACTION_HANDBOOK = "com.fenrorex.partner.Handbook";
    public final static String ACTION_TOUR_GROUP = "com.fenrorex.partner.TourGroup";
    public final static String ACTION_TRAVEL = "com.fenrorex.partner.Travel";
    public final static String ACTION_WIFI_HOTSPOT = "com.fenrorex.partner.WifiHotspot";
    public final static String ACTION_SUITCASE = "com.fenrorex.partner.Suitcase";
    public final static String ACTION_SETTINGS = "com.fenrorex.partner.Settings";
    public final static String ACTION_MAGIC_CHAT = "com.fenrorex.partner.MagicChat";
    public final static String ACTION_MY = "com.fenrorex.partner.My";
    public final static String ACTION_CALL_CENTER = "com.fenrorex.partner.CallCenter";
    public final static String ACTION_INTERCOM_ENABLED = "com.fenrorex.partner.intercom_Enabled";
    public final static String EXTRA_INTERCOM_ENABLED = "IntercomEnabled";
    public final static String EXTRA_INTERCOM_CHANNEL = "ChanngelGid";
    /**
     * Module codes run from 1 to 14 with no gaps, unlike the same-named codes in PartnerConstants;
     * for example, APP_SETTING is 9 here but 5 there.
     */
    public final static int APP_DIALOGUE = 1;
    public final static int APP_INTERCOM = 2;
    public final static int APP_TOUR_EXPLAIN = 3;
    public final static int APP_HANDBOOK = 4;
    public final static int APP_TOUR_GROUP = 5;
    public final static int APP_TRAVEL = 6;
    public final static int APP_HOTSPOT = 7;
    public final static int APP_SUITCASE = 8;
    public final static int APP_SETTING = 9;
    public final static int APP_MAGIC_CHAT = 10;
    public final static int APP_MY = 11;
    public final static int APP_PICTURE_TRANSLATE = 12;
    public final static int APP_RECORD = 13;
    public final static int APP_CALL_CENTER = 14;
    //===============bubble 广播使用=================
    /**
     * 发送信息的类型
     */
    public final static int BUBBLE_INTERCOM = 2;
    /**
     * 信息栏展示数据到旅行伙伴首页展示
     */
    public final static int BUBBLE_TOUR_GROUP = 5;
    /**
     * The bubble codes equal the APP_ codes above for the same module (2 intercom, 5 tour group,
     * 10 magic chat, 9 setting, 11 my). The whole bubble block repeats PartnerConstants value for
     * value, so a change must be made in both.
     */
    public final static int BUBBLE_MAGIC_CHAT = 10;
    public final static int BUBBLE_SETTING = 9;
    public final static int BUBBLE_MY = 11;
    /**
     * 信息栏广播
     */
    public final static String BUBBLE_MESSAGE_BROADCAST = "com.fenrorex.magicpen.message";
    /**
     * 接受到信息时候-更新到信息栏
     */
    public final static String BUBBLE_EXTRA_MESSAGE = "message";


}
