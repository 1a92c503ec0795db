/*
 * Declares read-only, nullable id, name and country for subclasses to supply.
 */
package zalrelio.com.business.data.entity.recipe

abstract class Parent {

    abstract val id: String?
    abstract val name: String?
    abstract val country: String?

}
