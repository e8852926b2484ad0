/*
 * Hosts the queue screen: after a permission check it shows a closed-queue overlay unless the
 * shop's line-up flag is 1, wires the header buttons and the remote-number checkbox, and puts the
 * simple list fragment into fl_fragment. The header button swaps between the simple and expert
 * fragments, and isSimple records which one is shown so the refresh button reaches the visible
 * one. Both fragments report calls back through ICallListener, and each call is handed to MyPlayer
 * with the row's queue number. QueuePresenter results arrive through the IQueueView methods: table
 * types replace the stored table, and a config reply sets the checkbox and is saved.
 */
package com.ixdenex.queue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.LineUpConfigBiz;
import com.ixdenex.base.storage.bizdao.TableTypeBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.fragment.QueueExpertFragment;
import com.ixdenex.queue.inner.fragment.QueueSimpleFragment;
import com.ixdenex.queue.inner.listener.ICallListener;
import com.ixdenex.queue.inner.presenter.QueuePresenter;
import com.ixdenex.queue.inner.view.IQueueView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.MyPlayer;

import calsavel.bean.LineUpConfig;
import calsavel.bean.TableType;

import java.util.List;

import org.simple.eventbus.EventBus;

public class QueueActivity extends MVPActivity<IQueueView, QueuePresenter> implements View.OnClickListener, IQueueView, ICallListener {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.tv_check_version)
    TextView tvCheckVersion;
    @BindView(R.id.tv_refresh_page)
    TextView tvRefreshPage;
    @BindView(R.id.cb_remote_no)
    CheckBox cbRemoteNo;

    @BindView(R.id.unopen)
    View unOpen;

    /**
     * Both fragments are built once in initView and reused on every switch, so each keeps the
     * listener set on it there.
     */
    private QueueSimpleFragment simpleFragment;
    private QueueExpertFragment expertFragment;
    private EventBus eventBus = EventBus.getDefault();
    private String voice = "vivixiaoyan";
    /**
     * True while simpleFragment is the one in fl_fragment; it starts true to match the fragment
     * added in initView.
     */
    private boolean isSimple = true;
    /**
     * Overwritten with the music play time from each successful config reply that contains a
     * lineUpConfig.
     */
    private int playTime = 2;
    private String[] cloudVoiceValues;

    public static QueueActivity newInstance() {
        return new QueueActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_queue;
    }

    @Override
    protected void initView() {
        if (JurisdictionService.getInstance().checkPermission("QueueActivity", true)) {
            // Only the value 1 hides the overlay; any other value, including 0, leaves it over the
            // screen.
            int QueueNo = BaseApp.getInstance().getShopperDetail().getCTR_LINE_UP();
            if (QueueNo == 1) {
                unOpen.setVisibility(View.GONE);
            } else {
                unOpen.setVisibility(View.VISIBLE);
            }
            // Registration happens only on the permitted path, and onDestroy does the matching
            // unregister.
            eventBus.register(this);
            initEvent();

            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.queue_title));
            // 初始化fragment
            simpleFragment = QueueSimpleFragment.newInstance();
            simpleFragment.setICallListener(this);
            expertFragment = QueueExpertFragment.newInstance();
            expertFragment.setICallListener(this);
            // 显示fragment
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, simpleFragment).commit();
        } else {
            // Without the permission the screen closes before any view is wired or any fragment is
            // created.
            finish();
        }

    }

    private void initEvent() {
        tvCheckVersion.setOnClickListener(this);
        tvRefreshPage.setOnClickListener(this);
        llActivityBack.setOnClickListener(this);
        cbRemoteNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked sends "0" and unchecked sends "1", the same mapping loadSuccessConfig
                // uses when it reads isClose, where 0 checks the box.
                if (b) {
                    presenter.qryQueueOpenOrClose("0");
                } else {
                    presenter.qryQueueOpenOrClose("1");
                }
            }
        });
    }

    @Override
    protected QueuePresenter createPresenter() {
        return new QueuePresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdenex.yhz.dinner.R.id.ll_activity_back) {
            finish();
        } else if (id == R.id.tv_check_version) {
            // Each tap flips isSimple, updates the button text and replaces the shown fragment, so
            // two taps return to the simple view.
            if (isSimple) {
                isSimple = false;
                tvCheckVersion.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.queue_switch_simple));
                // fragment切换
                replaceFragment(expertFragment);
            } else {
                isSimple = true;
                tvCheckVersion.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.queue_switch_expert));
                // fragment切换
                replaceFragment(simpleFragment);
            }
        } else if (id == R.id.tv_refresh_page) {
            // Refresh goes only to the fragment that isSimple marks as shown.
            if (isSimple) {
                if (simpleFragment != null) {
                    simpleFragment.simpleRefreshData();
                }
            } else {
                if (expertFragment != null) {
                    expertFragment.expertRefreshData();
                }
            }
        }
    }

    @Override
    public void loadRemoteTakeNo(String s) {
    }

    @Override
    public void loadSuccessTableType(List<TableType> tableTypes) {
        // 清除表数据
        IManager.ManagerFactory.getService(TableTypeBiz.class).deleteTableAll();
        // 插入新数据
        IManager.ManagerFactory.getService(TableTypeBiz.class).saveTableTypeAll(tableTypes);
    }

    @Override
    public void loadSuccessConfig(String response) {
        boolean success;
        String msg;

        JSONObject jsonObject = JSON.parseObject(response);
        // The reply carries success plus either a lineUpConfig JSON string or a msg; the nested
        // string is parsed a second time into LineUpConfig.
        success = jsonObject.getBoolean("success");
        if (success) {
            String lineUpConfig = jsonObject.getString("lineUpConfig");
            // 获取lineUpConfig
            LineUpConfig lineUpConfig1 = JSONObject.parseObject(lineUpConfig, LineUpConfig.class);
            // A missing lineUpConfig ends here, so playTime, the checkbox and storage keep their
            // earlier state.
            if (lineUpConfig1 == null) return;
            playTime = lineUpConfig1.getMusicPlayTime();

            // setChecked calls the listener from initEvent when the state changes, so this also
            // sends qryQueueOpenOrClose with the matching value.
            if (lineUpConfig1.getIsClose() == 0) {
                // 打开
                cbRemoteNo.setChecked(true);
            } else {
                // 关闭
                cbRemoteNo.setChecked(false);
            }

            // 保存lineUpConfig
            IManager.ManagerFactory.getService(LineUpConfigBiz.class).saveLineUpConfig(lineUpConfig1);
        } else {
            msg = jsonObject.getString("msg");
            ToastUtil.show(this, msg);

        }
    }

    @Override
    public void loadFailQueue(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * simple call,转发给MyPlayer，由MyPlayer播放语音提示
     *
     * @param data
     */
    @Override
    public void queueSimpleCall(LineUpInfo data) {
        if (data != null) {
            // Simple rows carry the number in line_no, the field SimpleAdapter displays; a null
            // row is ignored.
            MyPlayer.getInstance().playQueue(data.getLine_no());
        }
    }

    /**
     * expert call,转发给MyPlayer，由MyPlayer播放语音提示
     *
     * @param data
     */
    @Override
    public void queueExpertCall(LineUpInfo data) {
        if (data != null) {
            // Expert rows carry the number in lineNo, the field ExpertAdapter displays; a null row
            // is ignored.
            MyPlayer.getInstance().playQueue(data.getLineNo());
        }
    }

    private void replaceFragment(Fragment fragment) {
        // replace removes whatever fragment is in fl_fragment before adding the given one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
