/*
 * Turns the table's cart Items into rows showing the name with spec and system mark, quantity,
 * unit price, property text and price, and remark. Packages also get a table of pooled child
 * views. The unit price is computed through RxjavaHelper and written only if the row still holds
 * the same Item. The row, plus and minus clicks first report the current adapter position to the
 * base item listener, then pass an operation key to the owning cart fragment. The package change
 * button goes to IClickModifyListener. Child views come from PackageItemChildView.obtain and are
 * handed back with recycle on every rebind and in onViewRecycled.
 */
package com.ixdenex.dish.cate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.dish.cate.adapter.holder.CateDishCartHolder;
import com.ixdenex.dish.cate.fragment.CateDishCartFragment;
import com.ixdenex.dish.inner.listener.IClickModifyListener;
import com.ixdenex.dish.inner.widget.PackageItemChildView;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 桌台点菜购物车
 */
public class CateDishCartAdapter extends BaseRecyclerAdapter<Item, CateDishCartHolder> {
    /**
     * Gets onLoadItem(true, item, position) when a row's package change button is tapped.
     */
    private IClickModifyListener clickModifyListener;
    /**
     * Receives the operation keys "加", "减" and "属性" from ItemClickListener.
     */
    private CateDishCartFragment cateDishCartFragment;
    /**
     * showItemSelect compares this with the bound position, so by default row 0 is drawn
     * highlighted.
     */
    private int index = 0;//当前被点击的item

    public CateDishCartAdapter(Context context, CateDishCartFragment cateDishCartFragment, List<Item> shoppingCartList, OnRecyclerItemClickListener itemClickListener) {
        super(context, shoppingCartList, itemClickListener);
        this.cateDishCartFragment = cateDishCartFragment;
    }

    public void setIClickModifyListener(IClickModifyListener listener) {
        this.clickModifyListener = listener;
    }

    /**
     * Only stores the index, and the highlight changes when rows are bound again.
     */
    public void setSelectIndex(int index) {
        this.index = index;
    }


    @Override
    public int getItemCount() {
        // Every cart Item is one row and there are no header rows, so adapter positions equal list
        // indices.
        return dataLists.size();
    }

    @Override
    protected CateDishCartHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new CateDishCartHolder(layoutInflater.inflate(com.ixdenex.tablet.R.layout.item_cate_dish_cart, parent, false));
    }

    @Override
    protected void bindData(CateDishCartHolder holder, Item data, int position) {
        // showItemPackage runs before the weight check below, which may show tvPackageChange again
        // after the package step hid it.
        showItemSelect(holder, position);
        showItemInfo(holder, data);
        showItemAttribute(holder, data);
        showItemRemark(holder, data);
        showItemPackage(holder, data, position);
        //称重商品不显示加号和减号
        if (data.getIsWeight() == 1) {
            holder.tvPackageChange.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivReduce.setVisibility(View.GONE);
        } else {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivReduce.setVisibility(View.VISIBLE);
        }
        // The listeners keep the holder, not the bind position, so getAdapterPosition is read at
        // click time and still holds after rows move.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, "属性"));
        holder.ivAdd.setOnClickListener(new ItemClickListener(holder, "加"));
        holder.ivReduce.setOnClickListener(new ItemClickListener(holder, "减"));
        holder.tvPackageChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                }
                // The Item passed is the one captured at bind time, together with the position as
                // it is at click time.
                clickModifyListener.onLoadItem(true, data, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void onViewRecycled(CateDishCartHolder holder) {
        super.onViewRecycled(holder);
        // Returns the package child views to their pool when the row leaves the screen, so they
        // are not held by an idle holder.
        if (holder.tlPackageItems != null) {
            recyclePackageChildView(holder.tlPackageItems);
        }
    }

    private void showItemSelect(CateDishCartHolder holder, int position) {
        setItemEnable(holder, true);
        // Only the row whose position equals index gets the darker background; every other row
        // gets the lighter one.
        if (index == position) {
            holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e9e8e8));
        } else {
            holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        }
    }

    private void showItemInfo(CateDishCartHolder holder, Item data) {
        String systemMark = "";
        // For non-system goods the mark stays an empty string, so the colored span below covers no
        // characters.
        if (ItemHelper.isSystemGoods(data)) {
            systemMark = StringXmlUtil.getInstance().getString(R.string.text_system_item);
        }
        if (!TextUtils.isEmpty(data.getGoodsName())) {
            // The text comes from split_two_text with name-and-spec as the first argument and the
            // mark as the second. The span then colors everything from index
            // getGoodsNameAndSpec().length() to the end. For example, a 7-character name-and-spec
            // colors characters 7 up to the end of the formatted text.
            String nameAndSpec = String.format(Locale.CHINESE,
                    StringXmlUtil.getInstance().getString(R.string.split_two_text), data.getGoodsNameAndSpec(), systemMark);//商品名称+规格
            SpannableString styledText = new SpannableString(nameAndSpec);
            styledText.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#a77341")),
                    data.getGoodsNameAndSpec().length(), styledText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(styledText);
        } else {
            // When the goods name is empty, only the system mark is shown, which is empty for
            // non-system goods.
            holder.tvName.setText(systemMark);
        }
        //数量（非称重商品小数点以后没有值）
        if (data.getIsWeight() == 0) {
            String number = DoubleUtil.numConvert(Math.abs(data.getBuyConut()));
            holder.tvNum.setText(String.format(Locale.CHINESE,
                    StringXmlUtil.getInstance().getString(R.string.split_two_text), number, data.getUnit_name()));
        } else {//称重商品
            String number = "" + DoubleUtil.maybe3(Math.abs(data.getBuyConut()));
            holder.tvNum.setText(String.format(Locale.CHINESE,
                    StringXmlUtil.getInstance().getString(R.string.split_two_text), number, data.getUnit_name()));
        }

        // The tag is set before the price is requested. The callback writes the price only while
        // the tag still equals this Item, so a holder rebound to another Item is not given a stale
        // price.
        holder.tvPrice.setTag(data);
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<String>() {
            @Override
            public String call() {
                // The unit price is taken without property price, since showItemAttribute shows
                // the property price on its own line.
                return OrderHelper.getPriceWithWan(PriceHelper.getSinglePriceNoPropPrice(data, ""));
            }
        }, new Action1<String>() {
            @Override
            public void call(String price) {
                if (holder.tvPrice.getTag().equals(data)) {
                    holder.tvPrice.setText(StringXmlUtil.getInstance().getString(R.string.price_single_text, price));
                }
            }
        });

        // An empty description hides the view and clears its text, so a reused holder keeps
        // nothing from a previous Item.
        String itemPricePropDesc = ItemHelper.getItemPricePropDesc(data);
        if (!TextUtils.isEmpty(itemPricePropDesc)) {
            holder.tvPricePropDesc.setText(itemPricePropDesc);
            holder.tvPricePropDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvPricePropDesc.setText("");
            holder.tvPricePropDesc.setVisibility(View.GONE);
        }
    }

    private void showItemAttribute(CateDishCartHolder aty, Item item) {
        // The formatted property description is used first, and item.getPropdesc() only when that
        // comes back empty.
        String propertyCall = PrintUtil.formatPropDesc(item, 0);
        if (TextUtils.isEmpty(propertyCall)) {
            propertyCall = item.getPropdesc();
        }
        if (!TextUtils.isEmpty(propertyCall)) {
            aty.llProperty.setVisibility(View.VISIBLE);
            aty.tvProperty.setText(propertyCall);
            double propertyPrice = item.getPropPrice();
            // A zero property price leaves the price blank. Otherwise the sign is taken apart from
            // the absolute value: for -3.0 the text is formed from "-" and the formatted 3.0.
            if (propertyPrice == 0.0) {
                aty.tvPropertyPrice.setText("");
            } else {
                String sign = propertyPrice > 0.0 ? "+" : "-";
                String priceText = OrderHelper.getPriceWithWan(Math.abs(propertyPrice));
                priceText = String.format(Locale.CHINESE,
                        StringXmlUtil.getInstance().getString(R.string.dish_two_prop_price), sign, priceText);
                aty.tvPropertyPrice.setText(priceText);
            }
        } else {
            // Everything is cleared as well as hidden, so a recycled holder shows no old property
            // text.
            aty.llProperty.setVisibility(View.GONE);
            aty.tvPropertyPrice.setText("");
            aty.tvProperty.setText("");
        }
    }

    private void showItemRemark(CateDishCartHolder aty, Item item) {
        String goodsRemark = item.getGoodsRemark();
        if (TextUtils.isEmpty(goodsRemark)) {
            aty.tvRemark.setVisibility(View.GONE);
        } else {
            aty.tvRemark.setVisibility(View.VISIBLE);
            aty.tvRemark.setText(goodsRemark);
        }
    }

    private void showItemPackage(CateDishCartHolder aty, Item item, int position) {
        // A package row is drawn only when it has detail items and is a package. Otherwise only
        // the change button and the package table are hidden and the old child rows recycled.
        Boolean isShowPackage = !DataUtil.isEmpty(item.getItemDetails()) && ItemHelper.isPackage(item);
        if (isShowPackage) {
            showPackageGoods(item, aty.tlPackageItems, aty.tvPackageChange, position);
        } else {
            aty.tvPackageChange.setVisibility(View.GONE);
            aty.tlPackageItems.setVisibility(View.GONE);
            recyclePackageChildView(aty.tlPackageItems);
        }
    }

    private void showPackageGoods(Item item, TableLayout tlPackageGoods, TextView tvPackageChange, int position) {
        // The map is keyed by a goods id as a string and supplies each child's production status
        // below.
        Map packageGoodChildState = KdsItemHelper.getPackageGoodChildState(item, item.getItemDetails());
        if (ItemHelper.isPackage(item)) {
            // 设置套餐是否可以修改
            if (item.getAutoid() != null && item.getAutoid() > 0) {
                tvPackageChange.setVisibility(View.GONE);
            } else {
                tvPackageChange.setVisibility(View.VISIBLE);
            }
            tlPackageGoods.setVisibility(View.VISIBLE);
            //回收之前部分
            recyclePackageChildView(tlPackageGoods);
            try {
                for (GroupPackageItem details : item.getItemDetails()) {
                    PackageItemChildView child = PackageItemChildView.obtain(mContext);
                    // The key is goodsId concatenated with "", so a null id becomes the text
                    // "null". The map entry is stored on the detail as a JSON string before the
                    // child is bound.
                    details.setProductionStatus(JSON.toJSONString(packageGoodChildState.get(details.getGoodsId() + "")));
                    child.bindPackageItem(details);
                    tlPackageGoods.addView(child);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tlPackageGoods.setVisibility(View.GONE);
            tvPackageChange.setVisibility(View.GONE);
        }
    }

    /**
     * 回收所有套餐子商品
     */
    private void recyclePackageChildView(TableLayout tlPackageGoods) {
        // The loop walks from the last child down so each removal does not shift indices that are
        // still to be visited. Every child is cast to PackageItemChildView.
        for (int i = tlPackageGoods.getChildCount() - 1; i >= 0; i--) {
            PackageItemChildView childAt = (PackageItemChildView) tlPackageGoods.getChildAt(i);
            if (childAt != null) {
                tlPackageGoods.removeView(childAt);
                // The child is detached from the table before it goes back to the pool.
                childAt.recycle();
            }
        }
    }

    /**
     * Within this adapter it is called only from showItemSelect, with true.
     */
    private void setItemEnable(CateDishCartHolder holder, boolean enable) {
        holder.itemView.setEnabled(enable);
        holder.tvName.setEnabled(enable);
        holder.tvNum.setEnabled(enable);
        holder.tvPrice.setEnabled(enable);
    }

    /**
     * One instance per view and bind; operationKey picks which fragment operation the click
     * triggers.
     */
    private class ItemClickListener implements View.OnClickListener {
        private CateDishCartHolder holder;
        private String operationKey;

        ItemClickListener(CateDishCartHolder holder, String operationKey) {
            this.holder = holder;
            this.operationKey = operationKey;
        }

        @Override
        public void onClick(View v) {
            // In every case the row position reaches the base listener before the fragment gets
            // the key.
            switch (operationKey) {
                case "加":
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                    }
                    cateDishCartFragment.onOperationClick("加");
                    break;
                case "减":
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                    }
                    cateDishCartFragment.onOperationClick("减");
                    break;
                case "属性":
                    // Only the property click is guarded against fast repeat taps, keyed by the
                    // clicked view's id. A rejected tap notifies neither listener.
                    if (ButtonUtils.isFastDoubleClick(v.getId())) {
                        return;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                    }
                    cateDishCartFragment.onOperationClick("属性");
                    break;
            }
        }
    }
}
