/*
 * Callbacks for the personal-data step: an address selection by id, going back, and view teardown.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

public interface PersonalDataNavigator {
    void onAddressSelected(String addressId);

    void onBack();

    void onDestroyView();
}
