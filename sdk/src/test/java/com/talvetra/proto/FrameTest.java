/*
 * Checks Frame's protobuf wire format against bytes built field by field with ImTestSupport.wire.
 * The inputs are an unknown Cmd number with a field 9 message, a field 13 envelope holding a
 * nested header and attribute map, and a Frame built with Cmd.SAUTH and a Sauth token. Each parses
 * back to the expected values, and parsed bytes re-encode unchanged.
 */
package com.talvetra.proto;

import static com.galravan.photon.im.ImTestSupport.wire;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    @Test
    public void field9PayloadParsesBackAndKeepsAnUnknownCmd() throws IOException {
        // Encoded as a peer on the wire would; Cmd 77 is an enum number this side does not know.
        byte[] wire = wire(1, 77, 9, wire(1, 409, 3, "10.1.2.3:8081"));
        Frame frame = Frame.parseFromBytes(wire);
        assertEquals(409, frame.getMsg().getCode());
        assertEquals("10.1.2.3:8081", frame.getMsg().getAddress());
        assertEquals(Cmd.UNRECOGNIZED, frame.getCmd());
        // No field 13 is present, so getData() gives a default envelope whose package name is
        // empty.
        assertEquals("", frame.getData().getPackageName());
        // The unrecognized Cmd number is kept through parsing, so re-encoding yields the same
        // bytes.
        assertArrayEquals(wire, frame.toByteArray());
    }

    @Test
    public void field13EnvelopeParsesBack() throws IOException {
        byte[] body = wire(1, "sender", 12, wire(1, "k", 2, "v"));
        // Envelope fields: 1 token, 2 package name, 3 timestamp, 4 the body; the body's field 1 is
        // the sender and field 12 holds one k to v attribute entry.
        byte[] wire = wire(13, wire(1, "token", 2, "com.example.app", 3, 1700000000000L, 4, body));
        Envelope data = Frame.parseFromBytes(wire).getData();
        assertEquals("com.example.app", data.getPackageName());
        assertEquals(1700000000000L, data.getTimestamp());
        assertEquals("sender", data.getHeader().getSender());
        assertEquals(Collections.singletonMap("k", "v"), data.getHeader().getAttributes());
        assertArrayEquals(wire, Frame.parseFromBytes(wire).toByteArray());
    }

    @Test
    public void builtSauthFrameParsesBack() throws IOException {
        Frame built = (Frame) Frame.newBuilder().setCmd(Cmd.SAUTH)
                .setSauth(Sauth.newBuilder().setToken("push-token").build()).build();
        Frame frame = Frame.parseFromBytes(built.toByteArray());
        assertEquals(Cmd.SAUTH, frame.getCmd());
        assertEquals("push-token", frame.getSauth().getToken());
    }
}
