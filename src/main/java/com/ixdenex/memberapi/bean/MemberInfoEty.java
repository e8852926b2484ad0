/*
 * Holds the result of a member lookup or login as a plain serializable bean. It carries a success
 * flag and message, card identity and level, balance and discount, points text, paid-membership
 * and expiry strings, and a nested user profile. Every accessor reads or writes exactly one field,
 * with no checks, conversion or defaults, so any field that is never set stays null, zero or
 * false. Two static nested types sit beside it. UserInfoEty is the profile held in the user field
 * and is serialized along with the outer object. ScoreInfoEty groups score totals, deductible
 * values and a limit, and its accessor names repeat its underscore field names.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;

/**
 * 会员信息，登陆信息
 * 
 */
public class MemberInfoEty implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable while the class changes compatibly;
	 * changing this value makes earlier serialized data fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4330548363905443929L;

	/**
	 * 余额
	 */
	private double blance;
	/**
	 * 折扣
	 */
	private double discount;
	/**
	 * 异常信息
	 */
	private String msg;
	/**
	 * 返回结果
	 */
	private boolean success;
	/**
	 * 卡号/标签号
	 */
	private String cardId;
	/**
	 * 卡级别
	 */
	private String level;
	/**
	 * 卡级别名称
	 */
	private String levelname;

	/**
	 * Stored apart from cardId and cardCode; nothing in this class copies or checks one against
	 * the others.
	 */
	private String alipayCardNo;

	/**
	 * Serializing this object also serializes the profile it points to, so every Object-typed
	 * field of UserInfoEty must hold a Serializable value or null, or writeObject throws
	 * NotSerializableException.
	 */
	private UserInfoEty user;

	/**
	 * 卡名
	 */
	private String cardName;
	/**
	 * 卡号
	 */
	private String cardCode;

	/**
	 * 积分内容
	 */
	private String scoreResult;

	/**
	 * 是否为缴费会员
	 */
	private String isPaidMember;

	/**
	 * 过期倒计时 以天为单位
	 * */
	private String overDays;
	/**
	 * 过期时间
	 * */
	private String overTime;

	/**
	 * The balance is a binary double, so sums such as 0.1 + 0.2 come back as 0.30000000000000004;
	 * round before display or equality checks.
	 */
	public double getBlance() {
		return blance;
	}

	public void setBlance(double blance) {
		this.blance = blance;
	}

	/**
	 * Reads 0.0 when never set, because a primitive double defaults to zero, so an unset discount
	 * cannot be told apart from a real zero.
	 */
	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * False until setSuccess(true) is called, so a freshly built instance reads as a failed
	 * result.
	 */
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevelname() {
		return levelname;
	}

	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}

	public String getAlipayCardNo() {
		return alipayCardNo;
	}

	public void setAlipayCardNo(String alipayCardNo) {
		this.alipayCardNo = alipayCardNo;
	}

	public UserInfoEty getUser() {
		return user;
	}

	public void setUser(UserInfoEty user) {
		this.user = user;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getScoreResult() {
		return scoreResult;
	}

	public void setScoreResult(String scoreResult) {
		this.scoreResult = scoreResult;
	}

	/**
	 * Returned as text, not as a boolean; this class imposes no format, so writers and readers
	 * must agree on the exact values.
	 */
	public String getIsPaidMember() {
		return isPaidMember;
	}

	public void setIsPaidMember(String isPaidMember) {
		this.isPaidMember = isPaidMember;
	}

	/**
	 * Held as a String and null when unset, so any arithmetic on the day count must parse it first
	 * and handle null and non-numeric text.
	 */
	public String getOverDays() {
		return overDays;
	}

	public void setOverDays(String overDays) {
		this.overDays = overDays;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	/**
	 * Not referenced by any field of the outer class, so it must be built and passed around on its
	 * own; getter and setter names follow the underscore field names, e.g. getSum_score for
	 * sum_score.
	 */
	public static class ScoreInfoEty {
		private String score_rule_uuid;
		/**
		 * The int counters here default to 0 when never set, so a missing value and a real zero
		 * look the same.
		 */
		private int sum_score;
		private int deductible_score;
		/**
		 * An int, so only whole amounts fit; a fractional value would have to be rounded or scaled
		 * before it is set.
		 */
		private int deductible_amount;
		private int now_period_deducted_score;
		/**
		 * Text, unlike the int fields beside it, so comparing it with the counters requires
		 * parsing first.
		 */
		private String deduction_limit_value;
		/**
		 * Separate from the outer class's msg; setting one does not change the other.
		 */
		private String msg;

		public String getScore_rule_uuid() {
			return score_rule_uuid;
		}

		public void setScore_rule_uuid(String score_rule_uuid) {
			this.score_rule_uuid = score_rule_uuid;
		}

		public int getSum_score() {
			return sum_score;
		}

		public void setSum_score(int sum_score) {
			this.sum_score = sum_score;
		}

		public int getDeductible_score() {
			return deductible_score;
		}

		public void setDeductible_score(int deductible_score) {
			this.deductible_score = deductible_score;
		}

		public int getDeductible_amount() {
			return deductible_amount;
		}

		public void setDeductible_amount(int deductible_amount) {
			this.deductible_amount = deductible_amount;
		}

		public int getNow_period_deducted_score() {
			return now_period_deducted_score;
		}

		public void setNow_period_deducted_score(int now_period_deducted_score) {
			this.now_period_deducted_score = now_period_deducted_score;
		}

		public String getDeduction_limit_value() {
			return deduction_limit_value;
		}

		public void setDeduction_limit_value(String deduction_limit_value) {
			this.deduction_limit_value = deduction_limit_value;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

	}

	/**
	 * 用户信息
	 */
	public static class UserInfoEty implements Serializable {
		private String realName;
		private String uid;
		private long lastVisit;
		/**
		 * Object-typed fields such as this one accept a value of any type; callers must check and
		 * cast what they read back, and for serialization the value must be Serializable.
		 */
		private Object phone;
		private int source;
		/**
		 * Its accessors sit at the end of the class, apart from the other pairs, but they behave
		 * the same way.
		 */
		private int usePayPwd;

		private String userName;
		private int autoRefresh;
		private String qrCodeImg;
		/**
		 * A primitive int, so it reads 0 until set rather than null.
		 */
		private int id;
		private String job;
		private String email;
		private Object closeMobilePay;
		private long created;
		private int sex;
		private Object promotedType;
		private String mobile;
		private long birthday;
		private String nick;
		private String location;
		private String education;
		private Object opperId;

		private String avatar;
		private Object passWorld;

		private Object status;
		private String idCard;
		private Object vipInfo;
		private String barCodeImg;

		public void setId(int id) {
			this.id = id;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setPassWorld(Object passWorld) {
			this.passWorld = passWorld;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public void setCreated(long created) {
			this.created = created;
		}

		public void setLastVisit(long lastVisit) {
			this.lastVisit = lastVisit;
		}

		public void setBirthday(long birthday) {
			this.birthday = birthday;
		}

		public void setPromotedType(Object promotedType) {
			this.promotedType = promotedType;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setPhone(Object phone) {
			this.phone = phone;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public void setVipInfo(Object vipInfo) {
			this.vipInfo = vipInfo;
		}

		public void setStatus(Object status) {
			this.status = status;
		}

		public void setQrCodeImg(String qrCodeImg) {
			this.qrCodeImg = qrCodeImg;
		}

		public void setBarCodeImg(String barCodeImg) {
			this.barCodeImg = barCodeImg;
		}

		public void setSource(int source) {
			this.source = source;
		}

		public void setJob(String job) {
			this.job = job;
		}

		public void setEducation(String education) {
			this.education = education;
		}

		public void setIdCard(String idCard) {
			this.idCard = idCard;
		}

		public void setAutoRefresh(int autoRefresh) {
			this.autoRefresh = autoRefresh;
		}

		public void setCloseMobilePay(Object closeMobilePay) {
			this.closeMobilePay = closeMobilePay;
		}

		public void setOpperId(Object opperId) {
			this.opperId = opperId;
		}

		public int getId() {
			return id;
		}

		public String getUid() {
			return uid;
		}

		public String getUserName() {
			return userName;
		}

		public Object getPassWorld() {
			return passWorld;
		}

		public String getNick() {
			return nick;
		}

		public int getSex() {
			return sex;
		}

		public long getCreated() {
			return created;
		}

		public long getLastVisit() {
			return lastVisit;
		}

		public long getBirthday() {
			return birthday;
		}

		public Object getPromotedType() {
			return promotedType;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getEmail() {
			return email;
		}

		public String getRealName() {
			return realName;
		}

		public String getMobile() {
			return mobile;
		}

		/**
		 * Same as getMobile except that null becomes an empty string: with mobile unset, getMobile
		 * returns null and getMobile2 returns "", while any set value, including an empty one,
		 * comes back unchanged.
		 */
		public String getMobile2() {
			if (mobile == null) {
				return "";
			}
			return mobile;
		}

		public Object getPhone() {
			return phone;
		}

		public String getLocation() {
			return location;
		}

		public Object getVipInfo() {
			return vipInfo;
		}

		public Object getStatus() {
			return status;
		}

		public String getQrCodeImg() {
			return qrCodeImg;
		}

		public String getBarCodeImg() {
			return barCodeImg;
		}

		public int getSource() {
			return source;
		}

		public String getJob() {
			return job;
		}

		public String getEducation() {
			return education;
		}

		public String getIdCard() {
			return idCard;
		}

		public int getAutoRefresh() {
			return autoRefresh;
		}

		public Object getCloseMobilePay() {
			return closeMobilePay;
		}

		public Object getOpperId() {
			return opperId;
		}

		public int getUsePayPwd() {
			return usePayPwd;
		}

		public void setUsePayPwd(int usePayPwd) {
			this.usePayPwd = usePayPwd;
		}

	}
}
