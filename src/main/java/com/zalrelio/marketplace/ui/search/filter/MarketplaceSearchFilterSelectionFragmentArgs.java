/*
 * Holds the typed arguments of the filter selection destination, which has one required int,
 * ItemClickedPos. An instance is rebuilt from a Bundle with fromBundle or from a SavedStateHandle
 * with fromSavedStateHandle. Both throw IllegalArgumentException when the key is absent, because
 * no default exists. toBundle writes the value back under the same key. The nested Builder seeds
 * or copies a separate map, so a changed copy can be built without altering the original.
 */
package com.zalrelio.marketplace.ui.search.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MarketplaceSearchFilterSelectionFragmentArgs implements NavArgs {
  /**
   * Every instance made by fromBundle, fromSavedStateHandle or Builder has "ItemClickedPos" set
   * before it is returned.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; the static factories fill it before they hand the object out.
   */
  private MarketplaceSearchFilterSelectionFragmentArgs() {
  }

  private MarketplaceSearchFilterSelectionFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries into this object's own map, so setter calls the builder
    // makes later do not reach instances already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarketplaceSearchFilterSelectionFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    MarketplaceSearchFilterSelectionFragmentArgs __result = new MarketplaceSearchFilterSelectionFragmentArgs();
    // Sets the class loader that the Bundle uses to unparcel its contents before any key is read.
    bundle.setClassLoader(MarketplaceSearchFilterSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ItemClickedPos")) {
      int ItemClickedPos;
      ItemClickedPos = bundle.getInt("ItemClickedPos");
      __result.arguments.put("ItemClickedPos", ItemClickedPos);
    } else {
      // There is no fallback value, so a Bundle without the key is rejected instead of yielding a
      // position of zero.
      throw new IllegalArgumentException("Required argument \"ItemClickedPos\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarketplaceSearchFilterSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarketplaceSearchFilterSelectionFragmentArgs __result = new MarketplaceSearchFilterSelectionFragmentArgs();
    if (savedStateHandle.contains("ItemClickedPos")) {
      int ItemClickedPos;
      // The generic get is unboxed to int here; the contains check above ensures that the key
      // exists.
      ItemClickedPos = savedStateHandle.get("ItemClickedPos");
      __result.arguments.put("ItemClickedPos", ItemClickedPos);
    } else {
      throw new IllegalArgumentException("Required argument \"ItemClickedPos\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getItemClickedPos() {
    return (int) arguments.get("ItemClickedPos");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle, so a round trip keeps the value, e.g. a Bundle holding 7 comes back out
    // holding 7 under the same key.
    if (arguments.containsKey("ItemClickedPos")) {
      int ItemClickedPos = (int) arguments.get("ItemClickedPos");
      __result.putInt("ItemClickedPos", ItemClickedPos);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarketplaceSearchFilterSelectionFragmentArgs that = (MarketplaceSearchFilterSelectionFragmentArgs) object;
    // Two args objects are equal when both hold the key or both lack it, and their positions
    // match.
    if (arguments.containsKey("ItemClickedPos") != that.arguments.containsKey("ItemClickedPos")) {
      return false;
    }
    if (getItemClickedPos() != that.getItemClickedPos()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unlike the action classes, no action id is mixed in, e.g. position 7 hashes to 31*1+7 = 38.
    result = 31 * result + getItemClickedPos();
    return result;
  }

  @Override
  public String toString() {
    return "MarketplaceSearchFilterSelectionFragmentArgs{"
        + "ItemClickedPos=" + getItemClickedPos()
        + "}";
  }

  /**
   * Accumulates arguments in its own map. build copies that map into a new args object, so the
   * builder can keep changing and build again, e.g. build at 1, set 2, and build again to get two
   * distinct objects.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MarketplaceSearchFilterSelectionFragmentArgs original) {
      // Copies the original's entries, so setItemClickedPos on the builder never changes the
      // original args object.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int ItemClickedPos) {
      this.arguments.put("ItemClickedPos", ItemClickedPos);
    }

    @NonNull
    public MarketplaceSearchFilterSelectionFragmentArgs build() {
      MarketplaceSearchFilterSelectionFragmentArgs result = new MarketplaceSearchFilterSelectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setItemClickedPos(int ItemClickedPos) {
      this.arguments.put("ItemClickedPos", ItemClickedPos);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getItemClickedPos() {
      return (int) arguments.get("ItemClickedPos");
    }
  }
}
