/*
 * Empty base type with no fields or methods, carrying no data of its own.
 */
package com.ixdenex.tablet.event;

public class Event {

}
