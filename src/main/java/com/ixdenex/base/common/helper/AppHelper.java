/*
 * Stores app-wide version numbers and flags as key/value pairs through SpUtil, each getter reading
 * the same key its setter writes. Version getters call SpUtil.getInt with no explicit default, the
 * first-use flag reads false when unset and the safety-card flag reads true when unset.
 */
package com.ixdenex.base.common.helper;

import com.ixdenex.base.common.utils.SpUtil;

public class AppHelper {

    public final static String KEY_VERSION_CODE = "version_code";           //版本号
    public final static String KEY_OLD_VERSION_CODE = "old_version_code";   //保存老的版本号
    /**
     * The stored key is spelled "frist_use", so changing the spelling would orphan values saved
     * under the old key.
     */
    public final static String KEY_FRIST_USE = "frist_use";                 //第一次使用
    private final static String KEY_SAFETY_CARD_USE = "safety_card_use";    //安全卡使用，默认为true
    public static void setVersionCode(int versionCode) {
        SpUtil.putInt(KEY_VERSION_CODE, versionCode);
    }

    public static int getVersionCode() {
        return SpUtil.getInt(KEY_VERSION_CODE);
    }

    public static void setOldVersionCode(int versionCode) {
        SpUtil.putInt(KEY_OLD_VERSION_CODE, versionCode);
    }

    public static int getOldVersionCode() {
        return SpUtil.getInt(KEY_OLD_VERSION_CODE);
    }

    public static void setFirstUse(boolean isFirstUse) {
        SpUtil.putBoolean(KEY_FRIST_USE, isFirstUse);
    }

    public static boolean getFirstUse() {
        return SpUtil.getBoolean(KEY_FRIST_USE, false);
    }

    public static void setSafetyCardUse(boolean bool){
        SpUtil.putBoolean(KEY_SAFETY_CARD_USE,bool);
    }
    public static boolean getSafetyCardUse(){
        return SpUtil.getBoolean(KEY_SAFETY_CARD_USE,true);
    }

}
