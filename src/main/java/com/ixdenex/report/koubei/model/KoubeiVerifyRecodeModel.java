/*
 * Empty model object that the presenter creates. It holds no state.
 */
package com.ixdenex.report.koubei.model;

public class KoubeiVerifyRecodeModel {


}
