package app.keyboard

import android.view.WindowManager
import com.nitro.app.showlive.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * MethodChannel handler bound to [activity]. In mode 0 it toggles
 * [android.view.WindowManager.LayoutParams.FLAG_SECURE] on the activity window
 * so screenshots / screen-recorders are blocked; any other mode forwards the
 * call to [MainActivity].
 */
class ScreenProtectionHandler(val activity: MainActivity, val mode: Int) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Mode is fixed at construction, so one handler either handles the two protection methods
        // itself or forwards every call to MainActivity, never both.
        when (mode) {
            0 -> when (call.method) {
                "enableScreenProtection" -> {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    // Replying with null completes the pending Dart-side call; every branch
                    // answers exactly once.
                    result.success(null)
                }
                "disableScreenProtection" -> {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    result.success(null)
                }
                else -> result.notImplemented()
            }
            else -> MainActivity.handleMethodCall(activity, call, result)
        }
    }
}
