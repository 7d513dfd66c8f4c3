/*
 * Reports analytics events through ApmApi. Each method builds an ApmBean from a table name, an
 * event code and an optional extra value, may add fields, then passes it to ApmApi.reportApmData
 * with the caller's context. App takes its event id from the caller. Each Api method uses a fixed
 * code. Sdk covers payment outcomes and a SafetyNet attestation. Api.auth chains into
 * Sdk.safetyNet, which initialises ApmApi asynchronously; only if the "t_safe_net" table is
 * present does it request an attestation and report the returned token and nonce as a further
 * event.
 */
package com.dalvevo.template.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalvevo.common.apm.ApmApi;
import com.dalvevo.common.apm.ApmBean;
import com.dalvevo.common.apm.ApmCallback;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.pay.contract.EsdkPayEntity;
import com.dalvevo.template.pay.contract.EsdkQueryEntity;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.third.GoogleContract;
import com.dalvevo.third.GoogleProxy;

public class EApm {

    /**
     * 应用数据
     */
    public static class App {
        /**
         * The event id comes from the caller, unlike every other method here, and is filed under
         * the "t_game_perform" table with no extra value.
         */
        public static void performanceAnalysis(Context context, String event_id) {
            ApmBean bean = ApmBean.createBean("t_game_perform", event_id, null);
            ApmApi.reportApmData(context, bean);
        }
    }

    /**
     * 调用 action
     */
    public static class Api {
        /**
         * Each Api method follows the same two steps: create the bean, then report it at once.
         * Only share, query and payCheckout attach extra data.
         */
        public static void login(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login", "s30###", null);
            ApmApi.reportApmData(activity, bean);
        }

        /**
         * Reports the auth event first, then starts the attestation flow with the entity's user
         * id. The entity must not be null, because getUserId is called on it unconditionally.
         */
        public static void auth(Activity activity, EsdkLoginAuthEntity entity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3600#", null);
            ApmApi.reportApmData(activity, bean);
            EApm.Sdk.safetyNet(activity, entity.getUserId());
        }

        /**
         * Goes to the "t_game_login" table, while the other role events go to
         * "t_sdk_login_extand".
         */
        public static void createdRole(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_game_login", "s3603#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void roleLogin(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3604#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void roleLogout(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3605#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void logout(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3602#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void manage(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3606#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void announceDialog(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3503#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void recommendDialog(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3504#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void adsWallDialog(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3502#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void cafeView(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3505#", null);
            ApmApi.reportApmData(activity, bean);
        }

        /**
         * Derives a type label from what is being shared and where it goes. The event is reported
         * even when no label matches, and then the extra value is the empty string.
         */
        public static void share(Activity activity, EsdkShareEntity entity) {
            String type = "";
            Bitmap[] images = entity.getShareImages();
            String imageUrl = entity.getShareImageUrl();
            // Image content takes priority over link content. For example, a non-empty images
            // array with target LINE yields "image_line" even if a link URL is also set.
            // TextUtils.isEmpty treats null and "" alike.
            if ((null != images && images.length > 0) || !TextUtils.isEmpty(imageUrl)) {
                // Targets with no case here, such as KAKAO or FACEBOOK_LINK, leave type as "" for
                // image shares.
                switch (entity.getShareType()) {
                    case WECHAT_TIME_LINE:
                    case WECHAT_FRIEND:
                        // 微信朋友圈 + 微信好友
                        type = "image_wechat";
                        break;
                    case INSTAGRAM:
                        type = "image_ig";
                        break;
                    case TWITTER:
                        type = "image_twitter";
                        break;
                    case FACEBOOK_IMAGE:
                        type = "image_fb";
                        break;
                    case VK:
                        type = "image_vk";
                        break;
                    case WHATSAPP:
                        type = "image_whatsapp";
                        break;
                    case LINE:
                        type = "image_line";
                        break;
                }
            } else if (!TextUtils.isEmpty(entity.getShareLinkUrl()) ||
                    !TextUtils.isEmpty(entity.getShareContent()) ||
                    !TextUtils.isEmpty(entity.getShareTitle())) {
                // Reached only when there is no image but there is a link, content or title.
                // INSTAGRAM, WECHAT_TIME_LINE and FACEBOOK_IMAGE have no link label and leave type
                // as "".
                switch (entity.getShareType()) {
                    case WECHAT_FRIEND:
                        type = "link_wechat";
                        break;
                    case VK:
                        type = "link_vk";
                        break;
                    case WHATSAPP:
                        type = "link_whatsapp";
                        break;
                    case LINE:
                        type = "link_line";
                        break;
                    case TWITTER:
                        type = "link_twitter";
                        break;
                    case FACEBOOK_LINK:
                        type = "link_fb";
                        break;
                    case KAKAO:
                        type = "link_kakao";
                        break;
                }
            }
            // Reported with whichever label was chosen, or "" when neither content branch applied
            // or the target had no case.
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3607#", type);
            ApmApi.reportApmData(activity, bean);
        }

        public static void customerService(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3612#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void query(Activity activity, EsdkQueryEntity entity) {
            // The query entity's type is passed through unchanged as the extra value.
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3609#", entity.getType());
            ApmApi.reportApmData(activity, bean);
        }

        /**
         * Converts the price string to a float so it is recorded as a number.
         */
        public static void payCheckout(Activity activity, EsdkPayEntity entity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3608#", null);
            try {
                // Float.parseFloat turns "9.99" into 9.99f. Null or non-numeric text such as "abc"
                // throws, and the catch records price 0 so the event is still reported.
                float price = Float.parseFloat(entity.getPrice());
                bean.putField("price", price);
            } catch (Exception e) {
                bean.putField("price", 0);
                e.printStackTrace();
            }
            ApmApi.reportApmData(activity, bean);
        }

        public static void getInheritCode(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3610#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void unbindAccount(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3611#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void phoneBind(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3613#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void sendVerificationCode(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3614#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void phoneBindWithVerificationCode(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3615#", null);
            ApmApi.reportApmData(activity, bean);
        }

        public static void review(Activity activity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3616#", null);
            ApmApi.reportApmData(activity, bean);
        }
    }

    /**
     * 内部数据
     */
    public static class Sdk {
        /**
         * Uses the same price parsing and zero fallback as payCheckout, under its own event code.
         */
        public static void payFinish(Activity activity, EsdkPayEntity entity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3617#", null);
            try {
                float price = Float.parseFloat(entity.getPrice());
                bean.putField("price", price);
            } catch (Exception e) {
                bean.putField("price", 0);
                e.printStackTrace();
            }
            ApmApi.reportApmData(activity, bean);
        }

        /**
         * Identical to payFinish except for the event code.
         */
        public static void payFail(Activity activity, EsdkPayEntity entity) {
            ApmBean bean = ApmBean.createBean("t_sdk_login_extand", "s3618#", null);
            try {
                float price = Float.parseFloat(entity.getPrice());
                bean.putField("price", price);
            } catch (Exception e) {
                bean.putField("price", 0);
                e.printStackTrace();
            }
            ApmApi.reportApmData(activity, bean);
        }

        /**
         * Private, but callable from Api.auth because nested classes of EApm share access to each
         * other's private members. Nothing is reported until ApmApi.init calls back.
         */
        private static void safetyNet(Activity activity, String userId) {
            ApmApi.init(activity, new ApmCallback() {
                @Override
                public void onInitSuccess() {
                    //exist table t_safe_net ,then request token else not request
                    if (!ApmApi.isContainTable(activity, "t_safe_net")) {
                        // Without the "t_safe_net" table, no attestation is requested and no
                        // further event is sent.
                        return;
                    }
                    // The user id taken from the auth entity is passed into the attestation
                    // request.
                    GoogleProxy.safetyNetAttest(activity, userId, new GoogleContract.SafetyNetCallback() {
                        @Override
                        public void onResult(String safeJws, String nonce) {
                            // The result is filed under "t_sdk_login" with the returned JWS and
                            // nonce as separate fields.
                            ApmBean bean = ApmBean.createBean("t_sdk_login", "s3601#", null);
                            bean.putField("safetyNetJws", safeJws);
                            bean.putField("safetyNetNonce", nonce);
                            ApmApi.reportApmData(activity, bean);
                        }
                    });
                }

                // A failed init is ignored: no attestation is made and no event is reported.
                @Override
                public void onInitFail() {
                }
            });
        }
    }
}
