/*
 * Shows the screen where a shop authorizes and binds a Koubei store. initView draws a QR code for
 * an authorization URL and shows a loading dialog, and the presenter later reports the account
 * state through initData. The two flags from that report, isAuthorization and is_band, decide
 * whether the store picker (setViewState) or the bound-store summary (setViewState2) is shown.
 * When the shop is not yet bound, the confirm button binds the store picked in the drop-down. When
 * it is already bound, the first tap switches back to the picker, and isConfirm records which of
 * those two taps comes next. Bind results come back through bindSuccess and bindFailure, and the
 * loading dialog is closed on data, on failure and on destroy.
 */
package com.ixdenex.setting.alipay.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.setting.alipay.presenter.AliPayPresenter;
import com.ixdenex.setting.alipay.view.AliPayView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view for AliPayPresenter, which is created by createPresenter and reached
 * through the inherited presenter field.
 */
public class KoubeiSettingActivity extends MVPActivity<AliPayView.IView, AliPayPresenter> implements AliPayView.IView {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.ll_shop_id)
    LinearLayout ll_shop_id;
    @BindView(R.id.ll_shop_name)
    LinearLayout ll_shop_name;
    @BindView(R.id.ll_select_shop)
    LinearLayout ll_select_shop;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_id)
    TextView tv_shop_id;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private Dialog loadingDialog;
    private String shopperPid;              //商户id
    private String codeUrl;                 //二维码url
    private List<KoubeiInfo.AlipayShopListBean> shopList;
    /**
     * Index into both shopList and list of the last real store picked in the drop-down; only the
     * drop-down callback sets it.
     */
    private int positions;                  //选择的位置
    /**
     * Labels shown in the drop-down, rebuilt from shopList on each showPop, so each index matches
     * shopList unless the list holds only the no-store placeholder.
     */
    private List<String> list;
    private CommonDropDown dropDown;
    private int isAuthorization;            //是否授权  0：否  1：是
    private int is_band;                    //是否绑定  0：否  1：是
    private Dialog dialog;
    private String shopName;
    private PopupWindow popupWindow;

    @Override
    protected void initView() {
        tvTitle.setText(com.ixdenex.base.R.string.main_koubei_shouquan_setting);
        shopperPid = BaseApp.getInstance().getShopperDetail().getShop_id();
        shopName = BaseApp.getInstance().getShopperDetail().getShopName();
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // The shop id read from BaseApp just above is appended as the final query value of the URL
        // that the QR code encodes.
        codeUrl = "https://openauth.alipay.com/oauth2/appToAppAuth.htm?app_id=YOUR_ALIPAY_APP_ID&redirect_uri=https%3a%2f%2fgateway.merchant-auth.example%2fajax%2fauthRedirect.htm%3ffrom%3djyf%26shopperId%3d" + shopperPid;
        list = new ArrayList<>();
        //设置二维码
        ivCode.post(new Runnable() {
            @Override
            public void run() {
                int width = ivCode.getWidth();
                int height = ivCode.getHeight();
                Bitmap bitmap = QRCodeUtil.generateBitmap(codeUrl, width, height);
                ivCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected AliPayPresenter createPresenter() {
        return new AliPayPresenter();
    }

    @Override
    public void initData(KoubeiInfo info) {
        // Data arriving ends the loading dialog opened by initView or by the refresh button.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        isAuthorization = info.getIs_Authorization();
        is_band = info.getIs_band();
        //是否授权  0：否  1：是
        if (1 == isAuthorization) {
            //授权  是
            shopList = info.getAlipay_shop_list();
            // Shows fixed masked text rather than a value taken from info.
            tvId.setText("2088**********");
            // If not bound, the picker is shown. If bound, the saved store name is shown and
            // isConfirm is reset so the next confirm tap opens the picker.
            if(is_band == 0){
                setViewState();
            }else if(1 == is_band){
                isConfirm = true;
                setViewState2();
                tv_shop_name.setText(info.getAlipayShopName());
            }
            // Returning here skips the unauthorized layout below.
            return;
        }
        //授权 否
        ll_shop_id.setVisibility(View.GONE);
        ll_shop_name.setVisibility(View.GONE);
        btn_confirm.setText(com.ixdenex.base.R.string.takeout_binding);

    }

    /**
     * Only matters while is_band is 1: true means the next confirm tap switches to the picker, and
     * false means that tap submits the new pick.
     */
    private boolean isConfirm = true;
    /**
     * One handler for every bound click, dispatched by view id; refresh reopens the loading dialog
     * before asking the presenter to reload, and the answer arrives through initData or onFailure.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_area, com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.dialog_okcancel_refuse_spinner,R.id.btn_refresh})
    public void click(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                //返回
                finish();
                break;
            case R.id.tv_area:
            case R.id.dialog_okcancel_refuse_spinner:
                //显示门店选择
                showPop();
                break;
            case R.id.btn_refresh:
                loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
                presenter.refresh();
                break;
            case R.id.btn_confirm:
                if(isAuthorization == 0){
                    return;
                }
                // Example with is_band 1 and isConfirm true: the first tap calls setViewState,
                // which clears tvArea, and flips isConfirm to false. After a store is picked, the
                // next tap reaches the last branch and calls bindKoubei. An empty tvArea means
                // nothing was picked, so no request is sent.
                if(is_band == 0 && !TextUtils.isEmpty(tvArea.getText().toString())){
                    bindKoubei();
                }else if(1 == is_band && isConfirm){
                    //已绑定：切换到重新选择门店状态
                    setViewState();
                    isConfirm = !isConfirm;
                }else if(!isConfirm && !TextUtils.isEmpty(tvArea.getText().toString())){
                    //重新绑定：提交新选择的门店
                    bindKoubei();
                }
                break;
        }
    }

    @Override
    public void bindFailure() {
        showFailureDialog();
    }

    /**
     * Switches to the bound layout and restores isConfirm so that a later tap starts a rebind;
     * is_band is set here because initData is not run again.
     */
    @Override
    public void bindSuccess(String shopName) {
        isConfirm = true;
        is_band = 1;
        setViewState2();
        tv_shop_name.setText(shopName);
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_bind_store_success));
    }

    @Override
    public void onFailure() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_koubei_setting;
    }

    //显示绑定失败弹窗
    private void showFailureDialog() {
        // The dialog is built once and reused; a later failure only shows it again if it is not
        // already on screen.
        if (dialog == null) {
            //加载布局文件
            View view = LayoutInflater.from(KoubeiSettingActivity.this).inflate(R.layout.dialog_del_table, null);
            //实例化dialog
            dialog = new Dialog(this, R.style.dialog_payback);
            //添加view到dialog中
            dialog.setContentView(view);
            //设置弹出框的状态
            dialog.getWindow().setGravity(Gravity.CENTER);
            //获取布局中的各种控件
            TextView tv_msg = (TextView) view.findViewById(R.id.popu_reminder_msg);     //内容
            TextView dialogTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);                 //标题
            tv_msg.setText(com.ixdenex.base.R.string.main_store_binded_select_other);
            dialogTitle.setText(com.ixdenex.base.R.string.main_bind_failed);
            //绑定控件的事件
            dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        //若对话框没有显示则显示对话框
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Bound layout: hides the picker, shows the store id and name rows and relabels the button for
     * rebinding; the id text is fixed, and callers set the name.
     */
    private void setViewState2(){
        ll_select_shop.setVisibility(View.GONE);
        ll_shop_id.setVisibility(View.VISIBLE);
        ll_shop_name.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        tv_shop_id.setText("201***********");
        btn_confirm.setText(com.ixdenex.base.R.string.main_bind_again);
    }

    /**
     * Picker layout; clearing tvArea forces a new pick before click will call bindKoubei.
     */
    private void setViewState(){
        ll_shop_id.setVisibility(View.GONE);
        ll_shop_name.setVisibility(View.GONE);
        ll_select_shop.setVisibility(View.VISIBLE);
        tvArea.setText("");
        btn_confirm.setText(com.ixdenex.base.R.string.takeout_binding);
    }

    //绑定商户
    private void bindKoubei() {
        // Sends the picked store's name and id, together with this shop's name, to the presenter;
        // nothing is sent when shopList is null or empty.
        if (shopList != null && shopList.size() > 0) {
            KoubeiInfo.AlipayShopListBean bean = shopList.get(positions);
            if (bean != null) {
                String money = bean.getAlipayShopName();
                String id = bean.getAlipayShopId();
                presenter.koubeiBind(money, id, shopName);
            }
        }
    }

    //选择门店
    private void showPop() {
        // Refilled in place because the drop-down callback, created once, keeps reading this same
        // list object.
        list.clear();
        if (shopList != null && shopList.size() > 0) {
            for (KoubeiInfo.AlipayShopListBean bean : shopList) {
                list.add(bean.getAlipayShopName());
            }
        } else {
            list.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_temporary_no_store_info));
        }
        // The callback maps the chosen index back to list and ignores the placeholder entry, so
        // positions only ever holds a real shopList index.
        if (dropDown == null) {
            dropDown = new CommonDropDown(this, new NotifyT<Integer>() {
                @Override
                public void notify(Integer integer) {
                    String str = list.get(integer);
                    if (StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_temporary_no_store_info).equals(str)) {
                        return;
                    }
                    tvArea.setText(str);
                    positions = integer;
                }
            });
        }
        dropDown.showBelow(tvArea, list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still open if the activity goes away before data or a
        // failure arrives.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }
}
