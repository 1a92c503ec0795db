package com.zalrelio.storifyme.stories

/**
 * Entry configuration for the stories feature.
 *
 * @property apiKey A key linked to calbedex me provider that unlocks usage of specific endpoint
 * @property account Name of configuration on server
 */
data class StoriesEntry(val apiKey: String, val account: String)
