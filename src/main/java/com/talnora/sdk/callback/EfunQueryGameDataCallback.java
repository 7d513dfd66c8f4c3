/*
 * dlcList and updateList share one entity type; onFail carries no reason or code.
 */
package com.talnora.sdk.callback;

import com.talnora.sdk.entrance.entity.EfunQueryGameDataEntity;

import java.util.List;

/**
 * Download state of the game's resources.
 */
public interface EfunQueryGameDataCallback {

    void result(List<EfunQueryGameDataEntity> dlcList, List<EfunQueryGameDataEntity> updateList);

    void onFail();
}
