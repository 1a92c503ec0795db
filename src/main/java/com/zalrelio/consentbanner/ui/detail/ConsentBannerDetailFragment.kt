/*
 * Shows the detailed privacy settings screen, a list of setting groups and a submit button, both
 * filled from the view model's latest consent banner response. The screen never navigates itself.
 * The back icon, the submit button and each row's privacy policy link only post fragment results
 * with empty bundles to the parent fragment manager, whose listeners decide what happens next. The
 * view binding lives from onCreateView to onDestroyView, and the adapter is attached to the list
 * before content is loaded into it.
 */
package com.zalrelio.consentbanner.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.consentbanner.R
import com.zalrelio.consentbanner.databinding.FragmentDetailConsentBannerBinding
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel
import com.zalrelio.consentbanner.util.ConsentBannerFragmentResultCode
import com.zalrelio.ui.baserecyclerview.BaseDividerItemDecorator
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.toolbar.ToolbarModification
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
class ConsentBannerDetailFragment : Fragment(),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon {

    @Bean
    lateinit var viewModel: ConsentBannerViewModel

    @Bean
    lateinit var consentBannerDetailAdapter: ConsentBannerDetailAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; the setup methods use safe calls, so
     * they do nothing while it is null.
     */
    private var _binding: FragmentDetailConsentBannerBinding? = null

    override val backButton: Int
        get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            // Only the result key carries meaning here; the bundle is always empty.
            parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_HANDLE_BACK_NAVIGATION.key, bundleOf())
        }

    override fun getFragmentTag(): String = ConsentBannerDetailFragment::class.java.simpleName

    override val toolbarText: String
        get() = viewModel.getLatestConsentBannerResponse()?.privacySettingsHeadline ?: ""

    override val toolbarTextColor: Int
        get() = R.color.kis_secondary_dark_grey

    override fun getFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        _binding = FragmentDetailConsentBannerBinding.inflate(inflater, container, false)
        // These steps must come after inflation, since each one reaches its views through the
        // binding.
        setupButtonListener()
        setupRecyclerView()
        setupContent()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment,
        // which can outlive its view.
        _binding = null
    }

    override fun loadData() {
    }

    override fun setArguments(args: Bundle?) {

    }

    private fun privacyPolicyListener() {
        parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_PRIVACY_POLICY.key, bundleOf())
    }

    private fun setupButtonListener() {
        _binding?.buttonSubmitDetails?.setOnClickListener {
            parentFragmentManager.setFragmentResult(ConsentBannerFragmentResultCode.FRAGMENT_FINISHED.key, bundleOf())
        }
    }

    private fun setupContent() {
        val consentBannerResponse = viewModel.getLatestConsentBannerResponse()
        _binding?.buttonSubmitDetails?.text = consentBannerResponse?.privacySettingsFirstButtonText
        // With no response or no groups, the list keeps its previous items and no policy callback
        // is registered.
        consentBannerResponse?.privacySettingGroups?.let { privacySettings ->
            consentBannerDetailAdapter.updateItems(privacySettings)
            consentBannerDetailAdapter.notifyDataSetChanged()
            // Registering the callback after the items works because RecyclerView binds rows
            // later, during layout, not inside updateItems.
            consentBannerDetailAdapter.setupPrivacyPolicyListener {
                privacyPolicyListener()
            }
        }
    }

    private fun setupRecyclerView() {
        _binding?.apply {
            val layoutManager = LinearLayoutManager(context)
            categoriesRecyclerview.layoutManager = layoutManager
            categoriesRecyclerview.adapter = consentBannerDetailAdapter

            // The divider is only added when the fragment has a context.
            context?.let { safeContext ->
                val dividerDrawable = AppCompatResources.getDrawable(safeContext, R.drawable.recyclerview_divider)
                val dividerItemDecorator = BaseDividerItemDecorator(dividerDrawable)
                categoriesRecyclerview.addItemDecoration(dividerItemDecorator)
            }
        }
    }

}
