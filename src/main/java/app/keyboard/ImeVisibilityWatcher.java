/*
 * On each layout pass, compares keyboard visibility from the root window insets with the
 * activity's stored flag and, on a visible-to-hidden change, posts the activity's hide task after
 * 1200 ms.
 */
package app.keyboard;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import com.nitro.app.showlive.MainActivity;

import tasks.ImeHideRunnable;

public final class ImeVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public ImeVisibilityWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ImeHideRunnable hideImeTask = activity.hideImeTask;
        Handler handler = activity.handler;

        WindowInsets insets =
                activity.getWindow().getDecorView().getRootWindowInsets();
        boolean visible =
                insets != null && insets.isVisible(WindowInsets.Type.ime());

        // The keyboard has just been hidden: reschedule the delayed task
        if (activity.imeVisible && !visible) {
            // Dropping any pending copy first means only one run is queued and the delay restarts.
            handler.removeCallbacks(hideImeTask);
            handler.postDelayed(hideImeTask, 1200L);
        }
        activity.imeVisible = visible;
    }
}
