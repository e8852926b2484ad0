/*
 * Drives the kitchen or transfer printer settings screen. initView reads the mode from the Intent,
 * fills the form from a stored printer when editing, and only then attaches the change listeners.
 * The two check listeners show or hide dependent sections and open the classification dialog.
 * Button taps are forwarded to the presenter. The IView getters expose the current form state, and
 * printWidth is the one value kept outside the widgets, set by setTextSize and setData.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.List;

/**
 * Registers itself both as the RadioGroup listener for the label/normal switch and as the
 * CompoundButton listener for the checkboxes; the two onCheckedChanged overloads are told apart by
 * parameter type.
 */
public class KitChenPrintSettingActivityV3 extends MVPActivity<KitChenPrintSettingContract.IView, KitChenPrintSettingPresenter> implements KitChenPrintSettingContract.IView, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_small1)
    TextView tv_small1;
    @BindView(R.id.tv_big1)
    TextView tv_big1;
    @BindView(R.id.kitchen_label_text)
    TextView kitchen_label_text;
    @BindView(R.id.btn_select_more)
    TextView btn_select_more;
    @BindView(R.id.kitchen_label_view0)
    LinearLayout kitchen_label_view0;
    @BindView(R.id.kitchen_label_view1)
    LinearLayout kitchen_label_view1;
    @BindView(R.id.kitchen_printtest_view0)
    LinearLayout kitchen_printtest_view0;
    @BindView(R.id.kitchen_printtest_view1)
    LinearLayout kitchen_printtest_view1;
    @BindView(R.id.kitchen_testprint_view0)
    LinearLayout kitchen_testprint_view0;
    @BindView(R.id.kitchen_testprint_view1)
    LinearLayout kitchen_testprint_view1;
    @BindView(R.id.kitchen_model_view)
    LinearLayout kitchen_model_view;
    @BindView(R.id.kitchen_sigle_view)
    LinearLayout kitchen_sigle_view;

    @BindView(R.id.rb_print_check0)
    CheckBox rb_print_check0;
    @BindView(R.id.rb_print_check1)
    CheckBox rb_print_check1;
    @BindView(R.id.rb_print_check2)
    CheckBox rb_print_check2;
    @BindView(R.id.rb_print_needBeep)
    CheckBox rb_print_needBeep;
    @BindView(R.id.rb_print_label)
    CheckBox rb_print_label;
    @BindView(R.id.kitchen_radiogroup)
    RadioGroup kitchen_radiogroup;
    @BindView(R.id.rb_start_vicescreen_yes)
    RadioButton rb_start_vicescreen_yes;
    @BindView(R.id.rb_start_vicescreen_no)
    RadioButton rb_start_vicescreen_no;

    @BindView(R.id.et_print_name)
    EditText et_print_name;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView textView;

    private String printName;
    private BoxPrintPrinter boxPrintPrinter;
    private PrintSettingInfo printSettingInfo;
    private int type = 1;//1厨打 else 传菜
    /**
     * Read from the moreprint extra; isMorePrint() below reports the checkbox, not this field.
     */
    private int isMorePrint = 0;//是否是合单打印 1-合单打印
    /**
     * false means a new printer whose settings arrive as a PrintSettingInfo extra; true means
     * editing, with the printer looked up by the printName extra.
     */
    private boolean addOrEdit = false;
    /**
     * Paper width in millimetres held as text without a unit; stays "57" until setTextSize or
     * setData replaces it.
     */
    private String printWidth = "57";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kitchenprintv2;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // The Intent default of 0 replaces the field's initial 1, so a caller that omits KitOrTran
        // gets the non-1 branch wherever type is checked, including the title below.
        type = intent.getIntExtra("KitOrTran", 0);
        addOrEdit = intent.getBooleanExtra("addOrEdit", false);
        isMorePrint = intent.getIntExtra("moreprint", 0);
        if (!addOrEdit) {
            printSettingInfo = intent.getParcelableExtra("PrintSettingInfo");
        } else {
            printName = intent.getStringExtra("printName");
            boxPrintPrinter = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter(printName);
            if (boxPrintPrinter != null) {
                // setData runs before the listeners are attached at the end of this method, so its
                // setChecked calls neither open the classification dialog nor toggle sections;
                // that is why its sticker branch calls setStartStickersStyle directly.
                setData(boxPrintPrinter);
            }
        }

        textView.setText(1 == type ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_hcdy) : StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_ccdy));

        // Runs after setData, so a non-empty Intent name overwrites what setData wrote, including
        // the empty text its no-config branch sets.
        if (!TextUtils.isEmpty(printName)) {
            et_print_name.setText(printName);
        }

        rb_print_check0.setOnCheckedChangeListener(this);
        rb_print_check1.setOnCheckedChangeListener(this);
        rb_print_check2.setOnCheckedChangeListener(this);
        rb_print_needBeep.setOnCheckedChangeListener(this);
        rb_print_label.setOnCheckedChangeListener(this);
        kitchen_radiogroup.setOnCheckedChangeListener(this);
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_cancel, R.id.btn_testprint, R.id.btn_select_more, R.id.btn_save,
            R.id.printersetingitem_size_view, R.id.tv_big1, R.id.tv_small1})
    protected void onClientItemViewClick(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
            case R.id.btn_cancel:
                this.finish();
                break;
            // The size taps on tv_small1 and tv_big1 are bound to this method but have no case,
            // so those clicks do nothing here.
            case R.id.btn_select_more:
                // Passes the trimmed current name without checking it; the check0 path makes this
                // button visible only after accepting a non-empty name.
                presenter.showSelectClassifcationDialog(this, getPrintName(), type);
                break;
            case R.id.btn_testprint:
                presenter.testPrint(type);
                break;
            case R.id.btn_save:
                // In add mode boxPrintPrinter is null; in edit mode printSettingInfo was never
                // assigned and is null, and boxPrintPrinter is also null if the lookup found
                // nothing.
                presenter.saveData(printSettingInfo, boxPrintPrinter);
                break;
            case R.id.printersetingitem_size_view:
                presenter.selectSize(this);
                break;
        }
    }

    @Override
    protected KitChenPrintSettingPresenter createPresenter() {
        return new KitChenPrintSettingPresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves the sections unchanged.
        if (checkedId == R.id.rb_start_vicescreen_yes) {
            setStartStickersStyle(true);
        } else if (checkedId == R.id.rb_start_vicescreen_no) {
            setStartStickersStyle(false);
        }
    }

    /**
     * Label mode shows testprint_view1 and label_view1 and hides testprint_view0, the model
     * section and the single section; normal mode is the exact inverse, so the two sets are never
     * visible together.
     */
    private void setStartStickersStyle(boolean isLabel) {
        if (isLabel) {
            kitchen_testprint_view0.setVisibility(View.GONE);
            kitchen_testprint_view1.setVisibility(View.VISIBLE);
            kitchen_label_view1.setVisibility(View.VISIBLE);
            kitchen_model_view.setVisibility(View.GONE);
            kitchen_sigle_view.setVisibility(View.GONE);

        } else {
            kitchen_testprint_view0.setVisibility(View.VISIBLE);
            kitchen_testprint_view1.setVisibility(View.GONE);
            kitchen_label_view1.setVisibility(View.GONE);
            kitchen_model_view.setVisibility(View.VISIBLE);
            kitchen_sigle_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_print_check0:
                // Checking needs a non-empty trimmed name; without one it toasts and unchecks,
                // which re-enters this listener with isChecked false and hides btn_select_more
                // again.
                if (isChecked) {
                    String name = getPrintName();
                    if (!TextUtils.isEmpty(name)) {
                        // The dialog opens on every check, so unchecking and checking again
                        // reopens it.
                        presenter.showSelectClassifcationDialog(this, name, type);
                        btn_select_more.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_input_name));
                        rb_print_check0.setChecked(false);
                        btn_select_more.setVisibility(View.GONE);

                    }
                } else {
                    btn_select_more.setVisibility(View.GONE);
                }
                break;
            // rb_print_check1 drives printtest_view1 and rb_print_check2 drives printtest_view0;
            // rb_print_needBeep has this listener but no case, so its changes do nothing here.
            case R.id.rb_print_check1:
                kitchen_printtest_view1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.rb_print_check2:
                kitchen_printtest_view0.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.rb_print_label:
                kitchen_label_text.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 设置打印纸宽格式
     */
    @Override
    public void setTextSize(final int size) {
        // Stores the width without a unit and shows it with one: size 80 gives printWidth "80" and
        // the label "80mm".
        printWidth = "" + size;
        tv_size.setText(size + "mm");
    }

    /***
     * 获取打印名称
     */
    @Override
    public String getPrintName() {
        // Trimmed, so "  Bar " becomes "Bar", and a name of only spaces becomes empty, which the
        // check0 path rejects.
        return et_print_name.getText().toString().trim();
    }

    @Override
    public String getPrintWidth() {
        return printWidth;
    }

    @Override
    public boolean isLabel() {
        // Label printing is the yes button of kitchen_radiogroup; rb_print_label instead controls
        // kitchen_label_text.
        return rb_start_vicescreen_yes.isChecked();
    }

    @Override
    public boolean isMorePrint() {
        return rb_print_check0.isChecked();
    }

    @Override
    public boolean isSeparate() {
        return rb_print_check1.isChecked();
    }

    @Override
    public boolean isSingle() {
        return rb_print_check2.isChecked();
    }

    @Override
    public boolean isLabelPrice() {
        return rb_print_label.isChecked();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    public void setData(BoxPrintPrinter bbean) {
        // Configs are looked up by the printer's custom name; when that list is null or empty the
        // form is reset to defaults, whatever the printer record says.
        List<BoxPrintConfig> beans = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareId(bbean.getCustomPrintName());
        if (beans != null && beans.size() > 0) {
            // Flags on the records are strings compared with "true"; any other value takes the
            // non-sticker branch.
            if (bbean.getIsSticker().equals("true")) {
                kitchen_radiogroup.check(R.id.rb_start_vicescreen_yes);
                setStartStickersStyle(true);
                et_print_name.setText(bbean.getCustomPrintName());
                printWidth = bbean.getPaperWidth();
                // Shown without a unit first; the check further down replaces it with the "mm"
                // form only when the stored width is non-empty.
                tv_size.setText(printWidth);
                // isMorePrint values other than 0 and 1 leave the checkbox as it was.
                if (bbean.getIsMorePrint() == 0) {
                    rb_print_check0.setChecked(false);
                } else if(bbean.getIsMorePrint() == 1){
                    rb_print_check0.setChecked(true);
                }

                if (bbean.getStickerPrintPrice().equals("true")) {
                    rb_print_label.setChecked(false);
                } else {
                    rb_print_label.setChecked(true);
                }
                if (!TextUtils.isEmpty(bbean.getPaperWidth())) {
                    tv_size.setText(bbean.getPaperWidth() + "mm");
                }

            } else {
                et_print_name.setText(bbean.getCustomPrintName());
                printWidth = bbean.getPaperWidth();
                tv_size.setText(printWidth);
                if (bbean.getIsMorePrint() == 0) {
                    rb_print_check0.setChecked(false);
                } else if(bbean.getIsMorePrint() == 1){
                    rb_print_check0.setChecked(true);
                }
                // Split and single flags come only from the first stored config; later entries are
                // not consulted.
                if (beans.get(0).getIsSplitOrder().equals("true")) {
                    rb_print_check1.setChecked(true);
                } else {
                    rb_print_check1.setChecked(false);
                }
                if (beans.get(0).getIsSingle().equals("true")) {
                    rb_print_check2.setChecked(true);
                } else {
                    rb_print_check2.setChecked(false);
                }
                if (!TextUtils.isEmpty(bbean.getPaperWidth())) {
                    tv_size.setText(bbean.getPaperWidth() + "mm");
                }
            }
        } else {
            // printWidth is not reset, so the size label shows its current value, "57mm" unless a
            // width was set earlier.
            et_print_name.setText("");
            tv_size.setText(printWidth + "mm");
            kitchen_radiogroup.check(R.id.rb_start_vicescreen_no);
            rb_print_check0.setChecked(false);
            rb_print_check1.setChecked(false);
            rb_print_check2.setChecked(false);
            rb_print_needBeep.setChecked(false);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context that IView requires.
        return this;
    }
}
