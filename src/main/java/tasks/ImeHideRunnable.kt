/*
 * A Runnable that hides the held activity's system bars through its window's insets controller.
 */
package tasks

import android.view.WindowInsets
import app.keyboard.ActivityHolder

class ImeHideRunnable(val holder: ActivityHolder) : Runnable {
    override fun run() {
        holder.activity.window.insetsController!!.hide(WindowInsets.Type.systemBars())
    }
}
