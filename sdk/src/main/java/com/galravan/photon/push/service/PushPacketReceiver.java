/*
 * Same flow as PushNotifyPacketReceiver, but for Frames that carry a RecordMessage in their notify
 * field. If the target package is installed and NotifyFilter allows the message, it goes to
 * PushManager; if the filter rejects it, PushService is told the message was intercepted. An
 * uninstalled package is logged and reported, so each parsed packet leads to one of onNotified,
 * onIntercepted or onPackageUninstalled.
 */
package com.galravan.photon.push.service;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.push.PacketReceiver;
import com.galravan.photon.push.NotifyFilter;
import com.galravan.photon.push.PushManager;
import com.galravan.photon.push.util.DeviceInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvetra.proto.Frame;
import com.talvetra.proto.RecordMessage;

final class PushPacketReceiver implements PacketReceiver {

    private PushService service;

    PushPacketReceiver(PushService service) {
        this.service = service;
    }

    /**
     * Decodes a Frame and handles its RecordMessage: getPackageName is checked as a package name
     * and getMsgId is reported as the message id.
     */
    @Override
    public final void onReceivePacket(byte[] data) {
        try {
            Frame frame = Frame.parseFromBytes(data);
            RecordMessage recordMessage = frame.getNotify();

            if (DeviceInfo.isPackageInstalled(recordMessage.getPackageName())) {
                if (NotifyFilter.isAllowed(recordMessage)) {
                    // Unlike the MsgV2 path, PushManager gets the record's count, not an extra
                    // payload, alongside the message id.
                    PushManager.getInstance().handleMessage(recordMessage.getMsgId(), recordMessage.getCount());
                    service.onNotified(recordMessage.getPackageName(), recordMessage.getMsgId());
                } else {
                    service.onIntercepted(recordMessage.getPackageName(), recordMessage.getMsgId());
                }
            } else {
                MDLog.e("MoPush-Notify", "pkg[%s] uninstall", recordMessage.getPackageName());
                service.onPackageUninstalled(recordMessage.getPackageName(), recordMessage.getMsgId());
            }
        } catch (InvalidProtocolBufferException e) {
            // A malformed frame is only logged, and none of the service callbacks fire.
            MDLog.printErrStackTrace("MoPush-", e);
        }
    }
}
