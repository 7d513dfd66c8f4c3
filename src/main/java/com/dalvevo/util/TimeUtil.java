/*
 * One shared formatter; Locale.US keeps the output in ASCII digits whatever the device locale.
 */
package com.dalvevo.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shared by the SDK.
 */
public class TimeUtil {

    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
