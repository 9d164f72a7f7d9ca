/*
 * Builds the short-video header card. Creating the holder registers this adapter with the optional
 * scan service, gives the header's ShortVideoView2 a queue of texts and app icons, and listens to
 * the Lottie animation. loadBitmapFor shows the icon of each reported package once, and uses
 * loadedPackages to record the packages it has already seen. When the animation passes 0.9,
 * onAnimationUpdate records the time, builds a result bundle, opens the common clean page, and
 * then hands the item view to the owning MultiTypeAdapter's listener.
 */
package app.cleaner

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.daldedex.cleaner.biz_shortvideo.widget.ShortVideoView2

internal class ShortVideoAdapter(data: ShortVideoHeaderModel) :
    BaseMultiTypeItem<ShortVideoHeaderModel, RecyclerView.ViewHolder>(data) {
    /**
     * Passed to formatSize for the result summary; a value of 0 selects the empty-summary string
     * instead.
     */
    var lastTimestamp: Long = 0
    /**
     * Null when no such component is registered; the safe calls then skip every call on it.
     */
    val shortVideoService: GarbageFileScanTask? = ComponentRegistry.getComponent(
        GarbageFileScanTask::class.java
    )
    /**
     * Package names that loadBitmapFor has already handled, so each icon is queued at most once
     * per adapter.
     */
    private val loadedPackages: ArrayList<String> = ArrayList()
    private val itemNames: Array<out String> = AppContext2.getResources().getStringArray(
        LayoutResources2.short_video_texts
    )

    override fun getLayoutRes(): Int {
        return R.layout.item_short_video_header
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(AppContextProvider.getContext())
        val layoutRes = getLayoutRes()
        val inflate: View = from.inflate(layoutRes, parent, false)
        val holder: AdViewHolder = AdViewHolder(inflate)
        val px: Int = FormatUtils.dpToPx(450.0f)
        holder.itemView.findViewById<ShortVideoView2>(R.id.short_video_view).setPaddingBottom(px)
        // Both listeners are attached before start(), so callbacks the scan fires once it starts
        // reach this holder; each reported item goes to loadBitmapFor.
        shortVideoService?.setListener { loadBitmapFor(this, holder, it) }
        shortVideoService?.addListener(ShortVideoHeaderCallback(holder, this))
        // Every configured text string is queued on the video view, in array order.
        for (str in itemNames) {
            holder.itemView.findViewById<ShortVideoView2>(R.id.short_video_view).showTextDelayed(str)
        }
        shortVideoService?.start()
        // The update listener runs on every animation frame and drives the hand-off to the clean
        // page.
        holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_anim_view)
            .addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener { onAnimationUpdate(holder, this, it) })
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val data: ShortVideoHeaderModel? = getData()
    }

    companion object {
        private val IS_DEBUG: Boolean = false

        fun isDebug(): Boolean {
            return IS_DEBUG
        }

        private fun onAnimationUpdate(
            holder: AdViewHolder,
            adapter: ShortVideoAdapter,
            animator: ValueAnimator
        ) {
            val value: Any? = animator.getAnimatedValue()
            // The animated value must be a Float or the cast throws. Below 0.9 a frame only
            // refreshes the title text further down; at 0.9 or above the animation is cancelled
            // and the clean page opens. For example, 0.5 changes nothing else, while 0.92 launches
            // the page.
            if (value as kotlin.Float >= 0.9) {
                holder.itemView.findViewById<LottieAnimationView>(
                    R.id.lottie_anim_view
                ).cancelAnimation()
                // Stores the clean time under the short-video key before navigating.
                PrefStore.putLong("key_last_short_video_clean_time", System.currentTimeMillis())
                val bundle: Bundle = Bundle()
                val string: String = StringResolver.getString(R.string.short_video_title)
                // FlagHolder.flag switches both the navigation title and the name put into the
                // success title to the other wording.
                bundle.putString("common_clean_arg_nav_title", if (FlagHolder.flag) "抖音专清" else string)
                bundle.putString(
                    "common_clean_arg_title",
                    StringResolver.getString(
                        R.string.short_video_success_title,
                        if (FlagHolder.flag) "抖音" else "短视频"
                    )
                )
                bundle.putString(
                    "common_clean_arg_summary",
                    if (adapter.lastTimestamp == 0L) {
                        StringResolver.getString(R.string.short_video_success_summary_empty)
                    } else {
                        StringResolver.getString(
                            R.string.short_video_success_summary,
                            AppContext2.formatSize(adapter.lastTimestamp, true)
                        )
                    }
                )
                bundle.putInt("key_module_type", 6)
                val data: ShortVideoHeaderModel? = adapter.getData()
                // The open type comes from the header model, or is 0 when the model is null.
                bundle.putInt("args_open_type_i", data?.getOpenType() ?: 0)
                val context = AppContext2.getContext()
                BaseTrackActivity.putSourceExtras(
                    bundle,
                    "shortVideo_page", "main_tools"
                )
                ActivityNavigator.startActivity(
                    context,
                    bundle,
                    "/common/clean"
                )
                // After the page is started, the item view goes to the owning adapter's view
                // listener, but only when both exist.
                val adapter2: MultiTypeAdapter? = adapter.getAdapter()
                if (adapter2 != null) {
                    val itemClickListener: MultiTypeAdapter.ViewListener? = adapter2.listener
                    if (itemClickListener != null) {
                        val view: View = holder.itemView
                        itemClickListener.onView(view)
                    }
                }
            }
            // Runs on every frame, whatever the value, and picks the title text by
            // FlagHolder.flag.
            val string: String = StringResolver.getString(R.string.short_video_header_title)
            val str: String
            if (FlagHolder.flag) {
                str = StringResolver.getString(R.string.short_video_header_title_ticktock)
            } else {
                str = string
            }
            holder.itemView.findViewById<AppCompatTextView>(
                R.id.tv_short_video_header_title
            ).text = str
        }

        private fun loadBitmapFor(
            adapter: ShortVideoAdapter,
            holder: AdViewHolder,
            cleanItem: CleanItem?
        ) {
            if (cleanItem == null) return
            val packageName: String = cleanItem.packageName ?: return
            if (adapter.loadedPackages.contains(packageName)) return
            // The package is recorded before the icon lookup, so a package whose icon comes back
            // null is not tried again.
            adapter.loadedPackages.add(packageName)
            val bitmap = AppContext2.getAppIcon(packageName) ?: return
            holder.itemView.findViewById<ShortVideoView2>(R.id.short_video_view).showBitmapDelayed(
                bitmap
            )
        }
    }
}
