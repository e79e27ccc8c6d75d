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
	 * Returns the default display's metrics in pixels; aty must supply the window service.
	 */
	public static DisplayMetrics getScreenDensity(Context aty) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = (WindowManager) aty
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(dm);

		return dm;
	}

	/**
	 * Builds a full-screen wait dialog entirely in code: a spinner above a fixed message, centred
	 * on the background.
	 */
	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		
		mContext = context;

		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// Dims whatever is behind the dialog to half brightness while the window itself stays
		// fully opaque.
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);

		// 以屏幕较短边作为对话框的宽高
		DisplayMetrics dm = getScreenDensity(mContext);
		lp = getWindow().getAttributes();
		// The side is always the shorter edge, so a 1920x1080 landscape screen gives 1080x1080;
		// equal edges take the else branch with the same result.
		if (dm.widthPixels > dm.heightPixels) {
			int with = dm.heightPixels;
			int hight = dm.heightPixels;
			lp.width = with;
			lp.height = hight;
		} else {
			int with = dm.widthPixels;
			int hight = dm.widthPixels;
			lp.width = with;
			lp.height = hight;
		}
		
		// Neither the back key nor outside taps close it, so the caller must dismiss it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		try {
			RelativeLayout linear = new RelativeLayout(mContext);
			RelativeLayout.LayoutParams linearlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			linear.setLayoutParams(linearlayout);
			setContentView(linear);
			linear.setBackgroundResource(R.drawable.dialog_cm);

			LinearLayout waitbg = new LinearLayout(mContext);
			RelativeLayout.LayoutParams background = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,

					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

			background.addRule(RelativeLayout.CENTER_IN_PARENT);
			waitbg.setLayoutParams(background);
			
			// Vertical orientation stacks the spinner above the message, both centred.
			waitbg.setOrientation(LinearLayout.VERTICAL);

			waitbg.setGravity(Gravity.CENTER);
			linear.addView(waitbg);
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
			mesView.setTextSize(20);
			waitbg.addView(mesView);

		} catch (Exception e) {
		}

	}
}
