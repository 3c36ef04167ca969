/*
 * Shows a per-second numeric countdown in a text view and notifies a listener when it reaches
 * zero. start posts one tick immediately and one more per second on a Handler. Each tick fades the
 * number, vibrates during the last five if enabled, and decrements mCurrentCount; the tick after
 * the count hits zero hides the view and calls the listener. cancel drops every pending tick, and
 * masTiempo combines cancel and start to restart from a raised count. Ticks do nothing while
 * VariablesGlobales.countdown is false, but they are still consumed.
 */
package com.sylarex.emojis;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CuentaAtras{
    private Animation mAnimation;
    private TextView mTextView;
    private int mStartCount;
    private int mCurrentCount;
    private CountDownListener mListener;
    private boolean vibrar;
    private boolean kill = false;
    Context mContext;
    private boolean largo;
    /**
     * Seconds added by masTiempo; defaults to 3.
     */
    int aumento = 3; 

    public CuentaAtras(AutoText textView, int startCount,Context ctxt, boolean largo) {
        mTextView = textView;
        mStartCount = startCount;
        mContext = ctxt;
        this.largo=largo;
        mAnimation = new AlphaAnimation(1.0f, 0.0f);
        mAnimation.setDuration(1000);
    }
    
    public void setAumento(int aumento){
    	this.aumento=aumento;
    }
    
    public int getmCurrentCount(){
		return mCurrentCount;
    }
    
    /**
     * Example with start count 10 and current count 4: 4+3=7, which is capped at 10. The countdown
     * restarts from 7, and 7 also becomes the cap for later calls.
     */
    public void masTiempo(){
    	mCurrentCount+=aumento;
    	if(!largo){
    		mCurrentCount = Math.min(mStartCount, mCurrentCount);
    	}else{
    		mCurrentCount = Math.min(mStartCount, mCurrentCount);
    	}
    	
    	setStartCount(mCurrentCount);
    	cancel();
    	start();
    }

    private Handler mHandler = new Handler();
    /**
     * Trace for a start count of 3: the ticks at 0, 1000 and 2000 ms show 3, 2 and 1, and the tick
     * at 3000 ms finds 0 and ends the countdown.
     */
    private final Runnable mCountDown = new Runnable() {
        public void run() {
         	if(VariablesGlobales.countdown){
	        	if (mCurrentCount > 0) {
	                mTextView.setText(""+mCurrentCount);
	                mTextView.startAnimation(mAnimation);
	                if(mCurrentCount <= 5 && vibrar && VariablesGlobales.vibracion){
	                	((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
	                }
	                mCurrentCount--;
	            } else {
	                mTextView.setVisibility(View.GONE);
	                if (mListener != null) {
	                    mListener.onCountDownEnd(CuentaAtras.this);
	                }
	            }
         	}
        }
    };

    /**
     * Starts the countdown.
     * @see #cancel()
     */
    public void start() {
    	mHandler.removeCallbacks(null);
    	// cancel clears vibrar, so it is set again here for the new run.
    	vibrar = true;
    	kill = false;
        mTextView.setText(""+mStartCount);
        mTextView.setVisibility(View.VISIBLE);
        mCurrentCount = mStartCount;
        mHandler.post(mCountDown);
        
        // Posts mStartCount delayed ticks on top of the immediate one, which supplies the extra
        // tick that reports the end.
        for (int i = 1; i <= mStartCount; i++) {
            mHandler.postDelayed(mCountDown, i*1000);
        }
    }

    /**
     * Cancels the countdown, and hides the TextView
     * @see #start()
     */
    public void cancel() {
        // Passing null removes all callbacks and messages, so no pending tick of the old run can
        // fire after a restart.
        mHandler.removeCallbacksAndMessages(null);
        vibrar = false;
    	mTextView.setText("");
        mTextView.setVisibility(View.GONE);
        kill = true;
    }

    /**
     * Sets the animation used on each count of the countdown.
     */
    public void setAnimation(Animation animation) {
        mAnimation = animation;
        if (mAnimation.getDuration() == 0) {
            mAnimation.setDuration(1000);
        }
    }

    /**
     * The {@link Animation} used for each number in the countdown
     */
    public Animation getAnimation() {
        return mAnimation;
    }

    /**
     * Sets the starting count of the countdown
     */
    public void setStartCount(int startCount) {
        mStartCount = startCount;
    }

    /**
     * Gets the starting count of the countdown
     */
    public int getStartCount() {
        return mStartCount;
    }
    
    /**
     * Sets the {@link CountDownListener} which is notified when the
     * end of the countdown is reached
     */
    public void setCountDownListener(CountDownListener listener) {
        mListener = listener;
    }

    public interface CountDownListener {
        void onCountDownEnd(CuentaAtras cd);
    }
}
