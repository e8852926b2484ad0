/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.ixdenex.base.bean;

public class TicketTemplateResult {
}
