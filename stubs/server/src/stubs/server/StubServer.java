// Stands in for the app's backend host: an HTTP server on 127.0.0.1 serving the ApiService endpoints under /api/v9/.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start in-process with {@code StubServer.start(0)} (a free port) and read {@link #baseUrl()}; from the
 * command line run {@code java -cp <classes>:<gson.jar> stubs.server.StubServer [port]}, which prints the
 * base URL and serves until killed.
 *
 * <p>Data files are loaded from the class path root ({@code /questions.json}, {@code /products.json}, i.e.
 * with {@code stubs/server} as a resource folder), falling back to the files {@code stubs/server/*.json}
 * relative to the working directory (the project root). The AES key is {@code lanmedex.cryptoKey}: a JVM
 * system property, else the app's settings file on the class path, else that file under src/main/resources.
 */
public final class StubServer {
    private static final String SETTINGS = "com/lanmedex/android/settings.properties";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final byte[] key;

    private StubServer(int port, String cryptoKey) throws IOException {
        String k = cryptoKey.substring(0, Math.min(16, cryptoKey.length()));
        key = k.getBytes(StandardCharsets.UTF_8);
        backend = new Backend(readList("questions"), readList("products"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api/v9/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, cryptoKey());
    }

    public static StubServer start(int port, String cryptoKey) throws IOException {
        return new StubServer(port, cryptoKey);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v9/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String json;
        int code = 200;
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath().substring("/api/v9/".length()).replaceAll("/+$", "");
            JsonElement body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            // Answers share the stored records, so they are written out under the same lock.
            synchronized (backend) {
                JsonObject answer = dispatch(path, req, ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("apiToken"));
                if (answer == null) {
                    code = 404;
                    answer = Backend.fail("No such endpoint: " + path);
                }
                json = GSON.toJson(answer);
            }
        } catch (RuntimeException e) {
            code = 400;
            json = GSON.toJson(Backend.fail("Bad request: " + e.getMessage()));
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject dispatch(String path, JsonObject req, String authorization, String apiToken) {
        if (path.equals("users/register")) {
            return decrypts(Backend.str(req, "loginCheck")) ? backend.register(req) : Backend.fail("Access denied: bad login check");
        }
        String token = authorization == null ? "" : authorization.trim().replaceFirst("(?i)^bearer\\s+", "");
        Backend.Account me = backend.session(token, req);
        if (me == null || !decrypts(apiToken)) {
            return Backend.fail("Access denied: sign in again");
        }
        switch (path) {
            case "wallet": return backend.wallet(me);
            case "users/editProfile": return backend.editProfile(me, req);
            case "users/saveUsername": return backend.saveUsername(me, req);
            case "users/getAll": return backend.searchUsers(req);
            case "home/getToday": return backend.home(me);
            case "questions/getToday": return backend.nextQuestion(me);
            case "attempts/getToday": return backend.todayAttempts(me);
            case "attempts/add": return backend.addAttempt(me, req);
            case "attempts/getLeaders": return backend.leaders();
            case "invite/getAll": return backend.invites(me);
            case "invite/add": return backend.addInvite(me, req);
            case "products/getAll": return backend.products();
            case "products/getOne": return backend.product(me, req);
            case "purchases/add": return backend.addPurchase(me, req);
            case "purchases/getAll": return backend.purchases(me);
            case "transactions/getAll": return backend.transactions(me, req);
            case "transactions/getAllCredit": return backend.dailyTotals(me, req, true);
            case "transactions/getAllDebit": return backend.dailyTotals(me, req, false);
            case "profile/getOne": return backend.profile(me, req);
            case "rewards/add": return backend.addReward(me);
            case "rewards/addFiftyReward": return backend.addFifty(me);
            case "spins/add": return backend.addSpin(me);
            case "spins/getToday": return backend.todaySpins(me, Backend.ok());
            case "spins/update": return backend.updateSpin(me, req);
            case "lucky/getWeeklyLucky": return backend.weeklyLucky();
            default: return null;
        }
    }

    /** True when the text is Base64 (line breaks allowed) of AES/ECB/PKCS7 cipher text under the key. */
    private boolean decrypts(String text) {
        if (text == null || text.isBlank()) {
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            cipher.doFinal(Base64.getMimeDecoder().decode(text.trim()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static String cryptoKey() throws IOException {
        String key = System.getProperty("lanmedex.cryptoKey");
        if (key == null) {
            Properties settings = new Properties();
            try (InputStream in = open("/" + SETTINGS, "src/main/resources/" + SETTINGS)) {
                settings.load(in);
            }
            key = settings.getProperty("lanmedex.cryptoKey");
        }
        if (key == null || key.isEmpty()) {
            throw new IOException("lanmedex.cryptoKey is not set");
        }
        return key;
    }

    /** The list under the key of the same name in NAME.json (whose "//" member says what the file is). */
    private static JsonArray readList(String name) throws IOException {
        try (InputStream in = open("/" + name + ".json", "stubs/server/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray(name);
        }
    }

    private static InputStream open(String resource, String file) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(resource);
        return in != null ? in : new FileInputStream(file);
    }
}
