/*
 * Carries the login page background settings, an image url and a theme colour string, wrapped with
 * a success flag.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class LoginPageBackgroundBean implements Serializable {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {
        private String img_url;
        /**
         * Kept as text; nothing here parses or checks the colour format.
         */
        private String theme_color;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTheme_color() {
            return theme_color;
        }

        public void setTheme_color(String theme_color) {
            this.theme_color = theme_color;
        }
    }
}
