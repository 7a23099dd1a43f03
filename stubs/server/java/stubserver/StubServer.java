// Server stand-in written for this project: the app's real server cannot be had, so this small JDK HttpServer
// (+ Gson) answers every endpoint the app calls on 127.0.0.1 (port: system property server.port, default 8808)
// from in-memory state seeded from /seed.json (see State). Also serves uploaded images, generated PDFs, article pages
// and the usage manual. Started by the tests (ensureStarted) and by hand (main).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static StubServer instance;

    private final int port;
    /** Null when another copy of this class (another class loader) already serves the port. */
    private State state;
    private HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private StubServer(int port) {
        this.port = port;
    }

    /** Starts the server once per JVM and returns it; if the port is already served, returns quietly. */
    public static synchronized StubServer ensureStarted() {
        if (instance == null) {
            StubServer s = new StubServer(Integer.getInteger("server.port", 8808));
            s.start();
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = ensureStarted();
        System.out.println("stub server on " + s.baseUrl() + (s.state == null ? " (already running)" : ""));
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Re-seeds the state. */
    public void reset() {
        if (state != null) synchronized (state) { state.reset(); }
        else post("_stub/reset", "");
    }

    /** Sets the formal-exam window ("yyyy-MM-dd HH:mm:ss"). */
    public void setExamWindow(String start, String end) {
        if (state != null) synchronized (state) { state.setExamWindow(start, end); }
        else post("_stub/examWindow", "start=" + enc(start) + "&end=" + enc(end));
    }

    private void start() {
        state = new State();
        final Throwable[] err = new Throwable[1];
        // created from a daemon thread so that the server's dispatcher thread is a daemon too
        Thread t = new Thread(() -> {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", this::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread w = new Thread(r, "stub-server");
                    w.setDaemon(true);
                    return w;
                }));
                server.start();
            } catch (Throwable e) {
                err[0] = e;
            }
        }, "stub-server-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (err[0] != null) state = null;
        if (err[0] instanceof BindException) return; // another copy serves this port: talk to it over HTTP
        if (err[0] != null) throw new IllegalStateException("stub server cannot start on port " + port, err[0]);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port : host) + "/";
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[][] file = new byte[1][];
            String[] fileName = new String[1];
            if (ct.toLowerCase().startsWith("multipart/")) {
                multipart(body, ct, p, file, fileName);
            } else if (new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                    p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                form(new String(body, StandardCharsets.UTF_8), p);
            }
            synchronized (state) {
                Matcher m;
                if (path.equals("image")) {
                    byte[] img = state.images.get(State.g(p, "path"));
                    if (img == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, State.g(p, "path").endsWith(".png") ? "image/png" : "image/jpeg", img);
                } else if ((m = Pattern.compile("(pdf|article)/(\\d+)\\.(pdf|html)").matcher(path)).matches()) {
                    Map<String, String> it = state.item(m.group(2));
                    if (it == null) send(ex, 404, "text/plain", "no such item".getBytes(StandardCharsets.UTF_8));
                    else if (m.group(1).equals("pdf")) send(ex, 200, "application/pdf", pdf(it));
                    else send(ex, 200, "text/html; charset=utf-8", article(it).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("manual.html")) {
                    send(ex, 200, "text/html; charset=utf-8", state.manual().getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("_stub/reset")) {
                    state.reset();
                    send(ex, 200, "application/json; charset=utf-8", "{\"flag\":\"success\"}".getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("_stub/feedback")) { // what feedbackSave stored, for tests
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(state.feedback).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("_stub/examWindow")) {
                    state.setExamWindow(State.g(p, "start"), State.g(p, "end"));
                    send(ex, 200, "application/json; charset=utf-8", "{\"flag\":\"success\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    Object r = state.api(path, p, file[0], fileName[0], base);
                    send(ex, r == null ? 404 : 200, "application/json; charset=utf-8",
                            gson.toJson(r == null ? error("unknown path: " + path) : r).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Throwable t) {
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(error(t.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> error(String message) {
        Map<String, String> r = new HashMap<>();
        r.put("flag", "fail");
        r.put("message", message);
        return r;
    }

    /** A small valid PDF with exactly the item's totalPages pages, one line of text each. */
    static byte[] pdf(Map<String, String> item) {
        int n;
        try {
            n = Math.max(1, Integer.parseInt(item.get("totalPages").trim()));
        } catch (RuntimeException e) {
            n = 1;
        }
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            String text = "BT /F1 20 Tf 72 760 Td (Study item " + item.get("id") + " - page " + (i + 1) + " of " + n + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String article(Map<String, String> it) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + it.get("title") + "</title></head><body><h1>"
                + it.get("title") + "</h1><p>来源：" + it.get("source") + "　发布时间：" + it.get("publishTime") + "</p><p>"
                + it.get("title") + "：本文供食品安全从业人员学习参考，请结合本单位实际认真落实各项食品安全要求。</p></body></html>";
    }

    private static void multipart(byte[] body, String ct, Map<String, String> p, byte[][] file, String[] fileName) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        for (String part : all.split(Pattern.quote(delim))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) {
                if (file[0] == null || name.find() && name.group(1).equals("imgFile")) {
                    file[0] = data.getBytes(StandardCharsets.ISO_8859_1);
                    fileName[0] = fn.group(1);
                }
            } else if (name.find()) {
                p.put(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
            readAll(c.getInputStream());
        } catch (IOException e) {
            throw new IllegalStateException("stub server at " + baseUrl() + " does not answer", e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
