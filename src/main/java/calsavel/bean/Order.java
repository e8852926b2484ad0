/*
 * Holds one order as a mutable serializable bean: identifiers, table and staff details, payment
 * and print state flags, and the amounts for prices, promotions, rounding-off, discounts and
 * refunds, along with its item list and payment detail records. Most members are plain accessors,
 * but several getters substitute 0, 0.0 or an empty string for null, so callers reading through
 * them see defaults where the raw fields and toString still show null. The amount getters form a
 * chain: getOriginalTotalPrice falls back to getTotalFee, which falls back to the totalPrices
 * field. getTotalPrices is the only getter that writes back to its field, rounding the stored
 * value. clone returns a copy with a fresh list of cloned items, while every other reference field
 * stays shared with the source.
 */
package calsavel.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class Order implements java.io.Serializable, Cloneable {

    /**
     * Fixed version id for Java serialization; changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException. Default serialization also writes the
     * item, payment detail, promotion record and voucher lists, so their element types have to be
     * serializable for writeObject to succeed.
     */
    private static final long serialVersionUID = 7226903751835125201L;

    /**
     * Nullable and returned as is by getAutoid, unlike _id, whose getter turns null into 0.
     */
    private Long autoid;//自增Id

    /**
     * Boxed so it can be absent; get_id reports null as 0L, so through the getter an unset id and
     * an id of 0 look the same.
     */
    private Long _id;//本地生成的订单id
    private long updateTime;//更新时间戳
    private int isLock; // 是否加锁 1 为加锁 0 为解锁

    private String orderNum;//订单号

    private String refundOrderNum;//退款订单号
    private String payOrderNum;//支付用的订单号

    private int orderSeq;// 订单序列（如第一次点,第二次点）1代表首次点(第一轮)
    private int orderType;// 订单类型(1.桌位订单)
    private int payStatus = 0; // 支付状态 0:未支付 1:正在支付(明确状态1、 多台支付机）;2:现金支付 ;98:放弃介入(放弃 or 撤销) 99:已支付
    private int payModel = 0;//支付模式 0: 支付宝pos 1: 智慧pos 2: 平板刷卡 3: 有葵云pos
    private int isPrint;//是否打印 1:已打印 0：未打印
    private int isOut = 0;//是否为外卖 1：是 0：不是
    private String tableNum;// 桌号(方便查看)
    private String tableUid; // 桌号Id
    private int peopleNumber;// 人数
    /**
     * The price fields declared as Double can be null. getOriginalPrice maps null to 0.0, while
     * getMemberOriginalPrice and getItemPromotionAmount return null unchanged, so callers unboxing
     * those two must check first.
     */
    private Double originalPrice;//商品菜单原价
    private Double originalTotalPrice;//商品菜单原价总金额
    private Double memberOriginalPrice; //商品菜单会员价（实收价）
    /**
     * When this is null, getTotalFee falls back to totalPrices, and getOriginalTotalPrice in turn
     * falls back to getTotalFee, so leaving both this and originalTotalPrice unset makes all three
     * getters report the same amount.
     */
    private Double totalFee;//实收或优惠后的实际菜品总金额
    /**
     * Primitive, so it starts at 0.0 and cannot be null; it is the last fallback in the chain
     * behind totalFee and originalTotalPrice.
     */
    private double totalPrices;//订单实收价格  实付=应付
    private double totalPay;//用户实际已支付费用
    private double backPay;//找零金额
    private Double itemPromotionAmount; // 菜品优惠了多少钱
    private int promotionType;//促销类型 （0-不参与，1-系统优惠，2-第三方优惠，3-支付平台促销优惠）
    private int isRid = 0;//是否抹零 1：抹零 0：不抹零
    private double ridPrice = 0.0; // 抹去零的金额
    private int isDiscount;//是否打折 1：打折 0：未打折
    private double discountAmount; // 打折了多少钱
    /**
     * Stored only as set; nothing in this class adds the parts together, so it matches ridPrice
     * and discountAmount only as far as the code that sets them keeps it so.
     */
    private double promotionPrice; // 优惠掉的金额(菜品原价-会员价) + 抹零金额 + 折扣掉的费用
    private double thirdPromotionFee;//第三方促销金额
    private double payPlatformPromotionFee;//支付平台促销金额
    private double other_price; // 不参与优惠的菜品总金额
    private double backNoPay = 0.0;//不减免菜品的 退款总价
    private Long orderDate;    // 订单时间
    private String updateDesc; // 更新描述
    private String tradeNo;//交易号
    private String userId; //上传到服务器的userId
    private String partnerId;//桌位类的id
    private int isException; // 是否异常：0-正常状态，1-异常 10-已处理 11：忽略;
    private long machineId;//下单设备id
    private String customId;//顾客id
    private String customName;//顾客名称
    private Long payTime;//支付时间
    /**
     * Orders made with the no-argument constructor start with 72 here; the full constructor
     * overwrites it with its argument, so that path carries no default.
     */
    private long outerSupportId = 72L; //外带标示
    private int is_check; //是否结账  同一份订单 结账后是1
    private String identifyingCode; // 识别码

    private String note; // 备注
    private String payNote; // 支付备注
    private String reachTime;//预计到店时间
    private Integer guideId; //点菜导购者id
    private String guideName; // 导购名字
    private String guideJobNum; // 导购工号
    private String employeeJobNum; // 服务员编号
    private String employeeJobName;//点菜的服务员名字
    private String employeeJobType;//点菜的服务员角色-服务员或者老板角色
    private String employeeJobId;//点菜的服务员id

    /**
     * Defaults to 0 but is boxed, so passing null to the setter or constructor replaces the
     * default and the getter then returns null; unboxing that result throws NullPointerException.
     * The same holds for isTransFerPrint, invokeSource, payment_source and mix_state, whose
     * getters also return the raw field.
     */
    private Integer uploadException = 0; // 上传异常状态
    private Integer isTransFerPrint = 0; // 是否转菜打印 0：都未打印，1：桌面已打印，2：外卖已打印
    private String hexiaoType; // 买单核销类型
    private String contactPhone;//联系方式/尾号
    /**
     * Starts at 1301 only for orders built with the no-argument constructor; the full constructor
     * takes the value from its caller instead.
     */
    private Integer invokeSource = 1301; // 唤起来源
    private String waiterGuid; // 服务员id
    private String outTakeNo;//外带信息;

    private Integer koubeiSource; // 口碑来源
    private Integer koubeiDownTalbe; //口碑下桌推送插入状态
    private String user_id;//顶级商家id
    private Integer payment_source = 0;//0: 微信 1: 支付宝

    private Integer mix_state = 0;//0:代表为微信，支付宝，翼支付之类的 1:为混支，2:为现金支付，3:为翼支付

    /**
     * Boxed with a 0.0 default; getRefundFee turns null back into 0.0, so through the getter this
     * field reads as zero even after being set to null.
     */
    private Double refundFee = 0.0; // 单品退款金额
    private String location_card; // 挂账信息

    /**
     * getOrderStatus maps null to 0, the same as this initial value, so an unset status and an
     * explicit 0 look alike to callers.
     */
    private Integer orderStatus = 0;//订单状态，默认0
    private String takeMealCode; // 取餐码

    /** 记录当挂账成功时，返回的挂账记录的id */
    private String on_account_target_uuid;
    /** 记录之前使用的账号信息 */
    private String company_debtor_uuid;

    /**
     * 免密支付的供应商
     */
    private String payCode;

    /**
     * 支付方式名称
     */
    private String payName;

    /**
     * Stored separately from reverseCheckout below; no code here keeps the two in step, and each
     * has its own accessor pair and constructor argument.
     */
    private int isReverseCheckout; // 是否反结账

    private int reverseCheckout;//1-反结账标识 0-正常标识
    private String uploadStatus;// 上传状态

    /**
     * Not a constructor argument, so orders built with the full constructor keep 0 here until
     * setStoreId is called; tempRefundFee below behaves the same way.
     */
    private long storeId = 0L;
    private double tempRefundFee = 0.0;//进行退款选中的菜品金额，临时变量
    /**
     * Starts as an empty list, so getItems returns null only if setItems was given null; clone
     * iterates this list and throws NullPointerException in that case.
     */
    private List<Item> items = new ArrayList<>(); //订单的所有菜品

    /** 支付详情 */
    private List<OrderPayDetailEty> orderPayDetails = new ArrayList<>();
    private int dbStatus = 0;//数据库状态 默认0

    private String actionId;

    private Long pickTime; //取餐时间
    private int signOrderType; //订单类型 0.普通订单 1：预点单 2：取餐单

    /**
     * No initializer, so this stays null until setOrderPromotionRecords is called; clone shares it
     * with the copy and toString leaves it out.
     */
    private List<OrderPromotionRecordEntity> orderPromotionRecords;//活动实体类

    private String tableOpener; //开台人

    /**
     * Under JavaBeans naming, the accessors isQrcodePrint and setQrcodePrint expose a boolean
     * property called qrcodePrint, not isQrcodePrint.
     */
    private boolean isQrcodePrint;

    private String qrcodeUrl; //二维码的url

    private int orderFlag;//订单标识

    private String extendParams;//扩展参数

    private String uploadCount;//上传订单的次数

    private String shopperId;//拼团的id

    /**
     * No initializer, so unlike items and orderPayDetails this is null until a list is set, and a
     * clone shares the same list.
     */
    private List<MemberVoucherEty> memberVoucherList;//已使用的优惠券集合

    /**
     * Leaves every field at its declared initializer: empty item and payment detail lists, 72 for
     * outerSupportId, 1301 for invokeSource, zero for the other defaulted amounts and states, and
     * null for every other object field.
     */
    public Order() {

    }

    /**
     * Assigns each argument to the field of the same name. It does not take storeId,
     * tempRefundFee, items, orderPayDetails, orderPromotionRecords, isQrcodePrint, qrcodeUrl,
     * orderFlag, extendParams, shopperId or memberVoucherList, which keep their initializers.
     * Arguments are positional, and employeeJobId comes before employeeJobType, the reverse of the
     * field order, so callers must follow the parameter list. Passing null for a boxed field that
     * has a default, such as mix_state, replaces that default with null.
     */
    public Order(Long autoid, Long _id, long updateTime, int isLock, String orderNum, String refundOrderNum, String payOrderNum, int orderSeq, int orderType, int payStatus, int payModel, int isPrint, int isOut, String tableNum, String tableUid, int peopleNumber, Double originalPrice, Double originalTotalPrice, Double memberOriginalPrice, Double totalFee, double totalPrices, double totalPay, double backPay, Double itemPromotionAmount, int promotionType, int isRid, double ridPrice, int isDiscount, double discountAmount, double promotionPrice, double thirdPromotionFee, double payPlatformPromotionFee, double other_price, double backNoPay, Long orderDate, String updateDesc, String tradeNo, String userId, String partnerId, int isException, long machineId, String customId, String customName, Long payTime, long outerSupportId, int is_check, String identifyingCode, String note, String payNote, String reachTime, Integer guideId, String guideName, String guideJobNum, String employeeJobNum, String employeeJobName, String employeeJobId,
                 String employeeJobType, Integer uploadException, Integer isTransFerPrint, String hexiaoType, String contactPhone, Integer invokeSource, String waiterGuid, String outTakeNo, Integer koubeiSource, Integer koubeiDownTalbe, String user_id, Integer payment_source,
                 Integer mix_state, Double refundFee, String location_card, Integer orderStatus, String takeMealCode, String on_account_target_uuid, String company_debtor_uuid, String payCode, String payName, int isReverseCheckout, int reverseCheckout, String uploadStatus, String uploadCount, Long pickTime, int signOrderType, String actionId, String tableOpener, int dbStatus) {
        this.autoid = autoid;
        this._id = _id;
        this.updateTime = updateTime;
        this.isLock = isLock;
        this.orderNum = orderNum;
        this.refundOrderNum = refundOrderNum;
        this.payOrderNum = payOrderNum;
        this.orderSeq = orderSeq;
        this.orderType = orderType;
        this.payStatus = payStatus;
        this.payModel = payModel;
        this.isPrint = isPrint;
        this.isOut = isOut;
        this.tableNum = tableNum;
        this.tableUid = tableUid;
        this.peopleNumber = peopleNumber;
        this.originalPrice = originalPrice;
        this.originalTotalPrice = originalTotalPrice;
        this.memberOriginalPrice = memberOriginalPrice;
        this.totalFee = totalFee;
        this.totalPrices = totalPrices;
        this.totalPay = totalPay;
        this.backPay = backPay;
        this.itemPromotionAmount = itemPromotionAmount;
        this.promotionType = promotionType;
        this.isRid = isRid;
        this.ridPrice = ridPrice;
        this.isDiscount = isDiscount;
        this.discountAmount = discountAmount;
        this.promotionPrice = promotionPrice;
        this.thirdPromotionFee = thirdPromotionFee;
        this.payPlatformPromotionFee = payPlatformPromotionFee;
        this.other_price = other_price;
        this.backNoPay = backNoPay;
        this.orderDate = orderDate;
        this.updateDesc = updateDesc;
        this.tradeNo = tradeNo;
        this.userId = userId;
        this.partnerId = partnerId;
        this.isException = isException;
        this.machineId = machineId;
        this.customId = customId;
        this.customName = customName;
        this.payTime = payTime;
        this.outerSupportId = outerSupportId;
        this.is_check = is_check;
        this.identifyingCode = identifyingCode;
        this.note = note;
        this.payNote = payNote;
        this.reachTime = reachTime;
        this.guideId = guideId;
        this.guideName = guideName;
        this.guideJobNum = guideJobNum;
        this.employeeJobNum = employeeJobNum;
        this.employeeJobName = employeeJobName;
        this.employeeJobId = employeeJobId;
        this.employeeJobType = employeeJobType;
        this.uploadException = uploadException;
        this.isTransFerPrint = isTransFerPrint;
        this.hexiaoType = hexiaoType;
        this.contactPhone = contactPhone;
        this.invokeSource = invokeSource;
        this.waiterGuid = waiterGuid;
        this.outTakeNo = outTakeNo;
        this.koubeiSource = koubeiSource;
        this.koubeiDownTalbe = koubeiDownTalbe;
        this.user_id = user_id;
        this.payment_source = payment_source;
        this.mix_state = mix_state;
        this.refundFee = refundFee;
        this.location_card = location_card;
        this.orderStatus = orderStatus;
        this.takeMealCode = takeMealCode;
        this.on_account_target_uuid = on_account_target_uuid;
        this.company_debtor_uuid = company_debtor_uuid;
        this.payCode = payCode;
        this.payName = payName;
        this.isReverseCheckout = isReverseCheckout;
        this.reverseCheckout = reverseCheckout;
        this.uploadStatus = uploadStatus;
        this.uploadCount = uploadCount;
        this.pickTime = pickTime;
        this.signOrderType = signOrderType;
        this.actionId = actionId;
        this.tableOpener = tableOpener;
        this.dbStatus = dbStatus;
    }

    public Long getAutoid() {
        return this.autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public Long get_id() {
        if(_id==null)
            return 0L;
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsLock() {
        return this.isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    /**
     * Returns "" for null so callers can concatenate or compare without a null check; the field
     * itself, and toString, still hold null.
     */
    public String getOrderNum() {
        if(orderNum==null)
            return "";
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Unlike getOrderNum, this returns null when no payment order number was set.
     */
    public String getPayOrderNum() {
        return this.payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public int getOrderSeq() {
        return this.orderSeq;
    }

    public void setOrderSeq(int orderSeq) {
        this.orderSeq = orderSeq;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayModel() {
        return this.payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getIsPrint() {
        return this.isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getIsOut() {
        return this.isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public String getTableNum() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both yield "", while
        // any other text, including blanks, is returned unchanged.
        if(TextUtils.isEmpty(tableNum))
            return "";
        return this.tableNum;
    }

    public String getTableUid() {
        return this.tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    /**
     * Maps null to 0.0, so a price that was never set and a real zero are indistinguishable
     * through this getter.
     */
    public Double getOriginalPrice() {
        if(originalPrice==null)
            return 0.00;
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee=totalFee;
    }

    //实收或优惠后的实际菜品总金额
    public  Double getTotalFee(){
        // Reads the totalPrices field directly instead of calling getTotalPrices, so the fallback
        // is rounded only if getTotalPrices has already run. With totalFee null and totalPrices
        // 12.345 it returns 12.345, or 12.35 after one getTotalPrices call.
        if(totalFee==null)
            return totalPrices;
        return totalFee;
    }

    public Double getOriginalTotalPrice() {
        // The null test comes first and short-circuits, so the Double is unboxed for the
        // comparison with 0L only when present, and both 0.0 and -0.0 count as unset. Example:
        // originalTotalPrice 0.0, totalFee null and totalPrices 30.0 give 30.0 through
        // getTotalFee.
        if(originalTotalPrice==null||originalTotalPrice==0L)//如果还没赋值，原价等于应付
            return getTotalFee();
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(Double originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    /**
     * Rounds to two decimals half-up and writes the result back into the field, so even a read
     * changes the stored value. Later reads and toString then show the rounded amount.
     * BigDecimal.valueOf(double) takes the double's shortest decimal form, so 2.675 becomes 2.68
     * and 1.005 becomes 1.01.
     */
    public double getTotalPrices() {
        // ROUND_HALF_UP moves a trailing 5 away from zero, so negative amounts round
        // symmetrically: -2.675 becomes -2.68.
        totalPrices=BigDecimal.valueOf(totalPrices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return this.totalPrices;
    }

    /**
     * Stores the value as given without rounding; the stored value is rounded only on the next
     * getTotalPrices call.
     */
    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public double getTotalPay() {
        return this.totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getBackPay() {
        return this.backPay;
    }

    public void setBackPay(double backPay) {
        this.backPay = backPay;
    }

    /**
     * Returns the raw field, which can be null; it does not get the 0.0 fallback that
     * getOriginalPrice uses.
     */
    public Double getItemPromotionAmount() {
        return this.itemPromotionAmount;
    }

    public void setItemPromotionAmount(Double itemPromotionAmount) {
        this.itemPromotionAmount = itemPromotionAmount;
    }

    public int getPromotionType() {
        return this.promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getIsRid() {
        return this.isRid;
    }

    public void setIsRid(int isRid) {
        this.isRid = isRid;
    }

    public double getRidPrice() {
        return this.ridPrice;
    }

    public void setRidPrice(double ridPrice) {
        this.ridPrice = ridPrice;
    }

    public int getIsDiscount() {
        return this.isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public double getDiscountAmount() {
        return this.discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPromotionPrice() {
        return this.promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public double getThirdPromotionFee() {
        return this.thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public double getPayPlatformPromotionFee() {
        return this.payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public double getOther_price() {
        return this.other_price;
    }

    public void setOther_price(double other_price) {
        this.other_price = other_price;
    }

    public double getBackNoPay() {
        return this.backNoPay;
    }

    public void setBackNoPay(double backNoPay) {
        this.backNoPay = backNoPay;
    }

    /**
     * Returns null when no order time was set, so unboxing the result into a long throws
     * NullPointerException; getPayTime behaves the same.
     */
    public Long getOrderDate() {
        return this.orderDate;
    }

    public void setOrderDate(Long orderDate) {
        this.orderDate = orderDate;
    }

    public String getUpdateDesc() {
        return this.updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public int getIsException() {
        return this.isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    public long getMachineId() {
        return this.machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getCustomId() {
        return this.customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public Long getPayTime() {
        return this.payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public long getOuterSupportId() {
        return this.outerSupportId;
    }

    public void setOuterSupportId(long outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public int getIs_check() {
        return this.is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getIdentifyingCode() {
        return this.identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    /**
     * Null or empty notes become "", so display code can show the result directly; getPayNote
     * below has no such fallback and can return null.
     */
    public String getNote() {
        if(TextUtils.isEmpty(note))
            return "";
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPayNote() {
        return payNote;
    }

    public void setPayNote(String payNote) {
        this.payNote = payNote;
    }

    /**
     * Same empty-string fallback as getNote; the field itself stays null or empty inside the
     * object and in toString.
     */
    public String getReachTime() {
        if(TextUtils.isEmpty(reachTime))
            return "";
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public Integer getGuideId() {
        return guideId;
    }

    public void setGuideId(Integer guideId) {
        this.guideId = guideId;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuideJobNum() {
        return guideJobNum;
    }

    public void setGuideJobNum(String guideJobNum) {
        this.guideJobNum = guideJobNum;
    }

    public String getEmployeeJobNum() {
        return employeeJobNum;
    }

    public void setEmployeeJobNum(String employeeJobNum) {
        this.employeeJobNum = employeeJobNum;
    }

    public Integer getUploadException() {
        return uploadException;
    }

    public void setUploadException(Integer uploadException) {
        this.uploadException = uploadException;
    }

    public Integer getIsTransFerPrint() {
        return isTransFerPrint;
    }

    public void setIsTransFerPrint(Integer isTransFerPrint) {
        this.isTransFerPrint = isTransFerPrint;
    }

    public String getHexiaoType() {
        return hexiaoType;
    }

    public void setHexiaoType(String hexiaoType) {
        this.hexiaoType = hexiaoType;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Integer getInvokeSource() {
        return invokeSource;
    }

    public void setInvokeSource(Integer invokeSource) {
        this.invokeSource = invokeSource;
    }

    public String getWaiterGuid() {
        return waiterGuid;
    }

    public void setWaiterGuid(String waiterGuid) {
        this.waiterGuid = waiterGuid;
    }

    public String getOutTakeNo() {
        return outTakeNo;
    }

    public void setOutTakeNo(String outTakeNo) {
        this.outTakeNo = outTakeNo;
    }

    public Integer getKoubeiSource() {
        return koubeiSource;
    }

    public void setKoubeiSource(Integer koubeiSource) {
        this.koubeiSource = koubeiSource;
    }

    public Integer getKoubeiDownTalbe() {
        return koubeiDownTalbe;
    }

    public void setKoubeiDownTalbe(Integer koubeiDownTalbe) {
        this.koubeiDownTalbe = koubeiDownTalbe;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Integer getMix_state() {
        return mix_state;
    }

    public void setMix_state(Integer mix_state) {
        this.mix_state = mix_state;
    }

    public Double getRefundFee() {
        if(refundFee==null)
            return 0.00;
        return refundFee;
    }

    public void setRefundFee(Double refundFee) {
        this.refundFee = refundFee;
    }

    public String getLocation_card() {
        return location_card;
    }

    public void setLocation_card(String location_card) {
        this.location_card = location_card;
    }

    public Integer getOrderStatus() {
        if(orderStatus==null)
            return 0;
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Null becomes "" here, while toString still prints null for an unset code.
     */
    public String getTakeMealCode() {
        if(takeMealCode==null)
            return "";
        return takeMealCode;
    }

    public void setTakeMealCode(String takeMealCode) {
        this.takeMealCode = takeMealCode;
    }

    public String getOn_account_target_uuid() {
        return on_account_target_uuid;
    }

    public void setOn_account_target_uuid(String on_account_target_uuid) {
        this.on_account_target_uuid = on_account_target_uuid;
    }

    public String getCompany_debtor_uuid() {
        return company_debtor_uuid;
    }

    public void setCompany_debtor_uuid(String company_debtor_uuid) {
        this.company_debtor_uuid = company_debtor_uuid;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getIsReverseCheckout() {
        return isReverseCheckout;
    }

    public void setIsReverseCheckout(int isReverseCheckout) {
        this.isReverseCheckout = isReverseCheckout;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getReverseCheckout() {
        return reverseCheckout;
    }

    public void setReverseCheckout(int reverseCheckout) {
        this.reverseCheckout = reverseCheckout;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public double getTempRefundFee() {
        return this.tempRefundFee;
    }

    public void setTempRefundFee(double tempRefundFee) {
        this.tempRefundFee = tempRefundFee;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order directly.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * The accessors use the name payDetails while the field is orderPayDetails, and toString also
     * labels it payDetails. Like getItems, it hands out the stored list itself.
     */
    public List<OrderPayDetailEty> getPayDetails() {
        return orderPayDetails;
    }

    /**
     * Replaces the list reference; a later clone still shares whatever list is set here with its
     * copy.
     */
    public void setPayDetails(List<OrderPayDetailEty> orderPayDetails) {
        this.orderPayDetails = orderPayDetails;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        // Object.clone copies every field by value, so the copy starts with references to the same
        // lists and strings as the source; the statements below replace only the items reference.
        Order order = (Order) super.clone();

        // A new list receives the result of Item.clone for each element, in the same order, so the
        // copy never shares its item list object with the source; how deeply each item is copied
        // depends on Item.clone.
        List<Item> copyItems=new ArrayList<>();
        for (Item item:order.getItems()){
            copyItems.add( (Item)item.clone());
        }
        // setItems is called on the copy, so the source order keeps its own list and items.
        order.setItems(copyItems);

        return order;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so unset values print as null instead of
        // the getters' defaults, and totalPrices prints unrounded until getTotalPrices has run.
        // peopleNumber is labelled people_number, and fields such as refundOrderNum,
        // memberOriginalPrice, employeeJobName, actionId, pickTime, uploadCount and
        // memberVoucherList are left out. The lists print through List.toString, which calls each
        // element's toString.
        return "Order{" +
                "autoid=" + autoid +
                ", _id=" + _id +
                ", updateTime=" + updateTime +
                ", isLock=" + isLock +
                ", orderNum='" + orderNum + '\'' +
                ", payOrderNum='" + payOrderNum + '\'' +
                ", orderSeq=" + orderSeq +
                ", orderType=" + orderType +
                ", payStatus=" + payStatus +
                ", payModel=" + payModel +
                ", isPrint=" + isPrint +
                ", isOut=" + isOut +
                ", tableNum='" + tableNum + '\'' +
                ", tableUid='" + tableUid + '\'' +
                ", people_number=" + peopleNumber +
                ", originalPrice=" + originalPrice +
                ", originalTotalPrice=" + originalTotalPrice +
                ", totalFee=" + totalFee +
                ", totalPrices=" + totalPrices +
                ", totalPay=" + totalPay +
                ", backPay=" + backPay +
                ", itemPromotionAmount=" + itemPromotionAmount +
                ", promotionType=" + promotionType +
                ", isRid=" + isRid +
                ", ridPrice=" + ridPrice +
                ", isDiscount=" + isDiscount +
                ", discountAmount=" + discountAmount +
                ", promotionPrice=" + promotionPrice +
                ", thirdPromotionFee=" + thirdPromotionFee +
                ", payPlatformPromotionFee=" + payPlatformPromotionFee +
                ", other_price=" + other_price +
                ", backNoPay=" + backNoPay +
                ", orderDate=" + orderDate +
                ", updateDesc='" + updateDesc + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", userId='" + userId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", isException=" + isException +
                ", machineId=" + machineId +
                ", customId='" + customId + '\'' +
                ", customName='" + customName + '\'' +
                ", payTime=" + payTime +
                ", outerSupportId=" + outerSupportId +
                ", is_check=" + is_check +
                ", identifyingCode='" + identifyingCode + '\'' +
                ", note='" + note + '\'' +
                ", payNote='" + payNote + '\'' +
                ", reachTime='" + reachTime + '\'' +
                ", guideId=" + guideId +
                ", guideName='" + guideName + '\'' +
                ", guideJobNum='" + guideJobNum + '\'' +
                ", employeeJobNum='" + employeeJobNum + '\'' +
                ", uploadException=" + uploadException +
                ", isTransFerPrint=" + isTransFerPrint +
                ", hexiaoType='" + hexiaoType + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", invokeSource=" + invokeSource +
                ", waiterGuid='" + waiterGuid + '\'' +
                ", outTakeNo='" + outTakeNo + '\'' +
                ", koubeiSource=" + koubeiSource +
                ", koubeiDownTalbe=" + koubeiDownTalbe +
                ", user_id='" + user_id + '\'' +
                ", mix_state=" + mix_state +
                ", refundFee=" + refundFee +
                ", location_card='" + location_card + '\'' +
                ", orderStatus=" + orderStatus +
                ", takeMealCode='" + takeMealCode + '\'' +
                ", on_account_target_uuid='" + on_account_target_uuid + '\'' +
                ", company_debtor_uuid='" + company_debtor_uuid + '\'' +
                ", payCode='" + payCode + '\'' +
                ", payName='" + payName + '\'' +
                ", isReverseCheckout=" + isReverseCheckout +
                ", reverseCheckout=" + reverseCheckout +
                ", uploadStatus='" + uploadStatus + '\'' +
                ", storeId=" + storeId +
                ", tempRefundFee=" + tempRefundFee +
                ", items=" + items +
                ", payDetails=" + orderPayDetails +
                ", dbStatus=" + dbStatus +
                '}';
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Double getMemberOriginalPrice() {
        return memberOriginalPrice;
    }

    public void setMemberOriginalPrice(Double memberOriginalPrice) {
        this.memberOriginalPrice = memberOriginalPrice;
    }

    public String getEmployeeJobName() {
        return employeeJobName;
    }

    public void setEmployeeJobName(String employeeJobName) {
        this.employeeJobName = employeeJobName;
    }

    public String getEmployeeJobType() {
        return employeeJobType;
    }

    public void setEmployeeJobType(String employeeJobType) {
        this.employeeJobType = employeeJobType;
    }

    public String getEmployeeJobId() {
        return employeeJobId;
    }

    public void setEmployeeJobId(String employeeJobId) {
        this.employeeJobId = employeeJobId;
    }

    public Integer getPayment_source() {
        return payment_source;
    }

    public void setPayment_source(Integer payment_source) {
        this.payment_source = payment_source;
    }

    /**
     * Null until set; the full constructor accepts it, but toString does not print it.
     */
    public Long getPickTime() {
        return pickTime;
    }

    public void setPickTime(Long pickTime) {
        this.pickTime = pickTime;
    }

    public int getSignOrderType() {
        return signOrderType;
    }

    public void setSignOrderType(int signOrderType) {
        this.signOrderType = signOrderType;
    }

    public List<OrderPromotionRecordEntity> getOrderPromotionRecords() {
        return orderPromotionRecords;
    }

    public void setOrderPromotionRecords(List<OrderPromotionRecordEntity> orderPromotionRecords) {
        this.orderPromotionRecords = orderPromotionRecords;
    }

    public String getTableOpener() {
        return tableOpener;
    }

    public void setTableOpener(String tableOpener) {
        this.tableOpener = tableOpener;
    }

    public boolean isQrcodePrint() {
        return isQrcodePrint;
    }

    public void setQrcodePrint(boolean qrcodePrint) {
        isQrcodePrint = qrcodePrint;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public int getDbStatus() {
        return dbStatus;
    }

    public void setDbStatus(int dbStatus) {
        this.dbStatus = dbStatus;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }


    /**
     * Returns "0" when the field is null or empty, but any other text, numeric or not, is returned
     * as stored, so callers that need a number must parse it and handle text that does not parse.
     */
    public String getUploadCount() {
        if(TextUtils.isEmpty(this.uploadCount)){//未设置时按0次处理
            return "0";
        }else {
            return uploadCount;
        }
    }

    public void setUploadCount(String uploadCount) {
        this.uploadCount = uploadCount;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    /**
     * Returns null when unset and is not part of the toString output, unlike orderNum and
     * payOrderNum.
     */
    public String getRefundOrderNum() {
        return refundOrderNum;
    }

    public void setRefundOrderNum(String refundOrderNum) {
        this.refundOrderNum = refundOrderNum;
    }

    public List<MemberVoucherEty> getMemberVoucherList() {
        return memberVoucherList;
    }

    public void setMemberVoucherList(List<MemberVoucherEty> memberVoucherList) {
        this.memberVoucherList = memberVoucherList;
    }

    /**
     * Primitive, so an order with no head count recorded reads 0 rather than null.
     */
    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }
}
