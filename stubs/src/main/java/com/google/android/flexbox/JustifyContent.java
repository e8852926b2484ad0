/*
 * Stand-in for Google's flexbox-layout library (com.google.android.flexbox), which Maven Central
 * does not serve: the main-axis alignment constants this app uses (items packed at the start).
 */
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
