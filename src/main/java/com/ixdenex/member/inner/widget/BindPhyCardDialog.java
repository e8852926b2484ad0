/*
 * Dialog that collects two card code values, a discount and an optional level for the member
 * account given to getInstance. It checks these inputs and passes them to the OnBindClickListener,
 * then dismisses itself. The account travels in the fragment arguments under "account", and
 * initView reads it back after onCreateView has inflated the layout, because onViewCreated calls
 * it. Card levels are loaded from PhysicalCardLevelBiz in initView, and the same list both decides
 * whether the level row is shown and feeds the level drop-down. The dialog does no network work
 * itself, so what a bind means is up to the listener.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PhysicalCardLevelBiz;
import com.ixdenex.base.widget.LevelDropDown;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.PhysicalCardLevel;

import java.util.List;

public class BindPhyCardDialog extends BaseDialogFragment{
    /**
     * Set in onCreateView and read by initView, so initView is only valid after the layout has
     * been inflated.
     */
    private View mView;
    private String memberAccount;
    private TextView tv_physical_level;
    private LevelDropDown dropDown;
    private RelativeLayout rl_select_level;
    private LinearLayout ll_physical;
    private TextView tvTitle;
    /**
     * May be null or empty, and both cases hide the level row. The click handler checks again and
     * shows a toast instead of opening the drop-down.
     */
    private List<PhysicalCardLevel> physicalCardLevels;
    /**
     * May be null. A valid bind click then passes nothing on but still dismisses the dialog.
     */
    private OnBindClickListener clickListener;

    public interface OnBindClickListener{
        /**
         * The discount is passed as the trimmed text the user typed, or "10" when the field was
         * left blank. The level is whatever text the level label shows, not an id.
         */
        void onBindClick(String codeValue1, String codeValue2, String discount, String physicaLevel);
    }

    public void setOnBindClickListener(OnBindClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Puts the account into the arguments Bundle rather than a field, so initView can read it with
     * getArguments.
     */
    public static BindPhyCardDialog getInstance(String memberAccount){
        BindPhyCardDialog dialog = new BindPhyCardDialog();
        Bundle bundle = new Bundle();
        bundle.putString("account", memberAccount);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_bind_phy_card, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        // The window size comes from dimension resources on every resume: width from y1202 and
        // height from y700.
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y700);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y1202);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    private void initView() {
        // loadAll runs each time initView runs, so the list reflects the level data stored at that
        // moment.
        physicalCardLevels = IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).loadAll();
        memberAccount = this.getArguments().getString("account");

        tv_physical_level = mView.findViewById(R.id.tv_physical_level);
        TextView tv_member_account = mView.findViewById(R.id.tv_member_account);
        tv_member_account.setText(memberAccount);
        final EditText et_code_value1 = mView.findViewById(R.id.et_code_value1);
        final EditText et_code_value2 = mView.findViewById(R.id.et_code_value2);
        rl_select_level = mView.findViewById(R.id.rl_select_level);
        ll_physical = mView.findViewById(R.id.ll_physical);
        // The title and close icon are found through ids from other modules' R classes. The
        // inflated layout must contain views with those ids, or the calls that follow on them will
        // throw.
        tvTitle = mView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_card_physics));


        ImageView iv_close = (ImageView)mView.findViewById(com.ixdenex.base.R.id.iv_close);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        TextView tv_bind = mView.findViewById(R.id.tv_bind);
        final EditText et_discount = mView.findViewById(R.id.et_discount);
        // Only the ACTION_DOWN of Enter or D-pad centre is consumed. The matching ACTION_UP and
        // all other keys still reach the EditText's normal handling.
        et_code_value1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN)){
                    //屏蔽回车扫描枪事件
                    return true;
                }
                return false;
            }
        });

        et_code_value2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN)){
                    //屏蔽回车扫描枪事件
                    return true;
                }
                return false;
            }
        });

        // The default 10 is the largest discount the bind check accepts, since values in the range
        // above 0 up to 10 pass.
        et_discount.setText("10");
        if (physicalCardLevels != null && physicalCardLevels.size() > 0) {
            ll_physical.setVisibility(View.VISIBLE);
        }else {
            ll_physical.setVisibility(View.GONE);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Cancel clears both codes and restores the default discount. It leaves the chosen level
        // as it is and does not close the dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_code_value1.setText("");
                et_code_value2.setText("");
                et_discount.setText("10");
            }
        });
        rl_select_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (physicalCardLevels !=null && physicalCardLevels.size() > 0) {
                    showAllLevel();
                }else{
                    ToastUtil.showShort("请后台配置会员等级信息，并同步数据");
                }
            }
        });

        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the ButtonUtils interval, keyed on this view's id, only
                // show a toast and are ignored.
                if(ButtonUtils.isFastDoubleClick (R.id.tv_bind)){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_donot_click_too_fast));
                    return;
                }
                String codeValue1 = et_code_value1.getText().toString().trim();
                String codeValue2 = et_code_value2.getText().toString().trim();
                String discount = et_discount.getText().toString().trim();
                String physicalLevel = tv_physical_level.getText().toString().trim();


                // Both codes are checked after trimming, so input made only of whitespace counts
                // as empty.
                if (codeValue1.length() <= 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_bar_code_cannot_empty));
                    return;
                }

                if (codeValue2.length() <= 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_card_num_cannot_empty));
                    return;
                }

                // A blank discount is sent as "10". Text that does not parse becomes 0 and fails
                // the greater-than-zero check. For example "8.5" and "10" pass and are sent as
                // typed, "0" or "abc" shows the bigger-than-zero toast, and "12" shows the
                // less-than-ten toast.
                if (discount.length() > 0) {
                    double discountValue;
                    try {
                        discountValue = Double.parseDouble(discount);
                    } catch (NumberFormatException e) {
                        discountValue = 0;
                    }
                    if (discountValue <= 10 && discountValue > 0) {
                        if(clickListener != null)
                            clickListener.onBindClick(codeValue1, codeValue2, discount, physicalLevel);
                    }else if (discountValue <= 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_discount_must_bigger_than_zero));
                        return;
                    }else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_discount_must_less_than_ten));
                        return;
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.onBindClick(codeValue1, codeValue2, "10", physicalLevel);
                    }
                }
                // Reached only after a valid input. Every rejected input returns earlier, which
                // keeps the dialog open for correction.
                dismissDialog();
            }
        });

    }


    /**
     * Destroys any earlier drop-down before building a new one, so repeated taps leave only one
     * live picker.
     */
    private void showAllLevel() {
        if (dropDown !=null) {
            dropDown.destroy();
        }
        dropDown = new LevelDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer position) {
                // The position indexes the same list handed to showBelow. Only the level's name is
                // kept, as label text, which the bind click later reads back.
                PhysicalCardLevel level = physicalCardLevels.get(position);
                tv_physical_level.setText(level.getCard_level_name());
            }
        });
        dropDown.showBelow(rl_select_level, physicalCardLevels);
    }
}
