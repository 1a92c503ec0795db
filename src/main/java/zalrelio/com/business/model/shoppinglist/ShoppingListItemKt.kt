/*
 * Sorts shopping-list entities with a chain of comparators, each consulting the next criterion
 * only on a tie, and returns a new list without changing the collection.
 */
@file:JvmName("ShoppingListItemKt")

package zalrelio.com.business.model.shoppinglist

/**
 * shoppinglist sorting order:
 * - checked
 * - ordinalUngrouped
 * - ordinal (descending)
 * - updatedAt (descending)
 */
fun Collection<ShoppingListItemEntity>.sortShoppingList(): List<ShoppingListItemEntity> {

  // create a chain of comparators.

  val comparator = Comparator<ShoppingListItemEntity> { o1, o2 -> compareValues(o1.checked, o2.checked) }

  // compareValues orders null checked first, then false, then true.
  val comparator1 = Comparator<ShoppingListItemEntity> { o1, o2 ->
    var result =
        comparator.compare(o1, o2)
    if (result == 0) {
      // Only unchecked items compare by ordinalUngrouped, e.g. -1 before 2; for checked items both
      // sides are null and tie.
      result =
          compareValues(
              if (o1.checked == false) o1.ordinalUngrouped else null,
              if (o2.checked == false) o2.ordinalUngrouped else null)
    }
    result
  }
  val comparator2 = Comparator<ShoppingListItemEntity> { o1, o2 ->
    var result =
        comparator1.compare(o1, o2)
    if (result == 0) {
      // Arguments are swapped to sort descending, e.g. ordinal 9 before 4.
      result =
          compareValues(
              if (o2.checked == false) o2.ordinal else null,
              if (o1.checked == false) o1.ordinal else null)
    }
    result
  }
  val comparator3 = Comparator<ShoppingListItemEntity> { o1, o2 ->
    var result =
        comparator2.compare(o1, o2)
    if (result == 0) {
      // updatedAt breaks ties only among checked items, descending by plain String order.
      result =
          compareValues(
              if (o2.checked == true) o2.updatedAt else null,
              if (o1.checked == true) o1.updatedAt else null)
    }
    result
  }
  // sortedWith is stable, so full ties keep their input order.
  return sortedWith(comparator3)
}
