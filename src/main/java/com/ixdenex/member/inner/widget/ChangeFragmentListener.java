package com.ixdenex.member.inner.widget;

import calsavel.bean.CampaignVoucherEty;

/**
 * 切换Fragment的指定类型
 */

public interface ChangeFragmentListener {
  /**
   * 某个Fragment完成操作，需要回退
   */
  void backFragment();
  /**
   * 切换消费页
   */
  void changeToConsume(String phyCard);
  /**
   * 会员号 充值页面
   * @param phonenumber 手机号
   * @param phy_card  会员卡号
   * @param user_id  会员号
   * @param withoutMember 无会员号充值
   */
  void changeToRecharge(String phonenumber,String phy_card,String member_phone,
                        String user_id,String withoutMember);

  /**
   * 会员号 充值页面
   * @param phonenumber 手机号
   * @param phy_card  会员卡号
   */
  void changeToRechargeSaleGoods(String phonenumber, String phy_card);
  /**
   * 会员号 充值按次计时记录页面
   * @param voucher 实体类
   */
  void changeToRechargeSaleGoodsRecord(CampaignVoucherEty voucher);
  /**
   * 切换消费记录页
   */
  void changeToRecord(String phyCard);

  /**
   * Switches to the page for adding a new member.
   */
  void changeToAddNew();

}
