package com.daldedex.cleaner.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn in a bolder weight by the paint itself, so numbers stay bold whatever font is
 * set.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        // Passes the default text view style, so theme text attributes still apply as they would
        // with the plain two-argument constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fake bold thickens the drawn strokes without changing the typeface.
        getPaint().setFakeBoldText(true);
    }
}
