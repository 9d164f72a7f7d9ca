package app.cleaner

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Holder of a header view added to a MultiTypeAdapter. */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Holder of a footer view added to a MultiTypeAdapter. */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Holder of a row whose own holder class can't be built from its view. */
class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * Grid spans of a MultiTypeAdapter: headers, footers and rows without a span size of their own
 * take the whole width; other rows take their getSpanSize columns.
 */
class GridSpanSizeLookup(private val adapter: MultiTypeAdapter, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // e.g. with 2 headers, position 2 is data item 0.
        val dataPosition = position - adapter.headerCount
        // Header and footer positions fall outside 0..dataCount-1 and take the full row.
        if (dataPosition < 0 || dataPosition >= adapter.dataCount) {
            return spanCount
        }
        // A null item counts as span 0, which becomes full width on the next line.
        val spanSize = adapter.getItem(dataPosition)?.getSpanSize() ?: 0
        return if (spanSize <= 0) spanCount else spanSize
    }
}
