/*
 * Empty view contract that the module presenter is typed against; it declares no callbacks.
 */
package com.ixdenex.setting.module.view;

public interface IModuleView {
}
