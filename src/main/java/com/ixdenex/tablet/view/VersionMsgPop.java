package com.ixdenex.tablet.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.modules.update.UpdateView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VersionMsgPop {
    private PopupWindow popupWindow;
    private TextView textView_version;
    private TextView newest;
    private TextView update;

    public VersionMsgPop(){
        EventBus.getDefault().register(this);
    }


    public PopupWindow showPop(final Activity mContext, View view){
        if (popupWindow == null){
            View v = LayoutInflater.from(mContext).inflate(R.layout.pop_synopsis,null);
            textView_version = (TextView) v.findViewById(R.id.Textview_version);
            newest = (TextView) v.findViewById(R.id.newest);
            update = (TextView) v.findViewById(R.id.update);
            final UpdateView updateView = new UpdateView();
            updateView.checkUpdate(mContext,2);

            textView_version.setText(StringXmlUtil.getInstance().getString(R.string.main_version_code_with_name, VersionUtil.getVersionName(mContext)));
            popupWindow =new PopupWindow(v, mContext.getResources().getDimensionPixelSize(R.dimen.x568),mContext.getResources().getDimensionPixelSize(R.dimen.x408),true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateView.checkUpdate(mContext,1);
                }
            });

        }
        popupWindow.showAsDropDown(view);
        return popupWindow;
    }
    @Subscriber(tag = "update")
    private void setUpdateView(boolean b){
        update.setVisibility(View.VISIBLE);
        newest.setVisibility(View.GONE);

    }
}
