// Stand-in for the IM and push HTTP servers, which cannot be reached from here: one in-process
// HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 at a free port. start() sets the
// photon.server setting (HttpClientFactory.SERVER_PROPERTY) so that every request the SDK makes
// comes here; each endpoint does its work in memory and keeps what it is sent.
package com.galravan.photon.standin;

import com.galravan.photon.im.util.HttpClientFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServerStandIn {
    private static HttpServer server;

    private ServerStandIn() {}

    /** Starts the server once and points the SDK at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            // Each set of endpoints registers its contexts here.
            ImEndpoints.register(server);
            PushEndpoints.register(server);
            AccessPointStandIn.install();
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HttpClientFactory.SERVER_PROPERTY, url);
        return url;
    }

    /** The host the SDK meant the request for (before the setting redirected it). */
    static String targetHost(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst(HttpClientFactory.HOST_HEADER);
        return host != null ? host : exchange.getRequestHeaders().getFirst("Host");
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One part of a multipart/form-data body: its file name (null for a plain field) and bytes. */
    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data request by field name; empty for any other body. */
    static Map<String, Part> formParts(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        byte[] body = readBody(exchange);
        if (!b.find()) {
            return parts;
        }
        // Bytes as ISO-8859-1 chars, one to one, so offsets in the string are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int head = at + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, head);
            int data = text.indexOf("\r\n\r\n", head);
            if (next < 0 || data < 0 || data > next) {
                break;
            }
            Matcher n = name.matcher(text.substring(head, data));
            if (n.find()) {
                byte[] content = new byte[next - data - 4];
                System.arraycopy(body, data + 4, content, 0, content.length);
                parts.put(n.group(1), new Part(n.group(2), content));
            }
            at = next + 2;
        }
        return parts;
    }

    static void reply(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static void replyJson(HttpExchange exchange, String json) throws IOException {
        reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
