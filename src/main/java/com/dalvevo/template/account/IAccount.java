/*
 * Contract that each regional account backend fulfils, so AccountTemplate can drive init, login,
 * logout and the auth handoff without knowing which region's module is behind it.
 */
package com.dalvevo.template.account;

import android.app.Activity;

import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;

public interface IAccount {

    void init( Activity activity );

    void login( Activity activity, EsdkLoginCallback listener );

    void logout( Activity activity, EsdkLogoutCallback listener );

    void loginAuth( final Activity activity, EsdkLoginAuthEntity loginAuth );

}
