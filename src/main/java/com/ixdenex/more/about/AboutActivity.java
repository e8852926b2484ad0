/*
 * Shows an about screen with the app's version and an update button, and offers a long press that
 * applies a patch file. Setup registers with EventBus, fills the title and version texts, starts
 * an UpdateView check in mode 2, and passes the button to JurisdictionService under
 * "checkVersion". An "update" event makes setUpdateView restyle the button and set its text.
 * onViewClicked compares the button text with that same literal to decide whether to hand the
 * update to the main activity and close. onDestroy releases the UpdateView and unregisters from
 * EventBus, matching the register call in updateView.
 */
package com.ixdenex.more.about;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.ixdenex.base.common.listener.DoubleClickListener;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.modules.update.UpdateView;
import com.ixdenex.tablet.ui.main.MainActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AboutActivity extends BaseActivity {

    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.btn_updata)
    Button    btnUpdate;
    @BindView(R.id.tv_version)
    TextView  tv_version;

    /**
     * Created in updateView and released in onDestroy; it stays null only if updateView never ran,
     * which is why onDestroy checks it.
     */
    private UpdateView updateView;

    @Override
    protected void updateView() {
        // Must happen before any "update" event can reach setUpdateView; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_contact_us));
        // The localized prefix and the version name are joined directly, with no separator added
        // here.
        tv_version.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_norlarix_system_zcb) + VersionUtil.getVersionName(AboutActivity.this));
        updateView = new UpdateView();
        updateView.checkUpdate(AboutActivity.this, 2);

        // Double-clicking the version text shows a fixed string in a toast; the same view also has
        // the long-press handler onTinkerTest.
        tv_version.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallBack() {
            @Override
            public void onDoubleClick() {
                ToastUtil.showShort("2019102201");
            }
        }));

        //权限判断
        JurisdictionService.getInstance().checkPermission(btnUpdate, "checkVersion");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.btn_updata:
                // Only the text that setUpdateView writes matches here, so the hand-off happens
                // only after an "update" event; otherwise the button is just made unclickable.
                if ("更新".equals(btnUpdate.getText())) {
                    btnUpdate.setClickable(true);
                    // Looks up the main activity recorded in BaseApp; if it is gone or is not a
                    // MainActivity, nothing is started but this screen still closes.
                    Activity mainActivity = SuperApplication.findActivity(BaseApp.getInstance().getMainAct());
                    if (mainActivity != null && mainActivity instanceof MainActivity) {
                        MainActivity mMainActivity = (MainActivity) mainActivity;
                        // Reuses the main activity's UpdateView when one exists, otherwise asks it
                        // to create one; both paths pass mode 1, unlike the mode 2 this screen
                        // uses for its own check.
                        if (mMainActivity.updateView == null) {
                            ((MainActivity) mainActivity).showUpdateView(1);
                        } else {
                            mMainActivity.updateView.checkUpdate(mainActivity, 1);
                        }
                    }
                    finish();
                } else {
                    btnUpdate.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 长按版本号测试Tinker
     */
    @OnLongClick(R.id.tv_version)
    public boolean onTinkerTest() {
        // Shows the stored tinker id as a toast only when it is non-blank.
        String tinkerId = SpUtil.getString("tinkerid");
        if (!StringUtils.isBlank(tinkerId)) {
            ToastUtil.showShort(tinkerId);
        }
        // The patch is read from a fixed file name at the root of external storage; if no such
        // file exists, nothing is applied and no toast appears.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "new_norlarix_pos_patch.apk";
        if (FileUtil.isFile(filePath)){
            TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), filePath);
            // The success toast is shown as soon as the call returns; the code does not wait for
            // any patch result.
            ToastUtil.showShort(BaseApp.getInstance().getString(com.ixdenex.base.R.string.tinker_update_success));
        }
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }

    /**
     * Receives EventBus posts tagged "update"; the isUpdate flag is ignored, so any such post puts
     * the button into the red, white-text update state.
     */
    @Subscriber(tag = "update")
    private void setUpdateView(boolean isUpdate) {
        btnUpdate.setClickable(true);
        btnUpdate.setBackgroundResource(com.ixdenex.base.R.drawable.btn_red);
        btnUpdate.setText("更新");
        btnUpdate.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateView != null){
            updateView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
