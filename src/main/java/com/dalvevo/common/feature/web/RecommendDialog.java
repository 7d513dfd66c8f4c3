/*
 * Decides whether to show a rating page for a game role and, if so, shows it as a web page inside
 * a centred, sized Dialog. showByRole first applies boolean-resource switches and
 * once-per-calendar-day limits per device and per role, then calls getConfig; showByCp goes
 * straight to getConfig with an empty level. getConfig fetches the "appcomment" config, applies
 * the level rule via isLimit, bumps today's per-user open counter (saveOpenTimes) and asks
 * checkShowTimes whether the count still allows showing. showDialog builds the URL with role
 * parameters, sizes the window from the config and records the timestamps that showByRole reads on
 * later calls.
 */
package com.dalvevo.common.feature.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalvevo.common.R;
import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.AppComment;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.common.web.EsdkWebView;
import com.dalvevo.common.web.ProgressListener;
import com.dalvevo.common.web.WebCallback;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.GlideUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.ScreenUtil;
import com.dalvevo.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @desction：评分对话框。
 */
public class RecommendDialog {

    private static final String TAG = RecommendDialog.class.getSimpleName();

    /**
     * 评分系统开关
     */
    private static final String RECOMMEND_DIALOG = "e_config_recommend_dialog";

    /**
     * 整个设备每天最多弹一次
     */
    private static final String RECOMMEND_LIMIT_DEVICE = "e_config_recommend_limit_device";

    /**
     * 每个角色每天最多弹一次
     */
    private static final String RECOMMEND_LIMIT_ROLE = "e_config_recommend_limit_role";

    /**
     * 由游戏调用
     */
    public static void showByCp(Activity activity, UserRoleBean user, WebCallback callback) {
        LogUtil.i(TAG, "showByCp: Called!");
        // An empty level makes Integer.parseInt throw in getConfig, so iLevel stays 1, and the
        // empty string also skips the level-rule rejection there; callers of this entry point only
        // face the show-count limit.
        getConfig(activity, user, "", callback);
    }

    /**
     * 判断本地限制是否弹窗
     */
    @SuppressWarnings("ConstantConditions")
    public static void showByRole(final Activity activity, final UserRoleBean user, final int level, WebCallback callback) {
        LogUtil.i(TAG, "showByRole: Called!");

        // This and the other early returns in this method do not call callback.onClose, so the
        // caller is not told that nothing was shown.
        if (activity == null) {
            return;
        }

        if (user == null) {
            return;
        }

        // All three switches are boolean resources looked up by name through ResourceUtil; this
        // one gates the whole flow before any stored timestamp is read.
        if (!ResourceUtil.getBoolByName(activity, RECOMMEND_DIALOG)) {
            // 开关打开的时候才会弹
            return;
        }

        // 本地限制解析
        Time current = new Time();
        // Limits compare year and yearDay, so "once a day" means once per calendar day in the
        // device time zone: a show at 23:50 does not block another at 00:10 the next day.
        current.set(System.currentTimeMillis());

        // 整个设备每天最多弹一次
        if (ResourceUtil.getBoolByName(activity, RECOMMEND_LIMIT_DEVICE)) {
            // The timestamp is written by showDialog only after the dialog is shown; the
            // lastMillis > 0 guard treats a zero or stored-as-zero value as never shown.
            long lastMillis = SPUtil.getLong(activity, "esdk.db", RECOMMEND_LIMIT_DEVICE);
            if (lastMillis > 0) {
                Time time = new Time();
                time.set(lastMillis);
                if (time.year == current.year && time.yearDay == current.yearDay) {
                    return;
                }
            }
        }

        // 每个角色每天最多弹一次
        if (ResourceUtil.getBoolByName(activity, RECOMMEND_LIMIT_ROLE)) {
            String roleId = user.getRoleId();

            // With the per-role limit on, a role without a role id never reaches the config fetch.
            if (TextUtils.isEmpty(roleId)) {
                return;
            }

            // The key is per role, e.g. role id 1001 reads "recommend_1001", so different roles on
            // one device are limited independently.
            long lastMillis = SPUtil.getLong(activity, "esdk.db", "recommend_" + roleId);
            if (lastMillis > 0) {
                Time time = new Time();
                time.set(lastMillis);
                if (time.year == current.year && time.yearDay == current.yearDay) {
                    return;
                }
            }
        }

        // The level is passed as text so getConfig can tell this path (non-empty level) from
        // showByCp (empty level).
        getConfig(activity, user, String.valueOf(level), callback);
    }

    /**
     * 获取评分配置信息，根据情况弹出dialog进行评分。
     */
    private static void getConfig(final Activity activity, final UserRoleBean user, final String level, final WebCallback callback) {
        // Without a callback nothing is fetched or shown.
        if (callback == null) {
            LogUtil.e(TAG, "callback为空");
            return;
        }

        // All remaining decisions happen inside InfoCallback.result once the config arrives.
        AppInfo.getConfig(activity, "appcomment", new InfoCallback() {
            @Override
            public void result(Info info) {
                AppComment appComment = info.getData("appcomment", AppComment.class);
                if (appComment != null) {
                    // Falls back to level 1 when the text is empty or not a number.
                    int iLevel = 1;
                    try {
                        iLevel = Integer.parseInt(level);
                    } catch (Exception e) {
                        LogUtil.w(TAG, "level parse int", e);
                    }

                    boolean isRecommend = isLimit(iLevel, appComment.getLevel());

                    // The level rule rejects only when a level was given; showByCp calls pass
                    // through even if isLimit returned false.
                    if (!TextUtils.isEmpty(level) && !isRecommend) {
                        callback.onClose();
                        return;
                    }

                    // 累积显示次数
                    String userId = user != null ? user.getUserId() : null;
                    // The counter is bumped before the check, so this call is already counted:
                    // with a limit of 2, the first and second calls see 1 and 2 and show, the
                    // third sees 3 and gets onClose. Refused calls keep incrementing it.
                    saveOpenTimes(activity, userId);
                    // 显示根据显示次数
                    if (checkShowTimes(activity, userId, appComment.getShowTimesLimit())) {
                        showDialog(activity, user, appComment, callback);
                    } else {
                        callback.onClose();
                    }
                } else {
                    callback.onClose();
                }
            }
        });
    }

    /**
     * Returns true when the user id is empty, the limit is negative, nothing is stored, or today
     * or this user has no entry; otherwise true only while today's count is at most the limit.
     * Because saveOpenTimes runs first, a limit of 0 refuses every user that has an id.
     */
    private static boolean checkShowTimes(Activity activity, String userId, int limit) {
        if (TextUtils.isEmpty(userId)) {
            return true;
        }

        if (limit < 0) {
            return true;
        }

        // 今天显示超过limit次后，就不再显示了
        String json = SPUtil.getString(activity, "esdk.db", "show_times_json");
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        LogUtil.d(json);
        // Stored form is a map from date string to a map from user id to today's open count.
        HashMap<String, HashMap<String, Integer>> hashMapHashMap = new Gson().fromJson(json, new TypeToken<HashMap<String, HashMap<String, Integer>>>() {
        }.getType());
        Date date = Calendar.getInstance().getTime();
        // The date key format must match the one in saveOpenTimes, or today's entry would never be
        // found.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = simpleDateFormat.format(date);
        HashMap<String, Integer> hashMap = hashMapHashMap.get(dateString);
        if (hashMap == null) {
            return true;
        }

        Integer showTime = hashMap.get(userId);
        if (showTime == null) {
            return true;
        }
        return showTime <= limit;
    }

    /**
     * No-op for an empty user id, which matches checkShowTimes letting such users through without
     * a count.
     */
    private static void saveOpenTimes(Activity activity, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = simpleDateFormat.format(date);

        HashMap<String, HashMap<String, Integer>> hashMapHashMap;

        String json = SPUtil.getString(activity, "esdk.db", "show_times_json");
        if (TextUtils.isEmpty(json)) {
            hashMapHashMap = new HashMap<>();
            HashMap<String, Integer> hashMap = new HashMap<>();
            hashMap.put(userId, 1);
            hashMapHashMap.put(dateString, hashMap);
        } else {
            hashMapHashMap = new Gson().fromJson(json, new TypeToken<HashMap<String, HashMap<String, Integer>>>() {
            }.getType());
            HashMap<String, Integer> hashMap = hashMapHashMap.get(dateString);
            // When today's key is missing the whole stored map is replaced, so storage only ever
            // holds the current day's counts.
            if (hashMap == null) {
                // 新的一天，丢弃以前的记录
                hashMapHashMap = new HashMap<>();
                HashMap<String, Integer> newUserHashMap = new HashMap<>();
                newUserHashMap.put(userId, 1);
                hashMapHashMap.put(dateString, newUserHashMap);
            } else {
                Integer showTime = hashMap.get(userId);
                if (showTime == null) {
                    hashMap.put(userId, 1);
                } else {
                    hashMap.put(userId, showTime + 1);
                }
            }
        }

        // Persists the updated counts as JSON under "show_times_json", the same key checkShowTimes
        // reads.
        SPUtil.putString(activity, "esdk.db", "show_times_json", new Gson().toJson(hashMapHashMap));
    }

    /**
     * Returns true when levelLimit is empty; a comma list means exact match, e.g. "5,10,20"
     * accepts level 10 but not 11; a single number is a minimum, e.g. "10" accepts 12 but not 9.
     * Any parse error ends the check with false, so in "5,x,10" level 10 is rejected because "x"
     * throws first.
     */
    private static boolean isLimit(int level, String levelLimit) {

        if (TextUtils.isEmpty(levelLimit)) {
            // 不加限制，用户一定会弹出评分框
            return true;
        }

        try {
            if (levelLimit.contains(",")) {
                String[] levels = levelLimit.split(",");
                for (String lvl : levels) {
                    if (level == Integer.parseInt(lvl)) {
                        return true;
                    }
                }
            } else {
                return level >= Integer.parseInt(levelLimit);
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "isLimit: Exception", e);
        }

        return false;
    }

    /**
     * 显示评分dialog。
     */
    private static void showDialog(final Activity activity, UserRoleBean user, final AppComment appComment, final WebCallback callback) {
        // A config without a URL ends the flow at once with onClose.
        String url = appComment.getUrl();
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onClose();
            }
            return;
        } else {
            // roleId is kept for the per-role timestamp written at the end of this method.
            String roleId = null;
            if (user != null) {
                roleId = user.getRoleId();
                // Role parameters are appended only when a user is present; otherwise the config
                // URL is loaded as is.
                url = createUrl(activity, url, user);
            }

            LogUtil.d(TAG, "showDialog: " + appComment.getUrl());

            final Dialog dialog = new Dialog(activity, R.style.e_full_screen_dialog);// 创建dialog。

            // 动画
            Window dialogWindow = dialog.getWindow();

            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.e_bottom_dialog_anim);
            }

            // Inflated without a parent; the dialog's window sets the final size below.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.e_common_commend_dialog, null);

            // 进度条
            final ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.common_commend_progress);
            // webView
            final EsdkWebView webView = (EsdkWebView) layout.findViewById(R.id.common_commend_web);

            final ImageView backButton = layout.findViewById(R.id.common_commend_back);

            webView.setEsdkChromeClient(activity);
            webView.setEsdkWebViewClient(activity);

            // 进度条显示
            webView.setProgressListener(new ProgressListener() {
                @Override
                public void onPageFinished(String url) {
                    // The back button is visible only while the web view has history to return to.
                    progressBar.setVisibility(View.GONE);
                    if (webView.canGoBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        backButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageStarted(String url) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgressChanged(String url, int progress) {
                    progressBar.setProgress(progress);
                    // Past 80 percent the bar is filled and hidden early instead of waiting for
                    // the final progress update.
                    if (progress > 80) {
                        progressBar.setProgress(100);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            webView.loadUrl(url);

            // Back walks web history first and closes the dialog only on the first page.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            // 关闭按钮
            ImageView closeButton = (ImageView) layout.findViewById(R.id.common_commend_close);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            // Both buttons close via dismiss, so this listener is the one place that reports
            // onClose after the dialog was shown.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onClose();
                    }
                }
            });

            // Returning here leaves the dialog unshown, calls no onClose and records no daily
            // timestamps.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // The window is shown first and its size, dim and button layout are applied
            // afterwards.
            dialog.show();

            // 屏幕大小
            int screenWidth = ScreenUtil.getScreenWidth(activity);
            int screenHeight = ScreenUtil.getScreenHeight(activity);

            // 适配处理
            int width;
            int height;

            // Dim level used when the config gives no usable background alpha.
            float dimAmount = (float) 0.6;
            if (appComment.getPageCon() != null) {

                String backButtonUrl = appComment.getPageCon().getBackButtonUrl();
                if (!TextUtils.isEmpty(backButtonUrl)) {
                    GlideUtil.loadUrl(activity, backButtonUrl, backButton);
                }

                String closeButtonUrl = appComment.getPageCon().getCloseButtonUrl();
                if (!TextUtils.isEmpty(closeButtonUrl)) {
                    GlideUtil.loadUrl(activity, closeButtonUrl, closeButton);
                }

                // Only ratios strictly between 0 and 1 are used, e.g. 1080 px width and 0.9 give
                // 972; anything else gives 80 percent.
                double screenWidthRatio = appComment.getPageCon().getScreenWidthRatio();
                if (screenWidthRatio > 0 && screenWidthRatio < 1) {
                    width = (int) (screenWidth * screenWidthRatio);
                } else {
                    width = (int) (screenWidth * 0.8);
                }

                double pageWidthHeightRatio = appComment.getPageCon().getPageWidthHeightRatio();

                if (pageWidthHeightRatio > 0) {
                    // Height follows the page aspect ratio, e.g. width 864 and ratio 0.75 give
                    // 1152, and is capped at the screen height.
                    height = (int) (width / pageWidthHeightRatio);

                    // 超出屏幕高度时使用屏幕高度
                    if (height < screenHeight) {
                        // ok
                    } else {
                        height = screenHeight;
                    }
                } else {
                    // Without a positive aspect ratio the height is 80 percent of the screen.
                    height = (int) (screenHeight * 0.8);
                }

                String bgAlpha = appComment.getPageCon().getPageBackgroundAlpha();

                // Values outside 0 to 1 or not parseable keep the 0.6 default.
                if (bgAlpha != null) {
                    try {
                        float alpha = Float.parseFloat(bgAlpha);
                        if (alpha < 0 || alpha > 1) {
                            // ok
                        } else {
                            dimAmount = alpha;
                        }
                    } catch (NumberFormatException e) {
                        LogUtil.w(TAG, "bgAlpha parse float", e);
                    }
                }

            } else {

                width = (int) (screenWidth * 0.8);
                height = (int) (screenHeight * 0.8);

            }

            // 设置按钮
            int min = (width < height) ? width : height;

            // Buttons are 10 percent of the smaller window side with a margin of 15 percent of
            // that, e.g. 864 by 1152 gives 86 px buttons and 12 px margins.
            int buttonSize = (int) (min * 0.1);
            int rightMargin = (int) (buttonSize * 0.15);
            RelativeLayout.LayoutParams backButtonLayoutParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            // Back sits at the top-left corner and close at the top-right.
            backButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            backButtonLayoutParams.setMargins(rightMargin, rightMargin, rightMargin, rightMargin);
            backButton.setLayoutParams(backButtonLayoutParams);

            RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButtonLayoutParams.setMargins(rightMargin, rightMargin, rightMargin, rightMargin);
            closeButton.setLayoutParams(closeButtonLayoutParams);

            Window window = dialog.getWindow();
            if (window != null) {
                // Starts from the window's current attributes so only gravity, size and dim
                // change.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.gravity = Gravity.CENTER;
                params.width = width;
                params.height = height;
                params.dimAmount = dimAmount;
                window.setAttributes(params);
            }

            // These timestamps are what showByRole's daily checks read, so later calls the same
            // day are blocked once the dialog has been shown.
            if (ResourceUtil.getBoolByName(activity, RECOMMEND_LIMIT_DEVICE)) {
                // 每天间隔限制
                SPUtil.putLong(activity, "esdk.db", RECOMMEND_LIMIT_DEVICE, System.currentTimeMillis());
            }
            if (ResourceUtil.getBoolByName(activity, RECOMMEND_LIMIT_ROLE) && !TextUtils.isEmpty(roleId)) {
                // 每天间隔限制
                SPUtil.putLong(activity, "esdk.db", "recommend_" + roleId, System.currentTimeMillis());
            }
        }
    }

    /**
     * Appends "?" when the URL lacks a trailing one, then the query text that
     * StringUtil.map2String builds from game code, role id, role name, server code, device, user
     * id, login sign, login time and SDK language.
     */
    private static String createUrl(Context context, String url, UserRoleBean roleBean) {
        if (!url.endsWith("?")) {
            url = url + "?";
        }

        Map<String, String> map = new HashMap<>();
        map.put("gameCode", ConfigUtil.getGameCode(context));
        map.put("roleId", roleBean.getRoleId());
        map.put("roleName", roleBean.getRoleName());
        map.put("serverCode", roleBean.getServerCode());
        map.put("device", "And");
        map.put("userId", roleBean.getUserId());
        map.put("loginSign", roleBean.getLoginSign());
        map.put("loginTimestamp", roleBean.getLoginTime());
        map.put("language", ConfigUtil.getSdkLanguage(context));

        return url + StringUtil.map2String(map);
    }
}
