/*
 * Drives a paged onboarding carousel that ends by marking onboarding as seen and opening the
 * session screen. onAttach builds an EmobPresenter from the emobility component; onViewCreated
 * needs it and the literals provider, so it must run later. onViewCreated wires the pager,
 * indicator and buttons, tracks the first view, then loads four pages' texts and images off the
 * main thread and adds one page fragment per item. The page callback keeps the presenter's
 * stateVersion equal to the selected page; Next and Previous step from it, and Skip and Start
 * report it in tracking. onDestroy cancels the presenter's main scope.
 */
package dorvatix.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvatix.binding.OnboardingBinding
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.di.DispatcherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.onboarding.OnboardingPageFragment
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Fragment representing the onboarding view.
 */
class OnboardingFragment : Fragment(R.layout.m), OnboardingView {
    /**
     * Lazily binds the fragment's view through bindOnboarding, which throws if any required child
     * view is absent.
     */
    private val binding by FragmentViewBindingProperty(this, ::bindOnboarding)

    /**
     * Created in onAttach; every handler casts it to EmobPresenter, so any other
     * OnboardingPresenter implementation makes those casts throw ClassCastException.
     */
    internal lateinit var presenter: OnboardingPresenter

    private lateinit var literalsProvider: SchwarzEmobLiteralsProvider
    /**
     * Created in onViewCreated with an empty fragments list, which showCarrouselItems fills after
     * the page literals load.
     */
    private lateinit var viewPagerAdapter: PagesAdapter

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override
        // Sets button visibility for the selected page and then stores the position in
        // stateVersion, the only place the current page is recorded. With four pages, position 0
        // shows Back, Skip and Next; positions 1 and 2 show Skip, Next and Previous; position 3
        // shows only Start.
        fun onPageSelected(position: Int) {
            // Index of the last page, e.g. 3 for four pages; while no pages are loaded it is -1.
            val maxPages = viewPagerAdapter.fragments.size - 1
            with(binding) {
                onboardingEmobilityBtnBack.visibility = if (position > 0) View.INVISIBLE else View.VISIBLE
                // Start is shown only when position has reached maxPages, so it appears on the
                // last page alone.
                onboardingEmobilityBtnStart.visibility = if (position < maxPages) View.INVISIBLE else View.VISIBLE
                onboardingEmobilitySkipButton.visibility = if (position == maxPages) View.INVISIBLE else View.VISIBLE
                onboardingEmobilityNextButton.visibility = if (position == maxPages) View.INVISIBLE else View.VISIBLE
                // Previous is hidden on the first page, where Back takes its place, and on the
                // last page, where only Start shows.
                onboardingEmobilityPreviousButton.visibility =
                    if (position == 0 || position == maxPages) View.INVISIBLE else View.VISIBLE
            }
            (presenter as EmobPresenter).stateVersion = position
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Literals, tracking, local storage and the image source all come from the emobility
        // component reached through the context.
        val component = requireContext().getEmobilityComponent().flow
        literalsProvider = component.component.literalsProvider
        // A fresh MainScope is created per attach and owned by this fragment, which cancels it in
        // onDestroy.
        presenter = EmobPresenter(
            view = this,
            literalsProvider = literalsProvider,
            mainScope = MainScope(),
            ioDispatcher = DispatcherProvider.provideDispatcher(),
            navigator = FragmentNavigator(this),
            tracker = TrackingHelper(NullSafeTrackEventUseCase(component.component.trackEventUseCase)),
            localStorageDataSource = component.component.createSharedPreferencesDataSource(),
            assetProvider = component.component.createSiteInfoUseCase()
        )
    }

    /**
     * Cancelling the scope stops the page-loading coroutine if it is still running, so it cannot
     * touch the fragment after destruction.
     */
    override fun onDestroy() {
        (presenter as EmobPresenter).mainScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers may be set before the adapter exists because each one reads only the presenter
        // and the binding when clicked.
        bindClickListeners()
        viewPagerAdapter = PagesAdapter(this)
        with(binding) {
            onboardingEmobilityNextButton.text = literalsProvider.get("emobility_onboarding_nextbutton")
            onboardingEmobilityPreviousButton.text = literalsProvider.get("emobility_onboarding_previous")
            onboardingEmobilityBtnStart.text = literalsProvider.get("emobility_onboarding_positivebutton")
            onboardingEmobilitySkipButton.text = literalsProvider.get("emobility_onboarding_skipbutton")
            viewpager.adapter = viewPagerAdapter
            // Attached after the adapter is set, so the dots indicator works with a pager that
            // already has an adapter.
            indicator.attachTo(viewpager)
            viewpager.registerOnPageChangeCallback(pageChangeCallback)
        }
        // Start of the onboarding flow: listeners, first page tracking and loading of the pages.
        bindClickListeners()
        val onboardingPresenter = presenter as EmobPresenter
        // Reports the first page as viewed at view creation, before any page content has loaded.
        onboardingPresenter.tracker.trackEvent.invoke(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_onboarding_view",
            "itemName" to "emobility_onboardingone_view",
        )
        // Runs on the main thread; withContext moves only the literal and image lookups onto
        // ioDispatcher, and the result returns to the main thread before views are updated.
        onboardingPresenter.mainScope.launch {
            val carrouselItems = withContext(onboardingPresenter.ioDispatcher) {
                // List order fixes page order: index 0 holds the "one" texts and index 3 the
                // "four" texts, matching the state names Skip and Start report.
                listOf(
                    EmobPresenter.buildLiteralsTriple(
                        onboardingPresenter,
                        "emobility_onboardingone_title",
                        "emobility_onboardingone_description",
                        onboardingPresenter.assetProvider.getImage(SchwarzEmobImageKey.ACTIVATE_CHARGE),
                    ),
                    EmobPresenter.buildLiteralsTriple(
                        onboardingPresenter,
                        "emobility_onboardingtwo_title",
                        "emobility_onboardingtwo_description",
                        onboardingPresenter.assetProvider.getImage(SchwarzEmobImageKey.CONTROL_CHARGE),
                    ),
                    EmobPresenter.buildLiteralsTriple(
                        onboardingPresenter,
                        "emobility_onboardingthree_title",
                        "emobility_onboardingthree_description",
                        onboardingPresenter.assetProvider.getImage(SchwarzEmobImageKey.EXPLORE_FEATURES),
                    ),
                    EmobPresenter.buildLiteralsTriple(
                        onboardingPresenter,
                        "emobility_onboardingfour_title",
                        "emobility_onboardingfour_description",
                        onboardingPresenter.assetProvider.getImage(SchwarzEmobImageKey.PAYMENT_WALLET),
                    ),
                )
            }
            // Runs back on the main scope, so adding pages to the adapter happens on the main
            // thread.
            onboardingPresenter.view.showCarrouselItems(carrouselItems)
        }
    }

    /**
     * Builds one OnboardingPageFragment per triple, passing title, message and image resource as
     * arguments. Insert notifications use the index within carrouselItems, which equals the
     * adapter position only while the adapter starts empty, as it does after onViewCreated.
     */
    override fun showCarrouselItems(carrouselItems: List<Triple<String, String, Int>>) {
        carrouselItems.forEachIndexed { index, (title, message, imageRes) ->
            val fragment = OnboardingPageFragment()
            val bundle = Bundle()
            bundle.putString("arg_title", title)
            bundle.putString("arg_message", message)
            // The image resource is an Int, stored under "arg_url".
            bundle.putInt("arg_url", imageRes)
            fragment.arguments = bundle
            viewPagerAdapter.fragments.add(fragment)
            viewPagerAdapter.notifyItemInserted(index)
        }
    }

    /**
     * Changing currentItem makes the pager call onPageSelected, which updates stateVersion and the
     * buttons.
     */
    override fun setPage(index: Int) {
        binding.viewpager.currentItem = index
    }

    private fun bindClickListeners() {
        with(binding) {
            onboardingEmobilityPreviousButton.setOnClickListener(::onPreviousClicked)
            onboardingEmobilityNextButton.setOnClickListener(::onNextClicked)
            onboardingEmobilitySkipButton.setOnClickListener(::onSkipClicked)
            onboardingEmobilityBtnStart.setOnClickListener(::onPositiveClicked)
            onboardingEmobilityBtnBack.setOnClickListener(::onBackClicked)
        }
    }

    /**
     * Steps one page forward from stateVersion, e.g. from page 1 to page 2; Next is hidden on the
     * last page.
     */
    private fun onNextClicked(view: View) {
        val onboardingPresenter = presenter as EmobPresenter
        onboardingPresenter.view.setPage(onboardingPresenter.stateVersion + 1)
    }

    /**
     * Steps one page back from stateVersion, e.g. from page 2 to page 1; Previous is hidden on the
     * first page.
     */
    private fun onPreviousClicked(view: View) {
        val onboardingPresenter = presenter as EmobPresenter
        onboardingPresenter.view.setPage(onboardingPresenter.stateVersion - 1)
    }

    /**
     * Back is shown only on the first page and leaves the screen through the activity's back
     * dispatcher.
     */
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Tracks the tap with the current page as state, stores the seen flag, then pushes the session
     * screen.
     */
    private fun onSkipClicked(view: View) {
        val onboardingPresenter = presenter as EmobPresenter
        val page = onboardingPresenter.stateVersion
        onboardingPresenter.tracker.trackEvent.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_onboarding_view",
            "itemName" to "emobility_onboarding_view_skipbutton",
            "state" to when (page) {
                // Pages 0 to 2 map to their own names; any other value, including 3, maps to the
                // fourth page.
                0 -> "emobility_onboardingone_view"
                1 -> "emobility_onboardingtwo_view"
                2 -> "emobility_onboardingthree_view"
                else -> "emobility_onboardingfour_view"
            },
        )
        // Stored before navigating, under the same key the Start handler uses.
        onboardingPresenter.localStorage.putValue("onboarding has been seen", true)
        onboardingPresenter.navigator.showSessionScreen(EmobilityNavigator.AnimationMode.PUSH)
    }

    /**
     * Same as Skip except for the tracked itemName; Start is shown only on the last page, so its
     * state is normally the fourth page.
     */
    private fun onPositiveClicked(view: View) {
        val onboardingPresenter = presenter as EmobPresenter
        val page = onboardingPresenter.stateVersion
        onboardingPresenter.tracker.trackEvent.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_onboarding_view",
            "itemName" to "emobility_onboarding_view_positivebutton",
            "state" to when (page) {
                0 -> "emobility_onboardingone_view"
                1 -> "emobility_onboardingtwo_view"
                2 -> "emobility_onboardingthree_view"
                else -> "emobility_onboardingfour_view"
            },
        )
        onboardingPresenter.localStorage.putValue("onboarding has been seen", true)
        onboardingPresenter.navigator.showSessionScreen(EmobilityNavigator.AnimationMode.PUSH)
    }
}

/**
 * Binds the onboarding layout, failing on the first required view that is missing.
 */
private fun bindOnboarding(view: View): OnboardingBinding {
    // id always holds the last ID looked up, so when a lookup fails the exception names the view
    // that was missing.
    var id = R.id.r1
    val indicator = ViewBindings.findChildViewById<DotsIndicator>(view, id)
    if (indicator != null) {
        id = R.id.x2
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (backButton != null) {
            id = R.id.y2
            val startButton = ViewBindings.findChildViewById<Button>(view, id)
            if (startButton != null) {
                id = R.id.z2
                val nextButton = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (nextButton != null) {
                    id = R.id.A2
                    val previousButton = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (previousButton != null) {
                        id = R.id.B2
                        val skipButton = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (skipButton != null) {
                            id = R.id.K3
                            // The scroll view is required to be present but is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                                id = R.id.C4
                                val viewpager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                if (viewpager != null) {
                                    // The root view is cast to ConstraintLayout; a different root
                                    // type throws ClassCastException here.
                                    return OnboardingBinding(
                                        view as ConstraintLayout,
                                        indicator,
                                        backButton,
                                        startButton,
                                        nextButton,
                                        previousButton,
                                        skipButton,
                                        viewpager,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only when some lookup returned null; id is that view's ID, whose resource name goes
    // into the message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
