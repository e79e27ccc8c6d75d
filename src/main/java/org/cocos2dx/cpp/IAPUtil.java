package org.cocos2dx.cpp;

import com.PRILEVO.NetStateManager;
import com.tellato.KitchenStoryhd.m4399.R;

public class IAPUtil {

	/** 计费点: MM_APPID followed by the shop type as two digits. */
	public static String getPayCode(int shopType, int sSucc) {
		return IAPJni.MM_APPID + String.format("%02d", shopType);
	}

	public static String getDropFreeBoxByText() {
		return IAPJni.getContext().getString(R.string.drop_free_box);
	}

	public static boolean isNetworkAvailable() {
		return NetStateManager.isOnline(IAPJni.getContext());
	}
}
