package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment

/**
 * Hosts the idiom puzzle page. Back presses go to the page, which asks before leaving (retention
 * dialog, party time) and finishes this screen itself.
 */
class AnswerQYActivity : AppCompatActivity() {

    private var fragment: AnswerQYFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // Only the first creation adds the page. After recreation the manager restores it, and it
        // is found again by TAG.
        fragment = if (savedInstanceState == null) {
            AnswerQYFragment().also {
                supportFragmentManager.beginTransaction().replace(container.id, it, TAG).commit()
            }
        } else {
            // This can be null if nothing was restored; back then simply finishes.
            supportFragmentManager.findFragmentByTag(TAG) as AnswerQYFragment?
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = fragment
                // With no page attached, back finishes at once; otherwise the page decides, and it
                // may stay.
                if (page == null || !page.isAdded) {
                    finish()
                } else {
                    page.onBackPressedHandled()
                }
            }
        })
    }

    companion object {
        private const val TAG = "AnswerQYFragment"
    }
}
