/*
 * A test screen that fires requests through a helper and shows each returned string in a text
 * view. Each button handler passes this activity, fixed sample arguments and a callback. The
 * callback wraps the result in a Message and posts it to the activity's Handler, whose
 * handleMessage sets the text, so results delivered on any thread reach the view on the Handler's
 * thread.
 */
package com.wz.senddata.cj;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tellato.KitchenStoryhd.m4399.R;

@SuppressLint("HandlerLeak")
public class MainActivity extends Activity {

	private Button isOpne,choujiang,sendInfo,code;
	private TextView tv;
	/**
	 * Created during construction, so it binds to the looper of the thread that builds the
	 * activity; msg.obj must be a String or the cast fails.
	 */
	private Handler hand=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			tv.setText((String) msg.obj);
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tv=findViewById(R.id.tv);

	
		isOpne=findViewById(R.id.isOpne);
		isOpne.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
			}
		});
		choujiang=findViewById(R.id.choujiang);
		choujiang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The result comes back through the callback and is forwarded to the handler
				// rather than written to the view directly.
				Manager.sendLotteryRequest(MainActivity.this, "000000", new ResultInterface() {
					
					@Override
					public void result(String res) {
						Message msg=new Message();
						msg.obj=res;
						hand.sendMessage(msg);
					}
				});
			}
		});
		sendInfo=findViewById(R.id.sendInfo);
		sendInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Follows the same callback-to-handler path, with an identifier and a
				// phone-number-shaped argument.
				Manager.sendContactInfoRequest(MainActivity.this, "000000", "13000000000", new ResultInterface() {
					
					@Override
					public void result(String res) {
						Message msg=new Message();
						msg.obj=res;
						hand.sendMessage(msg);
					}
				});
			}
		});
		code=findViewById(R.id.code);
		code.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends a sample redeem code, and its result takes the same handler path to the
				// text view.
				Manager.sendRedeemcodeRequest(MainActivity.this, "4353453", new ResultInterface() {
					
					@Override
					public void result(String res) {
						Message msg=new Message();
						msg.obj=res;
						hand.sendMessage(msg);
					}
				});
			}
		});
	}

	

}
