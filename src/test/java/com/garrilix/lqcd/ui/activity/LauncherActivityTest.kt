package com.garrilix.lqcd.ui.activity

import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private fun started(): String? {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher may start the next screen from itself or from the application context, and
        // each has its own record, so both are checked.
        val next = shadowOf(launcher).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return next?.component?.className
    }

    @Test
    fun aLoggedInUserGoesHome() {
        // A token and a user id are both set, which is what makes the user count as logged in
        // here.
        UserManager.getInstance().setToken("t")
        UserManager.getInstance().setUserId("7")
        assertEquals(HomeActivity::class.java.name, started())
    }

    @Test
    fun aUserWhoIsNotLoggedInGoesToTheLoginRoute() {
        // The manager is a singleton, so clearing it keeps a login left by the other test from
        // routing this one home.
        UserManager.getInstance().clearUser()
        assertEquals(LoginActivity::class.java.name, started())
    }
}
