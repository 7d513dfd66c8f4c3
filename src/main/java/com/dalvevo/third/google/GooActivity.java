/*
 * Runs Google sign-in as a short-lived screen. It is started with an action extra and launches the
 * sign-in client's intent. When the result comes back, it hands the account, or the failure's
 * status name, to GooApi and then closes. Any other action closes it at once. Results reach
 * callers only through the callback that GooApi.login stored before starting this screen.
 */
package com.dalvevo.third.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvevo.util.LogUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GooActivity extends AppCompatActivity {

    private static final String TAG = GooActivity.class.getSimpleName();

    /**
     * Ties the result in onActivityResult back to the sign-in launch. Results with any other
     * request code are ignored.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Extra key read in onCreate. Only the ACTION_LOGIN value starts sign-in.
     */
    private static final String ACTION = "action";

    private static final String ACTION_LOGIN = "action_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_sdk_google_activity_layout);
        String action = this.getIntent().getStringExtra(ACTION);
        if (ACTION_LOGIN.equals(action)) {
            // Asks for the email on top of the default sign-in, so the account passed to
            // GooApi.loginSuccess can carry one.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            LogUtil.e(TAG, "unknown action");
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result Intent is passed on whatever the result code. A cancelled or failed sign-in
        // then surfaces as an ApiException in handleSignInResult.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException on failure. The numeric status is only logged, while
            // the callback receives its readable name from GoogleSignInStatusCodes.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            LogUtil.i(TAG, "signed in success");
            GooApi.loginSuccess(account);
        } catch (ApiException e) {
            LogUtil.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            String code = GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode());
            LogUtil.w(TAG, "signInResult:failed codeString: " + code);
            GooApi.loginFail(code);
        }
        // Runs after both branches, so the screen closes once the outcome has been reported either
        // way.
        finish();
    }

    /**
     * This is package-private and used by GooApi.login. The context may be a non-Activity, in which
     * case FLAG_ACTIVITY_NEW_TASK is added here.
     */
    static void login(Context context) {
        Intent intent = new Intent(context, GooActivity.class);
        intent.putExtra(ACTION, ACTION_LOGIN);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
