/*
 * Stand-in for Google's flexbox-layout library (com.google.android.flexbox), which Maven Central
 * does not serve: the wrap constants this app uses.
 */
package com.google.android.flexbox;

public @interface FlexWrap {
    int WRAP = 1;
}
