/*
 * Collects a shop name and address and submits them for the shopper recorded in the first stored
 * cloud login message. On creation the shopper ID is read from local storage. Confirm sends nick,
 * address, shopperId and an MD5 sign to the upload service while a loading dialog shows. If the
 * reply's success flag is true, it clears the stored login messages, calls IConfirm and dismisses.
 * Other replies only show a toast and leave the dialog open.
 */
package com.ixdenex.tablet.ui.launch.login.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudLoginMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善个人信息弹框
 */
public class PerfectUserInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    private IConfirm iConfirm;

    private View view;
    private ImageView ivClose;
    private TextView tvTitle;
    private EditText etShopName;
    private EditText etShopAddress;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Stays null when no cloud login message exists or the lookup throws. The request then carries
     * a null shopperId, and string concatenation puts the text "null" into the signed string.
     */
    private String shopperID;

    public static PerfectUserInfoDialog newInstance() {
        return new PerfectUserInfoDialog();
    }

    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState){
        view = inflater.inflate(R.layout.dialog_prefect_userinfo, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        etShopName = view.findViewById(R.id.et_shop_name);
        etShopAddress = view.findViewById(R.id.et_shop_address);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    private void initEvent(){
        //标题
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.login_text_prefect_info));

        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView(){
        try {
            // Storage errors are only logged so the dialog still opens.
            CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
            if(null != cloudLoginMessage) {
                shopperID = cloudLoginMessage.getShopperId();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_confirm) {//确认
            saveShopperMessage();
        }
    }

    /**
     * 保存完城后的商户信息
     */
    private void saveShopperMessage(){
        showLoadingDialog();
        // Both fields are sent as typed, with no empty check, so a blank name or address reaches
        // the server unchanged.
        String shopAddress = etShopAddress.getText().toString();
        String shopName = etShopName.getText().toString();
        // The signature is the MD5 of common code, shopper ID, public key and special code
        // concatenated in that order; any change to order or values changes the sign.
        String sign = MD5.md5crypt(AppConfig.commonCode + shopperID + AppConfig.publicKey + AppConfig.specialCode);
        Map<String, Object> rqBodyMap = new HashMap<>();
        rqBodyMap.put("nick",shopName);
        rqBodyMap.put("address",shopAddress);
        rqBodyMap.put("shopperId",shopperID);
        rqBodyMap.put("sign",sign);
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(UploadApiService.class).submitShopDetailInfo(rqBodyMap),new RxSubscriber<String>(){

            @Override
            protected void onSuccess(String result) {
                // An empty body goes through onFailure, so it produces the same toast path as
                // other failures.
                if (NullUtil.isEmpty(result)) {
                    onFailure(StringXmlUtil.getInstance().getString(R.string.main_save_failed_retry_later));
                }else{
                    JSONObject jb = JSON.parseObject(result);
                    // fastjson's getBooleanValue returns false for a missing key, so a reply
                    // without "success" counts as a failure.
                    boolean flag = jb.getBooleanValue("success");
                    if(flag){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_save_success_tongbu_cloud));
                        startLoginActivity();
                    }else {
                        onFailure(StringXmlUtil.getInstance().getString(R.string.main_request_failed));
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            public void onCompleted() {
                // Dismisses the loading dialog shown at the start of saveShopperMessage once the
                // stream completes.
                dismissLoadingDialog();
            }
        });
    }

    private void startLoginActivity(){
        try {
            // Failure to clear the stored login messages is only logged, so the callback and
            // dismissal still happen.
            IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null-checked, so the dialog completes even when no listener was set.
        if(null != iConfirm){
            iConfirm.onConfirm();
        }
        dismissDialog();
    }

    /************************************************************* 完善信息回调 **************************************************************/

    public interface IConfirm {
        void onConfirm();
    }
}
