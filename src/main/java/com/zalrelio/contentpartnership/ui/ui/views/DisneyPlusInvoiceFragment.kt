/*
 * Displays an invoice passed in the fragment arguments and lets the user share or save it as a
 * PDF. onViewCreated installs a back handler, hands the parceled invoice state to the view model,
 * then fills two Compose views that both collect the view model's invoiceDataState, so they always
 * show the same data. One view renders the invoice on its own as the source for PDF capture. The
 * other holds a scaffold with the toolbar, the invoice and a hidden bottom sheet whose share and
 * download rows call the PDF helpers.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.databinding.FragmentDisneyPlusInvoiceBinding
import com.zalrelio.contentpartnership.ui.data.DisneyPaymentHistoryState
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.toolbar.compose.toolbarShadowModifier
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.MoreIcon
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.PdfGenerator
import com.zalrelio.util.shareFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class DisneyPlusInvoiceFragment : Hilt_DisneyPlusInvoiceFragment(R.layout.fragment_disney_plus_invoice),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    companion object {
        /**
         * Callers must put a DisneyPaymentHistoryState parcelable under this exact key, or
         * processArguments finds nothing.
         */
        const val INVOICE_DATA_ARGUMENTS_TAG = "Invoice data shown"
    }

    /**
     * Injected by Hilt and used by both savePdf and sharePdf to render binding.invoiceDocument
     * into a file.
     */
    @Inject lateinit var pdfGenerator: PdfGenerator
    private val viewModel: DisneyPlusInvoiceViewModel by viewModels()
    private val binding by viewBinding(FragmentDisneyPlusInvoiceBinding::bind)

    /**
     * If the key is missing or the parcelable is of another type, the view model is not updated
     * and keeps whatever invoiceDataState it already holds.
     */
    private fun processArguments() {
        // API 33 and above use the typed overload; older versions fall back to the deprecated
        // untyped one.
        val invoiceData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(INVOICE_DATA_ARGUMENTS_TAG, DisneyPaymentHistoryState::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<DisneyPaymentHistoryState>(INVOICE_DATA_ARGUMENTS_TAG)
        }
        invoiceData?.let { viewModel.processArguments(it) }
    }

    private fun setOnBackPressedDispatcher() {
        // The callback is tied to this fragment's view lifecycle, so it only intercepts back presses
        // while the view is active.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    /**
     * A new toolbar is built and passed through gone() on each read; the visible toolbar is the
     * ComposableToolbar drawn inside the scaffold.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).apply { gone() }
    }

    override fun getFragmentTag(): String {
        return DisneyPlusInvoiceFragment::class.java.simpleName
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because the callback is registered against
        // viewLifecycleOwner.
        setOnBackPressedDispatcher()
        // Arguments are handed to the view model before either Compose view is given content.
        processArguments()

        // Disposing both compositions when the view tree lifecycle is destroyed ties them to the
        // fragment's view, not the fragment itself, so they are rebuilt if the view is recreated.
        binding.invoiceDocument.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.content.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // This is the view the PDF generator captures; it renders the same state as the on-screen
        // copy but passes false as the second argument.
        binding.invoiceDocument.setContent {
            InvoiceDocument(viewModel.invoiceDataState.collectAsState().value, false)
        }

        binding.content.setContent {
            val invoiceData = viewModel.invoiceDataState.collectAsState()

            // Together with sheetPeekHeight of 0dp, starting collapsed keeps the sheet fully
            // hidden until the more icon is tapped.
            val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
            val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState)
            BottomSheetScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true }
                    .statusBarsPadding(),
                topBar = {
                    ComposableToolbar(
                        toolbarData = ComposableToolbarData(
                            toolbarText = stringResource(id = R.string.home_my_media_service_title)
                        ),
                        modifier = Modifier
                            .testTag("toolbar")
                            .toolbarShadowModifier(),
                        true,
                        onBackClick = { findNavController().popBackStack() },
                        actions = {
                            MoreIcon({
                                // The more icon toggles the sheet: a collapsed sheet expands, any
                                // other state collapses it.
                                if (bottomSheetState.isCollapsed) {
                                    bottomSheetState.expand()
                                } else {
                                    bottomSheetState.collapse()
                                }
                            })
                        }
                    )
                },
                scaffoldState = bottomSheetScaffoldState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetPeekHeight = 0.dp,
                sheetContent = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // collapse() suspends until the sheet animation finishes, so the PDF is
                        // generated only after the sheet is out of the way.
                        BottomSheetRow(BottomSheetRowType.Share {
                            bottomSheetState.collapse()
                            sharePdf()
                        })
                        BottomSheetRow(BottomSheetRowType.Download {
                            bottomSheetState.collapse()
                            savePdf()
                        })
                    }
                }
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    InvoiceDocument(invoiceData.value, true)
                }
            }
        }
    }

    /**
     * Writes to external storage; if the generator returns null no toast is shown and the failure
     * is silent.
     */
    private suspend fun savePdf() = withContext(Dispatchers.IO) {
        val file = pdfGenerator.generatePdfFromView(
            view = binding.invoiceDocument,
            external = true
        )
        file?.let {
            // Toasts must be shown from the main thread, so the work hops back from the IO
            // dispatcher just for this step.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    activity,
                    getString(
                        com.zalrelio.uicore.R.string.save_to_text,
                        it.absolutePath
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Writes to internal storage and then shares the file; a failed generation ends the call
     * without any message.
     */
    private suspend fun sharePdf() = withContext(Dispatchers.IO) {
        val file = pdfGenerator.generatePdfFromView(
            view = binding.invoiceDocument,
            external = false
        ) ?: return@withContext

        // Context and activity are checked only after the IO work, since the fragment may have
        // been detached while the PDF was being generated.
        val fileContext = context ?: return@withContext
        val activityContext = activity ?: return@withContext
        fileContext.shareFile(activityContext, file)
    }
}
