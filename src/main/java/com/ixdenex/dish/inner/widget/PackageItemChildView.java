/*
 * Renders one sub-item of a package in the dish cart: its name, quantity with size type, add-on
 * price, production state, properties with their price, and remark. It also keeps a small pool of
 * these views for reuse. The static bindPackageItem fills any view inflated from the same layout,
 * and the instance form applies it to this view. The pool is a linked stack of recycled views
 * guarded by one lock, and it holds views from a single Context at a time. obtain pops a view from
 * it or creates one, and recycle pushes back a view that is not already pooled.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.inner.adapter.DishCartAdapter;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.Locale;

public class PackageItemChildView extends LinearLayout {


    private View view;
    private Context mContext;

    public PackageItemChildView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PackageItemChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public PackageItemChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflating with this view as root and attach set makes the layout's children direct children
     * of this view, so view is this view itself and the ids are found here.
     */
    public void initView() {
        view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_dish_cart_package_child, this, true);
    }


    public void bindPackageItem(GroupPackageItem packageItem) {
        bindPackageItem(packageItem,this);
    }

    public static void bindPackageItem(GroupPackageItem packageItem, View view) {
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvPlusPrice = view.findViewById(R.id.tv_plus_price);
        TextView tvProperty = view.findViewById(R.id.tv_property);
        TextView tvKdsState = view.findViewById(R.id.tv_property_kds);
        TextView tvPropertyCountPrise = view.findViewById(R.id.tv_property_count_price);
        TextView tvRemark = view.findViewById(R.id.tv_remark);

        tvName.setText(packageItem.getGoodsName());


        // Non-weighed items show the count as an integer with any fraction dropped, e.g. 3.0 shows
        // as 3. Weighed items show the absolute count with pattern #.##, e.g. 1.5 shows as 1.5.
        if (packageItem.getIsWeight() == 0) {
            tvNum.setText(String.format(Locale.getDefault(),
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text),
                    String.valueOf(packageItem.getBuyConut().intValue()), packageItem.getSizeType()));
        } else {
            String buyCountStr = StringUtils.doubleToString(Math.abs(packageItem.getBuyConut()), "#.##");
            tvNum.setText(String.format(Locale.CHINESE,
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text),
                    buyCountStr, packageItem.getSizeType()));
        }


        // The add-on total is the per-unit plus price times the count; for 2.5 and 2 it is 5,
        // shown as + and 5 through the dish_two_prop_price format.
        double plusTotal = packageItem.getPlusPrice() * packageItem.getBuyConut();
        plusTotal = DoubleUtil.maybe(plusTotal);
        // A zero or negative total hides the field, so the minus sign below is never used for this
        // line.
        if (plusTotal <= 0) {
            tvPlusPrice.setVisibility(GONE);
            tvPlusPrice.setText("");
        } else {
            tvPlusPrice.setVisibility(VISIBLE);
            String plusSign = plusTotal > 0 ? "+" : "-";
            String plucTotalStr = StringUtils.doubleToString(Math.abs(plusTotal), "#.##");
            tvPlusPrice.setText(String.format(Locale.CHINESE,
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_two_prop_price),
                    plusSign, plucTotalStr));
        }

        // An empty state string from KdsItemHelper hides the badge; otherwise the adapter's helper
        // sets the badge's text and background from that string.
        String productionTextAndBackground = KdsItemHelper.getGoodsState(packageItem.getProductionStatus());
        // 出品状态
        if (TextUtils.isEmpty(productionTextAndBackground)) {
            tvKdsState.setVisibility(GONE);
        } else {
            tvKdsState.setVisibility(VISIBLE);
            DishCartAdapter.setKdsTextViewStateTextAndBackground(tvKdsState, productionTextAndBackground);
        }

        //单项属性显示
        if (!TextUtils.isEmpty(packageItem.getPropTotalDesc())) {
            tvProperty.setVisibility(VISIBLE);
            tvProperty.setText(packageItem.getPropTotalDesc());
        } else {
            tvProperty.setVisibility(GONE);
        }

        double propertyCountPrise = packageItem.getPropTotalPrice() * packageItem.getBuyConut();
        propertyCountPrise = DoubleUtil.maybe(propertyCountPrise);
        // Unlike the add-on price, a negative property total is shown with a minus sign: -1.5
        // times 2 gives -3, shown as - and 3. Only zero hides it.
        if (propertyCountPrise == 0) {
            tvPropertyCountPrise.setVisibility(GONE);
        } else {
            tvPropertyCountPrise.setVisibility(VISIBLE);
            String propertyCountPriseSign = propertyCountPrise > 0 ? "+" : "-";
            String propertyCountPriseStr = StringUtils.doubleToString(Math.abs(propertyCountPrise), "#.##");
            tvPropertyCountPrise.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_two_prop_price), propertyCountPriseSign, propertyCountPriseStr));
        }

        //备注
        String remark = packageItem.getRemark();
        if (TextUtils.isEmpty(remark)) {
            tvRemark.setVisibility(GONE);
        } else {
            tvRemark.setVisibility(VISIBLE);
            tvRemark.setText(remark);
        }

    }

    /**
     * Pool state is a singly linked stack through next, guarded by sPoolSync and capped at
     * MAX_POOL_SIZE entries.
     */
    private static final Object sPoolSync = new Object();
    private static PackageItemChildView sPool;
    private static int sPoolSize = 0;
    private static final int MAX_POOL_SIZE = 100;
    /**
     * Set on a view when it is recycled and cleared when obtain hands it out, so it marks views
     * that have already been given back.
     */
    static final int FLAG_IN_USE = 1 << 0;
    PackageItemChildView next;
    private int flags = 0;


    /**
     * Pops the pool head if one exists for the given context and clears its in-use flag; otherwise
     * makes a new view with the given context.
     */
    public static PackageItemChildView obtain(Context context) {
        synchronized (sPoolSync) {
            // A head from a different Context drops the whole pool, so a view is never reused
            // under another Context.
            if (sPool != null && sPool.mContext != context) {
                sPool = null;
                sPoolSize = 0;
            }
            if (sPool != null) {
                PackageItemChildView m = sPool;
                sPool = sPool.next;
                m.next = null;
                m.flags = 0; // clear in-use flag
                sPoolSize--;
                return m;
            }
        }

        return new PackageItemChildView(context);
    }

    public void recycle() {
        // A view already given back is ignored, so calling recycle twice cannot push it onto the
        // stack twice.
        if (isInUse()) {
            return;
        }
        recycleUnchecked();
    }


    boolean isInUse() {
        return (flags & FLAG_IN_USE) == FLAG_IN_USE;
    }

    void recycleUnchecked() {
        // The flag is set even when the pool is full, so a view that is not added is still ignored
        // by later recycle calls.
        flags = FLAG_IN_USE;
        synchronized (sPoolSync) {
            // Recycling a view from a new Context discards the pooled views of the old one before
            // pushing.
            if (sPool != null && sPool.mContext != mContext) {
                sPool = null;
                sPoolSize = 0;
            }
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

}
