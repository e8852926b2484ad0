/*
 * Screen for editing one receipt template. The template is a list of receipt lines, and each line
 * has a type, a name, show/hide flags, a font size, an alignment and a bold setting. The template
 * arrives as the intent extra "bean". The activity takes its line list from the template's getList
 * and edits the selected line in place from two places: the middle panel (size, alignment, bold,
 * line feed) and the right panel of toggle tiles. Moving, deleting and inserting lines go to the
 * presenter, and the view methods LoadData, LoadDataAndRight and LoadItem redraw the screen; each
 * of them sets changeflag and enables save and restore. Save, restore and a test print start from
 * buttons, and a "receipt" event reloads the template from storage.
 */
package com.ixdenex.setting.function.receipt.old;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.MyListView;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.print.inner.format.old.PrintTestOrderUtil;
import com.ixdenex.print.inner.format.old.event.TestPrintEvent;
import com.ixdenex.setting.function.receipt.old.adapter.ReceiptLvAdapter;
import com.ixdenex.setting.function.receipt.old.bean.ReceiptEvent;
import com.ixdenex.setting.function.receipt.old.presenter.ReceiptDetailPresenter;
import com.ixdenex.setting.function.receipt.old.view.IReceiptDetailView;
import com.ixdenex.setting.function.receipt.widget.SettingRelativeLayout;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Order;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;

/**
 * Acts as the MVP view for ReceiptDetailPresenter, as the item click listener for the line list,
 * and as the listener for every SettingRelativeLayout tile, whose tag comes back through getTag.
 */
public class ReceiptDetailActivity extends MVPActivity<IReceiptDetailView.View,ReceiptDetailPresenter> implements AdapterView.OnItemClickListener, IReceiptDetailView.View,SettingRelativeLayout.RlclickListener {


    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    /**
     * Save button; it stays disabled until one of the redraw methods sets changeflag.
     */
    @BindView(com.ixdenex.tablet.R.id.btn_commit)
    Button btnCommit;
    /**
     * Works as the restore button: a click opens the restore confirmation, which is tag 1 in
     * showTipsDialog.
     */
    @BindView(com.ixdenex.tablet.R.id.btn_cancel)
    Button btnCancel;
    @BindView(com.ixdenex.tablet.R.id.btn_testprint)
    TextView btnTestprint;
    @BindView(com.ixdenex.tablet.R.id.mylist)
    MyListView mylist;
    /**
     * The four grids (title, base, business, bottom) hold the toggle tiles built by
     * LoadRightSetting. A tile's grid is chosen from its line's model value, 0 to 3.
     */
    @BindView(com.ixdenex.tablet.R.id.gl_base)
    GridLayout glBase;
    @BindView(com.ixdenex.tablet.R.id.gl_bussiness)
    GridLayout glBussiness;
    @BindView(com.ixdenex.tablet.R.id.gl_bottom)
    GridLayout glBottom;
    /**
     * These radios stand for font sizes 12, 14 and 16 on text lines, or for small, middle and
     * large images on img lines; LoadMidSetting sets the labels.
     */
    @BindView(com.ixdenex.tablet.R.id.rb_smallsize)
    RadioButton rbSmallsize;
    @BindView(com.ixdenex.tablet.R.id.rb_midsize)
    RadioButton rbMidsize;
    @BindView(com.ixdenex.tablet.R.id.rb_bigsize)
    RadioButton rbBigsize;
    @BindView(com.ixdenex.tablet.R.id.rg_size)
    RadioGroup rgSize;
    /**
     * The alignment radios map to alignstyle 0 for left, 1 for middle and 2 for right.
     */
    @BindView(com.ixdenex.tablet.R.id.rb_alignleft)
    RadioButton rbAlignleft;
    @BindView(com.ixdenex.tablet.R.id.rb_alignmid)
    RadioButton rbAlignmid;
    @BindView(com.ixdenex.tablet.R.id.rb_alignright)
    RadioButton rbAlignright;
    @BindView(com.ixdenex.tablet.R.id.rg_align)
    RadioGroup rgAlign;
    @BindView(com.ixdenex.tablet.R.id.cb_bold)
    CheckBox cbBold;
    @BindView(com.ixdenex.tablet.R.id.rl_mid)
    RelativeLayout rlMid;
    /**
     * Shown in place of rlMid once a line has been tapped in onItemClick.
     */
    @BindView(com.ixdenex.tablet.R.id.ll_midsetting)
    LinearLayout llMidsetting;
    @BindView(com.ixdenex.tablet.R.id.gl_titile)
    GridLayout glTitile;
    /**
     * Each section wrapper becomes visible when LoadRightSetting adds a tile to its grid, and this
     * class never hides it again.
     */
    @BindView(com.ixdenex.tablet.R.id.ll_setting_titile)
    LinearLayout llSettingTitile;
    @BindView(com.ixdenex.tablet.R.id.ll_setting_base)
    LinearLayout llSettingBase;
    @BindView(com.ixdenex.tablet.R.id.ll_setting_bussiness)
    LinearLayout llSettingBussiness;
    @BindView(com.ixdenex.tablet.R.id.ll_setting_bottom)
    LinearLayout llSettingBottom;

    /**
     * The adapter draws `list` and highlights the row at `pos`.
     */
    ReceiptLvAdapter adapter;
    /**
     * The lines being edited. LoadData and LoadDataAndRight set this from receiptGvBean.getList(),
     * and btn_commit writes it back with setList before saving.
     */
    List<ReceiptLineBean> list;
    @BindView(com.ixdenex.tablet.R.id.btn_add)
    Button btnAdd;
    @BindView(com.ixdenex.tablet.R.id.btn_batch_add)
    Button btnBatchAdd;
    @BindView(com.ixdenex.tablet.R.id.btn_up)
    Button btnUp;
    @BindView(com.ixdenex.tablet.R.id.btn_down)
    Button btnDown;
    @BindView(com.ixdenex.tablet.R.id.scrollview)
    ScrollView scrollView;
    /**
     * Sets lineFeed on the selected line. testPrint reads that flag to choose a two-line sample
     * dish. The box is shown only for the line named goods.
     */
    @BindView(com.ixdenex.tablet.R.id.cb_prop_change_line)
    CheckBox cb_prop_change_line;

    /**
     * The template being edited, read from the intent extra "bean". It must be present, because
     * initView dereferences it straight away.
     */
    ReceiptGvBean receiptGvBean;

    /**
     * Index of the selected line in `list`. Every size, alignment, bold and presenter action works
     * on this row, so it must stay inside the list's bounds.
     */
    int pos = 0;

    /**
     * Set after any redraw that follows an edit. While it is set, the back button asks before
     * leaving. initView and the reload event clear it after their own redraws.
     */
    public boolean changeflag = false;

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_receipt_detail;
    }

    /**
     * MVPActivity takes the presenter from here, and onViewClicked reaches it through `presenter`.
     */
    @Override
    protected ReceiptDetailPresenter createPresenter() {
        return new ReceiptDetailPresenter();
    }

    /**
     * Order matters here. The template is read and drawn before the two checkbox listeners are
     * attached, so the setChecked calls in LoadMidSetting during the first load do not write back
     * into the list.
     */
    @Override
    protected void initView() {
        // Registration is needed for the "receipt" subscriber below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        btnCommit.setVisibility(View.VISIBLE);
        btnCommit.setText(R.string.text_save);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(R.string.main_reduce_single_text);
        btnTestprint.setVisibility(View.VISIBLE);
        // The adapter is created while `list` is still unset. LoadDataAndRight later hands it the
        // real list through setList.
        adapter = new ReceiptLvAdapter(this,list);
        mylist.setAdapter(adapter);
        receiptGvBean  = (ReceiptGvBean) getIntent().getSerializableExtra("bean");
        // Size types 2 and 3 give the preview list its own background colour; any other value
        // keeps the layout default.
        if (receiptGvBean.getSizetype()==2 || receiptGvBean.getSizetype()==3){
            mylist.setBackgroundResource(com.ixdenex.tablet.R.color.color_fffdf7);
        }
        // The title shows the template's name. testPrint, PickImg and LoadRightSetting compare
        // this same name with literals.
        tvTitle.setText(receiptGvBean.getName());

        // 该单据需要先生成付款码
        final String text_preform = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform);
        // Compares the template name exactly with the localized preform string, so only that
        // template creates the pay code, and it does so before the preview is drawn.
        if (TextUtils.equals(receiptGvBean.getName(), text_preform)){
            FileUtil.createPayCode(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform));
        }
        // Starts on row 0, the initial value of pos. The `list` field is still null at this point,
        // but LoadDataAndRight reads the list from the template.
        LoadDataAndRight(list,pos);

        // Attached after the first load; taps on rows go to onItemClick.
        mylist.setOnItemClickListener(this);


        // Writes isbold on the selected line and redraws. The listener also fires when
        // LoadMidSetting calls setChecked with a different value, and in that case it marks the
        // template as edited.
        cbBold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true){
                    list.get(pos).setIsbold(true);
                    LoadItem(list.get(pos), pos);

                }else{
                    list.get(pos).setIsbold(false);
                    LoadItem(list.get(pos), pos);
                }
            }
        });
        //打印属性换行
        cb_prop_change_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the box state, which equals isChecked. LoadItem then rebuilds the
                    // tiles and marks the template as changed.
                    list.get(pos).setLineFeed(cb_prop_change_line.isChecked());
                    LoadItem(list.get(pos), pos);

            }
        });

        // LoadDataAndRight above set changeflag and enabled both buttons. An unedited template
        // should start clean, so both are reset here.
        changeflag = false;
        btnCommit.setEnabled(false);
        btnCancel.setEnabled(false);


    }
    /**
     * Configures the middle panel for one line. Which controls appear depends on the line's type,
     * and their checked states copy the line's alignment, font size, bold and line feed values.
     */
    @Override
    public void LoadMidSetting(ReceiptLineBean bean) {

        // img lines reuse the size radios as image sizes and have no bold option.
        if (bean.getType().equals("img")){
            rgSize.setVisibility(View.VISIBLE);
            rbSmallsize.setText(R.string.text_little_image);
            rbMidsize.setText(R.string.text_middle_image);
            rbBigsize.setText(R.string.text_big_image);
            cbBold.setVisibility(View.GONE);
            rgAlign.setVisibility(View.VISIBLE);
            cb_prop_change_line.setVisibility(View.GONE);
        }else if (bean.getType().equals("text") || bean.getType().equals("jsxx")){
            rgSize.setVisibility(View.VISIBLE);
            rbSmallsize.setText(R.string.main_little_font);
            rbMidsize.setText(R.string.main_middle_font);
            rbBigsize.setText(R.string.main_big_font);
            cbBold.setVisibility(View.VISIBLE);
            rgAlign.setVisibility(View.VISIBLE);
            cb_prop_change_line.setVisibility(View.GONE);
        }else if (bean.getType().equals("list") || bean.getType().equals("list2")){
            rgSize.setVisibility(View.VISIBLE);
            cbBold.setVisibility(View.VISIBLE);
            rgAlign.setVisibility(View.GONE);
            cb_prop_change_line.setVisibility(View.VISIBLE);
        } else {
            rgSize.setVisibility(View.GONE);
            cbBold.setVisibility(View.GONE);
            rgAlign.setVisibility(View.GONE);
            cb_prop_change_line.setVisibility(View.GONE);
        }

//文本对齐方式
        switch (bean.getAlignstyle()){
            // An alignstyle outside 0 to 2 selects left, the same as 0.
            case 0:
                rbAlignleft.setChecked(true);
                break;
            case 1:
                rbAlignmid.setChecked(true);
                break;
            case 2:
                rbAlignright.setChecked(true);
                break;
            default:
                rbAlignleft.setChecked(true);
                break;
        }
        // Sizes 12, 14 and 16 select small, middle and large. Any other size, for example 13,
        // shows middle and leaves the stored value unchanged.
        switch (bean.getFontsize()){
            case  12:
                rbSmallsize.setChecked(true);
                break;
            case  14:
                rbMidsize.setChecked(true);
                break;
            case  16:
                rbBigsize.setChecked(true);
                break;
            default:
                rbMidsize.setChecked(true);
        }
        // A change of state here calls the bold listener from initView. That listener stores the
        // same value back on list.get(pos) and calls LoadItem.
        if (bean.isIsbold() == true){
            cbBold.setChecked(true);
        }else {
            cbBold.setChecked(false);
        }
        // Runs last and overrides the type branches above: the line feed box is visible only for
        // the line named goods, whatever its type.
        if ("goods".equals(bean.getName())){
            cb_prop_change_line.setChecked(bean.isLineFeed());
            cb_prop_change_line.setVisibility(View.VISIBLE);
        }else {
            cb_prop_change_line.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds all four tile grids on every call, so the tiles always follow the order of `list`.
     * Each tile's tag is its line's index. A list line also gets five column tiles, tagged with
     * its index plus 80 to 84, for name, price, quantity, money and attribute; getTag decodes
     * these tags.
     */
    @Override
    public void LoadRightSetting(List<ReceiptLineBean> list) {
//添加View：
        glTitile.removeAllViews();
        // Clearing first prevents duplicate tiles, because LoadItem calls this method after every
        // single edit.
        glBase.removeAllViews();
        glBussiness.removeAllViews();
        glBottom.removeAllViews();
        for (int i = 0 ;i<list.size();i++){
            // img and text lines use the same tile shape. The label comes from PickImg or PickStr,
            // and on or off comes from isshow. The grid is chosen by model: 0 title, 1 base, 2
            // business, 3 bottom. Any other model value adds no tile.
            if (list.get(i).getType().equals("img")){
                SettingRelativeLayout setting = new SettingRelativeLayout(this);
                setting.setTvText(PickImg(list.get(i)));
                setting.isShow(list.get(i).isIsshow());
                setting.setRlTag(i);
                setting.setListener(this);
                switch (list.get(i).getModel()){
                    case 0:
                        llSettingBase.setVisibility(View.VISIBLE);
                        glTitile.addView(setting);
                        break;
                    case 1:
                        llSettingBase.setVisibility(View.VISIBLE);
                        glBase.addView(setting);
                        break;
                    case 2:
                        llSettingBussiness.setVisibility(View.VISIBLE);
                        glBussiness.addView(setting);
                        break;
                    case 3:
                        llSettingBottom.setVisibility(View.VISIBLE);
                        glBottom.addView(setting);
                        break;
                }
            }else if (list.get(i).getType().equals("text")){
                SettingRelativeLayout setting = new SettingRelativeLayout(this);
                setting.setTvText(PickStr(list.get(i)));
                setting.isShow(list.get(i).isIsshow());
                setting.setRlTag(i);
                setting.setListener(this);
                switch (list.get(i).getModel()){
                    case 0:
                        llSettingTitile.setVisibility(View.VISIBLE);
                        glTitile.addView(setting);
                        break;
                    case 1:
                        llSettingBase.setVisibility(View.VISIBLE);
                        glBase.addView(setting);
                        break;
                    case 2:
                        llSettingBussiness.setVisibility(View.VISIBLE);
                        glBussiness.addView(setting);
                        break;
                    case 3:
                        llSettingBottom.setVisibility(View.VISIBLE);
                        glBottom.addView(setting);
                        break;
                }

            }else if(list.get(i).getType().equals("list")){
                // Every template except the one with this literal name shows the dish list as a
                // main tile plus five column tiles. That one template gets only the main tile.
                if (!receiptGvBean.getName().equals("转菜通知单")){

                llSettingBussiness.setVisibility(View.VISIBLE);

                SettingRelativeLayout settingOrder = new SettingRelativeLayout(this);
                String text_name = StringXmlUtil.getInstance().getString(R.string.main_menu_single_text);
                settingOrder.setTvText(text_name);
                settingOrder.isShow(list.get(i).isIsshow());
                settingOrder.setRlTag(i);
                settingOrder.setListener(this);
                glBussiness.addView(settingOrder);

                SettingRelativeLayout settingname = new SettingRelativeLayout(this);
                String name_single_text = StringXmlUtil.getInstance().getString(R.string.main_name_single_text);;
                settingname.setTvText(name_single_text);
                settingname.isShow(list.get(i).isNameisshow());
                // Offsets 80 to 84 keep column tile tags apart from plain line tags. For a list
                // line at index 5 the tags are 85 for name through 89 for attribute. This only
                // works while the template has fewer than 80 lines.
                settingname.setRlTag(i+80);
                settingname.setListener(this);
                glBussiness.addView(settingname);

                SettingRelativeLayout settingprice = new SettingRelativeLayout(this);
                String main_single_price_word = StringXmlUtil.getInstance().getString(R.string.main_single_price_word);
                settingprice.setTvText(main_single_price_word);
                settingprice.isShow(list.get(i).isPriceisshow());
                settingprice.setRlTag(i+81);
                settingprice.setListener(this);
                glBussiness.addView(settingprice);

                SettingRelativeLayout settingnum = new SettingRelativeLayout(this);
                String num_single_text = StringXmlUtil.getInstance().getString(R.string.text_num);
                settingnum.setTvText(num_single_text);
                settingnum.isShow(list.get(i).isNumisshow());
                settingnum.setRlTag(i+82);
                settingnum.setListener(this);
                glBussiness.addView(settingnum);

                SettingRelativeLayout settingsummoney = new SettingRelativeLayout(this);
                String main_money_single_text = StringXmlUtil.getInstance().getString(R.string.main_money_single_text);
                settingsummoney.setTvText(main_money_single_text);
                settingsummoney.isShow(list.get(i).isMoneyisshow());
                settingsummoney.setRlTag(i+83);
                settingsummoney.setListener(this);
                glBussiness.addView(settingsummoney);

                SettingRelativeLayout settingFlavor = new SettingRelativeLayout(this);
                String main_attribute_single_text = StringXmlUtil.getInstance().getString(R.string.main_attribute_single_text);
                settingFlavor.setTvText(main_attribute_single_text);
                settingFlavor.isShow(list.get(i).isAttrisshow());
                settingFlavor.setRlTag(i+84);
                settingFlavor.setListener(this);
                glBussiness.addView(settingFlavor);
                }else{
                    llSettingBussiness.setVisibility(View.VISIBLE);
                    SettingRelativeLayout settingdishlist = new SettingRelativeLayout(this);
                    String main_menu_single_text = StringXmlUtil.getInstance().getString(R.string.main_menu_single_text);
                    settingdishlist.setTvText(main_menu_single_text);
                    settingdishlist.isShow(list.get(i).isIsshow());
                    settingdishlist.setRlTag(i);
                    settingdishlist.setListener(this);
                    glBussiness.addView(settingdishlist);
                }
            }else if(list.get(i).getType().equals("list2")){
                // A list2 line gets a single tile with no column switches, and it always goes in
                // the business grid.
                SettingRelativeLayout settingdishlist = new SettingRelativeLayout(this);
                String main_menu_single_text = StringXmlUtil.getInstance().getString(R.string.main_menu_single_text);
                settingdishlist.setTvText(main_menu_single_text);
                settingdishlist.isShow(list.get(i).isIsshow());
                settingdishlist.setRlTag(i);
                settingdishlist.setListener(this);
                llSettingBussiness.setVisibility(View.VISIBLE);
                glBussiness.addView(settingdishlist);

            }else if (list.get(i).getType().equals("jsxx")){
                // A jsxx line always goes in the bottom grid, whatever its model.
                SettingRelativeLayout settingtotalfee = new SettingRelativeLayout(this);
                String main_charge_message_no_point = StringXmlUtil.getInstance().getString(R.string.main_charge_message_no_point);
                settingtotalfee.setTvText(main_charge_message_no_point);
                settingtotalfee.isShow(list.get(i).isIsshow());
                settingtotalfee.setRlTag(i);
                settingtotalfee.setListener(this);
                llSettingBottom.setVisibility(View.VISIBLE);
                glBottom.addView(settingtotalfee);
            }
        }

    }

    /**
     * One handler for every button and radio on the screen. Radios are handled on click, so the
     * programmatic setChecked calls in LoadMidSetting never reach this method.
     */
    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back,com.ixdenex.tablet.R.id.btn_cancel, com.ixdenex.tablet.R.id.btn_commit,com.ixdenex.tablet.R.id.btn_up, com.ixdenex.tablet.R.id.btn_down, com.ixdenex.tablet.R.id.btn_delete, com.ixdenex.tablet.R.id.btn_addupdash, com.ixdenex.tablet.R.id.btn_adddash, com.ixdenex.tablet.R.id.btn_upback, com.ixdenex.tablet.R.id.btn_bottomback, com.ixdenex.tablet.R.id.rb_smallsize, com.ixdenex.tablet.R.id.rb_midsize, com.ixdenex.tablet.R.id.rb_bigsize, com.ixdenex.tablet.R.id.rb_alignleft, com.ixdenex.tablet.R.id.rb_alignmid, com.ixdenex.tablet.R.id.rb_alignright,com.ixdenex.tablet.R.id.btn_testprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                // With unsaved edits, a dialog asks to save first (tag 2); otherwise the screen
                // closes directly.
                if (changeflag == false){
                    finish();
                }else {
                    showTipsDialog(2);
                }
                break;
            // Restore always asks for confirmation, even when nothing has changed.
            case com.ixdenex.tablet.R.id.btn_cancel:
                showTipsDialog(1);
                break;
            case com.ixdenex.tablet.R.id.btn_commit:
                // The edited list is written into the template before saving, so the presenter
                // receives the current order and flags.
                receiptGvBean.setList(list);
                presenter.SaveData(receiptGvBean);
                break;
            // Move, delete and insert actions pass the selected index and the live list to the
            // presenter, which does the reshaping.
            case com.ixdenex.tablet.R.id.btn_up:
                presenter.up(pos, list);
                break;
            case com.ixdenex.tablet.R.id.btn_down:
                presenter.down(pos, list);
                break;
            case com.ixdenex.tablet.R.id.btn_delete:
                presenter.Delete(pos, list);
                break;
            case com.ixdenex.tablet.R.id.btn_addupdash:
                presenter.addupdash(pos, list);
                break;
            case com.ixdenex.tablet.R.id.btn_adddash:
                presenter.adddash(pos, list);
                break;
            case com.ixdenex.tablet.R.id.btn_upback:
                presenter.addupback(pos, list);
                break;
            case com.ixdenex.tablet.R.id.btn_bottomback:
                presenter.addback(pos, list);
                break;
            // The size radios write fixed font sizes 12, 14 and 16 into the selected line;
            // LoadMidSetting maps them back when the line is shown again.
            case com.ixdenex.tablet.R.id.rb_smallsize:
                list.get(pos).setFontsize(12);
                LoadItem(list.get(pos),pos);
                break;
            case com.ixdenex.tablet.R.id.rb_midsize:
                list.get(pos).setFontsize(14);
                LoadItem(list.get(pos),pos);
                break;
            case com.ixdenex.tablet.R.id.rb_bigsize:
                list.get(pos).setFontsize(16);
                LoadItem(list.get(pos),pos);
                break;
            // Writes alignment values 0, 1 and 2, which are the values LoadMidSetting reads back.
            case com.ixdenex.tablet.R.id.rb_alignleft:
                list.get(pos).setAlignstyle(0);
                LoadItem(list.get(pos),pos);
                break;
            case com.ixdenex.tablet.R.id.rb_alignmid:
                list.get(pos).setAlignstyle(1);
                LoadItem(list.get(pos),pos);
                break;
            case com.ixdenex.tablet.R.id.rb_alignright:
                list.get(pos).setAlignstyle(2);
                LoadItem(list.get(pos),pos);
                break;
            // testPrint attaches receiptGvBean to the event, so the test slip follows that
            // object's list.
            case com.ixdenex.tablet.R.id.btn_testprint:
                testPrint();
                break;
        }
    }

    /**
     * 发起测试打印
     */
    private void testPrint() {
        // 根据不同的类型获取不同的打印机
        BoxPrintPrinter mBoxPrintPrinter = null;
        // For the template with this literal name, the code looks up receipt type "1" printers and
        // takes the first one flagged as a sticker printer. If none is flagged, no printer is
        // chosen and the toast below appears.
        if (receiptGvBean.getName().equals("后厨通知单")) {
            // The printer service comes from IManager.ManagerFactory. A null result and an empty
            // list both mean no printer.
            List<BoxPrintPrinter> boxPrintPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("1");
            if (boxPrintPrinters != null && boxPrintPrinters.size() > 0){
                for (int j = 0; j < boxPrintPrinters.size(); j++) {
                    // The sticker flag is compared as the string "true", and getIsSticker must not
                    // return null here.
                    if (boxPrintPrinters.get(j).getIsSticker().equals("true")){
                        mBoxPrintPrinter = boxPrintPrinters.get(j);
                        break;
                    }
                }
            }
        } else if (receiptGvBean.getName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform))) {
            // The preform branch and the default branch both take the first receipt type "0"
            // printer.
            List<BoxPrintPrinter> boxPrintPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("0");
            if (boxPrintPrinters != null && boxPrintPrinters.size() > 0){
                mBoxPrintPrinter = boxPrintPrinters.get(0);
            }
        } else {
            List<BoxPrintPrinter> boxPrintPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("0");
            if (boxPrintPrinters != null && boxPrintPrinters.size() > 0){
                mBoxPrintPrinter = boxPrintPrinters.get(0);
            }
        }
        // With no printer, the user is told to connect one and no event is posted.
        if (mBoxPrintPrinter == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_connect_printer_first));
            return;
        }

        // The sample dish text starts as a single line. If any line named goods has lineFeed on,
        // it is replaced by a two-line indented sample; later matches set the same text again.
        List<ReceiptLineBean> list = receiptGvBean.getList();
        String string = BaseApp.getInstance().getString(R.string.string_auto_create_bjl_59323);
        for (ReceiptLineBean bean: list) {
            if ("goods".equals(bean.getName())){
                if (bean.isLineFeed()){
                    //测试打印菜品数据，选择换行打印时展示
                    string = "   "+ BaseApp.getInstance().getString(R.string.string_auto_create_bjl_59326)
                            +"\n   "+ BaseApp.getInstance().getString(R.string.string_auto_create_bjl_59327);
                }
            }
        }
        // Builds a sample order that carries the chosen dish text.
        Order Order = PrintTestOrderUtil.getInstanse().initTestPrintOrder(1,string);
        // The event carries the chosen printer and the sample order. The template is attached as
        // well, so the receiver can lay out the slip with it.
        TestPrintEvent event = new TestPrintEvent(mBoxPrintPrinter, Order);
        event.setReceiptGvBean(receiptGvBean);
        // Posted under the tag "custom_test_print", so only subscribers registered with that tag
        // receive it.
        EventBus.getDefault().post(event,"custom_test_print");

    }

    /**
     * 提示对话框，保存或者还原的提示
     */
    private void showTipsDialog(final int tag) {

        // Tag 1 is the restore prompt, whose content includes the template's name. Any other tag,
        // such as 2 from the back button, uses the save-before-leaving text.
        final DefaultDialog defaultDialog = new DefaultDialog(this);
        String title = StringXmlUtil.getInstance().getString(R.string.main_save_tip);
        String content = StringXmlUtil.getInstance().getString(R.string.main_submit_save_info_before_leave);
        if (tag == 1) {
            title = StringXmlUtil.getInstance().getString(R.string.main_reduct_tip);
            content = StringXmlUtil.getInstance().getString(R.string.main_submit_reduce, receiptGvBean.getName());
        }
        String cancel = StringXmlUtil.getInstance().getString(R.string.text_cancel);
        String confirm = StringXmlUtil.getInstance().getString(R.string.text_confirm);
        defaultDialog.setTitle(title).setContent(content).setCancelText(cancel)
                .setConfirmText(confirm);
        defaultDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                defaultDialog.dismiss();
                // Declining the save prompt leaves the screen without saving; declining restore
                // only closes the dialog.
                if (tag==2) {
                    finish();
                }
            }

            @Override
            public void confirm() {
                defaultDialog.dismiss();
                // Restore hands the template's id to the presenter and leaves the list here
                // untouched.
                if (tag==1) {//还原
                    presenter.RestoreData((int) receiptGvBean.getId());
                } else {//保存退出
                    // Saves receiptGvBean as it stands and closes straight away, without waiting
                    // for the result of the save.
                    presenter.SaveData(receiptGvBean);
                    finish();
                }
            }
        });
        defaultDialog.show();
    }

    /**
     * Runs for every "receipt" event posted on the default bus while this screen is registered,
     * and reloads the template from storage.
     */
    @Subscriber(tag = "receipt")
    public void Event(ReceiptEvent event) {
        // Observable.just calls ReceiptGvbeanUtil.getReceiptGvbean at once, on the calling thread.
        // The map step then reloads the template by that bean's id through ReceiptBiz.
        addSubscription(Observable.just(ReceiptGvbeanUtil.getReceiptGvbean((int) receiptGvBean.getId()))
                .map(new Func1<ReceiptGvBean, ReceiptGvBean>() {
                    @Override
                    public ReceiptGvBean call(ReceiptGvBean receiptGvBean) {
                        // Inside call, receiptGvBean is the parameter, which shadows the field;
                        // only its id is used.
                        return IManager.ManagerFactory.getService(ReceiptBiz.class).findReceiptGvbean(receiptGvBean.getId());
                    }
                }), new RxSubscriber<ReceiptGvBean>() {
            @Override
            protected void onSuccess(ReceiptGvBean bean) {
                // The field keeps the same object and only its list is replaced. The selection
                // jumps back to row 0.
                receiptGvBean.setList(bean.getList());
                LoadDataAndRight(bean.getList(),0);
                // Cleared after LoadDataAndRight, which sets it, so a fresh reload starts with no
                // unsaved edits.
                changeflag = false;
                btnCommit.setEnabled(false);
                btnCancel.setEnabled(false);
            }
            // On failure, the screen and the flags stay as they were.
            @Override
            protected void onFailure(String s) {
            }
        });


    }

    /**
     * Redraws only the rows and the selection; the middle and right panels are not rebuilt. The
     * list is read from receiptGvBean, so any change to the list must already be in the template
     * before this is called.
     */
    @Override
    public void LoadData(List<ReceiptLineBean> list, int pos) {
        this.pos = pos;
        this.list = receiptGvBean.getList();
        adapter.changeSelected(this.pos);
        adapter.setList(this.list);
        changeflag = true;
        btnCommit.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    /**
     * Full redraw: rows, selection, the middle panel for the selected row, and all tiles. pos must
     * be a valid index into the template's list, otherwise get throws.
     */
    @Override
    public void LoadDataAndRight(List<ReceiptLineBean> list, int pos) {
        this.pos = pos;
        this.list = receiptGvBean.getList();
        adapter.changeSelected(this.pos);
        adapter.setList(this.list);
        LoadMidSetting(this.list.get(pos));
        LoadRightSetting(this.list);
        // Marks the template as edited. Callers that load an unchanged template, such as initView
        // and Event, reset this afterwards.
        changeflag = true;
        btnCommit.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    /**
     * Puts bean at pos and redraws the tiles and rows; the middle panel is left alone. pos must be
     * inside the list. The size does not change, because one element is removed and one is added.
     */
    @Override
    public void LoadItem(ReceiptLineBean bean, int pos) {
        // In this class bean is always list.get(pos), so removing and adding again leaves the same
        // object in the same place.
        list.remove(pos);
        list.add(pos, bean);
        // The tiles are rebuilt so that their on/off state shows the change at once.
        LoadRightSetting(list);
        adapter.setList(list);
        changeflag = true;
        btnCommit.setEnabled(true);
        btnCancel.setEnabled(true);
    }


    /**
     * Tapping a row makes it the target of every formatting and move action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first tap swaps rlMid for the settings panel; later taps leave the settings panel
        // shown.
        rlMid.setVisibility(View.GONE);
        llMidsetting.setVisibility(View.VISIBLE);
        this.pos = position;
        adapter.changeSelected(position);
        // The presenter receives the tapped line so it can fill the middle panel.
        presenter.LoadItemSetting(list.get(this.pos));
        // Redraws the rows so that the highlight moves to the tapped line.
        adapter.notifyDataSetChanged();

    }

    /**
     * Label for an image tile, chosen by the line's name; an unknown name gives an empty label.
     */
    private String PickImg(ReceiptLineBean bean){
        String title = "";
        if (bean.getName().equals("logo")){
            title = "logo";
        }else if (bean.getName().equals("qrcode")){
            title = StringXmlUtil.getInstance().getString(R.string.main_code_handle);
            // The QR tile gets a different label when the template's name is this literal. The
            // null check covers a call made before the template has been read.
            if (receiptGvBean != null && "排号单".equals(receiptGvBean.getName())){
                title = StringXmlUtil.getInstance().getString(R.string.main_code_wait_list);
            }
        }else if (bean.getName().equals("eatingcode")){
            title = StringXmlUtil.getInstance().getString(R.string.main_take_code);
        }else if (bean.getName().equals("fkewm")){
            title = StringXmlUtil.getInstance().getString(R.string.login_text_shop_fkewm);
        }else if (bean.getName().equals("kdzfpm")){
            title = StringXmlUtil.getInstance().getString(R.string.main_invoice_code);
        }
        return title;
    }

    /**
     * Label for a text tile, chosen by the line's name. A name not listed here gives an empty
     * string, so its tile shows no text.
     */
    private String PickStr(ReceiptLineBean bean){
        String title = "";


        if (bean.getName().equals("name")){
            title = StringXmlUtil.getInstance().getString(R.string.login_text_shop_name);
        }else if (bean.getName().equals("propaganda")){
            title = StringXmlUtil.getInstance().getString(R.string.main_preach_single_text);
        }else if (bean.getName().equals("type")){
            title = StringXmlUtil.getInstance().getString(R.string.main_receipt_name);
        }else if (bean.getName().equals("way")){
            title = StringXmlUtil.getInstance().getString(R.string.main_order_num_single_text);
        }else if (bean.getName().equals("tablenum")){
            title = StringXmlUtil.getInstance().getString(R.string.main_table_num_single_text);
        }else if (bean.getName().equals("orderSource")){
            title = StringXmlUtil.getInstance().getString(R.string.order_source);
        }else if (bean.getName().equals("orderno")){
            title = StringXmlUtil.getInstance().getString(R.string.order_numbers);
        }else if (bean.getName().equals("serialnum")){
            title = StringXmlUtil.getInstance().getString(R.string.main_ls_num);
        }else if (bean.getName().equals("payway")){
            title = StringXmlUtil.getInstance().getString(R.string.order_state);
        }else if (bean.getName().equals("chargeway")){
            title = StringXmlUtil.getInstance().getString(R.string.charge_type);
        }else if (bean.getName().equals("machineid")){
            title = StringXmlUtil.getInstance().getString(R.string.main_machine_id_single_text);
        }else if (bean.getName().equals("sendoutid")){
            title = StringXmlUtil.getInstance().getString(R.string.main_take_out_order_num_single_text);
        }else if (bean.getName().equals("peoplenum")){
            title = StringXmlUtil.getInstance().getString(R.string.main_have_food_num_single_text);
        }else if (bean.getName().equals("refundinf")){
            title = StringXmlUtil.getInstance().getString(R.string.refund_info);
        }else if (bean.getName().equals("refundmoney")){
            title = StringXmlUtil.getInstance().getString(R.string.main_refund_money_single_text);
        }else if (bean.getName().equals("refundreason")){
            title = StringXmlUtil.getInstance().getString(R.string.main_refund_reason_single_text);
        }else if (bean.getName().equals("refundtime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_refund_time_single_text);
        }else if (bean.getName().equals("qzqr")){
            title = StringXmlUtil.getInstance().getString(R.string.main_sign_single_text);
        }else if (bean.getName().equals("qhzxx")){
            title = StringXmlUtil.getInstance().getString(R.string.main_take_food_table_single_text);
        }else if (bean.getName().equals("advert")){
            title = StringXmlUtil.getInstance().getString(R.string.main_tip_message_single_text);
        }else if (bean.getName().equals("ddxx")){
            title = StringXmlUtil.getInstance().getString(R.string.main_wait_message_single_text);
        }else if (bean.getName().equals("yjddsj")){
            title = StringXmlUtil.getInstance().getString(R.string.main_pre_wait_time_single_text);
        }else if (bean.getName().equals("mealtime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_take_time_single_text);
        }else if (bean.getName().equals("ordertime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_make_order_time_single_text);
        }else if (bean.getName().equals("dealtime")){
            title = StringXmlUtil.getInstance().getString(R.string.text_transaction_time);
        }else if (bean.getName().equals("canceltime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_cancel_time_single_text);
        }else if (bean.getName().equals("printtime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_print_time_single_text);
        }else if (bean.getName().equals("starttime")){
            title = StringXmlUtil.getInstance().getString(R.string.goods_start_time);
        }else if (bean.getName().equals("endtime")){
            title = StringXmlUtil.getInstance().getString(R.string.goods_end_time);
        }else if (bean.getName().equals("changetime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_change_time_single_text);
        }else if (bean.getName().equals("time")){
            title = StringXmlUtil.getInstance().getString(R.string.main_time_single_word_text);
        }else if (bean.getName().equals("retiretime")){
            title = StringXmlUtil.getInstance().getString(R.string.main_refund_meal_time);
        }else if (bean.getName().equals("chargetime")){
            title = StringXmlUtil.getInstance().getString(R.string.charge_time);
        }else if (bean.getName().equals("yjsd")){
            title = StringXmlUtil.getInstance().getString(R.string.main_pre_send_to_single_text);
        }else if (bean.getName().equals("attribute")){
            title = StringXmlUtil.getInstance().getString(R.string.main_attribute_single_text);
        }else if (bean.getName().equals("deliverfee")){
            title = StringXmlUtil.getInstance().getString(R.string.main_charge_send);
        }else if (bean.getName().equals("jsxx")){
            title = StringXmlUtil.getInstance().getString(R.string.main_charge_message_no_point);
        }else if (bean.getName().equals("beizhu")){
            title = StringXmlUtil.getInstance().getString(R.string.main_order_all_remark_single_text);
        }else if (bean.getName().equals("jszc")){
            title = StringXmlUtil.getInstance().getString(R.string.main_jszc);
        }else if (bean.getName().equals("sphj")){
            title = StringXmlUtil.getInstance().getString(R.string.text_main_sphj);
        }else if (bean.getName().equals("address")){
            title = StringXmlUtil.getInstance().getString(R.string.login_text_shop_address);
        }else if (bean.getName().equals("memberaccount")){
            title = StringXmlUtil.getInstance().getString(R.string.user_account);
        }else if (bean.getName().equals("entitycard")){
            title = StringXmlUtil.getInstance().getString(R.string.main_real_card);
        }else if (bean.getName().equals("depositrate")){
            title = StringXmlUtil.getInstance().getString(R.string.main_zkl);
        }else if (bean.getName().equals("czje")){
            title = StringXmlUtil.getInstance().getString(R.string.charge_price);
        }else if (bean.getName().equals("zsje")){
            title = StringXmlUtil.getInstance().getString(R.string.bonus);
        }else if (bean.getName().equals("ljzsje")){
            title = StringXmlUtil.getInstance().getString(R.string.main_total_bonus_money);
        }else if (bean.getName().equals("ytje")){
            title = StringXmlUtil.getInstance().getString(R.string.main_should_refund_money);
        }else if (bean.getName().equals("accountbal")){
            title = StringXmlUtil.getInstance().getString(R.string.main_account_money_single_text);
        }else if (bean.getName().equals("totalfee")){
            title = StringXmlUtil.getInstance().getString(R.string.main_order_total);
        }else if (bean.getName().equals("actualfee")){
            title = StringXmlUtil.getInstance().getString(R.string.main_charge_money_in_fact);
        }else if (bean.getName().equals("buyername")){
            title = StringXmlUtil.getInstance().getString(R.string.main_buyer_name_single_text);
        }else if (bean.getName().equals("buyerphone")){
            title = StringXmlUtil.getInstance().getString(R.string.main_buyer_phone_single_text);
        }else if (bean.getName().equals("buyeraddress")){
            title = StringXmlUtil.getInstance().getString(R.string.main_buyer_address_single_text);
        }else if (bean.getName().equals("countinf")){
            title = StringXmlUtil.getInstance().getString(R.string.main_tj_info_single_text);
        }else if (bean.getName().equals("eatingcode")){
            title = StringXmlUtil.getInstance().getString(R.string.main_take_code_single_text);
        }else if (bean.getName().equals("position")){
            title = StringXmlUtil.getInstance().getString(R.string.main_receipt_sort_single_word);
        }else if (bean.getName().equals("urgingnum")){
            title = StringXmlUtil.getInstance().getString(R.string.main_cc_table_num_single_text);
        }else if (bean.getName().equals("beforetable")){
            title = StringXmlUtil.getInstance().getString(R.string.main_y_table_single_text);
        }else if (bean.getName().equals("aftertable")){
            title = StringXmlUtil.getInstance().getString(R.string.main_turn_to_table_single_text);
        }else if (bean.getName().equals("totaltable")){
            title = StringXmlUtil.getInstance().getString(R.string.main_h_table_single_text);
        }else if (bean.getName().equals("zdywa")){
            title = StringXmlUtil.getInstance().getString(R.string.main_custom_words_single_text);
        }else if (bean.getName().equals("sjyh")){
            title = StringXmlUtil.getInstance().getString(R.string.main_store_coupon_single_text);
        }else if (bean.getName().equals("zkje")){
            title = StringXmlUtil.getInstance().getString(R.string.main_discount_total_single_text);
        }else if (bean.getName().equals("yfje")){
            title = StringXmlUtil.getInstance().getString(R.string.main_yfje);
        }else if (bean.getName().equals("zfyh")){
            title = StringXmlUtil.getInstance().getString(R.string.main_zfyh);
        }else if (bean.getName().equals("sfje")){
            title = StringXmlUtil.getInstance().getString(R.string.main_sfje);
        }else if (bean.getName().equals("zl")){
            title = StringXmlUtil.getInstance().getString(R.string.main_zl);
        }
        else if (bean.getName().startsWith("operator")){
            // A name that starts with operator gets the generic operator label, unless it is
            // operator_cash, operator_order or operator_table, each of which has its own label.
            String operator = StringXmlUtil.getInstance().getString(R.string.main_operator_single_text);
            if ("operator_cash".equals(bean.getName())){
                operator = StringXmlUtil.getInstance().getString(R.string.main_syy);
            }else  if ( "operator_order".equals(bean.getName())){
                operator = StringXmlUtil.getInstance().getString(R.string.main_dcy);
            }else  if ( "operator_table".equals(bean.getName())) {
                operator = StringXmlUtil.getInstance().getString(R.string.main_kty);
            }
            title = operator;
        }else if (bean.getName().equals("fpxx")){
            title = StringXmlUtil.getInstance().getString(R.string.main_fpxx);
        }else if (bean.getName().equals("goodsname")){
            title = StringXmlUtil.getInstance().getString(R.string.text_goods_name3);
        }else if (bean.getName().equals("price")){
            title = StringXmlUtil.getInstance().getString(R.string.main_single_price_word);
        }else if (bean.getName().equals("chargecard")){
            title = StringXmlUtil.getInstance().getString(R.string.main_card_type);
        }else if (bean.getName().equals("repeat")){
            title = StringXmlUtil.getInstance().getString(R.string.main_print_repeat_with_no_other);
        }else if (bean.getName().equals("scan")){
            title = StringXmlUtil.getInstance().getString(R.string.main_scan_code_red_backage);
        }else if (bean.getName().equals("bindnum")){
            title = StringXmlUtil.getInstance().getString(R.string.main_bind_table_single_text);
        }else if (bean.getName().equals("isoutseq")){
            title = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_isout_show);
        }
        return title;
    }

//    回调监听事件

    @Override
    public void getTag(Object TAG) {
        int tag = (int) TAG;
        // 菜品列表子项的标记为行号加80到84
        int position = tag - 80;
        if (position>=0 && position <=list.size()-1){
            if (list.get(position).getType().equals("list")){
                if (list.get(position).isNameisshow() == false){
                    list.get(position).setNameisshow(true);
                }else {
                    list.get(position).setNameisshow(false);
                }
                LoadItem(list.get(position),position);
            }else if (list.get(tag-81).getType().equals("list")){
                if (list.get(tag-81).isPriceisshow() == false){
                    list.get(tag-81).setPriceisshow(true);
                }else {
                    list.get(tag-81).setPriceisshow(false);
                }
                LoadItem(list.get(tag-81),tag-81);
            }else if (list.get(tag-82).getType().equals("list")){
                if (list.get(tag-82).isNumisshow() == false){
                    list.get(tag-82).setNumisshow(true);
                }else {
                    list.get(tag-82).setNumisshow(false);
                }
                LoadItem(list.get(tag-82),tag-82);
            }else if (list.get(tag-83).getType().equals("list")){
                if (list.get(tag-83).isMoneyisshow() == false){
                    list.get(tag-83).setMoneyisshow(true);
                }else {
                    list.get(tag-83).setMoneyisshow(false);
                }
                LoadItem(list.get(tag-83),tag-83);
            }else if (list.get(tag-84).getType().equals("list")){
                if (list.get(tag-84).isAttrisshow() == false){
                    list.get(tag-84).setAttrisshow(true);
                }else {
                    list.get(tag-84).setAttrisshow(false);
                }
                LoadItem(list.get(tag-84),tag-84);
            }
        }else if(position>=0 && position > list.size()-1){
            if (list.get(tag - 84).getType().equals("list")){
                if (list.get(tag - 84).isAttrisshow() == false){
                    list.get(tag - 84).setAttrisshow(true);
                }else {
                    list.get(tag - 84).setAttrisshow(false);
                }
                LoadItem(list.get(tag - 84), tag - 84);
            }else if (list.get(tag - 83).getType().equals("list")){
                if (list.get(tag - 83).isMoneyisshow() == false){
                    list.get(tag - 83).setMoneyisshow(true);
                }else {
                    list.get(tag - 83).setMoneyisshow(false);
                }
                LoadItem(list.get(tag - 83), tag - 83);
            }else if (list.get(tag - 82).getType().equals("list")){
                if (list.get(tag - 82).isNumisshow() == false){
                    list.get(tag - 82).setNumisshow(true);
                }else {
                    list.get(tag - 82).setNumisshow(false);
                }
                LoadItem(list.get(tag - 82), tag - 82);
            }else if (list.get(tag - 81).getType().equals("list")){
                if (list.get(tag - 81).isPriceisshow() == false){
                    list.get(tag - 81).setPriceisshow(true);
                }else {
                    list.get(tag - 81).setPriceisshow(false);
                }
                LoadItem(list.get(tag - 81), tag - 81);
            }else if (list.get(position).getType().equals("list")){
                if (list.get(position).isNameisshow() == false){
                    list.get(position).setNameisshow(true);
                }else {
                    list.get(position).setNameisshow(false);
                }
                LoadItem(list.get(position), position);
            }
        }else{
            // Hiding a line is always allowed. Showing one is refused with a toast for three lines
            // whose content is missing.
            if (list.get(tag).isIsshow() == true){
                list.get(tag).setIsshow(false);
            }else {
                if (!TextUtils.isEmpty(list.get(tag).getName()) && list.get(tag).getName().equals("zdywa")){
                    // The custom words line can be shown only once text is stored under the
                    // receipttext key.
                    if (TextUtils.isEmpty(SpUtil.getString("receipttext"))){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_have_no_custom_wrod));
                    }else {
                        list.get(tag).setIsshow(true);
                    }
                }else if (!TextUtils.isEmpty(list.get(tag).getName()) && list.get(tag).getName().equals("logo")){
                    // The logo line needs the shop's MinLogo value, and the propaganda line below
                    // needs the shop's ShopperWords text.
                    if (TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getMinLogo())){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_un_upload_logo));
                    }else {
                        list.get(tag).setIsshow(true);
                    }
                }else if (!TextUtils.isEmpty(list.get(tag).getName()) && list.get(tag).getName().equals("propaganda")){
                    if (TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getShopperWords())){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_un_set_xc_wrods));
                    }else {
                        list.get(tag).setIsshow(true);
                    }
                }else {
                    list.get(tag).setIsshow(true);
                }
            }
            // Redraws even when showing was refused, and that redraw still marks the template as
            // edited.
            LoadItem(list.get(tag), tag);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so the receipt subscriber no longer runs for this finished
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
