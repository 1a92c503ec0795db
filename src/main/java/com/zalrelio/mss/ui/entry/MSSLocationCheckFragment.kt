/*
 * Shows a loading animation while waiting for a validated user location, then opens the next entry
 * screen. onViewCreated starts a lazily started coroutine that awaits the location validator, plus
 * a six-second CountDownTimer; the coroutine cancels the timer when it finishes, and the timer
 * cancels the coroutine when it expires. In the "at" flavour a successful lookup first shows a
 * debug dialog, and that dialog's dismissal result continues the flow through resultListener.
 */
package com.zalrelio.mss.ui.entry

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.mss.R
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import com.zalrelio.mss.ui.helper.MSSUserLocationValidator
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.ui.animation.KlLoadingAnimation
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.dialog.InfoDialog
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MSSLocationCheckFragment : KlFragment, Hilt_MSSLocationCheckFragment(R.layout.mss_location_check_fragment) {

    @Inject
    lateinit var uiFacade: UiFacade
    @Inject
    lateinit var viewManager: ViewManager
    @Inject
    lateinit var mssLocationHelper: MSSLocationHelper
    @Inject
    lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper
    @Inject
    lateinit var userLocationProvider: UserLocationProvider
    @Inject
    lateinit var klLoadingAnimation: KlLoadingAnimation
    @Inject
    lateinit var mssUserLocationValidator: MSSUserLocationValidator

    /**
     * Shared by the coroutine, the timeout and onDestroyView; nullable so cancel calls before
     * assignment do nothing.
     */
    private var timer: CountDownTimer? = null

    override fun getFragmentTag(): String = MSSLocationCheckFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        klLoadingAnimation.show()

        // Started lazily and only after the timer starts, so the body cannot reach timer?.cancel()
        // while timer is still unassigned and leave a live timeout that would proceed a second
        // time.
        val job = viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.LAZY) {
            val startTimestamp = System.currentTimeMillis()
            mssUserLocationValidator.getValidUserLocation()

            timer?.cancel()

            // Elapsed wait in milliseconds, for example 1250 when the location arrived after one
            // and a quarter seconds.
            val difference = System.currentTimeMillis() - startTimestamp
            if (CoreConfig_.getInstance_(context).flavour == "at") {
                showDebugDialog(difference)
            } else {
                proceedWithMSSFlow()
            }
        }

        val maxWaitForLocation: Long = 6000
        val howLongToWaitTillNextLocationCheck: Long = 500
        // onFinish fires after 6000 ms, and the 500 ms ticks are ignored, so the timer only acts
        // as a timeout.
        timer = object : CountDownTimer(maxWaitForLocation, howLongToWaitTillNextLocationCheck) {

            override fun onTick(millisUntilFinished: Long) { /* no need */ }

            override fun onFinish() {
                Log.e("MSSLocationCheckFragment", "Could not get a valid user location within ${maxWaitForLocation / 1000}s.")
                // Cancelling the waiting coroutine keeps a late location from triggering
                // proceedWithMSSFlow a second time.
                job.cancel()
                proceedWithMSSFlow()
            }
        }

        timer?.start()
        job.start()
    }

    override fun onDestroyView() {
        // Stops a pending timeout from navigating after the view is gone; the coroutine is
        // cancelled with viewLifecycleOwner's scope.
        timer?.cancel()
        super.onDestroyView()
    }

    private fun showDebugDialog(timeTakenForMSSToLoad: Long) {
        val context = context ?: return

        @SuppressLint("SimpleDateFormat")
        val formatter = SimpleDateFormat("ss:SSS", Locale.getDefault())
        val formattedTime = formatter.format(Date(timeTakenForMSSToLoad))

        val dialog = InfoDialog.createWarningDialog(
            title = context.getString(R.string.mss_gps_debug_dialog_title),
            message = context.getString(
                R.string.mss_gps_debug_dialog_message,
                StoreDataCacheProxy.city,
                userLocationProvider.userLocation?.latitude?.toString(),
                userLocationProvider.userLocation?.longitude?.toString(),
                StoreDataCacheProxy.distanceToPosition?.toString(),
                formattedTime
            ),
            buttonText = context.getString(R.string.okay),
            hasDismissListener = true
        )

        val fragmentManager = viewManager.contextDependentFragmentManager
        fragmentManager?.let {
            // The dismissal listener is tied to this fragment's lifecycle and registered before
            // the dialog is shown.
            fragmentManager.setFragmentResultListener("Dialog Dismissed", this, resultListener)
            dialog.safeShow(it, dialog.tag)
        }
    }

    /**
     * Dismisses the loading animation, then shows the fragment returned for entry step 1 on top.
     */
    internal fun proceedWithMSSFlow() {
        klLoadingAnimation.dismiss()
        viewManager.showOnTop(mssEntryNavigationHelper.getNextEntryFragment(1))
    }

    /**
     * Acts only on the "Dialog Dismissed" key and ignores any other request key.
     */
    private val resultListener = FragmentResultListener { requestKey, _ ->
        when (requestKey) {
            "Dialog Dismissed" -> {
                proceedWithMSSFlow()
            }
        }
    }
}
