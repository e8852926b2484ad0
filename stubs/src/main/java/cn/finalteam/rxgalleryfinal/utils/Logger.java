/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: its debug log, written to the Android log.
 */
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "RxGalleryFinal";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
