/*
 * Declares an empty type that parameterizes the payment teaser card and mapper.
 */
package com.zalrelio.mpay.ui.teaser

class MPayTeaserData
