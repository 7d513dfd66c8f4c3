/*
 * One listener receives every channel outcome; onResult tells pay, share and other results apart
 * only by their code.
 */
package com.dalvevo.channel.api;

import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.channel.bean.RealNameResult;

/** 渠道结果回调：登录、实名与其它结果（code, message） */
public interface ChannelListener {

    void onLoginResult(LoginResult loginResult);

    void onRealNameResult(RealNameResult result);

    void onResult(int code, String message);
}
