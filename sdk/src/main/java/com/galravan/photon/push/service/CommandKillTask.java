package com.galravan.photon.push.service;

import com.galravan.mdlog.MDLog;

/**
 * Logs that savedChannelId does not match channelId for a command from fromPkg, then stops
 * PushService; the fields only feed the log.
 */
final class CommandKillTask implements Runnable {

    private PushService service;

    private String command;

    private String fromPkg;

    private String savedChannelId;

    private String channelId;

    CommandKillTask(PushService service, String command, String fromPkg, String savedChannelId, String channelId) {
        this.service = service;
        this.command = command;
        this.fromPkg = fromPkg;
        this.savedChannelId = savedChannelId;
        this.channelId = channelId;
    }

    @Override
    public final void run() {
        MDLog.e("MoPush-Channel", "exeCommand[%s] kill due to : fromPkg[%s] savedDeviceId[%s] != channelId[%s]", command, fromPkg, savedChannelId, channelId);
        // stopSelf without a startId stops the service even if other start requests are pending.
        service.stopSelf();
    }
}
