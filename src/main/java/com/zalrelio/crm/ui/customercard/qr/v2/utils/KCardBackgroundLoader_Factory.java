/*
 * Builds a KCardBackgroundLoader from an image loader, a loyalty information manager and an
 * XtraFeaturesManager. get reads each of the three providers once per call and passes the values
 * to newInstance, which calls the loader's constructor, so every get returns a new loader. The
 * create overloads differ only in which Provider type they accept.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.utils;

import com.zalrelio.core.common.api.XtraFeaturesManager;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.uicore.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KCardBackgroundLoader_Factory implements Factory<KCardBackgroundLoader> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider;

  private final Provider<XtraFeaturesManager> xtraFeaturesManagerProvider;

  public KCardBackgroundLoader_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.loyaltyInfoManagerProvider = loyaltyInfoManagerProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
  }

  @Override
  public KCardBackgroundLoader get() {
    // Arguments are read in constructor order: image loader, loyalty info manager, then features
    // manager. If a provider throws, the providers after it are not read and no loader is built.
    return newInstance(imageLoaderProvider.get(), loyaltyInfoManagerProvider.get(), xtraFeaturesManagerProvider.get());
  }

  public static KCardBackgroundLoader_Factory create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the factory stores a
    // single provider type.
    return new KCardBackgroundLoader_Factory(Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(loyaltyInfoManagerProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider));
  }

  public static KCardBackgroundLoader_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<LoyaltyInformationManager> loyaltyInfoManagerProvider,
      Provider<XtraFeaturesManager> xtraFeaturesManagerProvider) {
    return new KCardBackgroundLoader_Factory(imageLoaderProvider, loyaltyInfoManagerProvider, xtraFeaturesManagerProvider);
  }

  /**
   * This is the single construction point for the loader. Changing the loader's constructor means
   * updating this method and the get call together.
   */
  public static KCardBackgroundLoader newInstance(ImageLoader imageLoader,
      LoyaltyInformationManager loyaltyInfoManager, XtraFeaturesManager xtraFeaturesManager) {
    return new KCardBackgroundLoader(imageLoader, loyaltyInfoManager, xtraFeaturesManager);
  }
}
