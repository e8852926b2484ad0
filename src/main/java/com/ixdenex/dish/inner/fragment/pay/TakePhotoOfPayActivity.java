/*
 * Scans a customer's payment code from the camera preview. When the TextureView surface becomes
 * available, the camera is opened, pointed at that surface and set to deliver preview frames to
 * onPreviewFrame. Each frame's luminance is decoded with ZXing's MultiFormatReader. The first
 * decoded text goes back as the activity result. The decoding and finished flags drop frames while
 * a decode runs and after a code is found. The camera is released when the surface is destroyed or
 * when the activity is destroyed, whichever comes first.
 */
package com.ixdenex.dish.inner.fragment.pay;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

import java.io.IOException;

/**
 * 用摄像头扫顾客的付款码：预览画面逐帧识别条码/二维码，识别到后把内容放在 "code" 里返回
 * (requestCode 173，由 MainActivity 交给结账页)。
 */
public class TakePhotoOfPayActivity extends BaseActivity implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {

    private TextureView textureView;
    private Camera camera;
    /**
     * One reader is reused for every frame; decodeWithState keeps hint state between calls, so it
     * is reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set for the span of one decode, so frames arriving meanwhile return at once instead of
     * piling up.
     */
    private volatile boolean decoding;
    /**
     * Once a code is delivered, later frames are ignored while finish() takes effect.
     */
    private boolean finished;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_take_photo_of_pay;
    }

    @Override
    protected void updateView() {
        textureView = (TextureView) findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // Camera.open() throws a RuntimeException when the camera is busy or unavailable; both
            // that and a null return end here with the same toast and no preview.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_camera_open_fail));
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            // The camera is released if the preview texture cannot be attached, so it is not held
            // open with no preview running.
            releaseCamera();
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_camera_open_fail));
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The frame is skipped while another decode runs, after a result, or when the camera hands
        // over no data.
        if (decoding || finished || data == null || cam == null) {
            return;
        }
        decoding = true;
        try {
            Camera.Size size = cam.getParameters().getPreviewSize();
            // The whole preview size is used as the crop window, and only the leading luminance
            // plane of the frame is read. A frame shorter than width × height makes the
            // constructor throw IllegalArgumentException, which is caught below like a frame with
            // no code.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            if (result != null && result.getText() != null) {
                onCodeFound(result.getText());
            }
        } catch (NotFoundException | IllegalArgumentException e) {
            // 这一帧没有条码，继续下一帧
        } finally {
            // The reset and the flag clear run for every outcome, so a thrown decode never blocks
            // later frames.
            reader.reset();
            decoding = false;
        }
    }

    private void onCodeFound(String code) {
        // Setting finished before setResult/finish stops any frame delivered in between from
        // reporting a second code.
        finished = true;
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true tells TextureView to release the SurfaceTexture itself; the camera has to
        // be released first because it still renders into it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The null check lets this run twice, from onSurfaceTextureDestroyed and then from onDestroy;
     * the second call does nothing. The preview callback is cleared before stopping so no frame
     * reaches a released camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
