/*
 * Lets the shop activate this machine with a license number, either typed or picked from the
 * shop's purchased licenses. onCreateView binds the views and starts the license fetch, whose
 * reply sets type and fills licenses. initView then re-applies every visibility rule from type.
 * The dropdown popup reads the same licenses list through SelectXlhAdapter. Tapping activate sends
 * the number with the device serial, and a success reply switches type to 1 to show the success
 * panel and notify ActivateCallBack.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norlarix.common.util.NullUtil;
import com.norlarix.common.util.TimeFormatUtil;
import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.RSAUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A host that wants to react to a successful activation must call setCallBack before the user taps
 * activate.
 */
public class JihuoDialog extends BaseDialogFragment {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_xlh)
    TextView tvXlh;
    @BindView(R.id.et_xlh)
    EditText etXlh;
    @BindView(R.id.iv_delete_edit)
    ImageView ivDeleteEdit;
    @BindView(R.id.tv_input_reset)
    TextView tvInputReset;
    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.layout_xuliehao)
    RelativeLayout layoutXuliehao;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_jihuo)
    TextView tvJihuo;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(R.id.tv_jihuo_with_time)
    TextView tvJihuoWithTime;
    @BindView(R.id.tv_start_use)
    TextView tvStartUse;
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;

    //0：无可用序列号，1：激活成功，2：有可选序列号
    private int type;

    private Unbinder unbinder;
    /**
     * Holds the loading dialog of the latest request; each request replaces it, and that request's
     * onCompleted closes it.
     */
    private Dialog loading;
    private View view;
    /**
     * One list instance shared by the fetch, which appends into it, and by the dropdown adapter,
     * so row i in the popup is always licenses.get(i).
     */
    private List<ShopLicense> licenses = new ArrayList<>();
    private SelectXlhAdapter mAdapter;
    /**
     * Rebuilt on every arrow tap in chooseLicenses and dismissed by the item click listener, which
     * needs this field to reach it.
     */
    private PopupWindow selectWindow;
    /**
     * May stay null; both places that could notify check for null first.
     */
    private ActivateCallBack callBack; //激活成功的回调

    @Override
    public void onResume() {
        super.onResume();
        // The window is resized on every resume to the two dimension resources, in pixels, because
        // the dialog window is not sized from the layout.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        getDialog().getWindow().setLayout(width, height);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_jihuo_zs, container);
        // Binding must come before getShopLicense and initView, since both write to the bound view
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // The fetch is asynchronous, so initView below first runs with type still at its default 0
        // (activate disabled, no tip). The fetch's onSuccess calls initView again once type is
        // known.
        getShopLicense();
        initView();
        return view;
    }

    /**
     * Passing null turns notification off; the callback is only read when an activation reply
     * succeeds.
     */
    public void setCallBack(ActivateCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Can be called again at any time. It derives every panel's visibility from type, so changing
     * type and calling it is how the dialog switches state.
     */
    private void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.jihuo_zs_edition));
        // Example: type 1 hides the input area and the buttons and shows the success panel; type 0
        // shows the input with activate disabled; type 2 also shows the select tip and the
        // remaining-count line.
        layoutXuliehao.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        layoutButton.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        layoutSuccess.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The dropdown arrow depends only on whether any license was fetched, not on type.
        ivArrowDown.setVisibility(licenses != null && licenses.size() > 0 ? View.VISIBLE : View.GONE);
        tvSelectTip.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        tvLeftNum.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            tvJihuo.setEnabled(false);
        }
        // Back press and outside touches cannot close the dialog; only the close, exit, start-use
        // and buy buttons dismiss it.
        setCancelable(false);
        // Resets the remaining count to 0 whenever initView runs, until a license is picked from
        // the dropdown.
        tvLeftNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.syzds_with_num, "0"));
        etXlh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Activate is enabled whenever the trimmed text is non-empty, so a field holding
                // only spaces keeps it disabled.
                if (!DataUtil.isEmpty(etXlh.getText().toString().trim())) {
                    tvJihuo.setEnabled(true);
                } else {
                    tvJihuo.setEnabled(false);
                }
            }
        });
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.iv_delete_edit, R.id.iv_arrow_down, R.id.tv_buy, R.id.tv_exit, R.id.tv_start_use, R.id.tv_jihuo})
    public void onClickView(View view) {
        // Both resource classes are used for ids because the close button comes from the base
        // module's layout ids.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_delete_edit:
                etXlh.setText("");
                break;
            case R.id.iv_arrow_down:
                chooseLicenses();
                break;
            case R.id.tv_buy:
                dismiss();
                // The buy dialog gets 0 when the shopper detail has no service id, otherwise 1.
                BuyXlhWithType.newInstance(TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getServiceId()) ? 0 : 1).show(getFragmentManager(), "BuyXlhWithType");
                break;
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_start_use:
                dismiss();
                break;
            case R.id.tv_jihuo:
                // This checks the untrimmed text, and that raw text is what is sent as the license
                // number.
                if (TextUtils.isEmpty(etXlh.getText().toString())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.input_license_num));
                    return;
                }
                activedAndBinding(etXlh.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 选择序列号
     */
    private void chooseLicenses() {
        // A new popup and adapter are built on each arrow tap over the shared licenses list, so
        // they always show the list as currently fetched.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popu_add_machine_p_dish, null);
        ListView lvType = (ListView) contentView.findViewById(R.id.lv_proptype);
        mAdapter = new SelectXlhAdapter(getContext(), licenses);
        lvType.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ShopLicense license = licenses.get(i);
                // setText fires the TextWatcher, which enables activate for any non-empty number.
                // The remaining-count check below runs afterwards and has the final word.
                etXlh.setText(license.getLicenseNum());
                // A remaining count of -1 is shown as the unlimited string, and any other value as
                // its digits, e.g. 3 shows "3".
                String num = license.getRemainCount() == -1 ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.un_limit) : String.valueOf(license.getRemainCount());
                tvLeftNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.syzds_with_num, num));
                // A license with 0 uses left disables activate, while -1 (unlimited) or any
                // positive count enables it.
                if (license.getRemainCount() != 0) {
                    tvJihuo.setEnabled(true);
                } else {
                    tvJihuo.setEnabled(false);
                }
                tvSelectTip.setVisibility(View.VISIBLE);
                tvInputReset.setVisibility(View.GONE);
                selectWindow.dismiss();
            }
        });
        // The popup takes the edit field's current on-screen width and drops down directly below
        // it.
        selectWindow = new PopupWindow(contentView, etXlh.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        selectWindow.setFocusable(true);
        // Together with the background drawable set next, this lets a touch outside the popup
        // close it.
        selectWindow.setOutsideTouchable(true);
        selectWindow.setBackgroundDrawable(getContext().getResources().getDrawable(com.ixdenex.base.R.drawable.selector_ffffff_fde7d0_bg));
        selectWindow.showAsDropDown(etXlh);
    }

    /**
     * 获取商家已购买的序列号
     */
    private void getShopLicense() {
        loading = LoadingDialogUtil.createLoadingDialog(getContext());
        loading.show();
        Map<String, Object> maps = new HashMap<>();
        // storeId comes from the shopper detail, while shopId and machineId come from the config
        // file. All three are parsed to ints by NumberUtil.
        int tableId = NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id());
        int shopId = NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getShopperId());
        int machineId = NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getMachineId());
        String timestamp = TimeFormatUtil.commFormat(System.currentTimeMillis());
        String invokeSource = String.valueOf(1301);
        maps.put("storeId", tableId);
        maps.put("machineId", machineId);
        maps.put("shopId", shopId);
        maps.put("timestamp", timestamp);
        maps.put("invokeSource", invokeSource);
        try {
            // The signature covers the link string of the five entries already in the map, so sign
            // itself is not part of the signed text. The text is encrypted with the public key
            // held in BaseApp.sign.
            String sign = RSAUtil.publicEncrypt(RSAUtil.createLinkString(maps), RSAUtil.getPublicKey(BaseApp.getInstance().sign));
            maps.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Subscription subscription = ServiceFactory.findApiService(SyncApiService.class).getShopLicense(maps).compose(new SwitchSchedulers<HttpResult<List<ShopLicense>>>()).subscribe(new RxSubscriber<HttpResult<List<ShopLicense>>>() {
            @Override
            protected void onSuccess(HttpResult<List<ShopLicense>> response) {
                // A null reply changes nothing; empty data sets type 0, otherwise type 2 and the
                // licenses are appended, then initView redraws.
                if (response != null) {
                    if (NullUtil.isEmpty(response.getData())) {
                        type = 0;
                    } else {
                        type = 2;
                        // Appends rather than replaces; this fetch runs once per onCreateView, so
                        // the list starts empty each time.
                        licenses.addAll(response.getData());
                    }
                    initView();
                }
            }

            // On failure type keeps its default 0, so the dialog stays in the no-license state
            // with activate disabled.
            @Override
            protected void onFailure(String message) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The loading dialog is closed on completion, whatever the reply was.
                if (loading != null) {
                    LoadingDialogUtil.closeDialog(loading);
                }
            }
        });
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(subscription);
    }

    private void activedAndBinding(String xlh) {
        loading = LoadingDialogUtil.createLoadingDialog(getContext());
        loading.show();
        Map<String, Object> maps = new HashMap<>();
        int tableId = NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id());
        int shopId = NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getShopperId());
        int machineId = NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getMachineId());
        String timestamp = TimeFormatUtil.commFormat(System.currentTimeMillis());
        String invokeSource = String.valueOf(1301);
        // Besides the fields used by the license fetch, activation adds the entered licenseNum and
        // the device serial as hardwareSn, and all of them go into the signed string.
        String machineSn = DeviceUtil.getSerialNumber();
        maps.put("licenseNum", xlh);
        maps.put("storeId", tableId);
        maps.put("machineId", machineId);
        maps.put("hardwareSn", machineSn);
        maps.put("shopId", shopId);
        maps.put("timestamp", timestamp);
        maps.put("invokeSource", invokeSource);
        try {
            String sign = RSAUtil.publicEncrypt(RSAUtil.createLinkString(maps), RSAUtil.getPublicKey(BaseApp.getInstance().sign));
            maps.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Subscription subscription = ServiceFactory.findApiService(UploadApiService.class).activedAndBinding(maps)
                .compose(new SwitchSchedulers<HttpResult<MachineValidBean>>())
                .subscribe(new RxSubscriber<HttpResult<MachineValidBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<MachineValidBean> response) {
                        // Only a reply whose code is the string "10000" takes the success path.
                        // Any other code, or a null reply, goes to the else branch.
                        if (response != null && TextUtils.equals("10000", response.getCode())) {
                            tvInputReset.setVisibility(View.GONE);
                            if (response.getData() != null) {
                                // type 1 plus initView swaps the input area for the success panel.
                                // The validity text is filled only when data is present.
                                type = 1;
                                initView();
                                tvJihuoWithTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.jihuo_success_and_time, response.getData().getValidityTime(), response.getData().getValidityEndDate()));
                            }
                            // The callback fires for any success code, even when data is null and
                            // the panel was not switched.
                            if (callBack != null) {
                                callBack.activateSuccess();
                            }
                        } else {
                            // On a rejected number, activate stays disabled until the text changes
                            // or another license is picked. INVISIBLE hides the tip but keeps its
                            // space. sub_msg is preferred over msg for the error toast.
                            tvJihuo.setEnabled(false);
                            tvInputReset.setVisibility(View.VISIBLE);
                            tvSelectTip.setVisibility(View.INVISIBLE);
                            if (response != null) {
                                if (!TextUtils.isEmpty(response.getSub_msg())) {
                                    ToastUtil.showShortError(response.getSub_msg());
                                } else if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.showShortError(response.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Unlike the rejected-code branch, this does not disable activate, so the
                        // user can retry the same number.
                        tvInputReset.setVisibility(View.VISIBLE);
                        tvSelectTip.setVisibility(View.INVISIBLE);
                        ToastUtil.showShortError(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (loading != null) {
                            LoadingDialogUtil.closeDialog(loading);
                        }
                    }
                });
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken by ButterKnife.bind in onCreateView.
        unbinder.unbind();
    }

    //激活回调
    public interface ActivateCallBack {
        /**
         * Called from the activation reply handler after a success code, once the success panel,
         * if any, is shown.
         */
        void activateSuccess();
    }

}
