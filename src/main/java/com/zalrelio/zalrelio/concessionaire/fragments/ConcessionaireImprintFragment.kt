/*
 * Shows a concessionaire's imprint in a fragment with no bottom bar, titled with the imprint
 * string and using a close icon as its navigation button. The wrapper arrives as a fragment
 * argument. onCreateView inflates the layout through view binding, and onViewCreated hands the
 * wrapper to the binding's imprint variable. onDestroyView drops the binding reference again.
 */
package com.zalrelio.zalrelio.concessionaire.fragments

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

@EFragment
open class ConcessionaireImprintFragment() : Fragment(), KlFragment, BNoBottomBar , ToolbarModification.TText, ToolbarModification.TNavigationIcon {

  /**
   * Filled from the fragment arguments by the AndroidAnnotations generated subclass; when no
   * argument was given it stays null and the layout gets no data.
   */
  @FragmentArg
  protected var concessionaireImprint: ConcessionaireImprintWrapper? = null

  override fun getFragment(): Fragment = this

  private var _binding: FragmentConcessionaireImprintBinding? = null

  // this property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding

  override val toolbarText: String
    get() = getString(R.string.imprint)

  /**
   * Holds a color resource id, not a resolved color value.
   */
  override val toolbarTextColor: Int = R.color.kis_secondary_dark_grey

  override val backButton: Int = R.drawable.ic_close_black_24dp

  override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null

  override fun isAnimated(): Boolean = false

  override fun getFragmentTag(): String = ConcessionaireImprintFragment::class.java.simpleName

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // Inflated without a parent and not attached, so the returned root is added to the container
    // by the fragment framework, not here.
    _binding = FragmentConcessionaireImprintBinding.inflate(inflater, null, false)

    return binding?.root

  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment keeps no view references after its view is gone; binding reads null
    // from here until the next onCreateView.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The binding's imprint variable is set only when an argument exists and the view is still
    // bound.
    concessionaireImprint?.let { imprint ->
      binding?.imprint = imprint
    }
  }
}
