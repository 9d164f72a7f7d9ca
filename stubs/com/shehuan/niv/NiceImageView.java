// Stand-in for NiceImageView (com.shehuan.niv): an ImageView drawn inside a rounded-corner or circular clip path, with an optional border.
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;

/**
 * The picture is clipped to a circle (is_circle) or to a rectangle with rounded corners
 * (corner_radius); a border of border_width in border_color is stroked along the same outline.
 * These layout attributes are read when the app's resources declare them; without them the view
 * draws as a plain ImageView.
 */
public class NiceImageView extends AppCompatImageView {
    /**
     * Only these four attributes are read. The library also has per-corner radii, an inner border
     * and a mask colour, and this stub ignores them.
     */
    private static final String[] ATTR_NAMES = {"is_circle", "corner_radius", "border_width", "border_color"};

    private boolean circle;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor = Color.WHITE;

    private final Path clipPath = new Path();
    private final RectF outline = new RectF();
    private final RectF borderRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        // Attribute ids are looked up by name in the app's own resources; obtainStyledAttributes
        // wants them in ascending order, so each name's index is found after sorting.
        int[] ids = new int[ATTR_NAMES.length];
        int found = 0;
        for (String name : ATTR_NAMES) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id != 0) {
                ids[found++] = id;
            }
        }
        if (found == 0) {
            return;
        }
        int[] sorted = Arrays.copyOf(ids, found);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        try {
            for (int i = 0; i < sorted.length; i++) {
                String name = context.getResources().getResourceEntryName(sorted[i]);
                if ("is_circle".equals(name)) {
                    circle = a.getBoolean(i, false);
                } else if ("corner_radius".equals(name)) {
                    cornerRadius = a.getDimension(i, 0f);
                } else if ("border_width".equals(name)) {
                    borderWidth = a.getDimension(i, 0f);
                } else if ("border_color".equals(name)) {
                    borderColor = a.getColor(i, Color.WHITE);
                }
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        outline.set(0, 0, w, h);
        clipPath.reset();
        if (circle) {
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(outline, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean clip = circle || cornerRadius > 0;
        if (clip) {
            canvas.save();
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        if (clip) {
            canvas.restore();
        }
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // The stroke is centred on the outline, so it is drawn half a width inside the edges.
            float half = borderWidth / 2f;
            if (circle) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, borderPaint);
            } else {
                borderRect.set(outline.left + half, outline.top + half, outline.right - half, outline.bottom - half);
                float r = Math.max(0f, cornerRadius - half);
                canvas.drawRoundRect(borderRect, r, r, borderPaint);
            }
        }
    }
}
