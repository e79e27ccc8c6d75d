/*
 * Builds a full-screen loading dialog entirely in code that cannot be cancelled. Its window is a
 * centered square sized on the screen's shorter edge, with a spinner above a fixed black waiting
 * message on a drawable background. The static screen-metrics helper feeds the constructor's size
 * calculation. The constructor sets the window attributes first and then builds the view tree, so
 * a caller only constructs the dialog and shows it.
 */
package com.PRILEVO;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellato.KitchenStoryhd.m4399.R;

/**
 * 自定义加载框样式
 */
public class MyProgressDialog extends Dialog {

	
	private Context mContext;
	private WindowManager.LayoutParams lp;
	
	/**
	 * Fills a new metrics object from the default display through the window service, so each call
	 * reflects the current screen size.
	 */
	public static DisplayMetrics getScreenDensity(Context aty) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = (WindowManager) aty
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(dm);

		return dm;
	}

	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		
		mContext = context;

		// These attributes belong to the window the superclass created with the full-screen,
		// no-title theme; content is centered and the area behind is dimmed by half.
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);

		// 以屏幕较短边作为对话框的宽高
		DisplayMetrics dm = getScreenDensity(mContext);
		lp = getWindow().getAttributes();
		// Both sides take the shorter edge, so a 1920x1080 landscape screen and a 1080x1920
		// portrait screen both give 1080x1080; equal edges fall to the else branch.
		if (dm.widthPixels > dm.heightPixels) {
			lp.width = dm.heightPixels;
			lp.height = dm.heightPixels;
		} else {
			lp.width = dm.widthPixels;
			lp.height = dm.widthPixels;
		}
		
		// Neither the back key nor a touch outside dismisses the dialog, so the owner must dismiss
		// it when the work ends.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		try {
			RelativeLayout root = new RelativeLayout(mContext);
			RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			root.setLayoutParams(rootParams);
			// The root fills the window and carries the background; the content column is centered
			// inside it.
			setContentView(root);
			root.setBackgroundResource(R.drawable.dialog_cm);

			LinearLayout waitbg = new LinearLayout(mContext);
			RelativeLayout.LayoutParams waitbgParams = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,

					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

			waitbgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			waitbg.setLayoutParams(waitbgParams);
			
			// A vertical column places the spinner above the message, both centered horizontally.
			waitbg.setOrientation(LinearLayout.VERTICAL);

			waitbg.setGravity(Gravity.CENTER);
			root.addView(waitbg);
			ProgressBar bar = new ProgressBar(mContext);
			bar.setLayoutParams(new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			waitbg.addView(bar);
			// 等待信息
			TextView mesView = new TextView(mContext);
			RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,

					android.view.ViewGroup.LayoutParams.WRAP_CONTENT
					);

			mesView.setLayoutParams(tvParams);
			mesView.setText("处理中，请稍等");
			mesView.setTextColor(Color.BLACK);
			// The plain float overload of setTextSize is in scaled pixels, so the message follows
			// the user's font-size setting.
			mesView.setTextSize(20);
			waitbg.addView(mesView);

		} catch (Exception e) {
		}

	}
}
