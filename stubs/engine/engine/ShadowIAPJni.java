/*
 * Stand-in for the game's native library (cocos2d-x and the game's C++, not rebuilt): a Robolectric
 * shadow of the IAPJni native methods that the Java side calls. It keeps each value it receives
 * under the method's name, prints it, and answers getQuickPay with what setQuickPay last set.
 */
package engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.cpp.IAPJni;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IAPJni.class)
public class ShadowIAPJni {

	private static final Map<String, Object> received = new ConcurrentHashMap<>();

	/** The last value that the engine received through the named method; "" for no argument. */
	public static Object get(String name) {
		return received.get(name);
	}

	@Resetter
	public static void reset() {
		received.clear();
	}

	private static void receive(String name, Object value) {
		received.put(name, value);
		System.out.println("engine <- " + name + "(" + value + ")");
	}

	@Implementation
	protected static int getQuickPay() {
		Object value = received.get("setQuickPay");
		return value == null ? 0 : (Integer) value;
	}

	@Implementation
	protected static void setAllPackage(int value) {
		receive("setAllPackage", value);
	}

	@Implementation
	protected static void setAuditVer(int value) {
		receive("setAuditVer", value);
	}

	@Implementation
	protected static void setShowFeiTiPackage(int value) {
		receive("setShowFeiTiPackage", value);
	}

	@Implementation
	protected static void setShowBtnPackage(int value) {
		receive("setShowBtnPackage", value);
	}

	@Implementation
	protected static void setShowTouchPackage(int value) {
		receive("setShowTouchPackage", value);
	}

	@Implementation
	protected static void setShowAtivity(int value) {
		receive("setShowAtivity", value);
	}

	@Implementation
	protected static void setCardType(int value) {
		receive("setCardType", value);
	}

	@Implementation
	protected static void setShowFirstPayFont(int value) {
		receive("setShowFirstPayFont", value);
	}

	@Implementation
	protected static void setShowCDkey(int value) {
		receive("setShowCDkey", value);
	}

	@Implementation
	protected static void isShowPayFont(int value) {
		receive("isShowPayFont", value);
	}

	@Implementation
	protected static void setAuditPackageA1(int value) {
		receive("setAuditPackageA1", value);
	}

	@Implementation
	protected static void setAuditPackageA2(int value) {
		receive("setAuditPackageA2", value);
	}

	@Implementation
	protected static void setAuditPackageA3(int value) {
		receive("setAuditPackageA3", value);
	}

	@Implementation
	protected static void setQuitPackage(int value) {
		receive("setQuitPackage", value);
	}

	@Implementation
	protected static void setAuditPackageB1(int value) {
		receive("setAuditPackageB1", value);
	}

	@Implementation
	protected static void setAuditPackageB2(int value) {
		receive("setAuditPackageB2", value);
	}

	@Implementation
	protected static void setAuditPackageB3(int value) {
		receive("setAuditPackageB3", value);
	}

	@Implementation
	protected static void setAuditPackageB4(int value) {
		receive("setAuditPackageB4", value);
	}

	@Implementation
	protected static void setAuditPackageB5(int value) {
		receive("setAuditPackageB5", value);
	}

	@Implementation
	protected static void setAuditPackageC1(int value) {
		receive("setAuditPackageC1", value);
	}

	@Implementation
	protected static void setAuditPackageC2(int value) {
		receive("setAuditPackageC2", value);
	}

	@Implementation
	protected static void setAuditPackageC3(int value) {
		receive("setAuditPackageC3", value);
	}

	@Implementation
	protected static void setAuditPackageC4(int value) {
		receive("setAuditPackageC4", value);
	}

	@Implementation
	protected static void setAuditPackageC5(int value) {
		receive("setAuditPackageC5", value);
	}

	@Implementation
	protected static void setAuditPackageD1(int value) {
		receive("setAuditPackageD1", value);
	}

	@Implementation
	protected static void setAuditPackageD2(int value) {
		receive("setAuditPackageD2", value);
	}

	@Implementation
	protected static void setAuditPackageE1(int value) {
		receive("setAuditPackageE1", value);
	}

	@Implementation
	protected static void setAuditPackageE2(int value) {
		receive("setAuditPackageE2", value);
	}

	@Implementation
	protected static void setAuditPackageF1(int value) {
		receive("setAuditPackageF1", value);
	}

	@Implementation
	protected static void setAuditPackageF2(int value) {
		receive("setAuditPackageF2", value);
	}

	@Implementation
	protected static void setAuditPackageF3(int value) {
		receive("setAuditPackageF3", value);
	}

	@Implementation
	protected static void setAuditPackageG1(String value) {
		receive("setAuditPackageG1", value);
	}

	@Implementation
	protected static void setAuditPackageG2(String value) {
		receive("setAuditPackageG2", value);
	}

	@Implementation
	protected static void setAuditPackageH1(String value) {
		receive("setAuditPackageH1", value);
	}

	@Implementation
	protected static void setAuditPackageH2(String value) {
		receive("setAuditPackageH2", value);
	}

	@Implementation
	protected static void setAuditPackageI1(int value) {
		receive("setAuditPackageI1", value);
	}

	@Implementation
	protected static void setDuihuanPackageStatus(int value) {
		receive("setDuihuanPackageStatus", value);
	}

	@Implementation
	protected static void setShowQuickPay(int value) {
		receive("setShowQuickPay", value);
	}

	@Implementation
	protected static void setSdkPay(int value) {
		receive("setSdkPay", value);
	}

	@Implementation
	protected static void setShowRandomAward(int value) {
		receive("setShowRandomAward", value);
	}

	@Implementation
	protected static void setQuickPay(int value) {
		receive("setQuickPay", value);
	}

	@Implementation
	protected static void orderSuccess() {
		receive("orderSuccess", "");
	}

	@Implementation
	protected static void orderFaild() {
		receive("orderFaild", "");
	}

	@Implementation
	protected static void setVipState(int value) {
		receive("setVipState", value);
	}

	@Implementation
	protected static void setNowTime(int value) {
		receive("setNowTime", value);
	}
}
