/*
 * Holds a list of image path strings; the list is null until set.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ImgPath implements Serializable {
    private List<String> imgPath;

    public List<String> getImgPath() {
        return imgPath;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }
}
