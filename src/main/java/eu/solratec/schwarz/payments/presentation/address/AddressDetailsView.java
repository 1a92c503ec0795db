/*
 * View contract for a loading indicator and for showing address tags alongside the address text.
 */
package eu.solratec.schwarz.payments.presentation.address;

public interface AddressDetailsView {
    void showLoading();

    void showAddressDetails(String addressTags, String addressString);
}
