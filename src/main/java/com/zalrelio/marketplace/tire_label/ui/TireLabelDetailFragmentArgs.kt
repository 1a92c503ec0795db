/*
 * Holds the two navigation arguments of the tire label detail screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "energyLabelUrl" and "tireLabelInfo".
 * TireLabelInfo is stored as Parcelable if its class implements it, otherwise as Serializable,
 * otherwise conversion throws UnsupportedOperationException. Reading requires both keys to be
 * present; energyLabelUrl may hold null, but a null tireLabelInfo throws IllegalArgumentException.
 * Writers and readers must use identical keys for a round trip to work.
 */
package com.zalrelio.marketplace.tire_label.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import java.io.Serializable

/**
 * energyLabelUrl is nullable yet still required: its key must exist even when the stored value is
 * null.
 */
data class TireLabelDetailFragmentArgs(
  val energyLabelUrl: String?,
  val tireLabelInfo: TireLabelInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("energyLabelUrl", this.energyLabelUrl)
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // The test is on the declared class, so every instance takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
      result.putParcelable("tireLabelInfo", this.tireLabelInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
      result.putSerializable("tireLabelInfo", this.tireLabelInfo as Serializable)
    } else {
      throw UnsupportedOperationException(TireLabelInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("energyLabelUrl", this.energyLabelUrl)
    if (Parcelable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
      result.set("tireLabelInfo", this.tireLabelInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
      result.set("tireLabelInfo", this.tireLabelInfo as Serializable)
    } else {
      throw UnsupportedOperationException(TireLabelInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TireLabelDetailFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the TireLabelInfo value when it is read
      // with get below.
      bundle.classLoader = TireLabelDetailFragmentArgs::class.java.classLoader
      val __energyLabelUrl : String?
      if (bundle.containsKey("energyLabelUrl")) {
        __energyLabelUrl = bundle.getString("energyLabelUrl")
      } else {
        throw IllegalArgumentException("Required argument \"energyLabelUrl\" is missing and does not have an android:defaultValue")
      }
      val __tireLabelInfo : TireLabelInfo?
      if (bundle.containsKey("tireLabelInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TireLabelInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
          // get returns whatever was stored under the key; if it is some other type, the cast
          // throws ClassCastException.
          __tireLabelInfo = bundle.get("tireLabelInfo") as TireLabelInfo?
        } else {
          throw UnsupportedOperationException(TireLabelInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can exist with a null value, for example after putParcelable with null, so
        // presence alone does not guarantee a non-null argument.
        if (__tireLabelInfo == null) {
          throw IllegalArgumentException("Argument \"tireLabelInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tireLabelInfo\" is missing and does not have an android:defaultValue")
      }
      return TireLabelDetailFragmentArgs(__energyLabelUrl, __tireLabelInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TireLabelDetailFragmentArgs {
      val __energyLabelUrl : String?
      if (savedStateHandle.contains("energyLabelUrl")) {
        // Yields null both for a stored null and for a stored value of another type, which only
        // fails later when it is used as a String.
        __energyLabelUrl = savedStateHandle["energyLabelUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"energyLabelUrl\" is missing and does not have an android:defaultValue")
      }
      val __tireLabelInfo : TireLabelInfo?
      if (savedStateHandle.contains("tireLabelInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TireLabelInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TireLabelInfo::class.java)) {
          __tireLabelInfo = savedStateHandle["tireLabelInfo"]
        } else {
          throw UnsupportedOperationException(TireLabelInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same non-null rule as fromBundle, checked after the key-presence test.
        if (__tireLabelInfo == null) {
          throw IllegalArgumentException("Argument \"tireLabelInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tireLabelInfo\" is missing and does not have an android:defaultValue")
      }
      return TireLabelDetailFragmentArgs(__energyLabelUrl, __tireLabelInfo)
    }
  }
}
