/*
 * Builds a form into a LinearLayout from a Group's field list, with one input view per known field
 * type, then adds an optional opt-in label and checkbox. render must run first: it resets the
 * tracked inputs and collected permissions, binds each view to its field and saved value, and
 * hooks every change to validateForm. Validation ANDs the validity of all tracked inputs and
 * reports the result to the optional ValidationListener. getUserInput and getPermissions then read
 * back the current values and the opt-in toggles.
 */
package com.zalrelio.crm.ui.join.dynamicform;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.loyalty.Group;
import com.zalrelio.common.model.loyalty.GroupOptIn;
import com.zalrelio.common.model.loyalty.InputField;
import com.zalrelio.common.model.loyalty.Permission;
import com.zalrelio.crm.R;
import com.zalrelio.uicore.toolbar.ViewUtil;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class DynamicFormsRenderer  {

    private static final String TAG = DynamicFormsRenderer.class.getSimpleName();


    /**
     * Optional; when null, validation still runs but its result is dropped.
     */
    @Nullable
    private ValidationListener mListener;
    /**
     * Inputs built by the latest render, in field order; validation and getUserInput iterate this
     * list.
     */
    private final ArrayList<InputView> mInputs = new ArrayList<>();
    /**
     * Opt-in permissions the user toggled since the latest render, keyed by permission type.
     */
    private final HashMap<String, Permission> mCollectedPermissions = new HashMap<>();

    @Bean
    protected TypefaceGenerator mTypeFaceGenerator;

    public void setValidationListener(ValidationListener listener) {
        mListener = listener;
    }

    /**
     * Builds the opt-in checkbox from the first permission of the group opt-in only. With no
     * permissions, the checkbox is returned without text or listener. It starts checked only when
     * the supplied map holds that type with status "granted"; a null map leaves the default state.
     */
    @NonNull
    private CheckBoxInputView getOptInView(@NonNull Context context,
                                          HashMap<String, Permission> permissions,
                                          GroupOptIn groupOptIn) {
        CheckBoxInputView checkBoxInputView = CheckBoxInputView_.build(context);
        List<Permission> permission = groupOptIn.getPermission();
        if (permission == null || permission.isEmpty()) {
            return checkBoxInputView;
        }

        Permission firstPermission = permission.get(0);
        String permissionType = firstPermission.getType();
        if (permissions != null) {
            Permission existPermission = permissions.get(permissionType);
            boolean isChecked = existPermission != null && existPermission.getStatus().equals("granted");
            checkBoxInputView.setChecked(isChecked);
        }

        // Each toggle stores a fresh Permission under the same type, so only the last toggle per
        // type remains, then revalidates the form.
        checkBoxInputView.bind(groupOptIn.getOptinText(), (CompoundButton buttonView, boolean isChecked) -> {
            Permission newPermission = new Permission();
            newPermission.setType(permissionType);
            newPermission.setStatus(isChecked ? "granted" : "notGranted");
            mCollectedPermissions.put(permissionType, newPermission);
            validateForm();
        });

        return checkBoxInputView;
    }

    /**
     * Short-circuits: once an input is invalid, later inputs' isValid is not called. With no
     * inputs, the form reports valid.
     */
    private void validateForm() {
        boolean isValid = true;
        for (InputView input : mInputs) {
            isValid = isValid && input.isValid();
        }

        if (mListener != null) {
            mListener.onValidated(isValid);
        }
    }

    /**
     * Returns a new map of input name to current value; inputs sharing a name keep the last one's
     * value.
     */
    public HashMap<String,String> getUserInput() {
        HashMap<String,String> input = new HashMap<>();

        for (InputView view : mInputs) {
            input.put(view.getInputName(), view.getInputValue());
        }
        return input;
    }

    /**
     * Existing children of the container stay, and new views are appended after them. Calling
     * render again replaces the tracked inputs and permissions.
     */
    public void render(@NonNull LinearLayout mContainer, @NonNull Group group,
                       HashMap<String, String> input, HashMap<String, Permission> permissions) {
        if (mContainer == null || group == null) return;

        mInputs.clear();
        mCollectedPermissions.clear();

        Context context = mContainer.getContext();
        for(InputField subGroup : group.getFields()) {
            FrameLayout inputView = null;
            InputView inputEventCallback = null;
            // Unknown view types are logged and skipped, so they add no view and take no part in
            // validation or user input.
            String fieldType = subGroup.getFieldType().getViewType();

            switch(fieldType) {
                case "InputField":
                    BorderTextInputView textInputView = BorderTextInputView_.build(context);
                    inputEventCallback = textInputView;
                    inputView = textInputView;
                    break;
                case "Dropdown":
                    DropDownTextInputView dropDownInput = DropDownTextInputView_.build(context);
                    inputEventCallback = dropDownInput;
                    inputView = dropDownInput;
                    break;
                case "DatePicker":
                    DatePickerView datePicker = DatePickerView_.build(context);
                    inputEventCallback = datePicker;
                    inputView = datePicker;
                    break;
                case "RadioButton":
                    RadioGroupView radioButtonGroup = RadioGroupView_.build(context);
                    inputEventCallback = radioButtonGroup;
                    inputView = radioButtonGroup;
                    break;
                default:
                    Log.e(TAG, "unknown type " + subGroup.getFieldType().getViewType());
                    break;
            }

            if (inputView != null) {
                mContainer.addView(inputView);
            }

            // Fails when inputEventCallback is null, so only fields that produced a view are
            // tracked and bound.
            if (inputEventCallback instanceof InputView) {
                mInputs.add(inputEventCallback);
                // Without saved input, or without a saved value for the field's name, the field
                // starts from an empty string.
                String cachedValue = input == null ? null : input.get(subGroup.getName());
                inputEventCallback.bind(subGroup, cachedValue == null ? "" : cachedValue);
                // The listener is a function returning Unit, hence the explicit Kotlin Unit value.
                inputEventCallback.setInputChangeListener(() -> {
                   validateForm();
                   return kotlin.Unit.INSTANCE;
                });
            }
        }

        // Reports the initial validity once all fields are bound, before the user changes
        // anything.
        validateForm();

        GroupOptIn optIn = group.getGroupOptIn();
        if (optIn != null) {
            Resources resources = context.getResources();
            TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.kis_secondary_dark_grey));
            textView.setTypeface(mTypeFaceGenerator.getRobotoMedium());
            // getDimension already yields pixels, so the size is applied in pixel units to avoid a
            // second scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.opt_in_text_size));
            textView.setText(optIn.getOptInName());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ViewUtil.dpToPx(6), 0, 0);
            textView.setLayoutParams(layoutParams);
            mContainer.addView(textView);
            mContainer.addView(getOptInView(context, permissions, optIn));
        }
    }

    /**
     * Holds only toggles made since render; initial checked states from the passed permissions are
     * not included.
     */
    public Map<String, Permission> getPermissions() {
        return mCollectedPermissions;
    }
}
