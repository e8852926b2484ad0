/*
 * Lists the alive order-screen clients from BaseApp.appAllAliveOrderScreenClient in a horizontal
 * RecyclerView, and the edit action of an item opens EditDeliverOrderScreenDeviceActivity for that
 * device. updateView registers the activity on the EventBus, and each "vice_order_screen_refresh"
 * event, posted by the edit screen after a save, rebuilds the whole list. The activity unregisters
 * in onDestroy.
 */
package com.ixdenex.orderscreen.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.mvp.SpaceItemDecoration;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.kds.view.adapter.KdsDevciesAdapter;
import com.ixdenex.orderscreen.view.adapter.OrderScreenDeviesAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderScreenSettingActivity extends BaseActivity {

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
  @BindView(R.id.order_screen_devices_rv)
  RecyclerView orderScreenDevicesRv;
  private OrderScreenDeviesAdapter mOrderScreenDeviesAdapter;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_order_screen_setting;
  }

  @Override
  protected void updateView() {
    // Registration must be paired with the unregister in onDestroy, or the bus keeps delivering to
    // a finished activity.
    EventBus.getDefault().register(this);
    tvTitle.setText(com.ixdenex.base.R.string.kds_setting_screen_make_order);
    setProperty(orderScreenDevicesRv);
    mOrderScreenDeviesAdapter = new OrderScreenDeviesAdapter(new KdsDevciesAdapter.KdsDevicesAdapterClickListener() {
      @Override
      public void onKdsDevicesEdit(IKdsDevicesModel iKdsDevicesModel, int position) {
        // The model passed on is a KdsDevicesModel built by baseInfoGet, which the edit screen
        // needs for its cast.
        EditDeliverOrderScreenDeviceActivity.start(OrderScreenSettingActivity.this, iKdsDevicesModel);
      }
    });
    orderScreenDevicesRv.setAdapter(mOrderScreenDeviesAdapter);
    llActivityBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    getData();
  }

  public void getData() {
    // The list is rebuilt from the live map on each call and replaces the adapter's data
    // wholesale.
    List<IKdsDevicesModel> kdsDevicesModelList = getOrderScreenList();
    mOrderScreenDeviesAdapter.replaseData(kdsDevicesModelList);
  }

  /**
   * Static so the list can be built without an activity; the order follows the map's iteration and
   * an empty map gives an empty list.
   */
  public static List<IKdsDevicesModel> getOrderScreenList() {

    Collection<DeviceModel> deviceModelCollection = BaseApp.getInstance().appAllAliveOrderScreenClient.values();
    List<IKdsDevicesModel> kdsDevciesModels = new ArrayList<>();
    for (DeviceModel deviceModel : deviceModelCollection) {
      KdsDevicesModel kdsDevciesModel;
      kdsDevciesModel = baseInfoGet(deviceModel);
      kdsDevciesModels.add(kdsDevciesModel);
    }
    return kdsDevciesModels;
  }

  /**
   * Copies only name, number, type and open flag, so later changes to the DeviceModel show only
   * after getData runs again.
   */
  private static KdsDevicesModel baseInfoGet(DeviceModel deviceModel) {

    KdsDevicesModel kdsDevciesModel = new KdsDevicesModel();
    kdsDevciesModel.setDevcieName(deviceModel.deviceName);
    kdsDevciesModel.setDeviceNum(deviceModel.deviceNum);
    kdsDevciesModel.setDeviceType(deviceModel.getDeviceType());
    kdsDevciesModel.setDevicesStatus(deviceModel.isOpen);
    return kdsDevciesModel;
  }

  private void setProperty(RecyclerView rv) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rv.setLayoutManager(linearLayoutManager);
    // Each call adds another decoration, so this must run once per RecyclerView.
    rv.addItemDecoration(new SpaceItemDecoration(10));
  }

  /**
   * Matched by tag; the string payload is not used.
   */
  @Subscriber(tag = "vice_order_screen_refresh")
  private void onKDSDeviceOnlineEvent(String data) {
    getData();
  }


  @Override
  protected void onDestroy() {
    // Unregistered before super so no event reaches the activity during teardown.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
