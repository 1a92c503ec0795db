/*
 * Common type for teaser keys, each exposing a string tag.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

interface HomeTeaserEnum {
    val teaserTag: String
}
