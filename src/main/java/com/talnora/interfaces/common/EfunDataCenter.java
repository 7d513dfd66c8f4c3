/*
 * Keeps one shared UserInfo for the process behind a lazily built singleton; writes and reads lock
 * on that record, and reads hand back a clone.
 */
package com.talnora.interfaces.common;

/**
 * 数据中心类；
 * 单例模式；
 */
public class EfunDataCenter {
	
	private static EfunDataCenter instance = null;
	private final UserInfo mUserInfo = new UserInfo();
	
	private EfunDataCenter(){};
	
	public static EfunDataCenter getInstance(){
		if(instance == null){
			synchronized (EfunDataCenter.class) {
				// Second check under the class lock, so threads racing past the first check build
				// a single instance.
				if (instance == null) {
					instance = new EfunDataCenter();
				}
			}
		}
		return instance;
	}
	
	public void cacheRoleInfo(String serverCode,String serverName, String roleId, String roleName, String roleLevel) {
		synchronized (mUserInfo) {
			mUserInfo.setRoleInfo(serverCode, serverName, roleId, roleName, roleLevel);
		}
	}
	
	public void clearAll() {
		synchronized(EfunDataCenter.class) {
			// Replaces the instance rather than clearing its fields; a caller still holding the
			// old instance keeps the old record.
			instance = new EfunDataCenter();
		}
	}
	
	public void clearRoleInfo() {
		synchronized(mUserInfo){
			mUserInfo.clearRoleInfo();
		}
	}

	public UserInfo getUserInfo() {
		synchronized(mUserInfo) {
			return mUserInfo.clone();
		}
	}
	
	public void setAccessToken(String accessToken) {
		synchronized(mUserInfo) {
			mUserInfo.setAccessToken(accessToken);
		}
	}
	
	public void setLoginInfo(String userId, String userName, String timestamp, String sign) {
		synchronized(mUserInfo) {
			mUserInfo.setLoginInfo(userId, userName, timestamp, sign);
		}
	}
	
	public void setLoginType(String loginType) {
		synchronized(mUserInfo) {
			mUserInfo.setLoginType(loginType);
		}
	}
}
