/*
 * Suspend callable that asks the templates repository to fetch the base HTML template, and does
 * nothing when the repository is null.
 */
package com.calbedex.android_sdk

class BaseTemplateFetchLambda(val calbedexMe: CalbedexMe) {
    suspend operator fun invoke() {
        calbedexMe.templatesRepository?.fetchBaseHtmlTemplate()
    }
}
