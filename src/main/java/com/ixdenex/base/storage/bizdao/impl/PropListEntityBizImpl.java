/*
 * Reads and writes promotion entries. Simple lookups and writes use the greenDAO query builder.
 * Time-sensitive lookups use raw SQL run through the BasicManager service, which keeps only
 * promotions whose date range, daily time range and weekday list include the current local time.
 * Rows come back to entities through PropListEntityDao.readEntity(cursor, 0), so each raw query
 * selects the promotion table's own columns first (* or A.*) and adds nowDate and nowDay after
 * them. The joined queries also copy gid, price and back_price from the goods and size tables onto
 * each entity.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;
import android.text.TextUtils;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;

import calsavel.bean.PropListEntity;

import greendao.dao.DaoSession;
import greendao.dao.PropListEntityDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PropListEntityBizImpl implements PropListEntityBiz {

    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialised, which the JVM
     * does once, on the first getInstance call.
     */
    public static class PropListEntityBizHelper {
        private static final PropListEntityBizImpl INSTANCE = new PropListEntityBizImpl();
    }

    public static PropListEntityBizImpl getInstance() {
        return PropListEntityBizHelper.INSTANCE;
    }

    @Override
    public boolean batchSavePropList(List<PropListEntity> list) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Plain insert. One entity whose key already exists makes the whole transaction fail
            // and roll back, and the method returns false.
            daoSession.getPropListEntityDao().insertInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean deleteAllPropList() {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            daoSession.getPropListEntityDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<PropListEntity> queryAllPropList() {
        List<PropListEntity> list = null;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Returns null only when the query throws.
            return daoSession.getPropListEntityDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<PropListEntity> queryOrderPropList() {
        List<PropListEntity> list = new ArrayList<PropListEntity>();
        Cursor cursor = null;
        // The current time is formatted as '%Y:%m:%d %H:%M:%f' and compared as text with ruleStart
        // and ruleEnd reformatted the same way. A ruleStart or ruleEnd that strftime cannot read
        // becomes NULL, so that row is excluded. Weekday %w gives 0–6 with Sunday as 0, and
        // weeklys is also matched against that value plus 7, so on a Sunday both "0" and "7"
        // match. The match is a substring LIKE. Rows come back by promotion_level, ascending.
        try {
            // 当前时间、当日时段、星期均在活动范围内，且类型为 21/23/26 的活动
            String sql = "select *, strftime('%Y:%m:%d %H:%M:%f', 'now', 'localtime' ) nowDate, " +
                    "strftime('%H%M%S', 'now', 'localtime') nowDay FROM com_ixdenex_tablet_bean_PropListEntity" +
                    " where nowDate >= strftime( '%Y:%m:%d %H:%M:%f', ruleStart )" +
                    " and nowDate <= strftime('%Y:%m:%d %H:%M:%f', ruleEnd)" +
                    " and nowDay >= dayStart and nowDay <= dayEnd" +
                    " and (weeklys like '%' || strftime('%w', 'now', 'localtime')  || '%' or weeklys like '%' ||  (strftime('%w', 'now', 'localtime')+7) || '%')" +
                    " and (promotion_type = 21" +
                    " or promotion_type = 23" +
                    " or promotion_type = 26" +
                    ") order by promotion_level";
            BasicManager localSettingsService = IManager.ManagerFactory.getService(BasicManager.class);
            // The cursor may be null, so it is checked before use.
            cursor = localSettingsService.execQuery(sql, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // readEntity(cursor, 0) reads the entity's columns starting at index 0; the
                    // computed nowDate and nowDay columns come after them and are not read.
                    PropListEntityDao propListEntityDao = DBAppication.getDaoSession().getPropListEntityDao();
                    list.add(propListEntityDao.readEntity(cursor, 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even on failure; if a row fails mid-loop, the
            // rows already added are still returned.
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    @Override
    public HashMap<Long, PropListEntity> findValidPropListEntity() {
        HashMap<Long, PropListEntity> resultMap = new HashMap<>();
        Cursor cursor = null;
        // Only promotion types 1, 2, 3, 33, 34 and 50 with discountType 0 qualify. Each promotion
        // is joined to goods by promotion_id and then to sizes by sid, so one promotion can
        // produce several rows, one per linked size.
        try {
            // 按 gid 汇总当前有效的活动，同一 gid 取等级最高者
            String sql = "SELECT A.*, D.gid, D.price, C.back_price " +
                    ", strftime('%Y:%m:%d %H:%M:%f', 'now', 'localtime') AS nowDate " +
                    ", strftime('%H%M%S', 'now', 'localtime') AS nowDay FROM com_ixdenex_tablet_bean_PropListEntity A " +
                    "JOIN com_ixdenex_tablet_bean_GoodsListEntity C " +
                    "ON A.id = C.promotion_id " +
                    "JOIN com_ixdenex_tablet_bean_SizePromotion D " +
                    "ON C.sid = D.id " +
                    "WHERE nowDate >= strftime('%Y:%m:%d %H:%M:%f', A.ruleStart) AND " +
                    "(A.promotion_type == 1 or A.promotion_type == 2 or A.promotion_type == 3 or A.promotion_type == 33 or A.promotion_type == 34 or A.promotion_type == 50) AND " +
                    "nowDate <= strftime('%Y:%m:%d %H:%M:%f', A.ruleEnd) AND " +
                    "nowDay >= A.dayStart AND " +
                    "nowDay <= A.dayEnd AND " +
                    "A.discountType == 0 AND " +
                    "(A.weeklys like '%' || strftime('%w', 'now', 'localtime')  || '%' or A.weeklys like '%' || " +
                    " (strftime('%w', 'now', 'localtime')+7) || '%')";
            BasicManager localSettingsService = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = localSettingsService.execQuery(sql, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PropListEntity propListEntity = DBAppication.getDaoSession().getPropListEntityDao().readEntity(cursor, 0);
                    long gid = cursor.getLong(cursor.getColumnIndex("gid"));
                    propListEntity.setGid(gid);
                    propListEntity.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    propListEntity.setBack_price(cursor.getDouble(cursor.getColumnIndex("back_price")));
                    // One entry is kept per gid. For example, levels 2 then 5 for the same gid
                    // keep 5, and 5 then 2 also keep 5.
                    PropListEntity tempPropListEntity = resultMap.get(gid);
                    if (tempPropListEntity != null) {
                        if (propListEntity.getPromotionLevel() > tempPropListEntity.getPromotionLevel()) {
                            resultMap.put(gid, propListEntity);
                        } else if (propListEntity.getPromotionLevel() == tempPropListEntity.getPromotionLevel()) {
                            // On a level tie, each side's modifyTime is used, or createTime if
                            // modifyTime is empty. A null createTime makes parse throw, which is
                            // caught, so the held entry stays.
                            try {
                            Date mDate = null;
                            Date tmpDate = null;
                            // Created per tie; expects "yyyy-MM-dd HH:mm:ss", and a parse failure
                            // keeps the entry already held for that gid.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            if (!TextUtils.isEmpty(propListEntity.getModifyTime())) {
                                mDate = simpleDateFormat.parse(propListEntity.getModifyTime());
                            } else {
                                mDate = simpleDateFormat.parse(propListEntity.getCreateTime());
                            }
                            if (!TextUtils.isEmpty(tempPropListEntity.getModifyTime())) {
                                tmpDate = simpleDateFormat.parse(tempPropListEntity.getModifyTime());
                            } else {
                                tmpDate = simpleDateFormat.parse(tempPropListEntity.getCreateTime());
                            }
                            // Because the test is >=, equal timestamps let the row read later from
                            // the cursor replace the held one.
                            if (mDate.getTime() >= tmpDate.getTime()) {// 等级相同时，时间较新的优先
                                resultMap.put(gid, propListEntity);
                            }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        resultMap.put(gid, propListEntity);
                    }
                }
            }
        } catch (Exception e) {
            // An outer failure still returns whatever gids were mapped before it.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultMap;
    }


    @Override
    public List<PropListEntity> findLastValidOrderPropListEntityManual() {
        List<PropListEntity> list = new ArrayList<PropListEntity>();
        Cursor cursor = null;
        try {
            // Uses the same current-time window as queryOrderPropList, but filters only on
            // discountType 1 with no promotion-type filter. It returns every matching row, lowest
            // promotion_level first.
            String sql = "select *, strftime('%Y:%m:%d %H:%M:%f', 'now', 'localtime' ) nowDate, " +
                    "strftime('%H%M%S', 'now', 'localtime') nowDay FROM com_ixdenex_tablet_bean_PropListEntity" +
                    " where nowDate >= strftime( '%Y:%m:%d %H:%M:%f', ruleStart )" +
                    " and discountType == 1" +
                    " and nowDate <= strftime('%Y:%m:%d %H:%M:%f', ruleEnd) and nowDay >= dayStart and nowDay <= dayEnd" +
                    " and (weeklys like '%' || strftime('%w', 'now', 'localtime')  || '%' or weeklys like '%' || " +
                    " (strftime('%w', 'now', 'localtime')+7) || '%') order by promotion_level";
            BasicManager localSettingsService = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = localSettingsService.execQuery(sql, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PropListEntityDao propListEntityDao = DBAppication.getDaoSession().getPropListEntityDao();
                    list.add(propListEntityDao.readEntity(cursor, 0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    @Override
    public List<PropListEntity> findPropListEntityByRuleId(int ruleId) {
        List<PropListEntity> list = null;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Null on failure; otherwise a list that may be empty.
            list = daoSession.getPropListEntityDao().queryBuilder().where(PropListEntityDao.Properties.Rule_id.eq(ruleId)).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public PropListEntity findPropListEntity(long id) {
        PropListEntity list = null;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // greenDAO unique() throws when more than one row matches; that is caught here and
            // yields null, as does no match.
            list = daoSession.getPropListEntityDao().queryBuilder().where(PropListEntityDao.Properties.Id.eq(id)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //根据SizePromotion id查找当前有效的活动，取最后一条
    @Override
    public PropListEntity findPropListEntityBySizeId(long sizeId) {
        // sizeId is a long, so it goes into the SQL text as plain digits rather than through a
        // bound parameter. Only discountType 0 promotions linked through goods to this size are
        // considered.
        String sql = "select A.*, D.gid, D.price, C.back_price" +
                ", strftime('%Y:%m:%d %H:%M:%f', 'now', 'localtime') nowDate" +
                ", strftime('%H%M%S', 'now', 'localtime') nowDay" +
                " FROM com_ixdenex_tablet_bean_PropListEntity A " +
                "join com_ixdenex_tablet_bean_GoodsListEntity C on A.id = C.promotion_id " +
                "join com_ixdenex_tablet_bean_SizePromotion D on C.sid = D.id " +
                "where nowDate >= strftime('%Y:%m:%d %H:%M:%f', A.ruleStart ) " +
                "and nowDate <= strftime('%Y:%m:%d %H:%M:%f', A.ruleEnd) " +
                "and nowDay >= A.dayStart " +
                "and nowDay <= A.dayEnd " +
                "and A.discountType == 0 " +
                "and (A.weeklys like '%' || strftime('%w', 'now', 'localtime')  || '%' or A." +
                "weeklys like '%' ||  (strftime('%w', 'now', 'localtime')+7) || '%')" +
                "and C.sid == " + sizeId + " order by A.promotion_level";
        Cursor cursor = null;
        try {
            BasicManager localSettingsService = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = localSettingsService.execQuery(sql, null);
            if (null != cursor && cursor.getCount() > 0) {
                // Only the last row is returned; the query is ordered by promotion_level, so the
                // last row is the highest-level one.
                cursor.moveToLast();
                PropListEntityDao propListEntityDao = DBAppication.getDaoSession().getPropListEntityDao();
                PropListEntity propListEntity = propListEntityDao.readEntity(cursor, 0);
                // gid, price and back_price are not part of the entity's own columns, so they are
                // looked up by name in the joined result and set onto the entity afterwards.
                long gid = cursor.getLong(cursor.getColumnIndex("gid"));
                propListEntity.setGid(gid);
                propListEntity.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                propListEntity.setBack_price(cursor.getDouble(cursor.getColumnIndex("back_price")));
                return propListEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        // Null when no promotion is active for the size, or when the query fails.
        return null;
    }


    @Override
    public PropListEntity findLastValidOrderPropListEntityById(String id) {
        PropListEntity propListEntity = null;
        // The id goes in as a bound string parameter. Only discountType 1 promotions inside the
        // current-time window match.
        String sql = "select *, strftime('%Y:%m:%d %H:%M:%f', 'now', 'localtime' ) nowDate" +
                ", strftime('%H%M%S', 'now', 'localtime') nowDay" +
                " FROM com_ixdenex_tablet_bean_PropListEntity" +
                " where nowDate >= strftime( '%Y:%m:%d %H:%M:%f', ruleStart )" +
                " and discountType == 1" +
                " and id == ?" +
                " and nowDate <= strftime('%Y:%m:%d %H:%M:%f', ruleEnd)" +
                " and nowDay >= dayStart" +
                " and nowDay <= dayEnd" +
                " and (weeklys like '%' || strftime('%w', 'now', 'localtime')  || '%' or weeklys like '%' || " +
                " (strftime('%w', 'now', 'localtime')+7) || '%') order by promotion_level";
        Cursor cursor = null;
        try {
            BasicManager localSettingsService = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = localSettingsService.execQuery(sql, new String[]{id});
            if (null != cursor && cursor.getCount() > 0) {
                // Rows are ordered by promotion_level ascending, so the last row has the highest
                // level. Only the entity's own columns are read here; gid and price are not filled
                // in.
                cursor.moveToLast();
                PropListEntityDao propListEntityDao = DBAppication.getDaoSession().getPropListEntityDao();
                propListEntity = propListEntityDao.readEntity(cursor, 0);
                return propListEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @Override
    public List<PropListEntity> findPropListEntityByType(int promotionType) {
        List<PropListEntity> list = null;
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            // Null on failure; otherwise every promotion of that type, possibly none.
            list = daoSession.getPropListEntityDao().queryBuilder().where(PropListEntityDao.Properties.PromotionType.eq(promotionType)).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
