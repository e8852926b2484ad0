/*
 * Process-wide key-value store: getSession creates the single instance on its first call, and put,
 * get, remove and cleanUpSession all act on one shared HashMap.
 */
package com.ixdenex.base.bean;

import java.util.HashMap;
import java.util.Map;

public class Session {
	private static Session session;
	@SuppressWarnings({ "rawtypes" })
	private Map obj = new HashMap();

	private Session() {

	}

	public static Session getSession() {
		if (session == null) {
			return session = new Session();
		}
		return session;
	}

	public void put(Object key, Object value) {
		obj.put(key, value);
	}

	public Object get(Object key) {
		return obj.get(key);
	}

	/**
	 * Clears the entries but keeps the instance, so later getSession calls return the same, now
	 * empty, store.
	 */
	public void cleanUpSession() {
		obj.clear();
	}

	public void remove(Object key) {
		obj.remove(key);
	}
}
