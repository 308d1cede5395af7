// Stand-in for the IM HTTP servers: the referee config (GET /config, the AP addresses a run or
// test gave it); the statistics and trace uploads (POST /api/v1/stat/realtime|periodic/{appId}/
// {userId}/log, /api/v1/trace/{appId}/{userId}/mlog), kept and readable back; the file server:
// chunked upload (POST /api/v1/file/chunkupload) puts each requestId's chunks together at their
// offsets, answers fileUploadCode "202" until every byte of `length` is in, then "200" with the
// paths it stores the file under (it scales nothing: an image's small and big paths and a video's
// cover path hold the file's own bytes), and download (POST /api/v1/file/get, {"filePath": path})
// serves a stored file from the offset of the RANGE header; the history server (POST
// /api/v1/user|group/getHisMsgList, signed md5(appId + token + timestamp) with the token the user
// signed in with) answers with the chat messages IMClientStandIn carried between fr and to (or to
// the group to), at the time each carries, within the range: newest first, at most size.
package com.galravan.photon.standin;

import com.galravan.photon.im.message.CoordinateSystem;
import com.galravan.photon.im.message.DigestType;
import com.galravan.photon.im.message.ImPacket;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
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
    /** Per content case (1 raw .. 7 location): the dataType, then the fields JsonGetHistoryMessage reads. */
    private static final String[][] CONTENT = {
            {"301", "arg1", "arg2", "data"},
            {"302", "text"},
            {"303", "url", "thumbUrl", "bigUrl", "whRatio", "size", "hashAlg", "hash"},
            {"304", "url", "audioTime", "size", "hashAlg", "hash"},
            {"305", "url", "coverUrl", "whRatio", "videoTime", "size", "hashAlg", "hash"},
            {"310", "url", "name", "size", "hashAlg", "hash"},
            {"309", "coordinateSystem", "address", "detailedAddress", "lng", "lat"}};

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
        server.createContext("/api/v1/user/getHisMsgList", ImEndpoints::history);
        server.createContext("/api/v1/group/getHisMsgList", ImEndpoints::history);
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

    /** The referee config lists every host with every port; with no port it leaves the ports out. */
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
                    .put(AP_PORTS, apPorts.length == 0 ? null : new JSONObject().put("port", ports));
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

    private static void history(HttpExchange exchange) throws IOException {
        try {
            JSONObject query = new JSONObject(new String(ServerStandIn.readBody(exchange), StandardCharsets.UTF_8));
            Headers headers = exchange.getRequestHeaders();
            IMClientStandIn core = IMClientStandIn.get();
            String appId = query.getString("appId");
            String fr = query.getString("fr");
            String to = query.getString("to");
            if (!appId.equals(headers.getFirst("appId")) || !fr.equals(headers.getFirst("userId"))
                    || !md5(appId + core.authToken() + headers.getFirst("timestamp")).equals(headers.getFirst("sign"))) {
                ServerStandIn.replyJson(exchange, "{\"ec\":401,\"em\":\"bad sign\"}");
                return;
            }
            boolean group = exchange.getRequestURI().getPath().contains("/group/");
            int chatCase = (group ? ImPacket.DataCase.GMSG : ImPacket.DataCase.MSG).getNumber();
            List<ImPacket> packets = core.carried();
            packets.addAll(core.pushed());
            List<JSONObject> msgs = new ArrayList<>();
            for (ImPacket packet : packets) {
                Object chat = packet.dataCase_ == chatCase ? packet.data_ : null;
                if (chat == null) {
                    continue;
                }
                String from = (String) field(chat, "fr");
                String peer = (String) field(chat, "to");
                long time = (Long) field(chat, "time");
                boolean between = group ? peer.equals(to) : from.equals(fr) && peer.equals(to) || from.equals(to) && peer.equals(fr);
                if (between && time >= query.getLong("startTimeStamp") && time <= query.getLong("endTimeStamp")) {
                    msgs.add(historyMessage(chat, group));
                }
            }
            msgs.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
            JSONArray page = new JSONArray(msgs.subList(0, Math.min(msgs.size(), query.getInt("size"))));
            ServerStandIn.replyJson(exchange, new JSONObject().put("ec", 0).put("em", "").put("data", new JSONObject().put("msgs", page)).toString());
        } catch (JSONException | ReflectiveOperationException e) {
            ServerStandIn.replyJson(exchange, "{\"ec\":400,\"em\":\"bad request\"}");
        }
    }

    /** A ChatMessage2 (single) or ChatMessage (group) in the reply's shape. */
    private static JSONObject historyMessage(Object chat, boolean group) throws JSONException, ReflectiveOperationException {
        JSONObject msg = new JSONObject().put("id", field(chat, "id")).put("fr", field(chat, "fr")).put("to", field(chat, "to"))
                .put("time", field(chat, "time")).put("messageType", group ? "11" : "10").put("extra", new JSONObject((Map<?, ?>) field(chat, "extra")));
        if (group) {
            msg.put("atType", field(chat, "atType")).put("atList", new JSONArray((Collection<?>) field(chat, "atList")));
        }
        int dataCase = (Integer) field(chat, "dataCase");
        JSONObject data = new JSONObject().put("dataType", dataCase >= 1 && dataCase <= 7 ? CONTENT[dataCase - 1][0] : "0");
        for (int i = 1; dataCase >= 1 && dataCase <= 7 && i < CONTENT[dataCase - 1].length; i++) {
            String name = CONTENT[dataCase - 1][i];
            Object value = field(field(chat, "data"), name);
            if (name.equals("hashAlg")) {
                value = DigestType.forNumber((Integer) value).name();
            } else if (name.equals("coordinateSystem")) {
                value = CoordinateSystem.forNumber((Integer) value).name();
            } else if (value instanceof ByteString) {
                value = Base64.getEncoder().encodeToString(((ByteString) value).toByteArray());
            }
            data.put(name, value);
        }
        return msg.put("data", data);
    }

    /** A field of a wire message, by its name without the trailing "_". */
    private static Object field(Object message, String name) throws ReflectiveOperationException {
        Field f = message.getClass().getDeclaredField(name + "_");
        f.setAccessible(true);
        return f.get(message);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
