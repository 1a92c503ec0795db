package com.zalrelio.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager

object SystemUtil{
    private val TAG: String? = SystemUtil::class.simpleName

    @JvmStatic
    fun getPixelsFromDp(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 1.5 gives
        // 15.5, which becomes 15.
        return (dp * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (activity != null && activity.currentFocus != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    @JvmStatic
    fun newEmailIntent(address: String): Intent{
        // The address goes in as an array because EXTRA_EMAIL expects a list of recipients.
        return Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                .setType("message/rfc822")
    }

    /**
     * Returns intent that will be used to start phone app with specified entered number.
     *
     * @param phoneNumber phone number
     * @return intent
     */
    @JvmStatic
    fun newPhoneIntent(phoneNumber: String): Intent {
        // This keeps only digits and dots, so "+49 (0) 123-45" becomes "49012345" and the leading
        // plus is lost.
        val processedNumber = phoneNumber.replace("[^\\d.]".toRegex(), "")
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$processedNumber")
        return intent
    }

    /**
     * Returns intent that will be used to start phone app with specified entered number. Does not sanitize number from dashes and brackets
     *
     * @param phoneNumber phone number
     * @return intent
     */
    @JvmStatic
    fun newRawPhoneIntent(phoneNumber: String): Intent {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        return intent
    }

    /**
     * With a null url nothing happens, and any failure to start the chooser is swallowed.
     */
    fun Intent.startPdfChooserByUrl(url: String?, context: Context?)  {
        if (url != null) {
            setDataAndType(Uri.parse(url), "application/pdf")
            try {
                val chooserIntent = Intent.createChooser(this, "Choose application")
                context?.startActivity(chooserIntent)
            } catch (e: Exception) {
            }
        }
    }
}
