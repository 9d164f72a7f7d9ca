/*
 * Adapts a list of BaseMultiTypeItem objects to a RecyclerView, laid out as header views, then
 * data items, then footer views. Each data item binds its own holder and supplies its own view or
 * layout, and its view type is the hash of its class. A view holder comes from the item itself if
 * it makes one; otherwise the item's view or inflated layout is wrapped in the ViewHolder class
 * named in the item's generic superclass, or in DefaultViewHolder. A weak reference to the
 * attached RecyclerView is kept for span handling in grid and staggered layouts.
 */
package app.cleaner

import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.util.ArrayList

class MultiTypeAdapter(private var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSets = ArrayList<BaseMultiTypeItem<*, out RecyclerView.ViewHolder>>()
    /**
     * Maps a view type to the last adapter position reported for it in getItemViewType, which
     * onCreateViewHolder reads back, so it relies on RecyclerView asking for a type before
     * creating a holder of it.
     */
    private val hashToPosition = SparseIntArray()
    private var headerViews = SparseArray<View>()
    private var footerViews = SparseArray<View>()
    private var inflater = LayoutInflater.from(mContext)
    private var headerTypeOffset = 1000000
    private var footerTypeOffset = 2000000
    var listener: ViewListener? = null

    override fun getItemCount(): Int {
        // With 1 header, 5 items and 2 footers the count is 8.
        return dataSets.size + headerCount + footerCount
    }

    fun getItem(position: Int): BaseMultiTypeItem<*, RecyclerView.ViewHolder>? {
        // The index is a data index, not an adapter position; anything outside the data range
        // gives null.
        return if (position >= 0 && position < dataSets.size) dataSets[position] as BaseMultiTypeItem<*, RecyclerView.ViewHolder> else null
    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position)) {
            // Headers fill positions 0 to headerCount - 1, so the position doubles as the index
            // into headerViews.
            return headerViews.keyAt(position)
        }

        if (isFooterPosition(position)) {
            // With 2 headers and 3 items, adapter position 6 is footer index 1.
            val footerPosition = position - headerCount - dataCount
            return footerViews.keyAt(footerPosition)
        }

        val pos = position - headerCount
        val dataItem = dataSets[pos]
        // All items of one class share a view type, so their holders are recycled among them.
        val viewType = dataItem.javaClass.hashCode()
        hashToPosition.put(viewType, position)
        return viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerViewRef = WeakReference(recyclerView)

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // Grid layouts get a GridSpanSizeLookup built from this adapter and the current span
            // count.
            layoutManager.spanSizeLookup = GridSpanSizeLookup(this, spanCount)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return
        }
        val dataPosition = position - headerCount
        getItem(dataPosition)?.apply {
            // convert is given the data position, not the adapter position.
            convert(holder, dataPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // header
        if (headerViews.indexOfKey(viewType) >= 0) {
            return HeaderViewHolder(headerViews.get(viewType))
        }

        //footer
        if (footerViews.indexOfKey(viewType) >= 0) {
            return FooterViewHolder(footerViews.get(viewType))
        }

        // hashToPosition holds an adapter position, so headerCount is subtracted to index dataSets.
        val position = hashToPosition.get(viewType)
        // This is just some item of the requested class; since all items of that class share the
        // type, any of them can build the holder.
        val dataItem = dataSets[position - headerCount]
        val holder = dataItem.onCreateViewHolder(parent)
        if (holder != null) {
            return holder
        } else {
            var itemView: View? = dataItem.getItemView(parent)
            if (itemView == null) {
                val layoutId = dataItem.getLayoutId()
                // A negative layout id means the item gives neither a view nor a layout, so holder
                // creation fails.
                if (layoutId < 0) {
                    throw RuntimeException("dataItem:${dataItem.javaClass.name} must override getItemView or getItemLayoutRes")
                }
                itemView = inflater.inflate(layoutId, parent, false)
            }
            return createViewHolder(dataItem.javaClass, itemView!!)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerViewRef?.clear()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Nothing happens if no RecyclerView is attached or it has been collected.
        val recyclerView = recyclerView ?: return
        val position = recyclerView.getChildAdapterPosition(holder.itemView)
        val isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position)
        // Headers and footers have no data item, so they are set to full span here before the
        // data item lookup.
        if (isHeaderOrFooter) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            return
        }
        val realPosition = position - headerCount
        val dataItem = getItem(realPosition) ?: return

        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
            if (isHeaderOrFooter) {
                layoutParams.isFullSpan = true
                return
            } else {
                val spanSize = dataItem.getSpanSize()
                // In a staggered grid, an item whose span size equals the span count is stretched
                // across the full width.
                if (spanSize == layoutManager!!.spanCount) {
                    layoutParams.isFullSpan = true
                }
            }
        }

        dataItem.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // A holder with no position reports -1, which is below the header count and so returns
        // here.
        val position = holder.adapterPosition
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return
        }
        val realPosition = position - headerCount
        val dataItem = getItem(realPosition) ?: return

        dataItem.onViewDetached(holder)
    }

    fun removeItem(position: Int): BaseMultiTypeItem<*, out RecyclerView.ViewHolder>? {
        // An index outside the list returns null and sends no notification.
        if (position < 0 || position >= dataSets.size) {
            return null
        }
        val item = dataSets.removeAt(position)
        // position indexes dataSets, so headerCount is added to notify the adapter position.
        notifyItemRemoved(position + headerCount)
        return item
    }

    fun addItem(position: Int, dataItem: BaseMultiTypeItem<*, out RecyclerView.ViewHolder>, notify: Boolean) {
        if (position >= 0) {
            dataSets.add(position, dataItem)
        } else {
            dataSets.add(dataItem)
        }
        // A negative position appends; with 3 items the new one lands at index 3 and is notified
        // at 3 + headerCount. attachAdapter runs even when notify is false.
        val realPosition = if (position >= 0) position else dataSets.size - 1
        if (notify) {
            notifyItemInserted(realPosition + headerCount)
        }
        dataItem.attachAdapter(this)
    }

    fun addItems(items: List<BaseMultiTypeItem<*, out RecyclerView.ViewHolder>>, notify: Boolean) {
        val firstInsert = dataSets.size
        for (item in items) {
            dataSets.add(item)
            item.attachAdapter(this)
        }
        if (notify) {
            // With 1 header and 4 items, adding 2 notifies a range starting at adapter position 5
            // with count 2.
            notifyItemRangeInserted(firstInsert + headerCount, items.size)
        }
    }

    fun refreshItem(dataItem: BaseMultiTypeItem<*, out RecyclerView.ViewHolder>) {
        // If dataItem is not in the list, indexOf gives -1 and nothing is notified.
        val index = dataSets.indexOf(dataItem)
        if (index >= 0) {
            notifyItemChanged(index + headerCount)
        }
    }

    /**
     * Only the direct generic superclass is checked; its first type argument that is a ViewHolder
     * class with a public (View) constructor is used. A failing constructor is printed and the
     * scan goes on, ending in DefaultViewHolder.
     */
    private fun createViewHolder(
        clazz: Class<BaseMultiTypeItem<*, out RecyclerView.ViewHolder>>,
        view: View
    ): RecyclerView.ViewHolder {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val actualTypeArguments = type.actualTypeArguments
            for (tmp in actualTypeArguments) {
                if (tmp is Class<*>) {
                    if (RecyclerView.ViewHolder::class.java.isAssignableFrom(tmp)) {
                        try {
                            val constructor = tmp.getConstructor(View::class.java)
                            return constructor.newInstance(view) as RecyclerView.ViewHolder
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }
        }
        return DefaultViewHolder(view)
    }

    //------------------------- getters and setters -------------------------

    val headerCount: Int
        get() = headerViews.size()

    val dataCount: Int
        get() = dataSets.size

    val footerCount: Int
        get() = footerViews.size()

    private fun isHeaderPosition(position: Int): Boolean {
        return position < headerViews.size()
    }

    private fun isFooterPosition(position: Int): Boolean {
        // Every position from the end of the data onward counts as a footer.
        return position >= headerCount + dataCount
    }

    //------------------------- variables and init codes-------------------------
    var recyclerViewRef: WeakReference<RecyclerView>? = null

    /**
     * Null before the adapter is attached and after onDetachedFromRecyclerView clears the
     * reference.
     */
    private val recyclerView: RecyclerView?
        get() {
            return recyclerViewRef?.get()
        }

    interface ViewListener {
        fun onView(view: View)
    }

}
