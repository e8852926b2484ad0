/*
 * Stand-in for Google's flexbox-layout library (com.google.android.flexbox), which Maven Central
 * does not serve: the cross-axis alignment constants this app uses (items stretched to the line's height).
 */
package com.google.android.flexbox;

public @interface AlignItems {
    int STRETCH = 4;
}
