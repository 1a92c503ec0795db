/*
 * Builds a new PlugConnectorViewModel on each get() by pulling one object from each of four
 * providers and casting it to the type the view model constructor takes. The providers are stored
 * as raw types. A provider that yields the wrong type therefore fails with a ClassCastException
 * only when get() runs, not when the factory is constructed.
 */
package dorvatix.R;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.EmobilityNavigator;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;

import javax.inject.Provider;

import dorvatix.resources.AssetResolver;

public final class TrackingViewModelFactory implements Factory<PlugConnectorViewModel> {
  public final Provider navigatorProvider;

  public final Provider literalsProvider;

  public final Provider trackerProvider;

  public final Provider assetResolverProvider;

  public TrackingViewModelFactory(Factory navigatorProvider,
      Provider literalsProvider,
      TrackEventFactory trackerProvider,
      Provider assetResolverProvider) {
    this.navigatorProvider = navigatorProvider;
    this.literalsProvider = literalsProvider;
    // The tracker provider is a TrackEventFactory, so each view model gets its own new
    // PlugConnectorTracker.
    this.trackerProvider = trackerProvider;
    this.assetResolverProvider = assetResolverProvider;
  }

  @Override
  public PlugConnectorViewModel get() {
    EmobilityNavigator navigator = (EmobilityNavigator) navigatorProvider.get();
    SchwarzEmobLiteralsProvider literals = (SchwarzEmobLiteralsProvider) literalsProvider.get();
    PlugConnectorTracker tracker = (PlugConnectorTracker) trackerProvider.get();
    AssetResolver assetResolver = (AssetResolver) assetResolverProvider.get();
    return new PlugConnectorViewModel(navigator, literals, tracker, assetResolver);
  }
}
