/*
 * View contract for rendering AddressEvent states, messages with an error flag, and teardown.
 */
package eu.solratec.schwarz.payments.presentation.address;

public interface AddressFragmentView {
    void showState(AddressEvent address);

    void showMessage(String title, boolean isError);

    void onDestroyView();
}
