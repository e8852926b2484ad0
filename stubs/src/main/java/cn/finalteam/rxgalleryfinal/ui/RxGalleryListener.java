/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: holds the grid's check listener.
 */
package cn.finalteam.rxgalleryfinal.ui;

import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

public class RxGalleryListener {

    private static final RxGalleryListener INSTANCE = new RxGalleryListener();

    private IMultiImageCheckedListener mMultiImageCheckedListener;

    public static RxGalleryListener getInstance() {
        return INSTANCE;
    }

    public void setMultiImageCheckedListener(IMultiImageCheckedListener listener) {
        // The listener is kept but never called here, since no grid is ever shown to check images
        // in.
        mMultiImageCheckedListener = listener;
    }
}
