/*
 * Carries one DeliveryNavArgs value between navigation destinations, always stored under the key
 * "args". toBundle and toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read
 * it back, so the key must match on both sides. Every method decides at run time whether
 * DeliveryNavArgs is Parcelable or Serializable, and throws UnsupportedOperationException if it is
 * neither. The readers also throw IllegalArgumentException when the key is absent or holds null.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MarketplaceDeliveryDetailFragmentArgs(
    val args: DeliveryNavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable. The cast below cannot fail because the same class was just tested.
        if (Parcelable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
            // Same Parcelable-first order as toBundle, so both containers hold the value in the
            // same form.
            result.set("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
            result.set("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketplaceDeliveryDetailFragmentArgs {
            // The class loader is set before reading so that a parcelled DeliveryNavArgs is
            // rebuilt with the loader that loaded this class.
            bundle.setClassLoader(MarketplaceDeliveryDetailFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null are told apart: both throw
            // IllegalArgumentException, but with different messages.
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
                    // Cast to a nullable type so that a stored null reaches the check below
                    // instead of failing the cast.
                    val args = bundle.get("args") as DeliveryNavArgs?
                    if (args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                    } else {
                        return MarketplaceDeliveryDetailFragmentArgs(args)
                    }
                } else {
                    throw UnsupportedOperationException(DeliveryNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceDeliveryDetailFragmentArgs {
            // Same checks as fromBundle, in the same order, but no class loader is set here.
            if (savedStateHandle.contains("args")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryNavArgs::class.java)) {
                    val args = savedStateHandle.get<DeliveryNavArgs>("args")
                    if (args == null) {
                        throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
                    } else {
                        return MarketplaceDeliveryDetailFragmentArgs(args)
                    }
                } else {
                    throw UnsupportedOperationException(DeliveryNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
