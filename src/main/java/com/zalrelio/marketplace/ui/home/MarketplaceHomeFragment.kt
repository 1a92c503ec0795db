/*
 * Runs the marketplace home screen: a search entry that opens the search screen, and a bottom
 * sheet holding two recommendation lists, last seen and personalised. Clicks, wishlist toggles,
 * list clearing and visibility tracking are turned into HomeEvents and sent to HomeViewModel,
 * which alone decides what happens next. The fragment collects the view model's state to fill both
 * adapters and show or hide parts of the sheet, and collects its effects to open product details.
 * Collection starts in onCreate but only runs from STARTED, after onViewCreated has set the
 * binding, adapters and sheet behavior that the collectors and onResume/onPause rely on.
 */
package com.zalrelio.marketplace.ui.home

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceHomeBinding
import com.zalrelio.marketplace.recommendation.listener.RecommendationTrackingListener
import com.zalrelio.marketplace.recommendation.ui.RecommendationAdapter
import com.zalrelio.marketplace.recommendation.ui.RecommendationDecorationItem
import com.zalrelio.marketplace.ui.cart.adapter.OnNavigateToPdpListener
import com.zalrelio.marketplace.ui.home.viewmodel.HomeEffect
import com.zalrelio.marketplace.ui.home.viewmodel.HomeEvent
import com.zalrelio.marketplace.ui.home.viewmodel.HomeViewModel
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.removeOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.ui.util.viewBinding
import kotlinx.coroutines.launch

class MarketplaceHomeFragment :
    Fragment(R.layout.fragment_marketplace_home),
    RecommendationTrackingListener {

    /**
     * Built lazily through the factory with the application context, so it may only be touched
     * once the fragment is attached.
     */
    private val viewModel: HomeViewModel by viewModels {
        HomeViewModel.Factory(requireContext().applicationContext as Application)
    }

    private val binding by viewBinding(FragmentMarketplaceHomeBinding::bind)
    private lateinit var navController: NavController
    private lateinit var lastSeenAdapter: RecommendationAdapter
    private lateinit var personalisedAdapter: RecommendationAdapter

    /**
     * Clicking a recommendation does not navigate directly; it only reports the item, and
     * navigation follows when the view model emits RedirectToProductDetails.
     */
    private val onNavigateToPdpListener =
        OnNavigateToPdpListener { viewModel.dispatchEvent(HomeEvent.OnRecommendationClicked(it)) }

    /**
     * Reads the checkbox after the click, so isChecked is the new value; a view that is not a
     * CheckBox is reported as unchecked.
     */
    private val onAddToWishlistListener = OnAddToWishlistListener { view, offerId ->
        viewModel.dispatchEvent(
            HomeEvent.OnWishlistClicked(
                isChecked = (view as? CheckBox)?.isChecked ?: false,
                offerId = offerId,
            ),
        )
    }

    /**
     * Assigned in initRecommenderBottomSheet; onPause and onResume use it, so they depend on
     * onViewCreated having run first.
     */
    lateinit var behavior: BottomSheetBehavior<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        navController = Navigation.findNavController(view)
        configureSearchView(binding.contentFrameMarketplaceHome.searchViewMarketplace)
        addBackBtnToolbar()
        initRecommenderBottomSheet()
        binding.recommenderBottomSheet.clearLastSeenRecommenders.setOnClickListener {
            displayClearDialog()
        }
    }

    private fun addBackBtnToolbar() {
        binding.contentFrameMarketplaceHome.backButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Attaches the visible-item listeners only while the sheet is fully expanded and removes them
     * in every other state, so recommendations are tracked only when the user can actually see the
     * open sheet.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val recommenderContainer = binding.recommenderBottomSheet
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Each list reports under its own name, letting the view model tell last-seen
                    // impressions from personalised ones.
                    recommenderContainer.lastSeenRecyclerView.addOnVisibleItemsChangedListener(
                        WIDTH_PERCENTAGE,
                    ) { onTrackRecommenders(it, LAST_SEEN_RECOMMENDER_LIST) }

                    recommenderContainer.personalizedRecyclerView.addOnVisibleItemsChangedListener(
                        WIDTH_PERCENTAGE,
                    ) { onTrackRecommenders(it, PERSONALIZED_RECOMMENDER_LIST) }
                }
                else -> {
                    recommenderContainer.lastSeenRecyclerView.removeOnVisibleItemsChangedListener()
                    recommenderContainer.personalizedRecyclerView.removeOnVisibleItemsChangedListener()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Every slide resets the peek height to 55dp, so after the first drag the collapsed
            // sheet is lower than the 106dp set at start.
            behavior.peekHeight = 55.dpToPx()
        }
    }

    /**
     * Card click, search icon click and gaining query focus all end in performClick, so each of
     * them opens the search screen through the same listener.
     */
    private fun configureSearchView(view: SearchView) {
        // card search view
        view.setOnClickListener { navigateToSearchFragment() }

        // search view
        val searchIconId = androidx.appcompat.R.id.search_mag_icon
        val imageView = view.findViewById<ImageView>(searchIconId)
        // Looks up the magnifier icon by the appcompat id and tints it; this assumes that view
        // exists inside the SearchView.
        imageView.setColorFilter(ContextCompat.getColor(view.context, R.color.kis_red))

        view.setOnSearchClickListener { view.performClick() }
        view.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The selected border is applied only on gaining focus; losing focus leaves it in
                // place.
                view.setBackgroundResource(R.drawable.mp_search_view_border_background_selected)
                view.performClick()
            }
        }
    }

    /**
     * Only the positive button clears the lists; cancel, the negative button and dismissing
     * outside just close the dialog.
     */
    private fun displayClearDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.last_seen_clear_all_dialog_content)
            .setPositiveButton(R.string.last_seen_clear_all_dialog_positive_button) { dialog, _ ->
                viewModel.dispatchEvent(HomeEvent.OnRecommendationsCleared)
                dialog.dismiss()
            }
            .setTitle(R.string.last_seen_clear_all_dialog_title)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Two separate adapters share the same click, wishlist and tracking listeners, and each list
     * gets its own decoration instance.
     */
    private fun initAdapter() {
        lastSeenAdapter =
            RecommendationAdapter(onNavigateToPdpListener, onAddToWishlistListener, this)
        personalisedAdapter =
            RecommendationAdapter(onNavigateToPdpListener, onAddToWishlistListener, this)

        val recommenderBinding = binding.recommenderBottomSheet
        val lastSeenRecyclerView = recommenderBinding.lastSeenRecyclerView
        lastSeenRecyclerView.adapter = lastSeenAdapter

        val personalizedRecyclerView = recommenderBinding.personalizedRecyclerView
        personalizedRecyclerView.adapter = personalisedAdapter

        lastSeenRecyclerView.addItemDecoration(RecommendationDecorationItem(requireContext()))
        personalizedRecyclerView.addItemDecoration(RecommendationDecorationItem(requireContext()))
    }

    private fun initRecommenderBottomSheet() {
        behavior =
            BottomSheetBehavior.from(binding.recommenderBottomSheet.recommenderBottomSheetContainer)
        // Not hideable, so the sheet can only collapse to its peek height and never leaves the
        // screen.
        behavior.isHideable = false
        behavior.peekHeight = 106.dpToPx()
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun navigateToSearchFragment() {
        val action =
            MarketplaceHomeFragmentDirections.actionMarketplaceHomeFragmentToSearchFragmentMarketplace()
        // Uses the fragment's NavController captured in onViewCreated.
        navController.safeNavigate(action, this)
    }

    /**
     * Only RedirectToProductDetails is handled; any other effect is ignored.
     */
    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    if (effect is HomeEffect.RedirectToProductDetails) {
                        val action = NavGraphDirections.actionLaunchProductDetails(effect.id)
                        findNavController().safeNavigate(action, this@MarketplaceHomeFragment)
                    }
                }
            }
        }
    }

    /**
     * Each state emission sets sheet visibility and replaces both lists; an empty personalised
     * list hides its title, while the adapter still gets the empty list.
     */
    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { homeState ->
                    binding.recommenderBottomSheet.root.isVisible =
                        homeState.shouldDisplayBottomSheet
                    lastSeenAdapter.update(homeState.lastSeenRecommendations)
                    personalisedAdapter.update(homeState.personalisedRecommendation)
                    binding.recommenderBottomSheet.personalizedRecommendersTitle.isVisible =
                        homeState.personalisedRecommendation.isNotEmpty()
                }
            }
        }
    }

    /**
     * Collectors are tied to the fragment lifecycle rather than the view's, and repeatOnLifecycle
     * stops them below STARTED and restarts them when the fragment starts again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeState()
        observeEffects()
    }

    override fun onPause() {
        super.onPause()
        // Collapsing before detaching the callback means the sheet comes back collapsed, and
        // tracking listeners return only after the user expands it again.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        // The callback is reattached on every resume, matching its removal in onPause.
        behavior.addBottomSheetCallback(bottomSheetCallback)

        // OnInit is sent on every resume, not only on first creation.
        viewModel.dispatchEvent(HomeEvent.OnInit)
    }

    override fun onDestroyView() {
        // Adapters are detached while the binding is still reachable, before super tears the view
        // down.
        binding.recommenderBottomSheet.lastSeenRecyclerView.adapter = null
        binding.recommenderBottomSheet.personalizedRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Called by the adapters and by the sheet callback; forwards the visible item list together
     * with the list name.
     */
    override fun onTrackRecommenders(list: List<Int>, listName: String) {
        viewModel.dispatchEvent(HomeEvent.OnTrackRecommenders(list, listName))
    }

    /**
     * Reports a selected recommendation by its id and product id to the view model.
     */
    override fun onTrackSelectedRecommender(id: String, productId: Int) {
        viewModel.dispatchEvent(HomeEvent.OnTrackSelectedRecommender(id, productId))
    }

    companion object {
        /**
         * Passed to the visible-items helper for both lists.
         */
        private const val WIDTH_PERCENTAGE = 80
        const val LAST_SEEN_RECOMMENDER_LIST = "last-seen"
        const val PERSONALIZED_RECOMMENDER_LIST = "personalized"

        const val PERSONALIZED_RECOMMENDER_LABEL = "Recommended for you"
        const val LAST_SEEN_RECOMMENDER_LABEL = "Last seen"
    }
}
