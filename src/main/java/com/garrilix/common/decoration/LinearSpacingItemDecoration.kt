package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a vertical list: [spacing] between items, [edgeSpacing] above the first and below
 * the last item, and with [includeEdge] the same [spacing] there instead.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item being removed reports NO_POSITION and gets no offsets from this decoration.
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter, last is -1, so no item gets a bottom edge.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val edge = if (includeEdge) spacing else edgeSpacing
        // Gaps come only from item tops, so spacing is never doubled; spacing 8 and edgeSpacing 16
        // give 16 above item 0 and 8 between items.
        outRect.top = if (position == 0) edge else spacing
        if (position == last) outRect.bottom = edge
    }
}
