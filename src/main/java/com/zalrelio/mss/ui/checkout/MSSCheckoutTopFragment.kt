/*
 * Inflates the checkout's top view and fills it once, in onViewCreated, from the activity-scoped
 * MSSCheckoutViewModel: the QR image comes from that view model's QR value and the rescan area
 * follows its rescan flag. Both are read only there, so later view model changes appear only when
 * the view is recreated.
 */
package com.zalrelio.mss.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssCheckoutTopLayoutBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Top part of the checkout (MSSCheckoutFragment's top container, the Bluecode flow's folder): the
 * end-of-trip QR code of the finished basket, and the rescan notice when the till asked for one.
 */
@AndroidEntryPoint
class MSSCheckoutTopFragment : Hilt_MSSCheckoutTopFragment(), KlFragment {

    /**
     * Injected by the Hilt base class during attach, before any view callback runs.
     */
    @Inject
    lateinit var barcodeBitmapGenerator: BarcodeBitmapGenerator

    /**
     * Scoped to the host activity, so any fragment of that activity using activityViewModels
     * shares this instance.
     */
    private val mssCheckoutViewModel: MSSCheckoutViewModel by activityViewModels()

    /**
     * Set only between onCreateView and onDestroyView, which is why onViewCreated reaches it
     * through a safe call.
     */
    private var viewBinding: MssCheckoutTopLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MssCheckoutTopLayoutBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // One dimension sets both sides, so the bitmap is square: a 240 px dimension gives a
            // 240 by 240 image.
            val size = resources.getDimensionPixelSize(R.dimen.mss_qr_code_width)
            qrImage.setImageBitmap(
                barcodeBitmapGenerator.generateWithTransparentBackground(
                    mssCheckoutViewModel.getQrCodeValue(), BarcodeFormat.QR_CODE, size, size, true
                )
            )
            rescanContainer.isVisible = mssCheckoutViewModel.isRescan()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = MSSCheckoutTopFragment::class.java.simpleName
}
