/*
 * Declares what a hint screen can display: a state, loading, the current hint text, the keyboard,
 * processing, or no hint.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

public interface RememberPinHintView {
    void showState(RememberPinHintState state);

    void showLoading();

    void showText(String currentHint);

    void showKeyboard();

    void showProcessing();

    void hideHint();

}
