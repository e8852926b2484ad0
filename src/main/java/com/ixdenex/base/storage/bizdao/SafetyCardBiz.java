/*
 * SafetyCardEty storage keyed by order number, where save returns an entity rather than a boolean,
 * alongside lookup, update and delete.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.SafetyCardEty;

public interface SafetyCardBiz {
    SafetyCardEty saveSafetyCard(SafetyCardEty safetyCardEty);

    SafetyCardEty querySafetyCardByOrderNum(String orderNum);

    boolean updateSafetyCard(SafetyCardEty safetyCardEty);

    boolean deleteSafetyCardByOrderNum(String orderNum);
}
