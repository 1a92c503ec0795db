/*
 * Builds AllShoppingListsV2CblFetcher objects whose inherited cblPersistenceManager field is
 * filled from an Android Context. Both factory methods go through a private constructor that
 * stores the context and then calls init_, which looks up a CblPersistenceManager_ for it; rebind
 * repeats that lookup for a new context.
 */
package com.zalrelio.shoppinglist.dbfetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class AllShoppingListsV2CblFetcher_ extends AllShoppingListsV2CblFetcher {
   private Context context_;
   private Object rootFragment_;

   private AllShoppingListsV2CblFetcher_(Context context) {
      this.context_ = context;
      this.init_();
   }

   public static AllShoppingListsV2CblFetcher_ getInstance_(Context context) {
      return new AllShoppingListsV2CblFetcher_(context);
   }

   public static AllShoppingListsV2CblFetcher_ getInstance_(Context context, Object rootFragment) {
      return new AllShoppingListsV2CblFetcher_(context, rootFragment);
   }

   private AllShoppingListsV2CblFetcher_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
      this.init_();
   }

   /**
    * Reads context_, so each constructor and rebind must assign it before calling this.
    */
   private void init_() {
      this.cblPersistenceManager = CblPersistenceManager_.getInstance_(this.context_);
   }

   public void rebind(Context context) {
      this.context_ = context;
      this.init_();
   }
}
