package com;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's activities: AppCompat's, which gives each its support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
