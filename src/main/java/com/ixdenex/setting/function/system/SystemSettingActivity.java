/*
 * Shows a screen of on/off switches and an update-type row, all backed by SpUtil preferences.
 * updateView reads each stored flag, using the default where one is given, and styles the matching
 * TextView through setStyleByStatus. setStyleByStatus also stores the flag as the view's tag.
 * click reads that tag back, writes the inverted value, restyles the view, and for some switches
 * posts an EventBus event. The update-type row opens UpdateVersionSettingActivity for a result,
 * and onActivityResult rereads the stored type to refresh the label.
 */
package com.ixdenex.setting.function.system;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

public class SystemSettingActivity extends BaseActivity{

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dining_area_clear)
    TextView tvDiningAreaClear;
    @BindView(R.id.tv_show_table_price)
    TextView tv_show_table_price;
    @BindView(R.id.tv_voice_tip)
    TextView tvVoiceTip;
    @BindView(R.id.tv_xbh)
    TextView tvXbh;
    /**
     * 异常信息提示
     */
    @BindView(R.id.tv_pay_error_ball)
    TextView tv_pay_error_ball;
    /**
     * 厨打错误记录打印开关
     */
    @BindView(R.id.tv_kitchent_print_log)
    TextView tv_kitchent_print_log;

    /**
     * 更新版本类型
     */
    @BindView(R.id.tv_update_type)
    TextView mTvUpdateType;
    @BindView(R.id.update_version_setting)
    RelativeLayout mUpdateVersionSetting;

    /**
     * 私有属性开关
     */
    @BindView(R.id.tv_private_prop)
    TextView tv_private_prop;
    @BindView(R.id.rl_private_prop_setting)
    RelativeLayout rl_private_prop_setting;

    /**
     * Request code that onActivityResult matches to recognise a return from the update-type
     * screen.
     */
    private final int REQUEST_UPDATE_VERSION_SETTING = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.system_setting));
        //餐桌状态
        setStyleByStatus(tvDiningAreaClear, SpUtil.getBoolean("dining_clear"));
        // Price display and voice tip default to on when nothing is stored; the dining and xbh
        // flags use the one-argument getter instead.
        boolean showTablePrice = SpUtil.getBoolean("showTablePrice", true);
        setStyleByStatus(tv_show_table_price, showTablePrice);
        //呼叫服务器语音提示
        boolean isTipOpen = SpUtil.getBoolean("voice_tip", true);
        setStyleByStatus(tvVoiceTip,isTipOpen);
        //消毒柜
        boolean isOpen=SpUtil.getBoolean(Constants.XBH_ISOPEN);
        setStyleByStatus(tvXbh,isOpen);

        boolean payErrorBall = SpUtil.getBoolean(Constants.PAY_ERROR_BALL);
        setStyleByStatus(tv_pay_error_ball, payErrorBall);
        // The stored type defaults to 1 when absent. setUpdateType maps 0, 1 and 2 to the auto,
        // remind and no-update labels, and leaves the label unchanged for any other value.
        setUpdateType(SpUtil.getInt("update_version_setting_type", 1));
        // 厨打错误记录打印开关
        boolean printKitchenLog = SpUtil.getBoolean("PRINT_KITCHEN_LOG", false);
        setStyleByStatus(tv_kitchent_print_log, printKitchenLog);
        // 私有属性开关
        boolean privateProp = SpUtil.getBoolean(Constants.IS_OPEN_PRIVATE_PROP, true);
        setStyleByStatus(tv_private_prop, privateProp);
    }

    /**
     * The tag written here is the state that click reads. Each toggle case unboxes getTag() to
     * boolean, so a view that was never tagged by this method would make that cast throw.
     * updateView tags all seven toggles.
     */
    private void setStyleByStatus(TextView tv, boolean isOpen){
        if (isOpen) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
        tv.setTag(isOpen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the stored type is reread on any return. This does no harm
        // because the update screen writes the preference only on confirm.
        if (requestCode == REQUEST_UPDATE_VERSION_SETTING) {
            setUpdateType(SpUtil.getInt("update_version_setting_type", 1));

        }
    }

    private void setUpdateType(int updateType) {
        switch (updateType) {
            case 0:
                mTvUpdateType.setText(com.ixdenex.base.R.string.update_type_auto);
                break;
            case 1:
                mTvUpdateType.setText(com.ixdenex.base.R.string.update_type_remind);
                break;
            case 2:
                mTvUpdateType.setText(com.ixdenex.base.R.string.update_type_no);
                break;
        }
    }

    /**
     * The title and back ids come from a different R class than the others. The back button has no
     * field and is only wired for clicks.
     */
    @OnClick({R.id.update_version_setting, com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.tv_dining_area_clear, R.id.tv_show_table_price, R.id.tv_voice_tip, R.id.tv_xbh, R.id.tv_pay_error_ball, R.id.tv_kitchent_print_log, R.id.tv_private_prop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.update_version_setting:
                Intent intent = new Intent(this, UpdateVersionSettingActivity.class);
                startActivityForResult(intent, REQUEST_UPDATE_VERSION_SETTING);
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.tv_dining_area_clear://全部餐桌状态
                // Example: a tag of true means the switch is on. The preference becomes false and
                // the view is deselected and retagged false, so the next click reads false and
                // turns it back on.
                boolean isDiningClear = (boolean) view.getTag();
                SpUtil.putBoolean("dining_clear", !isDiningClear);
                setStyleByStatus(tvDiningAreaClear,!isDiningClear);
                // Posts under the tag refresh_check_out after the flag is stored, so subscribers
                // that read it see the new value.
                EventBus.getDefault().post("check_out","refresh_check_out");
                break;
            case R.id.tv_show_table_price://是否显示餐桌价格
                boolean showTablePrice = (boolean) view.getTag();
                SpUtil.putBoolean("showTablePrice", !showTablePrice);
                setStyleByStatus(tv_show_table_price, !showTablePrice);
                // The payload is the new value itself, so subscribers receive true when prices
                // should now be shown.
                EventBus.getDefault().post(!showTablePrice,"showTablePriceFresh");
                break;
            case R.id.tv_voice_tip://是否关闭语音提示
                boolean isTipOpen = (boolean) view.getTag();
                SpUtil.putBoolean("voice_tip", !isTipOpen);
                setStyleByStatus(tvVoiceTip,!isTipOpen);
                break;
            case R.id.tv_xbh://是否启用消毒柜
                boolean isOpen = (boolean) view.getTag();
                SpUtil.putBoolean(Constants.XBH_ISOPEN, !isOpen);
                setStyleByStatus(tvXbh,!isOpen);
                // Unlike the other toggles, this one confirms the change with a toast.
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_retry_system_success));
                break;
            case R.id.tv_pay_error_ball://小球显异常提示
                boolean isErrorBall = (boolean) view.getTag();
                SpUtil.putBoolean(Constants.PAY_ERROR_BALL, !isErrorBall);
                setStyleByStatus(tv_pay_error_ball,!isErrorBall);
                // The payload is empty; only the refresh_pay_error_counts tag carries meaning.
                EventBus.getDefault().post("","refresh_pay_error_counts");
                break;
            case R.id.tv_kitchent_print_log: // 厨打错误记录打印
                boolean isLog = (boolean) view.getTag();
                SpUtil.putBoolean("PRINT_KITCHEN_LOG", !isLog);
                setStyleByStatus(tv_kitchent_print_log,!isLog);
                break;
            case R.id.tv_private_prop: // 是否开启私有属性
                boolean isOpenPrivateProp = (boolean) view.getTag();
                SpUtil.putBoolean(Constants.IS_OPEN_PRIVATE_PROP, !isOpenPrivateProp);
                setStyleByStatus(tv_private_prop,!isOpenPrivateProp);
                break;
        }
    }
}
