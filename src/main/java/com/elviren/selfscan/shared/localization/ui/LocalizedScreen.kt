/*
 * Shares a LocalizationManager with Compose UI through a static composition local, and reads
 * translated strings from it. LocalizedScreen provides a manager to its content, and the helper
 * functions read the nearest one provided above them. Being static, replacing the provided manager
 * recomposes the whole provided subtree, not only the readers.
 */
package com.elviren.selfscan.shared.localization.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.localization.StaticLocalizationManager
import com.elviren.selfscan.shared.localization.TranslatableString

/**
 * Used when no LocalizedScreen wraps the caller: a new StaticLocalizationManager is created as the
 * default.
 */
val LocalLocalization: ProvidableCompositionLocal<LocalizationManager> = staticCompositionLocalOf<LocalizationManager> { 
    StaticLocalizationManager() 
}

@Composable
fun localizedString(key: TranslatableString): String {
    return LocalLocalization.current.get(key)
}

@Composable
fun localizedString(key: TranslatableString, vararg formatArgs: Any): String {
    // The spread operator passes formatArgs on as separate varargs, not as one array argument.
    return LocalLocalization.current.get(key, *formatArgs)
}

@Composable
fun LocalizedScreen(
    localizationManager: LocalizationManager,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalLocalization provides localizationManager) {
        content()
    }
}

@Composable
fun localizedPluralString(
    keySingular: TranslatableString,
    keyPlural: TranslatableString,
    count: Int
): String {
    // The keys are passed singular first, then plural; getPlural chooses between them using count.
    return LocalLocalization.current.getPlural(arrayOf(keySingular, keyPlural), count)
}
