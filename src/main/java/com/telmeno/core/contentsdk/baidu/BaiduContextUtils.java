/*
 * Static helpers that get the application context from the ContentLoaderModule in ModuleRegistry
 * and derive a stored device identifier from it.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.contentsdk.base.module.ContentLoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.torreren.app.CryptoUtil;

import java.util.UUID;

import unnamed.SharedPrefs;

public final class BaiduContextUtils {

	/**
	 * Throws, so the utility class cannot be instantiated even through reflection.
	 */
	private BaiduContextUtils() {
		throw new RuntimeException(BaiduContextUtils.class.getSimpleName() + CryptoUtil.decrypt(""));
	}

	public static Context getApplicationContext() {
		return ModuleRegistry.get(ContentLoaderModule.class).getApplicationContent();
	}

	public static String getDeviceId() {
		SharedPrefs prefs = new SharedPrefs(getApplicationContext(),CryptoUtil.decrypt(""));
		String android_id = prefs.getString(CryptoUtil.decrypt(""));
		// When nothing is stored yet, a random UUID has every occurrence of a decrypted string
		// removed, is cut to its first 16 characters and is saved, so later calls return the
		// stored value.
		if(TextUtils.isEmpty(android_id)){
			String uuid = UUID.randomUUID().toString();
			String formattedUUID = uuid.replace(CryptoUtil.decrypt(""), "");
			android_id = formattedUUID.substring(0, 16);
			prefs.putString(CryptoUtil.decrypt(""),android_id);
		}
		return android_id;
    }
	
}
