/*
 * Wraps a single final reference to the main activity, set once at construction.
 */
package app.keyboard;

import com.nitro.app.showlive.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
