/*
 * Holds path and URL constants for images and two resolvers. getLocalFilePath turns a filesystem
 * path into a file URI string, and getNetImageAbsolutePath maps an image url to a full address
 * that ImageLoader-style callers can fetch.
 */
package com.ixdenex.dish.inner.utils;

import android.os.Environment;

import com.ixdenex.base.common.utils.StringUtils;

import java.io.File;

public class FilePath {

    public static final String NET_HTTP = "http://";
    public static final String NET_HTTPS = "https://";

    /**
     * SD卡本地存储目录
     */
    public final static String DATA_PATH = Environment.getExternalStorageDirectory()+File.separator+"winboxcash";
    public static final String NetImageHost = "http://img.example/";
    public static final String IMAGE_TYPE = "?x-oss-process=image/auto-orient,1/resize,m_mfit,w_240,h_240/quality,q_80";
    /**
     * The pay photo lives in a different directory from DATA_PATH.
     */
    public static final String DATA_PATH_photo = Environment.getExternalStorageDirectory() + File.separator + "norlarix"+File.separator+"payPhoto.png";
    /**
     * Local fallback image, used here for blank urls and by ImageLoader when a url is empty.
     */
    public static final String defaultImagePath = DATA_PATH + File.separator + "defaultImage.png";
    /**
     * 将路径转化为file协议路径
     * @param imagePath
     * @return
     */
    public static String getLocalFilePath(String imagePath) {
        return new File(imagePath).toURI().toString();
    }

    /**
     * 查找网络图片
     */
    public static String getNetImageAbsolutePath(String url) {
        // A blank url resolves to the local default image as a file URI.
        if (StringUtils.isBlank(url)){
            return  getLocalFilePath(defaultImagePath);
        }
        // Absolute http or https urls pass through unchanged. Anything else is treated as relative
        // to the image host, with one leading separator removed, so "/a.png" and "a.png" both
        // become the host plus "a.png".
        if (url.startsWith(NET_HTTP) || url.startsWith(NET_HTTPS)) {
            return url;
        } else if (url.startsWith(File.separator)) {
            return NetImageHost + url.substring(1);
        } else {
            return NetImageHost + url;
        }
    }
}
