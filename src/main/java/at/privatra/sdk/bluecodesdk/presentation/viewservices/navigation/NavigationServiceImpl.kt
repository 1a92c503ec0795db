/*
 * Turns navigation requests into system intents for mail, dial, browser and share, or into bottom
 * sheet show, back and dismiss calls. Sheets live under the nearest NavigationHandler above
 * currentFragment, either in its child fragment manager or in its primary navigation fragment's. A
 * sheet request pushes its model onto BottomSheetRepository, then reuses a found sheet or creates
 * a new one. subscribeNavigation runs each flow item through navigateTo in order.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

import kotlinx.coroutines.flow.MutableSharedFlow

import timber.log.Timber

/**
 * Service that allows the view models to trigger different navigation requests and configurations
 * @param currentFragment  is the top most fragment we currently reside - without the visible nav controller
 */
internal class NavigationServiceImpl(
    private val currentFragment: Fragment? = null,
    private val bottomSheetRepository: BottomSheetRepository
) : NavigationService {

    override fun navigateTo(navRequest: NavigationRequest) {
        // Every request, dismissals included, needs currentFragment to be attached to an activity,
        // or this throws before any branch runs.
        val context = currentFragment?.activity
            ?: throw IllegalStateException("Can not execute navigation request, because context is null.")
        when (navRequest) {
            is DismissBottomSheet -> {
                val fragment = this.findBottomSheetFragment()
                fragment?.dismissAllowingStateLoss()
            }
            is BackBottomSheetNavigationRequest -> {
                val fragment = this.findBottomSheetFragment()
                fragment?.popBackStack()
            }
            is MailtoRequest -> {
                // A failure to start the activity propagates to the caller here; only the browser
                // branch catches it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(navRequest.url)
                ContextCompat.startActivity(context, intent, null)
            }
            is PhoneRequest -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(navRequest.url)
                ContextCompat.startActivity(context, intent, null)
            }
            is ExternalBrowserRequest -> {
                try {
                    // Any exception, such as no app handling the URL, is logged and the request is
                    // dropped.
                    val openBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(navRequest.url))
                    ContextCompat.startActivity(context, openBrowserIntent, null)
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }
            is ShareRequest -> {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/html"
                sendIntent.putExtra(Intent.EXTRA_TEXT, navRequest.content)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ContextCompat.startActivity(
                    context,
                    Intent.createChooser(sendIntent, null),
                    null
                )
            }
            is BottomSheetNavigationRequest -> {
                // For onboarding, any open sheet is closed and pending transactions are flushed,
                // so the lookup below no longer finds it and a fresh sheet is created.
                if (navRequest.model.contentType == BottomSheetContentType.ONBOARDING) {
                    findBottomSheetFragment()?.dismissAllowingStateLoss()
                    findNavigationHandler(currentFragment)?.childFragmentManager?.executePendingTransactions()
                }
                val model = navRequest.model
                // If currentFragment itself holds a NavigationHandler child, the request is
                // dropped and no sheet is shown.
                val picker = currentFragment?.childFragmentManager?.fragments?.find { it is NavigationHandler }
                if (picker == null) {
                    val navigationHandler = findNavigationHandler(currentFragment)
                    if (navigationHandler != null) {
                        // The model is pushed first, and an existing sheet is reused through
                        // showFragment(false) rather than a second one being added.
                        bottomSheetRepository.pushBottomSheet(model)
                        val bottomSheetFragment = findBottomSheetFragment()
                        if (bottomSheetFragment != null) {
                            bottomSheetFragment.showFragment(false)
                        } else {
                            val dialog =
                                at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetFragment.createInstance()
                            try {
                                // An IllegalStateException from show, for example after state was
                                // saved, is logged, and the model pushed above stays in the
                                // repository.
                                dialog.show(navigationHandler.childFragmentManager, BOTTOM_SHEET_TAG)
                            } catch (exception: IllegalStateException) {
                                Timber.e(exception, "Failed to showBottomSheet.")
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun subscribeNavigation(navRequestFlow: MutableSharedFlow<NavigationRequest>) {
        // Runs until the collecting coroutine is cancelled, and an exception thrown by navigateTo
        // ends the collection.
        navRequestFlow.collect {
            navigateTo(it)
        }
    }

    /**
     * Checks the handler's own manager for the tag first, then its primary navigation fragment's
     * manager. Returns null when there is no handler, no match, or a match that is not a
     * BottomSheetFragment.
     */
    private fun NavigationServiceImpl.findBottomSheetFragment() =
        findNavigationHandler(currentFragment)?.let { handler ->
            handler.childFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) ?: handler.childFragmentManager
                .primaryNavigationFragment?.childFragmentManager?.findFragmentByTag(BOTTOM_SHEET_TAG)
        } as? BottomSheetFragment


    companion object {
        private const val BOTTOM_SHEET_TAG = "BottomSheet"

        /**
         * find the most relevant NavigationHandler by traversing upwards over the parentFragments
         * @param current the currently most top Fragment currently in focus of the navigation
         * @return the first gathered NavigationHandler
         */
        private fun findNavigationHandler(current: Fragment?): NavigationHandler? {
            // Example: for fragment C nested in B, which is nested in handler H, the walk checks
            // C, then B, and returns H. A chain without a handler ends at null.
            if (current != null) {
                if (current is NavigationHandler) return current
                return findNavigationHandler(current.parentFragment)
            }

            return null
        }
    }
}
