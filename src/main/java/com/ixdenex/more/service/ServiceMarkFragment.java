/*
 * Activity that opens the shop's service screens and shows the SMS and day counts. On start it
 * registers for event-bus messages, reads the SMS balance and estimate from the launching intent,
 * shows them with a zero-day placeholder, and asks the presenter for the machine's validity. The
 * presenter answers through handleMachineValid, and through goXlhAct after a tap on
 * layout_xuliehao. An "sms-charge" event refreshes the SMS figures.
 */
package com.ixdenex.more.service;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.more.service.sms.DingSmsActivity;
import com.ixdenex.more.service.takeout.TakeOutServiceActivity;
import com.ixdenex.more.service.xlh.XuliehaoActivity;
import com.ixdenex.tablet.R;

import java.io.Serializable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ServiceMarkFragment extends BaseActivity implements IServiceView {


    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    /**
     * Last machine validity result. It is kept even when its fields are empty, and goXlhAct reads
     * it to pass on the machine type and remaining time.
     */
    private MachineValidBean bean;

    @Override
    protected void updateView() {
        // This registration is matched by the unregister in onDestroy. Without it, the sms-charge
        // subscriber would never fire.
        EventBus.getDefault().register(this);
        // The presenter must exist before any click, because the layout_xuliehao click calls it.
        serviceMarkPresenter = new ServiceMarkPresenter(this);
        estimate = getIntent().getStringExtra("estimate");
        msgCount = getIntent().getIntExtra("msgCount", 0);

        // A negative count picks the overdraft text and shows its absolute value. For example, -5
        // shows as 5 with the overdraft string, while 12 shows as 12 with the normal string.
        tvLeftDuanxin.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(msgCount >= 0 ? com.ixdenex.base.R.string.left_sms : com.ixdenex.base.R.string.left_sms_overdraft_count, "" + Math.abs(msgCount))));
        // Shows zero days until handleMachineValid replaces the text.
        tvLeftDays.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.left_days, "0")));
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_fwsc));
        serviceMarkPresenter.getMachineValid();
    }

    private ServiceMarkPresenter serviceMarkPresenter;
    @BindView(R.id.layout_sms_service)
    RelativeLayout layoutSmsService;
    @BindView(R.id.tv_left_days)
    TextView tvLeftDays;
    @BindView(R.id.tv_left_duanxin)
    TextView tvLeftDuanxin;
    /**
     * SMS balance, taken from the intent or a later sms-charge event. It is passed on unchanged
     * when the SMS screen opens.
     */
    private int msgCount;
    private String estimate;

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back,R.id.layout_xuliehao, R.id.layout_sms_service, R.id.layout_takeout_service})
    public void onClickView(View v) {
        switch (v.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.layout_xuliehao:
                serviceMarkPresenter.getShopLicense();
                break;
            case R.id.layout_sms_service:
                Intent intent = new Intent(ServiceMarkFragment.this, DingSmsActivity.class);
                intent.putExtra("msgCount", msgCount);
                intent.putExtra("estimate", estimate);
                startActivity(intent);
                break;
            case R.id.layout_takeout_service:
                startActivity(new Intent(this, TakeOutServiceActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void goXlhAct(int type, List<ShopLicense> list) {
        Intent intent = new Intent(ServiceMarkFragment.this, XuliehaoActivity.class);
        intent.putExtra("type", type);

        // Before the validity answer arrives, bean is null and the machine extras are left out.
        if (bean != null) {
            intent.putExtra("machineType", bean.getMachineType());
            intent.putExtra("leftDays", bean.getValidityTime());
        }
        // For type 0 the list is null, and it is put as a null extra.
        intent.putExtra("shopLicense", (Serializable) list);
        startActivity(intent);
    }

    @Override
    public void handleMachineValid(MachineValidBean bean, String subMsg) {
        if (bean != null) {
            this.bean = bean;
            // An empty time or type keeps the zero-day text, although the bean has already been
            // stored above.
            if (TextUtils.isEmpty(bean.getValidityTime())) {
                return;
            }
            if(TextUtils.isEmpty(bean.getMachineType())){
                return;
            }
            // Type 0 and any unlisted type leave the text as it is. Types 1 and 2 pick different
            // day strings for the same time value.
            switch (bean.getMachineType()) {
                case "0":
                    break;
                case "1":
                    tvLeftDays.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.left_days, bean.getValidityTime())));
                    break;
                case "2":
                    tvLeftDays.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.left_days2, bean.getValidityTime())));
                    break;
            }

        } else {
            // A null bean comes from a non-success code, a null response or empty data. Any sub
            // message is shown as a toast.
            if (!TextUtils.isEmpty(subMsg)) {
                ToastUtil.showShort(subMsg);
            }
        }
    }

    @Subscriber(tag = "sms-charge")
    public void smsChargeCallback(ReceiverBean bean) {
        if (bean == null)
            return;
        // Storing both values means the next launch of the SMS screen receives the updated
        // figures.
        estimate=bean.getEstimate();
        msgCount=bean.getMsgCount();
        tvLeftDuanxin.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(msgCount >= 0 ? com.ixdenex.base.R.string.left_sms : com.ixdenex.base.R.string.left_sms_overdraft_count, "" + Math.abs(msgCount))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_service_mark_fragment;
    }
}
