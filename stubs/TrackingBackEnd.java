/*
 * Stand-in for the tracking back end, an ad-attribution service not rebuilt here. It keeps parcels
 * by app, counts tracker link clicks, and attributes a user, when it first asks, to the last link
 * clicked. Run: java stubs/TrackingBackEnd.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrackingBackEnd {
    private static final Pattern ATTRIBUTION = Pattern.compile("/apps/([^/]+)/users/([^/]+)/attribution-info");
    private static final Map<String, List<String>> parcels = new HashMap<>();
    private static final Map<String, Integer> clicks = new HashMap<>();
    private static final Map<String, String> attributions = new HashMap<>();
    private static String lastLink;

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", TrackingBackEnd::handle);
        server.start();
        System.out.println("tracking back end stand-in on port " + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Matcher attribution = ATTRIBUTION.matcher(path);
        if (method.equals("POST") && path.equals("/v3/engagement_event")) {
            String appId = exchange.getRequestHeaders().getFirst("X-Application-Id");
            String parcel = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            List<String> appParcels = parcels.computeIfAbsent(appId, key -> new ArrayList<>());
            appParcels.add(parcel);
            System.out.println("parcel from " + appId + ": " + parcel);
            respond(exchange, 200, "{\"parcels\":" + appParcels.size() + "}");
        } else if (method.equals("GET") && attribution.matches()) {
            String user = attribution.group(1) + "/" + attribution.group(2);
            if (lastLink != null) {
                attributions.putIfAbsent(user, lastLink);
            }
            String link = attributions.get(user);
            if (link == null) {
                respond(exchange, 404, "{}");
            } else {
                respond(exchange, 200, "{\"acquisitionSource\":null,\"acquisitionCampaign\":null,\"acquisitionAdSet\":null,\"acquisitionAd\":null,\"trackerToken\":\"" + link + "\",\"acquisitionSubId\":null}");
            }
        } else if (method.equals("GET") && path.matches("/[^/]+")) {
            lastLink = path.substring(1);
            int count = clicks.merge(lastLink, 1, Integer::sum);
            System.out.println("click on " + lastLink);
            respond(exchange, 200, "{\"clicks\":" + count + "}");
        } else {
            respond(exchange, 404, "{}");
        }
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
