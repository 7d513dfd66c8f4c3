/*
 * Builds and shows a share dialog whose buttons come from the remote "multishare" config. share()
 * asks AppInfo for that config and checks its page block and colours. It then checks each platform
 * block in a fixed order (Facebook, Twitter, WeChat friend, WeChat timeline, LINE, Kakao) and adds
 * a button only when the platform is available and the fields that button needs are set. A
 * button's click handler gets an image through getBitmap, either the caller's bitmap or one
 * downloaded from the block's image URL, then calls the matching platform API with the caller's
 * listener. If no button qualifies, the dialog is never shown and the listener gets a failure.
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.common.R;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.common.manage.bean.MultiShare;
import com.dalvevo.common.share.contract.DownloadBitmapCallback;
import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.util.GlideUtil;

public class MultiShareApi {
    /**
     * @param bitmap      默认Bitmap
     * @param downloadUrl 需要下载的bitmap url
     */
    private static void getBitmap(final Bitmap bitmap, final String downloadUrl, final DownloadBitmapCallback callback) {
        // With no callback there is nowhere to deliver the result, so no bitmap is resolved or
        // downloaded.
        if (callback == null) return;
        // A caller-supplied bitmap wins over the URL and is delivered at once. Only when it is
        // null is downloadUrl fetched, and an empty URL goes straight to onFail through
        // convertUrlToBitmap.
        if (bitmap != null) {
            callback.onSuccess(bitmap);
        } else {
            ShareHelper.convertUrlToBitmap(downloadUrl, callback);
        }
    }

    /**
     * Builds one button: a vertical column with a Glide-loaded icon above a 12sp label.
     */
    private static LinearLayout initShareView(Context ctx, String iconUrl, String label, String txtColor) {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView iconView = new ImageView(ctx);
        GlideUtil.loadUrl(ctx, iconUrl, iconView);
        // The icon is added at 120 by 120 raw pixels, not dp, so its size relative to the sp label
        // changes with screen density.
        layout.addView(iconView, 120, 120);
        TextView tv = new TextView(ctx);
        tv.setText(label);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // txtColor must be parseable by Color.parseColor; share() parses the same string before
        // calling this, so a bad value has already stopped it there.
        tv.setTextColor(Color.parseColor(txtColor));
        layout.addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return layout;
    }

    /**
     * Every failure path reports through listener.onFail, and every dialog button dismisses the
     * dialog after starting its share. A null listener is tolerated.
     */
    public static void share(final Activity activity, final Bitmap bitmap, final ShareListener listener) {
        // The whole dialog is built inside the config callback, so nothing appears until AppInfo
        // answers; the same key is used both for the request and for reading the data back.
        AppInfo.getConfig(activity, "multishare", new InfoCallback() {
            @Override
            public void result(Info info) {
                final MultiShare multiShare = info.getData("multishare", MultiShare.class);
                // A missing multishare block and a missing page block end with the same "Remote
                // Config Close!" text used for every config problem here.
                if (multiShare == null) {
                    if (listener != null) listener.onFail("Remote Config Close!");
                    return;
                }
                final MultiShare.PageBean config = multiShare.getPage();
                if (config == null) {
                    if (listener != null) listener.onFail("Remote Config Close!");
                    return;
                }

                // The dialog is created before any button is known; it is shown only if at least
                // one platform qualifies below.
                final Dialog dialog = new Dialog(activity, R.style.e_full_screen_dialog);
                Window window;
                if ((window = dialog.getWindow()) != null) {
                    window.setWindowAnimations(R.style.e_bottom_dialog_anim);
                }

                // Inflated with a null parent; this view later becomes the dialog's content view.
                final LinearLayout contentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.e_common_share_dialog, null);
                // Background and text colours come straight from config; a missing or malformed
                // colour string is reported through the listener.
                final int textColor;
                try {
                    contentView.setBackgroundColor(Color.parseColor(config.getBackgroud()));
                    // textColor is parsed once for the title and message; each button re-parses
                    // the raw string in initShareView.
                    textColor = Color.parseColor(config.getTextColor());
                } catch (RuntimeException e) {
                    if (listener != null) listener.onFail("Remote Config Close!");
                    return;
                }
                final TextView titleView = (TextView) contentView.findViewById(R.id.share_title);
                titleView.setText(config.getTitle());
                titleView.setTextColor(textColor);
                final TextView massageView = (TextView) contentView.findViewById(R.id.share_massage);
                massageView.setText(config.getMassage());
                massageView.setTextColor(textColor);

                final LinearLayout itemsView = (LinearLayout) contentView.findViewById(R.id.share_items);
                // Counts the buttons added; zero at the end means the dialog is abandoned.
                int shareCount = 0;

                final MultiShare.FacebookBean facebook = multiShare.getFacebook();
                if (facebook != null) {
                    // isImage needs an image source (the caller's bitmap or a configured image
                    // URL) and Facebook image sharing available; it decides image over link for
                    // the click.
                    boolean isImage = false;//判断分享图片还是链接
                    if ((bitmap != null || !TextUtils.isEmpty(facebook.getImageUrl()))
                            && FacebookShareApi.isImageShareAvailable(activity)
                    ) {
                        isImage = true;
                    }

                    // A button also needs an icon and label, plus either the image route or a
                    // non-empty link with link sharing available. Example: bitmap null, empty
                    // imageUrl, link set and link sharing available gives a button with isImage
                    // false, so a click shares the link.
                    if ((!TextUtils.isEmpty(facebook.getIcon())
                            && !TextUtils.isEmpty(facebook.getLabel())
                            && (isImage || (!TextUtils.isEmpty(facebook.getLink())
                            && FacebookShareApi.isLinkShareAvailable(activity)))
                    )) {
                        shareCount++;
                        // A final copy is needed because the anonymous click listener can only
                        // capture final locals.
                        final boolean finalIsImage = isImage;
                        LinearLayout facebookLayout = initShareView(activity, facebook.getIcon(), facebook.getLabel(), config.getTextColor());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // 18-pixel margins on every side, the same for every platform button.
                        params.setMargins(18, 18, 18, 18);
                        itemsView.addView(facebookLayout, params);
                        facebookLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalIsImage) {
                                    // The callback's bitmap parameter shadows the outer one; the
                                    // outer bitmap is only passed in as the preferred source.
                                    getBitmap(bitmap, facebook.getImageUrl(), new DownloadBitmapCallback() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            FacebookShareApi.shareImage(activity, new Bitmap[]{bitmap}, listener);
                                        }

                                        @Override
                                        public void onFail() {
                                            // If no image could be obtained, fall back to the
                                            // configured link, or report "Empty Image" when there
                                            // is none.
                                            if (TextUtils.isEmpty(facebook.getLink())) {
                                                if (listener != null) listener.onFail("Empty Image");
                                            } else {
                                                FacebookShareApi.shareLink(activity, facebook.getLink(), listener);
                                            }
                                        }
                                    });
                                } else {
                                    // Reached only when the button condition held through the link
                                    // route, so the link is non-empty here.
                                    FacebookShareApi.shareLink(activity, facebook.getLink(), listener);
                                }
                                // The dialog closes right after the share starts, without waiting
                                // for any download; the outcome reaches only the listener.
                                dialog.dismiss();
                            }
                        });
                    }
                }

                final MultiShare.TwitterBean twitter = multiShare.getTwitter();
                // Twitter needs availability, icon, label and at least one of bitmap, image URL,
                // link or content; it makes no separate image-or-link choice.
                if (twitter != null && TwitterShareApi.isShareAvailable(activity)
                        && (bitmap != null
                        || !TextUtils.isEmpty(twitter.getImageUrl())
                        || !TextUtils.isEmpty(twitter.getLink())
                        || !TextUtils.isEmpty(twitter.getContent()))
                        && !TextUtils.isEmpty(twitter.getIcon())
                        && !TextUtils.isEmpty(twitter.getLabel())
                ) {
                    shareCount++;
                    LinearLayout twitterLayout = initShareView(activity, twitter.getIcon(), twitter.getLabel(), config.getTextColor());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(18, 18, 18, 18);
                    itemsView.addView(twitterLayout, params);
                    twitterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // It always tries for an image first; with no bitmap and an empty
                            // image URL, getBitmap fails at once and the tweet goes out without
                            // one.
                            getBitmap(bitmap, twitter.getImageUrl(), new DownloadBitmapCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    TwitterShareApi.share(activity, bitmap, twitter.getContent(), twitter.getLink(), listener);
                                }

                                @Override
                                public void onFail() {
                                    // A failed download is not reported to the listener; the share
                                    // goes ahead with a null bitmap plus the content and link.
                                    TwitterShareApi.share(activity, null, twitter.getContent(), twitter.getLink(), listener);
                                }
                            });
                            dialog.dismiss();
                        }
                    });
                }

                final MultiShare.WechatFriendBean wechatFriend = multiShare.getWechatFriend();//微信好友
                if (wechatFriend != null
                ) {
                    boolean isShareAvailable = WeChatShareApi.isShareAvailable(activity);
                    boolean isImage = false;//判断分享图片还是链接
                    if (bitmap != null || !TextUtils.isEmpty(wechatFriend.getImageUrl())) {
                        isImage = true;
                    }
                    boolean isLink = false;//判断分享图片还是链接
                    if (!TextUtils.isEmpty(wechatFriend.getLink())) {
                        isLink = true;
                    }
                    // Needs WeChat available, an icon and label, and either an image source or a
                    // link.
                    if ((isShareAvailable && (isImage || isLink))//可用
                            && !TextUtils.isEmpty(wechatFriend.getIcon())
                            && !TextUtils.isEmpty(wechatFriend.getLabel())
                    ) {
                        shareCount++;
                        LinearLayout wechatFriendLayout = initShareView(activity, wechatFriend.getIcon(), wechatFriend.getLabel(), config.getTextColor());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(18, 18, 18, 18);
                        itemsView.addView(wechatFriendLayout, params);
                        final boolean finalIsImage = isImage, finalIsLink = isLink;
                        wechatFriendLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalIsImage) {
                                    getBitmap(bitmap, wechatFriend.getImageUrl(), new DownloadBitmapCallback() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            // With both an image and a link, the bitmap goes into
                                            // the link share; with only an image, a plain image
                                            // share is sent.
                                            if (finalIsLink) {
                                                WeChatShareApi.shareLinkToFriend(activity, bitmap, wechatFriend.getTitle(), wechatFriend.getLink(), wechatFriend.getContent(), listener);
                                            } else {
                                                WeChatShareApi.shareImageToFriend(activity, bitmap, listener);
                                            }
                                        }

                                        @Override
                                        public void onFail() {
                                            // On download failure it falls back to a link share
                                            // with no bitmap, using the configured link as it
                                            // stands.
                                            WeChatShareApi.shareLinkToFriend(activity, null, wechatFriend.getTitle(), wechatFriend.getLink(), wechatFriend.getContent(), listener);
                                        }
                                    });
                                } else {
                                    // Reached only with no image source, so by the button
                                    // condition the link is non-empty.
                                    WeChatShareApi.shareLinkToFriend(activity, null, wechatFriend.getTitle(), wechatFriend.getLink(), wechatFriend.getContent(), listener);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }

                final MultiShare.WechatTimeLineBean wechatTimeLine = multiShare.getWechatTimeLine();//微信朋友圈
                // Same availability, image and link rules as the friend block, but sent to the
                // timeline calls.
                if (wechatTimeLine != null) {
                    boolean isShareAvailable = WeChatShareApi.isShareAvailable(activity);
                    boolean isImage = false;//判断分享图片还是链接
                    if (bitmap != null || !TextUtils.isEmpty(wechatTimeLine.getImageUrl())) {
                        isImage = true;
                    }
                    boolean isLink = false;//判断分享图片还是链接
                    if (!TextUtils.isEmpty(wechatTimeLine.getLink())) {
                        isLink = true;
                    }
                    if ((isShareAvailable && (isImage || isLink))
                            && !TextUtils.isEmpty(wechatTimeLine.getIcon())
                            && !TextUtils.isEmpty(wechatTimeLine.getLabel())
                    ) {
                        shareCount++;
                        LinearLayout wechatTimeLineLayout = initShareView(activity, wechatTimeLine.getIcon(), wechatTimeLine.getLabel(), config.getTextColor());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(18, 18, 18, 18);
                        itemsView.addView(wechatTimeLineLayout, params);
                        final boolean finalIsImage = isImage, finalIsLink = isLink;
                        wechatTimeLineLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalIsImage) {
                                    getBitmap(bitmap, wechatTimeLine.getImageUrl(), new DownloadBitmapCallback() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            if (finalIsLink) {
                                                // Image plus link goes out as a link share carrying
                                                // the bitmap; an image alone goes out as an image
                                                // share.
                                                WeChatShareApi.shareLinkToTimeline(activity, bitmap, wechatTimeLine.getTitle(), wechatTimeLine.getLink(), wechatTimeLine.getContent(), listener);
                                            } else {
                                                WeChatShareApi.shareImageToTimeline(activity, bitmap, listener);
                                            }
                                        }

                                        @Override
                                        public void onFail() {
                                            // A failed download falls back to a link share with no
                                            // bitmap.
                                            WeChatShareApi.shareLinkToTimeline(activity, null, wechatTimeLine.getTitle(), wechatTimeLine.getLink(), wechatTimeLine.getContent(), listener);
                                        }
                                    });
                                } else {
                                    WeChatShareApi.shareLinkToTimeline(activity, null, wechatTimeLine.getTitle(), wechatTimeLine.getLink(), wechatTimeLine.getContent(), listener);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }

                final MultiShare.LineBean line = multiShare.getLine();//LINE分享
                // LINE shares an image or, failing that, the content text; the block's link is
                // never used.
                if (line != null) {
                    boolean isShareAvailable = LineShareApi.isShareAvailable(activity);
                    boolean isImage = false;//判断分享图片还是文字
                    if (bitmap != null || !TextUtils.isEmpty(line.getImageUrl())) {
                        isImage = true;
                    }
                    if ((isShareAvailable && (isImage || !TextUtils.isEmpty(line.getContent())))
                            && !TextUtils.isEmpty(line.getIcon())
                            && !TextUtils.isEmpty(line.getLabel())
                    ) {
                        shareCount++;
                        LinearLayout lineLayout = initShareView(activity, line.getIcon(), line.getLabel(), config.getTextColor());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(18, 18, 18, 18);
                        itemsView.addView(lineLayout, params);
                        final boolean finalIsImage = isImage;
                        lineLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalIsImage) {
                                    getBitmap(bitmap, line.getImageUrl(), new DownloadBitmapCallback() {
                                        @Override
                                        public void onSuccess(Bitmap bitmap) {
                                            LineShareApi.shareImage(activity, bitmap, listener);
                                        }

                                        @Override
                                        public void onFail() {
                                            // If no image could be obtained, send the content text
                                            // instead, or report "Empty Image" when there is none.
                                            if (!TextUtils.isEmpty(line.getContent())) {
                                                LineShareApi.shareMassage(activity, line.getContent(), "", listener);
                                            }else if (listener != null)
                                                listener.onFail("Empty Image");
                                        }
                                    });
                                } else {
                                    // Reached only with no image source, so by the button
                                    // condition the content is non-empty.
                                    LineShareApi.shareMassage(activity, line.getContent(), "", listener);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }

                final MultiShare.KakaoBean kakao = multiShare.getKakao();//Kakao分享
                // The button is added only when kakao.getId(), the image the share shows, is set.
                if (kakao != null && KakaoShareApi.isShareAvailable(activity)
                        && !TextUtils.isEmpty(kakao.getId())
                        && !TextUtils.isEmpty(kakao.getIcon())
                        && !TextUtils.isEmpty(kakao.getLabel())
                ) {
                    shareCount++;
                    LinearLayout kakaoLayout = initShareView(activity, kakao.getIcon(), kakao.getLabel(), config.getTextColor());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(18, 18, 18, 18);
                    itemsView.addView(kakaoLayout, params);
                    kakaoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No bitmap is involved: the share is built from the id, title and
                            // content, and the caller's bitmap is ignored.
                            KakaoShareApi.share(activity, kakao.getId(), kakao.getTitle(), kakao.getContent(), listener);
                            dialog.dismiss();
                        }
                    });
                }

                // Returning before setContentView and show means the user sees nothing and only
                // the listener learns of it.
                if (shareCount == 0) {
                    if (listener != null) listener.onFail("Remote Config Close!");
                    return;
                }

                dialog.setContentView(contentView);
                // Back dismisses and reports "Cancel"; returning true consumes the key so the
                // dialog's default back handling does not also run.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.dismiss();
                            if (listener != null) listener.onFail("Cancel");
                            return true;
                        }
                        return false;
                    }
                });
                dialog.show();
                // Attributes are applied after show(). Copying the current attributes first keeps
                // everything else while moving the dialog to the bottom with a height that wraps
                // its content.
                if ((window = dialog.getWindow()) != null) {
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(window.getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            }
        });
    }
}
