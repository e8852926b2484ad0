/*
 * Runs the update flow in two stages. checkVersionPatch asks the gray-release service about a hot
 * patch. If the fetched descriptor matches the installed version code and differs from the stored
 * "tinkerid", it downloads the patch and hands it to Tinker; otherwise, or on any failure, control
 * falls back to checkVersion. checkVersion asks about a full APK and, when the descriptor's
 * version is higher, posts an event, shows the view's dialog or downloads in the background,
 * depending on type and a stored setting. Both downloads write to fixed paths under
 * FileUtil.DATA_PATH and report progress through one shared listener.
 */
package com.ixdenex.tablet.modules.update;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.ixdenex.base.bean.GrayInfo;
import com.ixdenex.base.bean.UpdataInfo;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.modules.download.DownLoadManager;
import com.ixdenex.tablet.modules.download.ProgressListener;

import calsavel.bean.ShopperDetail;

import java.io.File;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class UpdatePresenter extends MVPPresenter<UpdateContract.IView, UpdateModel>
        implements UpdateContract.IPresenter {

    /**
     * Refreshed from BaseApp at the start of each check and used only to derive the shopper id
     * sent to the gray-release service.
     */
    private ShopperDetail mShopperDetail;
    /**
     * Guards only the patch download, so a second patch attempt while one runs returns early. It
     * is reset on both outcomes of that download, and the full APK download never reads it.
     */
    private boolean isDownloading = false;
    /**
     * Written only in checkVersion, on the branch where the server reports "1". There it becomes
     * true only when the server's forceUpdate is exactly "1", and it is OR-ed with the
     * descriptor's own flag whenever the dialog is shown. On other branches it keeps its last
     * value.
     */
    private boolean isForceUpdate;


    /**
     * The default bus, used both to register this presenter and to post the manual-check result.
     */
    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected UpdateModel createModel() {
        return new UpdateModel();
    }

    @Override
    protected void initData() {
        eventBus.register(this);
    }

    @Override
    public void checkVersionPatch(final Context context, final int type) {
        mShopperDetail = BaseApp.getInstance().getShopperDetail();
        String versionName = VersionUtil.getVersionName(context);
        // With no shopper detail the id is empty, and the next line turns an empty id into "0".
        String shopperId = mShopperDetail != null ? String.valueOf(mShopperDetail.getShopper_id()) : "";
        shopperId = TextUtils.isEmpty(shopperId) ? "0" : shopperId;

        // The key is the package name plus "_patch", which keeps the patch lookup apart from the
        // fixed full-app key used in checkVersion.
        addSubscription(model.getChkGrayRelease(context.getPackageName() + "_patch", versionName,shopperId)
                .map(new Func1<GrayInfo, GrayInfo.Data>() {
                    @Override
                    public GrayInfo.Data call(GrayInfo info) {
                        // A response is rejected only when it is unsuccessful yet carries data.
                        // Otherwise its data is passed on as it is.
                        if (!info.isSuccess() && info.getData() != null) {
                            throw new ApiException(info.getMsg());
                        } else {
                            return info.getData();
                        }
                    }
                }).flatMap(new Func1<GrayInfo.Data, Observable<UpdataInfo>>() {
                    @Override
                    public Observable<UpdataInfo> call(GrayInfo.Data data) {
                        // An isUpdate of "0" or "2" reads the fixed default patch descriptor, and
                        // "1" reads the descriptor at the URL the server returned. Any other value
                        // ends the chain with an error, and onFailure then moves on to the
                        // full-version check.
                        if ("0".equals(data.getIsUpdate()) || "2".equals(data.getIsUpdate())) {
                            //从默认地址获取更新
                            return model.getUpdateInfo("http://update.vendor.example/android/offlineclient_dinner_patch/new_norlarix_pos_patch.xml");
                        } else if ("1".equals(data.getIsUpdate())) {
                            //更新地址
                            return model.getUpdateInfo(data.getUrl());
                        } else {
                            throw new ApiException("暂无可用更新！");
                        }
                    }
                }), new RxSubscriber<UpdataInfo>() {

            @Override
            protected void onSuccess(UpdataInfo info) {
                try{
                    // A patch is taken only for the exact installed version code and only if it
                    // differs from the last recorded patch. For example, descriptor version 120
                    // against installed code 120, with stored id "p1" and versionName "p2",
                    // downloads; a versionName of "p1" goes to checkVersion instead.
                    if (NumberUtil.parseInt(info.getVersion()) == VersionUtil.getVersionCode(context) && !SpUtil.getString("tinkerid").equals(info.getVersionName())) {
                        downloadAndInstallTinkerPatch(context,info,type);
                    } else {
                        checkVersion(context, type);
                    }
                }catch (Exception e){
                    // Any exception while comparing still leads to the full-version check, so a
                    // patch problem never blocks the APK check.
                    checkVersion(context, type);
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String message) {
                // A failed patch lookup also continues to the full-version check.
                checkVersion(context, type);
            }
        });

    }

    /**
     * 下载并安装补丁
     *
     * @param context
     * @param result
     * @param type
     */
    private void downloadAndInstallTinkerPatch(final Context context, final UpdataInfo result,final int type) {
        // Returns early if a patch download is already running. The flag is only set after the
        // model check below, so a null model leaves it false.
        if (isDownloading) {
            return;
        }
        // The file name is fixed, so each patch download overwrites the previous patch file.
        final String filePath = FileUtil.DATA_PATH + File.separator + "new_norlarix_pos_patch.apk";
        if (model == null) {
            return;
        }
        // Set before subscribing, so a call that overlaps this download is rejected by the check
        // above.
        isDownloading = true;
        addSubscription(model.downLoadApk(result.getUrl(), mProgressListener).map(new Func1<ResponseBody, Boolean>() {
            @Override
            public Boolean call(ResponseBody body) {
                return DownLoadManager.writeResponseBodyToDisk(body,filePath);
            }
        }), new RxSubscriber<Boolean>() {

            @Override
            protected void onSuccess(Boolean success) {
                isDownloading = false;
                if (success) {
                    // The patch id is stored before installing, so later checks that see the same
                    // versionName skip the download.
                    SpUtil.putString("tinkerid", result.getVersionName());
                    TinkerInstaller.onReceiveUpgradePatch(context.getApplicationContext(), filePath);
                    // Posts to the "event_refresh_tinker_patch_success" tag so subscribers on that
                    // tag can react once the patch has been handed over.
                    EventBus.getDefault().post("sucess", "event_refresh_tinker_patch_success");
                } else {
                    // If the file could not be written, the flow falls back to the full-version
                    // check, the same as on a network failure.
                    checkVersion(context,type);
                }
            }


            @Override
            protected void onFailure(String message) {
                isDownloading = false;
                checkVersion(context,type);
            }
        });
    }



    @Override
    public void checkVersion(final Context context,final int type) {

        mShopperDetail = BaseApp.getInstance().getShopperDetail();
        String versionName = VersionUtil.getVersionName(context);
        // Here a missing detail maps straight to "0", without the empty-string step used for the
        // patch check.
        String shopperId = mShopperDetail != null ? String.valueOf(mShopperDetail.getShopper_id()) : "0";

        addSubscription(model.getChkGrayRelease("norlarix_pos_dinner", versionName,shopperId)
                .map(new Func1<GrayInfo, GrayInfo.Data>() {
                    @Override
                    public GrayInfo.Data call(GrayInfo info) {
                        // Unlike the patch check, a null, unsuccessful or dataless response always
                        // becomes an error. The error carries the server message when there is one
                        // and an empty message otherwise.
                        if (info != null && info.isSuccess() && info.getData() != null) {
                            return info.getData();
                        } else {
                            throw new ApiException(info != null && !TextUtils.isEmpty(info.getMsg()) ? info.getMsg() : "");
                        }
                    }
                }).flatMap(new Func1<GrayInfo.Data, Observable<UpdataInfo>>() {
                    @Override
                    public Observable<UpdataInfo> call(GrayInfo.Data data) {
                        // Same selection rule as the patch check, but "0" and "2" use the default
                        // full-app descriptor, and "1" also records the server's force flag.
                        if ("0".equals(data.getIsUpdate()) || "2".equals(data.getIsUpdate())) {
                            return model.getUpdateInfo("http://update.vendor.example/android/offlineclient_dinner/new_norlarix_pos.xml");
                        } else if ("1".equals(data.getIsUpdate())) {
                            //是否强制更新配置选中打开
                            isForceUpdate=TextUtils.equals("1",data.getForceUpdate()==null?"":data.getForceUpdate());
                            return model.getUpdateInfo(data.getUrl());
                        } else {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_no_can_use_update));
                        }
                    }
                }), new RxSubscriber<UpdataInfo>() {

            @Override
            protected void onSuccess(UpdataInfo info) {
                // Only a strictly higher version code counts as an update. An equal or lower one
                // goes to onFailure, which is empty, so nothing is shown.
                if (NumberUtil.parseInt(info.getVersion()) > VersionUtil.getVersionCode(context)) {
                    // TYPE_HAND only posts true on the "update" tag and leaves any UI to
                    // subscribers. TYPE_AUTO always shows the dialog, and any other type, such as
                    // TYPE_MAIN, follows the stored setting.
                    if(type==UpdateView.TYPE_HAND){
                        eventBus.post(true,"update");
                    }else if(type==UpdateView.TYPE_AUTO){
                        //检测到更新
                        view.showUpdateDialog(context, info, TextUtils.equals("true",info.getForceUpdate()==null?"":info.getForceUpdate())||isForceUpdate);
                    }else{
                        // The setting defaults to 1. A value of 0 downloads in the background, 1
                        // shows the dialog, 2 does nothing, and any other value shows the dialog.
                        switch (SpUtil.getInt("update_version_setting_type",1)){
                            case 0:
                                // The background download starts only when external storage is
                                // mounted; otherwise only a toast appears.
                                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.base_sd_card_un_use));
                                } else {
                                    downLoad(context, info.getUrl());
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_loading_new_version_in_background));
                                }
                                break;
                            case 1:
                                // The dialog is forced when the descriptor's forceUpdate is
                                // exactly "true", which is case sensitive, or when isForceUpdate
                                // is set. For example, "TRUE" with the flag false still lets the
                                // user close the dialog.
                                try {
                                    //检测到更新
                                    view.showUpdateDialog(context, info, TextUtils.equals("true",info.getForceUpdate()==null?"":info.getForceUpdate())||isForceUpdate);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                break;
                            default:
                                //检测到更新
                                view.showUpdateDialog(context, info, TextUtils.equals("true",info.getForceUpdate()==null?"":info.getForceUpdate())||isForceUpdate);
                                break;
                        }
                    }
                } else {
                    //已是最新版本
                    onFailure(StringXmlUtil.getInstance().getString(R.string.main_the_up_to_date_version));
                }
            }

            @Override
            protected void onFailure(String message) {
            }
        });

    }

    @Override
    public void downLoad(final Context context, String downloadUrl) {
        // The path is fixed, so each full download overwrites the previous APK. Unlike the patch
        // download, nothing prevents two of these from running at once.
        final String filePath = FileUtil.DATA_PATH + File.separator + "norlarix_pos.apk";
        // The body is written to disk inside map, so a false write result reaches onSuccess as a
        // value rather than as an error.
        addSubscription(model.downLoadApk(downloadUrl,mProgressListener).map(new Func1<ResponseBody, Boolean>() {
            @Override
            public Boolean call(ResponseBody body) {
                return DownLoadManager.writeResponseBodyToDisk(body,filePath);
            }
        }), new RxSubscriber<Boolean>() {

            @Override
            protected void onSuccess(Boolean success) {
                if (success) {
                    view.downLoadOnSuccess(context,filePath);
                } else {
                    // Calls onFailure directly so a failed write shows the same toast as a network
                    // error.
                    onFailure(StringXmlUtil.getInstance().getString(R.string.main_upload_failed_check_sd));
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.downLoadCompleted();
            }
        });
    }

    /**
     * One listener is shared by the patch and full downloads, so both drive the same notification.
     * Reporting is skipped while view is null.
     */
    private ProgressListener mProgressListener = new ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done) {
            if (view != null) {
                view.updateProgressDialog(contentLength, bytesRead);
            }
        }
    };

}
