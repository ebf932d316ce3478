/*
 * Stand-in for OneSignal's REST server, which can't be had here. It is a small HTTP server on a
 * free local port that keeps players and measured outcomes in memory and answers the calls that
 * the SDK makes for the app: the app's parameters, creating and updating players, and measuring
 * outcomes. The SDK fixes its https base URL, so install() has https URLs opened over http on
 * this server's port, and declares Chrome's custom-tabs service unbindable, as on a device without
 * Chrome.
 */
package com.onesignal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalServerStub {
    // The port of the newest stand-in; the URL handler, set once per JVM, reads it at each request.
    private static final String PORT_PROPERTY = "onesignal.stub.port";
    // The app's parameters: outcomes measured directly, indirectly and unattributed.
    private static final String PARAMS = "{\"outcomes\":{\"direct\":{\"enabled\":true},"
            + "\"indirect\":{\"enabled\":true,\"notification_attribution\":{\"minutes_since_displayed\":60,\"limit\":10}},"
            + "\"unattributed\":{\"enabled\":true}}}";

    public final Map<String, JSONObject> players = new ConcurrentHashMap<>();
    public final List<JSONObject> outcomes = new CopyOnWriteArrayList<>();

    public static OneSignalServerStub install(Application application) throws IOException {
        OneSignalServerStub stub = new OneSignalServerStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                stub.answer(exchange);
            } catch (JSONException e) {
                stub.send(exchange, 400, "{\"errors\":[\"Invalid JSON\"]}");
            }
        });
        server.start();
        boolean first = System.getProperty(PORT_PROPERTY) == null;
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
        if (first) {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger(PORT_PROPERTY), url.getFile()).openConnection();
                }
            });
        }
        shadowOf(application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        return stub;
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (method.equals("GET") && path.length == 3 && path[0].equals("apps") && path[2].equals("android_params.js")) {
            send(exchange, 200, PARAMS);
        } else if (method.equals("POST") && path.length == 1 && path[0].equals("players")) {
            String id = UUID.randomUUID().toString();
            players.put(id, new JSONObject(body).put("id", id));
            send(exchange, 200, new JSONObject().put("success", true).put("id", id).toString());
        } else if (path[0].equals("players") && (method.equals("PUT") && path.length == 2
                || method.equals("POST") && path.length == 3 && path[2].equals("on_session"))) {
            JSONObject player = players.get(path[1]);
            if (player == null) {
                send(exchange, 400, "{\"errors\":[\"No user with this id found\"]}");
                return;
            }
            JSONObject changes = new JSONObject(body);
            for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                player.put(key, changes.get(key));
            }
            send(exchange, 200, "{\"success\":true}");
        } else if (method.equals("POST") && String.join("/", path).equals("outcomes/measure")) {
            outcomes.add(new JSONObject(body));
            send(exchange, 200, "{}");
        } else {
            send(exchange, 404, "{\"errors\":[\"Not found\"]}");
        }
    }

    private void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
