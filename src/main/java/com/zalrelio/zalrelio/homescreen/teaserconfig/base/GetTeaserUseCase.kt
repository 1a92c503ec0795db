/*
 * Contract invoked like a function that returns the list of home teasers.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

interface GetTeaserUseCase {
    operator fun invoke(): List<HomeTeaser>
}
