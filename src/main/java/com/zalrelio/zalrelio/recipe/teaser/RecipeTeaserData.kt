/*
 * Empty class used as the teaser card's data type argument.
 */
package com.zalrelio.zalrelio.recipe.teaser

class RecipeTeaserData {
}
