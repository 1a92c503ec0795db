/*
 * QR screen contract: close, dismiss, a loading toggle, camera preview, and error display.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

public interface QrScreen {
  void close();

  void dismiss();

  void setLoading(boolean loading);

  void showCameraPreview();

  void showError(String message);
}
