/*
 * Hosts a ViewPager2 of count empty fragments that advances on its own every three seconds with a
 * one-second fake-drag animation. It fakes a loop by jumping without animation from the last page
 * to page 1 and from page 0 to the second-to-last page. Each fragment's lifecycle events are
 * forwarded, with the page index and its content container, to the registered listener, which
 * fills the pages. Two main-looper handlers keep the pending auto-advance and the pending boundary
 * retry apart. The wrapReady flag is shared with touch dispatch, so a jump waits while a finger is
 * down. setupPager must run before any paging happens, and detaching clears both handlers.
 */
package com.garrilix.walk.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.mvvm.ext.setupFragments
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.EmptyFragment
import kotlin.jvm.internal.Ref
import unnamed.CallbackHandler

class ImageMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    // 内部定义回调接口
    interface PageLifecycleListener {
        /**
         * Called for each lifecycle event of a page fragment whose view contains the content
         * layout; pos is that page's index.
         */
        fun onItemStateChanged(
            pos: Int,
            viewGroup: FrameLayout,
            source: LifecycleOwner,
            event: Lifecycle.Event
        )
    }

    /**
     * Created in setupPager by inflating marquee_view into this view.
     */
    private var pager: ViewPager2? = null
    private val fragments = ArrayList<Fragment>()


    private val loopIdleDelay = 3000L
    private val loopDuration = 1000L

    // 状态
    private var wrapReady = false
    /**
     * Holds only the pending auto-advance, so removing all its messages cancels the next scheduled
     * page turn.
     */
    private val scrollHandler = CallbackHandler(Looper.getMainLooper()) { msg -> handleMsg(msg) }
    /**
     * Holds only the pending boundary-check retry, kept apart so the auto-advance can be cancelled
     * without touching it.
     */
    private val delayTasker  = CallbackHandler(Looper.getMainLooper()) { msg -> handleDelayMsg(msg)}
    private var viewLifecycleObserver: PageLifecycleListener? = null

    fun setViewLifecycleObserver(observer: PageLifecycleListener) {
        viewLifecycleObserver = observer
    }

    /** 初始化 Pager，注入生命周期对象并设置数量 */
    fun setupPager(
        activity: FragmentActivity,
        count: Int
    ) {
        // Inflation happens only on the first call; later calls reuse the same pager.
        if (pager == null) {
            LayoutInflater.from(activity).inflate(R.layout.marquee_view, this, true)
            pager = findViewById(R.id.marquee_pager)
        }

        initFragments(count)
        // Wrapping needs at least two pages: count 5 enables it, count 1 leaves it off.
        wrapReady = fragments.size > 1
        pager?.setupFragments(activity, fragments)

        // 配置循环逻辑
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The boundary jump runs first, so the page it lands on fires its own
                // onPageSelected and schedules the next advance.
                forceLoopCheck()
                // 停止焦点图滚动，不是最后一页时三秒后切换到下一页
                scrollHandler.removeCallbacksAndMessages(null)
                // With 5 pages, positions 0 to 3 schedule an advance after 3000ms. Position 4
                // schedules none, because forceLoopCheck moves to page 1 and that selection
                // schedules it.
                if (fragments.isNotEmpty() && position != fragments.size - 1) {
                    scrollHandler.postDelayed({ triggerNextPage() }, loopIdleDelay)
                }
            }
        })
        // 根据数据量设置预加载，优化滑动流畅度
        pager?.offscreenPageLimit = if (fragments.size <= 1) 1 else fragments.size - 1
    }


    private fun initFragments(count: Int) {
        fragments.clear()
        // A zero or negative count leaves the list empty, so the pager gets no pages.
        if (count <= 0) return
        for (i in 0 until count) {
            val fragment = EmptyFragment()
            fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    // fragment.view is null before the view is created and after it is destroyed,
                    // so events at those times are not forwarded.
                    val fragmentView = fragment.view
                    val viewGroup: FrameLayout? =
                        fragmentView?.findViewById(R.id.fragment_empty_content_layout)
                    if (viewGroup != null) {
                        // i is always below count, so i % count equals i, the page's own index.
                        viewLifecycleObserver?.onItemStateChanged(i % count, viewGroup, source, event)
                    }
                }
            })
            fragments.add(fragment)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun ViewPager2.animateToPage(
        page: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pageWidth: Int = width
    ) {
        // Animates the total distance to travel: with a width of 1080 going from page 2 to 3, the
        // value runs 0 to 1080.
        ValueAnimator.ofInt(0, pageWidth * (page - currentItem))
            .apply {
                val previousValue = Ref.IntRef()

                addUpdateListener { valueAnimator ->
                    val currentValue = valueAnimator.animatedValue as Int
                    // Each frame drags only by the change since the previous frame. The sign is
                    // flipped because a fake drag mimics finger movement, which runs opposite to
                    // the page direction.
                    val currentPxToDrag = (currentValue - previousValue.element).toFloat()
                    fakeDragBy(-currentPxToDrag)
                    previousValue.element = currentValue
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        // The fake drag must be started before the first update calls fakeDragBy.
                        beginFakeDrag()
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Ending the drag lets the pager settle on the nearest page. A cancel is
                        // also followed by this callback, so the drag is always ended.
                        endFakeDrag()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                this.interpolator = interpolator
                this.duration = duration
                // A finger press cancels the animation so the user takes over. Returning false
                // lets the pager still handle the touch.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        cancel()
                    }
                    false
                }

            }
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Repeats the boundary check on reattach in case the pager was left on an edge page.
        forceLoopCheck()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both handlers are emptied so no queued advance or retry runs against a detached pager.
        clearCallbacks()
        delayTasker.removeCallbacksAndMessages(null)
    }

    fun clearCallbacks() = scrollHandler.removeCallbacksAndMessages(null)

    /** 手指触摸判定逻辑 */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // While a finger is down, boundary jumps are postponed; forceLoopCheck keeps
                // retrying instead.
                wrapReady = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Wrapping is re-enabled 300ms after release, giving the pager time to settle, and
                // only when there are at least two pages.
                handler.postDelayed({
                    if (fragments.size > 1) wrapReady = true
                }, 300)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 统一处理 Handler 消息
     */
    private fun handleMsg(msg: Message) {
        // Runs the runnable queued by postDelayed; messages without one are ignored.
        msg.callback?.run()
    }

    /**
     * 触发下一页滚动
     */
    private fun triggerNextPage() {
        val count = pager?.adapter?.itemCount ?: 0
        if (count > 0) {
            // Wraps around: with 5 items at item 4, the next page is 0.
            val next = ((pager?.currentItem ?: 0) + 1) % count
            pager?.animateToPage(next, loopDuration)
        }
    }


    /** 强制触发边界检查，但不中断当前动画 */
    private fun forceLoopCheck() {
        // 取消由于拖拽产生的延迟执行任务，防止重复设置 Item
        delayTasker.removeCallbacksAndMessages(null)
        // With 5 pages, page 4 jumps to 1 and page 0 jumps to 3.
        val isLastItem = fragments.size > 0 && pager?.currentItem == fragments.size - 1
        if (isLastItem) {
            if (wrapReady) {
                // setCurrentItem throws while a fake drag is active, so any drag is ended first.
                if (pager?.isFakeDragging == true) pager?.endFakeDrag()
                pager?.setCurrentItem(1, false)
            } else {
                // 如果被拖拽或动画阻塞，延迟重试
                delayTasker.postDelayed({ forceLoopCheck() }, 300)
            }
        } else if (pager?.currentItem == 0) {
            if (wrapReady) {
                if (pager?.isFakeDragging == true) pager?.endFakeDrag()
                pager?.setCurrentItem(fragments.size - 2, false)
            } else {
                delayTasker.postDelayed({ forceLoopCheck() }, 300)
            }
        }
    }

    /**
     * 统一处理 Delay Handler 消息
     */
    private fun handleDelayMsg(msg: Message) {
        msg.callback?.run()
    }
}
