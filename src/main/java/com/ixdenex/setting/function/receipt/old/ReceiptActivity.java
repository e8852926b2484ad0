/*
 * Receipt output settings screen: three radio buttons choose a receipt type and four choose a
 * paper size, stored as the codes nametype and sizetype. Every choice sends the pair to the
 * presenter through setxy and sets the grid to 5 or 4 columns. The presenter delivers rows through
 * LoadData into the grid adapter, and an EventBus post tagged "receipt" makes it query them again.
 * The custom receipt text is read from SpUtil under "receipttext" and edited in a dialog. EventBus
 * registration in initView is matched by unregistering in onDestroy.
 */
package com.ixdenex.setting.function.receipt.old;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.SlideGridView;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.function.receipt.old.adapter.ReceiptGVAdapter;
import com.ixdenex.setting.function.receipt.old.bean.ReceiptEvent;
import com.ixdenex.setting.function.receipt.old.presenter.ReceiptPresenter;
import com.ixdenex.setting.function.receipt.old.view.IReceiptView;
import com.ixdenex.setting.function.receipt.widget.ModifyCopywritingDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptGvBean;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 小票输出设置
 */
public class ReceiptActivity extends MVPActivity<IReceiptView, ReceiptPresenter> implements View.OnClickListener, IReceiptView {

    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_receipt)
    SlideGridView gvReceipt;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rb_receipt_hc)
    RadioButton rbReceiptHc;
    @BindView(R.id.rb_receipt_zc)
    RadioButton rbReceiptZc;
    @BindView(R.id.rb_receipt_qt)
    RadioButton rbReceiptQt;
    @BindView(R.id.rb_size_58)
    RadioButton rbSize58;
    @BindView(R.id.rb_size_3525)
    RadioButton rbSize3525;
    @BindView(R.id.rb_size_4030)
    RadioButton rbSize4030;
    @BindView(R.id.rb_size_80)
    RadioButton rbSize80;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_addtext)
    Button btnAddText;

    /**
     * Rows currently shown; replaced as a whole by LoadData.
     */
    List<ReceiptGvBean> list;
    ReceiptGVAdapter adapter;
    /**
     * Receipt type code set by the type buttons: qt is 0, hc is 1 and zc is 2. The 3525 and 4030
     * sizes also force it to 1.
     */
    int nametype = 0;
    /**
     * Paper size code: 58 is 0, 80 is 1, 3525 is 2 and 4030 is 3. Codes 0 and 2 use 5 grid
     * columns; 1 and 3 use 4.
     */
    int sizetype = 0;
    String receiptText;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, ReceiptActivity.class));
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_receipt;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText(com.ixdenex.base.R.string.setting_receipt2);
        llActivityBack.setOnClickListener(this);
        // The adapter starts with whatever list holds at this point; rows from the presenter
        // arrive later through LoadData and setList.
        adapter = new ReceiptGVAdapter(this, list);
        gvReceipt.setAdapter(adapter);
        // The text is read once here and later kept in sync by the dialog's confirm callback. An
        // empty value gives the button its add label; anything else gives the edit label.
        receiptText = SpUtil.getString("receipttext");
        if (TextUtils.isEmpty(receiptText)) {
            btnAddText.setText(com.ixdenex.base.R.string.main_add_wrods);
        } else {
            btnAddText.setText(com.ixdenex.base.R.string.main_edit_words);
        }
    }

    @Override
    protected ReceiptPresenter createPresenter() {
        return new ReceiptPresenter();
    }


    @Subscriber(tag = "receipt")
    public void Event(ReceiptEvent event) {
        presenter.queryReceipt();
    }

    @Override
    public void onClick(View view) {
        // Only the back row is routed here, because initView attaches this listener to it alone;
        // the other buttons go through onViewClicked.
        if (view.getId() == com.ixdenex.yhz.dinner.R.id.ll_activity_back) {
            finish();
        }
    }


    @Override
    public void LoadData(List<ReceiptGvBean> list) {
        this.list = list;
        adapter.setList(list);
    }

    @OnClick({R.id.rb_receipt_zc, R.id.rb_receipt_hc, R.id.rb_receipt_qt, R.id.rb_size_58, R.id.rb_size_80, R.id.rb_size_3525, R.id.rb_size_4030, R.id.btn_addtext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_receipt_zc:
                // Switching to zc keeps 80 if it was chosen, and otherwise falls back to 58. For
                // example, 4030 (code 3) becomes 58 with 5 columns, since the 3525 and 4030
                // buttons are hidden for this type.
                if (sizetype == 0 || sizetype == 2 || sizetype == 3) {
                    rbSize58.setChecked(true);
                    sizetype = 0;
                    nametype = 2;
                    gvReceipt.setNumColumns(5);
                } else if (sizetype == 1) {
                    sizetype = 1;
                    nametype = 2;
                    gvReceipt.setNumColumns(4);
                }
                rbSize3525.setVisibility(View.GONE);
                rbSize4030.setVisibility(View.GONE);
                presenter.setxy(nametype, sizetype);
                if (sizetype == 0) {
                    gvReceipt.setNumColumns(5);
                    rbSize58.setChecked(true);
                }
                rbSize58.setBackground(getResources().getDrawable(R.drawable.rbtn_receipt2));
                rbSize80.setBackground(getResources().getDrawable(R.drawable.rbtn_receipt3));
                break;
            case R.id.rb_receipt_hc:
                // Switching to hc keeps 80 and 4030 but turns 3525 (code 2) into 58, even though
                // the 3525 button is shown again below.
                if (sizetype == 0 || sizetype == 2) {
                    rbSize58.setChecked(true);
                    sizetype = 0;
                    nametype = 1;
                    gvReceipt.setNumColumns(5);
                } else if (sizetype == 1) {
                    sizetype = 1;
                    nametype = 1;
                    gvReceipt.setNumColumns(4);
                } else {
                    sizetype = 3;
                    nametype = 1;
                    gvReceipt.setNumColumns(4);
                }
                rbSize3525.setVisibility(View.VISIBLE);
                rbSize4030.setVisibility(View.VISIBLE);
                presenter.setxy(nametype, sizetype);
                rbSize80.setBackground(getResources().getDrawable(R.drawable.rbtn_receipt4));
                break;
            case R.id.rb_receipt_qt:
                // Switching to qt keeps 58 for codes 0 and 2; codes 1 and 3 both become 80 with 4
                // columns, so 4030 turns into 80.
                if (sizetype == 0 || sizetype == 2) {
                    rbSize58.setChecked(true);
                    sizetype = 0;
                    nametype = 0;
                    gvReceipt.setNumColumns(5);
                } else {
                    nametype = 0;
                    sizetype = 1;
                    gvReceipt.setNumColumns(4);
                }
                rbSize3525.setVisibility(View.GONE);
                rbSize4030.setVisibility(View.GONE);
                presenter.setxy(nametype, sizetype);
                rbSize80.setBackground(getResources().getDrawable(R.drawable.rbtn_receipt3));
                break;
            case R.id.rb_size_58:
                // The 58 and 80 size buttons change only the size and leave nametype as it was.
                sizetype = 0;
                gvReceipt.setNumColumns(5);
                presenter.setxy(nametype, sizetype);
                break;
            case R.id.rb_size_3525:
                sizetype = 2;
                // 3525 is only shown for the hc type, so selecting it sets nametype to 1.
                nametype = 1;
                gvReceipt.setNumColumns(5);
                presenter.setxy(nametype, sizetype);
                break;
            case R.id.rb_size_4030:
                sizetype = 3;
                nametype = 1;
                gvReceipt.setNumColumns(4);
                presenter.setxy(nametype, sizetype);
                break;
            case R.id.rb_size_80:
                sizetype = 1;
                gvReceipt.setNumColumns(4);
                presenter.setxy(nametype, sizetype);
                break;
            //小票文案修改
            case R.id.btn_addtext:
                showModifyCopywritingDialog();
                break;
        }
    }

    private void showModifyCopywritingDialog() {
        // The dialog is seeded with the current text, which may be empty when nothing has been
        // saved yet.
        ModifyCopywritingDialog dialog = ModifyCopywritingDialog.newInstance(receiptText);
        dialog.setIConfirm(new ModifyCopywritingDialog.IConfirm() {
            @Override
            public void onConfirm(String receiptText) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_add_words_success));
                // The confirmed text is saved first and then mirrored into the field, so the next
                // dialog and the button label match what was stored.
                SpUtil.putString("receipttext", receiptText);
                ReceiptActivity.this.receiptText = receiptText;
                btnAddText.setText(com.ixdenex.base.R.string.main_edit_words);
            }
        });
        dialog.show(getSupportFragmentManager(), "ModifyCopywritingDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView; without it the bus would keep
        // delivering "receipt" events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
