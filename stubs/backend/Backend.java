/*
 * Stand-in for the app's PHP backend and content host, which can't be had here: a small working
 * replacement, run from the project root as `java stubs/backend/Backend.java PORT`. It answers rows
 * from the .tsv files beside it (first line: the field names) and serves its content folder.
 */
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    static final Path DIR = Paths.get("stubs", "backend");
    static final String PHP = "/backend.example/RDS/android/";
    static final Map<String, String> TABLES = Map.of(PHP + "pdf.php", "home",
            PHP + "section_subsection.php", "subsection", PHP + "about_us.php", "about",
            PHP + "contactdetails.php", "contact", PHP + "socialmedia.php", "social",
            "/media.example/RDS/android/youtube.php", "video");

    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("backend replacement on 127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Backend()::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean content = path.startsWith("/content/");
        Path file = DIR.resolve(path.substring(1));
        String json = content ? null : answer(path, form(new String(exchange.getRequestBody().readAllBytes())));
        byte[] body = json != null ? json.getBytes(UTF_8)
                : content && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The JSON answer to a form posted to path, or null where nothing answers it. */
    private String answer(String path, Map<String, String> form) throws IOException {
        if (!form.containsKey("submit")) {
            return null;
        }
        if (TABLES.containsKey(path)) {
            return results(rows(TABLES.get(path), path.contains("section") ? form.get("id") : null));
        }
        Map<String, String> row = new LinkedHashMap<>();
        if (path.equals(PHP + "signup.php")) {
            for (String key : new String[] {"name", "mobile", "email"}) {
                row.put(key, form.get(key));
            }
            users.put(form.get("mobile"), row);
            return results(List.of(users.get(form.get("mobile"))));
        }
        if (path.equals(PHP + "usertoken.php")) {
            tokens.put(form.get("mobileid"), form.get("registrationid"));
            row.put("mobileid", form.get("mobileid"));
            row.put("registrationid", tokens.get(form.get("mobileid")));
            return results(List.of(row));
        }
        return null;
    }

    /** The rows of NAME.tsv; with a section, those whose first column holds it, less that column. */
    static List<Map<String, String>> rows(String name, String section) throws IOException {
        List<String> lines = Files.readAllLines(DIR.resolve(name + ".tsv"), UTF_8);
        String[] keys = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            if (section != null && !values[0].equals(section)) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = section == null ? 0 : 1; i < keys.length; i++) {
                row.put(keys[i], values[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }

    static String results(List<Map<String, String>> rows) {
        List<String> objects = new ArrayList<>();
        for (Map<String, String> row : rows) {
            List<String> fields = new ArrayList<>();
            row.forEach((key, value) -> fields.add(quote(key) + ":" + quote(value)));
            objects.add("{" + String.join(",", fields) + "}");
        }
        return "{\"results\":[" + String.join(",", objects) + "]}";
    }

    static String quote(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }
}
