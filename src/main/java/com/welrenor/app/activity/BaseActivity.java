/*
 * An empty Activity subclass extended by the group detail screens.
 */
package com.welrenor.app.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
