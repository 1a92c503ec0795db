/*
 * Carries the required arguments of the product reviews screen: a non-null productID, a float
 * rating and an int totalReviews. They can be read from a Bundle or a SavedStateHandle, or built
 * through Builder, and are written back with toBundle. Both readers require all three keys and
 * throw IllegalArgumentException on the first one missing, checking productID, then rating, then
 * totalReviews. Values are boxed into one untyped map, and the getters cast them back to String,
 * float and int.
 */
package com.zalrelio.marketplace.ui.pdp.reviews;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MarketplacePdpReviewsFragmentArgs implements NavArgs {
  /**
   * Stores the rating as a boxed Float and totalReviews as a boxed Integer; the getters unbox them
   * with casts, so a value of another type under these keys would fail at read time.
   */
  private final HashMap arguments = new HashMap();

  private MarketplacePdpReviewsFragmentArgs() {
  }

  private MarketplacePdpReviewsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MarketplacePdpReviewsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarketplacePdpReviewsFragmentArgs __result = new MarketplacePdpReviewsFragmentArgs();
    // Sets the class loader before reading, so any parcelled values are resolved with this app's
    // classes.
    bundle.setClassLoader(MarketplacePdpReviewsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("productID")) {
      String productID;
      productID = bundle.getString("productID");
      if (productID == null) {
        throw new IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productID", productID);
    } else {
      throw new IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue");
    }
    // Rating has no null check because Bundle.getFloat returns a primitive; a present key holding
    // a non-float value yields the default 0.0f instead of failing.
    if (bundle.containsKey("rating")) {
      float rating;
      rating = bundle.getFloat("rating");
      __result.arguments.put("rating", rating);
    } else {
      throw new IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalReviews")) {
      int totalReviews;
      // Same as rating: getInt returns a primitive, so a key of the wrong type reads as 0.
      totalReviews = bundle.getInt("totalReviews");
      __result.arguments.put("totalReviews", totalReviews);
    } else {
      throw new IllegalArgumentException("Required argument \"totalReviews\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static MarketplacePdpReviewsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MarketplacePdpReviewsFragmentArgs __result = new MarketplacePdpReviewsFragmentArgs();
    if (savedStateHandle.contains("productID")) {
      String productID;
      productID = savedStateHandle.get("productID");
      if (productID == null) {
        throw new IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("productID", productID);
    } else {
      throw new IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("rating")) {
      float rating;
      // Unlike the Bundle path, the value comes back boxed and is unboxed on assignment to the
      // primitive.
      rating = savedStateHandle.get("rating");
      __result.arguments.put("rating", rating);
    } else {
      throw new IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("totalReviews")) {
      int totalReviews;
      totalReviews = savedStateHandle.get("totalReviews");
      __result.arguments.put("totalReviews", totalReviews);
    } else {
      throw new IllegalArgumentException("Required argument \"totalReviews\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass() rather than instanceof means a subclass instance never equals an instance of this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarketplacePdpReviewsFragmentArgs that = (MarketplacePdpReviewsFragmentArgs) object;
    if (arguments.containsKey("productID") != that.arguments.containsKey("productID")) {
      return false;
    }
    if (getProductID() != null ? !getProductID().equals(that.getProductID()) : that.getProductID() != null) {
      return false;
    }
    if (arguments.containsKey("rating") != that.arguments.containsKey("rating")) {
      return false;
    }
    // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
    // matching the floatToIntBits step in hashCode.
    if (Float.compare(that.getRating(), getRating()) != 0) {
      return false;
    }
    if (arguments.containsKey("totalReviews") != that.arguments.containsKey("totalReviews")) {
      return false;
    }
    // totalReviews is compared as a plain int after its presence check, so 0 and an absent key are
    // told apart by the presence test.
    if (getTotalReviews() != that.getTotalReviews()) {
      return false;
    }
    return true;
  }

  @NonNull
  public String getProductID() {
    return (String) arguments.get("productID");
  }

  @SuppressWarnings("unchecked")
  public float getRating() {
    // Unboxes the stored Float; it relies on the key having been set, which every reader and the
    // three-argument Builder guarantee.
    return (float) arguments.get("rating");
  }

  @SuppressWarnings("unchecked")
  public int getTotalReviews() {
    return (int) arguments.get("totalReviews");
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProductID() != null ? getProductID().hashCode() : 0);
    // floatToIntBits gives 0 for 0.0f but a different value for -0.0f, so those two ratings hash
    // differently, just as they compare unequal. With productID hash p, rating 0.0f and 5 reviews,
    // the result is ((31 + p) * 31 + 0) * 31 + 5.
    result = 31 * result + Float.floatToIntBits(getRating());
    result = 31 * result + getTotalReviews();
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, each with the typed put that fromBundle later
    // reads back with the matching typed get.
    if (arguments.containsKey("productID")) {
      String productID = (String) arguments.get("productID");
      __result.putString("productID", productID);
    }
    if (arguments.containsKey("rating")) {
      float rating = (float) arguments.get("rating");
      __result.putFloat("rating", rating);
    }
    if (arguments.containsKey("totalReviews")) {
      int totalReviews = (int) arguments.get("totalReviews");
      __result.putInt("totalReviews", totalReviews);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "MarketplacePdpReviewsFragmentArgs{"
        + "productID=" + getProductID()
        + ", rating=" + getRating()
        + ", totalReviews=" + getTotalReviews()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MarketplacePdpReviewsFragmentArgs original) {
      // Copies the original's entries so edits made through the Builder do not reach the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String productID, float rating, int totalReviews) {
      if (productID == null) {
        throw new IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productID", productID);
      // Rating and totalReviews are primitives and cannot be null, so only productID needs the
      // explicit check above.
      this.arguments.put("rating", rating);
      this.arguments.put("totalReviews", totalReviews);
    }

    @NonNull
    public MarketplacePdpReviewsFragmentArgs build() {
      // The new instance copies the map, so setters called on this Builder after build() leave the
      // returned instance unchanged.
      MarketplacePdpReviewsFragmentArgs result = new MarketplacePdpReviewsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setProductID(@NonNull String productID) {
      if (productID == null) {
        throw new IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productID", productID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRating(float rating) {
      // Accepts any float, including negative values and NaN; no range is enforced here.
      this.arguments.put("rating", rating);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTotalReviews(int totalReviews) {
      this.arguments.put("totalReviews", totalReviews);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getProductID() {
      return (String) arguments.get("productID");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public float getRating() {
      return (float) arguments.get("rating");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getTotalReviews() {
      return (int) arguments.get("totalReviews");
    }
  }
}
