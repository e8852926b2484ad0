/*
 * Dialog offering two choices, reported through ISettlementStore as 0 for btnPreOrder and 1 for
 * btnSettlement, after which it closes. initView inflates the layout, wires the close icon and
 * both buttons, and sets the content at a fixed x960 by y660 pixel size. The close icon dismisses
 * without reporting anything.
 */
package com.ixdenex.tablet.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.tablet.R;

public class SettlementStoreDialog extends Dialog {

    private Context context;
    private ImageView ivClose;
    private Button btnPreOrder, btnSettlement;
    private TextView tvContent;

    /**
     * Must be set before either button is tapped, since the button handlers call it without a null
     * check.
     */
    public void setISettlementStore(ISettlementStore settlementStore) {
        this.settlementStore = settlementStore;
    }

    private ISettlementStore settlementStore;
    public SettlementStoreDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_settlement, null);
        // The close icon's id comes from the base module's R class, not this module's.
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnPreOrder = (Button) view.findViewById(R.id.btn_pre_order);
        btnSettlement = (Button) view.findViewById(R.id.btn_settlement);

        int width = context.getResources().getDimensionPixelOffset(R.dimen.x960);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.y660);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnPreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it receives the choice while the dialog is
                // still showing.
                settlementStore.onLoadResult(0);
                dismiss();
            }
        });
        btnSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settlementStore.onLoadResult(1);
                dismiss();
            }
        });

        // Passing the fixed size together with the view sets the dialog's size regardless of the
        // layout root's own parameters.
        setContentView(view, layoutParams);
    }

    public interface ISettlementStore {
        void onLoadResult(int index);
    }
}
