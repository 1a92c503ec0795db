/*
 * Wraps a PersonalDataPresenterFactory as a PersonalDataPresenter.PresenterFactory. The static
 * create puts one adapter into an InstanceFactory, so every get() on the returned provider gives
 * back that same adapter.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PersonalDataPresenterProvider implements PersonalDataPresenter.PresenterFactory {
    private final PersonalDataPresenterFactory factory;

    public PersonalDataPresenterProvider(PersonalDataPresenterFactory personalDataPresenterFactory) {
        this.factory = personalDataPresenterFactory;
    }

    public static Provider create(PersonalDataPresenterFactory personalDataPresenterFactory) {
        return InstanceFactory.create(new PersonalDataPresenterProvider(personalDataPresenterFactory));
    }

    @Override // eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataPresenter.PresenterFactory
    public PersonalDataPresenter create(PersonalDataView personalDataControl, CoroutineScope coroutineScope) {
        return this.factory.create(personalDataControl, coroutineScope);
    }
}
