/*
 * Shows and edits receipt-printing settings on one screen. Each switch is a TextView drawn
 * selected or unselected, with the same state kept in the view's tag. updateView reads the
 * switches from the app's MachineDetail, its ShopperDetail and local preferences through SpUtil,
 * then fills the order-number range and print-interval labels. click reads a view's tag as its
 * present state. Most switches flip a local preference at once, but the kitchen and cloud receipt
 * switches send the change to the server and redraw only after a successful reply. Other rows open
 * sub-screens or dialogs whose confirm handlers refresh the matching label here.
 */
package com.ixdenex.setting.function.receipt;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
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
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.base.widget.EdittextDialog;
import com.ixdenex.setting.function.receipt.old.ReceiptActivity;
import com.ixdenex.setting.function.receipt.ticket.TicketStyleActivity;
import com.ixdenex.setting.function.receipt.widget.SettingOrderSeqDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.transformer.MachineDetailTransformer;

import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 小票设置
 */
public class ReceiptSettingActivity extends BaseActivity {


    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.tv_print_kitchen)
    TextView tvPrintKitChen;
    @BindView(com.ixdenex.tablet.R.id.tv_print_reception)
    TextView tvPrintReception;
    @BindView(com.ixdenex.tablet.R.id.tv_print_payment_qr_code)
    TextView tvPrintPaymentQrCode;
    @BindView(com.ixdenex.tablet.R.id.tv_receipt_setting)
    TextView tvReceiptSetting;
    @BindView(com.ixdenex.tablet.R.id.rl_print_take_code)
    RelativeLayout rl_print_take_code;
    @BindView(com.ixdenex.tablet.R.id.tv_cloud_ticket)
    TextView tvCloudTicket;
    @BindView(com.ixdenex.tablet.R.id.tv_single_spec_goods_print_spec)
    TextView tvSingleSpecGoods;
    @BindView(com.ixdenex.tablet.R.id.tv_buffet_print)
    TextView tvBuffetPrint;
    @BindView(com.ixdenex.tablet.R.id.order_seq)
    TextView orderSeq;
    @BindView(com.ixdenex.tablet.R.id.tv_item_auto_merge)
    TextView tvItemAutoMerge;
    @BindView(com.ixdenex.tablet.R.id.printer_time_span)
    TextView printerTimeSpan;

    /**
     * Read once when the activity is built; it supplies the machine id for every upload and the
     * shopper and machine ids for the machine-detail refresh.
     */
    private ConfigXml configXml = BaseApp.getInstance().getConfigXml();
    /**
     * Replaced by each server request and handed to that request's subscriber, so it refers to the
     * dialog of the latest request.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_receipt_setting;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.receipt_setting));
        MachineDetail machineDetail = BaseApp.getInstance().getMachineDetail();
        // Kitchen printing counts as on when the machine flag is 0, the reverse of the
        // cloud-ticket flag below, where 1 means on.
        setStyleByStatus(tvPrintKitChen, machineDetail.getCTR_HUNG_ORDER_KITCHEN_PRINT() == 0);
        // Reception receipts count as on when no preference has been stored yet.
        setStyleByStatus(tvPrintReception, SpUtil.getBoolean("CTR_HUNG_ORDER_PRINT", true));
        setStyleByStatus(tvPrintPaymentQrCode, SpUtil.getBoolean("fkewm"));

        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        int ctrPrintOption = shopperDetail.getCTR_PRINT_OPTION();
        // Only a CTR_PRINT_OPTION of 1 shows cloud tickets as on; any other value shows the switch
        // off.
        if (ctrPrintOption == 1) {
            setStyleByStatus(tvCloudTicket, true);
        } else {
            setStyleByStatus(tvCloudTicket, false);
        }

        setStyleByStatus(tvSingleSpecGoods, SpUtil.getBoolean("single_spec_goods_print_spec", false));
        boolean bufferPrint = SpUtil.getBoolean("print_buffet", false);
        setStyleByStatus(tvBuffetPrint, bufferPrint);
        boolean merge = SpUtil.getBoolean("item_auto_merge", false);
        setStyleByStatus(tvItemAutoMerge, merge);

        // Gives the take-code row a Boolean tag so click finds one there, though that row only
        // opens another screen.
        rl_print_take_code.setTag(true);

        SetPrintStatus();

        showOrderSeqSetting();

        // Two is the interval shown until one is saved; the dialog and setTimeSpanByView use the
        // same default.
        printerTimeSpan.setText(SpUtil.getInt("print_time_span", 2)+"");
    }

    /**
     * Keeps the selected look and the tag in step; click relies on the tag, not on isSelected, to
     * learn the current state.
     */
    private void setStyleByStatus(TextView textView, boolean status) {
        if (status) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        textView.setTag(status);
    }

    /**
     * Interval chosen in the open time-span dialog, written by its radio listener and read by its
     * confirm button.
     */
    private int timeSpan = 0;

    @OnClick({2131297539, com.ixdenex.tablet.R.id.tv_print_kitchen, com.ixdenex.tablet.R.id.rl_receipt_setting, com.ixdenex.tablet.R.id.rl_print_take_code, com.ixdenex.tablet.R.id.rl_print_setting, com.ixdenex.tablet.R.id.tv_print_reception, com.ixdenex.tablet.R.id.tv_print_payment_qr_code, com.ixdenex.tablet.R.id.tv_cloud_ticket, com.ixdenex.tablet.R.id.tv_single_spec_goods_print_spec, com.ixdenex.tablet.R.id.tv_buffet_print, com.ixdenex.tablet.R.id.rl_update_order_seq,com.ixdenex.tablet.R.id.tv_item_auto_merge,com.ixdenex.tablet.R.id.layout_time_span})
    public void click(View v) {
        int i = v.getId();
        // A view with no tag is treated as on; this only matters for rows that carry no switch
        // state.
        boolean status = true;
        if (v.getTag() != null) {
            status = (Boolean) v.getTag();
        }
        switch (i) {

            case com.ixdenex.tablet.R.id.tv_print_kitchen:// 后厨小票
                // A selected switch (status true) sends "1" to turn kitchen printing off, and an
                // unselected one sends "0", both with module "1"; the view changes only after the
                // server round trip succeeds.
                setPrintKitChen(tvPrintKitChen, status, "CTR_HUNG_ORDER_KITCHEN_PRINT", status ? "1" : "0", "1");
                break;
            case com.ixdenex.tablet.R.id.tv_print_reception://  接待小票
                // Local switches like this one store the flipped value and redraw at once, with no
                // server call.
                SpUtil.putBoolean("CTR_HUNG_ORDER_PRINT", !status);
                setStyleByStatus(tvPrintReception, !status);
                break;
            case com.ixdenex.tablet.R.id.tv_print_payment_qr_code:// 付款二维码
                SpUtil.putBoolean("fkewm", !status);
                setStyleByStatus(tvPrintPaymentQrCode, !status);
                break;
            case com.ixdenex.tablet.R.id.tv_cloud_ticket:// 云小票
                // Here the mapping is reversed: turning the switch on (status false) sends "1" and
                // turning it off sends "0", both with module "0".
                setPrintType(tvCloudTicket, status, "CTR_PRINT_OPTION", !status ? "1" : "0", "0");
                break;
            case com.ixdenex.tablet.R.id.tv_single_spec_goods_print_spec:
                SpUtil.putBoolean("single_spec_goods_print_spec", !status);
                setStyleByStatus(tvSingleSpecGoods, !status);
                break;
            case com.ixdenex.tablet.R.id.tv_buffet_print: // 多人餐打印
                SpUtil.putBoolean("print_buffet", !status);
                setStyleByStatus(tvBuffetPrint, !status);
                break;
            case com.ixdenex.tablet.R.id.layout_time_span:// 小票打印间隔
                changePrintTimeSpan();
                break;
            case com.ixdenex.tablet.R.id.rl_receipt_setting:// 小票打印设置
                // Which editor opens depends on the shopper's in-memory cloud-ticket option, which
                // setPrintType updates after a successful change.
                if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                    TicketStyleActivity.startAct(this);
                } else {
                    ReceiptActivity.startAct(this);
                }

                break;
            case com.ixdenex.tablet.R.id.rl_print_take_code: // 取餐码打印
                startActivity(new Intent(this, TakeCodeSettingActivity.class));
                break;
            case com.ixdenex.tablet.R.id.rl_print_setting: // 打印设置
                // Request code 0; onActivityResult looks only at the result code.
                startActivityForResult(new Intent(this, FunctionSettingPrintReceiptActivity.class), 0);
                break;
            case com.ixdenex.tablet.R.id.rl_update_order_seq:
                showSettingOrderSqlDialog();
                break;
            case com.ixdenex.tablet.R.id.tv_item_auto_merge:
                SpUtil.putBoolean("item_auto_merge", !status);
                setStyleByStatus(tvItemAutoMerge, !status);
                break;
            // Any bound view whose id matches none of the cases above closes the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * Maps the shopper's add-goods print flag to a label: 0 gives receipt_setting_3, 1 gives
     * receipt_setting_1, and any other value gives receipt_setting_2.
     */
    private void SetPrintStatus() {
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        if (shopperDetail.getCTR_ORDER_ADD_GOODS_PRINT() == 0) {
            tvReceiptSetting.setText(com.ixdenex.base.R.string.receipt_setting_3);
        } else if (shopperDetail.getCTR_ORDER_ADD_GOODS_PRINT() == 1) {
            tvReceiptSetting.setText(com.ixdenex.base.R.string.receipt_setting_1);
        } else {
            tvReceiptSetting.setText(com.ixdenex.base.R.string.receipt_setting_2);
        }
    }

    /**
     * 设置打印间隔
     */
    private void changePrintTimeSpan() {
        // The interval dialog is built from its own layout each time it opens, so no state
        // survives between openings except the shared timeSpan field.
        final View dialogview = LayoutInflater.from(this).inflate(com.ixdenex.tablet.R.layout.dialog_change_time_span, null);
        Button btnAdmit = (Button) dialogview.findViewById(com.ixdenex.tablet.R.id.btn_admit);
        Button btnCancle = (Button) dialogview.findViewById(com.ixdenex.tablet.R.id.btn_cancel);
        RadioGroup rgSendType = (RadioGroup) dialogview.findViewById(com.ixdenex.tablet.R.id.rg_send_type);
        RadioButton rbOne = (RadioButton) dialogview.findViewById(com.ixdenex.tablet.R.id.rb_one);
        RadioButton rbTwo = (RadioButton) dialogview.findViewById(com.ixdenex.tablet.R.id.rb_two);
        RadioButton rbThree = (RadioButton) dialogview.findViewById(com.ixdenex.tablet.R.id.rb_three);
        RelativeLayout back_signin = (RelativeLayout) dialogview.findViewById(com.ixdenex.tablet.R.id.rl_back);
        // Stored interval, default 2. Only 1, 2 and 3 have a radio button, so any other stored
        // value opens the dialog with none checked.
        int printTimeSpan = SpUtil.getInt("print_time_span", 2);
        // 未改选时确认，保留当前间隔
        timeSpan = printTimeSpan;
        if (printTimeSpan == 1){
            rbOne.setChecked(true);
        }else if (printTimeSpan == 2){
            rbTwo.setChecked(true);
        }else if (printTimeSpan == 3){
            rbThree.setChecked(true);
        }
        final EdittextDialog dialog = new EdittextDialog(this);
        dialog.setContentView(dialogview);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置窗体的宽高
        layoutParams.width = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x950);
        // Width and height come from dimension resources, giving the centred dialog a fixed size.
        layoutParams.height = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x660);
        dialogWindow.setAttributes(layoutParams);
        // Only a change of the checked button updates timeSpan. Nothing is saved until confirm, so
        // cancel or back leaves the stored interval as it was.
        rgSendType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case com.ixdenex.tablet.R.id.rb_one:
                        timeSpan = 1;
                        break;
                    case com.ixdenex.tablet.R.id.rb_two:
                        timeSpan = 2;
                        break;
                    case com.ixdenex.tablet.R.id.rb_three:
                        timeSpan = 3;
                        break;
                }
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        back_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the chosen interval, then reloads the label from preferences so it shows
                // the value that was stored.
                dialog.dismiss();
                SpUtil.putInt("print_time_span", timeSpan);
                setTimeSpanByView();
            }
        });
        dialog.show();
    }
    private void setTimeSpanByView(){
        printerTimeSpan.setText(SpUtil.getInt("print_time_span", 2)+"");
    }
    private void showSettingOrderSqlDialog() {
        final SettingOrderSeqDialog orderSeqDialog = SettingOrderSeqDialog.newInstance();
        // The order-number label is refreshed only when the dialog confirms.
        orderSeqDialog.setIConfirm(()->{
            showOrderSeqSetting();
        });
        orderSeqDialog.show(getSupportFragmentManager(), "SettingOrderSeqDialog");

    }

    /**
     * 设置是否打印后厨小票
     */
    private void setPrintKitChen(final TextView textView, final boolean isSelected, final String propName, final String propValue, String module) {
        // Kitchen printing is a machine setting, so after the property upload the machine detail
        // is fetched again rather than patched locally.
        Map<String, Object> params = getParams(propName, propValue, module);
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Uploads the property, then, on a successful reply, fetches fresh machine detail by
        // shopper and machine id and turns it into a Boolean through MachineDetailTransformer.
        Observable<Boolean> booleanObservable = ServiceFactory.findApiService(UploadApiService.class).getPayMent(params)
                .flatMap(
                        new Func1<AreeOrderMsg, Observable<MachineDetail>>() {
                            @Override
                            public Observable<MachineDetail> call(AreeOrderMsg isSuccess) {
                                if (isSuccess.isSuccess()) {
                                    return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(configXml.getShopperId(), configXml.getMachineId());
                                } else {
                                    // A rejected upload ends the chain with an error carrying the
                                    // server's message, so the machine detail is not fetched.
                                    throw new ApiException(isSuccess.getMsg());
                                }
                            }
                        }).compose(new MachineDetailTransformer());
        RxSubscriber<Boolean> subscriber = new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // True flips the switch; false leaves it as it was and shows the update-failed
                // toast.
                if (aBoolean) {
                    setStyleByStatus(textView, !isSelected);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }
        };
        SubscriptionManager.getInstance().addSubscription(booleanObservable, subscriber);
    }

    /**
     * 设置打印类型
     */
    private void setPrintType(final TextView textView, final boolean isSelected, final String propName, final String propValue, String module) {
        Map<String, Object> params = getParams(propName, propValue, module);
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // Only the upload is made here and no detail is fetched again, so the local ShopperDetail
        // is updated by hand on success.
        Observable<AreeOrderMsg> payMent = ServiceFactory.findApiService(UploadApiService.class).getPayMent(params);
        RxSubscriber<AreeOrderMsg> subscriber = new RxSubscriber<AreeOrderMsg>(mLoadingDialog) {
            @Override
            protected void onSuccess(AreeOrderMsg o) {
                if (o.isSuccess()) {
                    setStyleByStatus(textView, !isSelected);
                    // isSelected is the state before the click: turning the switch off (true)
                    // stores 0 and turning it on stores 1. This keeps the editor choice in the
                    // rl_receipt_setting branch in step.
                    BaseApp.getInstance().getShopperDetail().setCTR_PRINT_OPTION(isSelected ? 0 : 1);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }
        };
        SubscriptionManager.getInstance().addSubscription(payMent, subscriber);
    }

    /**
     * Builds the upload body. shopperId comes from ShopperDetail, while machineId comes from
     * configXml.
     */
    private Map<String, Object> getParams(String propName, String propValue, String module) {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = configXml.getMachineId();
        Map<String, Object> params = new HashMap<>();
        // The sign hashes the fixed AppConfig codes around the shopper id only, so it is the same
        // for every propName and propValue.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE);
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        params.put("propName", propName);
        params.put("propValue", propValue);
        params.put("sign", sign);
        params.put("module", module);
        return params;
    }


    /**
     * Shows the next order number and the end of the range. For example, index2 41 and index_end
     * 200 give "42~200", and with no end stored the upper bound shown is 1000. If no user info is
     * found, the label keeps its text.
     */
    private void showOrderSeqSetting() {
        UserInfo userInfo =
                IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
        if (userInfo != null) {
            if (userInfo.getIndex_end() != null) {
                orderSeq.setText((userInfo.getIndex2() + 1) + "~" + userInfo.getIndex_end());
                orderSeq.setTextColor(ContextCompat.getColor(this,com.ixdenex.tablet.R.color.color_332410));
            } else {
                orderSeq.setText((userInfo.getIndex2() + 1) + "~" + 1000);
                orderSeq.setTextColor(ContextCompat.getColor(this,com.ixdenex.tablet.R.color.color_332410));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the value of Activity.RESULT_CANCELED, which a started activity returns unless it
        // sets another result, so the label is read again after an ordinary return from the print
        // settings screen.
        if (0 == resultCode) {
            SetPrintStatus();
        }
    }
}
