package app.cleaner;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a rounded rectangle from four corner arcs and straight bars, which keeps the corners of
 * thin shapes clean; the corner rectangle is the helper's shared bounds object.
 */
public class RoundedDrawableCallback {
    public final RoundedDrawableHelper helper;

    public RoundedDrawableCallback(RoundedDrawableHelper helper) {
        this.helper = helper;
    }

    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        float twoRadius = cornerRadius * 2;
        // This is the distance between the centres of opposite corners; the -1 offsets the half
        // pixel added to each radius. Width 100 and radius 10 give 79, with centres at left+10.5
        // and right-10.5.
        float innerWidth = bounds.width() - twoRadius - 1;
        float innerHeight = bounds.height() - twoRadius - 1;
        // Below one pixel no arcs or top and bottom bars are drawn; the last rectangle alone
        // covers nearly the whole shape.
        if (cornerRadius >= 1f) {
            // Half a pixel more so the arcs meet the bars without a seam.
            float roundedRadius = cornerRadius + .5f;
            RectF corner = helper.bounds;
            corner.set(-roundedRadius, -roundedRadius, roundedRadius, roundedRadius);
            int saved = canvas.save();
            canvas.translate(bounds.left + roundedRadius, bounds.top + roundedRadius);
            canvas.drawArc(corner, 180, 90, true, paint);
            canvas.translate(innerWidth, 0);
            // Each 90° turn brings the next corner clockwise under the same 180°–270° arc.
            canvas.rotate(90);
            canvas.drawArc(corner, 180, 90, true, paint);
            canvas.translate(innerHeight, 0);
            canvas.rotate(90);
            canvas.drawArc(corner, 180, 90, true, paint);
            canvas.translate(innerWidth, 0);
            canvas.rotate(90);
            canvas.drawArc(corner, 180, 90, true, paint);
            // Restored before the bars, which are drawn in unrotated coordinates.
            canvas.restoreToCount(saved);
            // The bars reach one pixel into the arcs at each end, so no gap shows.
            canvas.drawRect(bounds.left + roundedRadius - 1f, bounds.top,
                    bounds.right - roundedRadius + 1f, bounds.top + roundedRadius, paint);
            canvas.drawRect(bounds.left + roundedRadius - 1f, bounds.bottom - roundedRadius,
                    bounds.right - roundedRadius + 1f, bounds.bottom, paint);
        }
        canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
    }
}
