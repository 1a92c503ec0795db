/*
 * Creates ShoppingListSingleItemV2CblFetcher objects and fills their cblPersistenceManager from an
 * Android Context; the constructors and rebind all store the context first and then call init_.
 */
package com.zalrelio.shoppinglist.dbfetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class ShoppingListSingleItemV2CblFetcher_ extends ShoppingListSingleItemV2CblFetcher {
   private Context context_;
   private Object rootFragment_;

   private ShoppingListSingleItemV2CblFetcher_(Context context) {
      this.context_ = context;
      this.init_();
   }

   public static ShoppingListSingleItemV2CblFetcher_ getInstance_(Context context) {
      return new ShoppingListSingleItemV2CblFetcher_(context);
   }

   /**
    * Besides the context, this variant keeps the given rootFragment object in rootFragment_; the
    * persistence lookup is the same as in the one-argument form.
    */
   public static ShoppingListSingleItemV2CblFetcher_ getInstance_(Context context, Object rootFragment) {
      return new ShoppingListSingleItemV2CblFetcher_(context, rootFragment);
   }

   private ShoppingListSingleItemV2CblFetcher_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
      this.init_();
   }

   private void init_() {
      this.cblPersistenceManager = CblPersistenceManager_.getInstance_(this.context_);
   }

   public void rebind(Context context) {
      this.context_ = context;
      this.init_();
   }
}
