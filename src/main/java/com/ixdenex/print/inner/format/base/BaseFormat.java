/*
 * Renders receipt template fields, an order and its goods as printer markup lines, which are
 * appended to a list the caller owns. receiptField2PrintStrForOrder is the order-level dispatcher.
 * It runs receiptField2PrintStrCommon for fields that need no order, then matches the field name
 * against order-specific codes. The matching helper appends a line built from getConfig,
 * PrintUtil.getFormatHeader and a value, and most helpers return whether they wrote anything.
 * Goods take a longer path: formatItems optionally merges items, then groups them by table and
 * category. formatNotTableName builds one GoodsPrintBean per row and renders each row through
 * formatItemMoreRow. The markup is shared by all methods: "^{...}" carries font, bold, alignment
 * and width, and "^|" starts the next column.
 */
package com.ixdenex.print.inner.format.base;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PhoneUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.print.inner.util.PrintFormatUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPromotionRecordEntity;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses build whole receipts by calling these protected helpers field by field. Every helper
 * writes into the strings list passed in, so lines come out in the order the helpers are called.
 */
public abstract class BaseFormat extends BaseCompatFormat {
    /**
     * 商品多行打印商品字段信息
     *
     * @param isTitle 是否是商品的标题，商品集合中的值是否取数据
     */
    protected String formatItemMoreRow(ReceiptField field, GoodsPrintBean goodsBean, boolean isTitle, boolean is76bd) {
        // Builds one goods row, or the header row when isTitle is true. It first collects the
        // visible columns in template order and, for data rows, writes the bean's values into
        // them. It then joins the columns with fixed width values chosen by how many columns are
        // visible.
        StringBuilder format = new StringBuilder();
        // config holds font size, plus "#B" when is_bold is 1. It is repeated inside every
        // column's braces, so all columns of a row share font and weight.
        format.append(formatFontSize(field.getFont_size()));
        if (field.getIs_bold() == 1) format.append("#B");
        String config = format.toString();
        // LinkedHashMap keeps template order, so colList.get(0) is the first visible column.
        // Keying by column code means a repeated code overwrites the stored column but keeps its
        // original position.
        Map<String, ReceiptGoodsColumn> goodsColumnMap = new LinkedHashMap<>();
        for (ReceiptGoodsColumn column : field.getColumn_list()) {
            // A column counts as visible when is_hide is 0. When is76bd is true, the name and
            // count columns are also taken even if hidden.
            if ((is76bd && (TextUtils.equals(ReceiptFieldNameEnum.NAME_COLUMN.getName(), column.getColumn_code())
                    || TextUtils.equals(ReceiptFieldNameEnum.COUNT_COLUMN.getName(), column.getColumn_code())))
                    || column.getIs_hide() == 0) {
                goodsColumnMap.put(column.getColumn_code(), column);
                // setContent writes into the ReceiptGoodsColumn objects of field itself. The
                // values therefore stay on the template after this call, and the next data row
                // replaces them.
                if (!isTitle) {
                    //商品列表课程内容为数据，不为数据就使用title
                    if (ReceiptFieldNameEnum.NAME_COLUMN.getName().equals(column.getColumn_code())) {
                        column.setContent(goodsBean.getName());
                    } else if (ReceiptFieldNameEnum.COUNT_COLUMN.getName().equals(column.getColumn_code())) {
                        // Property rows leave the count column blank so that only the parent item
                        // shows a quantity.
                        column.setContent(goodsBean.isProp() ? "" : goodsBean.getCount() + "");
                    } else if (ReceiptFieldNameEnum.MONEY_COLUMN.getName().equals(column.getColumn_code())
                            || ReceiptFieldNameEnum.TOTLE_COLUMN.getName().equals(column.getColumn_code())) {
                        double price = goodsBean.getPrice();
                        String priceStr = "";
                        // For a property row a positive price gets an explicit plus sign, for
                        // example 3.0 prints as "+3.0". A negative price keeps its own minus sign.
                        // A zero price leaves the column empty.
                        if (goodsBean.isProp()) {
                            if (price > 0) {
                                priceStr = "+" + price;
                            } else if (price < 0) {
                                priceStr = price + "";
                            }
                        } else {
                            // Regular rows print the price, except package sub-items when is76bd
                            // is true, which print an empty price.
                            priceStr = is76bd && goodsBean.isPackageItem() ? "" : price + "";
                        }
                        column.setContent(priceStr);
                    } else if (ReceiptFieldNameEnum.UNIT_PRICE_COLUMN.getName().equals(column.getColumn_code())) {
                        // Unit price is left blank for package sub-items and property rows, so
                        // only top-level goods show it.
                        column.setContent(goodsBean.isPackageItem() || goodsBean.isProp() ? "" : goodsBean.getUnitPrice() + "");
                    } else if (ReceiptFieldNameEnum.TIME_COLUMN.getName().equals(column.getColumn_code())) {
                        //时间，各自返回商品信息中的数据
                        String value = goodsBean.isPackageItem() || goodsBean.isProp() ? "" : goodsBean.getTime();
                        // Time is left empty for package sub-items and property rows, as set just
                        // above.
                        column.setContent(value);
                    }
                }
            }
        }
        String config1 = "";
        String format1 = "";
        String format2 = "";
        String format3 = "";
        String format4 = "";
        // From here the row is laid out by the number of visible columns. Each column after the
        // first is introduced by "^|" and carries the _R marker. The first column gets the largest
        // width value.
        int count = goodsColumnMap.size();
        List<ReceiptGoodsColumn> colList = new ArrayList<>(goodsColumnMap.values());
        // With no visible column the row is an empty string. With one column, the text is printed
        // alone with no width value.
        if (count == 0) {
            return "";
        } else if (count == 1) {
            // Header rows print each column's configured column_name; data rows print the content
            // filled in above.
            if (isTitle) {
                return "^{" + config + "}" + colList.get(0).getColumn_name();
            } else {
                return "^{" + config + "}" + colList.get(0).getContent();
            }
        } else if (count == 2) {
            // With two columns, the split is 80 and 20 when the name column is among them,
            // otherwise 50 and 50. The wide share always goes to colList.get(0), whichever column
            // that is.
            if (goodsColumnMap.containsKey(ReceiptFieldNameEnum.NAME_COLUMN.getName())) {
                config1 = "^{" + config + "[80]}";
                format1 = "^|^{" + config + "_R[20]}";
            } else {
                config1 = "^{" + config + "[50]}";
                format1 = "^|^{" + config + "_R[50]}";
            }
            if (isTitle) {
                return config1 + colList.get(0).getColumn_name() +
                        format1 + colList.get(1).getColumn_name();
            } else {
                return config1 + colList.get(0).getContent() +
                        format1 + colList.get(1).getContent();
            }
        } else if (count == 3) {
            // With three columns, the widths are 60/20/20 when the name column is present and
            // 40/30/30 otherwise.
            if (goodsColumnMap.containsKey(ReceiptFieldNameEnum.NAME_COLUMN.getName())) {
                config1 = "^{" + config + "[60]}";
                format1 = "^|^{" + config + "_R[20]}";
                format2 = "^|^{" + config + "_R[20]}";
            } else {
                config1 = "^{" + config + "[40]}";
                format1 = "^|^{" + config + "_R[30]}";
                format2 = "^|^{" + config + "_R[30]}";
            }
            if (isTitle) {
                return config1 + colList.get(0).getColumn_name() +
                        format1 + colList.get(1).getColumn_name() +
                        format2 + colList.get(2).getColumn_name();
            } else {
                return config1 + colList.get(0).getContent() + format1 +
                        colList.get(1).getContent() + format2 +
                        colList.get(2).getContent();
            }
        } else if (count == 4) {
            // Four columns always use 40/20/20/20, whichever columns they are.
            config1 = "^{" + config + "[40]}";
            format1 = "^|^{" + config + "_R[20]}";
            format2 = "^|^{" + config + "_R[20]}";
            format3 = "^|^{" + config + "_R[20]}";
            if (isTitle) {
                return config1 + colList.get(0).getColumn_name() + format1 +
                        colList.get(1).getColumn_name() + format2 +
                        colList.get(2).getColumn_name() + format3 +
                        colList.get(3).getColumn_name();
            } else {
                return config1 + colList.get(0).getContent() + format1 +
                        colList.get(1).getContent() + format2 +
                        colList.get(2).getContent() + format3 +
                        colList.get(3).getContent();
            }
        } else if (count == 5) {
            // Five columns use 30 followed by four columns of 15.
            config1 = "^{" + config + "[30]}";
            format1 = "^|^{" + config + "_R[15]}";
            format2 = "^|^{" + config + "_R[15]}";
            format3 = "^|^{" + config + "_R[15]}";
            format4 = "^|^{" + config + "_R[15]}";
            if (isTitle) {
                return config1 + colList.get(0).getColumn_name() +
                        format1 + colList.get(1).getColumn_name() +
                        format2 + colList.get(2).getColumn_name() +
                        format3 + colList.get(3).getColumn_name() +
                        format4 + colList.get(4).getColumn_name();
            } else {
                return config1 + colList.get(0).getContent() +
                        format1 + colList.get(1).getContent() +
                        format2 + colList.get(2).getContent() +
                        format3 + colList.get(3).getContent() +
                        format4 + colList.get(4).getContent();
            }
        }
        // More than five visible columns match no branch, so the row is returned as an empty
        // string.
        return "";
    }

    /**
     * 处理套餐子项的属性
     */
    protected GoodsPrintBean formatPackageItemAttr(GroupPackageItem packageItem, int packageType) {
        // Package types 1 and 3 describe the properties with getPropTotalDesc; any other type uses
        // getPropNames.
        String propDesc = (packageType == 1 || packageType == 3) ? packageItem.getPropTotalDesc() : packageItem.getPropNames();
        // null is returned when there is no property text, and every caller skips a null bean.
        if (!TextUtils.isEmpty(propDesc)) {
            GoodsPrintBean bean = new GoodsPrintBean();
            // Four spaces of indent and square brackets set the attribute apart from its sub-item.
            // For example, a description of "spicy" becomes "    [spicy]".
            bean.setName("    [" + propDesc + "]");
            bean.setPrice(DoubleUtil.maybe(packageItem.getPropTotalPrice()));
            // Marking the bean as a property makes formatItemMoreRow blank the count, unit price
            // and time, and sign the price.
            bean.setProp(true);
            return bean;
        }
        return null;
    }

    /**
     * Returns the remark with four spaces of indent and the localized remark prefix, or an empty
     * string when there is none. Callers add the line only when the result is non-empty.
     */
    protected String formatPackageItemRemark(GroupPackageItem packageItem) {
        String note = packageItem.getRemark();
        if (!TextUtils.isEmpty(note)) {
            return "    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + note;
        }
        return "";
    }

    /**
     * 商品数据组合
     */
    protected List<GoodsPrintBean> formatItems(List<String> strings, List<Item> list, int op, ReceiptField field,
                                               long printType, boolean isSpec, boolean isMizk, String appId, boolean group, boolean goodsType,
                                               boolean isPrintCategory, boolean isPrintTable) {
        // Only the bean of each top-level item goes into this list. Property, remark and package
        // sub-item rows reach strings only.
        List<GoodsPrintBean> itemBeen = new ArrayList<>();        //需要重新处理好单品和套餐的数据，也就是包含子项
        // An empty item list writes nothing and returns an empty list.
        if (!DataUtil.isEmpty(list)) {
            // Items are merged only when the "item_auto_merge" preference is on and either isSpec
            // or isMizk is set.
            boolean itemAutoMerga = SpUtil.getBoolean("item_auto_merge", false);
            List<Item> itemList = list;
            //只有设置了开关，并且isSpec或isMizk成立的时候，才进行合并
            if (itemAutoMerga && (isSpec || isMizk)) {
                itemList = PrintFormatUtil.mergeItems(list, printType);
            }
            // Only the font settings from the field are used for the op header and for the group
            // and table headings.
            String config = getConfigOnlyFont(field);
            // op 1 writes a heading with the add-goods text and op -1 a heading with the retire
            // text. Any other op value writes no heading.
            if (1 == op) {
                strings.add("^{^REP_C" + config + "[-]}" + StringXmlUtil.getInstance().getString(R.string.add_goods));
            } else if (-1 == op) {
                strings.add("^{^REP_C" + config + "[-]}" + StringXmlUtil.getInstance().getString(R.string.text_retire));
            }
            // isFilterCategory is passed on as the goodsType argument. There it adds a separator
            // before each category, while isPrintCategory alone decides whether the category name
            // is printed.
            boolean isFilterCategory = false;
            if (goodsType || isPrintCategory) {
                isFilterCategory = true;
            }
            //需要打印台号的时候，进行菜品的分台
            if (isPrintTable) {
                // Items are split per table first, then each table's items go through the same
                // category formatting.
                formatShowTableName(strings, itemList, itemBeen, field, op, config, printType, isFilterCategory, isPrintCategory, itemAutoMerga, isSpec, appId, group);
            } else {
                formatNotTableName(strings, PrintFormatUtil.printWithCategory(itemList, isFilterCategory, printType),
                        isFilterCategory, isPrintCategory, config, op, printType, itemBeen, field, itemAutoMerga, isSpec, appId, group);
            }
        }
        return itemBeen;
    }

    //展示台号
    private void formatShowTableName(List<String> strings, List<Item> list, List<GoodsPrintBean> itemBeen,
                                     ReceiptField field, int op, String config, long printType, boolean goodsType, boolean isPrintCategory,
                                     boolean isItemAutoMerge, boolean isSpec, String appId, boolean group) {
        // Items are grouped by table id in a HashMap. Within a table they keep their input order,
        // but the order of the tables follows HashMap iteration.
        Map<String, List<Item>> itemMap = new HashMap<>();
        for (Item item : list) {
            List<Item> itemListTemp = itemMap.get(item.getTableId());
            if (itemListTemp == null) {
                itemListTemp = new ArrayList<>();
            }
            itemListTemp.add(item);
            itemMap.put(item.getTableId(), itemListTemp);
        }
        // No items means no groups, so nothing is written.
        if (DataUtil.isEmpty(itemMap)) return;
        // When all items share one table, no table-name heading is printed and the list is
        // formatted as a whole.
        if (itemMap.size() == 1) {//同一个台号
            formatNotTableName(strings, PrintFormatUtil.printWithCategory(list, goodsType, printType),
                    goodsType, isPrintCategory, config, op, printType, itemBeen, field, isItemAutoMerge, isSpec, appId, group);
        } else {//多个台号
            for (String tableId : itemMap.keySet()) {
                List<Item> tableItemList = itemMap.get(tableId);
                Item item = tableItemList.get(0);
                // The heading takes the table name of the first item in each table's group.
                strings.add("^{" + config + "_L}" + item.getTableName());
                formatNotTableName(strings, PrintFormatUtil.printWithCategory(tableItemList, goodsType, printType),
                        goodsType, isPrintCategory, config, op, printType, itemBeen, field, isItemAutoMerge, isSpec, appId, group);
            }
        }
    }


    /**
     * 商品数据分类组合
     */
    private void formatNotTableName(List<String> strings,
                                    Map<String, List<Item>> group, boolean goodsType, boolean isPrintCategory,
                                    String config, int op, long printType, List<GoodsPrintBean> itemBeen,
                                    ReceiptField field, boolean isItemAutoMerge, boolean isSpec, String appId, boolean isGroup) {
        // num holds one sub-item's quantity. count adds up all sub-item quantities of the current
        // package item and is set back to 0 after it is copied onto that item's bean.
        double num;
        double count = 0;
        // A single timestamp is taken per call, so every row rendered here shows the same time in
        // the TIME column.
        String time = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        for (String categoryName : group.keySet()) {//如果打印时间显示分类
            // A full separator line precedes each category when goodsType is set. The category
            // name follows only if isPrintCategory is also true.
            if (goodsType) {
                strings.add(getFullLine());
                if (isPrintCategory) {
                    strings.add("^{" + config + "_C}" + categoryName);
                }
            }
            List<Item> itemList = group.get(categoryName);
            // An empty category is skipped before filtering, so it adds no rows, although its
            // separator may already have been written.
            if (itemList.size() == 0) continue;
            itemList = PrintUtil.filter(itemList);
            for (int i = 0; i < itemList.size(); i++) {
                Item item = itemList.get(i);
                // 截取分组名
                if (!StringUtils.isBlank(item.getGroupName()) && ItemHelper.isGroupMultiple(itemList)) {
                    if (i != 0) {
                        strings.add(getFullLine());
                    }
                    strings.add("^{" + config + "_C}------ " + item.getGroupName() + " ------");
                    strings.add(getFullLine());
                }
                String goodsMemo = item.getGoodsDesc();
                if (!TextUtils.isEmpty(goodsMemo)) {
                    // The three literal markers are stripped from the memo before it is printed.
                    goodsMemo = goodsMemo.replace("cjf", "");
                    goodsMemo = goodsMemo.replace("dbh", "");
                    goodsMemo = goodsMemo.replace("fwf", "");
                }
                String goodsProp = item.getPropdesc();
                // On an add print (op 1) the add-dish text is removed from the memo. On a retire
                // print (op -1) the refund text is removed from the properties and the add-dish
                // text from the memo.
                if (1 == op) {
                    // 去除掉"新增菜"
                    if (!TextUtils.isEmpty(goodsMemo) && goodsMemo.contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) {
                        goodsMemo = goodsMemo.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
                    }
                } else if (-1 == op) {
                    // 去除掉"退"
                    if (!TextUtils.isEmpty(goodsProp) && goodsProp.contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                        goodsProp = goodsProp.replace(StringXmlUtil.getInstance().getString(R.string.string_print_refund), "");
                    }
                    if (!TextUtils.isEmpty(goodsMemo) && goodsMemo.contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) { // 去除掉"新增菜"
                        goodsMemo = goodsMemo.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
                    }
                }
                String name = item.getGoodsNameAndSpec().trim();
                //拼接价格信息
                if (72 == printType) {
                    // Only print type 72 appends the item's price and property description to the
                    // printed name.
                    name = name + ItemHelper.spliceItemPricePropDesc4Print(item);
                }
                double originalPrice;
                // A temp_price of -1 means no temporary price, so the unit price falls back to the
                // original price. For example, temp_price -1 with an original price of 28 gives
                // 28, and temp_price 20 gives 20.
                if (item.getTemp_price() == -1) {
                    originalPrice = item.getOriginalPrice();
                } else {
                    originalPrice = item.getTemp_price();
                }
                GoodsPrintBean bean = new GoodsPrintBean();
                bean.setName(name);
                bean.setCount(item.getBuyConut());
                // The price excludes property prices, because properties are printed on their own
                // row with their own price.
                bean.setPrice(PriceHelper.getSinglePriceNoPropPrice(item));
                bean.setUnitPrice(originalPrice);
                bean.setTime(time);
                bean.setPackageItem(false);
                // The bean is added before any package count update. A later setCount therefore
                // still reaches the bean held in itemBeen.
                itemBeen.add(bean);
                // The main row is rendered now with the item's buy count, before any package
                // sub-item totals are known.
                strings.add(formatItemMoreRow(field, bean, false, false));
                //自动合并时直接取合并后的属性价格
                double propPrice = isItemAutoMerge ? item.getPropPrice() : PriceHelper.getItemPropPrice(item, item.getItemProps());
                String propStr;
                if (72 == printType) {
                    // For print type 72 the property text comes from PrintUtil.formatPropDesc,
                    // using mode 2 for merged spec items and mode 1 otherwise. Other types combine
                    // the stand-by flag, the cleaned memo, the properties and the goods remark.
                    propStr = PrintUtil.formatPropDesc(item, isItemAutoMerge && isSpec ? 2 : 1);
                } else {
                    propStr = PrintFormatUtil.getDescription(item.getStandBy() == 1, goodsMemo, goodsProp, item.getGoodsRemark());
                }
                // A property row is added only when there is property text. It carries propPrice
                // and is rendered as a property row.
                if (!TextUtils.isEmpty(propStr)) {
                    GoodsPrintBean propBean = new GoodsPrintBean();
                    propBean.setName(propStr);
                    propBean.setPrice(propPrice);
                    propBean.setProp(true);
                    strings.add(formatItemMoreRow(field, propBean, false, false));
                }
                //单品备注
                if (!TextUtils.isEmpty(item.getGoodsRemark())) {
                    // The single-item remark is appended as plain text, with no "^{...}" style
                    // prefix from the field.
                    strings.add(StringXmlUtil.getInstance().getString(R.string.text_single_remark2) + item.getGoodsRemark());
                }
                // Package types 1 and 3 list their stored item details as sub-rows. Type 2 is
                // handled below and may load its sub-items from storage.
                if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
                    List<GroupPackageItem> itemDetails = item.getItemDetails();
                    if (itemDetails != null) {
                        for (int j = 0; j < itemDetails.size(); j++) {
                            GroupPackageItem sdItem = itemDetails.get(j);
                            String detailItemName = sdItem.getGoodsName();
                            // count为1的时候 子项是不需要前面的"共count份"字样
                            if (item.getBuyConut() > 1 && j == 0) {
                                detailItemName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + detailItemName;
                            } else {
                                detailItemName = "  " + detailItemName;
                            }
                            // Sub-item quantity is per set, so it is multiplied by the number of
                            // sets. For example, 2 per set times 3 sets gives 6.
                            num = DoubleUtil.maybe(DoubleUtil.mul(sdItem.getBuyConut(), item.getBuyConut()));
                            count = DoubleUtil.maybe(count + num);
                            double detailPrice;
                            if (item.getIsPackageGoods() != 1 && item.getIsPackageGoods() != 3) {
                                detailPrice = sdItem.getPlusPrice();
                            } else {
                                // This block runs only for types 1 and 3, so the sub-item price is
                                // its property total.
                                detailPrice = DoubleUtil.maybe(sdItem.getPropTotalPrice());
                            }
                            GoodsPrintBean detailBean = new GoodsPrintBean();
                            detailBean.setName(detailItemName);
                            detailBean.setCount(num);
                            detailBean.setPrice(detailPrice);
                            // Marked as a package item, the row gets a blank unit price and time.
                            // Because is76bd is false here, the price still prints.
                            detailBean.setPackageItem(true);
                            strings.add(formatItemMoreRow(field, detailBean, false, false));
                            // Each sub-item is followed by its attribute row and then its remark
                            // line, when they exist.
                            GoodsPrintBean attrBean = formatPackageItemAttr(sdItem, item.getIsPackageGoods());
                            if (attrBean != null) {
                                strings.add(formatItemMoreRow(field, attrBean, false, false));
                            }
                            String note = formatPackageItemRemark(sdItem);
                            if (!TextUtils.isEmpty(note)) {
                                strings.add(note);
                            }
                        }
                        // After all sub-items, the parent bean's count becomes the summed sub-item
                        // quantity. For example, 2 sets with sub-items of 1 and 2 give 2 + 4 = 6.
                        // count is then reset so the next package starts from zero.
                        bean.setCount(count);
                        count = 0;
                    }
                } else if (2 == item.getIsPackageGoods()) {  //线上分组
                    // An online group item with no stored details loads its sub-items through
                    // GroupPackageItemBiz. The lookup uses the item id, item guid, appId and the
                    // group flag.
                    List<GroupPackageItem> tempItemList = item.getItemDetails();
                    if (DataUtil.isEmpty(tempItemList)) {
                        List<GroupPackageItem> groupPackageItems = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(
                                item.get_id(), item.getItemGuid(), appId, isGroup);
                        if (tempItemList == null) {
                            tempItemList = new ArrayList<>();
                        }
                        tempItemList.addAll(groupPackageItems);
                    }
                    if (tempItemList != null && tempItemList.size() > 0) {
                        for (int l = 0; l < tempItemList.size(); l++) {
                            GroupPackageItem sdItemNew = tempItemList.get(l);
                            String detailItemName = sdItemNew.getGoodsName();
                            // Only the first sub-item of a multi-set order gets the "total"
                            // prefix. Inside this type-2 branch the else path indents by two
                            // spaces.
                            if (item.getBuyConut() > 1 && l == 0) {
                                detailItemName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + detailItemName;
                            } else {
                                // 普通点菜 子项前面加两个空格
                                if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
                                    detailItemName = "    " + detailItemName;
                                } else {
                                    detailItemName = "  " + detailItemName;
                                }
                            }
                            num = DoubleUtil.maybe(DoubleUtil.mul(sdItemNew.getBuyConut(), item.getBuyConut()));
                            count = DoubleUtil.maybe(count + num);
                            // No price is set on type-2 sub-item rows, unlike the type 1 and 3
                            // rows above.
                            GoodsPrintBean detailBean = new GoodsPrintBean();
                            detailBean.setName(detailItemName);
                            detailBean.setCount(num);
                            detailBean.setPackageItem(true);
                            strings.add(formatItemMoreRow(field, detailBean, false, false));
                            //是否有属性
                            GoodsPrintBean attrBean = formatPackageItemAttr(sdItemNew, item.getIsPackageGoods());
                            if (attrBean != null) {
                                strings.add(formatItemMoreRow(field, attrBean, false, false));
                            }
                            String packRemark = formatPackageItemRemark(sdItemNew);
                            if (!TextUtils.isEmpty(packRemark)) {
                                strings.add(packRemark);
                            }
                        }
                        //更新单品的数量,备注前面商品菜单和商品数量显示统一
                        bean.setCount(count);
                        // Resets the running total after it is stored on the parent bean, as in
                        // the branch above.
                        count = 0;
                    }
                }
            }
        }
    }

    /**
     * 是否打印“单号”字段
     */
    protected boolean formatIsOutInfo(List<String> strings, ReceiptField field, Order order) {
        //取餐号，单号
        String takeCode;
        // With the cabinet-code flag on and a take-meal code of at least 17 characters, the take
        // code is built from the formatted order sequence. Otherwise, getTakeCode decides.
        if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE
                && order.getTakeMealCode().length() >= 17) {
            takeCode = StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + MyUtil.getOrderSeqType().format(order.getOrderSeq());
        } else {
            takeCode = getTakeCode(order);
        }
        // The order-sequence line and the take-code line are built separately; only the
        // order-sequence line decides the return value.
        String printCode = getPrintOrderSeq(order);
        if (!TextUtils.isEmpty(takeCode)) {
            //取餐号打印方式
            int type = SpUtil.getInt("take_code_ts", 0);
            // The "take_code_ts" preference chooses how the take code prints. A value of 1 prints
            // a QR code of the full text, and 2 prints a barcode with the take-code label removed.
            // Any other value prints no code.
            if (type == 1) {
                strings.add(formatQrcode(field) + takeCode);
            } else if (type == 2) {
                strings.add(formatBarCode(field) + takeCode.replace(StringXmlUtil.getInstance().getString(R.string.string_print_take_code), ""));
            }
        }
        if (!TextUtils.isEmpty(printCode)) {
            strings.add(getConfig(field) + printCode);
            return true;
        }
        return false;
    }

    private String getPrintOrderSeq(Order order) {
        // Builds a prefix from the outer support id, then appends the formatted order sequence
        // unless one of the rules below suppresses it.
        String orderSeq = "";
        String reachTime = getEndDeliveryTime(order);
        String orderSeqPre;
        String orderSeqNum = MyUtil.getOrderSeqType().format(order.getOrderSeq());
        boolean isShowTakeCode = true;
        // Ids 5 and 2 use only the platform prefix. Ids 4, 21 and 31 add the pre-order marker when
        // a delivery time exists. Id 4 checks the formatted end-delivery time, and 21 and 31 check
        // the raw reach time. Other ids use MyUtil.isOut_value.
        if (order.getOuterSupportId() == 5 || order.getOuterSupportId() == 2) {
            orderSeqPre = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
        } else if (order.getOuterSupportId() == 4) {
            orderSeqPre = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
            if (!TextUtils.isEmpty(reachTime)) {
                orderSeqPre += "" + StringXmlUtil.getInstance().getString(R.string.string_print_pre);
            }
        } else if (order.getOuterSupportId() == 21) {
            orderSeqPre = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
            if (!TextUtils.isEmpty(order.getReachTime())) {
                orderSeqPre += "" + StringXmlUtil.getInstance().getString(R.string.string_print_pre);
            }
        } else if (order.getOuterSupportId() == 31) {
            orderSeqPre = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
            if (!TextUtils.isEmpty(order.getReachTime())) {
                orderSeqPre += "" + StringXmlUtil.getInstance().getString(R.string.string_print_pre);
            }
        } else {
            orderSeqPre = MyUtil.isOut_value(order.getIsOut());
        }
        //打印取餐号的场景
        if (order.getOuterSupportId() == 4 && order.getOrderType() == 2) {
            if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE
                    && order.getTakeMealCode().length() >= 17) {
                isShowTakeCode = false;
            }
        } else if (order.getOuterSupportId() != 4 || order.getOrderType() != 1
                || TextUtils.isEmpty(order.getTakeMealCode())) {
            //堂食-自助下单且有取餐码时直接显示单号，其余按设置处理
            int outInit = SpUtil.getInt("take_code_open_status", 0);
            int eatIn = SpUtil.getInt("take_code_eatin", 0);
            if (1 == outInit && 1 == eatIn && TextUtils.isEmpty(order.getTableUid())) {
                isShowTakeCode = false;
            }
        }
        if (isShowTakeCode) orderSeqPre += orderSeqNum;
        orderSeq = orderSeqPre;
        return orderSeq;
    }

    //获取取餐号
    private String getTakeCode(Order order) {
        // Chooses the take code in three cases. Id 4 with order type 2 uses the identifying code.
        // Id 4 with order type 1 and a take-meal code uses that code. Anything else uses the
        // formatted order sequence, but only when both take-code preferences are 1 and the order
        // has no table uid; otherwise the result stays empty.
        String takeCode = "";
        if (order.getOuterSupportId() == 4 && order.getOrderType() == 2) {
            if (!TextUtils.isEmpty(order.getIdentifyingCode())) {
                takeCode = StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + order.getIdentifyingCode();
            }
        } else if (order.getOuterSupportId() == 4 && order.getOrderType() == 1
                && !TextUtils.isEmpty(order.getTakeMealCode())) {//堂食-自助下单
            takeCode = StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + order.getTakeMealCode();
        } else {
            String orderSeqNum = MyUtil.getOrderSeqType().format(order.getOrderSeq());
            int outInit = SpUtil.getInt("take_code_open_status", 0);
            int eatIn = SpUtil.getInt("take_code_eatin", 0);
            if (1 == outInit && 1 == eatIn && TextUtils.isEmpty(order.getTableUid())) {
                takeCode = StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + orderSeqNum;
            }
        }
        return takeCode;
    }

    private String getEndDeliveryTime(Order order) {
        String reachTime = "";
        // An empty reach time gives an empty string. For id 4 the raw text is returned as is.
        if (!TextUtils.isEmpty(order.getReachTime())) {
            if (4 == order.getOuterSupportId()) {
                reachTime = order.getReachTime();
            } else {
                try {
                    // Other ids treat the reach time as epoch milliseconds and format it. If
                    // parsing throws NumberFormatException, the raw text is kept.
                    long reachTimeLong = NumberUtil.parseLong(order.getReachTime());
                    Date dt = new Date(reachTimeLong);
                    reachTime = MyUtil.formatter_time.format(dt);
                } catch (NumberFormatException e) {
                    reachTime = order.getReachTime();
                }
            }
        }
        return reachTime;
    }

    /**
     * 打印店名
     */
    protected boolean formatShopperName(List<String> strings, ReceiptField field) {
        // Nothing is printed, and false is returned, when the shop name is empty.
        String nickName = getShopName();
        if (!TextUtils.isEmpty(nickName)) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + nickName);
            return true;
        }
        return false;
    }

    /**
     * 标题抬头
     */
    protected boolean formatTitle(List<String> strings, ReceiptField field) {
        String type = field.getReceipt_code();
        boolean result = true;
        // 58 mm kitchen and urge receipts print no title and return false. The 58 mm back-goods
        // receipt prints the order-menu text, and every other receipt prints its receipt name.
        if (ReceiptTypeEnum.KITCHEN_RECEIPT_58.getReceiptCode().equals(type)
                || ReceiptTypeEnum.URGE_VEGETABLES_TICKET_58.getReceiptCode().equals(type)) {
            result = false;
        } else if (ReceiptTypeEnum.BACK_GOOD_RECEIPT_58.getReceiptCode().equals(type)) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field)
                    + StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_order_menu));
        } else {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + field.getReceipt_name());
        }
        return result;
    }

    protected boolean formatPeopleNum(List<String> strings, ReceiptField field, Order order) {
        // A null order, or a people count of zero or less, prints nothing.
        if (order != null && order.getPeopleNumber() > 0) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + order.getPeopleNumber());
            return true;
        }
        return false;
    }

    protected boolean formatTableNum(List<String> strings, ReceiptField field, Order order) {
        String tableNumMsg = "";
        // Koubei orders print the platform table label with the table number, only when one
        // exists. Other orders go through getTableNum.
        if (isKoubeiOrder(order.getOuterSupportId())) {
            if (!TextUtils.isEmpty(order.getTableNum())) {
                tableNumMsg = StringXmlUtil.getInstance().getString(R.string.string_print_zth) + order.getTableNum();
            }
        } else {
            tableNumMsg = getTableNum(order);
        }
        if (!TextUtils.isEmpty(tableNumMsg)) {
            strings.add(getConfig(field) + tableNumMsg);
            return true;
        }
        return false;
    }

    private String getTableNum(Order order) {
        String tableNum;
        // MyUtil.getShowTableNum is used only when the order has a table number or a location
        // card; otherwise the text is empty.
        if (TextUtils.isEmpty(order.getTableNum()) && TextUtils.isEmpty(order.getLocation_card())) {
            tableNum = "";
        } else {
            tableNum = MyUtil.getShowTableNum(order);
        }
        return tableNum;
    }


    /**
     * 单号
     */
    protected boolean formatOrderSeq(List<String> strings, ReceiptField field, Order order) {
        // For Koubei orders, the pickup code is built only when there is no table number. For
        // other orders, a take code and an order-sequence line are built. Only the order-sequence
        // line sets the return value, so Koubei orders always return false here.
        String reachTimeMsg = "";
        String orderSeq = "";
        if (isKoubeiOrder(order.getOuterSupportId())) {
            if (TextUtils.isEmpty(order.getTableNum())) {
                String pickup = StringXmlUtil.getInstance().getString(R.string.string_print_take_code);
                if (!TextUtils.isEmpty(order.getOutTakeNo())) {
                    // The formatted order sequence replaces the platform take number when the
                    // cabinet-code rule applies (flag on and a take-meal code of at least 17
                    // characters). It is also used when there is no take number at all.
                    if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && order.getTakeMealCode() != null
                            && order.getTakeMealCode().length() >= 17) {
                        orderSeq = pickup + MyUtil.getOrderSeqType().format(order.getOrderSeq());
                    } else {
                        orderSeq = pickup + order.getOutTakeNo();
                    }
                } else {
                    orderSeq = pickup + MyUtil.getOrderSeqType().format(order.getOrderSeq());
                }
            }
        } else {
            if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE
                    && order.getTakeMealCode().length() >= 17) {
                orderSeq = StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + MyUtil.getOrderSeqType().format(order.getOrderSeq());
            } else {
                orderSeq = getTakeCode(order);
            }
            reachTimeMsg = getPrintOrderSeq(order);
        }
        if (!TextUtils.isEmpty(orderSeq)) {
            //取餐号打印方式
            int type = SpUtil.getInt("take_code_ts", 0);
            // Same "take_code_ts" rule as formatIsOutInfo: 1 prints a QR code, 2 prints a barcode
            // without the label, and other values print no code.
            if (type == 1) {
                strings.add(formatQrcode(field) + orderSeq);
            } else if (type == 2) {
                strings.add(formatBarCode(field) + orderSeq.replace(StringXmlUtil.getInstance().getString(R.string.string_print_take_code), ""));
            }
        }
        if (!TextUtils.isEmpty(reachTimeMsg)) {
            strings.add(getConfig(field) + reachTimeMsg);
            return true;
        }
        return false;
    }

    /**
     * 订单编号
     */
    protected boolean formatOrderNum(List<String> strings, ReceiptField field, Order order) {
        // Prints the order number only when it is non-empty.
        if (!TextUtils.isEmpty(order.getOrderNum())) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + order.getOrderNum());
            return true;
        }
        return false;
    }

    /**
     * 订单来源
     */
    protected boolean formatOrderSource(List<String> strings, ReceiptField field, Order order) {
        // Prints the fixed localized POS name, not a value from the order, and only when the order
        // has a pay time.
        if (order != null && order.getPayTime() != null) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + StringXmlUtil.getInstance().getString(R.string.single_pos_name));
            return true;
        }
        return false;
    }

    /**
     * 下单时间
     */
    protected void formatPlaceOrderTime(List<String> strings, ReceiptField field, Order order) {
        // Always writes a line, with no check on the order date.
        String createTime = DateUtils.formatDate(order.getOrderDate(), "yyyy-MM-dd HH:mm:ss");
        strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + createTime);
    }

    /**
     * 打印时间
     */
    protected boolean formatPrintTime(List<String> strings, ReceiptField field) {
        //部分打印不需要打印打印时间；
        String type = field.getReceipt_code();
        boolean result = false;
        // The 80 mm shift receipt never prints a print time. Every other receipt prints the
        // current time.
        if (!ReceiptTypeEnum.FORM_SHIFTS_RECEIPT_80.getReceiptCode().equals(type)) {
            result = formatCommonContent(strings, field, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        return result;
    }

    /**
     * 送达时间
     */
    protected boolean formatReachTime(List<String> strings, ReceiptField field, Order order) {
        if (!TextUtils.isEmpty(order.getReachTime())) {
            // A reach time that parses to 0 is printed as its raw text. Any other value is
            // formatted as epoch milliseconds.
            long reachTime = NumberUtil.parseLong(order.getReachTime());
            String reachTimeStr = reachTime == 0 ? order.getReachTime() : DateUtils.formatDate(reachTime, "yyyy-MM-dd HH:mm:ss");
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + reachTimeStr);
            return true;
        }
        return false;
    }

    /**
     * 支付时间
     */
    protected void formatOrderPayTime(List<String> strings, ReceiptField field, Order order) {
        // Always writes a line, with no check on the pay time.
        String payTime = DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm:ss");
        strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + payTime);
    }

    /**
     * 特殊备注
     */
    protected boolean formatRemark(List<String> strings, ReceiptField field, Order order) {
        boolean result = false;
        // The order note is printed in preference to the pay note. A refund fee above zero
        // switches the note's prefix to the refund-reason text. The pay note prints only when the
        // note is empty, with its own prefix. With both empty, nothing prints.
        if (!TextUtils.isEmpty(order.getNote())) {
            //特殊备注前缀
            String color = StringXmlUtil.getInstance().getString(R.string.text_remark2);
            if (order.getRefundFee() > 0) {
                color = StringXmlUtil.getInstance().getString(R.string.text_refund_for_reasons);
            }
            strings.add(getConfig(field) + color + order.getNote());
            result = true;
        } else if (!TextUtils.isEmpty(order.getPayNote())) {//支付备注
            strings.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.string_print_sybz) + order.getPayNote());
            result = true;
        }
        return result;
    }

    protected boolean formatWaiterName(List<String> strings, ReceiptField field, Order order) {
        // Waiter, employee and cashier fields all print the order's employee job number, when
        // present.
        if (!TextUtils.isEmpty(order.getEmployeeJobNum())) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + order.getEmployeeJobNum());
            return true;
        }
        return false;
    }

    /**
     * 获取点餐人
     */
    protected boolean formatOperatorName(List<String> strings, ReceiptField field, Order order) {
        // The scan-order label is the starting value. The first item's employee name replaces it,
        // and the first added item (isAdd 1) in ascending sort order has the final say. That item
        // gives its employee name, unless its job type is "CUSTOMER" or its name is blank, in
        // which case the scan-order label is used.
        String operatorName = "";
        if (isScanOrder(order)) {
            operatorName = StringXmlUtil.getInstance().getString(R.string.string_print_gksmxd);
        }
        if (order.getItems() != null && order.getItems().size() > 0) {
            //默认获取点第一个菜的人,若有加菜(以第一个加菜为准),以加菜的为准
            List<Item> list = order.getItems();
            Item firstUpdateItem = list.get(0);
            if (firstUpdateItem != null && !TextUtils.isEmpty(firstUpdateItem.getEmployeeJobName())) {
                operatorName = firstUpdateItem.getEmployeeJobName();
            }
            // The items are sorted on a copy, so the order's own item list keeps its order.
            List<Item> itemList = new ArrayList<>(order.getItems());
            CollectionsUtil.sortAsc(itemList);
            boolean isCustomer = false;
            for (Item temp : itemList) {
                if (temp != null && temp.getIsAdd() == 1) {
                    if (!TextUtils.isEmpty(temp.getEmployeeJobType()) && "CUSTOMER".equals(temp.getEmployeeJobType())) {
                        isCustomer = true;
                    }
                    if (!TextUtils.isEmpty(temp.getEmployeeJobName()) && !isCustomer) {
                        operatorName = temp.getEmployeeJobName();
                    } else {
                        operatorName = StringXmlUtil.getInstance().getString(R.string.string_print_gksmxd);
                    }
                    break;
                }
            }
        }
        // The line is written and true returned even when operatorName is still empty.
        strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + operatorName);
        return true;
    }

    protected boolean formatRetireGoodsReason(List<String> strings, ReceiptField field, Order order) {
        //退货原因，判断是否有退货，有退货且有备注时显示工号
        boolean containsBack = false;
        // Checks every item for a returned item.
        for (Item item : order.getItems()) {
            if (ItemHelper.isItemBack(item)) {
                containsBack = true;
            }
        }
        String note = order.getNote();
        if (containsBack) {
            // With any returned item, the field always prints. The employee job number is added
            // only when the order has a note.
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + (TextUtils.isEmpty(note) ? "" : order.getEmployeeJobNum()));
            return true;
        }
        return false;
    }

    protected boolean formatCustomName(List<String> strings, ReceiptField field, Order order) {
        // The name prints only when it is non-empty and not "1". Orders from support ids 71 and
        // 72, takeaway orders and Koubei orders are excluded. The printed name passes through
        // PhoneUtil.nameDesensitization.
        boolean result = !TextUtils.isEmpty(order.getCustomName()) && !"1".equals(order.getCustomName()) && 71 != order.getOuterSupportId()
                && 72 != order.getOuterSupportId() && !MyUtil.isWaimaiOrder(order.getOuterSupportId()) && !isKoubeiOrder(order.getOuterSupportId());
        if (result) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + PhoneUtil.nameDesensitization(order.getCustomName()));
            return true;
        }
        return false;
    }

    protected boolean formatCustomPhone(List<String> strings, ReceiptField field, Order order) {
        boolean result = !TextUtils.isEmpty(order.getContactPhone()) && !MyUtil.isWaimaiOrder(order.getOuterSupportId()) && !isKoubeiOrder(order.getOuterSupportId());
        String contactPhone;
        // Id 4 phones are blurred before printing; takeaway and Koubei orders never print a phone.
        if (order.getOuterSupportId() == 4) {
            contactPhone = PhoneUtil.blurPhone(order.getContactPhone());
        } else {
            contactPhone = order.getContactPhone();
        }
        if (result && !TextUtils.isEmpty(contactPhone)) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + contactPhone);
            return true;
        }
        return false;
    }

    /**
     * 写入图片
     */
    protected void formatImg(List<String> strings, ReceiptField field) {
        // The field's template holds an image path. An empty line is written before and after the
        // image, but only when the file exists.
        String path = field.getTemplate();
        File file = new File(path);
        if (FileUtil.isFileExists(file)) {
            strings.add(getEmptyLine());
            strings.add(formatImg(field) + path);
            strings.add(getEmptyLine());
        }
    }

    //公共打印字段格式组装
    protected boolean formatCommonContent(List<String> strings, ReceiptField field, String content) {
        // The shared single-line renderer. An empty content writes nothing and returns false,
        // which most value helpers rely on for their result.
        if (!TextUtils.isEmpty(content)) {
            strings.add(getConfig(field) + PrintUtil.getFormatHeader(field) + content);
            return true;
        }
        return false;
    }

    //公共打印字段
    protected void formatCommonContent(List<String> strings, ReceiptField field) {
        // Writes only the style and header, with no value, for fields such as the signature line.
        strings.add(getConfig(field) + PrintUtil.getFormatHeader(field));
    }

    private String getPromotionInfo(List<OrderPromotionRecordEntity> promotionRecordEntities) {
        // Each record becomes its name followed directly by its amount and a comma. The comma also
        // follows the last record.
        StringBuffer buffer = new StringBuffer();
        for (OrderPromotionRecordEntity promotionRecordEntity : promotionRecordEntities) {
            buffer.append(promotionRecordEntity.getPromotion_name() + promotionRecordEntity.getPromotion_amount() + ",");
        }
        return buffer.toString();
    }

    protected boolean formatCreateTime(List<String> strings, ReceiptField field, Order order) {
        String rsetCreateTime;
        // The "ShopCheckReceipt" receipt code prints the pay time; every other code prints the
        // order date.
        if (TextUtils.equals(field.getReceipt_code(), "ShopCheckReceipt")) {
            rsetCreateTime = DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm:ss");
        } else {
            rsetCreateTime = DateUtils.formatDate(order.getOrderDate(), "yyyy-MM-dd HH:mm:ss");
        }
        return formatCommonContent(strings, field, rsetCreateTime);
    }

    protected boolean formatRidPrice(List<String> strings, ReceiptField field, Order order) {
        //抹零金额
        if (order.getRidPrice() > 0) {
            return formatCommonContent(strings, field, order.getRidPrice() + "");
        }
        return false;
    }

    protected boolean formatPayPlatPromotionAmount(List<String> strings, ReceiptField field, Order order) {
        //支付平台优惠的金额
        if (order.getPayPlatformPromotionFee() > 0) {
            return formatCommonContent(strings, field, order.getPayPlatformPromotionFee() + "");
        }
        return false;
    }

    /**
     * The payment mode is converted to text by MyUtil.GETPAYMODEL. An empty result prints nothing.
     */
    protected boolean formatPayType(List<String> strings, ReceiptField field, Order order) {
        //支付方式
        return formatCommonContent(strings, field, MyUtil.GETPAYMODEL(order.getPayModel()));
    }

    /**
     * The total pay is concatenated to a string, so even a zero amount gives non-empty text. The
     * line always prints and returns true.
     */
    protected boolean formatRealPrice(List<String> strings, ReceiptField field, Order order) {
        //实收金额
        return formatCommonContent(strings, field, order.getTotalPay() + "");
    }

    protected boolean formatChange(List<String> strings, ReceiptField field, Order order) {
        //找零
        if (order.getBackPay() > 0) {
            return formatCommonContent(strings, field, order.getBackPay() + "");
        }
        return false;
    }

    /**
     * Prints the order's custom name with no filtering, unlike formatCustomName. An empty name
     * prints nothing.
     */
    protected boolean formatMemberName(List<String> strings, ReceiptField field, Order order) {
        //会员名称
        return formatCommonContent(strings, field, order.getCustomName());
    }

    /**
     * Like formatRealPrice, the merchant total always prints, even when zero.
     */
    protected boolean formatMerchantPaid(List<String> strings, ReceiptField field, Order order) {
        //商家实收
        return formatCommonContent(strings, field, order.getTotalPrices() + "");
    }

    /**
     * 通用格式处理方法（如果处理方法格式类型以外的格式），返回true表示处理过
     */
    protected boolean receiptField2PrintStrCommon(List<String> strings, ReceiptField field) {
        // Handles fields that need no order data. Only fields with is_default equal to 1 are
        // printed.
        String code = field.getName();
        boolean result = false;
        //0表示这个字段不显示；
        if (field.getIs_default() != 1) return result;
        if (ReceiptFieldNameEnum.SEPARATOR.getName().equals(code)) {
            // A separator writes a full line but leaves the result false.
            strings.add(getFullLine());
        } else if (ReceiptFieldNameEnum.NICK.getName().equals(code) || ReceiptFieldNameEnum.STORE_NAME.getName().equals(code)) {
            result = formatShopperName(strings, field);
        } else if (ReceiptFieldNameEnum.TITLE.getName().equals(code)) {
            result = formatTitle(strings, field);
        } else if (ReceiptFieldNameEnum.PRINT_TIME.getName().equals(code)) {
            result = formatPrintTime(strings, field);
        } else if (ReceiptFieldNameEnum.FIELD_IMAGE.getName().equals(code)) {
            // An image may be written, but the result stays false.
            result = false;
            formatImg(strings, field);
        } else if (ReceiptFieldNameEnum.SIGN_CONFIRM.getName().equals(code)) {
            //签字
            formatCommonContent(strings, field);
            result = true;
        } else if (ReceiptFieldNameEnum.DEFAULT_STRING.getName().equals(code)) {
            //默认
            result = formatCommonContent(strings, field, field.getContent());
        } else if (ReceiptFieldNameEnum.SHOP_ADDRESS.getName().equals(code)) {
            // Shop address and technical-support text come from the shop details held by BaseApp.
            result = formatCommonContent(strings, field, BaseApp.getInstance().getShopperDetail().getAddress());
        } else if (ReceiptFieldNameEnum.TECHNICAL_SUPPORT.getName().equals(code)) {
            //技术支持
            result = formatCommonContent(strings, field, BaseApp.getInstance().getShopperDetail().getAdminWords());
        }
        return result;
    }

    /**
     * 通用格式处理方法, 返回true表示处理过
     */
    protected boolean receiptField2PrintStrForOrder(List<String> strings, ReceiptField field, Order order) {
        //0表示这个字段不显示；
        if (field.getIs_default() != 1) return false;
        // Common fields are tried first, and order-specific codes are then checked on the same
        // field. Results are OR-ed, so true means at least one path reported output.
        String code = field.getName();
        boolean result = false;
        result |= receiptField2PrintStrCommon(strings, field);
        if (ReceiptFieldNameEnum.IS_OUT.getName().equals(code)) {
            result |= formatIsOutInfo(strings, field, order);
        } else if (ReceiptFieldNameEnum.PEOPLE_NUMBER.getName().equals(code)) {
            result |= formatPeopleNum(strings, field, order);
        } else if (ReceiptFieldNameEnum.TABLE_NUM.getName().equals(code)) {
            //桌号
            result |= formatTableNum(strings, field, order);
        } else if (ReceiptFieldNameEnum.ORDER_SEQ.getName().equals(code) || ReceiptFieldNameEnum.ORDER_SORT.getName().equals(code)) {
            result |= formatOrderSeq(strings, field, order);
        } else if (ReceiptFieldNameEnum.ORDER_NUM.getName().equals(code)) {
            // The 80 mm turn-goods receipt never prints the order number.
            if (!ReceiptTypeEnum.TURN_GOODS_RECEIPT_80.getReceiptCode().equals(field.getReceipt_code())) {
                //该类票据不打印订单编号
                result |= formatOrderNum(strings, field, order);
            }
        } else if (ReceiptFieldNameEnum.ORDER_SOURCE.getName().equals(code)) {
            result |= formatOrderSource(strings, field, order);
        } else if (ReceiptFieldNameEnum.ORDER_CREATE_TIME.getName().equals(code)) {
            // Order creation time and pay time always print, so result is set to true directly.
            result = true;
            formatPlaceOrderTime(strings, field, order);
        } else if (ReceiptFieldNameEnum.CREATE_TIME.getName().equals(code)) {
            result |= formatCreateTime(strings, field, order);
        } else if (ReceiptFieldNameEnum.REACH_TIME.getName().equals(code)) {
            result |= formatReachTime(strings, field, order);
        } else if (ReceiptFieldNameEnum.Pay_Time.getName().equals(code)) {
            result = true;
            formatOrderPayTime(strings, field, order);
        } else if (ReceiptFieldNameEnum.REMARK.getName().equals(code) || ReceiptFieldNameEnum.NOTE.getName().equals(code)) {
            //特殊备注
            result |= formatRemark(strings, field, order);
        } else if (ReceiptFieldNameEnum.BACK_FOOD_CAUSES.getName().equals(code)) {
            //退货原因
            result |= formatRetireGoodsReason(strings, field, order);
        } else if (ReceiptFieldNameEnum.CUSTOM_NAME.getName().equals(code)) {
            result |= formatCustomName(strings, field, order);
        } else if (ReceiptFieldNameEnum.CUSTOM_PHONE.getName().equals(code)) {
            result |= formatCustomPhone(strings, field, order);
        } else if (ReceiptFieldNameEnum.WAITER_NAME.getName().equals(code) ||
                ReceiptFieldNameEnum.EMPELOYEE.getName().equals(code) ||
                ReceiptFieldNameEnum.CASHIER_NAME.getName().equals(code)) {
            result |= formatWaiterName(strings, field, order);
        } else if (ReceiptFieldNameEnum.TAKER_NAME.getName().equals(code)) {
            result |= formatOperatorName(strings, field, order);
        } else if (ReceiptFieldNameEnum.TOTAL_AMOUNT.getName().equals(code) || ReceiptFieldNameEnum.TOTAL_BEFORE.getName().equals(code)) {
            //总金额
            if (order.getOriginalPrice() > 0) {
                result |= formatCommonContent(strings, field, order.getOriginalPrice() + "");
            }
        } else if (ReceiptFieldNameEnum.SHOP_PROMETION_AMOUNT.getName().equals(code)) {
            //打印优惠金额 = 原价 - 总金额
            double originalPrice = DoubleUtil.subExtend(order.getOriginalPrice(), order.getTotalPrices());
            if (originalPrice > 0) {
                result |= formatCommonContent(strings, field, originalPrice + "");
            }
        } else if (ReceiptFieldNameEnum.PROMOTION_INFO.getName().equals(code)) {
            // Promotion info prints only when the order has promotion records.
            if (!DataUtil.isEmpty(order.getOrderPromotionRecords())) {
                result |= formatCommonContent(strings, field, getPromotionInfo(order.getOrderPromotionRecords()));
            }
        } else if (ReceiptFieldNameEnum.DISCOUNT_AMOUNT.getName().equals(code)) {
            //折扣金额
            if (order.getDiscountAmount() > 0) {
                result |= formatCommonContent(strings, field, order.getDiscountAmount() + "");
            }
        } else if (ReceiptFieldNameEnum.NEED_PRICE.getName().equals(code)) {
            //应付金额
            result |= formatCommonContent(strings, field, order.getTotalFee() + "");
        } else if (ReceiptFieldNameEnum.RID_PRICE.getName().equals(code)) {
            //抹零
            result |= formatRidPrice(strings, field, order);
        } else if (ReceiptFieldNameEnum.PAY_PLAT_PROMETION_AMOUNT.getName().equals(code)) {
            result |= formatPayPlatPromotionAmount(strings, field, order);
        } else if (ReceiptFieldNameEnum.PAY_TYPE.getName().equals(code)) {
            result |= formatPayType(strings, field, order);
        } else if (ReceiptFieldNameEnum.REAL_PRICE.getName().equals(code)
                || ReceiptFieldNameEnum.REAL_PAY.getName().equals(code)
                || ReceiptFieldNameEnum.CUSTOMER_PAY.getName().equals(code)) {
            result |= formatRealPrice(strings, field, order);
        } else if (ReceiptFieldNameEnum.CHANGE.getName().equals(code)) {
            result |= formatChange(strings, field, order);
        } else if (ReceiptFieldNameEnum.MEMBER_NAME.getName().equals(code)) {
            result |= formatMemberName(strings, field, order);
        } else if (ReceiptFieldNameEnum.MERCHANT_PAID.getName().equals(code)) {
            result |= formatMerchantPaid(strings, field, order);
        } else if (ReceiptFieldNameEnum.TAKE_MEAL_CODE.getName().equals(code)) {
            // The take-meal code is printed when present. Otherwise, a store takeaway order (isOut
            // 1) prints its raw order sequence, without the MyUtil.getOrderSeqType formatting used
            // elsewhere.
            String takeMealCode = order.getTakeMealCode();
            if (!TextUtils.isEmpty(takeMealCode)) {
                result |= formatCommonContent(strings, field, takeMealCode);
            } else if (order.getIsOut() == 1) {
                // 门店外卖
                result |= formatCommonContent(strings, field, order.getOrderSeq() + "");
            }
        } else if (ReceiptFieldNameEnum.BAR_CODE.getName().equals(code)) {//桌条码
            // The table barcode field reuses formatTableNum, so it prints the same table text as
            // the table-number field.
            result |= formatTableNum(strings, field, order);
        }
        return result;
    }
}
