/*
 * Defines the camera operations a screen drives, from opening and previewing to capture and
 * closing, and extends SurfaceTextureListener so the same object also receives surface callbacks.
 */
package com.ixdenex.camera;

import android.hardware.Camera;
import android.view.TextureView;

public interface ICameraProxy extends TextureView.SurfaceTextureListener {

    void switchSide();

    void openCamera();

    void startPreview();

    void stopPreview();

    boolean takePicture(CameraListener.TakePictureListener takePictureListener);

    void closeCamera();

    void setEventListener(CameraListener.CommonListener commonListener);

    void setDisplayRotation(int surfaceRotation);

    Camera.Size getPreviewSize();
}
