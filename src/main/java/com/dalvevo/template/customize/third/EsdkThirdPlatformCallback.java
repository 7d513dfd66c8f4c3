package com.dalvevo.template.customize.third;

/**
 * <pre>
 *     desc   : 第三方平台回调
 * </pre>
 *
 */
public class EsdkThirdPlatformCallback {

	/**
	 * Check Has Bind Third Platform Callback
	 */
	public interface EsdkCheckHasBindThirdPlatformCallback {

		/**
		 * Receives the failure message when the bind status cannot be read.
		 */
		void onFailed(String msg);

		/**
		 * hasBind reports whether a third-party account is already bound.
		 */
		void onSuccess(boolean hasBind);
	}

	/**
	 * Bind Third Platform Callback
	 */
	public interface EsdkBindThirdPlatformCallback {

		void onFailed(String msg);

		/**
		 * Receives the two account strings that the platform reports after a bind.
		 */
		void onSuccess(String loginName,String username);
	}
}
