/*
 * Carries the single required sellerID argument for the seller detail screen. It is read from a
 * Bundle or a SavedStateHandle, or assembled through Builder, and written back out with toBundle.
 * All three entry points reject a missing or null sellerID, so an instance built through them
 * always holds a non-null string under that key. Instances have no setters, so changes go through
 * a Builder seeded from an existing instance and then build().
 */
package com.zalrelio.marketplace.ui.pdp.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MarketplaceSellerDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the same string keys are used for the Bundle and
   * SavedStateHandle, so renaming one key means changing every read and write of it.
   */
  private final HashMap arguments = new HashMap();

  private MarketplaceSellerDetailFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so a Builder that keeps changing
   * after build() does not alter the instance already returned.
   */
  private MarketplaceSellerDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MarketplaceSellerDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarketplaceSellerDetailFragmentArgs __result = new MarketplaceSellerDetailFragmentArgs();
    // Sets the class loader before any read, so values that must be unparcelled are resolved with
    // this app's classes.
    bundle.setClassLoader(MarketplaceSellerDetailFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both throw IllegalArgumentException, but with
    // different messages, which tells apart an omitted argument from an explicit null.
    if (bundle.containsKey("sellerID")) {
      String sellerID;
      sellerID = bundle.getString("sellerID");
      if (sellerID == null) {
        throw new IllegalArgumentException("Argument \"sellerID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sellerID", sellerID);
    } else {
      throw new IllegalArgumentException("Required argument \"sellerID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static MarketplaceSellerDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarketplaceSellerDetailFragmentArgs __result = new MarketplaceSellerDetailFragmentArgs();
    // Same checks as fromBundle, read from a SavedStateHandle instead; no class loader step is
    // needed because no Bundle is involved.
    if (savedStateHandle.contains("sellerID")) {
      String sellerID;
      sellerID = savedStateHandle.get("sellerID");
      if (sellerID == null) {
        throw new IllegalArgumentException("Argument \"sellerID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sellerID", sellerID);
    } else {
      throw new IllegalArgumentException("Required argument \"sellerID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarketplaceSellerDetailFragmentArgs that = (MarketplaceSellerDetailFragmentArgs) object;
    // Key presence is compared first so that an instance lacking sellerID never equals one holding
    // it, even when the getter returns null for both.
    if (arguments.containsKey("sellerID") != that.arguments.containsKey("sellerID")) {
      return false;
    }
    if (getSellerID() != null ? !getSellerID().equals(that.getSellerID()) : that.getSellerID() != null) {
      return false;
    }
    return true;
  }

  @NonNull
  public String getSellerID() {
    return (String) arguments.get("sellerID");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Kept consistent with equals, which looks only at sellerID: with a sellerID whose hashCode is
    // 100, the result is 31 * 1 + 100 = 131.
    result = 31 * result + (getSellerID() != null ? getSellerID().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so the resulting Bundle round-trips through
    // fromBundle exactly when sellerID was set.
    if (arguments.containsKey("sellerID")) {
      String sellerID = (String) arguments.get("sellerID");
      __result.putString("sellerID", sellerID);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "MarketplaceSellerDetailFragmentArgs{"
        + "sellerID=" + getSellerID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MarketplaceSellerDetailFragmentArgs original) {
      // Copies the original's entries so that setters on this Builder leave the original instance
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String sellerID) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what stops a
      // null from entering the map.
      if (sellerID == null) {
        throw new IllegalArgumentException("Argument \"sellerID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sellerID", sellerID);
    }

    @NonNull
    public MarketplaceSellerDetailFragmentArgs build() {
      MarketplaceSellerDetailFragmentArgs result = new MarketplaceSellerDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSellerID(@NonNull String sellerID) {
      if (sellerID == null) {
        throw new IllegalArgumentException("Argument \"sellerID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sellerID", sellerID);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getSellerID() {
      return (String) arguments.get("sellerID");
    }
  }
}
