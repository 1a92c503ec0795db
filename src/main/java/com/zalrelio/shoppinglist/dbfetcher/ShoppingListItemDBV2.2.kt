package com.zalrelio.shoppinglist.dbfetcher

/**
 * Unchecked first, by ordinalUngrouped, ties by ordinal descending; checked keep input order.
 */
fun Collection<ShoppingListItemDBV2Entity>.order() = this.sortedWith(compareBy<ShoppingListItemDBV2Entity>(
    {it.checked},
    {if(it.checked==false) it.ordinalUngrouped else null}
).thenByDescending(
    {if(it.checked==false) it.ordinal else null}
))
