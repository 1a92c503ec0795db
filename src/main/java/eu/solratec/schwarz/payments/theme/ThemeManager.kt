/*
 * Picks resources for the View-based UI according to the selected theme, LIDL or ZALRELIO.
 * loadTheme sets the shared currentTheme from an encrypted preference or, failing that, from the
 * tender provider; until it runs, every getter answers for the LIDL default. The style, drawable,
 * font and hint getters switch on currentTheme directly. The other colour getters instead resolve
 * theme attributes on the given context, so they follow whatever style that context carries. Each
 * attribute lookup writes into one shared TypedValue before its resource id is read.
 */
package eu.solratec.schwarz.payments.theme

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import at.favre.lib.armadillo.Armadillo
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

/**
 * Logic for applying themes to Views dynamically
 */
internal class ThemeManager private constructor() {

    /**
     * Reused by every attribute lookup; each call overwrites it, so its resourceId is read
     * straight after resolving and before any other lookup.
     */
    private val typedValue = TypedValue()
    /**
     * Logo drawable id for the current theme; like every when block here it covers both enum
     * values, so a new Theme needs a branch in each.
     */
    fun getLogoDrawable(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.drawable.logo_default
            Theme.ZALRELIO -> R.drawable.logo_alternate
        }
    }

    /**
     * Uses the theme stored in the encrypted preferences, falling back to the tender provider
     */
    fun loadTheme(
        context: Context,
        tenderProvider: SchwarzPayTenderProvider
    ) {
        // Reads an Armadillo encrypted preferences file whose name equals the key, keyed to this
        // device's encryption fingerprint; an absent entry yields "notFound", which matches
        // neither stored name and so falls through to the provider.
        val storedTender = Armadillo.create(context, "eu.solratec.schwarz.payments.themeManager#THEME")
            .encryptionFingerprint(context)
            .build()
            .getString("eu.solratec.schwarz.payments.themeManager#THEME", "notFound")


        // Stored values are upper case ("LIDL", "ZALRELIO") while provider values are lower case,
        // and both comparisons are exact, so "Lidl" from the provider throws; the provider is
        // asked only when nothing usable is stored.
        currentTheme = when (storedTender) {
            "ZALRELIO" -> Theme.ZALRELIO
            "LIDL" -> Theme.LIDL

            else -> {
                // Throws when the provider returns anything but "lidl" or "zalrelio", leaving
                // currentTheme unchanged.
                when (tenderProvider.invoke()) {
                    "lidl" -> Theme.LIDL
                    "zalrelio" -> Theme.ZALRELIO
                    else -> throw Exception("Theme not found")
                }
            }
        }
    }

    /**
     * Theme color
     */
    @ColorInt
    fun getPrimaryColor(context: Context): Int {
        // Gives a colour int, not an id: takes the resource id from getPrimaryColorId, then loads
        // that colour for the context's configuration.
        return ContextCompat.getColor(context, getPrimaryColorId(context))
    }

    /**
     * Theme color resource id
     */
    fun getPrimaryColorId(context: Context): Int {
        // With resolveRefs true the lookup follows attribute references down to the final
        // resource, so resourceId is the colour resource that the context's theme assigns to
        // themePrimaryColor.
        context.theme.resolveAttribute(R.attr.themePrimaryColor, typedValue, true)
        return typedValue.resourceId
    }


    /**
     * Theme surface
     */
    fun getSurfaceColorId(context: Context): Int {
        // Same lookup for themeSurfaceColor; only the id is offered, so callers load the colour
        // themselves.
        context.theme.resolveAttribute(R.attr.themeSurfaceColor, typedValue, true)
        return typedValue.resourceId
    }

    @StyleRes
    fun getThemeStyle(): Int {
        // Chooses the View style for currentTheme; the attribute-based colour getters read the
        // context's theme and do not consult this choice.
        return when (currentTheme) {
            Theme.LIDL -> R.style.Theme_Default
            Theme.ZALRELIO -> R.style.Theme_Alternate
        }
    }

    @StyleRes
    fun getDialogStyle(): Int {
        // Dialog style, chosen from currentTheme the same way as the main style.
        return when (currentTheme) {
            Theme.LIDL -> R.style.Dialog_Default
            Theme.ZALRELIO -> R.style.Dialog_Alternate
        }
    }

    /**
     * Theme accent
     */
    @ColorInt
    fun getAccentColor(context: Context): Int {
        return ContextCompat.getColor(context, getAccentColorId(context))
    }

    /**
     * Theme accent resource id
     */
    fun getAccentColorId(context: Context): Int {
        // Resolved from the context's theme, so two contexts with different styles can return
        // different ids.
        context.theme.resolveAttribute(R.attr.themeAccentColor, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Theme text color
     */
    @ColorInt
    fun getTextColor(context: Context): Int {
        return ContextCompat.getColor(context, getTextColorId(context))
    }

    /**
     * Theme text color resource id
     */
    fun getTextColorId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.themeTextColor, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Theme font
     */
    fun getThemeFont(context: Context): Typeface? {
        // Returns Typeface? because ResourcesCompat.getFont is declared nullable; the font
        // resource depends only on currentTheme.
        return when (currentTheme) {
            Theme.LIDL -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.font_default
                )
            }

            Theme.ZALRELIO -> {
                ResourcesCompat.getFont(
                    context,
                    R.font.font_alternate
                )
            }
        }
    }

    /**
     * Theme hint color, fixed per theme like the logo
     */
    @ColorInt
    fun getHintColor(context: Context): Int {
        return ContextCompat.getColor(
            context,
            when (currentTheme) {
                Theme.LIDL -> R.color.payments_core_hint_default
                Theme.ZALRELIO -> R.color.payments_core_hint_alternate
            }
        )
    }

    /**
     * Theme border color
     */
    @ColorInt
    fun getBorderColor(context: Context): Int {
        return ContextCompat.getColor(context, getBorderColorId(context))
    }

    /**
     * Theme border color resource id
     */
    fun getBorderColorId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.themeBorderColor, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Theme error color
     */
    @ColorInt
    fun getErrorColor(context: Context): Int {
        return ContextCompat.getColor(context, getErrorColorId(context))
    }

    /**
     * Theme error resource id
     */
    fun getErrorColorId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.themeErrorColor, typedValue, true)
        return typedValue.resourceId
    }

    @StyleRes
    fun getToolbarStyle(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.style.Toolbar_Default
            Theme.ZALRELIO -> R.style.Toolbar_Alternate
        }
    }

    /**
     * Reads themeStatusBarColor through the private resolveResourceId, since this colour has no
     * public id getter.
     */
    @ColorInt
    fun getStatusBarColor(context: Context): Int {
        return ContextCompat.getColor(context, resolveResourceId(context))
    }

    @ColorInt
    fun getBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, getBackgroundColorId(context))
    }

    fun getBackgroundColorId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.themeBackgroundColor, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * The card background is offered only as a resource id, resolved from themeCardBackground.
     */
    fun getCardBackgroundId(context: Context): Int {
        context.theme.resolveAttribute(R.attr.themeCardBackground, typedValue, true)
        return typedValue.resourceId
    }

    @StyleRes
    fun getButtonStyle(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.style.Button_Default
            Theme.ZALRELIO -> R.style.Button_Alternate
        }
    }

    /**
     * This and the switch icon, warning icon and onboarding images below map currentTheme to a
     * drawable id without a context, so they reflect loadTheme only once it has run.
     */
    fun getIconDrawable(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.drawable.icon_default
            Theme.ZALRELIO -> R.drawable.icon_alternate
        }
    }

    fun getSwitchIcon(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.drawable.switch_icon_default
            Theme.ZALRELIO -> R.drawable.switch_icon_alternate
        }
    }

    fun getWarningIcon() : Int {
        return when (currentTheme) {
            Theme.LIDL -> R.drawable.warning_icon_default
            Theme.ZALRELIO -> R.drawable.warning_icon_alternate
        }
    }

    fun getStoresOnboardingImage(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.drawable.onboarding_stores_default
            Theme.ZALRELIO -> R.drawable.onboarding_stores_alternate
        }
    }

    fun getGenericOnboardingImage(): Int {
        return when (currentTheme) {
            Theme.LIDL -> R.drawable.onboarding_generic_default
            Theme.ZALRELIO -> R.drawable.onboarding_generic_alternate
        }
    }

    /**
     * Tag colour of an expired payment method: the theme's error colour, as a resource id (what
     * ExpiredTag.titleColor holds).
     */
    fun getExpiredTagColor(context: Context): Int {
        // Returns an id rather than a colour int, unlike getErrorColor.
        return getErrorColorId(context)
    }

    /**
     * Tag colour of a payment method about to expire, as a resource id.
     */
    fun getAboutToExpireTagColor(context: Context): Int {
        // One colour resource for both themes; context is unused.
        return R.color.payments_about_to_expire_tag
    }

    /**
     * Background of an error snackbar: the theme's error colour.
     */
    @ColorInt
    fun getErrorSnackbarColor(context: Context): Int {
        // Already a colour int, resolved through the error colour attribute.
        return getErrorColor(context)
    }

    /**
     * Background of a success snackbar.
     */
    @ColorInt
    fun getSuccessSnackbarColor(context: Context): Int {
        // Fixed resource shared by both themes, so it does not depend on the context's style.
        return ContextCompat.getColor(context, R.color.payments_wallet_success_snackbar)
    }

    /**
     * Success colour (the success snackbar's background).
     */
    @ColorInt
    fun getSuccessColor(context: Context): Int {
        // Delegates to getSuccessSnackbarColor, so both always give the same colour.
        return getSuccessSnackbarColor(context)
    }

    private fun resolveResourceId(
        context: Context
    ): Int {
        // Lookup behind getStatusBarColor; it shares typedValue with the public id getters.
        context.theme.resolveAttribute(R.attr.themeStatusBarColor, typedValue, true)
        return typedValue.resourceId
    }

    companion object {

        /**
         * Created on the first getInstance call.
         */
        private var instance: ThemeManager? = null

        // The selected theme is shared across instances
        private var currentTheme: Theme = Theme.LIDL

        /**
         * The fast path returns the existing instance without locking; otherwise it locks the
         * companion object and checks instance again, so concurrent first callers construct only
         * one ThemeManager.
         */
        fun getInstance(): ThemeManager = instance ?: synchronized(this) {
            instance ?: ThemeManager().also { instance = it }
        }
    }
}
