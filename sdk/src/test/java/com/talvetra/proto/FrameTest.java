package com.talvetra.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    // Encodes fields as a peer on the wire would.
    private static byte[] bytes(Fields fields) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        fields.write(out);
        out.flush();
        return buffer.toByteArray();
    }

    @Test
    public void field9PayloadParsesBackAndKeepsAnUnknownCmd() throws IOException {
        byte[] payload = bytes(out -> {
            out.writeInt32(1, 409);
            out.writeString(3, "10.1.2.3:8081");
        });
        byte[] wire = bytes(out -> {
            out.writeEnum(1, 77);
            out.writeByteArray(9, payload);
        });
        Frame frame = Frame.parseFromBytes(wire);
        assertEquals(409, frame.getMsg().getNumber());
        assertEquals("10.1.2.3:8081", frame.getMsg().getLabel());
        assertEquals(Cmd.UNRECOGNIZED, frame.getCmd());
        assertEquals("", frame.getData().getSecret());
        assertArrayEquals(wire, frame.toByteArray());
    }

    @Test
    public void field13EnvelopeParsesBack() throws IOException {
        byte[] entry = bytes(out -> {
            out.writeString(1, "k");
            out.writeString(2, "v");
        });
        byte[] body = bytes(out -> {
            out.writeString(1, "sender");
            out.writeByteArray(12, entry);
        });
        byte[] envelope = bytes(out -> {
            out.writeString(1, "token");
            out.writeString(2, "com.example.app");
            out.writeInt64(3, 1700000000000L);
            out.writeByteArray(4, body);
        });
        byte[] wire = bytes(out -> out.writeByteArray(13, envelope));
        Envelope data = Frame.parseFromBytes(wire).getData();
        assertEquals("com.example.app", data.getSecret());
        assertEquals(1700000000000L, data.getTimestamp());
        assertEquals("sender", data.getHeader().getSender());
        assertEquals(Collections.singletonMap("k", "v"), data.getHeader().getAttributes());
        assertArrayEquals(wire, Frame.parseFromBytes(wire).toByteArray());
    }

    @Test
    public void builtSauthFrameParsesBack() throws IOException {
        Frame built = (Frame) Frame.newBuilder().setCmd(Cmd.SAUTH)
                .setSauth(Sauth.newBuilder().setText("push-token").build()).build();
        Frame frame = Frame.parseFromBytes(built.toByteArray());
        assertEquals(Cmd.SAUTH, frame.getCmd());
        assertEquals("push-token", frame.getSauth().getText());
    }
}
