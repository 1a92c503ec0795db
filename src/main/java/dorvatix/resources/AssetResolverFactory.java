/*
 * Dagger factory creating a ResourceAssetProvider from an IconProvider and a FeatureFlags
 * implementation; the latter is the AndroidResourceValidator from ContextProviderFactory, stored
 * as the visibility provider. Each get builds fresh instances.
 */
package dorvatix.resources;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.IconProvider;

import javax.inject.Provider;

public final class AssetResolverFactory implements Factory<ResourceAssetProvider> {
  public final Provider<IconProvider> provider;

  public final Provider<? extends FeatureFlags> visibility;

  public AssetResolverFactory(Factory<IconProvider> provider,
      ContextProviderFactory visibility) {
    this.provider = provider;
    this.visibility = visibility;
  }

  @Override
  public ResourceAssetProvider get() {
    return new ResourceAssetProvider(provider.get(), visibility.get());
  }
}
