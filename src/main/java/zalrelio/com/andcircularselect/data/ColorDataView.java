/*
 * An entry of the circular selector that shows one colour as a round dot. The Builder collects the
 * colour, and createView makes a new view each time it is called, so every setData call gets views
 * of its own.
 */
package zalrelio.com.andcircularselect.data;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * An entry that is one colour, shown as a round dot of that colour.
 */
public class ColorDataView extends DataView {

    private final int mColor;

    private ColorDataView(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    @Override
    public View createView(Context context) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(mColor);
        // The view sets no size of its own; CircularSelect measures it as an exact square, which
        // makes the oval a circle.
        View view = new View(context);
        view.setBackground(dot);
        return view;
    }

    public static class Builder {
        /**
         * Stays 0 when setColor is never called before build.
         */
        private int mColor;

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public ColorDataView build() {
            return new ColorDataView(mColor);
        }
    }
}
