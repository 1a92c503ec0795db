/*
 * Shows the checkout as a row of numbered step views with a progress bar and a next button, under
 * a toolbar with a title, a back arrow and one help icon. The injected view model owns the step
 * list. The fragment observes it, rebuilds every step view and recomputes progress on each
 * emission. The view binding exists only between onCreateView and onDestroyView, so every access
 * to it goes through null-safe calls.
 */
package com.zalrelio.mss.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssStepCheckoutLayoutBinding
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.ui.checkout.views.MSSCheckoutStepView_
import com.zalrelio.mss.ui.help.MSSHelpDataProvider
import com.zalrelio.mss.ui.help.MSSHelpDialog
import com.zalrelio.ui.help.HelpDataList
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.uicore.toolbar.RightIconView_
import com.zalrelio.uicore.toolbar.ToolbarModification

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class MSSStepCheckoutFragment : Fragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TRightIcons,
    ToolbarModification.TText,
    ToolbarModification.TCustomElevation,
    ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling {

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var mssFacade: MSSFacade

    @Bean
    protected lateinit var viewModel: MSSStepCheckoutViewModel

    protected var viewBinding: MssStepCheckoutLayoutBinding? = null

    /**
     * Built lazily by getCustomRightIconView and reused for every position;
     * rightIconsAddedCallback styles this same instance.
     */
    var rightIconView: RightIconView? = null

    override fun getFragmentTag(): String {
        return MSSStepCheckoutFragment::class.simpleName.toString()
    }

    override fun getCustomRightIconView(position: Int): View? {
        if (rightIconView == null) {
            rightIconView = RightIconView_.build(context)
        }
        return rightIconView
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() {
        return null
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun loadData() {
        // Do nothing
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override val rightIconCount: Int get() {
        return 1
    }

    override fun getRightIconViewOnClickListener(position: Int): View.OnClickListener {
        return View.OnClickListener { openHelpDialog() }
    }

    override val toolbarText: String? get() {
        return getString(R.string.mss_checkout)
    }

    override val toolbarTextColor: Int get() {
        return R.color.kis_secondary_dark_grey
    }

    override val customElevation: Int get() {
        return 0
    }

    override val backButton: Int get() {
        return R.drawable.ic_mss_back_arrow
    }

    /**
     * The view stack is cleared before the bottom navigation is asked for home. If the core facade
     * has no bottom navigation, only the stack is cleared. Returns true in every case.
     */
    override fun onBack(): Boolean {
        viewManager.clearViewStack()
        UICoreFacade_.getInstance_(context).bottomNavigation?.goToHome()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = MssStepCheckoutLayoutBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle, so updates stop once the view is destroyed. The safe call
        // skips the null that selectNextStep emits between updates. Progress uses the one-based
        // position of the active step.
        viewModel.checkoutSteps.observe(viewLifecycleOwner) {
            it?.apply {
                this@MSSStepCheckoutFragment.setUpSteps(it)
                this@MSSStepCheckoutFragment.updateProgressBar(
                    viewModel.selectedStepPosition() + 1,
                    it.size
                )
            }
        }

        // The fragment keeps no step state of its own: the view model changes the states and
        // re-emits the list, which reaches the observer above.
        viewBinding?.nextButton?.setOnClickListener {
            viewModel.selectNextStep()
        }

        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private fun setUpSteps(steps: ArrayList<CheckoutStep>) {
        // Every emission rebuilds the whole row, so the old views must be removed first or the
        // steps would be duplicated.
        viewBinding?.stepContainer?.removeAllViews()
        for ((index, step) in steps.withIndex()) {
            val stepView = MSSCheckoutStepView_.build(context)?.apply {
                // Steps are numbered from 1 in list order.
                bind(index + 1, step)
            }

            // Zero width with weight 1 gives each step an equal share of the container's width
            // when the container lays out horizontally.
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )

            viewBinding?.stepContainer?.addView(stepView, params)
        }
        viewBinding?.stepProgressBar?.progress = 50
    }

    private fun updateProgressBar(selectedStepPosition: Int, stepsCount: Int) {
        val currentStep = selectedStepPosition.toFloat()
        val steps = stepsCount.toFloat()

        // Example: with three steps and the second active, the fragment passes 2 and 3, giving
        // 66.67, which is shown as 66.
        val percentage = (currentStep / steps) * 100

        viewBinding?.stepProgressBar?.progress = percentage.toInt()
    }

    open fun openHelpDialog() {
        val helpDialog = MSSHelpDialog.newInstance(getString(R.string.mss_help_title), HelpDataList(MSSHelpDataProvider.getHelpData(requireContext())))
        // Without a fragment manager from the view manager, the dialog is built but never shown.
        viewManager.contextDependentFragmentManager?.let {
            helpDialog.safeShow(it, helpDialog.tag)
        }
    }

    override fun rightIconsAddedCallback(count: Int) {
        // Does nothing if getCustomRightIconView has not built the icon view yet.
        rightIconView?.run {
            setIconOnly(true)
            setRightIconGraphic(R.drawable.ic_mss_help, R.color.kis_secondary_dark_grey)
        }
    }
}
