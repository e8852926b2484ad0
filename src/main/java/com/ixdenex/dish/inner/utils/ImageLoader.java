/*
 * Wraps Glide to load a url, resource id, Uri or base64 data string into an ImageView. Every
 * method except loadBase64Url returns early when the view is null. In the string-url overloads an
 * empty url falls back to FilePath's local default image, either plain or centre-cropped with
 * rounded corners depending on the overload. The radius overloads apply CenterCrop and
 * RoundedCorners together as one MultiTransformation, so the crop always happens before the
 * corners are rounded.
 */
package com.ixdenex.dish.inner.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixdenex.base.R;

public class ImageLoader {
    private static Drawable placeholder;

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, R.color.color_ffffff);
    }
    
    public static void loadImage(ImageView imageView, int url) {
    	if (imageView == null) return;
    	// The int is boxed to Integer so that Glide treats it as a resource id.
    	Glide.with(imageView.getContext()).load(Integer.valueOf(url)).into(imageView);
    }

    public static void loadImage(ImageView imageView, Uri uri) {
    	if (imageView == null) return;
    	Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderId) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            loadDefaultUrl(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void loadImageWithError(ImageView imageView, String url, @DrawableRes int errorId) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            loadDefaultUrl(imageView);
         } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void loadImage(ImageView imageView, String url, float radius) {
    	loadImage(imageView, url, radius, RoundedCornersTransformation.CornerType.ALL);
    }

    public static void loadLogoImage(ImageView imageView, String url, float radius) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            // The float radius is truncated to int, so 7.9 becomes 7 pixels.
            loadDefaultUrl(imageView,(int)radius);
        } else {
            // Uses the same rounded transform as the plain radius loader, but a failed request
            // shows the logo mipmap.
            Glide.with(imageView.getContext())
                    .load( url)
                    .centerCrop()
                    .error(com.ixdenex.tablet.R.mipmap.ic_logo)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int)radius)
                    ))
                    .into(imageView);
        }
    }
    
    public static void loadImage(ImageView imageView, String url, float radius, RoundedCornersTransformation.CornerType cornerType) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            loadDefaultUrl(imageView,(int)radius);
        } else {
            Glide.with(imageView.getContext())
                    .load( url)
                    .centerCrop()
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int)radius)
                    ))
                    .into(imageView);
        }
    }

    public static void loadImage(ImageView imageView, String url, int emptyPlaceholderId, int errorPlaceholderId) {
    	if (imageView == null) return;
    	if (TextUtils.isEmpty(url)) {
            loadDefaultUrl(imageView);
    	} else {
    		Glide.with(imageView.getContext())
    			.load(url)
    			.into(imageView);
    	}
    }

    public static void loadImage(ImageView imageView, String url, int emptyPlaceholderId, int errorPlaceholderId, int radius) {
    	if (imageView == null) return;
    	if (TextUtils.isEmpty(url)) {
            loadDefaultUrl(imageView,radius);
    	} else {
    		Glide.with(imageView.getContext())
    			.load( url)
    			.centerCrop()
    			.transform(new MultiTransformation<>(
    					new CenterCrop(),
    					new RoundedCorners(radius)
    					))
    			.into(imageView);
    	}
    }

    /**
     * 设置默认图片
     * @param imageView
     */
    private static void loadDefaultUrl(ImageView imageView){
        Glide.with(imageView.getContext())
                .load(FilePath.getLocalFilePath(FilePath.defaultImagePath))
                .into(imageView);
    }

    /**
     * 设置默认圆角图片
     * @param imageView
     * @param radius
     */
    private static void loadDefaultUrl(ImageView imageView,int radius){
        // The rounded default uses the same CenterCrop plus RoundedCorners pair as the remote
        // loads, so empty and loaded images have the same shape.
        Glide.with(imageView.getContext())
                .load(FilePath.getLocalFilePath(FilePath.defaultImagePath))
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(radius)
                    ))
                .into(imageView);
    }

    public static void loadBase64Url(ImageView imageView, String content){
        // 格式: data:image/jpg;base64,base64图片
        if(TextUtils.isEmpty(content)){
            return;
        }
        // Expects a data URI whose base64 payload is the text after the first comma. Input with no
        // comma is ignored, and with more commas only the second piece is decoded.
        String[] strings = content.split(",");
        if(null == strings ||strings.length < 2){
            return;
        }
        // Decoding runs on the calling thread, and malformed base64 makes Base64.decode throw
        // IllegalArgumentException. The bytes are loaded as a bitmap with a fixed 4-pixel corner
        // radius.
        byte[] decode = Base64.decode(strings[1], Base64.DEFAULT);
        Glide.with(imageView.getContext()).asBitmap().load(decode)
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(4)
                ))
                .into(imageView);
    }

    public static void pauseImageLoad(Context context) {
    }

    public static void resumeImageLoad(Context context) {
    }
}
