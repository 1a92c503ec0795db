/*
 * Hosts the leaflet viewer as a Fragment whose view is a ComposeView, so Compose draws the whole
 * screen. The leaflet data reaches it through the arguments bundle set by newInstance. LeafletView
 * reads two state flows from LeafletScreenViewModel and picks between the paged leaflet, a
 * thumbnail overview and an error layout. LeafletContent wraps the pager in a Scaffold with a
 * hideable toolbar, and ZoomableImage draws one page as a zoomable async image or as the
 * no-connection banner. In onViewCreated the fragment listens for the view model's navigation
 * commands, which is how sharing the flyer URL is started.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.tip.leafletv2.LeafletScreenViewModel.NavTarget
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletAnalyticsManager
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.shareLeaflet
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import kotlinx.coroutines.Dispatchers

/**
 * Satisfies the interfaces it declares through getFragment, getFragmentTag and customToolbar; the
 * visible UI is built entirely in onCreateView.
 */
class LeafletScreen : Hilt_LeafletScreen(), KlFragment, BNoBottomBar,
	ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton
{
	companion object
	{
		// This one key is used both by newInstance to store the data and by the leaflet getter to
		// read it back, so both must stay in step.
		const val LEAFLET_SCREEN_DATA = "LEAFLET_SCREEN_DATA"

		// newInstance is the shown way to attach data. An instance made with the plain constructor
		// has a null leaflet, so its destination falls back to HOME and a share command does
		// nothing.
		fun newInstance(screenData: LeafletScreenData) = LeafletScreen().apply {
			arguments = bundleOf(LEAFLET_SCREEN_DATA to screenData)
		}
	}

	@Inject lateinit var leafletAnalyticsManager: LeafletAnalyticsManager
	@Inject lateinit var viewManager: ViewManager

	// Read from arguments again on every access rather than cached. It is null when there are no
	// arguments or the key is absent.
	private val leaflet: LeafletScreenData?
		get() = arguments?.getParcelable(LEAFLET_SCREEN_DATA)

	// Scoped to this fragment through viewModels(), so it survives view recreation while the
	// fragment lives.
	private val viewModel: LeafletScreenViewModel by viewModels()

	// Each read builds a new Toolbar hidden with View.GONE, so the toolbar the user sees is the
	// Compose topBar in LeafletContent.
	public override val customToolbar: Toolbar
		get() = Toolbar_.build(context).apply { visibility = View.GONE }!!

	override fun getFragment(): Fragment = this

	// The tag is the class's simple name, so every LeafletScreen instance reports the same tag.
	override fun getFragmentTag(): String = LeafletScreen::class.java.simpleName

	@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// Disposes the composition when the fragment's view lifecycle is destroyed, not when the
		// view detaches from the window. This lets it outlive detach during fragment transactions.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			MaterialTheme {
				Surface(
					modifier = Modifier
						.fillMaxSize()
						.semantics {
							// Exposes Compose testTag values such as "leaflet_image" and
							// "leaflet_error_notification" as resource ids for UI automation.
							testTagsAsResourceId = true
						}
				) {
					// The leaflet shown comes from the view model, while the toolbar destination
					// comes from this fragment's own arguments and defaults to HOME when they are
					// missing.
					LeafletView(
						model = viewModel,
						leaflet = viewModel.leafletScreenData,
						toolbarClickBehavior = leaflet?.destination ?: LeafletDestination.HOME,
						leafletAnalyticsManager = leafletAnalyticsManager,
						onBackClicked = {
							if (activity is HomeLegacyNavigationActivity) {
								// Back first finishes a HomeLegacyNavigationActivity host
								// outright. Otherwise it tries to pop the navigation back stack.
								activity?.finish()
							} else if (findNavController().popBackStack().not()) {
								// Reached only when popBackStack returned false, meaning nothing
								// was popped, so viewManager handles the back step instead.
								viewManager.back()
							}
						}
					)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs every time a view is created, including when the fragment returns from the back
		// stack with a fresh view.
		viewModel.checkConnectivity()
		// Collection is bound to the view lifecycle, so it stops when the view is destroyed. With
		// collectLatest, a newer command cancels the handling of the previous one if it is still
		// running.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.navigationCommand.collectLatest {
				when (it) {
					is NavTarget.Share -> {
						// Shares only a non-null, non-empty flyerUrl, so a missing or "" URL is
						// silently ignored. The URL is taken from the fragment arguments, not from
						// the view model's data.
						leaflet?.flyerUrl.let { url -> if (url != null && url.isNotEmpty())
							shareLeaflet(url)
						}
					}
				}
			}
		}
	}
}

/**
 * Chooses the screen from uiState first and screenState second. Loading and Success share one
 * branch, where screenState decides between the pager and the thumbnail overview.
 */
@Composable
internal fun LeafletView(
    model: LeafletScreenViewModel,
    leaflet: LeafletScreenData?,
    toolbarClickBehavior: LeafletDestination,
    leafletAnalyticsManager: LeafletAnalyticsManager,
    onBackClicked: () -> Unit
) {
    val uiState by model.uiState.collectAsState()
    val screenState by model.screenState.collectAsState()

    when (uiState) {
        is LeafletUiState.Loading, is LeafletUiState.Success -> {
            when (screenState) {
                is LeafletScreenViewModel.ScreenState.MainLeaflet -> {
                    LeafletContent(
                        viewModel = model,
                        uiState = uiState,
                        pages = leaflet?.pages ?: listOf(),
                        toolbarClickBehavior = toolbarClickBehavior,
                        leafletAnalyticsManager = leafletAnalyticsManager,
                        onBack = onBackClicked,
                    )
                    // Called directly from composition rather than inside an effect, so it runs on
                    // every recomposition of this branch.
                    model.cacheImages()
                }

                is LeafletScreenViewModel.ScreenState.Overview -> {
                    // Keyed on Unit, so the page visit is tracked once each time the overview
                    // branch enters composition. Leaving the overview and opening it again tracks
                    // it again.
                    LaunchedEffect(Unit) {
                        leafletAnalyticsManager.trackPageVisit(
                            leaflet,
                            pageName = "Leaflet",
                            featureType = LeafletAnalyticsManager.ANALYTICS_LEAFLET_FEATURE_TYPE,
                            pageType = LeafletAnalyticsManager.LeafletPageType.LEAFLET_PAGES.type
                        )
                    }
                    // Closing and thumbnail selection are both passed to the view model; the
                    // thumbnail value goes through unchanged.
                    ThumbnailOverviewScreen(
                        pages = leaflet?.pages ?: listOf(),
                        onClose = { model.onCloseOverview() },
                        onThumbnailClick = { model.onThumbnailSelected(it) }
                    )
                }
            }
        }

        is LeafletUiState.Error -> {
            // Tracked once per entry into the error branch, with the no-connection error type used
            // as the page name.
            LaunchedEffect(Unit) {
                leafletAnalyticsManager.trackPageVisit(
                    leaflet,
                    pageName = LeafletAnalyticsManager.LeafletErrorType.NO_INTERNET_CONNECTION.type,
                    featureType = LeafletAnalyticsManager.ANALYTICS_LEAFLET_FEATURE_TYPE,
                    pageType = LeafletAnalyticsManager.LeafletPageType.LEAFLET_ERROR.type
                )
            }
            // The error state reuses LeafletContent with an explicit Error, so the toolbar and
            // layout stay the same and only the page drawing changes.
            LeafletContent(
                viewModel = model,
                uiState = LeafletUiState.Error,
                pages = leaflet?.pages ?: listOf(),
                toolbarClickBehavior = toolbarClickBehavior,
                leafletAnalyticsManager = leafletAnalyticsManager,
                onBack = onBackClicked,
            )
        }
    }
}

/**
 * Builds the toolbar and the pager inside a Scaffold. The toolbar and the pager share the selected
 * index, the full-screen flag and the title holder.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun LeafletContent(
    viewModel: LeafletScreenViewModel,
    uiState: LeafletUiState,
    pages: List<LeafletPageData>,
    toolbarClickBehavior: LeafletDestination,
    leafletAnalyticsManager: LeafletAnalyticsManager,
    onBack: () -> Unit,
) {
    // The State object is kept alongside the delegated value because LeafletToolbarContent takes
    // the State itself, not a snapshot.
    val selectedPageIndexState = viewModel.selectedPageIndex.collectAsState()
    val selectedPageIndex by selectedPageIndexState
    val leaflet = viewModel.leafletScreenData
    // These flags are created here and written by the pager content. isFullScreen also hides the
    // toolbar, and both reset whenever LeafletContent leaves composition, for example while the
    // overview is shown.
    val isUserScrollEnabled = remember {
        mutableStateOf(true)
    }
    val isFullScreen = remember {
        mutableStateOf(false)
    }
    // HOME2 gets a 56dp bar, OFFERS and HOME get 82dp. The when is exhaustive, so any new
    // LeafletDestination value needs a branch here.
    val toolbarHeight = when (toolbarClickBehavior) {
        LeafletDestination.HOME2 -> 56.dp
        LeafletDestination.OFFERS,
        LeafletDestination.HOME -> 82.dp
    }
    // A plain mutable holder shared by the toolbar and the pager, not Compose state, so writing it
    // does not trigger recomposition. A new holder starting at "" is created on every
    // recomposition.
    val title = Ref.ObjectRef<String>().apply { element = "" }
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .height(toolbarHeight)
                    .statusBarsPadding()
                    .semantics {
                        // The toolbar is grouped for accessibility traversal except in the error
                        // state.
                        isTraversalGroup = uiState != LeafletUiState.Error
                    },
                horizontalAlignment = Alignment.Start
            ) {
                // With no transitions the toolbar appears and disappears instantly. The Column
                // keeps its fixed toolbarHeight, so the space stays reserved in full-screen mode.
                AnimatedVisibility(
                    visible = !isFullScreen.value,
                    enter = EnterTransition.None,
                    exit = ExitTransition.None
                ) {
                    // LeafletToolbarContent returns an object that is invoked with the
                    // AnimatedVisibility scope to emit the toolbar.
                    LeafletToolbarContent(
                        title = title,
                        pages = pages,
                        onBack = onBack,
                        selectedPageIndex = selectedPageIndexState,
                        viewModel = viewModel,
                        leafletAnalyticsManager = leafletAnalyticsManager,
                        leaflet = leaflet
                    ).invoke(this)
                }
            }
        },
        content = { paddingValues ->

            val pagerState = rememberPagerState(
                initialPage = selectedPageIndex,
                pageCount = { pages.size }
            )

            // Scroll to the correct page when selectedPageIndex changes
            LaunchedEffect(selectedPageIndex) {
                // initialPage is only read when the pager state is first created, so later index
                // changes go through this effect. A new index restarts the effect and cancels any
                // scroll still running.
                scrollToSelectedPage(
                    pagerState = pagerState,
                    selectedPageIndex = selectedPageIndex
                )
            }

            // Track leaflet page visit
            LaunchedEffect(pagerState) {
                // Keyed on pagerState, so this collection runs for as long as this pager state
                // exists.
                collectCurrentPage(
                    pagerState = pagerState,
                    viewModel = viewModel,
                    leafletAnalyticsManager = leafletAnalyticsManager,
                    leaflet = leaflet
                )
            }
            Column(
                modifier = Modifier
                    .padding(paddingValues),
                horizontalAlignment = Alignment.Start
            ) {
                // clipToBounds sits before the 124dp bottom padding, so a zoomed page can draw
                // into that strip but never beyond the box.
                BoxWithConstraints(
                    modifier = Modifier
                        .clipToBounds()
                        .padding(bottom = 124.dp)
                        .fillMaxSize()
                ) {
                    // Content receives the BoxWithConstraints scope, which gives the pager access
                    // to the measured constraints.
                    LeafletPagerContent(
                        pagerState = pagerState,
                        isUserScrollEnabledState = isUserScrollEnabled,
                        isFullScreenState = isFullScreen,
                        title = title,
                        pages = pages,
                        uiState = uiState
                    ).Content(this)
                }
            }
        }
    )
}

@Preview
@Composable
private fun PreviewLeaflet() {
    // The preview only renders the error branch, because it needs no image URL or view model.
    ZoomableImage(
        title = "",
        imageUrl = null,
        scale = 1f,
        offset = Offset(0f, 0f),
        uiState = LeafletUiState.Error,
        onDoubleTap = {}
    )
}

@Composable
internal fun ZoomableImage(
    title: String,
    imageUrl: String?,
    scale: Float,
    offset: Offset,
    uiState: LeafletUiState,
    onDoubleTap: () -> Unit
) {
    // Compared by equality with the Error object. Every other state draws the image.
    if (uiState == LeafletUiState.Error) {
        val errorNotificationText =
            stringResource(id = R.string.leaflet_no_internet_connection_title)
        val errorNotificationSubtext =
            stringResource(id = R.string.leaflet_no_internet_description)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    isTraversalGroup = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .testTag("leaflet_error_notification")
                    .fillMaxWidth()
                    .height(92.dp)
                    .background(colorResource(id = R.color.secondary_orange_50))
                    .semantics {
                        // The banner is read out as one node whose description joins title and
                        // subtext with no separator. The inner Column is hidden from accessibility
                        // so the text is not announced twice.
                        contentDescription =
                            "$errorNotificationText$errorNotificationSubtext"
                    }
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .semantics {
                            invisibleToUser()
                        }
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 14.dp, top = 14.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_warning_orange),
                            alignment = Alignment.Center,
                            contentDescription = "",
                            contentScale = ContentScale.Crop
                        )
                        Text(
                            modifier = Modifier
                                .padding(start = 14.dp)
                                .align(Alignment.CenterVertically),
                            text = errorNotificationText,
                            style = TextStyle(
                                color = colorResource(id = R.color.kis_more_dark_grey),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = robotoFontFamily,
                                lineHeight = 20.sp
                            )
                        )
                    }
                    Text(
                        modifier = Modifier
                            .padding(start = 54.dp, end = 14.dp),
                        text = errorNotificationSubtext,
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_more_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = SFProFontFamily,
                            lineHeight = 17.sp
                        )
                    )
                }
            }
            // The spacer and the logo below are both hidden from accessibility, so the banner is
            // the only thing announced in the error layout.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .semantics {
                        invisibleToUser()
                    }
            )
            Image(
                modifier = Modifier
                    .semantics {
                        invisibleToUser()
                    },
                painter = painterResource(id = R.drawable.ic_zalrelio),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
    } else {
        val context = LocalContext.current
        // The memory cache key is the URL itself, so repeated compositions of the same page can be
        // served from memory. A null URL gives a request with null data.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .listener(object : ImageRequest.Listener {})
            .dispatcher(Dispatchers.IO)
            .memoryCacheKey(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()

        val swipeActionLabel = stringResource(id = R.string.leaflet_a11y_swipe_action)
        // The image itself has no description; the semantics block below supplies the title
        // instead.
        AsyncImage(
            model = request,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .testTag("leaflet_image")
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Because pointerInput is keyed on Unit, the gesture block is not restarted on
                    // recomposition and keeps the onDoubleTap it captured when it first started.
                    detectTapGestures(
                        onDoubleTap = {
                            onDoubleTap()
                        }
                    )
                }
                .graphicsLayer {
                    // Scale and translation are applied at draw time after layout, about the
                    // default centre origin. Scale 1f with Offset(0, 0) leaves the page unchanged,
                    // while scale 2f doubles it around its centre and the offset then shifts it in
                    // pixels.
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                }
                .semantics {
                    // Exposes the swipe label as a custom accessibility action whose handler
                    // reports success by returning true.
                    customActions = listOf(
                        CustomAccessibilityAction(
                            label = swipeActionLabel,
                            action = {
                                true
                            }
                        )
                    )
                    // The node is marked focused and announced with the page title the caller
                    // passes in.
                    focused = true
                    contentDescription = title
                }
        )
    }
}
