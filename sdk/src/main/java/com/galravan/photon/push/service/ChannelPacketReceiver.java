/*
 * Parses a raw packet as a Frame, reads its Envelope payload and, when the named package is
 * installed on the device, passes the envelope to NotifyFilter.isAllowed; otherwise it logs the
 * package under the MoPush-Notify tag.
 */
package com.galravan.photon.push.service;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.push.PacketReceiver;
import com.galravan.photon.push.NotifyFilter;
import com.galravan.photon.push.util.DeviceInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvetra.proto.Envelope;
import com.talvetra.proto.Frame;

final class ChannelPacketReceiver implements PacketReceiver {

    private PushService service;

    ChannelPacketReceiver(PushService service) {
        this.service = service;
    }

    /**
     * Handles Envelope frames, checking that getPackageName is installed; neither branch calls
     * back into PushService.
     */
    @Override
    public final void onReceivePacket(byte[] data) {
        try {
            // A malformed byte array stops processing here and goes to the catch block, so no
            // package check runs.
            Frame frame = Frame.parseFromBytes(data);
            Envelope envelope = frame.getData();

            if (DeviceInfo.isPackageInstalled(envelope.getPackageName())) {
                NotifyFilter.isAllowed(envelope);
            } else {
                MDLog.e("MoPush-Notify", "pkg[%s] uninstall", envelope.getPackageName());
            }
        } catch (InvalidProtocolBufferException e) {
            // Malformed frames are logged and dropped.
            MDLog.printErrStackTrace("MoPush-", e);
        }
    }
}
