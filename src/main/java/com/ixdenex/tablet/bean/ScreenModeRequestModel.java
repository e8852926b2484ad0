/*
 * Serializable value holder that pairs an integer screen mode with a play flag. Both are set in
 * the constructor and can be changed through the setters.
 */
package com.ixdenex.tablet.bean;

import java.io.Serializable;

public class ScreenModeRequestModel implements Serializable{

    private int screenMode;
    /**
     * Read through getIsPlay rather than an isPlay-style accessor.
     */
    private boolean isPlay;
    public ScreenModeRequestModel(int screenMode,boolean isPlay){
        this.screenMode = screenMode;
        this.isPlay=isPlay;
    }
    public int getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }
    public boolean getIsPlay(){
        return this.isPlay;
    }
    public void setIsPlay(boolean isPlay){
        this.isPlay=isPlay;
    }
}
