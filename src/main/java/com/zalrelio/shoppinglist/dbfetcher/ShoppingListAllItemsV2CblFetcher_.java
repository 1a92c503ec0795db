/*
 * Supplies ShoppingListAllItemsV2CblFetcher instances whose inherited cblPersistenceManager field
 * is set from an Android Context at construction.
 */
package com.zalrelio.shoppinglist.dbfetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class ShoppingListAllItemsV2CblFetcher_ extends ShoppingListAllItemsV2CblFetcher {
   private Context context_;
   private Object rootFragment_;

   private ShoppingListAllItemsV2CblFetcher_(Context context) {
      this.context_ = context;
      this.init_();
   }

   /**
    * Creates a new fetcher on every call; nothing is cached here, so callers that need one shared
    * instance must keep the reference.
    */
   public static ShoppingListAllItemsV2CblFetcher_ getInstance_(Context context) {
      return new ShoppingListAllItemsV2CblFetcher_(context);
   }

   public static ShoppingListAllItemsV2CblFetcher_ getInstance_(Context context, Object rootFragment) {
      return new ShoppingListAllItemsV2CblFetcher_(context, rootFragment);
   }

   private ShoppingListAllItemsV2CblFetcher_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
      this.init_();
   }

   private void init_() {
      this.cblPersistenceManager = CblPersistenceManager_.getInstance_(this.context_);
   }

   /**
    * Swaps in a new context and reruns init_, so cblPersistenceManager is looked up again for that
    * context.
    */
   public void rebind(Context context) {
      this.context_ = context;
      this.init_();
   }
}
