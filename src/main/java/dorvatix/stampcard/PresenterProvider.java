/*
 * Dagger factory that builds a new StampcardViewModel on each get. Three of its providers are
 * injected through the constructor. The fourth is taken at construction from the shared instance
 * of TimeProvider.TimeProviderHolder. All four values pass to the view model in fetch order.
 */
package dorvatix.stampcard;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.Navigator;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;
import dorvatix.component.TimeProvider;
import dorvatix.time.DayIndexer;
import dorvatix.usecase.StatusFlowSource;

import javax.inject.Provider;

public final class PresenterProvider implements Factory {
      public final Provider requirements;
      public final Provider logger;
      public final Provider application;
      public final Provider repository;

      public PresenterProvider(Provider requirements, Provider logger, Factory application) {
         this.requirements = requirements;
         this.logger = logger;
         this.application = application;
         // This provider is fixed when the factory is built rather than injected, so every view
         // model from this factory draws its DayIndexer from the same holder-supplied provider.
         this.repository = TimeProvider.TimeProviderHolder.INSTANCE.getInstance();
      }

      @Override
      public final Object get() {
         // The casts fix the provider contract as SchwarzEmobLiteralsProvider, StatusFlowSource, Navigator; a
         // mismatch throws ClassCastException.
         SchwarzEmobLiteralsProvider requirements = (SchwarzEmobLiteralsProvider) this.requirements.get();
         StatusFlowSource logger = (StatusFlowSource) this.logger.get();
         Navigator application = (Navigator) this.application.get();
         // The fourth value must be a DayIndexer, or the cast throws ClassCastException.
         DayIndexer repository = (DayIndexer) this.repository.get();
         // No instance is cached, so repeated calls each return a separate view model.
         return new StampcardViewModel(requirements, logger, application, repository);
      }

}
