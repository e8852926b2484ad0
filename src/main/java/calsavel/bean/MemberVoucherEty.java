/*
 * Serializable data holder for one voucher a member has received or been given. It carries the
 * campaign, the voucher's identity and type, the goods and sizes it applies to, its threshold and
 * discount amounts, quantities, validity window and some selection state. All state lives in
 * private fields exposed through plain getters and setters that store and return values as given,
 * with no validation, conversion or derived values. The full constructor fills most fields, while
 * the selection fields and the goods list are set only through their setters.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

public class MemberVoucherEty implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -829452800934468194L;
    /**
     * Boxed, so unlike the int id it stays null until it is set, either through setKId or through
     * the full constructor.
     */
    private Long kId;
    private int id; // id
    private String campaign_id; // 营销活动id
    private int record_id; // 会员领取记录表主键id
    private String voucher_id; // 卡券/优惠券id
    private String voucher_name; // 券名称
    private String voucher_type; // 券类型:N-新人单品减免券,S-赠送券,B-满赠券,V-代金券,D-折扣券,R-红包券,T-套餐券
    private String voucher_uuid; // 兑换后卡券的id
    /**
     * Opaque identifier stored verbatim; the class never checks it against voucher_uuid or
     * record_id.
     */
    private String voucher_received_record_detail_uuid;
    private int goods_id;    // 商品id
    private String goods_name; // 商品名称
    /**
     * Held as one string rather than a list, so the code that reads it must split it into
     * individual size ids.
     */
    private String size_ids;
    private String suit_goods; // 适用商品(小于20个则显示商品名称》否则显示“仅限部分商品使用”)
    /**
     * Both amounts are strings, so callers must parse them before comparing them with an order
     * total; an empty or non-numeric value is stored as is.
     */
    private String threshold_amount; // 门槛金额
    private String value_amount; // 优惠
    private int verify_quantity; // 核销数量
    /**
     * Plain double with no range check; getRate returns exactly what was set, or 0.0 when it was
     * never assigned.
     */
    private double rate;
    private int quantity; // 领取/赠送数量
    private int is_can_choose;// 是否可以选择替换
    private int is_hit;// 是否已经选择过替换
    private String multi_use_mode; // 多券使用模式 Y-多券同用，N-多券不同用
    /**
     * Start and end times are plain strings with no parsing or ordering check, so an end_time
     * earlier than start_time is accepted.
     */
    private String start_time; // 开始时间
    private String end_time;  // 结束时间
    private String out_request_no;// out_request_no
    private int member_id; // 会员ID

    /**
     * These two are long while goods_id is int, so copying between them needs a widening or
     * narrowing conversion; both default to 0 when not set.
     */
    private long check_goods_id;
    private long check_size_id;

    /**
     * Explicitly 0, which equals the int default; the full constructor does not touch this field,
     * checkNum or isCheck, so they keep 0, 0 and false until their setters run.
     */
    private int isHeader =0; //是否是分区(餐具券)
    private int checkNum;  //选中的数量(餐具券)
    private boolean isCheck; //是否是选中(餐具券)

    /**
     * Starts as null and neither constructor fills it; setGoods stores the caller's list
     * reference, so later changes to that list show through getGoods.
     */
    private  List<MemberVoucherGoodsEty> goods;


    public MemberVoucherEty() {
    }


    /**
     * Assigns each of its 27 parameters to the field of the same name, in declaration order. Many
     * neighbouring parameters share a type, such as the run of String ids and names, so swapped
     * arguments still compile and land in the wrong fields.
     */
    public MemberVoucherEty(Long kId, int id, String campaign_id, int record_id, String voucher_id, String voucher_name, String voucher_type, String voucher_uuid, String voucher_received_record_detail_uuid, int goods_id, String goods_name, String size_ids, String suit_goods, String threshold_amount, String value_amount, int verify_quantity, double rate, int quantity, int is_can_choose, int is_hit, String multi_use_mode, String start_time, String end_time, String out_request_no, int member_id, long check_goods_id, long check_size_id) {
        this.kId = kId;
        this.id = id;
        this.campaign_id = campaign_id;
        this.record_id = record_id;
        this.voucher_id = voucher_id;
        this.voucher_name = voucher_name;
        this.voucher_type = voucher_type;
        this.voucher_uuid = voucher_uuid;
        this.voucher_received_record_detail_uuid = voucher_received_record_detail_uuid;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.size_ids = size_ids;
        this.suit_goods = suit_goods;
        this.threshold_amount = threshold_amount;
        this.value_amount = value_amount;
        this.verify_quantity = verify_quantity;
        this.rate = rate;
        this.quantity = quantity;
        this.is_can_choose = is_can_choose;
        this.is_hit = is_hit;
        this.multi_use_mode = multi_use_mode;
        this.start_time = start_time;
        this.end_time = end_time;
        this.out_request_no = out_request_no;
        this.member_id = member_id;
        this.check_goods_id = check_goods_id;
        this.check_size_id = check_size_id;
    }

    /**
     * Accessor pair named for the property KId; because its first two letters are upper case,
     * JavaBeans introspection keeps that capitalised name rather than reporting kId.
     */
    public Long getKId() {
        return kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCampaign_id() {
        return this.campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public int getRecord_id() {
        return this.record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getVoucher_id() {
        return this.voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getVoucher_name() {
        return this.voucher_name;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }

    public String getVoucher_type() {
        return this.voucher_type;
    }

    public void setVoucher_type(String voucher_type) {
        this.voucher_type = voucher_type;
    }

    public String getVoucher_uuid() {
        return this.voucher_uuid;
    }

    public void setVoucher_uuid(String voucher_uuid) {
        this.voucher_uuid = voucher_uuid;
    }

    public String getVoucher_received_record_detail_uuid() {
        return this.voucher_received_record_detail_uuid;
    }

    public void setVoucher_received_record_detail_uuid(String voucher_received_record_detail_uuid) {
        this.voucher_received_record_detail_uuid = voucher_received_record_detail_uuid;
    }

    public int getGoods_id() {
        return this.goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSize_ids() {
        return this.size_ids;
    }

    public void setSize_ids(String size_ids) {
        this.size_ids = size_ids;
    }

    public String getSuit_goods() {
        return this.suit_goods;
    }

    public void setSuit_goods(String suit_goods) {
        this.suit_goods = suit_goods;
    }

    public String getThreshold_amount() {
        return this.threshold_amount;
    }

    public void setThreshold_amount(String threshold_amount) {
        this.threshold_amount = threshold_amount;
    }

    public String getValue_amount() {
        return this.value_amount;
    }

    public void setValue_amount(String value_amount) {
        this.value_amount = value_amount;
    }

    public int getVerify_quantity() {
        return this.verify_quantity;
    }

    public void setVerify_quantity(int verify_quantity) {
        this.verify_quantity = verify_quantity;
    }

    public double getRate() {
        return this.rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Both flags are ints, not booleans, so callers compare them against numeric values; the class
     * does not restrict them to 0 and 1.
     */
    public int getIs_can_choose() {
        return this.is_can_choose;
    }

    public void setIs_can_choose(int is_can_choose) {
        this.is_can_choose = is_can_choose;
    }

    public int getIs_hit() {
        return this.is_hit;
    }

    public void setIs_hit(int is_hit) {
        this.is_hit = is_hit;
    }

    public String getMulti_use_mode() {
        return this.multi_use_mode;
    }

    public void setMulti_use_mode(String multi_use_mode) {
        this.multi_use_mode = multi_use_mode;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOut_request_no() {
        return this.out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public int getMember_id() {
        return this.member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public long getCheck_goods_id() {
        return this.check_goods_id;
    }

    public void setCheck_goods_id(long check_goods_id) {
        this.check_goods_id = check_goods_id;
    }

    public long getCheck_size_id() {
        return this.check_size_id;
    }

    public void setCheck_size_id(long check_size_id) {
        this.check_size_id = check_size_id;
    }

    public int getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(int isHeader) {
        this.isHeader = isHeader;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * This boolean getter uses the is prefix, so together with setCheck it exposes a bean property
     * named check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<MemberVoucherGoodsEty> getGoods() {
        return goods;
    }

    public void setGoods(List<MemberVoucherGoodsEty> goods) {
        this.goods = goods;
    }
}
