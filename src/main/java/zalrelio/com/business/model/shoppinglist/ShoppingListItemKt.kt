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

  // Among unchecked items, lower ordinalUngrouped comes first; checked items compare as null here
  // and fall through to the next step.
  val comparator1 = Comparator<ShoppingListItemEntity> { o1, o2 ->
    var r =
        comparator.compare(o1, o2)
    if (r == 0) {
      r =
          compareValues(
              if (o1.checked == false) o1.ordinalUngrouped else null,
              if (o2.checked == false) o2.ordinalUngrouped else null)
    }
    r
  }
  // Arguments are swapped, so higher ordinal comes first among unchecked items.
  val comparator2 = Comparator<ShoppingListItemEntity> { o1, o2 ->
    var r =
        comparator1.compare(o1, o2)
    if (r == 0) {
      r =
          compareValues(
              if (o2.checked == false) o2.ordinal else null,
              if (o1.checked == false) o1.ordinal else null)
    }
    r
  }
  // Only checked items are ordered by updatedAt, newest first, assuming the string form sorts by
  // time.
  val comparator3 = Comparator<ShoppingListItemEntity> { o1, o2 ->
    var r =
        comparator2.compare(o1, o2)
    if (r == 0) {
      r =
          compareValues(
              if (o2.checked == true) o2.updatedAt else null,
              if (o1.checked == true) o1.updatedAt else null)
    }
    r
  }
  return sortedWith(comparator3)
}
