/*
 * Binds the form layout's children to typed fields and wraps three row views in nested
 * TwoTextBinding objects. inflate inflates Layouts.formFields without attaching it, optionally
 * adds it to the parent, and hands the new root to bind; bind can also be called on an existing
 * root. bind looks up seventeen children in a fixed order, and each row view is wrapped as soon as
 * it is found. If any child is missing, bind returns nothing and throws a NullPointerException
 * that names the first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.Ids;
import eu.solratec.schwarz.payments.Layouts;
import eu.solratec.schwarz.payments.presentation.customviews.ListItem;

public final class FormFieldsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding built from the child with id Ids.formFirstRow, not the view itself;
     * secondRow and thirdRow follow the same pattern, and each row's views are reached through its
     * own binding.
     */
    @NonNull
    public final TwoTextBinding firstRow;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TwoTextBinding secondRow;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Typed only as View, so bind accepts any view class carrying this id; spacer and
     * bottomDivider are handled the same way.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * ListItem is a custom view type from the presentation package and is resolved by id like the
     * built-in widgets.
     */
    @NonNull
    public final ListItem listItem;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final TwoTextBinding thirdRow;

    @NonNull
    public final View spacer;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Group is a ConstraintLayout helper rather than a visible widget, and it is located by id in
     * the same way as the other children.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View bottomDivider;

    private FormFieldsBinding(@NonNull ConstraintLayout rootView, @NonNull TwoTextBinding firstRow,
                              @NonNull AppCompatButton submitButton, @NonNull TwoTextBinding secondRow,
                              @NonNull MaterialTextView labelText, @NonNull TextInputEditText inputField,
                              @NonNull ImageView iconImage, @NonNull MaterialTextView hintText,
                              @NonNull TextInputLayout inputLayout, @NonNull View divider,
                              @NonNull MaterialCheckBox checkBox, @NonNull ListItem listItem,
                              @NonNull MaterialTextView footerText, @NonNull TwoTextBinding thirdRow,
                              @NonNull View spacer, @NonNull LinearLayout buttonRow,
                              @NonNull Group contentGroup, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.submitButton = submitButton;
        this.secondRow = secondRow;
        this.labelText = labelText;
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.checkBox = checkBox;
        this.listItem = listItem;
        this.footerText = footerText;
        this.thirdRow = thirdRow;
        this.spacer = spacer;
        this.buttonRow = buttonRow;
        this.contentGroup = contentGroup;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attachToParent false returns the new root, which is what bind needs; when
        // attaching, inflate itself would return the parent instead.
        View root = inflater.inflate(Layouts.formFields, parent, false);
        // When the flag is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFieldsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Because id is reassigned before every lookup, the break always leaves the failing id in
        // place; for example, if the first two rows and the submit button are found but the label
        // is not, id equals Ids.formLabel when control reaches the throw.
        missingId: {
            id = Ids.formFirstRow;
            View firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            // The nested bind runs before the submit button is looked up, so any exception thrown
            // inside TwoTextBinding.bind surfaces here ahead of later lookups.
            TwoTextBinding binding_firstRow = TwoTextBinding.bind(firstRow);

            id = Ids.formSubmitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = Ids.formSecondRow;
            View secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            // Wrapped immediately, in the same way as the first row, before the label lookup
            // continues.
            TwoTextBinding binding_secondRow = TwoTextBinding.bind(secondRow);

            id = Ids.formLabel;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = Ids.formInputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = Ids.formIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = Ids.formHint;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = Ids.formInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = Ids.formDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = Ids.formCheckBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = Ids.formListItem;
            ListItem listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = Ids.formFooter;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = Ids.formThirdRow;
            View thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }
            // The third row is wrapped last of the three, after the footer lookup has succeeded.
            TwoTextBinding binding_thirdRow = TwoTextBinding.bind(thirdRow);

            id = Ids.formSpacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = Ids.formButtonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            // findChildViewById searches each child of the root in order, so the first child that
            // matches the id wins if the id appears more than once.
            id = Ids.formContentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = Ids.formBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root cast happens only after all seventeen lookups succeed; a root that is not a
            // ConstraintLayout then fails with ClassCastException.
            return new FormFieldsBinding((ConstraintLayout) rootView, binding_firstRow, submitButton,
                    binding_secondRow, labelText, inputField, iconImage, hintText, inputLayout, divider,
                    checkBox, listItem, footerText, binding_thirdRow, spacer, buttonRow, contentGroup,
                    bottomDivider);
        }
        // Converts the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
