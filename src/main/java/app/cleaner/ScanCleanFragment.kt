/*
 * Shows a scan-and-clean animation, then opens the common clean result page. It reads the total
 * size, result texts, module type and open type from the arguments. One main-thread Handler
 * schedules the work: the size countdown at 800 ms (2000 ms long), four file-type icons from 1200
 * ms to 2100 ms, and navigation at 3700 ms. onDestroyView clears that queue and cancels every
 * running animator, so no callback touches a destroyed view. When the host is a BaseTrackActivity,
 * this fragment is its back-key listener, and isBlocked answers every back press with a retain
 * dialog.
 */
package app.cleaner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList

class ScanCleanFragment : AdFragment() {
    private var sizeAnimator: ValueAnimator? = null
    private val animatorSets: MutableList<AnimatorSet> = ArrayList()
    private val handler = Handler(Looper.getMainLooper())
    private var openType = 0
    private var moduleType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_clean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LottieAnimationView>(R.id.view_lottie_bottom).playAnimation()
        var size = 0L
        var resultTitle: String? = null
        var resultSummary: String? = null
        val bundle = arguments
        if (null != bundle) {
            size = bundle.getLong("total_size")
            bundle.getString("title")
            resultTitle = bundle.getString("result_title")
            resultSummary = bundle.getString("result_summary")
            moduleType = bundle.getInt("type")
            if (DEBUG) Log.d(TAG, "type: $moduleType")
            openType = bundle.getInt("args_open_type_i")
        }
        // Shows the full size at once, so the text is filled during the 800 ms before the
        // countdown starts.
        TextValueBinder.bindValueAndUnit(requireView().findViewById(R.id.tv_scan_clean_size), requireView().findViewById(R.id.tv_scan_clean_unit), size)
        // Fixed copies of the argument values, captured by the delayed navigation task below.
        val finalResultTitle = resultTitle
        val finalResultSummary = resultSummary
        handler.postDelayed({
            // Skips navigation when the activity is finishing or the page is not ready (detached,
            // finishing or destroyed).
            if ((activity == null || !activity!!.isFinishing) && isReadyToShow()) {
                // only these module types record the last garbage clean time
                if (moduleType == 5
                    || moduleType == 8
                ) {
                    // Also posts on key_event_clean_finish, so any observer of that event learns a
                    // garbage clean ended.
                    TimestampStore.markNow("key_last_garbage_clean_time")
                    LiveEventBus.get<Any>("key_event_clean_finish").post(Any())
                }
                val args = Bundle()
                // Module type 4 gets the wx title; every other type gets the garbage clean title.
                args.putString(
                    "common_clean_arg_nav_title",
                    if (moduleType == 4) getString(R.string.wx_clean_title) else getString(R.string.garbage_clean_title)
                )
                args.putString("common_clean_arg_title", finalResultTitle)
                args.putString("common_clean_arg_summary", finalResultSummary)
                args.putInt("key_module_type", moduleType)
                args.putInt("args_open_type_i", openType)
                val context = AppContext.getContext()
                BaseTrackActivity.putSourceExtras(args, "wx_clean_scan_page", "main_tools")
                // Starts the page with the application context rather than the activity, which may
                // be finishing.
                ActivityNavigator.startActivity(context, args, "/common/clean")
                // Finishing the host removes the scan animation from the back stack once the
                // result page is open.
                activity?.finish()
            }
        }, 3700L)
        val finalSize = size
        handler.postDelayed({ animateSize(finalSize) }, 800)
        startTypeIconAnimations()
        if (isRetainableType) {
            // Runs at view creation for types 4, 5 and 8 only, and loads an ad whose code comes
            // from moduleType and openType.
            navigateToCleanPage()
        }
        if (activity != null && activity is BaseTrackActivity) {
            (activity as BaseTrackActivity?)!!.setBackKeyListener(this)
        }
        if (DEBUG) Log.d(TAG, "openType:$openType")
    }

    override fun onDestroyView() {
        view?.findViewById<LottieAnimationView>(R.id.view_lottie_bottom)?.cancelAnimation()
        if (sizeAnimator != null) {
            sizeAnimator!!.cancel()
        }
        for (animatorSet in animatorSets) {
            animatorSet.cancel()
        }
        // Drops pending navigation, size and icon tasks.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun navigateToCleanPage() {
        WrapperAdManager.getInstance(AppContext.getContext()).loadAd(StatusCodes.getPopCodeForMode(moduleType, openType), activity, null)
    }

    /**
     * True only for module types 4, 5 and 8; it decides whether the ad load above runs.
     */
    private val isRetainableType: Boolean
        get() = moduleType == 5 || moduleType == 8 || moduleType == 4

    private fun showRetainDialog() {
        // Returns early so no dialog is built against an absent or finishing activity.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        val dialog = CommonRetainDialog(
            activity, StringResolver
                .getString(if (moduleType == 4) R.string.pub_retain_dialog_wx_title else R.string.pub_retain_dialog_garbage_title),
            StringResolver.getString(R.string.pub_retain_dialog_continue),
            StringResolver.getString(R.string.pub_retain_dialog_close)
        )
        dialog.setListener(ProgressDialogCallback(this, dialog))
        DialogManager.show(dialog)
    }

    /**
     * Always shows the retain dialog and returns true for every module type.
     */
    override fun isBlocked(): Boolean {
            showRetainDialog()
            return true
        }

    /**
     * Decodes all four bitmaps at once, then posts each one 300 ms apart, starting at 1200 ms.
     */
    private fun startTypeIconAnimations() {
        var drawablePdf = AppContext2.toBitmap(
            ColorResolver.getDrawable(
                SdkContext.getContext(),
                R.drawable.space_file_type_pdf
            )
        )
        val drawablePic = AppContext2.toBitmap(
            ColorResolver.getDrawable(
                SdkContext.getContext(),
                R.drawable.space_file_type_pic
            )
        )
        val drawableTxt = AppContext2.toBitmap(
            ColorResolver.getDrawable(
                SdkContext.getContext(),
                R.drawable.space_file_type_txt
            )
        )
        val drawableVideo = AppContext2.toBitmap(
            ColorResolver.getDrawable(
                SdkContext.getContext(),
                R.drawable.space_file_type_video
            )
        )

        handler.postDelayed({ animateIcon(drawablePdf) }, 1200)
        handler.postDelayed({ animateIcon(drawablePic) }, 1500)
        handler.postDelayed({ animateIcon(drawableTxt) }, 1800)
        handler.postDelayed({ animateIcon(drawableVideo) }, 2100)
    }

    private fun animateSize(size: Long) {
        // Counts linearly from size down to 0 over 2000 ms; for example, 100 MB shows about 50 MB
        // at 1000 ms. The listener calls requireView, so it must be cancelled before the view goes
        // away, as onDestroyView does.
        sizeAnimator = ValueAnimator.ofObject(LongEvaluator(), size, 0L)
        sizeAnimator!!.duration = 2000
        sizeAnimator!!.interpolator = LinearInterpolator()
        sizeAnimator!!.addUpdateListener { animation ->
            TextValueBinder.bindValueAndUnit(
                requireView().findViewById(R.id.tv_scan_clean_size),
                requireView().findViewById(R.id.tv_scan_clean_unit),
                (animation.animatedValue as Long)
            )
        }
        sizeAnimator!!.start()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun addIconView(bitmap: Bitmap?): AppCompatImageView? {
        // Returns null once detached, and animateIcon then skips that icon.
        if (context == null) {
            return null
        }
        val imageView = AppCompatImageView(context!!)
        imageView.setImageBitmap(bitmap)
        val size = FormatUtils.dpToPx(30f)
        val params = RelativeLayout.LayoutParams(size, size)
        // ALIGN_BOTTOM applies only when the Lottie view is a sibling inside rel_clean_content;
        // CENTER_HORIZONTAL centres the 30 dp icon.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.view_lottie_bottom)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val relativeLayout = requireView().findViewById<RelativeLayout>(R.id.rel_clean_content)
        relativeLayout.addView(imageView, params)
        return imageView
    }

    private fun animateIcon(bitmap: Bitmap) {
        val icon = addIconView(bitmap)
        if (icon == null) {
            return
        }
        val bottomLayoutHeight = requireView().findViewById<LottieAnimationView>(R.id.view_lottie_bottom).measuredHeight
        val bottomY = requireView().findViewById<LottieAnimationView>(R.id.view_lottie_bottom).y
        // Worked example: bottomY 1000 px, measured height 600 px and 3 px per dp give start 850
        // px and over 1000 - 600 + 690 = 1090 px. The layout has been measured by the first post
        // at 1200 ms.
        val start = bottomY - FormatUtils.dpToPx(50f)
        val over = bottomY - bottomLayoutHeight + FormatUtils.dpToPx(230f)
        val animatorSet = AnimationHelper.floatFade(icon, 800, start, over, 255.0f, 0.0f)
        // Kept so onDestroyView can cancel the set; the icon view stays in the layout.
        animatorSets.add(animatorSet)
    }

    companion object {
        /**
         * Mutable and visible to Java; it gates the debug logs in onViewCreated.
         */
        @JvmField
        var DEBUG: Boolean = false
        private const val TAG = "ScanCleanFragment"
        /**
         * Writes the argument keys that onViewCreated reads back; openType defaults to 0.
         */
        fun newInstance(
            totalSize: Long,
            title: String,
            resultTitle: String,
            resultSummary: String,
            type: Int,
            openType: Int = 0
        ): ScanCleanFragment {
            val fragment = ScanCleanFragment()
            val args = Bundle()
            args.putLong("total_size", totalSize)
            args.putString("title", title)
            args.putString("result_title", resultTitle)
            args.putString("result_summary", resultSummary)
            args.putInt("type", type)
            args.putInt("args_open_type_i", openType)
            fragment.arguments = args
            return fragment
        }
    }
}
