/*
 * Declares the app's custom message permission name as a string constant.
 */
package com.ixdenex.tablet;

public final class Manifest {
  public static final class permission {
    /**
     * jpush 权限
     */
    public static final String JPUSH_MESSAGE="com.ixdenex.tablet.permission.JPUSH_MESSAGE";
  }
}
