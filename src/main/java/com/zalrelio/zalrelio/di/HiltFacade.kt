/*
 * Lets AndroidAnnotations code reach Hilt-provided objects through Dagger Lazy handles that are
 * set on this bean.
 */
package com.zalrelio.zalrelio.di

import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.view.root.MenuConfigurator
import dagger.Lazy
import org.androidannotations.annotations.EBean

/**
 * Singleton bean that exposes lazily provided instances to AndroidAnnotations beans.
 */
@EBean(scope = EBean.Scope.Singleton)
open class HiltFacade {
    /**
     * Must be assigned before dynamicLinksHandler is read, or the getter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dynamicLinksHandlerLazy: Lazy<DynamicLinksHandler>

    /**
     * Each read calls Lazy.get, which creates the handler on first use and returns the same
     * instance afterwards.
     */
    val dynamicLinksHandler: DynamicLinksHandler
        get() = dynamicLinksHandlerLazy.get()

    /**
     * Same rule as dynamicLinksHandlerLazy: it must be set before menuConfigurator is read.
     */
    lateinit var menuConfiguratorLazy: Lazy<MenuConfigurator>

    val menuConfigurator: MenuConfigurator
        get() = menuConfiguratorLazy.get()
}
