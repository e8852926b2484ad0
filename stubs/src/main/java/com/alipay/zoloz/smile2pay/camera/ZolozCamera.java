/*
 * Stand-in for the Alipay smile-to-pay (Zoloz) client SDK (com.alipay.zoloz.smile2pay), which works
 * only with the face-pay app of an Alipay face-pay device and is not served by Maven Central; the
 * in-tree Zoloz client stays as given. This: hands the face-pay camera's preview to registered
 * receivers. There is no face-pay camera here, so a registered receiver never gets a frame.
 */
package com.alipay.zoloz.smile2pay.camera;

import com.alipay.zoloz.smile2pay.service.ISmile2PayService;

public class ZolozCamera {

    private static final ZolozCamera INSTANCE = new ZolozCamera();

    public static ZolozCamera getInstance() {
        return INSTANCE;
    }

    public void register(ISmile2PayService service, CameraPreviewCallback callback) {
    }

    public void unregister(CameraPreviewCallback callback) {
    }

    public void unregister() {
    }
}
