/*
 * Shows a titled dialog whose ViewPager2 holds one HelpPageFragment per entry in helpData, with a
 * tab strip acting as a page indicator and a close button. onCreateView inflates the binding, then
 * sets the pager up before attaching the tab mediator. onDismiss reports the dismissal to the
 * parent fragment manager as a fragment result.
 */
package com.zalrelio.ui.help

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.ui.databinding.HelpDialogBinding
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.ui.util.initText
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

/**
 * Simple dialog meant for generic purpose of giving the user a step by step instruction.
 *
 * Information can be passed in through a HelpDataList
 *
 * IMPORTANT
 *
 * In order for this dialog to register as being dismissed, all dismissals must be done using
 * the built-in dismiss() or dismissAllowingStateLoss() functions
 */
@EFragment
open class HelpDialog: KLDialog() {
    @FragmentArg
    protected var helpData: HelpDataList? = null

    protected lateinit var viewBinding: HelpDialogBinding

    @FragmentArg
    protected var dialogTitle: String = ""

    override fun isCancelableOnTouchOutside() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = HelpDialogBinding
            .inflate(inflater, container, false)

        with (viewBinding) {
            textTitle.initText(dialogTitle)
            setHelpPager()
            // This must run after setHelpPager, because TabLayoutMediator needs the pager's
            // adapter when it attaches; the empty callback leaves each tab unlabeled, so tabs only
            // mark the current position.
            TabLayoutMediator(
                tabIndicatorLayout,
                helpViewPager
            ) { _, _ -> }.attach()
            buttonClose.setOnClickListener {
                dismiss()
            }
        }

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners registered on the parent fragment manager under this key receive an empty
        // Bundle, sent before super.onDismiss completes the dismissal.
        parentFragmentManager.setFragmentResult("Help Dialog Dismissed", Bundle())
        super.onDismiss(dialog)
    }

    protected fun setHelpPager() {
        with (viewBinding.helpViewPager) {
            // Keeps up to two pages on each side of the current one created, and turns off the
            // pager's own saving of instance state.
            offscreenPageLimit = 2
            isSaveEnabled = false
        }
        with (viewBinding.helpViewPager) {
            adapter = object : FragmentStateAdapter(this@HelpDialog) {
                override fun createFragment(position: Int): Fragment {
                    return HelpPageFragment_
                        .builder()
                        .pageData(helpData?.let {
                            helpData?.list?.get(position)
                        })
                        .build()
                }
                // A null helpData gives zero pages, so createFragment is never asked for any
                // position.
                override fun getItemCount() = helpData?.list?.size ?: 0
            }
        }
    }
}
