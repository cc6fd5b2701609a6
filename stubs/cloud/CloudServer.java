package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the product's cloud API, which can't be reached from here: a small HTTP server on
 * the loopback address that answers the app's calls from the data files in stubs/cloud/data.
 *
 *   GET /api/app-urls           the app's links (app_urls.json)
 *   GET /api/weather?city=NAME  the weather of one city (a row of weather.tsv), code 404 if unknown
 *   GET /api/location           the current location (location.json)
 *   GET /api/version            the latest release (version.json)
 *   GET /files/update.apk       the release's APK, zipped at start-up from the apk folder
 *   GET /pages/NAME             the pages the links point at (pages folder)
 *
 * Replies are {"code":200,"msg":"success","data":...}; "{base}" in a data file becomes this
 * server's address. Run: java stubs/cloud/CloudServer.java [port] [data dir]
 */
public final class CloudServer {
    public static final int DEFAULT_PORT = 8990;

    private final File dataDir;
    private final HttpServer server;
    private byte[] apk;

    public CloudServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        this.server.setExecutor(Executors.newCachedThreadPool());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = args.length > 1 ? new File(args[1]) : defaultDataDir();
        CloudServer cloudServer = new CloudServer(port, dataDir);
        cloudServer.start();
        System.out.println("Cloud stand-in on " + cloudServer.baseUrl() + " serving " + dataDir.getAbsolutePath());
    }

    /** The data folder, looked up from the checkout's root or from one of its modules. */
    public static File defaultDataDir() {
        File dir = new File("stubs/cloud/data");
        return dir.isDirectory() ? dir : new File("../stubs/cloud/data");
    }

    public void start() throws IOException {
        apk = zip(new File(dataDir, "apk"));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.equals("/api/app-urls")) {
                sendJson(exchange, ok(read("app_urls.json", base)));
            } else if (path.equals("/api/location")) {
                sendJson(exchange, ok(read("location.json", base)));
            } else if (path.equals("/api/version")) {
                sendJson(exchange, ok(read("version.json", base)));
            } else if (path.equals("/api/weather")) {
                String weather = weather(query(exchange, "city"));
                sendJson(exchange, weather == null ? fail(404, "city not found") : ok(weather));
            } else if (path.equals("/files/update.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            } else if (path.startsWith("/pages/") && !path.contains("..")) {
                File page = new File(new File(dataDir, "pages"), path.substring("/pages/".length()));
                if (page.isFile()) {
                    send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(page.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The row of weather.tsv whose first column is the city, case-insensitively, as JSON. */
    private String weather(String city) throws IOException {
        if (city == null) return null;
        List<String> lines = Files.readAllLines(new File(dataDir, "weather.tsv").toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] cols = line.split("\t");
            if (cols.length >= 6 && !line.startsWith("#") && cols[0].trim().equalsIgnoreCase(city.trim())) {
                return "{\"location\":" + quote(cols[0]) + ",\"condition_text\":" + quote(cols[1])
                        + ",\"condition_code\":" + Integer.parseInt(cols[2].trim())
                        + ",\"temp_c\":" + Integer.parseInt(cols[3].trim())
                        + ",\"maxtemp_c\":" + Integer.parseInt(cols[4].trim())
                        + ",\"mintemp_c\":" + Integer.parseInt(cols[5].trim()) + "}";
            }
        }
        return null;
    }

    private String read(String name, String base) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)
                .replace("{base}", base).trim();
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String ok(String dataJson) {
        return "{\"code\":200,\"msg\":\"success\",\"data\":" + dataJson + "}";
    }

    private static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.trim().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Zips the files under dir (paths relative to it), which makes the served APK. */
    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        zip.putNextEntry(new ZipEntry(file.getName()));
                        zip.write(Files.readAllBytes(file.toPath()));
                        zip.closeEntry();
                    }
                }
            }
        }
        return bytes.toByteArray();
    }
}
