package com.galravan.photon.push.channel;

import android.os.Bundle;

/**
 * Runs an action on a bound channel service; null when the call fails.
 */
public interface ActionExecutor {
    Bundle executeAction(Bundle args, String actionName);
}
