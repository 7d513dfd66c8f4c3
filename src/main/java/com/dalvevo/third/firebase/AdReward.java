package com.dalvevo.third.firebase;

import com.dalvevo.third.bean.AdmobReward;

/**
 * The reward AdMob granted for a watched video, as the wrapper hands it to AdmobProxy.
 */
public class AdReward extends AdmobReward {
}
