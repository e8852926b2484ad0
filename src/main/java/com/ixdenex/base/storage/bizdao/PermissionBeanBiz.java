/*
 * Declares storage for PermissionBean rows: batch save and delete, clearing and detaching all, and
 * lookups by post name, menu name and control value.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PermissionBean;

import java.util.List;

public interface PermissionBeanBiz {
	public void detachAll();
	
	public List<PermissionBean> findPermissionsByMenuAndPostControlNotNull(String menu, String post, String control);

	/**
	 * 批量保存权限数据
	 * @param parsedPermissions
	 */
	public void saveInTx(List<PermissionBean> parsedPermissions);

	/**
	 * 通过岗位名称和菜单名称查询
	 * @param postName
	 * @param menuName
	 * @return
	 */
	public List<PermissionBean> findPermissionBeansByPostName(String postName, String menuName);

	/**
	 * 批量删除权限数据
	 * @param needCleanPermission
	 */
	public void deleteInTx(List<PermissionBean> needCleanPermission);

	/**
	 * Single-argument overload. The two-argument form takes the post name first and the menu name
	 * second, the reverse of the menu-first methods.
	 */
	public List<PermissionBean> findPermissionBeansByPostName(String postName);

	public List<PermissionBean> findPermissionBeansByMenuNameAndPostName(String menuName, String postName, String control);

	public void deleteAll();
	
	
}
