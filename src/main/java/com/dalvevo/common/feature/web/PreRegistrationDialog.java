/*
 * Offers a pre-registration reward dialog after login when a boolean resource switches the feature
 * on. show fetches the "pre-registration" config asynchronously. It applies a day or week
 * frequency limit kept as timestamps in the "esdk.db" preferences, plus login-count and level
 * conditions. checkPromo then asks GooglePurChase for a PRE_REGISTRATION purchase. Only when one
 * is found does showDialog record new timestamps and build a dialog whose confirm button consumes
 * that purchase and whose cancel button just closes it.
 */
package com.dalvevo.common.feature.web;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevo.common.R;
import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.common.manage.bean.PreRegistration;
import com.dalvevo.common.pay.GooglePurChase;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PurchaseCallback;
import com.dalvevo.third.bean.Purchase;
import com.dalvevo.util.GlideUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.ScreenUtil;
import com.dalvevo.util.ToastUtil;

import java.util.List;

public class PreRegistrationDialog {
    private static final String TAG = PreRegistrationDialog.class.getSimpleName();

    /**
     * Name of a boolean resource; when it is false show returns before any config request.
     */
    private static final String PRE_REGISTRATION_DIALOG = "e_config_pre_registration_dialog";

    /**
     * Prefix with the role id appended, so each role keeps its own last-shown time.
     */
    private static final String PR_Role_LAST_TIME = "pr_role_";
    /**
     * One timestamp for the whole device, shared by every role and user.
     */
    private static final String PR_DEVICE_LAST_TIME = "pr_device_last_time";

    /**
     * loginTime is compared with the condition's login rule in isLimit, the same way the role
     * level is.
     */
    public static void show(final Activity activity, final UserRoleBean userRoleBean, final int loginTime) {
        LogUtil.i(TAG, "show: Called!");
        if (!ResourceUtil.getBoolByName(activity, PRE_REGISTRATION_DIALOG)) {
            return;
        }
        // Everything below runs later in the config callback, so show returns before any check is
        // made.
        AppInfo.getConfig(activity, "pre-registration", new InfoCallback() {
            @Override
            public void result(Info info) {
                final PreRegistration data = info.getData("pre-registration", PreRegistration.class);
                if (data == null) {
                    return;
                }
                PreRegistration.ConditionBean condition = data.getCondition();
                // All four sections are required because showDialog reads page, confirm and cancel
                // without null checks.
                if (condition == null || data.getPage() == null || data.getConfirm() == null || data.getCancel() == null) {
                    return;
                }
                String limit = condition.getLimit();
                // An empty limit or "DeviceLogin" skips the frequency check. Any other value
                // containing "Role" uses the per-role timestamp; every other value uses the device
                // timestamp.
                if (!TextUtils.isEmpty(limit) && !limit.equals("DeviceLogin")) {
                    Time currentTime = new Time();
                    currentTime.set(System.currentTimeMillis());
                    if (limit.contains("Role")) {
                        // Role-based limits need a role id to build the preference key; without
                        // one nothing is shown.
                        if (userRoleBean == null || TextUtils.isEmpty(userRoleBean.getRoleId())) {
                            return;
                        }
                        long rl = SPUtil.getLong(activity, "esdk.db", PR_Role_LAST_TIME + userRoleBean.getRoleId());
                        // A stored value of 0 or less is treated as never shown, so the frequency
                        // check is skipped.
                        if (rl > 0) {
                            Time lastTime = new Time();
                            lastTime.set(rl);
                            // "Same day" compares calendar year and day of year in the device's
                            // local time.
                            if ("RoleDay".equals(limit) && lastTime.year == currentTime.year && lastTime.yearDay == currentTime.yearDay) {
                                return;
                            }
                            // "Week" means the same year and fewer than 7 days apart: last shown
                            // on day 100 blocks it up to day 106, and day 107 shows it. After a
                            // change of year the years differ, so it shows at once.
                            if ("RoleWeek".equals(limit) && lastTime.year == currentTime.year
                                    && (currentTime.yearDay - lastTime.yearDay < 7)) {
                                return;
                            }
                        }
                    } else {
                        long dl = SPUtil.getLong(activity, "esdk.db", PR_DEVICE_LAST_TIME);
                        if (dl > 0) {
                            Time lastTime = new Time();
                            lastTime.set(dl);
                            if ("DeviceDay".equals(limit)) {
                                if (lastTime.year == currentTime.year
                                        && lastTime.yearDay == currentTime.yearDay) {
                                    return;
                                }
                            }
                            if ("DeviceWeek".equals(limit)) {
                                if (lastTime.year == currentTime.year
                                        && (currentTime.yearDay - lastTime.yearDay < 7)) {
                                    return;
                                }
                            }
                        }
                    }
                }

                // isLimit returns true when the condition is met, so either a false login or a
                // false level result stops here.
                boolean isLoginLimit = isLimit(loginTime, condition.getLogin());
                int level = 1;
                // A non-numeric level, or a null userRoleBean, throws inside the try and leaves
                // the level at 1.
                try {
                    level = Integer.parseInt(userRoleBean.getRoleLevel());
                } catch (Exception e) {
                    LogUtil.w(TAG, "level parse int", e);
                }
                boolean isLevelLimit = isLimit(level, condition.getLevel());
                if (!isLoginLimit || !isLevelLimit) {
                    return;
                }
                if (userRoleBean == null) {
                    return;
                }

                // Login identity and signature from the role are copied into a PayEntity, which
                // the purchase check and the later consume call both use.
                PayEntity payEntity = new PayEntity();
                payEntity.setUserId(userRoleBean.getUserId());
                payEntity.setTimestamp(userRoleBean.getLoginTime());
                payEntity.setSign(userRoleBean.getLoginSign());
                payEntity.setServerCode(userRoleBean.getServerCode());
                payEntity.setRoleId(userRoleBean.getRoleId());
                checkPromo(activity, data, payEntity);
            }
        });
    }


    private static void checkPromo(final Activity activity, final PreRegistration data, final PayEntity entity) {
        LogUtil.i(TAG, "checkPromo: Called!");
        GooglePurChase.check(activity, "PRE_REGISTRATION", entity.getUserId(), entity.getServerCode(), entity.getRoleId(),
                new PurchaseCallback.CheckCallback() {
                    @Override
                    public void onResult(List<Purchase> purchases) {
                        // Only the first returned purchase's SKU is used; with no purchases no
                        // dialog appears.
                        if (purchases == null || purchases.size() <= 0) {
                            return;
                        }
                        entity.setProductId(purchases.get(0).getSku());
                        showDialog(activity, data, entity);
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed check is only logged, so the user sees nothing.
                        LogUtil.w(TAG, "checkPromo onFail: " + message);
                    }
                });
    }

    private static void showDialog(final Activity activity, final PreRegistration data, final PayEntity entity) {
        LogUtil.i(TAG, "showDialog: Called!");
        // Both timestamps are written as soon as a dialog is built, before any check on the
        // activity's state, so the frequency limit counts from this moment.
        SPUtil.putLong(activity, "esdk.db", PR_Role_LAST_TIME + entity.getRoleId(), System.currentTimeMillis());
        SPUtil.putLong(activity, "esdk.db", PR_DEVICE_LAST_TIME, System.currentTimeMillis());
        final Dialog dialog = new Dialog(activity, R.style.e_full_screen_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.e_bottom_dialog_anim);
        }
        RelativeLayout layout = new RelativeLayout(activity);

        PreRegistration.PageBean page = data.getPage();
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        double codeWidthRatio = page.getWidth();
        double codeHeightRatio = page.getHeight();
        // The height ratio scales the new width, not the screen height. For example, 1080x1920
        // with width 0.8 and height 1.25 gives 864 wide and (int)(864*1.25) = 1080 high, under
        // 1920, so the window is 864x1080. From here on screenWidth and screenHeight hold the
        // dialog's size, and the button positions are computed from it.
        if (codeWidthRatio > 0 && codeWidthRatio < 1 && codeHeightRatio > 0) {
            screenWidth = (int) (screenWidth * codeWidthRatio);
            int fullHeight = (int) (screenWidth * codeHeightRatio);
            screenHeight = fullHeight < screenHeight ? fullHeight : screenHeight;
        }

        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.loadUrl(activity, page.getBackground(), imageView);
        // -1 is MATCH_PARENT; the page margin is applied in raw pixels on all four sides.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(page.getMargin(), page.getMargin(), page.getMargin(), page.getMargin());
        layout.addView(imageView, layoutParams);

        PreRegistration.ConfirmBean confirm = data.getConfirm();
        RelativeLayout.LayoutParams confirmParams = getLayoutParams(screenWidth, screenHeight, confirm.getWidth(), confirm.getHeight(), confirm.getX(), confirm.getY());
        View confirmView;
        // With no icon URL the button is a text label styled from the config color; otherwise it
        // is an image loaded from that URL.
        if (TextUtils.isEmpty(confirm.getIcon())) {
            confirmView = new TextView(activity);
            ((TextView) confirmView).setText(confirm.getText());
            setTextView((TextView) confirmView, confirm.getColor());
        } else {
            confirmView = new ImageView(activity);
            ((ImageView) confirmView).setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadUrl(activity, confirm.getIcon(), (ImageView) confirmView);
        }
        layout.addView(confirmView, confirmParams);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when the consume succeeds; on failure a toast shows the
                // message and the dialog stays open for another try.
                GooglePurChase.consume(activity, "PRE_REGISTRATION", entity,
                        new PurchaseCallback.ConsumeCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.show(activity, data.getConsumeMsg());
                                dialog.dismiss();
                            }

                            @Override
                            public void onFail(String message) {
                                ToastUtil.show(activity, message);
                            }
                        });

            }
        });

        // getCancel() is checked for null in show, like page and confirm.
        PreRegistration.CancelBean cancel = data.getCancel();
        RelativeLayout.LayoutParams cancelParams = getLayoutParams(screenWidth, screenHeight, cancel.getWidth(), cancel.getHeight(), cancel.getX(), cancel.getY());
        View cancelView;
        if (TextUtils.isEmpty(cancel.getIcon())) {
            cancelView = new TextView(activity);
            ((TextView) cancelView).setText(cancel.getText());
            setTextView((TextView) cancelView, cancel.getColor());
        } else {
            cancelView = new ImageView(activity);
            ((ImageView) cancelView).setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadUrl(activity, cancel.getIcon(), (ImageView) cancelView);
        }
        layout.addView(cancelView, cancelParams);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);

        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The window is resized only after show, to the size computed above and centered.
                dialog.show();
                final Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                    layoutParams1.copyFrom(window.getAttributes());
                    layoutParams1.gravity = Gravity.CENTER;
                    layoutParams1.width = screenWidth;
                    layoutParams1.height = screenHeight;
                    window.setAttributes(layoutParams1);
                }
            }
        }
    }

    /**
     * An empty rule passes. A comma list needs an exact match: "3,5" passes 5 and fails 4. A
     * single number is a minimum: "10" fails 9 and passes 10. A number that won't parse fails the
     * rule.
     */
    private static boolean isLimit(int current, String limitStr) {
        if (TextUtils.isEmpty(limitStr)) {
            return true;
        }
        try {
            if (limitStr.contains(",")) {
                String[] params = limitStr.split(",");
                for (String param : params) {
                    if (current == Integer.parseInt(param)) {
                        return true;
                    }
                }
                return false;
            } else {
                return current < Integer.parseInt(limitStr) ? false : true;
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "isLimit: Exception", e);
        }
        return false;
    }

    private static RelativeLayout.LayoutParams getLayoutParams(int screenWidth, int screenHeight, double widthRatio, double heightRatio, int x, int y) {
        // The default button is 15% of the dialog width with half that height: 864 gives 129x64.
        int width = (int) (screenWidth * 0.15);
        int height = (int) (width * 0.5);
        // With valid ratios the width comes from widthRatio and the height from heightRatio times
        // that width, capped at the dialog height.
        if (widthRatio > 0 && widthRatio < 1 && heightRatio > 0) {
            width = (int) (screenWidth * widthRatio);
            height = (int) (width * heightRatio);
            height = height > screenHeight ? screenHeight : height;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // x and y are percentages, clamped to 0..100 before use.
        if (x < 0) {
            x = 0;
        }
        if (x > 100) {
            x = 100;
        }
        if (y < 0) {
            y = 0;
        }
        if (y > 100) {
            y = 100;
        }

        int left = 0;
        int right = 0;
        // At x of 50 or less the margin is taken from the left edge; above 50 it is taken from the
        // right. For example, x = 70 on 864 px gives a right margin of 864*30/100 = 259.
        if (x <= 50) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            left = screenWidth * x / 100;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            right = screenWidth * (100 - x) / 100;
        }

        int bottom = 0;
        int top = 0;
        if (y <= 50) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // y counts up from the bottom.
            bottom = screenHeight * y / 100;
        } else {
            // With y above 50 the margin is taken from the top: y = 80 on 1080 px gives a top
            // margin of 1080*20/100 = 216.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            top = screenHeight * (100 - y) / 100;
        }

        layoutParams.setMargins(left, top, right, bottom);
        return layoutParams;
    }

    /**
     * The color string must be in a form Color.parseColor accepts, such as "#RRGGBB". Text and a 3
     * px border use that color; the fill is the same color at alpha 51 of 255 (about 20%), with 12
     * px corners.
     */
    private static void setTextView(TextView view, String strColor) {
        int color = Color.parseColor(strColor);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, 0);
        view.setTextColor(color);

        int back = Color.argb(51, Color.red(color), Color.green(color), Color.blue(color));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(12);
        drawable.setColor(back);
        drawable.setStroke(3, color);
        view.setBackground(drawable);
    }
}
