/*
 * Callback with one method, onDecode, given a non-null CDResult array.
 */
package com.quasavex.listeners;

import androidx.annotation.NonNull;

import com.quasavex.CDResult;

public interface CDImageDecodeListener {
    public void onDecode(@NonNull CDResult[] results);
}
