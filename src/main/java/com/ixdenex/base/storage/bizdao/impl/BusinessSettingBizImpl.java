/*
 * Persists shop business settings, kept to one row per nameType: bulk upsert, single save, lookup,
 * full list and an update-or-create by nameType. saveBusinessSetting and updateBusinessSetting
 * both go through queryBusinessSettingByNameType so that a nameType maps to one row instead of
 * piling up copies. Errors are printed and reported as false, null or an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;

import calsavel.bean.BusinessSetting;

import greendao.dao.BusinessSettingDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店业务设置，按 nameType 唯一。
 */
public class BusinessSettingBizImpl implements BusinessSettingBiz {
    private static BusinessSettingBizImpl businessSettingBizImpl;

    private BusinessSettingBizImpl() {
    }

    protected static synchronized BusinessSettingBizImpl getInstanse() {
        if (businessSettingBizImpl == null) {
            businessSettingBizImpl = new BusinessSettingBizImpl();
        }
        return businessSettingBizImpl;
    }

    @Override
    public boolean addBusinessSetting(List<BusinessSetting> businessSettings) {
        try {
            // Upserts by primary key only; entries without an id are inserted with no nameType
            // check.
            DBAppication.getDaoSession().getBusinessSettingDao().insertOrReplaceInTx(businessSettings);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 同一 nameType 已有记录时覆盖该记录。
     */
    @Override
    public boolean saveBusinessSetting(BusinessSetting businessSetting) {
        try {
            BusinessSettingDao dao = DBAppication.getDaoSession().getBusinessSettingDao();
            // Only a setting without an id is matched by nameType; one that already has an id is
            // written under that id.
            if (businessSetting.getId() == null) {
                BusinessSetting old = queryBusinessSettingByNameType(businessSetting.getNameType());
                if (old != null) {
                    // Example: a new setting with nameType "x" and a stored row with id 4 gets id
                    // 4, so the replace overwrites row 4 instead of adding a second "x".
                    businessSetting.setId(old.getId());
                }
            }
            dao.insertOrReplace(businessSetting);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public BusinessSetting queryBusinessSettingByNameType(String nameType) {
        try {
            return DBAppication.getDaoSession().getBusinessSettingDao().queryBuilder()
                    .where(BusinessSettingDao.Properties.NameType.eq(nameType)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<BusinessSetting> getAllBusinessSettingList() {
        try {
            return DBAppication.getDaoSession().getBusinessSettingDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 更新 nameType 对应设置的开关、状态和取值；没有该设置时新增。
     *
     * @param set_json     设置类型（nameType）
     * @param is_valid     是否开启
     * @param regular_type 设置状态
     * @param on_off       设置取值
     */
    @Override
    public boolean updateBusinessSetting(String set_json, boolean is_valid, int regular_type, String on_off) {
        try {
            BusinessSetting setting = queryBusinessSettingByNameType(set_json);
            if (setting == null) {
                // No stored setting: a new one is built with a null id and set_json passed as both
                // the second and third constructor arguments, then inserted.
                setting = new BusinessSetting(null, set_json, set_json, is_valid, regular_type, on_off);
            } else {
                setting.setIsOpen(is_valid);
                setting.setSettingState(regular_type);
                setting.setSettingValue(on_off);
            }
            // An existing setting keeps its queried id, so this overwrites its row in place.
            DBAppication.getDaoSession().getBusinessSettingDao().insertOrReplace(setting);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
