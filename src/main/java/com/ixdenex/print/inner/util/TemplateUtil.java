/*
 * Builds the field layouts that receipt printing uses. receiptConvert reads a receipt template
 * bundled as JSON in the assets and groups its fields by receipt-type uuid. It then copies show
 * and bold flags onto those fields from the stored receipt line settings, or from the built-in
 * defaults when none are stored. Each receipt type is matched to one settings entry by a fixed
 * numeric id, and fields are matched to settings lines by name. The create*Ticket methods build
 * fixed layouts for statistics and summary tickets directly in code, adding fields in the order
 * they are meant to print. No state is kept between calls, so every call returns newly built
 * objects.
 */
package com.ixdenex.print.inner.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.ReceiptTemplateResponse;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields. A caller that edits a returned template or field list
 * does not change what later calls return, because each call builds its result from scratch.
 */
public class TemplateUtil {

    /**
     * Returns a map from receipt-type uuid to that type's fields, in the order they appear in the
     * JSON. Groups whose uuid matches one of the listed receipt types are styled in place by
     * convertTicketField before the map is returned. Any other group is returned exactly as
     * parsed. If the asset is empty, the result is an empty map, whatever settings are stored.
     */
    public static Map<String, List<ReceiptField>> receiptConvert() {
        // Each ReceiptGvBean is the stored settings for one receipt type: an id plus a list of
        // named lines that carry show and bold flags.
        List<ReceiptGvBean> typeList = IManager.ManagerFactory.getService(ReceiptBiz.class).findAllReceiptLineListEntity();
        // fall back to the built-in receipt layouts when none are stored
        if (NullUtil.isEmpty(typeList)) {
            // The fallback list also feeds the id lookup below. Styling is therefore still applied
            // when the storage returns nothing, provided the built-in list contains the ids used
            // further down.
            typeList = ReceiptGvbeanUtil.getList();
        }

        // Indexes the settings by id so that each receipt type can find its entry with one lookup.
        // If two entries share an id, HashMap.put keeps the one that comes later in the list.
        Map<Long, ReceiptGvBean> typeMap = new HashMap<>();
        for (ReceiptGvBean typeEntity : typeList) {
            typeMap.put(typeEntity.getId(), typeEntity);
        }


        // template fields grouped by receipt type uuid
        Map<String, List<ReceiptField>> templateMap = new HashMap<>();
        // Reads the bundled template text. When TextUtils.isEmpty reports the text as null or
        // empty, parsing is skipped and templateMap stays empty.
        String templateJson = FileUtil.readAssetsFile(BaseApp.context, "ticket_template.json");
        if (!TextUtils.isEmpty(templateJson)) {
            // A TypeToken is needed because the generic type
            // HttpResult<List<ReceiptTemplateResponse>> is erased at runtime. Without it, Gson
            // could not build the nested list elements as ReceiptTemplateResponse objects. Only
            // the data part of the wrapper is used afterwards.
            List<ReceiptTemplateResponse> templateResponse = ((HttpResult<List<ReceiptTemplateResponse>>) DBAppication.gson.fromJson(templateJson, new TypeToken<HttpResult<List<ReceiptTemplateResponse>>>() {
            }.getType())).getData();
            // Several responses may contribute fields with the same uuid. Their fields are added
            // to one shared list in the order they are met, so the later responses' fields come
            // after the earlier ones.
            for (ReceiptTemplateResponse templateResponse1 : templateResponse) {
                List<ReceiptField> fieldList = templateResponse1.getAll_list();
                for (ReceiptField receiptField : fieldList) {
                    // This is a get-or-create step. The first field with a given uuid creates the
                    // list, and later fields with that uuid append to it. Putting the same list
                    // back again leaves the map unchanged. Fields whose uuid is null are grouped
                    // together under the null key, which HashMap allows.
                    List<ReceiptField> fieldList2 = templateMap.get(receiptField.getUuid());
                    if (fieldList2 == null) {
                        fieldList2 = new ArrayList<>();
                    }
                    fieldList2.add(receiptField);
                    templateMap.put(receiptField.getUuid(), fieldList2);
                }
            }
        }


        // Only the field objects inside the lists are changed here; no keys are added or removed.
        // Reading with get while iterating keySet therefore does not change the map's structure.
        // Every receipt uuid is paired with its own fixed settings id, and the 58 and 80 variants
        // of one receipt type use different ids.
        for (String key : templateMap.keySet()) {
            List<ReceiptField> fieldList = templateMap.get(key);
            // Example: a key equal to the TAKE_OUT_RECEIPT_58 uuid looks up id 8. If the settings
            // list has no entry with id 8, get returns null, convertTicketField returns at once,
            // and those fields keep the flags read from the JSON.
            if (TextUtils.equals(key, ReceiptTypeEnum.TAKE_OUT_RECEIPT_58.getUuid())) {
                // When typeMap is empty, null is chosen directly. When it is not empty, a missing
                // id gives null through get, so both cases end in the same early return.
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(8L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.TAKE_OUT_RECEIPT_80.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(27L) : null;
                convertTicketField(fieldList, typeEntity);
            }
            // A separate if chain starts here. It is tested for every key, including keys that
            // already matched one of the take-out branches above.
            if (TextUtils.equals(key, ReceiptTypeEnum.BACK_GOOD_RECEIPT_58.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(1L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.BACK_GOOD_RECEIPT_80.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(20L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.CUSTOM_CHECK_RECEIPT_58.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(2L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.CUSTOM_CHECK_RECEIPT_80.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(21L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.SHOP_CHECK_RECEIPT_58.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(3L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.SHOP_CHECK_RECEIPT_80.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(22L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.KITCHEN_RECEIPT_58.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(17L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.KITCHEN_RECEIPT_80.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(36L) : null;
                convertTicketField(fieldList, typeEntity);
            } else if (TextUtils.equals(key, ReceiptTypeEnum.KITCHEN_RECEIPT_40.getUuid())) {
                ReceiptGvBean typeEntity = !DataUtil.isEmpty(typeMap) ? typeMap.get(40L) : null;
                convertTicketField(fieldList, typeEntity);
            }

        }
        // The map holds every parsed group, whether or not it was styled.
        return templateMap;

    }

    // applies the stored show/bold settings of the receipt lines to the matching template fields
    private static void convertTicketField(List<ReceiptField> templateFieldList, ReceiptGvBean typeEntity) {
        // A null here means no settings entry was found for the receipt type's id. In that case
        // the template fields keep their JSON values.
        if (typeEntity == null) {
            return;
        }

        // Builds a lookup of settings lines by name. If two lines share a name, the later one
        // wins. The field branches below read this map using fixed lowercase keys.
        Map<String, ReceiptLineBean> lineEntityMap = new HashMap<>();
        for (ReceiptLineBean lineEntity : typeEntity.getList()) {
            lineEntityMap.put(lineEntity.getName(), lineEntity);
        }
        // Each template field's name is compared with ReceiptFieldNameEnum names. Several field
        // names can share one settings key, so a single stored line can control more than one
        // field. A field whose name matches no branch, or whose key has no stored line, keeps the
        // flags read from the JSON.
        for (ReceiptField receiptField : templateFieldList) {
            if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.STICKER_SHOP_NAME.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.SHOP_NAME.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.NICK.getName())) {
                // All three name-style fields follow the same "name" line. Example: if that line
                // has isshow false, each of the three fields gets is_default 0.
                ReceiptLineBean lineEntity = lineEntityMap.get("name");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.TITLE.getName())) {
                // The TITLE field takes its flags from the "type" line, and ORDER_NUM just below
                // takes them from "orderno".
                ReceiptLineBean lineEntity = lineEntityMap.get("type");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.ORDER_NUM.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("orderno");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.OUTER_ORDER_ID.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("sendoutid");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.ORDER_CREATE_TIME.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.CREATE_TIME.getName())) {
                // Both the order creation time field and the create time field follow the single
                // "ordertime" line.
                ReceiptLineBean lineEntity = lineEntityMap.get("ordertime");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.DELIVERY_TIME.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("yjsd");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.CUSTOME_NAME.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("buyername");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.CUSTOME_ADDRESS.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("buyeraddress");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.CUSTOME_TEL.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("buyerphone");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.SHOP_ADDRESS.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.SHOP_TEL.getName())) {
                // The shop address field and the shop telephone field share the "address" line, so
                // they are shown or hidden together.
                ReceiptLineBean lineEntity = lineEntityMap.get("address");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.REMARK.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.NOTE.getName())) {
                // REMARK and NOTE both map to the "beizhu" line.
                ReceiptLineBean lineEntity = lineEntityMap.get("beizhu");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            }  else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.INVOICE.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.TAX_PAYER_ID.getName())) {
                // INVOICE and TAX_PAYER_ID both take their flags from the "fpxx" line.
                ReceiptLineBean lineEntity = lineEntityMap.get("fpxx");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.KITCHEN_BAR_CODE.getName())
                    || TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.KITCHEN_QR_CODE.getName())) {
                // The kitchen bar code field and the kitchen QR code field share the "eatingcode"
                // line, so both codes are shown or hidden together.
                ReceiptLineBean lineEntity = lineEntityMap.get("eatingcode");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.TABLE_NUM.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("tablenum");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.IS_OUT.getName())) {
                // IS_OUT maps to "isoutseq", and ORDER_SEQ just below maps to "way". The keys are
                // used exactly as spelled; a different spelling would find no line and leave the
                // field unstyled.
                ReceiptLineBean lineEntity = lineEntityMap.get("isoutseq");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.ORDER_SEQ.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("way");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.WAITER_NAME.getName())) {
                // The waiter and the cashier use separate lines, "operator_order" and
                // "operator_cash", so each can be switched on its own.
                ReceiptLineBean lineEntity = lineEntityMap.get("operator_order");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.CASHIER_NAME.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("operator_cash");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.PEOPLE_NUMBER.getName())) {
                ReceiptLineBean lineEntity = lineEntityMap.get("peoplenum");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            } else if (TextUtils.equals(receiptField.getName(), ReceiptFieldNameEnum.ORDER_SOURCE.getName())) {
                // ORDER_SOURCE is the only key here written in camel case. The lookup uses exact
                // string matching, so "orderSource" must keep this casing.
                ReceiptLineBean lineEntity = lineEntityMap.get("orderSource");
                if (lineEntity != null) {
                    modifyFieldStyle(receiptField, lineEntity);
                }
            }
        }
    }

    /**
     * Turns the two boolean settings into the 0/1 integers that ReceiptField stores, and
     * overwrites both flags every time. The show flag goes to is_default. Example: isshow true and
     * isbold false give is_default 1 and is_bold 0.
     */
    private static void modifyFieldStyle(ReceiptField receiptField, ReceiptLineBean lineEntity) {
        receiptField.setIs_default(lineEntity.getIsshow() ? 1 : 0);
        receiptField.setIs_bold(lineEntity.getIsbold() ? 1 : 0);
    }

    /**
     * Builds the estimate statistics layout in print order: a header, the print time and machine
     * id, the item table, the start and end time, and a signature line. Every field gets
     * is_default 1. The two header fields, Nick and Title, use alignment 2 and bold; the body
     * fields use alignment 1 without bold.
     */
    public static ReceiptTemplateEty createEstimateStatisticsTicket() {
        ReceiptTemplateEty templateEty = new ReceiptTemplateEty();
        List<ReceiptField> templateFieldList = new ArrayList<>();

        // Field names here are literal strings rather than ReceiptFieldNameEnum values. Nick
        // carries no label text, only style.
        ReceiptField receiptField = new ReceiptField();
        receiptField.setName("Nick");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Title");
        // The title text goes into receipt_name, while the other labelled fields put their label
        // text into desc.
        receiptField.setReceipt_name(StringXmlUtil.getInstance().getString(R.string.collect_byEstimate));
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        // Separator fields get only a name and is_default; no font size, alignment or bold value
        // is set on them.
        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("PrintTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("machineId");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        // NmcItems is the field that carries a column table. Its column_list is filled in the
        // order the columns are added, and every column gets is_hide 0.
        receiptField.setName("NmcItems");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        List<ReceiptGoodsColumn> columnList = new ArrayList<>();
        ReceiptGoodsColumn column = new ReceiptGoodsColumn();
        column.setColumn_code("NameColumn");
        // Column headers are literal strings here, not looked up from string resources like the
        // field labels.
        column.setColumn_name("名称");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("SellNum");
        column.setColumn_name("可售");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("WarnNum");
        column.setColumn_name("预警");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("SurplusNum");
        column.setColumn_name("剩余");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("StartTime");
        column.setColumn_name("开始时间");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("EndTime");
        column.setColumn_name("结束时间");
        column.setIs_hide(0);
        columnList.add(column);

        receiptField.setColumn_list(columnList);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("StartTime");
        // getString is called with one empty format argument, so the resource is formatted with an
        // empty value filled into it.
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.start_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("EndTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.end_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        // Every statistics layout except the takeout summary ends with this signature field.
        receiptField.setName("SignConfirm");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.main_submit_sign));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        // Only the field list is set on the ReceiptTemplateEty. Its other properties keep whatever
        // defaults the class gives them.
        templateEty.setReceiptFields(templateFieldList);
        return templateEty;

    }

    /**
     * Builds the clear-credit layout: the same header, then the print time and the start and end
     * time before the first separator. After that come two tables, NmcItems with three columns and
     * NmcPayTypes with two, and finally the signature line.
     */
    public static ReceiptTemplateEty createClearCreditStatisticsTicket() {
        ReceiptTemplateEty templateEty = new ReceiptTemplateEty();
        List<ReceiptField> templateFieldList = new ArrayList<>();

        ReceiptField receiptField = new ReceiptField();
        receiptField.setName("Nick");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Title");
        receiptField.setReceipt_name(StringXmlUtil.getInstance().getString(R.string.clear_order));
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("PrintTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("StartTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.start_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("EndTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.end_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("NmcItems");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        // The columns are, in order, batch number, payment type and amount, using the codes
        // batchNo, payType and price.
        List<ReceiptGoodsColumn> columnList = new ArrayList<>();
        ReceiptGoodsColumn column = new ReceiptGoodsColumn();
        column.setColumn_code("batchNo");
        column.setColumn_name("批次号");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("payType");
        column.setColumn_name("支付方式");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("price");
        column.setColumn_name("金额");
        column.setIs_hide(0);
        columnList.add(column);

        receiptField.setColumn_list(columnList);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        // A second table field, built the same way as NmcItems but with its own name and its own
        // columns.
        receiptField.setName("NmcPayTypes");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        // A new list is required here. Adding these columns to the earlier list would also add
        // them to NmcItems, because that field still holds a reference to the earlier list.
        columnList = new ArrayList<>();
        column = new ReceiptGoodsColumn();
        column.setColumn_code("payType");
        column.setColumn_name("支付方式");
        column.setIs_hide(0);
        columnList.add(column);

        column = new ReceiptGoodsColumn();
        column.setColumn_code("price");
        column.setColumn_name("金额");
        column.setIs_hide(0);
        columnList.add(column);

        receiptField.setColumn_list(columnList);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("SignConfirm");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.main_submit_sign));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        templateEty.setReceiptFields(templateFieldList);
        return templateEty;

    }

    /**
     * Builds the time-interval layout. It has no column table; instead, single-value fields for
     * interval, quantity, count, amount and per-guest price follow the time range. A separate
     * total turnover field comes after a separator, and the signature line closes the layout.
     */
    public static ReceiptTemplateEty createTimeIntervalStatisticsTicket() {
        ReceiptTemplateEty templateEty = new ReceiptTemplateEty();
        List<ReceiptField> templateFieldList = new ArrayList<>();

        ReceiptField receiptField = new ReceiptField();
        receiptField.setName("Nick");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Title");
        receiptField.setReceipt_name(StringXmlUtil.getInstance().getString(R.string.collect_byTime));
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("PrintTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("StartTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.start_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("EndTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.end_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("TimeInterval");
        // From here on, the labels are literal strings rather than string resources.
        receiptField.setDesc("时段：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("TotalNum");
        receiptField.setDesc("数量：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("SingleNum");
        receiptField.setDesc("单数：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("price");
        receiptField.setDesc("金额：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("guestPrice");
        receiptField.setDesc("客单价：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("totalPrice");
        receiptField.setDesc("总营业额：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("SignConfirm");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.main_submit_sign));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        templateEty.setReceiptFields(templateFieldList);
        return templateEty;

    }

    /**
     * Builds the inbound statistics layout: header, print time, time range, then one NmcItems
     * table with four columns, and the signature line.
     */
    public static ReceiptTemplateEty createInboundStatisticsTicket() {
        ReceiptTemplateEty templateEty = new ReceiptTemplateEty();
        List<ReceiptField> templateFieldList = new ArrayList<>();

        ReceiptField receiptField = new ReceiptField();
        receiptField.setName("Nick");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Title");
        receiptField.setReceipt_name(StringXmlUtil.getInstance().getString(R.string.string_print_rkpdtj));
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("PrintTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("StartTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.start_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("EndTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.end_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("NmcItems");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        List<ReceiptGoodsColumn> columnList = new ArrayList<>();
        // The four column codes, in order, are NameColumn, RkColumn, KyColumn and TotalColumn.
        ReceiptGoodsColumn column = new ReceiptGoodsColumn();
        column.setColumn_code("NameColumn");
        column.setColumn_name("商品名称");
        column.setIs_hide(0);
        columnList.add(column);


        column = new ReceiptGoodsColumn();
        column.setColumn_code("RkColumn");
        column.setColumn_name("入库");
        column.setIs_hide(0);
        columnList.add(column);


        column = new ReceiptGoodsColumn();
        column.setColumn_code("KyColumn");
        column.setColumn_name("亏盈");
        column.setIs_hide(0);
        columnList.add(column);


        column = new ReceiptGoodsColumn();
        column.setColumn_code("TotalColumn");
        column.setColumn_name("合计");
        column.setIs_hide(0);
        columnList.add(column);


        receiptField.setColumn_list(columnList);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("SignConfirm");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.main_submit_sign));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        templateEty.setReceiptFields(templateFieldList);
        return templateEty;

    }

    /**
     * Builds the takeout summary layout. Unlike the other methods, it places no separator between
     * Title and PrintTime, sets a literal title string, adds a CurrentTime field, and ends with
     * the item table instead of a signature line.
     */
    public static ReceiptTemplateEty createTakeoutSummaryOrderTicket() {
        ReceiptTemplateEty templateEty = new ReceiptTemplateEty();
        List<ReceiptField> templateFieldList = new ArrayList<>();


        ReceiptField receiptField = new ReceiptField();
        receiptField.setName("Nick");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Title");
        receiptField.setReceipt_name("外卖汇总单");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("PrintTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("CurrentTime");
        receiptField.setDesc("日期：");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        // This NmcItems field has no desc and only two columns, NameColumn and NumColumn.
        receiptField = new ReceiptField();
        receiptField.setName("NmcItems");
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        List<ReceiptGoodsColumn> columnList = new ArrayList<>();
        ReceiptGoodsColumn column = new ReceiptGoodsColumn();
        column.setColumn_code("NameColumn");
        column.setColumn_name("商品名称");
        column.setIs_hide(0);
        columnList.add(column);


        column = new ReceiptGoodsColumn();
        column.setColumn_code("NumColumn");
        column.setColumn_name("数量");
        column.setIs_hide(0);
        columnList.add(column);

        receiptField.setColumn_list(columnList);
        templateFieldList.add(receiptField);

        templateEty.setReceiptFields(templateFieldList);
        return templateEty;

    }

    /**
     * Builds the batch summary layout with the same header, print time and time range as the other
     * statistics tickets, followed by NmcItems and the signature line.
     */
    public static ReceiptTemplateEty createBatchStatisticsTicket() {
        ReceiptTemplateEty templateEty = new ReceiptTemplateEty();
        List<ReceiptField> templateFieldList = new ArrayList<>();

        ReceiptField receiptField = new ReceiptField();
        receiptField.setName("Nick");
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);


        receiptField = new ReceiptField();
        receiptField.setName("Title");
        receiptField.setReceipt_name(StringXmlUtil.getInstance().getString(R.string.string_print_plhz));
        receiptField.setFont_size(12);
        receiptField.setText_align(2);
        receiptField.setIs_bold(1);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("PrintTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.order_print_time));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("StartTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.start_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("EndTime");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.end_date, ""));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        // This NmcItems field is given only a name and is_default. No column_list, font size,
        // alignment or bold value is set on it here.
        receiptField = new ReceiptField();
        receiptField.setName("NmcItems");
        receiptField.setIs_default(1);

        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("Separator");
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        receiptField = new ReceiptField();
        receiptField.setName("SignConfirm");
        receiptField.setDesc(StringXmlUtil.getInstance().getString(R.string.main_submit_sign));
        receiptField.setFont_size(12);
        receiptField.setText_align(1);
        receiptField.setIs_bold(0);
        receiptField.setIs_default(1);
        templateFieldList.add(receiptField);

        // The finished list is attached and returned. The object is newly built, so the caller
        // owns it.
        templateEty.setReceiptFields(templateFieldList);
        return templateEty;
    }
}
