/*
 * Moves an optional CategoryTreeNavArgs between Navigation's Bundle and SavedStateHandle forms
 * under the single key "args". toBundle and toSavedStateHandle write the value, and fromBundle and
 * fromSavedStateHandle read it back. A missing key gives an instance with null args. Both
 * directions check at runtime which interface CategoryTreeNavArgs implements, trying Parcelable
 * before Serializable.
 */
package com.zalrelio.marketplace.category_tree.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CategoryTreeFragmentArgs(
  val args: CategoryTreeNavArgs? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when both interfaces apply; if CategoryTreeNavArgs implements neither,
    // nothing is stored and an empty Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
      result.putParcelable("args", this.args as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
      result.putSerializable("args", this.args as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-then-Serializable order as toBundle, and likewise stores nothing
    // when neither interface applies.
    if (Parcelable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
      result.set("args", this.args as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
      result.set("args", this.args as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CategoryTreeFragmentArgs {
      // Sets the class loader so the stored CategoryTreeNavArgs can be unmarshalled with this
      // class's loader instead of a default one.
      bundle.setClassLoader(CategoryTreeFragmentArgs::class.java.classLoader)
      val __args : CategoryTreeNavArgs?
      if (bundle.containsKey("args")) {
        // A present key whose type is neither Parcelable nor Serializable throws instead of
        // falling back to null.
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
          __args = bundle.get("args") as CategoryTreeNavArgs?
        } else {
          throw UnsupportedOperationException(CategoryTreeNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key is not an error; it yields null args.
        __args = null
      }
      return CategoryTreeFragmentArgs(__args)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryTreeFragmentArgs {
      val __args : CategoryTreeNavArgs?
      if (savedStateHandle.contains("args")) {
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryTreeNavArgs::class.java)) {
          // Reads the value typed as CategoryTreeNavArgs?, so an explicitly stored null is
          // returned as null.
          __args = savedStateHandle.get<CategoryTreeNavArgs?>("args")
        } else {
          throw UnsupportedOperationException(CategoryTreeNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __args = null
      }
      return CategoryTreeFragmentArgs(__args)
    }
  }
}
