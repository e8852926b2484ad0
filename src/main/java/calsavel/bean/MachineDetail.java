/*
 * A Serializable, flat record of per-machine settings. It is mostly int switches, plus a few
 * Strings and nullable Integers, filled either through the all-arguments constructor or through
 * individual setters. Almost every method only stores or returns a field. The two exceptions are
 * `isSelfAiCheckout`, which combines two switches, and `getCTR_IS_SHOPPERMONEY`, which turns a
 * missing value into 0. The fixed `serialVersionUID` pins the serialized form's identity while
 * fields change.
 */
package calsavel.bean;

import java.io.Serializable;

public class MachineDetail implements Serializable {
    /**
     * An explicit `serialVersionUID` keeps previously serialized instances readable after
     * compatible field changes. Changing this number makes old data fail to deserialize with
     * `InvalidClassException`.
     */
    private static final long serialVersionUID = 6633310136294460194L;
    /**
     * Boxed `Long`, so it is null when neither constructor argument nor setter supplies it.
     */
    private Long autoid;
    private String result;
    private String machineName;
    private int isAlipay;
    private int isCash;
    private int isCashBox;
    private int CTR_IS_MONEYPAY;
    private int CTR_DEL_GOODS;
    /**
     * Unlike the other fields this one is public, so callers can read or assign it directly,
     * besides going through `getCTR_DINNER_GUI`/`setCTR_DINNER_GUI`.
     */
    public int CTR_DINNER_GUI;
    private int CTR_HUNG_ORDER_KITCHEN_PRINT;
    private int CTR_HUNG_ORDER_PRINT;
    private int CTR_MANAGER_MEMBER;
    private int CTR_SHOP_DETAIL_PRIN;
    /**
     * A String, unlike the int switches around it. No accessor here parses it.
     */
    private String CTR_WAIT_PRINTER;
    private int UI_ALIPAY_CODE_SHOW;
    private int UI_AUDIT_MONEY_SHOW;
    private int UI_BAIDU_PAY_SHOW;
    private int UI_DISABLE_ALIPAY_WAVE;
    private int UI_GOODS_DESC_SHOW;
    private int UI_IS_DD_TAKEOUT;
    private int UI_IS_ELM_TAKEOUT;
    private int UI_IS_INPUT_TABLENUM;
    private int UI_IS_MT_TAKEOUT;
    private int UI_OTHER_PAY_MODULE;
    private int UI_ROOM_PRINT_SHOW;
    private int CTR_IS_BILL_PAY;  //是否开启服务费
    /**
     * Boxed `Integer`, so it may be null. Its getter returns it unchanged, so assigning the result
     * to an int when it is null throws `NullPointerException`.
     */
    private Integer UI_QQ_PAY_SHOW;  //是否开启QQ
    private int UI_WECHAT_PAY_SHOW;  //是否开启微信
    private int UI_OPEN_CANTEEM_MODEL;  //是否开启食堂
    private int UI_OPEN_TODAY_PAY;  //是否开启账单
    private int UI_OPEN_TODAY_PAY_COUNT;  //是否开启账单次数
    private int CTR_IS_ZONGJI ;
    private int CTR_AI_RECOGNIZE;//自助台AI识别
    private int CTR_SELF_CHECKOUT;//是否开通自助收银台功能
    private int IS_OPEN_MEMBER_SCORE_STORE;//是否开启会员积分商城
    /**
     * Also a nullable `Integer`, but its getter substitutes 0 for null.
     */
    private Integer CTR_IS_SHOPPERMONEY;//是否开启押金




    /**
     * Takes every field in declaration order. With long runs of adjacent int parameters, passing
     * two of them in swapped order still compiles and silently stores each value in the other
     * field. Passing null for either Integer parameter is allowed.
     */
    public MachineDetail(Long autoid, String result, String machineName, int isAlipay, int isCash, int isCashBox, int CTR_IS_MONEYPAY, int CTR_DEL_GOODS, int CTR_DINNER_GUI, int CTR_HUNG_ORDER_KITCHEN_PRINT, int CTR_HUNG_ORDER_PRINT, int CTR_MANAGER_MEMBER, int CTR_SHOP_DETAIL_PRIN, String CTR_WAIT_PRINTER, int UI_ALIPAY_CODE_SHOW, int UI_AUDIT_MONEY_SHOW, int UI_BAIDU_PAY_SHOW, int UI_DISABLE_ALIPAY_WAVE, int UI_GOODS_DESC_SHOW, int UI_IS_DD_TAKEOUT, int UI_IS_ELM_TAKEOUT, int UI_IS_INPUT_TABLENUM, int UI_IS_MT_TAKEOUT, int UI_OTHER_PAY_MODULE, int UI_ROOM_PRINT_SHOW, int CTR_IS_BILL_PAY, Integer UI_QQ_PAY_SHOW, int UI_WECHAT_PAY_SHOW, int UI_OPEN_CANTEEM_MODEL, int UI_OPEN_TODAY_PAY, int UI_OPEN_TODAY_PAY_COUNT, int CTR_IS_ZONGJI, int CTR_AI_RECOGNIZE, int CTR_SELF_CHECKOUT, int IS_OPEN_MEMBER_SCORE_STORE, Integer CTR_IS_SHOPPERMONEY) {
        this.autoid = autoid;
        this.result = result;
        this.machineName = machineName;
        this.isAlipay = isAlipay;
        this.isCash = isCash;
        this.isCashBox = isCashBox;
        this.CTR_IS_MONEYPAY = CTR_IS_MONEYPAY;
        this.CTR_DEL_GOODS = CTR_DEL_GOODS;
        this.CTR_DINNER_GUI = CTR_DINNER_GUI;
        this.CTR_HUNG_ORDER_KITCHEN_PRINT = CTR_HUNG_ORDER_KITCHEN_PRINT;
        this.CTR_HUNG_ORDER_PRINT = CTR_HUNG_ORDER_PRINT;
        this.CTR_MANAGER_MEMBER = CTR_MANAGER_MEMBER;
        this.CTR_SHOP_DETAIL_PRIN = CTR_SHOP_DETAIL_PRIN;
        this.CTR_WAIT_PRINTER = CTR_WAIT_PRINTER;
        this.UI_ALIPAY_CODE_SHOW = UI_ALIPAY_CODE_SHOW;
        this.UI_AUDIT_MONEY_SHOW = UI_AUDIT_MONEY_SHOW;
        this.UI_BAIDU_PAY_SHOW = UI_BAIDU_PAY_SHOW;
        this.UI_DISABLE_ALIPAY_WAVE = UI_DISABLE_ALIPAY_WAVE;
        this.UI_GOODS_DESC_SHOW = UI_GOODS_DESC_SHOW;
        this.UI_IS_DD_TAKEOUT = UI_IS_DD_TAKEOUT;
        this.UI_IS_ELM_TAKEOUT = UI_IS_ELM_TAKEOUT;
        this.UI_IS_INPUT_TABLENUM = UI_IS_INPUT_TABLENUM;
        this.UI_IS_MT_TAKEOUT = UI_IS_MT_TAKEOUT;
        this.UI_OTHER_PAY_MODULE = UI_OTHER_PAY_MODULE;
        this.UI_ROOM_PRINT_SHOW = UI_ROOM_PRINT_SHOW;
        this.CTR_IS_BILL_PAY = CTR_IS_BILL_PAY;
        this.UI_QQ_PAY_SHOW = UI_QQ_PAY_SHOW;
        this.UI_WECHAT_PAY_SHOW = UI_WECHAT_PAY_SHOW;
        this.UI_OPEN_CANTEEM_MODEL = UI_OPEN_CANTEEM_MODEL;
        this.UI_OPEN_TODAY_PAY = UI_OPEN_TODAY_PAY;
        this.UI_OPEN_TODAY_PAY_COUNT = UI_OPEN_TODAY_PAY_COUNT;
        this.CTR_IS_ZONGJI = CTR_IS_ZONGJI;
        this.CTR_AI_RECOGNIZE = CTR_AI_RECOGNIZE;
        this.CTR_SELF_CHECKOUT = CTR_SELF_CHECKOUT;
        this.IS_OPEN_MEMBER_SCORE_STORE = IS_OPEN_MEMBER_SCORE_STORE;
        this.CTR_IS_SHOPPERMONEY = CTR_IS_SHOPPERMONEY;
    }

    /**
     * Leaves ints at 0, `autoid` and the Strings null, and both Integer fields null.
     */
    public MachineDetail() {
    }

    public int getUI_OPEN_TODAY_PAY() {
        return UI_OPEN_TODAY_PAY;
    }

    public void setUI_OPEN_TODAY_PAY(int UI_OPEN_TODAY_PAY) {
        this.UI_OPEN_TODAY_PAY = UI_OPEN_TODAY_PAY;
    }

    public int getUI_OPEN_TODAY_PAY_COUNT() {
        return UI_OPEN_TODAY_PAY_COUNT;
    }

    public void setUI_OPEN_TODAY_PAY_COUNT(int UI_OPEN_TODAY_PAY_COUNT) {
        this.UI_OPEN_TODAY_PAY_COUNT = UI_OPEN_TODAY_PAY_COUNT;
    }

    /**
     * Can return null when the value was never set, unlike `getCTR_IS_SHOPPERMONEY`, which never
     * does.
     */
    public Integer getUI_QQ_PAY_SHOW() {
        return UI_QQ_PAY_SHOW;
    }//是否开启qq支付

    public void setUI_QQ_PAY_SHOW(Integer UI_QQ_PAY_SHOW) {
        this.UI_QQ_PAY_SHOW = UI_QQ_PAY_SHOW;
    }

    public int getUI_WECHAT_PAY_SHOW() {
        return UI_WECHAT_PAY_SHOW;
    }

    public void setUI_WECHAT_PAY_SHOW(int UI_WECHAT_PAY_SHOW) {
        this.UI_WECHAT_PAY_SHOW = UI_WECHAT_PAY_SHOW;
    } //是否开启微信 0：关闭   1：开启

    public int getCTR_IS_BILL_PAY() {
        return CTR_IS_BILL_PAY;
    } //是否开启服务费 0：关闭   1：开启

    public void setCTR_IS_BILL_PAY(int CTR_IS_BILL_PAY) {
        this.CTR_IS_BILL_PAY = CTR_IS_BILL_PAY;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setIsAlipay(int isAlipay) {
        this.isAlipay = isAlipay;
    }

    public void setIsCash(int isCash) {
        this.isCash = isCash;
    }

    public void setIsCashBox(int isCashBox) {
        this.isCashBox = isCashBox;
    }

    public void setCTR_IS_MONEYPAY(int CTR_IS_MONEYPAY) {
        this.CTR_IS_MONEYPAY = CTR_IS_MONEYPAY;
    }

    public void setCTR_DEL_GOODS(int CTR_DEL_GOODS) {
        this.CTR_DEL_GOODS = CTR_DEL_GOODS;
    }

    public void setCTR_DINNER_GUI(int CTR_DINNER_GUI) {
        this.CTR_DINNER_GUI = CTR_DINNER_GUI;
    }

    public void setCTR_HUNG_ORDER_KITCHEN_PRINT(int CTR_HUNG_ORDER_KITCHEN_PRINT) {
        this.CTR_HUNG_ORDER_KITCHEN_PRINT = CTR_HUNG_ORDER_KITCHEN_PRINT;
    }

    public void setCTR_HUNG_ORDER_PRINT(int CTR_HUNG_ORDER_PRINT) {
        this.CTR_HUNG_ORDER_PRINT = CTR_HUNG_ORDER_PRINT;
    }

    public void setCTR_MANAGER_MEMBER(int CTR_MANAGER_MEMBER) {
        this.CTR_MANAGER_MEMBER = CTR_MANAGER_MEMBER;
    }

    public void setCTR_SHOP_DETAIL_PRIN(int CTR_SHOP_DETAIL_PRIN) {
        this.CTR_SHOP_DETAIL_PRIN = CTR_SHOP_DETAIL_PRIN;
    }

    public void setCTR_WAIT_PRINTER(String CTR_WAIT_PRINTER) {
        this.CTR_WAIT_PRINTER = CTR_WAIT_PRINTER;
    }

    public void setUI_ALIPAY_CODE_SHOW(int UI_ALIPAY_CODE_SHOW) {
        this.UI_ALIPAY_CODE_SHOW = UI_ALIPAY_CODE_SHOW;
    }

    public void setUI_AUDIT_MONEY_SHOW(int UI_AUDIT_MONEY_SHOW) {
        this.UI_AUDIT_MONEY_SHOW = UI_AUDIT_MONEY_SHOW;
    }

    public void setUI_BAIDU_PAY_SHOW(int UI_BAIDU_PAY_SHOW) {
        this.UI_BAIDU_PAY_SHOW = UI_BAIDU_PAY_SHOW;
    }

    public void setUI_DISABLE_ALIPAY_WAVE(int UI_DISABLE_ALIPAY_WAVE) {
        this.UI_DISABLE_ALIPAY_WAVE = UI_DISABLE_ALIPAY_WAVE;
    }

    public void setUI_GOODS_DESC_SHOW(int UI_GOODS_DESC_SHOW) {
        this.UI_GOODS_DESC_SHOW = UI_GOODS_DESC_SHOW;
    }

    public void setUI_IS_DD_TAKEOUT(int UI_IS_DD_TAKEOUT) {
        this.UI_IS_DD_TAKEOUT = UI_IS_DD_TAKEOUT;
    }

    public void setUI_IS_ELM_TAKEOUT(int UI_IS_ELM_TAKEOUT) {
        this.UI_IS_ELM_TAKEOUT = UI_IS_ELM_TAKEOUT;
    }

    public void setUI_IS_INPUT_TABLENUM(int UI_IS_INPUT_TABLENUM) {
        this.UI_IS_INPUT_TABLENUM = UI_IS_INPUT_TABLENUM;
    }

    public void setUI_IS_MT_TAKEOUT(int UI_IS_MT_TAKEOUT) {
        this.UI_IS_MT_TAKEOUT = UI_IS_MT_TAKEOUT;
    }

    public void setUI_OTHER_PAY_MODULE(int UI_OTHER_PAY_MODULE) {
        this.UI_OTHER_PAY_MODULE = UI_OTHER_PAY_MODULE;
    }

    public void setUI_ROOM_PRINT_SHOW(int UI_ROOM_PRINT_SHOW) {
        this.UI_ROOM_PRINT_SHOW = UI_ROOM_PRINT_SHOW;
    }

    public String getResult() {
        return result;
    }

    public String getMachineName() {
        return machineName;
    }

    public int getIsAlipay() {
        return isAlipay;
    }

    public int getIsCash() {
        return isCash;
    }

    public int getIsCashBox() {
        return isCashBox;
    }

    public int getCTR_IS_MONEYPAY() {
        return CTR_IS_MONEYPAY;
    }

    public int getCTR_DEL_GOODS() {
        return CTR_DEL_GOODS;
    }

    /**
     * Returns the same public field that callers may also write directly, so it reflects any
     * direct assignment.
     */
    public int getCTR_DINNER_GUI() {
        return CTR_DINNER_GUI;
    }

    public int getCTR_HUNG_ORDER_KITCHEN_PRINT() {
        return CTR_HUNG_ORDER_KITCHEN_PRINT;
    }

    public int getCTR_HUNG_ORDER_PRINT() {
        return CTR_HUNG_ORDER_PRINT;
    }

    public int getCTR_MANAGER_MEMBER() {
        return CTR_MANAGER_MEMBER;
    }

    public int getCTR_SHOP_DETAIL_PRIN() {
        return CTR_SHOP_DETAIL_PRIN;
    }

    public String getCTR_WAIT_PRINTER() {
        return CTR_WAIT_PRINTER;
    }

    public int getUI_ALIPAY_CODE_SHOW() {
        return UI_ALIPAY_CODE_SHOW;
    }

    public int getUI_AUDIT_MONEY_SHOW() {
        return UI_AUDIT_MONEY_SHOW;
    }

    public int getUI_BAIDU_PAY_SHOW() {
        return UI_BAIDU_PAY_SHOW;
    }

    public int getUI_DISABLE_ALIPAY_WAVE() {
        return UI_DISABLE_ALIPAY_WAVE;
    }

    public int getUI_GOODS_DESC_SHOW() {
        return UI_GOODS_DESC_SHOW;
    }

    public int getUI_IS_DD_TAKEOUT() {
        return UI_IS_DD_TAKEOUT;
    }

    public int getUI_IS_ELM_TAKEOUT() {
        return UI_IS_ELM_TAKEOUT;
    }

    public int getUI_IS_INPUT_TABLENUM() {
        return UI_IS_INPUT_TABLENUM;
    }

    public int getUI_IS_MT_TAKEOUT() {
        return UI_IS_MT_TAKEOUT;
    }

    public int getUI_OTHER_PAY_MODULE() {
        return UI_OTHER_PAY_MODULE;
    }

    public int getUI_ROOM_PRINT_SHOW() {
        return UI_ROOM_PRINT_SHOW;
    }

    public void setUI_OPEN_CANTEEM_MODEL(int UI_OPEN_CANTEEM_MODEL) {
        this.UI_OPEN_CANTEEM_MODEL = UI_OPEN_CANTEEM_MODEL;
    }

    public int getUI_OPEN_CANTEEM_MODEL() {
        return UI_OPEN_CANTEEM_MODEL;
    }

    public int getCTR_IS_ZONGJI() {
        return CTR_IS_ZONGJI;
    }

    public void setCTR_IS_ZONGJI(int CTR_IS_ZONGJI) {
        this.CTR_IS_ZONGJI = CTR_IS_ZONGJI;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getCTR_SELF_CHECKOUT() {
        return CTR_SELF_CHECKOUT;
    }

    public void setCTR_SELF_CHECKOUT(int CTR_SELF_CHECKOUT) {
        this.CTR_SELF_CHECKOUT = CTR_SELF_CHECKOUT;
    }

    /**
     * True only when both switches equal exactly 1. For example, `CTR_SELF_CHECKOUT` 1 with
     * `CTR_AI_RECOGNIZE` 0 gives false, and so does 1 with 2, because any value other than 1
     * counts as off here.
     */
    public boolean isSelfAiCheckout() {
        return CTR_SELF_CHECKOUT==1&&CTR_AI_RECOGNIZE==1;
    }
    /**
     * `CTR_AI_RECOGNIZE` has no other use in this class besides `isSelfAiCheckout` and this
     * accessor pair.
     */
    public int getCTR_AI_RECOGNIZE() {
        return CTR_AI_RECOGNIZE;
    }

    public void setCTR_AI_RECOGNIZE(int CTR_AI_RECOGNIZE) {
        this.CTR_AI_RECOGNIZE = CTR_AI_RECOGNIZE;
    }

    public int getIS_OPEN_MEMBER_SCORE_STORE() {
        return IS_OPEN_MEMBER_SCORE_STORE;
    }

    public void setIS_OPEN_MEMBER_SCORE_STORE(int IS_OPEN_MEMBER_SCORE_STORE) {
        this.IS_OPEN_MEMBER_SCORE_STORE = IS_OPEN_MEMBER_SCORE_STORE;
    }

    public Integer getCTR_IS_SHOPPERMONEY() {
        // Maps null to 0, so the returned `Integer` is never null. A record whose value was never
        // set and one set to 0 look the same to callers, for example after the no-argument
        // constructor.
        return null==CTR_IS_SHOPPERMONEY ? 0 : CTR_IS_SHOPPERMONEY;
    }

    /**
     * Stores null as given. The replacement with 0 happens only on read, in the getter.
     */
    public void setCTR_IS_SHOPPERMONEY(Integer CTR_IS_SHOPPERMONEY) {
        this.CTR_IS_SHOPPERMONEY = CTR_IS_SHOPPERMONEY;
    }
}
