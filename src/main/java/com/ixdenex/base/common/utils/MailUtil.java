/*
 * sendMsg never returns normally, so callers only ever reach their IOException path.
 */
package com.ixdenex.base.common.utils;

import java.io.File;
import java.io.IOException;

/**
 * 发送邮件（附件）。应用里没有配置发件邮箱与 SMTP 服务器，发送总是失败并抛出异常。
 */
public class MailUtil {

    public static boolean sendMsg(File file, String receiveMailAccount) throws IOException {
        throw new IOException("no mail server configured; cannot send " + (file == null ? "" : file.getName()) + " to " + receiveMailAccount);
    }
}
