/*
 * Lists order items in a RecyclerView, each row showing name, unit price, count, a line total and
 * an optional description, plus a nested list for package items. The nested list's source depends
 * on getIsPackageGoods(): 1 or 3 builds rows from PackageGoodsBiz and two raw SQL queries and
 * shows them with KoubeiDetailItemPackageAdapter, 2 loads GroupPackageItem rows through
 * GroupPackageItemBiz for KoubeiDetailItemGroupPackageAdapter, and other values hide it.
 * setDbStatus should be called before binding, since it decides one argument of the group package
 * lookup.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.PackageGoods;

import java.util.ArrayList;
import java.util.List;

public class KoubeiDetailItemAdapter  extends BaseRecyclerAdapter<Item,KoubeiDetailItemAdapter.ViewHolder> {

    /**
     * Starts at 0 and is compared with OrderUtil.dbStatus; the result is the final boolean
     * argument of findGroupPackageItemByItemId.
     */
    private int dbStatus = 0;

    public KoubeiDetailItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_koubei_detail_item,parent,false);
        return new ViewHolder(view);
    }

    public void setDbStatus(int dbStatus) {
        this.dbStatus = dbStatus;
    }

    class ViewHolder extends BaseViewHolder{
        TextView tv_name;
        TextView tv_price;
        TextView tv_count;
        TextView tv_desc;
        TextView tv_totalprice;
        RecyclerView recycler_package;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price= itemView.findViewById(R.id.tv_price);
            tv_count= itemView.findViewById(R.id.tv_count);
            tv_totalprice= itemView.findViewById(R.id.tv_totalprice);
            tv_desc= itemView.findViewById(R.id.tv_desc);
            recycler_package= itemView.findViewById(R.id.recycler_package);
        }
    }

    @Override
    protected void bindData(ViewHolder holder, Item data, int position) {
        holder.tv_name.setText(data.getGoodsNameAndSpec());
        holder.tv_price.setText(String.valueOf(data.getBuyPrice()));
        holder.tv_count.setText(String.valueOf(data.getBuyConut()));
        // Line total is unit price times count passed through DoubleUtil.maybe; for price 12.5 and
        // count 2 the product is 25.
        holder.tv_totalprice.setText(String.valueOf(DoubleUtil.maybe(data.getBuyPrice()*data.getBuyConut())));
        StringBuilder descBuilder = new StringBuilder();
        // Goods description and property description are joined with a space after the first, so a
        // goods description alone keeps a trailing space. With neither, the view is hidden so a
        // recycled row does not show an earlier item's text.
        if(!TextUtils.isEmpty(data.getGoodsDesc())){
            descBuilder.append(data.getGoodsDesc()+" ");
        }
        if(!TextUtils.isEmpty(data.getPropdesc())){
            descBuilder.append(data.getPropdesc());
        }
        if(descBuilder.length()>0){
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(descBuilder.toString());
        }else{
            holder.tv_desc.setVisibility(View.GONE);
        }

        if (data.getIsPackageGoods() == 1 || data.getIsPackageGoods() == 3){
            List<Item> items = null;
            try {
                items = findPackageGoods(data);
            } catch (Exception e) {
                // A lookup failure is only logged, and the nested list is then hidden.
                e.printStackTrace();
            }
            // With no items the nested view is hidden, so a recycled holder does not keep its last
            // state.
            if(items!=null && items.size()>0){
                holder.recycler_package.setVisibility(View.VISIBLE);
                // A new layout manager and nested adapter are created on every bind, so the nested
                // list shows only this item's contents.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
                holder.recycler_package.setLayoutManager(layoutManager);
                KoubeiDetailItemPackageAdapter adapter = new KoubeiDetailItemPackageAdapter(mContext);
                holder.recycler_package.setAdapter(adapter);
                adapter.replaceData(items);
            }else{
                holder.recycler_package.setVisibility(View.GONE);
            }
        }else if (2 == data.getIsPackageGoods()){
            // Lookup uses the item's local id, its GUID and its order number, plus whether
            // dbStatus matches OrderUtil.dbStatus.
            List<GroupPackageItem> items = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).
                    findGroupPackageItemByItemId(data.get_id(),data.getItemGuid(),
                            data.getOrderNum(),dbStatus == OrderUtil.dbStatus);
            if(items!=null && items.size()>0){
                holder.recycler_package.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
                holder.recycler_package.setLayoutManager(layoutManager);
                KoubeiDetailItemGroupPackageAdapter adapter = new KoubeiDetailItemGroupPackageAdapter(mContext);
                holder.recycler_package.setAdapter(adapter);
                adapter.replaceData(items);
            }else{
                holder.recycler_package.setVisibility(View.GONE);
            }
        } else {
            // Non-package items hide the nested list so a recycled row does not keep contents of
            // an earlier package.
            holder.recycler_package.setVisibility(View.GONE);
        }

    }

    /**
     * Builds display-only Items for a package's contents: for each PackageGoods of the item's
     * goods id, its size id leads to a promotion id, whose name becomes the item name while the
     * PackageGoods count becomes the quantity. Returns null when the goods lookup returns null,
     * and an empty list when no entry matches.
     */
    private List<Item> findPackageGoods(Item item) throws Exception{
        List<PackageGoods> packageGoodsList = IManager.ManagerFactory.getService(PackageGoodsBiz.class).findPackageGoodsByGoodsId(item.getGoodsId());
        if(packageGoodsList!=null){
            List<Item> itemList = new ArrayList<>();
            for(PackageGoods packageGoods : packageGoodsList){
                Cursor cursor =null;
                Cursor cursor0 =null;
                try {
                    String sql = "select gid from com_ixdenex_tablet_bean_SizePromotion where id = "+packageGoods.getSize_id();
                    cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql,null);
                    // An entry whose size id matches no row is skipped rather than added.
                    if(cursor!=null && cursor.moveToFirst()){
                        Item newItem = new Item();
                        newItem.setBuyConut(packageGoods.getNum());

                        // The gid of the first matching row is the promotion id used in the second
                        // query.
                        long promotionId = cursor.getLong(cursor.getColumnIndex("gid"));
                        sql = "select name from com_ixdenex_tablet_bean_CurrentPromotion where id = "+promotionId;
                        cursor0 = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql,null);
                        if(cursor0!=null && cursor0.moveToFirst()){
                            String name = cursor0.getString(cursor0.getColumnIndex("name"));
                            newItem.setGoodsName(name);
                        }else{
                            // A missing promotion row still adds the entry, shown with the
                            // placeholder name.
                            newItem.setGoodsName("*");
                        }
                        itemList.add(newItem);
                    }
                }catch (Throwable e){
                    // Any failure, including a query error, ends the whole lookup rather than
                    // skipping one entry.
                    throw e;
                }finally {
                    // Both cursors are closed for each entry, whether a row was found or a query
                    // threw, so none stays open across the loop.
                    if(cursor0!=null){
                        cursor0.close();
                    }
                    if(cursor!=null){
                        cursor.close();
                    }
                }
            }
            return itemList;
        }
        return null;
    }
}
