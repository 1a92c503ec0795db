package com.zalrelio.mpay.data

import e.a.c.a

/**
 * Interface for the mpay preferences object.
 */
public interface IMPayData : a
{
  public var enabledBiometric : Boolean?
  public fun toMap(): MutableMap<String, Any?>

  public companion object {
    // Map key under which enabledBiometric is stored by toMap.
    public val ENABLED_BIOMETRIC: String = "enabledBiometric"
  }
}
