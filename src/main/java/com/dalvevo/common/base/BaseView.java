/*
 * Lets a presenter reach its screen's context, loading indicator and toasts without knowing the
 * screen's class.
 */
package com.dalvevo.common.base;

import android.content.Context;

/**
 * The view side of the MVP pairs: what every presenter asks of its view.
 */
public interface BaseView {
    Context context();

    void showLoading();

    /**
     * @return false when the view is gone, so the presenter drops the result
     */
    boolean hideLoading();

    void toast(CharSequence text);
}
