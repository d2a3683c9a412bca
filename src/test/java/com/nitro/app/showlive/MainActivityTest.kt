/*
 * Robolectric tests that call MainActivity's channel handlers and record every reply in answers,
 * with the test class itself serving as the MethodChannel.Result.
 */
package com.nitro.app.showlive

import android.view.WindowInsets.Type.statusBars
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : MethodChannel.Result {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val answers = ArrayList<Any?>()

    override fun success(result: Any?) { answers += result }

    override fun notImplemented() { answers += "none" }

    /**
     * Looks up the handler that onCreate registered under the channel name and calls it directly;
     * the !! fails if none was registered.
     */
    fun call(channel: String, method: String) = activity.flutterEngine!!.dartExecutor[channel]!!.onMethodCall(MethodCall(method), this)

    @Test
    fun screenProtection() {
        for (method in listOf("enableScreenProtection", "disableScreenProtection", "x")) {
            call("screen_protection", method)
            answers += activity.window.attributes.flags and FLAG_SECURE
        }
        // Each pass adds the reply and then the FLAG_SECURE bit: enable replies null and sets the
        // flag, disable replies null and clears it, and "x" gives "none" and leaves it at 0.
        assertEquals(listOf(null, FLAG_SECURE, null, 0, "none", 0), answers)
    }

    @Test
    fun keyboardChannel() {
        call("keyboard", "isKeyboardVisible")
        call("keyboard", "x")
        assertEquals(listOf(false, "none"), answers)
    }

    @Test
    fun barsHiddenOnceKeyboardHides() {
        val decor = activity.window.decorView
        // The waits 1000 and 1199 mark the keyboard visible, since wait > 1; the final wait of 1
        // marks it hidden. The status bars are expected to stay visible for the first two passes
        // and to be hidden after the third.
        for (wait in longArrayOf(1000, 1199, 1)) {
            activity.imeVisible = wait > 1
            decor.viewTreeObserver.dispatchOnGlobalLayout()
            idleMainLooper(wait, MILLISECONDS)
            answers += decor.rootWindowInsets.isVisible(statusBars())
        }
        assertEquals(listOf(true, true, false, false), answers + activity.imeVisible)
    }
}
