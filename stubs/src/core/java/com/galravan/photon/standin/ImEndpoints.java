// Stand-in for the IM HTTP servers: the referee config (GET /config, the AP addresses a run or
// test gave it); the statistics and trace uploads (POST /api/v1/stat/realtime|periodic/{appId}/
// {userId}/log, /api/v1/trace/{appId}/{userId}/mlog), kept and readable back; the file server:
// chunked upload (POST /api/v1/file/chunkupload) puts each requestId's chunks together at their
// offsets, answers fileUploadCode "202" until every byte of `length` is in, then "200" with the
// paths it stores the file under (it scales nothing: an image's small and big paths and a video's
// cover path hold the file's own bytes), and download (POST /api/v1/file/get, {"filePath": path})
// serves a stored file from the offset of the RANGE header.
package com.galravan.photon.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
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
    /** Per requestId, the chunks received so far: offset to bytes. */
    private static final Map<String, TreeMap<Long, byte[]>> assemblies = new HashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final List<String> chunks = new CopyOnWriteArrayList<>();
    private static final List<String> downloads = new CopyOnWriteArrayList<>();
    private static volatile boolean refuseUploads;
    private static volatile int cutNextDownload = -1;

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
        server.createContext("/api/v1/file/chunkupload", ImEndpoints::chunkUpload);
        server.createContext("/api/v1/file/get", ImEndpoints::download);
    }

    /** While set, chunks are answered with ec 507, as by a server out of space. */
    public static void refuseUploads(boolean refuse) {
        refuseUploads = refuse;
    }

    /** The next download stops after this many bytes and the connection drops. */
    public static void cutNextDownloadAfter(int bytes) {
        cutNextDownload = bytes;
    }

    /** "requestId fileType offset+size" of every chunk received, in arrival order. */
    public static List<String> chunks() {
        return new ArrayList<>(chunks);
    }

    /** "path from" of every download request. */
    public static List<String> downloads() {
        return new ArrayList<>(downloads);
    }

    /** The bytes stored under a path an upload answered with; null when none. */
    public static byte[] file(String path) {
        return files.get(path);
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

    private static void chunkUpload(HttpExchange exchange) throws IOException {
        Map<String, ServerStandIn.Part> form = ServerStandIn.formParts(exchange);
        ServerStandIn.Part file = form.get("file");
        long offset;
        int length;
        try {
            offset = Long.parseLong(form.get("offset").text());
            length = Integer.parseInt(form.get("length").text());
        } catch (RuntimeException e) {
            offset = length = -1;
        }
        String id = form.containsKey("requestId") ? form.get("requestId").text() : "";
        String type = form.containsKey("fileType") ? form.get("fileType").text() : "";
        if (file == null || id.isEmpty() || !type.matches("[1-4]") || offset < 0 || offset + file.data.length > length) {
            ServerStandIn.replyJson(exchange, "{\"ec\":400,\"em\":\"bad chunk\"}");
            return;
        }
        if (refuseUploads) {
            ServerStandIn.replyJson(exchange, "{\"ec\":507,\"em\":\"no space left\"}");
            return;
        }
        chunks.add(id + " " + type + " " + offset + "+" + file.data.length);
        byte[] whole = new byte[length];
        synchronized (assemblies) {
            TreeMap<Long, byte[]> parts = assemblies.computeIfAbsent(id, k -> new TreeMap<>());
            parts.put(offset, file.data);
            int received = 0;
            for (Map.Entry<Long, byte[]> part : parts.entrySet()) {
                received += part.getValue().length;
                System.arraycopy(part.getValue(), 0, whole, part.getKey().intValue(), part.getValue().length);
            }
            if (received < length) {
                ServerStandIn.replyJson(exchange, "{\"ec\":0,\"em\":\"\",\"data\":{\"fileUploadCode\":\"202\"}}");
                return;
            }
            assemblies.remove(id);
        }
        String name = URLDecoder.decode(file.fileName == null ? "" : file.fileName, "UTF-8");
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String base = "/im/" + type + "/" + id;
        try {
            JSONObject data = new JSONObject().put("fileUploadCode", "200").put("filePathHost", ServerStandIn.targetHost(exchange));
            String[][] paths = {{"filePath", base + ext}, {"sFilePath", type.equals("2") ? base + "_s" + ext : ""},
                    {"tFilePath", type.equals("2") ? base + "_t" + ext : ""}, {"coverFilePath", type.equals("1") ? base + "_cover" + ext : ""}};
            for (String[] path : paths) {
                data.put(path[0], path[1]);
                if (!path[1].isEmpty()) {
                    files.put(path[1], whole);
                }
            }
            ServerStandIn.replyJson(exchange, new JSONObject().put("ec", 0).put("em", "upload done").put("data", data).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void download(HttpExchange exchange) throws IOException {
        String path;
        try {
            path = new JSONObject(new String(ServerStandIn.readBody(exchange), StandardCharsets.UTF_8)).getString("filePath");
        } catch (JSONException e) {
            path = "";
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        downloads.add(path + " " + from);
        byte[] data = files.get(path);
        if (data == null || from > data.length) {
            ServerStandIn.reply(exchange, data == null ? 404 : 416, "text/plain", new byte[0]);
            return;
        }
        int cut = cutNextDownload;
        cutNextDownload = -1;
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, data.length == from ? -1 : data.length - from);
        OutputStream out = exchange.getResponseBody();
        if (cut >= 0 && cut < data.length - from) {
            out.write(data, from, cut);
            out.flush();
            // Thrown out of the handler, this closes the connection mid-body.
            throw new IOException("download cut after " + cut + " bytes");
        }
        out.write(data, from, data.length - from);
        out.close();
    }
}
