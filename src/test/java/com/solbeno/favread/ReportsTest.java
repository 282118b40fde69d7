package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.config.DomainConfig;
import app.sla.SlaPlugin;
import com.galleza.bradanex.IKBradaNex;
import com.galleza.bradanex.base.plugin.model.ConfigResponse;
import com.galleza.bradanex.sla.SlaRecorder;
import com.galleza.common.apm.apmcore.IKApm;
import com.galleza.common.apm.apmcore.base.database.dao.ReportDataDao;
import com.galleza.common.apm.apmcore.base.database.tables.ReportData;
import com.galleza.common.apm.apmcore.baseplugins.crash.JavaCrashHandler;
import com.galleza.common.apm.apmcore.baseplugins.startup.StartupPlugin;
import com.galleza.common.apm.apmcore.model.NetworkResponseModel;
import com.galleza.common.apm.apmcore.model.reportnetwork.ConfigRequest;
import com.galleza.common.apm.apmcore.utils.SerializationUtilsKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.galleza.common.dynamicdomain.DynamicDomain;
import com.gg.isolate.FirebaseMessageService;
import com.quavatro.ingkee.tracker.Trackers;
import com.solbeno.favread.net.InboxClick;
import com.solbeno.favread.upload.log.LogUploadService;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push, log upload, the tracker, the dynamic domain, SLA, and APM's config and its start-up, lag and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private static final String SERVER = "http://127.0.0.1:18080";

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @After
    public void leaveAsANewInstall() {
        Served.freshLoginState();
    }

    @Test
    public void pushCommandUploadsLogsTrackerBatchesDomainsSlaStartupLagsAndCrashesAreRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.visitor();

        // dynamic domain: every host of the assets is this machine; the server's answer adds keys
        // that the assets lack
        assertEquals(SERVER, DomainConfig.INSTANCE.getAppDomain());
        assertEquals(SERVER, DomainConfig.INSTANCE.getUploadDomain());
        assertEquals(SERVER, DomainConfig.INSTANCE.getH5Domain());
        assertEquals(SERVER, DomainConfig.INSTANCE.getPushRegisterDomain());
        assertNotNull(Served.await(0, "/api/domain/get", Duration.ZERO));
        assertEquals(SERVER, DynamicDomain.INSTANCE.getDomain("ZalroLin"));

        // a push with the client_log command starts the log upload: the files of the app's own
        // logger (which LogComponent set up at the start) reach the Uploadlog host, which keeps them
        int from = Served.count();
        FirebaseMessageService fcm = Robolectric.buildService(FirebaseMessageService.class).create().get();
        fcm.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("payload", "{\"cmd\":\"client_log\",\"taskid\":\"7\"}"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LogUploadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LogUploadService.class, started).create().startCommand(0, 1);
        Served.Call token = Served.await(from, "/api/upload/token", Duration.ofSeconds(20));
        assertNotNull(token);
        Served.Call put = Served.await(from, c -> c.method.equals("PUT") && c.path.startsWith("/upload/log/"), Duration.ofSeconds(20));
        assertNotNull(put);
        Served.Call report = Served.await(from, "/api/log/report", Duration.ofSeconds(20));
        assertTrue(report.body(), report.body().contains(put.path));
        boolean appLog = false;
        try (ZipInputStream zip = new ZipInputStream(new URL(SERVER + put.path).openStream())) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                appLog |= e.getName().matches("[0-9]+_Favread_[0-9]{8}\\.xlog")
                        && new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("Favread Logger Recorder Init");
            }
        }
        assertTrue(appLog);

        // the tracker: events wait in its queue and leave in one gzipped batch, a line each
        from = Served.count();
        Trackers.INSTANCE.sendTrackData(new InboxClick("m-1", "1", "test"));
        Trackers.INSTANCE.sendTrackData(new InboxClick("m-2", "1", "test"));
        Launch.run(Duration.ofMillis(500));
        Trackers.INSTANCE.flush();
        Served.Call batch = Served.await(from, Served.upload("m-2"), Duration.ofSeconds(10));
        assertNotNull(batch);
        List<String> lines = new ArrayList<>();
        for (String line : batch.gunzipped().split("\n")) {
            if (line.contains("readom_app_msg_click")) lines.add(line);
        }
        assertEquals(2, lines.size());
        assertTrue(lines.toString(), String.join("", lines).contains("m-1"));

        // a stored event (a purchase's result) whose upload fails stays stored, and the retry sends it with its fields
        from = Served.count();
        Served.failOnce = "/log/upload";
        Trackers.INSTANCE.sendTrackData(new com.solbeno.favread.pay.GpResult("test", "1", "2", "1.1", "3", "stored-event", null, null, null, null));
        Served.Call failed = Served.await(from, "/log/upload", Duration.ofSeconds(10));
        assertTrue("another upload took the failure", failed.gunzipped().contains("stored-event"));
        Trackers.INSTANCE.flush();
        Served.Call retry = Served.await(Served.calls.indexOf(failed) + 1, Served.upload("stored-event"), Duration.ofSeconds(15));
        assertNotNull(retry);
        String stored = retry.gunzipped();
        assertTrue(stored, stored.contains("\"md_eid\":\"readom_app_recharge_result\"") && stored.contains("\"step\":\"1.1\""));

        // the push token: with no Firebase project here the fetch at the start fails, and the
        // tracker reports the failure
        boolean tokenFailed = false;
        for (Served.Call c : Served.all("/log/upload")) {
            for (String line : c.gunzipped().split("\n")) {
                tokenFailed |= line.contains("\"md_eid\":\"readom_push_get_token\"") && line.contains("\"is_success\":\"0\"");
            }
        }
        assertTrue(tokenFailed);

        // SLA: switched on by its config, it traces and records a request on a listed path that
        // leaves through a client it is installed on (the tracker's)
        SlaPlugin sla = IKBradaNex.INSTANCE.getPlugin(SlaPlugin.class);
        sla.onConfig(com.galleza.bradanex.utils.SerializationUtilsKt.getDefaultMoshi().adapter(ConfigResponse.class)
                .fromJson("{\"sla\":{\"master_switch\":1,\"path_cfg\":[{\"path\":\"/log/upload\"}]}}"));
        int before = SlaRecorder.INSTANCE.getRecords().size();
        from = Served.count();
        Served.slowMillis = 300;   // (it records only requests that take time)
        Trackers.INSTANCE.sendTrackData(new com.quavatro.ingkee.tracker.AppHeartBeat());
        Served.Call traced = Served.await(from, c -> c.path.equals("/log/upload") && c.query.contains("apmTraceId="), Duration.ofSeconds(10));
        Served.slowMillis = 0;
        assertNotNull(traced);
        String traceId = traced.query.replaceAll(".*apmTraceId=([0-9]+).*", "$1");
        Launch.run(Duration.ofSeconds(1));
        List<kotlin.Pair<Long, String>> records = SlaRecorder.INSTANCE.getRecords();
        // (other uploads, the ads' events among them, may be recorded beside it)
        assertTrue(records.subList(before, records.size()).stream()
                .anyMatch(r -> r.getSecond().contains("/log/upload") && r.getSecond().contains(traceId)));
        sla.stop();

        // APM: the server's answer to its config request keeps its plugins running, each switched on
        // by its report type. (APM names its host after the business host, which can't name this
        // machine, as the README says: the test sends APM's request here, with APM's client and
        // model, and hands the answer to APM as its request would.)
        Moshi moshi = SerializationUtilsKt.getDefaultMoshi();
        String ask = moshi.adapter(ConfigRequest.class).toJson(new ConfigRequest("favread", "3.0.4-beta07", null, List.of("apm", "sla", "diagnosis")));
        String answer = IKApm.INSTANCE.getHttpClient().newCall(new okhttp3.Request.Builder().url(SERVER + "/api/cfg/config")
                .post(okhttp3.RequestBody.create(ask, okhttp3.MediaType.get("application/json"))).build()).execute().body().string();
        Class<?> type = com.galleza.common.apm.apmcore.model.reportnetwork.ConfigResponse.class;
        NetworkResponseModel<?> config = (NetworkResponseModel<?>) moshi.adapter(Types.newParameterizedType(NetworkResponseModel.class, type)).fromJson(answer);
        java.lang.reflect.Method handle = IKApm.class.getDeclaredMethod("handleConfig", type);
        handle.setAccessible(true);
        handle.invoke(IKApm.INSTANCE, config.getData());
        assertTrue(IKApm.INSTANCE.isRunning());

        // APM start-up: the first screen resumed after the launcher is reported once, by its name
        StartupPlugin startup = IKApm.INSTANCE.getPlugin(StartupPlugin.class);
        startup.getHasReportStartup().set(false);   // as a new process has it
        ReportDataDao reports = new ReportDataDao();
        int startups0 = reports.getReportDataByType(50, "STARTUP").size();
        Screen.open(com.solbeno.favread.setting.SettingActivity.class);
        Screen.open(com.solbeno.favread.setting.SettingActivity.class);   // and no more
        List<ReportData> startups = reports.getReportDataByType(50, "STARTUP");
        assertEquals(startups0 + 1, startups.size());
        assertTrue(startups.get(startups.size() - 1).getContent().contains("com.solbeno.favread.setting.SettingActivity"));

        // APM lag: with LAG in the config (2 lags within 60 s), a main-thread message that runs 2 s
        // or more is a lag, and the config's quantity of lags within its period is recorded as one
        // report. (The host's looper doesn't print its dispatch lines: the test prints them as
        // Looper does.)
        java.lang.reflect.Field logging = android.os.Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        android.util.Printer looper = (android.util.Printer) logging.get(android.os.Looper.getMainLooper());
        int lags0 = reports.getReportDataByType(50, "LAG").size();
        for (int ms : new int[] {2100, 2100, 2100, 500}) {   // three slow messages, then a quick one
            looper.println(">>>>> Dispatching to a message");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            Thread.sleep(300);   // (the detector's own thread sees the time pass)
            looper.println("<<<<< Finished to a message");
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Thread.sleep(300);
        assertEquals(lags0 + 1, reports.getReportDataByType(50, "LAG").size());

        // APM: an uncaught exception is recorded as a crash report, then passed on to the handler
        // that was there before
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        JavaCrashHandler.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        JavaCrashHandler.INSTANCE.start();
        try {
            Thread crash = new Thread(() -> {
                throw new IllegalStateException("crash in a test");
            }, "crashing");
            crash.start();
            crash.join();
        } finally {
            JavaCrashHandler.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
        assertEquals(1, passedOn.size());
        List<ReportData> crashes = reports.getReportDataByType(50, "CRASH");
        assertTrue(crashes.stream().anyMatch(r -> r.getContent().contains("java.lang.IllegalStateException")
                && r.getContent().contains("crash in a test")));
    }
}
