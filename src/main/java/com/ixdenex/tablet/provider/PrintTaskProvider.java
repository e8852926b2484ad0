/*
 * Acts only as a change signal: insert ignores its URI and values, stores nothing, notifies
 * observers of Constants.PRINT_TASK_CONTENT_URI and returns that same URI. Query and getType
 * return null, and delete and update report zero rows, so the provider holds no data a caller
 * could read back.
 */
package com.ixdenex.tablet.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixdenex.base.common.constant.Constants;

public class PrintTaskProvider extends ContentProvider {

    private static final UriMatcher mUriMatcher;
    private static final int URI_CODE = 0x456;

    static {
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI("com.ixdenex.base.provider.print", "print_task", URI_CODE);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s,
                        @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // Any insert, whatever URI it names, wakes every observer registered for the print-task
        // URI, and observers get no payload with it.
        getContext().getContentResolver().notifyChange(Constants.PRINT_TASK_CONTENT_URI, null);
        return Constants.PRINT_TASK_CONTENT_URI;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues,
                      @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

}
