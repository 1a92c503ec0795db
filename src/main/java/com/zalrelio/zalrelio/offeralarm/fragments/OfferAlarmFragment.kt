package com.zalrelio.zalrelio.offeralarm.fragments

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.auth.LoginNotificationProvider
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.OfferAlarmFragmentLayoutBinding
import com.zalrelio.zalrelio.offeralarm.OfferAlarmViewModel
import com.zalrelio.zalrelio.offeralarm.adapters.OfferAlarmAdapter
import com.zalrelio.zalrelio.offeralarm.analytics.OfferAlarmAnalyticsManager
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.uicore.toolbar.RightIconView_
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.uicore.toolbar.ToolbarModification
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.TrackState
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
@TrackDependOnLifecycle
@TrackState(featureType = "Offer Alert", pageName = "", pageType = "Offer Alert Overview")
class OfferAlarmFragment :
    Fragment(R.layout.offer_alarm_fragment_layout),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon,
    ToolbarModification.TRightIcons,
    LoginNotificationProvider.LoginNotification,
    OfferAlarmAdapter.OnAlarmListClickListener,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var offerAlarmAdapter: OfferAlarmAdapter

    @Bean
    protected lateinit var loginNotificationProvider: LoginNotificationProvider

    @Bean
    protected lateinit var toolbarHandler: ToolbarHandler

    @Bean
    protected lateinit var snackbarManager: KSnackbarManager

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    private val binding by viewBinding(OfferAlarmFragmentLayoutBinding::bind)
    private val offerAlarmViewModel: OfferAlarmViewModel by viewModels()
    private var rightIconView: RightIconView? = null

    @AfterViews
    protected fun afterViews() {
        // The adapter is handed this fragment as its callback here, and again on every onResume,
        // because onPause clears it.
        with(binding.recyclerViewOfferAlarm) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = offerAlarmAdapter
            setHasFixedSize(true)
            offerAlarmAdapter.setAlarmActionCallback(this@OfferAlarmFragment)

            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)

                        // Example with padding 16: each side gets 16, each item gets 8 above and 8
                        // below so neighbours sit 16 apart, and the first item's top is raised to
                        // 32.
                        val padding = resources.getDimension(R.dimen.offer_alarm_item_decorator).toInt()
                        outRect.right = padding
                        outRect.top = padding / 2
                        outRect.bottom = padding / 2
                        outRect.left = padding

                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = padding * 2
                        }

                        // The last item's bottom is padding plus the loyalty card button height,
                        // so the list can scroll past the button. With a single item, both this
                        // rule and the first-item rule apply.
                        if (parent.getChildAdapterPosition(view) == offerAlarmAdapter.itemCount - 1) {
                            outRect.bottom = padding + resources
                                .getDimensionPixelOffset(R.dimen.loyalty_card_button)
                        }
                    }
                },
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only scroll deltas are forwarded. The last two arguments are always -1.
                    loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(dx, dy, -1, -1)
                }
            })
        }
    }

    /**
     * One view is built lazily and returned for every index. rightIconsAddedCallback styles that
     * same cached instance.
     */
    override fun getCustomRightIconView(index: Int): RightIconView {
        if (rightIconView == null) {
            rightIconView = RightIconView_.build(context)
        }
        return rightIconView!!
    }

    override fun onPause() {
        super.onPause()
        // RecyclerView throws if an observer that was never registered is unregistered, so the
        // call is guarded.
        if (offerAlarmAdapter.hasObservers()) {
            offerAlarmAdapter.unregisterAdapterDataObserver(emptyViewObserver)
        }
        offerAlarmAdapter.setAlarmActionCallback(null)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the empty-view observer is registered once for each resume.
        offerAlarmAdapter.registerAdapterDataObserver(emptyViewObserver)
        offerAlarmAdapter.setAlarmActionCallback(this)
        // Reloads on every resume, so the list stays current after returning from other screens.
        refresh()
    }

    override fun getFragment(): OfferAlarmFragment {
        return this
    }

    override fun getFragmentTag(): String? {
        return this.javaClass.name
    }

    override val rightIconCount: Int
        get() {
        return 1
    }

    override fun getRightIconViewOnClickListener(index: Int): View.OnClickListener {
        return View.OnClickListener { view: View? ->
            if (offerAlarmAdapter.itemCount > 0) {
                val dialog = OfferAlarmDialog_.builder().build()
                viewManager.contextDependentFragmentManager?.let {
                    dialog.show(
                        it,
                        dialog.tag,
                    )
                }
                dialog.setAlarmDialogListener {
                    deleteAllOfferAlarms()
                }
            }
        }
    }

    override val backButton: Int
        get() {
        return R.drawable.ic_arrow_back_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() {
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            // Routes through the dispatcher so registered back callbacks still run.
            getActivity()?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override val toolbarText: String
        get() {
        return getString(R.string.offer_alarm)
    }

    override val toolbarTextColor: Int
        get() {
        return R.color.kis_secondary_dark_grey
    }

    override fun loadData() {}

    override fun onLoginCanceled() {
        // necessary empty method because of the loginNotificationProvider
    }

    override fun rightIconsAddedCallback(index: Int) {
        rightIconView?.apply {
            setIconOnly(true)
            setRightIconImage(R.string.ic_app_trash)
        }
    }

    override fun onSuccessfulLogin(requestCode: Int) {
        refresh()
    }

    override fun onSuccessfulLogout() {
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so login and logout refreshes arrive only while the fragment is
        // started.
        loginNotificationProvider.addNotificationCallback(this)
    }

    override fun onStop() {
        loginNotificationProvider.removeNotificationCallback(this)
        super.onStop()
    }

    override fun onDeleteAlarm(offerAlarmId: String?) {
        with(offerAlarmViewModel.deleteSingleOfferAlarmResult) {
            // This method runs once per deleted alarm, so the guard keeps one observer and one
            // snackbar per result. Success needs no handling here.
            if (!hasActiveObservers()) {
                observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.Error -> {
                            result.error?.let {
                                // An Error whose error is null is ignored.
                                snackbarManager.showInfoErrorSnackbar(R.string.offer_alarm_could_not_be_deleted)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        offerAlarmViewModel.deleteOfferAlarmById(offerAlarmId)

        OfferAlarmAnalyticsManager(analyticsEventController).trackOfferAlertRemovalOnOverview()
    }

    private fun modifyViews() {
        // Toolbar changes are deferred 50 ms on the main looper and run after every emission,
        // including errors.
        Handler(Looper.getMainLooper()).postDelayed(
            { toolbarHandler.modifyToolbar(this@OfferAlarmFragment) },
            50,
        )
    }

    private fun refresh() {
        with(offerAlarmViewModel.offerAlarms) {
            // refresh is called on resume, login and logout. Without this guard, each call would
            // add another observer, and each result would be handled several times.
            if (!hasActiveObservers()) {
                observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.Success -> {
                            val offers = result.data
                            // Null and empty data are treated the same: the adapter is cleared and
                            // the empty view is shown.
                            if (offers.isNullOrEmpty()) {
                                offerAlarmAdapter.refreshData(ArrayList())
                                showEmptyView()
                            } else {
                                // The data is copied into a new list before it reaches the
                                // adapter.
                                offerAlarmAdapter.refreshData(ArrayList(offers))
                                binding.offerAlarmEmptyView.gone()
                            }
                        }

                        is Result.Error -> {
                            // Errors are shown to the user and also recorded in Crashlytics. An
                            // Error without an exception does neither.
                            result.error?.also {
                                snackbarManager.showGenericErrorSnackbar()
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                        }

                        else -> {}
                    }
                    modifyViews()
                }
            }
        }
        offerAlarmViewModel.fetchOfferAlarms()
    }

    private fun deleteAllOfferAlarms() {
        with(offerAlarmViewModel.deleteOfferAlarmsResult) {
            // Same single-observer guard as refresh. On success the list is cleared locally and
            // not refetched.
            if (!hasActiveObservers()) {
                observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.Success<*> -> {
                            offerAlarmAdapter.refreshData(ArrayList())
                            showEmptyView()
                        }

                        is Result.Error -> {
                            result.error?.also {
                                snackbarManager.showInfoErrorSnackbar(R.string.offer_alarms_could_not_be_deleted)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        offerAlarmViewModel.deleteOfferAlarms()

        OfferAlarmAnalyticsManager(analyticsEventController).trackOfferAlertFullListRemovalOnOverview()
    }

    private val emptyViewObserver = object : RecyclerView.AdapterDataObserver() {
        // This observer only shows the empty view. Hiding it is left to a successful refresh with
        // data.
        override fun onChanged() {
            if (offerAlarmAdapter.offerAlarms.isEmpty()) {
                showEmptyView()
            }
        }
    }

    private fun showEmptyView() {
        binding.offerAlarmEmptyView.visible()
    }
}
