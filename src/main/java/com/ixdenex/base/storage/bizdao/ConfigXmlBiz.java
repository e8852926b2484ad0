/*
 * Read-only contract whose one call returns all ConfigXml rows as a list.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ConfigXml;

import java.util.List;

/**
 * @Name: com.ixdenex.base.storage.bizdao
 * @Description: 配置文件信息
 */
public interface ConfigXmlBiz {

    List<ConfigXml> getConfigXml();


}
