/*
 * Draws rows of the category statistics list, showing each row either as a category total or as an
 * indented goods line, depending on its subtotal flag. Text sizes, heights and colors are read
 * once from resources in the constructor and reused for every row. When detail mode is off, row
 * backgrounds alternate by position instead of by row kind. setDetail changes this for rows drawn
 * afterwards.
 */
package com.ixdenex.report.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;

import java.util.List;

/**
 * 简述：菜品类别 数据列表适配器
 */

public class CategoryAdapter extends BaseHolderAdapter<CategoryStatistics.DatasBean> {

    /**
     * Off by default, so backgrounds alternate until setDetail(true) is called.
     */
    private Boolean isDetail = false;
    float newSize35;
    float newSize25;
    int colorC;
    int colorG;
    int smallH;
    int bigH;

    public CategoryAdapter(Context context, List<CategoryStatistics.DatasBean> list) {
        super(context, list);
        // Dimensions come back in pixels while setTextSize(float) reads sp, so they are converted
        // back to keep the drawn size equal to the resource.
        newSize35 = px2sp(context.getResources().getDimension(R.dimen.y34));
        newSize25 = px2sp(context.getResources().getDimension(R.dimen.y32));
        bigH = (int)context.getResources().getDimension(R.dimen.x140);
        smallH = (int)context.getResources().getDimension(R.dimen.x70);
        colorC = context.getResources().getColor(com.ixdenex.tablet.R.color.color_332410);
        colorG = context.getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245);
    }

    /**
     * Divides by scaledDensity, the factor setTextSize multiplies by: with scaledDensity 2.0, a 68
     * px dimension becomes 34 sp and still draws as 68 px.
     */
    private float px2sp(float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (pxVal / scale);
    }

    public void setDetail(Boolean detail) {
        isDetail = detail;
    }

    @Override
    public void onInitView(View convertView, int position) {
        LinearLayout linearLayout = (LinearLayout) get(convertView, com.ixdenex.tablet.R.id.rl_title);
        TextView tv_categoryname = (TextView) get(convertView, com.ixdenex.tablet.R.id.tv_categoryname);
        TextView tv_buycount = (TextView) get(convertView, com.ixdenex.tablet.R.id.tv_buycount);
        TextView tv_buyprice = (TextView) get(convertView, com.ixdenex.tablet.R.id.tv_buyprice);

        CategoryStatistics.DatasBean data = getItem(position);
        // A blank subtotal, or one containing "true", marks a category total row: taller,
        // unpadded, dark text, filled from the camel-case fields. Any other value is a goods row
        // that uses the underscore fields.
        if (StringUtils.isBlank(data.getSubTotal()) || data.getSubTotal().contains("true")) {
            // The same row view is reused for both kinds, so each branch must set every property
            // it changes, or a recycled view keeps the other kind's look.
            linearLayout.getLayoutParams().height=bigH;
            tv_categoryname.setPadding(0,0,0,0);
            tv_categoryname.setTextSize(newSize35);
            tv_buycount.setTextSize(newSize35);
            tv_buyprice.setTextSize(newSize35);
            tv_categoryname.setTextColor(colorC);
            tv_buycount.setTextColor(colorC);
            tv_buyprice.setTextColor(colorC);
            tv_categoryname.setText(data.getCategoryName());
            linearLayout.setBackgroundResource(R.color.color_e6dfcf);
            tv_buycount.setText(DoubleUtil.numConvert(data.getBuyCount()));
            tv_buyprice.setText(DoubleUtil.numConvert(data.getBuyPrice()));
        } else {
            linearLayout.getLayoutParams().height=smallH;
            // Indents the goods name 150 px so it sits under its category.
            tv_categoryname.setPadding(150,0,0,0);
            tv_categoryname.setTextSize(newSize25);
            tv_buycount.setTextSize(newSize25);
            tv_buyprice.setTextSize(newSize25);
            tv_categoryname.setTextColor(colorG);
            tv_buycount.setTextColor(colorG);
            tv_buyprice.setTextColor(colorG);
            tv_categoryname.setText(data.getGoods_name());
            linearLayout.setBackgroundResource(com.ixdenex.tablet.R.color.color_f0ece1);
            tv_buycount.setText(DoubleUtil.numConvert(data.getBuy_count()));
            tv_buyprice.setText(DoubleUtil.numConvert(data.getBuy_price()));
        }
        // Without detail mode this overrides the backgrounds set above: even positions get
        // color_e6dfcf and odd ones color_f0ece1, so position 3 draws color_f0ece1.
        if (!isDetail) {
            if (position%2==0){
                linearLayout.setBackgroundResource(R.color.color_e6dfcf);
            }else {
                linearLayout.setBackgroundResource(com.ixdenex.tablet.R.color.color_f0ece1);
            }
        }
    }

    @Override
    public int getContentView(int position) {
        return com.ixdenex.tablet.R.layout.item_classificationstatistic;
    }

}
