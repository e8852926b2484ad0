/*
 * Shows the outcome of a retire request, or in choose mode offers two follow-up actions. Three
 * factories store title, content, a success flag, the confirm label and an optional hint in the
 * argument Bundle, while newInstanceChoose stores a needChoose flag instead. onCreateView binds
 * views, wires clicks, then updateView picks the mode from those arguments. Clicks report to one
 * optional IRetireResult listener and then close the dialog through dismissDialog.
 */
package com.ixdenex.dish.inner.widget.kds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;

public class KdsRetireResultDialog extends BaseDialogFragment implements View.OnClickListener
{

    private IRetireResult  retireResult;

    /**
     * Stores no hint, so updateView falls back to the text_retire_tips string; the confirm label
     * defaults to text_affirm.
     */
    public static KdsRetireResultDialog newInstance(String title, String content, boolean success)
    {
        return newInstance(title, content, success,
                StringXmlUtil.getInstance().getString(R.string.text_affirm));
    }

    public static KdsRetireResultDialog newInstance(String title, String content, boolean success,
            String confirm)
    {
        KdsRetireResultDialog fragment = new KdsRetireResultDialog();
        Bundle bundle = new Bundle();
        fragment.setCancelable(false);
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putBoolean("success", success);
        bundle.putString("confirm", confirm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the four-argument factory plus an explicit hint; a null hint still shows the default
     * tip, because Bundle.getString with a default also returns it for a stored null.
     */
    public static KdsRetireResultDialog newInstance(String hint,
                                                    String title, String content, boolean success,
                                                    String confirm)
    {
        KdsRetireResultDialog fragment = new KdsRetireResultDialog();
        Bundle bundle = new Bundle();
        fragment.setCancelable(false);
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putBoolean("success", success);
        bundle.putString("confirm", confirm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Omits success and confirm, since choose mode hides the confirm button and shows the two
     * action buttons instead.
     */
    public static KdsRetireResultDialog newInstanceChoose(String title, String content){
        KdsRetireResultDialog fragment = new KdsRetireResultDialog();
        fragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putBoolean("needChoose", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setIRetireResult(IRetireResult retireResult)
    {
        this.retireResult = retireResult;
    }

    private View              view;

    private ImageView         ivClose;

    /**
     * 描述
     */
    private TextView          tvDesc;

    /**
     * 我知道了
     */
    private TextView          btnISee;

    /**
     * 退菜成功
     */
    private DrawableSizeTextView   tv_result;
    private TextView      tv_title,tv_hint;

    /**
     * updateView only ever sets this row VISIBLE, so in result mode its hidden state depends on
     * the layout's own default.
     */
    private LinearLayout btn_change;
    private TextView btn_direct_retire;
    private TextView btn_continue_apply;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // get layout
        view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_kds_retire_result, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    /**
     * 初始化
     */
    private void initView()
    {
        tv_hint = view.findViewById(com.ixdenex.tablet.R.id.tv_hint);
        ivClose = view.findViewById(R.id.iv_close);
        tvDesc = view.findViewById(com.ixdenex.tablet.R.id.tv_content);
        tv_result = view.findViewById(com.ixdenex.tablet.R.id.tv_result);
        btnISee = view.findViewById(com.ixdenex.tablet.R.id.btn_confirm);
        tv_title = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        btn_continue_apply = view.findViewById(com.ixdenex.tablet.R.id.btn_continue_apply);
        btn_direct_retire = view.findViewById(com.ixdenex.tablet.R.id.btn_direct_retire);
        btn_change = view.findViewById(com.ixdenex.tablet.R.id.btn_change);
    }

    /**
     * 初始化
     */
    private void initEvent()
    {
        ivClose.setOnClickListener(this);
        btnISee.setOnClickListener(this);
        // These listeners are wired in both modes, so the action buttons respond whenever the
        // layout shows them.
        btn_continue_apply.setOnClickListener(this);
        btn_direct_retire.setOnClickListener(this);
    }

    /**
     * 初始化
     */
    private void updateView()
    {
        String content = getArguments().getString("content");
        tvDesc.setText(content);
        tv_title.setText(getArguments().getString("title"));
        // The fallback applies when no hint was stored, e.g. from the first two result factories.
        tv_hint.setText(getArguments().getString("hint",getResources().getString(R.string.text_retire_tips)));
        // getBoolean yields false for a missing key, so every factory except newInstanceChoose
        // takes this result branch.
        if(!getArguments().getBoolean("needChoose")){
            btnISee.setText(getArguments().getString("confirm"));
            // When success is false the result view keeps whatever drawable the layout gave it.
            if (getArguments().getBoolean("success"))
            {
                // The second argument is the top slot, so the status icon sits above the result
                // text at its natural size.
                tv_result.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(com.ixdenex.tablet.R.mipmap.status_icon),null,null);
            }
        }else {
            btnISee.setVisibility(View.GONE);
            btn_change.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The confirm button only closes the dialog and notifies no listener, unlike the close
        // icon, which reports onCancle.
        if (id == com.ixdenex.tablet.R.id.btn_confirm)
        {
            dismissDialog();
            return;
        }
        if (id == R.id.iv_close)
        {
            if (retireResult != null)
            {
                retireResult.onCancle();
            }
            dismissDialog();
            return;
        }
        if (id == com.ixdenex.tablet.R.id.btn_continue_apply)
        {
            if (retireResult != null)
            {
                retireResult.onContinueApply();
            }
            dismissDialog();
            return;
        }
        // Each action button calls its listener method before closing, so the caller acts on the
        // choice even though the fragment is gone.
        if (id == com.ixdenex.tablet.R.id.btn_direct_retire)
        {
            if (retireResult != null)
            {
                retireResult.onDirectRetire();
            }
            dismissDialog();
            return;
        }
    }

    /**
     * One listener receives all three outcomes, so an implementer must supply every method even
     * when only choose mode is used.
     */
    public interface IRetireResult
    {
        /**
         * 继续申请
         */
        void onContinueApply();
        void onDirectRetire();

        void onCancle();
    }
}
