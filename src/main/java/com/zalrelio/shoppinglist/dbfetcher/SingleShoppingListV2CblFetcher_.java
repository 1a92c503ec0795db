/*
 * Produces SingleShoppingListV2CblFetcher instances with two dependencies resolved from an Android
 * Context: a CblPersistenceManager_ and a SettingsPersister_. Each factory call constructs a fresh
 * object whose constructor stores the context before init_ runs.
 */
package com.zalrelio.shoppinglist.dbfetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class SingleShoppingListV2CblFetcher_ extends SingleShoppingListV2CblFetcher {
   private Context context_;
   private Object rootFragment_;

   private SingleShoppingListV2CblFetcher_(Context context) {
      this.context_ = context;
      this.init_();
   }

   public static SingleShoppingListV2CblFetcher_ getInstance_(Context context) {
      return new SingleShoppingListV2CblFetcher_(context);
   }

   public static SingleShoppingListV2CblFetcher_ getInstance_(Context context, Object rootFragment) {
      return new SingleShoppingListV2CblFetcher_(context, rootFragment);
   }

   private SingleShoppingListV2CblFetcher_(Context context, Object rootFragment) {
      this.context_ = context;
      this.rootFragment_ = rootFragment;
      this.init_();
   }

   /**
    * Both lookups use context_, which must already hold the current context; after rebind, both
    * fields point at objects obtained for the new context.
    */
   private void init_() {
      this.cblPersistenceManager = CblPersistenceManager_.getInstance_(this.context_);
      this.settingsPersister = SettingsPersister_.getInstance_(this.context_);
   }

   public void rebind(Context context) {
      this.context_ = context;
      this.init_();
   }
}
