package zalrelio.com.business.model.shoppinglist

abstract class ShoppingList {

    abstract var members: List<ShoppingListUserWrapper>?

    companion object

    /**
     * Returns true if the given user is included as member of the shoppinglist
     */
    fun containsUser(display: String): Boolean {
        // The argument is matched against each member's user value; a null or empty members list
        // gives false.
        return members?.any {
            display == it.user
        } ?: false
    }

}
