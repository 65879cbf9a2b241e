/*
 * Shows a text field prefilled from the "str" extra and opens the soft keyboard. When the button
 * is pressed, it passes the edited text with the "info" code to ZombieWalkActivity.InputOver and
 * closes.
 */
package com.zalneren.zombiewalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalneren.kdmwol.mi.R;

public class InputActivity extends Activity {

	private EditText editText;
	private int nInfo;
	
	/**
	 * Runs 100 ms later on a Handler bound to the calling thread's looper, giving the window time
	 * to take focus before the keyboard is toggled or hidden.
	 */
	private void onFocusChange(boolean hasFocus) {
		(new Handler()).postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) editText.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				}
			}
		}, 100L); 
	}
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {  
		 super.onCreate(savedInstanceState);  
		 setContentView(R.layout.activity_input);  
		 Button button = this.findViewById(R.id.button1);  
		 View.OnClickListener listener = new View.OnClickListener() {  
			 @Override  
			 public void onClick(View view) {  
				 ZombieWalkActivity.InputOver(nInfo, editText.getText().toString());  
				 finish();  
			 }  
		};  
		button.setOnClickListener(listener);  
		Intent intent = this.getIntent();  
		// Defaults to 1 when the intent has no "info" extra; the "str" extra must be present,
		// since its length is read below.
		nInfo = intent.getIntExtra("info", 1);  
		String initString = intent.getStringExtra("str");
		editText = findViewById(R.id.editText1); 
		editText.setText(initString.toCharArray(), 0, initString.length());
		// Puts the cursor after the last character, for example at 3 for "abc".
		editText.setSelection(initString.length());
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		onFocusChange(editText.isFocused());
		
	 }  
}
