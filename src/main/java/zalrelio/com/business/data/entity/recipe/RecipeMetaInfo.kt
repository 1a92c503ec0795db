/*
 * Declares an open, empty base class with no members.
 */
package zalrelio.com.business.data.entity.recipe

open class RecipeMetaInfo {

}
