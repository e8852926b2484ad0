/*
 * Registers a content provider whose data operations do nothing. onCreate reports success; query,
 * getType and insert return null; delete and update report zero rows; call defers to the
 * ContentProvider default.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 副机数据提供者
 */

public class AssistDataProvider extends ContentProvider {

    /**
     * A content URI resolves to this provider only if AUTHORITY matches the authority declared for
     * it in the manifest.
     */
    public static final String AUTHORITY = "com.ixdenex.yhz.dinner.assistDataProvider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);


    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Bundle call(@Nullable String method, String arg, Bundle extras) {
        return super.call(method, arg, extras);
    }

    @Nullable
    @Override
    public Cursor query(@Nullable Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@Nullable Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@Nullable Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@Nullable Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@Nullable Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
