package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.toolbar.ViewUtil;

import org.androidannotations.annotations.EView;

@EView
public class VerificationEditText extends AppCompatEditText {

    private static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";

    private float mSpace;
    private int mMaxLength;
    private int mSpaceAtIndex;
    private int mNumChars;
    private float mCharacterPadding;
    protected RectF[] mLineCoords;

    /**
     * This constructor skips init, so mNumChars stays 0 and neither layout nor drawing produces
     * any character boxes.
     */
    public VerificationEditText(Context context) {
        super(context);
    }

    public VerificationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public VerificationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Get the attribute values
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.VerificationEditText, 0, 0);
        try {
            mSpace = typedArray.getDimension(R.styleable.VerificationEditText_space, 0);
            mSpaceAtIndex = typedArray.getInteger(R.styleable.VerificationEditText_space_at_index, 0);
            mCharacterPadding = typedArray.getDimension(R.styleable.VerificationEditText_character_padding, 0);
        } finally {
            typedArray.recycle();
        }
        // Removes the default background so only the drawn underlines remain visible.
        setBackgroundResource(0);

        //Get our max length value
        mNumChars = mMaxLength = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", 4);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        CharSequence mText = getText();       //Text to draw
        int textLength = mText.length();
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(mText, 0, textLength, textWidths);

        // Create a copy of our text paint and change some of the attributes
        Paint paint = new Paint(getPaint());
        paint.setStrokeWidth(ViewUtil.dpToPx(2));
        // One slot per box. mLineCoords comes from onSizeChanged, which runs before the first
        // draw, and text beyond mNumChars is not drawn.
        for (int i = 0; i < mNumChars; i++) {
            RectF lineCoord = mLineCoords[i];
            if (textLength > i) {
                // Each character is centred horizontally using its measured width, with its
                // baseline at the box's vertical centre.
                canvas.drawText(mText, i, i + 1, lineCoord.centerX() - textWidths[i] / 2, lineCoord.centerY(), getPaint());
            }
            // The underline is raised by its stroke width so it stays inside the bottom edge of
            // the box.
            canvas.drawLine(lineCoord.left + mCharacterPadding, lineCoord.bottom - paint.getStrokeWidth(), lineCoord.right - mCharacterPadding, lineCoord.bottom - paint.getStrokeWidth(), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availableWidth = getWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this);

        // Figure out where each of our character boxes will be placed, with N character, the first is
        // at character 0 and the last is at N - 1. Add space as needed
        mLineCoords = new RectF[mNumChars];
        int currentXCoord = ViewCompat.getPaddingStart(this);
        int yCoord = getHeight() - getPaddingBottom();
        // Example: width 400, mSpace 40 and 4 boxes give (400 - 40) / 4 = 90 px per slot.
        float spaceLeftAfterDrawingLineCoords = (float) availableWidth - mSpace;
        float paddingBetweenCharacters = spaceLeftAfterDrawingLineCoords / mLineCoords.length;
        // This is zero in exact arithmetic; only float rounding leaves a small positive remainder,
        // which is split evenly on both sides.
        float fractionalPadding = (availableWidth - (paddingBetweenCharacters * mLineCoords.length + mSpace));
        if (fractionalPadding > 0) {
            //Adjust our starting x coord to include additional padding so that our characters are centered
            currentXCoord += fractionalPadding / 2;
        }

        for (int i = 0; i < mNumChars; ++i) {
            // Each box is inset by mCharacterPadding on every side, so a 90 px slot with 5 px
            // padding gives an 80 px wide box.
            mLineCoords[i] = new RectF(currentXCoord + mCharacterPadding, getPaddingTop() + mCharacterPadding,
                    currentXCoord + paddingBetweenCharacters - mCharacterPadding, yCoord - mCharacterPadding);
            // The extra gap goes after the box at mSpaceAtIndex. With index 1 and 4 boxes, it
            // separates the second and third boxes.
            if (mSpace > 0.0f && i == mSpaceAtIndex) {
                currentXCoord += mSpace;
            }
            // With an 80 px box and 5 px padding the next box starts a full 90 px slot later.
            // currentXCoord is an int, so fractional pixels are dropped at each step.
            currentXCoord += paddingBetweenCharacters;
        }

    }
}
