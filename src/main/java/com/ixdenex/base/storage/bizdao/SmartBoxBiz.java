/*
 * Declares saving, updating, listing and clearing SmartBox records, and finding one by int id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.SmartBox;

import java.util.List;

public interface SmartBoxBiz {
    boolean saveSmartBox(SmartBox smartBox);

    SmartBox findSmartBoxById(int smartBoxId);

    boolean updateSmartBox(SmartBox smartBox);

    List<SmartBox> findAllSmartBox();

    boolean deleteAllSmartBox();
}
