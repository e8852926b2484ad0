/*
 * A TextureView that shows the live picture of camera 0 and captures stills. start() sets a flag
 * and opens the camera when the surface texture is ready, either at once or later in
 * onSurfaceTextureAvailable. takePicture decodes the JPEG, restarts the preview and hands the
 * bitmap to the listener. stopPreview pauses without releasing the camera. destory and the loss of
 * the surface release it. A null camera field means no device or a failed open, and every call
 * then does nothing or returns false.
 */
package com.ixdenex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import com.ixdenex.camera.CameraListener;

import java.io.IOException;

/**
 * 自助结账的摄像头预览：打开摄像头预览到本控件，拍照后交回图片。
 * 设备没有摄像头或打不开时不预览，拍照返回 false。
 */
public class PreviewView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Non-null only while a camera is open; set back to null by releaseCamera.
     */
    private Camera camera;
    /**
     * Records that a preview was requested, so a surface that appears later still starts it.
     */
    private boolean started;
    /**
     * volatile because the picture callback clears it. While true, further takePicture calls are
     * refused.
     */
    private volatile boolean taking;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * 开始预览；画面还没准备好时，等准备好再开。
     */
    public void start() {
        // The flag is set before the availability check, so preview starts on whichever path comes
        // first.
        started = true;
        if (isAvailable()) {
            openAndPreview(getSurfaceTexture());
        }
    }

    private void openAndPreview(SurfaceTexture texture) {
        // A camera that is already open, for example after stopPreview, only restarts its preview.
        // If that fails, the camera is released.
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                releaseCamera();
            }
            return;
        }
        try {
            // With no camera the field stays null, and takePicture then returns false.
            if (Camera.getNumberOfCameras() <= 0) {
                return;
            }
            camera = Camera.open(0);
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            // Releasing after a failed open or preview keeps camera null, so no half-opened device
            // stays open.
            releaseCamera();
        }
    }

    /**
     * 拍一张，拍好后在主线程回调。没在预览时返回 false。
     */
    public boolean takePicture(final CameraListener.TakePictureListener listener) {
        // Refused when no camera is open or a capture is still in progress.
        if (camera == null || taking) {
            return false;
        }
        try {
            taking = true;
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // Preview stops after a capture, so it is restarted here. A failure is
                    // ignored, so the picture is still delivered.
                    taking = false;
                    try {
                        cam.startPreview();
                    } catch (RuntimeException ignored) {
                    }
                    // Callbacks run on the looper of the thread that opened the camera.
                    // Undecodable data or a null listener means the listener gets no call.
                    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null && listener != null) {
                        listener.onTakenPicture(bitmap);
                    }
                }
            });
            return true;
        } catch (RuntimeException e) {
            // If takePicture throws, the flag is cleared so the next attempt is not blocked.
            taking = false;
            return false;
        }
    }

    public void stopPreview() {
        // Keeps the camera open. A later start() reaches openAndPreview's branch for an open
        // camera and only restarts preview.
        started = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * 释放摄像头。
     */
    public void destory() {
        started = false;
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.release();
            } catch (RuntimeException ignored) {
            }
            camera = null;
        }
        // Also cleared here, so a capture that will never call back can't block takePicture after
        // the camera is reopened.
        taking = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera only opens when start() was called first.
        if (started) {
            openAndPreview(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The preview target is going away, so the camera is released first. Returning true lets
        // TextureView release the SurfaceTexture.
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
