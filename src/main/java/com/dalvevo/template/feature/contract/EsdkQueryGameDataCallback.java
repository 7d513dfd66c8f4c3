/*
 * result brings both lists in one call; onFail takes no arguments, so a failure carries no reason.
 */
package com.dalvevo.template.feature.contract;

import java.util.List;

/**
 * Download state of the game's resources: the DLC list and the update list.
 */
public interface EsdkQueryGameDataCallback {

	void result(List<EsdkQueryGameDataEntity> dlcList, List<EsdkQueryGameDataEntity> updateList);

	void onFail();
}
