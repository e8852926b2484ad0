/*
 * A settings row for a printer that lets the user choose a paper width of 57 or 80 mm, a small or
 * large font, a beep and a shop-detail option, and builds a BoxPrintPrinter from those choices.
 * setPrintSettingInfo supplies the PrintSettingInfo and the starting width. It must run before
 * getBoxPrinter or testPrint, because both read the printer name from that info. Clicks update
 * isTextSize and printWidth, and getBoxPrinter reads those fields together with the two
 * checkboxes. Saving a printer and running a test print are announced through EventBus posts with
 * fixed tags.
 */
package com.ixdenex.print.inner.printersetting.waimaiprintsetting;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.print.inner.event.impl.TestPrintEvent2;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.ReceiptTemplateEty;

import java.util.List;

import org.simple.eventbus.EventBus;

public class WaimaiPrintSettingItemView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_small)
    TextView tv_small;
    @BindView(R.id.tv_big)
    TextView tv_big;
    @BindView(R.id.tv_client_technology)
    TextView tv_client_technology;
    @BindView(R.id.clientprinter_testtv0)
    TextView clientprinter_testtv0;
    @BindView(R.id.clientprinter_testtv1)
    TextView clientprinter_testtv1;
    @BindView(R.id.clientprinter_title0)
    View clientprinter_title0;
    @BindView(R.id.clientprinter_title1)
    View clientprinter_title1;
    @BindView(R.id.rb_print_detail)
    CheckBox rb_print_detail;
    @BindView(R.id.rb_print_needBeep)
    CheckBox rb_print_needBeep;

    /**
     * Set once in init from getContext(). It is used for colour lookups and for building the
     * dialog.
     */
    private Context mContext = null;
    private boolean isBig = true;
    /**
     * Built on the first selectSize call and reused afterwards, so its button listeners are
     * attached only once.
     */
    private Dialog selector_number_dialog = null;
    private PrintSettingInfo printSettingInfo = null;
    /**
     * Paper width in millimetres, held as text. It is "57" or "80" when set by the dialog, or
     * whatever setPrintSettingInfo passed. testPrint compares it with "57" to choose a template,
     * and getBoxPrinter stores it as the paper width.
     */
    private String printWidth = "57";
    /**
     * True means the large font. getBoxPrinter turns it into font size 1, and false into 0.
     */
    private boolean isTextSize = false;


    public WaimaiPrintSettingItemView(Context context) {
        super(context);
        init();
    }

    public WaimaiPrintSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors. The layout must be inflated into this view before binding, or
     * the bound fields would find no views.
     */
    private void init() {
        mContext = getContext();
        inflate(mContext, R.layout.waimaiprintsettingitem_view_v2, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_small, R.id.tv_big, R.id.printersetingitem_size_view})
    protected void onClientItemViewClick(View v) {
        // The size area opens the width dialog. The small and big buttons record the font choice
        // and restyle the buttons and the preview text.
        switch (v.getId()) {
            case R.id.printersetingitem_size_view:
                selectSize();
                break;
            case R.id.tv_small:
                isTextSize = false;
                setTvSize(false);
                break;
            case R.id.tv_big:
                isTextSize = true;
                setTvSize(true);
                break;
        }
    }

    protected void setPrintSettingInfo(String isBeep, String paperWidth, final PrintSettingInfo printSettingInfo, boolean isInitData) {
        this.printSettingInfo = printSettingInfo;
        this.printWidth = paperWidth;
        tv_size.setText(paperWidth + "mm");
        // Only the exact text "true" checks the beep box, so "TRUE" or any other value leaves it
        // unchecked.
        if (isBeep.equals("true")) {
            rb_print_needBeep.setChecked(true);
        } else {
            rb_print_needBeep.setChecked(false);
        }
        if (isInitData) {
            setData();
        }
        // The listener is attached after setChecked, so the initial state set above does not reach
        // onCheckedChanged.
        rb_print_needBeep.setOnCheckedChangeListener(this);
    }

    //设置数据
    private void setData() {
        BoxPrintPrinter printer = null;
        try {
            // Looks up the stored printer by the same localized custom name that getBoxPrinter
            // gives new entries.
            printer = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_wmxp));
            if (printer != null) {
                setPayoutStyle(true);
                // A stored font size of 1 selects large, and any other value selects small,
                // matching the 1/0 mapping in getBoxPrinter.
                if (printer.getFontSize() == 1) {
                    setTvSize(true);
                    isTextSize = true;
                } else {
                    setTvSize(false);
                    isTextSize = false;
                }
            }
        } catch (Exception e) {
            // Lookup failures are only printed, which leaves the views in their inflated state.
            e.printStackTrace();
        }
    }

    //测试打印
    protected void testPrint() {
        BoxPrintPrinter printer = getBoxPrinter();
        ReceiptTemplateEty receiptTemplateEty = null;
        // Only the exact text "57" picks the template for width 58. Any other width, such as "80",
        // picks the width-80 template. For example, "57" gives TAKE_OUT_RECEIPT_58's code with
        // width 58.
        if ("57".equals(printWidth)) {
            receiptTemplateEty = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtyByReceiptCodeAndPaperWidth(ReceiptTypeEnum.TAKE_OUT_RECEIPT_58.getReceiptCode(), 58);
        } else {
            receiptTemplateEty = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtyByReceiptCodeAndPaperWidth(ReceiptTypeEnum.TAKE_OUT_RECEIPT_80.getReceiptCode(), 80);
        }
        // The test uses a freshly built printer that has not been saved, together with the
        // template's fields. It is posted under the tag "custom_test_print2".
        TestPrintEvent2 event = new TestPrintEvent2(printer, receiptTemplateEty.getReceiptFields());
        EventBus.getDefault().post(event, "custom_test_print2");
    }

    //保存客户打印的数据
    protected void saveClientPrint(boolean isNeedRefresh, BoxPrintPrinter printer) {
        // With isNeedRefresh false, nothing is saved or posted.
        if (isNeedRefresh) {
            try {
                IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(printer);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted even when savePrinter threw, because that exception is only printed.
            EventBus.getDefault().post("", "printer_init");
        }
    }

    //获取保存或者测试打印的实体
    protected BoxPrintPrinter getBoxPrinter() {
        // Each call builds a new entity from the current field and checkbox values.
        BoxPrintPrinter printer = new BoxPrintPrinter();
        printer.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_wmxp));
        printer.setPaperWidth(printWidth);
        printer.setPrinterName(printSettingInfo.getPrinter());
        // For USB names, the part before the first "~" is split on "_", with index 1 used as the
        // pid and index 2 as the vid. That part needs at least three pieces. For example,
        // "USB_12_34~x" gives pid "12" and vid "34".
        if (printSettingInfo.getPrinter().contains("USB")) {
            String name = printSettingInfo.getPrinter().split("~")[0];
            String[] ids = name.split("_");
            printer.setVid(ids[2]);
            printer.setPid(ids[1]);
        }
        // The receipt type is fixed at "3", and the print type is the numeric type from
        // PrintSettingInfo turned into text.
        printer.setReceiptType("3");
        printer.setPrintType(printSettingInfo.getType() + "");
        printer.setIsBeep(rb_print_needBeep.isChecked());
        if (isTextSize) {
            printer.setFontSize(1);
        } else {
            printer.setFontSize(0);
        }
        printer.setShopId(BaseApp.getInstance().getShopperDetail().getShopper_id());
        if (rb_print_detail.isChecked()) {
            printer.setPrintShopper(1);
        } else {
            printer.setPrintShopper(0);
        }

        // These flags are fixed for this receipt: no QR code, shop name at the top, and the
        // technical-support line printed.
        printer.setQRCode(0);
        printer.setShopNameTop(1);
        printer.setPrintTechnicalSupport(1);

        //防止多版本打印机名字重复
        List<BoxPrintPrinter> boxPrinterList = null;
        try {
            boxPrinterList = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies the guid of any stored printer with the same custom name. If several match, the
        // last one in the list wins.
        for (BoxPrintPrinter itemPrinter : boxPrinterList) {
            if (itemPrinter.getCustomPrintName().equals(printer.getCustomPrintName())) {
                printer.setGuid(itemPrinter.getGuid());
            }
        }
        // When no stored printer supplied a guid, a fresh UUID is assigned, so every returned
        // entity has one.
        if (DataUtil.isEmpty(printer.getGuid())) {
            printer.setGuid(MyUtil.getUUId());
        }
        return printer;
    }


    // 弹框  选择 打印纸张的尺寸
    private void selectSize() {
        if (selector_number_dialog == null) {
            View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_paper_width_v2, null);
            selector_number_dialog = new Dialog(mContext, R.style.common_one_text_dialog);
            selector_number_dialog.setContentView(dialog_view);
            selector_number_dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = selector_number_dialog.getWindow().getAttributes();
            // The width comes from dimension x880 and the height wraps the content. The
            // transparent window background lets the layout's own background show.
            layoutParams.width = mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            Window window = selector_number_dialog.getWindow();
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog_view.findViewById(R.id.btn_first_width).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each width button sets both printWidth and the label, so the value that is
                    // saved always matches what is shown.
                    WaimaiPrintSettingItemView.this.printWidth = "57";
                    WaimaiPrintSettingItemView.this.tv_size.setText("57mm");
                    selector_number_dialog.dismiss();
                }
            });
            dialog_view.findViewById(R.id.btn_second_width).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaimaiPrintSettingItemView.this.tv_size.setText("80mm");
                    WaimaiPrintSettingItemView.this.printWidth = "80";
                    selector_number_dialog.dismiss();
                }
            });
            dialog_view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog, so the previous width stays in effect.
                    selector_number_dialog.dismiss();
                }
            });
        }

        selector_number_dialog.show();
    }

    //设置 大 小 显示样式
    private void setTvSize(boolean isBig) {
        this.isBig = isBig;
        // The chosen button gets the red circle and white text, and the other one is cleared. The
        // preview text is sized from x40 for large or x34 for small.
        if (isBig) {
            tv_small.setBackgroundResource(0);
            tv_small.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
            tv_big.setBackgroundResource(com.ixdenex.base.R.drawable.circle_red_p_res);
            tv_big.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ffffff));
            clientprinter_testtv0.setTextSize(getResources().getDimension(com.ixdenex.base.R.dimen.x40));
            clientprinter_testtv1.setTextSize(getResources().getDimension(com.ixdenex.base.R.dimen.x40));
        } else {
            tv_small.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ffffff));
            tv_big.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
            tv_small.setBackgroundResource(com.ixdenex.base.R.drawable.circle_red_p_res);
            tv_big.setBackgroundResource(0);
            clientprinter_testtv0.setTextSize(getResources().getDimension(com.ixdenex.base.R.dimen.x34));
            clientprinter_testtv1.setTextSize(getResources().getDimension(com.ixdenex.base.R.dimen.x34));
        }
    }

    //菜品打印的样式
    private void setPayoutStyle(boolean isSmall) {
        // Exactly one of the two title views is shown at a time. setData only ever passes true.
        if (isSmall) {
            clientprinter_title0.setVisibility(View.VISIBLE);
            clientprinter_title1.setVisibility(View.GONE);
        } else {
            clientprinter_title0.setVisibility(View.GONE);
            clientprinter_title1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }
}
