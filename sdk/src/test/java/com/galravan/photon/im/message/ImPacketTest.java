/*
 * Round-trips ImPacket and its payload messages through toByteArray and parseFrom, building each
 * one the way the client does. It checks the result by reading generated fields such as dataCase_
 * and data_ directly. The last test writes raw fields with CodedOutputStream instead of a builder,
 * so it parses a disconnect packet assembled field by field.
 */
package com.galravan.photon.im.message;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImPacketTest {

    // As PhotonIMClient builds the auth packet.
    @Test
    public void authPacketRoundTrips() throws Exception {
        LoginRequest.Builder builder = LoginRequest.newBuilder().setAppId("app").setToken("tok")
                .setUserId("u1").setDeviceId("dev").setClientType("android@15 x")
                .setVersionToDefault();
        builder.putAllExtra(Collections.singletonMap("k", "v"));
        LoginRequest login = builder.build();
        // Only the auth case is set on the packet, and the bytes are the packet's whole wire form.
        byte[] bytes = ImPacket.newBuilder().setAuth(login).build().toByteArray();

        ImPacket back = ImPacket.parseFrom(bytes);
        // dataCase_ holds the field number of the case that is set, and forNumber maps it back to
        // the enum.
        assertEquals(ImPacket.DataCase.AUTH, ImPacket.DataCase.forNumber(back.dataCase_));
        // Generated messages compare by value, so every LoginRequest field, including the extra
        // map, must survive the round trip.
        assertEquals(login, back.data_);
    }

    // As PhotonIMClient.sendMessage builds a single-chat text message.
    @Test
    public void textMessageRoundTrips() throws Exception {
        ChatMessage2.ChatMessageBuilder builder = ChatMessage2.newBuilder().setId("m1").setTime(42L)
                .setFr("u1").setTo("u2").putAllExtra(Collections.singletonMap("a", "b"))
                .putAllInterExtra(Collections.singletonMap("remain_history", "1"));
        builder.setText(TextContent.newBuilder().setText("hello").build());
        byte[] bytes = ImPacket.newBuilder().setMsg(builder.build()).build().toByteArray();

        ImPacket back = ImPacket.parseFrom(bytes);
        assertEquals(ImPacket.DataCase.MSG, ImPacket.DataCase.forNumber(back.dataCase_));
        ChatMessage2 msg = back.getMsg();
        // Joining the six values into one string checks them all in a single assertion, in the
        // order id, time, fr, to, then the a and remain_history map values.
        assertEquals("m1 42 u1 u2 b 1", msg.id_ + " " + msg.time_ + " " + msg.fr_ + " " + msg.to_
                + " " + msg.extra_.get("a") + " " + msg.interExtra_.get("remain_history"));
        assertEquals(ChatMessage2.DataCase.TEXT, ChatMessage2.DataCase.forNumber(msg.dataCase_));
        // data_ is typed only by the case, so it is cast once the TEXT case has been checked.
        assertEquals("hello", ((TextContent) msg.data_).text_);
    }

    // Fields 5-7 were added to the video content; buildVideoBody reads all seven.
    @Test
    public void videoContentKeepsSizeAndHash() throws Exception {
        ChatMessage2.ChatMessageBuilder builder = ChatMessage2.newBuilder().setId("m2");
        builder.setVideo(VideoContent.newBuilder().setUrl("u").setVideoTime(9L).setWhRatio(1.5f)
                .setCoverUrl("c").setSize(1234L).setHashAlg(DigestType.SHA256).setHash("ab").build());
        byte[] bytes = ImPacket.newBuilder().setMsg(builder.build()).build().toByteArray();

        ChatMessage2 msg = ImPacket.parseFrom(bytes).getMsg();
        assertEquals(ChatMessage2.DataCase.VIDEO, ChatMessage2.DataCase.forNumber(msg.dataCase_));
        VideoContent v = (VideoContent) msg.data_;
        // hashAlg_ holds the enum's number rather than the enum, hence getNumber. The float 1.5f
        // prints as 1.5.
        assertEquals("u 9 1.5 c 1234 " + DigestType.SHA256.getNumber() + " ab", v.url_ + " "
                + v.videoTime_ + " " + v.whRatio_ + " " + v.coverUrl_ + " " + v.size_ + " "
                + v.hashAlg_ + " " + v.hash_);
    }

    // A server's disconnect (field 4) with a new access point, as PhotonIMClient reads it.
    @Test
    public void disconnectNoticeParses() throws Exception {
        ByteArrayOutputStream notice = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(notice);
        // The notice's fields 1 to 3 are read back below as ec_, em_ and ap_.
        out.writeInt32(1, 410);
        out.writeString(2, "moved");
        out.writeString(3, "127.0.0.1:9000");
        out.flush();
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(packet);
        // writeByteArray writes field 4 as length-delimited bytes, the same wire form as an
        // embedded message, so the parser reads it as the DISCONNECT case.
        out.writeByteArray(4, notice.toByteArray());
        // Field 101 sits on the packet itself and lands in lt_.
        out.writeString(101, "lt");
        out.flush();

        ImPacket back = ImPacket.parseFrom(packet.toByteArray());
        assertEquals(ImPacket.DataCase.DISCONNECT, ImPacket.DataCase.forNumber(back.dataCase_));
        DisconnectNotice d = (DisconnectNotice) back.data_;
        assertEquals("410 moved 127.0.0.1:9000 lt", d.ec_ + " " + d.em_ + " " + d.ap_ + " " + back.lt_);
    }
}
