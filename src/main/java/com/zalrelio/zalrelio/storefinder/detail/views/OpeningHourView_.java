package com.zalrelio.zalrelio.storefinder.detail.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The subclass the store detail's layout names; the view builds its own children, so there is
 * nothing to inject or inflate.
 */
public final class OpeningHourView_ extends OpeningHourView {

    public OpeningHourView_(Context context) {
        super(context);
    }

    public OpeningHourView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpeningHourView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static OpeningHourView build(Context context) {
        OpeningHourView_ instance = new OpeningHourView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
