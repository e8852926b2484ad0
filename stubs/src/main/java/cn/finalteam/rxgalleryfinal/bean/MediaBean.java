/*
 * Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), which Maven Central
 * does not serve: a picked image.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private String originalPath;

    /**
     * Nothing here ever sets originalPath, so this always returns null.
     */
    public String getOriginalPath() {
        return originalPath;
    }
}
