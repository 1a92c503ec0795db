/*
 * Shows a rating dialog with three tappable emoji labels and submit and cancel buttons. Tapping a
 * label records it in selectedRating, enlarges that label, shrinks the other two and enables
 * submit. Submit passes the choice to the callback as a 1 to 3 score and dismisses, but only while
 * the network is connected; otherwise it shows a warning. The binding is inflated in onCreateView,
 * before onViewCreated sets the labels' text and attaches their listeners.
 */
package com.zalrelio.zalrelio.concessionaire.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.DialogRateConcessionaireBinding
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.ui.util.showWarningNotification
import com.zalrelio.util.isNetworkConnected

/**
 * The callback receives ordinal + 1, so NEGATIVE gives 1 and POSITIVE gives 3; it defaults to
 * doing nothing.
 */
class ConcessionaireRatingDialog(private val onSubmitClicked: (Int) -> Unit = {}) : KLDialog() {

    private var _binding: DialogRateConcessionaireBinding? = null
    private val binding get() = _binding

    // This stays null until the first tap, and submit does nothing while it is null.
    private var selectedRating: ConcessionaireRating? = null

    // Because the scale helpers act only at exactly 1 or 1.5, tapping the same label again keeps
    // it at 1.5 instead of growing it further.
    private fun scaleEmoji(rating: ConcessionaireRating) {
        binding?.btnSubmit?.isEnabled = true
        when (rating) {
            ConcessionaireRating.POSITIVE -> {
                selectedRating = ConcessionaireRating.POSITIVE
                binding?.imgPositiv?.scaleUp()
                binding?.imgNeutral?.scaleDown()
                binding?.imgNegativ?.scaleDown()
            }
            ConcessionaireRating.NEUTRAL -> {
                selectedRating = ConcessionaireRating.NEUTRAL
                binding?.imgPositiv?.scaleDown()
                binding?.imgNeutral?.scaleUp()
                binding?.imgNegativ?.scaleDown()
            }
            ConcessionaireRating.NEGATIVE -> {
                selectedRating = ConcessionaireRating.NEGATIVE
                binding?.imgPositiv?.scaleDown()
                binding?.imgNeutral?.scaleDown()
                binding?.imgNegativ?.scaleUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, and its root is returned as the dialog's
        // content view.
        _binding = DialogRateConcessionaireBinding.inflate(inflater, null, false)
        setupDialog()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Character.toChars turns the code point into a UTF-16 surrogate pair, so the String
            // holds the whole character.
            imgNegativ.text = String(Character.toChars(0x1F641))
            imgNegativ.setOnClickListener {
                scaleEmoji(ConcessionaireRating.NEGATIVE)
            }
            imgNeutral.text = String(Character.toChars(0x1F610))
            imgNeutral.setOnClickListener {
                scaleEmoji(ConcessionaireRating.NEUTRAL)
            }
            imgPositiv.text = String(Character.toChars(0x1F603))
            imgPositiv.setOnClickListener {
                scaleEmoji(ConcessionaireRating.POSITIVE)
            }
            btnSubmit.setOnClickListener {
                // If the context is null, the else branch runs and shows nothing.
                if (context?.isNetworkConnected() == true) {
                    // For example, NEUTRAL has ordinal 1, so the callback gets 2. With no
                    // selection, the dialog stays open.
                    selectedRating?.let { onSubmitClicked(it.ordinal + 1); safeDismiss() }
                } else {
                    context?.let { it1 ->
                        it1.showWarningNotification(R.string.check_your_internet)
                    }
                }
            }
            btnCancel.setOnClickListener {
                safeDismiss()
            }
        }
    }
}

fun TextView.scaleDown() {
    // Only a label at exactly 1.5 returns to 1, and any other scale is left as it is.
    if (scaleX == 1.5f && scaleY == 1.5f) {
        scaleX = (scaleX / 1.5).toFloat()
        scaleY = (scaleY / 1.5).toFloat()
    }
}

fun TextView.scaleUp() {
    // Only a label at exactly 1 grows to 1.5, which keeps repeated calls from stacking.
    if (scaleX == 1f && scaleY == 1f) {
        scaleX = (scaleX * 1.5).toFloat()
        scaleY = (scaleY * 1.5).toFloat()
    }
}
