/*
 * Loads a widget with its stories for a collector, optionally showing the database copy before
 * refreshing from the network. Mode 1 emits the saved widget and applies a 60-second cooldown kept
 * in shared preferences. It then saves the full response and emits the reloaded widget only when
 * it differs from the saved one. Any other mode saves only the returned stories and emits the
 * reloaded widget or a pagination or empty-result error. The cooldown timestamp is written only
 * after a mode-1 load yields a widget, and a changed base-template hash triggers a template
 * refetch.
 */
package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.repository.exceptions.EmptyFlowResultException
import com.calbedex.android_sdk.repository.exceptions.EndOfPaginationException
import com.calbedex.android_sdk.repository.exceptions.NetworkLoadException
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that emits the saved widget, then fetches new stories from the network and emits the result.
 */
internal suspend fun FlowCollector<Result<WidgetWithStories>>.StoriesFetchFlow(mode: Int, repository: StoriesRepository, pageSize: Int) {
    emit(Result.Loading())

    // Only mode 1 reads the cache; in other modes savedWidget stays null, so a FAILED request then
    // always emits an error.
    val savedWidget = if (mode == 1) repository.loadFromDatabase() else null
    savedWidget?.let { emit(Result.Success(it)) }

    // The key joins account, token, widget id, language, tags and content type, so each distinct
    // combination keeps its own last-load timestamp.
    val hashKey = "calbedex_me_${repository.getAccountId()}_${repository.getToken()}_${repository.widgetId}_${repository.getLanguage()}_${repository.getTags()}_${repository.getContentType().rawValue}"
    // Seconds, matching the unit of the value stored under hashKey.
    val currentTime = System.currentTimeMillis() / 1000

    var widgetWithStories: WidgetWithStories? = null

    // a repeated load of all stories within 60 seconds of the last one is skipped
    val useCooldown = repository.getContentType() == CalbedexMeWidgetContentType.ALL && mode == 1
    // A missing key reads as 0, so the first load always proceeds. Example: stored 1000 and now
    // 1050 gives 50 < 60, so the flow ends with an empty-result error; at 1060 the difference is
    // 60 and the request goes ahead.
    if (useCooldown && currentTime - CalbedexMe.instance.sharedPrefs.getLong(hashKey, 0) < 60) {
        emit(Result.Error(EmptyFlowResultException()))
        return
    }

    val apiResult = repository.httpService.getStories(repository.widgetId, repository.config, mode, pageSize)

    when (apiResult.status) {
        RequestStatus.SUCCESS -> {
            if (mode == 1) {
                repository.parseAndSaveResponse(apiResult.data)
                // Reloading after saving makes the emitted value the persisted widget rather than
                // the raw response.
                widgetWithStories = repository.loadFromDatabase()

                // if widgetWithStories == null when loading first time then FAILED
                if (savedWidget != null || widgetWithStories != null) {
                    // update the lastTimestamp
                    widgetWithStories?.let {
                        CalbedexMe.instance.apply {
                            // The outer apply is Kotlin's scope function on the editor; the inner
                            // apply() is the Editor's asynchronous write.
                            sharedPrefs.edit().apply() {
                                putLong(hashKey, currentTime)
                                apply()
                            }
                            //seems need to invalid the cache
                            val baseTemplateLastHash = it.widgetBaseTemplate?.baseTemplateLastHash
                            // A refetch needs a non-null new hash that differs from the saved one;
                            // with no saved widget the comparison is against null, so any non-null
                            // hash triggers it.
                            if (baseTemplateLastHash != null && baseTemplateLastHash != savedWidget?.widgetBaseTemplate?.baseTemplateLastHash)
                                CalbedexMe.instance.fetchBaseHtmlTemplateIfNeeded()
                        }
                        // check if there any diff between two flow then emit else dont
                        if (it.widgetWithConfig?.widget?.updatedAt == savedWidget?.widgetWithConfig?.widget?.updatedAt) {
                            var isChanged: Boolean
                            val tempSavedStories = savedWidget?.stories?.toMutableList()
                                ?: return@let emit(Result.Error(EmptyFlowResultException()))

                            // check if the payload has any order change or not
                            if (!repository.checkArrayOrder(tempSavedStories, it.stories)) {
                                // A false result from checkArrayOrder emits the fresh widget at
                                // once and skips the per-story scan.
                                emit(Result.Success(it))
                                return@let
                            }

                            // if empty then return
                            if (tempSavedStories.isEmpty()) return@let

                            var i = 0
                            // Emits at most once, on the first saved story whose updatedAt differs
                            // in the payload or whose id is absent from it. If none qualifies,
                            // nothing is emitted and the saved widget emitted earlier stays the
                            // last success.
                            do {
                                // is list have any change of updatedAt
                                isChanged = it.stories.contains { story -> tempSavedStories[i].story.id == story.story.id && tempSavedStories[i].story.updatedAt != story.story.updatedAt }
                                // is the item missing from the payload
                                if (!isChanged) isChanged = !it.stories.contains { story -> tempSavedStories[i].story.id == story.story.id }

                                // break a loop when we found the change
                                if (isChanged) {
                                    emit(Result.Success(it))
                                    break
                                }
                                i++
                            } while (i < tempSavedStories.size)
                        } else emit(Result.Success(it))
                    }

                } else {
                    // Reached when neither a saved nor a reloaded widget exists; the listener is
                    // notified before the error is emitted.
                    CalbedexMe.instance.eventListener?.onFail(CalbedexMeError(CalbedexMeError.ErrorType.STORY_LOAD_FAILED, CalbedexMeError.ObjectType.WIDGET, repository.widgetId, "Failed to load stories", apiResult.error))
                    emit(Result.Error(apiResult.error ?: NetworkLoadException()))
                }
            } else {
                // Non-1 modes persist only stories and never touch the cooldown timestamp or the
                // template hash.
                val saveStories = repository.parseResponseAndSaveOnlyStories(apiResult.data)
                if (saveStories) {
                    widgetWithStories = repository.loadFromDatabase()
                    emit(Result.Success(widgetWithStories))
                } else {
                    // Only an explicit false hasNext gives the end-of-pagination error; null or
                    // true is reported as an empty result.
                    val hasNext = apiResult.data?.widgetBaseTemplate?.hasNext
                    if (hasNext == false) {
                        emit(Result.Error(EndOfPaginationException()))
                    } else {
                        // when stories list is empty then could be this issue
                        emit(Result.Error(EmptyFlowResultException()))
                    }
                }
            }
        }

        RequestStatus.FAILED -> {
            // When a saved widget was already emitted, a network failure emits nothing, leaving
            // that cached result as the last one.
            if (savedWidget == null) {
                emit(Result.Error(apiResult.error ?: NetworkLoadException()))

            }
        }

        RequestStatus.LOADING -> {
            emit(Result.Loading())
        }
    }
}
