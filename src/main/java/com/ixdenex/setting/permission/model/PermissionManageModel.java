/*
 * Empty model type that fills the model slot of the permission management presenter.
 */
package com.ixdenex.setting.permission.model;

public class PermissionManageModel {
}
