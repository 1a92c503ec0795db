/*
 * Singleton holder for an optional shopping-list item proxy, null until assigned.
 */
package com.zalrelio.recipes.facade

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class RecipesFacade {

    var shoppingListItemProxy: ShoppingListItemProxyFacadeProvider? = null

}
