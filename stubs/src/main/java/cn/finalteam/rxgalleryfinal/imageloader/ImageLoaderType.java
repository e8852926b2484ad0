/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: the image loader the picker's grid uses.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO
}
