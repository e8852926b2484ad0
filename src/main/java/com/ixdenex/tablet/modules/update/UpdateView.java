/*
 * Android side of the update feature. It owns an UpdatePresenter, starts checks through
 * checkUpdate, and turns presenter callbacks into a reused dialog, a progress notification and an
 * install intent. Confirming the dialog starts the download, whose progress replaces notification
 * id 1 until downLoadCompleted cancels it. When the download succeeds, downLoadOnSuccess opens the
 * package installer for the saved file. onDestroy detaches the presenter and drops the dialog, so
 * the next showUpdateDialog builds a new one.
 */
package com.ixdenex.tablet.modules.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.bean.UpdataInfo;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.io.File;
import java.text.NumberFormat;

public class UpdateView implements UpdateContract.IView {
    private Dialog mDialog;

    private UpdatePresenter presenter;

    /**
     * Turns a fraction into a percent string, for example 0.25 into about "25%", in the default
     * locale's form.
     */
    private NumberFormat mProgressPercentFormat = NumberFormat.getPercentInstance();

    /**
     * Passed through checkUpdate to the presenter. There, TYPE_HAND posts an event, TYPE_AUTO
     * shows the dialog, and other values follow the stored setting.
     */
    public static final int TYPE_AUTO=1;//自动

    public static final int TYPE_HAND=2;//手动

    public static final int TYPE_MAIN=3;//主页面

    /**
     * The view is attached in the constructor, so presenter callbacks have a target from the
     * start.
     */
    public UpdateView() {
        presenter = new UpdatePresenter();
        presenter.attachView(this);
    }

    @Override
    public void checkUpdate(Context context,int type) {
        // Every check starts with the patch lookup, and the presenter moves on to the full-version
        // check by itself. Only exceptions thrown while the chain is being set up land in this
        // catch.
        try {
            presenter.checkVersionPatch(context,type);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateDialog(final Context context,final UpdataInfo updataInfo, boolean forceUpdate) {
        // The dialog is built lazily and reused across calls until onDestroy clears it.
        if (mDialog == null) {
            createDialog(context);
        }
        TextView tv_version = (TextView) mDialog.findViewById(R.id.tv_version);
        TextView tv_content = (TextView) mDialog.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) mDialog.findViewById(R.id.close);
        Button btn_yes = (Button) mDialog.findViewById(R.id.btn_true);
        Button btn_no = (Button) mDialog.findViewById(R.id.btn_close);

        tv_version.setText(String.format(context.getResources().getString(R.string.updata_version),updataInfo.getVersionName()));
        tv_content.setText(updataInfo.getDescription());
        // Forced updates hide both close controls. Because createDialog already turns off back and
        // outside-touch cancelling, the confirm button is then the only way out.
        if(forceUpdate){
            btn_no.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }else {
            View.OnClickListener dismissClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            };
            iv_close.setOnClickListener(dismissClick);
            btn_no.setOnClickListener(dismissClick);
        }
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After dismissal the download continues in the background, with progress shown as
                // a notification instead of in this dialog.
                initProgressDialog(context, updataInfo.getUrl());
                mDialog.dismiss();
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_loading_on_background));
            }
        });
        if (!mDialog.isShowing())
            mDialog.show();

        // This runs only on an explicit cancel, since back and outside touches were disabled, and
        // dismiss does not trigger it.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                UpdateView.this.onDestroy();
            }
        });

        //如果没有'版本检测'权限则'不提示更新请弹窗'
        boolean b = JurisdictionService.getInstance().checkPermission("checkVersion", false);
        // The dialog was already filled and shown above, so without the "checkVersion" permission
        // it is hidden again at once while keeping its listeners.
        if(!b){
            mDialog.dismiss();
        }
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context,R.style.updateDialogStyle);
        mDialog.setContentView(R.layout.dialog_updata);
        if(mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    private void initProgressDialog(Context context, String downloadUrl) {
        // Storage is checked again here because the dialog path reaches the download without going
        // through the presenter's own check.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.base_sd_card_un_use));
        } else {
            presenter.downLoad(context, downloadUrl);
        }
    }

    //初始化通知栏
    NotificationManager notificationManager;
    Notification.Builder builder;
    Notification notification;
    /**
     * Each progress callback builds a fresh Builder and posts id 1 again, replacing the previous
     * notification. The long lengths are cast to int for setProgress.
     */
    private void initNotification(long contentLength, long bytesRead) {
        notificationManager=(NotificationManager)BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        builder=new Notification.Builder(BaseApp.getInstance());
        builder.setSmallIcon(R.mipmap.icon_logo);
        builder.setProgress((int) contentLength, (int) bytesRead,false);
        builder.setContentTitle(BaseApp.getInstance().getResources().getString(R.string.update_title));//设置通知标题
        builder.setContentText(forMatNumber(contentLength,bytesRead));//设置通知内容
        notification=builder.build();
        notification.flags|=Notification.FLAG_NO_CLEAR;//该条通知不可被清除
        notificationManager.notify(1, notification);
    }

    @Override
    public void updateProgressDialog(long contentLength,long bytesRead) {
        initNotification(contentLength, bytesRead);
    }

    /**
     * 下载成功
     * @param context
     * @param filePath
     */
    @Override
    public void downLoadOnSuccess(Context context,String filePath) {
        File file = new File(filePath);
        if (!file.exists())
        return;
        //下载完成，点击安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.ixdenex.tablet.fileprovider",file);
            intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
        }else{
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        AppConfig.contextFlag=false;
    }

    @Override
    public void downLoadCompleted() {
        // The manager is null until the first progress update, so if no progress was reported
        // there is nothing to cancel.
        if (notificationManager != null){
            notificationManager.cancel(1);
        }
    }

    /**
     * 格式化 百分比 提示
     *
     * @return
     */
    private SpannableString forMatNumber(long contentLength, long bytesRead) {
        // 格式化数字，转换为百分比
        double currentProgress = bytesRead / 1024.0 / 1024.0;
        // Both values are scaled to megabytes, which cancels out in the ratio. For example, 5 MB
        // read of 20 MB gives 0.25, shown in bold as 25%.
        double maxProgress = contentLength / 1024.0 / 1024.0;
        if (mProgressPercentFormat != null) {
            String progressStr = mProgressPercentFormat.format(currentProgress / maxProgress);
            SpannableString tmp = new SpannableString(progressStr);
            tmp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, tmp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return tmp;
        }
        return null;
    }



    /**
     * Detaches and drops the dialog but keeps the presenter object, so the same presenter is
     * reused if this view is used again.
     */
    public void onDestroy() {
        presenter.detachView();
        mDialog = null;
    }






}
