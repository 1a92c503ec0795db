/*
 * Callback with one method, onGenerate, given an int code and text.
 */
package com.quasavex.listeners;

public interface CDDeviceIdListener {
    public void onGenerate(int errorCode, String errorInfo);
}
