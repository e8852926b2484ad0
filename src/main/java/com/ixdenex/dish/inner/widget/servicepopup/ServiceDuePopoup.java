/*
 * Shows a due notice in a popup window and offers three ways out: close it, open the JihuoDialog,
 * or open BuyXlhWithType. The constructor stores type, leftDays and the FragmentManager before it
 * calls initView, because initView reads the first two to pick the title and tip texts. All four
 * clickable views share onClick as their listener. onClick either dismisses the popup or shows one
 * of the two dialog fragments on the FragmentManager passed in.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class ServiceDuePopoup extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private int type;
    private String leftDays;
    private FragmentManager mFragmentManager;
    private TextView tv_due_title;
    private ImageView iv_close;
    private TextView tv_tip_info;
    private TextView tv_close_tip;
    private TextView tv_jihuo;
    private TextView tv_buy;
    /**
     * The fields are assigned before initView on purpose. Moving the initView call above these
     * assignments would build the texts from type 0 and a null leftDays. The caller must still
     * show the popup with one of the PopupWindow show methods.
     */
    public ServiceDuePopoup(Context mContext,int type,String leftDays,FragmentManager mFragmentManager){
     this.mContext=mContext;
     this.type=type;
     this.leftDays=leftDays;
     this.mFragmentManager=mFragmentManager;
     initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_service_due,null);
         tv_due_title = view.findViewById(R.id.tv_due_title);
        tv_due_title.setText(type==0?com.ixdenex.base.R.string.dish_service_due_tip:com.ixdenex.base.R.string.dish_service_due_tip1);
         iv_close = view.findViewById(com.ixdenex.base.R.id.iv_close);
         tv_tip_info = view.findViewById(R.id.tv_tip_info);
        // leftDays is passed unchanged as the argument of whichever tip string is chosen.
        tv_tip_info.setText(type==0?StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sy_tip_info,leftDays):StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sy_tip_info1,leftDays));
        tv_close_tip = view.findViewById(R.id.tv_close_tip);
         tv_jihuo = view.findViewById(R.id.tv_jihuo);
        tv_buy = view.findViewById(R.id.tv_buy);
        iv_close.setOnClickListener(this);
        tv_close_tip.setOnClickListener(this);
        tv_jihuo.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        setContentView(view);
        // The size comes from dimension resources, not from measuring the inflated layout. Content
        // that outgrows the layout is clipped to this box.
        int width=mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y810);
        int height=mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y336);
        this.setWidth(width);
        this.setHeight(height);
    }

    @Override
    public void onClick(View v) {
        // The close icon and the close tip only dismiss. The activation and purchase actions leave
        // the popup open, so their dialogs appear while it is still showing.
        switch (v.getId()){
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_close_tip:
                dismiss();
                break;
            case R.id.tv_jihuo:  //激活
                JihuoDialog dialog = new JihuoDialog();
                // No callback is registered here. ServiceExpirationDialog passes itself at this
                // point, so it can react in activateSuccess.
                dialog.setCallBack(null);
                dialog.show(mFragmentManager, "JihuoDialog");
                break;
            case R.id.tv_buy: //续费
                // The argument is 0 when the shopper detail's service id is null or empty
                // (TextUtils.isEmpty treats both alike), and 1 otherwise. getShopperDetail() has
                // to return an object here, or the call throws.
                BuyXlhWithType.newInstance(TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getServiceId())?0:1).show(mFragmentManager,"BuyXlhWithType");
                break;
                default:break;
        }
    }
}
