// Stand-in for the IM HTTP servers the SDK reaches while logging in: the referee config
// (GET /config, the AP addresses a run or test gave it) and the statistics and trace uploads
// (POST /api/v1/stat/realtime|periodic/{appId}/{userId}/log, /api/v1/trace/{appId}/{userId}/mlog),
// which are kept and can be read back.
package com.galravan.photon.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImEndpoints {
    /** The AP host key, referee host key and AP port key of the referee config. */
    static final String AP_HOST = "gateway.example";
    static final String REFEREE_HOST = "dispatch.example";
    static final String AP_PORTS = "cosmos-im-ap";

    private static volatile List<String> apHosts = new ArrayList<>();
    private static volatile int[] apPorts = new int[0];
    private static final AtomicInteger refereeRequests = new AtomicInteger();
    private static final List<Upload> uploads = new CopyOnWriteArrayList<>();

    /** One kept upload; kind is "realtime", "periodic" or "trace". */
    public static final class Upload {
        public final String kind;
        public final String appId;
        public final String userId;
        public final String token;
        public final String body;

        Upload(String kind, String appId, String userId, String token, String body) {
            this.kind = kind;
            this.appId = appId;
            this.userId = userId;
            this.token = token;
            this.body = body;
        }
    }

    private ImEndpoints() {}

    static void register(HttpServer server) {
        server.createContext("/config", ImEndpoints::config);
        server.createContext("/api/v1/stat/", ImEndpoints::upload);
        server.createContext("/api/v1/trace/", ImEndpoints::upload);
    }

    /** The referee config lists every host with every port. */
    public static void setApAddresses(List<String> hosts, int... ports) {
        apHosts = new ArrayList<>(hosts);
        apPorts = ports.clone();
    }

    public static int refereeRequests() {
        return refereeRequests.get();
    }

    public static List<Upload> uploads(String kind) {
        List<Upload> result = new ArrayList<>();
        for (Upload u : uploads) {
            if (u.kind.equals(kind)) {
                result.add(u);
            }
        }
        return result;
    }

    private static void config(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            ServerStandIn.reply(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        refereeRequests.incrementAndGet();
        try {
            JSONArray hosts = new JSONArray();
            for (String h : apHosts) {
                hosts.put(new JSONObject().put("host", h));
            }
            JSONArray ports = new JSONArray();
            for (int p : apPorts) {
                ports.put(p);
            }
            JSONObject config = new JSONObject()
                    .put("ec", 0)
                    .put("version", 1)
                    .put("referee_update_interval", 24 * 60 * 60)
                    .put("idc", new JSONObject().put(AP_HOST, hosts))
                    .put(REFEREE_HOST, new JSONArray().put(exchange.getLocalAddress().getAddress().getHostAddress()))
                    .put(AP_PORTS, new JSONObject().put("port", ports));
            ServerStandIn.replyJson(exchange, config.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** /api/v1/stat/{realtime|periodic}/{appId}/{userId}/log and /api/v1/trace/{appId}/{userId}/mlog. */
    private static void upload(HttpExchange exchange) throws IOException {
        List<String> parts = Arrays.asList(exchange.getRequestURI().getPath().split("/"));
        boolean stat = parts.size() == 8 && parts.get(3).equals("stat") && parts.get(7).equals("log")
                && (parts.get(4).equals("realtime") || parts.get(4).equals("periodic"));
        boolean trace = parts.size() == 7 && parts.get(3).equals("trace") && parts.get(6).equals("mlog");
        if (!"POST".equals(exchange.getRequestMethod()) || !(stat || trace)) {
            ServerStandIn.reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int at = stat ? 5 : 4;
        String body = new String(ServerStandIn.readBody(exchange), StandardCharsets.UTF_8);
        uploads.add(new Upload(stat ? parts.get(4) : "trace", parts.get(at), parts.get(at + 1),
                exchange.getRequestHeaders().getFirst("Token"), body));
        ServerStandIn.replyJson(exchange, "{\"ec\":0}");
    }
}
