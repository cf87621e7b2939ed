/*
 * Launches the app from SplashActivity against a new stub server for each test, then follows the
 * screens it starts and checks where the chain ends. With nobody signed in, it must reach
 * LoginSignupActivity. With a signed-in user, it must reach HomeNewActivity showing text that came
 * from the server.
 */
package com.brarenor

import android.content.Intent
import com.brarenor.activity.HomeNewActivity
import com.brarenor.activity.LoginSignupActivity
import com.brarenor.activity.SplashActivity
import com.brarenor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: SplashActivity as the launcher, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    /**
     * Each test gets its own server, so signing in during one test does not carry over to the
     * next.
     */
    @Before fun setUp() { server = AppTestSupport.startServer() }
    @After fun tearDown() = server.stop()

    /**
     * steps is handed to AppTestSupport.follow. The signed-out check uses the default 5, and the
     * signed-in check uses 1.
     */
    private fun launch(steps: Int = 5) = AppTestSupport.follow(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java), steps)

    @Test
    fun withNoUserItEndsOnTheLoginScreen() {
        val screen = launch()
        assertEquals(LoginSignupActivity::class.java, screen.javaClass)
    }

    @Test
    fun withASignedInUserItEndsOnTheHomeScreenFilledFromTheServer() {
        AppTestSupport.signIn(server, "aina@example.com")
        val screen = launch(steps = 1) // the home screen goes on to ask for a survey
        assertEquals(HomeNewActivity::class.java, screen.javaClass)
        // Searches every text under the home screen's decor view for the word the server's data
        // supplies.
        assertTrue(AppTestSupport.texts(screen.window.decorView).any { it.contains("Parcel") })
    }
}
