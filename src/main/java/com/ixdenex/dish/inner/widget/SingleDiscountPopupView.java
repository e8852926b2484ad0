/*
 * Shows a popup for one ordered dish in which staff either apply a discount (or mark the dish as a
 * gift) or set a temporary price, and report the result through the ISaveSingleDiscount callback.
 * initView and initEvent bind the custom number keyboard, cache both permission checks, build the
 * tabs and attach focus and text listeners to the two input fields. Editing the discount field
 * recomputes a discounted-price preview into discountPrice, and editing the price field toggles
 * the restore button. The give, restore and reason controls share focus state with the fields.
 * verify reads that shared state on confirm and either calls the callback directly or first routes
 * through an authorisation dialog when the cached permission is missing.
 */
package com.ixdenex.dish.inner.widget;

import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

/**
 * Works on the inherited item and must receive an ISaveSingleDiscount before confirm is pressed,
 * because verify and the authorisation dialog call it without a null check.
 */
public class SingleDiscountPopupView extends DishOperatePopFragment implements View.OnClickListener {

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    @BindView(com.ixdenex.base.R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.iv_give)
    public ImageView ivGive;

    @BindView(R.id.tv_give)
    public TextView tvGive;

    @BindView(R.id.tv_reason)
    public TextView tvReason;

    @BindView(R.id.et_discount)
    public EditText etDiscount;

    @BindView(R.id.et_change_price)
    public EditText etChangePrice;

    @BindView(R.id.tv_reason1)
    public TextView tvReason1;

    @BindView(R.id.tv_reason2)
    public TextView tvReason2;

    @BindView(R.id.tv_reason3)
    public TextView tvReason3;

    @BindView(R.id.tv_reason4)
    public TextView tvReason4;

    @BindView(R.id.tv_restore)
    public TextView tvRestore;

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @BindView(R.id.tv_discounted_price)
    public TextView tvDiscountedPrice;

    @BindView(R.id.kv_discount)
    public KeyboardView kvDiscount;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;

    @BindView(R.id.ll_discount_reason)
    LinearLayout llDiscountReason;

    @BindView(R.id.ll_change_price)
    LinearLayout llChangePrice;

    /**
     * Created lazily on the first tap on tvReason and reused afterwards, so its callback always
     * writes into this popup.
     */
    private ReasonDialog reasonDialog;

    /**
     * The preset reason row currently highlighted, or null; selectReason compares against it to
     * skip re-selecting the same row.
     */
    private TextView selectedReason;

    /**
     * Reason text appended to the discount label in verify; it is required only when the dish is a
     * gift.
     */
    private String reason;

    private ISaveSingleDiscount saveSingleDiscount;

    /**
     * 1 while the gift option is selected and 0 otherwise; verify forces the discount to 0 when it
     * is 1.
     */
    private int isGive;

    /**
     * Last preview total computed by selectDiscount; verify compares it with the undiscounted
     * total to decide whether to rescale the discount.
     */
    private double discountPrice;

    /**
     * True while the discount tab is active; it decides which branch verify takes and is cleared
     * when only the change-price view is shown.
     */
    boolean isSelectDiscount = true;
    boolean mIsShowDiscount = false;

    /**
     * Both flags stay true until initView reads the real permissions; setConfirmText and verify
     * use the cached values, not fresh checks.
     */
    private boolean isDiscountPermission = true;
    private boolean isChangePermission = true;

    public void setISaveSingleDiscount(ISaveSingleDiscount saveSingleDiscount) {
        this.saveSingleDiscount = saveSingleDiscount;
    }


    @Override
    public int setLayoutId() {
        return R.layout.popup_dish_single_discount;
    }

    @Override
    public void initView() {
        // The keyboard is bound to the discount field first; tab switches later rebind it to
        // whichever field is active.
        NumberKeyBoardUtil.getInstance().initKeyBoard(kvDiscount, getContext(), etDiscount).showKeyboard();
        // The two permission keys here are the same strings passed to ApplyEmpowerDialog in
        // showApplyEmpowerDialog, so each check matches the later authorisation request.
        isDiscountPermission = JurisdictionService.getInstance().checkPermission("\u70b9\u9910\u6253\u6298", false);
        isChangePermission = JurisdictionService.getInstance().checkPermission("\u70b9\u9910\u4e34\u65f6\u6539\u4ef7", false);
        int[] location = new int[2];
        // Screen coordinates of the discount field are fed to motionStart, which replays a
        // synthetic tap at that point.
        etDiscount.getLocationOnScreen(location);
        motionStart(etDiscount, location[0], location[1]);
        initTabLayout();
        setDrawableLeft(tvReason, R.mipmap.icon_diningarea_refund_custom);

        // -1 marks a dish without a temporary price (see the checks in verify and the discount
        // watcher), so any larger value is shown pre-filled in the change-price field.
        if (item != null) {
            if (item.getTemp_price() > -1) {
                etChangePrice.setText(DoubleUtil.formatDouble(item.getTemp_price()));
            }
        }
    }

    /**
     * The listener is added after the tabs so the automatic selection of the first added tab does
     * not fire it; the initial panel, focus and button text are therefore set by hand in the
     * branches below.
     */
    public void initTabLayout() {
        TabLayout.Tab discountTab = tabLayout.newTab();
        // A missing argument reads as false, which hides the discount tab and opens directly in
        // change-price mode.
        mIsShowDiscount = getArguments().getBoolean("isShowDiscount");


        if (mIsShowDiscount) {
            discountTab.setText(com.ixdenex.base.R.string.change_discount);
            tabLayout.addTab(discountTab);
            rlDiscount.setVisibility(View.VISIBLE);
            llDiscountReason.setVisibility(View.VISIBLE);
            llChangePrice.setVisibility(View.GONE);
            setConfirmText(1);
        } else {
            // In this mode the discount tab is never added, so tab == discountTab below is always
            // false and every selection goes to the change-price branch.
            isSelectDiscount = false;
            setEtDiscountPriceFocusable();

            rlDiscount.setVisibility(View.GONE);
            llDiscountReason.setVisibility(View.INVISIBLE);
            llChangePrice.setVisibility(View.VISIBLE);
            setConfirmText(2);
        }


        // The change-price tab exists only when this business setting is on; with the discount tab
        // also hidden the layout has no tabs at all.
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.SHOW_CHANGE_PRICE.getValue())) {
            TabLayout.Tab changeTab = tabLayout.newTab();
            changeTab.setTag(2);
            changeTab.setText(com.ixdenex.base.R.string.temporary_change_rice);
            tabLayout.addTab(changeTab);
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == discountTab) {
                    isSelectDiscount = true;
                    // Rebinding the keyboard before moving focus makes the digits go into the
                    // discount field; setEtChangePricePriceFocusable then focuses that same field.
                    NumberKeyBoardUtil.getInstance().initKeyBoard(kvDiscount, getContext(), etDiscount).showKeyboard();
                    setEtChangePricePriceFocusable();

                    rlDiscount.setVisibility(View.VISIBLE);
                    llDiscountReason.setVisibility(View.VISIBLE);
                    llChangePrice.setVisibility(View.GONE);
                    setConfirmText(1);
                } else {
                    isSelectDiscount = false;
                    // Mirror of the discount branch: the keyboard targets etChangePrice, and
                    // setEtDiscountPriceFocusable moves focus there.
                    NumberKeyBoardUtil.getInstance().initKeyBoard(kvDiscount, getContext(), etChangePrice).showKeyboard();
                    setEtDiscountPriceFocusable();

                    rlDiscount.setVisibility(View.GONE);
                    llDiscountReason.setVisibility(View.INVISIBLE);
                    llChangePrice.setVisibility(View.VISIBLE);
                    setConfirmText(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds an ACTION_DOWN/ACTION_UP pair at the given point and hands both straight to the
     * view's onTouchEvent instead of dispatching them through the window.
     */
    private void motionStart(View view, int x, int y) {
        long downTime = SystemClock.uptimeMillis();
        long eventTime = downTime;
        MotionEvent motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_DOWN,
                x,
                y,
                0
        );
        //模拟长按的时间
        downTime = downTime + 1000;
        eventTime = downTime;
        MotionEvent motionEvent1 = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_UP,
                x,
                y,
                0
        );
        // Down must be delivered before up so the view sees a complete press.
        view.onTouchEvent(motionEvent);
        view.onTouchEvent(motionEvent1);

        // Events from MotionEvent.obtain come from a pool and are returned with recycle once both
        // have been delivered.
        motionEvent.recycle();
        motionEvent1.recycle();
    }


    //设置确定按钮文字
    private void setConfirmText(int isDiscount) {
        // 1 means discount mode and anything else change-price mode; without the matching
        // permission the button shows the authorisation wording, and verify then opens
        // ApplyEmpowerDialog.
        if (isDiscount == 1) {
            //打折
            if (isDiscountPermission) {
                tvConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_affirm));
            } else {
                tvConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_empower_affirm));
            }
        } else {
            //临时改价
            if (isChangePermission) {
                tvConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_affirm));
            } else {
                tvConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_empower_affirm));
            }
        }
    }

    @Override
    public void initEvent() {
        layoutRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvGive.setOnClickListener(this);
        tvReason.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvReason1.setOnClickListener(this);
        tvReason2.setOnClickListener(this);
        tvReason3.setOnClickListener(this);
        tvReason4.setOnClickListener(this);
        tvRestore.setOnClickListener(this);

        setEditTextDiscountEvent();
    }

    //设置打折
    private void setEditTextDiscountEvent() {
        // setShowSoftInputOnFocus exists from API 21; turning it off keeps the system keyboard
        // away so only the in-layout KeyboardView types into the field.
        if (Build.VERSION.SDK_INT >= 21) {
            etDiscount.setShowSoftInputOnFocus(false);
        }
        etDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // selectGive writes "0" as a placeholder, so it is cleared on focus and the
                    // first key pressed replaces it rather than being appended.
                    if ("0".equals(etDiscount.getText().toString())) {
                        etDiscount.setText("");
                    }
                    changeKeyboardFocus(etDiscount);
                }
            }
        });
        etDiscount.addTextChangedListener(new TextWatcher() {
            // Text as it was before the current edit, used to undo input outside the allowed
            // range.
            String oldString = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                oldString = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Programmatic changes made after focus has moved away, such as selectGive writing
                // "0", are ignored here, which prevents the watcher and selectGive from calling
                // each other.
                if (!etDiscount.hasFocus()) {
                    return;
                }
                double discount = NumberUtil.parseDouble(editable.toString().trim());
                if (discount == 0) {
                    // 为0情况不需要限制。
                    tvDiscountedPrice.setText("");
                    return;
                }
                if (item.getTemp_price() != -1) {
                    //存在临时改价时不计算折后价
                    tvDiscountedPrice.setText("");
                    return;
                }
                //折扣范围在1-10之间
                if (discount < 1 || discount > 10) {
                    // Reverting re-enters this watcher while the field still has focus. Example:
                    // "8" becomes "85", 85 > 10, so the text is set back to "8"; the nested pass
                    // accepts 8 and refreshes the preview, then oldString is cleared.
                    etDiscount.setText(oldString);
                    oldString = "";

                    etDiscount.setSelection(etDiscount.length());
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_zero_to_ten));
                    return;
                }

                // selectDiscount already calls selectGive(4); 4 equals View.INVISIBLE, so the gift
                // option is unselected whenever a valid discount is typed.
                selectDiscount();
                selectGive(4);
            }
        });
        setChangePriceEvent();
    }

    //设置临时改价事件
    private void setChangePriceEvent() {
        if (Build.VERSION.SDK_INT >= 21) {
            etChangePrice.setShowSoftInputOnFocus(false);
        }
        etChangePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Same placeholder clearing as the discount field, for "0" left in the price
                    // field.
                    if ("0".equals(etChangePrice.getText().toString())) {
                        etChangePrice.setText("");
                    }
                    changeKeyboardFocus(etChangePrice);
                }
            }
        });
        etChangePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only user edits while focused are checked; selectRestore's own setText calls
                // happen after focus has moved to tvRestore.
                if (!etChangePrice.hasFocus()) {
                    return;
                }
                try {
                    double price = NumberUtil.parseDouble(etChangePrice.getText().toString().trim());
                    // The restore button appears whenever the typed price differs from the item's
                    // buy price and hides when it matches again.
                    if (price != item.getBuyPrice()) {
                        tvRestore.setVisibility(View.VISIBLE);
                        // Passing this watcher lets selectRestore detach it during the update and
                        // re-attach it afterwards.
                        selectRestore(View.VISIBLE, this);
                    } else {
                        tvRestore.setVisibility(View.GONE);
                        selectRestore(View.GONE, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Moves focus to the change-price field, puts the cursor at its end and points the custom
     * keyboard at it.
     */
    private void setEtDiscountPriceFocusable() {
        etDiscount.clearFocus();
        tvGive.clearFocus();
        tvRestore.clearFocus();

        etChangePrice.requestFocus();
        etChangePrice.setSelection(etChangePrice.length());
        changeKeyboardFocus(etChangePrice);
    }

    /**
     * Focuses the discount field without rebinding the keyboard, for callers where the keyboard
     * target needs no change.
     */
    private void setEtDiscountFocusable() {
        etChangePrice.clearFocus();
        tvGive.clearFocus();
        tvRestore.clearFocus();

        etDiscount.requestFocus();
        etDiscount.setSelection(etDiscount.length());
    }

    /**
     * Parks focus on the gift button so neither text watcher reacts to the text selectGive writes
     * next.
     */
    private void setIvGiveFocusable() {
        etDiscount.clearFocus();
        etChangePrice.clearFocus();
        tvRestore.clearFocus();

        tvGive.requestFocus();
    }

    /**
     * Moves focus to the discount field and points the keyboard at it; used when the discount tab
     * is selected.
     */
    private void setEtChangePricePriceFocusable() {
        etChangePrice.clearFocus();
        tvGive.clearFocus();
        tvRestore.clearFocus();

        etDiscount.requestFocus();
        etDiscount.setSelection(etDiscount.length());
        changeKeyboardFocus(etDiscount);
    }

    /**
     * Focuses the change-price field without rebinding the keyboard; used after the restore button
     * fills in the original price.
     */
    private void setEtChangePriceFocusable() {
        etDiscount.clearFocus();
        tvGive.clearFocus();
        tvRestore.clearFocus();

        etChangePrice.requestFocus();
        etChangePrice.setSelection(etChangePrice.length());
    }

    /**
     * Parks focus on the restore button so the change-price watcher skips the text selectRestore
     * writes.
     */
    private void setIvRestoreFocusable() {
        etDiscount.clearFocus();
        tvGive.clearFocus();
        etChangePrice.clearFocus();

        tvRestore.requestFocus();
    }


    @Override
    public void updateView() {
        // Returns early when the bound views are not available yet, since the reason dialog
        // callback can reach this method.
        if (tvReason == null) {
            return;
        }
        if (!TextUtils.isEmpty(reason)) {
            tvReason.setText(reason);
        }
        if (item == null) {
            return;
        }
        Double discount = item.getDiscount();
        // 10 means no discount, so the gift option is unselected and the field is left as it is.
        if (discount == 10) {
            selectGive(4);
        } else {
            if (discount == 0) {
                // The delayed call runs after the setText below, so in the gift case (discount 0)
                // the later selectGive(0) takes focus and leaves "0" in the field.
                layoutRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectGive(0);
                    }
                }, 100);
            }
            etDiscount.setText(String.valueOf(DoubleUtil.maybe(discount)));
            etDiscount.setSelection(etDiscount.length());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
            //赠送
            case R.id.tv_give:
                // A visible tick means the dish is currently a gift: tapping clears the gift,
                // returns focus to the discount field and drops the highlighted preset reason. The
                // reason string itself keeps its last value.
                if (ivGive.getVisibility() == View.VISIBLE) {
                    selectGive(4);
                    setEtDiscountFocusable();
                    selectReason(null);
                } else {
                    selectGive(0);
                }
                break;
            case R.id.tv_reason:
                showReasonDialog();
                break;
            case R.id.tv_restore:
                // INVISIBLE is not GONE, so selectRestore takes its other branch. It writes the
                // original price into the field while focus sits on tvRestore, and focus then
                // returns to the price field.
                if (tvRestore.getVisibility() == View.VISIBLE) {
                    selectRestore(View.INVISIBLE, null);
                    setEtChangePriceFocusable();
                } else {
                    selectRestore(View.VISIBLE, null);
                }
                break;
            case R.id.tv_confirm:
                verify();
                break;
            case R.id.tv_reason1:
                selectReason(tvReason1);
                break;
            case R.id.tv_reason2:
                selectReason(tvReason2);
                break;
            case R.id.tv_reason3:
                selectReason(tvReason3);
                break;
            case R.id.tv_reason4:
                selectReason(tvReason4);
                break;
        }
    }


    /**
     * Only one preset reason can be highlighted at a time: the previous row is restyled and its
     * sibling tagged "image" in the same parent is hidden. A null argument just clears the
     * highlight.
     */
    private void selectReason(TextView view) {
        if (selectedReason == view) {
            return;
        }
        if (selectedReason != null) {
            selectedReason.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
            selectedReason.setTextColor(getResources().getColor(R.color.color_5f5245));

            ViewGroup viewParent = (ViewGroup) selectedReason.getParent();
            // Every reason row's parent must contain a child tagged "image"; findViewWithTag would
            // otherwise return null.
            viewParent.findViewWithTag("image").setVisibility(View.GONE);
        }
        selectedReason = view;
        if (selectedReason == null) {
            return;
        }
        // The highlighted row's text becomes the reason sent with the discount.
        reason = selectedReason.getText().toString();
        selectedReason.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
        selectedReason.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_fa6b27));

        ViewGroup viewParent = (ViewGroup) selectedReason.getParent();
        viewParent.findViewWithTag("image").setVisibility(View.VISIBLE);
    }


    /**
     * Sets an explicit size on the drawable before setCompoundDrawables, which draws it at its
     * bounds; here the size comes from the x32 by x36 dimensions.
     */
    private void setDrawableLeft(TextView textView, int resId) {
        int textWidth = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x32);
        int textHeight = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x36);

        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, textWidth, textHeight);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void selectDiscount() {
        double dis = NumberUtil.parseDouble(etDiscount.getText().toString().trim());
        if (item == null) {
            return;
        }

        // Discounted total = discount × (original price − item promotion) × quantity ÷ 10.
        // Example: discount 8, original 30, promotion 5, quantity 2 gives 8 × 25 × 2 ÷ 10 = 40.
        discountPrice = DoubleUtil.div(DoubleUtil.mul(dis, DoubleUtil.mul(DoubleUtil.sub(item.getOriginalPrice(), item.getItemPromotionPrice()), item.getBuyConut())), 10);

        tvDiscountedPrice.setText(getPriceWithMoney(discountPrice));
        selectGive(4);
    }

    /**
     * Takes a View visibility constant: INVISIBLE (4) unselects the gift, and any other value,
     * such as 0 for VISIBLE, selects it.
     */
    private void selectGive(int visibility) {
        // If the views are not bound the popup closes instead of updating.
        if (ivGive == null) {
            dismiss();
            return;
        }

        if (visibility == View.INVISIBLE) {
            isGive = 0;
            ivGive.setVisibility(visibility);
            tvGive.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_f0ece1_c7bfa1_bg2);
            tvGive.setTextColor(getResources().getColor(R.color.color_5f5245));
        } else {
            isGive = 1;
            ivGive.setVisibility(View.VISIBLE);
            tvGive.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_f0ece1_f8721a_bg);
            tvGive.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_f8721a));

            // Focus moves off the discount field before "0" is written, so the discount watcher
            // ignores that change. The preview shows zero because a gift costs nothing.
            setIvGiveFocusable();
            etDiscount.setText("0");
            tvDiscountedPrice.setText(getPriceWithMoney(0d));
            NumberKeyBoardUtil.getInstance().removeFocus();
        }
    }

    /**
     * Called from the price watcher with that watcher, or from a click with null. Only the null
     * path rewrites the field, so the watcher path just toggles the button while the watcher is
     * detached.
     */
    private void selectRestore(int visibility, TextWatcher textWatcher) {
        if (tvRestore == null) {
            dismiss();
            return;
        }

        if (textWatcher != null) {
            etChangePrice.removeTextChangedListener(textWatcher);
        }
        if (visibility == View.GONE) {
            tvRestore.setVisibility(visibility);
            if (textWatcher == null) {
                // Hiding from a click also empties the price field.
                etChangePrice.setText("");
            }

        } else {
            tvRestore.setVisibility(View.VISIBLE);
            if (textWatcher == null) {
                setIvRestoreFocusable();
                // Restoring fills the field with the original price while focus is parked on
                // tvRestore, and then drops keyboard focus.
                etChangePrice.setText(String.valueOf(item.getOriginalPrice()));
                NumberKeyBoardUtil.getInstance().removeFocus();
            }
        }
        if (textWatcher != null) {
            etChangePrice.addTextChangedListener(textWatcher);
        }
    }

    private void showReasonDialog() {
        if (reasonDialog == null) {
            // The callback stores the typed reason, shows it on tvReason through updateView, and
            // then highlights tvReason, which makes selectReason read that same text back into
            // reason.
            reasonDialog = new ReasonDialog(getContext(), new ReasonDialog.ISaveReason() {
                @Override
                public void onLoadReason(String reasonResult) {
                    reason = reasonResult;
                    updateView();
                    selectReason(tvReason);
                }
            });
        }
        reasonDialog.show();
    }


    /**
     * Two separate paths: in discount mode it validates and submits a discount value, and in
     * change-price mode it submits the parsed price. Each either calls the callback and closes, or
     * defers to ApplyEmpowerDialog when the cached permission is false.
     */
    private void verify() {
        if (isSelectDiscount) {
            //存在临时改价时不能打折
            if (item.getTemp_price() != -1) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_change_price2));
                return;
            }
            // The parsed field value is then overridden by two rules: a gift forces 0, and an
            // empty field without a gift means 10, i.e. no discount.
            double discount = NumberUtil.parseDouble(etDiscount.getText().toString().trim());

            if (isGive == 1) {
                discount = 0;
            }
            if (isGive == 0 && TextUtils.isEmpty(etDiscount.getText())) {
                discount = 10;
            }
            if (isGive == 1 && TextUtils.isEmpty(reason)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_zk_reason));
                return;
            }

            // PreferentialAmountHelper has the final say on whether this discount value is
            // accepted.
            if (!PreferentialAmountHelper.canGoodsDisCount(discount)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_value));
                return;
            }

            // The undiscounted total uses the same formula as selectDiscount without the discount
            // factor.
            double totalPrice = DoubleUtil.mul(DoubleUtil.sub(item.getOriginalPrice(), item.getItemPromotionPrice()), item.getBuyConut());

            if (discountPrice > totalPrice) {
                // 折后价超过原总价时，按折后价与原总价的比例换算折扣
                discount = DoubleUtil.mul(DoubleUtil.div(discountPrice, totalPrice), 10);
            }

            if (isDiscountPermission) {
                if (TextUtils.isEmpty(reason)) {
                    // Without a reason the generic single-discount label is sent; otherwise the
                    // reason label, a full-width colon and the reason text.
                    saveSingleDiscount.onSetSingleDiscount(discount, StringXmlUtil.getInstance().getString(R.string.text_single_discount));
                } else {
                    saveSingleDiscount.onSetSingleDiscount(discount, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_reason) + "：" + reason);
                }
                dismiss();
            } else {
                // Type 1 tells showApplyEmpowerDialog to request the discount permission and
                // replay the discount callback.
                showApplyEmpowerDialog(1, discount);
            }
        } else {
            try {
                double price = NumberUtil.parseDouble(etChangePrice.getText().toString().trim());
                if (isChangePermission) {
                    saveSingleDiscount.onChangeSinglePrice(price);
                    dismiss();
                } else {
                    showApplyEmpowerDialog(2, price);
                }
            } catch (NumberFormatException e) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_right_price));
                return;
            }

        }
    }


    /**
     * operateType 2 requests the change-price permission and any other value the discount
     * permission. On confirm the same callback that verify would have made is replayed with value,
     * and then this popup closes.
     */
    private void showApplyEmpowerDialog(int operateType, double value) {
        final ApplyEmpowerDialog dialog = ApplyEmpowerDialog.newInstance(operateType == 2 ? "\u70b9\u9910\u4e34\u65f6\u6539\u4ef7" : "\u70b9\u9910\u6253\u6298");
        dialog.setIConfirm(new ApplyEmpowerDialog.IConfirm() {
            @Override
            public void onConfirm() {
                if (1 == operateType) {
                    if (TextUtils.isEmpty(reason)) {
                        saveSingleDiscount.onSetSingleDiscount(value, StringXmlUtil.getInstance().getString(R.string.text_single_discount));
                    } else {
                        saveSingleDiscount.onSetSingleDiscount(value, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_reason) + "：" + reason);
                    }
                } else {
                    saveSingleDiscount.onChangeSinglePrice(value);
                }
                // The qualified this is needed so that dismiss closes the popup rather than being
                // resolved inside the anonymous listener.
                SingleDiscountPopupView.this.dismiss();
            }
        });

        dialog.show(getFragmentManager(), "OperateEmpowerDialog");
    }

    /**
     * Points the shared NumberKeyBoardUtil at the given field so its keys type there.
     */
    private void changeKeyboardFocus(EditText editText) {
        NumberKeyBoardUtil.getInstance().changeFocus(editText);
    }

    /**
     * Formats with the pattern "#.##" followed by the text_yuan string, after passing the value
     * through DoubleUtil.maybe.
     */
    public String getPriceWithMoney(double price) {
        return StringUtils.doubleToString(DoubleUtil.maybe(price), "#.##" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan));
    }


    /**
     * Receives the popup's result: onSetSingleDiscount gets the value computed in verify (0 for a
     * gift, 10 for an empty field) with a label, and onChangeSinglePrice gets the parsed temporary
     * price.
     */
    public interface ISaveSingleDiscount {
        void onSetSingleDiscount(double value, String reason);

        void onChangeSinglePrice(double price);
    }

}
