/*
 * Declares no fields or methods, so it holds no state and performs no work.
 */
package com.ixdenex.kds.view;

public class KdsManager {
}
