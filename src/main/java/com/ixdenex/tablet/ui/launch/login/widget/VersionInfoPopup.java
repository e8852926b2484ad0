/*
 * Builds a fixed-size popup showing the app version, a support label and a customer service phone
 * number. The constructor inflates the layout, sets size, focus, touch and transparent background,
 * then fills the three texts. The caller only needs to show it.
 */
package com.ixdenex.tablet.ui.launch.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.R;

/***
 * 展示版本号、客服、电话等信息
 */
public class VersionInfoPopup extends PopupWindow
{

    private Context context;
    private View view;

    private TextView tvVersion;
    private TextView tvSupport;
    private TextView tvContentPhone;

    public VersionInfoPopup(Context context)
    {
        this.context = context;
        // initView must run first, because updateView writes into the text views that initView
        // binds.
        initView();
        updateView();
    }

    private void initView()
    {
        // 设置弹出窗口的布局
        view = LayoutInflater.from(context).inflate(R.layout.popup_version_info, null);

        tvVersion = view.findViewById(R.id.tv_version);
        tvSupport = view.findViewById(R.id.tv_support);
        tvContentPhone = view.findViewById(R.id.tv_content_phone);

        this.setContentView(view);

        // 设置弹出窗口的宽和高
        int width = context.getResources().getDimensionPixelOffset(R.dimen.y568);
        // Height uses the x408 dimension while width uses y568, both read as pixel offsets.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.x408);

        this.setWidth(width);
        this.setHeight(height);

        // 设置为可获取焦点
        this.setFocusable(true);
        // 可触摸
        this.setTouchable(true);
        // 外部区域不可触摸
        this.setOutsideTouchable(false);
        // 设置透明背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void updateView(){
        // The version name from VersionUtil is formatted into a string resource. The phone and
        // support texts are set directly by resource id.
        tvVersion.setText(StringXmlUtil.getInstance().getString(R.string.main_version_code_with_name,VersionUtil.getVersionName(context)));
        tvContentPhone.setText(R.string.msg_costomer_server_phone);
        tvSupport.setText(R.string.main_company_norlarix);
    }

}
