/*
 * Shows and edits one receipt printer's settings as an inflated row: paper width, beep, whether
 * shop detail is printed, and a count of selected receipt templates. Construction inflates the
 * layout, binds the child views and starts a background count of 58mm type-1 templates marked for
 * printing, which is written to tv_ticket_selected on the main thread. The host calls
 * setPrintSettingInfo first, because getBoxPrinter reads printSettingInfo.getType() without a null
 * check. getBoxPrinter turns the stored fields and checkbox states into a BoxPrintPrinter, which
 * testPrint posts as a test-print event and saveClientPrint persists.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.print.inner.event.impl.TestPrintEvent2;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.clientprintsetting.view.PrintTicketTypeSelectDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.MachineDetail;
import calsavel.bean.ReceiptTemplateEty;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClientPrintSettingItemView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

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
    @BindView(R.id.tv_ticket_selected)
    TextView tv_ticket_selected;
    @BindView(R.id.printer_client_type)
    RelativeLayout printer_client_type;
    private Context mContext = null;
    /**
     * Built on the first selectSize call and reused afterwards, so its click listeners are set
     * only once.
     */
    private Dialog selector_number_dialog = null;
    private PrintSettingInfo printSettingInfo = null;
    /**
     * Paper width as a string; the size dialog only sets "57" or "80", and testPrint treats any
     * value other than "57" as 80mm.
     */
    private String printWidth = "57";
    private String isNeedBeep = "false";
    private MachineDetail machineDetail = null;
    /**
     * getBoxPrinter maps this flag to font size 1 when true and 0 when false.
     */
    private boolean isTextSize = false;

    /**
     * Used to show the ticket type dialog; only the FragmentManager constructor sets it, so it
     * stays null when the view is built from layout attributes.
     */
    FragmentManager manager;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_client_technology)
    TextView tv_client_technology;

    public ClientPrintSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClientPrintSettingItemView(Context context, FragmentManager fragmentManager) {
        super(context);
        manager = fragmentManager;
        init();
    }

    /**
     * The layout must be inflated before binding, and the count query's callback writes to
     * tv_ticket_selected, which exists only after binding.
     */
    private void init() {
        mContext = getContext();
        inflate(mContext, R.layout.clientprintsettingitem_view_v2, this);
        ButterKnife.bind(this);
        queryPrintMouldSelect();
    }

    private void queryPrintMouldSelect() {
        // Runs the template lookup on the io scheduler and counts every entry whose
        // getIsNeedPrint() is 1, then emits that count once.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int noSelctedNum = 0;
                List<ReceiptTemplateEty> list = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class)
                        .findReceiptTemplateEtiesByReceiptTypeAndPaperWidth(1,58);
                for (ReceiptTemplateEty receiptTemplateEty : list) {
                    if (receiptTemplateEty.getIsNeedPrint()==1) {
                        noSelctedNum++;
                    }
                }
                subscriber.onNext(noSelctedNum);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer aLong) {
                // A count of zero shows the "all" text; otherwise the count fills
                // string_print_client_selected, so 3 marked templates format it with "3".
                if (aLong == 0) {
                    tv_ticket_selected.setText(BaseApp.getInstance().getString(R.string.text_all));
                } else {
                    String unSelectedStr = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_client_selected, aLong + "");
                    tv_ticket_selected.setText(unSelectedStr);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                NorlaRixLogger.getLogger().logCatch(throwable, throwable.toString());
            }
        });
    }

    @OnClick({R.id.printer_client_type, R.id.printersetingitem_size_view})
    protected void onClientItemViewClick(View view) {
        // The size row opens the width picker; the type row opens PrintTicketTypeSelectDialog,
        // whose callback reruns the count so the label matches the new selection.
        switch (view.getId()) {
            case R.id.printersetingitem_size_view:
                selectSize();
                break;
            case R.id.printer_client_type:
                PrintTicketTypeSelectDialog dialog = PrintTicketTypeSelectDialog.newInstance();
                dialog.settingReceiptGvBeanListener(new PrintTicketTypeSelectDialog.ReceiptGvBeanListener() {
                    @Override
                    public void setSelectValue() {
                        queryPrintMouldSelect();
                    }
                });
                dialog.show(manager, "Ticket");
                break;
        }
    }

    /**
     * 设置打印设置信息
     */
    protected void setPrintSettingInfo(String isNeedOpen, String printerName, PrintSettingInfo printSettingInfo, boolean isHasHeader) {
        // printerName is the paper width, e.g. "80", shown as "80mm"; isNeedOpen is compared with
        // the literal "true", so any other string leaves the beep box unchecked.
        this.printSettingInfo = printSettingInfo;
        this.printWidth = printerName;
        this.isNeedBeep = isNeedOpen;
        tv_size.setText(printerName + "mm");
        if (isNeedOpen.equals("true")) {
            rb_print_needBeep.setChecked(true);
        } else {
            rb_print_needBeep.setChecked(false);
        }
        // codeInitData sets the detail box from the machine detail first, then setData may
        // overwrite it from the saved printer when isHasHeader is true.
        codeInitData();
        if (isHasHeader) {
            setData();
        }
        // The beep listener is attached only after the initial setChecked, so setting the initial
        // state does not reach onCheckedChanged.
        rb_print_needBeep.setOnCheckedChangeListener(this);
    }

    /**
     * 查询是否有设置默认打印机
     */
    private void setData() {
        // When a printer saved under the string_print_qtxp name exists, its print-shopper flag
        // replaces the machine-detail value and the first title style is shown. With none saved
        // the views keep their state, and any exception is printed and swallowed.
        try {
            BoxPrintPrinter boxPrinter = IManager.ManagerFactory.getService(PrinterBiz.class)
                    .findPrinter(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_qtxp));
            if (boxPrinter != null) {
                if (boxPrinter.getPrintShopper() == 1) {
                    rb_print_detail.setChecked(true);
                } else {
                    rb_print_detail.setChecked(false);
                }
                tv_client_technology.setVisibility(VISIBLE);
                setPayoutStyle(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置和显示打印设置信息
     */
    private synchronized void codeInitData() {
        // The detail box is checked only when CTR_SHOP_DETAIL_PRIN is 1; with no machine detail
        // the box keeps its current state.
        machineDetail = BaseApp.getInstance().getMachineDetail();
        if (machineDetail != null) {
            rb_print_detail.setChecked((1 == machineDetail.getCTR_SHOP_DETAIL_PRIN()));
        }
        rb_print_detail.setOnCheckedChangeListener(this);
    }

    /**
     * 测试打印
     */
    protected void testPrint() {
        // The printer is built from the current screen state, so the settings do not have to be
        // saved before a test print.
        ReceiptTemplateEty templateEty;
        BoxPrintPrinter printer = getBoxPrinter();
        // Width "57" selects the 58mm back-goods template and every other width the 80mm one; when
        // no template is found nothing is posted.
        if ("57".equals(printWidth)) {
            templateEty = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtyByReceiptCodeAndPaperWidth(ReceiptTypeEnum.BACK_GOOD_RECEIPT_58.getReceiptCode(),58);
        } else {
            templateEty = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtyByReceiptCodeAndPaperWidth(ReceiptTypeEnum.BACK_GOOD_RECEIPT_80.getReceiptCode(),80);
        }

        if (templateEty != null) {
            TestPrintEvent2 testPrint = new TestPrintEvent2(printer,templateEty.getReceiptFields());
            // Subscribers must listen on the "custom_test_print2" tag to receive this event.
            EventBus.getDefault().post(testPrint, "custom_test_print2");
        }
    }

    /**
     * 保存前台打印设置信息
     */
    protected void saveClientPrint(boolean isHasHeader, BoxPrintPrinter printer) {
        // Nothing happens when isHasHeader is false. A printer whose autoid is null or 0 counts as
        // new and gets the base name plus the number of existing type "0" printers, e.g. two
        // existing printers give the base name followed by "2". Save errors are printed and
        // swallowed, and "printer_init" is posted either way.
        if (isHasHeader) {
            try {
                if (printer != null) {
                    if (printer.getAutoid() == null || printer.getAutoid() == 0) {
                        List<BoxPrintPrinter> boxPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("0");
                        String name = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_qtxp);
                        if (!DataUtil.isEmpty(boxPrinters)) {
                            name += boxPrinters.size();
                        }
                        printer.setCustomPrintName(name);
                    }
                }
                IManager.ManagerFactory.getService(PrinterBiz.class)
                        .savePrinter(printer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post("", "printer_init");
        }
    }

    /**
     * 获取打印机
     */
    protected BoxPrintPrinter getBoxPrinter() {
        // When a printer has been chosen, the saved record is looked up by printSettingInfo's
        // custom name. Otherwise a new one is built with the base name, a fresh guid and the
        // current shop id, and either way the view state then overwrites width, name and flags.
        BoxPrintPrinter boxPrinter = null;
        if (printSettingInfo != null && printSettingInfo.getPrinter() != null) {
            boxPrinter = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter(printSettingInfo.getCustomPrintName());
        }
        if (boxPrinter == null) {
            boxPrinter = new BoxPrintPrinter();
            boxPrinter.setCustomPrintName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_qtxp));
            boxPrinter.setGuid(MyUtil.getUUId());
            boxPrinter.setShopId(BaseApp.getInstance().getShopperDetail().getShopper_id());
        }
        boxPrinter.setPaperWidth(printWidth);
        if (printSettingInfo != null && printSettingInfo.getPrinter() != null) {
            boxPrinter.setPrinterName(printSettingInfo.getPrinter());
        }

        // For a name such as "USB_1234_5678~x", the text before the first "~" is split on "_",
        // giving pid "1234" from index 1 and vid "5678" from index 2. A name with fewer than three
        // parts throws ArrayIndexOutOfBoundsException.
        if (boxPrinter.getPrinterName() != null && boxPrinter.getPrinterName().contains("USB")) {
            String[] names = boxPrinter.getPrinterName().split("~");
            String s = names[0];
            String[] ids = s.split("_");
            boxPrinter.setVid(ids[2]);
            boxPrinter.setPid(ids[1]);
        }

        boxPrinter.setReceiptType("0");
        // Reads printSettingInfo without a null check, so setPrintSettingInfo must have supplied
        // one.
        boxPrinter.setPrintType("" + printSettingInfo.getType());
        boolean isChecked = rb_print_needBeep.isChecked();
        boxPrinter.setIsBeep(isChecked);
        if (isTextSize) {
            boxPrinter.setFontSize(1);
        } else {
            boxPrinter.setFontSize(0);
        }
        if (rb_print_detail.isChecked()) {
            boxPrinter.setPrintShopper(1);
        } else {
            boxPrinter.setPrintShopper(0);
        }
        // The QR code, shop-name-on-top and technical-support flags are fixed values, and
        // hasUpdateSuccess is reset to false on every build.
        boxPrinter.setQRCode(0);
        boxPrinter.setShopNameTop(1);
        boxPrinter.setPrintTechnicalSupport(1);
        boxPrinter.setHasUpdateSuccess(false);
        return boxPrinter;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkbox changes take no action here; getBoxPrinter reads their states when it builds
        // the printer.
        switch (buttonView.getId()) {
            case R.id.rb_print_detail:
                break;
        }
    }

    /**
     * 选择纸张宽度
     */
    private void selectSize() {
        // Each choice updates printWidth and tv_size together, so the label and the saved width
        // stay in step.
        if (selector_number_dialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_paper_width_v2, null);
            selector_number_dialog = new Dialog(mContext, R.style.common_one_text_dialog);
            selector_number_dialog.setContentView(view);
            selector_number_dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = selector_number_dialog.getWindow().getAttributes();
            // The dialog is as wide as the x880 dimension, its height wraps its content, and
            // touches outside it do not dismiss it.
            int width = mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
            layoutParams.width = width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            Window window = selector_number_dialog.getWindow();
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            view.findViewById(R.id.btn_first_width).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    printWidth = "57";
                    tv_size.setText("57mm");
                    selector_number_dialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_second_width).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_size.setText("80mm");
                    printWidth = "80";
                    selector_number_dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector_number_dialog.dismiss();
                }
            });
        }
        selector_number_dialog.show();

    }

    /**
     * 设置标题显示样式
     *
     * @param isHasTitle 为 true 时显示第一种标题
     */
    private void setPayoutStyle(boolean isHasTitle) {
        // After the call exactly one of the two title views is visible.
        if (isHasTitle) {
            clientprinter_title0.setVisibility(VISIBLE);
            clientprinter_title1.setVisibility(GONE);
        } else {
            clientprinter_title0.setVisibility(GONE);
            clientprinter_title1.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the cached machine detail; codeInitData reloads it on the next
        // setPrintSettingInfo call.
        machineDetail = null;
    }
}
