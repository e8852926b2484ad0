/*
 * Shows a fixed-size dialog in one of three modes chosen by the constructor's type and reports the
 * user's choice through Callback. Mode 0 offers four cancel reasons in a drop-down PopupWindow
 * under tv_reson. Mode 1 shows a send-type radio group whose phone row appears only when self
 * delivery is picked. Mode 2 asks only for a phone number. The confirm button checks the input for
 * the current mode, calls the callback and dismisses; a failed check shows a toast and leaves the
 * dialog open. resonType and sendType keep their values across showDialog calls, and so does the
 * phone text except in mode 1.
 */
package com.ixdenex.waimai.inner.box.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class CancelResonDialog extends Dialog {
    /**
     * Accepts exactly eleven digits whose first digit is 1. A 1 followed by ten digits passes; ten
     * digits, or eleven digits starting with 2, fail.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /**
     * Inflates the layouts and builds the reason popup.
     */
    private Context mContext;
    private int type = 0; //0:取消原因，1：确认送达方式，2：确认送达电话号码
    /**
     * Receives the confirmed result; the confirm handler calls it without a null check.
     */
    private Callback callback;
    private ImageView iv_allow;
    private RadioGroup rg_send_type;
    private EditText et_phone;
    private TextView tv_reson, tv_title;
    private PopupWindow resonPop;
    /**
     * -1 means no reason has been picked yet, and confirm in mode 0 stays blocked until a popup
     * item sets it.
     */
    private int resonType = -1;//0,1,2,3
    private int sendType = 0;//0:第三方配送，1：自送


    /**
     * The constructor builds all views at once through init, so type must be final here; later
     * changes to the field are not reflected in the layout.
     */
    public CancelResonDialog(@NonNull Context context, int type, Callback callback) {
        super(context, R.style.dialog_payback);
        this.mContext = context;
        this.type = type;
        this.callback = callback;
        init();
    }

    /**
     * Inflates the layout, sizes the window, and wires the reason toggle, the mode-specific
     * sections, the buttons, the dismiss cleanup and the radio group, all in one pass.
     */
    private void init() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_box_cancel, null, false);
        setContentView(mView);
        // Together these let the back key close the dialog while a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The window size comes from the x1000 and x700 dimension resources, so the dialog keeps
        // the same size in every mode.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x1000);
        p.height = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x700);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);

        RelativeLayout layout_cancel = (RelativeLayout) mView.findViewById(R.id.layout_cancel);
        RelativeLayout layout_send = (RelativeLayout) mView.findViewById(R.id.layout_send);
        LinearLayout ll_send_type = (LinearLayout) mView.findViewById(R.id.ll_send_type);
        LinearLayout ll_phone = (LinearLayout) mView.findViewById(R.id.ll_phone);
        tv_title = (TextView) mView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        rg_send_type = (RadioGroup) mView.findViewById(R.id.rg_send_type);
        et_phone = (EditText) mView.findViewById(com.ixdenex.yhz.dinner.R.id.et_phone);
        iv_allow = (ImageView) mView.findViewById(R.id.iv_allow);
        tv_reson = (TextView) mView.findViewById(R.id.tv_reson);
        // Tapping the reason field toggles the popup: it builds and shows it the first time,
        // closes it if it is open, and reopens it otherwise.
        tv_reson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == resonPop) {
                    showPop(v);
                } else {
                    if (resonPop.isShowing()) {
                        resonPop.dismiss();
                    } else {
                        showPop(v);
                    }
                }
            }
        });
        switch (type) {
            case 0:
                layout_cancel.setVisibility(View.VISIBLE);
                layout_send.setVisibility(View.GONE);
                tv_title.setText(com.ixdenex.base.R.string.string_choose_cancel_reason);
                break;
            case 1:
                layout_cancel.setVisibility(View.GONE);
                layout_send.setVisibility(View.VISIBLE);
                ll_send_type.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the phone row's space reserved, so the layout
                // does not shift when self delivery reveals it.
                ll_phone.setVisibility(View.INVISIBLE);
                tv_title.setText(com.ixdenex.base.R.string.string_choose_delivery_type);
                // Third-party delivery is the default choice, so confirming at once takes the
                // branch that needs no phone.
                sendType = 0;
                break;
            case 2:
                layout_cancel.setVisibility(View.GONE);
                layout_send.setVisibility(View.VISIBLE);
                ll_send_type.setVisibility(View.GONE);
                ll_phone.setVisibility(View.VISIBLE);
                tv_title.setText(com.ixdenex.base.R.string.string_connect_type);
                // Mode 2 hides the radio group, so sendType stays 1 and confirm always asks for a
                // phone.
                sendType = 1;
                break;
            default:
                break;
        }
        Button btn_cancel = (Button) mView.findViewById(R.id.btn_cancel);
        Button btn_admit = (Button) mView.findViewById(R.id.btn_admit);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any type other than 0, 1 or 2, confirm does nothing and the dialog stays
                // open.
                switch (type) {
                    case 0:
                        if (resonType < 0) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_choose_reason));
                        } else {
                            // Passes the reason index 0 to 3 along with the text shown in
                            // tv_reson, which was copied from the chosen popup item.
                            callback.cancelReson(resonType, tv_reson.getText().toString());
                            dismiss();
                        }
                        break;
                    case 1:
                    case 2:
                        // Only mode 1 with third-party delivery skips phone checks, sending an
                        // empty phone string.
                        if(1 == type && sendType ==0){
                            callback.sendTypeAndPhone(sendType,"");
                        }else{
                            String phone = et_phone.getText().toString();
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_input_phone_num));
                                // The early returns skip the dismiss below, so the user can
                                // correct the number.
                                return;
                            } else if (!phone.matches(REGEX_MOBILE_SIMPLE)) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_input_correct_phone));
                                return;
                            } else {
                                callback.sendTypeAndPhone(sendType, phone);
                            }
                        }
                        // Reached after either callback branch, closing the dialog once the result
                        // is delivered.
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        ImageView iv_close = (ImageView) mView.findViewById(com.ixdenex.base.R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Closes the reason popup when the dialog goes away, so it does not stay on screen after
        // the dialog window is gone, and passes the phone field to
        // InputMethodUtil.disableShowInput.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodUtil.disableShowInput(et_phone);
                if (null != resonPop && resonPop.isShowing()) {
                    resonPop.dismiss();
                }
            }
        });
        // Keeps sendType and the phone row's visibility in step with the selected radio button;
        // any other id changes neither.
        rg_send_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_self) {
                    sendType = 1;
                    ll_phone.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_third) {
                    sendType = 0;
                    ll_phone.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Guards against showing twice. Mode 1 clears the phone so each opening starts blank, while
     * resonType and sendType keep their earlier values.
     */
    public void showDialog() {
        if (!isShowing()) {
            if (1 == type) {
                et_phone.setText("");
            }
            show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Builds the popup once, matched to the anchor's measured width, with four items that each set
     * resonType and copy their text into tv_reson. On every call it then re-attaches the dismiss
     * listener, shows the popup just below the anchor and turns the arrow icon.
     */
    private void showPop(View anchor) {
        if (null == resonPop) {
            resonPop = new PopupWindow(mContext);
            View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_box_reson, null, false);
            resonPop.setWidth(anchor.getMeasuredWidth());
            resonPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            resonPop.setContentView(popView);
            resonPop.setOutsideTouchable(false);
            // A transparent ColorDrawable is set as the popup background.
            resonPop.setBackgroundDrawable(new ColorDrawable(0));
            TextView rb_reason_one = (TextView) popView.findViewById(R.id.rb_reason_one);
            TextView rb_reason_two = (TextView) popView.findViewById(R.id.rb_reason_two);
            TextView rb_reason_three = (TextView) popView.findViewById(R.id.rb_reason_three);
            TextView rb_reason_four = (TextView)popView.findViewById(R.id.rb_reason_four);
            rb_reason_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resonType = 0;
                    tv_reson.setText(rb_reason_one.getText());
                    resonPop.dismiss();
                }
            });
            rb_reason_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resonType = 1;
                    tv_reson.setText(rb_reason_two.getText());
                    resonPop.dismiss();
                }
            });
            rb_reason_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resonType = 2;
                    tv_reson.setText(rb_reason_three.getText());
                    resonPop.dismiss();
                }
            });
            rb_reason_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resonType = 3;
                    tv_reson.setText(rb_reason_four.getText());
                    resonPop.dismiss();
                }
            });
        }
        // Replaced on each show; it turns the arrow back from 180 to 360 degrees, which looks the
        // same as its starting angle.
        resonPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_allow, "rotation", 180, 360);
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }
        });
        resonPop.showAsDropDown(anchor, 0, 1);
        // Turns the arrow 180 degrees over 200 ms while the popup opens.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_allow, "rotation", 0, 180);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * Results handed back to the dialog's owner; each method is called only after the confirm
     * handler's checks pass.
     */
    public interface Callback {
        /**
         * type is the reason index 0 to 3, and reson is the label that was shown.
         */
        void cancelReson(int type, String reson);

        /**
         * type is the send type 0 or 1, and phone is empty only for third-party delivery in mode
         * 1.
         */
        void sendTypeAndPhone(int type, String phone);
    }
}
