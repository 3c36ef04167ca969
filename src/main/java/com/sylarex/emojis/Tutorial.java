/*
 * Shows the tutorial images. A two-second timer swaps in images named after the seconds left, then
 * reveals the OK button. Each OK press runs siguiente and advances mEstado, first to the second
 * page and then to Arcade in check mode.
 */
package com.sylarex.emojis;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

public class Tutorial extends Activity{

	CountDownTimer countAbajo;
	ImageView tutorial;
	int mEstado = 0;
	SharedPreferences sharedPref;
	SharedPreferences.Editor editor;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		
		tutorial = (ImageView)findViewById(R.id.img_tutorial);
		tutorial.setImageResource(R.drawable.tut_1);
		
		countAbajo = new CountDownTimer(2000, 1000) {

		     public void onTick(long millisUntilFinished) {
		    	// The name uses whole seconds left, so 1500 ms gives "tut1"; getIdentifier returns
		    	// 0 if no drawable has that name.
		    	String numero = "tut"+millisUntilFinished/1000;
		    	tutorial.setImageResource(getResources().getIdentifier(numero, "drawable",getPackageName()));
		     }

		     public void onFinish() {
		    	 findViewById(R.id.boton_ok).setVisibility(View.VISIBLE);
		     }
		  };
		countAbajo.start();
	}
	
	public void siguiente(View v){
		mEstado++;
		
		switch(mEstado){
			case 1:
				tutorial.setImageResource(R.drawable.tut_2);
				break;
			case 2:
				Intent i = new Intent(this, Arcade.class);
				i.putExtra("modo", "check");
				startActivity(i);
				finish();
		}
	}
}
