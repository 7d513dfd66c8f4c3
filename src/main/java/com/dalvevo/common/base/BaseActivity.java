package com.dalvevo.common.base;

import android.app.Activity;

/**
 * Base of the SDK's own activities (billing, web page).
 */
public class BaseActivity extends Activity {
}
