/*
 * Parses each incoming push packet as a Frame and acts on the code in its payload. A 409 marks the
 * client as kicked and posts a KickRunnable to the client's handler. A 410 with a non-empty
 * address stores that address and then posts a RetryRunnable, so the connection is rebuilt with
 * the new address.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.push.PacketReceiver;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvetra.proto.Frame;
import com.talvetra.proto.IntStringPayload;

final class PushResponseReceiver implements PacketReceiver {
    final PushClient client;

    PushResponseReceiver(PushClient client) {
        this.client = client;
    }

    public final void onReceivePacket(byte[] bytes) {
        Frame frame = null;
        try {
            frame = Frame.parseFromBytes(bytes);
        } catch (InvalidProtocolBufferException e) {
            MDLog.printErrStackTrace("MoPush-", e);
            // A malformed packet is logged and dropped, and connection state is left unchanged.
            return;
        }

        IntStringPayload payload;
        int number;
        if ((number = (payload = frame.getMsg()).getCode()) == 409) {
            // The kicked flag is set before posting, so it is already true when KickRunnable
            // resets the connection.
            PushClient.setKicked(this.client, true);
            this.client.handler.post(new KickRunnable(this));
            return;
        }

        String address;
        // A 410 with an empty or null address is ignored. Any other number is ignored as well.
        if (number == 410 && !TextUtils.isEmpty(address = payload.getAddress())) {
            PushClient.saveImAddress(this.client, address);
            this.client.handler.post(new RetryRunnable(this));
        }
    }
}
