/*
 * Declares an empty class with no fields or methods.
 */
package com.ixdenex.callscreen.impl;

public class CallScreenLocalHttpService {

}
