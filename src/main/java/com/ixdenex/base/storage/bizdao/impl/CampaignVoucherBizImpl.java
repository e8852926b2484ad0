/*
 * Stores, looks up and updates campaign vouchers in the local greenDAO database, through one
 * lazily created instance of this class. Each method gets the voucher DAO from the shared
 * DBAppication session and runs one query or one write. Any exception is printed and turned into
 * false or an empty list. A stored voucher is found by its voucher id plus received-record uuid,
 * or by the uuid alone. Records whose is_hit is 2 are skipped by both the bulk delete and the
 * per-user query.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.storage.bizdao.CampaignVoucherBiz;

import calsavel.bean.CampaignVoucherEty;

import greendao.dao.CampaignVoucherEtyDao;

import java.util.ArrayList;
import java.util.List;

public class CampaignVoucherBizImpl implements CampaignVoucherBiz {

	private static CampaignVoucherBizImpl campaignVoucherBizImpl;
	
	private CampaignVoucherBizImpl (){
		
	}
	
	/**
	 * Synchronized so that two threads making the first call at the same time cannot each create
	 * an instance.
	 */
	protected static synchronized CampaignVoucherBizImpl getInstanse(){
		if(campaignVoucherBizImpl==null){
			campaignVoucherBizImpl=new CampaignVoucherBizImpl();
		}
		return campaignVoucherBizImpl;
	}
	
	@Override
	public boolean batchSaveVoucher(List<CampaignVoucherEty> vouchers) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			// Every stored voucher is loaded once, and each incoming voucher is compared against
			// this list in memory.
			List<CampaignVoucherEty> vouchers_temp = campaignVoucherDao.queryBuilder().list();
			List<CampaignVoucherEty> vouchers_save = new ArrayList<>();
			if(vouchers!=null&&vouchers.size()>0) {
				for (CampaignVoucherEty v : vouchers) {
					boolean is_save = false;
					for (CampaignVoucherEty x : vouchers_temp) {
						// A voucher counts as already stored only when both its voucher id and its
						// received-record uuid match. A null on either side never matches, so a
						// null incoming entry is added to vouchers_save. Example: stored (A,u1)
						// with incoming (A,u1),(A,u2) saves only (A,u2). Incoming entries are not
						// compared with each other.
						if (v!=null&&x!=null&&x.getVoucher_id().equals(v.getVoucher_id()) && x.getReceived_record_uuid().equals(v.getReceived_record_uuid())) {
							is_save=true;
							break;
						}
					}
					if (!is_save) {
						vouchers_save.add(v);
					}
				}
			}
			// Runs even when nothing is new, so a null or empty input list still returns true.
			campaignVoucherDao.saveInTx(vouchers_save);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteAllVoucher() {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			// Rows with is_hit 2 survive this delete. Every other row is removed in one
			// transaction.
			List<CampaignVoucherEty> vouchers = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Is_hit.notEq(2)).list();
			campaignVoucherDao.deleteInTx(vouchers);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public List<CampaignVoucherEty> queryVoucherByUserId(String user_id ) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			// Both conditions must hold, so a user's vouchers with is_hit 2 are left out.
			return campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.User_id.eq(user_id),CampaignVoucherEtyDao.Properties.Is_hit.notEq(2)).list();
		}catch(Exception e){
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	@Override
	public boolean setVoucherHintStatus(String voucher_id, String voucher_rec_uuid, int is_hit) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			// unique() gives null when nothing matches, which returns false. It throws when
			// several rows match, which is caught and also returns false.
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Voucher_id.eq(voucher_id),CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(voucher_rec_uuid)).unique();
			if(voucher!=null){
				voucher.setIs_hit(is_hit);
				campaignVoucherDao.update(voucher);
				return true;
			}
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean setVoucherHintStatus(String voucher_rec_uuid, int is_hit) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(voucher_rec_uuid)).unique();
			if(voucher!=null){
				voucher.setIs_hit(is_hit);
				campaignVoucherDao.update(voucher);
				return true;
			}
			return false;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean setVoucherOrderNum(String voucher_id, String voucher_rec_uuid, String order_num) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Voucher_id.eq(voucher_id),CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(voucher_rec_uuid)).unique();
			// There is no null check here, so when no row matches, this call throws
			// NullPointerException and the catch returns false.
			voucher.setOut_request_no(order_num);
			campaignVoucherDao.update(voucher);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean setVoucherOrderNum(String voucher_rec_uuid, String order_num) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(voucher_rec_uuid)).unique();
			// When no voucher has this uuid, the null result throws here and the method returns
			// false.
			voucher.setOut_request_no(order_num);
			campaignVoucherDao.update(voucher);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteVoucher(String order_num, String voucher_rec_uuid) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Out_request_no.eq(order_num),CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(voucher_rec_uuid)).unique();
			if(voucher!=null){
				campaignVoucherDao.delete(voucher);
				return true;	
			}else{
				return false;
			}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean setVoucherItemGuid(String orderNumber, String received_record_uuid, String itemGuid) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(received_record_uuid)
			).unique();
			// As in setVoucherOrderNum, a missing row reaches this line as null and ends in a
			// caught exception that returns false.
			voucher.setItemGuid(itemGuid);
			campaignVoucherDao.update(voucher);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean setVoucherItemGuid(String received_record_uuid, String itemGuid) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			CampaignVoucherEty voucher = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Received_record_uuid.eq(received_record_uuid)).unique();
			voucher.setItemGuid(itemGuid);
			campaignVoucherDao.update(voucher);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean updateVoucherIsHintByOrderNum(String out_request_no, int weixin, int is_hit) {
		try{
			CampaignVoucherEtyDao campaignVoucherDao = DBAppication.getDaoSession().getCampaignVoucherEtyDao();
			List<CampaignVoucherEty> list = campaignVoucherDao.queryBuilder().where(CampaignVoucherEtyDao.Properties.Out_request_no.eq(out_request_no)).list();
			// An order number with no vouchers counts as success.
			if(DataUtil.isEmpty(list)){
				return true;
			}
			for (CampaignVoucherEty voucher:list){
				// weixin picks the vouchers to change. 1 changes only FULL_MONEY and FULL_RATE
				// vouchers, 2 changes every other type, and any other value changes all of them.
				// Example: an order with one FULL_RATE and one other voucher, called with weixin
				// 2, updates only the other one. A null voucher_type throws here and returns
				// false, and updates already written stay in place.
				if(weixin==1){
					if(voucher.getVoucher_type().equals("FULL_MONEY")||voucher.getVoucher_type().equals("FULL_RATE")){
						voucher.setIs_hit(is_hit);
						campaignVoucherDao.update(voucher);
					}
				}else if(weixin==2){
					if(voucher.getVoucher_type().equals("FULL_MONEY")||voucher.getVoucher_type().equals("FULL_RATE")){
						// full-money and full-rate vouchers are left unchanged here
					}else{
						voucher.setIs_hit(is_hit);
						campaignVoucherDao.update(voucher);
					}
				}else{
					voucher.setIs_hit(is_hit);
					campaignVoucherDao.update(voucher);
				}

			}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		// Reached after a completed loop, so processing the vouchers returns true, as does finding
		// none.
		return true;
	}

}
