package dorvatix.common

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.R
import dorvatix.model.Provider

@Suppress("FunctionName")
internal fun ImageView.setTintColor(@ColorRes colorRes: Int) {
    imageTintList = ContextCompat.getColorStateList(context, colorRes)
}

@Suppress("FunctionName")
internal fun ImageView.setProviderIcon(provider: Provider, enabled: Boolean) {
    // Only Zalrelio has a separate disabled icon. G covers every disabled non-Zalrelio provider
    // and any enabled provider besides Zalrelio and Lidl.
    val iconRes = when {
        enabled && provider == Provider.Zalrelio -> R.drawable.F
        enabled && provider == Provider.Lidl -> R.drawable.H
        !enabled && provider == Provider.Zalrelio -> R.drawable.E
        else -> R.drawable.G
    }
    setImageDrawable(ContextCompat.getDrawable(context, iconRes))
}
