/*
 * Declares the view callbacks and the model call for a screen that loads picture lists, shows a
 * user-defined picture at a position, saves pictures and reports progress.
 */
package com.ixdenex.setting.print.screen.view;

import com.ixdenex.base.bean.ImgPath;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ViceScreenSettingContract {

    public interface View {

        void initData();

        void loadSuccess(List<String> data);

        void loadFailure(String msg);

        void showUserDefinedPic(List<String> data, int position);

        void savePictureComplete();

        void saveUserDefinedImageSuccess(List<String> data);

        void showProgress(String task);
    }

    public interface Model {

        Observable<ImgPath> getGoodImagesPath(Map<String, Object> map);
    }
}
