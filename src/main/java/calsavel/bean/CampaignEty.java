/*
 * Holds one payment campaign's details for a member: its identifiers, participation status and
 * message, a remaining quantity, and its voucher entries. It is a plain Serializable holder with
 * paired getters and setters and no logic, so fields can be set in any order and start null, or 0
 * for the quantity.
 */
package calsavel.bean;

import java.io.Serializable;
import java.util.List;

public class CampaignEty implements Serializable{

    /**
     * A fixed id keeps serialized data readable while the fields still match; changing it makes
     * earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -6891480247700952723L;

    private String campaign_id;                 //付款活动id
    private String campaign_name;               //付款活动名称
    private String user_id;                     //会员ID
    private String participate;                 //参与状态
    private String participate_msg;             //参与提示
    /**
     * Primitive int, so a quantity never set reads as 0, not null.
     */
    private int participate_quantity;           //剩余数量
    /**
     * Serializing this object also serializes this list, so the list and its CampaignVoucherEty
     * elements must be serializable.
     */
    private List<CampaignVoucherEty> voucher_list;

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getParticipate() {
        return participate;
    }

    public void setParticipate(String participate) {
        this.participate = participate;
    }

    public String getParticipate_msg() {
        return participate_msg;
    }

    public void setParticipate_msg(String participate_msg) {
        this.participate_msg = participate_msg;
    }

    public int getParticipate_quantity() {
        return participate_quantity;
    }

    public void setParticipate_quantity(int participate_quantity) {
        this.participate_quantity = participate_quantity;
    }

    public List<CampaignVoucherEty> getVoucher_list() {
        // Returns the stored list itself rather than a copy, so the caller's changes show up in
        // this object.
        return voucher_list;
    }

    public void setVoucher_list(List<CampaignVoucherEty> voucher_list) {
        this.voucher_list = voucher_list;
    }
}
