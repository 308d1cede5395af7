/*
 * Handles raw push packets whose Frame carries a MsgV2Packet. A message for an installed package
 * goes to PushManager and is reported as notified if NotifyFilter allows it, or is reported as
 * intercepted if not. A message for an uninstalled package is logged and reported as such, so each
 * parsed packet leads to one of three PushService callbacks.
 */
package com.galravan.photon.push.service;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.push.PacketReceiver;
import com.galravan.photon.push.NotifyFilter;
import com.galravan.photon.push.PushManager;
import com.galravan.photon.push.util.DeviceInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvetra.proto.Frame;
import com.talvetra.proto.MsgV2Packet;

final class PushNotifyPacketReceiver implements PacketReceiver {

    private PushService service;

    PushNotifyPacketReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public final void onReceivePacket(byte[] data) {
        try {
            Frame frame = Frame.parseFromBytes(data);
            MsgV2Packet msgV2Packet = frame.getMsgV2();

            if (DeviceInfo.isPackageInstalled(msgV2Packet.getPackageName())) {
                if (NotifyFilter.isAllowed(msgV2Packet)) {
                    // PushManager gets the message id and the packet's extra payload, and the
                    // service callback afterward records the delivery.
                    PushManager.getInstance().handleMessage(msgV2Packet.getMsgId(), msgV2Packet.getExtra());
                    service.onNotified(msgV2Packet.getPackageName(), msgV2Packet.getMsgId());
                } else {
                    service.onIntercepted(msgV2Packet.getPackageName(), msgV2Packet.getMsgId());
                }
            } else {
                MDLog.e("MoPush-Notify", "pkg[%s] uninstall", msgV2Packet.getPackageName());
                service.onPackageUninstalled(msgV2Packet.getPackageName(), msgV2Packet.getMsgId());
            }
        } catch (InvalidProtocolBufferException e) {
            // Bytes that fail to parse are logged and dropped, and no service callback fires.
            MDLog.printErrStackTrace("MoPush-", e);
        }
    }
}
