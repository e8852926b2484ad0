/*
 * Shows a panel of cart item operation buttons and reports which one the user taps. Construction
 * inflates the layout, binds the child views into the annotated fields, then fills
 * operateButtonMap with a string key for each of the sixteen clickable views. Every public setter
 * and query looks views up by those same keys. A tap goes through onViewClicked, which clears
 * selection on all mapped views, marks the tapped one selected, records its key in
 * latestOperationKey and passes the key to the listener set by setOnCartOperationListener.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.inner.listener.ICartOperationListener;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DishCartOperationView extends FrameLayout {


    @BindView(R.id.ib_reduce)
    ImageButton ibReduce;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.ib_plus)
    ImageButton ibPlus;
    @BindView(R.id.ll_normal_change_num)
    LinearLayout llNormalChangeNum;
    @BindView(R.id.tv_weight_num)
    TextView tvWeightNum;
    @BindView(R.id.tv_weight_change)
    TextView tvWeightChange;
    @BindView(R.id.ll_weight_change_num)
    LinearLayout llWeightChangeNum;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_single_discount)
    TextView tvSingleDiscount;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.tv_equal_call)
    TextView tvEqualCall;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_high_priority)
    TextView tvHighPriority;
    @BindView(R.id.tv_retire)
    TextView tvRetire;
    @BindView(R.id.tv_shift)
    TextView tvShift;
    @BindView(R.id.tv_recover_voucher)
    TextView tvRecoverVoucher;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_preform)
    TextView tvPreform;
    @BindView(R.id.ll_root_right)
    LinearLayout llRootRight;
    private Context context;
    /**
     * Key-to-view table shared by every enable, select and visibility method. The keys must match
     * the strings assigned in onViewClicked exactly, or the tapped view is never marked selected.
     * The two layout containers, tvWeightNum and llRootRight are not in it, so key-based calls
     * cannot reach them.
     */
    private Map<String, View> operateButtonMap = new HashMap<>();
    private ICartOperationListener operationListener;
    /**
     * Key of the last tap that reached the listener; null until then, and left unchanged by taps
     * made while no listener is set.
     */
    private String latestOperationKey;

    public DishCartOperationView(Context context) {
        this(context, null);
    }

    public DishCartOperationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishCartOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // initView must run before initData: the binding fills the fields that initData puts into
        // the map, and swapping the two would store null views that crash the first loop over the
        // map.
        initView();
        initData();

        // Runs after binding, so each of the eight views handed to JurisdictionService is already
        // non-null; the second argument is the string passed for that button.
        JurisdictionService.getInstance().checkPermission(tvProperty, "点餐属性");
        JurisdictionService.getInstance().checkPermission(tvDelete, "点餐删除");
        JurisdictionService.getInstance().checkPermission(tvPack, "点餐打包");
        JurisdictionService.getInstance().checkPermission(tvEqualCall, "点餐等叫");
        JurisdictionService.getInstance().checkPermission(tvRemark, "点餐备注");
        JurisdictionService.getInstance().checkPermission(tvShift, "点餐转菜");
        JurisdictionService.getInstance().checkPermission(tvMember, "点餐会员");
        JurisdictionService.getInstance().checkPermission(tvPreform, "点餐预结单");
    }

    public void setOnCartOperationListener(ICartOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private void initView() {
        // Inflates with this view as parent and attaches the children, so the bind call below
        // finds them among this view's descendants.
        LayoutInflater.from(context).inflate(R.layout.layout_dish_cart_right, this);
        ButterKnife.bind(this);
    }

    private void initData() {
        operateButtonMap.put("减", ibReduce);
        operateButtonMap.put("数量", tvNum);
        operateButtonMap.put("加", ibPlus);
        operateButtonMap.put("属性", tvProperty);
        operateButtonMap.put("删除", tvDelete);
        operateButtonMap.put("单品优惠", tvSingleDiscount);
        operateButtonMap.put("打包", tvPack);
        operateButtonMap.put("等叫", tvEqualCall);
        operateButtonMap.put("备注", tvRemark);
        operateButtonMap.put("加急", tvHighPriority);
        operateButtonMap.put("退菜", tvRetire);
        operateButtonMap.put("转菜", tvShift);
        operateButtonMap.put("返还券", tvRecoverVoucher);
        operateButtonMap.put("会员", tvMember);
        operateButtonMap.put("预结单", tvPreform);
        operateButtonMap.put("修改属性", tvWeightChange);
    }

    /**
     * 根据key设置view的可见性
     * @param key
     * @param visible
     */
    public void setOperationVisibility(String key, int visible) {
        // An unknown key is ignored instead of throwing; visible takes View.VISIBLE, INVISIBLE or
        // GONE.
        View view = operateButtonMap.get(key);
        if (view != null) {
            view.setVisibility(visible);
        }
    }

    /**
     * 操作按键不可用（全部）
     */
    public void setOperateAllUnable() {
        // Also clears selection, so a previously tapped button no longer shows as selected while
        // everything is disabled.
        Collection<View> values = operateButtonMap.values();
        for (View view : values) {
            view.setEnabled(false);
            view.setSelected(false);
        }
    }

    /**
     * 设置哪些按钮可用，其他置灰
     *
     * @param operateKeys
     */
    public void setOperateListEnable(String[] operateKeys) {
        // Every mapped view ends up with selection cleared and is enabled only if its key appears
        // in operateKeys. Keys in the array that are not mapped are ignored, duplicates change
        // nothing, an empty array disables all sixteen, and a null array makes Arrays.asList
        // throw. Example: {"加","减"} enables the two views mapped to those keys and disables the
        // other fourteen.
        List<String> operateAllKeys = new ArrayList<>(operateButtonMap.keySet());
        List<String> operateListNeedToBeEnable = Arrays.asList(operateKeys);
        for (String key : operateAllKeys) {
            if (operateListNeedToBeEnable.contains(key)) {
                operateButtonMap.get(key).setEnabled(true);
                operateButtonMap.get(key).setSelected(false);
            } else {
                operateButtonMap.get(key).setEnabled(false);
                operateButtonMap.get(key).setSelected(false);
            }
        }
    }

    /**
     * 设置按钮enabled
     *
     * @param key
     * @param enabled
     */
    public void setOperateEnabled(String key, boolean enabled) {
        // Unlike the other setters there is no null check: the key must be mapped, or the call
        // throws NullPointerException. Selection is left as it is.
        operateButtonMap.get(key).setEnabled(enabled);
    }

    /**
     * 按钮选中状态
     *
     * @param key
     * @param selected
     */
    public void setOperationSelected(String key, boolean selected) {
        // Unmapped keys, including the empty string, are ignored; onViewClicked relies on this
        // when no case matched.
        View view = operateButtonMap.get(key);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * 设置操作按钮为非选中
     */
    private void setAllNotSelected() {
        Set<String> keys = operateButtonMap.keySet();
        for (String key : keys) {
            // Every key comes from the map's own key set, so get never returns null here.
            operateButtonMap.get(key).setSelected(false);
        }
    }

    public EditText getGoodsNumView() {
        return tvNum;
    }

    /**
     * 设置修改重量view及当前修改的项背景
     *
     * @param text
     * @param layerRightTopBottom967864Fffdf7BgId
     */
    public void setWeightNumAndBackground(String text, int layerRightTopBottom967864Fffdf7BgId) {
        tvWeightNum.setText(text);
        tvWeightNum.setBackgroundResource(layerRightTopBottom967864Fffdf7BgId);
    }

    /**
     * 设置数量及背景，整数时不显示小数部分
     *
     * @param count
     * @param layerRightTopBottom967864Fffdf7BgId
     */
    public void setGoodsNumAndBackground(double count, int layerRightTopBottom967864Fffdf7BgId) {
        // The cast truncates toward zero, so the decimal part is dropped only when count is whole:
        // 3.0 gives "3", 2.5 gives "2.5" and -1.5 gives "-1.5". Values outside the int range
        // saturate in the cast, fail the comparison and print in double form, for example 3.0E9.
        int intCount = (int) count;
        if (count == intCount) {
            tvNum.setText(String.valueOf(intCount));
        } else {
            tvNum.setText(String.valueOf(count));
        }
        tvNum.setBackgroundResource(layerRightTopBottom967864Fffdf7BgId);
    }

    /**
     * 仅设置修改重量
     *
     * @param text
     */
    public void setWeightNum(String text) {
        tvWeightNum.setText(text);
    }

    /**
     * 仅设置数量条目
     *
     * @param text
     */
    public void setGoodsNum(String text) {
        tvNum.setText(text);
    }

    /**
     * 设置备注内容
     *
     * @param text
     */
    public void setRemarkText(String text) {
        tvRemark.setText(text);
    }

    /**
     * 按钮是否可用
     *
     * @param key
     * @return
     */
    public boolean isOperationEnabled(String key) {
        View view = operateButtonMap.get(key);
        // Returns false for an unmapped key instead of throwing.
        return view != null && view.isEnabled();
    }

    /**
     * 数量修改条目可见性
     *
     * @param visible
     */
    public void setLlNormalChangeNumVisibility(int visible) {
        llNormalChangeNum.setVisibility(visible);
    }

    /**
     * 重量修改条目可见性
     *
     * @param visible
     */
    public void setLlWeightChangeNumVisibility(int visible) {
        llWeightChangeNum.setVisibility(visible);
    }

    /**
     * 根据key获取到对应的view
     *
     * @param operationKey
     * @return
     */
    public View getOperationView(String operationKey) {
        // Returns null for an unmapped key.
        return operateButtonMap.get(operationKey);
    }

    /**
     * 获取到最近一次点击view key
     *
     * @return
     */
    public String getLatestOperationKey() {
        return latestOperationKey;
    }

    @OnClick({R.id.tv_num, R.id.ib_reduce, R.id.ib_plus, R.id.tv_weight_change, R.id.tv_property, R.id.tv_delete, R.id.tv_single_discount, R.id.tv_pack, R.id.tv_equal_call, R.id.tv_remark, R.id.tv_high_priority, R.id.tv_retire, R.id.tv_shift, R.id.tv_recover_voucher, R.id.tv_member, R.id.tv_preform})
    public void onViewClicked(View view) {
        // Without a listener the tap changes nothing: selection, latestOperationKey and the
        // quantity field's background stay as they were.
        if (operationListener == null)
            return;

        // Clearing all selection first leaves at most one mapped view selected after the tap.
        setAllNotSelected();
        String operationKey = "";
        switch (view.getId()) {
            case R.id.ib_reduce:
                operationKey = "减";
                break;
            case R.id.tv_num:
                operationKey = "数量";
                // Only the quantity field changes its background on tap; setGoodsNumAndBackground
                // is the method here that sets that background again.
                tvNum.setBackgroundResource(com.ixdenex.base.R.drawable.layer_0_top_bottom_967864_fffdf7_bg);
                break;
            case R.id.ib_plus:
                operationKey = "加";
                break;
            case R.id.tv_weight_change:
                operationKey = "修改属性";
                break;
            case R.id.tv_property:
                operationKey = "属性";
                break;
            case R.id.tv_delete:
                operationKey = "删除";
                break;
            case R.id.tv_single_discount:
                operationKey = "单品优惠";
                break;
            case R.id.tv_pack:
                operationKey = "打包";
                break;
            case R.id.tv_equal_call:
                operationKey = "等叫";
                break;
            case R.id.tv_remark:
                operationKey = "备注";
                break;
            case R.id.tv_high_priority:
                operationKey = "加急";
                break;
            case R.id.tv_retire:
                operationKey = "退菜";
                break;
            case R.id.tv_shift:
                operationKey = "转菜";
                break;
            case R.id.tv_recover_voucher:
                operationKey = "返还券";
                break;
            case R.id.tv_member:
                operationKey = "会员";
                break;
            case R.id.tv_preform:
                operationKey = "预结单";
                break;
        }
        // Each id in the @OnClick list has a case, so operationKey is normally one of the map
        // keys; were it still empty, the selection call would find no view and the listener would
        // receive an empty string.
        latestOperationKey = operationKey;
        setOperationSelected(operationKey, true);
        // Called last, so the listener already sees the new latestOperationKey and the updated
        // selection state.
        operationListener.onOperationClick(operationKey);
    }

    /**
     * 设置退菜按钮文字：'退菜'或'授权退菜'
     */
    public void setRefundText(boolean nonReturn) {
        // true picks the text_retire string resource and false picks text_empower_retire_item,
        // both read through StringXmlUtil.
        if (nonReturn) {
            tvRetire.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_retire));

        } else {
            tvRetire.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_empower_retire_item));

        }
    }
}
