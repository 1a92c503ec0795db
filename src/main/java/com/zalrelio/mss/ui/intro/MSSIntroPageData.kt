package com.zalrelio.mss.ui.intro

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Model class for the single page content.
 */
class MSSIntroPageData (

        /**
         * Page title to be presented in header.
         */
        val title : String,

        /**
         * Main message to be presented.
         */
        val message : String,

        /**
         * Resource id of image to go with message.
         */
        @DrawableRes val image : Int,

        /**
         * The name of this page for tracking purposes.
         */
        val pageName: String

) : Serializable
