/*
 * Drives the app through its real screens against a local server started by the class rule Served.
 * Served records each call with its path, query, body and answer. A test reads Served.count()
 * before an action, then awaits a matching call recorded from that index on. Most tests first call
 * visitor(), which launches the app and waits for a visitor login. After each test, the login
 * state is cleared again. The checks cover the re-login and retry on a 604 answer, the e-mail
 * forms sending only encrypted values, validation errors, logout, and the profile's gender and
 * avatar.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import app.login.LoginManager2;
import com.solbeno.favread.login.LoginController;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login, its retry on 604, the e-mail forms, the profile and logout, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Started once for the whole class, so calls from different tests share one recording and each
     * test takes its own start index.
     */
    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    /** The home screen that visitor() reached. */
    static Activity home;

    /** Starts the app from its launcher to the home screen and waits for its login as a visitor. */
    static long visitor() throws Exception {
        // Clears any stored login first, so the app starts the way a new install would.
        Served.freshLoginState();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher intent starts the first screen. The next activity it starts, waited for up
        // to 20 s, is the home screen kept in home.
        Launch.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        home = Launch.start(Launch.nextStarted(app, Duration.ofSeconds(20)));
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        // Pumps the app in 200 ms steps until login state 2 is reached with a non-zero uid, or
        // until 20 s pass. The assertion below then fails if the state is still wrong.
        while (System.nanoTime() < end && (LoginController.INSTANCE.getLoginStateCode() != 2 || LoginManager2.INSTANCE.getUid() == 0)) {
            Launch.run(Duration.ofMillis(200));
        }
        assertEquals(2, LoginController.INSTANCE.getLoginStateCode());
        return LoginManager2.INSTANCE.getUid();
    }

    @After
    public void leaveAsANewInstall() {
        Served.freshLoginState();
    }

    @Test
    public void visitorLoginAtStartAndAgainWhenTheServerAnswers604() throws Exception {
        // Taken before visitor(), so the visitor login at start falls inside the calls searched
        // below.
        int start = Served.count();
        long uid = visitor();
        String session = LoginManager2.INSTANCE.getSession();
        // Duration.ZERO searches only calls already recorded. The visitor login's answer must
        // carry the same uid and session the app now holds.
        assertNotNull(Served.await(start, c -> c.path.equals("/api/user/account/visitor/login")
                && c.answer().contains("\"uid\":" + uid) && c.answer().contains(session), Duration.ZERO));

        // the server forgets every session: the next request answers 604, the retry strategy logs
        // in again as a visitor and sends the request once more with the new session
        // (a forced visitor login waits 20 s after the last one: let that time pass first)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // The restart happens after the 21 s idle, so the forced visitor login is not held back by
        // its 20 s wait.
        Served.restart();
        int from = Served.count();
        boolean[] done = new boolean[1];
        // done only becomes true when the callback sees dm_error 0, meaning the retried request
        // succeeded rather than the first one.
        com.solbeno.favread.wallet.CoinsManager.INSTANCE.queryCoin(
                kotlinx.coroutines.GlobalScope.INSTANCE, "test", m -> { done[0] = m.getDm_error() == 0; return kotlin.Unit.INSTANCE; });
        assertNotNull(Served.await(from, c -> c.path.endsWith("/balance/query") && c.answer().contains("\"dm_error\":604"), Duration.ofSeconds(15)));
        // The app's own re-login, sent after it sees the 604.
        Served.Call relogin = Served.await(from, "/api/user/account/visitor/login", Duration.ofSeconds(15));
        assertNotNull(relogin);
        // Searches from the re-login's index, so the successful balance query must come after the
        // new login.
        Served.Call retried = Served.await(Served.calls.indexOf(relogin), c -> c.path.endsWith("/balance/query") && c.answer().contains("\"dm_error\":0"), Duration.ofSeconds(15));
        assertNotNull(retried);
        // Pumps the app for up to 50 × 200 ms = 10 s, waiting for the callback.
        for (int i = 0; i < 50 && !done[0]; i++) Launch.run(Duration.ofMillis(200));
        assertTrue(done[0]);
        assertFalse(session.equals(LoginManager2.INSTANCE.getSession()));
        // The retried request carries the new session in its query.
        assertTrue(retried.query.contains(LoginManager2.INSTANCE.getSession()));
    }

    private static final String EMAIL = "reader@example.com", PASSWORD = "secret123", CODE = "424242";

    /** An RSA block of the app's 1024-bit key, as hex: it hides what it carries. */
    private static void assertEncrypted(String sent) {
        // 256 hex digits × 4 bits = 1024 bits, one whole block. Anything shorter, longer or in
        // upper case fails.
        assertTrue(sent, sent.matches("[0-9a-f]{256}"));
    }

    private static com.google.gson.JsonObject json(Served.Call c) {
        // Throws if the body is not a JSON object, which fails the test at that call.
        return com.google.gson.JsonParser.parseString(c.body()).getAsJsonObject();
    }

    @Test
    public void emailRegisterBindResetLogoutAndLoginReachTheServerEncrypted() throws Exception {
        visitor();

        // register: a code to the address, then the account, then the app's own user login
        com.solbeno.favread.login.mail.EmailRegisterActivity reg = Screen.open(com.solbeno.favread.login.mail.EmailRegisterActivity.class);
        com.solbeno.favread.databinding.ActivityMailRegisterBinding r = reg.getMViewBinding();
        // each control and field says what it is
        assertTrue(Ui.texts(reg).containsAll(List.of("Create account", "Send code", "Sign up", "Log in")));
        assertEquals("E-mail address", r.emailLayout.getHint().toString());
        assertEquals("Verification code", r.codeLayout.getHint().toString());
        r.emailInput.setText(EMAIL);
        int from = Served.count();
        // On this form, clicking tipText sends the code request for the typed address.
        Screen.click(r.tipText);
        Served.Call code = Served.await(from, "/api/user/account/email_code", Duration.ofSeconds(10));
        assertEquals(1, json(code).get("allowReg").getAsInt());
        assertEncrypted(json(code).get("sign").getAsString());
        r.codeInput.setText(CODE);
        r.passwordInput.setText(PASSWORD);
        // Clicking agreementText submits the form. The app sends email_set first, then logs in
        // through third_part_login with platform "email".
        Screen.click(r.agreementText);
        Served.Call set = Served.await(from, "/api/user/account/email_set", Duration.ofSeconds(10));
        assertEquals(1, json(set).get("allowReg").getAsInt());
        assertEncrypted(json(set).get("sign").getAsString());
        Served.Call login = Served.await(from, "/user/account/third_part_login", Duration.ofSeconds(10));
        assertEquals("email", json(login).get("platform").getAsString());
        assertEncrypted(json(login).get("code").getAsString());
        // Checks every call recorded since from, not just the three above.
        assertNull(Served.await(from, c -> c.body().contains(EMAIL) || c.body().contains(PASSWORD) || c.body().contains(CODE), Duration.ZERO));
        Launch.run(Duration.ofSeconds(1));
        // State 4 follows a user login, while visitor() waits for 2.
        assertEquals(4, LoginController.INSTANCE.getLoginStateCode());
        assertEquals("email", LoginManager2.INSTANCE.getLoginType());
        // the new user's push registration (without a token: Firebase has none to give here)
        Served.Call push = Served.await(from, "/api/push/register", Duration.ofSeconds(10));
        // The push registration carries the new user's uid, not the visitor's.
        assertEquals(String.valueOf(LoginManager2.INSTANCE.getUid()), json(push).get("uid").getAsString());
        assertTrue(reg.isFinishing());

        // bind an address to the user
        com.solbeno.favread.login.mail.BindEmailActivity bind = Screen.open(com.solbeno.favread.login.mail.BindEmailActivity.class);
        com.solbeno.favread.databinding.ActivityMailBindBinding b = bind.getMViewBinding();
        b.emailInput.setText(EMAIL);
        from = Served.count();
        Screen.click(b.textTwo);
        code = Served.await(from, "/api/user/account/email_code", Duration.ofSeconds(10));
        assertEquals(2, json(code).get("allowReg").getAsInt());
        assertEncrypted(json(code).get("sign").getAsString());
        b.codeInput.setText(CODE);
        Screen.click(b.textThree);
        Served.Call bound = Served.await(from, "/api/user/account/email_bind", Duration.ofSeconds(10));
        assertNotNull(bound);
        assertEncrypted(json(bound).get("sign").getAsString());

        // reset the password
        com.solbeno.favread.login.mail.EmailResetActivity reset = Screen.open(com.solbeno.favread.login.mail.EmailResetActivity.class);
        com.solbeno.favread.databinding.ActivityMailResetBinding t = reset.getMViewBinding();
        t.accountInput.setText(EMAIL);
        from = Served.count();
        Screen.click(t.submitText);
        code = Served.await(from, "/api/user/account/email_code", Duration.ofSeconds(10));
        assertEquals(0, json(code).get("allowReg").getAsInt());
        t.codeInput.setText(CODE);
        t.newPasswordInput.setText(PASSWORD);
        t.confirmPasswordInput.setText(PASSWORD);
        Screen.click(t.tipText);
        set = Served.await(from, "/api/user/account/email_set", Duration.ofSeconds(10));
        assertEquals(0, json(set).get("allowReg").getAsInt());
        assertEncrypted(json(set).get("sign").getAsString());
        Launch.run(Duration.ofSeconds(1));
        // The reset screen closes after its e-mail setting is sent.
        assertTrue(reset.isFinishing());

        // logout from the settings screen, through its confirm dialog
        com.solbeno.favread.setting.SettingActivity settings = Screen.open(com.solbeno.favread.setting.SettingActivity.class);
        long user = LoginManager2.INSTANCE.getUid();
        assertNotNull(((android.widget.ImageView) settings.findViewById(R.id.title_first_image)).getDrawable());
        Screen.click(settings.findViewById(R.id.button));
        // The confirm dialog opened by the logout button is the latest dialog shown.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(
                List.of("Are you sure you want to log out?", "Cancel", "Log out")));
        from = Served.count();
        // btn_right is the confirming button, and the settings screen finishes at once.
        Screen.click(dialog.findViewById(R.id.btn_right));
        assertTrue(settings.isFinishing());
        // the user's session is dropped and the app goes on as a visitor again
        assertNotNull(Served.await(from, "/api/user/account/visitor/login", Duration.ofSeconds(10)));
        Launch.run(Duration.ofSeconds(1));
        assertTrue(LoginManager2.INSTANCE.getLoginInfo().isVisitor());
        assertFalse(user == LoginManager2.INSTANCE.getUid());
        // The logout must not show the network error toast.
        assertFalse(Screen.toasts().contains(settings.getString(R.string.network_error_tips)));

        // log in with the e-mail form, from the login screen's e-mail button
        com.solbeno.favread.login.LoginActivity signIn = Screen.open(com.solbeno.favread.login.LoginActivity.class);
        assertTrue(Ui.texts(signIn).containsAll(List.of("Continue with Google", "Continue with Facebook", "Continue with e-mail")));
        // Each of the three sign-in buttons has its icon set.
        for (int id : new int[] {R.id.imageView, R.id.image_two_2, R.id.image_three_2}) {
            assertNotNull(((android.widget.ImageView) signIn.findViewById(id)).getDrawable());
        }
        Screen.click(signIn.findViewById(R.id.image_three_2));
        // The e-mail button starts EmailLoginActivity for a result. The test starts that intent
        // itself, since Robolectric only records it.
        com.solbeno.favread.login.mail.EmailLoginActivity mail = (com.solbeno.favread.login.mail.EmailLoginActivity)
                Launch.start(org.robolectric.Shadows.shadowOf(signIn).getNextStartedActivityForResult().intent);
        assertTrue(Ui.texts(mail).containsAll(List.of("Log in with e-mail", "Forgot password?", "Log in", "Create account")));
        com.solbeno.favread.databinding.ActivityMailLoginBinding m = mail.getMViewBinding();
        m.emailInput.setText(EMAIL);
        m.passwordInput.setText(PASSWORD);
        from = Served.count();
        Screen.click(m.textThree);
        login = Served.await(from, "/user/account/third_part_login", Duration.ofSeconds(10));
        assertEquals("email", json(login).get("platform").getAsString());
        assertEncrypted(json(login).get("code").getAsString());
        // The login body carries neither the address nor the password in plain text.
        assertFalse(login.body().contains(EMAIL) || login.body().contains(PASSWORD));
        // the login's user data goes to the web-to-app host
        assertNotNull(Served.await(from, "/UserDataUpdate", Duration.ofSeconds(10)));
        assertEquals(4, LoginController.INSTANCE.getLoginStateCode());
        assertFalse(LoginManager2.INSTANCE.getLoginInfo().isVisitor());
    }

    private static String error(com.google.android.material.textfield.TextInputLayout field) {
        // null when the field shows no error, so assertNull can check that a corrected field has
        // been cleared.
        return field.getError() == null ? null : field.getError().toString();
    }

    /** A malformed address or a short password is refused by each e-mail form, its error under its own field. */
    @Test
    public void emailFormsRefuseBadInputWithTheErrorUnderItsOwnField() throws Exception {
        visitor();
        android.app.Application app = RuntimeEnvironment.getApplication();
        int from = Served.count();

        // (the keyboard's send key submits even while the form's button is off)
        com.solbeno.favread.databinding.ActivityMailLoginBinding m =
                Screen.open(com.solbeno.favread.login.mail.EmailLoginActivity.class).getMViewBinding();
        m.emailInput.setText("alpha.example.com");
        m.passwordInput.setText(PASSWORD);
        // The send key submits, so validation runs without any button being clicked.
        m.passwordInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(app.getString(R.string.email_valid_info), error(m.emailLayout));
        m.emailInput.setText(EMAIL);
        m.passwordInput.setText("abc");
        m.passwordInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Correcting the address clears its error, and only the password error remains.
        assertNull(error(m.emailLayout));
        assertEquals(app.getString(R.string.password_valid), error(m.passwordLayout));

        com.solbeno.favread.databinding.ActivityMailRegisterBinding r =
                Screen.open(com.solbeno.favread.login.mail.EmailRegisterActivity.class).getMViewBinding();
        r.codeInput.setText(CODE);
        r.passwordInput.setText(PASSWORD);
        r.passwordInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The register form uses its own strings (invalid_email, invalid_code), not the login
        // form's strings.
        assertEquals(app.getString(R.string.invalid_email), error(r.emailLayout));
        // Only the first bad field gets an error: the code is valid here, so its field stays
        // clear.
        assertNull(error(r.codeLayout));
        r.emailInput.setText(EMAIL);
        r.codeInput.setText("");
        r.passwordInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNull(error(r.emailLayout));
        assertEquals(app.getString(R.string.invalid_code), error(r.codeLayout));

        com.solbeno.favread.databinding.ActivityMailResetBinding t =
                Screen.open(com.solbeno.favread.login.mail.EmailResetActivity.class).getMViewBinding();
        t.codeInput.setText(CODE);
        t.newPasswordInput.setText(PASSWORD);
        t.confirmPasswordInput.setText(PASSWORD);
        t.confirmPasswordInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reset form names the address field accountLayout and uses email_check and
        // code_request.
        assertEquals(app.getString(R.string.email_check), error(t.accountLayout));
        assertNull(error(t.codeLayout));
        t.accountInput.setText(EMAIL);
        t.codeInput.setText("");
        t.confirmPasswordInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNull(error(t.accountLayout));
        assertEquals(app.getString(R.string.code_request), error(t.codeLayout));

        // Waits 3 s to confirm that no refused form reached the server as a login or e-mail
        // setting.
        assertNull(Served.await(from, c -> c.path.equals("/user/account/third_part_login")
                || c.path.equals("/api/user/account/email_set"), Duration.ofSeconds(3)));
    }

    /**
     * Takes intents off the started-for-result queue until one has the given action. The intents
     * it passes over are consumed, so a later call only sees starts that came after. Throws
     * AssertionError if the queue runs out first.
     */
    private static Intent startedForResult(org.robolectric.shadows.ShadowActivity screen, String action) {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = screen.getNextStartedActivityForResult()) != null; ) {
            if (action.equals(i.intent.getAction())) return i.intent;
        }
        throw new AssertionError("not started: " + action);
    }

    /** The profile shows the gender chosen in its dialog, and an uploaded avatar is saved with its own URL. */
    @Test
    public void profileShowsTheChosenGenderAndSavesTheUploadedAvatar() throws Exception {
        visitor();
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.solbeno.favread.setting.UserInfoActivity profile =
                (com.solbeno.favread.setting.UserInfoActivity) Ui.open(new Intent(home, com.solbeno.favread.setting.UserInfoActivity.class), 3);
        com.solbeno.favread.databinding.ActivityUserInfoBinding p = profile.getMViewBinding();

        Screen.click(p.genderView);
        Screen.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.solbeno.favread.ui.R.id.fl_male));
        Launch.run(Duration.ofMillis(500));
        assertEquals(app.getString(R.string.gender_man), p.genderView.getText().toString());

        // the avatar: a picture from the album, cropped by the device's crop app, then uploaded
        android.content.ComponentName crop = new android.content.ComponentName("com.android.gallery3d", "com.android.gallery3d.Crop");
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(crop);
        android.content.IntentFilter filter = new android.content.IntentFilter("com.android.camera.action.CROP");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(crop, filter);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A blank 64 × 64 JPEG, used as the cropped picture the app later uploads.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(profile);
        int from = Served.count();
        Screen.click(p.avatarView);
        Screen.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.solbeno.favread.ui.R.id.tx_album));
        Intent album = startedForResult(screen, Intent.ACTION_OPEN_DOCUMENT);
        // Answers the album pick with a content URI, which the app then hands to the crop step.
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        Intent cropping = startedForResult(screen, "com.android.camera.action.CROP");
        // The app names its output location in EXTRA_OUTPUT and reads the cropped picture back
        // from there.
        android.net.Uri cropped = cropping.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class);
        // what the crop app wrote there
        org.robolectric.Shadows.shadowOf(app.getContentResolver()).registerInputStream(cropped, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        // The crop result carries no data, so the app reads the image from the output URI it
        // chose.
        screen.receiveResult(cropping, Activity.RESULT_OK, null);
        Served.Call upload = Served.await(from, "/upload/image", Duration.ofSeconds(20));
        assertNotNull(upload);
        // The upload's answer gives the image URL, which the profile update must then send as the
        // portrait.
        String url = com.google.gson.JsonParser.parseString(upload.answer()).getAsJsonObject().get("url").getAsString();
        Served.Call saved = Served.await(from, "/api/user/update_info", Duration.ofSeconds(10));
        assertEquals(url, json(saved).get("portrait").getAsString());
        // The gender chosen earlier in the dialog is sent together with the new portrait.
        assertEquals(1, json(saved).get("gender").getAsInt());
    }
}
