/*
 * Empty model that the back-food presenter creates; it holds no state.
 */
package com.ixdenex.report.backfood.model;

public class BackFoodRecordModel {
}
