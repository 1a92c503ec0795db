package com.skydoves.balloon

/** The enum which can handle the location to align the arrow of the balloon. */
enum class ArrowOrientation {

  /** Locates the arrow at the bottom edge of the balloon. */
  BOTTOM,

  /** Locates the arrow at the top edge of the balloon. */
  TOP,

  /** Locates the arrow at the start edge of the balloon. */
  START,

  /** Locates the arrow at the end edge of the balloon. */
  END;

  companion object {
    /**
     * Only START and END swap in right-to-left layouts; TOP and BOTTOM keep their meaning in
     * either direction.
     */
    @JvmName("getRTLSupportOrientation\$balloon_release")
    internal fun ArrowOrientation.getRTLSupportOrientation(
      isRtlLayout: Boolean,
    ): ArrowOrientation {
      return if (isRtlLayout) {
        when (this) {
          START -> END
          END -> START
          else -> this
        }
      } else {
        this
      }
    }
  }
}
