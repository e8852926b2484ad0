/*
 * Empty model for the returned-order screen; it holds no state.
 */
package com.ixdenex.report.backorder;

public class BackOrderRecordModel {
}
