/*
 * Settings panel for one kitchen printer (type 1) or pass printer (any other type). The host calls
 * setPrintSettingInfo for a newly found device, or setsetPrintSettingInfo to edit a saved printer
 * by name. Both end in applyCommon, which fills the widgets and loads the category and goods tree.
 * Clicks on option rows are forwarded to onClientItemViewClick, which changes the cached values.
 * saveKitchenPrint checks the name and builds the printer plus one BoxPrintConfig per checked
 * good, and the host then reads these through getBoxPrintPrinter and getEditConfigs.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrintSettingBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.print.inner.bean.DataTree;
import com.ixdenex.print.inner.event.impl.TestPrintEvent2;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.DiningArea;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 厨房（type 1）/传菜（type 2）打印机的设置面板：名称、纸宽、拆单、一单一打及其样式、退菜打印、
 * 蜂鸣、标签、默认打印机、多联打、取餐号、负责的区域、传菜打印时机，以及负责打印的分类和菜品。
 * 保存时生成打印机和它的菜品打印配置（按菜品一条），由界面写入数据库。
 */
public class KitchenPrintItemViewV2 extends LinearLayout {

    /**
     * Only this value counts as kitchen. Every other type shows the pass-print timing row and
     * picks pass receipts in testPrint.
     */
    private static final int TYPE_KITCHEN = 1;

    TextView tv_size;
    TextView tv_area;
    TextView kitchen_label_text;
    TextView btn_select_more;
    LinearLayout kitchen_label_view0;
    LinearLayout kitchen_label_view1;
    LinearLayout kitchen_printtest_view0;
    LinearLayout kitchen_printtest_view1;
    LinearLayout kitchen_printtest_view2;
    LinearLayout kitchen_testprint_view0;
    LinearLayout kitchen_testprint_view1;
    LinearLayout kitchen_model_view;
    LinearLayout kitchen_sigle_view;
    CheckBox rb_print_check0;
    CheckBox rb_default_print_setting_check;
    CheckBox rb_print_check1;
    CheckBox rb_print_check2;
    CheckBox rb_print_needBeep;
    CheckBox rb_print_label;
    CheckBox rb_print_open_default;
    RadioGroup kitchen_radiogroup;
    RadioButton rb_start_vicescreen_yes;
    RadioButton rb_start_vicescreen_no;
    EditText et_print_name;
    TextView tv_sticker_size;
    TextView tv_Direction;
    LinearLayout ll_print_table_visible;
    LinearLayout ll_print_table_no;
    EditText et_take_code;
    LinearLayout ll_area_print;
    View printersetingitemPrintTimeLine;
    TextView tvPrintTime;
    LinearLayout printersetingitemPrintTimeLayout;
    RadioGroup rg_print_single_type;
    RadioButton rg_print_single_line_feed;
    RadioButton rg_print_single_reinsurance_policy;
    LinearLayout kitchen_sigle_view_type;
    TextView tvGood;

    private final Context mContext;
    /** 1 厨房打印机，2 传菜打印机 */
    private int type = TYPE_KITCHEN;
    /**
     * Controls whether loadGoods pre-checks the goods already configured for editPrinter.
     */
    private boolean isEdit;
    /**
     * A value of 1 selects the multi-copy "yes" radio in applyCommon. In edit mode the saved
     * printer's value replaces the argument when that value is non-null.
     */
    private int isMorePrint;
    /**
     * Set only on the new-printer path. buildPrinter copies the device name, type and USB ids from
     * it only when it is non-null.
     */
    private PrintSettingInfo printSettingInfo;
    /** 编辑时的原打印机 */
    private BoxPrintPrinter editPrinter;
    /**
     * Set by saveKitchenPrint once the name passes validation; it is null before that.
     */
    private BoxPrintPrinter boxPrintPrinter;
    /**
     * These cached option values are shown by applyCommon and cycled by onClientItemViewClick. On
     * the new-printer path they keep these defaults; from a saved printer they are overwritten
     * only when the saved value is non-empty.
     */
    private String paperWidth = "80";
    private String stickerSize = "40*30";
    private String direction = "0";
    /** 传菜：是否按设定时间打印 */
    private int ifSettingTransferPrintTime;
    /**
     * Areas this printer serves. An empty list means all areas: it is shown as the "all" text and
     * saved as an empty AreaUid.
     */
    private final List<DiningArea> selectedAreas = new ArrayList<>();
    /**
     * One tree per category with its goods. The goods' check flags are the selection that
     * setGoodList counts and saveKitchenPrint turns into configs.
     */
    private List<DataTree<Categroe, Goods>> dataTrees;
    /**
     * Filled by saveKitchenPrint and returned as is by getEditConfigs. It is cleared at the start
     * of each save.
     */
    private final List<BoxPrintConfig> editConfigs = new ArrayList<>();

    public KitchenPrintItemViewV2(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.kitchenprintsettingitem_view_v2, this);
        ButterKnife.bind(this);
        // These listeners keep the label rows and the single-print style rows in step with their
        // checkboxes as the user toggles them. applyCommon sets the same visibility once for the
        // initial state.
        rb_print_label.setOnCheckedChangeListener((buttonView, isChecked) -> showLabel(isChecked));
        rb_print_check1.setOnCheckedChangeListener((buttonView, isChecked) ->
                kitchen_sigle_view_type.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    /**
     * 新增：打印机来自搜索到的设备。
     */
    public void setPrintSettingInfo(PrintSettingInfo printSettingInfo, boolean isEdit, int type, int isMorePrint) {
        this.printSettingInfo = printSettingInfo;
        this.isEdit = isEdit;
        this.type = type;
        this.isMorePrint = isMorePrint;
        et_print_name.setText(printSettingInfo != null && printSettingInfo.getCustomPrintName() != null
                ? printSettingInfo.getCustomPrintName() : "");
        // A new printer starts switched on, with split and single printing off and the line-feed
        // single style selected.
        rb_print_open_default.setChecked(true);
        rb_print_check0.setChecked(false);
        rb_print_check1.setChecked(false);
        rg_print_single_line_feed.setChecked(true);
        applyCommon();
    }

    /**
     * 编辑：读出已保存的打印机和它的菜品配置。
     */
    public void setsetPrintSettingInfo(String printName, boolean isEdit, int type, int isMorePrint) {
        this.isEdit = isEdit;
        this.type = type;
        this.isMorePrint = isMorePrint;
        try {
            // If the lookup throws, the assignment does not happen. When editPrinter is then null,
            // the form keeps its defaults and the goods load unchecked.
            editPrinter = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter(printName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (editPrinter != null) {
            et_print_name.setText(editPrinter.getCustomPrintName());
            if (!TextUtils.isEmpty(editPrinter.getPaperWidth())) {
                paperWidth = editPrinter.getPaperWidth();
            }
            // Each integer flag is null-checked, so a null saved value reads as unchecked; only 1
            // counts as on.
            rb_print_check0.setChecked(editPrinter.getIsSplit() != null && editPrinter.getIsSplit() == 1);
            rb_print_check1.setChecked(editPrinter.getIsSingle() != null && editPrinter.getIsSingle() == 1);
            rb_print_check2.setChecked(editPrinter.getKdsBackFoodsRequest() != null && editPrinter.getKdsBackFoodsRequest() == 1);
            rb_default_print_setting_check.setChecked(editPrinter.getDefaultPrinterSetting() != null && editPrinter.getDefaultPrinterSetting() == 1);
            rb_print_needBeep.setChecked(Boolean.TRUE.equals(editPrinter.getIsBeep()));
            // The sticker flag is stored as the strings "true" or "false", the same strings
            // buildPrinter writes.
            rb_print_label.setChecked("true".equals(editPrinter.getIsSticker()));
            // Any value other than "0", including null, shows the printer as open.
            rb_print_open_default.setChecked(!"0".equals(editPrinter.getPrinterIsOpen()));
            // Style 1 selects the reinsurance-policy radio; null or any other value falls back to
            // line feed.
            if (editPrinter.getPrint_sigle_type() != null && editPrinter.getPrint_sigle_type() == 1) {
                rg_print_single_reinsurance_policy.setChecked(true);
            } else {
                rg_print_single_line_feed.setChecked(true);
            }
            if (!TextUtils.isEmpty(editPrinter.getStickerPayperSize())) {
                stickerSize = editPrinter.getStickerPayperSize();
            }
            if (!TextUtils.isEmpty(editPrinter.getPrintDirection())) {
                direction = editPrinter.getPrintDirection();
            }
            et_take_code.setText(editPrinter.getTakeFoodPosition() == null ? "" : editPrinter.getTakeFoodPosition());
            ifSettingTransferPrintTime = editPrinter.getIfSettingTransFerPrintTime();
            if (editPrinter.getIsMorePrint() != null) {
                this.isMorePrint = editPrinter.getIsMorePrint();
            }
            if (!TextUtils.isEmpty(editPrinter.getAreaUid())) {
                // AreaUid holds a JSON array of area uid strings. Only areas that still exist in
                // the table data are reselected, so a uid with no matching area is dropped.
                List<String> uids = JSON.parseArray(editPrinter.getAreaUid(), String.class);
                for (DiningArea area : allAreas()) {
                    if (uids != null && uids.contains(area.getUid())) {
                        selectedAreas.add(area);
                    }
                }
            }
        }
        applyCommon();
    }

    /**
     * Pushes the cached values into the widgets and reloads the goods. Both setup methods call it
     * last because it reads the isEdit, editPrinter, type and flag values they set.
     */
    private void applyCommon() {
        tv_size.setText(paperWidth + "mm");
        tv_sticker_size.setText(stickerSize);
        tv_Direction.setText(direction);
        if (isMorePrint == 1) {
            rb_start_vicescreen_yes.setChecked(true);
        } else {
            rb_start_vicescreen_no.setChecked(true);
        }
        // Example: type 2 gives transfer = true, so the print-time line and row are shown; type 1
        // hides them.
        boolean transfer = type != TYPE_KITCHEN;
        printersetingitemPrintTimeLine.setVisibility(transfer ? View.VISIBLE : View.GONE);
        printersetingitemPrintTimeLayout.setVisibility(transfer ? View.VISIBLE : View.GONE);
        tvPrintTime.setText(StringXmlUtil.getInstance().getString(ifSettingTransferPrintTime == 1
                ? R.string.string_print_by_setting_time : R.string.string_print_right_now));
        // Also set here, not only in the listener, because setChecked only fires the listener when
        // the checked state actually changes.
        kitchen_sigle_view_type.setVisibility(rb_print_check1.isChecked() ? View.VISIBLE : View.GONE);
        showLabel(rb_print_label.isChecked());
        showAreas();
        loadGoods();
        setGoodList();
    }

    private void showLabel(boolean label) {
        kitchen_label_view0.setVisibility(label ? View.VISIBLE : View.GONE);
        kitchen_label_view1.setVisibility(label ? View.VISIBLE : View.GONE);
    }

    /**
     * Never returns null, so callers can iterate over the result directly.
     */
    private List<DiningArea> allAreas() {
        List<DiningArea> areas = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableCatgarea();
        return areas == null ? new ArrayList<DiningArea>() : areas;
    }

    /**
     * Example: areas named A and B give "A,B"; no selected areas give the "all" string.
     */
    private void showAreas() {
        StringBuilder names = new StringBuilder();
        for (DiningArea area : selectedAreas) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(area.getName());
        }
        tv_area.setText(names.length() == 0 ? StringXmlUtil.getInstance().getString(R.string.text_all) : names.toString());
    }

    /**
     * 分类和菜品；编辑时勾上该打印机已配置的菜品。
     */
    private void loadGoods() {
        // Rebuilt from the database on every call, so any earlier unsaved ticks are discarded.
        dataTrees = new ArrayList<>();
        List<Integer> configured = new ArrayList<>();
        if (isEdit && editPrinter != null) {
            // Configured goods are found by the printer's custom name, the same key
            // saveKitchenPrint uses to delete configs.
            List<Integer> ids = IManager.ManagerFactory.getService(PrintConfigBiz.class)
                    .findAllBoxPrintWareIdByPrintName(editPrinter.getCustomPrintName());
            if (ids != null) {
                configured.addAll(ids);
            }
        }
        List<Categroe> categroes = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllCategroe();
        // With no categories, dataTrees stays empty, so the count shows 0 and no configs are
        // saved.
        if (categroes == null) {
            return;
        }
        for (Categroe categroe : categroes) {
            List<Goods> goods = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllGoods(categroe.getCategroeId());
            if (goods == null) {
                goods = new ArrayList<>();
            }
            // A category is checked only if it has goods and every one of them is configured; an
            // empty category stays unchecked. Example: 3 goods with 2 configured leave all false.
            boolean all = !goods.isEmpty();
            for (Goods good : goods) {
                // The int cast makes the boxed id an Integer, so contains can match entries in the
                // Integer list.
                boolean checked = configured.contains((int) good.getGoodsId());
                good.setCheck(checked);
                all &= checked;
            }
            categroe.setCheck(all);
            dataTrees.add(new DataTree<>(categroe, goods));
        }
    }

    /**
     * 选菜弹窗确认后刷新已选菜品的显示。
     */
    public void setGoodList() {
        // Counts checked goods across every category and ignores the category flags. When
        // dataTrees is null the count is 0.
        int count = 0;
        if (dataTrees != null) {
            for (DataTree<Categroe, Goods> tree : dataTrees) {
                for (Goods good : tree.getSubItems()) {
                    if (good.isCheck()) {
                        count++;
                    }
                }
            }
        }
        tvGood.setText(StringXmlUtil.getInstance().getString(R.string.string_print_select_goods_count, count));
    }

    public void onClientItemViewClick(View view) {
        int id = view.getId();
        if (id == R.id.printersetingitem_size_view) {
            // Toggles between 80 and 58; any other stored width becomes 80.
            paperWidth = "80".equals(paperWidth) ? "58" : "80";
            tv_size.setText(paperWidth + "mm");
        } else if (id == R.id.printersetingitem_print_time_view) {
            // Flips between 1 (print at the set time) and 0 (print right away), the same values
            // applyCommon displays.
            ifSettingTransferPrintTime = ifSettingTransferPrintTime == 1 ? 0 : 1;
            tvPrintTime.setText(StringXmlUtil.getInstance().getString(ifSettingTransferPrintTime == 1
                    ? R.string.string_print_by_setting_time : R.string.string_print_right_now));
        } else if (id == R.id.printersetingitem_area_view) {
            chooseAreas();
        } else if (id == R.id.sticker_size_view) {
            // Cycles 40*30 → 50*30 → 60*40 → 40*30; any unknown size restarts at 40*30.
            stickerSize = "40*30".equals(stickerSize) ? "50*30" : ("50*30".equals(stickerSize) ? "60*40" : "40*30");
            tv_sticker_size.setText(stickerSize);
        } else if (id == R.id.direction_view) {
            direction = "0".equals(direction) ? "1" : "0";
            tv_Direction.setText(direction);
        } else if (id == R.id.printersetingitem_good_view || id == R.id.btn_select_more) {
            // The dialog receives the same dataTrees list, plus the current split, single and
            // single-style settings as its defaults.
            SelectClassifcationDialogV2.getInstance(rb_print_check0.isChecked(), rb_print_check1.isChecked(), mContext,
                    dataTrees, rg_print_single_reinsurance_policy.isChecked() ? 1 : 0).showDialog(this);
        }
    }

    private void chooseAreas() {
        // The adapter starts from the current selection. selectedAreas is replaced only on
        // confirm, so cancelling leaves it unchanged.
        final List<DiningArea> areas = allAreas();
        final DiningAreaAdapter adapter = new DiningAreaAdapter(mContext, areas);
        adapter.setSeletList(selectedAreas);
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(4);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, v, position, id) -> adapter.refreshByPos(position));
        new AlertDialog.Builder(mContext)
                .setView(gridView)
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm), (dialog, which) -> {
                    selectedAreas.clear();
                    selectedAreas.addAll(adapter.getSeletList());
                    showAreas();
                })
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    /**
     * 按当前设置打一张测试单。
     */
    public void testPrint(int type) {
        // The type parameter, not the field, picks the receipt. buildPrinter is used so the test
        // reflects unsaved settings; when editing, it writes those settings into editPrinter
        // itself.
        BoxPrintPrinter printer = buildPrinter();
        boolean wide = "80".equals(printer.getPaperWidth());
        // Example: type 1 with width "80" gives KITCHEN_RECEIPT_80, and type 2 with "58" gives
        // PASS_RECEIPT_58. Any width other than "80" is treated as 58.
        ReceiptTypeEnum receipt = type == TYPE_KITCHEN
                ? (wide ? ReceiptTypeEnum.KITCHEN_RECEIPT_80 : ReceiptTypeEnum.KITCHEN_RECEIPT_58)
                : (wide ? ReceiptTypeEnum.PASS_RECEIPT_80 : ReceiptTypeEnum.PASS_RECEIPT_58);
        ReceiptTemplateEty template = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class)
                .findReceiptTemplateEtyByReceiptCodeAndPaperWidth(receipt.getReceiptCode(), wide ? 80 : 58);
        // Without a matching template, nothing is printed and no message is shown.
        if (template == null) {
            return;
        }
        // Posted under the tag "custom_test_print2", so only subscribers registered for that tag
        // receive it.
        EventBus.getDefault().post(new TestPrintEvent2(printer, template.getReceiptFields()), "custom_test_print2");
    }

    /**
     * 检查名称并生成打印机和菜品配置（在后台线程调用），结果通过 handler 告诉界面：
     * 1 可以保存，2 没填名称，3 名称和别的打印机重复。
     */
    public void saveKitchenPrint(Handler handler) {
        // Trimmed as in buildPrinter, so the name checked here is the name that gets saved.
        String name = et_print_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            handler.sendEmptyMessage(2);
            return;
        }
        List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
        if (printers != null) {
            for (BoxPrintPrinter printer : printers) {
                // The printer being edited is matched by guid and skipped, so keeping its own name
                // is not a duplicate. The name comparison is exact and case-sensitive.
                boolean self = editPrinter != null && TextUtils.equals(editPrinter.getGuid(), printer.getGuid());
                if (!self && name.equals(printer.getCustomPrintName())) {
                    handler.sendEmptyMessage(3);
                    return;
                }
            }
        }
        // Built only after validation, so an empty or duplicate name leaves boxPrintPrinter
        // unchanged.
        boxPrintPrinter = buildPrinter();
        // 旧配置（包括改名前的）先删掉，再按当前勾选重新生成
        if (editPrinter != null) {
            IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig(editPrinter.getCustomPrintName());
        }
        // Also clears configs stored under the new name, so leftover configs under that name are
        // not mixed with the ones built below.
        IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig(name);
        editConfigs.clear();
        if (dataTrees != null) {
            for (DataTree<Categroe, Goods> tree : dataTrees) {
                for (Goods good : tree.getSubItems()) {
                    if (!good.isCheck()) {
                        continue;
                    }
                    BoxPrintConfig config = new BoxPrintConfig();
                    config.setPrinterName(name);
                    // Each config links to its printer by guid as well as by name; buildPrinter
                    // ensures the guid is set.
                    config.setPrinterGuid(boxPrintPrinter.getGuid());
                    config.setWareId(String.valueOf(good.getGoodsId()));
                    config.setGoodsName(good.getGoodsName());
                    config.setCategoryId(String.valueOf(tree.getGroupItem().getCategroeId()));
                    // A good's own single, split and style values win when they are non-null.
                    // Otherwise the printer-level checkbox or radio supplies the default.
                    config.setIsSingle(good.getIsSingle() == null ? (rb_print_check1.isChecked() ? "1" : "0") : good.getIsSingle());
                    config.setIsSplitOrder(good.getIsSplitOrder() == null ? (rb_print_check0.isChecked() ? "1" : "0") : good.getIsSplitOrder());
                    config.setPrint_sigle_type(good.getPrint_sigle_type() == null ? (rg_print_single_reinsurance_policy.isChecked() ? 1 : 0) : good.getPrint_sigle_type());
                    // Multi-copy and shop come from the printer level for every config, and
                    // isNotPrint is always 0 here.
                    config.setIsMorePrint(rb_start_vicescreen_yes.isChecked() ? 1 : 0);
                    config.setIsNotPrint(0);
                    config.setShopId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                    editConfigs.add(config);
                }
            }
        }
        // Sent only after editConfigs is complete, so the handler can read the printer and configs
        // right away.
        handler.sendEmptyMessage(1);
    }

    private BoxPrintPrinter buildPrinter() {
        // When editing, editPrinter is reused and changed in place, so its guid and any fields not
        // set below are kept. A new printer starts empty.
        BoxPrintPrinter printer = editPrinter != null ? editPrinter : new BoxPrintPrinter();
        printer.setCustomPrintName(et_print_name.getText().toString().trim());
        if (printSettingInfo != null) {
            printer.setPrinterName(printSettingInfo.getPrinter());
            printer.setPrintType(printSettingInfo.getType() + "");
            // For a USB device the ids come from the part before "~", split on "_". For example,
            // "USB_1234_5678~x" gives pid "1234" and vid "5678". Names with fewer than three parts
            // leave vid and pid unset.
            if (printSettingInfo.getPrinter() != null && printSettingInfo.getPrinter().contains("USB")) {
                String[] ids = printSettingInfo.getPrinter().split("~")[0].split("_");
                if (ids.length > 2) {
                    printer.setVid(ids[2]);
                    printer.setPid(ids[1]);
                }
            }
        }
        // The receipt type is the panel type as text, for example "1" for kitchen.
        printer.setReceiptType(String.valueOf(type));
        printer.setPaperWidth(paperWidth);
        printer.setPrinterIsOpen(rb_print_open_default.isChecked() ? "1" : "0");
        printer.setIsSplit(rb_print_check0.isChecked() ? 1 : 0);
        printer.setIsSingle(rb_print_check1.isChecked() ? 1 : 0);
        printer.setPrint_sigle_type(rg_print_single_reinsurance_policy.isChecked() ? 1 : 0);
        printer.setKdsBackFoodsRequest(rb_print_check2.isChecked() ? 1 : 0);
        printer.setDefaultPrinterSetting(rb_default_print_setting_check.isChecked() ? 1 : 0);
        printer.setIsBeep(rb_print_needBeep.isChecked());
        printer.setIsSticker(rb_print_label.isChecked() ? "true" : "false");
        printer.setStickerPayperSize(stickerSize);
        printer.setPrintDirection(direction);
        printer.setIsMorePrint(rb_start_vicescreen_yes.isChecked() ? 1 : 0);
        printer.setTakeFoodPosition(et_take_code.getText().toString().trim());
        printer.setIfSettingTransFerPrintTime(ifSettingTransferPrintTime);
        List<String> uids = new ArrayList<>();
        for (DiningArea area : selectedAreas) {
            uids.add(area.getUid());
        }
        // An empty selection is stored as an empty string, which setsetPrintSettingInfo reads back
        // as all areas.
        printer.setAreaUid(uids.isEmpty() ? "" : JSON.toJSONString(uids));
        printer.setShopId(BaseApp.getInstance().getShopperDetail().getShopper_id());
        // The guid is generated only once; later builds on the same object keep it.
        if (DataUtil.isEmpty(printer.getGuid())) {
            printer.setGuid(MyUtil.getUUId());
        }
        return printer;
    }

    public BoxPrintPrinter getBoxPrintPrinter() {
        return boxPrintPrinter;
    }

    /** 保存时生成的菜品打印配置 */
    public List<BoxPrintConfig> getEditConfigs() {
        // Returns the field itself, so the next save clears and refills the list the caller holds.
        return editConfigs;
    }
}
