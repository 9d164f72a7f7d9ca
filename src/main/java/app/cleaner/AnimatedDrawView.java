/*
 * Base view that animates itself: the first onDraw starts a DrawLoop on the shared TaskExecutor
 * and draws nothing else. That loop calls setup() on its worker thread, then requests a redraw
 * about every 50 ms while running is true. Every later onDraw hands the canvas to drawContent, and
 * detaching the view clears running so the loop ends.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public abstract class AnimatedDrawView extends View {
    /**
     * Cleared on detach; the loop checks it once per pass, so it stops within about one 50 ms
     * sleep.
     */
    public boolean running = true;
    public DrawLoop drawLoop;

    public AnimatedDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void setup();

    public abstract void drawContent(Canvas canvas);

    /**
     * Uses invalidate on the main thread and postInvalidate on any other thread; calls from
     * DrawLoop come from a worker thread and take the second path.
     */
    public void refresh() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The first draw only starts the background redraw loop.
        if (this.drawLoop == null) {
            this.drawLoop = new DrawLoop();
            TaskExecutor.getInstance().execute(this.drawLoop);
            return;
        }
        drawContent(canvas);
    }

    // Requests a redraw about every 50 ms until the view is detached.
    public class DrawLoop implements Runnable {
        @Override
        public void run() {
            AnimatedDrawView.this.setup();
            while (AnimatedDrawView.this.running) {
                long startTime = System.currentTimeMillis();
                AnimatedDrawView.this.refresh();
                long spentTime = System.currentTimeMillis() - startTime;
                // The sleep fills the rest of the 50 ms frame: if refresh took 3 ms the thread
                // sleeps 47 ms, and at 50 ms or more it loops at once. An interrupt is only
                // printed, and the loop carries on.
                if (Math.abs(spentTime) < 50) {
                    try {
                        Thread.sleep(50 - spentTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
