/*
 * Shows a popup with the app's version name and a control for checking updates. showPop builds the
 * PopupWindow once and reuses it. Each time the popup is shown, this object subscribes to EventBus
 * and starts an update check; dismissing unsubscribes. While subscribed, an event tagged "update"
 * hides the newest label and shows the update button, which starts another check when tapped.
 */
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
    /**
     * Tracks the EventBus subscription so that repeated showPop calls while the popup is open do
     * not register twice. It is cleared only on dismiss.
     */
    private boolean registered;
    private UpdateView updateView;

    public VersionMsgPop(){
    }

    /**
     * Registration comes before the check, so the subscriber is already listening when the check
     * starts.
     */
    private void register(Activity mContext){
        if (!registered){
            EventBus.getDefault().register(this);
            registered = true;
            // A result that came while the popup was closed was missed, so the check runs again.
            updateView.checkUpdate(mContext,2);
        }
    }


    public PopupWindow showPop(final Activity mContext, View view){
        // The update click listener keeps the Activity from this first call, so later calls with
        // another Activity still use the first one for that check.
        if (popupWindow == null){
            View v = LayoutInflater.from(mContext).inflate(R.layout.pop_synopsis,null);
            textView_version = (TextView) v.findViewById(R.id.Textview_version);
            newest = (TextView) v.findViewById(R.id.newest);
            update = (TextView) v.findViewById(R.id.update);
            updateView = new UpdateView();

            textView_version.setText(StringXmlUtil.getInstance().getString(R.string.main_version_code_with_name, VersionUtil.getVersionName(mContext)));
            // The final true makes the window focusable, so it takes key and touch focus while
            // shown.
            popupWindow =new PopupWindow(v, mContext.getResources().getDimensionPixelSize(R.dimen.x568),mContext.getResources().getDimensionPixelSize(R.dimen.x408),true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBus.getDefault().unregister(VersionMsgPop.this);
                    registered = false;
                }
            });
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateView.checkUpdate(mContext,1);
                }
            });

        }
        // Runs on every show, not only the first, because dismissing always unsubscribes.
        register(mContext);
        popupWindow.showAsDropDown(view);
        return popupWindow;
    }
    @Subscriber(tag = "update")
    private void setUpdateView(boolean b){
        update.setVisibility(View.VISIBLE);
        newest.setVisibility(View.GONE);

    }
}
