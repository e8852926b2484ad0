/*
 * Lets the user choose one of three values for the shopper setting CTR_ORDER_ADD_GOODS_PRINT and
 * save it to the server. On display, the value stored in the app's ShopperDetail checks one of
 * three radio buttons and is copied into status. Each radio click then overwrites status, and the
 * sure button sends it as propName/propValue. The save first calls the upload service, and only
 * when that call succeeds does it fetch a fresh shopper detail. The result then appears as a
 * toast.
 */
package com.ixdenex.setting.function.receipt;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.transformer.ShopperDetailTransformer;

import calsavel.bean.ConfigXml;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 *
 * 打印小票功能打开界面
 *
 */

public class FunctionSettingPrintReceiptActivity extends BaseActivity {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.rb_select1)
    RadioButton rbSelect1;
    @BindView(com.ixdenex.tablet.R.id.rb_select2)
    RadioButton rbSelect2;
    @BindView(com.ixdenex.tablet.R.id.rb_select3)
    RadioButton rbSelect3;
    @BindView(com.ixdenex.tablet.R.id.btn_cancel)
    Button btnCancel;
    @BindView(com.ixdenex.tablet.R.id.btn_sure)
    Button btnSure;
    /**
     * Created anew on each save and handed to the subscriber, so it covers the whole request
     * chain.
     */
    private Dialog mLoadingDialog;

    /**
     * Read once when the activity object is built; it supplies the shopper and machine ids for the
     * follow-up shopper-detail request.
     */
    private ConfigXml configXml = BaseApp.getInstance().getConfigXml();
    /**
     * Holds the value the sure button will send, always as the text "0", "1" or "2" once initData
     * has run.
     */
    private String status="";

    /**
     * Sets the title and then syncs the radio buttons and status with the stored setting.
     */
    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.receipt_setting2));
        initData();
    }

    private void initData() {
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        // Copying the stored value first means pressing sure without touching a radio button
        // re-sends the current setting.
        status = shopperDetail.getCTR_ORDER_ADD_GOODS_PRINT()+"";
        // Stored 0 maps to the third button, 1 to the first and 2 to the second, the same mapping
        // onViewClicked uses in reverse.
        if (shopperDetail.getCTR_ORDER_ADD_GOODS_PRINT() == 0) {
            rbSelect3.setChecked(true);
        }else if (shopperDetail.getCTR_ORDER_ADD_GOODS_PRINT() == 1) {
            rbSelect1.setChecked(true);
        }else if(shopperDetail.getCTR_ORDER_ADD_GOODS_PRINT()==2){
            rbSelect2.setChecked(true);
        }else {
            // Any other stored value, for example 5, falls back to "1" and the first button, so
            // status never carries an unmapped value.
            status="1";
            rbSelect1.setChecked(true);
        }
    }

    @OnClick({com.ixdenex.tablet.R.id.btn_cancel, com.ixdenex.tablet.R.id.btn_sure, com.ixdenex.tablet.R.id.rb_select1, com.ixdenex.tablet.R.id.rb_select2, com.ixdenex.tablet.R.id.rb_select3,com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
            // The back area and the cancel button both close the screen without saving.
            case com.ixdenex.tablet.R.id.btn_cancel:
                finish();
                break;
            case com.ixdenex.tablet.R.id.btn_sure:
                // The module argument is always "0" here, and only propValue varies with the
                // user's choice.
                setOpenHandover("CTR_ORDER_ADD_GOODS_PRINT",status, "0");
                break;
            case com.ixdenex.tablet.R.id.rb_select1:
                // Radio clicks only record the value to send; nothing reaches the server until
                // sure is pressed.
                rbSelect1.setSelected(true);
                status="1";
                break;
            case com.ixdenex.tablet.R.id.rb_select2:
                rbSelect2.setSelected(true);
                status="2";
                break;
            case com.ixdenex.tablet.R.id.rb_select3:
                rbSelect3.setSelected(true);
                status="0";
                break;
        }

    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_function_setting_print_receipt;
    }


    private void setOpenHandover(String propName, String propValue, String module) {
        // Shown before the request starts; its handling after the request finishes lies with
        // RxSubscriber.
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        final Map<String, Object> params = getParams(propName, propValue, module);
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.
                        findApiService(UploadApiService.class)
                        .getPayMent(params)
                        .flatMap(new Func1<AreeOrderMsg, Observable<ShopperDetail>>() {
                            @Override
                            public Observable<ShopperDetail> call(AreeOrderMsg areeOrderMsg) {
                                // The shopper detail is re-fetched only after the upload reports
                                // success, so the local copy is refreshed with the new value.
                                if (areeOrderMsg.isSuccess()) {
                                    return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(configXml.getShopperId(), configXml.getMachineId());
                                } else {
                                    // Throwing inside flatMap ends the stream with an error that
                                    // carries the server's message instead of a shopper detail.
                                    throw new ApiException(areeOrderMsg.getMsg());
                                }
                            }
                        })
                        .compose(new ShopperDetailTransformer()),
                new RxSubscriber<Boolean>(mLoadingDialog) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // The Boolean comes from ShopperDetailTransformer, which turns the fetched
                        // shopper detail into this flag.
                        if (aBoolean) {
                            // Result code 0 is set only on success, so the calling screen can tell
                            // a completed save happened.
                            setResult(0);
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_setting_success));
                        } else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Shows the failure text as received, such as the server message from the
                        // thrown ApiException.
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Builds the request body. The shopper id comes from the cached ShopperDetail and the machine
     * id from configXml.
     */
    private Map<String, Object> getParams(String propName, String propValue,String module) {
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = configXml.getMachineId();
        Map<String, Object> map = new HashMap<>();
        // The sign is an MD5 of three AppConfig constants with the shopper id placed between the
        // first and second, so it changes per shopper but not per property.
        String md5 = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopper_id + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE);
        map.put("shopperId", shopper_id);
        map.put("machineId", machineId);
        map.put("propName", propName);
        map.put("propValue", propValue);
        map.put("sign", md5);
        map.put("module", module);
        return map;
    }
}
