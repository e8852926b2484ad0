/*
 * Holds the cart for a member-paid order: a list of items shown in a RecyclerView, a selected row,
 * a discount field and member details. Row edits (add, plus/minus, delete, property, weight, set
 * meal) change the shared list, redraw the adapter and ask CateCartPresenter to recompute prices.
 * refreshPriceAfterComputation then applies the discount field to the subtotal. A member is looked
 * up from the number field, and paying requires both items and a loaded member. A failed payment
 * is checked with the server through PayCheckPresenter before falling back to a manual
 * confirmation dialog.
 */
package com.ixdenex.dish.cate.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.dish.cate.activity.DialogPropertyActivity;
import com.ixdenex.dish.cate.adapter.CateDishCartAdapter;
import com.ixdenex.dish.cate.listener.ICateClickListener;
import com.ixdenex.dish.cate.presenter.CateCartPresenter;
import com.ixdenex.dish.cate.presenter.PayCheckPresenter;
import com.ixdenex.dish.cate.view.ICateCartView;
import com.ixdenex.dish.cate.view.IPayCheckView;
import com.ixdenex.dish.cate.widget.DiscountDialog;
import com.ixdenex.dish.cate.widget.MemberPayCheckDialog;
import com.ixdenex.dish.inner.listener.IClickModifyListener;
import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.dish.inner.widget.ObserverList;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.SunmiLcdUtils;

import calsavel.bean.Item;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Serves as the view for both CateCartPresenter and PayCheckPresenter, and as the adapter's modify
 * listener. Per-row events reach the host through ICateClickListener.
 */
public class CateDishCartFragment extends BaseFragment implements ICateCartView, IClickModifyListener, IPayCheckView {

    @BindView(R.id.rv_cart) RecyclerView mRvCart;
    @BindView(R.id.tv_count) TextView mTvCount;
    @BindView(R.id.tv_member_name) TextView mTvMemberName;
    @BindView(R.id.tv_member_discount) TextView mTvMemberDiscount;
    @BindView(R.id.et_member_number) EditText mEtMemberNumber;
    @BindView(R.id.tv_member_account) TextView mTvMemberAccount;
    @BindView(R.id.tv_member_balance) TextView mTvMemberBalance;
    @BindView(R.id.tv_clear) TextView mTvClear;
    @BindView(R.id.tv_pay) TextView mTvPay;
    @BindView(R.id.tv_quit) TextView mTvQuit;
    @BindView(R.id.et_discount) TextView mEtDiscount;
    @BindView(R.id.et_total_fee) MoneyEditText mEtTotalFee;
    /**
     * Also holds shared order state (memberInfo, mOrder, discountPrice and the price totals) that
     * this fragment reads and resets directly.
     */
    private CateCartPresenter cateCartPresenter;
    private PayCheckPresenter payCheckPresenter;
    /**
     * May be null. Most call sites check it first, so cart changes simply go unreported when no
     * host listener is set.
     */
    private ICateClickListener clickCartListener;//购物车的操作

    private CateDishCartAdapter mCartAdapter;
    /**
     * The same instance is handed to the adapter, so every mutation here must be followed by a
     * notify call for the list on screen to match.
     */
    private ObserverList<Item> mItemList = new ObserverList<>();// 购物车数据
    private Handler handler = new Handler();
    /**
     * Index into mItemList. Any value at or beyond the list size is treated as "nothing selected"
     * by the guards below; it starts at 0.
     */
    private int selectIndex;//当前选中的条目

    public static CateDishCartFragment newInstance() {
        return new CateDishCartFragment();
    }

    public void setIClickCartListener(ICateClickListener clickCartListener) {
        this.clickCartListener = clickCartListener;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cate_dish_cart;
    }

    /**
     * Only the most recent dialog from showLoading is kept, so dismissLoading closes just that
     * one.
     */
    private Dialog loadingDialog;
    /**
     * When true, loading a member immediately triggers payment, and a successful payment keeps the
     * cart so the next member can pay for the same items.
     */
    private boolean isMessPayModel;

    @Override
    protected void updateView() {
        initEditText();
        initPresenter();
        initAdapterView();
        // Read last, after the presenters and adapter exist; the mode flag is 1 when canteen mode
        // is on.
        isMessPayModel = BaseApp.getInstance().getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, focus returns to the member number field so incoming
        // input lands there.
        setFocusable();
    }

    private void initPresenter() {
        cateCartPresenter = new CateCartPresenter(mContext, this);
        payCheckPresenter = new PayCheckPresenter(this);
    }

    private void initAdapterView() {
        mRvCart.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRvCart.setNestedScrollingEnabled(false); // 禁止嵌套滚动
        // 设置Adapter
        mCartAdapter = new CateDishCartAdapter(
                mContext,
                this,
                mItemList,
                new OnRecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClick(int position) {
                        // A position of -1 is ignored so selectItem never indexes the list with
                        // it.
                        if (position == -1)
                            return;
                        selectItem(position);
                    }

                    @Override
                    public void onRecyclerItemClick(int position, View view) {

                    }

                    @Override
                    public void onRecyclerLongItemClick(int position) {

                    }
                }
        );
        mCartAdapter.setIClickModifyListener(this);
        mRvCart.setAdapter(mCartAdapter);
    }

    private void initEditText() {
        mEtMemberNumber.setInputType(8192);
        mEtMemberNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While focused, the soft keyboard is suppressed and the field is registered with
                // the app as the target for received text.
                if (hasFocus) {
                    InputMethodUtil.disableShowInput(mEtMemberNumber);
                    BaseApp.getInstance().setReceiveEditText(mEtMemberNumber);
                }
            }
        });
        mEtMemberNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Centre, Enter and numpad Enter all submit. Acting only on ACTION_UP means one
                // press queries once rather than on both down and up, and returning true consumes
                // the key.
                if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode || KeyEvent.KEYCODE_ENTER == keyCode || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // 点击键盘上enter键
                        String number = mEtMemberNumber.getText().toString().trim();
                        cateCartPresenter.queryMemberInfo(number);
                        // Selecting the text lets the next number typed replace the previous one.
                        mEtMemberNumber.selectAll();
                        return true;
                    }
                }
                return false;
            }
        });
        mEtMemberNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field drops the loaded member (including presenter.memberInfo), so
                // gotoPay refuses until another lookup succeeds.
                if (TextUtils.isEmpty(s.toString())) {
                    showMemberInfo(null);
                }
            }
        });
    }

    @OnClick({R.id.tv_clear, R.id.tv_pay, R.id.tv_quit, R.id.et_discount})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.et_discount:
                showDiscountDialog();//优惠折扣
                break;
            case R.id.tv_pay:
                gotoPay();//去结算
                break;
            case R.id.tv_clear:
                clear();//整单清空
                break;
            case R.id.tv_quit:
                clickCartListener.onClickQuit();
                break;
            default:
                break;
        }
    }

    // EditText获取焦点
    private void setFocusable() {
        mEtMemberNumber.setFocusable(true);
        mEtMemberNumber.setFocusableInTouchMode(true);
        mEtMemberNumber.requestFocus();
    }

    //-------------------------------------------------按钮点击-----------------------------------------------------

    // 显示优惠的dialog
    private void showDiscountDialog() {
        DiscountDialog discountDialog = DiscountDialog.newInstance();
        discountDialog.setIConfirmListener(new DiscountDialog.IConfirmListener() {
            @Override
            public void onClick(String discount) {
                // The dialog returns the discount in tenths, e.g. "9" becomes 0.9. A subtotal of
                // 200 then gives 180 payable, with 20 stored as presenter.discountPrice. Zero and
                // negative values are rejected with a toast and the dialog stays open.
                double disc = DoubleUtil.div(NumberUtil.parseDouble(discount), 10);
                // 非正数
                if (disc <= 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tips_discount_not_less_than_0));
                    return;
                }
                // The raw text is kept so later recomputations in refreshPriceAfterComputation
                // reapply the same tenths value.
                mEtDiscount.setText(discount); //设置折扣
                double totalPrice = cateCartPresenter.getTotalPrice(); //总价
                double totalDiscountPrice = DoubleUtil.mul(disc, totalPrice);//计算折扣后的总金额
                cateCartPresenter.discountPrice = DoubleUtil.sub(totalPrice, totalDiscountPrice);//折扣金额
                mEtTotalFee.setText(String.valueOf(DoubleUtil.maybe(totalDiscountPrice)));
                discountDialog.dismissDialog();
            }
        });
        discountDialog.show(getChildFragmentManager(), "DiscountDialog");
    }

    // 清空购物车
    private void clear() {
        // Resets everything the cart shows. The discount goes back to "10" (multiplier 1), and
        // calling refreshPriceAfterComputation(0, 0) zeroes the total, discountPrice and the count
        // label before the host is told.
        mItemList.clear();
        mCartAdapter.notifyDataSetChanged();
        cateCartPresenter.memberInfo = null;
        showMemberInfo(null);
        // 折扣恢复
        cateCartPresenter.setTotalPrice(0);
        mEtDiscount.setText("10");
        refreshPriceAfterComputation(0, 0);
        if (clickCartListener != null) {
            clickCartListener.onClickClear();
        }
    }

    /**
     * Checks run in order: network, presenter, non-empty cart, loaded member. Each failure shows a
     * toast and leaves the pay button enabled.
     */
    private void gotoPay() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_pay_no_network));
            return;
        }

        if (cateCartPresenter == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_server_ex));
            return;
        }

        if (DataUtil.isEmpty(mItemList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
            return;
        }
        if (cateCartPresenter.memberInfo == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tips_check_member_info));
            return;
        }
        // Disabled before calling pay so repeated taps cannot submit twice; onRefreshView
        // re-enables it 800 ms later.
        mTvPay.setEnabled(false);//设为不可点击状态
        cateCartPresenter.pay(mItemList, cateCartPresenter.memberInfo, 2);
    }

    // ---------------------------------------------会员账户-------------------------------------------

    @Override
    public double getEditTextTotalFee() {
        // The presenter reads the payable amount back from the visible total field rather than
        // recomputing it.
        return DoubleUtil.maybe(NumberUtil.parseDouble(mEtTotalFee.getText().toString().trim()));
    }

    @Override
    public String getEditTextAccountCode() {
        return mEtMemberNumber.getText().toString().trim();
    }

    @Override
    public void onLoadMemberInfoResult(String msg, final PayMsgBean data) {
        // The member is stored before the UI hop so presenter state is already current even if the
        // view update runs later.
        cateCartPresenter.memberInfo = data;
        if (data == null) {
            ToastUtil.showShort(msg);
        }
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, so this result can safely arrive from a background callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMemberInfo(data);
            }
        });
    }

    // 计算完价格后刷新价格
    @Override
    public void refreshPriceAfterComputation(int count, double paySumPrice) {
        // 折扣后的金额
        double d = DoubleUtil.div(NumberUtil.parseDouble(mEtDiscount.getText().toString().trim()), 10);
        // Guards the division result, so an empty field falls back to paying the full subtotal.
        if (d <= 0) {
            d = 1;
        }
        // The text field holds the discount in tenths, so dividing by 10 gives the multiplier: "8"
        // becomes 0.8 and a subtotal of 50.00 yields a payable 40.00 with 10.00 recorded as
        // discountPrice. A non-positive or unparsable field means no discount (multiplier 1).
        double disCountPrice = DoubleUtil.mul(d, paySumPrice);
        // discountPrice is always subtotal minus payable, so clear()'s call with 0 resets it to 0.
        cateCartPresenter.discountPrice = DoubleUtil.sub(paySumPrice, disCountPrice);
        //设置总价
        mEtTotalFee.setText(String.valueOf(DoubleUtil.maybe(disCountPrice)));

        // The count label is HTML-formatted text from a string resource with the item count
        // inserted.
        mTvCount.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_item_count, count)));

        // Only on that one manufacturer and model is the payable total pushed to the device's
        // customer display, and never when it formats as "0".
        if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel())) {
            if (!"0".equals(OrderHelper.getPriceWithWan(disCountPrice))) {
                SunmiLcdUtils.getInstance().lcdsendLCDDoubleString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_price_text) + OrderHelper.getPriceWithWan(disCountPrice), null);
            }
        }
    }

    @Override
    public void onRefreshView() {
        // Re-enables the pay button with a delay, pairing with gotoPay disabling it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvPay.setEnabled(true);
            }
        }, 800);
    }

    //订单支付结果成功
    @Override
    public void onLoadPayResult() {
        // Member input is cleared in both modes. Setting the text to "" also fires
        // afterTextChanged, which clears member info again.
        setFocusable();
        showMemberInfo(null);
        mEtMemberNumber.setText("");
        // In canteen mode the items, discount and total are kept for the next member's payment;
        // otherwise the cart, discount and count label are reset and the host is told it is empty.
        if (!isMessPayModel) {
            // 支付完成后清空数据以及订单对象
            mEtTotalFee.setText("0");
            mEtDiscount.setText("10");
            mItemList.clear();
            mCartAdapter.notifyDataSetChanged();
            mTvCount.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_item_count, 0)));
            if (clickCartListener != null) {
                clickCartListener.onClickClear();
            }
        }
        // Order and price fields on the presenter are zeroed in every mode, so the next payment
        // starts a new order.
        if (cateCartPresenter != null) {
            cateCartPresenter.memberInfo = null;
            cateCartPresenter.mOrder = null; //将对象清空
            cateCartPresenter.paySumPrice = 0;
            cateCartPresenter.discountPrice = 0;
            cateCartPresenter.promotionPrice = 0;
            cateCartPresenter.thirdPromotionFee = 0;
            cateCartPresenter.thirdPlatformPromotionFee = 0;
        }
        ToastUtil.showShortSuccess(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_pay_success));
    }

    @Override
    public void onLoadPayFail() {
        dismissLoading();
        if (cateCartPresenter == null) return;
        // Without an order number there is nothing to verify, so the failure ends here after the
        // loading dialog closes.
        if (cateCartPresenter.mOrder == null) return;
        //支付服务端失败,查询服务端账户是否扣款
        showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_check_ing));
        // Asks the server whether the member was charged for this order number; the answer arrives
        // in onLoadCheckResult.
        payCheckPresenter.checkMemberPay(cateCartPresenter.mOrder.getOrderNum());
    }

    // 查询服务端会员扣款信息的结果
    @Override
    public void onLoadCheckResult(MemberPayResultEty data) {
        dismissLoading();
        // 扣款成功
        if (data != null) {
            // A non-null record means the server did charge the member, so the order completes as
            // a normal success.
            cateCartPresenter.memberPaySuccess(data);
            return;
        }

        // 服务端无扣款结果，需要手动确认支付结果
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pay_failed_retry));
        // With no server record, staff confirm manually, and a confirmed result goes through the
        // same memberPaySuccess path.
        MemberPayCheckDialog dialog = MemberPayCheckDialog.newInstance(null, cateCartPresenter.mOrder.getOrderNum());
        dialog.setIMemberCheckListener(resultEty -> cateCartPresenter.memberPaySuccess(resultEty));
        dialog.show(getChildFragmentManager(), "memberPayCheckDialog");
    }

    @Override
    public void showLoading(String msg) {
        // Each call creates a new dialog and overwrites the reference without closing any previous
        // one.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mActivity, msg);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void onLoadItem(boolean ischeckNumber, Item item, int pos) {
        if (clickCartListener != null) {
            // Weighed items (isWeight 1) go to the weight editor; all others go to the set meal
            // handler with the caller's flag and position.
            if (item.getIsWeight() == 1) {
                clickCartListener.onChangeWeighClick(item, "修改属性");//数量修改
            } else {
                clickCartListener.onLoadSetMeal(ischeckNumber, item, pos);
            }
        }
    }

    // 更新会员信息
    private void showMemberInfo(PayMsgBean data) {
        // A null argument clears all member views and presenter.memberInfo; clear(), a successful
        // payment and an empty number field all take this path.
        if (data == null) {
            mTvMemberAccount.setText("");
            mTvMemberName.setText("");
            mTvMemberBalance.setText("");
            mTvMemberDiscount.setText("");
            cateCartPresenter.memberInfo = null;
        } else {
            // The account shows the phone number, falling back to the physical card number when
            // the phone is empty.
            String accountCode = data.getPhoneNumber();
            if (TextUtils.isEmpty(accountCode)) {
                accountCode = data.getPhyCard();
            }
            mTvMemberAccount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_member_account, accountCode));
            mTvMemberName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_member_name, data.getName()));
            mTvMemberBalance.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_member_balance, data.getBalance())));
            mTvMemberDiscount.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_member_discount, data.getDiscount())));

            // Broadcasts the loaded member on the default EventBus under this tag so other screens
            // can show the balance.
            EventBus.getDefault().post(data, "event_show_member_balance");

            // Canteen mode pays as soon as a member loads, reusing gotoPay's checks through the
            // button click.
            if (isMessPayModel) {
                mTvPay.performClick();
            }
        }
    }

    //--------------------------------------------商品详情的属性-----------------------------------------------

    /**
     * 选中某一个item后，会有加减、属性等操作
     */
    public void onOperationClick(String buttonTag) {
        // Acts on the selected row; an empty tag or empty cart does nothing.
        if (TextUtils.isEmpty(buttonTag) || DataUtil.isEmpty(mItemList))
            return;
        if (selectIndex >= mItemList.size()) {
            // 没有选中条目
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_type));
            return;
        }
        final Item item = mItemList.get(selectIndex);
        // Tags are matched as literal strings: "属性" opens properties, "减" and "加" decrease and
        // increase, "删除" deletes.
        switch (buttonTag) {
            case "属性":
                // Packages, returned items (isBack 1) and items with an autoid never open the
                // property screen.
                if (ItemHelper.isPackage(item)) {
                    return;
                }
                if (item.getIsBack() == 1)
                    return;

                if (item.getAutoid() != null) {
                    return;
                }
                Intent intent = new Intent(getContext(), DialogPropertyActivity.class);
                intent.putExtra("send_item", item);
                intent.putExtra("isDishCompulsory", true);
                intent.putExtra("position", selectIndex);
                intent.putExtra("itemList", mItemList);
                // Request code 10001 is matched in onActivityResult, which feeds the returned map
                // to resultFromTaste.
                startActivityForResult(intent, 10001);
                break;
            case "减":
                changeItemNum(false);
                break;
            case "加":
                changeItemNum(true);
                break;
            case "删除":
                deleteItem();
                break;
            default:
                break;
        }
    }

    // 加减
    private void changeItemNum(boolean isAdd) {
        if (DataUtil.isEmpty(mItemList)) return;
        if (selectIndex >= mItemList.size()) {
            // 没有选中条目
            return;
        }
        // An order with pay status 2 blocks quantity changes.
        if (cateCartPresenter.mOrder != null && cateCartPresenter.mOrder.getPayStatus() == 2) {
            //已经支付的订单，不能继续修改商品数量
            return;
        }

        Item item = mItemList.get(selectIndex);
        // 换算商品不让调整数量，只有在添加时弹出停止再次换算
        int od_remark = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        // Only increases are checked against the estimate rule, using the shop's
        // estimate-specification flag; decreases always proceed.
        if (isAdd && Item.isEstimate(item.getGoodsId(), item.getSizeId(), mItemList, false, od_remark)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
            return;
        }

        // 条目加减
        if (isAdd) {
            double d = item.getBuyConut();
            d += 1;
            item.setBuyConut(d);
            item.setBuyAllConut(d);
        } else {
            // Quantities step by whole units. At 1 or below a decrease removes the row instead of
            // going to 0 or negative.
            if (item.getBuyConut() > 1) {
                double d = item.getBuyConut();
                d -= 1;
                item.setBuyConut(d);
                item.setBuyAllConut(d);
            } else {
                //数量小于一只能手动把它删除了
                item.setBuyConut(0);
                mItemList.remove(item);
            }
        }

        // 购物车只剩餐盒时整单清空
        boolean isAllPack = true;
        // A list of only pack boxes, or an empty list, counts as all-pack and is cleared. For
        // example, [box, rice] with rice at 1, decreased, leaves just the box and empties the
        // cart.
        for (Item item1 : mItemList) {
            if (!ItemHelper.isPackBox(item1)) {
                isAllPack = false;
                break;
            }
        }
        if (isAllPack) {
            mItemList.clear();
        } else {
            // Only a removed row moves the selection up one, e.g. index 3 to 2. Index 1 or 0 goes
            // to 0, and if already 0 selectItem returns early, leaving the next row selected.
            if (item.getBuyConut() == 0) {
                selectItem(selectIndex - 1 > 0 ? selectIndex - 1 : 0);
            }
        }

        mCartAdapter.notifyDataSetChanged();
        refreshCart();
        if (clickCartListener != null) {
            // System goods are not reported to the host. Otherwise the host gets the change, plus
            // onClickClear when a decrease emptied the cart.
            if (!ItemHelper.isSystemGoods(item)) {
                clickCartListener.onChangeItemCount(item, isAdd ? 1 : 0, 0, 1);
                // 购物车已经完成清空
                if (!isAdd) {
                    if (DataUtil.isEmpty(mItemList)) {
                        clickCartListener.onClickClear();
                    }
                }
            }
        }
    }

    // 购物车里的商品
    public List<Item> getItemList() {
        // Returns the live list, not a copy, so callers that mutate it must trigger a redraw
        // themselves.
        return mItemList;
    }

    // 添加商品
    public void addItem(Item item) {
        // New items go to the top and become the selection in the adapter and in selectIndex.
        mItemList.add(0, item);
        selectIndex = 0;
        mCartAdapter.setSelectIndex(0);
        mCartAdapter.notifyDataSetChanged();
        refreshCart();
    }

    // 选中某一个item
    private void selectItem(int itemIndex) {
        // Returns when the list is empty or the index is unchanged. An index past the end is
        // clamped, e.g. 5 on a 3-row list becomes 2.
        if (DataUtil.isEmpty(mItemList) || selectIndex == itemIndex)
            return;
        itemIndex = itemIndex >= mItemList.size() ? (mItemList.size() - 1) : itemIndex;
        int preIndex = selectIndex;
        selectIndex = itemIndex;
        mCartAdapter.setSelectIndex(selectIndex);
        // Both the old and the new row are redrawn so the highlight moves without rebuilding the
        // whole list.
        mCartAdapter.notifyItemChanged(preIndex);
        mCartAdapter.notifyItemChanged(selectIndex);
        if (clickCartListener != null) {
            clickCartListener.onClickItem(mItemList.get(selectIndex));
        }
    }

    /**
     * Gives the member number field focus whenever the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //选中自己
        if (isVisibleToUser) {
            //设置顾客账号输入框默认有焦点
            mEtMemberNumber.requestFocus();
        }
    }

    //刷新购物车
    private void refreshCart() {
        // Only the single pack box index from ItemHelper is checked. A box whose count reached 0
        // or less is dropped before prices are recomputed.
        int index = ItemHelper.getPackBoxIndex(mItemList);
        // An index of -1 means no pack box was found.
        if (index >= 0) {
            Item item = mItemList.get(index);
            if (item.getBuyConut() <= 0) {
                mItemList.remove(item);//删除
                mCartAdapter.notifyDataSetChanged();
            }
        }
        //数量每变化一次，重新计算
        cateCartPresenter.computationOrderPriceAndUpdateUi(mItemList);
    }

    //商品详情的属性
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 10001 that carry data are handled.
        if (requestCode == 10001 && data != null) {
            // 从详情的属性那获取参数
            Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("params");
            resultFromTaste(map);
        }
    }

    //商品详情的属性
    public void resultFromTaste(Map<String, Object> map) {
        // The map must hold isDelete and position as Integer and originalNum as Double; a missing
        // key fails when unboxing.
        int isDelete = (int) map.get("isDelete");
        int position = (int) map.get("position");
        double originalNum = (double) map.get("originalNum");
        //数量等于0的情况下把数据删除了
        if (isDelete == 0) {
            // An isDelete of 0 zeroes both counts but leaves the row in the list.
            Item item = mItemList.get(position);
            item.setBuyConut(0);//设数量为0
            item.setBuyAllConut(0.0);//设数量为0
            refreshOnPropertyModify(item, originalNum, true);
        } else {
            Item item = (Item) map.get("item");
            // Any other isDelete replaces the row with the edited item returned by the property
            // screen.
            mItemList.set(position, item);
            refreshOnPropertyModify(item, originalNum, false);
        }
    }

    //商品详情里面属性修改后购物车信息同时更新
    private void refreshOnPropertyModify(Item item, double originalNum, boolean isDel) {
        if (DataUtil.isEmpty(mItemList))
            return;
        if (selectIndex >= mItemList.size())
            return;
        int od_remark = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        // Estimate-flagged items stop here with a toast, before the redraw and price recompute.
        if (Item.isEstimate(item.getGoodsId(), item.getSizeId(), mItemList, false, od_remark)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
            return;
        }
        // A zeroed row moves the selection up one, using the same rule as changeItemNum.
        if (isDel) {
            selectItem(selectIndex - 1 > 0 ? selectIndex - 1 : 0);
        }
        mCartAdapter.notifyDataSetChanged();
        refreshCart();
        if (clickCartListener != null) {
            if (!ItemHelper.isSystemGoods(item)) {
                // 判断是否是称重商品，重新计算价格
                if (item.getIsWeight() == 1) {
                    refreshItemOperated();
                } else {
                    // Mode 2 reports a property edit to the host, passing the count before the
                    // edit and the count after it.
                    clickCartListener.onChangeItemCount(item, 2, originalNum, item.getBuyConut());
                }
            }
        }
    }

    // 商品操作后，如加工、规格等操作
    private void refreshItemOperated() {
        // 刷新当前条目
        cateCartPresenter.computationOrderPriceAndUpdateUi(mItemList);
        // Prices are recomputed for the whole list, but only the selected row is redrawn.
        mCartAdapter.notifyItemChanged(selectIndex);
    }

    // 处理套餐添加菜的逻辑
    public void onRefreshSetMeal(Item item) {
        if (DataUtil.isEmpty(mItemList))
            return;
        if (mItemList.size() <= selectIndex)
            return;
        // The selected row is replaced by the updated set meal item, then the cart is refreshed.
        mItemList.set(selectIndex, item);
        mCartAdapter.notifyItemChanged(selectIndex);
        // 刷新购物车
        refreshCart();
    }

    // 称重商品（数量改变）
    public void setWeightChanged(double weight) {
        if (selectIndex < mItemList.size()) {
            // Only the buy count is set; there is no pack-box cleanup and nothing is reported to
            // the host.
            mItemList.get(selectIndex).setBuyConut(weight);
            // 刷新当前条目
            refreshItemOperated();
        }
    }

    // 删除商品
    private void deleteItem() {
        // Deleting with no valid selection does nothing.
        if (selectIndex >= mItemList.size()) {
            // 没有选择条目
            return;
        }
        try {
            mItemList.remove(selectIndex);
            mCartAdapter.notifyDataSetChanged();
            // Selection moves to the previous row, e.g. deleting index 2 of 3 selects 1; on an
            // emptied list selectItem returns at once.
            selectItem(selectIndex - 1 > 0 ? selectIndex - 1 : 0);

            refreshCart();
            if (clickCartListener != null) {
                if (DataUtil.isEmpty(mItemList)) {
                    clickCartListener.onClickClear();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
