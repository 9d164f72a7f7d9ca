/*
 * Binds the home header, whose single OneKeyCircleBtnView starts garbage cleaning after a
 * storage-permission request. The holder from the latest bind is kept so the public methods can
 * later reset the button, start or stop its animation and show the junk size. Each of those
 * methods does nothing until a bind has stored a holder.
 */
package app.cleaner

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.daldedex.cleaner.biz_home.widget.OneKeyCircleBtnView

class HomeHeaderAdapter : BaseMultiTypeItem<Any, RecyclerView.ViewHolder>() {

    /**
     * Only the most recent bound holder is kept; an earlier holder is replaced on rebind.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null

    override fun getLayoutId(): Int {
        return R.layout.item_home_header
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        headerHolder = holder
        val circleView = holder.itemView.findViewById<OneKeyCircleBtnView>(ResourceIds.one_key_circle)
        circleView.setCleanClickListener { view ->
            Analytics.getInstance().trackClick("garbage_clean_btn", "main_page")
            val act = view.context as Activity
            PermissionHelper.requestStoragePermission(
                act,
                GarbageCleanCallback(),
                "main_page",
                "main_clean_head"
            )
        }
        // This runs after headerHolder is set, so the lookup finds the view just bound.
        startCircleAnimation()
    }

    fun refreshCircleButton() {
        // Returns quietly when no holder has been bound yet.
        val holder = headerHolder ?: return
        holder.itemView.findViewById<OneKeyCircleBtnView>(ResourceIds.one_key_circle).resetState()
    }

    fun startCircleAnimation() {
        headerHolder?.itemView?.findViewById<OneKeyCircleBtnView>(ResourceIds.one_key_circle)?.showSafeState()
    }

    fun stopCircleAnimation() {
        headerHolder?.itemView?.findViewById<OneKeyCircleBtnView>(ResourceIds.one_key_circle)?.stopAnimations()
    }

    fun setTotalSize(totalSize: Long) {
        val holder = headerHolder ?: return
        // The size is always passed on, but only a size above the threshold also changes the
        // button state, e.g. 40 MB switches it while 20 MB only updates the shown size.
        holder.itemView.findViewById<OneKeyCircleBtnView>(ResourceIds.one_key_circle).setTotalSize(totalSize)
        // more than 30 MB of junk switches the button to its cleaning state
        if (totalSize > 31457280) {
            headerHolder!!.itemView.findViewById<OneKeyCircleBtnView>(ResourceIds.one_key_circle).showCleaningState()
        }
    }
}
