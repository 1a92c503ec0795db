/*
 * Builds a form inside a caller's LinearLayout from a Group description, with one InputView per
 * recognised field type, followed by an optional opt-in title and checkbox. render resets the
 * tracked inputs and collected permissions, then binds each view with its prefilled value and
 * hooks its change callback to validateForm. validateForm reports to the validation listener
 * whether every tracked input is valid, so the listener must be set before render to receive the
 * first result. getUserInput later reads name and value pairs back from the same inputs, and
 * checkbox toggles are recorded as Permission objects keyed by permission type.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalrelio.common.model.loyalty.Group
import com.zalrelio.common.model.loyalty.GroupOptIn
import com.zalrelio.common.model.loyalty.Permission
import com.zalrelio.crm.R
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.uicore.util.TypefaceGenerator
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class DynamicFormsRendererView {

    companion object {
        private val TAG = DynamicFormsRendererView::class.java.simpleName
    }

    /**
     * Injected by AndroidAnnotations when the bean is built; render uses it only to give the
     * opt-in title its Roboto Medium typeface.
     */
    @Bean
    protected lateinit var typeFaceGenerator: TypefaceGenerator

    /*
        Listener is triggered on change of the form validity
        true - form valid
        false - form invalid
     */
    private var listener: ((valid: Boolean) -> Unit)? = null

    /**
     * Holds the views created by the latest render call, in field order; both validateForm and
     * getUserInput read from this list.
     */
    private val inputs = arrayListOf<InputView>()
    /**
     * Holds opt-in choices keyed by permission type; the checkbox callback fills it and each
     * render clears it.
     */
    private val collectedPermissions = hashMapOf<String?, Permission>()

    /**
     * Returns the opt-in checkbox, using only the group's first permission; with no permissions
     * the checkbox is returned unbound, so toggling it records nothing.
     */
    private fun getOptInView(
        context: Context,
        permissionsCache: HashMap<String, Permission>?,
        groupOptIn: GroupOptIn
    ): CheckBoxInputView {
        return CheckBoxInputView_.build(context).apply {
            val permissions = groupOptIn.permission
            if (!permissions.isNullOrEmpty()) {
                val permissionKey = permissions[0].type
                if (permissionsCache != null) {
                    // Retrieve permission from cache
                    val permissionCache = permissionsCache[permissionKey]
                    // A missing cache entry, or any status other than "granted", leaves the box
                    // unchecked.
                    val isPermissionCacheGranted = permissionCache?.status == "granted"
                    // Set permission from cache as checked state for checkbox
                    setChecked(isPermissionCacheGranted)
                }
                // Pass a permission with type stored as key in permission getter to not lose
                // type information because it is not contained in checkbox model
                bind(groupOptIn.optinText) { _, isGranted ->
                    val permissionToStore = Permission().apply {
                        type = permissionKey
                        status = if (isGranted) "granted" else "notGranted"
                    }
                    // Each toggle replaces the earlier entry for the same type and then
                    // revalidates; the checkbox is not in inputs, so it never changes the validity
                    // result.
                    collectedPermissions[permissionKey] = permissionToStore
                    validateForm()
                }
            }
        }
    }

    private fun validateForm() {
        // True when no input reports invalid, so an empty form, e.g. a Group with no recognised
        // field types, counts as valid.
        val isFormValid = inputs.firstOrNull { !it.isValid() } == null
        listener?.invoke(isFormValid)
    }

    @Suppress("UNCHECKED_CAST")
    fun getUserInput(): HashMap<String, String> {
        val data = hashMapOf<String?, String?>()
        // When two fields share an inputName, the later field's value overwrites the earlier one.
        inputs.forEach { data[it.inputName] = it.inputValue }
        // The same map DynamicFormsRenderer.getUserInput gives its callers, typed as they read it.
        return data as HashMap<String, String>
    }

    fun render(parent: LinearLayout?, form: Group?, userData: HashMap<String, String>?, permissionsCache: java.util.HashMap<String, Permission>?) {
        if (parent == null || form == null) return
        // Clearing here keeps views from an earlier render out of validation and out of
        // getUserInput.
        inputs.clear()
        collectedPermissions.clear()
        val context = parent.context
        form.fields?.forEach { field ->
            var inputView: InputView? = null
            var inputLayout: FrameLayout? = null
            // Unknown view types are logged and skipped, so they get no view and take no part in
            // validation or user input.
            when (field.fieldType?.viewType) {
                "InputField" -> {
                    val textInput = BorderTextInputView_.build(context)
                    inputView = textInput
                    inputLayout = textInput
                }
                "Dropdown" -> {
                    val dropDown = DropDownTextInputView_.build(context)
                    inputView = dropDown
                    inputLayout = dropDown
                }
                "DatePicker" -> {
                    val datePicker = DatePickerView_.build(context)
                    inputView = datePicker
                    inputLayout = datePicker
                }
                "RadioButton" -> {
                    val radioGroup = RadioGroupView_.build(context)
                    inputView = radioGroup
                    inputLayout = radioGroup
                }
                else -> Log.d(TAG, "unknown type ${field.fieldType?.viewType}")
            }
            if (inputView != null) {
                parent.addView(inputLayout)
            }
            inputView?.let { view ->
                inputs.add(view)
                // With no userData every field is bound with "". With userData but no entry for
                // the field, e.g. name "city" absent, the field is also bound with "".
                val cachedValue = if (userData == null) "" else userData[field.name] ?: ""
                cachedValue?.let {
                    view.bind(field, it)
                }
                // The listener is attached only after bind, so changes made while binding cannot
                // reach validateForm; the single call after the loop reports the initial state
                // instead.
                view.setInputChangeListener {
                    validateForm()
                }
            }
        }
        validateForm()
        // With an opt-in group, a title TextView with a 6dp top margin and then the checkbox are
        // appended below the fields.
        form.groupOptIn?.let { optIn ->
            TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.kis_secondary_dark_grey))
                typeface = typeFaceGenerator.getRobotoMedium()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.opt_in_text_size))
                text = optIn.optInName
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(0, ViewUtil.dpToPx(6), 0, 0) }.also {
                    layoutParams = it
                }
                parent.addView(this)
            }
            parent.addView(getOptInView(context, permissionsCache, optIn))
        }
    }

    /**
     * Replaces any earlier listener; passing null stops validity reports.
     */
    fun setValidationListener(listener: ((valid: Boolean) -> Unit)?) {
        this.listener = listener
    }
}
