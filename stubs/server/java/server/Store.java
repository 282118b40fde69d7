/*
 * Builds a catalogue of types, tag groups, hot words, authors, products and books from one JSON
 * document, giving each chapter the id book id × 1000 + position from one (book 7's third chapter
 * is 7003). Per-user state is kept in maps keyed by uid, session token, visitor key and account
 * key. newUser numbers uids from 100001 and posts a welcome message, and login attaches a random
 * 32-hex-digit session token. credit and spend change coin balances and both append Flow history
 * lines. buy and lockedFrom decide chapter access from the book's free-chapter count plus the
 * user's unlocked set.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state of the API stand-in server (see ApiServer): the catalogue read from data.json, and the
 * users, sessions, shelves, records, coins, unlocks, orders, messages and reports that requests
 * create and change. It lives in memory for as long as the server runs. ApiServer calls it while
 * holding its lock.
 */
final class Store {

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The service's day runs in its own zone, the one the app dates check-ins in (SignAdapter). */
    static final ZoneOffset ZONE = ZoneOffset.ofHours(-6);

    static LocalDate date() {
        return LocalDate.now(ZONE);
    }

    static String today() {
        return date().toString();
    }

    static final class Author {
        long uid;
        String nick, tag, color;
        int gender;
    }

    static final class Chapter {
        long id;
        int index;
        String title, text;
    }

    static final class Book {
        long id, author, created;
        String title, tags, description, color;
        int type, completed, freeChapters, price, waitFree, adFree;
        JsonObject refresh; // update cadence (novel_refresh_rate), null for a book that no longer updates
        final List<Chapter> chapters = new ArrayList<>();
        final Set<Long> readers = new HashSet<>();

        Chapter chapter(long chapterId) {
            for (Chapter c : chapters) if (c.id == chapterId) return c;
            return null;
        }

        boolean isFree(Chapter c) {
            return c.index < freeChapters;
        }

        int words() {
            int n = 0;
            for (Chapter c : chapters) n += c.text.split("\\s+").length;
            return n;
        }
    }

    static final class Product {
        long id;
        String productId, desc;
        int num, bonus, payMoney, originMoney;
    }

    /** One line of a user's coin history: income (recharge, check-in, ads, reading) or spending. */
    static final class Flow {
        long id, time;
        int coinType, money, source; // coinType 1 bonus, 2 gold
        boolean income;
        String text, detail;
    }

    static final class Message {
        long id, time;
        int peer, type;
        String source;
        Map<String, Object> content;
    }

    static final class Order {
        long id, uid, created, paid;
        String orderId, entrance = "", novelId = "", chapterId = "", activityId = "", token = "";
        int agree; // 0 created, 1 paid
        Product product;
    }

    /** A wait-free unlock: the chapter it opened, and when the book's next free unlock comes. */
    static final class Wait {
        long id, bookId, chapterId, created, nextFree;
        String chapterTitle;
    }

    static final class User {
        long uid, created;
        String session, visitorKey, platform = "visitor", nick, portrait = "", email = "";
        boolean registered;
        int gender = 3, gold, bonus;
        final LinkedHashMap<Long, Long> shelf = new LinkedHashMap<>(); // book -> time added
        final Map<Long, Long> records = new HashMap<>(); // book -> last chapter read
        final Set<Long> unlocked = new HashSet<>(); // bought or otherwise opened chapter ids
        final Map<Long, Integer> autoUnlock = new HashMap<>();
        final Map<Long, Integer> adViews = new HashMap<>(); // chapter -> ads watched for it
        final List<Flow> flows = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final Map<Integer, Long> readUpTo = new HashMap<>(); // inbox peer -> last message seen
        final Set<Long> follows = new LinkedHashSet<>();
        final List<Wait> waits = new ArrayList<>();
        final Map<Long, Integer> urges = new HashMap<>();
        final Set<Integer> codeRequested = new HashSet<>(); // allowReg values of email_code calls
        final List<Map<String, Object>> pushTokens = new ArrayList<>();
        String lastCheckIn = "";
        int streak, checkInRemind;
        // reset each day by dailyReset
        String day = "";
        int adsToday, readMinutes;
        final Set<Integer> readTaskPaid = new HashSet<>();
        final Set<Long> recommendRead = new HashSet<>();

        void dailyReset() {
            String d = today();
            if (!d.equals(day)) {
                day = d;
                adsToday = 0;
                readMinutes = 0;
                readTaskPaid.clear();
                recommendRead.clear();
            }
        }
    }

    final JsonObject rules, ads, apm, readingCard, appUpdate, mall;
    final List<Map<String, Object>> types = new ArrayList<>();
    final List<Map<String, Object>> tagGroups = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    final Map<Long, Author> authors = new LinkedHashMap<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<Long, Book> books = new LinkedHashMap<>();

    final Map<Long, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, User> visitors = new HashMap<>(); // visitor key -> visitor user
    final Map<String, User> accounts = new HashMap<>(); // platform + "@" + visitor key -> account
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>(); // uploaded avatars and logs
    final List<String> logReports = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, Integer> reports = new LinkedHashMap<>(); // report path -> requests
    final Map<String, Map<String, Object>> web2app = new HashMap<>(); // device -> last data
    final List<Map<String, Object>> deeplinks = new ArrayList<>();
    int trackerRecords;
    private long nextUid = 100001, nextId = 1;
    private final SecureRandom random = new SecureRandom();

    Store(Reader data) {
        JsonObject root = JsonParser.parseReader(data).getAsJsonObject();
        rules = root.getAsJsonObject("rules");
        ads = root.getAsJsonObject("ads");
        apm = root.getAsJsonObject("apm");
        readingCard = root.getAsJsonObject("reading_card");
        appUpdate = root.getAsJsonObject("app_update");
        mall = root.getAsJsonObject("mall");
        for (JsonElement e : root.getAsJsonArray("types")) {
            JsonObject o = e.getAsJsonObject();
            types.add(ApiServer.m("type_id", o.get("type_id").getAsInt(), "type_name", o.get("type_name").getAsString()));
        }
        for (JsonElement e : root.getAsJsonArray("tag_groups")) {
            JsonObject o = e.getAsJsonObject();
            List<Map<String, Object>> tags = new ArrayList<>();
            for (JsonElement t : o.getAsJsonArray("tags")) {
                JsonObject to = t.getAsJsonObject();
                tags.add(ApiServer.m("tag_id", to.get("tag_id").getAsInt(), "tag_name", to.get("tag_name").getAsString()));
            }
            tagGroups.add(ApiServer.m("group_id", o.get("group_id").getAsInt(), "group_name",
                    o.get("group_name").getAsString(), "tags", tags));
        }
        for (JsonElement e : root.getAsJsonArray("hot_words")) hotWords.add(e.getAsString());
        for (JsonElement e : root.getAsJsonArray("authors")) {
            JsonObject o = e.getAsJsonObject();
            Author a = new Author();
            a.uid = o.get("uid").getAsLong();
            a.nick = o.get("nick").getAsString();
            a.tag = o.get("tag").getAsString();
            a.gender = o.get("gender").getAsInt();
            a.color = o.get("color").getAsString();
            authors.put(a.uid, a);
        }
        for (JsonElement e : root.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.id = o.get("id").getAsLong();
            p.productId = o.get("product_id").getAsString();
            p.num = o.get("num").getAsInt();
            p.bonus = o.get("bonus").getAsInt();
            p.payMoney = o.get("pay_money").getAsInt();
            p.originMoney = o.get("origin_money").getAsInt();
            p.desc = o.get("desc").getAsString();
            products.put(p.id, p);
        }
        for (JsonElement e : root.getAsJsonArray("books")) {
            JsonObject o = e.getAsJsonObject();
            Book b = new Book();
            b.id = o.get("id").getAsLong();
            b.title = o.get("title").getAsString();
            b.author = o.get("author").getAsLong();
            b.type = o.get("type").getAsInt();
            b.tags = o.get("tags").getAsString();
            b.description = o.get("description").getAsString();
            b.completed = o.get("completed").getAsInt();
            b.freeChapters = o.get("free_chapters").getAsInt();
            b.price = o.get("price").getAsInt();
            b.waitFree = o.get("wait_free").getAsInt();
            b.adFree = o.get("ad_free").getAsInt();
            b.color = o.get("color").getAsString();
            b.created = o.get("created").getAsLong();
            b.refresh = o.getAsJsonObject("refresh");
            JsonArray chapters = o.getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject co = chapters.get(i).getAsJsonObject();
                Chapter c = new Chapter();
                c.id = b.id * 1000 + i + 1;
                c.index = i;
                c.title = co.get("title").getAsString();
                c.text = co.get("text").getAsString();
                b.chapters.add(c);
            }
            books.put(b.id, b);
        }
    }

    /** Reads data.json from the server's folder (see ApiServer.baseDir). */
    static Store load(Path dir) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(dir.resolve("data.json")), StandardCharsets.UTF_8)) {
            return new Store(r);
        }
    }

    int rule(String name) {
        return rules.get(name).getAsInt();
    }

    long newId() {
        return nextId++;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    User newUser(String visitorKey, String platform) {
        User u = new User();
        u.uid = nextUid++;
        u.created = now();
        u.visitorKey = visitorKey;
        u.platform = platform;
        u.registered = !"visitor".equals(platform);
        u.nick = (u.registered ? "Reader " : "Guest ") + u.uid;
        users.put(u.uid, u);
        addMessage(u, 101, 1, "system", ApiServer.m("text_content",
                ApiServer.m("content", "Welcome to FavRead, " + u.nick + "! Check in every day to collect bonus coins.")));
        return u;
    }

    /** Gives the user a new session; earlier ones stay valid (the app may log in twice at once). */
    String login(User u) {
        u.session = token();
        sessions.put(u.session, u);
        return u.session;
    }

    Message addMessage(User u, int peer, int type, String source, Map<String, Object> content) {
        Message m = new Message();
        m.id = newId();
        m.time = now();
        m.peer = peer;
        m.type = type;
        m.source = source;
        m.content = content;
        u.messages.add(m);
        return m;
    }

    void credit(User u, int coinType, int money, int source, String text, String detail) {
        if (coinType == 2) u.gold += money;
        else u.bonus += money;
        addFlow(u, coinType, money, source, true, text, detail);
    }

    private void addFlow(User u, int coinType, int money, int source, boolean income, String text, String detail) {
        Flow f = new Flow();
        f.id = newId();
        f.time = now();
        f.coinType = coinType;
        f.money = money;
        f.source = source;
        f.income = income;
        f.text = text;
        f.detail = detail;
        u.flows.add(f);
    }

    /** Spends bonus first, then gold; false (and nothing spent) when the two together fall short. */
    boolean spend(User u, int cost, String text, String detail) {
        if (u.bonus + u.gold < cost) return false;
        int fromBonus = Math.min(u.bonus, cost);
        int fromGold = cost - fromBonus;
        u.bonus -= fromBonus;
        u.gold -= fromGold;
        if (fromBonus > 0) addFlow(u, 1, fromBonus, 2001, false, text, detail);
        if (fromGold > 0) addFlow(u, 2, fromGold, 2001, false, text, detail);
        return true;
    }

    boolean isOpen(User u, Book b, Chapter c) {
        return b.isFree(c) || (u != null && u.unlocked.contains(c.id));
    }

    /** Buys one locked chapter with coins; 0 when done (or nothing to buy), 150007 when coins fall short. */
    int buy(User u, Book b, Chapter c) {
        if (isOpen(u, b, c)) return 0;
        if (!spend(u, b.price, "Unlocked " + b.title + " - " + c.title, String.valueOf(b.id))) return 150007;
        u.unlocked.add(c.id);
        return 0;
    }

    /** The locked chapters of a book from the given one on, in order. */
    List<Chapter> lockedFrom(User u, Book b, long chapterId) {
        List<Chapter> list = new ArrayList<>();
        Chapter start = b.chapter(chapterId);
        for (Chapter c : b.chapters) {
            if ((start == null || c.index >= start.index) && !isOpen(u, b, c)) list.add(c);
        }
        return list;
    }

    Wait lastWait(User u, long bookId) {
        Wait last = null;
        for (Wait w : u.waits) if (w.bookId == bookId) last = w;
        return last;
    }

    boolean canWaitFree(User u, Book b) {
        Wait w = lastWait(u, b.id);
        return b.waitFree == 1 && (w == null || w.nextFree <= now());
    }

    int shelfCount(long bookId) {
        int n = 0;
        for (User u : users.values()) if (u.shelf.containsKey(bookId)) n++;
        return n;
    }

    int followers(long authorUid) {
        int n = 0;
        for (User u : users.values()) if (u.follows.contains(authorUid)) n++;
        return n;
    }

    void report(String path) {
        reports.merge(path, 1, Integer::sum);
    }
}
