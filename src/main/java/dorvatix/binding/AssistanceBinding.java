/*
 * Binds the views of the assistance layout to typed fields. inflate builds the layout and hands
 * its root to bind. bind looks up every required child by id and throws at the first one that is
 * absent. Callers use getRoot() as the content view. The public fields fill and wire the screen:
 * the version text, the title, three image, title and description groups for the steps, and the
 * call and cancel buttons.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of the assistance screen (layout assistance), in the shape of its generated siblings.
 */
public final class AssistanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). Its LinearLayout type matches the cast bind
   * applies to the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView title;

  /**
   * step1Image, step1Title and stepDescription1 form the first step. Steps 2 and 3 repeat the same
   * image, title and description pattern with their own ids.
   */
  @NonNull
  public final ImageView step1Image;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView stepDescription1;

  @NonNull
  public final ImageView step2Image;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final TextView stepDescription2;

  @NonNull
  public final ImageView step3Image;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final TextView stepDescription3;

  /**
   * callButton is a Button but cancelButton is an ImageButton. The local variables in bind must
   * keep these exact types, or assigning the view that findChildViewById returns fails with
   * ClassCastException.
   */
  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageButton cancelButton;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private AssistanceBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText, @NonNull TextView title, @NonNull ImageView step1Image, @NonNull TextView step1Title, @NonNull TextView stepDescription1, @NonNull ImageView step2Image, @NonNull TextView step2Title, @NonNull TextView stepDescription2, @NonNull ImageView step3Image, @NonNull TextView step3Title, @NonNull TextView stepDescription3, @NonNull Button callButton, @NonNull ImageButton cancelButton) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.title = title;
    this.step1Image = step1Image;
    this.step1Title = step1Title;
    this.stepDescription1 = stepDescription1;
    this.step2Image = step2Image;
    this.step2Title = step2Title;
    this.stepDescription2 = stepDescription2;
    this.step3Image = step3Image;
    this.step3Title = step3Title;
    this.stepDescription3 = stepDescription3;
    this.callButton = callButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout params on the layout's root tag are therefore not resolved
   * against any container, and the view is not attached.
   */
  @NonNull
  public static AssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards. This way the returned root
    // is the layout's own root and never the parent. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run one after another in a fixed order. The first missing view breaks out of the
    // block and skips every later lookup.
    missingId: {
      id = R.id.schwarz_emob_assistance_version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step1_image;
      ImageView step1Image = ViewBindings.findChildViewById(rootView, id);
      if (step1Image == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step1_title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step_description1;
      TextView stepDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription1 == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step2_image;
      ImageView step2Image = ViewBindings.findChildViewById(rootView, id);
      if (step2Image == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step2_title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step_description2;
      TextView stepDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription2 == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step3_image;
      ImageView step3Image = ViewBindings.findChildViewById(rootView, id);
      if (step3Image == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step3_title;
      TextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_step_description3;
      TextView stepDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription3 == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_assistance_cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout and throws ClassCastException otherwise.
      return new AssistanceBinding((LinearLayout) rootView, versionText, title, step1Image, step1Title, stepDescription1, step2Image, step2Title, stepDescription2, step3Image, step3Title, stepDescription3, callButton, cancelButton);
    }
    // Converts the failing id into its full resource name so the exception message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
