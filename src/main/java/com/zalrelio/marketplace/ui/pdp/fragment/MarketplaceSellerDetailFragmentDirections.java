/*
 * Supplies the navigation actions that start from the seller detail screen. The one action owned
 * here, ActionLaunchSellerInfoDetails, carries a title and an html string and resolves to its own
 * action id. Every other method forwards its arguments unchanged to NavGraphDirections. The class
 * and its action keep no shared state: each call returns a fresh action object.
 */
package com.zalrelio.marketplace.ui.pdp.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrelio.marketplace.NavGraphDirections;
import com.zalrelio.marketplace.R;

import java.util.HashMap;

public class MarketplaceSellerDetailFragmentDirections {
  private MarketplaceSellerDetailFragmentDirections() {
  }

  /**
   * Both strings are checked for null by the action's constructor, so an IllegalArgumentException
   * surfaces here at the call site rather than later at navigation time.
   */
  @NonNull
  public static ActionLaunchSellerInfoDetails actionLaunchSellerInfoDetails(@NonNull String title,
      @NonNull String html) {
    return new ActionLaunchSellerInfoDetails(title, html);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchCategoryTree actionLaunchCategoryTree() {
    return NavGraphDirections.actionLaunchCategoryTree();
  }

  @NonNull
  public static NavDirections actionLaunchCheckout() {
    return NavGraphDirections.actionLaunchCheckout();
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchImageGallery actionLaunchImageGallery(@NonNull String[] imageUrls,
      int position, int targetIndex) {
    return NavGraphDirections.actionLaunchImageGallery(imageUrls, position, targetIndex);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchProductDetails actionLaunchProductDetails(@NonNull String productId) {
    return NavGraphDirections.actionLaunchProductDetails(productId);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSearchResults actionLaunchSearchResults(@NonNull String mQuery) {
    return NavGraphDirections.actionLaunchSearchResults(mQuery);
  }

  @NonNull
  public static NavGraphDirections.ActionLaunchSellerDetails actionLaunchSellerDetails(@NonNull String sellerId) {
    return NavGraphDirections.actionLaunchSellerDetails(sellerId);
  }

  /**
   * A mutable action: the setters change the object in place and return it for chaining, so
   * callers that hold on to one instance see every later change.
   */
  public static class ActionLaunchSellerInfoDetails implements NavDirections {
    /**
     * Holds title and html under the same keys that getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionLaunchSellerInfoDetails(@NonNull String title, @NonNull String html) {
      // Title is checked and stored before html is checked, so a null html still throws, leaving
      // no half-built object visible to the caller.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (html == null) {
        throw new IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("html", html);
    }

    /**
     * Overwrites the stored title and returns this same object rather than a copy.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLaunchSellerInfoDetails setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLaunchSellerInfoDetails setHtml(@NonNull String html) {
      if (html == null) {
        throw new IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("html", html);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so later setter calls are reflected the next time
      // arguments are requested, and a returned Bundle is not linked to this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("html")) {
        String html = (String) arguments.get("html");
        __result.putString("html", html);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class and independent of the arguments; equals, hashCode and toString all fold
      // it in.
      return R.id.actionLaunchSellerInfoDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHtml() {
      return (String) arguments.get("html");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLaunchSellerInfoDetails that = (ActionLaunchSellerInfoDetails) object;
      // Each argument is compared first for presence and then for value, in the order title, html;
      // the action id is compared last.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("html") != that.arguments.containsKey("html")) {
        return false;
      }
      if (getHtml() != null ? !getHtml().equals(that.getHtml()) : that.getHtml() != null) {
        return false;
      }
      // Two instances of this class always return the same id, so this check never decides the
      // outcome between them; it keeps equals aligned with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With title hash 5, html hash 7 and action id a, the result is ((31 * 1 + 5) * 31 + 7) * 31
      // + a = 34813 + a.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getHtml() != null ? getHtml().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the full html text, so the string can be long when the html argument is large.
      return "ActionLaunchSellerInfoDetails(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", html=" + getHtml()
          + "}";
    }
  }
}
