package com.zalrelio.zalrelio.homescreen

/** Ignores the received value; does nothing. */
internal suspend fun Unit.initStateEmptyBlock7() {
}
