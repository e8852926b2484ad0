/*
 * Groups the three roles of the update feature. The view shows dialogs, progress and the
 * installer, the presenter checks versions and downloads, and the model is an empty marker that
 * UpdateModel implements.
 */
package com.ixdenex.tablet.modules.update;

import android.content.Context;

import com.ixdenex.base.bean.UpdataInfo;

public interface UpdateContract {

    interface IView {

        /**
         * The presenter reads type as one of UpdateView's TYPE_ constants.
         */
        void checkUpdate(Context context,int type);

        void showUpdateDialog(Context context, UpdataInfo info,boolean forceUpdate);

        void updateProgressDialog(long contentLength,long bytesRead);

        void downLoadOnSuccess(Context context, String filePath);

        void downLoadCompleted();
    }

    interface IPresenter {

        public void checkVersion(Context context,int type) ;

        public void downLoad(Context context,final String downloadUrl) ;

        public void checkVersionPatch(Context context,final int type);
    }

    interface IModel {

    }
}
