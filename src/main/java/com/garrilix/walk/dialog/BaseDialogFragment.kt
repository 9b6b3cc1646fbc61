package com.garrilix.walk.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.RewardVideoParam

/**
 * The home page's reward dialogs: a full-width dialog without title showing [getLayoutId], built by
 * [initView]. The home page queues them and learns through [setDismissListener] when one closes.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** A name the dialog gives itself for its logs (a field, so it does not hide [getTag]). */
    @JvmField
    var tag: String? = null

    /** The close button; each dialog looks it up in [initView]. */
    protected lateinit var closeImage: View

    /** The context the dialog is attached to, for animations, events and starting screens. */
    protected var dialogContext: Context? = null

    /** The module name the dialog reports when it is closed. */
    var moduleType: String? = null

    /** The id of the reward that a doubling video would double; empty when there is none. */
    var did: String? = null

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private var dismissListener: (() -> Unit)? = null

    /** Set by show and cleared on dismiss, so a dialog counts as showing before its window is up. */
    private var shown = false

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the title bar. Theme 0 keeps the default dialog theme for that
        // style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog places the view in its own window.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A touch outside does not close the dialog. Back still cancels it unless it is made
        // non-cancelable.
        dialog?.setCanceledOnTouchOutside(false)
        // Runs after the dialog exists, so subclasses can use both the dialog and the view.
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window is shown. The transparent background lets the
        // layout draw its own shape, and the width fills the screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows the dialog unless it is already added (a second show would throw). */
    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment transaction commits later, so a second show right after the first still sees
        // isAdded false; shown catches it.
        if (isAdded || shown) {
            return
        }
        shown = true
        super.show(manager, tag)
    }

    /**
     * True from show until dismiss, even before the window is on screen.
     */
    fun isShowing(): Boolean = shown || dialog?.isShowing == true

    /** Closes the dialog; with [allowStateLoss] it also closes after the host saved its state. */
    fun closeDialog(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared before the listener runs, so the listener already sees this dialog as closed.
        shown = false
        dismissListener?.invoke()
    }

    /** Loads and shows the reward video described by [param], e.g. to double a reward. */
    fun loadRewardVideo(param: RewardVideoParam) {
        // Does nothing when the dialog is detached or no presenter is available.
        val activity = activity ?: return
        val presenter = AdPresenter.getInstance(activity) ?: return
        presenter.loadAd(param.position, param.taskId, param.did)
        presenter.setForceShow(param.isForceShow)
        // showType 0 uses showAd; any other value shows the reward video with that showType.
        if (param.showType != 0) {
            presenter.showRewardVideoAd(param.type, param.showType, activity)
        } else {
            presenter.showAd(param.type, activity)
        }
    }
}
