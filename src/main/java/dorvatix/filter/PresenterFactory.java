/*
 * Dagger factory that builds a new FilterViewModel on each get. It fetches four values from its
 * providers: an o0 value, a ChargingRepository, a SchwarzEmobLiteralsProvider and a
 * FilterAnalytics. It passes them to the constructor in that order and caches nothing.
 */
package dorvatix.filter;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;
import kotlinx.coroutines.o0;
import dorvatix.repository.ChargingRepository;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
   public final Provider parentProvider;
   public final Provider settingsProvider;
   public final Provider locationProvider;
   public final Provider presenterProvider;

   /**
    * The first and last parameters are narrowed to Factory and ProviderFactory, so the analytics
    * always come from a ProviderFactory wrapping a MessageSender provider.
    */
   public PresenterFactory(Factory parentProvider, Provider settingsProvider, Provider locationProvider, ProviderFactory childProvider) {
      this.parentProvider = parentProvider;
      this.settingsProvider = settingsProvider;
      this.locationProvider = locationProvider;
      this.presenterProvider = childProvider;
   }

   @Override
   public final Object get() {
      // The casts fix the provider contract: the first provider yields the coroutine scope, then
      // the ChargingRepository, then the SchwarzEmobLiteralsProvider, then the FilterAnalytics; a mismatch
      // throws ClassCastException.
      o0 scope = (o0) this.parentProvider.get();
      ChargingRepository settings = (ChargingRepository) this.settingsProvider.get();
      SchwarzEmobLiteralsProvider locationToString = (SchwarzEmobLiteralsProvider) this.locationProvider.get();
      FilterAnalytics analytics = (FilterAnalytics) this.presenterProvider.get();
      // No instance is kept, so each call yields a new view model, and through ProviderFactory a
      // new FilterAnalytics with it.
      return new FilterViewModel(scope, settings, locationToString, analytics);
   }

}
