package com.telmeno.core.adcore.base.views.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the SDK's own screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
