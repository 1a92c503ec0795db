/*
 * Runs a one-screen onboarding for coupons or for the wof_game, picked by the "onboard_target"
 * argument. onCreateView inflates the binding, builds the legal sentence whose terms part opens an
 * OptInDialog, lets the checkbox enable the forward button, and fills image and texts for the
 * target. The forward button asks the view model to enable the matching permission, and registerVM
 * reacts to loyaltyCustomerFlow by showing or hiding the loading animation. On Content it closes
 * the dialog and, if the target's loyalty permission is granted, pops this screen and opens the
 * target. Back and the close button both go home.
 */
package com.zalrelio.crm.ui.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister
import com.zalrelio.crm.databinding.FragmentOnboardingBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.servicelocator.BottomNavigation
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.flow.RepositoryState
import zalrelio.com.business.analytics.AnalyticsEventController
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import java.util.regex.Matcher
import java.util.regex.Pattern

@EFragment
open class OnboardingFragment : Fragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    KlCustomBackHandling {

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    protected lateinit var loyaltyPermissionHelper: LoyaltyPermissionHelper

    @Bean
    protected lateinit var loyaltyCustomerPersister: LoyaltyCustomerPersister

    @Bean
    protected lateinit var loadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var cRMFacade: CRMFacade

    private var binding: FragmentOnboardingBinding? = null

    private val viewModel: OnboardingViewModel by viewModels()

    var optInDialog: OptInDialog? = null

    /**
     * Only "coupons" and "wof_game" are handled; any other value, including the empty default,
     * leaves the layout's own image and texts, the forward button without a click listener, and
     * the wof_game legal text.
     */
    @JvmField
    @FragmentArg("onboard_target")
    protected final var target: String = ""

    /**
     * Reached from both the back key and the close button, so either way any open opt-in dialog is
     * dismissed before switching to home instead of popping this fragment.
     */
    override fun onBack(): Boolean {
        goToHome()
        return true
    }

    override fun getFragment(): Fragment = this

    override fun isAnimated(): Boolean = false

    /**
     * The getter builds a new hidden toolbar on every access rather than caching one.
     */
    override val customToolbar: Toolbar get() =
        Toolbar_.build(context).apply {
            visibility = View.GONE
        }

    override fun getFragmentTag(): String = OnboardingFragment::class.java.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupLegalText runs first and reads target, so the argument must already be set when the
        // view is created.
        binding = FragmentOnboardingBinding.inflate(inflater, null, false)
        setupLegalText()
        binding?.run {
            // The button's initial state comes from the layout; from then on it is enabled exactly
            // while the terms box is checked.
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                binding?.forwardButton?.isEnabled = isChecked
            }

            closeBtn.setOnClickListener { onBack() }

        }
        when (target) {
            "coupons" -> {
                setUpCouponsOnboardingView()
            }

            "wof_game" -> {
                setUpWofOnboardingView()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later callback reaches views through binding?, so once this is cleared those
        // callbacks do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marked on each view creation, whatever the target is.
        loyaltyCustomerPersister.setCouponOnboardingShown()
        registerVM()
    }

    private fun registerVM() {
        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so loading and navigation reactions only happen while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loyaltyCustomerFlow.collect {
                    when (it) {
                        is RepositoryState.Content -> {
                            loadingAnimation.dismiss()
                            // Dismissing a DialogFragment after state is saved throws, so in that
                            // case the dialog reference is kept and only the navigation below
                            // runs.
                            if (!isStateSaved) {
                                optInDialog?.dismiss()
                                optInDialog = null
                            }
                            // Runs on every Content; if the permission is still not granted
                            // nothing moves and the screen stays.
                            handleNavigation()
                        }
                        is RepositoryState.Error -> {
                            loadingAnimation.dismiss()
                        }
                        is RepositoryState.Loading -> {
                            loadingAnimation.show()
                        }
                        is RepositoryState.Uninitialized -> {

                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun goToHome() {
        optInDialog?.dismiss()
        cRMFacade.bottomNavigation?.goToHome()
    }

    /**
     * The permission names checked here differ from the keys passed to getPermission. Example:
     * target "coupons" with "profilingLoyalty" granted pops the top entry and switches to coupons;
     * target "wof_game" needs "gamificationLoyalty".
     */
    internal fun handleNavigation() {
        if (loyaltyPermissionHelper.isLoyaltyPermissionGranted("gamificationLoyalty")
            && target == "wof_game"
        ) {
            // The top back-stack entry of this manager is popped before the game is shown on top;
            // with no manager the pop is skipped but showOnTop still runs.
            viewManager.contextDependentFragmentManager?.popBackStack()
            viewManager.showOnTop(cRMFacade.wofFragment)
        } else if (loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty")
            && target == "coupons"
        ) {
            viewManager.contextDependentFragmentManager?.popBackStack()
            cRMFacade.bottomNavigation?.goToCoupons()
        }
    }

    private fun setUpCouponsOnboardingView() {
        binding?.run {
            forwardButton.setOnClickListener {
                val permission =
                    loyaltyPermissionHelper.getPermission("coupons")
                // The outcome is not returned here; it arrives through loyaltyCustomerFlow in
                // registerVM.
                viewModel.enablePermission(permission)
                trackState(target)
            }
            onboardingImage.setImageResource(R.drawable.onboarding_coupons)
            onboardingTitle.setText(R.string.coupons_short_onboarding_title)
            onboardingText.setText(R.string.coupons_short_onboarding_description)
        }

    }

    private fun setUpWofOnboardingView() {
        binding?.run {
            forwardButton.setOnClickListener {
                val permission = loyaltyPermissionHelper.getPermission("wof_game")
                viewModel.enablePermission(permission)
                trackState(target)
            }
            onboardingImage.setImageResource(R.drawable.ic_onboarding_wof_2)
            onboardingTitle.setText(R.string.wof_short_onboarding_title)
            onboardingText.setText(R.string.wof_short_onboarding_description)
        }
    }

    private fun setupLegalText() {
        // Every target other than "coupons" falls back to the wof_game sentence.
        val completeText: String = if (target == "coupons") {
            resources.getString(R.string.coupons_short_onboarding_terms_text)
        } else {
            resources.getString(R.string.wof_short_onboarding_terms_text)
        }
        // The bold label always comes from the wof_game strings, so the coupons sentence only gets
        // a partial link if it contains that same label.
        val boldText: String =
            resources.getString(R.string.wof_short_onboarding_terms_and_conditions)
        val spannableText = SpannableString(completeText)

        // Opens the opt-in dialog when the terms part of the text is tapped
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A new dialog is built on each tap and replaces the stored reference that back
                // and Content later dismiss.
                optInDialog = OptInDialog_.builder()
                    .hasCloseButton(true)
                    .target(target)
                    .hasBottomSheet(false)
                    .build()

                // Without a fragment manager the dialog is built but never shown.
                viewManager.contextDependentFragmentManager?.let {
                    optInDialog?.show(it, optInDialog?.tag)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The base call applies the link color and underline; only the typeface is changed
                // on top.
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        // Span only the terms part if found, otherwise the whole text
        var start = 0
        var end = completeText.length
        // The terms label is quoted before compiling, so it is matched literally; if nothing
        // matches, the whole sentence stays clickable.
        val pattern: Pattern = Pattern.compile(Pattern.quote(boldText))
        val matcher: Matcher = pattern.matcher(completeText)
        if (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
        }
        spannableText.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.checkboxText?.text = spannableText
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding?.checkboxText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The parameter is always given the target field; any other value sends no event.
     */
    private fun trackState(target: String) {
        if (target == "coupons") {
            analyticsEventController.trackEvent("state", "", "Loyalty", "Loyalty Coupon Opt-In", null)
        } else if (target == "wof_game") {
            analyticsEventController.trackEvent("state", "", "Microgame", "Terms of Use", null)
        }
    }

}
