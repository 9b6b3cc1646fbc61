/*
 * Fragment that only inflates fragment_empty and adds no behaviour beyond what BaseFragment
 * supplies.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrilix.common.base.BaseFragment
import com.garrilix.walk.R

class EmptyFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_empty, container, false)
    }
}
