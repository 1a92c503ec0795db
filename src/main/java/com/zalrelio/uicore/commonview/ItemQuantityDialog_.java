/*
 * Builds the item-quantity dialog fragment with a chained builder that packs product and quantity
 * options into a Bundle. In onCreate, the fragment copies those arguments back into the dialog's
 * fields and looks up the view manager before the superclass onCreate runs. The view returned by
 * onCreateView is kept so internalFindViewById can search it, and listeners on this fragment's
 * notifier are told in onViewCreated, once the view exists. The builder and the injector both use
 * the same key literals as the *_ARG constants, so all three must change together.
 */
package com.zalrelio.uicore.commonview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zalrelio.uicore.navigation.ViewManager_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of ItemQuantityDialog that reads the product and quantity settings from its fragment arguments and sets viewManager.
 */
public final class ItemQuantityDialog_ extends ItemQuantityDialog
  implements BeanHolder, HasViews
{
  /**
   * Public names of the argument keys. The builder and the injector repeat these strings as
   * literals instead of using the constants.
   */
  public static final String PRODUCT_BARCODE_ARG = "productBarcode";
  public static final String PRODUCT_ID_ARG = "productId";
  public static final String PRODUCT_NAME_ARG = "productName";
  public static final String QUANTITY_ARG = "quantity";
  public static final String ALLOW_CHANGE_QUANTITY_ARG = "allowChangeQuantity";
  public static final String ALLOW_DELETE_ARG = "allowDelete";
  public static final String IS_CALLED_FROM_BASKET_OR_SHOPPING_LIST_ARG = "isCalledFromBasketOrShoppingList";
  public static final String IS_SPECIAL_MULTIPACK_ARG = "isSpecialMultipack";
  public static final String QUANTITY_SELECTION_TYPE_ARG = "quantitySelectionType";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  /**
   * Per-fragment store for BeanHolder. getBean returns null for a class that was never put, and
   * its cast to T is unchecked, so a value stored under the wrong class only fails where it is
   * used.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState)
  {
    injectFragmentArguments_();
    this.viewManager = ViewManager_.getInstance_(getActivity());
  }

  private void injectFragmentArguments_()
  {
    Bundle arguments = getArguments();
    // A fragment created without the builder has no arguments, so every field keeps its superclass
    // default.
    if (arguments != null)
    {
      // Each key is read only when it is present, so an option the builder never set leaves its
      // field untouched instead of overwriting it with 0, false or null.
      if (arguments.containsKey("productBarcode"))
        this.productBarcode = arguments.getString("productBarcode");
      if (arguments.containsKey("productId"))
        this.productId = arguments.getString("productId");
      if (arguments.containsKey("productName"))
        this.productName = arguments.getString("productName");
      if (arguments.containsKey("quantity"))
        this.quantity = arguments.getInt("quantity");
      if (arguments.containsKey("allowChangeQuantity"))
        this.allowChangeQuantity = arguments.getBoolean("allowChangeQuantity");
      if (arguments.containsKey("allowDelete"))
        this.allowDelete = arguments.getBoolean("allowDelete");
      if (arguments.containsKey("isCalledFromBasketOrShoppingList"))
        this.isCalledFromBasketOrShoppingList = arguments.getBoolean("isCalledFromBasketOrShoppingList");
      if (arguments.containsKey("isSpecialMultipack"))
        this.isSpecialMultipack = arguments.getBoolean("isSpecialMultipack");
      // The enum comes back as a Serializable and is cast. A null the builder stored stays null.
      if (arguments.containsKey("quantitySelectionType"))
        this.quantitySelectionType = ((QuantitySelectionType)arguments.getSerializable("quantitySelectionType"));
    }
  }

  @Override
  public <T> T getBean(Class<T> key)
  {
    return (T)this.beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    this.beans_.put(key, value);
  }

  public <T extends View> T internalFindViewById(int id)
  {
    // Returns null before onCreateView and after onDestroyView, because the content view is only
    // held between those two calls.
    View contentView = this.contentView_;
    return contentView == null ? null : contentView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // This fragment's notifier is current while init_ and super.onCreate run, so listeners
    // registered during creation attach to it. The previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the superclass already sees the injected product fields
    // and the view manager.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Listeners are told only after super.onViewCreated, when the view hierarchy exists and
    // internalFindViewById can resolve ids.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ItemQuantityDialog>
  {
    public ItemQuantityDialog build()
    {
      ItemQuantityDialog_ fragment = new ItemQuantityDialog_();
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ productBarcode(String productBarcode)
    {
      // Setting the same option twice keeps the last value, since the Bundle key is overwritten.
      this.args.putString("productBarcode", productBarcode);
      return this;
    }

    public FragmentBuilder_ productId(String productId)
    {
      this.args.putString("productId", productId);
      return this;
    }

    public FragmentBuilder_ productName(String productName)
    {
      this.args.putString("productName", productName);
      return this;
    }

    public FragmentBuilder_ quantity(int quantity)
    {
      this.args.putInt("quantity", quantity);
      return this;
    }

    public FragmentBuilder_ allowChangeQuantity(boolean allowChangeQuantity)
    {
      this.args.putBoolean("allowChangeQuantity", allowChangeQuantity);
      return this;
    }

    public FragmentBuilder_ allowDelete(boolean allowDelete)
    {
      this.args.putBoolean("allowDelete", allowDelete);
      return this;
    }

    public FragmentBuilder_ isCalledFromBasketOrShoppingList(boolean isCalledFromBasketOrShoppingList)
    {
      this.args.putBoolean("isCalledFromBasketOrShoppingList", isCalledFromBasketOrShoppingList);
      return this;
    }

    public FragmentBuilder_ isSpecialMultipack(boolean isSpecialMultipack)
    {
      this.args.putBoolean("isSpecialMultipack", isSpecialMultipack);
      return this;
    }

    public FragmentBuilder_ quantitySelectionType(QuantitySelectionType quantitySelectionType)
    {
      this.args.putSerializable("quantitySelectionType", quantitySelectionType);
      return this;
    }
  }
}
