/*
 * Declares a single save for LineUpConfig that returns a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.LineUpConfig;

/**
 * 取餐叫号
 */
public interface LineUpConfigBiz {

    boolean saveLineUpConfig(LineUpConfig lineUpConfig);
}
