/*
 * Runs the acceptance screen. onAttach builds a presenter from the app's dependency component and
 * passes in this fragment as its view. Once the view exists, the fragment binds texts and
 * listeners and then sends Submit. The presenter answers through renderState, whose states choose
 * which of four views is visible. The Accept button sends Refresh, and links in the legal text
 * open through a browser launcher. binding is non-null only while the view exists, and presenter
 * only after onAttach, so calls must follow that order.
 */
package dorvatix.acceptance

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

import kotlinx.coroutines.cancelChildren

import dorvatix.binding.ScreenBinding
import dorvatix.browser.BrowserLauncher
import dorvatix.browser.Event
import dorvatix.marker.DefaultMarker
import dorvatix.marker.Marker2
import dorvatix.chargepoints.LoginUseCase2
import dorvatix.chargepoints.AcceptanceUseCase
import dorvatix.chargepoints.ObserveLoginStateUseCase
import dorvatix.chargepoints.SubmitAcceptanceUseCase
import dorvatix.chargepoints.UserConfigurationUseCase
import dorvatix.chargepoints.UserConfigurationWriter
import dorvatix.common.bindScrollElevation
import dorvatix.common.setVisibleOnly
import dorvatix.common.showSnackbar
import dorvatix.consent.ConsentSubmitter
import dorvatix.consent.LoginStateSource
import dorvatix.consent.UserConfigurationRepository
import dorvatix.di.DispatcherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.time.UrlClickListener
import dorvatix.time.UrlClickSpan
import dorvatix.theme2.ThemeResolver
import dorvatix.tracking.NullSafeTrackEventUseCase

class AcceptanceFragment : Fragment(), AcceptanceView {

    // region Data

    lateinit var literals: SchwarzEmobLiteralsProvider

    /**
     * Every binding!! use throws a NullPointerException before onCreateView or after
     * onDestroyView.
     */
    var binding: ScreenBinding? = null

    /**
     * This is assigned in onAttach. LoginResultHandler reads it to forward the login result, so an
     * access before attach throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: Callback2

    /**
     * Supplies the version name shown with the technical error placeholder.
     */
    private lateinit var buildConfigProvider: Marker2

    private val themeProvider = ThemeResolver.getInstance()

    private lateinit var urlLauncher : Event

    // endregion


    // region Overridden methods

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val component = requireContext().getEmobilityComponent()

        // Each ConsentSubmitter gets its own Retrofit data source. The as casts throw
        // ClassCastException if a provider returns a different type.
        presenter = AcceptancePresenter(
            this,
            component.config.component.createRetrofitDataSource(),
            DispatcherProvider.provideDispatcher(),
            lifecycleScope,
            FragmentNavigator(this),
            requireConnector(this),
            TrackEventHolder(NullSafeTrackEventUseCase(component.config.component.trackEventUseCase)),
            component.config.component.personalDataProvider,
            component.config.component.createSiteInfoUseCase(),
            AcceptanceUseCase(ConsentSubmitter(component.config.component.sessionProvider.get() as UserConfigurationRepository, component.config.component.createRetrofitDataSource())),
            SubmitAcceptanceUseCase(ConsentSubmitter(component.config.component.sessionProvider.get() as UserConfigurationRepository, component.config.component.createRetrofitDataSource())),
            component.config.component.outNavigatorProviderFactory.create(this, LoginResultHandler(this)),
            component.config.component.createNavigationUseCase(),
            LoginUseCase2(component.config.component.repositoryProvider.get() as LoginStateSource),
            UserConfigurationWriter(component.config.component.sessionProvider.get() as UserConfigurationRepository),
            UserConfigurationUseCase(component.config.component.sessionProvider.get() as UserConfigurationRepository)
        )

        literals = component.config.component.literalsProvider
        buildConfigProvider = DefaultMarker()
        urlLauncher = BrowserLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The passed inflater and container go unused. The fragment framework adds the returned
        // root view to the container itself.
        binding = ScreenBinding.inflate(this.layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // binding is cleared before super so that later binding!! uses fail at once rather than
        // touching a dead view.
        binding = null
        // Cancelling the children of the scope handed to the presenter stops its coroutines
        // together with the view, while the scope stays usable for a recreated view.
        lifecycleScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the callback is tied to viewLifecycleOwner, it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = loadingBackHandler)
        setupToolbar()
        lifecycle.bindScrollElevation(binding!!.scrollView, binding!!.appBar, binding!!.infoCard)
        // Content is bound before Submit, so texts and click listeners are already in place when
        // the presenter first renders.
        bindContent()

        // sending submit event
        presenter.onAction(ScreenEvent.Submit)
    }

    // endregion

    // region Private methods

    private fun onCloseClick(view: View) {
        // Closing is blocked while loading
        if (binding!!.contentLayout.isVisible) return
        // The fragment is removed first and the back stack is popped afterwards, so the screen
        // leaves even when it was not added to the back stack.
        parentFragmentManager.beginTransaction().remove(this).commit()
        parentFragmentManager.popBackStack()
    }

    private fun onAcceptClick(view: View) {
        // Accepting is sent to the presenter as Refresh; the screen itself does not change here.
        presenter.onAction(ScreenEvent.Refresh)
    }

    private fun openUrl(url: String) {
        try {
            // Any exception from the launcher is swallowed, so a link that fails to open leaves
            // the screen unchanged.
            urlLauncher.openUrl(requireContext(), url, "")
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Each branch gives setVisibleOnly the full list of state views plus the ones this state
     * shows. For example, AcceptanceRequest shows scrollView and infoCard.
     */
    override fun renderState(state: UiEvent) {
        when (state) {

            is UiEvent.AcceptanceRequest -> {
                getStateViews().setVisibleOnly(binding!!.scrollView, binding!!.infoCard)
                binding!!.iconImage.setImageResource(state.acceptanceImage)
            }

            is UiEvent.ErrorRetry -> {
                val errorType = state.type
                val origin = state.origin
                getStateViews().setVisibleOnly(binding!!.placeholderView)
                // Only Intent2.Open.INSTANCE selects the no-connection variant. Every other type
                // gets the technical error with the version name. Retry handlers are built for the
                // origin of the failed call.
                if (errorType == Intent2.Open.INSTANCE) {
                    binding!!.placeholderView.showNoConnectionError(retryClickHandler(origin))
                } else {
                    binding!!.placeholderView.showTechnicalError(retryTapHandler(origin), buildConfigProvider.versionName)
                }
            }

            is UiEvent.ErrorSnackBar -> {
                val errorType = state.type
                // Hiding contentLayout also re-enables closing in onCloseClick. Dismiss sets it
                // visible again.
                binding!!.contentLayout.isVisible = false

                // The same error type also picks the connection text over the service text here.
                val text = if(errorType == Intent2.Open.INSTANCE)
                    literals.get("others.error.connection")
                else
                    literals.get("others.error.service")

                binding!!.root.showSnackbar(
                    text,
                    R.color.f,
                    themeProvider.getSecondaryAttrResId(requireContext())
                )
            }

            // LoginResultHandler sends Dismiss after a login returns, and the presenter renders
            // that back here.
            UiEvent.Dismiss -> {
                binding!!.contentLayout.isVisible = true
            }

            // Shows a login prompt in the placeholder, and its button closes the screen.
            UiEvent.Navigate -> {
                getStateViews().setVisibleOnly(binding!!.placeholderView)
                binding!!.placeholderView.apply {
                    image = assetProvider.getImage(SchwarzEmobImageKey.SECURITY_LOGIN)
                    title = literals.get("emobility_usernotconnected_title")
                    description = literals.get("emobility_usernotconnected_description")
                    buttonText = literals.get("emobility_usernotconnected_positivebutton")
                    setOnButtonClick (this@AcceptanceFragment.closeClickHandler)
                }
            }
            else -> {
                //ignore
            }
        }
    }

    /**
     * These are all the views that the states switch between. A state that shows one of them hides
     * the other three.
     */
    private fun getStateViews(): List<View> = listOf(
        binding!!.scrollView,
        binding!!.infoCard,
        binding!!.contentLayout,
        binding!!.placeholderView
    )

    /**
     * Sets the texts and the Accept listener, then turns the HTML legal text into clickable links.
     */
    private fun bindContent() = with(binding!!) {
        messageText.text = literals.get("emobility_acceptance_title")
        actionButton.apply {
            text = literals.get("emobility_acceptance_positivebutton")
            setOnClickListener { onAcceptClick(it) }
        }
        val message = literals.get("emobility_acceptance_legaldescription")
        titleText.let { tv ->
            tv.movementMethod = LinkMovementMethod.getInstance()

            val urlClickListener: UrlClickListener = object: UrlClickListener {
                override fun onUrlClick(url: String) {
                    openUrl(url)
                }
            }
            // The HTML parser treats newlines as spaces, so "A\nB" becomes "A<br>B" to keep the
            // line break.
            val text = message.replace("\n", "<br>")
            val spannable = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // Search for all URL spans and replace the same with our own ClickableSpan
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                // The new span covers exactly the old range and is set before the old one is
                // removed. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at
                // its edges.
                spannable.setSpan(UrlClickSpan(urlClickListener, span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.removeSpan(span)
            }
            // The view's text is set only after all link spans have been replaced.
            tv.text = spannable
        }
    }

    private fun setupToolbar() {
        binding!!.toolbar.setNavigationOnClickListener {
            onCloseClick(it)
        }
    }

    // endregion

}
