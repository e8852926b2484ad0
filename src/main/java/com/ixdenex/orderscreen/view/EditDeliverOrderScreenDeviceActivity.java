/*
 * Edits one order-screen client's open or closed switch. start() passes the device as the
 * serializable extra "KDS_INFO", and updateView reads it and sets the radio buttons from it. On
 * save, only when the choice differs from the starting state, it updates the alive client in
 * memory, posts "vice_order_screen_refresh" so OrderScreenSettingActivity reloads its list,
 * refreshes client counts, persists the flag to ViceDeviceInfo and broadcasts the new state.
 */
package com.ixdenex.orderscreen.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.kds.UpdateKdsTypeConstant;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.refresh.LocalRefreshState;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;

import calsavel.bean.ViceDeviceInfo;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class EditDeliverOrderScreenDeviceActivity extends BaseActivity {


  @BindView(R.id.head_layout_back_tv)
  TextView headLayoutBackTv;
  @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
  LinearLayout llActivityBack;
  @BindView(R.id.btn_cancel)
  Button btnCancel;
  @BindView(R.id.btn_commit)
  Button btnCommit;
  @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rb_open_kds_rb)
  RadioButton rbOpenKdsRb;
  @BindView(R.id.rb_close_kds_rb)
  RadioButton rbCloseKdsRb;
  @BindView(R.id.tv_serialport_com)
  TextView tvSerialportCom;
  @BindView(R.id.kds_name_et)
  EditText kdsNameEt;
  @BindView(R.id.ll_pwd)
  LinearLayout llPwd;
  @BindView(R.id.kds_setting_ll)
  LinearLayout kdsSettingLl;
  @BindView(R.id.btn_unt)
  Button btnUnt;
  @BindView(R.id.btn_save)
  Button btnSave;

  private KdsDevicesModel mIKdsDevicesModel;
  /**
   * Switch state when the screen opened, compared on save to skip all updates when nothing
   * changed.
   */
  boolean devicesStatus;//设备是否开启


  @Override
  protected int setLayoutId() {
    return R.layout.activity_edit_order_screen;
  }

  @Override
  protected void updateView() {
    // The extra is cast to KdsDevicesModel, so callers of start must pass that class even though
    // the parameter type is IKdsDevicesModel.
    mIKdsDevicesModel = (KdsDevicesModel) getIntent().getSerializableExtra("KDS_INFO");
    initData();
  }

  private void initData() {
    headLayoutBackTv.setText(com.ixdenex.base.R.string.kds_screen_make_order);
    devicesStatus = mIKdsDevicesModel.getDevicesStatus();
    rbOpenKdsRb.setChecked(devicesStatus);
    rbCloseKdsRb.setChecked(!devicesStatus);
    initClick();
  }

  /**
   * 点击事件
   */
  private void initClick() {
    btnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean openSelect = rbOpenKdsRb.isChecked();
        // Choosing the same state as before skips every step below and only closes the screen.
        if (openSelect != devicesStatus) {  //设备状态有变化
          mIKdsDevicesModel.setDevicesStatus(openSelect);
          // The device number doubles as the ip key for the client map and for the ViceDeviceInfo
          // record.
          String ip = mIKdsDevicesModel.getDeviceNum();
          //修改本地客户端的状态
          DeviceModel deviceModel = BaseApp.getInstance().appAllAliveOrderScreenClient.get(ip);
          // A client that is no longer alive is skipped here, but the list refresh and the
          // database update below still run.
          if (deviceModel != null) {
            deviceModel.isOpen = openSelect;
          }
          //通知设备列表刷新
          EventBus.getDefault().post("Refresh", "vice_order_screen_refresh");
          //通知客户端数量刷新
          LocalRefreshState.notifyAllClientCount();
          //修改数据库状态
          ViceDeviceInfo viceDeviceInfo = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).load(ip);
          // The switch is stored as 1 or 0, and the state is broadcast only when a database record
          // exists.
          if (viceDeviceInfo != null) {
            viceDeviceInfo.setIsOpen(openSelect ? 1 : 0);
            IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).update(viceDeviceInfo);

            //发送设备状态
            Map<String, String> devicesMap = new HashMap<>();
            // Builds the same ip-to-status JSON that updateOrderScreenState parses, e.g.
            // {"<ip>":"1"} for open.
            devicesMap.put(ip, viceDeviceInfo.getIsOpen() + "");
            ServiceHelper.getInstance().updateKdsPrintPrinter(7, UpdateKdsTypeConstant.ORDER_SCREEN_STATE, JSON.toJSONString(devicesMap));
          }
        }
        // The screen closes whether or not anything was changed.
        finish();
      }
    });
    llActivityBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });


  }


  public static void start(Context context, IKdsDevicesModel kdsDevciesModel) {
    Intent starter = new Intent();
    starter.setClass(context, EditDeliverOrderScreenDeviceActivity.class);
    // These flags reuse an instance already in the task instead of stacking a second edit screen.
    starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    starter.putExtra("KDS_INFO", kdsDevciesModel);
    context.startActivity(starter);
  }
}
