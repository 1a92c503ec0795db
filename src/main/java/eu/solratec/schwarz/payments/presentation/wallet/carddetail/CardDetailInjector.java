package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

/**
 * Dagger members-injection helpers for CardDetailActivity. Each static method writes one
 * dependency straight into an activity field, so those fields must stay accessible from this
 * package.
 */
public abstract class CardDetailInjector implements MembersInjector {
  public static void injectSessionStore(CardDetailActivity cardDetailActivity, LocalizedStrings localizedStrings) {
    cardDetailActivity.requirements = localizedStrings;
  }

  public static void injectItemMapper(CardDetailActivity cardDetailActivity, PaymentMethodDetailMapper paymentMethodDetailMapper) {
    cardDetailActivity.paymentMethodDetailUIMapper = paymentMethodDetailMapper;
  }

  public static void injectViewModel(CardDetailActivity cardDetailActivity, CardDetailViewModel cardDetailViewModel) {
    // The view model is stored in the activity's field named presenter.
    cardDetailActivity.presenter = cardDetailViewModel;
  }
}
