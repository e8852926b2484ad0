/*
 * Carries the result of a member account call: success flag and message, refund amount, balance,
 * total gift amount, dynamic code, card id, discount, points text, and a nested user profile.
 * Field declarations and accessors are interleaved in any order, but each accessor still reads or
 * writes only its own field, with no validation. UserEntity covers much of the same profile as
 * MemberInfoEty.UserInfoEty, yet types sex, birthday, status and others differently and adds
 * alipayUserId, so moving data between the two needs per-field conversion.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;

public class UserMessage implements Serializable {
	/**
	 * Pins the serialized form so that compatible class changes still read old data; changing it
	 * raises InvalidClassException when older data is read.
	 */
	private static final long serialVersionUID = -2796933867548898390L;
	/**
	 * 退费金额
	 */
	private double refundAmount;

	/**
	 * Stores the value as given; no sign or range check, so a negative refund is kept as is.
	 */
	public void setRefundAmount(double refundAmount) {
		this.refundAmount = refundAmount;
	}

	/**
	 * 余额
	 */
	private double blance;

	public void setBlance(double blance) {
		this.blance = blance;
	}

	public void setDynamicCode(String dynamicCode) {
		this.dynamicCode = dynamicCode;
	}

	/**
	 * Assigns a field declared further down; Java lets members appear in any order within a class
	 * body.
	 */
	public void setTotalGiftAmount(double totalGiftAmount) {
		this.totalGiftAmount = totalGiftAmount;
	}

	/**
	 * Stores the reference itself, so later changes made through the same UserEntity object also
	 * show through getUser.
	 */
	public void setUser(UserEntity user) {
		this.user = user;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * 动态码
	 */
	private String dynamicCode;
	/**
	 * 异常信息
	 */
	private String msg;
	/**
	 * 返回结果
	 */
	private boolean success;

	public double getRefundAmount() {
		return refundAmount;
	}

	public double getBlance() {
		return blance;
	}

	public String getDynamicCode() {
		return dynamicCode;
	}

	public double getTotalGiftAmount() {
		return totalGiftAmount;
	}

	public UserEntity getUser() {
		return user;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * False until setSuccess(true) is called, so a new instance reads as a failed result.
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * 卡号
	 */
	private String cardId;
	/**
	 * 折扣
	 */
	private double discount;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	/**
	 * Reads 0.0 when never set, because the field is a primitive double.
	 */
	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	// 积分信息
	private String scoreResult;
	/**
	 * 累计赠送金额
	 */
	private double totalGiftAmount;
	/**
	 * 用户信息
	 */
	private UserEntity user;

	/**
	 * The points data is held as one opaque String; any structure inside it must be parsed by the
	 * caller.
	 */
	public String getScoreResult() {
		return scoreResult;
	}

	public void setScoreResult(String scoreResult) {
		this.scoreResult = scoreResult;
	}

	/**
	 * All of its fields are Strings or primitives, so serializing the enclosing UserMessage needs
	 * no extra care for this object.
	 */
	public static class UserEntity implements Serializable {
		private String realName;
		private String uid;
		private long lastVisit;
		private String phone;
		private int source;

		private String userName;
		private int autoRefresh;
		private String qrCodeImg;
		private int id;
		private String job;
		private String email;
		/**
		 * An int here, whereas UserInfoEty types the same name as Object; it defaults to 0 when
		 * never set.
		 */
		private int closeMobilePay;
		private long created;
		private String sex;
		private String promotedType;
		private String mobile;
		/**
		 * Text here, whereas UserInfoEty stores birthday as a long, so copying between the two
		 * must convert it.
		 */
		private String birthday;
		private String nick;
		private String location;
		private String education;
		private String opperId;
		// 支付宝的userId
		private String alipayUserId;

		/**
		 * Has no counterpart in UserInfoEty, so the value is lost when data is copied into that
		 * type.
		 */
		public String getAlipayUserId() {
			return alipayUserId;
		}

		public void setAlipayUserId(String alipayUserId) {
			this.alipayUserId = alipayUserId;
		}

		private String avatar;
		private String passWorld;

		private String status;
		private String idCard;
		private String vipInfo;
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

		public void setPassWorld(String passWorld) {
			this.passWorld = passWorld;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		/**
		 * Sex is text here but an int in UserInfoEty; a plain copy between the types will not
		 * compile without conversion.
		 */
		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setCreated(long created) {
			this.created = created;
		}

		public void setLastVisit(long lastVisit) {
			this.lastVisit = lastVisit;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setPromotedType(String promotedType) {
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

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public void setVipInfo(String vipInfo) {
			this.vipInfo = vipInfo;
		}

		public void setStatus(String status) {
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

		/**
		 * Defaults to 0 when never set, so an unset value and an explicit 0 look the same.
		 */
		public void setCloseMobilePay(int closeMobilePay) {
			this.closeMobilePay = closeMobilePay;
		}

		public void setOpperId(String opperId) {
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

		public String getPassWorld() {
			return passWorld;
		}

		public String getNick() {
			return nick;
		}

		public String getSex() {
			return sex;
		}

		public long getCreated() {
			return created;
		}

		public long getLastVisit() {
			return lastVisit;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getPromotedType() {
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

		public String getPhone() {
			return phone;
		}

		public String getLocation() {
			return location;
		}

		public String getVipInfo() {
			return vipInfo;
		}

		public String getStatus() {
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

		/**
		 * Returns the primitive int, never null, unlike the Object-typed getter in UserInfoEty.
		 */
		public int getCloseMobilePay() {
			return closeMobilePay;
		}

		public String getOpperId() {
			return opperId;
		}
	}
}
