// Stand-in for the push servers (push API, log upload, referee), which cannot be reached from
// here: the /push/ endpoints of ServerStandIn. Alias, unalias, logout, vendor token and tags are
// kept per token and can be read back; a token it has not been given (registerToken, as the
// access point does when it assigns one) is refused with a non-zero ec, and so is a request whose
// appsr does not name its app_id. The referee config answers with what setReferee gave it.
package com.galravan.photon.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PushEndpoints {
    private static final Set<String> tokens = new HashSet<>();
    private static final Map<String, Set<String>> aliases = new HashMap<>();
    private static final Map<String, Set<String>> tags = new HashMap<>();
    private static final Map<String, String> vendorTokens = new HashMap<>();
    private static final Map<String, List<String>> logs = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, Integer> requests = new HashMap<>();
    private static final Set<String> droppedHosts = new HashSet<>();
    private static String referee = "{\"ec\":0,\"version\":0,\"referee_update_interval\":86400,\"idc\":{}}";
    private static int version;

    private PushEndpoints() {}

    static void register(HttpServer server) {
        server.createContext("/push/", PushEndpoints::handle);
    }

    public static synchronized void registerToken(String token) {
        tokens.add(token);
    }

    /** False for a token never registered or logged out. */
    public static synchronized boolean isRegistered(String token) {
        return tokens.contains(token);
    }

    public static synchronized Set<String> aliases(String token) {
        return new HashSet<>(owned(aliases, token));
    }

    /** The tags of a token (tag/regTokenTag) or of an alias (tag/regAliasTag). */
    public static synchronized Set<String> tags(String tokenOrAlias) {
        return new HashSet<>(owned(tags, tokenOrAlias));
    }

    /** "vendorType:vendorToken", or null. */
    public static synchronized String vendorToken(String token) {
        return vendorTokens.get(token);
    }

    public static synchronized List<String> logs(String token) {
        return new ArrayList<>(logs.getOrDefault(token, new ArrayList<String>()));
    }

    public static synchronized byte[] upload(String token, String name) {
        return uploads.get(token + "/" + name);
    }

    /** How many requests came for the path, e.g. "/push/regvendor". */
    public static synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** Requests meant for this host are dropped without a response, as by a dead address. */
    public static synchronized void dropHost(String host) {
        droppedHosts.add(host);
    }

    /** The referee config: its refresh interval, each domain's hosts and the access point ports (null leaves them out). */
    public static synchronized void setReferee(int intervalSeconds, Map<String, List<String>> domainHosts, List<Integer> apPorts)
            throws JSONException {
        JSONObject idc = new JSONObject();
        for (Map.Entry<String, List<String>> domain : domainHosts.entrySet()) {
            JSONArray hosts = new JSONArray();
            for (String host : domain.getValue()) {
                hosts.put(new JSONObject().put("host", host));
            }
            idc.put(domain.getKey(), hosts);
        }
        referee = new JSONObject().put("ec", 0).put("version", ++version).put("referee_update_interval", intervalSeconds)
                .put("idc", idc).put("paas-push-ap", apPorts == null ? null : new JSONObject().put("port", new JSONArray(apPorts))).toString();
    }

    private static Set<String> owned(Map<String, Set<String>> map, String owner) {
        return map.computeIfAbsent(owner, k -> new LinkedHashSet<String>());
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.merge(path, 1, Integer::sum);
        if (droppedHosts.contains(ServerStandIn.targetHost(exchange))) {
            exchange.close();
            return;
        }
        if (path.equals("/push/config")) {
            ServerStandIn.replyJson(exchange, referee);
            return;
        }
        byte[] body = ServerStandIn.readBody(exchange);
        Map<String, String> args = form(exchange.getRequestURI().getRawQuery());
        if (!path.equals("/push/log/upload")) {
            args.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        String token = args.get("token");
        String appsr = args.get("appsr") == null ? null : new String(Base64.getUrlDecoder().decode(args.get("appsr")), StandardCharsets.UTF_8);
        int ec = 0;
        if (!tokens.contains(token)) {
            ec = 40301;
        } else if (!String.valueOf(args.get("app_id")).equals(appsr)) {
            ec = 40302;
        } else {
            ec = apply(path, token, args, body);
        }
        ServerStandIn.replyJson(exchange, "{\"ec\":" + ec + ",\"em\":\"" + (ec == 0 ? "ok" : "refused") + "\"}");
    }

    private static int apply(String path, String token, Map<String, String> args, byte[] body) {
        switch (path) {
            case "/push/alias": owned(aliases, token).add(args.get("alias")); return 0;
            case "/push/unalias": owned(aliases, token).remove(args.get("alias")); return 0;
            case "/push/logout": tokens.remove(token); aliases.remove(token); tags.remove(token); return 0;
            case "/push/regvendor": vendorTokens.put(token, args.get("vendor_type") + ":" + args.get("vendor_token")); return 0;
            case "/push/tag/regTokenTag": owned(tags, token).add(args.get("tag")); return 0;
            case "/push/tag/unregTokenTag": owned(tags, token).remove(args.get("tag")); return 0;
            case "/push/tag/regAliasTag": owned(tags, args.get("alias")).add(args.get("tag")); return 0;
            case "/push/tag/unregAliasTag": owned(tags, args.get("alias")).remove(args.get("tag")); return 0;
            case "/push/log/upload": uploads.put(token + "/" + args.get("name"), body); return 0;
            case "/push/log/uploadjson":
                try {
                    JSONArray entries = new JSONArray(args.get("log_content"));
                    for (int i = 0; i < entries.length(); i++) {
                        logs.computeIfAbsent(token, k -> new ArrayList<String>()).add(entries.getString(i));
                    }
                    return 0;
                } catch (JSONException e) {
                    return 40001;
                }
            default: return 40401;
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> args = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                args.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return args;
    }
}
