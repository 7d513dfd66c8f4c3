/*
 * Static layout helpers: dp-to-pixel conversion, a cached screen size, an orientation test and the
 * ordering of login options. The login order is a JSON array kept in the "jp.db" preferences under
 * "loginOrderType". It is sorted by each entry's order value, with a line-then-google fallback
 * when nothing usable is stored.
 */
package com.dalvevo.jp.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

import com.dalvevo.util.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UiHelper {
    private static int mScreenWidth;
    private static int mScreenHeight;


    /**
     * The float result is truncated: at density 1.5, 3dp gives 4.5 and returns 4.
     */
    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static List<String> getRemoteLoginType(Context context){
        String json = SPUtil.getString(context,"jp.db","loginOrderType");
        return sortLoginOrder(json);
    }

    public static void initScreenParams(Activity act) {
        // Measured once; later calls keep the first size, even from another activity or after
        // rotation.
        if (mScreenWidth != 0 && mScreenHeight != 0) return;
        Display display = act.getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();
    }

    /**
     * Any orientation other than portrait, including undefined, counts as landscape.
     */
    public static boolean isLandScape(Context context) {
        int mOrientation = context.getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        return true;
    }

    /**
     * Input
     * [{"order":2,"logintype":"google"},{"order":1,"logintype":"line"},{"order":-1,"logintype":"x"}]
     * gives [line, google]. A missing order reads as 0, and negative orders are dropped.
     */
    public static List<String> sortLoginOrder(String orderStr) {
        ArrayList<LoginType> orderList = new ArrayList<>();
        if (!TextUtils.isEmpty(orderStr)) {
            // Invalid JSON throws in the constructor and leaves the list empty, so the defaults
            // apply.
            try {
                JSONArray jsonArray = new JSONArray(orderStr);
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        int order = jsonObject.optInt("order");
                        if (order >= 0) {
                            String type = jsonObject.optString("logintype");
                            orderList.add(new LoginType(order, type));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        List<String> stringList = new ArrayList<>();
        if (!orderList.isEmpty()) {
            Collections.sort(orderList, new Comparator<LoginType>() {
                @Override
                public int compare(LoginType o1, LoginType o2) {
                    // Only orders of zero or more are kept, so this subtraction cannot overflow.
                    // The sort is stable, so equal orders keep their array order.
                    return o1.order - o2.order;
                }
            });

            for (LoginType item : orderList) {
                stringList.add(item.name);
            }
        }else {
            //服务端没下发登录方式数据
            stringList.add("line");
            stringList.add("google");
        }

        return stringList;
    }

    /**
     * Instance getters over static fields; both return 0 until initScreenParams has run.
     */
    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    static class LoginType {
        int order;
        String name;

        public LoginType(int order, String name) {
            this.order = order;
            this.name = name;
        }
    }
}
