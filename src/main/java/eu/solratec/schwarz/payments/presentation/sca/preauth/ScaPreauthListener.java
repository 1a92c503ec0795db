/*
 * Callbacks for SCA preauth: failure, success, opening a browser, and a loaded final URL.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth;

public interface ScaPreauthListener {
  void onFailure();

  void onOpenBrowser();

  void onSuccess();

  void onUrlLoaded(String finalUrl);
}
