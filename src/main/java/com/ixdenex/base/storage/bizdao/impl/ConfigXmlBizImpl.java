/*
 * Reads every ConfigXml row through one lazily created instance.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ConfigXmlBiz;

import calsavel.bean.ConfigXml;

import java.util.List;

public class ConfigXmlBizImpl implements ConfigXmlBiz {
	private static ConfigXmlBizImpl bizImpl;
	
	private ConfigXmlBizImpl (){
		
	}
	
	protected synchronized static ConfigXmlBizImpl getInstanse() {
		if(bizImpl==null){
			bizImpl=new ConfigXmlBizImpl();
		}
		return bizImpl;
	}


	@Override
	public List<ConfigXml> getConfigXml() {
		// There is no try/catch here, so database errors reach the caller instead of becoming an
		// empty result.
		return DBAppication.getDaoSession().getConfigXmlDao().queryBuilder().list();
	}

}
