/*
 * Shows an onboarding screen where the forward button is enabled only while a terms checkbox is
 * ticked; pressing it asks the view model to enable the permission for TARGET_NAME and records an
 * analytics page visit. Loading, content and error states from the view model drive a loading
 * animation, and each emission of the customer manager's flow re-checks the gamification
 * permission before moving on to the Wof screen. Every navigation step first tries the Navigation
 * component and falls back to the manual ViewManager fragment stack when no nav controller is
 * found. The optInDialog field is shared: the legal link creates it, and both back navigation and
 * a content state dismiss it.
 */
package com.zalrelio.crm.ui.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.FragmentWofOnboardingBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.flow.RepositoryState
import dagger.hilt.android.AndroidEntryPoint
import zalrelio.com.analytics.analytics.AnalyticsEventController
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WofOnboardingFragment: Hilt_WofOnboardingFragment(), KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var viewManager: ViewManager
    @Inject
    lateinit var homeNavGraphNavigator: HomeNavGraphNavigator
    @Inject
    lateinit var loadingAnimation: KLLoadingAnimation
    @Inject
    lateinit var loyaltyPermissionHelper: LoyaltyPermissionHelper
    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager
    @Inject
    lateinit var analyticsEventController: AnalyticsEventController
    @Inject
    lateinit var crmFacade: CRMFacade

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?., so a
     * listener firing after the view is gone does nothing.
     */
    private var binding: FragmentWofOnboardingBinding? = null

    /**
     * Holds the last dialog opened from the legal link; it stays null until the link is tapped.
     */
    var optInDialog: OptInDialog? = null

    companion object {
        private const val TARGET_NAME = "wof_game"
        private const val GAMIFICATION_LOYALTY_PERMISSION = "gamificationLoyalty"
    }

    private fun handleBackNavigation() {
        // Does nothing when the back stack is empty; without a nav controller the manual fragment
        // back stack is popped instead.
        runCatching {
            // findNavController throws when the fragment is not hosted by a NavHost; runCatching
            // turns that throw into the onFailure branch.
            findNavController().currentBackStack.value.isNotEmpty()
        }.onSuccess { backStackNotEmpty ->
            if (backStackNotEmpty) {
                optInDialog?.dismiss()
                findNavController().popBackStack()
            }
        }.onFailure {
            optInDialog?.dismiss()
            viewManager.contextDependentFragmentManager?.popBackStack()
        }
    }

    internal fun handleNavigation() {
        // When the permission is not granted, neither branch runs and the screen stays as it is.
        if(loyaltyPermissionHelper.isLoyaltyPermissionGranted(GAMIFICATION_LOYALTY_PERMISSION)) {
            runCatching {
                findNavController().currentBackStack.value.isNotEmpty()
            }.mapCatching {
                if(it) {
                    homeNavGraphNavigator.navigateToWofFragment(findNavController())
                }
                else {
                    // A nav controller with an empty back stack is treated like having no nav
                    // controller.
                    navigateToWofFragment()
                }
            }.onFailure {
                navigateToWofFragment()
            }
        }
    }

    private fun navigateToWofFragment() {
        // Pops the top entry of the manual stack first, then shows the provider's fragment on top;
        // with a null provider, only the pop happens.
        viewManager.contextDependentFragmentManager?.popBackStack()
        crmFacade.wofFragmentProvider?.invoke()?.let {
            viewManager.showOnTop(it as KlFragment)
        }
    }

    /**
     * A new toolbar is built on every read and hidden, so this screen shows none.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).apply {
            visibility = View.GONE
        }
    }

    override fun isAnimated(): Boolean = false

    override fun getFragmentTag(): String {
        return WofOnboardingFragment::class.java.name
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the container argument is unused.
        binding = FragmentWofOnboardingBinding.inflate(inflater, null, false)
        // Must follow the inflate, because setupLegalText writes into binding.
        setupLegalText()
        setOnBackPressedDispatcher()
        binding?.run {
            // Until the box is first toggled, the button's enabled state comes from the layout.
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                binding?.forwardButton?.isEnabled = isChecked
            }

            closeBtn.setOnClickListener { handleBackNavigation() }
            forwardButton.setOnClickListener {
                // The outcome of this request reaches the screen through getLoyaltyCustomerFlow,
                // handled in registerVM.
                viewModel.enablePermission(loyaltyPermissionHelper.getPermission(TARGET_NAME))
                trackState()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Paired with onStart: a transparent status bar is set on start and translucent is
        // restored on pause, both only inside a nav graph with a non-empty back stack.
        if (isInNavGraphWithBackStack()) {
            activity?.let { activity ->
                ViewUtil.setTranslucentStatusBar(activity)
            }
        }
    }

    /**
     * Returns false both when no nav controller exists and when its back stack is empty.
     */
    private fun isInNavGraphWithBackStack(): Boolean =
        runCatching { findNavController().currentBackStack.value.isNotEmpty() }.getOrDefault(false)

    override fun onStart() {
        super.onStart()
        if (isInNavGraphWithBackStack()) {
            activity?.let { activity ->
                ViewUtil.setTransparentStatusBarCustom(activity)
            }
        }
    }

    private fun setOnBackPressedDispatcher() {
        // The callback is bound to this fragment's lifecycle, so it is removed once the fragment
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            handleBackNavigation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, not only the first.
        loyaltyCustomerManager.setCouponOnboardingShown()
        registerVM()
    }
    private fun registerVM() {
        // repeatOnLifecycle uses the view's lifecycle, so both collectors restart each time the
        // view reaches STARTED and are cancelled when it drops below.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Navigation happens only once the customer data has arrived, and only if the
                // gamification permission is now granted; otherwise the user stays on this screen.
                // The permission is read from the customer the manager publishes, which it does
                // on a coroutine of its own after the update's content state, so each published
                // customer is checked.
                launch { loyaltyCustomerManager.loyaltyCustomerFlow.collect { handleNavigation() } }
                // This collect suspends here, while the launch above runs beside it.
                viewModel.getLoyaltyCustomerFlow().collect {
                    when (it) {
                        is RepositoryState.Content -> {
                            loadingAnimation.dismiss()
                            // A dialog is not dismissed after the state is saved, since that would
                            // commit a fragment transaction too late; the reference is kept until
                            // a later content state.
                            if (!isStateSaved) {
                                optInDialog?.dismiss()
                                optInDialog = null
                            }
                        }

                        is RepositoryState.Loading -> loadingAnimation.show()
                        is RepositoryState.Error -> loadingAnimation.dismiss()
                        is RepositoryState.Uninitialized -> {}
                    }
                }
            }
        }
    }

    private fun setupLegalText() {
        val infoText = resources.getString(R.string.wof_short_onboarding_terms_text)
        val hyperlinkedText = resources.getString(R.string.wof_short_onboarding_terms_and_conditions)

        val spannable = SpannableString(infoText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Each tap builds a fresh dialog and overwrites the previous reference.
                optInDialog = OptInDialog_.builder().hasCloseButton(true).target(TARGET_NAME)
                    .hasBottomSheet(false).build()
                viewManager.contextDependentFragmentManager?.let{
                    // Shown only when the manager exists; otherwise the tap builds a dialog that
                    // is never shown.
                    optInDialog?.show(it, optInDialog?.tag)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // super keeps the default link colour and underline; only the typeface is changed
                // to bold.
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        // The link phrase is quoted before compiling, so it is matched literally.
        val pattern: Pattern = Pattern.compile(Pattern.quote(hyperlinkedText))
        val matcher: Matcher = pattern.matcher(infoText)

        // The whole text becomes the link when the link phrase is not found
        var startHyperLink = 0
        var endHyperLink = infoText.length

        if (matcher.find()) {
            startHyperLink = matcher.start()
            endHyperLink = matcher.end()
        }

        // With exclusive bounds, text inserted at either edge does not join the link.
        spannable.setSpan(clickableSpan, startHyperLink, endHyperLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.checkboxText?.text = spannable
        // Without this movement method, the ClickableSpan would receive no taps.
        binding?.checkboxText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun trackState() {
        // Sent with fixed values on every forward press, whatever the later result of the
        // permission request.
        analyticsEventController.trackStationaryPageVisit(
            "state",
            "",
            "Microgame",
            "Terms of Use",
            null
        )
    }
}
