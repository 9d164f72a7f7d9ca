package com.daldedex.cleaner.biz_shortvideo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The short-video scan header: the scan's texts and the icons of the apps whose video caches
 * were found drift up through the view one after another, each shown a little after the one
 * before it. Items move in the part of the view above the bottom padding.
 */
public class ShortVideoView2 extends View {
    /** Time between two items entering, and the time an item takes to cross the view. */
    public static final long ENTRY_DELAY_MS = 400L;
    public static final long TRAVEL_MS = 3000L;

    public final List<FloatItem> items = new ArrayList<>();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Random random = new Random();
    public int paddingBottom;
    public long nextEntryTime;

    public ShortVideoView2(Context context) {
        this(context, null);
    }

    public ShortVideoView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    }

    /** Space kept free of floating items at the bottom of the view. */
    public void setPaddingBottom(int px) {
        this.paddingBottom = px;
        invalidate();
    }

    /** Queues a text (e.g. the kind of cache being scanned); it enters after the ones before it. */
    public void showTextDelayed(String text) {
        FloatItem item = new FloatItem();
        item.text = text;
        enqueue(item);
    }

    /** Queues the icon of an app whose video cache was found. */
    public void showBitmapDelayed(Bitmap bitmap) {
        FloatItem item = new FloatItem();
        item.bitmap = bitmap;
        enqueue(item);
    }

    public int getItemCount() {
        return items.size();
    }

    public void enqueue(FloatItem item) {
        long now = SystemClock.uptimeMillis();
        // Entries are spaced ENTRY_DELAY_MS apart. After a pause the next one starts now, not in
        // the past. Example: three calls at time 0 start at 0, 400 and 800.
        nextEntryTime = Math.max(nextEntryTime, now);
        item.startTime = nextEntryTime;
        nextEntryTime += ENTRY_DELAY_MS;
        // x ranges over 10% to 90% of the width, so an item's centre stays away from the edges.
        item.xFraction = 0.1f + random.nextFloat() * 0.8f;
        items.add(item);
        postInvalidateOnAnimation();
    }

    /** Height of the band the items cross: the view above its bottom padding, at least half the view. */
    public int getTravelHeight() {
        int height = getHeight() - getPaddingTop();
        // Example: height 1000, no top padding and paddingBottom 700 give max(300, 500) = 500.
        return Math.max(height - paddingBottom, height / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        int travel = getTravelHeight();
        int width = getWidth();
        boolean pending = false;
        // Walking backwards keeps the unvisited indexes valid when an item is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            FloatItem item = items.get(i);
            if (now < item.startTime) {
                // A queued item keeps the redraw loop running until it enters.
                pending = true;
                continue;
            }
            float progress = (now - item.startTime) / (float) TRAVEL_MS;
            if (progress >= 1f) {
                // An item that has crossed is dropped; once none is left or queued, the loop
                // stops.
                items.remove(i);
                continue;
            }
            pending = true;
            // Items rise from the bottom of the band to its top: progress 0 draws at paddingTop +
            // travel, and 1 at paddingTop.
            float y = getPaddingTop() + travel * (1f - progress);
            float x = width * item.xFraction;
            // Fades in over the first quarter and out over the last: progress 0.1 gives alpha 102,
            // and 0.5 gives 255.
            int alpha = (int) (255 * Math.min(1f, 4f * Math.min(progress, 1f - progress)));
            // A recycled bitmap is not drawn, but its item still keeps the loop running until it
            // crosses.
            if (item.bitmap != null && !item.bitmap.isRecycled()) {
                // An icon is at most 36dp and at most a third of the band.
                float size = Math.min(travel / 3f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics()));
                bitmapPaint.setAlpha(alpha);
                canvas.drawBitmap(item.bitmap, null, new RectF(x - size / 2, y - size / 2, x + size / 2, y + size / 2), bitmapPaint);
            } else if (item.text != null) {
                textPaint.setAlpha(alpha);
                float textWidth = textPaint.measureText(item.text);
                // The text is centred on x but kept inside the view; text wider than the view
                // starts at 0.
                canvas.drawText(item.text, Math.max(0, Math.min(x - textWidth / 2, width - textWidth)), y, textPaint);
            }
        }
        // Redraws only while an item moves or waits; enqueue starts the loop again.
        if (pending) {
            postInvalidateOnAnimation();
        }
    }

    /** A text or an icon and when it enters. */
    public static final class FloatItem {
        public String text;
        public Bitmap bitmap;
        public long startTime;
        public float xFraction;
    }
}
