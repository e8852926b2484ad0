/*
 * Reads the app's own version name and code from PackageManager and checks whether a given package
 * is installed. Exceptions are caught and printed, giving "" for the name, -1 for the code and
 * false for the check.
 */
package com.ixdenex.kotlin.utils

import android.content.Context

/**
 * 版本工具类
 */
object VersionUtil {

    @JvmStatic
    fun getVersionName(context: Context): String {
        var versionName: String
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            versionName = ""
        }
        return versionName
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        var versionCode: Int
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            // -1 marks failure, because Android requires real version codes to be positive.
            versionCode = -1
        }
        return versionCode
    }

    // 检查对应的包名是否已安装
    @JvmStatic
    fun getAppPackage(context: Context, packagePath: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so that
        // case reaches the catch and returns false.
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(packagePath, 0)
            if (packageInfo != null) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
