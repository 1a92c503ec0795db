/*
 * Carries four navigation arguments in one untyped map: an item id, an item name, a float item
 * value and an int quantity. Instances come from fromBundle or fromSavedStateHandle, which check
 * and read each key, or from Builder.build, which copies the builder's map. toBundle writes the
 * same keys back with typed puts, so fromBundle can read them again. Each creation path either
 * fills all four keys or throws, so the getters, equals, hashCode and toString can count on every
 * key being present.
 */
package com.zalrelio.marketplace.ui.checkout.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MarketplaceCheckoutWebViewFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed: String for itemId and itemName, Float for itemValue and Integer for
   * quantity, matching the casts in the getters and toBundle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that the two static factories fill by writing into its map directly.
   */
  private MarketplaceCheckoutWebViewFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setter calls on the same
   * Builder do not change an instance that was already built.
   */
  @SuppressWarnings("unchecked")
  private MarketplaceCheckoutWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarketplaceCheckoutWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarketplaceCheckoutWebViewFragmentArgs __result = new MarketplaceCheckoutWebViewFragmentArgs();
    // The class loader is set before any read, so unparcelling the bundle's contents resolves
    // classes through this class's loader.
    bundle.setClassLoader(MarketplaceCheckoutWebViewFragmentArgs.class.getClassLoader());
    // Keys are checked in the order itemId, itemName, itemValue, quantity, and the first absent
    // key throws; a bundle lacking both itemName and quantity reports only itemName.
    if (bundle.containsKey("itemId")) {
      String itemId;
      itemId = bundle.getString("itemId");
      // A key that is present but holds a null String is rejected just as a missing key is.
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemId", itemId);
    } else {
      throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemName")) {
      String itemName;
      itemName = bundle.getString("itemName");
      if (itemName == null) {
        throw new IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemName", itemName);
    } else {
      throw new IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemValue")) {
      float itemValue;
      // The primitives get no null check; Bundle.getFloat returns 0.0f when no float is stored
      // under the key, so a wrongly typed value yields 0.0f rather than an exception.
      itemValue = bundle.getFloat("itemValue");
      __result.arguments.put("itemValue", itemValue);
    } else {
      throw new IllegalArgumentException("Required argument \"itemValue\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("quantity")) {
      int quantity;
      quantity = bundle.getInt("quantity");
      __result.arguments.put("quantity", quantity);
    } else {
      throw new IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MarketplaceCheckoutWebViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarketplaceCheckoutWebViewFragmentArgs __result = new MarketplaceCheckoutWebViewFragmentArgs();
    // Uses the same key order and messages as fromBundle, but takes values from the objects stored
    // in the handle.
    if (savedStateHandle.contains("itemId")) {
      String itemId;
      itemId = savedStateHandle.get("itemId");
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemId", itemId);
    } else {
      throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("itemName")) {
      String itemName;
      itemName = savedStateHandle.get("itemName");
      if (itemName == null) {
        throw new IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemName", itemName);
    } else {
      throw new IllegalArgumentException("Required argument \"itemName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("itemValue")) {
      float itemValue;
      // The generic get is unboxed into a float, so a null stored here throws NullPointerException
      // and a non-Float value throws ClassCastException, unlike the Bundle path.
      itemValue = savedStateHandle.get("itemValue");
      __result.arguments.put("itemValue", itemValue);
    } else {
      throw new IllegalArgumentException("Required argument \"itemValue\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("quantity")) {
      int quantity;
      // Same unboxing rule as itemValue: the stored object must be a non-null Integer.
      quantity = savedStateHandle.get("quantity");
      __result.arguments.put("quantity", quantity);
    } else {
      throw new IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getItemId() {
    // Every creation path stores a non-null itemId, so this never returns null.
    return (String) arguments.get("itemId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getItemName() {
    return (String) arguments.get("itemName");
  }

  @SuppressWarnings("unchecked")
  public float getItemValue() {
    // Casting the stored Object to float unboxes a Float; the key is always present, so no null is
    // unboxed here.
    return (float) arguments.get("itemValue");
  }

  @SuppressWarnings("unchecked")
  public int getQuantity() {
    return (int) arguments.get("quantity");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each containsKey test holds for any instance, since every instance has all four keys, so all
    // four are written. For example, quantity 3 goes out through putInt and comes back through
    // getInt in fromBundle.
    if (arguments.containsKey("itemId")) {
      String itemId = (String) arguments.get("itemId");
      __result.putString("itemId", itemId);
    }
    if (arguments.containsKey("itemName")) {
      String itemName = (String) arguments.get("itemName");
      __result.putString("itemName", itemName);
    }
    if (arguments.containsKey("itemValue")) {
      float itemValue = (float) arguments.get("itemValue");
      __result.putFloat("itemValue", itemValue);
    }
    if (arguments.containsKey("quantity")) {
      int quantity = (int) arguments.get("quantity");
      __result.putInt("quantity", quantity);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Compares key presence and then value for each argument in turn, stopping at the first
    // difference.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarketplaceCheckoutWebViewFragmentArgs that = (MarketplaceCheckoutWebViewFragmentArgs) object;
    if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
      return false;
    }
    if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
      return false;
    }
    if (arguments.containsKey("itemName") != that.arguments.containsKey("itemName")) {
      return false;
    }
    if (getItemName() != null ? !getItemName().equals(that.getItemName()) : that.getItemName() != null) {
      return false;
    }
    if (arguments.containsKey("itemValue") != that.arguments.containsKey("itemValue")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches the
    // floatToIntBits term in hashCode, so equal objects hash alike.
    if (Float.compare(that.getItemValue(), getItemValue()) != 0) {
      return false;
    }
    if (arguments.containsKey("quantity") != that.arguments.containsKey("quantity")) {
      return false;
    }
    return getQuantity() == that.getQuantity();
  }

  @Override
  public int hashCode() {
    // Folds the four values with multiplier 31 in the order equals checks them; with both string
    // hashes 0, itemValue 0.0f and quantity 2, the steps give 31, 961, 29791, then 31*29791+2 =
    // 923523.
    int result = 1;
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getItemName() != null ? getItemName().hashCode() : 0);
    result = 31 * result + Float.floatToIntBits(getItemValue());
    result = 31 * result + getQuantity();
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so itemValue prints in Float's format, for example 2.5 or 3.0.
    return "MarketplaceCheckoutWebViewFragmentArgs{"
        + "itemId=" + getItemId()
        + ", itemName=" + getItemName()
        + ", itemValue=" + getItemValue()
        + ", quantity=" + getQuantity()
        + "}";
  }

  /**
   * Mutable holder for the four arguments; it starts from a copy of an existing instance or from
   * all four values, so build always sees every key.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MarketplaceCheckoutWebViewFragmentArgs original) {
      // putAll copies the entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String itemId, @NonNull String itemName, float itemValue, int quantity) {
      // itemId is stored before itemName is checked, but a null itemName still aborts the
      // constructor, so the partly filled builder is never handed out.
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      if (itemName == null) {
        throw new IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemName", itemName);
      this.arguments.put("itemValue", itemValue);
      this.arguments.put("quantity", quantity);
    }

    @NonNull
    public MarketplaceCheckoutWebViewFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting earlier results.
      MarketplaceCheckoutWebViewFragmentArgs result = new MarketplaceCheckoutWebViewFragmentArgs(arguments);
      return result;
    }

    /**
     * Setters overwrite the current value and return this for chaining; the two String setters
     * reject null to keep the non-null result of the getters.
     */
    @NonNull
    public Builder setItemId(@NonNull String itemId) {
      if (itemId == null) {
        throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemId", itemId);
      return this;
    }

    @NonNull
    public Builder setItemName(@NonNull String itemName) {
      if (itemName == null) {
        throw new IllegalArgumentException("Argument \"itemName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemName", itemName);
      return this;
    }

    @NonNull
    public Builder setItemValue(float itemValue) {
      this.arguments.put("itemValue", itemValue);
      return this;
    }

    @NonNull
    public Builder setQuantity(int quantity) {
      this.arguments.put("quantity", quantity);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemId() {
      return (String) arguments.get("itemId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemName() {
      return (String) arguments.get("itemName");
    }

    @SuppressWarnings("unchecked")
    public float getItemValue() {
      return (float) arguments.get("itemValue");
    }

    @SuppressWarnings("unchecked")
    public int getQuantity() {
      return (int) arguments.get("quantity");
    }
  }
}
