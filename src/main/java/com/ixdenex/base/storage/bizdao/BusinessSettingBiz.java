/*
 * Storage contract for BusinessSetting rows. It adds a list or saves one row, looks up one row by
 * its name type, lists all rows, and updates by field values. Writes return a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BusinessSetting;

import java.util.List;

public interface BusinessSettingBiz {
    boolean addBusinessSetting(List<BusinessSetting> businessSettings);

    boolean saveBusinessSetting(BusinessSetting businessSetting);

    BusinessSetting queryBusinessSettingByNameType(String nameType);

    List<BusinessSetting> getAllBusinessSettingList();

    boolean updateBusinessSetting(String set_json, boolean is_valid, int regular_type, String on_off);
}
