package com.solbeno.favread;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;
import org.junit.rules.ExternalResource;

/**
 * The API stand-in server with a log of what it was sent and what it answered, so that a test can
 * see what reached the server. The server itself is unchanged: its one handler gets a filter.
 */
final class Served {

    /** One request as the server got it, and its answer. */
    static final class Call {
        final String method, path, query;
        final byte[] body;
        final long at = System.nanoTime();
        volatile byte[] answer = new byte[0];

        Call(String method, String path, String query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
        }

        String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String gunzipped() throws IOException {
            return new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
        }

        String answer() {
            return new String(answer, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + path;
        }
    }

    static final List<Call> calls = new ArrayList<>();
    /** How long the server takes to answer, as a slow network would (Robolectric's clock moves only while the test idles). */
    static volatile long slowMillis;
    /** A path whose next request the server fails with HTTP 500, as a broken server would. */
    static volatile String failOnce;
    private static server.ApiServer api;

    static void start() {
        api = server.ApiServer.start(18080);
        try {
            Field f = server.ApiServer.class.getDeclaredField("http");
            f.setAccessible(true);
            HttpServer http = (HttpServer) f.get(api);
            Method serve = server.ApiServer.class.getDeclaredMethod("serve", HttpExchange.class);
            serve.setAccessible(true);
            http.removeContext("/");
            http.createContext("/", ex -> {
                try {
                    serve.invoke(api, ex);
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                }
            }).getFilters().add(new Recorder());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every test gets a new BookApp in the same JVM, but the login state lives in Kotlin objects
     * and the MMKV stand-in: put it back as a new install has it (not logged in, nothing saved), so
     * that the app logs in at its start.
     */
    static void freshLoginState() {
        try {
            Class<?> c = com.solbeno.favread.login.LoginController.class;
            for (String name : new String[] {"loginState", "loginPending"}) {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(null);
                if (v instanceof java.util.concurrent.atomic.AtomicInteger) ((java.util.concurrent.atomic.AtomicInteger) v).set(0);
                else ((java.util.concurrent.atomic.AtomicBoolean) v).set(false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.login.LoginManager2.INSTANCE.logout();
        // APM starts once per process and follows the activities of the app it started with (its
        // dialogs show only over those): let it follow this one
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.unregisterActivityLifecycleCallbacks(com.galleza.common.apm.apmcore.managers.AppLifecycleManager.INSTANCE);
        app.registerActivityLifecycleCallbacks(com.galleza.common.apm.apmcore.managers.AppLifecycleManager.INSTANCE);
    }

    static void stop() {
        api.stop();
    }

    /** The server for one test class (a class rule): up before the app starts, as in the start command. */
    static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() {
                start();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    static server.ApiServer api() {
        return api;
    }

    /** Drops the server's state, as a restart of the real service would (sessions then answer 604). */
    static void restart() {
        api.stop();
        start();
    }

    static synchronized List<Call> all(String path) {
        List<Call> out = new ArrayList<>();
        for (Call c : calls) {
            if (c.path.equals(path)) out.add(c);
        }
        return out;
    }

    static synchronized int count() {
        return calls.size();
    }

    /** The first call from index `from` on that matches, waiting while the app runs. */
    static Call await(int from, Predicate<Call> match, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        do {
            synchronized (Served.class) {
                for (int i = from; i < calls.size(); i++) {
                    if (match.test(calls.get(i))) return calls.get(i);
                }
            }
            Launch.run(Duration.ofMillis(200));
        } while (System.nanoTime() < end);
        return null;
    }

    static Call await(int from, String path, Duration timeout) throws InterruptedException {
        return await(from, c -> c.path.equals(path), timeout);
    }

    /** A tracker upload (gzipped, to /log/upload) whose lines hold the mark. */
    static Predicate<Call> upload(String mark) {
        return c -> {
            try {
                return c.path.equals("/log/upload") && c.gunzipped().contains(mark);
            } catch (IOException e) {
                return false;
            }
        };
    }

    private static final class Recorder extends Filter {
        @Override
        public void doFilter(HttpExchange ex, Chain chain) throws IOException {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (slowMillis > 0) {
                try {
                    Thread.sleep(slowMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), body);
            if (call.path.equals(failOnce)) {
                failOnce = null;
                ex.sendResponseHeaders(500, -1);
                ex.close();
                synchronized (Served.class) {
                    calls.add(call);
                }
                return;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            OutputStream out = ex.getResponseBody();
            ex.setStreams(new ByteArrayInputStream(body), new FilterOutputStream(out) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    answer.write(b, off, len);
                    out.write(b, off, len);
                }
            });
            chain.doFilter(ex);
            call.answer = answer.toByteArray();
            synchronized (Served.class) {
                calls.add(call);
            }
        }

        @Override
        public String description() {
            return "records each call";
        }
    }
}
