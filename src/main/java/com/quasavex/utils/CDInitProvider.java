/*
 * A ContentProvider used only for its onCreate hook. On creation it passes its Context to
 * PrefUtil, which needs a non-null context before any of its preference reads or writes. Every
 * data operation is an empty stub.
 */
package com.quasavex.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasavex.internal.Debug;

public class CDInitProvider  extends ContentProvider {

    private String tag = "CDInitProvider";
    @Override
    public boolean onCreate() {
        try {
            // Later PrefUtil calls depend on this one; if getContext() returns null here, the
            // preference methods fail when they dereference the stored context.
            PrefUtil.initContext(getContext());
            Debug.info(tag, "CortexDecoderLibrary initialized successfully");
        }catch (Exception e){
            Debug.error(tag, "Failed to initialize CortexDecoderLibrary");
        }
        // True is returned even when the initialization above threw, so the provider still reports
        // that it loaded.
        return true;
    }
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        // No data is served: query, getType and insert return null, while delete and update report
        // zero rows.
        return null;
    }

    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
