package com.zalrelio.zalrelio.storefinder.detail

import android.app.Activity
import android.widget.TextView
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text

/** The store page tests' way in: the home header's store line opens the home store's page, shown once it is loaded. */
object StorePage {

    fun AppStart.homeStorePage(main: MainActivity): Activity {
        node(main, "the home store line") { it.text() == "Neckarsulm, Rathausstrasse 1" }.click()
        val page = open<Activity>(next(main))
        waitFor("the store page") { page.findViewById<TextView?>(R.id.text_street)?.text?.toString() == "Rathausstrasse 1" }
        return page
    }
}
