/*
 * Moves selected dishes from one table's order to another inside one database transaction, either
 * into an existing target order or into a new order for a free table. Both move paths load the
 * chosen items and let itemUpdate split partly moved items into fresh copies and add pack-box
 * lines on the target. They then place the target order, let oldItemUpdate reduce or drop the same
 * items on the source order, and place the source order again. Each selectedItems entry matches an
 * item by autoid and says whether the whole item moves (isAll) or only getNum of getTotal units.
 * Whether an order's status equals dbStatus is passed to every detail lookup.
 */
package com.ixdenex.base.action;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.BaseSimpleData;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemPropBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.ItemPropBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.DiningArea;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class OrderUtil
{
    /**
     * Eagerly created sole instance. The private constructor keeps callers on getInstanse.
     */
    private static OrderUtil orderUtil = new OrderUtil();
    public static boolean updateOldGuid = false;
    /**
     * An order whose getDbStatus equals this value makes every detail lookup below receive true.
     */
    public static int dbStatus = 20200318;

    public static OrderUtil getInstanse()
    {
        return orderUtil;
    }

    private OrderUtil()
    {
    }

    /**
     * 移菜，转台时，先移动菜品
     */
    public IActionResultListener.ActionResult<DiningAreaRequestModel> moveItemToDiningArea(final List<Item> items, final String oldOrderNum, final String newOrderNum, final List<BaseSimpleData> selectedItems, final DiningArea toDiningArea)
    {
        // The action id is set before the transaction, so success and failure results both carry
        // MOVE_VEGETABLES.
        IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = new IActionResultListener.ActionResult();
        actionResult.setActionId(DiningAreaAction.MOVE_VEGETABLES.getValue());

        try
        {
            // All work runs in one callInTx call, and both place-order requests below are built
            // with setLockTransaction(false). Any exception thrown inside reaches the catch, which
            // returns a failure carrying the database-error text.
            return DBAppication.baseApp.callInTx(new Callable<IActionResultListener.ActionResult<DiningAreaRequestModel>>()
            {
                @Override
                public IActionResultListener.ActionResult call() throws Exception
                {
                    OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                    ItemBiz itemBiz = IManager.ManagerFactory.getService(ItemBiz.class);

                    Order oldOrder = orderBiz.findOrderByOrderNum(oldOrderNum);
                    // The source order must exist. If it is null, the NullPointerException here
                    // ends in the catch below.
                    final String oldNote = oldOrder.getNote();

                    Order toOrder = orderBiz.findOrderByOrderNum(newOrderNum);
                    // If the target order is missing, nothing is changed and a failure with no
                    // description is returned.
                    if (null != toOrder) {
                        // itemsNew is the target order's own list, so moved items and any new
                        // pack-box line are appended to it directly.
                        List<Item> itemsNew = toOrder.getItems();
                        List<Item> moveItems = itemBiz.findItemDetailsByIds(BaseSimpleData.parserData(selectedItems), BaseSimpleData.parserDataGuid(selectedItems), oldOrder.getDbStatus() == dbStatus);
                        // needFilterSystemGoods is false, so the returned flag is ignored here.
                        // itemUpdate may still add a "dbh" line to itemsNew or raise its count.
                        itemUpdate(oldNote, moveItems, false, selectedItems, itemsNew, oldOrderNum,oldOrder.getDbStatus() == dbStatus);

                        // After itemUpdate, moveItems holds the wholly moved items followed by
                        // copies of the partly moved ones.
                        itemsNew.addAll(moveItems);
                        // The price passed to the request is recomputed over the whole target
                        // list, old and moved items together.
                        double money2 = PriceHelper.getOrderOriginalPrice2(itemsNew);
                        // The target keeps its own order, outer support id, employee and machine.
                        // Table uid, name and persons come from toDiningArea.
                        PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(3, toOrder, itemsNew, toDiningArea.getUid(), toDiningArea.getName(), toDiningArea.getPersons(), toOrder.getOuterSupportId(), 10, money2, false, "", false, null, true, toOrder.getEmployeeJobNum(), String.valueOf(toOrder.getMachineId()));
                        placeOrderRequestModel.setLockTransaction(false);
                        //下单
                        OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);

                        //更新原订单
                        Order oldOrderNew = orderBiz.findOrderByOrderNum(oldOrder.getOrderNum());
                        // The source order is re-read after the target is placed. oldItemUpdate
                        // then drops wholly moved items from its list and lowers the counts of
                        // partly moved ones.
                        oldItemUpdate(oldOrderNew.getItems(), selectedItems);
                        // Wholly moved items are also deleted from storage by autoid. Partly moved
                        // items stay, with reduced counts.
                        for (BaseSimpleData simpleData : selectedItems) {
                            if (simpleData.isAll()) {
                                itemBiz.deleteItemByAutoId(simpleData.getId());
                            }
                        }
                        // Once the subtractions leave the source pack box at zero or below, the
                        // box is removed from the list and its rows are deleted by the order's
                        // autoid.
                        Item oldBox = ItemHelper.getPackBox2(oldOrderNew.getItems());
                        if (null != oldBox && oldBox.getBuyConut() <= 0) {
                            oldOrderNew.getItems().remove(oldBox);
                            itemBiz.deletePackBoxByOid(oldOrderNew.getAutoid());
                        }
                        // The source order is placed again with its own table, people, pay model,
                        // note, employee and machine, priced over its reduced item list.
                        double money3 = PriceHelper.getOrderOriginalPrice2(oldOrderNew.getItems());
                        PlaceOrderRequestModel placeOrderRequestModel1 = new PlaceOrderRequestModel(3, oldOrderNew, oldOrderNew.getItems(), oldOrderNew.getTableUid(), oldOrderNew.getTableNum(), oldOrderNew.getPeopleNumber(), oldOrderNew.getOuterSupportId(), oldOrderNew.getPayModel(), money3, oldOrderNew.getIsOut() == 1, oldOrderNew.getNote(), false, null, true, oldOrderNew.getEmployeeJobNum(), String.valueOf(oldOrderNew.getMachineId()));
                        placeOrderRequestModel1.setLockTransaction(false);
                        OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel1);

                        // The result carries the source and target orders, the two tables looked
                        // up by uid, and the caller's items list unchanged.
                        DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
                        diningAreaRequestModel.setOldOrder(oldOrderNew);
                        diningAreaRequestModel.setNewDining(DiningAreaActionService.getInstance().getTableByTableUid(toOrder.getTableUid()));
                        diningAreaRequestModel.setOldDining(DiningAreaActionService.getInstance().getTableByTableUid(oldOrderNew.getTableUid()));
                        diningAreaRequestModel.setNewOrder(toOrder); //新订单列表
                        diningAreaRequestModel.setItems(items);

                        actionResult.setSuccess(true);
                        actionResult.setData(diningAreaRequestModel);
                        return actionResult;
                    }
                    actionResult.setSuccess(false);
                    return actionResult;
                }
            }, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            actionResult.setSuccess(false);

            actionResult.setSuccess(false);
            actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_db_operate_fail));
            return actionResult;
        }
    }

    /**
     * 移菜到空台
     */
    public IActionResultListener.ActionResult<DiningAreaRequestModel> moveItemToFreeDiningArea(final List<Item> items, final String oldOrderNum, final List<BaseSimpleData> selectedItems, final DiningArea toDiningArea)
    {
        IActionResultListener.ActionResult<DiningAreaRequestModel> actionResult = new IActionResultListener.ActionResult();
        actionResult.setActionId(DiningAreaAction.MOVE_VEGETABLES.getValue());

        try
        {
            return DBAppication.baseApp.callInTx(new Callable<IActionResultListener.ActionResult>()
            {
                @Override
                public IActionResultListener.ActionResult call() throws Exception
                {
                    OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                    ItemBiz itemBiz = IManager.ManagerFactory.getService(ItemBiz.class);

                    Order order = orderBiz.findOrderByOrderNum(oldOrderNum);
                    String oldNote = order.getNote();

                    // Loads the selected items by the ids and guids parsed from the selection, as
                    // the other move path does.
                    List<Item> moveItems = itemBiz.findItemDetailsByIds(BaseSimpleData.parserData(selectedItems), BaseSimpleData.parserDataGuid(selectedItems), order.getDbStatus() == dbStatus);

                    // The box price is read once. The "cjf" line below is only added when this
                    // price is positive.
                    double packBoxPrice = DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE();
                    // newItems starts empty. itemUpdate may put a "dbh" pack-box line in it before
                    // the moved items are appended.
                    List<Item> newItems = new ArrayList<>();
                    // With needFilterSystemGoods true, the returned flag starts true. It turns
                    // false only if a selected item has goods id 69949358.
                    boolean isNeedAddBox = itemUpdate(oldNote, moveItems, true, selectedItems, newItems, oldOrderNum,order.getDbStatus() == dbStatus);

                    newItems.addAll(moveItems);
                    if (isNeedAddBox && packBoxPrice > 0) {//需要带餐盒或者打包服务费
                        // The amount is the target table's persons. For example, 4 persons gives a
                        // count of 4 at the box price.
                        newItems.add(ItemUtil.getSystemGoodsItem("cjf", toDiningArea.getPersons()));
                    }
                    double money2 = PriceHelper.getOrderOriginalPrice2(newItems);
                    // A null order makes this a new order with the normal order model. The worker
                    // number and machine id come from the config rather than from any order.
                    PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(3, null, newItems, toDiningArea.getUid(), toDiningArea.getName(), toDiningArea.getPersons(), PayOrderUtil.OrderModel.NORMAL_ORDER, 10, money2, false, "", false, null, true, DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId());
                    placeOrderRequestModel.setLockTransaction(false);
                    //下单
                    IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);

                    //更新原订单
                    Order oldOrderNew = orderBiz.findOrderByOrderNum(order.getOrderNum());
                    // The source order is re-read after the new order is placed, then reduced
                    // exactly as in moveItemToDiningArea.
                    oldItemUpdate(oldOrderNew.getItems(), selectedItems);
                    for (BaseSimpleData simpleData : selectedItems) {
                        if (simpleData.isAll()) {
                            itemBiz.deleteItemByAutoId(simpleData.getId());
                        }
                    }
                    Item oldBox = ItemHelper.getPackBox2(oldOrderNew.getItems());
                    if (null != oldBox && oldBox.getBuyConut() <= 0) {
                        oldOrderNew.getItems().remove(oldBox);
                        itemBiz.deletePackBoxByOid(oldOrderNew.getAutoid());
                    }
                    double money3 = PriceHelper.getOrderOriginalPrice2(oldOrderNew.getItems());
                    // Unlike the other path, the source order is re-placed with the worker number
                    // and machine id from the config.
                    PlaceOrderRequestModel placeOrderRequestModel1 = new PlaceOrderRequestModel(3, oldOrderNew, oldOrderNew.getItems(), oldOrderNew.getTableUid(), oldOrderNew.getTableNum(), oldOrderNew.getPeopleNumber(), oldOrderNew.getOuterSupportId(), oldOrderNew.getPayModel(), money3, oldOrderNew.getIsOut() == 1, oldOrderNew.getNote(), false, null, true, DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId());
                    placeOrderRequestModel1.setLockTransaction(false);
                    OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel1);

                    DiningAreaRequestModel diningAreaRequestModel = new DiningAreaRequestModel();
                    diningAreaRequestModel.setOldOrder(oldOrderNew);
                    // The new table is looked up by the table uid of the order that placeOrderSync
                    // returned.
                    diningAreaRequestModel.setNewDining(DiningAreaActionService.getInstance().getTableByTableUid(result.getOrder().getTableUid()));
                    diningAreaRequestModel.setOldDining(DiningAreaActionService.getInstance().getTableByTableUid(oldOrderNew.getTableUid()));
                    diningAreaRequestModel.setItems(items);
                    diningAreaRequestModel.setNewOrder(result.getOrder()); //新订单列表

                    actionResult.setSuccess(true);
                    actionResult.setData(diningAreaRequestModel);

                    return actionResult;
                }
            }, true);
        }
        catch (Exception e)
        {
            actionResult.setSuccess(false);
            e.printStackTrace();
            actionResult.setSuccess(false);
            actionResult.setDesc(StringXmlUtil.getInstance().getString(R.string.string_db_operate_fail));
            return actionResult;
        }
    }

    /**
     * 转台相关方法使用，先对菜品金额进行计算
     *
     * @return 是否需要加餐盒费
     */
    private boolean itemUpdate(String oldNote, List<Item> items, boolean needFilterSystemGoods, List<BaseSimpleData> selectedItems, List<Item> toItems, String oldOid, boolean oldOidDbStatus) throws Exception
    {
        // Works on the items about to move: it fills in details of wholly moved items and replaces
        // partly moved ones with copies. It also grows the "dbh" line in toItems, and reports
        // whether a box fee line is still wanted.
        ItemPropBiz itemPropBiz = IManager.ManagerFactory.getService(ItemPropBiz.class);
        // The flag can only start true (when needFilterSystemGoods is true) and can only be
        // cleared.
        boolean isNeedBox = needFilterSystemGoods;
        // Copies are gathered here because adding to items while iterating it would make the
        // iterator throw ConcurrentModificationException.
        List<Item> movedCopies = new ArrayList<>();
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            for (BaseSimpleData baseSimpleData : selectedItems) {
                // Each item's autoid must be non-null. The break below stops at the first matching
                // selection, so a duplicate id in selectedItems uses only its first entry.
                if (item.getAutoid().equals(baseSimpleData.getId())) {
                    if (item.getGoodsId() == 69949358) {
                        isNeedBox = false;
                    }
                    // A whole move sends the item itself to the target, so only its props and
                    // package details are loaded from the source order.
                    if (baseSimpleData.isAll()) {
                        try {
                            //整份移动，补全加料和套餐明细
                            item.setItemProps(itemPropBiz.findAllItemPropByItemId(item.get_id(), item.getItemGuid(), oldOid, oldOidDbStatus));
                            // For a package, each detail line is loaded together with its own
                            // props.
                            if (ItemHelper.isPackage(item)) {
                                GroupPackageItemBiz groupPackageItemBiz = IManager.ManagerFactory.getService(GroupPackageItemBiz.class);
                                GroupPackageItemPropBiz groupPackageItemPropBiz = IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class);
                                List<GroupPackageItem> itemDetails = groupPackageItemBiz.findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), oldOid, oldOidDbStatus);
                                for (GroupPackageItem itemDetail : itemDetails) {
                                    itemDetail.setItemProps(groupPackageItemPropBiz.findAllItemPropByItemId(itemDetail.get_id(), itemDetail.getDetailGuid(), oldOid, oldOidDbStatus));
                                }
                                item.setItemDetails(itemDetails);
                            }

                            // Items with a non-empty goods description that are not system goods
                            // feed the target pack box. A new "dbh" line takes the item's count;
                            // an existing one is raised, e.g. 2 + 3 = 5.
                            if (!TextUtils.isEmpty(item.getGoodsDesc()) && !ItemHelper.isSystemGoods(item)) {
                                Item newPackBox = ItemHelper.getPackBox2(toItems);
                                if (null == newPackBox) {
                                    toItems.add(ItemUtil.getSystemGoodsItem("dbh", item.getBuyConut()));
                                } else {
                                    newPackBox.setBuyConut(DoubleUtil.maybe(newPackBox.getBuyConut() + item.getBuyConut()));
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A partial move leaves the source item in storage and sends a clone
                            // in its place.
                            Item copy = (Item) item.clone();
                            String oldNoteCopy = copy.getGoodsRemark();
                            final String newNote = oldNote;
                            // Remark merge: an empty copy remark takes the order note. Otherwise a
                            // non-empty note is appended with "+", e.g. "less salt" and "rush"
                            // give "less salt+rush".
                            if (TextUtils.isEmpty(oldNoteCopy)) {
                                copy.setGoodsRemark(newNote);
                            } else {
                                if (!TextUtils.isEmpty(newNote)) {
                                    copy.setGoodsRemark(oldNoteCopy + "+" + newNote);
                                }
                            }

                            // Clearing the ids keeps the copy from pointing at the source row.
                            copy.setAutoid(null);
                            copy.set_id(null);

                            // The prop price is scaled by num / total. For example, propPrice 6
                            // with 1 of 3 units moved gives 2.
                            copy.setBuyConut(baseSimpleData.getNum());
                            //按移动数量折算加料金额
                            copy.setPropPrice(DoubleUtil.maybe(DoubleUtil.div(DoubleUtil.mul(copy.getPropPrice(), baseSimpleData.getNum()), baseSimpleData.getTotal())));
                            // buyAllConut is kept from the source item, not reduced.
                            copy.setBuyAllConut(item.getBuyAllConut());
                            //重置item的原始id为0
                            copy.setItemSource(0L);
                            // _id ends as 0 after being nulled above, so the props and package
                            // details below are linked to item id 0.
                            copy.set_id(0L);
                            copy.setItemId(0L);
                            copy.setItemGuid(null);

                            // Props are reloaded from storage for the source item rather than
                            // taken from its in-memory list.
                            List<ItemProp> oldItemProps = itemPropBiz.findAllItemPropByItemId(item.get_id(), item.getItemGuid(), oldOid, oldOidDbStatus);
                            List<ItemProp> newItemProps = new ArrayList<>();
                            for (ItemProp itemProp : oldItemProps) {
                                ItemProp copyProp = (ItemProp) itemProp.clone();
                                //清空itemProp的id
                                copyProp.setAutoid(null);
                                copyProp.set_id(null);
                                copyProp.setItem(copy.get_id());
                                copyProp.setGoodsId(copy.getGoodsId());
                                copyProp.setItemCount(copy.getBuyConut());
                                // This overwrites the value set just above; item count uses the
                                // moved count.
                                copyProp.setItemCount(DoubleUtil.mul(itemProp.getCount(), copy.getBuyConut()));
                                // propValue uses the itemCount just computed on the copy.
                                copyProp.setPropValue(DoubleUtil.mul(itemProp.getValue(), copyProp.getItemCount()));
                                // The prop's item price is computed from the copy and the prop's
                                // updated count and value.
                                copyProp.setItemPrice(ItemPriceHelper.calcItemPropItemPrice(copy, copyProp));
                                newItemProps.add(copyProp);
                            }
                            copy.setItemProps(newItemProps);
                            // Package details are cloned with their ids and guid cleared, linked
                            // to the copy's _id, and given cloned props.
                            if (ItemHelper.isPackage(copy))//将套餐明细copy
                            {
                                GroupPackageItemBiz groupPackageItemBiz = IManager.ManagerFactory.getService(GroupPackageItemBiz.class);
                                GroupPackageItemPropBiz groupPackageItemPropBiz = IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class);
                                List<GroupPackageItem> itemDetails = groupPackageItemBiz.findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), oldOid, oldOidDbStatus);

                                List<GroupPackageItem> groupPackageItems = new ArrayList<>();
                                for (GroupPackageItem itemDetail : itemDetails) {
                                    GroupPackageItem groupPackageItem = (GroupPackageItem) itemDetail.clone();
                                    //清空原明细的id
                                    groupPackageItem.setAutoid(null);
                                    groupPackageItem.set_id(null);

                                    groupPackageItem.setItemId(copy.get_id());
                                    groupPackageItem.setDetailGuid(null);
                                    groupPackageItems.add(groupPackageItem);

                                    List<GroupPackageItemProp> itemPropList = groupPackageItemPropBiz.findAllItemPropByItemId(itemDetail.get_id(), itemDetail.getDetailGuid(), oldOid, oldOidDbStatus);
                                    List<GroupPackageItemProp> groupPackageItemPropList = new ArrayList<>();

                                    for (GroupPackageItemProp groupPackageItemProp : itemPropList) {
                                        GroupPackageItemProp groupPackageItem1Prop = (GroupPackageItemProp) groupPackageItemProp.clone();
                                        //清空原明细加料的id
                                        groupPackageItem1Prop.setAutoid(null);
                                        groupPackageItem1Prop.set_id(null);
                                        // The detail clone's _id was set to null just above, so
                                        // each prop clone gets a null item id.
                                        groupPackageItem1Prop.setItemId(groupPackageItem.get_id());
                                        groupPackageItemPropList.add(groupPackageItem1Prop);

                                    }
                                    groupPackageItem.setItemProps(groupPackageItemPropList);
                                }
                                copy.setItemDetails(groupPackageItems);
                            }

                            // The source item is removed through the iterator; the copy is
                            // appended to the list after the loop ends.
                            iterator.remove();
                            // The copy keeps the moved count. Its source item has just left the
                            // list.
                            movedCopies.add(copy);
                            // The pack box grows by the moved count here, not by the whole item
                            // count.
                            if (!TextUtils.isEmpty(item.getGoodsDesc()) && !ItemHelper.isSystemGoods(item)) {
                                Item newPackBox = ItemHelper.getPackBox2(toItems);
                                if (null == newPackBox) {
                                    toItems.add(ItemUtil.getSystemGoodsItem("dbh", baseSimpleData.getNum()));
                                } else {
                                    newPackBox.setBuyConut(DoubleUtil.maybe(newPackBox.getBuyConut() + baseSimpleData.getNum()));
                                }
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // Stops checking selections once this item has matched one.
                    break;
                }
            }
        }

        // items ends with the wholly moved items in their original order followed by the copies.
        // Partly moved source items are no longer in it.
        items.addAll(movedCopies);
        return isNeedBox;
    }

    /**
     * 被移动的菜品，在原订单中扣减菜品、加料及餐盒数量
     */
    private void oldItemUpdate(List<Item> items, List<BaseSimpleData> selectedItems) throws Exception
    {
        // Works on the source order's in-memory list: it removes wholly moved items and cuts
        // partly moved ones down to the units left, including their props and the pack box.
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            for (BaseSimpleData baseSimpleData : selectedItems) {
                if (item.getAutoid().equals(baseSimpleData.getId())) {
                    if (baseSimpleData.isAll()) {
                        // This only removes the item from the list. The callers delete the stored
                        // row by autoid.
                        iterator.remove();
                        if (!TextUtils.isEmpty(item.getGoodsDesc()) && !ItemHelper.isSystemGoods(item)) {
                            // The box is found in the same list being iterated, and its count
                            // drops by getNum.
                            Item newPackBox = ItemHelper.getPackBox2(items);
                            if (null != newPackBox) {
                                newPackBox.setBuyConut(DoubleUtil.maybe(newPackBox.getBuyConut() - baseSimpleData.getNum()));
                            }
                        }
                    } else {
                        try {
                            // The count left is total minus moved, e.g. 5 − 2 = 3.
                            item.setBuyConut(DoubleUtil.roundSub(baseSimpleData.getTotal(), baseSimpleData.getNum()));
                            List<ItemProp> itemProps = item.getItemProps();
                            // Branches on whether props are loaded. Without them, a prop price of
                            // 10 with 3 of 5 units left becomes 6.
                            if (null == itemProps) {
                                // No loaded props: scale the prop price by the remaining count.
                                item.setPropPrice(DoubleUtil.maybe(DoubleUtil.div(DoubleUtil.mul(item.getPropPrice(), item.getBuyConut()), baseSimpleData.getTotal())));
                            } else {
                                for (ItemProp itemProp : itemProps) {
                                    itemProp.setItemCount(item.getBuyConut());

                                    // The prop's item count is its per-unit count times the units
                                    // left, e.g. 2 × 3 = 6, and its value is scaled by that count.
                                    itemProp.setItemCount(DoubleUtil.mul(itemProp.getCount(), item.getBuyConut()));
                                    itemProp.setPropValue(DoubleUtil.mul(itemProp.getValue(), itemProp.getItemCount()));
                                    itemProp.setItemPrice(ItemPriceHelper.calcItemPropItemPrice(item, itemProp));
                                }
                                // Once the props are rescaled, the item's prop price is recomputed
                                // from them.
                                item.setPropPrice(PriceHelper.getItemPropPrice(item, itemProps));
                            }

                            // The source pack box drops by the moved count, mirroring the increase
                            // on the target.
                            if (!TextUtils.isEmpty(item.getGoodsDesc()) && !ItemHelper.isSystemGoods(item)) {
                                Item newPackBox = ItemHelper.getPackBox2(items);
                                if (null != newPackBox) {
                                    newPackBox.setBuyConut(DoubleUtil.maybe(newPackBox.getBuyConut() - baseSimpleData.getNum()));
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // Stops checking selections once this item has matched one.
                    break;

                }
            }
        }
    }

    /**
     * 是否为外卖订单
     */
    public boolean isTakeOutOrder(Order order)
    {
        // A null order is never treated as take-out.
        if (null == order) {
            return false;
        }
        // True only for outer support ids 21, 31 and 81. Any other id gives false.
        return order.getOuterSupportId() == 21 || order.getOuterSupportId() == 31 || order.getOuterSupportId() == 81;
    }

}
