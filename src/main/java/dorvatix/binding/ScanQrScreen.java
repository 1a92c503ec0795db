/*
 * Holds the scan screen's views in public final fields for its users to read. Nothing here looks
 * up or checks views: the public constructor only stores what it is given. The @NonNull marks
 * therefore hold only as far as the caller passes real views, and getRoot hands back the first
 * constructor argument unchanged.
 */
package dorvatix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView;
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView;

/**
 * View binding of the QR scan screen (layout scan_qr_screen). Plain holder with no bind or inflate:
 * QrScanFragment looks the views up itself and hands them in.
 */
public final class ScanQrScreen implements ViewBinding {
  /**
   * Private and read only through getRoot; the other fields are public and final, so the set of
   * views is fixed once the object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout restrictedCameraView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final PlaceholderView restrictedCameraPlaceholder;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final LinearLayout cornerFrame;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final ConstraintLayout scannerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * Twelve views in a fixed order. Several parameters share a type (three ConstraintLayouts and
   * three Buttons), so arguments passed in the wrong order still compile, and the fields then
   * point at the wrong views.
   */
  public ScanQrScreen(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingView, @NonNull ConstraintLayout restrictedCameraView, @NonNull Button positiveButton, @NonNull MaterialTextView caption, @NonNull PlaceholderView restrictedCameraPlaceholder, @NonNull Button codeButton, @NonNull LinearLayout cornerFrame, @NonNull Button flashButton, @NonNull ConstraintLayout scannerView, @NonNull MaterialToolbar toolbar, @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.restrictedCameraView = restrictedCameraView;
    this.positiveButton = positiveButton;
    this.caption = caption;
    this.restrictedCameraPlaceholder = restrictedCameraPlaceholder;
    this.codeButton = codeButton;
    this.cornerFrame = cornerFrame;
    this.flashButton = flashButton;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
