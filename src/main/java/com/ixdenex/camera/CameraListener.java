/*
 * Groups the two callback interfaces a camera proxy uses to report camera events and captured
 * pictures.
 */
package com.ixdenex.camera;

import android.graphics.Bitmap;

public class CameraListener {

    public interface CommonListener {

        /**
         * 切换摄像头监听
         */
        void onSwitchCamera();

        void onSurfaceReady();

    }

    public interface TakePictureListener {

        void onTakenPicture(Bitmap bitmap);
    }

}
