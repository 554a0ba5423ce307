// Stand-in for the app's server, which can't be had here: plain Java on the JDK's HTTP server and
// Gson, in-memory state seeded from stubs/server/data.json. Each *Api class of this folder adds
// the endpoints of one area on the same state; every answer is the envelope the app reads.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()}, point the app at {@link #url()} through the {@code expo.server}
 * system property, stop with {@link #stop()}. Verification codes that it "sends" are printed and
 * kept: {@link #lastCode(String)} stands in for the mail and SMS gateway.
 */
public class ExpoServer {

    public static final File DATA = new File("stubs/server/data.json");

    /** One endpoint: answers resultInfo, or throws {@link Failure}. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** A failed answer: success false with these codes and message. */
    public static class Failure extends RuntimeException {
        final String resultCode;
        final int errCode;

        public Failure(String resultCode, String message) {
            this(resultCode, 0, message);
        }

        public Failure(String resultCode, int errCode, String message) {
            super(message);
            this.resultCode = resultCode;
            this.errCode = errCode;
        }
    }

    /** An answer sent as it is, without the envelope (files, config documents). */
    public static class Raw {
        final byte[] bytes;
        final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public final JsonObject data;
    public final Gson gson = new Gson();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private HttpServer http;

    public ExpoServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        new LoginApi(this);
        new CommonApi(this);
        new InquiryApi(this);
        new TicketApi(this);
        new LiveApi(this);
        new MineApi(this);
        new PromoteApi(this);
        new ReviewApi(this);
        new MessageApi(this);
        new HomeApi(this);
        new TaskApi(this);
        new ProductApi(this);
        new DataSourceApi(this);
        new ProjectApi(this);
    }

    /** Adds an endpoint; a {@code *} in the path stands for one path segment, read with {@link Call#arg}. */
    public void route(String method, String path, Route route) {
        routes.put(Pattern.compile(method + " " + path.replace("*", "([^/]+)")), route);
    }

    public ExpoServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to the account, or null. */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    /** Makes, logs and keeps a new code for the account. */
    synchronized String sendCode(String account) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        codes.put(account, code);
        System.out.println("[expo-server] verification code for " + account + ": " + code);
        return code;
    }

    /** Checks and uses up the account's code. */
    synchronized void checkCode(String account, String code) {
        if (code == null || !code.equals(codes.get(account))) {
            throw new Failure("VERIFY_CODE_ERROR", "验证码错误 Wrong verification code");
        }
        codes.remove(account);
    }

    /** A new authorization for the session's user. */
    synchronized String signIn(JsonObject session) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        return token;
    }

    /** Ends every session; their next request answers errCode 5014. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    synchronized void signOut(String token) {
        sessions.remove(token);
    }

    /** The elements of a top-level list of the data whose field has the value. */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull() && own.getAsString().equals(value)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    public JsonObject first(String list, String field, String value) {
        List<JsonObject> found = where(list, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A copy in which each "/files/..." path (stubs/server/files) is an address on this server. */
    public JsonElement files(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(url() + element.getAsString());
        }
        JsonElement copy = element.deepCopy();
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : copy.getAsJsonObject().entrySet()) {
                entry.setValue(files(entry.getValue()));
            }
        } else if (copy.isJsonArray()) {
            for (int i = 0; i < copy.getAsJsonArray().size(); i++) {
                copy.getAsJsonArray().set(i, files(copy.getAsJsonArray().get(i)));
            }
        }
        return copy;
    }

    /** One page of the items as {list, total, pageNum}; pages count from 1. */
    public static JsonObject page(List<JsonObject> items, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < items.size() && i < pageNum * pageSize; i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", items.size());
        page.addProperty("pageNum", pageNum);
        return page;
    }

    /** A request as the routes read it. */
    public class Call {
        public final String method;
        public final String path;
        public final JsonObject params = new JsonObject();
        private final HttpExchange exchange;
        private final Matcher matcher;

        Call(HttpExchange exchange, Matcher matcher, byte[] body) {
            this.exchange = exchange;
            this.matcher = matcher;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            readForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        params.add(entry.getKey(), entry.getValue());
                    }
                }
            } else if (type.contains("form-urlencoded")) {
                readForm(text);
            }
        }

        private void readForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        /** The path segment that the route's n-th {@code *} stood for (from 1). */
        public String arg(int n) {
            return matcher.group(n);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A parameter as text, or null when it wasn't sent. */
        public String param(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public int intParam(String name, int otherwise) {
            String value = param(name);
            return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
        }

        /** The signed-in user's session; a missing or ended authorization answers errCode 5014. */
        public JsonObject session() {
            synchronized (ExpoServer.this) {
                JsonObject session = sessions.get(String.valueOf(header("authorization")));
                if (session == null) {
                    throw new Failure("TOKEN_EXPIRED", 5014, "登录已失效，请重新登录 Sign-in expired, please sign in again");
                }
                return session;
            }
        }

        public String token() {
            return header("authorization");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        JsonObject envelope = new JsonObject();
        int status = 200;
        Object answer = null;
        synchronized (this) {
            Route route = null;
            Matcher matcher = null;
            for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
                matcher = entry.getKey().matcher(key);
                if (matcher.matches()) {
                    route = entry.getValue();
                    break;
                }
            }
            try {
                if (route == null) {
                    status = 404;
                    throw new Failure("NOT_FOUND", "No such endpoint: " + key);
                }
                answer = route.answer(new Call(exchange, matcher, body));
                envelope.addProperty("success", true);
                if (!(answer instanceof Raw)) {
                    envelope.add("resultInfo", gson.toJsonTree(answer));
                }
            } catch (Failure failure) {
                envelope.addProperty("success", false);
                envelope.addProperty("resultCode", failure.resultCode);
                envelope.addProperty("errCode", failure.errCode);
                envelope.addProperty("errorMsg", failure.getMessage());
            } catch (Exception e) {
                status = 500;
                envelope.addProperty("success", false);
                envelope.addProperty("errorMsg", String.valueOf(e));
            }
        }
        System.out.println("[expo-server] " + key + " -> " + status);
        byte[] bytes = answer instanceof Raw ? ((Raw) answer).bytes : envelope.toString().getBytes(StandardCharsets.UTF_8);
        String type = answer instanceof Raw ? ((Raw) answer).contentType : "application/json; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
