/*
 * Tracks whether the app has any started activity by keeping a count in the shared
 * PhotonPushManager. The count rising from 0 to 1 marks the app foreground and, when
 * resumeOnForeground is set, restarts the push connection; falling back to 0 marks it background.
 */
package com.galravan.photon.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private PhotonPushManager manager;

    private ActivityLifecycleTracker(PhotonPushManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Start and stop calls pair up, so the count equals the activities currently started; for
        // example, switching between two activities goes 1, 2, 1, because the new one starts
        // before the old one stops, so it never touches 0.
        manager.activityCount += 1;
        if (manager.activityCount == 1) {
            manager.isForeground = true;
            if (manager.resumeOnForeground) {
                PhotonPushManager.restartConnection(manager, false);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        manager.activityCount -= 1;
        if (manager.activityCount == 0) {
            manager.isForeground = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    ActivityLifecycleTracker(PhotonPushManager manager, byte ignored) {
        this(manager);
    }
}
