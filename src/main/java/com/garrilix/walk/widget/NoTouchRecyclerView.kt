/*
 * A RecyclerView that handles touches normally while block is true. After setBlock(false) it
 * returns false for every event without dispatching it, so neither its children nor scrolling see
 * it.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {
    private var block = true
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean =
        if (block) super.dispatchTouchEvent(ev) else block
    fun setBlock(b: Boolean) { block = b }
}
