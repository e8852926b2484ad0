/*
 * Keeps the physical card level table: full delete, single and bulk writes, and reads of all rows
 * or of one row by level name. One instance is created lazily in a synchronized accessor. The two
 * write methods return false on error; deleteAll, the reads and update let exceptions propagate.
 * The dao's identity cache is cleared before each read and before update, so reads hand back
 * objects built fresh from the database.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PhysicalCardLevelBiz;

import calsavel.bean.PhysicalCardLevel;

import greendao.dao.PhysicalCardLevelDao;

import java.util.List;

/**
 * 实体卡-卡级别Dao
 */
public class PhysicalCardLevelBizImpl implements PhysicalCardLevelBiz {

    private static PhysicalCardLevelBizImpl bizImpl = null;

    protected static synchronized PhysicalCardLevelBizImpl getInstance() {
        if (null == bizImpl) {
            bizImpl = new PhysicalCardLevelBizImpl();
        }
        return bizImpl;
    }

    private PhysicalCardLevelBizImpl() {
    }

    @Override
    public void deleteAll() {
        DBAppication.getDaoSession().getPhysicalCardLevelDao().deleteAll();
    }

    @Override
    public boolean savePhysicalCardLevel(PhysicalCardLevel physicalCardLevel) {
        try {
            // save inserts when the entity has no key and updates otherwise.
            DBAppication.getDaoSession().getPhysicalCardLevelDao().save(physicalCardLevel);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean batchSavePhysicalCardLevel(List<PhysicalCardLevel> physicalCardLevels) {
        try {
            // Existing keys are overwritten, so a reload works without deleting first.
            DBAppication.getDaoSession().getPhysicalCardLevelDao().insertOrReplaceInTx(physicalCardLevels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<PhysicalCardLevel> loadAll() {
        DBAppication.getDaoSession().getPhysicalCardLevelDao().detachAll();
        // Loads every row after the cache reset; an empty table gives an empty list.
        return DBAppication.getDaoSession().getPhysicalCardLevelDao().loadAll();
    }

    @Override
    public PhysicalCardLevel load(String card_level_name) {
        DBAppication.getDaoSession().getPhysicalCardLevelDao().detachAll();
        // No limit is applied, so unique() returns null for an unknown name and throws if two rows
        // share the name.
        return DBAppication.getDaoSession().getPhysicalCardLevelDao().queryBuilder().where(PhysicalCardLevelDao.Properties.Card_level_name.eq(card_level_name)).unique();
    }

    @Override
    public void update(PhysicalCardLevel physicalCardLevel) {
        DBAppication.getDaoSession().getPhysicalCardLevelDao().detachAll();
        // The cache is cleared before the update, so objects obtained earlier are detached from
        // the session.
        DBAppication.getDaoSession().getPhysicalCardLevelDao().update(physicalCardLevel);
    }
}
