/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: the picker's builder. This stand-in has no gallery to show:
 * openGallery opens no picker and hands back no image (the subscriber is never called).
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

public class RxGalleryFinal {

    private RxGalleryFinal() {
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal();
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> disposable) {
        return this;
    }

    public void openGallery() {
    }
}
