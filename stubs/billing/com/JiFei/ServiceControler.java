/*
 * Stand-in for the billing SDK's ServiceControler (the billing SDK is not rebuilt): the flags that
 * its server would set, all 0; tests set them.
 */
package com.JiFei;

public class ServiceControler {
	public static int purchaseFlag = 0;
	public static int dropFlagA = 0;
	public static int dropFlagB = 0;
	public static int jdhbFlag = 0;
	public static int canFlag = 0;
}
