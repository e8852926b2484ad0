/*
 * Shows a fixed-size alert about a paid order: its table, its order number, a repeat-payment
 * notice, and whether the online payment was more or less than the local total. All values come
 * from intent extras read in updateView. "View detail" puts the stored order into the Session
 * under "koubei_order_detail" and opens MainActivity on the order tab. Both this path and the
 * close path finish the alert.
 */
package com.ixdenex.koubei.ui.table;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.ui.main.helper.TabDataEnum;

import calsavel.bean.Order;

public class KoubeiPayOrderAlertActivity extends BaseActivity {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_sub_message)
    TextView tvSubMessage;
    @BindView(R.id.btn_post_process)
    Button btnPostProcess;
    @BindView(R.id.btn_view_detail)
    Button btnViewDetail;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_pay_twice)
    TextView tvPayTwice;

    private Context mContext;

    private String orderNum;

    private String tableNum;

    /**
     * Both totals default to 0 when their extras are missing, so a single missing extra makes the
     * totals differ.
     */
    private double localTotalFee;

    private double remoteTotalFee;

    private boolean payTwice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden. The mode is set before super.onCreate runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.koubei_pay_order_tips_layout;
    }

    @Override
    protected void updateView() {
        mContext = this;
        // Width and height come from dimension resources instead of the layout, which gives the
        // window a fixed size.
        WindowManager.LayoutParams windowParm = getWindow().getAttributes();
        windowParm.width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        windowParm.height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        getWindow().setAttributes(windowParm);

        Intent intent = getIntent();
        if (intent != null) {
            orderNum = intent.getStringExtra("koubei_orderNum");
            tableNum = intent.getStringExtra("koubei_tableNum");
            localTotalFee = intent.getDoubleExtra("local_totalFee", 0);
            remoteTotalFee = intent.getDoubleExtra("remote_totalFee", 0);
            payTwice = intent.getBooleanExtra("pay_twice", false);
        }

        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_zfts_20485));
        tvTable.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_table_with_name, tableNum));
        tvOrdernum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_order_with_name, orderNum));
        // The repeat-payment line appears only when the "pay_twice" extra is true.
        if (payTwice) {
            tvPayTwice.setVisibility(View.VISIBLE);
            tvPayTwice.setText(com.ixdenex.base.R.string.koubei_paied_repeat);
        } else {
            tvPayTwice.setVisibility(View.GONE);
        }

        // The difference line is shown only when the totals differ by DoubleUtil.equals. Example:
        // local 50.0 and remote 52.5 pick the more-than text, while remote 48.0 picks the
        // less-than text. The result is then rendered as HTML.
        if (!DoubleUtil.equals(localTotalFee, remoteTotalFee)) {
            String type;
            if (remoteTotalFee > localTotalFee) {
                type = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_more_than_text);
            } else {
                type = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_less_than_text);
            }
            String message = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_user_online_pay, type);
            tvSubMessage.setVisibility(View.VISIBLE);
            tvSubMessage.setText(Html.fromHtml(message));
        } else {
            tvSubMessage.setVisibility(View.GONE);
        }

    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_post_process, R.id.btn_view_detail})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Close and the post-process button both just finish. The detail button opens the order
        // first and then finishes.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.btn_post_process) {
            this.finish();
        } else if (id == R.id.btn_view_detail) {
            showOrderDetail();
            this.finish();
        }
    }

    /**
     * The looked-up order is stored even if it is null, and MainActivity is sent the order tab's
     * title under "main_tag".
     */
    private void showOrderDetail() {
        OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
        Order order = orderBiz.findOrderByOrderNum(orderNum);
        Session.getSession().put("koubei_order_detail", order);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("main_tag", TabDataEnum.Order.getTitle());
        startActivity(intent);
    }

}
