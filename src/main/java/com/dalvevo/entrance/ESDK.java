package com.dalvevo.entrance;

import com.dalvevo.entrance.impl.Account;
import com.dalvevo.entrance.impl.Base;
import com.dalvevo.entrance.impl.Customize;
import com.dalvevo.entrance.impl.Feature;
import com.dalvevo.entrance.impl.Pay;
import com.dalvevo.entrance.impl.Platform;
import com.dalvevo.entrance.impl.Push;
import com.dalvevo.entrance.impl.Role;
import com.dalvevo.entrance.impl.Share;
import com.dalvevo.entrance.impl.Web;
import com.dalvevo.util.LogUtil;

/**
 * SDK的入口
 */
public class ESDK {
	/**
	 * Each module accessor creates its instance on the first call and returns that same instance
	 * on every later call. The accessors hold no lock.
	 */
	private final static String TAG = ESDK.class.getSimpleName();
	/**
	 * Version string of this SDK entry point.
	 */
	public static final String VERSION = "2.8.2";//版本号
	private static Account mAccount;    // 账号模块
	private static Base mBase;      // 基础模块
	private static Customize mCustomize;    // 定制模块
	private static Feature mFeature; // 增值模块
	private static Pay mPay;        // 支付模块
	private static Platform mPlatform;  // 平台模块
	private static Push mPush;       // 推送模块
	private static Role mRole;      // 角色模块
	private static Share mShare;       // 分享模块
	private static Web mWeb;        // web模块

	/**
	 * account模块
	 *
	 * @return 单例模式Account，执行相应模块的功能 {@link Account}
	 */
	public static Account account() {
		LogUtil.i(TAG, "account: Called!");
		if (null == mAccount) {
			mAccount = new Account();
		}
		return mAccount;
	}

	/**
	 * base模块
	 *
	 * @return 单例模式Base，执行相应模块的功能 {@link Base}
	 */
	public static Base base() {
		LogUtil.i(TAG, "base: Called!");
		if (null == mBase) {
			mBase = new Base();
		}
		return mBase;
	}

	/**
	 * customize模块
	 *
	 * @return 单例模式Customize，执行相应模块的功能 {@link Customize}
	 */
	public static Customize customize() {
		LogUtil.i(TAG, "customize: Called!");
		if (null == mCustomize) {
			mCustomize = new Customize();
		}
		return mCustomize;
	}

	/**
	 * feature模块
	 *
	 * @return 单例模式Feature，执行相应模块的功能 {@link Feature}
	 */
	public static Feature feature() {
		LogUtil.i(TAG, "feature: Called!");
		if (null == mFeature) {
			mFeature = new Feature();
		}
		return mFeature;
	}

	/**
	 * pay模块
	 *
	 * @return 单例模式Pay，执行相应模块的功能 {@link Pay}
	 */
	public static Pay pay() {
		LogUtil.i(TAG, "pay: Called!");
		if (null == mPay) {
			mPay = new Pay();
		}
		return mPay;
	}

	/**
	 * platform模块
	 *
	 * @return 单例模式Platform，执行相应模块的功能 {@link Platform}
	 */
	public static Platform platform() {
		LogUtil.i(TAG, "platform: Called!");
		if (null == mPlatform) {
			mPlatform = new Platform();
		}
		return mPlatform;
	}

	/**
	 * push模块
	 *
	 * @return 单例模式Push，执行相应模块的功能 {@link Push}
	 */
	public static Push push() {
		LogUtil.i(TAG, "push: Called!");
		if (null == mPush) {
			mPush = new Push();
		}
		return mPush;
	}

	/**
	 * role模块
	 *
	 * @return 单例模式Role，执行相应模块的功能 {@link Role}
	 */
	public static Role role() {
		LogUtil.i(TAG, "role: Called!");
		if (null == mRole) {
			mRole = new Role();
		}
		return mRole;
	}

	/**
	 * share模块
	 *
	 * @return 单例模式Share，执行相应模块的功能 {@link Share}
	 */
	public static Share share() {
		LogUtil.i(TAG, "share: Called!");
		if (null == mShare) {
			mShare = new Share();
		}
		return mShare;
	}

	/**
	 * Follows the same create-once pattern as the other module accessors.
	 */
	public static Web web() {
		LogUtil.i(TAG, "web: Called!");
		if (null == mWeb) {
			mWeb = new Web();
		}
		return mWeb;
	}
}
