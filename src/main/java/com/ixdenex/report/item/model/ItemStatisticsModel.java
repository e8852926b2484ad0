/*
 * Empty model created for the item ranking presenter; it holds no state.
 */
package com.ixdenex.report.item.model;

public class ItemStatisticsModel {
}
