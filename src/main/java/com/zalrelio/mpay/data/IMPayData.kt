/*
 * Declares the nullable biometric preference and map export, with its storage key shared as a
 * constant.
 */
package com.zalrelio.mpay.data

import zalrelio.com.coachbasebinderapi.MapSupport

/**
 * Interface for the mpay preferences object.
 */
public interface IMPayData : MapSupport
{
  public var enabledBiometric : Boolean?
  public override fun toMap(): MutableMap<String, Any?>

  public companion object {
    public val ENABLED_BIOMETRIC: String = "enabledBiometric"
  }
}
