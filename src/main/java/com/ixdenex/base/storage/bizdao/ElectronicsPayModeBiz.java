/*
 * Storage contract for ElectronicsPayModeEty: save one, read one back without a key, and delete
 * all rows.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ElectronicsPayModeEty;

public interface ElectronicsPayModeBiz {

     boolean saveElectronicsPayMode(ElectronicsPayModeEty payMode);
     ElectronicsPayModeEty queryElectronicsPayMode();

     boolean  deleteAllElectronicsPayMode();
}
