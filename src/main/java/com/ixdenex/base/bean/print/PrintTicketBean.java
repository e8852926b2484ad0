/*
 * Empty print ticket type with no fields or methods of its own.
 */
package com.ixdenex.base.bean.print;

public class PrintTicketBean {
}
