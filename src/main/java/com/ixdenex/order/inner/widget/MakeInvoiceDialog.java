/*
 * Shows a dialog for issuing an invoice on one order, offering either a QR code that a customer
 * scans or a form that staff fill in by hand. The order, tax rate and optional invoice type
 * strings come from the fragment arguments set by newInstance. The QR code encodes a URL carrying
 * the store id, order number and price. Editing the price through a popup rebuilds the code and
 * the tax amount. On confirm, the form is checked and turned into a parameter map that goes to
 * IMakeInvoiceListener. Printing, showing on the vice screen and hiding are requested by posting
 * EventBus events.
 */
package com.ixdenex.order.inner.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.order.inner.listener.IInvoicePriceListener;
import com.ixdenex.order.inner.listener.IMakeInvoiceListener;
import com.ixdenex.print.inner.event.impl.ImagePrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class MakeInvoiceDialog extends BaseDialogFragment {

    @BindView(R.id.rg_make_type)
    RadioGroup rgMakeType;
    @BindView(R.id.rg_title_type)
    RadioGroup rgTitleType;
    @BindView(R.id.rb_scan)
    RadioButton rbScan;
    @BindView(R.id.rb_manual)
    RadioButton rbManual;
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.rl_manual)
    RelativeLayout rlManual;
    @BindView(R.id.ll_invoice_title)
    LinearLayout llInvoiceTitle;
    @BindView(R.id.rl_title_enterprise)
    RelativeLayout rlTitleEnterprise;
    @BindView(R.id.rl_title_personal)
    RelativeLayout rlTitlePersonal;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_invoice_title_personal)
    EditText etInvoiceTitlePersonal;
    @BindView(R.id.et_identify_number)
    EditText etIdentifyNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.tv_tax_rate)
    TextView tvTaxRate;
    @BindView(R.id.tv_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;
    @BindView(R.id.tv_modify_price)
    TextView tvModifyPrice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_show_on_sub_screen)
    TextView tvShowOnSubScreen;
    @BindView(R.id.tv_qrcode_tips)
    TextView tvQrcodeTips;
    @BindView(R.id.tv_print_code)
    TextView tvPrintCode;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView; the bound
     * view fields must not be touched after that release.
     */
    private Unbinder unbinder;
    /**
     * Set by the caller after construction; while it is null, tapping confirm does nothing at all,
     * not even the input checks, because the null test runs first and short-circuits.
     */
    private IMakeInvoiceListener makeInvoiceListener;
    private Order order;
    /**
     * Read from the arguments in initData; used for the first tax amount and again each time the
     * price is edited in the popup.
     */
    private double taxRate;
    /**
     * Both this and invoiceServerType stay null when the two-argument newInstance was used, and
     * createTYParams then leaves them out of the map.
     */
    private String invoiceType;
    private String invoiceServerType;

    /**
     * Omits the invoice type keys, so Bundle.getString returns null for them in initData.
     */
    public static MakeInvoiceDialog newInstance(Order order, double taxRate) {
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putDouble("taxRate", taxRate);
        MakeInvoiceDialog fragment = new MakeInvoiceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static MakeInvoiceDialog newInstance(Order order, double taxRate, String invoiceType, String serverType) {
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putDouble("taxRate", taxRate);
        args.putString("invoiceType", invoiceType);
        args.putString("invoiceServerType", serverType);
        MakeInvoiceDialog fragment = new MakeInvoiceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setMakeInvoiceListener(IMakeInvoiceListener makeInvoiceListener) {
        this.makeInvoiceListener = makeInvoiceListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to happen before initView and initData, since both read the bound view
        // fields.
        View root = inflater.inflate(R.layout.dialog_make_invoice, container);
        unbinder = ButterKnife.bind(this, root);
        initView();
        initData();
        return root;
    }

    /**
     * Sizes the window from dimension resources each time the dialog starts. Cancelable is false,
     * so it can only be closed through iv_close or tv_cancel, which both go through dismissDialog
     * and post the hide event.
     */
    @Override
    public void onStart() {
        super.onStart();
        int width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y1560);
        int height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1129);
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setLayout(width, height);
        }
        setCancelable(false);
    }

    /**
     * Starts in scan mode with the enterprise title panel, matching what onCheckedChanged shows
     * for rb_scan and rb_enterprise.
     */
    private void initView() {
        rlScan.setVisibility(View.VISIBLE);
        rlManual.setVisibility(View.GONE);

        rlTitleEnterprise.setVisibility(View.VISIBLE);
        rlTitlePersonal.setVisibility(View.GONE);

        DisplayManager mDisplayManager = (DisplayManager) getActivity().getSystemService(Context.DISPLAY_SERVICE);
        if (mDisplayManager != null) {
            Display[] presentationDisplays = mDisplayManager.getDisplays();
            // The sub-screen button appears only when the AppConfig flag is on and more than one
            // display exists. Otherwise the print button is restyled with white text and a
            // gradient background. If DisplayManager is null, neither branch runs.
            if (AppConfig.isViceScreenShowFirst && presentationDisplays.length > 1) {
                tvShowOnSubScreen.setVisibility(View.VISIBLE);
            } else {
                tvShowOnSubScreen.setVisibility(View.GONE);
                tvPrintCode.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
                tvPrintCode.setBackgroundResource(com.ixdenex.base.R.drawable.gradient_6_fa6a28_f57e07_bg);
            }
        }
    }

    private void initData() {
        // The order is required here, since getTotalPrices is called on it directly below.
        order = (Order) getArguments().getSerializable("order");
        taxRate = getArguments().getDouble("taxRate");
        invoiceType = getArguments().getString("invoiceType");
        invoiceServerType = getArguments().getString("invoiceServerType");

        tvTaxRate.setText(NumberUtil.double2percent(taxRate));
        // The shown tax amount is worked out by OrderPriceHelper from the order total and taxRate;
        // the invoice price starts as the order total rendered as text.
        tvTaxAmount.setText(String.valueOf(OrderPriceHelper.calcTaxAmountPrice(order.getTotalPrices(), taxRate)));
        tvInvoicePrice.setText(String.valueOf(order.getTotalPrices()));

        // Generates the QR code for this order's total and saves it under the shared file name.
        // It is generated again after the price is modified.
        Bitmap bitmap = createQrCode(String.valueOf(order.getTotalPrices()));
        ivQrcode.setImageBitmap(bitmap);
        QRCodeUtil.saveBitmap(bitmap, "invoice_img.png");
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.tv_modify_price
            , R.id.tv_print_code, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_show_on_sub_screen})
    public void onViewClicked(View view) {
        // Close and cancel share one path; every other button acts without closing the dialog.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_modify_price:
                // The popup is anchored at the modify-price label. Its confirm shows the price
                // string as entered and recomputes tax from NumberUtil.parseDouble of it. The
                // order object keeps its original total, and createTYParams later reads the price
                // from tvInvoicePrice.
                InvoicePricePopup popup = new InvoicePricePopup(getActivity());
                popup.setInvoicePriceListener(new IInvoicePriceListener() {
                    @Override
                    public void modifyPriceConfirm(String price) {
                        tvInvoicePrice.setText(price);
                        tvTaxAmount.setText(String.valueOf(OrderPriceHelper.calcTaxAmountPrice(NumberUtil.parseDouble(price), taxRate)));
                        Bitmap bitmap = createQrCode(price);
                        ivQrcode.setImageBitmap(bitmap);
                        // The bitmap is written under the same file name that initData writes, so
                        // the saved image matches the shown code.
                        QRCodeUtil.saveBitmap(bitmap, "invoice_img.png");
                    }
                });
                popup.showAtBottom(tvModifyPrice);
                break;
            case R.id.tv_print_code:
                // Posts an ImagePrintEvent under the tag print_new_client; the dialog itself only
                // posts and does not wait for a result.
                EventBus.getDefault().post(new ImagePrintEvent(), "print_new_client");
                break;
            case R.id.tv_confirm:
                // Validation runs before the map is built, so the listener is only called with a
                // filled title and a mobile number that MatcherUtil accepts.
                if (null != makeInvoiceListener && isRequiredInputRight()) {
                    Map<String, Object> params = createTYParams();
                    makeInvoiceListener.confirmInvoice(params);
                }
                break;
            case R.id.tv_show_on_sub_screen:
                // The flag is read again at click time, so if it is off now, a toast asks to open
                // the vice screen and no show event is posted.
                if (!AppConfig.isViceScreenShowFirst) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_open_vice_screen));
                    return;
                }
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_invoice_show_qrcode_toast));
                // Posts an empty string under event_show_invoice; dismissDialog posts the matching
                // event_hide_invoice.
                EventBus.getDefault().post("", "event_show_invoice");
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_scan, R.id.rb_manual, R.id.rb_enterprise, R.id.rb_personal})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Each switch inside a radio group also fires for the button losing its check; only the
        // newly checked button is acted on, so each switch is handled once.
        if (!checked) {
            return;
        }
        switch (button.getId()) {
            case R.id.rb_scan:
                rlScan.setVisibility(View.VISIBLE);
                rlManual.setVisibility(View.GONE);
                break;
            case R.id.rb_manual:
                rlScan.setVisibility(View.GONE);
                rlManual.setVisibility(View.VISIBLE);
                // Forcing enterprise on entering manual mode fires the rb_enterprise branch, which
                // clears the inputs, only if personal was checked before. If enterprise was
                // already checked, no change event fires and typed text is kept.
                rbEnterprise.setChecked(true);
                break;
            case R.id.rb_enterprise:
                rlTitleEnterprise.setVisibility(View.VISIBLE);
                rlTitlePersonal.setVisibility(View.GONE);
                // resetInput clears every field, the cellphone included, so switching title type
                // throws away everything typed so far.
                resetInput();
                break;
            case R.id.rb_personal:
                rlTitleEnterprise.setVisibility(View.GONE);
                rlTitlePersonal.setVisibility(View.VISIBLE);
                resetInput();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the scan URL from the store id, order number and the given price. For order A1, price
     * 12.5 and store S, the query holds storeId=S, orderNum=A1 and totalPrice=12.5, each followed
     * by "&", the last one included.
     */
    private Bitmap createQrCode(String totalPrice) {
        // 生成二维码（网页发票）对应的二维码
        Map<String, String> contentMap = new HashMap();
        contentMap.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        contentMap.put("orderNum", order.getOrderNum());
        contentMap.put("totalPrice", totalPrice);
        // HashMap iteration order is not defined, so the order of the three pairs in the URL may
        // differ from the order they were put in.
        Set<String> keySet = contentMap.keySet();
        String queryStr = "";
        for (String key : keySet) {
            queryStr += key + "=" + contentMap.get(key) + "&";
        }

        String httpUrl = UrlEnum.INVOICE.getUrl() + "ajax/toOpenInvoice.htm?" + queryStr;

        // The URL is drawn as a 260 by 260 pixel bitmap by QRCodeUtil.
        return QRCodeUtil.generateBitmap(httpUrl, 260, 260);
    }

    /**
     * Checks run in a fixed order: the title for whichever title type is checked, then a non-empty
     * cellphone, then MatcherUtil.isMobile. The first failure shows its toast, passing 3 to
     * showShortWithImg, and returns false, so only one message shows per tap.
     */
    private boolean isRequiredInputRight() {
        if (rbEnterprise.isChecked()) {
            String title = etInvoiceTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showShortWithImg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_no_invoice_title_tips), 3);
                return false;
            }
        } else {
            String title = etInvoiceTitlePersonal.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showShortWithImg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_no_invoice_title_tips), 3);
                return false;
            }
        }
        String cellphone = etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellphone)) {
            ToastUtil.showShortWithImg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_no_cellphone_tips), 3);
            return false;
        }

        if (!MatcherUtil.isMobile(cellphone)) {
            ToastUtil.showShortWithImg(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_error_cellphone_tips), 3);
            return false;
        }
        return true;
    }

    private Map<String, Object> createParams() {
        Map<String, Object> map = new HashMap();
        if (rbEnterprise.isChecked()) {
            String title = etInvoiceTitle.getText().toString().trim();
            String identifyNumber = etIdentifyNumber.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String bank = etBank.getText().toString().trim();
            String bankAccount = etBankAccount.getText().toString().trim();
            map.put("invoiceHeader", title);
            if (!TextUtils.isEmpty(identifyNumber)) {
                map.put("dutyParagraph", identifyNumber);
            }
            if (!TextUtils.isEmpty(address)) {
                map.put("userAddress", address);
            }
            if (!TextUtils.isEmpty(phone)) {
                map.put("companyPhone", phone);
            }
            if (!TextUtils.isEmpty(bank)) {
                map.put("openBankName", bank);
            }
            if (!TextUtils.isEmpty(bankAccount)) {
                map.put("openBankAccount", bankAccount);
            }
            map.put("type", "CORPORATION");
        } else {
            map.put("invoiceHeader", etInvoiceTitlePersonal.getText().toString().trim());
            map.put("type", "PERSONAL");
        }

        map.put("userMobile", etCellphone.getText().toString().trim());

        map.put("totalPrice", order.getTotalPrices());
        map.put("orderNum", order.getOrderNum());
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        return map;
    }

    /**
     * Clears the title fields of both types and all enterprise fields, so text hidden in the other
     * panel does not carry over.
     */
    private void resetInput() {
        etInvoiceTitle.setText("");
        etInvoiceTitlePersonal.setText("");
        etIdentifyNumber.setText("");
        etAddress.setText("");
        etPhone.setText("");
        etBank.setText("");
        etBankAccount.setText("");
        etCellphone.setText("");
    }

    /**
     * After the base dismissal it posts event_hide_invoice, so the close and cancel buttons both
     * ask for the vice-screen invoice view to be hidden.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        EventBus.getDefault().post("", "event_hide_invoice");
    }

    /**
     * Unbinding after the base call releases the view references bound in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Builds the map handed to IMakeInvoiceListener.confirmInvoice from the current form, the
     * shown price, the order and the shop details.
     */
    private Map<String, Object> createTYParams() {
        Map<String, Object> map = new HashMap();
        // For enterprise titles, invoiceHeader and type CORPORATION are always set. The tax
        // number, address, phone, bank and bank account are added only when non-empty, so blank
        // fields are absent keys rather than empty strings. Personal titles carry only the header
        // and type PERSONAL.
        if (rbEnterprise.isChecked()) {
            String title = etInvoiceTitle.getText().toString().trim();
            String identifyNumber = etIdentifyNumber.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String bank = etBank.getText().toString().trim();
            String bankAccount = etBankAccount.getText().toString().trim();
            map.put("invoiceHeader", title);
            if (!TextUtils.isEmpty(identifyNumber)) {
                map.put("dutyParagraph", identifyNumber);
            }
            if (!TextUtils.isEmpty(address)) {
                map.put("userAddress", address);
            }
            if (!TextUtils.isEmpty(phone)) {
                map.put("companyPhone", phone);
            }
            if (!TextUtils.isEmpty(bank)) {
                map.put("openBankName", bank);
            }
            if (!TextUtils.isEmpty(bankAccount)) {
                map.put("openBankAccount", bankAccount);
            }
            map.put("type", "CORPORATION");
        } else {
            map.put("invoiceHeader", etInvoiceTitlePersonal.getText().toString().trim());
            map.put("type", "PERSONAL");
        }

        map.put("userMobile", etCellphone.getText().toString().trim());

        // The price comes from tvInvoicePrice rather than the order. It is the order total until
        // the popup changes it; for example, after editing it to "88" the map holds 88.0.
        map.put("totalPrice", NumberUtil.parseDouble(tvInvoicePrice.getText().toString()));
        map.put("orderNum", order.getOrderNum());
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // Both optional types are added only when non-empty, so a null or empty argument leaves
        // the key out.
        if (!TextUtils.isEmpty(invoiceType)) {
            map.put("invoiceType", invoiceType);
        }
        if (!TextUtils.isEmpty(invoiceServerType)) {
            map.put("invoiceServerType", invoiceServerType);
        }
        return map;
    }
}
