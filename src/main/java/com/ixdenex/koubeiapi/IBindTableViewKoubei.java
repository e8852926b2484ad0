/*
 * Callback through which a loaded list of dining areas is handed to its receiver.
 */
package com.ixdenex.koubeiapi;

import calsavel.bean.DiningArea;

import java.util.List;

public interface IBindTableViewKoubei {
    void onLoadTable(List<DiningArea> diningAreas);
}
