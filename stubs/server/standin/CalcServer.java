// Stand-in for the two servers that the app talks to and that can't be had here: the query service
// (https://api.wolframalpha.com/v2/query, type 1 results) and the feedback endpoint that native-lib names.
// Queries are computed with Symja: "integrate EXPR,VAR[,LOW,HIGH]" becomes Integrate, "D[...]" is
// evaluated as it is. The answer has the query service's JSON shape, with an input pod and a result
// pod, each image a PNG of the pod's text that this server draws and serves. Feedback form posts are kept.
// Run: see the README (mvn ... exec:java), default port 18089.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matheclipse.core.eval.ExprEvaluator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Listens only on the loopback address with a cached thread pool, so requests can run at once.
 * Compute is synchronized because every query shares one lazily created Symja evaluator. Each
 * answered query replaces lastPods and adds its pod PNGs to an in-memory map, which /img/ reads by
 * numbered name and never empties. The /feedback context takes only POST and appends the parsed
 * body to the shared list.
 */
public class CalcServer {
    public final HttpServer server;
    public final String base;
    // Each form post to /feedback, as its decoded fields.
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    // Title and text of each pod of the latest query answered.
    public volatile Map<String, String> lastPods = Collections.emptyMap();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger imageIds = new AtomicInteger();
    private ExprEvaluator evaluator;

    public CalcServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/v2/query", exchange -> {
            try {
                query(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.createContext("/img/", this::image);
        server.createContext("/feedback", this::feedback);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String queryAddress() {
        return base + "/v2/query";
    }

    public void stop() {
        server.stop(0);
    }

    public static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    // Turns the query's input into Symja's form, or null when it is of neither kind.
    public static String toSymja(String input) {
        input = input.trim();
        if (input.startsWith("D[")) {
            return input;
        }
        if (!input.startsWith("integrate ")) {
            return null;
        }
        String[] parts = input.substring("integrate ".length()).split(",");
        if (parts.length >= 4) {
            int n = parts.length;
            String expr = String.join(",", java.util.Arrays.copyOf(parts, n - 3));
            return "Integrate(" + expr + ",{" + parts[n - 3] + "," + parts[n - 2] + "," + parts[n - 1] + "})";
        }
        if (parts.length >= 2) {
            int n = parts.length;
            return "Integrate(" + String.join(",", java.util.Arrays.copyOf(parts, n - 1)) + "," + parts[n - 1] + ")";
        }
        return null;
    }

    // The result, or null when Symja computed nothing (a syntax error, or the call came back unevaluated).
    public synchronized String compute(String symjaInput) {
        try {
            if (evaluator == null) {
                evaluator = new ExprEvaluator();
            }
            String result = evaluator.eval(symjaInput).toString();
            if (result.contains("Integrate(") || result.startsWith("D(") || result.contains("$Aborted")) {
                return null;
            }
            return result;
        } catch (RuntimeException | StackOverflowError e) {
            return null;
        }
    }

    private void query(HttpExchange exchange) throws IOException, JSONException {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        // Reads only the input parameter and ignores appid, output format and every other
        // parameter, whereas the query service refuses a request without a valid appid.
        String input = parseForm(rawQuery == null ? "" : rawQuery).getOrDefault("input", "");
        String symja = toSymja(input);
        String result = symja == null ? null : compute(symja);
        JSONObject queryResult = new JSONObject();
        queryResult.put("success", result != null);
        if (result != null) {
            Map<String, String> pods = new LinkedHashMap<>();
            pods.put("Input interpretation", input);
            pods.put("Result", result);
            JSONArray podArray = new JSONArray();
            for (Map.Entry<String, String> pod : pods.entrySet()) {
                podArray.put(new JSONObject().put("title", pod.getKey())
                        .put("subpods", new JSONArray().put(drawPod(pod.getValue()))));
            }
            queryResult.put("pods", podArray);
            lastPods = pods;
        }
        send(exchange, 200, "application/json", new JSONObject().put("queryresult", queryResult).toString()
                .getBytes(StandardCharsets.UTF_8));
    }

    // Draws the text as a PNG, keeps it, and describes it as a subpod.
    private JSONObject drawPod(String text) throws IOException, JSONException {
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 16);
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        int width = probe.createGraphics().getFontMetrics(font).stringWidth(text) + 16;
        int height = 32;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(font);
        g.drawString(text, 8, 22);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String id = imageIds.incrementAndGet() + ".png";
        images.put(id, png.toByteArray());
        return new JSONObject().put("plaintext", text)
                .put("img", new JSONObject().put("src", base + "/img/" + id).put("width", width).put("height", height));
    }

    private void image(HttpExchange exchange) throws IOException {
        byte[] png = images.get(exchange.getRequestURI().getPath().substring("/img/".length()));
        if (png == null) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    private void feedback(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        feedback.add(parseForm(body));
        send(exchange, 200, "text/plain", "Feedback received".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CalcServer server = new CalcServer(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("query service stand-in: " + server.queryAddress());
        System.out.println("feedback stand-in:      " + server.base + "/feedback");
    }
}
