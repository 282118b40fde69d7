package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbeno.favread.wallet.OrderDetailActivity;
import com.solbeno.favread.wallet.WalletActivity;
import com.solbeno.favread.web.ReadomJsBridge;
import com.solbeno.favread.web.WebChargeActivity;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import server.SignInServices;

/** The recharge page, the Play purchase flow, its connection's and its notice's retries, the wallet and its orders. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @After
    public void leaveAsANewInstall() {
        Served.freshLoginState();
    }

    /** What the recharge page's product button sends: a payment as the server lists it. */
    private static final String START_PAY = "{\"action\":\"startPay\",\"data\":{\"payment\":{\"channel\":2,\"client\":1,"
            + "\"desc\":\"100 coins\",\"id\":1,\"num\":100,\"origin_money\":99,\"pay_money\":99,\"product_id\":\"favread.coins.100\","
            + "\"type\":0,\"from\":\"\",\"activity_id\":\"\",\"recharge_entrance\":\"\"}}}";

    private static JsonObject data(Served.Call c) {
        return JsonParser.parseString(c.answer()).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void rechargePagePurchaseUnpaidThenPaidByTheTestsWithTheOrderIdBackThenWalletAndOrders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long uid = AccountTest.visitor();

        // the recharge page: the stand-in server's H5 page in the app's web view
        WebChargeActivity.Companion.showCharge(AccountTest.home, "2", "2");
        WebChargeActivity charge = (WebChargeActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(5)));
        WebView web = charge.getWebView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/favread/recharge/index.html"));
        HttpResponse<String> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("startPay"));
        ReadomJsBridge bridge = (ReadomJsBridge) shadowOf(web).getJavascriptInterface("ReadomJs");

        // no Play services here, so the purchase answers unpaid: the page is told that it failed
        // and no order is made; the app says that Play is unavailable (on the first try a
        // connection may still be under way, and it says so)
        int from = Served.count();
        for (int i = 0; i < 2; i++) {
            Thread.sleep(450);
            bridge.sendInkeNativeInfo(START_PAY);
            Launch.run(Duration.ofSeconds(2));
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:sendInkeJsInfo({\"action\":\"onPayResult\",\"data\":{\"status\":0,"));
        }
        assertEquals(app.getString(R.string.gp_pay_error_7), Screen.toast());
        assertNull(Served.await(from, "/api/finance/pay/create", Duration.ZERO));

        // the Play side set to paid by the test: the launch must carry the order id where the
        // purchase listener reads it back (obfuscatedProfileId), and the uid as the account
        // (the server fails the first purchase notice: the app sends it again 2 s later)
        PaidBilling play = PaidBilling.install();
        Served.failOnce = "/api/finance/pay/google/client_notice";
        Thread.sleep(450);
        bridge.sendInkeNativeInfo(START_PAY);
        Served.Call created = Served.await(from, "/api/finance/pay/create", Duration.ofSeconds(10));
        String orderId = data(created).get("order_id").getAsString();
        Served.Call failed = Served.await(from, "/api/finance/pay/google/client_notice", Duration.ofSeconds(15));
        Served.Call notice = Served.await(Served.calls.indexOf(failed) + 1, "/api/finance/pay/google/client_notice", Duration.ofSeconds(15));
        assertNotNull(notice);
        assertEquals(failed.body(), notice.body());
        assertTrue(notice.at - failed.at >= Duration.ofSeconds(2).toNanos());
        assertEquals(orderId, play.launchedProfile);
        assertEquals(String.valueOf(uid), play.launchedAccount);
        assertEquals(java.util.List.of("token-1"), play.consumed);
        JsonObject sent = JsonParser.parseString(notice.body()).getAsJsonObject();
        assertEquals(orderId, sent.get("order_id").getAsString());
        // the stand-in server can't ask Google, so it refuses the notice and the order stays unpaid
        assertFalse(notice.answer().contains("\"dm_error\":0"));

        // the wallet: balance and both coin histories, then the orders with the new one
        from = Served.count();
        ActivityController<WalletActivity> wc = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("index", 2)).setup();
        WalletActivity wallet = wc.get();
        Served.Call balance = Served.await(from, "/api/finance/loose-coin/balance/query", Duration.ofSeconds(10));
        assertNotNull(Served.await(from, c -> c.path.endsWith("/flowing/get") && c.query.contains("type=2"), Duration.ofSeconds(10)));
        assertNotNull(Served.await(from, c -> c.path.endsWith("/flowing/get") && c.query.contains("type=3"), Duration.ofSeconds(10)));
        assertNotNull(Served.await(from, "/api/finance/pay/query_order_list", Duration.ofSeconds(10)));
        Launch.run(Duration.ofSeconds(2));
        assertEquals(data(balance).get("silver").getAsString(), wallet.getMViewBinding().firstText.getText().toString());
        assertEquals(data(balance).get("gold").getAsString(), wallet.getMViewBinding().secondText.getText().toString());

        // the orders tab lists paid orders (and purchases waiting for the server): none here, as
        // the server refused the purchase notice
        com.solbeno.favread.databinding.FragmentWalletBinding orders =
                ((com.solbeno.favread.wallet.WalletOrderFragment) wallet.getPagerAdapter().getFragments().get(2)).getMViewBinding();
        assertEquals(0, orders.recyclerView.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, orders.emptyView.getVisibility());

        // the order's detail, as the orders list opens it
        com.solbeno.favread.net.service.QueryOrderItem item = new com.solbeno.favread.net.service.QueryOrderItem();
        item.setOrderId(orderId);
        OrderDetailActivity.Launcher.start(wallet, item);
        Activity detail = Launch.start(Launch.nextStarted(app, Duration.ofSeconds(5)));
        Served.Call status = Served.await(from, "/api/finance/pay/query_order_status", Duration.ofSeconds(10));
        assertEquals(orderId, JsonParser.parseString(status.body()).getAsJsonObject().get("order_id").getAsString());
        Launch.run(Duration.ofSeconds(1));
        assertEquals("$" + data(status).get("money").getAsString(),
                ((OrderDetailActivity) detail).getMViewBinding().timeText.getText().toString());
    }

    /**
     * With Play services on the device but Play refusing to connect billing (no Play Store): after a
     * failed connection, a purchase tries to connect again, retries, and answers unpaid, where it
     * used to say "connecting" for good.
     */
    @Test
    @Config(shadows = SignInServices.PlayServices.class)
    public void aPurchaseAfterAFailedBillingConnectionConnectsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.visitor();
        WebChargeActivity.Companion.showCharge(AccountTest.home, "2", "2");
        WebChargeActivity charge = (WebChargeActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(5)));
        WebView web = charge.getWebView();
        ReadomJsBridge bridge = (ReadomJsBridge) shadowOf(web).getJavascriptInterface("ReadomJs");
        // the first purchase starts billing's connection and finds it under way
        bridge.sendInkeNativeInfo(START_PAY);
        Launch.run(Duration.ofSeconds(1));
        PaidBilling play = PaidBilling.refusing();
        Launch.run(Duration.ofSeconds(2));
        int asked = play.connections;
        Thread.sleep(450);
        bridge.sendInkeNativeInfo(START_PAY);
        Launch.run(Duration.ofSeconds(3));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:sendInkeJsInfo({\"action\":\"onPayResult\""));
        assertEquals(app.getString(R.string.gp_pay_error_6), Screen.toast());
        assertEquals(4, play.connections - asked);   // the connection and its three retries
    }
}
