/*
 * Creates a RendererHandler whose constructor runs init_, so the lateinit settingsPersister is set
 * from the supplied context before renderBottomSheet reads it.
 */
package com.zalrelio.zalrelio.storefinder.map.renderer;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

/**
 * Subclass that wires the handler's settings bean; each getInstance_ call returns a new handler.
 */
public final class RendererHandler_ extends RendererHandler {

    private Context context_;
    private Object rootFragment_;

    private RendererHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static RendererHandler_ getInstance_(Context context, Object rootFragment) {
        return new RendererHandler_(context, rootFragment);
    }

    private void init_() {
        // Assigns the protected field directly, since the handler is given no setter for it.
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }
}
