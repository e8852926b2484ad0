/*
 * Shows receipt template styles in a grid, filtered by receipt category, paper width and a name
 * keyword. The presenter delivers every template at once through onLoadTicketTemplate as a map
 * keyed by type strings such as "qt58". queryTicketList then picks one key's list, filters it by
 * the search text and refills ticketList in place for the adapter. Category and size buttons build
 * that key from receiptType and the paper width. Any "receipt"-tagged event makes the presenter
 * reload, which needs the EventBus registration made in updateView until onDestroy removes it.
 */
package com.ixdenex.setting.function.receipt.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.ClearEditText;
import com.ixdenex.base.common.view.SlideGridView;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.setting.function.receipt.ticket.adapter.TicketStyleAdapter;
import com.ixdenex.setting.function.receipt.ticket.presenter.TicketStylePresenter;
import com.ixdenex.setting.function.receipt.ticket.view.ITicketStyleView;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描 述：样式活动
 */
public class TicketStyleActivity extends BaseActivity implements ITicketStyleView {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_size_4030)
    RadioButton rbSize3040;
    @BindView(R.id.et_search_name)
    ClearEditText etSearchName;
    @BindView(R.id.gv_ticket)
    SlideGridView gvTicket;

    private Dialog loadingDialog;
    /**
     * Holds templates by type key and is replaced whole on each successful load rather than
     * merged.
     */
    private Map<String, List<ReceiptTemplateEty>> ticketMap = new HashMap<>();
    /**
     * The same list instance is handed to the adapter, so it must be cleared and refilled in
     * place; assigning a new list would leave the grid showing the old one.
     */
    private List<ReceiptTemplateEty> ticketList = new ArrayList<>();
    private TicketStyleAdapter ticketStyleAdapter;

    private String qt58 = "qt58";
    /**
     * Remembers the last key used, so a reload or the query button shows the same selection again;
     * starts at "qt58" to match receiptType 1.
     */
    private String currentType = qt58;
    /**
     * Category code: 1 gives the "qt" prefix, 2 gives "hc", and any other value falls to "cc". The
     * size buttons combine it with the width, e.g. receiptType 2 with the 80 button gives "hc80".
     */
    private int receiptType = 1;

    private TicketStylePresenter ticketStylePresenter;

    public static void startAct(Activity activity) {
        Intent intent = new Intent(activity, TicketStyleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void updateView() {
        EventBus.getDefault().register(this);
        tvTitle.setText(com.ixdenex.base.R.string.setting_receipt2);

        ticketStylePresenter = new TicketStylePresenter(this);
        ticketStylePresenter.queryTicketTemplate();

        ticketStyleAdapter = new TicketStyleAdapter(this, ticketList);
        gvTicket.setAdapter(ticketStyleAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ticket_style;
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.rb_size_80, R.id.rb_size_58, R.id.rb_size_4030, R.id.rb_receipt_zc, R.id.rb_receipt_qt, R.id.rb_receipt_hc, R.id.tv_query})
    public void onViewClick(View view) {
        if (view.getId() == com.ixdenex.yhz.dinner.R.id.ll_activity_back) {
            this.finish();
            return;
        }
        switch (view.getId()) {
            case R.id.rb_size_80:
                setGvNumColumns(4);
                if (receiptType == 1) {
                    queryTicketList("qt80");
                } else if (receiptType == 2) {
                    queryTicketList("hc80");
                } else {
                    queryTicketList("cc80");
                }
                break;
            case R.id.rb_size_58:
                setGvNumColumns(5);
                if (receiptType == 1) {
                    queryTicketList("qt58");
                } else if (receiptType == 2) {
                    queryTicketList("hc58");
                } else {
                    queryTicketList("cc58");
                }
                break;
            // Always uses "hc4030" whatever receiptType is; the button is only made visible by
            // choosing the hc category.
            case R.id.rb_size_4030:
                setGvNumColumns(4);
                queryTicketList("hc4030");
                break;
            case R.id.rb_receipt_qt:
                setSize3525And3040(View.GONE);
                // The keyword is cleared before querying so the new category's list is not
                // filtered by an old search.
                etSearchName.setText("");
                // A category switch always falls back to the 58 key; receiptType is set after the
                // query, but the query uses a literal key so the order does not change the result.
                queryTicketList("qt58");
                receiptType = 1;
                break;
            case R.id.rb_receipt_hc:
                setSize3525And3040(View.VISIBLE);
                etSearchName.setText("");
                queryTicketList("hc58");
                receiptType = 2;
                break;
            case R.id.rb_receipt_zc:
                setSize3525And3040(View.GONE);
                etSearchName.setText("");
                queryTicketList("cc58");
                receiptType = 3;
                break;
            case R.id.tv_query:
                InputMethodUtil.hideSoftInput(mActivity);
                // Re-runs the current key so the list is filtered by whatever keyword is now in
                // the search box.
                queryTicketList(currentType);
                break;
        }
    }

    @Override
    public void onLoadTicketTemplate(Map<String, List<ReceiptTemplateEty>> ticketMap) {
        // A null or empty result only shows a toast, leaving the earlier map and grid as they
        // were.
        if (DataUtil.isEmpty(ticketMap)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_zwsj_79695));
            return;
        }
        this.ticketMap.clear();
        this.ticketMap = ticketMap;
        // Re-applies the remembered key so the user's category, size and keyword survive a reload.
        queryTicketList(currentType);
    }

    @Override
    public void showLoadDialog(String message) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, message);
    }

    @Override
    public void hideLoadDialog() {
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    /** 根据类型查询小票，并按名称过滤 */
    private void queryTicketList(String type) {
        List<ReceiptTemplateEty> list = ticketMap.get(type);
        currentType = type;
        ticketList.clear();
        List<ReceiptTemplateEty> searchList = new ArrayList<>();
        // A key with no entry or an empty list becomes an empty list, so the grid is cleared
        // instead of throwing.
        if (DataUtil.isEmpty(list)) list = new ArrayList<>();

        String searchKeyWord = etSearchName.getText().toString();
        if (!TextUtils.isEmpty(searchKeyWord)) {
            //模糊搜索
            for (ReceiptTemplateEty ety : list) {
                // Case-sensitive substring match: the keyword "58" keeps a template named "Kitchen
                // 58mm" but "kitchen" would not.
                if (ety.getReceipt_name().contains(searchKeyWord)) {
                    searchList.add(ety);
                }
            }
            //保存搜索的数据
            ticketList.addAll(searchList);
        } else {
            ticketList.addAll(list);
        }

        ticketStyleAdapter.notifyDataSetChanged();
    }

    /** 隐藏或显示 4030 纸张 */
    private void setSize3525And3040(int visibility) {
        rbSize3040.setVisibility(visibility);
    }

    /**
     * Called with 4 columns for the 80 and 4030 widths and 5 for 58; the adapter is notified so
     * the grid redraws with the new count.
     */
    private void setGvNumColumns(int num) {
        gvTicket.setNumColumns(num);
        ticketStyleAdapter.notifyDataSetChanged();
    }

    /** 接收小票修改事件，重新查询模板 */
    @Subscriber(tag = "receipt")
    public void Event(String msg) {
        ticketStylePresenter.queryTicketTemplate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in updateView.
        EventBus.getDefault().unregister(this);
    }
}
