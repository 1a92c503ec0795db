/*
 * Memberless abstract class; being abstract, it can never be instantiated.
 */
package com.calbedex.android_sdk.util;

public abstract class SdkSettings {
}
