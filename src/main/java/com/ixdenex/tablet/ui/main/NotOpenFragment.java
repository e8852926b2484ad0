/*
 * Shows a "not opened" notice for one main tab, chosen by the "index" argument. In
 * onActivityCreated, a config key of "1" selects model mode. In that mode the go-open button is
 * shown and opens the settings activity from IAppService, passing this fragment's tag and
 * openPosition; otherwise the button is hidden. The switch on the index picks the message and, in
 * model mode only, sets openPosition. The button listener reads openPosition when clicked, so
 * values set after the listener is attached still reach the intent.
 */
package com.ixdenex.tablet.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.IAppService;
import com.ixdenex.tablet.R;

/**
 * 未开通
 */

public class NotOpenFragment extends BaseFragment {
    /**
     * Sent as the "tag" extra so the settings activity can tell where it was opened from.
     */
    public static final String TAG_NAME = "NotOpenFragment";

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.bt_go_open)
    Button btGoOpen;

    private String index;
    /**
     * 扫码点餐
     */
    public static final int SWEEP_ORDER_TAB_COUNT = 3;
    /**
     * 桌管
     */
    public static final int TABLE_TAB_COUNT = 1;
    /**
     * 口碑订单
     */
    public static final int KOUBEI_TAB_COUNT = 2;
    /**
     * 外卖
     */
    public static final int TAKOUT_TAB_COUNT = 4;
    /**
     * 会员
     */
    public static final int MEMBER_TAB_COUNT = 5;

    /**
     * Stays -1 when the mode is not model, the index is blank or unknown, or the tab is the member
     * tab.
     */
    private int openPosition = -1;

    /**
     * Saved in onAttach and used as the Intent's context when the button is clicked.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_not_open;
    }

    @Override
    protected void updateView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String key = BaseApp.getInstance().getConfigXml().getKey();

        boolean isModel = "1".equals(key);

        // Runs before the index check, so the button's visibility is set even when the index is
        // blank.
        onClick(isModel);

        // Requires arguments to be set on the fragment; a blank index returns with the message
        // text left untouched.
        index = getArguments().getString("index");
        if (StringUtils.isBlank(index)) {
            return;
        }


        // In model mode the tab maps to openPosition as follows: 2 gives 8, 3 gives 2, 1 gives 1
        // and 4 gives 3. For example, index "3" in model mode shows the scan message and sets
        // openPosition to 2.
        switch (NumberUtil.parseInt(index)) {
            case KOUBEI_TAB_COUNT:
                tvMsg.setText(isModel ? StringXmlUtil.getInstance().getString(R.string.main_un_open_koubei_setting_model) : StringXmlUtil.getInstance().getString(R.string.main_un_open_koubei_connect_admin));
                openPosition = isModel ? 8 : openPosition;
                break;
            case SWEEP_ORDER_TAB_COUNT:
                tvMsg.setText(isModel ? StringXmlUtil.getInstance().getString(R.string.main_un_open_scan_setting_model) : StringXmlUtil.getInstance().getString(R.string.main_un_open_scan_connect_admin));
                openPosition = isModel ? 2 : openPosition;
                break;
            case TABLE_TAB_COUNT:
                tvMsg.setText(isModel ? StringXmlUtil.getInstance().getString(R.string.main_un_open_table_setting_model) : StringXmlUtil.getInstance().getString(R.string.main_un_open_table_connect_admin));
                openPosition = isModel ? 1 : openPosition;
                break;
            case TAKOUT_TAB_COUNT:
                tvMsg.setText(isModel ? StringXmlUtil.getInstance().getString(R.string.main_un_take_out_setting_model) : StringXmlUtil.getInstance().getString(R.string.main_un_take_out_connect_admin));
                openPosition = isModel ? 3 : openPosition;
                break;
            case MEMBER_TAB_COUNT:

                // Only the message changes here; openPosition keeps its value.
                tvMsg.setText(isModel ? StringXmlUtil.getInstance().getString(R.string.main_un_member_setting_model) : StringXmlUtil.getInstance().getString(R.string.main_un_member_connect_admin));
                break;
            default:
                break;
        }

    }


    private void onClick(boolean isModel) {
        if (isModel) {
            btGoOpen.setVisibility(View.VISIBLE);
            btGoOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IAppService service = IManager.ManagerFactory.getService(IAppService.class);
                    // Without an IAppService registered, the click does nothing.
                    if (service == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, service.getSettingActivicy());
                    intent.putExtra("tag", TAG_NAME);
                    // Read at click time, so the value set by the switch above is used.
                    intent.putExtra("openPosition", openPosition);
                    startActivity(intent);
                }
            });

        } else {
            btGoOpen.setVisibility(View.GONE);
        }
    }
}
