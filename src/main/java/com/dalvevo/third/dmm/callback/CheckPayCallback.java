/*
 * Receives the purchases the DMM store still holds as Purchase objects, or a failure message.
 */
package com.dalvevo.third.dmm.callback;

import com.dalvevo.third.dmm.util.Purchase;

import java.util.List;

public interface CheckPayCallback {
    void onQuerySuccess(List<Purchase> purchases);

    void onQueryFailed(String msg);
}
