/*
 * Stand-in for the Play Store's in-app billing service, for the real Play Billing library under Robolectric.
 * register(context) installs the Play Store package, makes its billing service resolve for the library's bind
 * intent and hands this Binder to the library's bindService. The Binder answers the service's calls
 * (isBillingSupported, getSkuDetails, getBuyIntent, getPurchases, getPurchaseHistory, consumePurchase) from a
 * catalogue of SKUs that the test gives and the purchases that it holds. The buy intent opens Play's buy screen
 * (BuyScreen), which answers the library's ProxyBillingActivity as the player does: cancelled (unpaid) unless
 * the test's own call setPaid(true) came first, then bought, with a purchase made from the buy request.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayBilling extends Binder {

    public static final String PLAY_STORE = "com.android.vending";
    static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    static final String PROXY = "com.android.billingclient.api.ProxyBillingActivity";
    static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, DEVELOPER_ERROR = 5,
            ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;

    private static PlayBilling current;

    private final Context context;
    private final Map<String, JSONObject> skus = new LinkedHashMap<>();
    /** Owned (not consumed) purchases by token, and every purchase made. */
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private final List<JSONObject> history = new ArrayList<>();
    private boolean paid;
    private int orders;
    private Activity caller;

    private PlayBilling(Context context) {
        this.context = context;
    }

    /** Installs the Play Store with this billing service (a new one, empty and unpaid) and returns it. */
    public static PlayBilling register(Context context) {
        Application app = (Application) context.getApplicationContext();
        current = new PlayBilling(app);
        PackageInfo store = new PackageInfo();
        store.packageName = PLAY_STORE;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(PLAY_STORE, PLAY_STORE + ".billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage(PLAY_STORE).setComponent(service), service, current);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity.getClass().getName().equals(PROXY)) current.caller = activity;
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return current;
    }

    /** Adds an in-app product to the catalogue: its id, price (amount in a currency) and title. */
    public synchronized PlayBilling sku(String id, String currency, double amount, String title) {
        // The price text is always formatted for Locale.US with the currency's usual fraction
        // digits, so JPY 120 shows no decimals; Play formats it for the player's locale.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currency));
        format.setMaximumFractionDigits(Currency.getInstance(currency).getDefaultFractionDigits());
        try {
            skus.put(id, new JSONObject().put("productId", id).put("type", "inapp").put("title", title).put("name", title)
                    .put("description", title).put("price", format.format(amount)).put("price_currency_code", currency)
                    .put("price_amount_micros", Math.round(amount * 1000000)).put("skuDetailsToken", digest(id + currency + amount)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The player's answer on the buy screen from now on: bought (true) or cancelled. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Holds a purchase that the player bought earlier and the app never finished (not consumed): owned, with its order id. */
    public synchronized void bought(String sku) throws Exception {
        hold(purchase(context.getPackageName(), sku, null, null));
    }

    /** Holds a pre-registration reward of a product for the account: owned, with no order id, as Play grants it. */
    public synchronized void preRegistered(String sku) throws Exception {
        hold(purchase(context.getPackageName(), sku, null, null).put("orderId", ""));
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel in, Parcel out, int flags) throws android.os.RemoteException {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, in, out, flags);
        in.enforceInterface(DESCRIPTOR);
        int api = in.readInt();
        String pkg = in.readString();
        Object answer;
        try {
            switch (code) {
                case 1: // isBillingSupported(api, package, type)
                    String type = in.readString();
                    answer = api >= 3 && ("inapp".equals(type) || "subs".equals(type)) ? OK : BILLING_UNAVAILABLE;
                    break;
                case 901: // getSkuDetailsExtraParams(api, package, type, skus, extras)
                    type = in.readString();
                    answer = details(type, bundle(in).getStringArrayList("ITEM_ID_LIST"));
                    break;
                case 8: // getBuyIntentExtraParams(api, package, sku, type, developerPayload, extras)
                    String sku = in.readString();
                    type = in.readString();
                    // The developer payload is read and dropped, so no purchase here carries a
                    // developerPayload field, unlike Play's purchase data for a request that gave
                    // one.
                    in.readString();
                    answer = buyIntent(pkg, sku, type, bundle(in));
                    break;
                case 11: // getPurchasesExtraParams(api, package, type, continuationToken, extras)
                case 9: // getPurchaseHistory(api, package, type, continuationToken, extras)
                    type = in.readString();
                    answer = purchases("inapp".equals(type) ? code == 9 ? history : new ArrayList<>(owned.values()) : new ArrayList<JSONObject>());
                    break;
                case 12: // consumePurchaseExtraParams(api, package, purchaseToken, extras)
                    answer = code(owned.remove(in.readString()) == null ? ITEM_NOT_OWNED : OK);
                    break;
                default:
                    return super.onTransact(code, in, out, flags);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        out.writeNoException();
        if (answer instanceof Integer) {
            out.writeInt((Integer) answer);
        } else {
            out.writeInt(1);
            ((Bundle) answer).writeToParcel(out, 0);
        }
        return true;
    }

    private static Bundle bundle(Parcel in) {
        return in.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(in);
    }

    private static Bundle code(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }

    private Bundle details(String type, List<String> ids) {
        if (ids == null) return code(DEVELOPER_ERROR);
        ArrayList<String> list = new ArrayList<>();
        for (String id : ids) {
            JSONObject sku = skus.get(id);
            if (sku != null && sku.optString("type").equals(type)) list.add(sku.toString());
        }
        Bundle b = code(OK);
        b.putStringArrayList("DETAILS_LIST", list);
        return b;
    }

    private Bundle buyIntent(String pkg, String sku, String type, Bundle extras) {
        // isBillingSupported answers OK for "subs", but here a subs buy request gets
        // ITEM_UNAVAILABLE and subs purchase lists come back empty, whereas Play sells
        // subscriptions.
        if (!skus.containsKey(sku) || !"inapp".equals(type)) return code(ITEM_UNAVAILABLE);
        for (JSONObject p : owned.values()) {
            if (sku.equals(p.optString("productId"))) return code(ITEM_ALREADY_OWNED);
        }
        Intent buy = new Intent(context, BuyScreen.class).putExtra("packageName", pkg).putExtra("productId", sku)
                .putExtra("accountId", extras.getString("accountId")).putExtra("profileId", extras.getString("obfuscatedProfileId"));
        Bundle b = code(OK);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, ++orders, buy, PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    private static Bundle purchases(List<JSONObject> list) {
        ArrayList<String> ids = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (JSONObject p : list) {
            ids.add(p.optString("productId"));
            data.add(p.toString());
            signatures.add(digest(p.toString()));
        }
        Bundle b = code(OK);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    private JSONObject purchase(String pkg, String sku, String accountId, String profileId) throws Exception {
        long now = System.currentTimeMillis();
        JSONObject p = new JSONObject().put("orderId", String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d",
                orders, now / 10000 % 10000, now % 10000, history.size())).put("packageName", pkg).put("productId", sku)
                .put("purchaseTime", now).put("purchaseState", 0).put("quantity", 1).put("acknowledged", false);
        if (accountId != null) p.put("obfuscatedAccountId", accountId);
        if (profileId != null) p.put("obfuscatedProfileId", profileId);
        return p.put("purchaseToken", digest(p.toString() + System.nanoTime()).replaceAll("[^A-Za-z0-9]", ""));
    }

    private void hold(JSONObject p) {
        owned.put(p.optString("purchaseToken"), p);
        history.add(p);
    }

    /** The answer of the buy screen to the buy request: RESULT_OK with the purchase, or RESULT_CANCELED. */
    private synchronized int answer(Intent buy, Intent data) throws Exception {
        if (!paid) {
            data.putExtra("RESPONSE_CODE", USER_CANCELED);
            return Activity.RESULT_CANCELED;
        }
        JSONObject p = purchase(buy.getStringExtra("packageName"), buy.getStringExtra("productId"),
                buy.getStringExtra("accountId"), buy.getStringExtra("profileId"));
        hold(p);
        data.putExtra("RESPONSE_CODE", OK);
        data.putExtra("INAPP_PURCHASE_DATA", p.toString());
        data.putExtra("INAPP_DATA_SIGNATURE", digest(p.toString()));
        return Activity.RESULT_OK;
    }

    /** A stand-in signature: the Base64 SHA-256 digest of the data (there is no Play key here). */
    private static String digest(String s) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates each activity that the app started, in order, as Android would (the pay screen, the library's proxy,
     * Play's buy screen), and returns the last one, or null when none was started.
     */
    public static Activity open() throws Exception {
        Intent started;
        Activity last = null;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
        }
        return last;
    }

    /** Play's buy screen: answers the ProxyBillingActivity that sent the buy intent, then closes. */
    public static class BuyScreen extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            Activity proxy = current.caller;
            Intent data = new Intent();
            try {
                int result = current.answer(getIntent(), data);
                shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode, result, data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            finish();
        }
    }
}
