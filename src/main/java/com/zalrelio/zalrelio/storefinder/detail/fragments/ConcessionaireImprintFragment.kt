/*
 * Shows a concessionaire's imprint, which arrives as a fragment argument from the detail screen's
 * imprint row, through data binding on a screen with a close icon and no bottom bar. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated hands it the imprint
 * object so the layout can render it.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalrelio.common.model.store.ConcessionaireImprintWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireImprintBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.ToolbarModification

import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

/**
 * The generated ConcessionaireImprintFragment_ fills the argument field, and instances are created
 * through its builder.
 */
@EFragment
class ConcessionaireImprintFragment : Fragment(), KlFragment, BNoBottomBar,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon {

    @JvmField
    @FragmentArg
    protected var concessionaireImprint: ConcessionaireImprintWrapper? = null

    override val fragment = this
    override val fragmentTag = ConcessionaireImprintFragment::class.java.simpleName
    override val isAnimated = false

    override fun loadData() {
        // Noop
    }

    override val backButton = R.drawable.ic_close_black_24dp
    override val backButtonClickListener = null

    override val toolbarText: String
        get() = getString(R.string.imprint)
    override val toolbarTextColor: Int = R.color.kis_secondary_dark_grey

    /**
     * Cleared in onDestroyView so no view reference outlives the view.
     */
    private var _binding: FragmentConcessionaireImprintBinding? = null
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConcessionaireImprintBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null imprint leaves the binding variable unset, so the layout shows its defaults.
        concessionaireImprint?.let { safeConcessionaireImprint ->
            binding?.apply {
                imprint = safeConcessionaireImprint
            }
        }
    }
}
