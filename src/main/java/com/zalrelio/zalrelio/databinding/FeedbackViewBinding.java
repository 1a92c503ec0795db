/*
 * Binds the feedback_view layout, whose root is a NestedScrollView, to twenty public view fields.
 * Both inflate overloads end in bind, which resolves the twenty IDs in a fixed order. It
 * constructs the binding only after all of them are found, and the first absent ID aborts with an
 * exception naming it. Every field is final and set once in the private constructor, so a binding
 * always refers to the view tree it was bound to.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelio.zalrelio.R;

public final class FeedbackViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to
   * NestedScrollView, so binding a tree with any other root type fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSendFeedback;

  /**
   * Must be a TextInputEditText; a plain EditText carrying this ID would fail the cast in bind.
   */
  @NonNull
  public final TextInputEditText editTextOpinion;

  /**
   * Typed as plain EditText, so any EditText subclass carrying this ID satisfies bind.
   */
  @NonNull
  public final EditText etEmailOrPhoneNumber;

  /**
   * Requires the view with this ID to be the Material TextInputLayout class or a subclass of it.
   */
  @NonNull
  public final TextInputLayout etEmailOrPhoneNumberInputLayout;

  @NonNull
  public final EditText etPrename;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final LinearLayout feedbackBottomView;

  @NonNull
  public final TextView feedbackContact;

  /**
   * Typed as plain View, so the lookup for this ID accepts a view of any type; feedbackDivider2 is
   * the same.
   */
  @NonNull
  public final View feedbackDivider;

  @NonNull
  public final View feedbackDivider2;

  @NonNull
  public final TextView feedbackStaticText;

  /**
   * Must be the AppCompat SwitchCompat; a platform Switch with this ID would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchCompat feedbackToggle;

  /**
   * Requires a RadioGroup; only the group itself is bound, not its individual buttons.
   */
  @NonNull
  public final RadioGroup radioGrpFeedbackSalutation;

  @NonNull
  public final TextView smileyChoose;

  @NonNull
  public final TextView storeFeedback;

  @NonNull
  public final TextInputLayout textInputPrename;

  @NonNull
  public final TextInputLayout textInputSurname;

  @NonNull
  public final TextView txtBtnNegative;

  @NonNull
  public final TextView txtBtnPositive;

  @NonNull
  public final TextInputLayout txtOpinion;

  /**
   * Private. Each argument comes from a successful lookup in bind, which is what makes the NonNull
   * annotations hold.
   */
  private FeedbackViewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSendFeedback, @NonNull TextInputEditText editTextOpinion,
      @NonNull EditText etEmailOrPhoneNumber,
      @NonNull TextInputLayout etEmailOrPhoneNumberInputLayout, @NonNull EditText etPrename,
      @NonNull EditText etSurname, @NonNull LinearLayout feedbackBottomView,
      @NonNull TextView feedbackContact, @NonNull View feedbackDivider,
      @NonNull View feedbackDivider2, @NonNull TextView feedbackStaticText,
      @NonNull SwitchCompat feedbackToggle, @NonNull RadioGroup radioGrpFeedbackSalutation,
      @NonNull TextView smileyChoose, @NonNull TextView storeFeedback,
      @NonNull TextInputLayout textInputPrename, @NonNull TextInputLayout textInputSurname,
      @NonNull TextView txtBtnNegative, @NonNull TextView txtBtnPositive,
      @NonNull TextInputLayout txtOpinion) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.editTextOpinion = editTextOpinion;
    this.etEmailOrPhoneNumber = etEmailOrPhoneNumber;
    this.etEmailOrPhoneNumberInputLayout = etEmailOrPhoneNumberInputLayout;
    this.etPrename = etPrename;
    this.etSurname = etSurname;
    this.feedbackBottomView = feedbackBottomView;
    this.feedbackContact = feedbackContact;
    this.feedbackDivider = feedbackDivider;
    this.feedbackDivider2 = feedbackDivider2;
    this.feedbackStaticText = feedbackStaticText;
    this.feedbackToggle = feedbackToggle;
    this.radioGrpFeedbackSalutation = radioGrpFeedbackSalutation;
    this.smileyChoose = smileyChoose;
    this.storeFeedback = storeFeedback;
    this.textInputPrename = textInputPrename;
    this.textInputSurname = textInputSurname;
    this.txtBtnNegative = txtBtnNegative;
    this.txtBtnPositive = txtBtnPositive;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied to the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets it supply layout parameters while inflate still
    // returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.feedback_view, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id holding the ID that was not found. That lets the code
    // after the block report exactly which view was missing.
    missingId: {
      id = R.id.btn_send_feedback;
      // findChildViewById is generic, so a view found with the wrong type throws
      // ClassCastException at this assignment rather than returning null.
      MaterialButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.edit_text_opinion;
      TextInputEditText editTextOpinion = ViewBindings.findChildViewById(rootView, id);
      if (editTextOpinion == null) {
        break missingId;
      }

      // The lookups run in this fixed order. When several views are absent, only the first one in
      // this sequence is reported.
      id = R.id.etEmailOrPhoneNumber;
      EditText etEmailOrPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etEmailOrPhoneNumberInputLayout;
      TextInputLayout etEmailOrPhoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrPhoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.et_prename;
      EditText etPrename = ViewBindings.findChildViewById(rootView, id);
      if (etPrename == null) {
        break missingId;
      }

      id = R.id.et_surname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_view;
      LinearLayout feedbackBottomView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomView == null) {
        break missingId;
      }

      id = R.id.feedback_contact;
      TextView feedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = R.id.feedback_divider;
      View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDivider == null) {
        break missingId;
      }

      id = R.id.feedback_divider2;
      View feedbackDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDivider2 == null) {
        break missingId;
      }

      id = R.id.feedback_static_text;
      TextView feedbackStaticText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStaticText == null) {
        break missingId;
      }

      id = R.id.feedback_toggle;
      SwitchCompat feedbackToggle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToggle == null) {
        break missingId;
      }

      id = R.id.radio_grp_feedback_salutation;
      RadioGroup radioGrpFeedbackSalutation = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpFeedbackSalutation == null) {
        break missingId;
      }

      id = R.id.smiley_choose;
      TextView smileyChoose = ViewBindings.findChildViewById(rootView, id);
      if (smileyChoose == null) {
        break missingId;
      }

      id = R.id.store_feedback;
      TextView storeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (storeFeedback == null) {
        break missingId;
      }

      id = R.id.text_input_prename;
      TextInputLayout textInputPrename = ViewBindings.findChildViewById(rootView, id);
      if (textInputPrename == null) {
        break missingId;
      }

      id = R.id.text_input_surname;
      TextInputLayout textInputSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputSurname == null) {
        break missingId;
      }

      id = R.id.txt_btn_negative;
      TextView txtBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnNegative == null) {
        break missingId;
      }

      id = R.id.txt_btn_positive;
      TextView txtBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnPositive == null) {
        break missingId;
      }

      id = R.id.txt_opinion;
      TextInputLayout txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FeedbackViewBinding((NestedScrollView) rootView, btnSendFeedback,
          editTextOpinion, etEmailOrPhoneNumber, etEmailOrPhoneNumberInputLayout, etPrename,
          etSurname, feedbackBottomView, feedbackContact, feedbackDivider, feedbackDivider2,
          feedbackStaticText, feedbackToggle, radioGrpFeedbackSalutation, smileyChoose,
          storeFeedback, textInputPrename, textInputSurname, txtBtnNegative, txtBtnPositive,
          txtOpinion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
