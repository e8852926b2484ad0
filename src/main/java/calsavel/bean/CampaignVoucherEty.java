/*
 * Carries one campaign voucher as a serializable bean: identifiers for the campaign, store,
 * shopper, user and voucher, its status and type, counts and amounts, verification data and the
 * goods lines it covers. Most members are plain accessors that pass values through unchanged in
 * both directions. The one method with real logic, getVoucherStr, turns a list of goods lines into
 * a display string of names and quantities. Callers fill an instance either through the long
 * constructor or through setters after the no-argument constructor, and any field the constructor
 * skips keeps its Java default until a setter changes it.
 */
package calsavel.bean;

import com.ixdenex.base.bean.MemberCouponTypeBean;
import com.ixdenex.base.common.utils.DataUtil;

import java.io.Serializable;
import java.util.List;

public class CampaignVoucherEty extends MemberCouponTypeBean implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3121516167945959319L;

    private Long id;
    private String campaign_id;
    private String campaign_name;
    private String shopper_id;
    private String store_id;
    private String user_id;
    private String voucher_id;
    private String voucher_name;
    /**
     * Kept separately from voucher_name: the two are set and read independently, so updating one
     * leaves the other unchanged.
     */
    private String voucherName;
    private String voucher_status;
    private String voucher_type;
    private String suit_goods;
    private double min_cost;
    /**
     * quantity, verify_quantity and participate_quantity are independent counters; no setter
     * checks one against another, so callers keep them consistent.
     */
    private int quantity;
    private int verify_quantity;
    private int participate_quantity;
    private String out_request_no;
    private String received_record_uuid;
    private String verified_record_uuid;
    private String verified_time;
    private double threshold_amount;
    private double value_amount;
    private String verified_mode;
    private double checkNum;
    private double itemBuyNum;
    private boolean isEnabled;
    private boolean isCheck;
    private String operator_id;
    /**
     * Starts at 0, the same value Java would assign without the initializer.
     */
    private int isHeader = 0;
    private int type; // 列表项类型：0 标题，1 券
    private String coupon_status; // 券状态，如 EXPIRE
    /**
     * The setters for these lists and for goods store the caller's list reference, so later
     * changes to that list show through the getters.
     */
    private List<CampaignVoucherGoodsEty> voucher_detail_list;
    private List<CampaignVoucherGoodsEty> verify_voucher_detail_list;
    private List<MemberVoucherGoodsEty> goods;
    private int is_hit;///是否命中
    private int is_can_choose;///0是认定全场，1是指定商品，2是指定分类
    private String itemGuid;
    private String voucher_goods;
    private long check_goods_id;///保存当时选择的itemId
    private long check_size_id;///保存当时选择的size

    /**
     * Leaves every field at its Java default: null for references, 0 for numbers and false for the
     * flags.
     */
    public  CampaignVoucherEty(){

    }

    /**
     * Sets the identifier, status, quantity, hit, choice and selected-goods fields from the
     * arguments. threshold_amount, value_amount, verified_mode, checkNum, itemBuyNum, the two
     * flags, operator_id, isHeader, type, coupon_status and the three lists stay at their
     * defaults. Several adjacent parameters share a type, such as voucher_name and voucherName, so
     * a swapped pair still compiles.
     */
    public CampaignVoucherEty(Long id, String campaign_id, String campaign_name, String shopper_id, String store_id, String user_id, String voucher_id, String voucher_name, String voucherName, String voucher_status, String voucher_type, String suit_goods, double min_cost, int quantity, int verify_quantity, int participate_quantity, String out_request_no, String received_record_uuid, String verified_record_uuid, String verified_time, int is_hit, int is_can_choose,String itemGuid, String voucher_goods,long check_goods_id,long check_size_id) {
        this.id = id;
        this.campaign_id = campaign_id;
        this.campaign_name = campaign_name;
        this.shopper_id = shopper_id;
        this.store_id = store_id;
        this.user_id = user_id;
        this.voucher_id = voucher_id;
        this.voucher_name = voucher_name;
        this.voucherName = voucherName;
        this.voucher_status = voucher_status;
        this.voucher_type = voucher_type;
        this.suit_goods = suit_goods;
        this.min_cost = min_cost;
        this.quantity = quantity;
        this.verify_quantity = verify_quantity;
        this.participate_quantity = participate_quantity;
        this.out_request_no = out_request_no;
        this.received_record_uuid = received_record_uuid;
        this.verified_record_uuid = verified_record_uuid;
        this.verified_time = verified_time;
        this.is_hit=is_hit;
        this.is_can_choose=is_can_choose;
        this.itemGuid=itemGuid;
        this.voucher_goods=voucher_goods;
        this.check_goods_id=check_goods_id;
        this.check_size_id=check_size_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public void setCampaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getVoucher_status() {
        return voucher_status;
    }

    public void setVoucher_status(String voucher_status) {
        this.voucher_status = voucher_status;
    }

    public String getVoucher_type() {
        return voucher_type;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    public String getSuit_goods() {
        return suit_goods;
    }

    public void setSuit_goods(String suit_goods) {
        this.suit_goods = suit_goods;
    }

    public double getMin_cost() {
        return min_cost;
    }

    public void setMin_cost(double min_cost) {
        this.min_cost = min_cost;
    }

    public String getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getVerify_quantity() {
        return verify_quantity;
    }

    public void setVerify_quantity(int verify_quantity) {
        this.verify_quantity = verify_quantity;
    }

    public int getParticipate_quantity() {
        return participate_quantity;
    }

    public void setParticipate_quantity(int participate_quantity) {
        this.participate_quantity = participate_quantity;
    }

    public String getReceived_record_uuid() {
        return received_record_uuid;
    }

    public void setReceived_record_uuid(String received_record_uuid) {
        this.received_record_uuid = received_record_uuid;
    }

    public String getVerified_record_uuid() {
        return verified_record_uuid;
    }

    public void setVerified_record_uuid(String verified_record_uuid) {
        this.verified_record_uuid = verified_record_uuid;
    }

    public String getVerified_time() {
        return verified_time;
    }

    public void setVerified_time(String verified_time) {
        this.verified_time = verified_time;
    }

    public double getThreshold_amount() {
        return threshold_amount;
    }

    public void setThreshold_amount(double threshold_amount) {
        this.threshold_amount = threshold_amount;
    }

    public double getValue_amount() {
        return value_amount;
    }

    public void setValue_amount(double value_amount) {
        this.value_amount = value_amount;
    }

    public String getVerified_mode() {
        return verified_mode;
    }

    public void setVerified_mode(String verified_mode) {
        this.verified_mode = verified_mode;
    }

    public double getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(double checkNum) {
        this.checkNum = checkNum;
    }

    public double getItemBuyNum() {
        return itemBuyNum;
    }

    public void setItemBuyNum(double itemBuyNum) {
        this.itemBuyNum = itemBuyNum;
    }

    /**
     * getIsEnabled/setIsEnabled and isEnabled/setEnabled below all read and write the single
     * isEnabled field, so a value set through one pair is returned by the other.
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Like the enabled flag, both accessor pairs for isCheck share one field.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public int getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(int isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * Nothing here ties type to isHeader; each is set on its own.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public List<CampaignVoucherGoodsEty> getVoucher_detail_list() {
        return voucher_detail_list;
    }

    public void setVoucher_detail_list(List<CampaignVoucherGoodsEty> list) {
        this.voucher_detail_list = list;
    }

    public List<CampaignVoucherGoodsEty> getVerify_voucher_detail_list() {
        return verify_voucher_detail_list;
    }

    public void setVerify_voucher_detail_list(List<CampaignVoucherGoodsEty> list) {
        this.verify_voucher_detail_list = list;
    }

    public List<MemberVoucherGoodsEty> getGoods() {
        return goods;
    }

    public void setGoods(List<MemberVoucherGoodsEty> goods) {
        this.goods = goods;
    }

    /**
     * Builds name(quantity) for each entry, joined by 、. For entries A with quantity 2 and B with
     * quantity 1 the buffer holds A(2)、B(1)、 and the final character is then cut, giving
     * A(2)、B(1). It reads only the argument, which shadows the voucher_detail_list field, so pass
     * the field in when that list is wanted. The argument must be non-null because the loop runs
     * before the emptiness check.
     */
    public String getVoucherStr(List<CampaignVoucherGoodsEty> voucher_detail_list) {
        StringBuffer buffer = new StringBuffer();
        for (CampaignVoucherGoodsEty entity : voucher_detail_list) {
            buffer.append(entity.getDetail_name() + "(" + entity.getQuantity() + ")、");
        }
        String voucherStr = buffer.toString();
        // When DataUtil.isEmpty reports the list empty, the built string is returned as is;
        // without this branch, substring(0, -1) on a zero-length string would throw
        // StringIndexOutOfBoundsException.
        if (DataUtil.isEmpty(voucher_detail_list)) {
            return voucherStr;
        }else {
            // Drops exactly one char, the separator left after the last entry.
            voucherStr = voucherStr.substring(0, voucherStr.length()-1);
        }
        return voucherStr;
    }

    public int getIs_hit() {
        return is_hit;
    }

    public void setIs_hit(int is_hit) {
        this.is_hit = is_hit;
    }

    public int getIs_can_choose() {
        return is_can_choose;
    }

    public void setIs_can_choose(int is_can_choose) {
        this.is_can_choose = is_can_choose;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public void setItemGuid(String itemGuid) {
        this.itemGuid = itemGuid;
    }

    /**
     * Returns an empty string instead of null, so callers can concatenate or call String methods
     * on the result without a null check; the setter still accepts null, so the field itself may
     * stay null.
     */
    public String getVoucher_goods() {
        if(voucher_goods==null){
            return "";
        }
        return voucher_goods;
    }

    public void setVoucher_goods(String voucher_goods) {
        this.voucher_goods = voucher_goods;
    }

    public long getCheck_goods_id() {
        return check_goods_id;
    }

    public void setCheck_goods_id(long check_goods_id) {
        this.check_goods_id = check_goods_id;
    }

    public long getCheck_size_id() {
        return check_size_id;
    }

    public void setCheck_size_id(long check_size_id) {
        this.check_size_id = check_size_id;
    }
}
