/*
 * Hosts the onboarding carousel. It builds its presenter when attached, then wires the pager, dots
 * indicator, button labels and click handlers once its view exists. Clicks go to the presenter,
 * while page changes come back through a callback that toggles button visibility and records the
 * current page on the presenter. The coroutine scope given to the presenter is owned here and
 * cancelled on detach, and onViewCreated relies on onAttach having set presenter and
 * literalsProvider first.
 */
package dorvatix.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import dagger.internal.f
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import dorvatix.component.DispatcherProvider
import dorvatix.component.EmobilityComponents
import dorvatix.state.FragmentViewBindingProperty
import dorvatix.events.EventForwarder

internal class OnboardingFragment : Fragment(LayoutIds2.fragmentOnboarding), ProviderCallback {

    internal lateinit var literalsProvider: SchwarzEmobLiteralsProvider

    internal lateinit var presenter: ProviderMarker
    internal lateinit var viewPagerAdapter: OnboardingPagerAdapter
    /**
     * Kept so that onDetach can cancel the same scope the presenter launches into; it is null
     * outside the attached period.
     */
    private var mainScope: CoroutineScope? = null

    internal val binding by FragmentViewBindingProperty(this, OnboardingBindingFactory)
    // Lifecycle methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onboardingComponentFactory = EmobilityComponents.getEmobilityComponent(requireContext())
            .onboardingComponentFactory()
        f.b(this)
        val parentComponent = onboardingComponentFactory.parentComponent
        // The presenter gets this fragment as its view and a fresh MainScope, which is also stored
        // in mainScope. Its tracker wraps the parent component's tracker in an EventForwarder.
        presenter = OnboardingPresenterImpl(
            this,
            parentComponent.literalsProvider,
            f.d(MainScope().also { mainScope = it }),
            DispatcherProvider.ioDispatcher(),
            f.d(FragmentNavigator2(this)),
            OnboardingTracker(EventForwarder(parentComponent.tracker)),
            parentComponent.localStorageDataSource(),
            parentComponent.assetProvider()
        )
        literalsProvider = parentComponent.literalsProvider
    }

    override fun onDetach() {
        // Cancelling stops the page-loading coroutine from onPagesCreated if it is still running,
        // so that coroutine cannot touch the adapter after detach.
        mainScope?.cancel()
        mainScope = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // A new, empty adapter is made each time the view is created, and the presenter fills it
        // afterwards.
        viewPagerAdapter = OnboardingPagerAdapter(this)
        with(binding) {
            onboardingEmobilityNextButton.text = literalsProvider.get("emobility_onboarding_nextbutton")
            onboardingEmobilityPreviousButton.text = literalsProvider.get("emobility_onboarding_previous")
            onboardingEmobilityBtnStart.text = literalsProvider.get("emobility_onboarding_positivebutton")
            onboardingEmobilitySkipButton.text = literalsProvider.get("emobility_onboarding_skipbutton")
            viewpager.adapter = viewPagerAdapter
            dotsIndicator.attachTo(viewpager)
        }
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)
        bindClickListeners()
        (presenter as OnboardingPresenterImpl).start()
        (presenter as OnboardingPresenterImpl).onPagesCreated()
    }

    internal fun onNextClick(view: View) {
        (presenter as OnboardingPresenterImpl).onNextClick()
    }

    internal fun onSkipClick(view: View) {
        (presenter as OnboardingPresenterImpl).onSkipClick()
    }

    internal fun onPositiveClick(view: View) {
        (presenter as OnboardingPresenterImpl).onPositiveClick()
    }

    internal fun onBackClick(view: View) {
        // Back bypasses the presenter and is passed to the activity's back-press dispatcher.
        onClickBackButton()
    }

    internal fun onPreviousClick(view: View) {
        (presenter as OnboardingPresenterImpl).onPreviousClick()
    }
    // ViewPager page change handling
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With four pages, lastIndex is 3. Position 0 shows only back, skip and next;
            // positions 1 and 2 show skip, next and previous; position 3 shows only start. The
            // position is also written to the presenter's currentPage, which its click handlers
            // read.
            val isFirstPage = position == 0
            val lastIndex = viewPagerAdapter.pages.size - 1
            val isLastPage = position == lastIndex

            binding.onboardingEmobilityBtnBack.isInvisible = position > 0
            binding.onboardingEmobilityBtnStart.isInvisible = position < lastIndex
            binding.onboardingEmobilitySkipButton.isInvisible = isLastPage
            binding.onboardingEmobilityNextButton.isInvisible = isLastPage
            binding.onboardingEmobilityPreviousButton.isInvisible = isFirstPage || isLastPage

            (presenter as OnboardingPresenterImpl).currentPage = position
        }
    }

    private fun onClickBackButton() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each button forwards to its matching handler, and setting a listener again replaces the
     * earlier one.
     */
    private fun bindClickListeners() {
        with(binding) {
            onboardingEmobilityPreviousButton.setOnClickListener { onPreviousClick(it) }
            onboardingEmobilityNextButton.setOnClickListener { onNextClick(it) }
            onboardingEmobilitySkipButton.setOnClickListener { onSkipClick(it) }
            onboardingEmobilityBtnStart.setOnClickListener { onPositiveClick(it) }
            onboardingEmobilityBtnBack.setOnClickListener { onBackClick(it) }
        }
    }
}
