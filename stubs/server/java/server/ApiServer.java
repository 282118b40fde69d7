package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import javax.imageio.ImageIO;

/*
 * Stand-in for the app's API servers, for local runs and tests. No real server can be had here, so
 * this small HTTP server (JDK com.sun.net.httpserver and Gson only) answers every host the app's
 * dynamic-domain assets name (App, Upload, Uploadlog, H5, PushRegister, Maidian, ImageScale,
 * ZalroLin), each on its own paths, at http://127.0.0.1:<port> (18080 in the app's assets). It is
 * not the real service: it keeps its own state in memory (users and sessions, each user's shelf,
 * reading records, coins, unlocked chapters, orders, inbox, check-ins, follows, wait-free unlocks;
 * books, chapters, authors, genres, tags and products come from stubs/server/data.json) and answers
 * from it, in the envelopes the app parses. Each request is logged on one line to stdout. The
 * state lives only as long as the process: after a restart the app's saved session answers 604 and
 * the app logs in again. Rules (check-in bonuses, ad rewards, ads per chapter, wait-free period,
 * reading-task tiers, batch-unlock discounts) are in data.json too. Wait-free books open one locked
 * chapter on request (delay_unlock/create), then the next one after the wait-free period.
 *
 * What it cannot do, and does not pretend to:
 * - Passwords. Email credentials (and the email address itself) come RSA-encrypted, with random
 *   padding, for the real server's private key, which no stand-in holds. So it cannot read an
 *   email, check a password or a verification code, and no two encryptions of the same password
 *   match. It keeps accounts per device instead: an email register (email_set) or bind makes the
 *   device's email account, and an email, Google or Facebook login (third_part_login) signs in to
 *   the account of that platform on the device the request names (visitor_uid), creating it on
 *   first use. Any credential is accepted; none is checked.
 * - Chapter text check. The reader verifies check == md5(aesKey#unlock), with the AES key sent
 *   RSA-encrypted in `sign`, and decrypts the text with that key. The stand-in cannot read the key,
 *   so chapter/content returns the chapter's plain text with an empty check; the app rejects it as
 *   failing the check ("getChapterContent invalid") and shows no text. The check is left in force.
 * - Google Play. It cannot verify a purchase with Google, so it refuses every purchase notice
 *   (google/client_notice, gotoken_notice): create records an unpaid order, order/submit records
 *   where it came from, and orders stay unpaid. The app's billing client answers unpaid here too.
 * - Ads, push delivery, e-mail delivery, attribution: none. public_setting switches the ad placements
 *   on as data.json's "ads" says, and the app's ads stand-in then answers every load with no fill;
 *   reports (tracker, APM, SLA, diagnosis, push tokens, web2app events, logs) are stored and counted.
 *
 * Identity: the app adds its common parameters to every request's query (QueryParamInterceptor),
 * among them uid and sid (the session from the last login). A request whose sid is unknown answers
 * dm_error 604, on which the app logs in again as a visitor and retries; endpoints that need a user
 * answer 604 without a sid too. Visitor login finds or creates the user by visitor_token, or, as
 * the app sends an empty token, by the device parameter evid (smid if that is empty).
 *
 * Start: ApiServer.start(18080) (tests and the start command), or standalone:
 *   java -cp <gson jar>:<classes> server.ApiServer [port]
 * data.json and the h5 pages are read from stubs/server (the working directory is the project),
 * from the folder named by -Dfavread.server.dir, or found upward from this class's location.
 */
public final class ApiServer {

    enum Auth { NONE, OPTIONAL, USER }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(Auth auth, Handler handler) {}

    /** A response that is not JSON. */
    record Raw(int status, String type, byte[] body) {}

    /** One request: its path, query, body, the host it was sent to and the user its sid names. */
    static final class Req {
        String method, path, base, contentType;
        final Map<String, List<String>> query = new HashMap<>();
        byte[] body;
        JsonObject json;
        Store.User user;

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        long ql(String k) {
            return num(q(k));
        }

        int qi(String k) {
            return (int) num(q(k));
        }

        JsonObject body() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        String s(String k) {
            JsonElement e = body().get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        long l(String k) {
            return num(s(k));
        }

        int i(String k) {
            return (int) num(s(k));
        }

        static long num(String s) {
            try {
                return s == null || s.isEmpty() ? 0 : Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Path dir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> logUploads = new HashMap<>(); // upload id -> expected md5
    private final List<String> thirdPartLogins = new ArrayList<>(); // "platform code", in order

    private ApiServer(int port) throws IOException {
        dir = baseDir();
        store = Store.load(dir);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            System.out.println("server: API stand-in listening on http://127.0.0.1:" + port);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The third-party logins received so far, each as "platform code". */
    public synchronized List<String> thirdPartLogins() {
        return new ArrayList<>(thirdPartLogins);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Thread.currentThread().join(); // serves until the process is stopped
    }

    static Path baseDir() {
        String prop = System.getProperty("favread.server.dir");
        if (prop != null) return Path.of(prop);
        Path cwd = Path.of("stubs", "server");
        if (Files.isRegularFile(cwd.resolve("data.json"))) return cwd;
        try {
            Path loc = Path.of(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = loc; d != null; d = d.getParent()) {
                if (Files.isRegularFile(d.resolve("stubs/server/data.json"))) return d.resolve("stubs/server");
                if (Files.isRegularFile(d.resolve("data.json"))) return d;
            }
        } catch (Exception ignored) {
            // no code source: fall through
        }
        throw new IllegalStateException("stubs/server/data.json not found; run from the project folder");
    }

    // ---- envelopes and small helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** BaseModel: {dm_error, error_msg, data}. */
    static Map<String, Object> ok(Object data) {
        return m("dm_error", 0, "error_msg", "", "data", data);
    }

    /** BaseModelNoData, and the bare models that extend it when fields are added. */
    static Map<String, Object> bare(Object... kv) {
        Map<String, Object> map = m("dm_error", 0, "error_msg", "");
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("dm_error", code, "error_msg", msg);
    }

    /** ApiResponse (web2app): {code, message, data}. */
    static Map<String, Object> api(Object data) {
        return m("code", 0, "message", "", "data", data);
    }

    static <T> List<T> page(List<T> list, int from, int size) {
        if (from < 0) from = 0;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static List<Long> ids(String s) {
        List<Long> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split("[^0-9]+")) if (!p.isEmpty()) out.add(Long.parseLong(p));
        return out;
    }

    private void get(String path, Auth auth, Handler h) {
        routes.put(path, new Route(auth, h));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        int status = 500;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path;
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            r.body = ex.getRequestBody().readAllBytes();
            Object out = dispatch(r);
            byte[] body;
            String type;
            if (out instanceof Raw raw2) {
                status = raw2.status();
                type = raw2.type();
                body = raw2.body();
            } else {
                status = 200;
                type = "application/json; charset=utf-8";
                body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
            System.out.println("server: " + ex.getRequestMethod() + " " + path + " " + status);
        }
    }

    private Object dispatch(Req r) throws Exception {
        Route route = routes.get(r.path);
        if (route == null) {
            if (r.path.startsWith("/cover/")) route = new Route(Auth.NONE, this::cover);
            else if (r.path.startsWith("/portrait/")) route = new Route(Auth.NONE, this::portrait);
            else if (r.path.startsWith("/upload/files/")) route = new Route(Auth.NONE, this::uploadedFile);
            else if (r.path.startsWith("/upload/log/")) route = new Route(Auth.NONE, this::logFile);
            else if (r.path.startsWith("/favread/")) route = new Route(Auth.NONE, this::h5);
            else return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        synchronized (store) {
            if (route.auth() != Auth.NONE) {
                String sid = r.q("sid");
                if (sid != null && !sid.isEmpty()) {
                    r.user = store.sessions.get(sid);
                    if (r.user == null) return fail(604, "session expired");
                } else if (route.auth() == Auth.USER) {
                    return fail(604, "not logged in");
                }
                if (r.user != null) r.user.dailyReset();
            }
            return route.handler().handle(r);
        }
    }

    private void registerRoutes() {
        // hosts, SDK configuration and reports
        get("/api/domain/get", Auth.NONE, this::domains);
        get("/time/getconfig", Auth.NONE, this::dnsConfig);
        get("/api/cfg/config", Auth.NONE, this::sdkConfig);
        for (String p : List.of("/api/apm/report", "/api/diagnosis/report", "/api/self/point/report",
                "/api/cfg/dy_alarm", "/api/sla/report")) {
            get(p, Auth.NONE, this::report);
        }
        get("/log/upload", Auth.NONE, this::trackerUpload);
        get("/api/push/register", Auth.NONE, this::pushRegister);
        get("/api/upload/token", Auth.NONE, this::uploadToken);
        get("/api/log/report", Auth.OPTIONAL, this::logReport);
        for (String p : List.of("/upload/image", "/upload/voice", "/upload/media")) get(p, Auth.USER, this::upload);
        get("/imageproxy2/dimgm/scaleImage", Auth.NONE, this::scaleImage);
        get("/favread/feedback/submit", Auth.NONE, this::feedback);
        get("/Oninstall", Auth.NONE, this::web2appInstall);
        get("/UserDataUpdate", Auth.NONE, this::web2appUserData);
        get("/LandingPageRead", Auth.NONE, this::web2appLanding);
        get("/OnSession", Auth.NONE, this::web2appEvent);
        get("/OnPurchase", Auth.NONE, this::web2appEvent);
        // login and the user
        get("/api/user/account/visitor/login", Auth.NONE, this::visitorLogin);
        get("/user/account/third_part_login", Auth.NONE, this::thirdPartLogin);
        get("/api/user/info", Auth.USER, this::userInfo);
        get("/api/user/update_info", Auth.USER, this::updateUserInfo);
        get("/api/user/account/email_code", Auth.USER, this::emailCode);
        get("/api/user/account/email_set", Auth.USER, this::emailSet);
        get("/api/user/account/email_bind", Auth.USER, this::emailBind);
        // settings and configuration
        get("/api/app/public_setting", Auth.OPTIONAL, this::publicSetting);
        get("/api/app_version/check", Auth.OPTIONAL, this::versionCheck);
        get("/api/app/init", Auth.OPTIONAL, r -> ok(m()));
        get("/api/novel_mall/chapter_tail_config", Auth.OPTIONAL, this::chapterTailConfig);
        get("/api/fb_conversion/landpage_info", Auth.OPTIONAL, r -> ok(null));
        get("/api/fb_conversion/report_v2", Auth.OPTIONAL, this::conversionReport);
        get("/api/user_extra/record_deeplink", Auth.OPTIONAL, this::recordDeeplink);
        get("/api/activity/pop", Auth.OPTIONAL, r -> ok(null));
        get("/api/mall/app_exit_recommend", Auth.OPTIONAL, this::exitRecommend);
        get("/api/novel_mall/floating_window", Auth.OPTIONAL, r -> ok(m("bookshelf", List.of(), "mall", List.of(), "me", List.of())));
        get("/api/user/account/sw_color_tip", Auth.OPTIONAL, r -> ok(m("sw_color_tip", 0)));
        get("/api/mall/user_exp_attr", Auth.OPTIONAL, r -> ok(m()));
        get("/api/user/reading_card", Auth.OPTIONAL, this::readingCard);
        get("/api/novel/get_type_config", Auth.OPTIONAL, this::types);
        get("/api/novel/all_type", Auth.OPTIONAL, this::types);
        get("/api/novel/get_tag_config", Auth.OPTIONAL, r -> ok(m("group_list", store.tagGroups)));
        // mall, rankings, genres, search
        get("/api/novel_mall/tab_list", Auth.OPTIONAL, this::tabList);
        get("/api/novel_mall/recommend_list_v3", Auth.OPTIONAL, this::mall);
        get("/api/novel_mall/recommend_list_next", Auth.OPTIONAL, this::mallNext);
        get("/api/mall/novel_rank/novel_type_list", Auth.OPTIONAL, this::rankingTabs);
        get("/api/mall/novel_rank/detail", Auth.OPTIONAL, this::rankingDetail);
        get("/api/novel/get_by_classify", Auth.OPTIONAL, this::byClassify);
        get("/api/novel_type/aggregate_search", Auth.OPTIONAL, this::genreSearch);
        get("/api/novel_service/search", Auth.OPTIONAL, this::search);
        get("/api/novel_service/search_tags", Auth.OPTIONAL, this::searchTags);
        get("/api/search_mall/list", Auth.OPTIONAL, this::hotWords);
        // books, authors, chapters
        get("/api/novel/mget", Auth.OPTIONAL, this::novels);
        get("/api/novel/get_with_isolation", Auth.OPTIONAL, this::novelWithIsolation);
        get("/api/novel/report_deeplink_book", Auth.OPTIONAL, this::reportDeeplinkBook);
        get("/api/novel/author_novels", Auth.OPTIONAL, this::authorNovels);
        get("/api/author/info_aggr", Auth.OPTIONAL, this::authorInfo);
        get("/api/chapter/list", Auth.OPTIONAL, this::chapterList);
        get("/api/chapter/content", Auth.USER, this::chapterContent);
        // shelf and reading records
        get("/api/novel_collect/op", Auth.USER, this::collect);
        get("/api/novel_collect/op_batch", Auth.USER, this::collectBatch);
        get("/api/novel_collect/mdel", Auth.USER, this::collectDelete);
        get("/api/novel_collect/list", Auth.USER, this::collectList);
        get("/api/novel_collect/has_unread", Auth.USER, this::collectHasUnread);
        get("/api/preset_book/report", Auth.USER, this::presetBook);
        get("/api/read_record/report", Auth.USER, this::reportRecord);
        get("/api/read_record/get", Auth.USER, this::getRecord);
        // unlocking
        get("/api/chapter/buy", Auth.USER, this::buyChapter);
        get("/api/chapter/batch_buy", Auth.USER, this::batchBuy);
        get("/api/chapter/unlock_cfg", Auth.USER, this::unlockConfig);
        get("/api/chapter/adv_free", Auth.USER, this::advFree);
        get("/api/auto_unlock/get", Auth.USER, this::autoUnlockGet);
        get("/api/auto_unlock/set", Auth.USER, this::autoUnlockSet);
        get("/api/delay_unlock/config_get", Auth.USER, this::delayConfig);
        get("/api/delay_unlock/create", Auth.USER, this::delayCreate);
        get("/api/delay_unlock/my_list", Auth.USER, this::delayList);
        get("/api/delay_unlock/item_delete", Auth.USER, this::delayDelete);
        get("/api/delay_unlock/recommend_list", Auth.USER, this::delayRecommend);
        get("/api/mgr/novel_urge", Auth.USER, this::urge);
        get("/api/mgr/get_novel_urge", Auth.USER, this::urgeTimes);
        // wallet and orders
        get("/api/finance/loose-coin/balance/query", Auth.USER, this::balance);
        get("/api/finance/loose-coin/flowing/get", Auth.USER, this::flowing);
        get("/api/finance/pay/products", Auth.OPTIONAL, this::products);
        get("/api/finance/pay/create", Auth.USER, this::createOrder);
        get("/api/finance/pay/order/submit", Auth.USER, this::submitOrder);
        get("/api/finance/pay/google/client_notice", Auth.USER, this::clientNotice);
        get("/api/finance/pay/google/gotoken_notice", Auth.USER, this::tokenNotice);
        get("/api/finance/pay/query_order_list", Auth.USER, this::orderList);
        get("/api/finance/pay/query_order_status", Auth.USER, this::orderStatus);
        // inbox, tasks, follows
        get("/api/message/fetch", Auth.USER, this::messages);
        get("/api/message/sessions", Auth.USER, this::messageSessions);
        get("/api/daily_task/check_in", Auth.USER, this::checkIn);
        get("/api/daily_task/check_in_pop", Auth.USER, r -> ok(m("is_pop", checkedInToday(r.user) ? 0 : 1)));
        get("/api/daily_task/check_in_remind", Auth.USER, this::checkInRemind);
        get("/api/daily_task/bonus_to_get", Auth.USER, this::bonusToGet);
        get("/api/daily_task/info", Auth.USER, this::taskInfo);
        get("/api/daily_task/read_task", Auth.USER, r -> ok(readTask(r.user)));
        get("/api/daily_task/read_report", Auth.USER, this::readReport);
        get("/api/daily_task/video_ads_report", Auth.USER, this::videoAdsReport);
        get("/api/daily_task/read_recommend_report", Auth.USER, this::readRecommendReport);
        get("/api/user_relation/follow", Auth.USER, this::follow);
        get("/api/user_relation/unfollow", Auth.USER, this::unfollow);
        get("/api/user_relation/check_relation_aggr", Auth.USER, this::relations);
        get("/api/user_relation/followings", Auth.USER, this::followings);
    }

    // ---- hosts, SDK configuration, reports, uploads ----

    private Object domains(Req r) {
        Map<String, Object> value = new LinkedHashMap<>();
        for (String k : List.of("App", "TestApp", "Upload", "Uploadlog", "H5", "TestH5", "Maidian", "TestMaidian",
                "PushRegister", "TestPushRegister", "ImageScale", "ZalroLin", "kaiming_apm")) {
            value.put(k, r.base);
        }
        return ok(m("value", value));
    }

    private Object dnsConfig(Req r) {
        // HTTP-DNS stays off: the hosts are this machine.
        return m("httpdns_switch", false, "httpdns_refresh_timeout", 0);
    }

    private Object sdkConfig(Req r) {
        // Each SDK asks for its sections by name ("key"). APM gets its switch and report types from
        // data.json; no proxy, SLA, HTTP-DNS or diagnosis section is sent, so those stay off.
        store.report(r.path);
        Map<String, Object> config = new LinkedHashMap<>();
        JsonArray keys = r.body().getAsJsonArray("key");
        if (keys != null && keys.contains(new com.google.gson.JsonPrimitive("apm"))) {
            config.put("apm", m("is_open_switch", store.apm.get("open").getAsInt(),
                    "allowed_report_types", store.apm.get("report_types"), "user_info_list", List.of()));
        }
        return ok(config);
    }

    private Object report(Req r) {
        store.report(r.path);
        return ok(m());
    }

    private Object conversionReport(Req r) {
        store.report(r.path);
        return ok(null); // no landing-page data to match the conversion with
    }

    private Object trackerUpload(Req r) throws IOException {
        byte[] b = r.body;
        if (b.length > 2 && (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b) {
            b = new GZIPInputStream(new ByteArrayInputStream(b)).readAllBytes();
        }
        int n = 0;
        for (String line : new String(b, StandardCharsets.UTF_8).split("\n")) if (!line.isBlank()) n++;
        store.trackerRecords += n;
        store.report(r.path);
        return bare();
    }

    private Object pushRegister(Req r) {
        Store.User u = store.users.get(r.l("uid"));
        if (u != null) {
            u.pushTokens.add(m("device_id", r.s("device_id"), "model", r.s("model"), "meta", String.valueOf(r.body().get("meta"))));
        }
        store.report(r.path);
        return bare();
    }

    private Object uploadToken(Req r) {
        List<Object> items = new ArrayList<>();
        JsonArray res = r.body().getAsJsonArray("resource");
        if (res != null) {
            for (JsonElement e : res) {
                JsonObject o = e.getAsJsonObject();
                String id = "log-" + store.newId() + ".zip";
                logUploads.put(id, o.has("md5") ? o.get("md5").getAsString() : "");
                String url = r.base + "/upload/log/" + id;
                items.add(m("method", "PUT", "url", url, "effect_url", url, "sign_url", url, "headers",
                        m("Content-Type", List.of("application/zip"), "Content-Lenght", List.of(), "Content-Md5", List.of(),
                                "Date", List.of(), "Authorization", List.of())));
            }
        }
        return bare("response", items);
    }

    private Object logFile(Req r) throws Exception {
        String id = r.path.substring("/upload/log/".length());
        if ("PUT".equals(r.method)) {
            String md5 = logUploads.remove(id);
            if (md5 == null) return new Raw(403, "text/plain", "no upload token for this file".getBytes(StandardCharsets.UTF_8));
            // the app sends the digest Base64-encoded, as a Content-MD5 header carries it
            if (!md5.isEmpty() && !md5.equals(java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(r.body)))) {
                return new Raw(400, "text/plain", "content md5 differs from the token's".getBytes(StandardCharsets.UTF_8));
            }
            store.files.put("log/" + id, r.body);
            return new Raw(200, "text/plain", new byte[0]);
        }
        byte[] b = store.files.get("log/" + id);
        return b == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, "application/zip", b);
    }

    private Object logReport(Req r) {
        store.logReports.add(r.s("url"));
        return bare();
    }

    private Object upload(Req r) {
        byte[] data = r.body;
        if (r.contentType != null && r.contentType.startsWith("multipart/")) data = firstPart(data, r.contentType);
        String sufix = r.q("sufix");
        String ext = sufix != null && !sufix.isEmpty() ? sufix
                : data.length > 1 && (data[0] & 0xff) == 0x89 ? "png" : data.length > 1 && (data[0] & 0xff) == 0xff ? "jpg" : "bin";
        String name = r.user.uid + "-" + store.newId() + "." + ext;
        store.files.put(name, data);
        return bare("url", r.base + "/upload/files/" + name);
    }

    private static byte[] firstPart(byte[] body, String contentType) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return body;
        String boundary = "--" + contentType.substring(bi + 9).replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("\r\n\r\n", s.indexOf(boundary));
        int end = s.indexOf("\r\n" + boundary, start + 4);
        if (start < 0 || end < 0) return body;
        return Arrays.copyOfRange(body, start + 4, end);
    }

    private Object uploadedFile(Req r) {
        String name = r.path.substring("/upload/files/".length());
        byte[] b = store.files.get(name);
        if (b == null) return new Raw(404, "text/plain", new byte[0]);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new Raw(200, type, b);
    }

    private Object cover(Req r) throws IOException {
        Store.Book b = store.books.get(Req.num(r.path.replaceAll("[^0-9]", "")));
        return b == null ? new Raw(404, "text/plain", new byte[0]) : png(b.color, 90, 120);
    }

    private Object portrait(Req r) throws IOException {
        Store.Author a = store.authors.get(Req.num(r.path.replaceAll("[^0-9]", "")));
        return a == null ? new Raw(404, "text/plain", new byte[0]) : png(a.color, 64, 64);
    }

    /** A small solid-colour PNG, drawn at request time. */
    private static Raw png(String color, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** The ImageScale host: an image of this server (covers, portraits, uploads) redrawn at w x h. */
    private Object scaleImage(Req r) throws Exception {
        String url = r.q("url") == null ? "" : r.q("url");
        Req inner = new Req();
        inner.method = "GET";
        inner.path = url.startsWith(r.base + "/") ? java.net.URI.create(url).getPath() : "";
        inner.base = r.base;
        Object got = inner.path.isEmpty() ? null : dispatch(inner);
        BufferedImage src = got instanceof Raw raw && raw.status() == 200 ? ImageIO.read(new ByteArrayInputStream(raw.body())) : null;
        if (src == null) return new Raw(404, "text/plain", "only this server's images are scaled".getBytes(StandardCharsets.UTF_8));
        int w = r.qi("w") > 0 ? r.qi("w") : src.getWidth(), h = r.qi("h") > 0 ? r.qi("h") : src.getHeight();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    private Object h5(Req r) throws IOException {
        Path root = dir.resolve("h5").toAbsolutePath().normalize();
        String rest = r.path.substring("/favread/".length());
        Path f = root.resolve(rest.isEmpty() || rest.endsWith("/") ? rest + "index.html" : rest).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        String name = f.getFileName().toString();
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".js") ? "text/javascript" : "application/octet-stream";
        return new Raw(200, type, Files.readAllBytes(f));
    }

    private Object feedback(Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8);
        store.feedback.add(text);
        return bare("count", store.feedback.size());
    }

    private Map<String, Object> web2appDevice(Req r) {
        JsonObject d = r.body().getAsJsonObject("device_id");
        String key = d != null && d.has("android_ID") ? d.get("android_ID").getAsString() : "";
        return store.web2app.computeIfAbsent(key, k -> m("events", 0, "w2a_data_encrypt", ""));
    }

    private Object web2appInstall(Req r) {
        Map<String, Object> d = web2appDevice(r);
        d.merge("events", 1, (a, b) -> (Integer) a + (Integer) b);
        d.put("installed", r.s("event_name"));
        return api(m("adv_data", List.of()));
    }

    private Object web2appUserData(Req r) {
        Map<String, Object> d = web2appDevice(r);
        d.merge("events", 1, (a, b) -> (Integer) a + (Integer) b);
        d.put("em", r.s("em"));
        d.put("fb_login_id", r.s("fb_login_id"));
        d.put("ph", r.s("ph"));
        String w2a = r.s("w2a_data_encrypt");
        if (!w2a.isEmpty()) d.put("w2a_data_encrypt", w2a);
        return api(m("w2a_data_encrypt", d.get("w2a_data_encrypt")));
    }

    private Object web2appLanding(Req r) {
        // No landing page was ever visited on this machine, so there is no web data to hand over.
        return api(m("w2a_data_encrypt", ""));
    }

    private Object web2appEvent(Req r) {
        web2appDevice(r).merge("events", 1, (a, b) -> (Integer) a + (Integer) b);
        return api("");
    }

    // ---- login and the user ----

    private String deviceKey(Req r, String visitorToken) {
        if (visitorToken != null && !visitorToken.isEmpty()) return "token:" + visitorToken;
        String evid = r.q("evid");
        if (evid != null && !evid.isEmpty()) return "device:" + evid;
        String smid = r.q("smid");
        if (smid != null && !smid.isEmpty()) return "device:" + smid;
        return "anonymous:" + store.token();
    }

    private boolean hasAccount(String deviceKey) {
        for (String k : store.accounts.keySet()) if (k.endsWith("@" + deviceKey)) return true;
        return false;
    }

    private Object visitorLogin(Req r) {
        String key = deviceKey(r, r.s("visitor_token"));
        Store.User u = store.visitors.get(key);
        boolean first = u == null;
        if (first) {
            u = store.newUser(key, "visitor");
            store.visitors.put(key, u);
        }
        String session = store.login(u);
        return bare("uid", u.uid, "session", session, "first_login", first, "grade", 0, "registered", hasAccount(key));
    }

    private Object thirdPartLogin(Req r) {
        String platform = r.s("platform");
        synchronized (this) {
            thirdPartLogins.add(platform + " " + r.s("code"));
        }
        if (r.s("code").isEmpty() || platform.isEmpty()) return fail(2006, "no credential");
        Store.User device = store.users.get(r.l("visitor_uid"));
        String key = device != null ? device.visitorKey : deviceKey(r, r.s("visitor_token"));
        String accountKey = platform + "@" + key;
        Store.User u = store.accounts.get(accountKey);
        boolean first = u == null || u.session == null;
        if (u == null) {
            u = store.newUser(key, platform);
            store.accounts.put(accountKey, u);
        }
        String session = store.login(u);
        return bare("uid", u.uid, "session", session, "first_login", first, "secret", "", "create_time", u.created,
                "platFrom", platform, "fbid", "", "email", u.email, "grade", 0);
    }

    private Map<String, Object> userJson(Store.User u) {
        return m("id", u.uid, "nick", u.nick, "portrait", u.portrait, "gender", u.gender, "email", u.email, "user_tag", "");
    }

    private Map<String, Object> authorUserJson(Store.Author a, String base) {
        return m("id", a.uid, "nick", a.nick, "portrait", base + "/portrait/" + a.uid + ".png", "gender", a.gender,
                "email", "", "user_tag", a.tag);
    }

    private Object userInfo(Req r) {
        long id = r.ql("id");
        if (id == 0 || id == r.user.uid) return bare("user", userJson(r.user));
        Store.Author a = store.authors.get(id);
        if (a != null) return bare("user", authorUserJson(a, r.base));
        Store.User other = store.users.get(id);
        return other == null ? fail(1, "no such user") : bare("user", userJson(other));
    }

    private Object updateUserInfo(Req r) {
        Store.User u = r.user;
        if (!r.s("nick").isEmpty()) u.nick = r.s("nick");
        if (!r.s("portrait").isEmpty()) u.portrait = r.s("portrait");
        if (r.body().has("gender")) u.gender = r.i("gender");
        // email is not taken from here: it is only ever known encrypted (see the header)
        return bare("user", userJson(u));
    }

    private Object emailCode(Req r) {
        if (r.s("sign").isEmpty()) return fail(710, "Enter your email");
        r.user.codeRequested.add(r.i("allowReg"));
        return ok("The stand-in server sends no email: any code is taken");
    }

    private Object emailSet(Req r) {
        Store.User u = r.user;
        int kind = r.i("allowReg");
        if (!u.codeRequested.remove(kind)) return fail(700, "Request a verification code first");
        String key = "email@" + u.visitorKey;
        if (kind == 1) {
            if (store.accounts.containsKey(key)) return fail(710, "An email account is already registered on this device");
            store.accounts.put(key, store.newUser(u.visitorKey, "email"));
            return ok(m("toast", "Registered", "bonus", 0));
        }
        if (!store.accounts.containsKey(key)) return fail(710, "No email account is registered on this device");
        return ok(m("toast", "Password changed", "bonus", 0));
    }

    private Object emailBind(Req r) {
        Store.User u = r.user;
        if (!u.codeRequested.remove(r.i("allowReg"))) return fail(700, "Request a verification code first");
        String key = "email@" + u.visitorKey;
        if (store.accounts.containsKey(key)) return fail(711, "An email is already bound on this device");
        store.accounts.put(key, u);
        return ok(m("toast", "Email bound"));
    }

    // ---- settings ----

    private Object publicSetting(Req r) {
        // The ad placements as data.json's "ads" has them; the ads themselves never fill here.
        JsonObject a = store.ads;
        return ok(m("ad_banner", m("enable", a.get("banner").getAsBoolean()),
                "ad_launch", m("enable", a.get("open_ad").getAsBoolean(), "times", a.get("open_ads_per_install").getAsInt()),
                "ad_video-free", m("enable", a.get("interstitial_free_books").getAsBoolean()),
                "ad_video-charge", m("enable", a.get("interstitial_paid_books").getAsBoolean()),
                "open_ad_wait_time", a.get("open_ad_wait_seconds").getAsInt(),
                "ad_banner_close_allowed", a.get("banner_close_allowed").getAsBoolean(),
                "share_limit", a.get("share_limit").getAsBoolean(), "ad_video-freq", a.get("interstitial_every_pages").getAsInt(),
                "ad_video-show_on_click", a.get("interstitial_on_chapter_list").getAsBoolean()));
    }

    /** The version number in the app's cv ("<prefix>1.0.0_Android"), as a list of numbers. */
    static int[] version(String v) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(\\d+(?:\\.\\d+)*)(?:_Android)?$").matcher(v == null ? "" : v);
        if (!mt.find()) return new int[0];
        return Arrays.stream(mt.group(1).split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    /**
     * An update is offered when data.json's latest version is newer than the app's: type 8 (forced)
     * below the required version, else 4 (flexible), with 1 and 2 (the prompts at wait-for-free
     * books and chapters) if data.json asks for them; 0 when the app is up to date.
     */
    private Object versionCheck(Req r) {
        int[] app = version(r.q("cv"));
        JsonObject u = store.appUpdate;
        if (Arrays.compare(app, version(u.get("latest_version").getAsString())) >= 0) return ok(m("type", 0));
        int type = Arrays.compare(app, version(u.get("required_version").getAsString())) < 0 ? 8 : 4;
        return ok(m("type", type | (u.get("prompt_at_wait_free").getAsBoolean() ? 3 : 0)));
    }

    private Object chapterTailConfig(Req r) {
        return ok(m("read_popular_stay_time", 0, "sw_activity_center", 0, "show_type", 0, "show_value", "",
                "auto_add_bookshelf", m("unlock_chapter_num", 1, "read_chapter_num", 3)));
    }

    private Object recordDeeplink(Req r) {
        store.deeplinks.add(m("deeplink", r.q("deeplink"), "source", r.q("source"), "url", r.s("source_url")));
        return ok(null);
    }

    private Object exitRecommend(Req r) {
        return ok(m("recommend_type", 0, "jump_url", "", "recommend_title", "", "recommend_text", "", "image_url", "", "is_show", 0));
    }

    private Object readingCard(Req r) {
        // The card is bought through Google Play, which the stand-in can't verify (see the header):
        // no user holds one, so each is offered the card that data.json describes.
        JsonObject c = store.readingCard;
        return ok(m("is_active", false, "expire_at", 0, "current_time", Store.now(), "show_card_payment", true,
                "free_hour", c.get("free_hours").getAsInt(), "money", c.get("price_cents").getAsInt(),
                "config_id", c.get("config_id").getAsLong()));
    }

    private Object types(Req r) {
        return ok(m("type_list", store.types));
    }

    // ---- books ----

    private String typeName(int type) {
        for (Map<String, Object> t : store.types) if ((Integer) t.get("type_id") == type) return (String) t.get("type_name");
        return "";
    }

    private Map<String, Object> bookJson(Store.Book b, Store.User u, String base) {
        Store.Author a = store.authors.get(b.author);
        String cover = base + "/cover/" + b.id + ".png";
        int read = 0;
        if (u != null && u.records.containsKey(b.id)) {
            Store.Chapter c = b.chapter(u.records.get(b.id));
            if (c != null) read = c.index + 1;
        }
        Store.Wait w = u == null ? null : store.lastWait(u, b.id);
        Map<String, Object> j = m("novel_id", b.id, "cover_url", cover, "title", b.title, "language", 1, "channel", 0,
                "rating", 0, "create_type", 0, "type", b.type, "tags", b.tags, "description", b.description,
                "chapter_num", b.chapters.size(), "word_num", b.words(), "completed", b.completed, "status", 1,
                "update_time", LocalDate.ofEpochDay(b.created / 86400).toString(),
                "is_collect", u != null && u.shelf.containsKey(b.id) ? 1 : 0,
                "author_info", m("pen_name", a.nick, "portrait", base + "/portrait/" + a.uid + ".png"),
                "novel_refresh_rate", b.refresh == null ? m("refresh_chapter", 0, "refresh_rate", 0, "refresh_way", 0) : b.refresh,
                "uv", b.readers.size(), "source", 0, "uid", a.uid, "pen_name", a.nick, "is_free", 0, "free_time", 0,
                "is_wait_free", b.waitFree, "is_limit_free", 0, "wait_time", w == null ? 0 : w.nextFree, "is_bought", 0,
                "create_timestamp", b.created, "update_timestamp", b.created, "signed_timestamp", 0, "is_ad_free", b.adFree);
        j.putAll(m("business_name", "", "id", b.id, "discount", 0, "next_wait_time", store.rule("wait_free_seconds"),
                "trace_id", "", "is_show_business", "1", "update", b.refresh == null ? 0 : 1, "total_chapters", b.chapters.size(),
                "current_chapter", read, "free_mode", 0));
        return j;
    }

    private List<Object> booksJson(List<Store.Book> list, Store.User u, String base) {
        List<Object> out = new ArrayList<>();
        for (Store.Book b : list) out.add(bookJson(b, u, base));
        return out;
    }

    /** Books of a mall tab: 1 (or none) is every book, 100 + type the books of that genre. */
    private List<Store.Book> pool(int tab) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.books.values()) if (tab < 100 || b.type == tab - 100) list.add(b);
        return list;
    }

    /** Orders books by a ranking rule: 1 most read, 2 newest, 3 most shelved. */
    private List<Store.Book> ranked(List<Store.Book> list, int rule) {
        List<Store.Book> out = new ArrayList<>(list);
        Comparator<Store.Book> c = switch (rule) {
            case 2 -> Comparator.comparingLong((Store.Book b) -> -b.created);
            case 3 -> Comparator.comparingInt((Store.Book b) -> -store.shelfCount(b.id));
            default -> Comparator.comparingInt((Store.Book b) -> -b.readers.size());
        };
        out.sort(c.thenComparingLong(b -> b.id));
        return out;
    }

    // ---- mall ----

    private Object tabList(Req r) {
        List<Object> tabs = new ArrayList<>();
        tabs.add(m("tab_id", 1, "tab_name", "Featured", "tab_type", 0, "mall_id", 1, "novel_ids", null));
        for (Map<String, Object> t : store.types) {
            int type = (Integer) t.get("type_id");
            List<Long> ids = new ArrayList<>();
            for (Store.Book b : pool(100 + type)) ids.add(b.id);
            tabs.add(m("tab_id", 100 + type, "tab_name", t.get("type_name"), "tab_type", 1, "mall_id", 100 + type, "novel_ids", ids));
        }
        return ok(tabs);
    }

    /*
     * A mall section's id says what it lists: site * 10000 + tab * 10 + slot. Slots: 1 banner,
     * 2 newest, 3 most read, 4 tags, 5 rankings, 6 feed (paged by recommend_list_next), 7 cards,
     * 8 genres; each further section of data.json's "mall" names a slot that its tab leaves free.
     * Sections leave out the book being read (novel_id), and the shelf's own books on sites 5 and 8.
     */
    private List<Store.Book> section(long mallId, Store.User u, long exclude) {
        int site = (int) (mallId / 10000), tab = (int) (mallId % 10000 / 10), slot = (int) (mallId % 10);
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : pool(tab)) {
            if (b.id == exclude) continue;
            if ((site == 5 || site == 8) && u != null && u.shelf.containsKey(b.id)) continue;
            list.add(b);
        }
        return ranked(list, slot == 2 ? 2 : slot == 3 ? 1 : slot == 6 ? 3 : 0);
    }

    private static final int SECTION_SIZE = 6;

    private Map<String, Object> recSection(String title, long mallId, int index, Store.User u, long exclude, String base) {
        List<Store.Book> all = section(mallId, u, exclude);
        return m("mall_title", title, "next_id", Math.min(SECTION_SIZE, all.size()), "mall_id", mallId,
                "has_more", all.size() > SECTION_SIZE ? 1 : 0, "list", booksJson(page(all, 0, SECTION_SIZE), u, base),
                "index", index, "is_free", 0, "free_time", 0);
    }

    private Map<String, Object> bannerSection(long mallId, int index, Store.User u, long exclude, String base) {
        List<Object> items = new ArrayList<>();
        for (Store.Book b : page(section(mallId, u, exclude), 0, 3)) {
            // content type 2: the book's detail
            items.add(m("id", b.id, "content_type", 2, "image", base + "/cover/" + b.id + ".png", "novel_id", b.id,
                    "url", "", "end_time", 0, "start_time", 0, "novel_type", b.type, "clicked_hide", 0,
                    "mall_id", mallId, "type_name", typeName(b.type)));
        }
        return m("mall_id", mallId, "list", items, "mall_title", "", "index", index);
    }

    /** One entry a genre, with the cover of its most read book; a tap opens the genre's page. */
    private Map<String, Object> classifySection(long mallId, int index, String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : store.types) {
            int type = (Integer) t.get("type_id");
            items.add(m("id", type, "content_type", 3, "image", topCover(pool(100 + type), base), "novel_id", 0, "url", "", "end_time", 0,
                    "start_time", 0, "novel_type", type, "clicked_hide", 0, "mall_id", mallId, "type_name", t.get("type_name")));
        }
        return m("mall_id", mallId, "list", items, "mall_title", "Genres", "index", index);
    }

    /** The icons: one a genre, opening its page, then the pages that data.json names; each shows the cover of the most read book of its genre, or of all. */
    private Map<String, Object> iconSection(long mallId, int index, String title, JsonArray pages, String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : store.types) {
            String name = (String) t.get("type_name");
            items.add(icon(items.size() + 1, name, "genresClassify&classifyType=" + URLEncoder.encode(name, StandardCharsets.UTF_8),
                    pool(100 + (Integer) t.get("type_id")), base));
        }
        for (JsonElement e : pages) {
            JsonObject o = e.getAsJsonObject();
            items.add(icon(items.size() + 1, o.get("name").getAsString(), o.get("route").getAsString(), pool(1), base));
        }
        return m("mall_id", mallId, "list", items, "mall_title", title, "mall_sub_title", "", "index", index);
    }

    private Map<String, Object> icon(int id, String name, String route, List<Store.Book> books, String base) {
        return m("id", String.valueOf(id), "content_type", 1, "type_name", name, "url", "favread://app?pname=" + route,
                "image", topCover(books, base));
    }

    /** The cover of the most read of these books, or none. */
    private String topCover(List<Store.Book> books, String base) {
        List<Store.Book> top = ranked(books, 1);
        return top.isEmpty() ? "" : base + "/cover/" + top.get(0).id + ".png";
    }

    private Map<String, Object> rankingSection(long mallId, int index, Store.User u, String base) {
        List<Object> tabs = new ArrayList<>();
        String[] names = {"Popular", "New", "Most shelved"};
        for (int t = 1; t <= 3; t++) {
            tabs.add(m("tab_title", names[t - 1], "tab_id", t, "show_type", 1, "tab_rule", t,
                    "items", booksJson(page(ranked(pool(1), t), 0, 5), u, base)));
        }
        return m("has_more", 0, "index", index, "is_algo", 0, "list", tabs, "mall_title", "Rankings", "next_id", 0, "mall_id", mallId);
    }

    private Object mall(Req r) {
        int site = r.qi("site");
        int tab = r.q("tab_id") == null || r.qi("tab_id") < 1 ? 1 : r.qi("tab_id");
        long exclude = r.ql("novel_id");
        Store.User u = r.user;
        long id = site * 10000L + tab * 10L;
        Map<String, Object> data = new LinkedHashMap<>();
        switch (site) {
            case 1 -> data.put("multi_card", List.of(recSection("Picked for you", id + 7, 0, u, exclude, r.base)));
            case 2 -> {
                data.put("banners", List.of(bannerSection(id + 1, 0, u, exclude, r.base)));
                data.put("crosswise", List.of(recSection("New arrivals", id + 2, 1, u, exclude, r.base)));
                data.put("three_rows", List.of(recSection("Most read", id + 3, 2, u, exclude, r.base)));
                List<Object> tags = new ArrayList<>();
                for (Map<String, Object> g : store.tagGroups) {
                    for (Object t : (List<?>) g.get("tags")) {
                        Map<?, ?> tm = (Map<?, ?>) t;
                        tags.add(m("id", tm.get("tag_id"), "tag", tm.get("tag_name")));
                    }
                }
                data.put("tags", List.of(m("mall_id", id + 4, "list", tags, "mall_title", "Tags", "index", 3)));
                if (tab == 1) data.put("novel_rank", List.of(rankingSection(id + 5, 4, u, r.base)));
                if (tab == 1) data.put("classifies", List.of(classifySection(id + 8, 5, r.base)));
                data.put("verticals", List.of(recSection("More to read", id + 6, 6, u, exclude, r.base)));
                // the further kinds of section that data.json spreads over the tabs, after these
                JsonArray more = store.mall.getAsJsonArray(String.valueOf(tab));
                for (int i = 0; more != null && i < more.size(); i++) {
                    JsonObject s = more.get(i).getAsJsonObject();
                    String kind = s.get("kind").getAsString(), title = s.has("title") ? s.get("title").getAsString() : "";
                    long mallId = id + s.get("slot").getAsInt();
                    data.put(kind, List.of(switch (kind) {
                        case "little_banner", "popup_ads" -> {
                            Map<String, Object> b = bannerSection(mallId, 7 + i, u, exclude, r.base);
                            b.put("mall_title", title);
                            yield b;
                        }
                        case "king_kong_area" -> iconSection(mallId, 7 + i, title, s.getAsJsonArray("icons"), r.base);
                        default -> recSection(title, mallId, 7 + i, u, exclude, r.base);
                    }));
                }
            }
            case 3 -> {
                data.put("verticals", List.of(recSection("You may also like", id + 6, 0, u, exclude, r.base)));
                data.put("chapter_tail", List.of(recSection("Read next", id + 3, 1, u, exclude, r.base)));
            }
            case 5, 8 -> {
                data.put("little_banner", List.of(bannerSection(id + 1, 0, u, exclude, r.base)));
                data.put(site == 5 ? "crosswise" : "multi_card", List.of(recSection("Recommended", id + 3, 1, u, exclude, r.base)));
            }
            case 6 -> {
                List<Object> items = new ArrayList<>();
                for (Store.Book b : page(section(id + 3, u, exclude), 0, 3)) {
                    items.add(m("novel_id", b.id, "cover_url", r.base + "/cover/" + b.id + ".png", "title", b.title,
                            "description", b.description, "type", b.type, "pen_name", store.authors.get(b.author).nick,
                            "id", b.id, "is_free", 0, "is_wait_free", b.waitFree, "discount", 0, "is_ad_free", b.adFree, "trace_id", ""));
                }
                data.put("read_popup", List.of(m("mall_title", "Before you go", "mall_id", id + 3, "popup_num", 3, "list", items, "index", 0)));
            }
            case 7 -> data.put("crosswise", List.of(recSection("Similar books", id + 3, 0, u, exclude, r.base)));
            default -> { }
        }
        return ok(data);
    }

    private Object mallNext(Req r) {
        List<Store.Book> all = section(r.ql("mall_id"), r.user, r.ql("novel_id"));
        int from = (int) Math.max(0, r.ql("next_id"));
        List<Object> list = booksJson(page(all, from, SECTION_SIZE), r.user, r.base);
        int next = Math.min(all.size(), from + SECTION_SIZE);
        return ok(m("has_more", next < all.size() ? 1 : 0, "next_id", next, "novels", list, "list", list, "count", all.size()));
    }

    private Object rankingTabs(Req r) {
        List<Object> types = new ArrayList<>();
        types.add(m("novel_type", 0, "novel_type_name", "All"));
        for (Map<String, Object> t : store.types) types.add(m("novel_type", t.get("type_id"), "novel_type_name", t.get("type_name")));
        List<Object> tabs = new ArrayList<>();
        String[] names = {"Popular", "New", "Most shelved"};
        for (int t = 1; t <= 3; t++) tabs.add(m("tab_id", t, "tab_name", names[t - 1], "tab_sort", t, "show_type", 1, "tab_rule", t, "image", ""));
        return ok(m("type_list", types, "tab_list", tabs, "is_algo", 0));
    }

    private Object rankingDetail(Req r) {
        int type = r.qi("novel_type");
        List<Store.Book> all = ranked(pool(type > 0 ? 100 + type : 1), r.qi("tab_id"));
        int from = Math.max(0, r.qi("next_id"));
        int next = Math.min(all.size(), from + 10);
        return ok(m("is_algo", 0, "items", booksJson(page(all, from, 10), r.user, r.base), "next_id", next,
                "has_more", next < all.size() ? 1 : 0));
    }

    private Map<String, Object> booksMore(List<Store.Book> all, int from, int size, Req r) {
        List<Object> list = booksJson(page(all, from, size), r.user, r.base);
        int next = Math.min(all.size(), from + size);
        return m("has_more", next < all.size() ? 1 : 0, "next_id", next, "novels", list, "list", list, "count", all.size());
    }

    private Object byClassify(Req r) {
        int type = r.qi("novel_type");
        return ok(booksMore(ranked(pool(type > 0 ? 100 + type : 1), 1), (Math.max(1, r.qi("page")) - 1) * 10, 10, r));
    }

    private Map<String, Object> searchItem(Store.Book b, String base) {
        return m("id", b.id, "type_name", typeName(b.type), "title", b.title, "cover_url", base + "/cover/" + b.id + ".png",
                "is_free", 0, "is_ad_free", b.adFree, "discount", 0, "novel_id", b.id, "description", b.description,
                "is_wait_free", b.waitFree);
    }

    private Map<String, Object> searchModel(List<Store.Book> all, int from, String match, String base) {
        List<Object> items = new ArrayList<>();
        for (Store.Book b : page(all, from, 10)) items.add(searchItem(b, base));
        return m("list", items, "count", all.size(), "match", match, "has_more", from + 10 < all.size() ? 1 : 0);
    }

    private Object genreSearch(Req r) {
        String word = r.s("type_word");
        int end = r.i("end_type");
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (!word.isEmpty() && !"All".equalsIgnoreCase(word) && !typeName(b.type).equalsIgnoreCase(word)) continue;
            if (end == 1 && b.completed == 1) continue; // the genre page's tabs: 1 ongoing, 2 completed
            if (end == 2 && b.completed != 1) continue;
            list.add(b);
        }
        return ok(searchModel(ranked(list, r.i("sort_type") == 1 ? 2 : 1), Math.max(0, r.i("start")) * 10, word, r.base));
    }

    private final Map<String, Integer> searches = new HashMap<>();

    private Object search(Req r) {
        String word = r.s("keyword").trim();
        List<Store.Book> list = new ArrayList<>();
        String w = word.toLowerCase();
        for (Store.Book b : store.books.values()) {
            String hay = (b.title + " " + b.description + " " + b.tags + " " + store.authors.get(b.author).nick).toLowerCase();
            if (!w.isEmpty() && hay.contains(w)) list.add(b);
        }
        if (!w.isEmpty()) searches.merge(w, 1, Integer::sum);
        return ok(searchModel(list, (Math.max(1, r.i("start")) - 1) * 10, word, r.base));
    }

    private Object searchTags(Req r) {
        String tag = r.q("keyword") == null ? "" : r.q("keyword").trim().toLowerCase();
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            for (String t : b.tags.split(",")) if (t.trim().equalsIgnoreCase(tag)) list.add(b);
        }
        return ok(booksMore(list, Math.max(0, r.qi("start")) * 10, 10, r));
    }

    private Object hotWords(Req r) {
        List<String> words = new ArrayList<>(store.hotWords);
        words.sort(Comparator.comparingInt((String s) -> -searches.getOrDefault(s.toLowerCase(), 0)));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) list.add(m("id", i + 1, "name", words.get(i)));
        return ok(m("has_more", 0, "list", r.qi("page") > 1 ? List.of() : list));
    }

    // ---- books, authors, chapters ----

    private Object novels(Req r) {
        List<Object> list = new ArrayList<>();
        for (long id : ids(r.q("novel_ids"))) {
            Store.Book b = store.books.get(id);
            if (b != null) list.add(bookJson(b, r.user, r.base));
        }
        return ok(m("novels", list));
    }

    private Object novelWithIsolation(Req r) {
        Store.Book b = store.books.get(r.ql("novel_id"));
        return b == null ? fail(1, "no such novel") : ok(m("is_isolation", 0, "novel", bookJson(b, r.user, r.base)));
    }

    private Object reportDeeplinkBook(Req r) {
        store.deeplinks.add(m("novel_id", r.l("novel_id")));
        return ok(m("is_isolation", "0"));
    }

    private Object authorNovels(Req r) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.books.values()) if (b.author == r.ql("author_id")) list.add(b);
        int count = r.qi("count") > 0 ? r.qi("count") : 20;
        return ok(m("novels", booksJson(page(list, Math.max(0, r.qi("page")) * count, count), r.user, r.base)));
    }

    private Map<String, Object> authorAggr(long uid, String base) {
        Store.Author a = store.authors.get(uid);
        long words = 0, updated = 0, views = 0, novels = 0;
        for (Store.Book b : store.books.values()) {
            if (b.author != uid) continue;
            novels++;
            words += b.words();
            updated = Math.max(updated, b.created);
            views += b.readers.size();
        }
        Map<String, Object> user;
        if (a != null) user = authorUserJson(a, base);
        else if (store.users.containsKey(uid)) user = userJson(store.users.get(uid));
        else return null;
        boolean signed = a != null && !a.tag.isEmpty();
        return m("works_info", m("novel_num", novels, "word_num", words, "update_ts", updated, "view_uv", views,
                "signed_novel_num", signed ? novels : 0), "u_info", user);
    }

    private Object authorInfo(Req r) {
        Map<String, Object> info = authorAggr(r.ql("author_id"), r.base);
        return info == null ? fail(1, "no such author") : ok(info);
    }

    private Map<String, Object> chapterJson(Store.Book b, Store.Chapter c, Store.User u) {
        return m("chapter_id", c.id, "title", c.title, "status", 1, "is_lock", b.isFree(c) ? 0 : 1, "is_free", 0,
                "is_wait_free", b.waitFree, "is_buyed", u != null && u.unlocked.contains(c.id) ? 1 : 0,
                "create_timestamp", b.created + c.index * 86400L, "update_timestamp", b.created + c.index * 86400L,
                "is_update", 0, "is_ad_free", b.adFree, "interstitial", false, "bookId", b.id, "index", c.index);
    }

    private Object chapterList(Req r) {
        Store.Book b = store.books.get(r.ql("novel_id"));
        if (b == null) return fail(1, "no such novel");
        Store.Chapter after = b.chapter(r.ql("next_id"));
        int from = after == null ? 0 : after.index + 1;
        int limit = r.qi("limit") > 0 ? r.qi("limit") : b.chapters.size();
        List<Object> list = new ArrayList<>();
        long next = 0;
        for (Store.Chapter c : page(b.chapters, from, limit)) {
            list.add(chapterJson(b, c, r.user));
            next = c.id;
        }
        return ok(m("chapter_list", list, "has_more", from + limit < b.chapters.size() ? 1 : 0, "next_id", next, "novel_discount", 0));
    }

    private Object chapterContent(Req r) {
        Store.User u = r.user;
        Store.Book b = store.books.get(r.ql("novel_id"));
        // chapter 0: the book's first chapter (book detail's preview asks so)
        Store.Chapter c = b == null ? null : r.ql("chapter_id") == 0 ? b.chapters.get(0) : b.chapter(r.ql("chapter_id"));
        if (c == null) return fail(1, "no such chapter");
        b.readers.add(u.uid);
        boolean open = store.isOpen(u, b, c);
        int autoPay = 0;
        if (!open && u.autoUnlock.getOrDefault(b.id, 0) == 1 && store.buy(u, b, c) == 0) {
            open = true;
            autoPay = 1;
        }
        Store.Wait w = store.lastWait(u, b.id);
        // check stays empty: see the header; the text is plain, not encrypted with the request's key
        return ok(m("content", open ? c.text : "", "check", "", "title", c.title, "is_free", 0,
                "is_buyed", u.unlocked.contains(c.id) ? 1 : 0, "unlock", open ? 1 : 0, "is_wait_free", b.waitFree,
                "wait_time", w == null ? 0 : w.nextFree, "can_wait_free", store.canWaitFree(u, b) ? 1 : 0,
                "next_wait_time", store.rule("wait_free_seconds"), "unlocking_chapter_title", c.title,
                "cost_coins", b.price, "discount", 0, "discount_cost", b.price, "is_auto_pay", autoPay,
                "balance_coins", u.gold, "balance_bonus", u.bonus, "interstitial", false,
                "interstitial_freq", store.ads.get("reader_ad_page_every_pages").getAsInt(),
                "buy_top_up_bottom_tip", ""));
    }

    // ---- shelf and reading records ----

    private void shelve(Store.User u, long bookId, int op) {
        if (!store.books.containsKey(bookId)) return;
        if (op == 1) u.shelf.putIfAbsent(bookId, Store.now());
        else u.shelf.remove(bookId);
    }

    private Object collect(Req r) {
        if (!store.books.containsKey(r.ql("novel_id"))) return fail(1, "no such novel");
        shelve(r.user, r.ql("novel_id"), r.qi("op"));
        return ok(null);
    }

    private Object collectBatch(Req r) {
        for (String v : r.query.getOrDefault("novel_ids", List.of())) for (long id : ids(v)) shelve(r.user, id, r.qi("op"));
        return ok(null);
    }

    private Object collectDelete(Req r) {
        for (long id : ids(r.q("novel_ids"))) shelve(r.user, id, 0);
        return ok(m());   // the shelf drops its local copies only when data comes back
    }

    private boolean hasUnread(Store.User u, Store.Book b) {
        Long last = u.records.get(b.id);
        Store.Chapter c = last == null ? null : b.chapter(last);
        return c == null || c.index < b.chapters.size() - 1;
    }

    private Object collectList(Req r) {
        Store.User u = r.user;
        List<Long> ids = new ArrayList<>(u.shelf.keySet());
        java.util.Collections.reverse(ids); // newest first
        int from = (int) Math.max(0, r.ql("next_id"));
        int limit = r.qi("limit") > 0 ? r.qi("limit") : 20;
        List<Object> list = new ArrayList<>();
        for (long id : page(ids, from, limit)) {
            Store.Book b = store.books.get(id);
            Long last = u.records.get(id);
            Store.Chapter c = last == null ? null : b.chapter(last);
            Store.Wait w = store.lastWait(u, id);
            list.add(m("novel_id", id, "title", b.title, "cover_url", r.base + "/cover/" + id + ".png",
                    "read_progress", c == null ? 0f : (c.index + 1f) / b.chapters.size(), "has_unread", hasUnread(u, b) ? 1 : 0,
                    "is_free", 0, "free_time", 0, "is_wait_free", b.waitFree, "wait_time", w == null ? 0 : w.nextFree,
                    "discount", 0, "is_ad_free", b.adFree));
        }
        int next = Math.min(ids.size(), from + limit);
        return ok(m("has_more", next < ids.size() ? 1 : 0, "list", list, "next_id", next));
    }

    private Object collectHasUnread(Req r) {
        int unread = 0;
        for (long id : r.user.shelf.keySet()) if (hasUnread(r.user, store.books.get(id))) unread = 1;
        return ok(m("has_unread", unread));
    }

    private Object presetBook(Req r) {
        for (long id : ids(r.q("novel_id"))) shelve(r.user, id, 1);
        return ok(null);
    }

    private Object reportRecord(Req r) {
        Store.Book b = store.books.get(r.l("novel_id"));
        if (b == null || b.chapter(r.l("chapter_id")) == null) return fail(1, "no such chapter");
        r.user.records.put(b.id, r.l("chapter_id"));
        return ok(null);
    }

    private Object getRecord(Req r) {
        return ok(m("chapter_id", r.user.records.getOrDefault(r.ql("novel_id"), 0L)));
    }

    // ---- unlocking ----

    private Object buyChapter(Req r) {
        Store.Book b = store.books.get(r.l("novel_id"));
        Store.Chapter c = b == null ? null : b.chapter(r.l("chapter_id"));
        if (c == null) return fail(1, "no such chapter");
        int code = store.buy(r.user, b, c);
        return code == 0 ? ok(null) : fail(code, "Not enough coins");
    }

    private int tierDiscount(int amount) {
        int d = 0;
        for (JsonElement e : store.rules.getAsJsonArray("batch_tiers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("amount").getAsInt() <= amount) d = t.get("discount").getAsInt();
        }
        return d;
    }

    private Object unlockConfig(Req r) {
        Store.Book b = store.books.get(r.ql("novel_id"));
        if (b == null) return fail(1, "no such novel");
        int locked = store.lockedFrom(r.user, b, r.ql("chapter_id")).size();
        List<Object> tiers = new ArrayList<>();
        int last = 0;
        for (JsonElement e : store.rules.getAsJsonArray("batch_tiers")) {
            int n = Math.min(e.getAsJsonObject().get("amount").getAsInt(), locked);
            if (n <= last) continue;
            last = n;
            long total = (long) n * b.price;
            int d = tierDiscount(n);
            tiers.add(m("amount", n, "total_prices", total, "discont", d, "discount_prices", total * (100 - d) / 100));
        }
        return ok(m("prices_position", tiers, "batch_support_before", 0));
    }

    private Object batchBuy(Req r) {
        Store.User u = r.user;
        Store.Book b = store.books.get(r.l("novel_id"));
        if (b == null) return fail(1, "no such novel");
        List<Store.Chapter> chapters = page(store.lockedFrom(u, b, r.l("chapter_id")), 0, (int) Math.max(0, r.l("buy_num")));
        long total = (long) chapters.size() * b.price;
        int cost = (int) (total * (100 - tierDiscount(chapters.size())) / 100);
        if (!chapters.isEmpty() && !store.spend(u, cost, "Unlocked " + chapters.size() + " chapters of " + b.title, String.valueOf(b.id))) {
            return fail(150007, "Not enough coins");
        }
        List<String> ids = new ArrayList<>();
        for (Store.Chapter c : chapters) {
            u.unlocked.add(c.id);
            ids.add(String.valueOf(c.id));
        }
        return ok(m("f_order_id", "U" + store.newId(), "pay_href", cost, "chapter_ids", ids));
    }

    private Object advFree(Req r) {
        Store.User u = r.user;
        int need = store.rule("ads_per_chapter");
        Store.Book b = store.books.get(r.ql("novel_id"));
        Store.Chapter c = b == null ? null : b.chapter(r.ql("chapter_id"));
        if (c == null) {
            if (r.ql("novel_id") == 0 && r.ql("chapter_id") == 0) return ok(m("status", 0, "finish_count", 0, "need_count", need));
            return fail(1, "no such chapter");
        }
        if (store.isOpen(u, b, c)) return ok(m("status", 1, "finish_count", need, "need_count", need));
        int seen = u.adViews.merge(c.id, 1, Integer::sum);
        if (seen >= need) u.unlocked.add(c.id);
        return ok(m("status", seen >= need ? 1 : 0, "finish_count", Math.min(seen, need), "need_count", need));
    }

    private Object autoUnlockGet(Req r) {
        long id = r.ql("novel_id");
        return ok(m("status", r.user.autoUnlock.getOrDefault(id, 0), "novel_id", id));
    }

    private Object autoUnlockSet(Req r) {
        if (!store.books.containsKey(r.l("novel_id"))) return fail(1, "no such novel");
        r.user.autoUnlock.put(r.l("novel_id"), r.i("status"));
        return ok(null);
    }

    private Object delayConfig(Req r) {
        return ok(m("unlock_time", Math.max(1, store.rule("wait_free_seconds") / 3600), "has_unlocked", r.user.waits.isEmpty() ? 0 : 1));
    }

    private Object delayCreate(Req r) {
        Store.User u = r.user;
        Store.Book b = store.books.get(r.l("novel_id"));
        Store.Chapter c = b == null ? null : b.chapter(r.l("chapter_id"));
        if (c == null) return fail(1, "no such chapter");
        if (b.waitFree != 1) return fail(1, "This book has no wait-free unlock");
        if (store.isOpen(u, b, c)) return ok(null);
        if (!store.canWaitFree(u, b)) return fail(1, "The next free unlock is not ready yet");
        Store.Wait w = new Store.Wait();
        w.id = store.newId();
        w.bookId = b.id;
        w.chapterId = c.id;
        w.chapterTitle = c.title;
        w.created = Store.now();
        w.nextFree = w.created + store.rule("wait_free_seconds");
        u.waits.add(w);
        u.unlocked.add(c.id);
        return ok(null);
    }

    private Object delayList(Req r) {
        // record_status 1: books still waiting for their next free unlock; otherwise those ready again
        boolean waiting = r.qi("record_status") == 1;
        List<Object> all = new ArrayList<>();
        Map<Long, Store.Wait> latest = new LinkedHashMap<>();
        for (Store.Wait w : r.user.waits) latest.put(w.bookId, w);
        for (Store.Wait w : latest.values()) {
            if ((w.nextFree > Store.now()) != waiting) continue;
            Store.Book b = store.books.get(w.bookId);
            all.add(m("novel_id", b.id, "novel_title", b.title, "chapter_id", w.chapterId, "chapter_title", w.chapterTitle,
                    "wait_time", w.nextFree, "id", w.id, "cover_url", r.base + "/cover/" + b.id + ".png"));
        }
        int from = (int) Math.max(0, r.ql("next_id"));
        int next = Math.min(all.size(), from + 20);
        return ok(m("list", page(all, from, 20), "has_more", next < all.size() ? 1 : 0, "next_id", next));
    }

    private Object delayDelete(Req r) {
        List<Long> gone = new ArrayList<>();
        JsonArray arr = r.body().getAsJsonArray("ids");
        if (arr != null) for (JsonElement e : arr) gone.add(e.getAsLong());
        r.user.waits.removeIf(w -> gone.contains(w.id));
        return ok("");
    }

    private Object delayRecommend(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (b.waitFree != 1 || !store.canWaitFree(r.user, b)) continue;
            list.add(m("novel_id", b.id, "title", b.title, "cover_url", r.base + "/cover/" + b.id + ".png", "tags", b.tags,
                    "description", b.description, "type", b.type, "uv", b.readers.size(), "pen_name", store.authors.get(b.author).nick,
                    "is_collect", r.user.shelf.containsKey(b.id) ? 1 : 0, "is_wait_free", 1, "wait_time", 0, "is_free", 0,
                    "id", b.id, "free_time", 0));
        }
        int from = (int) Math.max(0, r.ql("next_id"));
        int next = Math.min(list.size(), from + 10);
        return ok(m("list", page(list, from, 10), "has_more", next < list.size() ? 1 : 0, "next_id", next,
                "mall_title", "Free while you wait", "mall_sub_title",
                "One chapter free every " + Math.max(1, store.rule("wait_free_seconds") / 3600) + " h"));
    }

    private Object urge(Req r) {
        if (!store.books.containsKey(r.l("novel_id"))) return fail(1, "no such novel");
        r.user.urges.merge(r.l("novel_id"), Math.max(1, r.i("count")), Integer::sum);
        return ok(null);
    }

    private Object urgeTimes(Req r) {
        return ok(m("times", r.user.urges.getOrDefault(r.ql("novel_id"), 0)));
    }

    // ---- wallet and orders ----

    private Object balance(Req r) {
        return ok(m("gold", r.user.gold, "silver", r.user.bonus));
    }

    private Object flowing(Req r) {
        boolean income = r.qi("log_type") == 2; // the wallet's tabs: 2 received, 3 spent
        List<Store.Flow> all = new ArrayList<>();
        for (Store.Flow f : r.user.flows) if (f.income == income) all.add(0, f); // newest first
        int size = r.qi("size") > 0 ? r.qi("size") : 20;
        List<Object> list = new ArrayList<>();
        long lastGold = 0, lastSilver = 0, goldUnix = 0, silverUnix = 0;
        for (Store.Flow f : page(all, (Math.max(1, r.qi("page")) - 1) * size, size)) {
            list.add(m("coin_type", f.coinType, "create_time", f.time, "log_text", List.of(f.text, f.detail),
                    "money", f.money, "source_type", f.source));
            if (f.coinType == 2) {
                lastGold = f.id;
                goldUnix = f.time;
            } else {
                lastSilver = f.id;
                silverUnix = f.time;
            }
        }
        return ok(m("date", Store.today(), "flowing_list", list, "last_gold_id", lastGold, "last_silver_id", lastSilver,
                "location_gold_unix", goldUnix, "location_silver_unix", silverUnix, "total_size", all.size()));
    }

    private Object products(Req r) {
        List<Object> payments = new ArrayList<>();
        for (Store.Product p : store.products.values()) {
            payments.add(m("channel", 2, "client", 1, "desc", p.desc, "id", p.id, "num", p.num, "origin_money", p.originMoney,
                    "pay_money", p.payMoney, "product_id", p.productId, "type", 0, "from", "", "activity_id", "",
                    "recharge_entrance", "", "prior_activity", null));
        }
        return ok(m("payments", payments));
    }

    private boolean hasPaid(Store.User u) {
        for (Store.Order o : store.orders.values()) if (o.uid == u.uid && o.agree == 1) return true;
        return false;
    }

    private Object createOrder(Req r) {
        Store.Product p = store.products.get(r.l("charge_id"));
        if (p == null) return fail(1, "no such product");
        Store.Order o = new Store.Order();
        o.id = store.newId();
        o.orderId = String.format("FR%08d", o.id);
        o.uid = r.user.uid;
        o.product = p;
        o.created = Store.now();
        o.entrance = r.s("recharge_entrance");
        boolean first = !hasPaid(r.user);
        store.orders.put(o.orderId, o);
        return ok(m("is_first_charge", first, "money", p.payMoney / 100f, "num", p.num, "order_id", o.orderId,
                "price", p.payMoney, "product_id", p.productId));
    }

    private Store.Order userOrder(Req r, String orderId) {
        Store.Order o = store.orders.get(orderId);
        return o != null && o.uid == r.user.uid ? o : null;
    }

    private Object submitOrder(Req r) {
        Store.Order o = userOrder(r, r.s("order_id"));
        if (o == null) return fail(23001, "no such order");
        o.entrance = r.s("recharge_entrance");
        o.novelId = r.s("novel_id");
        o.chapterId = r.s("chapter_id");
        o.activityId = r.s("activity_id");
        return bare();
    }

    /*
     * A purchase notice would mark the order paid, once Google had confirmed the purchase. No stand-in
     * can ask Google, so every notice is refused and orders stay unpaid.
     */
    private Object clientNotice(Req r) {
        Store.Order o = userOrder(r, r.s("order_id"));
        if (o == null) return fail(23001, "no such order");
        return fail(23003, "the purchase can't be verified here");
    }

    private Object tokenNotice(Req r) {
        return fail(23003, "the purchase can't be verified here");
    }

    private Map<String, Object> orderItem(Store.Order o) {
        return m("create_time_unix", o.created, "agree_time_unix", o.paid, "id", o.id, "money", o.product.payMoney / 100f,
                "order_id", o.orderId, "sys_num", o.product.bonus, "out_trade_no", o.token, "desc", o.product.desc,
                "agree", o.agree, "num", o.product.num);
    }

    private Object orderList(Req r) {
        int status = r.i("order_status");
        long lastId = r.l("last_id");
        int size = r.i("size") > 0 ? r.i("size") : 20;
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.uid != r.user.uid || (status != 0 && o.agree != status) || (lastId > 0 && o.id >= lastId)) continue;
            mine.add(0, o); // newest first
        }
        List<Object> list = new ArrayList<>();
        long last = 0, lastUnix = 0;
        for (Store.Order o : page(mine, 0, size)) {
            list.add(orderItem(o));
            last = o.id;
            lastUnix = o.created;
        }
        return ok(m("last_id", last, "last_unix", lastUnix, "list", list));
    }

    private Object orderStatus(Req r) {
        Store.Order o = userOrder(r, r.s("order_id"));
        if (o == null) return fail(23001, "no such order");
        return ok(m("agree", o.agree, "create_time_unix", o.created, "agree_time_unix", o.paid, "manner_id", 31,
                "money", o.product.payMoney / 100f, "num", o.product.num, "order_id", o.orderId, "out_trade_no", o.token,
                "pay_manner", "Google Play", "sys_num", o.product.bonus, "uid", o.uid));
    }

    // ---- inbox ----

    private Object messages(Req r) {
        int peer = r.qi("peer_id");
        long before = r.ql("next_id");
        List<Store.Message> all = new ArrayList<>();
        for (Store.Message msg : r.user.messages) if (msg.peer == peer && (before <= 0 || msg.id < before)) all.add(0, msg);
        List<Object> list = new ArrayList<>();
        long next = 0;
        for (Store.Message msg : page(all, 0, 20)) {
            Map<String, Object> content = m("jump_link", "");
            content.putAll(msg.content);
            list.add(m("msg_id", msg.id, "type", msg.type, "content", content, "create_time", msg.time, "msg_source", msg.source));
            next = msg.id;
            r.user.readUpTo.merge(peer, msg.id, Math::max);
        }
        return ok(m("next_id", next, "has_more", all.size() > 20 ? 1 : 0, "msgs", list));
    }

    private Object messageSessions(Req r) {
        List<Object> list = new ArrayList<>();
        for (long peer : ids(r.q("ids") == null ? "101,103" : r.q("ids"))) {
            long seen = r.user.readUpTo.getOrDefault((int) peer, 0L);
            int unread = 0;
            for (Store.Message msg : r.user.messages) if (msg.peer == peer && msg.id > seen) unread++;
            list.add(m("peer_id", peer, "unread_count", unread));
        }
        return ok(list);
    }

    // ---- tasks and check-in ----

    private boolean checkedInToday(Store.User u) {
        return Store.today().equals(u.lastCheckIn);
    }

    private int checkInBonus(int day) {
        JsonArray b = store.rules.getAsJsonArray("check_in_bonus");
        return b.get((day - 1) % b.size()).getAsInt();
    }

    /** The day of the check-in cycle the next check-in would be. */
    private int nextCheckInDay(Store.User u) {
        boolean continues = Store.date().minusDays(1).toString().equals(u.lastCheckIn);
        return continues ? u.streak + 1 : 1;
    }

    private Object checkIn(Req r) {
        Store.User u = r.user;
        if (checkedInToday(u)) return fail(1, "Already checked in today");
        u.streak = nextCheckInDay(u);
        u.lastCheckIn = Store.today();
        int bonus = checkInBonus(u.streak);
        store.credit(u, 1, bonus, 1002, "Daily check-in", "Day " + u.streak);
        return ok(m("bonus", bonus));
    }

    private Object checkInRemind(Req r) {
        r.user.checkInRemind = r.qi("status");
        return ok(null);
    }

    private Object bonusToGet(Req r) {
        Store.User u = r.user;
        boolean done = checkedInToday(u);
        int next = checkInBonus(done ? u.streak + 1 : nextCheckInDay(u));
        // Task bonuses are credited as they are earned, so none waits to be collected.
        return ok(m("bonus", 0, "sign_in_bonus", next, "sign_in_show", done ? 0 : 1, "sign_in_bonus_owo", next));
    }

    private Map<String, Object> task(long id, String name, boolean finished, boolean got, int bonus, Map<String, Object> info) {
        return m("task_id", id, "task_name", name, "is_finished", finished ? 1 : 0, "is_got", got ? 1 : 0, "bonus", bonus,
                "task_info", info, "auto_distribution", 1, "toast", "", "toast_bonus", 0, "adv_inter", null, "adv_jump", null);
    }

    private Map<String, Object> taskInfo(Store.User u, List<Object> items, int process, int total) {
        return m("reading_time", u.readMinutes, "items", items, "process", process, "total", total,
                "video_ads_timeout", 0, "remind", u.checkInRemind);
    }

    private Map<String, Object> checkInTask(Store.User u) {
        int size = store.rules.getAsJsonArray("check_in_bonus").size();
        boolean done = checkedInToday(u);
        // today's day of the streak and of the cycle (done or to do), and the days of the cycle checked in so far
        int streakDay = done ? u.streak : nextCheckInDay(u);
        int today = (streakDay - 1) % size + 1;
        int inCycle = done ? today : today - 1;
        List<Object> items = new ArrayList<>();
        for (int d = 1; d <= size; d++) {
            long date = Store.date().plusDays(d - today).atStartOfDay(Store.ZONE).toEpochSecond();
            items.add(m("item_name", "Day " + d, "bonus", checkInBonus(d), "is_finished", d <= inCycle ? 1 : 0,
                    "is_got", d <= inCycle ? 1 : 0, "check_in_time", date, "is_grand_bonus", d == size ? 1 : 0));
        }
        return task(1, "Daily check-in", done, done, checkInBonus(streakDay), taskInfo(u, items, inCycle, size));
    }

    private Map<String, Object> readTask(Store.User u) {
        List<Object> items = new ArrayList<>();
        JsonArray tiers = store.rules.getAsJsonArray("read_task");
        int done = 0, total = 0;
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject t = tiers.get(i).getAsJsonObject();
            boolean fin = u.readMinutes >= t.get("minutes").getAsInt();
            if (fin) done++;
            total += t.get("bonus").getAsInt();
            // the reader reads the item's name as its number of minutes
            items.add(m("item_name", t.get("minutes").getAsString(), "bonus", t.get("bonus").getAsInt(),
                    "is_finished", fin ? 1 : 0, "is_got", u.readTaskPaid.contains(i) ? 1 : 0, "check_in_time", 0, "is_grand_bonus", 0));
        }
        return task(2, "Daily reading", done == tiers.size(), u.readTaskPaid.size() == tiers.size(), total,
                taskInfo(u, items, done, tiers.size()));
    }

    private Map<String, Object> adsTask(Store.User u) {
        int limit = store.rule("ads_per_day");
        List<Object> items = List.of(m("item_name", "Watch a video", "bonus", store.rule("ad_bonus"),
                "is_finished", u.adsToday >= limit ? 1 : 0, "is_got", u.adsToday >= limit ? 1 : 0, "check_in_time", 0, "is_grand_bonus", 0));
        return task(3, "Watch videos", u.adsToday >= limit, u.adsToday >= limit, store.rule("ad_bonus") * limit,
                taskInfo(u, items, u.adsToday, limit));
    }

    private Object taskInfo(Req r) {
        List<Object> tasks = new ArrayList<>();
        JsonArray ids = r.body().getAsJsonArray("task_ids");
        List<Integer> wanted = new ArrayList<>();
        if (ids != null) for (JsonElement e : ids) wanted.add(e.getAsInt());
        if (wanted.isEmpty()) wanted = List.of(1, 2, 3);
        for (int id : wanted) {
            if (id == 1) tasks.add(checkInTask(r.user));
            else if (id == 2) tasks.add(readTask(r.user));
            else if (id == 3) tasks.add(adsTask(r.user));
        }
        return ok(m("tasks", tasks));
    }

    private Object readReport(Req r) {
        Store.User u = r.user;
        u.readMinutes += Math.max(0, r.i("reading_time")); // the reader reports minutes
        JsonArray tiers = store.rules.getAsJsonArray("read_task");
        int earned = 0;
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject t = tiers.get(i).getAsJsonObject();
            if (u.readMinutes >= t.get("minutes").getAsInt() && u.readTaskPaid.add(i)) {
                int bonus = t.get("bonus").getAsInt();
                store.credit(u, 1, bonus, 1004, "Daily reading", t.get("minutes").getAsInt() + " minutes");
                earned += bonus;
            }
        }
        return ok(m("reading_time", u.readMinutes, "toast", earned > 0 ? "+" + earned + " bonus for reading" : null));
    }

    private Object videoAdsReport(Req r) {
        Store.User u = r.user;
        if (u.adsToday >= store.rule("ads_per_day")) return fail(1, "No more video rewards today");
        u.adsToday++;
        int bonus = store.rule("ad_bonus");
        store.credit(u, 1, bonus, 1003, "Video reward", "Video " + u.adsToday);
        return ok(m("bonus", bonus));
    }

    private Object readRecommendReport(Req r) {
        r.user.recommendRead.add(r.l("chapter_id"));
        int n = r.user.recommendRead.size();
        return ok(m("toast_tip", n >= 3 ? "" : "Read " + (3 - n) + " more recommended chapters today", "task_finish", n >= 3 ? 1 : 0));
    }

    // ---- follows ----

    private Object follow(Req r) {
        long target = r.l("target_id");
        Store.Author a = store.authors.get(target);
        if (a == null && !store.users.containsKey(target)) return fail(1, "no such user");
        if (target == r.user.uid) return fail(1, "You cannot follow yourself");
        if (r.user.follows.add(target) && a != null) {
            Store.Book newest = null;
            for (Store.Book b : store.books.values()) if (b.author == target && (newest == null || b.created > newest.created)) newest = b;
            if (newest != null) {
                String cover = r.base + "/cover/" + newest.id + ".png";
                store.addMessage(r.user, 103, 6, "follow", m("update_notify_content", m("author_id", a.uid, "novel_id", newest.id,
                        "author_portrait", r.base + "/portrait/" + a.uid + ".png", "author_name", a.nick, "novel_cover", cover,
                        "novel_description", newest.description, "text", "Latest from " + a.nick, "novel_title", newest.title)));
            }
        }
        return ok(null);
    }

    private Object unfollow(Req r) {
        r.user.follows.remove(r.l("target_id"));
        return ok(null);
    }

    private Object relations(Req r) {
        List<Object> list = new ArrayList<>();
        for (long id : ids(r.q("ids"))) {
            String rel = id == r.user.uid ? "self" : r.user.follows.contains(id) ? "following" : "none";
            Store.User other = store.users.get(id);
            if (other != null && other.follows.contains(r.user.uid) && "following".equals(rel)) rel = "mutual";
            list.add(m("id", id, "relation", rel, "num_followers", store.followers(id)));
        }
        return ok(m("aggrs", list));
    }

    private Object followings(Req r) {
        List<Long> all = new ArrayList<>(r.user.follows);
        int count = r.qi("count") > 0 ? r.qi("count") : 20;
        List<Object> list = new ArrayList<>();
        for (long id : page(all, Math.max(0, r.qi("page")) * count, count)) {
            Map<String, Object> info = authorAggr(id, r.base);
            if (info != null) list.add(info);
        }
        return ok(m("total", all.size(), "authors_aggr", list));
    }
}
