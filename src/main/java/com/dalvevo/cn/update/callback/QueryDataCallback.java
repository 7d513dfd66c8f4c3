/*
 * Receives the outcome of a game data query, either as a bare failure or as two lists of entries.
 */
package com.dalvevo.cn.update.callback;

import com.dalvevo.cn.update.bean.QueryDataBean;

import java.util.List;

/**
 * Answers CnEntrance.queryGameData: the game data files still to download, then those finished.
 */
public interface QueryDataCallback {
    void onFail();

    void result(List<QueryDataBean> listData, List<QueryDataBean> listOtherData);
}
