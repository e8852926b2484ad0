/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: the grid screen; only the folder for camera shots is set here.
 */
package cn.finalteam.rxgalleryfinal.ui.fragment;

import java.io.File;

public class MediaGridFragment {

    private static File sImageStoreDir;

    public static void setImageStoreDir(File imgFile) {
        sImageStoreDir = imgFile;
    }
}
