package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.solbeno.favread.home.guide.AdsDialog;
import com.solbeno.favread.home.guide.HomeDialogController;
import com.solbeno.favread.home.guide.SignTaskDialog;
import com.solbeno.favread.invitation.ShareDialog;
import com.solbeno.favread.readbooklib.data.entities.Book;
import com.solbeno.favread.storage.ReadomConfig;
import com.solbeno.favread.views.HomeDialog;
import com.solvefen.isolate.AppUpdate;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-app update that the server offers, through Play's own fake update manager, and sharing a book from its dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateShareTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @After
    public void leaveAsANewInstall() {
        Served.freshLoginState();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void theServersNewerVersionIsOfferedDownloadedAndInstalledThenABookLinkIsCopiedAndSharedToWhatsApp() throws Exception {
        AccountTest.visitor();

        // the home screen's update check, with Play's fake in place of its update manager: the
        // server has a newer version (data.json's latest), so once the guide's earlier dialogs are
        // closed (the mall's banner popup the last) the app offers the flexible update; the user
        // takes it, it downloads, and the app installs it
        AppUpdate update = (AppUpdate) field(HomeDialogController.INSTANCE, "appUpdate");
        FakeAppUpdateManager play = new FakeAppUpdateManager(AccountTest.home);
        Field manager = AppUpdate.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(update, play);
        play.setUpdateAvailable(2);
        FragmentActivity home = (FragmentActivity) AccountTest.home;
        Launch.until(() -> home.getSupportFragmentManager().findFragmentByTag("AdsDialog") != null, Duration.ofSeconds(20));
        AdsDialog offer = (AdsDialog) home.getSupportFragmentManager().findFragmentByTag("AdsDialog");
        Ui.tap(offer.getDialog().findViewById(R.id.topImage));
        Launch.until(() -> ShadowDialog.getLatestDialog() instanceof SignTaskDialog, Duration.ofSeconds(10));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        Launch.until(() -> ShadowDialog.getLatestDialog() instanceof HomeDialog, Duration.ofSeconds(10));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_image));
        Launch.until(play::isConfirmationDialogVisible, Duration.ofSeconds(10));
        assertTrue(ReadomConfig.INSTANCE.getHasNewVersion());
        assertTrue(play.isConfirmationDialogVisible());
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        Launch.run(Duration.ofSeconds(1));
        assertTrue(play.isInstallSplashScreenVisible());

        // share: the dialog lists the apps and a copy entry; the copy entry puts the book's share
        // page, with its invite link, on the clipboard
        Book book = new Book();
        book.setBookId(101);
        book.setTitle("The Lighthouse Keeper's Ledger");
        new ShareDialog(home).show(home.getSupportFragmentManager(), book, "", ShareDialog.TypeFrom.DETAIL);
        Launch.run(Duration.ofSeconds(1));
        ShareDialog dialog = (ShareDialog) home.getSupportFragmentManager().findFragmentByTag("shareDialog");
        RecyclerView apps = dialog.getView().findViewById(R.id.rvShareItem);
        assertEquals(7, apps.getAdapter().getItemCount());
        RecyclerView.ViewHolder copy = apps.getAdapter().createViewHolder(apps, apps.getAdapter().getItemViewType(6));
        apps.getAdapter().bindViewHolder(copy, 6);
        Screen.click(copy.itemView);
        Launch.run(Duration.ofSeconds(5));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("http://127.0.0.1:18080/favread/share/index.html#/novel?deeplink="));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_copy_toast_success), Screen.toast());

        // with WhatsApp installed, its entry hands the share page to WhatsApp's package, which takes it
        android.content.pm.PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.ComponentName whatsapp = new android.content.ComponentName("com.whatsapp", "com.whatsapp.ShareTarget");
        org.robolectric.Shadows.shadowOf(packages).addActivityIfNotPresent(whatsapp);
        android.content.IntentFilter send = new android.content.IntentFilter(android.content.Intent.ACTION_SEND);
        send.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        org.robolectric.Shadows.shadowOf(packages).addIntentFilterForActivity(whatsapp, send);
        RecyclerView.ViewHolder entry = apps.getAdapter().createViewHolder(apps, apps.getAdapter().getItemViewType(2));
        apps.getAdapter().bindViewHolder(entry, 2);
        Screen.click(entry.itemView);
        Launch.run(Duration.ofSeconds(5));
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("nothing took the share", chooser);
        android.content.Intent shared = chooser.intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent.class);
        assertEquals(whatsapp, shared.resolveActivity(packages));
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("http://127.0.0.1:18080/favread/share/index.html#/novel?deeplink="));
    }
}
