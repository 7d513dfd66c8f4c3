/*
 * Fetches the app's "service" config, reads the url inside its "service" object and opens it in a
 * custom web dialog with user, login, game, server and role values appended as query parameters.
 * The config arrives asynchronously through InfoCallback, so the dialog is built inside that
 * callback from the captured activity and role.
 */
package com.dalvevo.template.feature.cs.impl;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.template.feature.cs.ICustomerService;
import com.dalvevo.template.web.WebTemplate;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import org.json.JSONObject;

/**
 * TW and AE customer service: the game's "service" page from the app config, opened in the web
 * page with the user and role in its query.
 */
public class WebCustomerService implements ICustomerService {

	private static final String TAG = WebCustomerService.class.getSimpleName();

	@Override
	public void showCustomerService(final Activity activity, final UserRoleBean userRoleBean) {
		LogUtil.i(TAG, "showCustomerService: Called!");
		AppInfo.getConfig(activity, "service", new InfoCallback() {
			@Override
			public void result(Info info) {
				String url = null;
				try {
					// A parse failure or a missing "service" object leaves url null, and a missing
					// "url" key gives an empty string from optString; both cases stop at the empty
					// check below.
					JSONObject service = new JSONObject(info.getData()).optJSONObject("service");
					if (service != null) {
						url = service.optString("url");
					}
				} catch (Exception e) {
					LogUtil.e(TAG, "showCustomerService: Exception", e);
				}
				if (TextUtils.isEmpty(url)) {
					LogUtil.e(TAG, "showCustomerService: no service url");
					return;
				}
				// Only the server and role names are Uri-encoded; String.valueOf turns a null name
				// into the text null rather than throwing.
				WebTemplate.customWebDialog(activity, url + "?uid=" + userRoleBean.getUserId()
						+ "&timestamp=" + userRoleBean.getLoginTime() + "&loginSign=" + userRoleBean.getLoginSign()
						+ "&gameCode=" + ConfigUtil.getGameCode(activity) + "&serverCode=" + userRoleBean.getServerCode()
						+ "&serverName=" + Uri.encode(String.valueOf(userRoleBean.getServerName())) + "&roleId=" + userRoleBean.getRoleId()
						+ "&roleName=" + Uri.encode(String.valueOf(userRoleBean.getRoleName())) + "&vipLevel=" + userRoleBean.getVipLevel());
			}
		});
	}
}
