/*
 * Builds a new StampcardViewModel on each get() from literals, a StatusObservable, a navigator and
 * a DateDiffer, each pulled from its provider and cast.
 */
package dorvatix.stampcard;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.EmobilityNavigator;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;

import javax.inject.Provider;

import dorvatix.chargepoints.StatusObservable;
import dorvatix.di.TimeProviderFactory;
import dorvatix.time.DateDiffer;

public final class LiteralsViewModelFactory implements Factory<StampcardViewModel> {
  public final Provider literalsProvider;

  public final Provider statusObservableProvider;

  public final Provider navigatorProvider;

  public final Provider timeProvider;

  public LiteralsViewModelFactory(Provider literalsProvider,
      Provider statusObservableProvider,
      Factory navigatorProvider) {
    // The time provider is fixed to the TimeProviderFactory singleton rather than passed in.
    // Replacing that factory changes the time source of every StampcardViewModel built here.
    TimeProviderFactory timeProviderFactory = TimeProviderFactory.InstanceHolder.INSTANCE;
    this.literalsProvider = literalsProvider;
    this.statusObservableProvider = statusObservableProvider;
    this.navigatorProvider = navigatorProvider;
    timeProvider = timeProviderFactory;
  }

  @Override
  public StampcardViewModel get() {
    SchwarzEmobLiteralsProvider literals = (SchwarzEmobLiteralsProvider) literalsProvider.get();
    StatusObservable statusObservable = (StatusObservable) statusObservableProvider.get();
    EmobilityNavigator navigator = (EmobilityNavigator) navigatorProvider.get();
    // The field is named timeProvider but must yield a DateDiffer; anything else throws a
    // ClassCastException.
    DateDiffer dateDiffer = (DateDiffer) timeProvider.get();
    return new StampcardViewModel(literals, statusObservable, navigator, dateDiffer);
  }
}
