/*
 * Drives the onboarding carousel for OnboardingFragment. It loads the four pages' texts and images
 * off the main thread, pushes them into the fragment's pager adapter, and moves between pages.
 * currentPage is written by the fragment's page-change callback and read here to pick the target
 * page and the tracked item name. Skip and the positive button both mark onboarding as seen and
 * navigate onward; only their tracking events differ.
 */
package dorvatix.onboarding

import androidx.core.os.bundleOf
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvatix.resources.AssetSource
import dorvatix.resources.ImageProvider
import dorvatix.storage.LocalStorageDataSource
import dorvatix.storage.PreferenceStore

internal class OnboardingPresenterImpl(
    private val view: ProviderCallback,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val mainScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val navigator: Navigator,
    private val tracker: OnboardingTracker,
    localStorageDataSource: LocalStorageDataSource,
    assetProvider: AssetSource,
) : ProviderMarker {

    /**
     * The parameters are stored as PreferenceStore and ImageProvider, so only those types' members
     * are used here. The assignments require the parameter types to be subtypes of these.
     */
    private val localStorageDataSource: PreferenceStore = localStorageDataSource
    private val assetProvider: ImageProvider = assetProvider

    internal var currentPage = 0

    /**
     * Moves one page back from currentPage. The fragment hides the previous button on the first
     * and last pages.
     */
    internal fun onPreviousClick() {
        (view as OnboardingFragment).binding.viewpager.setCurrentItem(currentPage - 1)
    }

    internal fun onNextClick() {
        (view as OnboardingFragment).binding.viewpager.setCurrentItem(currentPage + 1)
    }

    internal fun start() {
        tracker.trackView()
    }

    internal fun onSkipClick() {
        // Any index outside 0 to 2 falls to the last name, so currentPage 3, the last of four
        // pages, reports the fourth view.
        val itemName = when (currentPage) {
            0 -> "emobility_onboardingone_view"
            1 -> "emobility_onboardingtwo_view"
            2 -> "emobility_onboardingthree_view"
            else -> "emobility_onboardingfour_view"
        }
        tracker.trackSkip(itemName)
        // onPositiveClick writes the same key and value, so either exit leaves the flag set to
        // true.
        localStorageDataSource.putValue("onboarding has been seen", true)
        navigator.navigateNext(Navigator.AnimationMode.PUSH)
    }

    internal fun onPositiveClick() {
        val itemName = when (currentPage) {
            0 -> "emobility_onboardingone_view"
            1 -> "emobility_onboardingtwo_view"
            2 -> "emobility_onboardingthree_view"
            else -> "emobility_onboardingfour_view"
        }
        tracker.trackClick(itemName)
        localStorageDataSource.putValue("onboarding has been seen", true)
        navigator.navigateNext(Navigator.AnimationMode.PUSH)
    }

    internal fun onPagesCreated() {
        // The list is built on ioDispatcher, where the literal lookups and image fetches run. The
        // coroutine then resumes in mainScope to change the adapter, and cancelling mainScope on
        // detach stops it.
        mainScope.launch {
            val fragmentPairs = withContext(ioDispatcher) {
                listOf(
                    createCarouselItem(
                        "emobility_onboardingone_title",
                        "emobility_onboardingone_description",
                        assetProvider.getImage(SchwarzEmobImageKey.ACTIVATE_CHARGE)
                    ),
                    createCarouselItem(
                        "emobility_onboardingtwo_title",
                        "emobility_onboardingtwo_description",
                        assetProvider.getImage(SchwarzEmobImageKey.CONTROL_CHARGE)
                    ),
                    createCarouselItem(
                        "emobility_onboardingthree_title",
                        "emobility_onboardingthree_description",
                        assetProvider.getImage(SchwarzEmobImageKey.EXPLORE_FEATURES)
                    ),
                    createCarouselItem(
                        "emobility_onboardingfour_title",
                        "emobility_onboardingfour_description",
                        assetProvider.getImage(SchwarzEmobImageKey.PAYMENT_WALLET)
                    )
                )
            }
            // Each triple becomes a page fragment whose argument keys are the ones
            // OnboardingPageFragment reads. The adapter is empty when this runs, so index 0 to 3
            // matches the position being inserted.
            fragmentPairs.forEachIndexed { index, pair ->
                val fragment = OnboardingPageFragment().apply {
                    arguments = bundleOf(
                        "arg_title" to pair.first,
                        "arg_message" to pair.second,
                        "arg_url" to pair.third
                    )
                }
                (view as OnboardingFragment).viewPagerAdapter.pages.add(fragment)
                (view as OnboardingFragment).viewPagerAdapter.notifyItemInserted(index)
            }
        }
    }

    private fun createCarouselItem(
        title: String,
        message: String,
        image: Int
    ): Triple<String, String, Int> {
        // The keys are resolved to display text here, while the image id passes through unchanged.
        val formattedTitle = literalsProvider.get(title)
        val formattedMessage = literalsProvider.get(message)
        return Triple(formattedTitle, formattedMessage, image)
    }
}
