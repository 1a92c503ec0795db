package dorvatix.resources;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAssetProvider;

import javax.inject.Provider;

public final class AssetResolverFactory implements Factory<ResourceAssetProvider> {
  public final Provider<SchwarzEmobAssetProvider> provider;

  public final Provider<? extends FeatureFlags> visibility;

  public AssetResolverFactory(Factory<SchwarzEmobAssetProvider> provider,
      ContextProviderFactory visibility) {
    this.provider = provider;
    // This value comes from ContextProviderFactory, so it is an AndroidResourceValidator used as
    // FeatureFlags.
    this.visibility = visibility;
  }

  @Override
  public ResourceAssetProvider get() {
    return new ResourceAssetProvider(provider.get(), visibility.get());
  }
}
