/*
 * Runs the message center screen. A radio-button menu on the left picks a category, and one
 * RecyclerView with one shared adapter shows whichever list comes back. Checking a button turns
 * its id into a menu number and calls presenter.menuChanged. The presenter answers through the
 * setup methods, which fill the adapter and hide the other panels, or through showNullMessage or
 * showCustomerServer. List-item actions arrive through MessageItemCallback and are either
 * forwarded to the presenter (ignore, reprint, read or delete reservations) or open a detail
 * screen. The loading dialog is built once, reused, and closed in onDestroy.
 */
package com.ixdenex.message;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintTask;
import calsavel.bean.Notice;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.RefundMessageEty;

import java.util.List;

/**
 * 消息中心：左侧菜单切换客服、打印失败、预订消息、系统消息、退款消息。
 * 打印失败的任务可以重新打印或忽略，重打的结果弹窗提示。
 */
public class PrinterErrorMessageActivity extends MVPActivity<PrinterErrorMessageContract.View, PrinterErrorMessagePresenter>
        implements PrinterErrorMessageContract.View, MessageItemCallback {

    /** 菜单序号，对应 presenter 的 menuChanged */
    private static final int MENU_SERVER = 0;
    /**
     * The values 0, 1, 2, 4 and 5 are passed unchanged to menuChanged; 3 is not used by this
     * screen.
     */
    private static final int MENU_PRINT_ERROR = 1;
    private static final int MENU_RESERVE = 2;
    private static final int MENU_SYSTEM = 4;
    private static final int MENU_REFUND = 5;

    private RadioGroup rgMenu;
    private RecyclerView rvMessage;
    /**
     * The list, the empty view and the customer-service panel take turns: each show method makes
     * one visible and hides the other two.
     */
    private View llEmpty;
    private TextView tvEmpty;
    private View llCustomerServer;
    private TextView tvReserveCount;
    private TextView tvRefundCount;
    private TextView tvSystemCount;
    /**
     * One adapter serves every category. Each setup method replaces its contents through its own
     * setter (setData, setReserveData, setSystemData, setRefundData).
     */
    private MessageListAdapter adapter;
    /**
     * Null until the first showLoading call, then reused for every later call.
     */
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_printer_error_message;
    }

    @Override
    protected PrinterErrorMessagePresenter createPresenter() {
        return new PrinterErrorMessagePresenter();
    }

    @Override
    protected void initView() {
        // The back-button id comes from the com.ixdenex.yhz.dinner R class, while the other views
        // here use com.ixdenex.tablet.R.
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        rgMenu = findViewById(R.id.rg_message_menu);
        rvMessage = findViewById(R.id.rv_message);
        llEmpty = findViewById(R.id.ll_empty);
        tvEmpty = findViewById(R.id.tv_empty);
        llCustomerServer = findViewById(R.id.ll_customer_server);
        tvReserveCount = findViewById(R.id.tv_reserve_count);
        tvRefundCount = findViewById(R.id.tv_refund_count);
        tvSystemCount = findViewById(R.id.tv_system_count);
        adapter = new MessageListAdapter(this);
        // The activity registers itself so that item taps reach the onTask..., onReserve... and
        // onSystemItemOnClick methods below.
        adapter.setCallback(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        // Any id not matched below, including the customer-service button, falls through to
        // MENU_SERVER. For example, checking rb_refund_message first calls markRefundMessage and
        // then menuChanged(5).
        rgMenu.setOnCheckedChangeListener((group, checkedId) -> {
            int menu = MENU_SERVER;
            if (checkedId == R.id.rb_print_error) {
                menu = MENU_PRINT_ERROR;
            } else if (checkedId == R.id.rb_reserve_message) {
                menu = MENU_RESERVE;
            } else if (checkedId == R.id.rb_system_message) {
                menu = MENU_SYSTEM;
            } else if (checkedId == R.id.rb_refund_message) {
                menu = MENU_REFUND;
                presenter.markRefundMessage();
            }
            presenter.menuChanged(menu);
        });
    }

    /**
     * Checking the button fires the listener above, which calls
     * presenter.menuChanged(MENU_PRINT_ERROR). RadioGroup fires the listener only if the button
     * was not already checked.
     */
    @Override
    public void menuChange(int index) {
        // presenter 接上后要第一个菜单：从打印失败提醒进来，直接打开打印失败
        rgMenu.check(R.id.rb_print_error);
    }

    private void showList() {
        llCustomerServer.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        rvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Builds the dialog on first use with the loading text; later calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(this,
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The field is still null if showLoading never ran, and that null is what
        // closeLoadingDialog receives.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void showNullMessage(int type) {
        llCustomerServer.setVisibility(View.GONE);
        rvMessage.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(StringXmlUtil.getInstance().getString(R.string.message_no_data));
    }

    @Override
    public void setupMessageList(List<BoxPrintTask> tasks) {
        // A null or empty list shows the empty view instead of a blank list.
        if (tasks == null || tasks.isEmpty()) {
            showNullMessage(MENU_PRINT_ERROR);
            return;
        }
        showList();
        adapter.setData(tasks);
    }

    @Override
    public void setupReserveList(List<OrderReserveTableMessage> list) {
        // The badge shows unread reservations, not the list size. For statuses 6, 7, null and 1,
        // getCount returns 2.
        tvReserveCount.setText(String.valueOf(getCount(list)));
        showList();
        adapter.setReserveData(list);
    }

    @Override
    public void setupSystemList(List<Notice> list) {
        if (list == null || list.isEmpty()) {
            showNullMessage(MENU_SYSTEM);
            return;
        }
        // This badge counts every notice in the list, read or not, and is set only when the list
        // is non-empty.
        tvSystemCount.setText(String.valueOf(list.size()));
        showList();
        adapter.setSystemData(list);
    }

    @Override
    public void setupRefundList(List<RefundMessageEty> list) {
        if (list == null || list.isEmpty()) {
            showNullMessage(MENU_REFUND);
            return;
        }
        // The refund badge is not touched here; it changes only through setRefundCount.
        showList();
        adapter.setRefundData(list);
    }

    @Override
    public void showCustomerServer() {
        rvMessage.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        llCustomerServer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrinterResult(boolean success) {
        // Builds a new dialog for each reprint result rather than reusing one.
        new PrinterResultDialog(this).setResult(success).show();
    }

    @Override
    public int getCount(List<OrderReserveTableMessage> list) {
        int count = 0;
        if (list != null) {
            for (OrderReserveTableMessage message : list) {
                // 6 已读，7 已删除，其余未读
                Integer status = message.getStatus();
                // status is an Integer. Testing for null first keeps the comparisons from unboxing
                // null, and null counts as unread.
                if (status == null || (status != 6 && status != 7)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void setReserveCount(int count) {
        tvReserveCount.setText(String.valueOf(count));
    }

    @Override
    public void setRefundCount(long count) {
        tvRefundCount.setText(String.valueOf(count));
    }

    @Override
    public void setSystemMessageCount(int count) {
        tvSystemCount.setText(String.valueOf(count));
    }

    // ---- 列表项回调 ----

    @Override
    public void onTaskIgnored(BoxPrintTask task) {
        // Only forwards the task; the presenter decides how the list refreshes afterwards.
        presenter.ignoreTask(task);
    }

    @Override
    public void onTaskSendPrinter(BoxPrintTask task) {
        presenter.sendToPrinter(task);
    }

    @Override
    public void showSmsDialog(Notice notice) {
        // An SMS notice opens the same detail screen as a tap on a system message.
        onSystemItemOnClick(notice);
    }

    @Override
    public void onSystemItemOnClick(Notice notice) {
        Intent intent = new Intent(this, SystemMessageItemActivity.class);
        // The notice travels as a Gson JSON string under the key "notice", so
        // SystemMessageItemActivity must read that key and parse it back into a Notice.
        intent.putExtra("notice", DBAppication.gson.toJson(notice));
        startActivity(intent);
    }

    @Override
    public void onClickOrderDetail(String orderNumber) {
    }

    @Override
    public void onClickDetail(BoxPrintTask task) {
        // Builds a fresh detail dialog for each tap and shows it under the tag DialogPrintDetail.
        DialogPrintDetail dialog = DialogPrintDetail.newInstance();
        dialog.printTask(task);
        dialog.show(getSupportFragmentManager(), "DialogPrintDetail");
    }

    @Override
    public void onReserveAllCheck() {
        adapter.selectAllData(true);
    }

    @Override
    public void onReserveUnAllCheck() {
        adapter.selectAllData(false);
    }

    @Override
    public void onReserveKnow() {
        // The adapter's map from reservation to checked flag goes to the presenter unchanged.
        // Deleting uses the same map.
        presenter.readReserveData(adapter.getCheckedMap());
    }

    @Override
    public void onReserveSend() {
        presenter.deleteReserveData(adapter.getCheckedMap());
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog before the activity goes away, so a dialog still showing is
        // not left attached to a destroyed window.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        super.onDestroy();
    }
}
