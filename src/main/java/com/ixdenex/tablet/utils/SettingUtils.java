/*
 * Keeps small settings files under a base directory on the device and manages the printer
 * exception-log directory. writeFile and readFileDetail are the raw store: writeFile overwrites a
 * file named by joining a directory and a name, and readFileDetail returns the whole content or
 * null. getPrintPriceStatus reads the price flag, stored as JSON, on top of readFileDetail and
 * falls back to false. deleteDirectory and deleteFile remove trees bottom-up and report any
 * failure as false.
 */
package com.ixdenex.tablet.utils;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class SettingUtils {

    //通知栏是否显示价格
    public static final String PRINT_PRICE_KEY = "print_price_key";
    public static final String PRINT_PRICE_NAME = "/printprice.data";
    public static final String MqttData = "/mqtt.txt";
    /**
     * Base directory for the settings files. The name constants start with "/" so they can be
     * appended directly, as getPrintPriceStatus does.
     */
    public static String filepath = FileUtil.fileDirPath + "/winboxcyb";
    public static String printFile = "/printer.data";
    public static String printTile = "/printTitle.data";
    //打印异常日志
    public static final String PRINT_EXCEPTION_PATH = FileUtil.fileDirPath + "/winboxprinter/log";

    /**
     * 把数据存储到文件中。
     *
     * @param str
     */
    public static synchronized boolean writeFile(String dir, String file, String str) {
        // Turns false only when an exception is thrown. Missing parent directories are created
        // first.
        boolean issuccess = true;
        try {
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // dir and file are concatenated without a separator, so file must carry its own
            // leading one. A FileOutputStream without append replaces any earlier content.
            File mFile = new File(dir + file);
            Writer streamWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mFile), "utf-8"));
            streamWriter.write(str);
            streamWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            issuccess = false;
        }
        return issuccess;
    }

    /**
     * 读文件内容
     */

    public static String readFileDetail(String file) {
        // Stays null when the file does not exist or reading throws. Otherwise it receives the
        // full content, built from 1024-byte reads.
        File mFile = new File(file);
        String str = null;
        FileInputStream in = null;
        if (mFile.exists()) {
            StringBuffer sb = new StringBuffer();
            try {
                in = new FileInputStream(mFile);
                // 读入多个字节到字节数组中，byteread为一次读入的字节数
                byte[] tempbytes = new byte[1024];
                int byteread = 0;
                try {
                    in.close();
                    in = new FileInputStream(file);

                    // Each block read is turned into a String with the platform default charset
                    // and appended to the buffer.
                    while ((byteread = in.read(tempbytes)) != -1) {
                        sb.append(new String(tempbytes, 0, byteread));
                    }
                    str = sb.toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return str;
    }

    /**
     * 通知栏消息显示是否包含价格
     *
     * @return
     */
    public static boolean getPrintPriceStatus() {
        boolean enablePrice = false;
        try {
            // A blank or missing file counts as disabled. Boolean.parseBoolean is true only for
            // "true", ignoring case. So {"print_price_key":"true"} gives true, while a missing
            // key, "yes" or unparsable JSON gives false.
            String enablePriceContent = readFileDetail(filepath + SettingUtils.PRINT_PRICE_NAME);
            if (StringUtils.isBlank(enablePriceContent)) {
                return false;
            }
            JSONObject priceObj = JSONObject.parseObject(enablePriceContent);
            enablePrice = Boolean.parseBoolean(priceObj.getString(PRINT_PRICE_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enablePrice;
    }

    /**
     * 删除日志文件
     */
    public static void deleteLogFile() {
        File dirFile = new File(PRINT_EXCEPTION_PATH);
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            for (File file : files) {
                // Removes the logs last modified 15 days ago.
                if (DateUtils.getDayByDate(file.lastModified()) == 15) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 删除指定目录
     */
    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            // Example: "/a/logs" becomes "/a/logs/" before the existence checks.
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Works depth-first: files are deleted directly and subdirectories by recursion. The first
        // failure stops the loop, and the call returns false with the remaining entries left in
        // place. The directory itself is removed only after its contents, because File.delete
        // fails on a non-empty directory.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory
                        (files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        return dirFile.delete();
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing path or a directory gives false without deleting anything.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

}
