package com.zalrelio.mss.networking.model.gson

import java.io.Serializable

/**
 * The media of an advertisement in a basket answer; Gson fills it, and no screen reads its fields.
 */
class Media : Serializable
