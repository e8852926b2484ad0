/*
 * Empty class with no fields or methods; PrintService.toPrint takes it as its argument.
 */
package com.ixdenex.base.service.bean;

public class PrintBean {
}
