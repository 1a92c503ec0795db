/*
 * An abstract dialog that lists string options in a flexbox grid that wraps and centres them, and
 * reports the chosen position when OK is tapped. onCreateView inflates and keeps the binding.
 * onViewCreated loads the subclass's options into the injected adapter and wires the OK button.
 * Every dismissal then posts an empty fragment result under dialogRequestKey.
 */
package com.zalrelio.mss.ui.helper.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalrelio.mss.databinding.MssSelectOptionDialogBinding
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectOptionListAdapter
import com.zalrelio.uicore.navigation.ViewManager
import javax.inject.Inject

abstract class MSSelectOptionDialog : Hilt_MSSelectOptionDialog() {
    /**
     * This is set in onCreateView and cleared in onDestroyView, so every use goes through safe
     * calls.
     */
    protected var viewBinding: MssSelectOptionDialogBinding? = null
    protected abstract var dialogRequestKey: String

    abstract val options: List<String>

    @Inject
    lateinit var packagingAdapter: MSSelectOptionListAdapter

    @Inject
    lateinit var viewManager: ViewManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return MssSelectOptionDialogBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context, no adapter is attached, and the list stays empty.
        context?.let {
            packagingAdapter.setUpAdapter(it, options)
            viewBinding?.optionsRecyclerView?.adapter = packagingAdapter
        }

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.CENTER

        viewBinding?.optionsRecyclerView?.layoutManager = layoutManager

        // OK dismisses before it reports the adapter's selectedPosition to the subclass.
        viewBinding?.okButton?.setOnClickListener {
            safeDismiss()
            onOptionSelected(packagingAdapter.selectedPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An empty bundle is sent on every dismissal, by OK or otherwise, so listeners learn only
        // that the dialog closed. If no fragment manager is returned, nothing is sent.
        viewManager.getContextDependentFragmentManager()?.setFragmentResult(dialogRequestKey, bundleOf())
        super.onDismiss(dialog)
    }

    abstract fun onOptionSelected(position: Int)
}
