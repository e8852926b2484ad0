/*
 * Serializable description of one promotion rule: who and where it applies, on which channels and
 * days, its discount parameters, and extra fields for giving goods by button. Most values are held
 * as text as supplied; getIntDistributionChannel and getDoublePromotionX parse two of them with
 * NumberUtil on each call. setRuleStart and setRuleEnd rewrite non-empty time text through
 * TimeFormatUtil.String2Long and commFormat. The long constructor assigns those two fields
 * directly, so their form depends on which path filled them. That constructor also leaves gid,
 * price, back_price and promotionGoodsType unset.
 */
package calsavel.bean;

import android.text.TextUtils;

import com.norlarix.common.util.TimeFormatUtil;
import com.ixdenex.base.common.utils.NumberUtil;

import java.io.Serializable;

public class PropListEntity implements Serializable{
	
	private static final long serialVersionUID = -3036712218037229790L;
	
	
	/**
	 * Boxed ids, null until assigned.
	 */
	private Long pid;//优惠列表id
	private Long rule_id;//优惠规则id
	private Long id;//订单s
	
	private int isAutoLow;//是否是全网最低 1 是 0 不是
	/**
	 * Held as text, so its values are strings, not ints.
	 */
	private String isExclude;//是否排除计算打折  1 不打折  2 打折
	private int isValid;//是否可用
	private String name;//优惠名称
	private String promotionA;//营销对象范围-按会员限用(商家会员 客户子账号 客户主账号) 1 商家会员，2-客户子账号，4-客户主账号
	private String promotionDesc;//活动描述  
	private int promotionLevel;//营销方案层级限制(活动层有全店和分类点品) 1全店，2 分类，4菜品
	private int promotionType;//营销规则对象类型(A价格 B数量 C数量和价格)   1A  2B 4C
	/**
	 * Text; getIntDistributionChannel returns its integer form.
	 */
	private String distributionChannel;//分销渠道(微有货 云抽奖 微外卖 扫码点餐 pos) pos 1 扫码点餐 2 微外卖 4 微有货 8云抽奖  16 pos 
	/**
	 * Text; getDoublePromotionX returns its numeric form, while promotionY and promotionZ have no
	 * numeric getters.
	 */
	private String promotionX;//营销规则对象X(0表示全部)
	private String promotionY;//营销规则对象Y
	private String promotionZ;//营销规则对象Z
	private String createTime;//创建时间 
	
	private int createrType;//创建人类型 1 店铺管理员 2员工'
	private long dayEnd;//每天活动结束时间  开始和结束都为0 则为全天
	private long dayStart;//每天活动开始时间  开始和结束都为0 则为全天
	private int discountType;//促销分类 1-促销规则 2-自动规则
	private String features;//是否营销菜品引入征集 1-不引入  2-引入
	private int isCustomX;//pos商户自添菜品  原样返回客户提交数据 PromotionX为0 则 IsCustomX为1,否则为0
	private String isTakeout;//是否包含外卖订单  1-不包含  2-包含
	private String modifyTime;//修改时间
	private String ruleDesc;//促销规则限制描述
	private String ruleEnd;//促销规则有效期结束时间
	/**
	 * An int kept apart from the Long rule_id; both are assigned separately and nothing here ties
	 * them together.
	 */
	private int ruleId;//促销规则id
	private String ruleName;//促销规则名字
	private String ruleStart;//促销规则开始时间s
	/**
	 * Primitive longs, so they read 0 when unset, unlike the boxed ids above.
	 */
	private long shopId;//商家id
	private long storeId;//实体店id
	private String storeName;//  实体店名称
	private String weeklys;//每星期 一二三四五六七为单位 平台标志为 逗号隔开的第一~七位 如果为空则每天
	private String participationTime;//时间段数组 
	private String  promotionLimit;//限制折扣次数
	/**
	 * Held as text; no getter in this class parses it.
	 */
	private String discountRule;//折扣放大或者缩小的数字 假如设置的数字为  50  表示 7.7折 为0则不折扣
	private String giveType;// gift 时候1 给对应商品 2 给对应第二列的商品 0 商品名为原商品 1 商品名为对应的商品名
	private String isChangeGoods;//是否换菜 1表示打折不能换菜 2表示能换菜 
	private String promotionUnit;//营销范围  11为1周目  12 为二周目 22 为3周目 2以此类推
	
	// 以下字段将仅用在 “按钮赠送功能”
	
	private Long gid;//赠送菜品GoodsDetail表的ID（GiveType=1时为菜品ID，GiveType=2时为套餐ID）
	/**
	 * Null until set; no constructor assigns price or back_price.
	 */
	private Double price;		//赠送价格
	private Double back_price;	//退款金额
	
	/**
	 * Primitive, so 0 until setPromotionGoodsType is called.
	 */
	private int promotionGoodsType; //营销规则保存时的商品类型 1：单品  2：套餐
	
	
	/**
	 * Parameter order differs from field order: promotionDesc precedes promotionLevel and
	 * promotionA follows distributionChannel, so positional calls must follow this list. ruleEnd
	 * and ruleStart are stored as given, without the reformatting their setters apply.
	 */
	public PropListEntity(Long pid, Long rule_id, Long id, int isAutoLow,
			String isExclude, int isValid, String name, String promotionDesc,
			int promotionLevel, int promotionType, String distributionChannel,
			String promotionA, String promotionX, String promotionY,
			String promotionZ, String createTime, int createrType,
			long dayEnd, long dayStart, int discountType, String features,
			int isCustomX, String isTakeout, String modifyTime,
			String ruleDesc, String ruleEnd, int ruleId, String ruleName,
			String ruleStart, long shopId, long storeId, String storeName,
			String weeklys, String participationTime, String promotionLimit,
			String discountRule, String giveType,String isChangeGoods,
			String promotionUnit) {
		super();
		this.pid = pid;
		this.rule_id = rule_id;
		this.id = id;
		this.isAutoLow = isAutoLow;
		this.isExclude = isExclude;
		this.isValid = isValid;
		this.name = name;
		this.promotionDesc = promotionDesc;
		this.promotionLevel = promotionLevel;
		this.promotionType = promotionType;
		this.distributionChannel = distributionChannel;
		this.promotionA = promotionA;
		this.promotionX = promotionX;
		this.promotionY = promotionY;
		this.promotionZ = promotionZ;
		this.createTime = createTime;
		this.createrType = createrType;
		this.dayEnd = dayEnd;
		this.dayStart = dayStart;
		this.discountType = discountType;
		this.features = features;
		this.isCustomX = isCustomX;
		this.isTakeout = isTakeout;
		this.modifyTime = modifyTime;
		this.ruleDesc = ruleDesc;
		this.ruleEnd = ruleEnd;
		this.ruleId = ruleId;
		this.ruleName = ruleName;
		this.ruleStart = ruleStart;
		this.shopId = shopId;
		this.storeId = storeId;
		this.storeName = storeName;
		this.weeklys = weeklys;
		this.participationTime = participationTime;
		this.promotionLimit = promotionLimit;
		this.discountRule = discountRule;
		this.giveType = giveType;
		this.isChangeGoods = isChangeGoods;
		this.promotionUnit = promotionUnit;
	}

	/**
	 * Every field keeps its default: object fields null, numbers 0.
	 */
	public PropListEntity() {
		super();
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getRule_id() {
		return rule_id;
	}

	public void setRule_id(Long rule_id) {
		this.rule_id = rule_id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getIsAutoLow() {
		return isAutoLow;
	}

	public void setIsAutoLow(int isAutoLow) {
		this.isAutoLow = isAutoLow;
	}

	public String getIsExclude() {
		return isExclude;
	}

	public void setIsExclude(String isExclude) {
		this.isExclude = isExclude;
	}

	public int getIsValid() {
		return isValid;
	}

	public void setIsValid(int isValid) {
		this.isValid = isValid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPromotionA() {
		return promotionA;
	}

	public void setPromotionA(String promotionA) {
		this.promotionA = promotionA;
	}

	public String getPromotionDesc() {
		return promotionDesc;
	}

	public void setPromotionDesc(String promotionDesc) {
		this.promotionDesc = promotionDesc;
	}

	public int getPromotionLevel() {
		return promotionLevel;
	}

	public void setPromotionLevel(int promotionLevel) {
		this.promotionLevel = promotionLevel;
	}

	public int getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}

	public String getDistributionChannel() {
		return distributionChannel;
	}
	
	/**
	 * Parses on each call and caches nothing, so a later setDistributionChannel takes effect at
	 * once.
	 */
	public int getIntDistributionChannel() {
		return NumberUtil.parseInt(distributionChannel);
	}

	public void setDistributionChannel(String distributionChannel) {
		this.distributionChannel = distributionChannel;
	}

	public String getPromotionX() {
		return promotionX;
	}

	/**
	 * Same per-call parsing, here of promotionX.
	 */
	public double getDoublePromotionX(){
		return NumberUtil.parseDouble(promotionX);
	}
	
	public void setPromotionX(String promotionX) {
		this.promotionX = promotionX;
	}

	public String getPromotionY() {
		return promotionY;
	}

	public void setPromotionY(String promotionY) {
		this.promotionY = promotionY;
	}

	public String getPromotionZ() {
		return promotionZ;
	}

	public void setPromotionZ(String promotionZ) {
		this.promotionZ = promotionZ;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getCreaterType() {
		return createrType;
	}

	public void setCreaterType(int createrType) {
		this.createrType = createrType;
	}

	public long getDayEnd() {
		return dayEnd;
	}

	public void setDayEnd(long dayEnd) {
		this.dayEnd = dayEnd;
	}

	public long getDayStart() {
		return dayStart;
	}

	public void setDayStart(long dayStart) {
		this.dayStart = dayStart;
	}

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	public String getFeatures() {
		return features;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public int getIsCustomX() {
		return isCustomX;
	}

	public void setIsCustomX(int isCustomX) {
		this.isCustomX = isCustomX;
	}

	public String getIsTakeout() {
		return isTakeout;
	}

	public void setIsTakeout(String isTakeout) {
		this.isTakeout = isTakeout;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getRuleDesc() {
		return ruleDesc;
	}

	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}

	public String getRuleEnd() {
		return ruleEnd;
	}

	public void setRuleEnd(String ruleEnd) {
		// Null or empty input is stored unchanged, since TextUtils.isEmpty is true for both. Other
		// text is stored in the form commFormat makes from String2Long's result, so getRuleEnd may
		// return different text than was passed in.
		this.ruleEnd = TextUtils.isEmpty(ruleEnd) ? ruleEnd : TimeFormatUtil.commFormat(TimeFormatUtil.String2Long(ruleEnd));
	}

	public int getRuleId() {
		return ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleStart() {
		return ruleStart;
	}

	public void setRuleStart(String ruleStart) {
		// Same rule as setRuleEnd; an empty string stays empty and does not become a formatted
		// time.
		this.ruleStart = TextUtils.isEmpty(ruleStart) ? ruleStart : TimeFormatUtil.commFormat(TimeFormatUtil.String2Long(ruleStart));
	}

	public long getShopId() {
		return shopId;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public long getStoreId() {
		return storeId;
	}

	public void setStoreId(long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getWeeklys() {
		return weeklys;
	}

	public void setWeeklys(String weeklys) {
		this.weeklys = weeklys;
	}

	public String getParticipationTime() {
		return participationTime;
	}

	public void setParticipationTime(String participationTime) {
		this.participationTime = participationTime;
	}

	public String getDiscountRule() {
		return discountRule;
	}

	public void setDiscountRule(String discountRule) {
		this.discountRule = discountRule;
	}

	public void setPromotionUnit(String promotionUnit) {
		this.promotionUnit = promotionUnit;
	}

	public String getGiveType() {
		return giveType;
	}

	public void setGiveType(String giveType) {
		this.giveType = giveType;
	}

	public String getIsChangeGoods() {
		return isChangeGoods;
	}

	public void setIsChangeGoods(String isChangeGoods) {
		this.isChangeGoods = isChangeGoods;
	}

	public String getPromotionLimit() {
		return promotionLimit;
	}

	public void setPromotionLimit(String promotionLimit) {
		this.promotionLimit = promotionLimit;
	}
	
	public String getPromotionUnit()
	{
		// Returns the text exactly as given to setPromotionUnit or the constructor.
		return promotionUnit;
	}
	
	
	//以下字段将仅用在 “按钮赠送功能”

	public Long getGid()
	{
		// Null unless setGid was called; no constructor sets it.
		return gid;
	}

	public void setGid(Long gid)
	{
		this.gid = gid;
	}

	public Double getPrice()
	{
		return price;
	}

	public void setPrice(Double price)
	{
		this.price = price;
	}

	public Double getBack_price()
	{
		// Null unless setBack_price was called.
		return back_price;
	}

	public void setBack_price(Double back_price)
	{
		this.back_price = back_price;
	}

	public int getPromotionGoodsType() {
		// 0 unless setPromotionGoodsType was called, since no constructor assigns it.
		return promotionGoodsType;
	}

	public void setPromotionGoodsType(int promotionGoodsType) {
		this.promotionGoodsType = promotionGoodsType;
	}
}
