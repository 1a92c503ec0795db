package com.zalrelio.config

import org.androidannotations.annotations.EBean

/**
 * The global config manager for Preferences.
 */
@EBean(scope = EBean.Scope.Singleton)
open class PreferencesConfigManager {

    /**
     * Flag indicating whether the Preferences features/services is enabled.
     */
    open var isPreferencesEnabled: Boolean = false
}
