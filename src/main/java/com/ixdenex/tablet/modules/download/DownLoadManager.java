/*
 * Streams an HTTP response body into a file in 4 KB chunks and reports the result as a boolean
 * instead of throwing.
 */
package com.ixdenex.tablet.modules.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownLoadManager {

    /**
     * 写入文件到磁盘
     *
     * @param body
     * @param filePath
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            File futureStudioIconFile = new File(filePath);

            byte[] fileReader = new byte[4096];
            is = body.byteStream();
            // This creates or truncates the target file. If the parent directory is missing, it
            // throws FileNotFoundException, which is an IOException, so the method returns false.
            os = new FileOutputStream(futureStudioIconFile);
            while (true) {
                int read = is.read(fileReader);
                if (read == -1) {
                    break;
                }
                os.write(fileReader, 0, read);
            }
            os.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed after success or failure. An error while closing is only
            // printed, so the value already chosen for return stays the same.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
