package com.zalrelio.profile.content

/**
 * Base class of [ContentEntity] (the profile's "MoreContent" document), as more's `MoreContent` is of its entity.
 */
abstract class Content
