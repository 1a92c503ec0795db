package zalrelio.com.business.model.recipe;

import android.content.Context;

import androidx.annotation.Nullable;

import app.resources.ids.ResourceIds;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

/**
 * Recipe duration filters; the filter value is the minutes as a string.
 */
public enum RecipeDuration implements FilterItem {
    FIFTEEN(ResourceIds.recipeDurationFifteenText, ResourceIds.recipeDurationFifteenIcon, 15),
    THIRTY(ResourceIds.recipeDurationThirtyText, ResourceIds.recipeDurationThirtyIcon, 30),
    /**
     * The name says sixty, but this carries 45 minutes; MORETHANSIXTY carries 60.
     */
    SIXTY(ResourceIds.recipeDurationSixtyText, ResourceIds.recipeDurationSixtyIcon, 45),
    MORETHANSIXTY(ResourceIds.recipeDurationMoreThanSixtyText, ResourceIds.recipeDurationMoreThanSixtyIcon, 60);

    private final int textResId;

    private final int iconResId;

    private final int minutes;

    RecipeDuration(int textId, int iconId, int minutes) {
        textResId = textId;
        iconResId = iconId;
        this.minutes = minutes;
    }

    @Override
    public Integer getIcon() {
        return iconResId;
    }

    @Nullable
    @Override
    public Integer getIconSize() {
        return 16;
    }

    @Override
    public Integer getImage() {
        return null;
    }

    @Override
    public String getText(final Context context) {
        return context.getString(textResId);
    }

    @Override
    public String getType() {
        return RecipeDuration.class.toString();
    }

    /**
     * Returns the minutes as text, so THIRTY gives "30", not the enum.
     */
    @Override
    public Object getValue() {
        return String.valueOf(minutes);
    }

    @Override
    public String getParentId() {
        return null;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }
}
