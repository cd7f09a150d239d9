/*
 * An empty activity that inherits all behaviour from the platform Activity.
 */
package com.welnozo.android;

import android.app.Activity;

public class MainActivity extends Activity {
}
