package aunt.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (the addresses in ServerConfig): answers the app's form POSTs
 * to /serviceApi/app/ from the data in Store, serves the Common/getImg pictures as solid-colour
 * PNGs and the small web pages the data links to. The data file is stubs/server/data.json, or
 * the file named by the system property aunt.server.data.
 */
public final class AuntServer {

    private static final String PATH = "/serviceApi/app/";

    private final HttpServer http;
    private final Store store;

    private AuntServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.store = new Store(data, baseUrl());
    }

    public static AuntServer start(int port) throws IOException {
        Path file = Path.of(System.getProperty("aunt.server.data", "stubs/server/data.json"));
        JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AuntServer server = new AuntServer(http, data);
        http.createContext(PATH, server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // With no argument the port is 0, so the system picks a free one and the printed base URL
        // shows which.
        AuntServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String name = ex.getRequestURI().getPath().substring(PATH.length());
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", store.answer(body.get("")).getBytes(StandardCharsets.UTF_8));
            } else if (query.containsKey("p")) {
                image(ex, query.get("p"));
            } else if (store.data().getAsJsonObject("pages").has(name)) {
                JsonObject page = store.data().getAsJsonObject("pages").getAsJsonObject(name);
                String html = "<html><head><meta charset=\"utf-8\"><title>" + Store.s(page, "title") + "</title></head><body><h3>"
                        + Store.s(page, "title") + "</h3><p>" + Store.s(page, "body") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Common/getImg: a solid-colour PNG for a known picture, else 404. */
    private void image(HttpExchange ex, String p) throws IOException {
        String id = "";
        String type = "";
        try {
            JsonObject req = JsonParser.parseString(p).getAsJsonObject();
            JsonObject param = JsonParser.parseString(Store.s(req, "param")).getAsJsonObject();
            if ("Common".equals(Store.s(req, "bean")) && "getImg".equals(Store.s(req, "action"))) {
                id = Store.s(param, "id");
                type = Store.s(param, "imgType");
            }
        } catch (RuntimeException e) {
            type = "";
        }
        boolean known = type.equals("ad") ? id.equals(Store.s(store.data().getAsJsonObject("system"), "startPage"))
                : type.equals("upperBodyImg") && store.find("aunts", "auntID", id) != null;
        System.out.println("[server] Common/getImg " + type + " " + id + (known ? "" : " -> 404"));
        if (!known) {
            send(ex, 404, "text/plain; charset=utf-8", "no such picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int w = type.equals("ad") ? 480 : 120;
        int h = type.equals("ad") ? 800 : 160;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Pictures are flat colour: ad pictures are one fixed orange, and a resume picture takes
        // its hue from its id's hash, so the same id always gets the same colour.
        int rgb = type.equals("ad") ? new Color(255, 140, 60).getRGB() : Color.HSBtoRGB((id.hashCode() & 255) / 255f, 0.4f, 0.9f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** Decodes a form or query string; a field with an empty name, or none ("=v" or "v"), is kept under "". */
    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? "" : pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
