/*
 * Shows a store leaflet page in a WebView from the URL passed in as an extra, and turns some
 * resource loads inside that page into actions: mail links open a mail app, while a print link or
 * any .pdf resource starts a DownloadManager download and may print it. afterViews wires the
 * buttons, installs a WebView client whose callbacks drive the loading animation, the error view
 * and loadResource, then loads the page. The fields error, mDownloadUrl, mShouldPrint and
 * retryCounter carry state between these callbacks. The download path runs downloadPdf, then
 * startDownload, which may ask for write permission and return 0, then initDownloadManagerQuery
 * polling. A true result ends in printCataloguePage, which copies the downloaded file from the
 * public Downloads folder into a print job.
 */
package com.zalrelio.zalrelio.tip

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.huawei.hms.framework.common.NetworkUtil
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.extensions.loadUrlWithVisitorId
import com.zalrelio.common.extensions.toUri
import com.zalrelio.zalrelio.R
import com.zalrelio.network.doAsync
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.ui.auth.KWebViewClient
import com.zalrelio.ui.auth.WebViewConfigurator
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.util.isReadyForInvocation
import com.zalrelio.util.StringUtils
import com.zalrelio.util.StringUtils.sanitize
import com.zalrelio.util.logging.RemoteLogger

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.RuntimeVar as TrackRuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.SystemService
import org.androidannotations.annotations.ViewById

/**
 * pageName refers to validFrom, the same key that dateFrom is tagged with below, so the two names
 * must change together.
 */
@TrackDependOnLifecycle(delayed = true)
@TrackState(
    pageName = "{validFrom}",
    pageType = "Leaflet",
    featureType = "Leaflet"
)
@EActivity(R.layout.tip_catalogue)
open class TipCatalogueActivity : KlActivity() {

    @ViewById(R.id.tip_close_btn)
    protected lateinit var tipCloseBtn: TextView

    @ViewById(R.id.tip_web_view)
    protected lateinit var webView: WebView

    @ViewById(R.id.no_internet_connection_root_view)
    protected lateinit var errorView: ConstraintLayout

    @ViewById(R.id.error_text)
    protected lateinit var errorTitle: TextView

    /**
     * Outside tracking, the only read of this value is the null check in loadData.
     */
    @TrackRuntimeVar("validFrom")
    @Extra
    @JvmField
    protected final var dateFrom: String? = null

    /**
     * Loaded at start, after a retry, after a mail link and after a failing subresource;
     * handleResourceLoadingError also compares failing URLs against it.
     */
    @Extra
    @JvmField
    protected final var tipUrl: String? = null

    @SystemService
    protected lateinit var downloadManager: DownloadManager

    @Bean
    protected lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    @Bean
    protected lateinit var snackbarManager: KSnackbarManager

    @Bean
    protected lateinit var klLoadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var remoteLogger: RemoteLogger
    private val webViewConfigurator = WebViewConfigurator()

    /**
     * Set only by showErrorView and cleared only by the try-again button when a network is
     * available. While it is true, onPageLoadFinished leaves the error view in place.
     */
    private var error = false
    /**
     * Empty until a resource URL containing .pdf is seen; the print-link path reuses whatever
     * value is already stored here.
     */
    private var mDownloadUrl = ""
    /**
     * Set true by a print link and false by a .pdf link. The permission callback and onResume both
     * read it.
     */
    private var mShouldPrint: Boolean = false
    /**
     * Never reset, so resource errors can trigger at most three reloads of tipUrl over the whole
     * life of the activity.
     */
    private var retryCounter = 0

    /**
     * The listeners need the injected views. setupWebView must run before loadData so that the
     * client is installed before the first load sends its callbacks.
     */
    @AfterViews
    fun afterViews() {
        setTryAgainClickListener()
        setBtnCloseClickListener()
        setupWebView()
        loadData()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. On a grant it
     * repeats downloadPdf with the mShouldPrint value set by the link that caused the request; on
     * a refusal it shows a snackbar instead.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { writeStorageAccess: Boolean ->
        if (writeStorageAccess) {
            downloadPdf(mShouldPrint)
        } else {
            showSnackBarMessage(R.string.no_writing_permission)
        }
    }

    companion object {
        private val TAG = TipCatalogueActivity::class.java.simpleName
        private const val LEAFLETS = "leaflets"
        private const val FILENAME_PREFIX = "Store_"
        private const val FILE_EXTENSION = ".pdf"
        private const val PRINT_JOB_NAME = "StoreCataloguePrintJob"
        private const val MAIL_TO = "mailto:?"
        private const val CATALOG_PRINT_URL = "blaetterkatalog/pdf/print"
        private const val RETRY_URL_LOADING = 3
        private const val QUEUING_STATUS_CODE_FAILURE = 0
    }

    /**
     * Null here and in getRootFrame, plus false from isToolbarVisible, tell KlActivity that this
     * screen has no toolbar parent and no root frame.
     */
    override fun getToolbarParentView(): ViewGroup? {
        return null
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getRootFrame(): Int? {
        return null
    }

    override fun onResume() {
        super.onResume()
        analyticsEventController.onStart()
        // After a print link, any loading animation still showing is dismissed when the activity
        // resumes.
        if (mShouldPrint) {
            dismissLoadingAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        analyticsEventController.onPause()
    }

    override fun onStop() {
        dismissLoadingAnimation()
        super.onStop()
    }

    private fun loadData() {
        // The snackbar appears when the activity is not ready or either extra is missing; the load
        // on the next line runs in both cases.
        if (!isReadyForInvocation(this) || (dateFrom == null || tipUrl == null)) {
            showErrorState()
        }
        webView.loadUrlWithVisitorId(tipUrl)
    }

    private fun setTryAgainClickListener() {
        // Shows the animation first. With a network it clears error, so the next
        // onPageLoadFinished can swap back to the WebView. Without one it only hides the
        // animation, and the error view stays.
        errorView.findViewById<TextView>(R.id.try_again_button).setOnClickListener {
            klLoadingAnimation.show()
            if (NetworkUtil.isNetworkAvailable(this)) {
                error = false
                webView.loadUrlWithVisitorId(tipUrl)
            } else {
                dismissLoadingAnimation()
            }
        }
    }

    private fun setupWebView() {
        webViewConfigurator.setup(webView, true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings = webView.settings
        // LOAD_NO_CACHE makes every load, including retries, fetch the page again rather than
        // reading it from the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webView.webViewClient = object : KWebViewClient(this) {
            override fun onReceivedHttpError(
                url: String?,
                statusCode: Int,
                errorDescription: String
            ) {
                // Only URLs containing "leaflets" are logged, and each one is passed through
                // sanitize before it goes into the message.
                if (url?.contains(LEAFLETS) == true) {
                    remoteLogger.logException(
                        RuntimeException(
                            "Failed to load url: ${
                                url.sanitize()
                            }" + "because of http error: $statusCode" + "with following reason: $errorDescription"
                        )
                    )

                }
            }

            override fun onPageLoadStarted(view: WebView?, url: String?) {
                // The isOpen check keeps repeated page-start events from showing the animation
                // again while it is already open.
                if (!klLoadingAnimation.isOpen) {
                    klLoadingAnimation.showDelayed(null)
                }
            }

            override fun onPageLoadFinished(view: WebView?, url: String?) {
                dismissLoadingAnimation()
                // Stops after the animation is dismissed when isReadyForInvocation reports false,
                // so views are not touched in that case.
                if (!isReadyForInvocation(this@TipCatalogueActivity)) {
                    return
                }
                if (!error) {
                    errorView.gone()
                    webView.visible()
                }
            }

            override fun onLoadResource(view: WebView, url: String) {
                // Every resource the page loads passes through here, and loadResource acts on it
                // only when it matches a substring.
                loadResource(url)
            }

            override fun onReceivedResourceLoadingError(url: String, errorDescription: String) {
                // Mail links are left out because loadResource already hands them to a mail app
                // and reloads tipUrl.
                if (!url.contains(MAIL_TO)) {
                    handleResourceLoadingError(url, errorDescription)
                }
            }

            override fun onShouldOverrideUrl(view: WebView?, url: String?): Boolean {
                // True only for URLs starting with whatsapp:; null and every other URL give false.
                return url != null && url.startsWith("whatsapp:")
            }
        }
    }

    /**
     * Example: tipUrl is A and a subresource B fails, so A is reloaded and retryCounter becomes 1;
     * after three such failures no more reloads happen, but the steps below still run. A failure
     * of A itself never causes a reload. The animation is dismissed on every path.
     */
    private fun handleResourceLoadingError(url: String, errorDescription: String) {
        if (url != tipUrl && retryCounter < RETRY_URL_LOADING) {
            webView.loadUrlWithVisitorId(tipUrl)
            retryCounter++
        }
        if ("net::ERR_INTERNET_DISCONNECTED" == errorDescription) {
            errorTitle.setText(R.string.no_network_con_available)
            showErrorView()
        } else {
            // runCatching absorbs any exception thrown while parsing the URL or reading its host,
            // so a malformed URL just skips this branch.
            runCatching { url.toUri().host }.mapCatching { host ->
                host?.let {
                    // Only failures on this one leaflet host show the failure text with its
                    // description and get logged; errors on other hosts change nothing on screen.
                    if (it == "leaflets.store.example") {
                        errorTitle.text = getString(R.string.failed_leaflet_loading, errorDescription)
                        showErrorView()
                        remoteLogger.logException(
                            RuntimeException(
                                "Failed to load url:  + " + url.sanitize() + " because of error: $errorDescription"
                            )
                        )

                    }
                }
            }
        }
        dismissLoadingAnimation()
    }

    private fun loadResource(url: String) {
        // Branch order matters. A URL that contains both the print path and .pdf takes the print
        // branch and leaves mDownloadUrl unchanged.
        if (url.contains(MAIL_TO)) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(url)
            }
            // With no app to handle ACTION_SENDTO the exception is ignored, and tipUrl is still
            // reloaded afterwards.
            try {
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
            webView.loadUrlWithVisitorId(tipUrl)
        } else if (url.contains(CATALOG_PRINT_URL)) {
            // mDownloadUrl is not updated here, so the print job uses the last .pdf URL seen; if
            // none was seen, downloadPdf prints whatever file already has this name in Downloads.
            mShouldPrint = true
            downloadPdf(mShouldPrint)
        } else if (url.contains(FILE_EXTENSION)) {
            mDownloadUrl = url
            mShouldPrint = false
            downloadPdf(mShouldPrint)
        }
    }

    private fun dismissLoadingAnimation() {
        klLoadingAnimation.dismiss()
    }

    private fun printCataloguePage() {
        val printManager = (getSystemService(PRINT_SERVICE) as PrintManager)
        val printAdapter: PrintDocumentAdapter = object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes,
                newAttributes: PrintAttributes,
                cancellationSignal: CancellationSignal,
                callback: LayoutResultCallback,
                metadata: Bundle
            ) {
                if ((cancellationSignal.isCanceled)) {
                    callback.onLayoutCancelled()
                    return
                }
                // No page count is set, and the document is named after the same file that
                // initDownloadRequest writes. onLayoutFinished passes true for content changed on
                // every layout.
                val pdiBuilder = PrintDocumentInfo.Builder(getFileNameByUrl())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build()
                callback.onLayoutFinished(pdiBuilder, true)
            }

            override fun onWrite(
                pages: Array<PageRange>,
                destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal,
                callback: WriteResultCallback
            ) {
                try {
                    // Uses the same Downloads path and name as initDownloadRequest, so it reads
                    // the file that download produced. A missing file raises
                    // FileNotFoundException, an IOException, and is reported through
                    // onWriteFailed.
                    val catalogueFile = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        ).path + File.separator + getFileNameByUrl()
                    )
                    FileInputStream(catalogueFile).use { input ->
                        FileOutputStream(destination.fileDescriptor).use { output ->
                            val buf = ByteArray(1024)
                            var bytesRead: Int
                            // Copies in chunks of 1024 bytes until read returns -1 at end of
                            // stream; all pages are reported as written because the file is passed
                            // through unchanged.
                            while (input.read(buf).also { bytesRead = it } > 0) {
                                output.write(buf, 0, bytesRead)
                            }
                            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                            output.flush()
                        }
                    }
                } catch (e: IOException) {
                    callback.onWriteFailed(e.message)
                }
            }
        }
        printManager.print(
            PRINT_JOB_NAME,
            printAdapter, PrintAttributes.Builder().build()
        )
    }

    private fun showErrorView() {
        // Setting the flag first makes later onPageLoadFinished calls leave the error view
        // showing.
        error = true
        errorView.visible()
        webView.gone()
    }

    fun setBtnCloseClickListener() {
        tipCloseBtn?.setOnClickListener {
            // The animation is dismissed before finish so that it does not outlive the screen.
            dismissLoadingAnimation()
            finish()
        }
    }

    private fun showSnackBarMessage(@StringRes message: Int) {
        snackbarManager.showInfoErrorSnackbar(
            message, 2500
        )
    }

    private fun showErrorState() {
        showSnackBarMessage(R.string.no_tip_catalog_found)
        dismissLoadingAnimation()
    }

    /**
     * Example: a .pdf link with no write permission makes startDownload launch the request and
     * return 0, so this call gives false. A later grant calls downloadPdf again through
     * requestPermissionLauncher. Printing happens only when the result is a Success holding true.
     */
    private fun downloadPdf(shouldPrint: Boolean) {
        doAsync(
            this,
            {
                if (StringUtils.isNotBlank(mDownloadUrl)) {
                    val downloadId = startDownload(mDownloadUrl)
                    // Nothing was queued (e.g. permission still pending), so there is no download to wait for
                    if (downloadId == QUEUING_STATUS_CODE_FAILURE.toLong()) {
                        return@doAsync false
                    }
                    return@doAsync initDownloadManagerQuery(downloadId, shouldPrint) ?: false
                }
                // A failed download or query gives false. With a blank mDownloadUrl,
                // printing still goes ahead using whatever file is already in Downloads.
                shouldPrint
            }) { result: Result<Boolean> ->
            if (result is Result.Success && result.data == true) {
                printCataloguePage()
            }
        }
    }

    private fun getFileNameByUrl(): String {
        // The name depends only on homeStoreId, so store 42 always gives Store_42.pdf, and every
        // download for the same store targets that same file.
        return FILENAME_PREFIX + settingsPersister.homeStoreId + FILE_EXTENSION
    }

    private fun isWritePermissionGranted(): Boolean {
        // On API 30 and above this returns true without any check. Below that it returns true only
        // when the permission is already granted; otherwise it launches the request and returns
        // false, and the answer arrives later in requestPermissionLauncher.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return false
    }

    private fun startDownload(downloadUrl: String): Long {
        // Returns 0 for a blank URL or missing permission, which is the value downloadPdf compares
        // against QUEUING_STATUS_CODE_FAILURE.
        return if (StringUtils.isNotBlank(downloadUrl) && isWritePermissionGranted()) {
            downloadManager.enqueue(initDownloadRequest(downloadUrl))
        } else 0
    }

    private fun initDownloadRequest(downloadUrl: String): DownloadManager.Request {
        val fileName: String = getFileNameByUrl()
        return DownloadManager.Request(
            Uri.parse(downloadUrl)
        ).apply {
            setTitle(fileName)
            // Writes into the public Downloads folder under the store-based name that
            // printCataloguePage reads back.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            allowScanningByMediaScanner()
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
        }
    }

    // Polls the download manager until the given download has finished successfully
    private fun initDownloadManagerQuery(downloadId: Long, shouldPrint: Boolean): Boolean? {
        // Loops until the download reports STATUS_SUCCESSFUL, and only then returns shouldPrint.
        // A failing query (which shows a snackbar), a failed download or a missing entry returns
        // null. Any
        // other status is queried again straight away, so this must run off the main thread, as it
        // does inside doAsync.
        while (true) {
            DownloadManager.Query().apply {
                setFilterById(downloadId)
            }.let { query: DownloadManager.Query ->
                var cursor: Cursor? = null
                try {
                    // Only SQLiteException is caught; the snackbar is shown from inside the
                    // polling code.
                    cursor = downloadManager.query(query)
                } catch (ex: SQLiteException) {
                    showSnackBarMessage(R.string.download_failed)
                    return null
                }
                // A null or empty cursor means the manager has no entry for this id, which ends
                // the polling with null.
                if ((cursor != null) && cursor.moveToFirst()) {
                    val status = cursor.getInt(
                            if ((cursor.getColumnIndex(DownloadManager.COLUMN_STATUS ) != -1)) cursor.getColumnIndex(
                                DownloadManager.COLUMN_STATUS
                            ) else QUEUING_STATUS_CODE_FAILURE
                        )
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        cursor.close()
                        return shouldPrint
                    }
                    // The cursor is closed on every path before returning or looping, so each pass
                    // opens a fresh query.
                    cursor.close()
                    if (DownloadManager.STATUS_FAILED == status) {
                        return null
                    }
                } else {
                    cursor?.close()
                    return null
                }
            }
        }
    }
}
