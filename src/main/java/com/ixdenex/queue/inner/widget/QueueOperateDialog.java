/*
 * Confirmation dialog for one queue entry. The message, an action code and the entry travel in the
 * fragment arguments, and the title and the confirm button follow that code. onCreateView inflates
 * the layout, finds the views and wires the buttons, then reads the arguments into fields that the
 * confirm handler uses later. Confirming checks the matching permission and, if it is granted and
 * a listener is set, reports the action with its ConstantUtil type; the dialog is dismissed
 * whatever the outcome.
 */
package com.ixdenex.queue.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.utils.ConstantUtil;
import com.ixdenex.tablet.R;

public class QueueOperateDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnAdmit;

    private View view;

    /**
     * Held only in a field, not in the arguments, so a recreated dialog has no listener until one
     * is set again; with none, confirming only dismisses.
     */
    private IClickListener clickListener;
    public void setIClickListener(IClickListener clickListener){
        this.clickListener = clickListener;
    }
    private String content;
    private int status;
    private LineUpInfo data;

    /**
     * Status codes: 0 revoke, 1 call, 2 seat, 3 pass; the entry goes into the Bundle as a
     * Serializable.
     */
    public static QueueOperateDialog newInstance(String content, int status, LineUpInfo data) {
        QueueOperateDialog dialogFragment = new QueueOperateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        bundle.putInt("status",status);
        bundle.putSerializable("data",data);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_queue_operate, container);
        initView();
        initEvent();
        updateView();

        return view;
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnAdmit = (Button) view.findViewById(R.id.btn_admit);
    }


    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog status differs from the reported type: status 0 reports TYPE_REVOKE
                // (4), 1 TYPE_CALL (1), 2 TYPE_SEAT (2), 3 TYPE_PASS (3); other values report
                // nothing.
                switch (status){
                    case 0:
                        if (JurisdictionService.getInstance().checkPermission("排队撤销",true))
                            if(clickListener != null)
                            clickListener.onClick(ConstantUtil.TYPE_REVOKE,data);
                        break;
                    case 1:
                        if (JurisdictionService.getInstance().checkPermission("排队叫号",true))
                            if(clickListener != null)
                            clickListener.onClick(ConstantUtil.TYPE_CALL,data);
                        break;
                    case 2:
                        if (JurisdictionService.getInstance().checkPermission("排队入座",true))
                            if(clickListener != null)
                            clickListener.onClick(ConstantUtil.TYPE_SEAT,data);
                        break;
                    case 3:
                        if (JurisdictionService.getInstance().checkPermission("排队过号",true))
                            if(clickListener != null)
                            clickListener.onClick(ConstantUtil.TYPE_PASS,data);
                        break;
                    default:
                        break;
                }
                // Runs for every status, and also when the permission check fails.
                dismiss();
            }
        });
    }

    private void updateView() {
        // Read here, after initEvent but before the dialog can be clicked, so the handler sees
        // these values.
        content = getArguments().getString("content");
        status = getArguments().getInt("status");
        data = (LineUpInfo) getArguments().getSerializable("data");

        tvContent.setText(content);

        String title = "";
        if(status == 0){
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_cancel_notice);
        }else if(status == 1){
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_call_notice);
        }else if(status == 2){
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_inset_notice);
        }else{
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_pass_notice);
        }

        tvTitle.setText(title);
    }

    /**
     * Receives the ConstantUtil type and the entry when a permitted action is confirmed.
     */
    public interface IClickListener{
        void onClick(int status, LineUpInfo data);
    }
}
