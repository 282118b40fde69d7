package server;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import java.util.Date;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's sign-in services, which this host lacks: Google Play services (its
 * sign-in screen, SignInHubActivity) and the Facebook login (FacebookActivity and the Facebook app
 * behind it). They are not rebuilt. Added to the Instrumentation as an ActivityMonitor
 * (instrumentation.addMonitor(new SignInServices())), it answers each sign-in that the app starts,
 * at once, with one made-up account in the form that the served libraries read back:
 * GoogleSignIn.getSignedInAccountFromIntent reads the GoogleSignInAccount (id token
 * {@link #GOOGLE_ID_TOKEN}); Facebook's CallbackManager reads a LoginClient.Result carrying an
 * AccessToken ({@link #FACEBOOK_TOKEN}) with the permissions asked for. Any other start passes on.
 * {@link PlayServices}, a Robolectric shadow (in @Config(shadows) or robolectric.properties), makes
 * GoogleApiAvailability report Play services present, as on a device that has them.
 */
public final class SignInServices extends Instrumentation.ActivityMonitor {

    public static final String GOOGLE_ID_TOKEN = "stand-in-google-id-token";
    public static final String FACEBOOK_TOKEN = "stand-in-facebook-access-token";

    @Override
    public Instrumentation.ActivityResult onStartActivity(Intent intent) {
        if ("com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(intent.getAction())) {
            return google();
        }
        Bundle facebook = intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        return facebook == null ? null : facebook(facebook.getParcelable(LoginFragment.EXTRA_REQUEST));
    }

    private static Instrumentation.ActivityResult google() {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("100000000000000000001", GOOGLE_ID_TOKEN,
                "reader@example.com", "Stand-in Reader", "Stand-in", "Reader", null,
                System.currentTimeMillis() / 1000 + 3600, "reader@example.com",
                Set.of(new Scope("profile"), new Scope("email")));
        Intent data = new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }

    private static Instrumentation.ActivityResult facebook(LoginClient.Request request) {
        AccessToken token = new AccessToken(FACEBOOK_TOKEN, request.getApplicationId(), "100000000000001",
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtras(result));
    }

    /** GoogleApiAvailability as on a device with a current Google Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }
}
