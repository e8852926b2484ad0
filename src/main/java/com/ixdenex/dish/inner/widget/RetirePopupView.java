/*
 * Shows a dish-return dialog where the user picks how many of each ordered item to return, chooses
 * or types a reason and, when the shop setting requires it, enters a password. newInstance packs
 * the order, the item and the pack-box list into arguments. updateView reads them back into the
 * presenter, and onStart feeds the item to updateItem. Every quantity change goes through
 * RetirePresenter, refreshes the list and reports the linked pack-box changes to the host through
 * ISaveRetire. Confirm validates input, then hands off to CancelVerifyVoucherHelper, whose
 * callbacks call updateRetire; the presenter answers through onLoadRetire. Closing resets all
 * return counts.
 */
package com.ixdenex.dish.inner.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.diningarea.inner.utils.DividerItemDecoration;
import com.ixdenex.dish.inner.adapter.RetireGoodsAdapter;
import com.ixdenex.dish.inner.adapter.RetireReasonAdapter;
import com.ixdenex.dish.inner.presenter.RetirePresenter;
import com.ixdenex.dish.inner.view.IRetireView;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxShopCause;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.List;

public class RetirePopupView extends DishOperatePopFragment implements View.OnClickListener, IRetireView, CancelVerifyVoucherHelper.ICancelVerifyDialogListener {
    @BindView(com.ixdenex.tablet.R.id.layout_root)
    LinearLayout layoutRoot;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.lv_back_goods)
    ListView lvGoods;
    @BindView(com.ixdenex.tablet.R.id.layout_reason)
    RelativeLayout layoutReason;
    @BindView(com.ixdenex.tablet.R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(com.ixdenex.tablet.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.ixdenex.tablet.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(com.ixdenex.tablet.R.id.tv_custom)
    TextView tvCustom;
    @BindView(com.ixdenex.tablet.R.id.iv_custom_check)
    ImageView tvCustomCheck;

    private RetireReasonAdapter retireReasonAdapter;
    private RetireGoodsAdapter retireGoodsAdapter;
    private RetirePresenter retirePresenter;
    private BoxShopCause cause;
    private ShopperDetail details;
    private String reason;
    Unbinder unbinder;
    /**
     * Argument key written by newInstance and read by updateView for the pack-box list.
     */
    private static final String KEY_PACKBOX_ITEMS = "boxList";
    private ISaveRetire saveRetire;
    private      CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;
    private      Order                     mOrder;                    // 订单
    @BindView(com.ixdenex.tablet.R.id.tv_password)
    TextView     mTvPassword;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_password)
    EditText     mEtPassword;
    @BindView(com.ixdenex.tablet.R.id.rl_refund_password)
    RelativeLayout mRlRefundPassword;

    /**
     * Host callback; it must be set before onStart, because updateItem and the count callbacks
     * call it without a null check.
     */
    public interface ISaveRetire {
        void onLoadRetire(List<Item> finalRetiredItems, BoxShopCause cause, List<Item> boxRetiredItems, List<RequestBodyParams.CancelVerifyVoucher> cancelVerifyVoucher);

        //打包盒自动退的回调
        void onPackBoxAutoChange(List<Item> itemList, List<Item> implicitDelItems);
    }

    /**
     * Call this before the fragment starts so saveRetire is non-null when updateItem runs.
     */
    public void setISaveRetire(ISaveRetire saveRetire) {
        this.saveRetire = saveRetire;
    }


    @Override
    protected MVPPresenter createPresenter() {
        return super.createPresenter();
    }

    /**
     * Adds the item to the presenter's return list, redraws the list and reports the current
     * pack-box and returned pack-box lists to the host so linked boxes follow the dish. It then
     * sizes the list: above five rows it gets the fixed y500 height, so 6 items scroll inside the
     * dialog while 5 items wrap their content. Finally it scrolls to the last row, which holds the
     * newly added item.
     */
    public void updateItem(Item item) {
        retirePresenter.updateRetireItem(item);
        retireGoodsAdapter.notifyDataSetChanged();

        //打包盒退货 联动退货
        saveRetire.onPackBoxAutoChange(retirePresenter.boxList, retirePresenter.retiredBoxList);

        final int height = retirePresenter.itemList.size() > 5 ? mContext.getResources().getDimensionPixelOffset(R.dimen.y500) : ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        if (lvGoods != null) {
            lvGoods.setLayoutParams(layoutParams);
            lvGoods.setSelection(retirePresenter.itemList.size() - 1);
        }
    }

    @Override
    protected void initView() {
        // The presenter must exist before updateView runs, since updateView fills
        // retirePresenter.boxList.
        retirePresenter = new RetirePresenter(mContext, this);
        // The adapter shares retirePresenter.itemList, so presenter changes show up after
        // notifyDataSetChanged.
        retireGoodsAdapter = new RetireGoodsAdapter(mContext, retirePresenter.itemList, new RetireGoodsAdapter.IRetireGoodsAction() {
            @Override
            public void countButtonClick(boolean isAdd, int position) {
                retirePresenter.onRetireItemCountChange(isAdd, position);
                retireGoodsAdapter.notifyDataSetChanged();
                //打包盒退货 联动退货
                saveRetire.onPackBoxAutoChange(retirePresenter.boxList, retirePresenter.retiredBoxList);

            }

            @Override
            public void modifyNumber(final int which, EditText editText) {
                // Opens the number editor for the tapped row. The entered value goes to the
                // presenter as an absolute count, and the pack-box link is reported just as it is
                // for the plus and minus buttons.
                ChangeNumPopupView changeNumPopupView = ChangeNumPopupView.newInstance(retirePresenter.itemList.get(which));
                changeNumPopupView.setNumEditText(editText);
                changeNumPopupView.setIsRetire(true);
                final double[] number = {0};
                changeNumPopupView.setISaveNumber(new ChangeNumPopupView.ISaveNumber() {
                    @Override
                    public void onLoadNum(double num) {
                        number[0] = num;
                        //退货，调用退货的Presenter中的退货方法
                        retirePresenter.onRetireItemCountChange(num, which);
                        retireGoodsAdapter.notifyDataSetChanged();

                        //打包盒退货 联动退货
                        saveRetire.onPackBoxAutoChange(retirePresenter.boxList, retirePresenter.retiredBoxList);
                    }
                });
                // replace keeps at most one number editor in fl_change_number at a time.
                RetirePopupView.this.getChildFragmentManager().beginTransaction().replace(com.ixdenex.tablet.R.id.fl_change_number, changeNumPopupView).commit();
            }
        });
        lvGoods.setAdapter(retireGoodsAdapter);
        details = BaseApp.getInstance().getShopperDetail();
        // Reasons are shown only when the return-reason setting is on. The layout manager wraps
        // reason chips into rows that start at the left edge.
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue())) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvReason.setLayoutManager(flexboxLayoutManager);
            rvReason.addItemDecoration(new DividerItemDecoration(mContext, 1, 7, getContext().getResources().getColor(R.color.color_e6dfcf)));
            ViewGroup.LayoutParams layoutParams = rvReason.getLayoutParams();
            // flexGrow applies only when the view's own layout params are flexbox params;
            // otherwise this step is skipped.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams layoutParams1 = (FlexboxLayoutManager.LayoutParams) layoutParams;
                layoutParams1.setFlexGrow(1.0f);
            }

            retireReasonAdapter = new RetireReasonAdapter(mContext, retirePresenter.reasonList, new OnRecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position) {
                    // Picking a preset reason replaces both cause and reason, marks that chip, and
                    // returns the custom-reason chip to its unselected look with its check hidden.
                    cause = retirePresenter.reasonList.get(position);
                    reason = cause.getCause_des();
                    retireReasonAdapter.setCheckIndex(position);
                    retireReasonAdapter.notifyDataSetChanged();
                    tvCustomCheck.setVisibility(View.INVISIBLE);
                    tvCustom.setBackgroundResource(R.drawable.round_40_f0ece1_c7bfa1_bg);
                    tvCustom.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
                }

                @Override
                public void onRecyclerItemClick(int position, View view) {

                }

                @Override
                public void onRecyclerLongItemClick(int position) {

                }
            });
            rvReason.setAdapter(retireReasonAdapter);
            tvCustom.setText(getText(R.string.diningarea_custom));
            // The reasons arrive later through onLoadReason.
            retirePresenter.queryReason();
        } else {
            // INVISIBLE keeps the reason area's space in the layout. In this branch the reason
            // adapter is never created.
            layoutReason.setVisibility(View.INVISIBLE);
        }
        // The same setting is checked again in onClick, so the password row shows exactly when a
        // password is demanded.
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())) {
            mRlRefundPassword.setVisibility(View.VISIBLE);
        } else {
            mRlRefundPassword.setVisibility(View.GONE);
        }

        setDrawableLeft(tvCustom, com.ixdenex.tablet.R.mipmap.icon_diningarea_refund_custom);
        // 处理退库逻辑以及取消优惠券
        mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(mContext, false);
        mCancelVerifyVoucherHelper.setCancelVerifyDialogListener(this);
    }

    /**
     * setCompoundDrawables draws a drawable at its current bounds, so the bounds are set first, to
     * x32 wide and x36 tall. Without that the icon would have no size.
     */
    private void setDrawableLeft(TextView textView, int dengdaihuancHou) {
        int ico_size = getResources().getDimensionPixelSize(R.dimen.x32);
        int void_size = getResources().getDimensionPixelSize(R.dimen.x36);
        Drawable drawable = getResources().getDrawable(dengdaihuancHou);
        drawable.setBounds(0, 0, ico_size, void_size);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void initEvent() {
        layoutRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvCustom.setOnClickListener(this);
    }

    @Override
    public void updateView() {
        // Reads back the values stored by newInstance. The cast at the box-list line matches the
        // ArrayList that newInstance put in.
        mOrder = (Order) getArguments().getSerializable("order");
        item = (Item) getArguments().getSerializable("item");
        ArrayList<Item> boxList = (ArrayList<Item>) getArguments().getSerializable(KEY_PACKBOX_ITEMS);
        if (boxList != null) {
            retirePresenter.boxList.addAll(boxList);
        }
    }


    /**
     * Builds the dialog's arguments and presets the item's return count to its full bought count.
     * That way the whole quantity is selected for return until the user lowers it.
     */
    public static RetirePopupView newInstance(Order order, Item item, ArrayList<Item> boxList) {
        final RetirePopupView retirePopupView = new RetirePopupView();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("item", item);
        bundle.putSerializable(KEY_PACKBOX_ITEMS, boxList);
        retirePopupView.setArguments(bundle);
        item.setBackNum(item.getBuyConut());
        return retirePopupView;
    }

    /**
     * By this point updateView has set item, and updateItem places it in the return list.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateItem(item);
    }

    /**
     * Confirm checks, in order, that something is selected for return, that a reason exists when
     * reasons are required, and that a password was entered and its MD5 equals the stored user
     * password when a password is required. A null stored password always fails. Each failure
     * shows a toast and stops. After passing, CancelVerifyVoucherHelper decides which of noVerify,
     * cancel, retireAndBack or retire runs next.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close || i == com.ixdenex.tablet.R.id.tv_cancel) {
            dismiss();
        } else if (i == com.ixdenex.tablet.R.id.tv_confirm) {
            //退货确定
            if (DataUtil.isEmpty(retirePresenter.itemList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_please_select_return_meal_text));
                return;
            }
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue()) && TextUtils.isEmpty(reason)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_please_select_return_meal_reason_text));
                return;
            }
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())) {
                final String pwdStr = mEtPassword.getText().toString();
                if (StringUtils.isBlank(pwdStr)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_the_pwd_cannot_empty));
                    return;
                } else {
                    String userPwd = BaseApp.getInstance().getConfigXml().getUserPwd();
                    String truePwd = MD5.md5crypt(pwdStr);
                    if (userPwd == null || !userPwd.equals(truePwd)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_pwd_wrong));
                        return;
                    }
                }
            }
            mCancelVerifyVoucherHelper.checkCancelVerify(mOrder, retirePresenter.itemList);
        } else if (i == com.ixdenex.tablet.R.id.tv_custom) {
            //自定义退货原因
            reason = "";
            retireReasonAdapter.setCheckIndex(-1);
            retireReasonAdapter.notifyDataSetChanged();
            editDialog();
        }
    }


    /**
     * All four helper callbacks end in dismiss. Only retireAndBack passes the helper's
     * voucher-cancel list to the presenter.
     */
    @Override
    public void noVerify(Order order) {
        retirePresenter.updateRetire(retirePresenter.itemList, reason, null);
        dismiss();
        return;
    }

    @Override
    public void cancel() {
        dismiss();
    }

    /**
     * Sends the helper's list of vouchers to cancel along with the returned items and reason.
     */
    @Override
    public void retireAndBack(Order order) {
        retirePresenter.updateRetire(retirePresenter.itemList, reason, mCancelVerifyVoucherHelper.getCancelVerifyList());
        dismiss();
    }

    @Override
    public void retire(Order order) {
        retirePresenter.updateRetire(retirePresenter.itemList, reason, null);
        dismiss();
    }

    /**
     * getTvContent is read right after show and may not exist yet, hence the null check. On
     * confirm, non-empty text becomes the selected reason: the chip takes the highlighted look and
     * a new BoxShopCause with id "0" holding that text becomes the cause. Empty text shows a toast
     * and leaves the dialog open.
     */
    private void editDialog() {
        final RetireReasonDialog refundDialog = RetireReasonDialog.getInstance();
        refundDialog.show(getFragmentManager(), "RetireReasonDialog");
        final TextView tvContent = refundDialog.getTvContent();
        if (tvContent != null) {
            tvContent.setText(R.string.text_retire_reason);
        }
        refundDialog.setmTvConfirmOnClickListener(new RetireReasonDialog.TvConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                final String etContent = refundDialog.getEt_content().getText().toString();
                if (!TextUtils.isEmpty(etContent)) {
                    if (tvCustomCheck != null) {
                        tvCustomCheck.setVisibility(View.VISIBLE);
                    }
                    refundDialog.dismiss();
                    tvCustom.setText(etContent);
                    tvCustom.setBackgroundResource(R.drawable.round_40_f0ece1_fa6b27_bg);
                    tvCustom.setTextColor(getResources().getColor(R.color.color_fa6b27));
                    reason = etContent;
                    BoxShopCause mCause = new BoxShopCause();
                    mCause.setCause_id("0");
                    mCause.setCause_des(etContent);
                    cause = mCause;
                } else {
                    ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(R.string.diningarea_refund_reason_please));
                }
            }
        });
    }


    /**
     * Loaded reasons are appended, and the first one is preselected. On an empty list get(0)
     * throws, and the catch leaves reason empty, so confirm asks for a reason. In that case cause
     * keeps its previous value.
     */
    @Override
    public void onLoadReason(List<BoxShopCause> reasonList) {
        retirePresenter.reasonList.addAll(reasonList);
        try {
            cause = reasonList.get(0);
            reason = cause.getCause_des();
        } catch (Exception ex) {
            reason = "";
        }
        retireReasonAdapter.notifyDataSetChanged();

    }

    /**
     * Forwards the presenter's result to the host. The cause field is passed, not the reason
     * string, so a custom reason reaches the host as the BoxShopCause built in editDialog.
     */
    @Override
    public void onLoadRetire(String reason, List<Item> finalRetiredItems, List<Item> boxRetiredItems, List<RequestBodyParams.CancelVerifyVoucher> cancelVerifyVoucher) {
        saveRetire.onLoadRetire(finalRetiredItems, cause, boxRetiredItems, cancelVerifyVoucher);
    }

    /**
     * Every close path goes through here. Return counts are zeroed on the item, pack-box and
     * returned pack-box lists so no selection stays on those Item objects after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        for (Item cacheItem : retirePresenter.itemList) {
            cacheItem.setBackNum(0);
        }
        for (Item cacheItem : retirePresenter.boxList) {
            cacheItem.setBackNum(0);
        }
        for (Item cacheItem : retirePresenter.retiredBoxList) {
            cacheItem.setBackNum(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Releases the view references once the view is destroyed. Using a bound field after this
     * point finds null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int setLayoutId() {
        return com.ixdenex.tablet.R.layout.popup_dish_retire;
    }
}
