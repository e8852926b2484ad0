/*
 * Shows a screen of on/off switches for app modules and saves each change either locally or on the
 * server. initView paints every CheckBox from the cached machine and shopper details or from
 * SpUtil flags, and setStyleByStatus stores the shown state in each view's tag, which click reads
 * back as the state before the tap. Local switches write an SpUtil flag and may mark MainActivity
 * for restart. Server switches send a signed request built by getParams, fetch the matching detail
 * again, and set the box from the Boolean outcome. Many changes end in the restart dialog, whose
 * confirm button finishes all activities and relaunches the app.
 */
package com.ixdenex.setting.module;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.module.presenter.ModulePresenter;
import com.ixdenex.setting.module.view.IModuleView;
import com.ixdenex.setting.module.widget.MessageDialog;
import com.ixdenex.setting.module.widget.NotOperableMessageDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.api.transformer.MachineDetailTransformer;
import com.ixdenex.tablet.api.transformer.ShopperDetailTransformer;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Its view fields are filled by ModuleSettingFragment_ViewBinding, which also sends taps on all
 * eight switches to click.
 */
public class ModuleSettingFragment extends MVPFragment<IModuleView, ModulePresenter> {
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.tv_table_switch)
    CheckBox tvTableSwitch;
    @BindView(R.id.tv_scan_switch)
    CheckBox tvScanSwitch;
    @BindView(R.id.tv_member_switch)
    CheckBox tvMemberSwitch;
    @BindView(R.id.tv_koubei_open)
    CheckBox tv_koubei_open;
    @BindView(R.id.tv_dish_switch)
    CheckBox tv_dish_switch;
    @BindView(R.id.layout_dish)
    LinearLayout layout_dish;
    @BindView(R.id.view_line_dish)
    View view_line_dish;
    @BindView(R.id.tv_order_switch)
    CheckBox tv_order_switch;
    @BindView(R.id.tv_report_switch)
    CheckBox tv_report_switch;
    @BindView(R.id.tv_waimai_switch)
    CheckBox mTvWaimaiSwitch;
    private ConfigXml configXml;
    /**
     * Created on first use by showRestartMessage and then reused for every later prompt from this
     * fragment.
     */
    private MessageDialog messageDialog;
    /**
     * Holds only the most recent loading dialog; each server toggle overwrites it, so
     * onDestroyView can close just the last one opened.
     */
    private Dialog mLoadingDialog;

    {
        // Runs when the fragment object is constructed, before any lifecycle callback, so
        // getParams and the detail refetches can read configXml from the first click on.
        configXml = BaseApp.getInstance().getConfigXml();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_module_setting;
    }

    @Override
    protected void initView() {
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        MachineDetail machineDetail = BaseApp.getInstance().getMachineDetail();
        // A device with isVice set never shows the table row, so its switch cannot be tapped
        // there.
        if (BaseApp.getInstance().isVice) {
            layoutTable.setVisibility(View.GONE);
        } else {
            layoutTable.setVisibility(View.VISIBLE);
        }
        // The table switch and the dish row share one condition: the dish row and its divider are
        // only visible while CTR_DINNER_GUI is 1.
        setStyleByStatus(tvTableSwitch, machineDetail.getCTR_DINNER_GUI() == 1);
        if (machineDetail.getCTR_DINNER_GUI() == 1) {
            layout_dish.setVisibility(View.VISIBLE);
            view_line_dish.setVisibility(View.VISIBLE);
        } else {
            layout_dish.setVisibility(View.GONE);
            view_line_dish.setVisibility(View.GONE);
        }
        boolean dishshow = SpUtil.getBoolean("dishShow", true);
        // The flag reads as true when it was never written.
        setStyleByStatus(tv_dish_switch, SpUtil.getBoolean("dishShow", dishshow));
        setStyleByStatus(tvScanSwitch, shopperDetail.getCTR_SWEEP_ORDER() == 1);
        setStyleByStatus(mTvWaimaiSwitch, SpUtil.getBoolean("EVENT_WAIMAI_MODULE", true));
        // Unlike the waimai, order and report flags, no default is passed here, so an unset member
        // flag reads as whatever SpUtil falls back to.
        setStyleByStatus(tvMemberSwitch, SpUtil.getBoolean("EVENT_MEMBER_MODULE"));
        setStyleByStatus(tv_koubei_open, shopperDetail.getCTR_ONLINE_PRE_ORDER() == 1);
        setStyleByStatus(tv_order_switch, SpUtil.getBoolean("EVENT_ORDER_MODULE", true));
        setStyleByStatus(tv_report_switch, SpUtil.getBoolean("EVENT_REPORT_MODULE", true));
    }

    @Override
    protected ModulePresenter createPresenter() {
        return new ModulePresenter();
    }

    @OnClick({R.id.tv_table_switch, R.id.tv_scan_switch, R.id.tv_member_switch, R.id.tv_koubei_open,
            R.id.tv_dish_switch, R.id.tv_order_switch, R.id.tv_report_switch, R.id.tv_waimai_switch})
    public void click(View view) {
        // The tag holds the state shown before this tap, because the CheckBox has already flipped
        // its checked state by the time the click listener runs. A view whose tag was never set
        // counts as on.
        boolean isOn = true;
        if (view.getTag() != null) {
            isOn = (boolean) view.getTag();
        }
        switch (view.getId()) {
            case R.id.tv_table_switch:
                // The value sent is the new state: "0" when turning off, "1" when turning on. For
                // example, a table switch tagged true sends CTR_DINNER_GUI=0 with module "1",
                // while scan and koubei send module "0".
                setTableStatus(tvTableSwitch, isOn, "CTR_DINNER_GUI", isOn ? "0" : "1","1");
                break;
            case R.id.tv_scan_switch:
                setScanStatus(tvScanSwitch, isOn, "CTR_SWEEP_ORDER", isOn ? "0" : "1","0");
                break;
            case R.id.tv_member_switch:
                // Local toggles write the negated state, repaint the box, and ask MainActivity for
                // a restart only once it has been initialized.
                SpUtil.putBoolean("EVENT_MEMBER_MODULE", !isOn);
                setStyleByStatus(tvMemberSwitch, !isOn);
                if (MainActivity.isInit) {
                    MainActivity.isRestart = true;
                }
                break;
            case R.id.tv_koubei_open:
                setKoubeiStatus(tv_koubei_open, isOn, "CTR_ONLINE_PRE_ORDER", isOn ? "0" : "1","0");
                break;
            case R.id.tv_waimai_switch:
                SpUtil.putBoolean("EVENT_WAIMAI_MODULE", !isOn);
                setStyleByStatus(mTvWaimaiSwitch, !isOn);
                if (MainActivity.isInit) {
                    MainActivity.isRestart = true;
                }
                break;
            case R.id.tv_dish_switch:
                // Stores the negated state like the other local toggles, but always shows the
                // restart prompt instead of setting MainActivity.isRestart.
                if (isOn) {
                    SpUtil.putBoolean("dishShow", false);
                } else {
                    SpUtil.putBoolean("dishShow", true);
                }
                setStyleByStatus(tv_dish_switch, !isOn);
                showRestartMessage();
                break;
            case R.id.tv_order_switch:
                SpUtil.putBoolean("EVENT_ORDER_MODULE", !isOn);
                setStyleByStatus(tv_order_switch, !isOn);
                if (MainActivity.isInit) {
                    MainActivity.isRestart = true;
                }
                break;
            case R.id.tv_report_switch:
                SpUtil.putBoolean("EVENT_REPORT_MODULE", !isOn);
                setStyleByStatus(tv_report_switch, !isOn);
                if (MainActivity.isInit) {
                    MainActivity.isRestart = true;
                }
                break;
        }
    }

    /**
     * 口碑设置
     */
    private void setKoubeiStatus(CheckBox checkBox, boolean isOnSelect, String propName, String propValue,String module) {
        Map<String, Object> params = getParams(propName, propValue,module);
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Posts the property change first; the shopper detail is fetched again only when that
        // reply reports success. ShopperDetailTransformer turns the detail into the Boolean the
        // subscriber sees. An unsuccessful reply throws ApiException inside flatMap, which RxJava
        // delivers as an error, so the refetch never runs.
        Observable<Boolean> observable = ServiceFactory.findApiService(UploadApiService.class).getPayMent(params)
                .flatMap(new Func1<AreeOrderMsg, Observable<ShopperDetail>>() {
                    @Override
                    public Observable<ShopperDetail> call(AreeOrderMsg orderMsg) {
                        if (orderMsg.isSuccess()) {
                            return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(configXml.getShopperId(),configXml.getMachineId());
                        } else {
                            throw new ApiException(orderMsg.getMsg());
                        }
                    }
                }).compose(new ShopperDetailTransformer());
        addSubscription(observable, new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // On true the box is set to the new state and a restart is offered. On false the
                // box is put back to isOnSelect, undoing the tap's own toggle, and a toast
                // explains.
                if (aBoolean) {
                    setStyleByStatus(checkBox, !isOnSelect);
                    showRestartMessage();
                } else {
                    setStyleByStatus(checkBox, isOnSelect);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                // Restores the state from before the tap, so the box never shows a change the
                // server did not accept.
                setStyleByStatus(checkBox, isOnSelect);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Sets the checked state and the tag together; click trusts only the tag, so every repaint
     * must go through here to keep the two in step.
     */
    private void setStyleByStatus(CheckBox checkBox, boolean isOnSelect) {
        if (isOnSelect) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setTag(isOnSelect);
    }

    /**
     * 餐位设置
     */
    private void setTableStatus(CheckBox checkBox, boolean isOnSelect, String propName, String propValue,String module) {
        // Turning the table off while dishShow is false is refused without any request. Once the
        // table is off the dish row is hidden, so the dish flag could not be switched back from
        // this screen. Example: dishShow false and the table on gives isOnSelect true, so the box
        // is reset to on and the dialog is shown.
        if (!SpUtil.getBoolean("dishShow", true) && isOnSelect) {
            setStyleByStatus(checkBox, isOnSelect);
            showNotOperableMessage();
            return;
        }
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        Map<String, Object> params = getParams(propName, propValue,module);
        Observable<Boolean> observable = ServiceFactory.findApiService(UploadApiService.class).getPayMent(params)
                .flatMap(new Func1<AreeOrderMsg, Observable<MachineDetail>>() {
                    @Override
                    public Observable<MachineDetail> call(AreeOrderMsg orderMsg) {
                        if (orderMsg.isSuccess()) {
                            return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(configXml.getShopperId(),configXml.getMachineId());
                        } else {
                            throw new ApiException(orderMsg.getMsg());
                        }
                    }
                }).compose(new MachineDetailTransformer());
        addSubscription(observable, new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    //设置菜品开关
                    if (!isOnSelect) {
                        // The dish row follows the new table state: it is shown when the table was
                        // just turned on and hidden when it was turned off.
                        layout_dish.setVisibility(View.VISIBLE);
                        view_line_dish.setVisibility(View.VISIBLE);
                    } else {
                        layout_dish.setVisibility(View.GONE);
                        view_line_dish.setVisibility(View.GONE);
                    }
                    //开启餐位功能时，关闭表号模式
                    if (!isOnSelect) {
                        // Turning the table on also closes OFFLINE_TABLENUM_ISOPEN, both in stored
                        // settings and in BaseApp's in-memory setting, so the running session and
                        // the stored value agree.
                        BusinessSettingBiz businessSettingDao = IManager.ManagerFactory.getService(BusinessSettingBiz.class);
                        businessSettingDao.updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue(), false, 0, "");
                        BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue()).setIsOpen(false);
                    }
                    showRestartMessage();
                    setStyleByStatus(checkBox, !isOnSelect);
                } else {
                    setStyleByStatus(checkBox, isOnSelect);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                setStyleByStatus(checkBox, isOnSelect);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 扫码点单
     */
    private void setScanStatus(CheckBox checkBox, boolean isOnSelect, String propName, String propValue,String module) {
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        Map<String, Object> params = getParams(propName, propValue,module);
        // Same request-then-refetch chain as the koubei switch, but a successful change shows no
        // restart prompt.
        Observable<Boolean> observable = ServiceFactory.findApiService(UploadApiService.class).getPayMent(params)
                .flatMap(new Func1<AreeOrderMsg, Observable<ShopperDetail>>() {
                    @Override
                    public Observable<ShopperDetail> call(AreeOrderMsg orderMsg) {
                        if (orderMsg.isSuccess()) {
                            return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(configXml.getShopperId(),configXml.getMachineId());
                        } else {
                            throw new ApiException(orderMsg.getMsg());
                        }
                    }
                }).compose(new ShopperDetailTransformer());
        addSubscription(observable, new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    setStyleByStatus(checkBox, !isOnSelect);
                } else {
                    setStyleByStatus(checkBox, isOnSelect);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                setStyleByStatus(checkBox, isOnSelect);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 外卖设置
     */
    private void setWaiMaiStatus(CheckBox checkBox, boolean isOnSelect, String propName, String propValue,String module) {
        Map<String, Object> params = getParams(propName, propValue,module);
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(),
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        Observable<Boolean> observable = ServiceFactory.findApiService(UploadApiService.class).getPayMent(params)
                .flatMap(new Func1<AreeOrderMsg, Observable<MachineDetail>>() {
                    @Override
                    public Observable<MachineDetail> call(AreeOrderMsg orderMsg) {
                        if (orderMsg.isSuccess()) {
                            return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(configXml.getShopperId(),configXml.getMachineId());
                        } else {
                            throw new ApiException(orderMsg.getMsg());
                        }
                    }
                }).compose(new MachineDetailTransformer());
        // Unlike the other server toggles, a false result or a failure only shows a toast and
        // leaves the box as the tap left it.
        addSubscription(observable, new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    setStyleByStatus(checkBox, !isOnSelect);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    private Map<String, Object> getParams(String propName, String propValue,String module) {
        // The shopper id comes from BaseApp's shopper detail, while the machine id comes from
        // configXml, read when the fragment was constructed.
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = configXml.getMachineId();
        Map<String, Object> params = new HashMap<>();
        // The sign is the MD5 of the common code, the shopper id, the public key and the special
        // code joined in that order; the property name, value and module are not part of it.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE
                + shopperId + AppConfig.CUSTOMPUBLICKEY
                + AppConfig.CUSTOMSPECIALCODE);
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        params.put("propName", propName);
        params.put("propValue", propValue);
        params.put("sign", sign);
        params.put("module",module);
        return params;
    }

    /**
     * Creates the dialog once and attaches the restart callback once, so repeated calls do not
     * stack up callbacks.
     */
    private void showRestartMessage() {
        if (messageDialog == null) {
            messageDialog = MessageDialog.newInstance();
            messageDialog.setIConfirmRestart(new MessageDialog.IConfirmRestart() {
                @Override
                public void clickRestart() {
                    // All activities are finished before the relaunch, so no old screen survives
                    // into the restarted app.
                    SuperApplication.finishAllActivity();
                    Util.restartAPP(getActivity());
                }
            });
        }
        // If the prompt is already on screen, a second call closes it instead of showing it twice.
        if (messageDialog.isAdded()) {
            messageDialog.dismissDialog();
        } else {
            messageDialog.show(getFragmentManager(), "messageDialog");
        }
    }

    private void showNotOperableMessage() {
        // A new dialog is built on every call and uses the same "messageDialog" tag as the restart
        // prompt.
        NotOperableMessageDialog messageDialog = NotOperableMessageDialog.newInstance();
        if (messageDialog.isAdded()) {
            messageDialog.dismissDialog();
        } else {
            messageDialog.show(getFragmentManager(), "messageDialog");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog still open when the view goes away, for example while a
        // request is still in flight.
        LoadingDialogUtil.closeLoadingDialog(mLoadingDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the permission check each time the fragment is attached to a host.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
