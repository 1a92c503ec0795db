/*
 * Callback contract that delivers a single String result through onResult.
 */
package eu.solratec.schwarz.payments.domain.usecase;

public interface ResultCallback {
    void onResult(String result);
}
