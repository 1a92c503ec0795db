/*
 * Creates MSSShoppingListViewModel instances and injects their shoppingListItemProvider before
 * calling init(). Each getInstance_ call builds a new object without caching, and rootFragment
 * stays null in the single-argument form. rebind() swaps the context and runs injection and init()
 * again.
 */
package com.zalrelio.mss.ui.shoppinglist;

import android.content.Context;

public final class MSSShoppingListViewModel_ extends MSSShoppingListViewModel {

  private Context context;
  private Object rootFragment;

  private MSSShoppingListViewModel_(Context context) {
    this.context = context;
    init_();
  }

  public static MSSShoppingListViewModel_ getInstance_(Context context) {
    return new MSSShoppingListViewModel_(context);
  }

  private MSSShoppingListViewModel_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
    init_();
  }

  public static MSSShoppingListViewModel_ getInstance_(Context context, Object rootFragment) {
    return new MSSShoppingListViewModel_(context, rootFragment);
  }

  private void init_() {
    // Passing rootFragment scopes the provider to the same fragment as this view model.
    shoppingListItemProvider = com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListItemProvider_.getInstance_(context, rootFragment);
    init();
  }

  public void rebind(Context context) {
    // rootFragment is kept, but a new provider is fetched with the new context and init() runs a
    // second time.
    this.context = context;
    init_();
  }

}
