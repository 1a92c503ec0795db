/*
 * Shows an address-editing web page in a WebView, driven by a presenter that supplies the page URL
 * and an access token. onAttach injects dependencies and builds the presenter. onViewCreated sets
 * up the toolbar, back handling and the WebView, then asks the presenter to load the address id,
 * and the presenter answers with openUrlWithToken or navigateBack. The screen closes when the page
 * navigates to the exit URL or when the user cancels by toolbar or back; both paths pop the back
 * stack and post a fragment result under "ADRESS_REQUEST_CODE".
 */
package eu.solratec.schwarz.payments.presentation.address

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEditAddressBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.FragmentViewBindingDelegate
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager

public class EditAddressFragment : Fragment(R.layout.payments_sdk_fragment_edit_address), EditAddressContract.View {
    internal lateinit var presenterFactory: EditAddressPresenter.Factory
    internal lateinit var presenter: EditAddressContract.Presenter

    private val bindingDelegate: FragmentViewBindingDelegate<PaymentsSdkFragmentEditAddressBinding> =
        viewBinding(EditAddressBinder)

    private val binding: PaymentsSdkFragmentEditAddressBinding by bindingDelegate

    override fun onAttach(context: Context) {
        // Injection must come first because presenterFactory is lateinit and is read next;
        // lifecycleScope ties the presenter's coroutines to this fragment.
        context.getPaymentsComponent().inject(this)
        presenter = presenterFactory.create(view = this, mainScope = lifecycleScope)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the activity theme before super.onCreate so the button style is in place before the
        // view is inflated.
        activity?.setTheme(ThemeManager.getInstance().getButtonStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbarAndWebView()

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        val token = arguments?.getString("id")
        presenter.loadAddress(token)
    }

    private fun setupToolbarAndWebView() {
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.payments_sdk_ic_navigation)
            setNavigationOnClickListener(::onNavigationClick)
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = createWebViewClient()
        }
    }

    private fun onNavigationClick(view: View) {
        onUserCancel()
    }

    /**
     * Steps back through WebView history first; with no history left it disables itself and
     * cancels, and from then on it no longer intercepts back presses.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    isEnabled = true

                    binding.webView.goBack()
                } else {
                    isEnabled = false
                    onUserCancel()
                }
            }
        }

    /**
     * Pads the root by the system bar insets and returns them unconsumed so child views still
     * receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom,
        )
        return insets
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun openUrlWithToken(
        url: String,
        token: String,
    ) {
        // The bearer header applies to this initial load only; later navigations inside the page
        // do not carry it.
        val headers =
            hashMapOf("Authorization" to "Bearer $token")

        binding.webView.loadUrl(url, headers)
    }

    /**
     * Both overloads route to handleExitUrl, the String one serving older API levels; returning
     * true stops the WebView from loading that URL.
     */
    private fun createWebViewClient(): WebViewClient =
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return handleExitUrl(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                return handleExitUrl(url)
            }
        }

    private fun handleExitUrl(url: String?): Boolean {
        // Matched by substring, so any URL containing the exit marker closes the screen; with no
        // id argument, for example, the result carries "NEW".
        if (url != null && url.contains("com.example.app://exit.example")) {
            val id = arguments?.getString("id") ?: "NEW"

            setFragmentResult(
                "ADRESS_REQUEST_CODE",
                bundleOf("EDIT ADDRESS ID" to id),
            )
            parentFragmentManager.popBackStack()
            return true
        }
        return false
    }

    private fun onUserCancel() {
        parentFragmentManager.popBackStack()
        setFragmentResult(
            "ADRESS_REQUEST_CODE",
            bundleOf("EDIT ADDRESS USER CANCELED" to true),
        )
    }
}
