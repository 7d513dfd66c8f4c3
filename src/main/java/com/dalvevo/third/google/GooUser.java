package com.dalvevo.third.google;

import com.dalvevo.third.bean.GoogleUser;

/**
 * The signed-in Google account's id, name, email and photo url, as the wrapper hands it to GoogleProxy.
 */
public class GooUser extends GoogleUser {
}
