package com.galravan.photon.push;

/**
 * The app's receiver of what the push SDK reports: subclass it and hand it to
 * {@link PhotonPushManager#init}. The callbacks run on a thread of the receiver's own.
 */
public abstract class PushMessageReceiver {
    final PushHandler pushHandler = new PushHandler();

    /**
     * A job's result: its code (1 alias, 2 unalias, 3 logout, 4 vendor token, 5 tag, 6 untag),
     * the server's ec (-1 when the request failed) and em.
     */
    public abstract void onCommand(int command, int ec, String em);

    public abstract void onToken(int status, String token, String extra);

    public abstract boolean isMiPushOpen();

    public abstract boolean isHuaweiPushOpen();

    public abstract boolean isVivoPushOpen();

    public abstract boolean isOppoPushOpen();

    public abstract boolean isMeizuPushOpen();
}
