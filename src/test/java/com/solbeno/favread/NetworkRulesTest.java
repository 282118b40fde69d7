package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import app.bradanex.dynamicdomain.DomainListener;
import app.bradanex.dynamicdomain.DynamicDomainKtKt;
import com.cynorex.network.BaseModel;
import com.galleza.common.dynamicdomain.DynamicDomainImpl;
import com.google.gson.Gson;
import com.quavatro.ingkee.ikdnsoptimize.core.AppPingHelper;
import com.quavatro.ingkee.ikdnsoptimize.core.DnsConfigHelper;
import com.quavatro.ingkee.ikdnsoptimize.core.InKeDns;
import com.solbeno.favread.common.BaseModelNoData;
import com.solbeno.favread.component.NetworkComponent;
import com.solbeno.favread.net.service.QueryOrderItem;
import com.solbeno.favread.pay.GpFlowManager;
import com.solbeno.favread.push.FirebaseManager;
import com.solbeno.favread.wallet.OrderDetailActivity;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import net.obmebex.report.NetQualityReport;
import net.obmebex.report.PingRttReport;
import net.obmebex.report.RttReport;
import net.velnovio.NetworkQuality;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The retry strategies, HTTP-DNS, the error path, and the dynamic domain's fallback that every request rests on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    private static final Gson GSON = new Gson();
    private static final String SERVER = "http://127.0.0.1:18080";

    private static <T> T model(Class<T> cls, int code) {
        return GSON.fromJson("{\"dm_error\":" + code + "}", cls);
    }

    @Test
    public void retryStrategiesKeepTheirBudgets() {
        // the global one: 604 logs in again and retries after 3 s, twice per request; other codes
        // and exceptions are not retried
        NetworkComponent.RetryStrategyImpl global = new NetworkComponent.RetryStrategyImpl();
        List<Integer> waits = new ArrayList<>();
        for (int i = 0; i < 3; i++) waits.add(global.onRequestBack(model(BaseModel.class, 604)));
        assertEquals(List.of(3, 3, -1), waits);
        NetworkComponent.RetryStrategyImpl fresh = new NetworkComponent.RetryStrategyImpl();
        assertEquals(3, fresh.onRequestBack(model(BaseModelNoData.class, 604)));
        assertEquals(-1, fresh.onRequestBack(model(BaseModel.class, 500)));
        assertEquals(-1, fresh.onReqException(new IOException()));

        // the push registration's: an error code after 3 s, an exception after 5 s, twice in all
        FirebaseManager.FcmRetryStrategy fcm = new FirebaseManager.FcmRetryStrategy();
        assertEquals(-1, fcm.onRequestBack(model(BaseModelNoData.class, 0)));
        assertEquals(3, fcm.onRequestBack(model(BaseModelNoData.class, 1)));
        assertEquals(5, fcm.onReqException(new IOException()));
        assertEquals(-1, fcm.onRequestBack(model(BaseModelNoData.class, 1)));

        // the order confirmation's: exceptions after 2, 5 and 8 s, then no more; answers never
        GpFlowManager.RetryCallback confirm = new GpFlowManager.RetryCallback();
        assertEquals(-1, confirm.onRequestBack(model(BaseModelNoData.class, 23003)));
        waits.clear();
        for (int i = 0; i < 4; i++) waits.add(confirm.onReqException(new IOException()));
        assertEquals(List.of(2, 5, 8, -1), waits);
    }

    @Test
    public void httpDnsAnswersWithThePickedAddressOnlyWhileTheServerSwitchesItOn() throws Exception {
        // the switch as the server's config (httpdns_switch) sets it
        Field byServer = DnsConfigHelper.class.getDeclaredField("enableByServer");
        byServer.setAccessible(true);
        Object before = byServer.get(DnsConfigHelper.getInstance());
        AppPingHelper.getInstance().getHostIpMap().put("api.reader.example", "127.0.0.1");
        try {
            byServer.set(DnsConfigHelper.getInstance(), true);
            assertEquals(List.of(InetAddress.getByName("127.0.0.1")), new InKeDns().lookup("api.reader.example"));
            // off: the system's DNS (which knows no such host), and the picks are dropped
            byServer.set(DnsConfigHelper.getInstance(), false);
            assertThrows(UnknownHostException.class, () -> new InKeDns().lookup("api.reader.example"));
            assertTrue(AppPingHelper.getInstance().getHostIpMap().isEmpty());
        } finally {
            byServer.set(DnsConfigHelper.getInstance(), before);
        }
    }

    @Test
    public void pingsOfTheLastFewSecondsThatSwingBetweenGoodAndBadMakeTheNetworkUnstable() {
        // as each ping's result is scored: good, bad, good again, all within the last 5 s, where
        // every swing counts in full
        LinkedList<RttReport> pings = new LinkedList<>(List.of(new PingRttReport(50), new PingRttReport(500), new PingRttReport(50)));
        NetQualityReport quality = NetworkQuality.computeQuality(System.currentTimeMillis(), pings);
        assertEquals(0, quality.throughputEvaluation);
        assertEquals(2, quality.stabilityEvaluation);
    }

    private boolean serverStarted;

    @After
    public void stopServer() {
        if (serverStarted) Served.stop();
        Served.freshLoginState();
    }

    @Test
    public void withoutTheServerRequestsEndInTheirErrorPathAndDomainsComeFromTheAssetsThenFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();   // no server yet

        // a request that can't reach the server ends in its error path, with the network toast
        QueryOrderItem item = new QueryOrderItem();
        item.setOrderId("FR00000001");
        OrderDetailActivity detail = Screen.open(OrderDetailActivity.class, "orderItem", item);
        Launch.run(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, detail.getMViewBinding().netErrorView.getVisibility());
        assertEquals(app.getString(R.string.network_error_tips), Screen.toast());
        assertTrue(detail.getMViewBinding().timeText.getText().toString().isEmpty());

        // the domain refresh: the network first; when it fails, the set in the assets, and the
        // network again every 2 s until it answers
        AtomicReference<Map<String, String>> changed = new AtomicReference<>();
        boolean[] finished = new boolean[1];
        DynamicDomainImpl domains = new DynamicDomainImpl(app, DynamicDomainKtKt.loadDomainConfig(app, false, null), new DomainListener() {
            @Override public void onFinish() { finished[0] = true; }
            @Override public void onDomainsChanged(Map<String, String> d) { changed.set(d); }
            @Override public void onStart() { }
            @Override public void onResponse(String url, int code, long elapsed, String message) { }
            @Override public void onFailure(String url, long elapsed, Throwable t) { }
            @Override public void onRetry() { }
            @Override public void onStop() { }
        }, null);
        domains.startRefreshDomains$favread();
        for (int i = 0; i < 50 && !finished[0]; i++) Launch.run(Duration.ofMillis(200));
        assertTrue(finished[0]);
        assertEquals(SERVER, domains.getDomain$favread("App"));
        assertNull(domains.getDomain$favread("TestH5"));   // a key that only the server has

        int from = Served.count();
        Served.start();
        serverStarted = true;
        assertNotNull(Served.await(from, "/api/domain/get", Duration.ofSeconds(10)));
        for (int i = 0; i < 25 && changed.get() == null; i++) Launch.run(Duration.ofMillis(200));
        assertEquals(SERVER, changed.get().get("TestH5"));
        assertEquals(SERVER, domains.getDomain$favread("TestH5"));
    }
}
