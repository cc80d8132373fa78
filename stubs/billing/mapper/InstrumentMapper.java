package mapper;

import androidx.activity.result.ActivityResultLauncher;

/*
 * Stand-in for a part of the Cafe Bazaar in-app billing client (Poolakey), which is not served
 * here. It holds only what the app calls; no store is ever reached: the connection reports the
 * store as missing, so nothing is ever bought.
 */
/** The payment launcher: the two activity-result launchers a purchase can go through (an activity or an intent sender). */
public final class InstrumentMapper {
    public final ActivityResultLauncher activityLauncher;
    public final int kind;
    public final ActivityResultLauncher intentSenderLauncher;

    public InstrumentMapper(ActivityResultLauncher activityLauncher, int kind, ActivityResultLauncher intentSenderLauncher) {
        this.activityLauncher = activityLauncher;
        this.kind = kind;
        this.intentSenderLauncher = intentSenderLauncher;
    }
}
