/*
 * Header list item that shows a scanned size split into number and unit, and switches between two
 * visual states based on selected. While not selected, a scan frame image sweeps upward
 * repeatedly. Once selected, the frame is hidden, the sweep is cancelled, the size texts shrink
 * and the header height animates from 319dp to 300dp, with the select-size view handed to
 * VisibleOnEndListener. bindHolder stores the holder that updateHeaderText and startScanAnimation
 * read, so both need a prior bind to act on a view.
 */
package app.cleaner

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class ScanHeaderItem(
    var size: Long = 0,
    var selected: Boolean = false
) : MultiItemEntity {

    /**
     * Set by bindHolder; it stays null until the first bind.
     */
    var holder: BaseViewHolder? = null
    /**
     * Holds only the repeating scan sweep, so cancelAnimator never stops the text-size or height
     * animations.
     */
    var animator: ObjectAnimator? = null

    override fun getItemType(): Int = 0

    fun cancelAnimator() {
        animator?.cancel()
    }

    fun updateHeaderText() {
        // Before any bind this returns without effect, so a size set earlier only shows once
        // bindHolder runs.
        val h = holder ?: return
        // The pair's first and second values become the number and unit texts, and the select-size
        // text joins them with no space.
        val pair = AppContext2.formatSizePair(size, true)
        val numberText = pair.first.toString()
        val unitText = pair.second.toString()
        h.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_size)
            .text = numberText
        h.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_unit)
            .text = unitText
        h.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_select_size)
            .text = StringResolver.getString(
                R.string.wx_clean_scan_header_select_size,
                "$numberText$unitText"
            )
    }

    fun bindHolder(holder: BaseViewHolder) {
        this.holder = holder
        updateHeaderText()
        if (selected) {
            holder.itemView.findViewById<ImageView>(R.id.iv_scan_frame).visibility = View.GONE
            // Stops the infinite sweep so it does not keep running on the now-hidden frame.
            cancelAnimator()
            // Kotlin's textSize setter calls TextView.setTextSize(float), so these values are in
            // sp and shrink from 110 to 50.
            animateTextSize(
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_size),
                110, 50
            )
            animateTextSize(
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_unit),
                24, 12
            )
            // Both heights are converted from dp to pixels before animating the root view's
            // height.
            animateHeight(
                holder.itemView as ViewGroup,
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_summary),
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_scan_header_icon),
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_scan_header_select_size),
                FormatUtils.dpToPx(319f), FormatUtils.dpToPx(300f)
            )
        } else {
            // Cancelling first keeps a rebind from stacking a second infinite sweep on the same
            // frame view.
            cancelAnimator()
            animator = startScanAnimation(holder.itemView.findViewById<ImageView>(R.id.iv_scan_frame))
        }
    }

    fun startScanAnimation(view: View?): ObjectAnimator {
        // Sweeps the scan frame upward past the header, repeating until cancelled
        val fromY = FormatUtils.dpToPx(99f).toFloat()
        // Example: if fromY is 198 px and the measured height is 600, then toY = -600 - 396 =
        // -996. An unmeasured view gives -2 * fromY, and with no holder the target is 0.
        val toY = holder?.let { -it.itemView.measuredHeight - 2 * fromY } ?: 0f
        val translationY = PropertyValuesHolder.ofFloat("translationY", fromY, toY)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationY)
        objectAnimator.duration = 600L
        // Each sweep lasts 600 ms and repeats without end, so only cancel() stops it.
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.start()
        return objectAnimator
    }

    fun animateTextSize(view: TextView?, startSize: Int, endSize: Int) {
        // This animator is not stored, so the text change can't be cancelled once started and runs
        // its full 500 ms.
        val animator = ValueAnimator.ofFloat(startSize.toFloat(), endSize.toFloat())
        animator.duration = 500
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { applyTextSize(view, it) }
        animator.start()
    }

    fun animateHeight(
        rootView: ViewGroup,
        viewToBeChanged: View,
        viewToBeDelete: View,
        viewToBeVisible: View,
        startHeight: Int,
        endHeight: Int
    ) {
        val heightAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        heightAnimator.duration = 500
        heightAnimator.interpolator = AccelerateDecelerateInterpolator()
        // Each frame writes the animated value into the root's layoutParams height.
        heightAnimator.addUpdateListener { applyHeight(rootView, it) }
        heightAnimator.start()
        // The listener is attached after start() and is handed viewToBeVisible.
        heightAnimator.addListener(VisibleOnEndListener(viewToBeVisible))
    }

    companion object {
        fun applyTextSize(view: TextView?, animator: ValueAnimator) {
            // The Float cast matches the ofFloat animator in animateTextSize, and an animator of
            // any other value type would fail here.
            view?.textSize = animator.animatedValue as Float
        }

        fun applyHeight(rootView: ViewGroup, animator: ValueAnimator) {
            val params = rootView.layoutParams
            // The Int cast matches ofInt in animateHeight, and reassigning layoutParams makes the
            // new height apply.
            params.height = animator.animatedValue as Int
            rootView.layoutParams = params
        }
    }
}
