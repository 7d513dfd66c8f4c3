/*
 * Keeps the one view a presenter talks to, which the screen attaches and later clears. It adds two
 * helpers that subclasses call after a request: a toast chosen from a transport result code, and
 * an APM event for a login step.
 */
package com.dalvevo.common.base;

import android.content.Context;

import com.dalvevo.common.R;
import com.dalvevo.core.CoreConstants;
import com.dalvevo.core.apm.ApmHelper;

/**
 * Base of the presenters: holds the view, which subclasses may also set directly through mView.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected V getView() {
        return mView;
    }

    protected boolean isViewDetachView() {
        return mView == null;
    }

    /**
     * Toasts the message of a transport code (the second argument of onModelResult).
     */
    protected void toastByCode(int code) {
        // Returns quietly when the view is detached or has no context, since the message string
        // needs a context to resolve.
        if (mView == null || mView.context() == null) return;
        int resId;
        // NULL_CONTEXT and EMPTY_DOMAIN share the init-failure text; any code not listed here
        // falls to the generic request-failure text.
        switch (code) {
            case CoreConstants.RequestState.NULL_CONTEXT:
            case CoreConstants.RequestState.EMPTY_DOMAIN:
                resId = R.string.e_common_toast_init_fail;
                break;
            case CoreConstants.RequestState.EMPTY_PARAM:
                resId = R.string.e_common_toast_param_empty;
                break;
            case CoreConstants.RequestState.INTERNET_DISCONNECTED:
                resId = R.string.e_common_toast_no_internet;
                break;
            default:
                resId = R.string.e_common_toast_request_fail;
        }
        mView.toast(mView.context().getString(resId));
    }

    /**
     * Reports a login step (s341## ok, s342## failed with its reason) to the APM log.
     */
    protected void reportApm(Context context, String step, String loginType, String reason) {
        // Always logs under the event name t_sdk_login as an Event type with no callback; step,
        // loginType and reason go into the bean as given.
        ApmHelper.getInstance().reportApmData(context,
                ApmHelper.getInstance().createSdkLoginApmLogBean(context, "t_sdk_login", step, loginType, reason),
                ApmHelper.ApmLogType.Event, null);
    }
}
