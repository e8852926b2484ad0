/*
 * Marker interface with no methods; a type opts in just by implementing it.
 */
package com.ixdenex.base.bean;

public interface UpLoad {
}
