/*
 * QR scan contract: start scanning, show a code, and report a token or an error.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

public interface QrScanView {
  void onResult(String token);

  void onScanError(String message);

  void showCode(String code);

  void startScanning();
}
