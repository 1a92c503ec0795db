package com.zalrelio.privatra.ui

import com.zalrelio.uicore.baseview.KlActivity

/**
 * Base of the app's Bluecode activity: a uicore KlActivity (the frame its screens are shown in, the toolbar's parent
 * view with whether the toolbar shows), so the app's lifecycle manager points the view manager at its frame.
 */
abstract class ToolbarActivity : KlActivity()
