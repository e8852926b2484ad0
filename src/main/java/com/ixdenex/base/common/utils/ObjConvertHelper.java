/*
 * Converts between this point-of-sale code's entities: held-order records and orders, a catalog
 * goods plus a chosen size into a cart item, cooking options into item-cook records, and package
 * goods into lists of their sub-items. goodsToItem is the main path: it copies goods and size
 * fields, gets a back price from getSizePromotionBackPrice, builds promotion JSON through
 * getPromotionRecordsJson, loads package children through findPackageGoods, and may replace price
 * and quantity by parsing the goods' code rule. Lookups go through IManager.ManagerFactory
 * services and raw BasicManager queries. The member flag reads the static
 * BaseAppication.memberAccount, and cook records read machine and shopper ids from
 * DBAppication.baseApp config. Order items travel between Order and StoreEty as fastjson strings
 * in both directions.
 */
package com.ixdenex.base.common.utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemPropBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.Order;
import calsavel.bean.PackageGoods;
import calsavel.bean.PromotionRecords;
import calsavel.bean.PropListEntity;
import calsavel.bean.SizePromotion;
import calsavel.bean.StoreEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体之间的转换 工具类
 */
public class ObjConvertHelper {
	
	
	/**
	 * Rebuilds an Order from a held record: the record's own _id becomes storeId while preOrderId
	 * becomes the order's _id, the machine id string is parsed with NumberUtil.parseLong, and pay
	 * status is always set to 5.
	 */
	public static Order storeToOrder(StoreEty storeEty) {
		Order order = new Order();
		order.setStoreId(storeEty.get_id());
		order.set_id(storeEty.getPreOrderId());
		order.setOrderSeq(storeEty.getPreOrderSeq());
		order.setTableUid(storeEty.getTableUid());
		order.setTableNum(storeEty.getTableNum());
        order.setTotalPrices(storeEty.getTotalPrice());
		order.setIsOut(storeEty.getIsOut());
		order.setNote(storeEty.getRemarks());
		order.setOrderDate(storeEty.getCreateDate());
		order.setMachineId(NumberUtil.parseLong(storeEty.getMachineId()));
		order.setEmployeeJobNum(storeEty.getEmployeeJobNum());
		order.setPayStatus(5);
		// Items come back from the itemJson string that orderToStore writes, parsed as Item
		// objects.
		order.setItems(JSON.parseArray(storeEty.getItemJson(), Item.class));
		return order;
	}
	/**
	 * Reverse of storeToOrder; unlike it, this also copies the original price, and it carries no
	 * pay status.
	 */
	public static StoreEty orderToStore(Order order) {
		StoreEty storeEty = new StoreEty();
		storeEty.set_id(order.getStoreId());
		storeEty.setPreOrderId(order.get_id());
		storeEty.setPreOrderSeq(order.getOrderSeq());
		storeEty.setIsOut(order.getIsOut());
		storeEty.setTableUid(order.getTableUid());
		storeEty.setTableNum(order.getTableNum());
        storeEty.setTotalPrice(order.getTotalPrices());
        storeEty.setOriginal_price(order.getOriginalPrice());
		storeEty.setRemarks(order.getNote());
		storeEty.setCreateDate(order.getOrderDate());
		// The machine id is stored as its decimal string so storeToOrder can parse it back to a
		// long.
		storeEty.setMachineId(String.valueOf(order.getMachineId()));
		storeEty.setEmployeeJobNum(order.getEmployeeJobNum());
		storeEty.setItemJson(JSON.toJSONString(order.getItems()));
		
		return storeEty;
	}
	
	    /**
     * 将商品 转成 Item
     * @param cpro 商品
     * @param sizePromotion 所选规格
     * @param itemCook 做法,可为空
     * @return 购物车商品
     */
    public static Item goodsToItem(CurrentPromotion cpro, SizePromotion sizePromotion, GoodsCookingEty itemCook) {
        // A goods counts as multi-spec only when its spec list has more than one size; a null or
        // single-size list gives 0.
        boolean isMultiSpec = false;
        List<SizePromotion> spList = cpro.getSpecList();
        if( null != spList && spList.size() > 1) {
            isMultiSpec = true;
        }
        Item obj = new Item();
        obj.setGoodsId(cpro.getId());
        obj.setIsMultiSpec(isMultiSpec ? 1:0);
        obj.setGoodsName(cpro.getName());
        obj.setGoodsImg(cpro.getMin_image_path());
        //是否是组合商品
        obj.setIsPackageGoods(cpro.getIs_package());
        // Size id and type come from the chosen size, not from the goods.
        obj.setSid(sizePromotion.getId());
        obj.setType(sizePromotion.getType());
        obj.setIs_location(cpro.getIs_location());//摆台码
        // Any nonzero is_package loads children by goods id here, whereas findPackageGoods(Item)
        // treats values 1, 3 and 2 differently.
        if (cpro.getIs_package() != 0) {//组合商品的类型
            obj.setItemDetails(findPackageGoods(cpro.getId()));
        }
        // Both prices start at the size price; a parsed code rule below may replace them.
        obj.setBuyPrice(sizePromotion.getPrice());
        obj.setOriginalPrice(sizePromotion.getPrice());

        //处理优惠劵
        PropListEntity propListEntity = cpro.getPropListEntity();
        if (propListEntity != null) {
            obj.setPropList(propListEntity);
            // For promotion types 1, 2 or 3 the item promotion price is size price minus back
            // price, e.g. 20 - 15 = 5; if the back-price lookup fails, back price equals price and
            // the discount is 0.
            if (propListEntity.getPromotionType() == 1
                    || propListEntity.getPromotionType() == 2
                    || propListEntity.getPromotionType() == 3) {
                double backPrice = getSizePromotionBackPrice(sizePromotion);//返现活动则计算返后价
                double discountFee = DoubleUtil.sub(sizePromotion.getPrice(), backPrice);
                obj.setItemPromotionPrice(discountFee);
            }
            // Promotion record JSON is built for every attached promotion entity, using whatever
            // item promotion price the item holds at this point.
            String promotion_records_json = getPromotionRecordsJson(sizePromotion.getId(), obj.getPropList().getId(),
                    obj.getItemPromotionPrice());
            obj.setPromotion_records_json(promotion_records_json);
        }
        obj.setMemberPrice(sizePromotion.getMemberPrice());

        // With no member account set the flag is always 0; otherwise it is 1 only when the member
        // price differs from the regular price.
        if(StringUtils.isBlank(BaseAppication.memberAccount)) {
            obj.setNoMemberPrice(0); //默认为非会员商品
        }else {
            if(sizePromotion.getMemberPrice() != sizePromotion.getPrice()) {
                obj.setNoMemberPrice(1);
            }else {
                obj.setNoMemberPrice(0);
            }
        }

        // Weighed goods take their quantity from countNew; all other goods start at a quantity of
        // one.
        if(cpro.getIs_weight()==1){
            obj.setIsWeight(1);
            obj.setBuyConut(cpro.getCountNew());
            obj.setBuyAllConut(cpro.getCountNew());
        }else {
            obj.setIsWeight(0);
            obj.setBuyConut(1.0);
            obj.setBuyAllConut(1.0);
        }
        obj.setUnit_name(cpro.getUnit_name());

        obj.setSortId(cpro.getCid());
        obj.setGoodsIndex(cpro.getGoodsIndex());//设置显示顺序
        obj.setBag_count(sizePromotion.getBag_count());
        //商品标识码处理
        if(cpro.getCodeRuleBean() != null && !TextUtils.isEmpty(cpro.getCodeRuleBean().getCode())){
            try {

                GoodsCodeRuleBean codeRule = cpro.getCodeRuleBean();
                String allCode = codeRule.getCode().trim();
                // Price type 0 means the code holds a unit price; any other value means a total
                // price that is divided by weight further down.
                int priceType = codeRule.getPricePositon();//标识码中的价格 0标识单价 1标识总价
                int weightIndex = codeRule.getWeightPosition();//0 表示计件商品，没有重量
                double weight = (double) 1;
                // Weight position 0 marks counted goods, so weight stays 1 and no weight digits
                // are read.
                if(weightIndex != 0 ){
                    String weightCode =  allCode.substring(codeRule.getWeightStartIndex() - 1, codeRule.getWeightEndIndex());
                    weight = Double.valueOf(weightCode);
                }

                // With weight position 1 the raw number is scaled by unit name: 1500 becomes 1.5
                // for 千克, 公斤, kg or KG, and 3 for 斤; any other unit name leaves the number
                // unscaled.
                if(weightIndex == 1){
                    if("千克".equals(cpro.getUnit_name()) || "公斤".equals(cpro.getUnit_name()) || "kg".equals(cpro.getUnit_name()) || "KG".equals(cpro.getUnit_name())){
                        weight = weight / 1000;
                        obj.setUnit_name(cpro.getUnit_name());
                    }else if("斤".equals(cpro.getUnit_name())){
                        weight = weight / 500;
                        obj.setUnit_name(cpro.getUnit_name());
                    }

                }else{
                    // For other weight positions the unit becomes the rule's weight code name,
                    // unless the goods is counted.
                    String unitName = cpro.getUnit_name();
                    if(weightIndex != 0){
                        unitName = "" + codeRule.getWeightCodeName();
                    }
                    obj.setUnit_name(unitName);
                }
                weight = DoubleUtil.maybe(weight);
                String priceCode = allCode.substring(codeRule.getPriceStartInex() -1, codeRule.getPriceEndInex());
                double price = DoubleUtil.maybe(Double.valueOf(priceCode));
                // Price unit position 1 divides by 10 and 2 by 100, e.g. "01250" at position 2
                // gives 12.5; other values leave the number as read.
                if(codeRule.getPriceUnitPositon() == 1){
                    price = price / 10;
                }else if(codeRule.getPriceUnitPositon() == 2){
                    price = price / 100;
                }

                // A total price becomes a unit price by dividing by weight, e.g. 30 over 1.5 gives
                // 20.
                if(priceType == 0){
                    price = DoubleUtil.maybe(price);
                }else{
                    price = DoubleUtil.maybe(price/weight);
                }

                // The parsed price replaces temp, original and buy price, and weight becomes the
                // buy count; the all-count set earlier is left unchanged.
                obj.setTemp_price(price);
                obj.setIsWeight(weightIndex == 0 ? 0 : 1);
                obj.setOriginalPrice(price);
                obj.setBuyPrice(price);
                obj.setBuyConut(weight);

                obj.setIsGoodsCodeRule(1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clearing the rule means a scanned code applies to this one conversion only; the next
        // call with the same goods object uses plain size prices.
        cpro.setCodeRuleBean(null);

        if(itemCook != null) {
            obj.setItemCook(goodsCookToItemCook(itemCook));
        }
        // Each call gets a fresh UUID relation id and creation time, so converting the same goods
        // twice yields distinct items.
        obj.setRelationId(MyUtil.getUUId());
        obj.setPrivatePropList(cpro.getPrivatePropList());
        obj.setCreateTime(System.currentTimeMillis());

        return obj;
    }
    /**
     * Copies a cooking option and stamps it with machine and shopper ids parsed from app config
     * and the current time.
     */
    public static ItemCookEty goodsCookToItemCook(GoodsCookingEty goodsCooking){
        ItemCookEty temp = new ItemCookEty();
        temp.setCook_id(goodsCooking.getId());//做法id
        temp.setGoods_id(goodsCooking.getGoods_id());
        temp.setMachine_id(NumberUtil.parseLong(DBAppication.baseApp.getConfigXml().getMachineId()));
        temp.setShopper_id(NumberUtil.parseInt(DBAppication.baseApp.getConfigXml().getShopperId()));
        temp.setCook_name(goodsCooking.getName());
        temp.setCook_price(goodsCooking.getPrice());
        temp.setCook_type(goodsCooking.getCooking_type());
        temp.setCreate_time(System.currentTimeMillis());
        return temp;
    }

    /**
     * Builds a one-unit package child from a goods and size; with more than one spec the name gets
     * the size type in parentheses, e.g. "Tea(Large)".
     */
    public static GroupPackageItem goods2GroupPackageItem(CurrentPromotion cpro, SizePromotion sizeTemp) {
        GroupPackageItem obj = new GroupPackageItem();
        obj.setGoodsId(cpro.getId());
        boolean isMultiSpec = false;
        List<SizePromotion> spList = cpro.getSpecList();
        if( null != spList && spList.size() > 1) {
            isMultiSpec = true;
        }
        if(isMultiSpec){
            obj.setGoodsName(cpro.getName() +"("+ sizeTemp.getType()+ ")");
        } else{
            obj.setGoodsName(cpro.getName());
        }
        obj.setBuyConut(1.0);
        obj.setOriginalPrice(sizeTemp.getPrice());
        obj.setBuyPrice(sizeTemp.getPrice());
        // The size type field here receives the goods' unit name, while findPackageGoods(long)
        // stores the size's type string in it.
        obj.setSizeType(cpro.getUnit_name());
        return obj;
    }

    /**
     * 获得sizePromotion的返后价
     * @param sizePromotion 规格
     * @return 返后价,无对应优惠时为原价
     */
    public static double getSizePromotionBackPrice(SizePromotion sizePromotion) {
        // Starts at the size price, which is returned when the lookup throws or the promotion type
        // is 50, 33 or 34; any other type returns the entity's back price.
        double discountFee = sizePromotion.getPrice();
        try {
            // 优惠券信息
            PropListEntity pdto = null;
            pdto = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntityBySizeId(sizePromotion.getId());
            if (pdto.getPromotionType() != 50 && pdto.getPromotionType() != 33 && pdto.getPromotionType() != 34 && pdto != null) {
                discountFee = pdto.getBack_price();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return discountFee;
    }

    /**
     * 加载组合商品 大类
     * @param item 购物车商品
     */
    public static List<GroupPackageItem> findPackageGoods(Item item) {
        // Types 1 and 3 load children from package-goods tables; type 2 loads saved group items
        // only when isStore is 0 and autoid is set; other values keep existing details, which are
        // returned either way.
        if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
            item.setItemDetails(findPackageGoods(item.getGoodsId()));
        } else if (item.getIsPackageGoods() == 2) {
            if(item.getIsStore() == 0 && item.getAutoid() != null){
                item.setItemDetails(findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(),item.getOrderNum()));
            }
        }
        return item.getItemDetails();
    }
    /**
     * 加载组合商品的子商品
     * @param goodsId 大类
     * @return 子商品列表,出错时为空列表
     */
    public static List<GroupPackageItem> findPackageGoods(long goodsId) {
        try {
            // For each package row, one query reads the size's goods id and type and a second
            // reads the goods' name, id, price and weight flag.
            List<PackageGoods> pkgList = IManager.ManagerFactory.getService(PackageGoodsBiz.class).findPackageGoodsByGoodsId(goodsId);

            if(pkgList != null) {
               List<GroupPackageItem> carts = new ArrayList<>();
                Cursor cursor = null;
                for(PackageGoods pkg : pkgList) {
                    Cursor cpCursor = null;
                    try {
                        cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(
                                "select gid, type from com_ixdenex_tablet_bean_SizePromotion where id = " + pkg.getSize_id(), null);
                        // A size id with no size row adds no child; a goods id with no goods row
                        // adds a child named "*" whose goods id and prices stay unset.
                        if (cursor != null && cursor.moveToFirst()) {
                            GroupPackageItem pkgItem = new GroupPackageItem();
                            // The child's quantity is the package row's num.
                            pkgItem.setBuyConut(pkg.getNum());
                            long gid = cursor.getLong(cursor.getColumnIndex("gid"));
                            String type = cursor.getString(cursor.getColumnIndex("type"));
                            cpCursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(
                                    "select name, id, price, is_weight, unit_name from com_ixdenex_tablet_bean_CurrentPromotion where id = " + gid, null);
                            if (cpCursor != null && cpCursor.moveToFirst()) {
                                pkgItem.setGoodsName(cpCursor.getString(cpCursor.getColumnIndex("name")));
                                pkgItem.setGoodsId(cpCursor.getLong(cpCursor.getColumnIndex("id")));
                                pkgItem.setOriginalPrice(cpCursor.getDouble(cpCursor.getColumnIndex("price")));
                                pkgItem.setBuyPrice(cpCursor.getDouble(cpCursor.getColumnIndex("price")));
                                pkgItem.setIsWeight(cpCursor.getInt(cpCursor.getColumnIndex("is_weight")));
                            } else {
                                pkgItem.setGoodsName("*");
                            }
                            pkgItem.setSizeType(type);
                            carts.add(pkgItem);
                        }
                    } finally {
                        // Both cursors are closed on each iteration, including when a query or
                        // column read throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (cpCursor != null) {
                            cpCursor.close();
                        }
                    }

                }
                //查询所有SizePromotion
                List<SizePromotion> sizePromotionList = IManager.ManagerFactory.getService(SizePromotionBiz.class).findAllSizePromotion();
                //根据gid分组后的sizePromotion
                Map<Long, List<SizePromotion>> sizePromotionGroupByGid = new HashMap<Long, List<SizePromotion>>();
                // All sizes are loaded once and grouped by goods id so each child can tell how
                // many sizes its goods has.
                for(SizePromotion sizePromotion : sizePromotionList){
                    List<SizePromotion> sizePromotions = sizePromotionGroupByGid.get(sizePromotion.getGid());
                    // A missing group starts a new list; putting it back each time keeps one list
                    // per goods id.
                    if(DataUtil.isEmpty(sizePromotions)){
                        sizePromotions = new ArrayList<>();
                    }
                    sizePromotions.add(sizePromotion);
                    sizePromotionGroupByGid.put(sizePromotion.getGid(), sizePromotions);
                }

                for (GroupPackageItem item : carts) {
                    List<SizePromotion> sizeList = sizePromotionGroupByGid.get(item.getGoodsId());
                    if(!DataUtil.isEmpty(sizeList)){
                        // Only children whose goods has more than one size get the "(type)"
                        // suffix; single-size and unmatched children keep their plain name.
                        if(sizeList.size() > 1) {
                            item.setGoodsName(item.getGoodsName() + "(" + item.getSizeType() + ")");
                        } else{
                            item.setGoodsName(item.getGoodsName());
                        }
                    } else {
                        item.setGoodsName(item.getGoodsName());
                    }
                }
                return carts;
            }
        } catch (Exception e) {
            // Any exception discards partial results and returns an empty list, as does a null
            // package list.
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }
    /**
     *
     * @param itemId               	  购物车商品id
     * @param guid                    商品guid
     * @param orderNum                订单号
     * @return
     */
    public static List<GroupPackageItem> findGroupPackageItemByItemId(long itemId, String guid, String orderNum) {
        List<GroupPackageItem> carts;
        // Both guid and order number must be non-empty to query by item, guid and order with the
        // query flag true; otherwise children are found by item id alone.
        if (!TextUtils.isEmpty(guid) && !TextUtils.isEmpty(orderNum)) {
            carts = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(
                            itemId, guid, orderNum, true);
            for (GroupPackageItem item : carts) {
                // Each child then gets its props in a separate query keyed by the child's own _id.
                item.setItemProps(IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).findAllItemPropByItemId(item.get_id()));
            }
        } else {
            carts = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(Long.valueOf(itemId));
            for (GroupPackageItem item : carts) {
                item.setItemProps(IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).findAllItemPropByItemId(item.get_id()));
            }
        }
        return carts;
    }
    /**
     * Finds the goods-list entry for this size and promotion; with none, the result is the JSON of
     * an empty list.
     */
    public static String getPromotionRecordsJson(long sizeId, long promotionId, double discountFee) {
        List<PromotionRecords> promotionRecordsList = new ArrayList<>();
        GoodsListEntity goodsListEntity = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findGoodsListBySId(sizeId, promotionId);
        if (goodsListEntity == null) {
            return JSON.toJSONString(promotionRecordsList);
        }
        // The promotion entity is reloaded by the entry's promotion_id and given the entry's
        // promotion goods type before the record is built.
        PropListEntity pdto = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(goodsListEntity.getPromotion_id());
        if (goodsListEntity != null) {
            pdto.setPromotionGoodsType(goodsListEntity.getPromotionGoodsType());
        }
        return ObjConvertHelper.getPromotionRecordsJson(pdto, discountFee, pdto.getParticipationTime());
    }

    public static String getPromotionRecordsJson(PropListEntity pdto, double discountFee, String participationTime) {
        List<PromotionRecords> promotionRecordsList = new ArrayList<>();
        // A zero discount yields an empty list unless the promotion type is 33, 50 or 34, which
        // are recorded even at zero.
        if (discountFee == 0 && pdto.getPromotionType() != 33
                && pdto.getPromotionType() != 50
                && pdto.getPromotionType() != 34) {
            return JSON.toJSONString(promotionRecordsList);
        }
        if (pdto == null) {
            return JSON.toJSONString(promotionRecordsList);
        }
        // At most one record is produced, so the result is a JSON array of zero or one element.
        PromotionRecords promotionRecords = new PromotionRecords();
        promotionRecords.setPromotion_id(pdto.getRuleId());
        promotionRecords.setPromotion_type(pdto.getPromotionType());
        promotionRecords.setPromotion_name(pdto.getName());
        promotionRecords.setPromotion_desc(pdto.getPromotionDesc());
        promotionRecords.setDiscount_fee(discountFee);
        promotionRecords.setIsValid(pdto.getIsValid());
        // Participation time arrives as a string and is stored as a float parsed by NumberUtil.
        promotionRecords.setParticipationTime(NumberUtil.parseFloat(participationTime));
        promotionRecords.setPromotionGoodsType(pdto.getPromotionGoodsType());
        promotionRecordsList.add(promotionRecords);
        return JSON.toJSONString(promotionRecordsList);
    }
    /**
     * Boxed-id variant that forwards the caller's query flag; unboxing throws NullPointerException
     * when itemId is null.
     */
    public static List<GroupPackageItem> findGroupPackageItemByItemId(Long itemId, String itemGuid,
                                                              String orderNum, boolean isQuery) {
        return IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(
                itemId.longValue(), itemGuid, orderNum, isQuery);
    }
}
