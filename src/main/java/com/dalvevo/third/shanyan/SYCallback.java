package com.dalvevo.third.shanyan;

import com.dalvevo.third.SYContract;

/**
 * The ShanYan module's callbacks: the same ones SYContract holds.
 */
public interface SYCallback extends SYContract {
}
