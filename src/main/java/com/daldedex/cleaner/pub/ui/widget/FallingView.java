package com.daldedex.cleaner.pub.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.FloatingParticle;

/**
 * A View that objects can be falling and animate through on {@link #onDraw(Canvas)}
 */
public class FallingView extends View {
    public int viewWidth, viewHeight;

    public Context context;
    public AttributeSet attributeSet;
    public List<FloatingParticle> particles;

    /**
     * A new instance of {@link Runnable} to tell UI update is needed
     */
    public Runnable redrawRunnable = new InvalidateRunner();

    /**
     * Create a new {@link FallingView} programmatically
     *
     * @param context injected {@link Context} instance
     * @see #FallingView(Context, AttributeSet)
     * @see #onMeasure(int, int)
     */
    public FallingView(Context context) {
        super(context);
        this.context = context;
        initParticles();
    }

    /**
     * Create a new {@link FallingView} from XML
     *
     * @param context injected {@link Context} instance
     * @see #FallingView(Context)
     * @see #onMeasure(int, int)
     */
    public FallingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.attributeSet = attributeSet;
        initParticles();
    }

    /**
     * Spawns {@code count} copies of the given particle right before the view is next drawn.
     *
     * @param particle particle to be spawned
     * @param count    number of objects
     * @see #onDraw(Canvas)
     */
    public void spawnParticles(FloatingParticle particle, int count) {
        // Each call adds its own listener. It fires once, on the next pre-draw, when viewWidth and
        // viewHeight are already measured.
        getViewTreeObserver().addOnPreDrawListener(new ParticleSpawner(count, particle));
    }

    /**
     * Draws every particle and schedules the next frame while particles exist
     *
     * @param canvas canvas object created by its {@code parent} to draw
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no particles, no further frame is posted and the redraw loop stops.
        if (particles.size() > 0) {
            for (int i = 0; i < particles.size(); i++) {
                FloatingParticle particl = particles.get(i);
                particl.draw(canvas);
            }
            // Each draw schedules one more invalidate about 5 ms later, which keeps the particles
            // animating.
            getHandler().postDelayed(redrawRunnable, 5);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes in pixels, used when the parent gives no exact size.
        int defaultHeight = 1000;
        int defaultWidth = 600;

        int height = measureDimension(defaultHeight, heightMeasureSpec);
        int width = measureDimension(defaultWidth, widthMeasureSpec);

        setMeasuredDimension(width, height);
        // Stored so that particles spawned later get the current bounds.
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * Returns the exact size for EXACTLY, the smaller of the default and the limit for AT_MOST,
     * and the default otherwise. For example, with a default of 1000: AT_MOST 800 gives 800,
     * EXACTLY 500 gives 500, UNSPECIFIED gives 1000.
     */
    public final int measureDimension(int defaultDimens, int measureSpec) {
        int result;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            result = Math.min(defaultDimens, size);
        } else {
            result = defaultDimens;
        }

        return result;
    }

    public final void initParticles() {
        particles = new ArrayList<>();
    }

    /**
     * Spawns the requested number of particles right before the next draw pass of the {@link FallingView}
     */
    public class ParticleSpawner implements ViewTreeObserver.OnPreDrawListener {
        public final int count;
        public final FloatingParticle particle;

        /**
         * {@link ViewTreeObserver.OnPreDrawListener} constructor
         *
         * @param count    number of objects to be spawned
         * @param particle the type of objects
         */
        public ParticleSpawner(int count, FloatingParticle particle) {
            this.count = count;
            this.particle = particle;
        }

        /**
         * Called before the view tree is drawn; removes itself and adds the particles
         *
         * @return true to continue drawing, false to cancel current cycle
         */
        @Override
        public boolean onPreDraw() {
            try {
                // Removed first so the spawn runs only once, even if building a particle throws.
                getViewTreeObserver().removeOnPreDrawListener(this);

                for (int i = 0; i < count; i++) {
                    // each spawned particle is a new instance built from the template's config
                    FloatingParticle arPart = new FloatingParticle(particle.config, viewWidth, viewHeight);
                    particles.add(arPart);
                }

                // Triggers onDraw, which starts the redraw loop if it isn't already running.
                invalidate();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even on failure so the current draw pass is never cancelled.
            return true;
        }
    }


    /**
     * Issues a call to the UI thread to ask to redraw UI components
     */
    public class InvalidateRunner implements Runnable {

        @Override
        public void run() {
            invalidate();
        }
    }
}
