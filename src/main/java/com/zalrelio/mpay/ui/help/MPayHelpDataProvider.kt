/*
 * Builds the four intro help pages in step order, each pairing a localized title and message with
 * an illustration and a tab label.
 */
package com.zalrelio.mpay.ui.help

import android.content.Context
import com.zalrelio.mpay.R
import com.zalrelio.ui.help.HelpData

class MPayHelpDataProvider {
    companion object {
        fun getKPayHelpData(context: Context): List<HelpData> {
            // The array is filled slot by slot, and filterNotNull turns Array<HelpData?> into
            // List<HelpData>. All four slots are set, so the result always holds four entries in
            // index order.
            val helpData = arrayOfNulls<HelpData>(4)
            helpData[0] = HelpData(context.getString(R.string.mpay_step_1_title), context.getString(R.string.mpay_step_1_message), R.drawable.intro_kpay_step_1, "tab 1")
            helpData[1] = HelpData(context.getString(R.string.mpay_step_2_title), context.getString(R.string.mpay_step_2_message), R.drawable.intro_kpay_step_2, "tab 2")
            helpData[2] = HelpData(context.getString(R.string.mpay_step_3_title), context.getString(R.string.mpay_step_3_message), R.drawable.intro_kpay_step_3, "tab 3")
            helpData[3] = HelpData(context.getString(R.string.mpay_step_4_title), context.getString(R.string.mpay_step_4_message), R.drawable.intro_kpay_step_4, "tab 4")
            return helpData.filterNotNull()
        }
    }
}
