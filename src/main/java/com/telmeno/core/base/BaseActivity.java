package com.telmeno.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the ad core's own pages.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
