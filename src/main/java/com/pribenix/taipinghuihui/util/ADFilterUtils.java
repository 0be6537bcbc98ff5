/*
 * Returns true as soon as the URL contains any entry of the ad_block_url string array resource,
 * and false when none matches.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;

import com.pribenix.taipinghuihui.R;

public class ADFilterUtils {

	public static boolean hasAd(Context context, String url) {
		String[] adUrls = context.getResources().getStringArray(
				R.array.ad_block_url);
		for (String adUrl : adUrls) {
			if (url.contains(adUrl)) {
				return true;
			}
		}
		return false;
	}
}
