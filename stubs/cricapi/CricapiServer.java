// Stand-in for the cricapi.com v1 API server (matches, cricketScore, fantasySummary), and for
// www.google.com as the app's connectivity check. Reached through Route.
package cricapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the matches in the JSON file named by the system property "cricapi.data" (default
 * "stubs/data/matches.json", relative to the working directory). The file is read on every
 * request, so edits show at once. Its shape is {"matches": [match, ...]}, where a match holds
 * its listing fields ("unique_id", "team-1", "team-2", "type", "dateTimeGMT", "matchStarted",
 * "toss_winner_team", "winner_team" where known) plus an optional "score" object (the
 * cricketScore answer) and an optional "summary" object (the fantasySummary "data").
 *
 * GET /api/matches?apikey=K                        {"matches": [listing fields of every match]}
 * GET /api/cricketScore?apikey=K&amp;unique_id=ID  the match's "score", with "team-1", "team-2"
 *                                                  and "matchStarted" filled from the listing
 * GET /api/fantasySummary?apikey=K&amp;unique_id=ID {"data": the match's "summary"}
 * A missing apikey, an unknown unique_id, or a match without that part gets {"error": "..."}
 * (status 200, as the API answers). Any path outside /api/ answers 200 with a small page.
 */
public final class CricapiServer {

    public static final String DATA_PROPERTY = "cricapi.data";
    public static final String DEFAULT_DATA = "stubs/data/matches.json";

    private static HttpServer server;

    private CricapiServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at a free port (once; later calls reuse it), records the
     * port in the system property Route.PORT_PROPERTY ("cricapi.port") and returns it.
     */
    public static synchronized int start() {
        if (server == null) {
            try {
                HttpServer created = HttpServer.create(
                        new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                created.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        answer(exchange);
                    }
                });
                created.start();
                server = created;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        int port = server.getAddress().getPort();
        System.setProperty(Route.PORT_PROPERTY, Integer.toString(port));
        return port;
    }

    /** Stops the server and clears "cricapi.port", so routed requests fail as when offline. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(Route.PORT_PROPERTY);
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(exchange, 405, "text/plain", "Method Not Allowed");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith("/api/")) {
                send(exchange, 200, "text/html", "<html><body>OK</body></html>");
                return;
            }
            JSONObject body = api(path.substring("/api/".length()), query(exchange.getRequestURI().getRawQuery()));
            if (body == null) {
                send(exchange, 404, "application/json", error("Unknown endpoint " + path).toString());
            } else {
                send(exchange, 200, "application/json", body.toString());
            }
        } catch (Exception e) {
            send(exchange, 500, "application/json", "{\"error\":" + JSONObject.quote(e.toString()) + "}");
        } finally {
            exchange.close();
        }
    }

    private static JSONObject api(String endpoint, Map<String, String> query) throws IOException, JSONException {
        if (!endpoint.equals("matches") && !endpoint.equals("cricketScore") && !endpoint.equals("fantasySummary")) {
            return null;
        }
        String apikey = query.get("apikey");
        if (apikey == null || apikey.isEmpty()) {
            return error("apikey is required");
        }
        JSONArray matches = readData().getJSONArray("matches");
        if (endpoint.equals("matches")) {
            JSONArray listing = new JSONArray();
            for (int i = 0; i < matches.length(); i++) {
                JSONObject match = matches.getJSONObject(i);
                JSONObject fields = new JSONObject();
                for (Iterator<String> keys = match.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("score") && !key.equals("summary")) {
                        fields.put(key, match.get(key));
                    }
                }
                listing.put(fields);
            }
            return new JSONObject().put("matches", listing);
        }
        String id = query.get("unique_id");
        JSONObject match = null;
        for (int i = 0; i < matches.length() && id != null && match == null; i++) {
            if (id.equals(matches.getJSONObject(i).optString("unique_id"))) {
                match = matches.getJSONObject(i);
            }
        }
        if (match == null) {
            return error("Invalid unique_id: " + id);
        }
        if (endpoint.equals("cricketScore")) {
            JSONObject score = match.optJSONObject("score");
            if (score == null) {
                return error("No score for unique_id " + id);
            }
            JSONObject reply = new JSONObject(score.toString());
            for (String key : new String[] {"team-1", "team-2", "matchStarted"}) {
                if (!reply.has(key) && match.has(key)) {
                    reply.put(key, match.get(key));
                }
            }
            return reply;
        }
        JSONObject summary = match.optJSONObject("summary");
        if (summary == null) {
            return error("No summary for unique_id " + id);
        }
        return new JSONObject().put("data", summary);
    }

    private static JSONObject readData() throws IOException, JSONException {
        File file = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", message);
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> parameters = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                parameters.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }
}
