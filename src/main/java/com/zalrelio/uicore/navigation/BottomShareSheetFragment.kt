/*
 * Shows a rounded bottom sheet that turns the host-supplied currentView into a PDF, then either
 * saves it or hands it to other apps through a share chooser. pdfGenerator and
 * analyticsEventController are lateinit and must be set before the first tap. Each tap first
 * tracks its optional analytics action. Downloads ask for storage permission only below API 30 and
 * end with a toast showing the file path. Sharing clears the shared_pdfs cache folder and exposes
 * the new PDF through FileProvider with read grants, and the sheet closes once the chooser
 * returns.
 */
package com.zalrelio.uicore.navigation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zalrelio.uicore.R
import com.zalrelio.uicore.util.SelectableTextPdfGenerator
import java.io.File
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomShareSheetFragment : Hilt_BottomShareSheetFragment() {
    /**
     * generatePdfFromView is called with true for downloads and false for shares.
     */
    lateinit var pdfGenerator: SelectableTextPdfGenerator
    lateinit var analyticsEventController: AnalyticsEventController
    /**
     * When null, neither path produces a file, and the sheet stays open with nothing shown.
     */
    var currentView: View? = null
    /**
     * A null action means the tap is simply not tracked; the same holds for shareAnalyticsAction.
     */
    var downloadAnalyticsAction: AnalyticsAction? = null
    var shareAnalyticsAction: AnalyticsAction? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetRoundedDialog
    }

    /**
     * Holds the most recent PDF from either path; each successful tap overwrites it.
     */
    private var file: File? = null
    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires; whatever the chooser returns, the sheet closes.
     */
    private val shareActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            dismiss()
        }
    /**
     * A denial closes the sheet and shows the no-permission message.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                saveFile()
            } else {
                showFileInfoToast(getString(R.string.no_write_external_storage_permission))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_sheet, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        requestPermissionLauncher.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints the dialog's container behind the inflated layout; the cast assumes the view's
        // parent is a View.
        val parent = view.parent as View
        parent.setBackgroundColor(ContextCompat.getColor(view.context, R.color.kis_white))

        view.findViewById<View>(R.id.share_layout)
            .setOnClickListener { shareFile() }
        view.findViewById<View>(R.id.download_layout)
            .setOnClickListener {
                // Saving proceeds at once if the permission is held or the device runs API 30 (R)
                // or later. A null context compares as not granted, so below API 30 it falls
                // through to the permission request.
                if (context?.let {
                        ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    } == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ) {
                    // You can use the API that requires the permission.
                    saveFile()
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
    }

    /**
     * Deletes each entry directly inside cacheDir/shared_pdfs. A file that cannot be deleted is
     * logged and skipped. A null listFiles result or any exception ends the clean-up without
     * affecting sharing.
     */
    private fun clearShareCache() {
        try {
            val context = context ?: return

            val sharedPdfsDir = File(context.cacheDir, "shared_pdfs")
            if (sharedPdfsDir.exists() && sharedPdfsDir.isDirectory) {
                sharedPdfsDir.listFiles()?.forEach { file ->
                    if (!file.delete()) {
                        // If we couldn't delete it, log a warning
                        Log.w(TAG, "Failed to delete cache file: ${file.absolutePath}")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun saveFile() {
        trackAnalyticsEvent(downloadAnalyticsAction)
        // The coroutine switches straight to Main, so PDF generation here runs on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) {
                file = currentView?.let {
                    pdfGenerator.generatePdfFromView(it, true)
                }
                // No toast appears when generation yields null; otherwise the toast call also
                // dismisses the sheet.
                file?.let { showFileInfoToast(getString(R.string.save_to_text, it.absolutePath)) }
            }
        }
    }

    private fun shareFile() {
        trackAnalyticsEvent(shareAnalyticsAction)
        CoroutineScope(Dispatchers.Default).launch {
            // Runs on the Default dispatcher, before the new PDF is generated on Main.
            clearShareCache()

            withContext(Dispatchers.Main) {
                val newFile = currentView?.let { pdfGenerator.generatePdfFromView(it, false) }
                // Stops if the sheet was removed while the coroutine ran, since requireContext
                // would throw once the fragment is detached.
                if (newFile == null || !isAdded) return@withContext
                file = newFile
                file?.let { file ->
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        file
                    )
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = ("application/pdf")
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    var shareIntent: Intent = Intent.createChooser(share, "digital_receipt")
                    val resInfoList = requireContext().packageManager.queryIntentActivities(
                        shareIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    // Grants read access to every activity that resolves the chooser intent,
                    // alongside the flag added below.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        requireContext().grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareActivityResultLauncher.launch(shareIntent)
                }
            }
        }
    }


    private fun showFileInfoToast(message: String) {
        // Closes the sheet before showing the toast; the toast is skipped if the fragment no
        // longer has a context.
        dismiss()
        context?.let {
            Toast.makeText(
                it,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun trackAnalyticsEvent(analyticsAction: AnalyticsAction?) {
        analyticsAction?.let { analyticsEventController.trackNonLoggedAction(it, null) }
    }

    companion object {
        val TAG = BottomShareSheetFragment::class.simpleName.toString()
    }
}
