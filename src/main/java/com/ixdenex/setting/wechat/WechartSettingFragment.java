/*
 * Form fragment for entering payment merchant settings and uploading a refund certificate file,
 * plus a check for settings already saved on the server. On creation it reads the shopper id and
 * fetches the saved setting; if any of its six fields is non-empty, the fragment replaces itself
 * with WechartSettingBindedDataFragment. The certificate picker stores the chosen content URI in
 * certificateUri and path, which the submit button later reads to build a multipart upload. A
 * successful upload repeats the fetch, so the screen switches to the read-only view once the
 * server reports the data.
 */
package com.ixdenex.setting.wechat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.WechartSetting;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WechartSettingFragment extends MVPFragment{
    @BindView(R.id.et_publicNumber)
    CustomInputEditText etPublicNumber;
    @BindView(R.id.et_merchant)
    CustomInputEditText etMerchant;
    @BindView(R.id.et_son_merchant)
    CustomInputEditText etSonMerchant;
    @BindView(R.id.et_privateKey)
    CustomInputEditText etPrivateKey;
    @BindView(R.id.et_secretkey)
    CustomInputEditText etSecretkey;
    @BindView(R.id.tv_choicPic)
    TextView tvChoicPic;
    @BindView(R.id.certificate_path_tv)
    TextView mCertificatePath;
    /**
     * Shopper id from the app's shopper detail; it is sent with both the fetch and the upload.
     */
    private String shopperId;

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    /**
     * Path of the picked certificate URI, used for display, as the upload's file name and as the
     * "file chosen" flag in the submit check; it is null until a file is picked.
     */
    private String path;
    /**
     * Content URI that the certificate bytes are read from at submit time.
     */
    private Uri certificateUri;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_wechart_setting;
    }

    @Override
    protected void initView() {
        this.shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // With no shopper id there is nothing to query, so the form just stays empty.
        if(shopperId!=null&&!TextUtils.isEmpty(shopperId)){
            getWechartSetting();
        }
    }
    @OnClick({R.id.rl_refund, R.id.btn_admit, R.id.wechat_setting_btn_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_refund:
                // Opens the system picker for any openable file; request code 1 is the one
                // onActivityResult checks.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_admit:
                String weixinAppid = etPublicNumber.getText().toString().trim();
                String weixinMchid = etMerchant.getText().toString().trim();
                String weixinKey = etPrivateKey.getText().toString().trim();
                String weixinSecret = etSecretkey.getText().toString().trim();
                // All four text inputs and a picked file are required, or a "not complete" toast
                // shows. The sub-merchant input is not read, and its parameter is always sent
                // empty.
                if (!TextUtils.isEmpty(weixinKey)&&!TextUtils.isEmpty(weixinAppid)&&!TextUtils.isEmpty(weixinMchid)&&!TextUtils.isEmpty(weixinSecret)&&!TextUtils.isEmpty(path)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("weixinAppid",weixinAppid);
                    params.put("weixinMchid",weixinMchid);
                    params.put("weixinSubMchid","");
                    params.put("weixinKey",weixinKey);
                    params.put("weixinSecret",weixinSecret);
                    params.put("weixinRate ","");
                    params.put("shopperId",shopperId);

                    File file = new File(path);
                    byte[] certificate;
                    // Reads the whole certificate into memory through the ContentResolver;
                    // try-with-resources closes the stream even when reading fails.
                    try (BufferedSource source = Okio.buffer(Okio.source(getActivity().getContentResolver().openInputStream(certificateUri)))) {
                        certificate = source.readByteArray();
                    } catch (IOException e) {
                        ToastUtil.showToast(getActivity(), e.getMessage());
                        // break leaves the switch, so a read failure shows its message and sends
                        // nothing.
                        break;
                    }
                    // The part carries the raw bytes and is named after the last segment of path.
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), certificate);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData(" wechatRefundCert", file.getName(), requestFile);

                    // The request runs on a new thread and its callbacks run on the main thread,
                    // because they touch the UI.
                    ServiceFactory.findApiService(UploadApiService.class).wechartSetting(params, body)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(getActivity(), e.getMessage());
                                }

                                @Override
                                public void onNext(String s) {
                                    // A null or empty body is ignored; otherwise the JSON
                                    // "success" flag decides between re-fetching the setting and
                                    // showing the server's "msg" in a toast.
                                    if (s!=null&&!s.isEmpty()){
                                        JSONObject object = JSON.parseObject(s);
                                        if (object.getBoolean("success")){
                                            // The re-fetch means the read-only screen shows the
                                            // data as the server returns it.
                                            getWechartSetting();
                                        }else{
                                            ToastUtil.showToast(getActivity(),object.getString("msg"));
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtil.showToast(getActivity(),StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_wzwc_setting));
                }
                break;
            case R.id.wechat_setting_btn_cancel:
                // Resets only the visible inputs and hides the path. path and certificateUri keep
                // their values, so if the fields are filled in again, a later submit still uploads
                // the last picked file.
                etPublicNumber.setText("");
                etMerchant.setText("");
                etSonMerchant.setText("");
                etPrivateKey.setText("");
                etSecretkey.setText("");
                tvChoicPic.setText(com.ixdenex.base.R.string.main_select_picture);
                mCertificatePath.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the previous selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedFileUri = data.getData();
                // The picker hands back a content URI: the upload reads it through the
                // ContentResolver; its path is only shown and names the uploaded file.
                certificateUri = selectedFileUri;
                path = selectedFileUri.getPath().toString();
                // The picker label switches to the modify text once a file is chosen.
                tvChoicPic.setText(com.ixdenex.base.R.string.goods_estimate_modify);
                mCertificatePath.setText(path);
                mCertificatePath.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the saved setting for shopperId. Errors are dropped silently, and a response whose
     * success is not the string "true" changes nothing. For example, data with only weixinAppid
     * set counts as configured and opens the read-only view, while data with all six fields empty
     * only shows a toast that nothing is set.
     */
    private void getWechartSetting() {
        ServiceFactory.findApiService(SyncApiService.class).doGetWechartSetting(shopperId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechartSetting>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WechartSetting meiTuanSyncInfo) {
                        if (meiTuanSyncInfo!= null&&meiTuanSyncInfo.getData()!=null&&meiTuanSyncInfo.getSuccess().equals("true")) {
                            String weixinSubMchid = meiTuanSyncInfo.getData().getWeixinSubMchid();
                            String weixinRefund = meiTuanSyncInfo.getData().getWeixinRefund();
                            String weixinKey = meiTuanSyncInfo.getData().getWeixinKey();
                            String weixinSecret = meiTuanSyncInfo.getData().getWeixinSecret();
                            String weixinMchid = meiTuanSyncInfo.getData().getWeixinMchid();
                            String weixinAppid = meiTuanSyncInfo.getData().getWeixinAppid();
                            if (TextUtils.isEmpty(weixinSubMchid) && TextUtils.isEmpty(weixinRefund) && TextUtils.isEmpty(weixinKey)
                                    && TextUtils.isEmpty(weixinSecret) && TextUtils.isEmpty(weixinMchid) && TextUtils.isEmpty(weixinAppid)) {
                                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_un_set_wechat));
                            } else {
                                transferToBindedDataFragment(meiTuanSyncInfo);
                            }
                        }
                    }
                });
    }

    private void transferToBindedDataFragment(WechartSetting meiTuanSyncInfo) {
        // replace removes this form from fragment_container, so the bound fragment becomes the
        // visible screen.
        FragmentTransaction fragmentTransaction =  getActivity().getSupportFragmentManager().beginTransaction();
        WechartSettingBindedDataFragment bindedDataFragment = new WechartSettingBindedDataFragment();
        bindedDataFragment.setWechartSetting(meiTuanSyncInfo);
        fragmentTransaction.replace(R.id.fragment_container, bindedDataFragment);
        fragmentTransaction.commit();
    }
}
