package com.ixdenex.report.electronic.model;

/**
 * 电子发票核销记录
 */

public class ElectronicVerifyRecodeModel {

}
