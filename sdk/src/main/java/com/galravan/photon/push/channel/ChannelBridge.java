package com.galravan.photon.push.channel;

import android.os.Bundle;

/**
 * An app's way into the shared push channel: runs an action ("watch", "set_alias", ...) on the
 * channel's PushService with the arguments in a Bundle and returns its answer.
 */
public interface ChannelBridge {
    Bundle call(Bundle args, String action);
}
