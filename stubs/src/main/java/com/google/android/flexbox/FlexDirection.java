/*
 * Stand-in for Google's flexbox-layout library (com.google.android.flexbox), which Maven Central
 * does not serve: the flex direction constants this app uses (items run in rows).
 */
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
