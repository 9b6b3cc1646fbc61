package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.network.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallet as the challenge home opens it: the balance and the level-withdraw rules. */
@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun balanceAndLevelRulesAreShown() {
        val fragment = UserWalletFragment()
        Robolectric.buildActivity(
            BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(fragment, null)
        ).setup()
        awaitMain { fragment.mViewModel.walletData.value != null }
        val reply = fragment.mViewModel.walletData.value!!
        assertEquals(Status.SUCCESS, reply.status)
        val wallet = reply.data!!
        // The balance is shown as the server's string, unformatted.
        assertEquals(wallet.money, fragment.mDatabind.tvMoney.text.toString())
        assertEquals(wallet.level_withdraw!!.title, fragment.mDatabind.tvLevelTitle.text.toString())
        val rules = wallet.level_withdraw!!.rule_list!!
        assertTrue(rules.isNotEmpty())
        // One list item for each level rule.
        assertEquals(rules.size, fragment.mDatabind.rvWithdraw.adapter!!.itemCount)
    }
}
