/*
 * Declares RecipeTeaserData as an empty class with no properties, parameters or behavior.
 */
package com.zalrelio.recipes.ui.teaser

class RecipeTeaserData
