/*
 * Handles returning ordered dishes. Callers change each entry's returned count in itemList, and
 * updateRetire applies those counts, splitting partly returned items. Count changes on a packed
 * item spread over packaging boxes. packItem is the box being filled, boxList holds boxes not yet
 * returned and retiredBoxList the chosen ones. A box moves between these lists, and into or out of
 * itemList, as it is picked or emptied. Results go to the view through IRetireView callbacks.
 */
package com.ixdenex.dish.inner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxCauseBiz;
import com.ixdenex.dish.inner.view.IRetireView;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

import java.util.ArrayList;
import java.util.List;

public class RetirePresenter {
    private Context context;
    public List<Item> itemList = new ArrayList<>();//退菜数据Data
    public List<Item> retiredBoxList = new ArrayList<>();//套餐或者单项中选中的打包盒（最终退菜相关）
    public List<Item> boxList = new ArrayList<>();//套餐或者单项中包含的所有打包盒（最终退菜相关）
    /**
     * Box currently taking returned counts; null until the first box change and again after the
     * last retired box is emptied.
     */
    public Item packItem = null;

    private int totalCount, retireCount;
    public List<BoxShopCause> reasonList = new ArrayList<>();
    /**
     * Returned copies split off from partly returned items; accumulates across updateRetire calls.
     */
    private List<Item> newItemList = new ArrayList<>();// 存放拆分的但是没退单的数据
    private IRetireView retireView;

    public RetirePresenter(Context context, IRetireView returDishView) {
        this.context = context;
        this.retireView = returDishView;
    }


    /**
     * 查询退菜原因
     */
    public void queryReason() {
        // A null result is replaced by an empty list so the view always receives a list.
        BoxCauseBiz biz = IManager.ManagerFactory.getService(BoxCauseBiz.class);
        List<BoxShopCause> causeList = biz.findAllBoxShopCause();
        if (causeList == null) {
            causeList = new ArrayList<BoxShopCause>();
        }
        retireView.onLoadReason(causeList);
    }

    public void updateRetire(List<Item> itemList, String otherContent, List<RequestBodyParams.CancelVerifyVoucher> retireVoucherCollections) {
        totalCount = itemList.size();
        List<Item> printItemList = new ArrayList<>();
        for (Item item : itemList) {
            // While vouchers are being cancelled, each voucher-linked item gets discount 10.0,
            // loses the discount reason text from its description and has its voucher link cleared
            // before being returned.
            if (retireVoucherCollections != null && retireVoucherCollections.size() > 0
                    && !TextUtils.isEmpty(item.getVoucherDetailId())) {
                item.setDiscount(10.0);
                if (!TextUtils.isEmpty(item.getPropdesc())) {
                    item.setPropdesc(item.getPropdesc().
                            replace(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2), ""));
                }
                item.setVoucherDetailId("");
            }
            // printItemList collects the lines retireGoods marks for printing.
            retireGoods(item, otherContent, printItemList);
        }

        retireView.onLoadRetire(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_meal_success), newItemList, printItemList, retireVoucherCollections);
    }

    /**
     * 执行退菜
     */
    private void retireGoods(Item item, String otheString, List<Item> printItemList) {
        try {
            String otherReasonString = otheString;
            if (otherReasonString == null) otherReasonString = "";

            // Partial return, e.g. bought 5 and returning 2: the original keeps 3 at a recomputed
            // price and a clone carries 2 as the returned line. Exact double comparison decides
            // the split.
            if (item.getBuyConut() != item.getBackNum()) {
                item.setBuyConut(DoubleUtil.sub(item.getBuyConut(), item.getBackNum()));
                item.setBuyPrice(PriceHelper.getBuyPrice(item));

                // 创建新的数据用于存放打印
                Item newItem = (Item) item.clone();
                // 深拷贝属性
                List<ItemProp> props = new ArrayList<>();
                for (ItemProp oldProp : item.getItemProps()) {
                    ItemProp newProp = (ItemProp) oldProp.clone();
                    // Cleared ids on the clone and its props let them be stored as new records,
                    // linked to the original through backItemId.
                    newProp.setAutoid(null);
                    newProp.set_id(null);
                    props.add(newProp);
                }
                newItem.setItemProps(props);
                newItem.setItemGuid(null);
                newItem.setItemId(0L);
                newItem.setBackItemId(item.get_id());
                newItem.setAutoid(null);
                newItem.set_id(null);
                newItem.setIsFrontPrint(0);
                newItem.setIsPrint(0);
                newItem.setIsTransFerPrint(0);
                newItem.setIsEstimate(0);
                newItem.setIsBack(1);//退菜标记
                newItem.setReturnTime(System.currentTimeMillis());
                newItem.setNum(0);
                item.setIsAdd(0);
                // The clone's count becomes the returned amount, and its price and property price
                // are recomputed from it; the original's property price is recomputed for its
                // remaining count.
                newItem.setBuyConut(item.getBackNum());
                newItem.setStandBy(0);
                newItem.setBuyPrice(PriceHelper.getBuyPrice(newItem));

                ItemPriceHelper.calcPropPrice2(newItem);
                ItemPriceHelper.calcPropPrice2(item);

                // The return marker and reason are prefixed only once; a description already
                // holding the marker is kept as is.
                String newItemPropdesc = newItem.getPropdesc();
                if (TextUtils.isEmpty(newItemPropdesc)) {
                    newItem.setPropdesc("(退 菜)" + otherReasonString);
                } else {
                    if (!newItemPropdesc.contains("(退 菜)")) {
                        newItem.setPropdesc("(退 菜)" + otherReasonString + "/" + newItemPropdesc);
                    }
                }

                newItemList.add(newItem);
                printItemList.add(newItem);
            } else {
                // Full return marks the item itself for printing and creates no copy.
                printItemList.add(item);
                item.setIsEstimate(0);
                item.setIsBack(1);//退菜标记
                item.setReturnTime(System.currentTimeMillis());
                item.setIsAdd(0);

                String itemPropdesc = item.getPropdesc();
                if (TextUtils.isEmpty(itemPropdesc)) {
                    item.setPropdesc("(退 菜)" + otherReasonString);
                } else {
                    if (!itemPropdesc.contains("(退 菜)")) {
                        item.setPropdesc("(退 菜)" + otherReasonString + "/" + itemPropdesc);
                    }
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框退菜
     */
    public void onRetireItemCountChange(double retireCount, int position) {
        // Empty list or out-of-range position is ignored.
        if (DataUtil.isEmpty(itemList) || itemList.size() <= position) return;

        Item item = itemList.get(position);
        // Change from the previous returned count gives direction and amount, e.g. 1 to 3 is +2
        // and 3 to 1 is -2; an unchanged value is a decrease of 0.
        double tempCount = DoubleUtil.sub(retireCount, item.getBackNum());
        boolean isPlus = true;
        boolean changePackBoxCount = true;
        if (tempCount > 0.0) {
            isPlus = true;
        } else {
            isPlus = false;
            tempCount = -tempCount;
        }
        // Weighed items move boxes one unit at a time, and not at all when the value stays full or
        // stays below full.
        if (item.getIsWeight() == 1) {//称重商品
            tempCount = 1.0;
            if (retireCount == item.getBuyConut() && item.getBackNum() == item.getBuyConut()) {//输入框输入值和点击+号前一致，不改变打包盒
                changePackBoxCount = false;
            }
            if (retireCount < item.getBuyConut() && item.getBackNum() < item.getBuyConut()) {//输入框输入值和点击+号前一致，不改变打包盒
                changePackBoxCount = false;
            }
        }
        item.setBackNum(retireCount);
        // Only packed items that are not boxes themselves pass the change on to the boxes.
        if (changePackBoxCount && ItemHelper.isPackItem(item) && !ItemHelper.isPackBox(item)) {
            changePackBoxItemRetireCount(isPlus, tempCount);
        }
    }

    /**
     * 退菜
     */
    public void onRetireItemCountChange(boolean add, int position) {
        if (DataUtil.isEmpty(itemList) || itemList.size() <= position) return;

        Item item = itemList.get(position);
        // Boxes move by one only when the helper reports a counted step.
        if (changeItemRetireCount(add, item)) {
            if (ItemHelper.isPackItem(item) && !ItemHelper.isPackBox(item)) {
                changePackBoxItemRetireCount(add, 1.0);
            }
        }
    }

    /**
     * 退菜数量改变
     */
    private boolean changeItemRetireCount(boolean add, Item item) {
        if (item.getIsWeight() == 1)
            return changeWeightRetireCount(add, item);
        else
            return changeNormalRetireCount(add, item);
    }

    /**
     * Add: if one step reaches or passes the bought weight, snap to it and flag, e.g. bought 2.5,
     * returned 2 gives 2.5; otherwise add 1 with no flag. Reduce: from full, subtract 1 and flag;
     * below full, subtract 1 only while above 1, with no flag.
     */
    private boolean changeWeightRetireCount(boolean add, Item item) {//称重
        boolean needChangePackBoxCount = false;
        if (add) {
            if (item.getBackNum() + 1 >= item.getBuyConut() && item.getBackNum() < item.getBuyConut()) {
                item.setBackNum(item.getBuyConut());
                needChangePackBoxCount = true;
            } else if (item.getBackNum() + 1 < item.getBuyConut()) {
                item.setBackNum(DoubleUtil.maybe(DoubleUtil.add(item.getBackNum(), 1.0)));
            }
        } else {
            if (item.getBackNum() == item.getBuyConut() && item.getBackNum() > 1) {
                item.setBackNum(DoubleUtil.maybe(DoubleUtil.sub(item.getBackNum(), 1.0)));
                needChangePackBoxCount = true;
            } else if (item.getBackNum() > 1) {
                item.setBackNum(DoubleUtil.maybe(DoubleUtil.sub(item.getBackNum(), 1.0)));
            }
        }
        return needChangePackBoxCount;
    }

    /**
     * Steps by 1 between 1 and the bought count; each real step flags a box change.
     */
    private boolean changeNormalRetireCount(boolean add, Item item) {//非称重
        boolean needChangePackBoxCount = false;
        if (add) {
            if (item.getBackNum() < item.getBuyConut()) {
                item.setBackNum(item.getBackNum() + 1);
                needChangePackBoxCount = true;
            }
        } else {
            if (item.getBackNum() > 1) {
                item.setBackNum(item.getBackNum() - 1);
                needChangePackBoxCount = true;
            }
        }
        return needChangePackBoxCount;
    }

    /**
     * 打包盒退菜逻辑，套餐或者商品事件回调
     */
    private void changePackBoxItemRetireCount(boolean isIncrease, double tempCount) {
        // Does nothing when no box is current and none is left.
        if (packItem != null || boxList.size() > 0) {
            if (packItem == null) {//第一次修改打包盒，显示勾选框
                packItem = boxList.get(0);
                changeRetiredPackBox(packItem, true);
            }

            if (isIncrease) {
                // A full current box hands over to the first unreturned box; with none left the
                // extra count is dropped.
                if (packItem.getBackNum() == packItem.getBuyConut()) {//自动切换下一个打包盒
                    if (boxList.size() > 0) {
                        packItem = boxList.get(0);
                        changeRetiredPackBox(packItem, true);
                    } else {
                        return;
                    }
                }
                // Overflow spills onto the next box recursively, e.g. a box of 2 with 1 returned
                // and 3 added fills to 2 and passes 2 on.
                double leftItemCount = packItem.getBackNum() + tempCount - packItem.getBuyConut();
                if (leftItemCount > 0) {
                    packItem.setBackNum(packItem.getBuyConut());
                    changePackBoxItemRetireCount(true, leftItemCount);
                } else {
                    packItem.setBackNum(packItem.getBackNum() + tempCount);
                }
            } else {
                // If the amount covers the box's count, the box is emptied and moved back to
                // boxList, and the rest comes off the last retired box, e.g. removing 3 from a box
                // at 1 empties it and removes 2 from the previous one.
                double leftItemCount = tempCount - packItem.getBackNum();
                if (leftItemCount >= 0) {
                    packItem.setBackNum(0);
                    changeRetiredPackBox(packItem, false);
                    if (retiredBoxList.size() > 0) {
                        packItem = retiredBoxList.get(retiredBoxList.size() - 1);
                        changePackBoxItemRetireCount(false, leftItemCount);
                    } else {
                        packItem = null;
                    }
                } else {
                    packItem.setBackNum(packItem.getBackNum() - tempCount);
                }
            }
            // Moves the retired boxes to the end of itemList in retiredBoxList order.
            itemList.removeAll(retiredBoxList);
            itemList.addAll(retiredBoxList);
        }
    }

    /**
     * 套餐或者商品事件回调
     */
    private void changePackBoxItemRetireCount(boolean isIncrease, Item item) {
        // Checkbox path: a box toggles directly. A packed item passes its full count when added
        // and its returned count when removed. A weighed one passes 1, or 0 when removing a partly
        // returned item.
        if (ItemHelper.isPackBox(item)) {
            changeRetiredPackBox(item, isIncrease);
        } else if (ItemHelper.isPackItem(item)) {
            double tempCount = item.getBuyConut();
            if (item.getIsWeight() == 1) {
                if (!isIncrease && item.getBackNum() < item.getBuyConut()) {
                    tempCount = 0;
                } else {
                    tempCount = 1;
                }
            } else {
                if (!isIncrease) {
                    tempCount = item.getBackNum();
                }
            }
            changePackBoxItemRetireCount(isIncrease, tempCount);
        }
    }

    /**
     * 每个商品的退菜复选框确定事件回调
     */
    public void updateRetireItem(Item item) {
        if (itemList.contains(item)) {
            // Boxes are adjusted before backNum is zeroed because the decrease amount is read from
            // backNum.
            changePackBoxItemRetireCount(false, item);
            item.setBackNum(0);
            itemList.remove(item);
        } else {
            item.setBackNum(item.getBuyConut());
            addItemToList(item, itemList);
            changePackBoxItemRetireCount(true, item);
        }
    }

    /**
     * 打包盒相关数据筛选
     */
    private void changeRetiredPackBox(Item item, boolean isIncrease) {//更改某个打包盒，退菜状态
        // Keeps each box in only one of boxList and retiredBoxList, and in itemList only while
        // retired.
        if (isIncrease) {
            boxList.remove(item);
            addItemToList(item, retiredBoxList);
            addItemToList(item, itemList);
        } else {
            itemList.remove(item);
            retiredBoxList.remove(item);
            addItemToList(item, boxList);
        }
    }

    private void addItemToList(Item addItem, List<Item> itemList) {
        //由于退菜采用的是勾选行为，所以商品最终越新排序靠后，以为相同的商品只会有一个
        itemList.remove(addItem);
        itemList.add(addItem);
    }
}
