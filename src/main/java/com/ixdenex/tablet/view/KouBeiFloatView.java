/*
 * A floating notice that reports a failed table action from a DownTableFaildEvent and offers three
 * buttons: close, not deal, and view details. The text is built once, at construction, from the
 * event's order number, table name and failure code. Each button forwards its click to a listener
 * that the owner sets through the matching setter.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.koubei.bean.DownTableFaildEvent;
import com.ixdenex.tablet.R;

public class KouBeiFloatView extends LinearLayout {
    private DownTableFaildEvent event;
    private Context mContext;
    protected OnCloseClickListener onCloseClickListener;
    protected OnNotDealClickListener onNotDealClickListener;
    protected OnViewDetailsClickListener onViewDetailsClickListener;
    private String tableStatus;

    /**
     * The event must be non-null, because initView reads from it immediately.
     */
    public KouBeiFloatView(Context context, DownTableFaildEvent event) {
        super(context);
        this.mContext = context;
        this.event = event;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the
        // returned view is this container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_koubei_floatview, this);
        View viewClose = view.findViewById(R.id.lyt_close);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvNotDeal = (TextView) view.findViewById(R.id.tv_not_deal);
        TextView tvViewDetail = (TextView) view.findViewById(R.id.tv_view_details);

        String format = mContext.getResources().getString(R.string.koubei_sittable_fail_tip);
        // Failure codes -1, -2 and -3 each choose a status string; any other code leaves the
        // status empty in the formatted message.
        if (event.getFaildCode() == -1) {
            tableStatus = StringXmlUtil.getInstance().getString(R.string.main_opened_table);
        } else if (event.getFaildCode() == -2) {
            tableStatus = StringXmlUtil.getInstance().getString(R.string.text_already_pre_order);
        } else if (event.getFaildCode() == -3) {
            tableStatus = StringXmlUtil.getInstance().getString(R.string.text_has_check_out);
        } else {
            tableStatus = "";
        }
        // The format string receives its three arguments in this order: order number, table name,
        // status text.
        tvContent.setText(String.format(format, event.getOrderNum(), event.getTableName(), tableStatus));
        viewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click calls the listener field directly, so the matching setter has to be
                // called before the user can tap this view.
                onCloseClickListener.onClick();
            }
        });
        tvNotDeal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onNotDealClickListener.onClick();
            }
        });
        tvViewDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewDetailsClickListener.onClick();
            }
        });
    }

    /**
     * The listener fields are only read when a click happens, so they can be set or replaced at
     * any time after construction.
     */
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnNotDealClickListener(OnNotDealClickListener onNotDealClickListener) {
        this.onNotDealClickListener = onNotDealClickListener;
    }

    public void setOnViewDetailsClickListener(OnViewDetailsClickListener onViewDetailsClickListener) {
        this.onViewDetailsClickListener = onViewDetailsClickListener;
    }

    public interface OnCloseClickListener {
        void onClick();
    }

    public interface OnNotDealClickListener {
        void onClick();
    }

    public interface OnViewDetailsClickListener {
        void onClick();
    }

}
