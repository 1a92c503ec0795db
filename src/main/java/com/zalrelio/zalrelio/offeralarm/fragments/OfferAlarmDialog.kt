package com.zalrelio.zalrelio.offeralarm.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.zalrelio.databinding.OfferAlarmsDeleteDialogBinding
import org.androidannotations.annotations.EFragment

/**
 * The offer alarm list's "delete all" question (OfferAlarmFragment's toolbar icon opens it):
 * delete hands over to the listener the list set, cancel only closes.
 */
@EFragment
open class OfferAlarmDialog : KLDialog() {

    fun interface AlarmDialogListener {
        fun onDeleteConfirmed()
    }

    private var listener: AlarmDialogListener? = null

    fun setAlarmDialogListener(listener: AlarmDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = OfferAlarmsDeleteDialogBinding.inflate(inflater, container, false)
        binding.btnDelete.setOnClickListener {
            listener?.onDeleteConfirmed()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
