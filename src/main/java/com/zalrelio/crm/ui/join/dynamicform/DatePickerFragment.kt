/*
 * Wraps a DatePickerDialog that opens on today's date and limits choices to dates at least
 * requiredAge years in the past. A picked date is stored in onDateSet and reported through the
 * callback when the dialog is dismissed. Dismissing without a pick reports -1 for day, month and
 * year. show() toggles: it closes an added dialog, and otherwise shows it through the ViewManager_
 * fragment manager.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import com.zalrelio.crm.R
import com.zalrelio.uicore.navigation.ViewManager_

import java.util.Calendar

class DatePickerFragment(
    private val onDismissDatePickerListener: (Int?, Int?, Int?) -> Unit,
    private val context: Context?,
    private val requiredAge: Int

) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Reset after each dismiss, so reopening and cancelling reports -1 again.
     */
    private var isDataSet: Boolean = false
    private var year: Int
    private var month: Int
    private var day: Int

    init {
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
    }

    // The framework recreates the dialog with this constructor after a rotation or a process
    // restore. Such a copy has no listener to hand a date to, so onCreate closes it.
    constructor() : this({ _, _, _ -> }, null, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // With requiredAge 18, the latest day that can be picked is the same calendar day 18 years
        // ago, and 0 allows up to today.
        calendar.add(Calendar.YEAR, -requiredAge)
        return DatePickerDialog(requireContext(), R.style.DatePickerDialogTheme, this, year, month, day).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            datePicker.maxDate = calendar.timeInMillis
        }
    }

    /**
     * month is zero-based, as in Calendar. The stored values also become the starting date if this
     * instance is shown again.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.day = dayOfMonth

        isDataSet = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Arguments are in order day, month, year.
        onDismissDatePickerListener.invoke(
            if (isDataSet) day else -1,
            if (isDataSet) month else -1,
            if (isDataSet) year else -1
        )
        isDataSet = false
    }

    fun show() {
        if (isAdded) {
            dismiss()
        } else {
            // A fragment built with the no-argument constructor has a null context here, so it is
            // never shown.
            val fragmentManager = context?.let {
                ViewManager_.getInstance_(it).contextDependentFragmentManager
            }
            // Showing after the state is saved would throw IllegalStateException, so the call is
            // skipped instead.
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                show(fragmentManager, "date_picker_fragment")
            }
        }
    }
}
