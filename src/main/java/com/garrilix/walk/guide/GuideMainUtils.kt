/*
 * Shows one-time highlight overlays (built with GuideBuilder) over parts of the walk home screen,
 * one overlay at a time. Each show method checks shared state and an SpCache "seen" key, builds
 * the overlay, stores it in currentGuide and sets guideShowing. Its listeners clear guideShowing,
 * record the key and post HomeGuideEvent START/END events carrying the step's position in
 * guideTypes, which lets subscribers move to the next step. registerEvents must run before the
 * GuideCheckEvent arrives: it clears guideReady, and only that event sets it again, which
 * showGuide3 and showGuide4 wait for.
 */
package com.garrilix.walk.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.RectF
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.Guide
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.event.GuideCheckEvent
import com.garrilix.common.event.TaskGuideClickEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.garrilix.common.utils.ScreenUtils
import unnamed.SpCache
import unnamed.isAlive

object GuideMainUtils {
    /**
     * Holds the overlay most recently created; the tap handlers in showGuide6, showGuide7 and
     * showGuide4 dismiss through this field rather than a local, so it must point at the overlay
     * they belong to.
     */
    var currentGuide: Guide? = null
        private set
    /**
     * Set to true right after each show and back to false in dismiss and tap handlers; every show
     * method returns early while it is true, so only one overlay from here is up at a time.
     */
    private var guideShowing = false

    var guideFlag = false
    /**
     * List position is the index sent in HomeGuideEvent; slot 0 holds null so real steps start at
     * 1, e.g. MONEY_FORCE_WITHDRAW_GUIDE is at 4.
     */
    val guideTypes = arrayListOf(
        null, // index 0
        GuideType.LMK_RED_PACKET_GUIDE, // index 1
        GuideType.SINGLE_TASK_IDIOM_GUIDE, // index 2
        GuideType.SINGLE_TASK_VIDEO_GUIDE, // index 3
        GuideType.MONEY_FORCE_WITHDRAW_GUIDE, // index 4
        GuideType.MONEY_WITHDRAW_GUIDE, // index 5
    )

    /**
     * Starts true, is cleared by registerEvents and is restored only by onGuideEnableEvent;
     * showGuide3 and showGuide4 refuse to run while it is false, while showGuide6 and showGuide7
     * do not check it.
     */
    private var guideReady = true  // 标记引导是否准备好

    /**
     * Lookup from step type to its show method; the idiom and video types share showGuide7, which
     * takes two more parameters than the others.
     */
    private val guideActions = mapOf(
        GuideType.LMK_RED_PACKET_GUIDE to ::showGuide3,
        GuideType.SINGLE_TASK_IDIOM_GUIDE to ::showGuide7,
        GuideType.SINGLE_TASK_VIDEO_GUIDE to ::showGuide7,
        GuideType.MONEY_WITHDRAW_GUIDE to ::showGuide4,
        GuideType.MONEY_FORCE_WITHDRAW_GUIDE to ::showGuide6
    )

    enum class GuideType {
        LMK_RED_PACKET_GUIDE,
        SINGLE_TASK_IDIOM_GUIDE,
        SINGLE_TASK_VIDEO_GUIDE,
        MONEY_WITHDRAW_GUIDE,
        MONEY_FORCE_WITHDRAW_GUIDE
    }

    @JvmStatic
    fun isGuideShowing(): Boolean {
        return guideShowing
    }

    @JvmStatic
    fun setGuideShowing(value: Boolean) {
        guideShowing = value
    }


    /**
     * Plain indexOf on guideTypes, so LMK_RED_PACKET_GUIDE gives 1 and a type absent from the list
     * would give -1; no enum value maps to 0 because that slot is null.
     */
    fun getGuideIndex(type: GuideType): Int {
        return guideTypes.indexOf(type)
    }

    /**
     * Reads guideReadyFlag, which is separate from guideReady; the show methods here gate on
     * guideReady, not on this flag.
     */
    fun isGuideReadyFlag(): Boolean {
        return guideReadyFlag
    }

    fun setGuideReadyFlag(value: Boolean) {
        guideReadyFlag = value
    }


    /**
     * In-memory flag with its own accessors; it is distinct from the persisted
     * KEY_WALK_MAIN_GUIDE_6 that showGuide6 checks.
     */
    private var forceWithdrawGuide = false

    fun isForceWithdrawGuide(): Boolean = forceWithdrawGuide

    fun setForceWithdrawGuide(value: Boolean) {
        forceWithdrawGuide = value
    }
    private var guideReadyFlag = false

    // 检查是否应该显示新人引导
    @JvmStatic
    fun shouldShowMainGuide(): Boolean {
        // True until KEY_WALK_MAIN_SHOW_GUIDE is stored; within this object that happens only when
        // the video single-task overlay (type 1) in showGuide7 is dismissed or its target touched.
        // The false default means a new install reports true.
        return !SpCache.getBoolean("KEY_WALK_MAIN_SHOW_GUIDE", false)
    }

    fun registerEvents() {
        // Cleared before subscribing so showGuide3 and showGuide4 wait for a fresh
        // GuideCheckEvent; the isRegistered check lets this be called repeatedly without
        // registering the object twice.
        guideReady = false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEnableEvent(event: GuideCheckEvent?) {
        // Any delivered event marks readiness, even a null or disabled one; only an enabled event
        // posts MainGuideEvent with index 0 to start the sequence.
        guideReady = true
        if (event?.isEnabled() ?: false) {
            EventBus.getDefault().post(MainGuideEvent(0, "引导开始"))
        }
    }

    /**
    * 任务引导：guideIndex=1
    */
    fun showGuide3(root: ViewGroup, activity: FragmentActivity?) {
        if (activity== null || !activity.isAlive() || guideShowing || !guideReady)
            return
        // When already seen, an END event is posted at once so whatever waits for this step moves
        // on without the overlay.
        if (SpCache.getBoolean("KEY_WALK_MAIN_GUIDE_3", false)) {
            // 如果引导已经显示过一次，发送引导结束事件
            EventBus.getDefault().post(HomeGuideEvent(getGuideIndex(GuideType.LMK_RED_PACKET_GUIDE), HomeGuideEvent.Status.END))

            return
        }
        // The shared row index picks which tile to highlight: 0 left top, 1 left bottom, 2 right
        // top; any other value, or a view not found under root, returns without showing and
        // without posting an event.
        val row = NewMainStepItemViewBinder.lmkhbTaskIndex
        val  guideView =  when (row) {
            0 ->   root.findViewById<View>(R.id.task_lay_left_top)
            1 ->    root.findViewById<View>(R.id.task_lay_left_bottom)
            2 ->  root.findViewById<View>(R.id.task_lay_right_top)
            else -> null
        }

        guideView ?: return
        val guideComponent = GuideMainWalk3(guideView)
        val guideBuilder = GuideBuilder()
        // Alpha 180 out of 255 dims the screen; target taps are reported to the listener below.
        guideBuilder.setTargetView(guideView)
            .setAlpha(180)
            .setOverlayTarget(true)
            .setHighTargetPadding(0)
            .setReportTargetTap(true)
            .setOnVisibilityChangedListener(object : DefaultGuideListener() {
                override fun onDismiss() {
                    setGuideShowing(false)
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(GuideType.LMK_RED_PACKET_GUIDE),
                            HomeGuideEvent.Status.END
                        )
                    )
                    SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
                }

                override fun onShown() {
                    EventBus.getDefault().post(HomeGuideEvent(getGuideIndex(GuideType.LMK_RED_PACKET_GUIDE), HomeGuideEvent.Status.START))
                }

                // Only records the seen key; closing happens through the component callback set
                // after createGuide.
                override fun onTargetClick() {
                    SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
                }
            })
            .addComponent(guideComponent)
        val guide = guideBuilder.createGuide()
        // Set after createGuide because it needs the created guide to dismiss it; it posts END
        // with false, then GuideTouchEvent(3), then dismisses.
        guideComponent.setCallback(fun() {
            setGuideShowing(false)
            EventBus.getDefault().post(
                HomeGuideEvent(
                    getGuideIndex(GuideType.LMK_RED_PACKET_GUIDE),
                    HomeGuideEvent.Status.END,
                    false
                )
            )
            SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            EventBus.getDefault().post(GuideTouchEvent(3))
            guide.dismiss(false)
        })
        // Stored before show, and guideShowing is set only after show returns.
        currentGuide = guide
        currentGuide?.show(activity)
        setGuideShowing(true)
    }

    /**
      * 立即提现：guideIndex=4
     */
    fun shouldShowForceWithdrawGuide(): Boolean {
        // True until KEY_WALK_MAIN_GUIDE_6 is stored by showGuide6's dismiss or target-click
        // handler.
        return !SpCache.getBoolean("KEY_WALK_MAIN_GUIDE_6", false)
    }
    fun showGuide6(root: ViewGroup, activity: FragmentActivity?) {
        Log.d("Guide GoldCloseEvent333", "${activity?.isAlive()}   $guideShowing  $guideReady")
        // When already seen this returns silently, unlike showGuide3 and showGuide4, which post an
        // END event in that case.
        if (activity== null || !activity.isAlive() || guideShowing || SpCache.getBoolean(
                "KEY_WALK_MAIN_GUIDE_6",
                false
            )
        )
            return

        val guideView = root.findViewById<View>(R.id.money_withdraw_lay)
        guideView ?: return
        Log.d("Guide GoldCloseEvent333", (guideView == null).toString())
        val guideComponent = GuideMainWalk6()
        val guideBuilder = GuideBuilder()
        // With auto-dismiss off, onTargetClick below closes the overlay itself through
        // currentGuide; the highlight corner is 16dp converted to pixels.
        guideBuilder.setTargetView(guideView)
            .setAlpha(180)
            .setAutoDismiss(false)

            .setReportTargetTap(true)
            .setHighTargetCorner(ScreenUtils.dp2px(16f))
            .setOnVisibilityChangedListener(object : DefaultGuideListener() {
                override fun onDismiss() {
                    setGuideShowing(false)
                    SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_6", true)
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END
                        )
                    )
                }

                override fun onShown() {
                    super.onShown()
                    // Fades the finger animation in over 1000 ms and then plays it; the cancel
                    // branch also plays it, so an interrupted fade still ends with the animation
                    // running.
                    val guideView = guideComponent.getGuideView()
                    guideView?.let {
                        val lottieView = it.findViewById<LottieAnimationView>(R.id.guide_shouzhi)
                        lottieView.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                lottieView.playAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                lottieView.playAnimation()
                            }
                        }).setDuration(1000)
                        lottieView.animate().start()
                    }
                }

                // A target tap records the seen key, posts END with false, then
                // MoneyWithDrawEvent, and finally dismisses.
                override fun onTargetClick() {
                    super.onTargetClick()
                    setGuideShowing(false)
                    SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_6", true)
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END,
                            false
                        )
                    )
                    EventBus.getDefault().post(MoneyWithDrawEvent())
                    currentGuide?.dismiss(false)
                }
            })
        guideBuilder.addComponent(guideComponent)

       currentGuide= guideBuilder.createGuide()
        currentGuide?.show(activity)
        setGuideShowing(true)
        // Unlike the other steps, START is posted here straight after show rather than from
        // onShown.
        EventBus.getDefault().post(HomeGuideEvent(getGuideIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE), HomeGuideEvent.Status.START))

    }

    /** 单任务引导：成语 guideIndex=2   视频 guideIndex=3**/
    fun showGuide7(root: ViewGroup, activity: FragmentActivity?, type: Int, id: Int) {
        Log.d("Guide 1010", "$guideShowing   $guideReady  ${activity?.isAlive()}")
        if (activity== null || !activity.isAlive() || guideShowing)
            return
        // Type 1 selects the video step and any other value the idiom step, e.g. type 0 gives
        // idiom, index 2.
        val guideType = when (type) {
            1 -> {
                GuideType.SINGLE_TASK_VIDEO_GUIDE
            }

            else -> {
                GuideType.SINGLE_TASK_IDIOM_GUIDE
            }
        }
        // Video and idiom keep separate seen keys, so finishing one does not skip the other.
        val key = if (type == 1) {
            "KEY_WALK_MAIN_GUIDE_VIDEO_7"
        } else {
            "KEY_WALK_MAIN_GUIDE_IDIOM_7"
        }
        if (SpCache.getBoolean(key, false)) {
            val guideIndex = getGuideIndex(guideType)
            EventBus.getDefault().post(
                HomeGuideEvent(
                    guideIndex,
                    HomeGuideEvent.Status.END
                )
            )
            return
        }
        // Highlights shape_rl found under root, and the same view is passed to GuideWithdrawTip
        // below.
        val guideView = root.findViewById<View>(R.id.shape_rl)
        Log.d("Guide 11111111", (guideView == null).toString())
        val guideBuilder = GuideBuilder()
        guideBuilder.setTargetView(guideView)
            .setAlpha(180)
            .setHighTargetCorner(20)
            .setReportTargetTap(true)
            .setOnVisibilityChangedListener(object : DefaultGuideListener() {

                // Records the seen key; the video step also stores KEY_WALK_MAIN_SHOW_GUIDE,
                // making shouldShowMainGuide false. The END event's third argument is true and its
                // label non-empty only for type 0.
                override fun onDismiss() {
                    setGuideShowing(false)
                    SpCache.putBoolean(key, true)
                    if (type == 1) {
                        SpCache.putBoolean("KEY_WALK_MAIN_SHOW_GUIDE", true)
                    }
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(guideType),
                            HomeGuideEvent.Status.END,
                            type == 0,
                            if (type == 0) "每日任务视频引导" else ""
                        )
                    )
                }

                override fun onShown() {
                    EventBus.getDefault().post(HomeGuideEvent(getGuideIndex(guideType), HomeGuideEvent.Status.START))
                }

                override fun onTargetTouch(touchArea: RectF?, event: MotionEvent?) {
                    super.onTargetTouch(touchArea, event)
                    // Acts only when both touch area and event are present; it then does the same
                    // bookkeeping as onDismiss, posts TaskGuideClickEvent with the type, and
                    // dismisses.
                    if (event != null && touchArea != null) {
                        // 只有当 event 和 touchArea 都不为 null 时才执行
                        setGuideShowing(false)
                        SpCache.putBoolean(key, true)
                        if (type == 1) {
                            SpCache.putBoolean("KEY_WALK_MAIN_SHOW_GUIDE", true)
                        }
                        EventBus.getDefault().post(HomeGuideEvent(getGuideIndex(guideType), HomeGuideEvent.Status.END, false))
                        EventBus.getDefault().post(TaskGuideClickEvent(type))
                        currentGuide?.dismiss(false)
                    }
                }
            })

        // The tip component receives the target view together with the caller's type and id.
        guideBuilder.addComponent(GuideWithdrawTip(guideView, type, id))
        currentGuide= guideBuilder.createGuide()
        currentGuide?.show(activity)
        setGuideShowing(true)

    }
    /**
     * 余额提现引导
     */
    fun showGuide4(root: ViewGroup, activity: FragmentActivity?) {
        // Same gates as showGuide3: a live activity, no overlay showing, and guideReady set.
        if (activity== null || !activity.isAlive() || guideShowing || !guideReady)
            return
        if (SpCache.getBoolean("KEY_WALK_MAIN_GUIDE_4", false)) {
            // 如果引导已经显示过一次，发送引导结束事件
            EventBus.getDefault().post(
                HomeGuideEvent(
                    getGuideIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                    HomeGuideEvent.Status.END,
                )
            )
            return
        }

        val guideView = root.findViewById<View>(R.id.money_withdraw_lay)
        guideView ?: return

        val guideBuilder = GuideBuilder()
        // Highlight padded by 8dp with a 35dp corner, both converted to pixels.
        guideBuilder.setTargetView(guideView)
            .setAlpha(180)
            .setReportTargetTap(true)
            .setHighTargetPadding(ScreenUtils.dp2px(8f))
            .setHighTargetCorner(ScreenUtils.dp2px(35f))
            .setOnVisibilityChangedListener(object : DefaultGuideListener() {

                override fun onDismiss() {
                    setGuideShowing(false)
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END
                        )
                    )
                    SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_4", true)
                }

                override fun onShown() {
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(GuideType.MONEY_WITHDRAW_GUIDE), HomeGuideEvent.Status.START
                        )
                    )
                }

                // A target tap posts END with false, records the key, sends GuideTouchEvent(4),
                // then closes the overlay through currentGuide.
                override fun onTargetClick() {
                    super.onTargetClick()
                    setGuideShowing(false)
                    EventBus.getDefault().post(
                        HomeGuideEvent(
                            getGuideIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END,
                            false
                        )
                    )
                    SpCache.putBoolean("KEY_WALK_MAIN_GUIDE_4", true)
                    EventBus.getDefault().post(GuideTouchEvent(4))
                    currentGuide?.dismiss(false)
                }
            })

            .addComponent(GuideMainWalk4())
       // Stored before show so the tap handler above can reach this overlay through currentGuide.
       currentGuide= guideBuilder.createGuide()
        currentGuide?.show(activity)
        setGuideShowing(true)
    }
}
