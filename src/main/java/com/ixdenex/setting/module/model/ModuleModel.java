/*
 * Empty model type that the module presenter creates and holds as its model.
 */
package com.ixdenex.setting.module.model;

public class ModuleModel {
}
