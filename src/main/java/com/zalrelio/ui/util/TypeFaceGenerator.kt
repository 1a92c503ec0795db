/*
 * Loads a fixed set of font resources into nullable Typeface properties after AndroidAnnotations
 * injects the root context. Callers read these properties directly, and each stays null until init
 * has run.
 */
package com.zalrelio.ui.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.zalrelio.ui.R
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton scope shares one instance across the app, so the fonts are loaded when that instance
 * is built.
 */
@EBean(scope = EBean.Scope.Singleton)
open class TypeFaceGenerator {

    /**
     * Injected before init runs; being lateinit, reading it earlier throws.
     */
    @RootContext
    open lateinit var context: Context
    open var zalrelioBold: Typeface? = null
    open var zalrelioHeavy: Typeface? = null
    open var zalrelioMedium: Typeface? = null
    open var zalrelioRegular: Typeface? = null
    open var zalrelioIconFont: Typeface? = null
    open var robotoMedium: Typeface? = null
    open var robotoRegular: Typeface? = null
    open var robotoBold: Typeface? = null

    @AfterInject
    protected open fun init() {
        // ResourcesCompat.getFont can return null, which is why every property is nullable.
        zalrelioBold = ResourcesCompat.getFont(context, R.font.zalrelio_bold)
        zalrelioHeavy = ResourcesCompat.getFont(context, R.font.zalrelio_heavy)
        zalrelioMedium = ResourcesCompat.getFont(context, R.font.zalrelio_medium)
        zalrelioRegular = ResourcesCompat.getFont(context, R.font.zalrelio_regular)
        zalrelioIconFont = ResourcesCompat.getFont(context, R.font.zalrelio_app)
        robotoMedium = ResourcesCompat.getFont(context, R.font.roboto_medium)
        robotoRegular = ResourcesCompat.getFont(context, R.font.roboto_regular)
        robotoBold = ResourcesCompat.getFont(context, R.font.roboto_bold)
    }
}
