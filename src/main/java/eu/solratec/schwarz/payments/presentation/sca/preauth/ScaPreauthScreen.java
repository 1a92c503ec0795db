/*
 * SCA preauth screen contract: finish, a loading toggle, completion, and message display.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth;

public interface ScaPreauthScreen {
  void finish();

  void setLoading(boolean loading);

  void showCompleted();

  void showMessage(String msg);
}
