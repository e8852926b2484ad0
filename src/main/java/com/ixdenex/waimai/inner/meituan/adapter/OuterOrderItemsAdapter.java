/*
 * Lists the items of a takeout order in a list view, one row each with group label, name, unit
 * price, quantity and line total. replaceData reorders the items so that each group's items sit
 * together, with groups in order of first appearance and ungrouped items last. Every grouped item
 * after the first in its group gets the placeholder group name "NONE", so only the first row of a
 * group shows its label. Tapping a name opens a popup just above it with the name, property and
 * description text joined together.
 */
package com.ixdenex.waimai.inner.meituan.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OuterOrderItemsAdapter extends BaseHolderAdapter<Item> {
    public OuterOrderItemsAdapter(Context context) {
        super(context);
    }

    // 对外卖订单中的items列表集合进行处理：同一组的商品排在一起，组内非首个商品的分组名设为NONE占位
    public void replaceData(List<Item> list) {
        // A null list leaves the current data unchanged.
        if (list != null) {
            // change2ShowList renames group names on the item objects themselves, so the caller's
            // items also end up carrying "NONE".
            this.dataList = change2ShowList(list);
        }
    }

    @Override
    public int getContentView(int position) {

        return R.layout.outer_order_items;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvName = get(view, R.id.tv_name);
        TextView tvSingle = get(view, R.id.tv_single);
        TextView tvNum = get(view, R.id.tv_num);
        TextView tvTotal = get(view, R.id.tv_total);
        TextView tvGroup = get(view, R.id.tv_group);
        final Item data = getItem(position);
        tvGroup.setText(data.getGroupName());
        // An empty group name shows "----", the "NONE" placeholder shows blank, and any other name
        // is shown as is.
        if (TextUtils.isEmpty(data.getGroupName())) {//没有标示的菜品
            tvGroup.setText("----");
        } else if ("NONE".equals(data.getGroupName())) {//占位的菜品
            tvGroup.setText("");
        }

        // The property text is added only inside the parentheses, and only when a description
        // exists. Name "Rice", property "Large" and description "spicy" give "Rice(Largespicy)".
        // With no description only the name is shown, even if there is a property.
        if (!TextUtils.isEmpty(data.getGoodsDesc())) {
            String propDesc = TextUtils.isEmpty(data.getPropdesc()) ? "" : data.getPropdesc();
            tvName.setText(data.getGoodsName() + "(" + propDesc + data.getGoodsDesc() + ")");
        } else {
            tvName.setText(data.getGoodsName());
        }
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                // A new layout and popup are built on every tap. The true flag makes the popup
                // focusable.
                LayoutInflater inflater = LayoutInflater.from(context);
                View layout = inflater.inflate(R.layout.pop_goodname_p_waimai, null);
                TextView tv_goodName = layout.findViewById(R.id.tv_goodName);
                String propstr = "";
                String detailStr = "";
                if (!TextUtils.isEmpty(data.getPropdesc())) {
                    propstr = data.getPropdesc();
                }
                if (!TextUtils.isEmpty(data.getGoodsDesc())) {
                    detailStr = data.getGoodsDesc();
                }
                // The three parts are joined with no separators, and missing ones count as empty.
                tv_goodName.setText(data.getGoodsName() + propstr + detailStr);

                PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setTouchable(true);


                // The popup's top is placed at the name's screen top minus popHeight plus
                // popYOffSet. If these resolved to 125 and 15 pixels, a name at y 400 would put
                // the popup at 290, just above it.
                int popHeight = view1.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x125);
                int popYOffSet = view1.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x15);

                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                        //这里如果返回true的话，touch事件将被拦截
                        //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    }
                });
                // The background drawable is set together with the pass-through interceptor above,
                // so a touch outside the popup can dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                int[] location = new int[2];
                view1.getLocationOnScreen(location);

                popupWindow.showAtLocation(view1, Gravity.NO_GRAVITY, location[0], location[1] - popHeight + popYOffSet);

            }
        });

        // Each number is turned to text with String.valueOf, which gives a whole double in a form
        // such as "2.0", and then removeEndZeroFromDecimal is applied before display.
        double singleItemPrice = ItemPriceHelper.calcItemPriceAndPropPrice(data);
        String singleItemPriceStr = Util.getInstanse().removeEndZeroFromDecimal(String.valueOf(singleItemPrice));
        tvSingle.setText(singleItemPriceStr);
        // The buy count is read as a double, so it goes through the same text conversion as the
        // prices.
        double itemNum = data.getBuyConut();
        String itemNumStr = Util.getInstanse().removeEndZeroFromDecimal(String.valueOf(itemNum));
        tvNum.setText(itemNumStr);
        double tlp = ItemPriceHelper.calcItemBuyPrice(data);
        String tlpStr = Util.getInstanse().removeEndZeroFromDecimal(String.valueOf(tlp));
        tvTotal.setText(tlpStr);

    }


    /**
     * 将原有的list中属于同一组的item排在一起，没有分组的item排在最后。
     *
     * @param originItemList 原始订单中的item列表
     * @return 可用于listview展示最终的订单列表数据
     */
    private List<Item> change2ShowList(List<Item> originItemList) {
        // The null case is only reachable from other callers, because replaceData checks for null
        // first.
        if (originItemList == null) {
            return null;
        }
        List<Item> finalList = new ArrayList<Item>();//最终订单列表
        List<Item> notGroupItem = new ArrayList<Item>();//没有标示的菜品
        // LinkedHashMap keeps groups in order of first appearance. For example, [a(g1), b(no
        // group), c(g2), d(g1)] becomes [a, d("NONE"), c, b].
        Map<String, List<Item>> itemMap = new LinkedHashMap<>();
        for (Item item : originItemList) {
            // Null entries are dropped and never reach the list.
            if (item == null) {
                continue;
            }
            //获取分组
            String groupName = item.getGroupName();
            if (TextUtils.isEmpty(groupName)) {//如果分组标示为空，放置在最后
                notGroupItem.add(item);
                continue;
            } else {
                // A repeat of a group that is already in the map is renamed "NONE" before joining
                // that group's list under its real key.
                if (itemMap.containsKey(groupName)) {//如果当前map中包含该分组，
                    item.setGroupName("NONE");//将分组名称设置为NONE，用于占位
                    itemMap.get(groupName).add(item);
                } else {//否则，将该分组作为key放入到map中
                    List<Item> itemList = new ArrayList<>();
                    itemList.add(item);
                    itemMap.put(groupName, itemList);
                }
            }
        }
        Set<String> keySet = itemMap.keySet();
        for (String key : keySet) {
            List<Item> itemList = itemMap.get(key);
            finalList.addAll(itemList);
        }
        // Ungrouped items come last, in their original relative order.
        finalList.addAll(notGroupItem);

        return finalList;
    }


}
