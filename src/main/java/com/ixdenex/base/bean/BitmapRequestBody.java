/*
 * Turns an Android Bitmap into an OkHttp request body. The media type follows the chosen
 * compression format, and the image is compressed straight into the request sink whenever OkHttp
 * writes the body.
 */
package com.ixdenex.base.bean;

import android.graphics.Bitmap;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * okhttp Bitmap转为requestBody
 */
public class BitmapRequestBody extends RequestBody {
    private Bitmap bitmap;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    public BitmapRequestBody(Bitmap bitmap, Bitmap.CompressFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    public static BitmapRequestBody create(Bitmap.CompressFormat format, @Nonnull Bitmap bitmap) {
        return new BitmapRequestBody(bitmap, format);
    }

    /**
     * WEBP, PNG and JPEG map to their image types; any other format value falls back to image/png.
     */
    @Nullable
    @Override
    public MediaType contentType() {
        String contentType;
        switch (format) {
            case WEBP:
                contentType = "image/webp";
                break;
            case PNG:
                contentType = "image/png";
                break;
            case JPEG:
                contentType = "image/jpeg";
                break;
            default:
                contentType = "image/png";
                break;
        }
        return MediaType.parse(contentType);
    }

    /**
     * Quality 100 is passed for every format, and PNG ignores it because it is lossless. The
     * bitmap is re-encoded on each write, and contentLength is not overridden, so the length is
     * not known in advance.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bitmap.compress(format, 100, sink.outputStream());
    }
}
