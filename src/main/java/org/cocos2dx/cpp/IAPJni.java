/*
 * Bridges the native game engine and Android billing code, with static fields as state shared by
 * every call. initHandler must run first: it stores the activity and context, creates a handler on
 * the main looper and caches the card type, and most other methods read those fields. setParam
 * pushes a one-time set of display and audit flags into the engine through the native setters,
 * choosing values from ServiceControler flags. Purchases enter through orderShop as handler
 * messages, or through order and orderother, which resolve a pay code, keep it in mPayCode and
 * route it to an SDK call. Results and redeem-code statuses go back through handler messages and
 * native setters.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.JiFei.SDKControler;
import com.JiFei.SDK_Jd;
import com.JiFei.SDK_Sisanjiu;
import com.JiFei.ServiceControler;
import com.PRILEVO.NetStateManager;
import com.PRILEVO.TelephoneUtils;
import com.wz.senddata.cj.Manager;
import com.wz.senddata.cj.ResultInterface;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SimpleDateFormat", "InlinedApi"})
public class IAPJni {
	public static final String MM_APPID = "0";

	// Set only by initHandler, so before that call these are null and methods that use them throw
	// NullPointerException.
	static AppActivity activity;
	/**** 入口activity的  Context ****/
	static Context context;
	/**** 接受并处理 支付结果消息 ****/
	private static IAPHandler iapHandler;
	public static int operator = 5;
	public static boolean isNetwork = true;

	/******************************************************************************************
	 * LC
	 *******************************************************************************************/
	// 上次购买的系统时间

	public static long prelongTim = 0;
	// Filled from TelephoneUtils.getProvidersType in initHandler, then passed to the engine by
	// setParam and used there to pick the SDK pay mode.
	public static int type = 0; // 卡类型
	// Cleared at the start of setParam's body, so that body runs at most once per process unless
	// something sets this back to true.
	public static boolean setlib = true; // 初始化
	// Shared by order, orderother and the runnables they schedule, which read it only when they
	// run; a second order placed before a delayed payment fires replaces the code that payment
	// will use.
	public static String mPayCode = ""; // paycode
	// Selects the 19000 ms or 18000 ms gap in toPay; order sets it only for provider types 1 and
	// 2, so the default branch leaves the previous value.
	static boolean longGap = false;
	
	
	public static void initHandler(AppActivity activity, Context context) {
		IAPJni.activity = activity;
		IAPJni.context = context;
		// Bound to the main looper, so every message sent from this class is handled on the UI
		// thread whatever thread sent it.
		iapHandler = new IAPHandler(activity, Looper.getMainLooper());

		type = TelephoneUtils.getProvidersType(activity);
	}

	public static Context getContext() {
		return context;
	}

	public static AppActivity getAppActivity() {
		return activity;
	}

	public static Handler getIAPHandler() {
		return iapHandler;
	}

	/**** 初始化联网获得各种参数 ****/
	public static void setParam() {

		if (setlib) {
			
			setlib = false;
			setShowQuickPay(0);
			setCardType(type);// 传入类型
			setAllPackage(1);
			setShowAtivity(1);
			setShowCDkey(1);
			isShowPayFont(1);
			setShowFirstPayFont(0);

			// Card types 0 and 1 select SDK pay mode 1; any other type, for example 2, selects
			// mode 2.
			if ((type == 1) || (type == 0)) {
				setSdkPay(1);
			} else {
				setSdkPay(2);
			}
			
			Log.e("ServiceControler.g1",
					String.valueOf(ServiceControler.purchaseFlag));

			// purchaseFlag values 0 and 2 send identical settings (audit version 3, all three
			// packages shown); any other value sends audit version 2 and hides them. Quick pay is
			// sent as 0 in every branch.
			if (ServiceControler.purchaseFlag == 0) {

				setAuditVer(3);
				setShowFeiTiPackage(1);
				setShowBtnPackage(1);
				setShowTouchPackage(1);
				setShowQuickPay(0);


			} else if (ServiceControler.purchaseFlag == 2) {

				setAuditVer(3);
				setShowFeiTiPackage(1);
				setShowBtnPackage(1);
				setShowTouchPackage(1);
				setShowQuickPay(0);

			} else {
				setAuditVer(2);
				setShowFeiTiPackage(0);
				setShowBtnPackage(0);
				setShowTouchPackage(0);
				setShowQuickPay(0);
			
			}



			Log.e("", "apple-isDrop = " + ServiceControler.dropFlagA);
			Log.e("", "apple-isDropB = " + ServiceControler.dropFlagB);

			// Example cases: A=0, B=0 gives no gift; A=0, B=1 gives gift B; any nonzero A gives
			// gift A whatever B is.
			if ((ServiceControler.dropFlagA == 0)
					&& (ServiceControler.dropFlagB == 0)) {
				setShowRandomAward(0);
				showPackage(""); // 发送空则不弹礼包
			} else if ((ServiceControler.dropFlagA == 0)
					&& (ServiceControler.dropFlagB == 1)) {
				setShowRandomAward(1);
				showPackage("B"); // 发送B礼包
			} else {
				setShowRandomAward(1);
				showPackage("A"); // 发送A礼包
			}

		}
	}

	// The parameter shadows the static type field. It is compared with equals, so null throws
	// NullPointerException, and any string other than "A" or "B" takes the no-gift branch. Every
	// branch sends quit package 2.
	@SuppressWarnings("deprecation")
	public static void showPackage(String type) {

		if (type.equals("A")) {
			Log.e("", "apple-弹A礼包");
			/** 弹A礼包 ***/
			setAuditPackageA1(12);
			setAuditPackageA2(1);
			setAuditPackageA3(0);

			setAuditPackageF1(1);
			setAuditPackageF2(10);
			setAuditPackageF3(11);

			// Each setter makes its own IAPUtil.getDropFreeBoxByText call, so the G and H values
			// are whatever each separate call returns.
			setAuditPackageG1(IAPUtil.getDropFreeBoxByText());
			setAuditPackageG2(IAPUtil.getDropFreeBoxByText());

			setAuditPackageB1(1);
			setAuditPackageB2(11);
			setAuditPackageB3(1);
			setAuditPackageB4(0);
			setAuditPackageB5(15);

			setAuditPackageC1(1);
			setAuditPackageC2(10);
			setAuditPackageC3(1);
			setAuditPackageC4(0);
			setAuditPackageC5(12);

			setAuditPackageD1(1);
			setAuditPackageD2(12);

			setAuditPackageE1(0);
			setAuditPackageE2(0);

			setAuditPackageH1(IAPUtil.getDropFreeBoxByText());
			setAuditPackageH2(IAPUtil.getDropFreeBoxByText());
			setAuditPackageI1(1);

			setQuitPackage(2);
		} else if (type.equals("B")) {

			Log.e("", "apple-弹B礼包");
			/** 弹B礼包 ***/
			setAuditPackageA1(12);
			setAuditPackageA2(1);
			setAuditPackageA3(11);

			// Unlike gift A, gift B zeroes every B to F setting and keeps only A1, A2, A3, G, H
			// and I1.
			setAuditPackageB1(0);
			setAuditPackageB2(0);
			setAuditPackageB3(0);
			setAuditPackageB4(0);
			setAuditPackageB5(0);

			setAuditPackageC1(0);
			setAuditPackageC2(0);
			setAuditPackageC3(0);
			setAuditPackageC4(0);
			setAuditPackageC5(0);

			setAuditPackageD1(0);
			setAuditPackageD2(0);

			setAuditPackageE1(0);
			setAuditPackageE2(0);

			setAuditPackageF1(0);
			setAuditPackageF2(0);
			setAuditPackageF3(0);

			setAuditPackageH1(IAPUtil.getDropFreeBoxByText());
			setAuditPackageH2(IAPUtil.getDropFreeBoxByText());

			setAuditPackageG1(IAPUtil.getDropFreeBoxByText());
			Log.e("", "apple-get=" + IAPUtil.getDropFreeBoxByText());
			setAuditPackageG2(IAPUtil.getDropFreeBoxByText());
			setAuditPackageI1(1);

			setQuitPackage(2);

		} else {

			Log.e("", "apple-不弹礼包");
			/** 不弹礼包 ***/

			setAuditPackageA1(0);
			setAuditPackageA2(0);
			setAuditPackageA3(0);

			setAuditPackageB1(0);
			setAuditPackageB2(0);
			setAuditPackageB3(0);
			setAuditPackageB4(0);
			setAuditPackageB5(0);

			setAuditPackageC1(0);
			setAuditPackageC2(0);
			setAuditPackageC3(0);
			setAuditPackageC4(0);
			setAuditPackageC5(0);

			setAuditPackageD1(0);
			setAuditPackageD2(0);

			setAuditPackageE1(0);
			setAuditPackageE2(0);

			setAuditPackageF1(0);
			setAuditPackageF2(0);
			setAuditPackageF3(0);

			setAuditPackageG1("");
			setAuditPackageG2("");

			setAuditPackageH1("");
			setAuditPackageH2("");
			setAuditPackageI1(0);

			setQuitPackage(2);
		}

	}

	// 由原生代码调用
	public static void orderShop(int shopType, int shopId, int shopCnt,
			int shopSource) {

		Log.e("shopType", String.valueOf(shopType));
		Log.e("shopId", String.valueOf(shopId));
		Log.e("", "app-pay=" + IAPJni.getQuickPay());
		// A quick-pay flag of 1 read from the engine posts message 11111 and resets the flag to 0,
		// so only one order takes that path. Otherwise message 10002 is posted. Only shopType
		// (arg1) and shopId (arg2) are forwarded.
		if (IAPJni.getQuickPay() == 1) {

			Message msg = new Message();
			msg.what = 11111;
			msg.arg1 = shopType;
			msg.arg2 = shopId;
			iapHandler.sendMessage(msg);

			IAPJni.setQuickPay(0);
		} else {

			Message msg = new Message();
			msg.what = 10002;
			msg.arg1 = shopType;
			msg.arg2 = shopId;
			iapHandler.sendMessage(msg);

		}

	}

	public static void orderother(int shopType, int sSucc)
	{
		// The pay code is computed on the caller's thread, while the network check and the payment
		// run later on the UI thread. When offline, a toast shows and PayFailure posts message
		// 10001.
		mPayCode = IAPUtil.getPayCode(shopType, sSucc);
		Log.e("", "paycode=" + mPayCode);

		// The runnable reads the shared mPayCode when it runs.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (!NetStateManager.isOnline(activity)) {
					Toast.makeText(activity, "支付失败，请检查网络配置！",
							Toast.LENGTH_SHORT).show();
					PayFailure();
				} else {
					SDK_Sisanjiu.pay(activity, mPayCode, true);
				}
			}
		});
	}

	public static void order(int shopType, int sSucc) {
		Log.e("success", "");
		String payCode = IAPUtil.getPayCode(shopType, sSucc);
		mPayCode = payCode;
		Log.e("", "paycode=" + mPayCode);

		// The provider type is read again on each order rather than taken from the cached type
		// field.
		switch (TelephoneUtils.getProvidersType(activity)) {
		case 1: // 移动
			longGap = true;
			// For provider type 1, payment goes straight to pay_LC only when all three conditions
			// hold; otherwise it goes through toPay's throttle.
			if (ServiceControler.purchaseFlag == 1
					&& ServiceControler.jdhbFlag != 0
					&& ServiceControler.canFlag != 1) {

				SDKControler.pay_LC(activity, payCode);

			} else {
				Log.e("", "app-移动黑包");
				toPay();
			}
			break;

		case 2: // 联通

			longGap = false;
			// For provider type 2, meeting any one condition routes to the throttled toPay; only
			// when none holds is pay_LC called directly.
			if (ServiceControler.purchaseFlag == 1
					|| ServiceControler.jdhbFlag == 1
					|| ServiceControler.canFlag == 0) {
				Log.e("", "app-联通白包");
				/******************** 白包 *******************************/
				toPay();
			} else {
				Log.e("", "app-联通黑包");

				/******************** 黑包 *************************************/
				SDKControler.pay_LC(activity, payCode);
			}
			break;

		// Other provider types pay at once, without the throttle and without changing longGap.
		default:// 其他
			Log.e("", "app-其它");
			SDKControler.pay_LC(activity, payCode);
			break;
		}
	}

	// Payments closer together than the gap wait out the rest. For example, with longGap true and
	// 5000 ms since prelongTim, a spinner shows and payment starts after 14000 ms. While
	// prelongTim is still 0, jianGe is the epoch time, so payment is immediate.
	public static void toPay() {
		long curTime = new Date().getTime();
		long jianGe = curTime - prelongTim;
		// The dialog is built before the branch even when payment is immediate, and it is built
		// with the stored context, so initHandler must already have run.
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage("请稍后...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		Log.e("", "app-time=" + (longGap ? 19000 : 18000));
		// The comparison is strict: with longGap true and jianGe exactly 19000, the else branch
		// runs and schedules payment with a delay of 0 ms.
		if ((jianGe > (longGap ? 19000 : 18000))) { // 大于时间 正常购买
			Log.e("", "app-大于时间正常购买");
			SDKControler.pay_LC(activity, mPayCode);
		} else {
			Log.e("", "app-小于时间");
			// 显示等待框，等到间隔满足后再购买
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					dialog.show();
					// This Handler is created inside the UI-thread runnable, so it binds to the
					// main looper. The delayed pay_LC reads mPayCode when it fires, not when it is
					// scheduled.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if ((dialog != null) || dialog.isShowing()) {
								dialog.dismiss();
							}
							SDKControler.pay_LC(activity, mPayCode);
						}
					}, (longGap ? 19000 : 18000) - jianGe);

				}
			});
		}
	}

	// 测试付钱对话框
	public static void BuyTestDialog() {
		// A confirm button reports success through PaySuccess (message 10000) and a cancel button
		// reports failure through PayFailure (message 10001). The dialog cannot be cancelled, so
		// the user has to choose one of the two.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder ab = new AlertDialog.Builder(context);
				ab.setTitle("测试：是否购买?");
				// 按钮 确定
				ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						PaySuccess();
						Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT).show();
					}
				});
				// 取消
				ab.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								PayFailure();
								Toast.makeText(context, "购买失败",
										Toast.LENGTH_SHORT).show();
							}
						});
				ab.create();
				ab.setCancelable(false);
				ab.show();
			}

		});

	}

	public static void showQuitDialog() {

		// Only posts message 10004, so whatever the handler does with it runs on the main thread.
		Message msg = new Message();
		msg.what = 10004;
		iapHandler.sendMessage(msg);

	}

	// 退出游戏对话框
	public static void QuitGameDialog() {
		Log.e("", "apple-退出");

		// The dialog is built and shown on the calling thread, so this method must run on a thread
		// with a Looper, such as the main thread. A positive answer calls SDK_Jd.exitGame on the
		// UI thread.
		AlertDialog.Builder build = new AlertDialog.Builder(context);
		build.setTitle("是否退出游戏?");
		build.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SDK_Jd.exitGame(activity);
					}
				});
			}
		});
		build.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				build.create().dismiss();
			}

		});
		build.show();
	}

	// 当支付成功时：
	public static void PaySuccess() {
		Message msg = new Message();
		msg.what = 10000;
		iapHandler.sendMessage(msg);
	}

	// 当支付失败时：
	public static void PayFailure() {
		Message msg = new Message();
		msg.what = 10001;
		iapHandler.sendMessage(msg);
	}

	/**** 当APP调用onPause或onResume时调用，参数1为Resume，否则为Pause ****/
	public static void onPause(int onpause) {
		// An argument of 1 posts message 10007; any other value, including 0, posts 10006.
		if (onpause == 1) {
			Message msg = new Message();
			msg.what = 10007;
			iapHandler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 10006;
			iapHandler.sendMessage(msg);
		}
	}

	/****
	 * 检验兑换码
	 */
	public static void checkAwardCode(String code, int all) {

		Log.e("awardCode", code);

		// Status codes sent to the engine: 994 for an empty code, 995 for anything other than
		// digits with at least one nonzero digit, 996 for more than 9 characters, and 997 with no
		// network. Only a code that passes every check is sent for verification.
		if ((!code.isEmpty()) && (code != "")) {

			// Examples: "0012" passes and "000" fails, since at least one digit from 1 to 9 is
			// required; "" also matches, but the empty case is caught earlier.
			boolean isNum = code.matches("^[0-9]*[1-9][0-9]*$");
			if (isNum == false) {

				setDuihuanPackageStatus(995);

			} else if (code.length() > 9) {
				setDuihuanPackageStatus(996);

			} else if (!IAPUtil.isNetworkAvailable()) {

				setDuihuanPackageStatus(997);

			} else {
				pushVerifyTheCode(code);
			}

		} else {

			setDuihuanPackageStatus(994);

		}

	}

	/**
	 * 联网验证兑换码
	 * 
	 * @param redeemCode
	 */
	public static void pushVerifyTheCode(String redeemCode) {

		// A null response is reported as status 992; otherwise the codeID in the first element of
		// the response array becomes the status.
		Manager.sendRedeemcodeRequest(context, redeemCode,
				new ResultInterface() {

					@Override
					public void result(String json) {

						if (json != null) {
							try {

								// Only the first array element is read. An empty array, bad JSON
								// or a missing codeID lands in the catch, reported as status 992.
								JSONArray jsonArray = new JSONArray(json);
								JSONObject jsonObject = jsonArray.getJSONObject(0);
								int codeID = jsonObject.getInt("codeID");
								sendCodeIDtoGame(codeID);
							} catch (JSONException e) {
								e.printStackTrace();
								setDuihuanPackageStatus(992);
							}
						} else {
							setDuihuanPackageStatus(992);

						}
					}
				});
	}

	/**
	 * 发送codeID，以获取对应的兑换礼包
	 * 
	 * @param codeID
	 */

	protected static void sendCodeIDtoGame(int codeID) {
		// 向游戏引擎传递codeID
		setDuihuanPackageStatus(codeID);
		Log.e("code->", String.valueOf(codeID));

	}

	/**
	 * 显示提示信息
	 * 
	 * @param message
	 *            需要提示的文本
	 */
	private static void handleToast(String message) {
		// Posts message 10005 with the text as its obj, so the toast can be requested from any
		// thread.
		Message msg = iapHandler.obtainMessage(10005, message);
		iapHandler.sendMessage(msg);
	}

	/**
	 * 显示提示信息
	 * 
	 * @param message
	 *            需要提示的文本
	 */
	public static void showToast(String message) {
		// Shown directly on the calling thread, so callers must be on a thread with a Looper.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static void showAlreadyReceivedTips() {
		
		showToast("该兑换码已经领取过了！");
	}






	public static void Stat(int val1, int val2, int val3, int val4) {

	}

	public static void statData(String m) {

	}

	public static void duihuanPackage() // 点击兑换礼包
	{
		Log.e("点击礼包", "......");
	}

	public static void clickCDkey() {

	}

	public static void showInputBox(int m, int i) {

	}

	/******************************************************* 供引擎原生调用的接口 ***********************************************************************************/



	public native static void setAllPackage(int time); // 设置全部礼包

	// Native methods are resolved in the engine's loaded library; calling one before that library
	// is linked throws UnsatisfiedLinkError.
	public native static void setAuditVer(int time); // 设置审核版

	public native static void setShowFeiTiPackage(int time); // 设置首冲礼包

	public native static void setShowBtnPackage(int time); // 设置大按钮

	public native static void setShowTouchPackage(int time); // 设置点击事件

	public native static void setShowAtivity(int time); // 设置活动按钮

	public native static void setCardType(int time); // 设置卡类型

	public native static void setShowFirstPayFont(int time); // 设置首冲字样

	public native static void setShowCDkey(int time); // 设置兑换码

	public native static void isShowPayFont(int time); // 是否有费用说明

	public native static void setAuditPackageA1(int time); // 设置章节开启

	public native static void setAuditPackageA2(int time); // 设置金币货币

	public native static void setAuditPackageA3(int time); // 首冲
	
	public native static void setQuitPackage(int time); // 设置退出礼包

	public native static void setAuditPackageB1(int time); // 体力值道具一的显示

	public native static void setAuditPackageB2(int time); // 体力值道具二的显示

	public native static void setAuditPackageB3(int time); // 体力值道具三的显示

	public native static void setAuditPackageB4(int time); // 加体力道具一个数

	public native static void setAuditPackageB5(int time); // 加体力道具二个数

	public native static void setAuditPackageC1(int time); // 帮助道具一的显示

	public native static void setAuditPackageC2(int time); // 帮助道具二的显示

	public native static void setAuditPackageC3(int time); // 帮助道具三的显示

	public native static void setAuditPackageC4(int time); // 帮助道具一个数

	public native static void setAuditPackageC5(int time); // 帮助道具二个数

	public native static void setAuditPackageD1(int time); // 新手道具的显示

	public native static void setAuditPackageD2(int time); // 新手道具的个数

	public native static void setAuditPackageE1(int time); // 加速道具显示

	public native static void setAuditPackageE2(int time); // 加速道具个数

	public native static void setAuditPackageF1(int time);

	public native static void setAuditPackageF2(int time);

	public native static void setAuditPackageF3(int time);

	public native static void setAuditPackageG1(String time); // 随机掉包显示

	public native static void setAuditPackageG2(String time); // 随机掉包个数

	public native static void setAuditPackageH1(String time); // 雪碧

	public native static void setAuditPackageH2(String time); // 碰碰车

	public native static void setAuditPackageI1(int time); // 体验特权显示

	public native static void setDuihuanPackageStatus(int time); // 兑换码状态

	public native static void setShowQuickPay(int time); // 快充

	public native static void setSdkPay(int time); // sdk 支付

	public native static void setShowRandomAward(int time);

	// Read by orderShop to choose between the quick-pay message and the normal one.
	public native static int getQuickPay();

	public native static void setQuickPay(int time);

	public native static void orderSuccess(); // 支付成功

	public native static void orderFaild(); // 支付失败

	public native static void setVipState(int time); // 是否是vip礼包

	public native static void networkError(); // 网络支付失败

	public native static void setNowTime(int time);// 当前系统时间

	public native static void sendDuihuanPackage(int package_id, int count); // 兑换礼包成功

	// Java-side entry points that forward payment results to the engine's native callbacks.
	public static void orderSuccessByIAP() {
		orderSuccess();
	}

	public static void orderFailedByIAP() {
		orderFaild();
	}

	public static void buyVip() {
		Log.e("", "app-IPAJni-buyVip");
		Message msg = new Message();
		// Posts message 10008, so the VIP purchase is handled on the main thread.
		msg.what = 10008;
		iapHandler.sendMessage(msg);
	}

}
