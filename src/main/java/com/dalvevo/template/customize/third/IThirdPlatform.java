/*
 * Contract for a region-specific third-party account implementation: one call checks whether a
 * binding exists, the other performs the binding, and both answer through callbacks.
 */
package com.dalvevo.template.customize.third;

import android.app.Activity;

/**
 * <pre>
 *     desc   : 第三方平台-Core
 * </pre>
 */
public interface IThirdPlatform {

	void checkThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback callback);

	void bindThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback callback);

}
