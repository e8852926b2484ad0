/*
 * Builds the text that receipt printing and receipt-template previews show. It maps print-state
 * codes to labels and turns a ReceiptField into a header plus value line, taking values from shop
 * config, the field itself, or its example value. Item properties become four-column rows (name,
 * unit price, count, subtotal) or a one-line summary. filter regroups an item list by group name.
 * Every method is static and keeps no state; localized text comes from StringXmlUtil.
 */
package com.ixdenex.base.common.utils;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.ReceiptField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrintUtil {




    /**
     * Maps states -1 to 3 to their labels, and any other code to the "ignore not printed" label;
     * an empty result is not possible from the switch.
     */
    public static String getPrintStateName(int printState) {
        String name = "";
        switch (printState) {
            case -1:
                name = StringXmlUtil.getInstance().getString(R.string.text_all);
                break;
            case 0:
                name = StringXmlUtil.getInstance().getString(R.string.text_not_printed);
                break;
            case 1:
                name = StringXmlUtil.getInstance().getString(R.string.text_printed);
                break;
            case 2:
                name = StringXmlUtil.getInstance().getString(R.string.text_printed_fail);
                break;
            case 3:
                name = StringXmlUtil.getInstance().getString(R.string.text_retype_printed);
                break;
            default:
                name = StringXmlUtil.getInstance().getString(R.string.text_ignore_not_printed);
                break;
        }
        return name;
    }

    /**
     * Shop-identity fields (title, nick, store/shop/sticker shop name, default string, address,
     * technical support) print with no header. Any other field uses its desc, or display_name plus
     * ":" when desc is empty.
     */
    public static String getFormatHeader(ReceiptField receiptField) {
        String name = receiptField.getName();
        String header = "";

        if (ReceiptFieldNameEnum.TITLE.getName().equals(name)
                || ReceiptFieldNameEnum.NICK.getName().equals(name)
                || ReceiptFieldNameEnum.STORE_NAME.getName().equals(name)
                || ReceiptFieldNameEnum.SHOP_NAME.getName().equals(name)
                || ReceiptFieldNameEnum.STICKER_SHOP_NAME.getName().equals(name)
                || ReceiptFieldNameEnum.DEFAULT_STRING.getName().equals(name)
                || ReceiptFieldNameEnum.SHOP_ADDRESS.getName().equals(name)
                || ReceiptFieldNameEnum.TECHNICAL_SUPPORT.getName().equals(name)) {
            return header;
        }

        header = receiptField.getDesc();
        if (TextUtils.isEmpty(header)) {
            header = getHeaderIfDescEmptyDesc(name, receiptField.getDisplay_name());
        }
        return header;
    }


    /**
     * A name without commas gives header + value, e.g. "Table:******" when no example value is
     * set. A name such as "a,b" is split so that each part gets its own header and value, joined
     * by commas.
     */
    public static String getRowContent(ReceiptField receiptField) {
        String content = "";
        String name = receiptField.getName();
        String[] names = name.split(",");
        String[] headers;
        String[] values;

        if (names.length == 1) {
            headers = new String[1];
            values = new String[1];

            headers[0] = getFormatHeader(receiptField);
            values[0] = getValue(names[0], receiptField);
            content += headers[0] + values[0];
            return content;
        } else {
            headers = new String[names.length];
            values = new String[names.length];
        }
        // Headers for combined fields come from display_name split on "+", matched by index to the
        // comma-split names. For example, "a,b" with "A+B" yields "A:va,B:vb", and desc is not
        // used on this path.
        String[] headerNames = receiptField.getDisplay_name().split("\\+");

        for (int i = 0; i < names.length; i++) {
            headers[i] = getHeaderIfDescEmptyDesc(names[i], headerNames[i]);
            values[i] = getValue(names[i], receiptField);
            if (i == names.length - 1) {
                content += headers[i] + values[i];
            } else {
                content += headers[i] + values[i] + ",";
            }
        }
        return content;
    }

    /**
     * IS_OUT and ORDER_SEQ print with no header at all; every other name gets the given text
     * followed by ":".
     */
    private static String getHeaderIfDescEmptyDesc(String name, String desc) {
        if (ReceiptFieldNameEnum.IS_OUT.getName().equals(name)
                || ReceiptFieldNameEnum.ORDER_SEQ.getName().equals(name)
        ) {
            return "";
        } else {
            return desc + ":";
        }
    }

    /**
     * Shop-name fields take the shop name from the app's config XML, TITLE takes the receipt name,
     * and DEFAULT_STRING takes the field's fixed content. Any other field shows its example value,
     * or "******" when that is empty.
     */
    private static String getValue(String name, ReceiptField receiptField) {
        String value = "";
        if (ReceiptFieldNameEnum.NICK.getName().equals(name)
                || ReceiptFieldNameEnum.STORE_NAME.getName().equals(name)
                || ReceiptFieldNameEnum.SHOP_NAME.getName().equals(name)
                || ReceiptFieldNameEnum.STICKER_SHOP_NAME.getName().equals(name)
        ) {
            value = DBAppication.baseApp.getConfigXml().getShopName();
        } else if (ReceiptFieldNameEnum.TITLE.getName().equals(name)) {
            value = receiptField.getReceipt_name();
        } else if (ReceiptFieldNameEnum.DEFAULT_STRING.getName().equals(name)) {
            value = receiptField.getContent();
        } else {
            value = TextUtils.isEmpty(receiptField.getExample_value()) ? "******" : receiptField.getExample_value();
        }
        return value;
    }


    /**
     * 组合类型查找fields
     *
     * @param receiptField
     * @param receiptFields
     */
    public static List<ReceiptField> getCombinationFields(ReceiptField receiptField, List<ReceiptField> receiptFields) {
        // Returns null when the name has no comma. Otherwise matching fields are collected in the
        // order of the split names; a name matched by several fields adds all of them, and a name
        // with no match adds nothing.
        String[] names = receiptField.getName().split(",");
        if (names.length > 1) {
            List<ReceiptField> subList = new ArrayList<>();
            for (String name : names) {
                for (ReceiptField receiptField2 : receiptFields) {
                    if (TextUtils.equals(receiptField2.getName(),
                            name)) {
                        subList.add(receiptField2);
                    }
                }
            }
            return subList;
        }
        return null;
    }

    /**
     * Returns null for a null item. Otherwise it returns rows of four strings: an optional
     * description row, then one row per add/sub-price property.
     */
    public static List<String[]> printformatGroupPropDesc(GroupPackageItem goodsRecord) {
        if (goodsRecord == null) {
            return null;
        }
        List<String[]> list = new ArrayList<>();
        StringBuilder propdesc = new StringBuilder("");
        //规则字段
        if (goodsRecord.getItemProps() != null
                && goodsRecord.getItemProps().size() > 0) {
            List<GroupPackageItemProp> priceChanges = new ArrayList<>();
            // Add-price and sub-price properties are held back for their own priced rows. All
            // other properties are joined into one description as "+name+name".
            for (GroupPackageItemProp prop : goodsRecord.getItemProps()) {
                if ((int) prop.getTypeId() == PropDiscountEnum.ADD_PRICE.getValue()
                        || (int) prop.getTypeId() == PropDiscountEnum.SUB_PRICE.getValue()) {
                    priceChanges.add(prop);
                } else {
                    propdesc.append("+" + prop.getPropName());
                }
            }
            String desc = propdesc.toString();
            // The description row puts the text in column 0, indented five spaces, and leaves
            // price, count and subtotal empty.
            if (!TextUtils.isEmpty(desc)) {
                String[] arr = new String[4];
                arr[0] = "     " + desc;
                arr[1] = "";
                arr[2] = "";
                arr[3] = "";
                list.add(arr);
            }
            if (priceChanges.size() > 0) {
                for (GroupPackageItemProp prop : priceChanges) {
                    StringBuffer pName = new StringBuffer();
                    pName.append("      " + prop.getPropName());
                    // The count is truncated to int. It is appended directly after the name only
                    // when it is above 1, e.g. "Extra" with count 2 becomes "      Extra2".
                    int count = prop.getCount().intValue();
                    if (prop.getCount() > 1) {
                        pName.append("" + count);
                    }
                    String prcie = pName.toString();
                    int t = 1;
                    // A type id of 2 negates the unit price shown in column 1; price - (price +
                    // price) turns 3.5 into -3.5.
                    if (prop.getTypeId() == 2) {
                        t = -1;
                    }

                    // Subtotal is count times property value, e.g. 2 x 3.0 = 6.0, passed through
                    // DoubleUtil.maybe. A zero subtotal prints as an empty cell, and the subtotal
                    // keeps the unsigned value even when the price was negated.
                    double number = count * prop.getPropValue();
                    number = DoubleUtil.maybe(number);
                    double price = prop.getPropValue();
                    if (t == -1) {
                        price = price - (price + price);
                    }
                    String subTotal = "" + (number == 0 ? "" : number);
                    String[] arr = new String[4];
                    arr[0] = prcie;
                    arr[1] = "" + price;
                    arr[2] = "" + count;
                    arr[3] = subTotal;
                    list.add(arr);
                }
            }

        } else {
            //普通品描述
            propdesc = propdesc.append("" + (goodsRecord.getPropdesc() == null ? "" : goodsRecord.getPropdesc()));
            // An item with no property list falls back to its plain propdesc text, which becomes a
            // single description row when it is non-empty.
            String descStr = propdesc.toString();
            if (!TextUtils.isEmpty(descStr)) {
                String[] arr = new String[4];
                arr[0] = "     " + descStr;
                arr[1] = "";
                arr[2] = "";
                arr[3] = "";
                list.add(arr);
            }
        }
        return list;
    }

    /**
     * Same row layout as the group version, indented four spaces. Types 1 and 2 also add a prefix
     * to the description row built from the item's goods description.
     */
    public static List<String[]> printformatPropDesc(Item goodsRecord, int type) {
        if (goodsRecord == null) {
            return null;
        }
        List<String[]> list = new ArrayList<>();
        StringBuilder propdesc = new StringBuilder("");
        // The prefix may hold the standby label (type 1 only) and the package label. When either
        // is present, two spaces are added to separate it from the "+prop" text.
        if (type == 1 || 2 == type) {
            String temp = "";
            if (!TextUtils.isEmpty(goodsRecord.getGoodsDesc())) {
                temp += goodsRecord.getGoodsDesc();
            }
            // The standby label is added only when the goods description contains neither "cjf"
            // nor "dbh" and the item's standBy flag is 1.
            if (!temp.contains("cjf") && !temp.contains("dbh")) {
                if (goodsRecord.getStandBy().intValue() == 1 && 2 != type) {
                    propdesc.append(StringXmlUtil.getInstance().getString(R.string.text_equal_call3));//等叫
                }
            }
            if (temp.contains(StringXmlUtil.getInstance().getString(R.string.text_package))) {
                propdesc.append(StringXmlUtil.getInstance().getString(R.string.text_package2));// 打包
            }
            if (propdesc.length() > 0) {
                propdesc.append("  ");
            }
        }
        //规则字段
        if (goodsRecord.getItemProps() != null
                && goodsRecord.getItemProps().size() > 0) {
            List<ItemProp> priceChanges = new ArrayList<>();
            for (ItemProp prop : goodsRecord.getItemProps()) {
                if ((int) prop.getTypeId() == PropDiscountEnum.ADD_PRICE.getValue()
                        || (int) prop.getTypeId() == PropDiscountEnum.SUB_PRICE.getValue()) {
                    priceChanges.add(prop);
                } else {
                    propdesc.append("+" + prop.getPropName());
                }
            }
            String desc = propdesc.toString();
            if (!TextUtils.isEmpty(desc)) {
                String[] arr = new String[4];
                arr[0] = "    " + desc;
                arr[1] = "";
                arr[2] = "";
                arr[3] = "";
                list.add(arr);
            }
            if (priceChanges.size() > 0) {
                for (ItemProp prop : priceChanges) {
                    StringBuffer pName = new StringBuffer();
                    pName.append("    " + prop.getPropName());
                    int count = prop.getCount().intValue();
                    if (prop.getCount() > 1) {
                        // Item rows use "X" between the name and the count, e.g. "    SizeX2",
                        // unlike the group version, which appends the count with no separator.
                        pName.append("X" + count);
                    }
                    String prcie = pName.toString();
                    int t = 1;
                    if (prop.getTypeId() == 2) {
                        t = -1;
                    }

                    // Unlike the group version, column 3 holds the property value as it is, not
                    // multiplied by the count, and column 1 comes from getValue instead of
                    // getPropValue.
                    double number = prop.getPropValue();
                    number = DoubleUtil.maybe(number);
                    double price = prop.getValue();
                    if (t == -1) {
                        price = price - (price + price);
                    }
                    String subTotal = "" + (number == 0 ? "" : number);
                    String[] arr = new String[4];
                    arr[0] = prcie;
                    arr[1] = "" + price;
                    // The count column shows the item's buy count, not the property's own count.
                    arr[2] = "" + goodsRecord.getBuyConut();
                    arr[3] = subTotal;
                    list.add(arr);
                }
            }

        } else {
            //普通品描述
            propdesc = propdesc.append("" + (goodsRecord.getPropdesc() == null ? "" : goodsRecord.getPropdesc()));
            String descStr = propdesc.toString();
            if (!TextUtils.isEmpty(descStr)) {
                String[] arr = new String[4];
                arr[0] = "    " + descStr;
                arr[1] = "";
                arr[2] = "";
                arr[3] = "";
                list.add(arr);
            }
        }
        return list;
    }

    /**
     * Builds one line of text instead of rows. It returns "" for a null item, and unlike the row
     * builders it also checks propdesc for the package and marker tests.
     */
    public static String formatPropDesc(Item goodsRecord, int type) {
        if (goodsRecord == null) {
            return "";
        }
        StringBuilder propdesc = new StringBuilder("");
        if (type == 1 || 2 == type) {
            String temp = "";
            if (!TextUtils.isEmpty(goodsRecord.getGoodsDesc())) {
                temp += goodsRecord.getGoodsDesc();
            }
            if (!TextUtils.isEmpty(goodsRecord.getPropdesc())) {
                temp += goodsRecord.getPropdesc();
            }
            if (!temp.contains("cjf") && !temp.contains("dbh")) {
                if (goodsRecord.getStandBy().intValue() == 1 && 2 != type) {
                    propdesc.append(StringXmlUtil.getInstance().getString(R.string.text_equal_call3));//等叫
                }
            }
            if (temp.contains(StringXmlUtil.getInstance().getString(R.string.text_package))) {
                propdesc.append(StringXmlUtil.getInstance().getString(R.string.text_package2));// 打包
            }
            if (propdesc.length() > 0) {
                propdesc.append("  ");
            }
        }

        //规则字段
        if (goodsRecord.getItemProps() != null
                && goodsRecord.getItemProps().size() > 0) {
            List<ItemProp> priceChanges = new ArrayList<>();
            for (ItemProp prop : goodsRecord.getItemProps()) {
                // Only add-price, sub-price and OTHER_TYPE properties appear here, each as "+name"
                // with "*count" when the count is above 1. For example, Large with count 2 gives
                // "+Large*2"; other property types are left out.
                if (prop.getTypeId() == PropDiscountEnum.ADD_PRICE.getValue()
                        || prop.getTypeId() == PropDiscountEnum.SUB_PRICE.getValue()
                        || prop.getTypeId() == PropDiscountEnum.OTHER_TYPE.getValue()) {
                    priceChanges.add(prop);
                }
            }
            if (priceChanges.size() > 0) {
                for (ItemProp prop : priceChanges) {
                    propdesc.append("+" + prop.getPropName());
                    int count = prop.getCount().intValue();
                    if (prop.getCount() > 1) {
                        propdesc.append("*" + count);
                    }
                }
            }
        }

        if (goodsRecord.getItemCook() != null) {
            // Cooking text from ItemHelper is put in front of everything built above, including
            // the standby and package prefix.
            propdesc.insert(0, ItemHelper.spliceItemCook(goodsRecord));
        }
        return propdesc.toString();
    }


    /**
     * Items are grouped by groupName in order of first appearance. The first item of each group is
     * kept as given, while later items with the same group name are added as clones whose group
     * name is set to "". For example, [A1(g1), B1(g2), A2(g1)] becomes [A1, A2 with group "", B1].
     */
    public static List<Item> filter(List<Item> mOrderGoodsRecords) {
        List<Item> result = new ArrayList<>();
        if (mOrderGoodsRecords != null && mOrderGoodsRecords.size() > 0) {
            HashMap<String, List<Item>> map = new LinkedHashMap<>();

            for (Item goodsRecord : mOrderGoodsRecords) {
                if (map.containsKey(goodsRecord.getGroupName())) {
                    Item cur = null;
                    try {
                        // Only the clone is changed, so the caller's later items keep their group
                        // name.
                        cur = (Item) goodsRecord.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    cur.setGroupName("");
                    map.get(goodsRecord.getGroupName()).add(cur);
                } else {
                    List<Item> goods = new ArrayList<>();
                    goods.add(goodsRecord);
                    map.put(goodsRecord.getGroupName(), goods);
                }
            }
            // Groups are emitted in the insertion order kept by the LinkedHashMap, with each
            // group's items kept together in their input order.
            if (map.size() > 0) {
                for (Map.Entry<String, List<Item>> entry : map.entrySet()) {
                    result.addAll(entry.getValue());
                }
            }
        }
        return result;
    }
}
