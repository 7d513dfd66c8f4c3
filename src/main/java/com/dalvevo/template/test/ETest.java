/*
 * Records each SDK entrance call for the test app. Every public method passes its own name and
 * arguments to report, which returns at once unless the test app's LogUtil is in test mode. In
 * test mode, report turns each argument into a string and packs them into a JSON array. It then
 * sends one DetailModel whose key is the method name prefixed with "ESDK." and whose value is that
 * array. Nothing is returned to the caller, and no state is kept between calls.
 */
package com.dalvevo.template.test;

import android.app.Activity;

import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.customize.contract.EsdkRedPointCallback;
import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLanguageEnum;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.template.pay.contract.EsdkConsumeEntity;
import com.dalvevo.template.pay.contract.EsdkPayEntity;
import com.dalvevo.template.pay.contract.EsdkQueryEntity;
import com.dalvevo.template.pay.contract.EsdkQuerySkuDetailEntity;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.web.EsdkWebCallback;
import com.lannedex.testapp.bean.DetailModel;

import org.json.JSONArray;

/**
 * Hook that every entrance method calls first. It checks nothing and changes nothing: in test mode
 * it reports the call (its name and its arguments, any of which may be null) to the test app, and
 * is silent otherwise.
 */
public class ETest {

	/**
	 * Varargs let each entrance pass any number of arguments. Methods with no parameters pass
	 * none, which gives the empty array "[]".
	 */
	private static void report(String method, Object... args) {
		// The mode check comes before any allocation, so outside test mode a call costs only this
		// check.
		if (!com.lannedex.testapp.util.LogUtil.isTestMode()) {
			return;
		}
		JSONArray params = new JSONArray();
		// String.valueOf turns a null argument into the text "null" instead of throwing, so null
		// activities, callbacks or entities are still reported. Objects appear as their toString
		// text.
		for (Object arg : args) {
			params.put(String.valueOf(arg));
		}
		DetailModel model = new DetailModel();
		// For example, roleUpgrade(activity, "10") gives the key "ESDK.roleUpgrade" and a value
		// array whose second element is "10".
		model.setKey("ESDK." + method);
		// The value is the array's JSON text; for example, roleLogout(null) gives ["null"].
		model.setValue(params.toString());
		com.lannedex.testapp.util.LogUtil.report(model);
	}

	/**
	 * Lifecycle and application hooks take no parameters, so they report only that they were
	 * called.
	 */
	public static void efunApplicationOnCreate() {
		report("efunApplicationOnCreate");
	}

	public static void onCreate() {
		report("onCreate");
	}

	public static void onStart() {
		report("onStart");
	}

	public static void onRestart() {
		report("onRestart");
	}

	public static void onResume() {
		report("onResume");
	}

	public static void onPause() {
		report("onPause");
	}

	public static void onStop() {
		report("onStop");
	}

	public static void onDestroy() {
		report("onDestroy");
	}

	public static void onNewIntent() {
		report("onNewIntent");
	}

	public static void onActivityResult() {
		report("onActivityResult");
	}

	public static void onRequestPermissionsResult() {
		report("onRequestPermissionsResult");
	}

	public static void login(Activity activity, EsdkLoginCallback callback) {
		report("login", activity, callback);
	}

	public static void loginAuth(Activity activity, EsdkLoginAuthEntity entity) {
		report("loginAuth", activity, entity);
	}

	public static void logout(Activity activity, EsdkLogoutCallback callback) {
		report("logout", activity, callback);
	}

	public static void createdRole(Activity activity, EsdkRoleEntity entity) {
		report("createdRole", activity, entity);
	}

	public static void roleLogin(Activity activity, EsdkRoleEntity entity) {
		report("roleLogin", activity, entity);
	}

	public static void roleLogout(Activity activity) {
		report("roleLogout", activity);
	}

	/**
	 * roleLevel is reported exactly as given, null included.
	 */
	public static void roleUpgrade(Activity activity, String roleLevel) {
		report("roleUpgrade", activity, roleLevel);
	}

	/**
	 * event and params go in as separate elements, so params stays one string even if it holds
	 * JSON.
	 */
	public static void trackEvent(Activity activity, String event, String params) {
		report("trackEvent", activity, event, params);
	}

	public static void pay(Activity activity, EsdkPayEntity entity) {
		report("pay", activity, entity);
	}

	public static void payConsume(Activity activity, EsdkConsumeEntity entity) {
		report("payConsume", activity, entity);
	}

	public static void payQuery(Activity activity, EsdkQueryEntity entity) {
		report("payQuery", activity, entity);
	}

	public static void querySkuDetails(Activity activity, EsdkQuerySkuDetailEntity entity) {
		report("querySkuDetails", activity, entity);
	}

	public static void showPlatform(Activity activity) {
		report("showPlatform", activity);
	}

	public static void destroyPlatform(Activity activity) {
		report("destroyPlatform", activity);
	}

	public static void phoneBind(Activity activity, EsdkPhoneCallback callback) {
		report("phoneBind", activity, callback);
	}

	public static void redPoint(Activity activity, EsdkRedPointCallback callback) {
		report("redPoint", activity, callback);
	}

	/**
	 * Only the share type is reported, not the whole entity.
	 */
	public static void share(Activity activity, EsdkShareEntity entity) {
		// The null check means a null entity is reported as "null" instead of causing getShareType
		// to throw.
		report("share", activity, entity == null ? null : entity.getShareType());
	}

	public static void adsWallDialog(Activity activity, EsdkWebCallback callback) {
		report("adsWallDialog", activity, callback);
	}

	public static void announceDialog(Activity activity, EsdkWebCallback callback) {
		report("announceDialog", activity, callback);
	}

	public static void permissionDialog(Activity activity, EsdkWebCallback callback) {
		report("permissionDialog", activity, callback);
	}

	public static void recommendDialog(Activity activity, EsdkWebCallback callback) {
		report("recommendDialog", activity, callback);
	}

	public static void cafeView(Activity activity) {
		report("cafeView", activity);
	}

	public static void customerService(Activity activity, String vipLevel) {
		report("customerService", activity, vipLevel);
	}

	public static void exitGame(Activity activity, EsdkExitGameCallback callback) {
		report("exitGame", activity, callback);
	}

	public static void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity entity) {
		report("setGlobalCallback", activity, entity);
	}

	public static void setLanguage(Activity activity, EsdkLanguageEnum language) {
		report("setLanguage", activity, language);
	}

	public static void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback) {
		report("unbindAccount", activity, callback);
	}

	public static void manage(Activity activity, EsdkManageCallback callback) {
		report("manage", activity, callback);
	}

	public static void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback) {
		report("getInheritCode", activity, callback);
	}
}
