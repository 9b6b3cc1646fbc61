/*
 * The music setting is stored in SpCache under KEY_OPEN_ANSWER_MUSIC and copied to the layout's
 * musicOn, while tapping the rules entry opens the link in WebActivity.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.utils.ToastUtils

import unnamed.SpCache

/**
 * Settings dialog for the rules link and the answer-music switch. The rules link comes from the
 * answer home page of viewModel; the listener hears the music switch.
 */
@SuppressLint("ViewConstructor")
class SetupDialog(
    context: Context,
    private val viewModel: AnswerHomeViewModel,
    private val listener: Listener
) : BaseCenterPopupView(context) {

    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_setup

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            // Music counts as on when no value has been stored yet.
            musicOn = SpCache.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    interface Listener {
        fun onMusicOn()
        fun onMusicOff()
    }

    inner class ClickHandler {

        fun onRulesClick() {
            // The dialog closes first, whether or not a link exists.
            dismiss()
            // Read from the latest home data, so it is null when that data has not loaded.
            val ctivityRulesLink = viewModel.answerHomeLiveData.value?.data?.ctivity_rules_link
            if (!TextUtils.isEmpty(ctivityRulesLink)) {
                // Passes the URL and a flag for a transparent title bar to WebActivity.
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "web_url" to ctivityRulesLink,
                            "web_titlebar_bg_is_alpha" to true
                        )
                    )
                })
            } else {
                ToastUtils.show("暂无链接")
            }
        }

        fun onMusicToggle() {
            // The whole toggle sits inside apply, so nothing happens while binding is null.
            binding?.apply {
                // The stored value, not the view, decides the new state. With true stored, musicOn
                // becomes false, false is saved and onMusicOff is called.
                val isOpen = SpCache.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                musicOn = !isOpen
                SpCache.putBoolean("KEY_OPEN_ANSWER_MUSIC", !isOpen)
                if (!isOpen) {
                    listener.onMusicOn()
                } else {
                    listener.onMusicOff()
                }
            }
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
