/*
 * Shows the properties of one category as grid cells. When the shopper detail's add-goods
 * permission equals 1, it appends one extra cell showing an insert icon. Tapping that extra cell
 * posts the category on the default EventBus under the tag "propAdd". Each adapter registers
 * itself on that bus in its constructor.
 */
package com.ixdenex.setting.goods.property.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.PropCategroes;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description:商品设置属性venderview
 */
public class PropSettingGridViewAdapter extends BaseHolderAdapter<GoodsPropEty> {

    /**
     * This bus is the one the constructor registers this adapter on and the one the click handler
     * posts through.
     */
    private EventBus eventBus = EventBus.getDefault();
    public PropCategroes pc;

    public PropSettingGridViewAdapter(Context context, List<GoodsPropEty> dataList, PropCategroes pc) {
        super(context, dataList);
        eventBus.register(this);
        this.pc = pc;
    }


    @Override
    public int getCount() {
        // Example: with 3 properties and permission 1 the grid has 4 cells, positions 0 to 2 show
        // names and position 3 is the insert cell; without permission it has 3 cells and no insert
        // cell exists.
        if(BaseApp.getInstance().getShopperDetail().getUI_ADD_GOODS_PERMISSION()==1){
            return dataList != null ? dataList.size() + 1 : 0 ;
        }
        return dataList != null ? dataList.size(): 0 ;

    }

    @Override
    public void onInitView(View convertview, int position) {
         RelativeLayout rl_prop = get(convertview, R.id.rl_prop);
         ImageView iv_insert = get(convertview, R.id.iv_insert);
         TextView tv_prop_name = get(convertview, R.id.tv_prop_name);

        rl_prop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every cell gets a listener, but only the cell whose position equals the list
                // size posts the event. That cell exists only under the extra-cell count, and taps
                // on other cells do nothing.
                if (position == dataList.size()) {
                    eventBus.post(pc,"propAdd");
                }
            }
        });
        // The insert cell hides the name text, and a property cell hides the icon and shows its
        // name. A null entry leaves both views as they were.
        if (position == dataList.size()) {
            iv_insert.setVisibility(View.VISIBLE);
            tv_prop_name.setVisibility(View.GONE);
        }else if (dataList.get(position) != null) {
            iv_insert.setVisibility(View.GONE);
            tv_prop_name.setVisibility(View.VISIBLE);
            tv_prop_name.setText(dataList.get(position).getName());
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_gv_prop_setting;
    }
}
