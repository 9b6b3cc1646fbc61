/*
 * An ImageLoadTask whose run only calls the fragment's callStopCgAnimations.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.ImageLoadTask

class StopAnimationsTaskFirst(private val fragment: AnswerHomeFragment) : ImageLoadTask() {

    override fun run() {
        fragment.callStopCgAnimations()
    }
}
