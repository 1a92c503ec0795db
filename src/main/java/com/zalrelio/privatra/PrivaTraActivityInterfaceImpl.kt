/*
 * Starts and closes PrivaTraActivity from any Context. Opening tags the intent with the screen
 * that asked for it, and closing brings an existing instance back to the top.
 */
package com.zalrelio.privatra

import android.content.Context
import android.content.Intent
import com.zalrelio.privatra.ui.PrivaTraActivity
import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface
import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum

class PrivaTraActivityInterfaceImpl : PrivaTraActivityInterface{
    override fun openPrivaTraActivity(context: Context, openedFrom:PrivaTraActivityOpenedFromEnum) {
        val startIntent = Intent(context,PrivaTraActivity::class.java)
        startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The enum constant's name is used as the extra key with the value true, so the activity
        // tells which caller opened it by checking which key is present.
        startIntent.putExtra(openedFrom.name,true)
        context.startActivity(startIntent)
    }

    override fun closePrivaTraActivity(context: Context) {
        val closeIntent = Intent(context,PrivaTraActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing PrivaTraActivity and
        // hands it this intent instead of creating a new instance.
        closeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(closeIntent)
    }



}
