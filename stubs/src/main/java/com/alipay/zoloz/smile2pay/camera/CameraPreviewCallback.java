/*
 * Stand-in for the Alipay smile-to-pay (Zoloz) client SDK (com.alipay.zoloz.smile2pay), which works
 * only with the face-pay app of an Alipay face-pay device and is not served by Maven Central; the
 * in-tree Zoloz client stays as given. This: a receiver of the face-pay camera's preview.
 */
package com.alipay.zoloz.smile2pay.camera;

public interface CameraPreviewCallback {
}
