package com.zalrelio.zalrelio.shoppinglist.fetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

/**
 * AndroidAnnotations subclass of the @EBean SLCategoryLocalFetcher, in the shape of its sibling
 * fetchers' generated classes: sets the base fetcher's persistence manager from the given context.
 */
public final class SLCategoryLocalFetcher_ extends SLCategoryLocalFetcher {
   private Context context_;
   private Object rootFragment_;

   private SLCategoryLocalFetcher_(Context context) {
      this.context_ = context;
      this.init_();
   }

   public static SLCategoryLocalFetcher_ getInstance_(Context context) {
      return new SLCategoryLocalFetcher_(context);
   }

   public static SLCategoryLocalFetcher_ getInstance_(Context context, Object rootFragment) {
      return new SLCategoryLocalFetcher_(context, rootFragment);
   }

   private SLCategoryLocalFetcher_(Context context, Object rootFragment) {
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
