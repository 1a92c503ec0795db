/*
 * Wraps one required LeafletScreenData navigation argument and moves it into and out of a Bundle
 * or SavedStateHandle under the key "LEAFLET_SCREEN_DATA". Writing checks whether the data type is
 * Parcelable, then Serializable, stores the value the matching way, and throws if neither holds.
 * Reading requires the key to be present and its value to be non-null. Each to* output can
 * therefore be read back by the matching from* factory.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import java.io.Serializable

/**
 * The property holds the only argument and is non-null once built, since both factories reject a
 * missing or null value.
 */
data class LeafletScreenArgs(
  val LEAFLETSCREENDATA: LeafletScreenData
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
      result.putParcelable("LEAFLET_SCREEN_DATA", this.LEAFLETSCREENDATA as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
      result.putSerializable("LEAFLET_SCREEN_DATA", this.LEAFLETSCREENDATA as Serializable)
    } else {
      throw UnsupportedOperationException(LeafletScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and type order as toBundle, so fromSavedStateHandle can read what this
   * writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
      result.set("LEAFLET_SCREEN_DATA", this.LEAFLETSCREENDATA as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
      result.set("LEAFLET_SCREEN_DATA", this.LEAFLETSCREENDATA as Serializable)
    } else {
      throw UnsupportedOperationException(LeafletScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LeafletScreenArgs {
      // The class loader is set before reading so the stored object can be restored with this
      // app's classes.
      bundle.classLoader = LeafletScreenArgs::class.java.classLoader
      val __leafletScreenData : LeafletScreenData?
      if (bundle.containsKey("LEAFLET_SCREEN_DATA")) {
        if (Parcelable::class.java.isAssignableFrom(LeafletScreenData::class.java) ||
            Serializable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
          // One get call covers both interfaces, because the bundle hands back whichever form was
          // written.
          __leafletScreenData = bundle.get("LEAFLET_SCREEN_DATA") as LeafletScreenData?
        } else {
          throw UnsupportedOperationException(LeafletScreenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value fails here, while a missing key fails in the
        // else branch below.
        if (__leafletScreenData == null) {
          throw IllegalArgumentException("Argument \"LEAFLET_SCREEN_DATA\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"LEAFLET_SCREEN_DATA\" is missing and does not have an android:defaultValue")
      }
      return LeafletScreenArgs(__leafletScreenData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeafletScreenArgs {
      val __leafletScreenData : LeafletScreenData?
      if (savedStateHandle.contains("LEAFLET_SCREEN_DATA")) {
        if (Parcelable::class.java.isAssignableFrom(LeafletScreenData::class.java) ||
            Serializable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
          __leafletScreenData = savedStateHandle.get("LEAFLET_SCREEN_DATA")
        } else {
          throw UnsupportedOperationException(LeafletScreenData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__leafletScreenData == null) {
          throw IllegalArgumentException("Argument \"LEAFLET_SCREEN_DATA\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"LEAFLET_SCREEN_DATA\" is missing and does not have an android:defaultValue")
      }
      return LeafletScreenArgs(__leafletScreenData)
    }
  }
}
