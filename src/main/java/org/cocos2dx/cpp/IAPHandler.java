package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Date;

/**
 * 接受并处理 IAPJni 发出的消息 (payment results, orders, dialogs, toasts, times).
 */
public class IAPHandler extends Handler {

	// VIP 礼包的商品类型
	public static final int VIP_SHOP_TYPE = 99;

	// A VIP purchase is waiting for its payment result.
	private boolean vipOrder = false;

	public IAPHandler(AppActivity activity, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000: // 支付成功
			IAPJni.prelongTim = new Date().getTime();
			if (vipOrder) {
				vipOrder = false;
				IAPJni.setVipState(1);
			}
			IAPJni.orderSuccessByIAP();
			break;
		case 10001: // 支付失败
			IAPJni.prelongTim = new Date().getTime();
			vipOrder = false;
			IAPJni.orderFailedByIAP();
			break;
		case 10002:
			IAPJni.order(msg.arg1, msg.arg2);
			break;
		case 11111: // 快充
			IAPJni.orderother(msg.arg1, msg.arg2);
			break;
		case 10004:
			IAPJni.QuitGameDialog();
			break;
		case 10005:
			IAPJni.showToast((String) msg.obj);
			break;
		case 10006: // onPause
		case 10007: // onResume
			IAPJni.setNowTime((int) (new Date().getTime() / 1000));
			break;
		case 10008: // 购买VIP
			vipOrder = true;
			IAPJni.order(VIP_SHOP_TYPE, 0);
			break;
		default:
			break;
		}
	}
}
