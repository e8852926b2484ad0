/*
 * Static helpers for files under external storage and for image files. The path constants build
 * fixed directories under the external storage root. The write and save methods first create their
 * directory through createOrExistsDir or createOrExistsFile, and the listing methods scan a single
 * directory level. Text is read and written as UTF-8. Images are decoded in two passes (bounds
 * first, then a subsampled decode) and then scaled down exactly. Failures come back as false, an
 * empty string or null, except in copyFile, which passes IOException on.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件与图片文件工具
 */
public class FileUtil {

    /** 外部存储根目录 */
    public static final String DATA_PATH = Environment.getExternalStorageDirectory().getPath();
    /** 数据库等文件的根目录 */
    public static final String fileDirPath = Environment.getExternalStorageDirectory().getPath();
    /** 桌台二维码图片目录 */
    public static final String QR_CODE = DATA_PATH + File.separator + "winboxcash" + File.separator + "QR_CODE";
    /** 桌台二维码压缩包目录 */
    public static final String QR_CODE_ZIP = DATA_PATH + File.separator + "winboxcash" + File.separator + "QR_CODE_ZIP";
    /** AI 识别图片目录 */
    public static final String AIPICTUREPATH = DATA_PATH + File.separator + "winboxcash" + File.separator + "aipicture";
    /** 票据模板图片目录 */
    public static final String ticketTemplateImageDir = DATA_PATH + File.separator + "winboxcash" + File.separator + "ticketTemplateImage";
    /** 副屏自定义图片目录 */
    private static final String PICTURE_USER_DEFINED = DATA_PATH + File.separator + "winboxcash" + File.separator + "pictureuserdefined";
    /** 收款二维码图片（打印时从 mnt/sdcard/winboxcyb/img_fkewm.png 读取） */
    private static final String PAY_CODE_NAME = "img_fkewm.png";

    /**
     * These suffixes are compared with the lower-cased name, so "A.JPG" counts as an image; only
     * the name is checked, never the file content.
     */
    private static final String[] IMAGE_SUFFIX = {".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp"};

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * This is false for null, for a missing path and for a directory, because File.isFile is true
     * only for an existing regular file.
     */
    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    /** 目录存在或创建成功 */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) return false;
        File dir = new File(dirPath);
        // An existing path counts only if it is a directory, so a plain file with that name gives
        // false and is left in place; mkdirs also creates any missing parents.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** 文件存在或创建成功（同时创建上级目录） */
    public static boolean createOrExistsFile(String filePath) {
        if (filePath == null) return false;
        File file = new File(filePath);
        // An existing directory at this path gives false; an existing file gives true and is left
        // untouched.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // The parents are made first because createNewFile does not create them and would throw
        // IOException.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            // createNewFile returns false if the file appeared after the exists check above.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** 删除文件或整个目录 */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    /**
     * Works depth-first: children go before their directory, because File.delete fails on a
     * non-empty directory. Child results are ignored, so a child that cannot be removed shows up
     * only as false from its parent's delete.
     */
    private static boolean delete(File file) {
        // A missing path counts as deleted, so deleting the same path twice gives true both times.
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            // listFiles gives null on an I/O error, so the directory is then only tried directly.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // Only regular files are removed: a directory gives false, a missing file gives true and
        // null gives false.
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * The nested finally blocks close the input even when opening the output throws. The target is
     * created or truncated, and its parent directory must already exist.
     */
    public static void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                // Copies in 8 KB chunks. Writing only len bytes keeps the last partial chunk
                // exact: for an 8292-byte file that is 8192 bytes, then 100.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** 写文本文件（覆盖） */
    public static boolean writeFileDetail(String dirPath, String fileName, String content) {
        if (!createOrExistsDir(dirPath)) return false;
        try {
            // FileOutputStream truncates an existing file, so the old content is fully replaced;
            // null content leaves an empty file.
            FileOutputStream out = new FileOutputStream(new File(dirPath, fileName));
            try {
                out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 读文本文件，读不到时为 "" */
    public static String readFileDetail(String path) {
        try {
            // A missing file raises FileNotFoundException, which is an IOException, so it also
            // gives "".
            return readStream(new FileInputStream(path));
        } catch (IOException e) {
            return "";
        }
    }

    /** 读 assets 下的文本文件，读不到时为 "" */
    public static String readAssetsFile(Context context, String fileName) {
        try {
            return readStream(context.getAssets().open(fileName));
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Always closes the stream it is given. Line endings are normalised: "a\r\nb\n" becomes
     * "a\nb", so a trailing newline is lost.
     */
    private static String readStream(InputStream in) throws IOException {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // The separator goes before every line except the first, so no newline is added at
                // the end.
                if (sb.length() > 0) sb.append('\n');
                sb.append(line);
            }
            return sb.toString();
        } finally {
            in.close();
        }
    }

    /** 目录下所有文件的文件名（不含扩展名），加到 list 中返回 */
    public static List<String> getAllFileName(String dirPath, List<String> list) {
        // Names are appended to the caller's list, so repeated calls accumulate and duplicates are
        // kept; a null list starts a fresh one.
        if (list == null) list = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        // listFiles gives null when the path is not a readable directory, and the list then comes
        // back unchanged.
        if (files == null) return list;
        for (File file : files) {
            if (!file.isFile()) continue;
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // The check dot > 0 keeps a name such as ".nomedia" whole, while "a.b.png" becomes
            // "a.b".
            list.add(dot > 0 ? name.substring(0, dot) : name);
        }
        return list;
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIX) {
            if (lower.endsWith(suffix)) return true;
        }
        return false;
    }

    /**
     * 目录下的图片文件路径
     *
     * @param fullPath true 返回完整路径，false 只返回文件名
     */
    public static List<String> getImagePathFromSD(String dirPath, boolean fullPath) {
        List<String> list = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) return list;
        for (File file : files) {
            if (file.isFile() && isImage(file.getName())) {
                // The order follows listFiles, which is not sorted.
                list.add(fullPath ? file.getPath() : file.getName());
            }
        }
        return list;
    }

    /** 副屏自定义图片目录下的图片 */
    public static List<String> getImagePathFromAppRoot() {
        return getImagePathFromSD(PICTURE_USER_DEFINED, true);
    }

    /** 副屏自定义图片目录（不存在时创建；创建失败为 null） */
    public static File getPictureuserdefined() {
        // Gives null when the path exists as a plain file or when mkdirs fails.
        return createOrExistsDir(PICTURE_USER_DEFINED) ? new File(PICTURE_USER_DEFINED) : null;
    }

    /** 外部存储下 dirPath 目录中的文件 fileName（目录不存在时创建） */
    public static File getDCIMFile(String dirPath, String fileName) {
        // dirPath is relative to the external storage root. The result of creating the directory
        // is ignored, so the returned file's directory may not exist.
        File dir = new File(Environment.getExternalStorageDirectory(), dirPath);
        createOrExistsDir(dir.getPath());
        return new File(dir, fileName);
    }

    /** 把资源图片保存到应用文件目录下的 name.png，返回路径；失败为 "" */
    public static String saveRes(Context context, int resId, String name) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) return "";
        File file = new File(context.getFilesDir(), name + ".png");
        // createOrExistsFile also succeeds for an existing file, which save then overwrites.
        if (!createOrExistsFile(file.getPath())) return "";
        return save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getPath() : "";
    }

    /** 图片按 PNG 存入目录，文件名为当前时间，返回路径；失败为 "" */
    public static String savePNG_After(Bitmap bitmap, String dirPath) {
        if (bitmap == null || !createOrExistsDir(dirPath)) return "";
        // The name is the current millisecond count, so names sort in save order.
        File file = new File(dirPath, System.currentTimeMillis() + ".png");
        return save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getPath() : "";
    }

    private static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality of 100 matters only for JPEG. The stream is
                // closed even when compress fails.
                return bitmap.compress(format, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Finds the largest power of two that keeps both decoded sides at or above the request.
     * Example: 4000x3000 with a request of 1000x1000. With sample 1, the halves are 2000 and 1500,
     * both large enough, so sample becomes 2. With sample 2, the quarters are 1000 and 750, and
     * 750 is too small, so the result is 2 and the decode is 2000x1500.
     */
    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** 读图片并缩小到不超过 width x height，按 format 格式输出 */
    public static Bitmap getBitmapFormUri(Context context, String uri, Bitmap.CompressFormat format, int width, int height) {
        String path = Uri.parse(uri).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // The factor is capped at 1, so an image is never enlarged and its aspect ratio is kept.
        // Example: 2000x1500 into 1000x1000 gives min(0.5, 0.667) = 0.5, which is 1000x750.
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same object when the size does not change, so only
            // a different bitmap is recycled.
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        return bitmap;
    }

    /** 读图片并缩小到不超过 width x height，以 JPEG 写入 target */
    public static void getSmallBitmap(String path, int width, int height, File target) {
        // The path is wrapped as a file URI so that Uri.parse(...).getPath() inside recovers it.
        // Passing null is possible because getBitmapFormUri never reads its context.
        Bitmap bitmap = getBitmapFormUri(null, Uri.fromFile(new File(path)).toString(), Bitmap.CompressFormat.JPEG, width, height);
        if (bitmap == null) return;
        // A failed save is ignored, and the parent of target must already exist.
        save(bitmap, target, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
    }

    /** 生成收款二维码图片 (打印预结单用) */
    public static void createPayCode(String content) {
        Bitmap bitmap = QRCodeUtil.generateBitmap(content, 300, 300);
        // Nothing is handed to QRCodeUtil.saveBitmap when generation returns null.
        if (bitmap != null) QRCodeUtil.saveBitmap(bitmap, PAY_CODE_NAME);
    }

    /** 生成中间带 logo 的支付二维码，生成失败为 null */
    public static Bitmap createAiPayCode(String url, int width, int height, Bitmap logo) {
        Bitmap qr = QRCodeUtil.generateBitmap(url, width, height);
        // Without a logo, the plain code (or null) is returned unchanged.
        if (qr == null || logo == null) return qr;
        // A mutable ARGB_8888 copy is made because Canvas needs a mutable bitmap, and the
        // generated code is left untouched.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth();
        int h = result.getHeight();
        // The logo is one fifth of the shorter side and is forced square; a 300x300 code gets a
        // 60x60 logo drawn at (120, 120).
        int logoSize = Math.min(w, h) / 5;
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(scaledLogo, (w - logoSize) / 2f, (h - logoSize) / 2f, null);
        return result;
    }
}
