/*
 * Maps the "intentType" extra to one page class and commits that page as the first back-stack
 * entry. Because the first page is an entry too, both onBackPressed and
 * BaseFragment.finishFragment treat a count of 1 as the last page. An unknown type is logged and
 * the activity closes with nothing shown.
 */
package com.dalvevo.jp.login.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvevo.jp.login.ui.module.bind.BindFragment;
import com.dalvevo.jp.login.ui.module.cs.CustomerServiceFragment;
import com.dalvevo.jp.login.ui.module.inherit.InheritCodeDescFragment;
import com.dalvevo.jp.login.ui.module.login.LoginFragment;
import com.dalvevo.jp.login.ui.module.purchase.PurchaseLimitAgeCantModifyFragment;
import com.dalvevo.jp.login.ui.module.purchase.PurchaseLimitAgeSelectFragment;
import com.dalvevo.jp.login.ui.module.purchase.PurchaseLimitReachedFragment;
import com.dalvevo.jp.login.ui.module.unbind.UnbindAccountFragment;
import com.dalvevo.util.LogUtil;

/**
 * Hosts the JP pages: opens the first page that the "intentType" extra names (tagged with that
 * name, and given the intent's extras as its arguments); the pages then stack on a back stack.
 */
public class PageContainer extends FragmentActivity {

    private static final String TAG = PageContainer.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the stacked pages itself, so adding the
        // first page again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        // String.valueOf turns a missing extra into the text "null". No case matches it, so it
        // reaches default instead of the switch throwing on null.
        String intentType = String.valueOf(getIntent().getStringExtra("intentType"));
        Fragment fragment;
        switch (intentType) {
            case "login":
                fragment = new LoginFragment();
                break;
            case "bind":
                fragment = new BindFragment();
                break;
            case "generate_code":
                fragment = new InheritCodeDescFragment();
                break;
            case "unbind":
                fragment = new UnbindAccountFragment();
                break;
            case "open_cs_fragment":
                fragment = new CustomerServiceFragment();
                break;
            case "choose_age":
                fragment = new PurchaseLimitAgeSelectFragment();
                break;
            case "modify_age":
                fragment = new PurchaseLimitReachedFragment();
                break;
            case "modify_age_failed":
                fragment = new PurchaseLimitAgeCantModifyFragment();
                break;
            default:
                LogUtil.e(TAG, "onCreate: unknown intentType " + intentType);
                finish();
                return;
        }
        // Each page reads its own keys from these extras, for example "url" for the
        // customer-service page.
        fragment.setArguments(getIntent().getExtras());
        // The type string is reused as tag and back-stack name, so a flow started with "login" has
        // the entry that PrivacyAgreementFragment returns to.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, intentType)
                .addToBackStack(intentType).commit();
    }

    @Override
    public void onBackPressed() {
        // With one entry left, the default handling would pop the first page and leave a blank
        // activity, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
