/*
 * Runs a health questionnaire. It loads the question list cached as JSON and shows each question
 * as a ViewPager2 page, updating the counter and the next/submit button as pages change.
 * PageNavigator moves forward only after the current page's ToolEvaluateListFragment reports a
 * selection. On the last page it joins every page's selected index into a comma-separated string
 * and sends it with the record id to the view model. When the view model's health result arrives,
 * it opens the result page, posts a list refresh event and finishes the host activity.
 */
package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel.Timu
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateHealthBinding
import com.garrilix.lqcd.ext.setupTimuPager
import com.garrilix.lqcd.viewmodel.ToolEvaluateHealthViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.TestListRefreshEvent
import unnamed.SpCache
import unnamed.StatusBarHelper

/**
 * 健康测评-答题页面
 */
class ToolEvaluateHealthFragment : BaseDbFragment<ToolEvaluateHealthViewModel, ToolFragmentEvaluateHealthBinding>() {

    /**
     * Index of the page now shown, kept in step by onPageSelected; PageNavigator uses it to move
     * between pages and to find the current page's fragment.
     */
    private var selectPosition = 0

    /**
     * Record id from the "id" argument, sent with the answers in the submit request.
     */
    private var recordId : String? = ""
    /**
     * Questions parsed from the cache in initView; the list size sets the page count and which
     * index counts as the last page.
     */
    var timuList : List<Timu>? = null
        private set

    override fun createObserver() {
        super.createObserver()
        // Each emitted result is serialized to JSON for the result page under "result_data", with
        // type 0 marking it as a health result.
        mViewModel.getHealthResult().observe(viewLifecycleOwner) {
            //进入、结果页面
            ToolEvaluateResultFragment().apply {
                arguments = Bundle().apply {
                    putString("result_data", JsonUtils.toJson(it))
                    putInt("type",0) //健康：0
                }
            }.also {
                BaseReplaceFragmentActivity.startFragment(it, activity)
                EventBus.getDefault().post(TestListRefreshEvent())
            }
            // Finishing after the result page starts leaves the result page in place of the
            // questionnaire.
            activity?.finish()
        }
    }

    override fun initData() {
        //初始化数据
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Reads timuList when a page is selected, so initView must already have loaded it.
            // With 5 questions, position 4 shows "提交" and the counter "5/5", and position 0 hides
            // textView2.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPosition = position
                Log.e("devlog","selectPosition:$selectPosition")

                if(position == 0){
                    mDatabind.textView2.visibility = View.GONE
                    mDatabind.btnNext.visibility = View.VISIBLE
                    mDatabind.btnNext.text = "下一题"
                }else if(position == timuList?.size?.minus(1)){
                    mDatabind.textView2.visibility = View.VISIBLE
                    mDatabind.btnNext.visibility = View.VISIBLE
                    mDatabind.btnNext.text = "提交"
                }else{
                    mDatabind.textView2.visibility = View.VISIBLE
                    mDatabind.btnNext.visibility = View.VISIBLE
                    mDatabind.btnNext.text = "下一题"
                }
                mDatabind.textView3.text = "${position+1}/${timuList?.size}"
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = arguments
        recordId = bundle?.getString("id")

        // Questions come from the "health_timu_list" string stored in SpCache, not from the
        // fragment arguments.
        timuList = JsonUtils.fromJson<List<Timu>>(SpCache.getString("health_timu_list"), object :
            TypeToken<List<Timu>>() {}.type
        )

        // Assumes the button's background is a GradientDrawable and recolors it in place.
        val bgButton = mDatabind.btnNext.background as GradientDrawable
        bgButton.setColor(resources.getColor(R.color.color_23D6A8))
        mDatabind.btnNext.background = bgButton

        mDatabind.titleBar.titleView.paint.isFakeBoldText = true
        mDatabind.titleBar.leftView.setOnClickListener {
            activity?.finish()
        }


        // Pages are built only when at least one question was loaded.
        if (timuList?.size!! > 0)
            mDatabind.viewPager.setupTimuPager(requireActivity(), timuList!!)

        mDatabind.proxyClick = PageNavigator()
        activity?.let { StatusBarHelper.setTranslucent(it) }
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_health
    }

    /**
     * Click handlers for the layout, bound through proxyClick.
     */
    inner class PageNavigator {
        fun goPrevious() {
            mDatabind.viewPager.currentItem = selectPosition - 1
        }

        fun goNextOrSubmit() {
            //判断是否有选择选项
            val f = activity?.supportFragmentManager?.findFragmentByTag("f$selectPosition")
            val isSelector = (f as ToolEvaluateListFragment).hasSelected()
            if(!isSelector){
                ToastUtils.show("请先选择某一个选项")
                return
            }

            // True unless the current page is the last one; with 5 questions, only position 4
            // submits.
            val isNext = !(timuList != null && selectPosition == timuList!!.size-1)

            if (isNext) {
                //next
                mDatabind.viewPager.currentItem = selectPosition + 1
            } else {
                //submit
                val sb = StringBuilder()
                // Visits every page's fragment in order, so the answer string follows question
                // order.
                for(i in timuList!!.indices){
                    val f = activity?.supportFragmentManager?.findFragmentByTag("f$i")
                    val selectorIndex = (f as ToolEvaluateListFragment).getSelectedIndex()
                    sb.append(selectorIndex)
                    sb.append(",")
                }
                // Drops the trailing comma, so selections 1, 0 and 2 give "1,0,2," and then
                // "1,0,2".
                sb.replace(sb.length-1,sb.length,"")
                Log.e("devlog","sb-toString:$sb")
                submitOptions(sb.toString())
            }

        }
    }

    /**
     * The server's result comes back through getHealthResult and is handled in createObserver.
     */
    fun submitOptions(selectOptionResult:String){
        mViewModel.requestEvaluateTiMuSubmit(recordId!!,selectOptionResult)
    }

}
