/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: the images picked in multiple-choice mode.
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageMultipleResultEvent {

    private final List<MediaBean> result;

    public ImageMultipleResultEvent(List<MediaBean> result) {
        this.result = result;
    }

    public List<MediaBean> getResult() {
        return result;
    }
}
