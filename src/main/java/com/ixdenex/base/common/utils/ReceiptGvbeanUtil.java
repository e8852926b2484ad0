/*
 * Builds the default set of printable receipt templates as in-memory beans. Each ReceiptGvBean
 * carries template-level settings (id, display name, receipt code, is58rec, nametype, sizetype,
 * abled, ischange) and an ordered list of ReceiptLineBean rows. Each row names one field by its
 * key and gives its type, font size, alignstyle, visibility, bold flag and model group. getList
 * asks getReceiptGvbean for types 1 to 44; getReceiptGvbean sends each type to one private builder
 * and then overwrites id, receipt code, name, is58rec or sizetype for variants that share a
 * builder. Titles come from the StringXmlUtil singleton, so it must be usable before any call. No
 * state survives between calls: every call allocates fresh beans, rows and lists.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.R;

import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 打印小票
 */
public class ReceiptGvbeanUtil {

    /**
     * Returns 44 freshly built templates, one for each type from 1 to 44, in ascending order.
     * Every type in that range has a case in getReceiptGvbean, so no element is null. Each
     * element's id equals its index plus one, because every case leaves the id equal to the type
     * it was given: index 0 holds id 1 and index 43 holds id 44. A type added to the switch above
     * 44 is left out of this list until the exclusive bound 45 is raised.
     */
    public static List<ReceiptGvBean> getList(){
        // The list and everything in it are new on every call, so a caller may reorder, edit or
        // drop entries without affecting the next call's result.
        List<ReceiptGvBean> arraylist = new ArrayList<>();
        // Starting at 1 rather than 0 matters: getReceiptGvbean has no case for 0 and would add a
        // null element for it.
        for (int i = 1; i < 45;i++ ){
            arraylist.add( getReceiptGvbean( i ) );
        }
        return arraylist;
    }

    /**
     * Maps a template type to a configured bean. First the matching builder fixes the row layout
     * and the template defaults; then the case patches the fields that tell variants of one
     * builder apart. Types 1 to 19 are the base set. Types 20 to 37 reuse the builders of types 1
     * to 17 and 19 with is58rec off and sizetype 1. Types 38 and 39 come from getPreformorder, 40
     * reuses the type-18 builder with sizetype 3, and 41 to 44 come from getKoubeiCusstatement in
     * two widths. Any other type matches no case and yields null.
     */
    public static ReceiptGvBean getReceiptGvbean(int type){
        // Starts as null so that a type with no case passes through the switch untouched and is
        // returned as null; callers using values outside 1 to 44 must check for that.
        ReceiptGvBean bean = null;
        switch (type){
            case 1://点餐原始小票
                // Builds the 22-row ordering layout with the goods price column off (false). The
                // builder already set id 1, is58rec true and sizetype 0, so only the receipt code
                // is added here.
                bean = getdcorder(1, false);
                bean.setReceipt_code("BackGoodReceipt");
                break;
            case 2://结账单打印——顾客联
                // Passes customer 2, which makes getcusstatement show its jszc and address footer
                // rows and insert the hidden kdzfpm image row, giving 27 rows. The localized
                // customer-copy title becomes the printed text of the type row, and false keeps
                // the price column off.
                bean = getcusstatement(2, StringXmlUtil.getInstance().getString( R.string.main_charge_zd_customer ), false);
                // The builder names every check template with the generic check title; this
                // replaces it with the customer-copy title so the two copies can be told apart by
                // name as well as by id.
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_charge_zd_customer ));
                bean.setReceipt_code("CustomCheckReceipt");
                break;
            case 3://结账单打印——店铺联
                // Customer 3 takes the other branch in getcusstatement: the jszc and address rows
                // stay in the list but hidden, and no kdzfpm row is added, so this layout has 26
                // rows instead of 27. The store-copy title fills the type row.
                bean = getcusstatement(3, StringXmlUtil.getInstance().getString( R.string.main_charge_zd_store ), false);
                // Same name overwrite as for type 2, here with the store-copy title, so the
                // template's name and its printed title match.
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_charge_zd_store ));
                bean.setList(bean.getList());
                bean.setReceipt_code("ShopCheckReceipt");
                break;
            case 4://排号单
                // getRowNum sets id 4 itself. No receipt code is assigned for this type, so it
                // keeps whatever value a new ReceiptGvBean starts with; types 9 to 19 below are in
                // the same position.
                bean = getRowNum();
                break;
            case 5://退款汇总单
                // getrefund returns id 5 with a 17-row layout; only the receipt code is set here,
                // everything else is the builder's.
                bean = getrefund();
                bean.setReceipt_code("RefundReceipt");
                break;
            case 6://会员充值汇总单
                // getmembercharge returns id 6 with 19 rows, including a hidden printtime row
                // placed before the first divider.
                bean = getmembercharge();
                bean.setReceipt_code("MemberRechargeReceipt");
                break;
            case 7://会员注销汇总单
                // getmembercancel returns its template with abled false, so this type starts
                // disabled; setting the receipt code does not change that flag.
                bean = getmembercancel();
                bean.setReceipt_code("MemberRefundReceipt");
                break;
            case 8://外卖单
                // Builds the 26-row takeout layout with id 8; its title row sits above the
                // store-name row, the reverse of most other templates.
                bean = gettakeoutorder(false);
                bean.setReceipt_code("TakeOutReceipt");
                break;
            case 9://口碑下单
                // false keeps the goods price column off in getkoubeiorder; no receipt code is
                // set, so it stays at the bean's starting value.
                bean = getkoubeiorder(false);
                break;
            case 10://统计报表
                // getreportorder returns id 10 with a 13-row layout whose body is the single
                // countinf row.
                bean = getreportorder();
                break;
            case 11://退菜单
                // getretireorder returns id 11, abled false, with the goods price column off
                // because of false here.
                bean = getretireorder(false);
                break;
            case 12://绑定台座
                // getbindtableorder returns id 12 with nametype 1 and a hidden list2 row at the
                // end.
                bean = getbindtableorder();
                break;
            case 13://转台通知单
                // getmovetableorder returns id 13; its body is the beforetable and aftertable
                // pair, followed by a hidden list2 row.
                bean = getmovetableorder();
                break;
            case 14://催单
                // geturgingorder returns id 14 with 10 rows and a shown list2 row at the end.
                bean = geturgingorder();
                break;
            case 15:
                // getTurntableorder returns id 15; this case has no label of its own, and the
                // template's title comes from the main_zc_notification string.
                bean = getTurntableorder();
                break;
            case 16://并单通知单
                // getmergetableorder returns id 16 with 9 rows and no list2 row.
                bean = getmergetableorder();
                break;
            case 17://后厨单
                // gethouchuorder returns id 17, a 17-row layout that starts at the title row, with
                // no propaganda, logo or store-name rows.
                bean = gethouchuorder(false);
                break;
            case 18://后厨单(新版)
                // gethouchuorder2 returns id 18 with sizetype 2, the only builder that does not
                // start at sizetype 0.
                bean = gethouchuorder2();
                break;
            case 19://传菜单
                // getdeliverorder returns id 19 with nametype 2, the only template with that
                // value.
                bean = getdeliverorder(false);
                break;
            case 20://点餐原始小票
                // Same ordering layout as type 1, but true turns on the goods price column.
                // is58rec false and sizetype 1 below mark it as the other-width copy. The pattern
                // of setId, setIs58rec(false) and setSizetype(1) repeats for every case from 20 to
                // 37 and for 39, 41 and 42.
                bean = getdcorder(20, true);
                bean.setReceipt_code("BackGoodReceipt");
                bean.setId(20);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 21://结账单打印——顾客联
                // Passes 2, not 21, because getcusstatement picks the customer-copy rows by
                // comparing customer with 2. Trace: getcusstatement(2, title, true) returns id 2,
                // 27 rows, price column on and footer rows shown; setId(21) then replaces the id,
                // and the width fields are switched below. Passing 21 instead would have hidden
                // the jszc and address rows and dropped the kdzfpm row.
                bean = getcusstatement(2, StringXmlUtil.getInstance().getString( R.string.main_charge_zd_customer ), true);
                bean.setId(21);
                bean.setReceipt_code("CustomCheckReceipt");
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_charge_zd_customer ));
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 22://结账单打印——店铺联
                // Passes 3 for the 26-row store-copy layout and true for the price column; the id
                // 3 the builder gives is replaced by 22 right after.
                bean = getcusstatement(3, StringXmlUtil.getInstance().getString( R.string.main_charge_zd_store ), true);
                bean.setId(22);
                bean.setReceipt_code("ShopCheckReceipt");
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_charge_zd_store ));
                bean.setIs58rec(false);
                bean.setSizetype(1);
                bean.setList(bean.getList());
                break;
            case 23://排号单
                // getRowNum takes no argument and always sets id 4, so the id must be replaced
                // here; the receipt code stays unset as in type 4.
                bean = getRowNum();
                bean.setId(23);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 24://退款汇总单
                // Same refund layout as type 5; the id 5 the builder sets is replaced, and the
                // same RefundReceipt code is used for both widths.
                bean = getrefund();
                bean.setId(24);
                bean.setReceipt_code("RefundReceipt");
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 25://会员充值汇总单
                // Same member-charge layout as type 6, with the same MemberRechargeReceipt code
                // for both widths.
                bean = getmembercharge();
                bean.setId(25);
                bean.setReceipt_code("MemberRechargeReceipt");
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 26://会员注销汇总单
                // Same member-cancel layout as type 7; it keeps abled false from the builder,
                // since this case does not touch that flag.
                bean = getmembercancel();
                bean.setId(26);
                bean.setReceipt_code("MemberRefundReceipt");
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 27://外卖单
                // Reuses the type-8 takeout builder; the id 8 it sets is replaced, and the
                // TakeOutReceipt code is shared with type 8.
                bean = gettakeoutorder(true);
                bean.setId(27);
                bean.setReceipt_code("TakeOutReceipt");
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 28://口碑下单
                // true turns on the goods price column in getkoubeiorder; the builder's id 9 is
                // then replaced by 28.
                bean = getkoubeiorder(true);
                bean.setId(28);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 29://统计报表
                // getreportorder takes no argument, so this variant differs from type 10 only in
                // id, is58rec and sizetype.
                bean = getreportorder();
                bean.setId(29);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 30://退菜单
                // true turns on the goods price column in the retire layout; abled stays false as
                // in type 11.
                bean = getretireorder(true);
                bean.setId(30);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 31://绑定台座
                // Bind-table layout of type 12; only the id and the two width fields change.
                bean = getbindtableorder();
                bean.setId(31);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 32://转台通知单
                // Table-move layout of type 13; only the id and the two width fields change.
                bean = getmovetableorder();
                bean.setId(32);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 33://催单
                // Urging layout of type 14; only the id and the two width fields change.
                bean = geturgingorder();
                bean.setId(33);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 34:
                // Layout of type 15; only the id and the two width fields change.
                bean = getTurntableorder();
                bean.setId(34);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 35://并单通知单
                // Merge-table layout of type 16; only the id and the two width fields change.
                bean = getmergetableorder();
                bean.setId(35);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 36://后厨单
                // Kitchen layout of type 17; only the id and the two width fields change after the
                // builder returns.
                bean = gethouchuorder(true);
                bean.setId(36);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 37://传菜单
                // Deliver layout of type 19; only the id and the two width fields change, and
                // nametype 2 is kept.
                bean = getdeliverorder(true);
                bean.setId(37);
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 38://预结单
                // getPreformorder already sets id 38, is58rec true and sizetype 0, so these
                // setters give the same values as the builder. The case's own contribution is the
                // PreViewCheckReceipt code, which type 39 shares.
                bean = getPreformorder(false);
                bean.setId(38);
                bean.setReceipt_code("PreViewCheckReceipt");
                bean.setIs58rec(true);
                bean.setSizetype(0);
                break;
            case 39://预结单
                // Same builder with true, so the goods price column shows; the builder's id 38
                // becomes 39 and the width fields switch to is58rec false and sizetype 1.
                bean = getPreformorder(true);
                bean.setId(39);
                bean.setReceipt_code("PreViewCheckReceipt");
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 40://后厨单(新版)
                // Reuses the 9-row kitchen layout of type 18. Only sizetype changes, from the
                // builder's 2 to 3, and is58rec is left true, so types 18 and 40 differ only in id
                // and sizetype.
                bean = gethouchuorder2();
                bean.setId(40);
                bean.setSizetype(3);
                break;
            case 41://结账单打印——顾客联
                // getKoubeiCusstatement compares customer with 41, so passing 41 shows the jszc
                // and address rows and adds the hidden kdzfpm row, giving 24 rows; the builder
                // already uses 41 as the id. The koubei customer-copy title fills the printed type
                // row.
                bean = getKoubeiCusstatement(41, StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_customer ), true);
                bean.setId(41);
                // The builder names every koubei check template with the generic check title; this
                // replaces it with the copy-specific title.
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_customer ));
                bean.setIs58rec(false);
                bean.setSizetype(1);
                break;
            case 42://结账单打印——店铺联
                // 42 is not 41, so the jszc and address rows are hidden and no kdzfpm row is
                // added, giving 23 rows; the store-copy title fills the type row.
                bean = getKoubeiCusstatement(42, StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_store ), true);
                bean.setId(42);
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_store ));
                bean.setIs58rec(false);
                bean.setSizetype(1);
                bean.setList(bean.getList());
                break;
            case 43://结账单打印——顾客联
                // Passes 41, not 43: getKoubeiCusstatement picks the customer-copy rows only when
                // customer equals 41. This call therefore yields the 24-row customer layout with
                // id 41, which setId(43) then replaces. Unlike type 41, is58rec stays true and
                // sizetype 0, the builder's own defaults.
                bean = getKoubeiCusstatement(41, StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_customer ), true);
                bean.setId(43);
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_customer ));
                bean.setIs58rec(true);
                bean.setSizetype(0);
                break;
            case 44://结账单打印——店铺联
                // Passes 42 for the 23-row store layout; the id 42 becomes 44, and the width
                // fields keep the builder's defaults (is58rec true, sizetype 0), unlike type 42.
                bean = getKoubeiCusstatement(42, StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_store ), true);
                bean.setId(44);
                bean.setName(StringXmlUtil.getInstance().getString( R.string.main_koubei_jzd_store ));
                bean.setIs58rec(true);
                bean.setSizetype(0);
                bean.setList(bean.getList());
                break;
        }
        // Null only when the type matched no case; every listed case assigns a builder result
        // before breaking.
        return bean;
    }

    /**
     * 点餐原始小票
     */
    private static ReceiptGvBean getdcorder(int id,boolean hasprice){
        // Builds the ordering-ticket template under the given id; hasprice only drives the goods
        // row's price column. The rows are all configured first and appended in a fixed order at
        // the end. That append order, not the order of creation, is the order the rows have in the
        // list.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(id);
        // The template name and the type row's printed value come from the same localized string,
        // so the list name and the title on paper start out equal.
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.text_order_menu ) );
        // The template defaults that most builders here start from: is58rec true, sizetype 0,
        // abled true; getReceiptGvbean overrides the first two for the other-width variants.
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        // Every builder in this class sets ischange to the string "0", a String and not a number.
        receiptGvBean.setIschange("0");
        // Stays empty until the rows below are configured; it is handed to the bean only after all
        // rows have been appended.
        List<ReceiptLineBean> list = new ArrayList<>();

        // Hidden by default (isshow false), and no value is set here, so nothing fixed is attached
        // to this row by the template.
        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        // The logo is an img row, hidden by default; font size 14 is set on it even though it is
        // an image row.
        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        // Store-name row, shown, with no value set here; its model 0 puts it in the same group as
        // the other header rows.
        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        // One of two rows in this template given a fixed value here, the other being the isoutseq
        // row from isOutReceipt. It prints the title string bold at size 16, larger than the
        // size-14 store name above it.
        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.text_order_menu ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        // Divider rows set only their type; name, font size, alignstyle and visibility stay at
        // whatever ReceiptLineBean starts with.
        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // From here to operator_cash the detail rows share font size 12, alignstyle 0 and model 1.
        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "tablenum" );
        tablenum.setFontsize( 12 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( false );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        // Shared isoutseq row from isOutReceipt; a new instance is built on each call, so changing
        // it in one template does not affect another.
        ReceiptLineBean isout = isOutReceipt();

        ReceiptLineBean way0 = new ReceiptLineBean();
        way0.setType( "text" );
        way0.setName( "way" );
        way0.setFontsize( 12 );
        way0.setAlignstyle( 0 );
        way0.setIsbold( false );
        way0.setIsshow( true );
        way0.setModel( 1 );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        // Present but hidden: the row stays in the list, so turning it on later needs only a
        // visibility change, not a new row.
        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( true );
        peoplenum.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        // The row key set here is operator_table, hidden; this template has no row keyed
        // operator_cash, unlike the check templates, which carry both.
        ReceiptLineBean operator_cash = new ReceiptLineBean();
        operator_cash.setType( "text" );
        operator_cash.setName( "operator_table" );
        operator_cash.setFontsize( 12 );
        operator_cash.setAlignstyle( 0 );
        operator_cash.setIsshow( false );
        operator_cash.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // The only list-type row in this template. Money, quantity, name and attribute columns are
        // on, and the price column follows hasprice: false for type 1, true for type 20. Model 2
        // sets it apart from the model-1 detail rows above and the model-3 rows below.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        goods.setPriceisshow( hasprice );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // Here jsxx is a text row with the name jsxx. In the check, preview and koubei templates
        // jsxx is instead the row type and no name is set, so matching on name and matching on
        // type give different results across templates.
        ReceiptLineBean jsxx = new ReceiptLineBean();
        jsxx.setType( "text" );
        jsxx.setName( "jsxx" );
        jsxx.setFontsize( 14 );
        jsxx.setAlignstyle( 2 );
        jsxx.setIsshow( true );
        jsxx.setModel( 3 );

        ReceiptLineBean dash4 = new ReceiptLineBean();
        dash4.setType( "dash" );

        // Remarks row, shown at size 14 with alignstyle 0, which differs from the check templates,
        // where beizhu is size 12 with alignstyle 2.
        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "beizhu" );
        beizhu.setFontsize( 14 );
        beizhu.setAlignstyle( 0 );
        beizhu.setIsshow( true );
        beizhu.setModel( 3 );

        // Local name qzqr but key address, hidden; the bean stores the key, so the local name has
        // no effect outside this method.
        ReceiptLineBean qzqr = new ReceiptLineBean();
        qzqr.setType( "text" );
        qzqr.setName( "address" );
        qzqr.setFontsize( 12 );
        qzqr.setAlignstyle( 1 );
        qzqr.setIsshow( false );
        qzqr.setModel( 3 );

        // Key jszc, hidden in this template, whereas the check, preview and queue templates can
        // show it.
        ReceiptLineBean lyhint = new ReceiptLineBean();
        lyhint.setType( "text" );
        lyhint.setName( "jszc" );
        lyhint.setFontsize( 12 );
        lyhint.setAlignstyle( 1 );
        lyhint.setIsshow( false );
        lyhint.setModel( 3 );

        // Key zdywa, hidden; every builder here that adds a zdywa row leaves it hidden except
        // none, so no template prints it by default.
        ReceiptLineBean yzm = new ReceiptLineBean();
        yzm.setType( "text" );
        yzm.setName( "zdywa" );
        yzm.setFontsize( 12 );
        yzm.setAlignstyle( 0 );
        yzm.setIsshow( false );
        yzm.setModel( 3 );

        // Print order: header (propaganda, logo, name, type), divider, model-1 detail rows with
        // isoutseq after tablenum, divider, goods, divider, jsxx, divider, beizhu, then the three
        // hidden footer rows. 22 rows in total, four of them dividers.
        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( tablenum );
        list.add( isout );
        list.add( way0 );
        list.add( orderno );
        list.add( machineid );
        list.add( peoplenum );
        list.add( ordertime );
        list.add( operator_cash );
        list.add( dash2 );
        list.add( goods );
        list.add( dash3 );
        list.add( jsxx );
        list.add( dash4 );
        list.add( beizhu );
        list.add( qzqr );
        list.add( lyhint );
        list.add( yzm );
        // setList hands over the list built here; the builder keeps no other reference to it or to
        // its rows.
        receiptGvBean.setList( list );
        return  receiptGvBean;
    }

    @NotNull
    private static ReceiptLineBean isOutReceipt() {
        ReceiptLineBean bean = new ReceiptLineBean();
        bean.setType( "text" );
        bean.setName( "isoutseq" );
        bean.setValue( StringXmlUtil.getInstance().getString( R.string.main_isout_show ) );
        bean.setFontsize( 12 );
        bean.setAlignstyle( 0 );
        bean.setIsshow( true );
        bean.setModel( 1 );
        return bean;
    }

    /**
     * 结账单打印
     * @param customer 2,顾客联;3,店铺联
     */
    private static ReceiptGvBean getcusstatement(int customer, String typeName,boolean hasprice){
        // Builds the check template. customer selects the copy: 2 shows the jszc and address
        // footer rows and adds a hidden kdzfpm image row before them; any other value hides those
        // two rows and adds nothing. The id is set to customer, so callers needing another id, as
        // for types 21 and 22, overwrite it afterwards.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(customer);
        // Starts as the generic check title; getReceiptGvbean replaces it with the copy-specific
        // title for types 2, 3, 21 and 22.
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_jzd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        // typeName becomes the printed value of the title row, so the caller's copy title, not the
        // generic name, appears on paper.
        type.setValue( typeName );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // Keyed tablenum and printed bold at size 16, larger than the size-12 table row of the
        // ordering ticket; it is appended before the isoutseq row.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "tablenum" );
        way.setFontsize( 16 );
        way.setAlignstyle( 0 );
        way.setIsbold( true );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean isout = isOutReceipt();

        // Keyed way, also bold at 16; appended right after isoutseq, so the two large rows frame
        // that label.
        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "way" );
        tablenum.setFontsize( 16 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( true );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        // Of all templates built in this class, only this one carries an orderSource row.
        ReceiptLineBean orderSource = new ReceiptLineBean();
        orderSource.setType( "text" );
        orderSource.setName( "orderSource" );
        orderSource.setFontsize( 12 );
        orderSource.setAlignstyle( 0 );
        orderSource.setIsshow( true );
        orderSource.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( true );
        peoplenum.setModel( 1 );

        // operator_cash and the operator_table row below are both present but hidden, so the check
        // template can show either operator without a layout change.
        ReceiptLineBean operator_cash = new ReceiptLineBean();
        operator_cash.setType( "text" );
        operator_cash.setName( "operator_cash" );
        operator_cash.setFontsize( 12 );
        operator_cash.setAlignstyle( 0 );
        operator_cash.setIsshow( false );
        operator_cash.setModel( 1 );

        ReceiptLineBean operator_table = new ReceiptLineBean();
        operator_table.setType( "text" );
        operator_table.setName( "operator_table" );
        operator_table.setFontsize( 12 );
        operator_table.setAlignstyle( 0 );
        operator_table.setIsshow( false );
        operator_table.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        // Both order time and print time are shown, so the check copy carries two timestamps.
        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        goods.setPriceisshow( hasprice );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );

        // Hidden sphj total row from goodsCount; it is appended right after goods so it lines up
        // with the goods group.
        ReceiptLineBean sphj = goodsCount();

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        // Uses jsxx as the row type with no name, at size 12; the ordering ticket instead uses a
        // text row named jsxx.
        ReceiptLineBean jsxx = new ReceiptLineBean();
        jsxx.setType( "jsxx" );
        jsxx.setFontsize( 12 );
        jsxx.setAlignstyle( 2 );
        jsxx.setIsshow( true );
        jsxx.setModel( 3 );

        // Uses alignstyle 2 like the jsxx row above, unlike beizhu in the ordering ticket, which
        // uses 0.
        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "beizhu" );
        beizhu.setFontsize( 12 );
        beizhu.setAlignstyle( 2 );
        beizhu.setIsshow( true );
        beizhu.setModel( 3 );

        ReceiptLineBean shjianyi = new ReceiptLineBean();
        shjianyi.setType( "text" );
        shjianyi.setName( "jszc" );
        shjianyi.setFontsize( 12 );
        shjianyi.setAlignstyle( 1 );
        // Shown only when customer is 2. Types 2 and 21 both pass 2 and get it visible; types 3
        // and 22 pass 3 and get it hidden, though it stays in the list.
        shjianyi.setIsshow( customer==2? true:false );
        shjianyi.setModel( 3 );

        ReceiptLineBean mestip = new ReceiptLineBean();
        mestip.setType( "text" );
        mestip.setName( "address" );
        mestip.setFontsize( 12 );
        mestip.setAlignstyle( 1 );
        // Same rule as the jszc row: visible only for customer 2, present but hidden otherwise.
        mestip.setIsshow( customer==2? true:false );
        mestip.setModel( 3 );

        ReceiptLineBean lcywm = new ReceiptLineBean();
        lcywm.setType( "text" );
        lcywm.setName( "zdywa" );
        lcywm.setFontsize( 12 );
        lcywm.setAlignstyle( 1 );
        lcywm.setIsshow( false );
        lcywm.setModel( 3 );

        // Keyed mealtime, shown at size 14 with model 0, unlike the model-1 detail rows it is
        // appended among.
        ReceiptLineBean kdzfp = new ReceiptLineBean();
        kdzfp.setType( "text" );
        kdzfp.setName( "mealtime" );
        kdzfp.setFontsize( 14 );
        kdzfp.setAlignstyle( 0 );
        kdzfp.setIsshow( true );
        kdzfp.setModel( 0 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( isout );
        list.add( tablenum );
        list.add( orderno );
        list.add( orderSource );
        list.add( machineid );
        list.add( peoplenum );
        list.add( operator_cash );
        list.add( operator_table );
        list.add( ordertime );
        list.add( printtime );
        // The mealtime row is appended after printtime, so it sits between the model-1 detail rows
        // and the goods divider even though its model is 0.
        list.add( kdzfp );
        list.add( dash2 );
        list.add( goods );
        list.add( sphj );
        list.add( dash5 );
        list.add( jsxx );
        list.add( beizhu );
        // Customer copy only: appending here puts kdzfpm after beizhu and before jszc. For other
        // customers the list is one row shorter, 26 rows instead of 27.
        if (customer==2){
            ReceiptLineBean kdzfpm = new ReceiptLineBean();
            kdzfpm.setType( "img" );
            kdzfpm.setName( "kdzfpm" );
            kdzfpm.setFontsize( 16 );
            kdzfpm.setAlignstyle( 1 );
            // Added but hidden, so printing it takes a visibility change on this row rather than a
            // change to the list.
            kdzfpm.setIsshow( false );
            kdzfpm.setModel( 3 );
            list.add( kdzfpm );
        }
        list.add( shjianyi );
        list.add( mestip );
        list.add( lcywm );
        receiptGvBean.setList( list );
        return  receiptGvBean;
    }

    /**
     * Builds the sphj total row that the check and takeout builders append right after goods. It
     * is hidden by default, keyed sphj, uses model 2 like the goods row and alignstyle 2. A new
     * instance is made per call, so each template owns its own row.
     */
    @NotNull
    private static ReceiptLineBean goodsCount() {
        ReceiptLineBean bean = new ReceiptLineBean();
        bean.setType( "text" );
        bean.setName( "sphj" );
        bean.setFontsize( 14 );
        bean.setAlignstyle( 2 );
        bean.setIsshow( false );
        bean.setModel( 2 );
        return bean;
    }


    /**
     * 转台通知单
     */
    private static ReceiptGvBean getmovetableorder(){
        // Builds the table-move notice with id 13 and 11 rows. The store-name row is hidden, the
        // body is the beforetable and aftertable pair, and a hidden list2 row closes the list with
        // no divider before it.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(13);
        // Name and printed title share the main_table_move_notify string.
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_table_move_notify ) );
        receiptGvBean.setIs58rec(true);
        // nametype 1 is shared by the move, bind, turn, merge, urging and both kitchen templates;
        // the deliver template uses 2 and every other builder 0.
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        // Store name hidden here, as in the other notice templates, while the title row below
        // stays visible.
        name.setIsshow( false );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_table_move_notify ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsbold( false );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsbold( false );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // beforetable and aftertable both use model 2 at size 14, the body group of this notice.
        ReceiptLineBean beforetable = new ReceiptLineBean();
        beforetable.setType( "text" );
        beforetable.setName( "beforetable" );
        beforetable.setFontsize( 14 );
        beforetable.setAlignstyle( 0 );
        beforetable.setIsshow( true );
        beforetable.setModel( 2 );

        ReceiptLineBean aftertable = new ReceiptLineBean();
        aftertable.setType( "text" );
        aftertable.setName( "aftertable" );
        aftertable.setFontsize( 14 );
        aftertable.setAlignstyle( 0 );
        aftertable.setIsshow( true );
        aftertable.setModel( 2 );

        // Type and name are both list2; hidden here and in the bind template, whereas the turn,
        // urging and deliver templates show their list2 row.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list2" );
        goods.setName( "list2" );
        goods.setFontsize( 14 );
        goods.setIsshow( false );
        goods.setModel( 2 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( orderno );
        list.add(printtime);
        list.add( dash2 );
        list.add( beforetable );
        list.add( aftertable );
        list.add( goods );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }


    /**
     * 排号单
     */
    private static ReceiptGvBean getRowNum(){
        // Builds the queue-number template with id 4 and 17 rows: header, a peoplenum row and
        // print time, the qhzxx, ddxx and yjddsj rows, an advert text, a shown qrcode image, a
        // divider and two footer rows.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(4);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_phd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_phd ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // Local name way but key peoplenum; the bean stores the key, and this is the only detail
        // row before printtime.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "peoplenum" );
        way.setFontsize( 12 );
        way.setAlignstyle( 0 );
        way.setIsbold( false );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsbold( false );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // Bold at size 16, the largest size in this template apart from the title row, with model
        // 1 although it sits after the second divider.
        ReceiptLineBean qhzxx = new ReceiptLineBean();
        qhzxx.setType( "text" );
        qhzxx.setName( "qhzxx" );
        qhzxx.setFontsize( 16 );
        qhzxx.setAlignstyle( 1 );
        qhzxx.setIsbold( true );
        qhzxx.setIsshow( true );
        qhzxx.setModel( 1 );

        // ddxx and yjddsj below share size 14, alignstyle 1 and model 2.
        ReceiptLineBean ddxx = new ReceiptLineBean();
        ddxx.setType( "text" );
        ddxx.setName( "ddxx" );
        ddxx.setFontsize( 14 );
        ddxx.setAlignstyle( 1 );
        ddxx.setIsshow( true );
        ddxx.setModel( 2 );

        ReceiptLineBean yjddsj = new ReceiptLineBean();
        yjddsj.setType( "text" );
        yjddsj.setName( "yjddsj" );
        yjddsj.setFontsize( 14 );
        yjddsj.setAlignstyle( 1 );
        yjddsj.setIsshow( true );
        yjddsj.setModel( 2 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        ReceiptLineBean advert = new ReceiptLineBean();
        advert.setType( "text" );
        advert.setName( "advert" );
        advert.setFontsize( 12 );
        advert.setAlignstyle( 1 );
        advert.setIsshow( true );
        advert.setModel( 3 );

        // A shown img row keyed qrcode; the member-cancel template also has a qrcode row, but
        // hidden.
        ReceiptLineBean qrcode = new ReceiptLineBean();
        qrcode.setType( "img" );
        qrcode.setName( "qrcode" );
        qrcode.setFontsize( 16 );
        qrcode.setAlignstyle( 1 );
        qrcode.setIsshow( true );
        qrcode.setModel( 3 );

        ReceiptLineBean dash4 = new ReceiptLineBean();
        dash4.setType( "dash" );

        // jszc shown here while zdywa below stays hidden, so only one of the two footer texts
        // prints by default.
        ReceiptLineBean jszc = new ReceiptLineBean();
        jszc.setType( "text" );
        jszc.setName( "jszc" );
        jszc.setFontsize( 12 );
        jszc.setAlignstyle( 1 );
        jszc.setIsshow( true );
        jszc.setModel( 3 );

        ReceiptLineBean zdywa = new ReceiptLineBean();
        zdywa.setType( "text" );
        zdywa.setName( "zdywa" );
        zdywa.setFontsize( 12 );
        zdywa.setAlignstyle( 1 );
        zdywa.setIsshow( false );
        zdywa.setModel( 3 );


        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( printtime );
        list.add( dash2 );
        list.add( qhzxx );
        list.add( ddxx );
        list.add( yjddsj );
        list.add( dash3 );
        list.add( advert );
        list.add( qrcode );
        list.add( dash4 );
        list.add( jszc );
        list.add( zdywa );
        receiptGvBean.setList( list );
        return  receiptGvBean;

    }

    /**
     * 退款汇总单
     */
    private static ReceiptGvBean getrefund(){
        // Builds the refund summary with id 5 and 17 rows: header, a way row and four transaction
        // rows, the three refund rows in model 2, then operator and a shown qzqr row in model 3.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(5);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_tkhzd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_tkhzd ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // way is printed at size 14 here, larger than the size-12 detail rows after it.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "way" );
        way.setFontsize( 14 );
        way.setIsbold( false );
        way.setAlignstyle( 0 );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean dealtime = new ReceiptLineBean();
        dealtime.setType( "text" );
        dealtime.setName( "dealtime" );
        dealtime.setFontsize( 12 );
        dealtime.setAlignstyle( 0 );
        dealtime.setIsbold( false );
        dealtime.setIsshow( true );
        dealtime.setModel( 1 );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean serialnum = new ReceiptLineBean();
        serialnum.setType( "text" );
        serialnum.setName( "serialnum" );
        serialnum.setFontsize( 12 );
        serialnum.setAlignstyle( 0 );
        serialnum.setIsshow( true );
        serialnum.setModel( 1 );

        ReceiptLineBean payway = new ReceiptLineBean();
        payway.setType( "text" );
        payway.setName( "payway" );
        payway.setFontsize( 12 );
        payway.setAlignstyle( 0 );
        payway.setIsshow( true );
        payway.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // refundmoney, refundreason and refundtime share size 14 and model 2, forming the body
        // between the two dividers.
        ReceiptLineBean refundmoney = new ReceiptLineBean();
        refundmoney.setType( "text" );
        refundmoney.setName( "refundmoney" );
        refundmoney.setFontsize( 14 );
        refundmoney.setAlignstyle( 0 );
        refundmoney.setIsshow( true );
        refundmoney.setModel( 2 );

        ReceiptLineBean refundreason = new ReceiptLineBean();
        refundreason.setType( "text" );
        refundreason.setName( "refundreason" );
        refundreason.setFontsize( 14 );
        refundreason.setAlignstyle( 0 );
        refundreason.setIsshow( true );
        refundreason.setModel( 2 );

        ReceiptLineBean refundtime = new ReceiptLineBean();
        refundtime.setType( "text" );
        refundtime.setName( "refundtime" );
        refundtime.setFontsize( 14 );
        refundtime.setAlignstyle( 0 );
        refundtime.setIsshow( true );
        refundtime.setModel( 2 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        ReceiptLineBean operator = new ReceiptLineBean();
        operator.setType( "text" );
        operator.setName( "operator" );
        operator.setFontsize( 14 );
        operator.setAlignstyle( 0 );
        operator.setIsshow( true );
        operator.setModel( 3 );

        // Local name zdywa but key qzqr, and shown; the bean stores the key qzqr.
        ReceiptLineBean zdywa = new ReceiptLineBean();
        zdywa.setType( "text" );
        zdywa.setName( "qzqr" );
        zdywa.setFontsize( 14 );
        zdywa.setAlignstyle( 0 );
        zdywa.setIsshow( true );
        zdywa.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( dealtime );
        list.add( orderno );
        list.add( serialnum );
        list.add( payway );
        list.add( dash2 );
        list.add( refundmoney );
        list.add( refundreason );
        list.add( refundtime );
        list.add( dash5 );
        list.add( operator );
        list.add( zdywa );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 会员充值汇总单
     */
    private static ReceiptGvBean getmembercharge(){
        // Builds the member-charge summary with id 6 and 19 rows. printtime is hidden and comes
        // before the first divider; the body holds account rows, amount rows and the charge way
        // and time.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(6);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_hyczhzd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );//text:文本  img:图片
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );//居中
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );//可见  不可见

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );//居中
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );//居中
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_hyczhzd ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );//居中
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        // Hidden, and unlike most templates appended before the first divider rather than after
        // it.
        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );//居左
        printtime.setIsbold( false );
        printtime.setIsshow( false );
        printtime.setModel( 1 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean serialnum = new ReceiptLineBean();
        serialnum.setType( "text" );
        serialnum.setName( "serialnum" );
        serialnum.setFontsize( 12 );
        serialnum.setAlignstyle( 0 );
        serialnum.setIsshow( true );
        serialnum.setModel( 1 );

        // Local name way but key memberaccount, in model 2 at size 12.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "memberaccount" );
        way.setFontsize( 12 );
        way.setAlignstyle( 0 );
        way.setIsshow( true );
        way.setModel( 2 );

        ReceiptLineBean chargecard = new ReceiptLineBean();
        chargecard.setType( "text" );
        chargecard.setName( "chargecard" );
        chargecard.setFontsize( 12 );
        chargecard.setAlignstyle( 0 );
        chargecard.setIsshow( true );
        chargecard.setModel( 2 );

        ReceiptLineBean depositrate = new ReceiptLineBean();
        depositrate.setType( "text" );
        depositrate.setName( "depositrate" );
        depositrate.setFontsize( 12 );
        depositrate.setAlignstyle( 0 );
        depositrate.setIsshow( true );
        depositrate.setModel( 2 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        // czje, zsje and accountbal share size 12 and model 2, set apart from the account rows
        // above by a divider.
        ReceiptLineBean czje = new ReceiptLineBean();
        czje.setType( "text" );
        czje.setName( "czje" );
        czje.setFontsize( 12 );
        czje.setAlignstyle( 0 );
        czje.setIsshow( true );
        czje.setModel( 2 );

        ReceiptLineBean zsje = new ReceiptLineBean();
        zsje.setType( "text" );
        zsje.setName( "zsje" );
        zsje.setFontsize( 12 );
        zsje.setAlignstyle( 0 );
        zsje.setIsshow( true );
        zsje.setModel( 2 );

        ReceiptLineBean accountbal = new ReceiptLineBean();
        accountbal.setType( "text" );
        accountbal.setName( "accountbal" );
        accountbal.setFontsize( 12 );
        accountbal.setAlignstyle( 0 );
        accountbal.setIsshow( true );
        accountbal.setModel( 2 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // Local name refundreason but key chargeway, with model 1 while the rows around it use
        // model 2; the list keeps it after the third divider regardless.
        ReceiptLineBean refundreason = new ReceiptLineBean();
        refundreason.setType( "text" );
        refundreason.setName( "chargeway" );
        refundreason.setFontsize( 12 );
        refundreason.setAlignstyle( 0 );
        refundreason.setIsshow( true );
        refundreason.setModel( 1 );

        // Local name refundtime but key chargetime, model 2.
        ReceiptLineBean refundtime = new ReceiptLineBean();
        refundtime.setType( "text" );
        refundtime.setName( "chargetime" );
        refundtime.setFontsize( 12 );
        refundtime.setAlignstyle( 0 );
        refundtime.setIsshow( true );
        refundtime.setModel( 2 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // Local name zdywa but key qzqr, shown at size 14 as the last row.
        ReceiptLineBean zdywa = new ReceiptLineBean();
        zdywa.setType( "text" );
        zdywa.setName( "qzqr" );
        zdywa.setFontsize( 14 );
        zdywa.setAlignstyle( 0 );
        zdywa.setIsshow( true );
        zdywa.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( printtime );
        list.add( dash );
        list.add( serialnum );
        list.add( way );
        list.add( chargecard );
        list.add( depositrate );
        list.add( dash5 );
        list.add( czje );
        list.add( zsje );
        list.add( accountbal );
        list.add( dash2 );
        list.add( refundreason );
        list.add( refundtime );
        list.add( dash3 );
        list.add( zdywa );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }



    /**
     * 会员注销汇总单
     */
    private static ReceiptGvBean getmembercancel(){
        // Builds the member-cancel summary with id 7 and 21 rows; it starts disabled. After the
        // operator and qzqr rows come four footer rows, all hidden.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(7);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_hyzxhzd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        // abled false: this template and the retire template start disabled, while every other
        // builder here sets true.
        receiptGvBean.setAbled( false );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_hyzxhzd ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // Local name printtime but key canceltime, shown.
        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "canceltime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsbold( false );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean serialnum = new ReceiptLineBean();
        serialnum.setType( "text" );
        serialnum.setName( "serialnum" );
        serialnum.setFontsize( 12 );
        serialnum.setAlignstyle( 0 );
        serialnum.setIsshow( true );
        serialnum.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "memberaccount" );
        way.setFontsize( 14 );
        way.setAlignstyle( 0 );
        way.setIsshow( true );
        way.setModel( 2 );

        // Local name chargecard but key entitycard.
        ReceiptLineBean chargecard = new ReceiptLineBean();
        chargecard.setType( "text" );
        chargecard.setName( "entitycard" );
        chargecard.setFontsize( 14 );
        chargecard.setAlignstyle( 0 );
        chargecard.setIsshow( true );
        chargecard.setModel( 2 );

        ReceiptLineBean depositrate = new ReceiptLineBean();
        depositrate.setType( "text" );
        depositrate.setName( "depositrate" );
        depositrate.setFontsize( 14 );
        depositrate.setAlignstyle( 0 );
        depositrate.setIsshow( true );
        depositrate.setModel( 2 );


        // The locals refundreason, refundtime and dealtime hold the keys accountbal, ljzsje and
        // ytje; all three are model 2 at size 14.
        ReceiptLineBean refundreason = new ReceiptLineBean();
        refundreason.setType( "text" );
        refundreason.setName( "accountbal" );
        refundreason.setFontsize( 14 );
        refundreason.setAlignstyle( 0 );
        refundreason.setIsshow( true );
        refundreason.setModel( 2 );

        ReceiptLineBean refundtime = new ReceiptLineBean();
        refundtime.setType( "text" );
        refundtime.setName( "ljzsje" );
        refundtime.setFontsize( 14 );
        refundtime.setAlignstyle( 0 );
        refundtime.setIsshow( true );
        refundtime.setModel( 2 );

        ReceiptLineBean dealtime = new ReceiptLineBean();
        dealtime.setType( "text" );
        dealtime.setName( "ytje" );
        dealtime.setFontsize( 14 );
        dealtime.setAlignstyle( 0 );
        dealtime.setIsshow( true );
        dealtime.setModel( 2 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        ReceiptLineBean operator = new ReceiptLineBean();
        operator.setType( "text" );
        operator.setName( "operator" );
        operator.setFontsize( 14 );
        operator.setAlignstyle( 0 );
        operator.setIsshow( true );
        operator.setModel( 3 );

        // Local name dash3, but it is a shown text row keyed qzqr, not a divider; it follows
        // operator directly.
        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "text" );
        dash3.setName( "qzqr" );
        dash3.setFontsize( 14 );
        dash3.setAlignstyle( 0 );
        dash3.setIsshow( true );
        dash3.setModel( 3 );

        // Local name advert, but it is a hidden img row keyed qrcode.
        ReceiptLineBean advert = new ReceiptLineBean();
        advert.setType( "img" );
        advert.setName( "qrcode" );
        advert.setFontsize( 16 );
        advert.setAlignstyle( 1 );
        advert.setIsshow( false );
        advert.setModel( 3 );

        ReceiptLineBean jszc = new ReceiptLineBean();
        jszc.setType( "text" );
        jszc.setName( "jszc" );
        jszc.setFontsize( 12 );
        jszc.setAlignstyle( 1 );
        jszc.setIsshow( false );
        jszc.setModel( 3 );

        ReceiptLineBean address = new ReceiptLineBean();
        address.setType( "text" );
        address.setName( "address" );
        address.setFontsize( 12 );
        address.setAlignstyle( 1 );
        address.setIsshow( false );
        address.setModel( 3 );

        ReceiptLineBean zdywa = new ReceiptLineBean();
        zdywa.setType( "text" );
        zdywa.setName( "zdywa" );
        zdywa.setFontsize( 12 );
        zdywa.setAlignstyle( 1 );
        zdywa.setIsshow( false );
        zdywa.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( printtime );
        list.add( serialnum );
        list.add( dash2 );
        list.add( way );
        list.add( chargecard );
        list.add( depositrate );
        list.add( refundreason );
        list.add( refundtime );
        list.add( dealtime );
        list.add( dash5 );
        list.add( operator );
        list.add( dash3 );
        list.add( advert );
        list.add( jszc );
        list.add( address );
        list.add( zdywa );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }


    /**
     * 外卖单
     */
    private static ReceiptGvBean gettakeoutorder(boolean hasprice){
        // Builds the takeout template with id 8 and 26 rows: header, order details, goods with a
        // hidden total row, delivery fee, fee rows, then buyer, invoice and remark rows and three
        // hidden footer rows.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(8);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_take_out_order ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        // The type row is created and appended before name, so the title prints above the store
        // name here, the reverse of the other templates.
        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_take_out_order ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean  name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setIsbold( false );
        name.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsbold( false );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        // sendoutid is shown here; the kitchen template also has a sendoutid row, but hidden.
        ReceiptLineBean sendoutid = new ReceiptLineBean();
        sendoutid.setType( "text" );
        sendoutid.setName( "sendoutid" );
        sendoutid.setFontsize( 12 );
        sendoutid.setAlignstyle( 0 );
        sendoutid.setIsshow( true );
        sendoutid.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        ReceiptLineBean yjsd = new ReceiptLineBean();
        yjsd.setType( "text" );
        yjsd.setName( "yjsd" );
        yjsd.setFontsize( 12 );
        yjsd.setAlignstyle( 0 );
        yjsd.setIsshow( true );
        yjsd.setModel( 1 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        // Money, quantity, name and attribute columns are on, as in the ordering ticket, and the
        // price flag is given a literal false.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        goods.setPriceisshow( false );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );

        // Hidden sphj total row from goodsCount, appended right after goods as in the check
        // template.
        ReceiptLineBean sphj = goodsCount();

        ReceiptLineBean dash4 = new ReceiptLineBean();
        dash4.setType( "dash" );

        // deliverfee sits alone between two dividers, in model 2 like goods.
        ReceiptLineBean deliverfee = new ReceiptLineBean();
        deliverfee.setType( "text" );
        deliverfee.setName( "deliverfee" );
        deliverfee.setFontsize( 14 );
        deliverfee.setAlignstyle( 0 );
        deliverfee.setIsshow( true );
        deliverfee.setModel( 2 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // totalfee prints at size 12 without bold and actualfee below at size 16 in bold, so the
        // paid amount stands out.
        ReceiptLineBean totalfee = new ReceiptLineBean();
        totalfee.setType( "text" );
        totalfee.setName( "totalfee" );
        totalfee.setFontsize( 12 );
        totalfee.setAlignstyle( 2 );
        totalfee.setIsbold( false );
        totalfee.setIsshow( true );
        totalfee.setModel( 3 );

        ReceiptLineBean actualfee = new ReceiptLineBean();
        actualfee.setType( "text" );
        actualfee.setName( "actualfee" );
        actualfee.setFontsize( 16 );
        actualfee.setAlignstyle( 2 );
        actualfee.setIsbold( true );
        actualfee.setIsshow( true );
        actualfee.setModel( 3 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // Local name qzqr but key buyeraddress; it and the buyer name and phone rows are bold at
        // size 14.
        ReceiptLineBean qzqr = new ReceiptLineBean();
        qzqr.setType( "text" );
        qzqr.setName( "buyeraddress" );
        qzqr.setFontsize( 14 );
        qzqr.setAlignstyle( 0 );
        qzqr.setIsbold( true );
        qzqr.setIsshow( true );
        qzqr.setModel( 3 );

        ReceiptLineBean buyername = new ReceiptLineBean();
        buyername.setType( "text" );
        buyername.setName( "buyername" );
        buyername.setFontsize( 14 );
        buyername.setAlignstyle( 0 );
        buyername.setIsbold( true );
        buyername.setIsshow( true );
        buyername.setModel( 3 );

        ReceiptLineBean buyerphone = new ReceiptLineBean();
        buyerphone.setType( "text" );
        buyerphone.setName( "buyerphone" );
        buyerphone.setFontsize( 14 );
        buyerphone.setIsbold( true );
        buyerphone.setAlignstyle( 0 );
        buyerphone.setIsshow( true );
        buyerphone.setModel( 3 );

        ReceiptLineBean fpxx = new ReceiptLineBean();
        fpxx.setType( "text" );
        fpxx.setName( "fpxx" );
        fpxx.setFontsize( 14 );
        fpxx.setAlignstyle( 0 );
        fpxx.setIsshow( true );
        fpxx.setModel( 3 );

        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "beizhu" );
        beizhu.setFontsize( 14 );
        beizhu.setAlignstyle( 0 );
        beizhu.setIsshow( true );
        beizhu.setModel( 3 );


        // The locals tishi, imgxx and zdyhz hold the keys jszc, address and zdywa, all hidden.
        ReceiptLineBean tishi = new ReceiptLineBean();
        tishi.setType( "text" );
        tishi.setName( "jszc" );
        tishi.setFontsize( 12 );
        tishi.setAlignstyle( 1 );
        tishi.setIsshow( false );
        tishi.setModel( 3 );

        ReceiptLineBean imgxx = new ReceiptLineBean();
        imgxx.setType( "text" );
        imgxx.setName( "address" );
        imgxx.setFontsize( 12 );
        imgxx.setAlignstyle( 1 );
        imgxx.setIsshow( false );
        imgxx.setModel( 3 );

        ReceiptLineBean zdyhz = new ReceiptLineBean();
        zdyhz.setType( "text" );
        zdyhz.setName( "zdywa" );
        zdyhz.setFontsize( 12 );
        zdyhz.setAlignstyle( 1 );
        zdyhz.setIsshow( false );
        zdyhz.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( type );
        list.add( name );
        list.add( dash );
        list.add( orderno );
        list.add( sendoutid );
        list.add( ordertime );
        list.add( yjsd );
        list.add( dash5 );
        list.add( goods );
        list.add( sphj );
        list.add( dash4 );
        list.add( deliverfee );
        list.add( dash2 );
        list.add( totalfee );
        list.add( actualfee );
        list.add( dash3 );
        list.add( qzqr );
        list.add( buyername );
        list.add( buyerphone );
        list.add( fpxx );
        list.add( beizhu );
        list.add( tishi );
        list.add( imgxx );
        list.add( zdyhz );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }


    /**
     * 预结单
     */
    private static ReceiptGvBean getPreformorder(boolean hasprice){
        // Builds the preview-check template with id 38 and 22 rows. It follows the check layout
        // without orderSource, the two operator rows, mealtime and sphj, adds a hidden fkewm image
        // row for any hasprice, and shows jszc and address.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(38);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.text_preform ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.text_preform ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // Key tablenum, bold 16, appended before isoutseq, the same order as in the check
        // template.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "tablenum" );
        way.setFontsize( 16 );
        way.setAlignstyle( 0 );
        way.setIsbold( true );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean isout = isOutReceipt();

        // Key way, bold 16, appended after isoutseq.
        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "way" );
        tablenum.setFontsize( 16 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( true );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( true );
        peoplenum.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // Price column follows hasprice: off for type 38, on for type 39.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        goods.setPriceisshow( hasprice );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        // jsxx as the row type with no name, as in the check template.
        ReceiptLineBean jsxx = new ReceiptLineBean();
        jsxx.setType( "jsxx" );
        jsxx.setFontsize( 12 );
        jsxx.setAlignstyle( 2 );
        jsxx.setIsshow( true );
        jsxx.setModel( 3 );

        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "beizhu" );
        beizhu.setFontsize( 12 );
        beizhu.setAlignstyle( 2 );
        beizhu.setIsshow( true );
        beizhu.setModel( 3 );

        // Added for every call, unlike the check template's kdzfpm row, which depends on the copy;
        // it starts hidden.
        ReceiptLineBean fkewm = new ReceiptLineBean();
        fkewm.setType( "img" );
        fkewm.setName( "fkewm" );
        fkewm.setFontsize( 16 );
        fkewm.setAlignstyle( 1 );
        fkewm.setIsshow( false );
        fkewm.setModel( 3 );

        ReceiptLineBean shjianyi = new ReceiptLineBean();
        shjianyi.setType( "text" );
        shjianyi.setName( "jszc" );
        shjianyi.setFontsize( 12 );
        shjianyi.setAlignstyle( 1 );
        // Shown unconditionally here, since this builder has no customer argument to switch on.
        shjianyi.setIsshow( true );
        shjianyi.setModel( 3 );

        ReceiptLineBean mestip = new ReceiptLineBean();
        mestip.setType( "text" );
        mestip.setName( "address" );
        mestip.setFontsize( 12 );
        mestip.setAlignstyle( 1 );
        mestip.setIsshow( true );
        mestip.setModel( 3 );

        ReceiptLineBean lcywm = new ReceiptLineBean();
        lcywm.setType( "text" );
        lcywm.setName( "zdywa" );
        lcywm.setFontsize( 12 );
        lcywm.setAlignstyle( 1 );
        lcywm.setIsshow( false );
        lcywm.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( isout );
        list.add( tablenum );
        list.add( orderno );
        list.add( machineid );
        list.add( peoplenum );
        list.add( ordertime );
        list.add( printtime );
        list.add( dash2 );
        list.add( goods );
        list.add( dash5 );
        list.add( jsxx );
        list.add( beizhu );
        list.add( fkewm );
        list.add( shjianyi );
        list.add( mestip );
        list.add( lcywm );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 口碑下单
     */
    private static ReceiptGvBean getkoubeiorder(boolean hasprice){
        // Builds the koubei order template with id 9 and 24 rows. An eatingcode and mealtime pair
        // sits between two dividers under the header, then come order details, goods, jsxx, buyer
        // phone, remarks and three hidden footer rows.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(9);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_koubei_make_order ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );//text:文本  img:图片
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );//居中
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );//可见  不可见

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );//居中
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );//居中
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_koubei_make_order ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );//居中
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // eatingcode is a bold text row at size 16 here, but an img row in the kitchen and deliver
        // templates.
        ReceiptLineBean eatingcode = new ReceiptLineBean();
        eatingcode.setType( "text" );
        eatingcode.setName( "eatingcode" );
        eatingcode.setFontsize( 16 );
        eatingcode.setAlignstyle( 1 );
        eatingcode.setIsbold( true );
        eatingcode.setIsshow( true );
        eatingcode.setModel( 0 );

        ReceiptLineBean mealtime = new ReceiptLineBean();
        mealtime.setType( "text" );
        mealtime.setName( "mealtime" );
        mealtime.setFontsize( 16 );
        mealtime.setAlignstyle( 1 );
        mealtime.setIsshow( true );
        mealtime.setModel( 0 );

        ReceiptLineBean dash0 = new ReceiptLineBean();
        dash0.setType( "dash" );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsbold( false );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( true );
        peoplenum.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        // Local name operator_cash but key operator_table, hidden.
        ReceiptLineBean operator_cash = new ReceiptLineBean();
        operator_cash.setType( "text" );
        operator_cash.setName( "operator_table" );
        operator_cash.setFontsize( 12 );
        operator_cash.setAlignstyle( 0 );
        operator_cash.setIsshow( false );
        operator_cash.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        // Price column follows hasprice: off for type 9, on for type 28.
        goods.setPriceisshow( hasprice );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        // jsxx as the row type with no name, at alignstyle 2.
        ReceiptLineBean jsxx = new ReceiptLineBean();
        jsxx.setType( "jsxx" );
        jsxx.setFontsize( 12 );
        jsxx.setAlignstyle( 2 );
        jsxx.setIsshow( true );
        jsxx.setModel( 3 );

        ReceiptLineBean dash6 = new ReceiptLineBean();
        dash6.setType( "dash" );

        ReceiptLineBean buyerphone = new ReceiptLineBean();
        buyerphone.setType( "text" );
        buyerphone.setName( "buyerphone" );
        buyerphone.setFontsize( 12 );
        buyerphone.setAlignstyle( 0 );
        buyerphone.setIsshow( true );
        buyerphone.setModel( 3 );

        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "beizhu" );
        beizhu.setFontsize( 14 );
        beizhu.setAlignstyle( 0 );
        beizhu.setIsshow( true );
        beizhu.setModel( 3 );

        // The locals yuanyin, shjianyi and mestip hold the keys address, jszc and zdywa, all
        // hidden.
        ReceiptLineBean yuanyin = new ReceiptLineBean();
        yuanyin.setType( "text" );
        yuanyin.setName( "address" );
        yuanyin.setFontsize( 12 );
        yuanyin.setAlignstyle( 1 );
        yuanyin.setIsshow( false );
        yuanyin.setModel( 3 );

        ReceiptLineBean shjianyi = new ReceiptLineBean();
        shjianyi.setType( "text" );
        shjianyi.setName( "jszc" );
        shjianyi.setFontsize( 12 );
        shjianyi.setAlignstyle( 1 );
        shjianyi.setIsshow( false );
        shjianyi.setModel( 3 );

        ReceiptLineBean mestip = new ReceiptLineBean();
        mestip.setType( "text" );
        mestip.setName( "zdywa" );
        mestip.setFontsize( 12 );
        mestip.setAlignstyle( 1 );
        mestip.setIsshow( false );
        mestip.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( eatingcode );
        list.add( mealtime );
        list.add( dash0 );
        list.add( orderno );
        list.add( machineid );
        list.add( peoplenum );
        list.add( ordertime );
        list.add( printtime );
        list.add( operator_cash );
        list.add( dash2 );
        list.add( goods );
        list.add( dash5 );
        list.add( jsxx );
        list.add( dash6 );
        list.add( buyerphone );
        list.add( beizhu );
        list.add( yuanyin );
        list.add( shjianyi );
        list.add( mestip );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 统计报表
     */
    private static ReceiptGvBean getreportorder(){
        // Builds the statistics report with id 10 and 13 rows: header, print time, start and end
        // time, machine id, the countinf body row and a shown qzqr row.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(10);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_tjbb ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_tjbb ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsbold( false );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean starttime = new ReceiptLineBean();
        starttime.setType( "text" );
        starttime.setName( "starttime" );
        starttime.setFontsize( 12 );
        starttime.setAlignstyle( 0 );
        starttime.setIsshow( true );
        starttime.setModel( 1 );

        ReceiptLineBean endtime = new ReceiptLineBean();
        endtime.setType( "text" );
        endtime.setName( "endtime" );
        endtime.setFontsize( 12 );
        endtime.setAlignstyle( 0 );
        endtime.setIsshow( true );
        endtime.setModel( 1 );

        // machineid is shown here, while most templates keep their machineid row hidden.
        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( true );
        machineid.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // Local name switchreatime but key countinf; the only body row, in model 2 at size 14.
        ReceiptLineBean switchreatime = new ReceiptLineBean();
        switchreatime.setType( "text" );
        switchreatime.setName( "countinf" );
        switchreatime.setFontsize( 14 );
        switchreatime.setAlignstyle( 0 );
        switchreatime.setIsshow( true );
        switchreatime.setModel( 2 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        ReceiptLineBean qzqr = new ReceiptLineBean();
        qzqr.setType( "text" );
        qzqr.setName( "qzqr" );
        qzqr.setFontsize( 14 );
        qzqr.setAlignstyle( 0 );
        qzqr.setIsshow( true );
        qzqr.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( printtime );
        list.add( starttime );
        list.add( endtime );
        list.add( machineid );
        list.add( dash2 );
        list.add( switchreatime );
        list.add( dash3 );
        list.add( qzqr );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 绑定台座
     */
    private static ReceiptGvBean getbindtableorder(){
        // Builds the bind-table notice with id 12, nametype 1 and 12 rows: store name hidden,
        // order number, print time and hidden machine id, then way and bindnum and a hidden list2
        // row.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(12);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_bind_table_notification ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( false );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_bind_table_notification ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // orderno uses model 2 here, while every other orderno row in this class uses model 1.
        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 2 );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsbold( false );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "way" );
        way.setFontsize( 14 );
        way.setIsbold( false );
        way.setAlignstyle( 0 );
        way.setIsshow( true );
        way.setModel( 2 );

        // bindnum appears only in this template, in model 2 at size 14 like the way row above.
        ReceiptLineBean bindnum = new ReceiptLineBean();
        bindnum.setType( "text" );
        bindnum.setName( "bindnum" );
        bindnum.setFontsize( 14 );
        bindnum.setIsbold( false );
        bindnum.setAlignstyle( 0 );
        bindnum.setIsshow( true );
        bindnum.setModel( 2 );

        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list2" );
        goods.setName( "list2" );
        goods.setFontsize( 14 );
        goods.setIsshow( false );
        goods.setModel( 2 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( orderno );
        list.add( printtime );
        list.add( machineid );
        list.add( dash2 );
        list.add( way );
        list.add( bindnum );
        list.add( goods );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * Builds the type-15 notice titled by main_zc_notification, with id 15, nametype 1 and 14
     * rows. The body matches the table-move notice, but peoplenum, ordertime and orderno rows are
     * present and hidden, a divider precedes list2, and list2 is shown.
     */
    private static ReceiptGvBean getTurntableorder(){
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(15);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_zc_notification ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( false );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_zc_notification ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsbold( false );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        // peoplenum, ordertime and orderno below are all hidden; keeping them in the list lets a
        // user turn them on without a layout change.
        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( false );
        peoplenum.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( false );
        ordertime.setModel( 1 );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( false );
        orderno.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean beforetable = new ReceiptLineBean();
        beforetable.setType( "text" );
        beforetable.setName( "beforetable" );
        beforetable.setFontsize( 14 );
        beforetable.setAlignstyle( 0 );
        beforetable.setIsshow( true );
        beforetable.setModel( 2 );

        ReceiptLineBean aftertable = new ReceiptLineBean();
        aftertable.setType( "text" );
        aftertable.setName( "aftertable" );
        aftertable.setFontsize( 14 );
        aftertable.setAlignstyle( 0 );
        aftertable.setIsshow( true );
        aftertable.setModel( 2 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // list2 is shown here, unlike in the move and bind notices.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list2" );
        goods.setName( "list2" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setModel( 2 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( printtime );
        list.add( peoplenum );
        list.add( ordertime );
        list.add( orderno );
        list.add( dash2 );
        list.add( beforetable );
        list.add( aftertable );
        list.add( dash3 );
        list.add( goods );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 并单通知单
     */
    private static ReceiptGvBean getmergetableorder(){
        // Builds the merge-table notice with id 16 and 9 rows: header, print time, then
        // beforetable and a totaltable row, with no list2 row.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(16);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_h_table_notification ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( false );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_h_table_notification ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean beforetable = new ReceiptLineBean();
        beforetable.setType( "text" );
        beforetable.setName( "beforetable" );
        beforetable.setFontsize( 14 );
        beforetable.setAlignstyle( 0 );
        beforetable.setIsshow( true );
        beforetable.setModel( 2 );

        // Local name aftertable but key totaltable, so this body row differs from the aftertable
        // row of the move and turn notices.
        ReceiptLineBean aftertable = new ReceiptLineBean();
        aftertable.setType( "text" );
        aftertable.setName( "totaltable" );
        aftertable.setFontsize( 14 );
        aftertable.setAlignstyle( 0 );
        aftertable.setIsshow( true );
        aftertable.setModel( 2 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( printtime );
        list.add( dash2 );
        list.add( beforetable );
        list.add( aftertable );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 催单
     */
    private static ReceiptGvBean geturgingorder(){
        // Builds the urging notice with id 14 and 10 rows: header, order number and print time, a
        // divider, then table number and a shown list2 row.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(14);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.text_urging_order ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( false );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.text_urging_order ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // Local name way but key orderno, at size 14.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "orderno" );
        way.setFontsize( 14 );
        way.setAlignstyle( 0 );
        way.setIsshow( true );
        way.setModel( 1 );

        // Local name tablenum but key printtime, with model 2, while every other printtime row
        // here uses model 1.
        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "printtime" );
        tablenum.setFontsize( 14 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsshow( true );
        tablenum.setModel( 2 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        // Local name beizhu but key tablenum, model 1, placed after the divider.
        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "tablenum" );
        beizhu.setFontsize( 14 );
        beizhu.setAlignstyle( 0 );
        beizhu.setIsbold( false );
        beizhu.setIsshow( true );
        beizhu.setModel( 1 );

        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list2" );
        goods.setName( "list2" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setModel( 2 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( tablenum );
        list.add( dash2 );
        list.add( beizhu );
        list.add( goods );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 退菜单
     */
    private static ReceiptGvBean getretireorder(boolean hasprice){
        // Builds the retire template with id 11 and 15 rows; it starts disabled. Order details
        // include a retiretime row, followed by goods and a totalfee row in model 3.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(11);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_tcd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( false );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_tcd ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        // way is bold at size 12 here, while the check and kitchen templates print their way row
        // bold at 16.
        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "way" );
        way.setFontsize( 12 );
        way.setAlignstyle( 0 );
        way.setIsbold( true );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "tablenum" );
        tablenum.setFontsize( 12 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( true );
        machineid.setModel( 1 );

        ReceiptLineBean retiretime = new ReceiptLineBean();
        retiretime.setType( "text" );
        retiretime.setName( "retiretime" );
        retiretime.setFontsize( 12 );
        retiretime.setAlignstyle( 0 );
        retiretime.setIsshow( true );
        retiretime.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( true );
        peoplenum.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        // Price column follows hasprice: off for type 11, on for type 30.
        goods.setPriceisshow( hasprice );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );
        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // totalfee uses alignstyle 0 at size 14, unlike the takeout template's totalfee at size 12
        // with alignstyle 2.
        ReceiptLineBean totalfee = new ReceiptLineBean();
        totalfee.setType( "text" );
        totalfee.setName( "totalfee" );
        totalfee.setFontsize( 14 );
        totalfee.setAlignstyle( 0 );
        totalfee.setIsshow( true );
        totalfee.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( tablenum );
        list.add( orderno );
        list.add( machineid );
        list.add( retiretime );
        list.add( peoplenum );
        list.add( dash2 );
        list.add( goods );
        list.add( dash3 );
        list.add( totalfee );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 后厨单
     */
    private static ReceiptGvBean gethouchuorder(boolean hasprice){
        // Builds the kitchen template with id 17, nametype 1 and 17 rows. It starts at the title
        // row, with no propaganda, logo or store-name row, followed by an eatingcode image and
        // bold table, way and repeat rows.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(17);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.back_ticket ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.back_ticket ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        // An img row here and in the deliver template, but a bold text row in the koubei order
        // template.
        ReceiptLineBean eatingcode = new ReceiptLineBean();
        eatingcode.setType( "img" );
        eatingcode.setName( "eatingcode" );
        eatingcode.setFontsize( 16 );
        eatingcode.setAlignstyle( 1 );
        eatingcode.setIsshow( true );
        eatingcode.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "tablenum" );
        way.setFontsize( 16 );
        way.setAlignstyle( 0 );
        way.setIsbold( true );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean isout = isOutReceipt();

        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "way" );
        tablenum.setFontsize( 16 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( true );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        // Local name refund but key repeat, bold 16, appended right after the way row.
        ReceiptLineBean refund = new ReceiptLineBean();
        refund.setType( "text" );
        refund.setName( "repeat" );
        refund.setFontsize( 16 );
        refund.setAlignstyle( 0 );
        refund.setIsbold( true );
        refund.setIsshow( true );
        refund.setModel( 1 );

        // orderno, sendoutid and operator_order are all hidden in this template.
        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( false );
        orderno.setModel( 1 );

        ReceiptLineBean sendoutid = new ReceiptLineBean();
        sendoutid.setType( "text" );
        sendoutid.setName( "sendoutid" );
        sendoutid.setFontsize( 12 );
        sendoutid.setAlignstyle( 0 );
        sendoutid.setIsshow( false );
        sendoutid.setModel( 1 );

        ReceiptLineBean operator_order = new ReceiptLineBean();
        operator_order.setType( "text" );
        operator_order.setName( "operator_order" );
        operator_order.setFontsize( 12 );
        operator_order.setAlignstyle( 0 );
        operator_order.setIsshow( false );
        operator_order.setModel( 1 );

        // The locals machineid, peoplenum and orderno1 hold the keys ordertime (shown), machineid
        // (hidden) and peoplenum (hidden).
        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "ordertime" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( true );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "machineid" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( false );
        peoplenum.setModel( 1 );

        ReceiptLineBean orderno1 = new ReceiptLineBean();
        orderno1.setType( "text" );
        orderno1.setName( "peoplenum" );
        orderno1.setFontsize( 12 );
        orderno1.setAlignstyle( 0 );
        orderno1.setIsshow( false );
        orderno1.setModel( 1 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // Only the quantity and name columns are on; money, price and attribute are all set false.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( false );
        goods.setNumisshow( true );
        goods.setPriceisshow( false );
        goods.setNameisshow( true );
        goods.setAttrisshow( false );
        goods.setModel( 2 );

        ReceiptLineBean dash4 = new ReceiptLineBean();
        dash4.setType( "dash" );

        // Local name totalfee but key beizhu; the remarks row closes the template.
        ReceiptLineBean totalfee = new ReceiptLineBean();
        totalfee.setType( "text" );
        totalfee.setName( "beizhu" );
        totalfee.setFontsize( 14 );
        totalfee.setAlignstyle( 0 );
        totalfee.setIsshow( true );
        totalfee.setModel( 3 );

        list.add( type );
        list.add( eatingcode );
        list.add( dash );
        list.add( way );
        list.add( isout );
        list.add( tablenum );
        list.add( refund );
        list.add( orderno );
        list.add( sendoutid );
        list.add( operator_order );
        list.add( machineid );
        list.add( peoplenum );
        list.add( orderno1 );
        list.add( dash3 );
        list.add( goods );
        list.add( dash4 );
        list.add( totalfee );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 后厨单(新版)
     */
    private static ReceiptGvBean gethouchuorder2(){
        // Builds the second kitchen template with id 18, nametype 1, sizetype 2 and 9 rows. There
        // is no title row and no divider; all rows use size 12 with alignstyle 0, ordered by model
        // from 0 to 3.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(18);
        // The name comes from main_hctzd, a different string from the back_ticket title of the
        // other kitchen template.
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_hctzd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(1);
        receiptGvBean.setSizetype(2);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        // Local name type but key name, with no value set; it is the first row, in model 0.
        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "name" );
        type.setFontsize( 12 );
        type.setAlignstyle( 0 );
        type.setIsshow( true );
        type.setModel( 0 );

        ReceiptLineBean isout = isOutReceipt();

        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "way" );
        tablenum.setFontsize( 12 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( false );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        // Local name repeat but key eatingcode, a plain text row here.
        ReceiptLineBean repeat = new ReceiptLineBean();
        repeat.setType( "text" );
        repeat.setName( "eatingcode" );
        repeat.setFontsize( 12 );
        repeat.setAlignstyle( 0 );
        repeat.setIsbold( false );
        repeat.setIsshow( true );
        repeat.setModel( 1 );

        // The locals orderno and sendoutid hold the keys goodsname and price; together with
        // attribute and time below they are the fields of this template.
        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "goodsname" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean sendoutid = new ReceiptLineBean();
        sendoutid.setType( "text" );
        sendoutid.setName( "price" );
        sendoutid.setFontsize( 12 );
        sendoutid.setAlignstyle( 0 );
        sendoutid.setIsshow( true );
        sendoutid.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "attribute" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( true );
        machineid.setModel( 2 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "time" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 3 );

        // Local name printtime but key zdywa, hidden, as the last row.
        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "zdywa" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsshow( false );
        printtime.setModel( 3 );

        list.add( type );
        list.add( isout );
        list.add( tablenum );
        list.add( repeat );
        list.add( orderno );
        list.add( sendoutid );
        list.add( machineid );
        list.add( ordertime );
        list.add( printtime );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }

    /**
     * 传菜单
     */
    private static ReceiptGvBean getdeliverorder(boolean hasprice){
        // Builds the deliver template with id 19, nametype 2 and 16 rows. A hidden store name
        // comes first, then the title and an eatingcode image, bold table, way and repeat rows,
        // order time, three hidden rows, a shown list2 row and remarks.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(19);
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_chuancai_card ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(2);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( false );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        type.setValue( StringXmlUtil.getInstance().getString( R.string.main_chuancai_card ) );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean eatingcode = new ReceiptLineBean();
        eatingcode.setType( "img" );
        eatingcode.setName( "eatingcode" );
        eatingcode.setFontsize( 16 );
        eatingcode.setAlignstyle( 1 );
        eatingcode.setIsshow( true );
        eatingcode.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "tablenum" );
        way.setFontsize( 16 );
        way.setAlignstyle( 0 );
        way.setIsbold( true );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean isout = isOutReceipt();

        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "way" );
        tablenum.setFontsize( 16 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( true );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        ReceiptLineBean refund = new ReceiptLineBean();
        refund.setType( "text" );
        refund.setName( "repeat" );
        refund.setFontsize( 16 );
        refund.setAlignstyle( 0 );
        refund.setIsbold( true );
        refund.setIsshow( true );
        refund.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( false );
        peoplenum.setModel( 1 );

        ReceiptLineBean operator_order = new ReceiptLineBean();
        operator_order.setType( "text" );
        operator_order.setName( "operator_order" );
        operator_order.setFontsize( 12 );
        operator_order.setAlignstyle( 0 );
        operator_order.setIsshow( false );
        operator_order.setModel( 1 );

        ReceiptLineBean dash3 = new ReceiptLineBean();
        dash3.setType( "dash" );

        // list2 shown, in place of the goods list row used by the kitchen template.
        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list2" );
        goods.setName( "list2" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setModel( 2 );

        ReceiptLineBean dash4 = new ReceiptLineBean();
        dash4.setType( "dash" );

        // Local name totalfee but key beizhu, closing the template after the last divider.
        ReceiptLineBean totalfee = new ReceiptLineBean();
        totalfee.setType( "text" );
        totalfee.setName( "beizhu" );
        totalfee.setFontsize( 14 );
        totalfee.setAlignstyle( 0 );
        totalfee.setIsshow( true );
        totalfee.setModel( 3 );

        list.add( name );
        list.add( type );
        list.add( eatingcode );
        list.add( dash );
        list.add( way );
        list.add( isout );
        list.add( tablenum );
        list.add( refund );
        list.add( ordertime );
        list.add( machineid );
        list.add( peoplenum );
        list.add( operator_order );
        list.add( dash3 );
        list.add( goods );
        list.add( dash4 );
        list.add( totalfee );
        receiptGvBean.setList( list );
        return receiptGvBean;
    }


    /**
     * 口碑结账单打印
     * @param customer 41,顾客联;42,店铺联
     */
    private static ReceiptGvBean getKoubeiCusstatement(int customer, String typeName, boolean hasprice){
        // Builds the koubei check template. customer selects the copy: 41 shows the jszc and
        // address rows and adds a hidden kdzfpm row before them, giving 24 rows; any other value
        // hides them and gives 23. The id is set to customer, so types 43 and 44 overwrite it
        // afterwards.
        ReceiptGvBean receiptGvBean = new ReceiptGvBean();
        receiptGvBean.setId(customer);
        // Starts with the generic check title, the same string as getcusstatement;
        // getReceiptGvbean replaces it for every koubei check type.
        receiptGvBean.setName( StringXmlUtil.getInstance().getString( R.string.main_jzd ) );
        receiptGvBean.setIs58rec(true);
        receiptGvBean.setNametype(0);
        receiptGvBean.setSizetype(0);
        receiptGvBean.setAbled( true );
        receiptGvBean.setIschange("0");
        List<ReceiptLineBean> list = new ArrayList<>();

        ReceiptLineBean propaganda = new ReceiptLineBean();
        propaganda.setType( "text" );
        propaganda.setName( "propaganda" );
        propaganda.setAlignstyle( 1 );
        propaganda.setModel( 0 );
        propaganda.setFontsize( 16 );
        propaganda.setIsshow( false );

        ReceiptLineBean logo = new ReceiptLineBean();
        logo.setType( "img" );
        logo.setName( "logo" );
        logo.setFontsize( 14 );
        logo.setAlignstyle( 1 );
        logo.setIsshow( false );
        logo.setModel( 0 );

        ReceiptLineBean name = new ReceiptLineBean();
        name.setType( "text" );
        name.setName( "name" );
        name.setFontsize( 14 );
        name.setAlignstyle( 1 );
        name.setIsshow( true );
        name.setModel( 0 );

        ReceiptLineBean type = new ReceiptLineBean();
        type.setType( "text" );
        type.setName( "type" );
        // typeName becomes the printed title, so the caller's copy title appears on paper.
        type.setValue( typeName );
        type.setFontsize( 16 );
        type.setAlignstyle( 1 );
        type.setIsshow( true );
        type.setIsbold( true );
        type.setModel( 0 );

        ReceiptLineBean dash = new ReceiptLineBean();
        dash.setType( "dash" );

        ReceiptLineBean way = new ReceiptLineBean();
        way.setType( "text" );
        way.setName( "tablenum" );
        way.setFontsize( 16 );
        way.setAlignstyle( 0 );
        way.setIsbold( true );
        way.setIsshow( true );
        way.setModel( 1 );

        ReceiptLineBean isout = isOutReceipt();

        ReceiptLineBean tablenum = new ReceiptLineBean();
        tablenum.setType( "text" );
        tablenum.setName( "way" );
        tablenum.setFontsize( 16 );
        tablenum.setAlignstyle( 0 );
        tablenum.setIsbold( true );
        tablenum.setIsshow( true );
        tablenum.setModel( 1 );

        // Unlike getcusstatement, this layout has no orderSource row and no mealtime row.
        ReceiptLineBean orderno = new ReceiptLineBean();
        orderno.setType( "text" );
        orderno.setName( "orderno" );
        orderno.setFontsize( 12 );
        orderno.setAlignstyle( 0 );
        orderno.setIsshow( true );
        orderno.setModel( 1 );

        ReceiptLineBean machineid = new ReceiptLineBean();
        machineid.setType( "text" );
        machineid.setName( "machineid" );
        machineid.setFontsize( 12 );
        machineid.setAlignstyle( 0 );
        machineid.setIsshow( false );
        machineid.setModel( 1 );

        ReceiptLineBean peoplenum = new ReceiptLineBean();
        peoplenum.setType( "text" );
        peoplenum.setName( "peoplenum" );
        peoplenum.setFontsize( 12 );
        peoplenum.setAlignstyle( 0 );
        peoplenum.setIsshow( true );
        peoplenum.setModel( 1 );

        ReceiptLineBean operator_cash = new ReceiptLineBean();
        operator_cash.setType( "text" );
        operator_cash.setName( "operator_cash" );
        operator_cash.setFontsize( 12 );
        operator_cash.setAlignstyle( 0 );
        operator_cash.setIsshow( false );
        operator_cash.setModel( 1 );

        ReceiptLineBean operator_table = new ReceiptLineBean();
        operator_table.setType( "text" );
        operator_table.setName( "operator_table" );
        operator_table.setFontsize( 12 );
        operator_table.setAlignstyle( 0 );
        operator_table.setIsshow( false );
        operator_table.setModel( 1 );

        ReceiptLineBean ordertime = new ReceiptLineBean();
        ordertime.setType( "text" );
        ordertime.setName( "ordertime" );
        ordertime.setFontsize( 12 );
        ordertime.setAlignstyle( 0 );
        ordertime.setIsshow( true );
        ordertime.setModel( 1 );

        ReceiptLineBean printtime = new ReceiptLineBean();
        printtime.setType( "text" );
        printtime.setName( "printtime" );
        printtime.setFontsize( 12 );
        printtime.setAlignstyle( 0 );
        printtime.setIsshow( true );
        printtime.setModel( 1 );

        ReceiptLineBean dash2 = new ReceiptLineBean();
        dash2.setType( "dash" );

        ReceiptLineBean goods = new ReceiptLineBean();
        goods.setType( "list" );
        goods.setName( "goods" );
        goods.setFontsize( 14 );
        goods.setIsshow( true );
        goods.setMoneyisshow( true );
        goods.setNumisshow( true );
        // Price column follows hasprice; all four callers pass true.
        goods.setPriceisshow( hasprice );
        goods.setNameisshow( true );
        goods.setAttrisshow( true );
        goods.setModel( 2 );

        ReceiptLineBean dash5 = new ReceiptLineBean();
        dash5.setType( "dash" );

        ReceiptLineBean jsxx = new ReceiptLineBean();
        jsxx.setType( "jsxx" );
        jsxx.setFontsize( 12 );
        jsxx.setAlignstyle( 2 );
        jsxx.setIsshow( true );
        jsxx.setModel( 3 );

        ReceiptLineBean beizhu = new ReceiptLineBean();
        beizhu.setType( "text" );
        beizhu.setName( "beizhu" );
        beizhu.setFontsize( 12 );
        beizhu.setAlignstyle( 2 );
        beizhu.setIsshow( true );
        beizhu.setModel( 3 );

        ReceiptLineBean shjianyi = new ReceiptLineBean();
        shjianyi.setType( "text" );
        shjianyi.setName( "jszc" );
        shjianyi.setFontsize( 12 );
        shjianyi.setAlignstyle( 1 );
        // Shown only when customer is 41. Types 41 and 43 both pass 41 and get it visible; types
        // 42 and 44 pass 42 and get it hidden, though it stays in the list.
        shjianyi.setIsshow( customer==41? true:false );
        shjianyi.setModel( 3 );

        ReceiptLineBean mestip = new ReceiptLineBean();
        mestip.setType( "text" );
        mestip.setName( "address" );
        mestip.setFontsize( 12 );
        mestip.setAlignstyle( 1 );
        // Same rule as the jszc row: visible only for customer 41.
        mestip.setIsshow( customer==41? true:false );
        mestip.setModel( 3 );

        ReceiptLineBean lcywm = new ReceiptLineBean();
        lcywm.setType( "text" );
        lcywm.setName( "zdywa" );
        lcywm.setFontsize( 12 );
        lcywm.setAlignstyle( 1 );
        lcywm.setIsshow( false );
        lcywm.setModel( 3 );

        list.add( propaganda );
        list.add( logo );
        list.add( name );
        list.add( type );
        list.add( dash );
        list.add( way );
        list.add( isout );
        list.add( tablenum );
        list.add( orderno );
        list.add( machineid );
        list.add( peoplenum );
        list.add( operator_cash );
        list.add( operator_table );
        list.add( ordertime );
        list.add( printtime );
        list.add( dash2 );
        list.add( goods );
        list.add( dash5 );
        list.add( jsxx );
        list.add( beizhu );
        // Koubei customer copy only: kdzfpm goes after beizhu and before jszc, so the customer
        // list has 24 rows against 23 for the store copy.
        if (customer==41){
            ReceiptLineBean kdzfpm = new ReceiptLineBean();
            kdzfpm.setType( "img" );
            kdzfpm.setName( "kdzfpm" );
            kdzfpm.setFontsize( 16 );
            kdzfpm.setAlignstyle( 1 );
            // Added but hidden, so printing it takes a visibility change on this row, not a change
            // to the list.
            kdzfpm.setIsshow( false );
            kdzfpm.setModel( 3 );
            list.add( kdzfpm );
        }
        list.add( shjianyi );
        list.add( mestip );
        list.add( lcywm );
        receiptGvBean.setList( list );
        return  receiptGvBean;
    }
}
