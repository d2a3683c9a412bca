/*
 * Hosts the Flutter UI and connects native services to Dart. onCreate registers handlers on the
 * "screen_protection" and "keyboard" channels and adds a global-layout watcher to the decor view.
 * The shared state sits in plain JVM fields that helper classes can reach directly: imeVisible,
 * which handleMethodCall reports to Dart, a main-thread handler, and a runnable that hides the
 * system bars.
 */
package com.nitro.app.showlive

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.keyboard.ActivityHolder
import app.keyboard.ImeVisibilityWatcher
import app.keyboard.ScreenProtectionHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import tasks.ImeHideRunnable

class MainActivity : FlutterActivity() {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val hideImeTask = ImeHideRunnable(ActivityHolder(this))
    @JvmField var imeVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messenger = flutterEngine!!.dartExecutor
        MethodChannel(messenger, "screen_protection").setMethodCallHandler(ScreenProtectionHandler(this, 0))
        MethodChannel(messenger, "keyboard").setMethodCallHandler(ScreenProtectionHandler(this, 1))
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(ImeVisibilityWatcher(this))
    }

    companion object {
        /**
         * Answers "isKeyboardVisible" with the current imeVisible, and any other method with
         * notImplemented.
         */
        fun handleMethodCall(activity: MainActivity, call: MethodCall, result: MethodChannel.Result) =
            if (call.method == "isKeyboardVisible") result.success(activity.imeVisible) else result.notImplemented()
    }
}
