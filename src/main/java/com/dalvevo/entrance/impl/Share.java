/*
 * Exposes sharing through the ShareTemplate singleton: two queries that return the template's
 * answer directly, and calls that forward share requests. A failed check logs and returns a
 * neutral value, null for the share list and false for availability. Only share posts to the UI
 * thread and reports to ETest and EApm; the other methods call the template on the caller's
 * thread. The two-argument multiShare passes a null bitmap to the three-argument one, so both end
 * in the same template call.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalvevo.template.share.ShareTemplate;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;
import com.dalvevo.template.test.EApm;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

import java.util.List;

public class Share {

    private static final String TAG = Share.class.getSimpleName();

    /**
     * 返回支持的分享渠道列表
     *
     * @param activity not null
     * @return List<EsdkShareType>
     */
    public List<EsdkShareType> getSupportShareList(Activity activity) {
        LogUtil.i(TAG, "getSupportShareList: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "getSupportShareList: activity is null");
            // null here, not an empty list, so callers must check for null before iterating.
            return null;
        }

        return ShareTemplate.getInstance().getSupportShareList(activity);
    }

    /**
     * 返回指定渠道是否可用
     *
     * @param activity not null
     * @param type     not null
     * @return true | false
     */
    public boolean isShareTypeAvailable(Activity activity, EsdkShareType type) {
        LogUtil.i(TAG, "isShareTypeAvailable: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "isShareTypeAvailable: activity is null");
            // false also results from bad input, so a false result does not tell an unavailable
            // type from a null argument.
            return false;
        }

        if (type == null) {
            LogUtil.e(TAG, "isShareTypeAvailable: type is null");
            return false;
        }

        return ShareTemplate.getInstance().isShareTypeAvailable(activity, type);
    }

    /**
     * 多渠道分享，不需要传递分享参数
     *
     * @param activity     not null
     * @param bitmap       can be null
     * @param esdkShareCallback callback
     */
    public void multiShare(Activity activity, Bitmap bitmap, EsdkShareCallback esdkShareCallback) {
        LogUtil.i(TAG, "multiShare: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "multiShare: activity is null");
            return;
        }

        // bitmap and callback are not checked, so either may be null when forwarded.
        ShareTemplate.getInstance().multiShare(activity, bitmap, esdkShareCallback);
    }

    /**
     * 多渠道分享，不需要传递分享参数
     *
     * @param activity     not null
     * @param esdkShareCallback callback
     */
    public void multiShare(Activity activity, EsdkShareCallback esdkShareCallback) {
        LogUtil.i(TAG, "multiShare: Called!");
        if (activity == null) {
            LogUtil.e(TAG, "multiShare: activity is null");
            return;
        }

        // Goes to the overload above, which logs and checks activity again before forwarding null
        // as the bitmap.
        multiShare(activity, null, esdkShareCallback);
    }

    /**
     * 分享
     *
     * @param activity     not null
     * @param esdkShareEntity  not null
     */
    public void share(final Activity activity, final EsdkShareEntity esdkShareEntity) {
        LogUtil.i(TAG, "share: Called!");

        // ETest sees the arguments before either check.
        ETest.share(activity, esdkShareEntity);

        if (activity == null) {
            LogUtil.e(TAG, "share: activity is null");
            return;
        }
        if (esdkShareEntity == null) {
            LogUtil.e(TAG, "share: esdkShareEntity is null");
            return;
        }

        // The entity is captured and handed over when the task runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareTemplate.getInstance().share(activity, esdkShareEntity);
            }
        });

        // Sent right after the post, so off the UI thread it can come before the share task runs.
        EApm.Api.share(activity, esdkShareEntity);
    }
}
