/*
 * Holds typed references to the views of the mss_scanning_fragment layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * which looks up each required child by id and builds an instance only when all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id. The root serves as both
 * rootView and mssScanningRootView, so getRoot and that field return the same ConstraintLayout.
 * All fields are final, so the set of views is fixed once an instance exists.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.mss.R;
import com.zalrelio.mss.ui.scanning.views.MSSEoTScanningInfoOverlayView;
import com.zalrelio.mss.ui.scanning.views.MSSEoTScanningOverlayView;
import com.zalrelio.mss.ui.scanning.views.MSScanningSmallOverlayView;

/**
 * Every public field is non-null once an instance exists, because bind builds one only after all
 * of its lookups succeed.
 */
public final class MssScanningFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraViewContainer;

  @NonNull
  public final FrameLayout eotCameraViewContainer;

  @NonNull
  public final MSSEoTScanningInfoOverlayView eotInfoOverlay;

  @NonNull
  public final MSSEoTScanningOverlayView eotOverlay;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mssScanningRootView;

  @NonNull
  public final MSScanningSmallOverlayView smallOverlay;

  @NonNull
  public final EditText testBarcodeInputField;

  @NonNull
  public final MaterialButton testBarcodeSendButton;

  @NonNull
  public final EditText testQrInputField;

  @NonNull
  public final MaterialButton testQrSendButton;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Private so instances come only from bind, which has already checked every view passed in.
   */
  private MssScanningFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraViewContainer, @NonNull FrameLayout eotCameraViewContainer,
      @NonNull MSSEoTScanningInfoOverlayView eotInfoOverlay,
      @NonNull MSSEoTScanningOverlayView eotOverlay,
      @NonNull ConstraintLayout mssScanningRootView,
      @NonNull MSScanningSmallOverlayView smallOverlay,
      @NonNull EditText testBarcodeInputField,
      @NonNull MaterialButton testBarcodeSendButton, @NonNull EditText testQrInputField,
      @NonNull MaterialButton testQrSendButton, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.cameraViewContainer = cameraViewContainer;
    this.eotCameraViewContainer = eotCameraViewContainer;
    this.eotInfoOverlay = eotInfoOverlay;
    this.eotOverlay = eotOverlay;
    this.mssScanningRootView = mssScanningRootView;
    this.smallOverlay = smallOverlay;
    this.testBarcodeInputField = testBarcodeInputField;
    this.testBarcodeSendButton = testBarcodeSendButton;
    this.testQrInputField = testQrInputField;
    this.testQrSendButton = testQrSendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssScanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than the
    // parent; the parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.mss_scanning_fragment, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssScanningFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves the id of the first missing view
    // for the message below. Lookups run in the listed order, so only the first gap is reported
    // even when several views are absent.
    missingId: {
      id = R.id.camera_view_container;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      FrameLayout cameraViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewContainer == null) {
        break missingId;
      }

      id = R.id.eot_camera_view_container;
      FrameLayout eotCameraViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (eotCameraViewContainer == null) {
        break missingId;
      }

      id = R.id.eot_info_overlay;
      MSSEoTScanningInfoOverlayView eotInfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eotInfoOverlay == null) {
        break missingId;
      }

      id = R.id.eot_overlay;
      MSSEoTScanningOverlayView eotOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eotOverlay == null) {
        break missingId;
      }

      // A cast, not a lookup; it throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout mssScanningRootView = (ConstraintLayout) rootView;

      id = R.id.small_overlay;
      MSScanningSmallOverlayView smallOverlay = ViewBindings.findChildViewById(rootView, id);
      if (smallOverlay == null) {
        break missingId;
      }

      id = R.id.test_barcode_input_field;
      EditText testBarcodeInputField = ViewBindings.findChildViewById(rootView, id);
      if (testBarcodeInputField == null) {
        break missingId;
      }

      id = R.id.test_barcode_send_button;
      MaterialButton testBarcodeSendButton = ViewBindings.findChildViewById(rootView, id);
      if (testBarcodeSendButton == null) {
        break missingId;
      }

      id = R.id.test_qr_input_field;
      EditText testQrInputField = ViewBindings.findChildViewById(rootView, id);
      if (testQrInputField == null) {
        break missingId;
      }

      id = R.id.test_qr_send_button;
      MaterialButton testQrSendButton = ViewBindings.findChildViewById(rootView, id);
      if (testQrSendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new MssScanningFragmentBinding((ConstraintLayout) rootView, cameraViewContainer,
          eotCameraViewContainer, eotInfoOverlay, eotOverlay, mssScanningRootView, smallOverlay,
          testBarcodeInputField, testBarcodeSendButton, testQrInputField, testQrSendButton, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
