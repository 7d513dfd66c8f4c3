/*
 * Routes share requests to one of a fixed set of platform-specific IShare handlers, chosen by
 * matching EsdkShareType. A single lazily created instance holds the handler list, and every query
 * or share call builds it through init() first if it is still null. getSupportShareList and
 * isShareTypeAvailable ask handlers whether they can run in the given Activity, and share hands an
 * EsdkShareEntity to the first handler whose type matches. multiShare does not use the list and
 * delegates straight to MultiShareApi. Results are logged and then forwarded only when a caller
 * callback exists.
 */
package com.dalvevo.template.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalvevo.common.share.MultiShareApi;
import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;
import com.dalvevo.template.share.impl.ChannelShare;
import com.dalvevo.template.share.impl.FacebookImageShare;
import com.dalvevo.template.share.impl.FacebookLinkShare;
import com.dalvevo.template.share.impl.InstagramShare;
import com.dalvevo.template.share.impl.KakaoShare;
import com.dalvevo.template.share.impl.LineShare;
import com.dalvevo.template.share.impl.MessengerShare;
import com.dalvevo.template.share.impl.QQShare;
import com.dalvevo.template.share.impl.TwitterShare;
import com.dalvevo.template.share.impl.VkShare;
import com.dalvevo.template.share.impl.WeChatFriendShare;
import com.dalvevo.template.share.impl.WeChatTimeLineShare;
import com.dalvevo.template.share.impl.WeiboShare;
import com.dalvevo.template.share.impl.WhatsAppShare;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareTemplate {
    private String TAG = ShareTemplate.class.getSimpleName();

    /**
     * The one shared instance, created on the first getInstance call and never reset afterwards.
     */
    private static ShareTemplate mShareTemplate;

    /**
     * Handlers in the order init adds them; null until init runs. Lookups stop at the first
     * handler whose type matches, so if two handlers reported the same type, the earlier one would
     * win.
     */
    private ArrayList<IShare> mShareArrayList;

    private ShareTemplate() {
    }

    public static ShareTemplate getInstance() {
        if (mShareTemplate == null) {
            mShareTemplate = new ShareTemplate();
        }
        return mShareTemplate;
    }

    /**
     * Collects the type of each handler that reports itself available for this activity, in init
     * order. The result is an empty list, not null, when none are available.
     */
    public List<EsdkShareType> getSupportShareList(Activity activity) {
        LogUtil.i(TAG, "getSupportShareList: Called!");
        List<EsdkShareType> types = new ArrayList<>();
        if (mShareArrayList == null) {
            init();
        }
        for (IShare share : mShareArrayList) {
            if (share.isAvailable(activity)) {
                types.add(share.getShareType());
            }
        }
        LogUtil.i(TAG, "getSupportShareList->types: " + types.toString());
        return types;
    }

    /**
     * Builds a new list each time it is called, so calling it again replaces all earlier handler
     * instances. The order of the adds here sets the order of getSupportShareList results and
     * which handler wins a type match.
     */
    public void init() {
        mShareArrayList = new ArrayList<>();
        mShareArrayList.add(new FacebookLinkShare());
        mShareArrayList.add(new FacebookImageShare());
        mShareArrayList.add(new TwitterShare());
        mShareArrayList.add(new ChannelShare());
        mShareArrayList.add(new KakaoShare());
        mShareArrayList.add(new LineShare());
        mShareArrayList.add(new VkShare());
        mShareArrayList.add(new WeChatFriendShare());
        mShareArrayList.add(new WeChatTimeLineShare());
        mShareArrayList.add(new WeiboShare());
        mShareArrayList.add(new QQShare());
        mShareArrayList.add(new InstagramShare());
        mShareArrayList.add(new WhatsAppShare());
        mShareArrayList.add(new MessengerShare());
    }

    /**
     * Answers with the availability of the first handler whose type equals the requested one. It
     * returns false when no handler has that type, which includes a null type, since equals(null)
     * is false.
     */
    public boolean isShareTypeAvailable(Activity activity, EsdkShareType esdkShareType) {
        LogUtil.i(TAG, "isShareTypeAvailable: Called!");
        LogUtil.i(TAG, "isShareTypeAvailable type: " + esdkShareType);
        if (mShareArrayList == null) {
            init();
        }
        for (IShare share : mShareArrayList) {
            if (share.getShareType().equals(esdkShareType)) {
                return share.isAvailable(activity);
            }
        }
        return false;
    }

    /**
     * A null bitmap or a null callback is only logged and does not stop the call. The bitmap is
     * passed to MultiShareApi unchanged.
     */
    public void multiShare(Activity activity, Bitmap bitmap, final EsdkShareCallback callback) {
        LogUtil.i(TAG, "multiShare: Called!");
        if (bitmap == null) {
            LogUtil.i(TAG, "multiShare: bitmap is null");
        }
        if (callback == null) {
            LogUtil.w(TAG, "multiShare: callback is null");
        }
        // Adapts MultiShareApi's listener to EsdkShareCallback, so each result is logged and
        // forwarded only if callback is non-null.
        MultiShareApi.share(activity, bitmap, new ShareListener() {
            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "multiShare->onFail: " + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                LogUtil.i(TAG, "multiShare->onSuccess: " + msg);
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }

    /**
     * shareEntity must be non-null because it is read directly. The wrapper reads getCallback only
     * when a result arrives, so an entity without a callback still shares, but its outcome is only
     * logged.
     */
    public void share(final Activity activity, final EsdkShareEntity shareEntity) {
        LogUtil.i(TAG, "share: Called!");
        LogUtil.i(TAG, "share shareEntity: " + GsonUtil.getGson().toJson(shareEntity));
        EsdkShareCallback callback = new EsdkShareCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "share->onFail: " + msg);
                if (shareEntity.getCallback() != null) {
                    shareEntity.getCallback().onFail(msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                LogUtil.i(TAG, "share->onSuccess: " + msg);
                if (shareEntity.getCallback() != null) {
                    shareEntity.getCallback().onSuccess(msg);
                }
            }
        };
        if (mShareArrayList == null) {
            init();
        }
        // valid records whether any handler matched. The break means at most one handler receives
        // the entity.
        boolean valid = false;
        for (IShare share : mShareArrayList) {
            if (share.getShareType().equals(shareEntity.getShareType())) {
                valid = true;
                share.share(activity, shareEntity, callback);
                break;
            }
        }

        // An unmatched type is reported right away through the same wrapper, so the entity's
        // callback gets onFail with this message.
        if (!valid) {
            callback.onFail("Share type is not support");
        }
    }

}
