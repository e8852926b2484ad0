/*
 * Lays out payment-method tiles, highlighting the tile at selectIndex. Each method gets its own
 * icon and, when selected, its own background and text colour. onInitView runs selected or
 * unSelected on every bind, so callers move the highlight with setSelectIndex and then refresh the
 * adapter. Tile text comes from the module name, except that value 0 shows a generic other label.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norlarix.common.util.ScreenUtil;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;

import calsavel.bean.PayModeEty;

import java.util.List;

public class DishPayModeAdapter extends BaseHolderAdapter<PayModeEty> {

    /**
     * Starts at 0, so the first tile is highlighted until setSelectIndex is called. The index is
     * not range-checked, so a value matching no position leaves every tile unselected.
     */
    private int selectIndex = 0;//默认第一个被选中
    private int index = 0;

    public DishPayModeAdapter(Context context, List<PayModeEty> dataList) {
        super(context, dataList);
    }

    public int getIndex() { return index; }

    /**
     * 获取最后一项的位置
     */
    public int getSpecPos() {
        return getCount() - 1;
    }

    /**
     * 设置选中的索引
     */
    public void setSelectIndex(int index) { selectIndex = index; }

    public int getSelectIndex() { return selectIndex; }

    @Override
    public int getItemViewType(int position) {
        // Positions inside dataList are type 0 and any position past its end is type 1, so extra
        // slots beyond the list get their own view type.
        if (position < dataList.size()) {//普通支付方式
            return 0;
        } else {// 更多中其他方式
            return 1;
        }
    }

    @Override
    public void onInitView(View view, int position) {
        // On devices from one manufacturer whose navigation bar height, as reported by ScreenUtil,
        // exceeds 48, each tile gets a fixed height from the x180 dimension. Otherwise the
        // layout's own height is kept.
        if (ScreenUtil.getNavgationBarHeight(context) > 48 && "SUNMI".equals(DeviceUtil.getManufacturer())) {//SUNMI设备导航栏较高时调整条目高度
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.x180));
            view.setLayoutParams(layoutParams);
        }
        DrawableSizeTextView mTvPayText = get(view, com.ixdenex.tablet.R.id.tv_pay_text);
        RelativeLayout mRlCash = get(view, com.ixdenex.tablet.R.id.rl_cash);
        PayModeEty payModeEty = getItem(position);
        // Every bind restyles the view through one of these two paths, because a recycled view may
        // still carry another tile's icon, background and colour.
        if (selectIndex == position) {
            selected(position, mTvPayText, mRlCash);
        } else {
            unSelected(position, mTvPayText, mRlCash);
        }
        String moduleName = payModeEty.getModule_name();
        int prop_value = payModeEty.getProp_value();
        // Value 0 always shows the generic other label, even when a module name is present. A null
        // or empty name falls back to the unknown text whatever the value.
        if (!TextUtils.isEmpty(moduleName)) {
            mTvPayText.setText(prop_value == 0 ? StringXmlUtil.getInstance().getString(R.string.guest_devices_other) : moduleName);
        } else {
            mTvPayText.setText(com.ixdenex.tablet.R.string.text_unknown);
        }
    }

    private void unSelected(int position, DrawableSizeTextView mTvPayText, RelativeLayout mRlCash) {
        int prop_value = dataList.get(position).getProp_value();
        // Each known value gets its normal-state icon, and any other value gets the bank icon. The
        // background and text colour are reset after the switch, so that reset covers every value.
        switch (prop_value) {
            case 9://正常实收
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_money_normal);
                break;
            case 20://储值
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_vip_normal);
                break;
            case 301301301://微信
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_face_normal);
                break;
            case 301://支付宝
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_alipay_normal);
                break;
            case 30://积分
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_member_points_normal);
                break;
            case 22://口碑
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_koubei_normal);
                break;
            case 1007://美团
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_meituan_normal);
                break;
            case 0://其他
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_other_normal);
                break;
            default://兜底步骤
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_bank);
                break;
        }
        mRlCash.setBackgroundResource(R.drawable.shape_bg_corners_white_p_dish);
        mTvPayText.setTextColor(context.getResources().getColor(com.ixdenex.tablet.R.color.color_332410));
    }

    /**
     * 选中状态
     *
     * @param position  当前索引
     * @param mTvPayText 文本
     * @param mRlCash   背景色
     */
    private void selected(int position, DrawableSizeTextView mTvPayText, RelativeLayout mRlCash) {
        int prop_value = dataList.get(position).getProp_value();
        // Value 0 changes only the icon, leaving the background and text colour as they already
        // were. Every other value, including unlisted ones through default, sets a coloured
        // background, a selected icon and white text. default sits mid-switch, but Java still
        // matches the explicit cases first.
        switch (prop_value) {
            case 0://其他
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_other_selected);
                break;
            default://兜底步骤
                mRlCash.setBackgroundResource(R.drawable.shape_bg_corners_red_p_res);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_bank_selected);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
            case 30://积分
                mRlCash.setBackgroundResource(R.drawable.round_6_e8470b_e8470b_bg);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_member_points_selected);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
            case 9://实收
                mRlCash.setBackgroundResource(R.drawable.shape_bg_corners_red_p_res);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_money_unnormal);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
            case 301://支付宝
                mRlCash.setBackgroundResource(R.drawable.shape_bg_corners_blue);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_alipay_unnormal);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
            case 22://口碑
                mRlCash.setBackgroundResource(R.drawable.round_6_e8470b_e8470b_bg);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_koubei_unnormal);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
            case 301301301://微信
                mRlCash.setBackgroundResource(R.drawable.shape_bg_corners_face);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_face_unnormal);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
            case 20://储值
                mRlCash.setBackgroundResource(R.drawable.shape_bg_corners_yellow);
                setTopDrawable(mTvPayText, com.ixdenex.tablet.R.mipmap.icon_vip_unnormal);
                mTvPayText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                break;
        }
    }

    /**
     * 设置文本上部的图片
     *
     * @param mTvPayText 文本
     * @param resId      图片背景
     */
    private void setTopDrawable(DrawableSizeTextView mTvPayText, int resId) {
        // Uses the drawable's intrinsic bounds and clears the left, right and bottom drawables, so
        // only the top icon remains.
        mTvPayText.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(resId), null, null);
    }

    @Override
    public int getContentView(int position) {
        return com.ixdenex.tablet.R.layout.item_paytype;
    }

}
