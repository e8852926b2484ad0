/*
 * Binds order line items to list rows showing the name, an optional note, the unit price, the
 * quantity and the line total, with a detail button for package items and a return button. Before
 * binding, the host sets the state this class reads: pay state, selected tab position, order
 * number and whether to query by order number. Whether the return button shows depends on the pay
 * state, the tab and whether the order was placed more than once. A return either goes straight to
 * the item click listener or first passes through a reason dialog or an authorization dialog.
 * Package contents are loaded from storage on first use and then kept on the item.
 */
package com.ixdenex.online.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.dish.inner.widget.RetireOrderDialog;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.online.inner.adapter.holder.ScanItemHolder;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.utils.QueryDbUtil;
import com.ixdenex.tablet.view.BaseDialog_update;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;

import java.util.List;

public class ScanItemsAdapter extends BaseRecyclerAdapter<Item, ScanItemHolder> {

    public List<Item> list;
    /**
     * Starts at -1, meaning no tab is chosen yet. Only the value 1 can make the return button
     * visible.
     */
    private int radioGroupPosition = -1;
    private int selectedPagePosition;
    private BaseDialog_update baseDialog_update;
    private String orderNum;
    private boolean queryOrderNum;
    private int payState = 0;
    /**
     * This is a field initializer, so the permission is checked once when the adapter is built. A
     * permission change after that is not seen until a new adapter is created.
     */
    boolean isRefundPermission = JurisdictionService.getInstance().checkPermission("扫码点餐退菜", false);

    public ScanItemsAdapter(Context mContext, List<Item> list, OnRecyclerItemClickListener itemClickListener) {
        super(mContext, list, itemClickListener);
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setRadioGroupPosition(int radioGroupPosition) {
        this.radioGroupPosition = radioGroupPosition;
    }

    public void setSelectedPagePosition(int selectedPagePosition) {
        this.selectedPagePosition = selectedPagePosition;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setQueryOrderNum(boolean queryOrderNum) {
        this.queryOrderNum = queryOrderNum;
    }

    @Override
    protected ScanItemHolder getViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ScanItemHolder(inflater.inflate(R.layout.item_scan_item, viewGroup, false));
    }

    @Override
    protected void bindData(ScanItemHolder itemHolder, final Item data, final int position) {

        if (ItemHelper.isPackage(data)) {
            itemHolder.bt_order_detail.setVisibility(View.VISIBLE);
        } else {
            itemHolder.bt_order_detail.setVisibility(View.INVISIBLE);
        }
        String goodsDesc = data.getGoodsDesc();
        // For an added item, a non-empty description is appended in brackets unless it contains
        // the marker text tested here. For example, name "Tea" with description "hot" shows
        // "Tea(hot)".
        if ((data.getIsAdd()) == 1) {
            itemHolder.tvAdd.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsDesc) && !goodsDesc.contains("加菜")) {
                itemHolder.tvName.setText(data.getGoodsNameAndSpec() + "" +
                        "(" + goodsDesc + ")");
            } else {
                itemHolder.tvName.setText(data.getGoodsNameAndSpec());
            }
        } else {
            itemHolder.tvAdd.setVisibility(View.GONE);
            // For an item that is not added, the description is shown only when it equals one of
            // these two exact codes. In that case the plain goods name is used instead of the name
            // with its spec.
            if (!TextUtils.isEmpty(goodsDesc) && ("cjf".equals(goodsDesc) || "dbf".equals(goodsDesc))) {
                itemHolder.tvName.setText(data.getGoodsName() + "(" + goodsDesc + ")");
            } else {
                itemHolder.tvName.setText(data.getGoodsNameAndSpec());
            }
        }

        String propdesc = data.getPropdesc();
        if (!TextUtils.isEmpty(propdesc)) {
            itemHolder.tv_note.setVisibility(View.VISIBLE);
            itemHolder.tv_note.setText(propdesc);
        } else {
            itemHolder.tv_note.setVisibility(View.GONE);
        }

        itemHolder.tv_single.setText(DoubleUtil.numConvert(ItemPriceHelper.calcSingleItemPrice(data)));
        itemHolder.tv_num.setText(DoubleUtil.numConvert(data.getBuyConut()));
        itemHolder.tv_total.setText(DoubleUtil.numConvert(ItemPriceHelper.calcItemBuyPrice(data)));
        // Once paid, the button is hidden for every row, and the database lookup below is skipped.
        if (payState == 1) {
            itemHolder.ib_retreat.setVisibility(View.INVISIBLE);
        } else {
            // This lookup runs on every bind of an unpaid row, using the orderNum set by the host.
            // In the next branch, when ifIsAddOrder is 1, only rows with isAdd 1 get the button.
            // Any other value shows it on every row of tab 1.
            int ifIsAddOrder = QueryDbUtil.getInstanse().getIfIsAddOrder(orderNum);
            if (radioGroupPosition == 1) {//点击的是已点菜,显示退菜按钮
                if (ifIsAddOrder == 1) {//一单多次下单,可退加菜
                    if (data.getIsAdd() == 1) {
                        itemHolder.ib_retreat.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.ib_retreat.setVisibility(View.INVISIBLE);
                    }
                } else {
                    itemHolder.ib_retreat.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.ib_retreat.setVisibility(View.INVISIBLE);
            }
        }

        // Without the permission, the label asks for authorization instead of offering a direct
        // return. The click handler below branches on the same flag.
        if (isRefundPermission) {
            itemHolder.tvReturn.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_retire));
        }else {
            itemHolder.tvReturn.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_empower_retire_item));
        }

        itemHolder.bt_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details already attached to the item are reused, so the storage query runs only
                // on the first click. If the query returns nothing, no dialog appears.
                if (data.getItemDetails() != null && data.getItemDetails().size() > 0) {
                    showOrderDetailDialog(data);
                } else {
                    GroupPackageItemBiz groupPackageItemBiz = IManager.ManagerFactory.getService(GroupPackageItemBiz.class);
                    List<GroupPackageItem> itemList = groupPackageItemBiz.findGroupPackageItemByItemId(data.get_id(), data.getItemGuid(), orderNum, queryOrderNum);
                    if (itemList != null && itemList.size() > 0) {
                        data.setItemDetails(itemList);
                        showOrderDetailDialog(data);
                    }
                }
            }
        });


        itemHolder.ib_retreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRefundPermission) {
                    // If either business setting is on, a dialog runs before the listener is
                    // called. The same two-setting check is repeated in showApplyEmpowerDialog, so
                    // both must be changed together.
                    if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue())
                            || BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())) {
                        showRetireOrderDialog(position);
                    } else {
                        if (itemClickListener != null) {
                            itemClickListener.onRecyclerItemClick(position);
                        }
                    }
                } else {
                    showApplyEmpowerDialog(position);
                }
            }
        });
    }


    /**
     * 退菜申请授权
     * @param position
     */
    private void showApplyEmpowerDialog(int position){
        // Once authorization is confirmed, the code takes the same path as a user who holds the
        // permission.
        ApplyEmpowerDialog dialog = ApplyEmpowerDialog.newInstance("扫码点餐退菜");
        dialog.setIConfirm(() -> {
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue())
                    || BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())) {
                showRetireOrderDialog(position);
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
        // The context must be a MainActivity, or this cast throws a ClassCastException. The same
        // holds for showRetireOrderDialog.
        dialog.show(((MainActivity)mContext).getSupportFragmentManager(), "OperateEmpowerDialog");

    }

    private void showRetireOrderDialog(int position) {
        RetireOrderDialog dialog = RetireOrderDialog.newInstance(true);
        // Because it is not cancelable, the user cannot dismiss the dialog with back or an outside
        // tap.
        dialog.setCancelable(false);
        // The entered cause is not passed on; the listener receives only the captured position.
        dialog.setIRetireOrder(retireCause -> {
            if (itemClickListener != null) {
                itemClickListener.onRecyclerItemClick(position);
            }
        });
        dialog.show(((MainActivity) mContext).getSupportFragmentManager(), "retireOrder");
    }

    private void showOrderDetailDialog(Item item) {
        // A new dialog is built on each click, and the field keeps only the latest one.
        baseDialog_update = new BaseDialog_update(mContext, item);
        baseDialog_update.create(8);
        baseDialog_update.show();
    }
}
