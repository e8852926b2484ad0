/*
 * Single-method contract that supplies the current time as a long through getNowTime.
 */
package com.ixdenex.base.service;

public interface ITimeCheckUitl {
   long getNowTime();
}
