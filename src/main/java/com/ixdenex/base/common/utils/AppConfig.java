/*
 * Process-wide settings held in public static fields: signing codes, device-type constants,
 * secondary-display and scan-order switches, and various flags. They start at the values below
 * each time the process starts. They are neither volatile nor guarded, so a write on one thread is
 * not guaranteed to be visible on another.
 */
package com.ixdenex.base.common.utils;

/**
 * 全局配置与运行时开关
 */
public class AppConfig {

    /** 接口签名用的应用码（签名 = MD5(commonCode + 参数 + publicKey + specialCode)）；此处为占位值 */
    public static String commonCode = "app-common-code";
    public static String publicKey = "app-public-key";
    public static String specialCode = "app-special-code";

    /** 会员(客户)接口签名用的应用码；此处为占位值 */
    public static String CUSTOMCOMMONCODE = "custom-common-code";
    public static String CUSTOMPUBLICKEY = "custom-public-key";
    public static String CUSTOMSPECIALCODE = "custom-special-code";

    /** 云端硬件配置里的设备类型：叫号屏 */
    public static final int TAKE_SCREEN_MACHINE_TYPE = 8;
    /** 云端硬件配置里的设备类型：取餐柜 */
    public static final int TAKE_DININGCABINET_MACHINE_TYPE = 9;

    /** 是否打开副屏展示 */
    public static boolean isViceScreenShow = false;
    /** 副屏是否已先行打开 */
    public static boolean isViceScreenShowFirst = false;
    /** 副屏展示内容设置 (1~4) */
    public static int viceScreenSetting = 1;
    /** 副屏宽高 */
    public static int FU_WIDTH = 0;
    /**
     * Width and height both start at 0, so 0 means the size has not been assigned.
     */
    public static int FU_HEIGHT = 0;

    /** 扫码点餐是否开启 */
    public static boolean scanstart = false;
    /** 扫码订单轮询的当前轮次与总轮次 */
    public static int getScanOrderRound = 0;
    public static int getScanRoundCount = 10;

    /** 备用金是否已录入 */
    public static boolean imprestSign = false;
    /** 是否退出应用 */
    public static boolean exitFlag = false;
    /** 标签是否打印价格 */
    public static boolean isPrintPrice = true;
    /** 消息打印标题 */
    public static String msgprintTitle = "";
    /** 升级窗口的上下文标志 */
    public static boolean contextFlag = false;
}
