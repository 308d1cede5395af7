/*
 * Parses a packet as a Frame and takes its NotifyV2 DetailMessage. When the target package is
 * installed and NotifyFilter allows the message, it derives an id with NotifyFilter.msgIdOf, hands
 * it to PushManager and then reports it to PushService through onNotified.
 */
package com.galravan.photon.push.service;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.push.PacketReceiver;
import com.galravan.photon.push.NotifyFilter;
import com.galravan.photon.push.PushManager;
import com.galravan.photon.push.util.DeviceInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvetra.proto.DetailMessage;
import com.talvetra.proto.Frame;

final class ServicePacketReceiver implements PacketReceiver {

    private PushService service;

    ServicePacketReceiver(PushService service) {
        this.service = service;
    }

    /**
     * Handles the NotifyV2 DetailMessage, checking that getPackageName is installed; an allowed one
     * is handed to PushManager and PushService under its title and timestamp.
     */
    @Override
    public final void onReceivePacket(byte[] data) {
        try {
            Frame frame = Frame.parseFromBytes(data);
            DetailMessage detailMessage = frame.getNotifyV2();

            if (DeviceInfo.isPackageInstalled(detailMessage.getPackageName())) {
                // A rejected message ends here silently, with no onIntercepted call to the
                // service.
                if (NotifyFilter.isAllowed(detailMessage)) {
                    // Derived once so PushManager and onNotified receive the same id.
                    String msgId = NotifyFilter.msgIdOf(detailMessage);
                    // The second argument is fixed at 0, where PushPacketReceiver passes the
                    // record's count.
                    PushManager.getInstance().handleMessage(msgId, 0);
                    service.onNotified(detailMessage.getPackageName(), msgId);
                }
            } else {
                MDLog.e("MoPush-Notify", "pkg[%s] uninstall", detailMessage.getPackageName());
            }
        } catch (InvalidProtocolBufferException e) {
            // Malformed frames are logged and dropped.
            MDLog.printErrStackTrace("MoPush-", e);
        }
    }
}
