package com.lansano.otpublishers.headless.UI.UIProperty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How a consent toggle is shown: whether it is enabled ("true" or "false") and its text.
 */
public class ToggleProperty {

    @Nullable
    private final String enabled;
    @NonNull
    private final TextProperty textProperty;

    public ToggleProperty(@Nullable String enabled, @NonNull TextProperty textProperty) {
        this.enabled = enabled;
        this.textProperty = textProperty;
    }

    @Nullable
    public String enabled() {
        return enabled;
    }

    @NonNull
    public TextProperty textProperty() {
        return textProperty;
    }
}
