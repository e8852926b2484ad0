/*
 * Application object that owns the process-wide greenDAO session and SQLite handle. It also caches
 * the first stored ConfigXml, ShopperDetail, MachineDetail, business settings and cloud login
 * message, so later reads skip the database. The static getDaoSession and getDb rebuild the
 * database through DBUtils when the session is null or the database file is gone. Each save method
 * does a read-then-replace of a single-row table inside callInTx, which serialises such
 * transactions with a one-permit semaphore, and then refreshes the matching cache through its
 * setter. The static baseApp is set in onCreate, so helpers reached through it need onCreate to
 * have run.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.encrypt.DES;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.RefundApplicationService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.db.DBUtils;

import calsavel.bean.BusinessSetting;
import calsavel.bean.Client;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import greendao.dao.ClientDao;
import greendao.dao.ConfigXmlDao;
import greendao.dao.DaoSession;
import greendao.dao.MachineDetailDao;
import greendao.dao.ShopperDetailDao;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.database.Database;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.util.ActionSubscriber;

public class DBAppication extends BaseAppication {
	
	/**
	 * Shared Gson instance that initRefundPassword uses to parse the HTTP response.
	 */
	public static Gson gson = new Gson();
	/**
	 * Static so that DAO classes in this package can reach them without an instance; assigned
	 * through setDb and setDaoSession.
	 */
	public static  SQLiteDatabase db;
	
	public static DaoSession daoSession;
	public static DBAppication baseApp;
	
	/**
	 * Per-instance caches, filled lazily by their getters and replaced by their setters; null
	 * means not loaded yet.
	 */
	private MachineDetail machineDetail;
	private ShopperDetail shopperDetail;
	private Map<String, BusinessSetting> businessSettingMap;
	private CloudLoginMessage loginInfo;
	private ConfigXml configXml;
	
	/**
	 * One permit, so callInTx calls with withSem true run one at a time and the others wait in
	 * acquire.
	 */
	private Semaphore semaphoreTransaction = new Semaphore(1);
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Published statically so that code without a reference to the application, such as
		// findALLCurrentPromotionByCid, can read the config.
		baseApp = this;
	}

	protected  SQLiteDatabase getDb(){
		// Reinitialises when the handle was never created or the database file has been removed
		// from disk.
		if(db == null || ! getIfdb()){
			DBUtils.getInstanse().initDB();
		}
		// Main-thread access is only reported by printing a stack trace; the handle is still
		// returned.
		if( Thread.currentThread() == Looper.getMainLooper().getThread()){
			Exception e = new Exception(StringXmlUtil.getInstance().getString(R.string.string_main_thread_operate_db));
			e.printStackTrace();
		}
		return db;
	}
	protected static  DaoSession getDaoSession(){
		if(daoSession == null || !getIfdb()){
			DBUtils.getInstanse().initDB();
		}
		return daoSession;
	}
	
	public CloudLoginMessage getCloudLoginInfo() {
		// Loaded from CloudLoginMessageBiz; a null result is not cached, so the lookup repeats on
		// the next call.
		if (loginInfo == null) {
			loginInfo = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
			return loginInfo;
		}
		return loginInfo;
	}
	
	public ConfigXml getConfigXml(){
		if(configXml == null){
			try {
				ConfigXmlDao configXmlDao=getDaoSession().getConfigXmlDao();
				List<ConfigXml> list = configXmlDao.queryBuilder().list();
				// With no config row, null is returned and nothing is cached, so the next call
				// queries again.
				if(list == null || list.size()<=0){
					return null;
				}
				// Only the first config row and the first client row are used; the client is
				// attached to the cached config in memory, not saved.
				configXml =  configXmlDao.queryBuilder().list().get(0);
				ClientDao clientDao = getDaoSession().getClientDao();
				List<Client> listclien = clientDao.queryBuilder().list();
				if(listclien == null || listclien.size()<=0){
					return configXml;
				}
				Client client =  listclien.get(0);
				configXml.setClient(client);
			} catch (Exception e) {
				// If the failure comes after the config was cached, the cache keeps the config
				// without its client.
				NorlaRixLogger.getLogger().logCatch(e,"config get fail");
			}
		}
		return configXml;
	}
	
	
	public void setConfigXml(ConfigXml configXml) {
		this.configXml = configXml;
	}

	public  void setDb(SQLiteDatabase db) {
		this.db = db;
	}
	
	public void setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
	}

	public ShopperDetail getShopperDetail() {
		if(shopperDetail == null){
			ShopperDetailDao shopperDetailDao = getDaoSession().getShopperDetailDao();
			
			// The list query runs up to three times here; when the table is empty, null is
			// returned and nothing is cached.
			if((shopperDetailDao.queryBuilder().list() == null)||(shopperDetailDao.queryBuilder().list().size()<=0)){
				return shopperDetail;
			}
			shopperDetail =  shopperDetailDao.queryBuilder().list().get(0);
			// Copies identifiers into fields inherited from the base class, so they follow
			// whichever ShopperDetail was loaded or set last.
			shop_id = shopperDetail.getShop_id();
			shopper_id = shopperDetail.getShopper_id();
			HAS_DININGCABINET = (shopperDetail.getCTR_OPEN_INTELLIGENCE_CABINET() )== 1;
			// The refund password is fetched only while it is still null and refunds are enabled;
			// initRefundPassword calls getShopperDetail again, which now returns the cached object
			// instead of recursing.
			if(shopperDetail.getIS_OPEN_APPLY_ORDER_REFUND() == 1 && refundPassword == null){
				initRefundPassword();
			}
			
		}
		
		return shopperDetail;
	}
	public void setShopperDetail(ShopperDetail shopperDetail) {
		this.shopperDetail = shopperDetail;
		shop_id = shopperDetail.getShop_id();
		shopper_id = shopperDetail.getShopper_id();
		HAS_DININGCABINET = (shopperDetail.getCTR_OPEN_INTELLIGENCE_CABINET() )== 1;
		// The default of -1 means the take-code switches were never stored. The first time a
		// cabinet-enabled shop is set, all four are switched on, and later calls leave stored
		// choices alone.
		int take_code_open_status = SpUtil.getInt("take_code_open_status", -1);
		if(HAS_DININGCABINET && -1 == take_code_open_status){
			SpUtil.putInt("take_code_open_status", 1);
			SpUtil.putInt("take_code_eatin", 1);
			SpUtil.putInt("take_code_koubei", 1);
			SpUtil.putInt("take_code_box", 1);
		}
		if(shopperDetail.getIS_OPEN_APPLY_ORDER_REFUND() == 1 && refundPassword == null){
			initRefundPassword();
		}
	}
	public void saveShopDetail(final ShopperDetail shopperDetail) {
	    try {
	    	Callable<Object> callable = new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					ShopperDetailDao shopperDetailDao = getDaoSession().getShopperDetailDao();
					List<ShopperDetail> list = shopperDetailDao.queryBuilder().list();
					// The table keeps one shop. A stored row for a different shop id is deleted,
					// while a row for the same shop lends its autoid so that save() overwrites it
					// instead of adding a second row.
					if(list != null && list.size()>0 && list.get(0).getShop_id() != shopperDetail.getShop_id()){
						shopperDetailDao.delete(list.get(0));
					}else if(list != null && list.size() > 0){
						shopperDetail.setAutoid(list.get(0).getAutoid());
					}
					shopperDetailDao.save(shopperDetail);
					// After the row is saved, the cache, the inherited ids and the derived
					// business settings are refreshed from the same object.
					setShopperDetail(shopperDetail);
					BusinessSettingHelp.initBusinessSetting(shopperDetail);
					return null;
				}
			};
			// Exceptions from the transaction are printed and swallowed, so callers get no failure
			// signal.
			callInTx(callable, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getRefundPassword() {
		return refundPassword;
	}
	private void initRefundPassword() {
		RequestBodyParams.ApplyForApplicationParam param = new RequestBodyParams.ApplyForApplicationParam();
		// The store id is the shopper id parsed to an int by NumberUtil.
		param.setStore_id(NumberUtil.parseInt(getShopperDetail().getShopper_id()));
		String content = JSONObject.toJSONString(param);
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);

		Map<String,String> headers = new HashMap<>();
		headers.put("invoke_source", "9999");

		// The request runs asynchronously, so refundPassword stays null until a response arrives.
		// Errors go to an empty handler, and a later setShopperDetail call can retry because the
		// password is still null.
		ServiceFactory.findApiService(RefundApplicationService.class).findStoreFundPasswordByDES(body,headers)
				.compose(new SwitchSchedulers<String>())
				.subscribe(new ActionSubscriber<String>(new Action1<String>() {
					@Override
					public void call(String s) {
						HttpResult<CloudLoginMessage> httpResult = null;
						try {
							 httpResult = gson.fromJson(s,new TypeToken<HttpResult<CloudLoginMessage>>(){}.getType());
						}catch (JsonSyntaxException e) {
							return;
						}

						// Only code "10000" counts as success; the password in the data is
						// decrypted with DES.REFUNDKEY and held in memory only.
						if(TextUtils.equals(httpResult.getCode(), "10000")){

							CloudLoginMessage message = httpResult.getData();
							if(message != null){
								DES des = new DES();
								refundPassword = des.decrypt(message.getPassword(), DES.REFUNDKEY);
							}
						}

					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {

					}
				}, Actions.empty()));
	}
	
	public Map<String, BusinessSetting> getBusinessSettingMap() {
		if(businessSettingMap == null){
			businessSettingMap = new HashMap<>();
			List<BusinessSetting> list = getDaoSession().getBusinessSettingDao().queryBuilder().list();
			// Keyed by nameType; when two rows share a nameType, the one later in the query result
			// wins.
			for (BusinessSetting item : list) {
				businessSettingMap.put(item.getNameType(), item);
			}
		}
		return businessSettingMap;
	}

	public void setBusinessSettingMap(Map<String, BusinessSetting> businessSettingMap) {
		this.businessSettingMap = businessSettingMap;
	}
	
	public BusinessSetting getBusinessSetting(String nameType){
		// A missing key yields a new default BusinessSetting, which is not added to the map.
		if (getBusinessSettingMap().get(nameType) == null) {
			return new BusinessSetting();
		}else{
			return getBusinessSettingMap().get(nameType);
		}
	}
	
	public boolean getBusinessSettingIsOpen(String nameType){
		// A setting that is absent counts as closed.
		BusinessSetting businessSetting = getBusinessSettingMap().get(nameType);
		if (businessSetting != null) {
			return businessSetting.getIsOpen();
		}
		return false;
	}
	
	public MachineDetail getMachineDetail() {
		if(machineDetail == null){
			MachineDetailDao  machineDetailDao = getDaoSession().getMachineDetailDao();
			
			// Returns null without caching when no machine row exists.
			if((machineDetailDao.queryBuilder().list() == null)||(machineDetailDao.queryBuilder().list().size()<=0)){
				return machineDetail;
			}
			machineDetail =  machineDetailDao.queryBuilder().list().get(0);
		}
		return machineDetail;
	}

	public void setMachineDetail(MachineDetail machineDetail) {
		this.machineDetail = machineDetail;
	}
	
	public <V> V callInTx( Callable<V> callable, boolean withSem) throws Exception {
		// Reads the static session directly, so getDaoSession must already have created it.
		Database database = daoSession.getDatabase();
		if (database == null) {
			throw new Exception(StringXmlUtil.getInstance().getString(R.string.string_db_un_exist));
		}
		try {
			// 关闭重复事务操作
			if (withSem) {
				semaphoreTransaction.acquire();
			}
			// The transaction begins only after the permit is acquired. If the callable throws,
			// setTransactionSuccessful is skipped and endTransaction discards every change made
			// inside it.
			database.beginTransaction();
			V result = callable.call();
			database.setTransactionSuccessful();
			return result;
		} finally {
			// Runs whether the callable returned or threw, ending the transaction and then
			// returning the permit.
			database.endTransaction();
			// 释放
			if (withSem) {
				semaphoreTransaction.release();
			}
		}
	}
	
	public void saveMachineDetail(final MachineDetail machineDetail) {
	    try {
	    	Callable<Object> callable = new Callable<Object>() {
				@Override
				public Object call() throws Exception {
					MachineDetailDao machineDetailDao = getDaoSession().getMachineDetailDao();
					List<MachineDetail> list = machineDetailDao.queryBuilder().list();
					// The same single-row replace as saveShopDetail, but the existing row is
					// matched by machine name instead of shop id.
					if(list != null && list.size()>0 && !list.get(0).getMachineName().equals(machineDetail.getMachineName())){
						machineDetailDao.delete(list.get(0));
					}else if(list != null && list.size() > 0){
						machineDetail.setAutoid(list.get(0).getAutoid());
					}
					machineDetailDao.save(machineDetail);
					setMachineDetail(machineDetail);
					BusinessSettingHelp.initBusinessSetting(machineDetail);
					return null;
				}
			};
			callInTx(callable, true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean saveConfig(final ConfigXml config) {
		try {
			Callable<Boolean> callable = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					ConfigXmlDao configXmlDao = getDaoSession().getConfigXmlDao();
					ClientDao clientDao = getDaoSession().getClientDao();
					List<ConfigXml> list = configXmlDao.queryBuilder().list();
					// The stored config is replaced when its user name differs or its shopper id
					// is empty, and the first client row is deleted with it. Otherwise both
					// autoids are copied, so the saves below update the existing rows.
					if(list != null && list.size()>0 && (!list.get(0).getUserName().equals(config.getUserName()) || TextUtils.isEmpty(list.get(0).getShopperId()))){
						configXmlDao.delete(list.get(0));
						List<Client> listClient = clientDao.queryBuilder().list();
						if(listClient != null && listClient.size() > 0){
							clientDao.delete(listClient.get(0));
						}
					}else if(list != null && list.size()>0){
						if(config.getClient() != null && list.get(0).getClient() != null){
							config.getClient().setAutoid(list.get(0).getClient().getAutoid());
						}
						config.setAutoid(list.get(0).getAutoid());
					}
					if(config.getClient() != null){
						// A client without a user name takes the config's, so both rows carry the
						// same user name.
						if(TextUtils.isEmpty(config.getClient().getUserName())){
							config.getClient().setUserName(config.getUserName());
						}
						clientDao.save(config.getClient());
					}
					configXmlDao.save(config);
					setConfigXml(config);
					return true;
				}
			};
			callInTx(callable, true);
			// true means the transaction finished without throwing.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 本地数据库文件是否存在
	 */
	private static boolean getIfdb(){
		// Whether this file exists decides if the open session is still usable; getDb and
		// getDaoSession reinitialise the database when it is missing.
		String path = FileUtil.fileDirPath+"/winboxcash/tablet.db";
		if(new File(path).exists()){
			return true;
		}
		return false;
	}
}
