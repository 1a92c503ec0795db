/*
 * Contract with a single method for showing a title string.
 */
package eu.solratec.schwarz.payments.presentation.address;

public interface AddressTitleView {
    void showTitle(String title);
}
