/*
 * Declares the listener shapes that platform requests report through, one nested interface per
 * request. Each pairs a success method that receives the parsed result with a failure method: the
 * first three pass a message to onFail, the next five call a bare onError.
 */
package com.dalvevo.common.pf;

import com.dalvevo.common.pf.bean.CdkgBean;
import com.dalvevo.common.pf.bean.FloatingButtons;
import com.dalvevo.common.pf.bean.ImageUpLoad;
import com.dalvevo.common.pf.bean.MemberInfo;
import com.dalvevo.common.pf.bean.RedDotBean;

/**
 * The answers of PlatformHelper's requests.
 */
public interface PlatformCallback {

    interface FloatingButtonCallback {
        void onSuccess(FloatingButtons buttons, long time);

        void onFail(String msg);
    }

    interface MemberInfoCallback {
        void onSuccess(MemberInfo memberInfo, long time);

        void onFail(String msg);
    }

    interface CdkgCallback {
        void onSuccess(CdkgBean bean);

        void onFail(String msg);
    }

    interface RedDotCallback {
        void onSuccess(RedDotBean bean);

        void onError();
    }

    interface TipsMessageCallback {
        void onSuccess(String data);

        void onError();
    }

    interface DismissRedDotCallback {
        void onSuccess(String data);

        void onError();
    }

    interface GiftRedDotInfoCallback {
        void onSuccess(String data);

        void onError();
    }

    interface UploadImageCallback {
        void onSuccess(ImageUpLoad imageUpLoad);

        void onError();
    }

    /**
     * Has no success method, so only failures reach it, with a message.
     */
    interface ModuleCallback {
        void onError(String msg);
    }
}
