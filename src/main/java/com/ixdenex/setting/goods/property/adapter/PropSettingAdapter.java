/*
 * Binds one list row per property category, showing the category name above a grid of that
 * category's properties. For each row it queries the property store by the category id. It then
 * gives the result and the category to a new PropSettingGridViewAdapter, so a grid's data is read
 * again each time its row is bound.
 */
package com.ixdenex.setting.goods.property.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.PropCategroes;

import java.util.List;

public class PropSettingAdapter extends BaseHolderAdapter<PropCategroes> {

    /**
     * Reassigned on every row bind, so after a bind it holds only the properties of the category
     * bound most recently.
     */
    private List<GoodsPropEty>  list_prop;

    public PropSettingAdapter(Context context, List<PropCategroes> dataList) {
        super(context, dataList);
    }

    @Override
    public void onInitView(View convertview, int position) {
        TextView tv_taste = get(convertview, R.id.tv_taste);
        GridView gv_taste = get(convertview, R.id.gv_taste);
        PropCategroes propCatrgoes = getItem(position);
        tv_taste.setText(propCatrgoes.getName());
        try {
            // Any failure in this lookup or in the adapter setup is caught below and only printed,
            // and the grid keeps no new adapter.
            list_prop = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropBySortId(propCatrgoes.getId());
            gv_taste.setAdapter(new PropSettingGridViewAdapter(context,list_prop,propCatrgoes));
            // A color value of 0 is fully transparent, so tapping a grid cell shows no highlight.
            gv_taste.setSelector(new ColorDrawable(0));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_prop_setting;
    }
}
