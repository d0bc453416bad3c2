/*
 * Plays a stamp-press animation with a one-shot sound in a full-screen dialog, around a given
 * screen point. startStampEffect calls show, which runs onCreate the first time. onCreate turns
 * the point into an offset from screen centre, stacks four motion images and a larger centre
 * image, and prebuilds every animation. When the press ends, the centre image pulses and three
 * motion images spin. endStampEffect waits until at least a second has passed since the start,
 * shrinks the four images, then dismisses the dialog and notifies the listener, so it must follow
 * startStampEffect.
 */
package com.nortadex.echosdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * 효과 다이얼로그 클래스<br/>
 * 이미지를 조합하여 찍힘 모션 애니메이션을 만들어낸다.
 */
public class StampEffectDialog extends Dialog {
	/**
	 * Shared by every dialog and prepared only once; a failed setup leaves it null.
	 */
	private static MediaPlayer sound = null;

	private Context context;

	private Point center;

	ImageView motionView1;
	ImageView motionView2;
	ImageView motionView3;
	ImageView motionView4;
	private ImageView centerView;

	private AnimationSet motionSet1 = null;
	private AnimationSet motionSet2 = null;
	private AnimationSet motionSet3 = null;
	private AnimationSet motionSet4 = null;

	private RotateAnimation rotateSlow = null;
	private RotateAnimation rotateBack = null;
	private RotateAnimation rotateFast = null;

	private AnimationSet pulseSet = null;

	private AnimationSet shrinkSet1 = null;
	private AnimationSet shrinkSet2 = null;
	private AnimationSet shrinkSet3 = null;
	private AnimationSet shrinkSet4 = null;

	/**
	 * Wall-clock start of the effect; startStampEffect sets it and endStampEffect reads it to
	 * choose its delay.
	 */
	private long startTime = 0;
	StampEffectListener listener = null;

	/**
	 * 생성자
	 * @param c 콘텍스트
	 * @param _center 업이미지의 중앙 좌표
	 */
	public StampEffectDialog(Context c, Point _center) {
		super(c);
		context = c;
		center = _center;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
		setCanceledOnTouchOutside(false);
		
		final FrameLayout root = new FrameLayout(context);
		setContentView(root);

		// The window must fill the screen so that centre gravity plus the offset margins place the
		// images on the original point.
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(attributes);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		// On a 1080×1920 display, a point at (700, 800) becomes (160, −160); these values become
		// margins that shift the centred images right and up. This must run before
		// createStampImage reads the point.
		center.setX(center.getX() - SupportCompatibilityUtil.getDisplayWidth(display) / 2);
		center.setY(center.getY() - SupportCompatibilityUtil.getDisplayHeight(display) / 2);

		//이미지들 생성
		motionView1 = createStampImage(context, root, "stamp_motion01", dpToPx(175.0f));
		motionView2 = createStampImage(context, root, "stamp_motion02", dpToPx(175.0f));
		motionView3 = createStampImage(context, root, "stamp_motion03", dpToPx(175.0f));
		motionView4 = createStampImage(context, root, "stamp_motion04", dpToPx(175.0f));

		// The centre image is 230 dp, against 175 dp for the motion images, and because it is
		// added last it draws on top.
		centerView = createStampImage(context, root, "stamp_motion05", dpToPx(230.0f));

		// One-second pulse: the image grows from nothing to 1.2× about its middle while fading
		// out, and restarts forever; the set passes its duration down to both parts.
		pulseSet = new AnimationSet(true);
		pulseSet.setDuration(1000);

		ScaleAnimation scale = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setRepeatCount(ScaleAnimation.INFINITE);
		scale.setRepeatMode(ScaleAnimation.RESTART);
		pulseSet.addAnimation(scale);

		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		alpha.setRepeatCount(AlphaAnimation.INFINITE);
		alpha.setRepeatMode(AlphaAnimation.RESTART);
		pulseSet.addAnimation(alpha);

		//찍힘 애니메이션들 생성
		motionSet1 = createPressAnimation();
		motionSet2 = createPressAnimation();
		motionSet3 = createPressAnimation();
		motionSet4 = createPressAnimation();

		// Three spinners, each turning about its image's centre: clockwise every 10 s,
		// anticlockwise every 1 s and clockwise every 1 s; the fourth motion image gets none.
		rotateSlow = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateSlow.setDuration(10000);
		rotateSlow.setRepeatCount(RotateAnimation.INFINITE);

		rotateBack = new RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateBack.setDuration(1000);
		rotateBack.setRepeatCount(RotateAnimation.INFINITE);

		rotateFast = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateFast.setDuration(1000);
		rotateFast.setRepeatCount(RotateAnimation.INFINITE);

		//떼기 애니메이션들 생성
		shrinkSet1 = createReleaseAnimation();
		shrinkSet2 = createReleaseAnimation();
		shrinkSet3 = createReleaseAnimation();
		shrinkSet4 = createReleaseAnimation();
	}

	/**
	 * Scales by densityDpi/160 and truncates, so at 480 dpi, 175 dp gives 525 px.
	 */
	private int dpToPx(float dip) {
		return (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0f * dip);
	}
	
	/**
	 * Loads the named image, makes it a square of the given size, centres it in root and shifts it
	 * by the centre offset through its margins.
	 */
	private ImageView createStampImage(Context c, FrameLayout root, String name, int size) {

		ImageView iv = new ImageView(c);
		EchossManager.loadImage(c.getPackageName(), iv, name);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
		lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
		lp.leftMargin = (int) center.getX();
		lp.topMargin = (int) center.getY();
		iv.setScaleType(ScaleType.FIT_XY);
		root.addView(iv,lp);
		
		return iv;
	}

	/**
	 * 이미지 조합하여 찍힘 MOTION이 포함된 애니메이션을 실행한다.
	 */
	public void startStampEffect() {
		
		// show runs onCreate on first use, and onCreate builds the views and animations used
		// below.
		show();
		
		if(sound == null) {
		    try {
			    	sound = new MediaPlayer();
			    
			    	// The bundled sound is copied once from the class path into a file, because
			    	// the player is given a file descriptor; a file that already exists is reused
			    	// as it is.
			    	InputStream inputStream = StampEffectDialog.class.getClassLoader().getResourceAsStream("stamp_sound.mp3");
			    	File tempFile = new File(context.getFilesDir() + "stamp_sound.mp3");
			    	if(tempFile.exists() == false) {
			    		EchossLog.d("StampView", "File Not Exist");
			    		OutputStream output = new FileOutputStream(tempFile);
	    	 			byte[] buf = new byte[1024];
	    	 			int len;
	    	 			try {
				    		while ((len = inputStream.read(buf))>0)			// create temp file
				    			output.write(buf, 0, len);
	    	 			} finally {
				    		output.close();
	    	 			}
			    	}
			    	inputStream.close();
			    
			    	FileInputStream fis = new FileInputStream(tempFile); 
			    	try {
			    		sound.setDataSource(fis.getFD()); 
			    	} finally {
			    		fis.close();
			    	}
				sound.prepare();
			} catch (Exception ex) {
				// A missing resource, a failed copy or a failed prepare all land here.
				ex.printStackTrace();
				// Set up again with the next effect.
				sound.release();
				sound = null;
			}
		}
		// After a failed setup the effect still runs, only without sound.
		if(sound != null) {
			sound.setLooping(false);
			sound.start();
		}
		
		startTime = Calendar.getInstance().getTimeInMillis();

		//애니메이션은 사이즈 변화를 주고 다시 원위치로 돌아가도록 함
		motionSet1.setAnimationListener(new Animation.AnimationListener() {
			public final void onAnimationStart(Animation animation) {
			}

			public final void onAnimationRepeat(Animation animation) {
			}

			// All four press sets last 300 ms, so the end of the first marks the end of the press;
			// the centre image then appears and the spinning starts.
			public final void onAnimationEnd(Animation animation) 
			{
				centerView.setVisibility(View.VISIBLE);
				motionView1.startAnimation(rotateSlow);
				motionView2.startAnimation(rotateBack);
				motionView3.startAnimation(rotateFast);
				centerView.startAnimation(pulseSet);
			}
		});

		motionView1.startAnimation(motionSet1);
		motionView2.startAnimation(motionSet2);
		motionView3.startAnimation(motionSet3);
		motionView4.startAnimation(motionSet4);

		// Hidden while the images press in; the press listener above reveals it.
		centerView.setVisibility(View.INVISIBLE);
	}

	/**
	 * 실행되는 애니메이션을 종료시킨다.
	 * @param _listener 종료시 호출될 리스너
	 */
	public void endStampEffect(StampEffectListener _listener) {
		
		this.listener = _listener;
		
		long endTime = Calendar.getInstance().getTimeInMillis();
		
		// A Handler built without a looper uses the calling thread's looper, so this must be
		// called on a thread that has one, such as the UI thread.
		android.os.Handler handler = new android.os.Handler();
		handler.postDelayed(new Runnable() {
			public final void run() {
				// The centre image is hidden first, and only the four motion images shrink.
				centerView.setVisibility(View.GONE);
				shrinkSet1.setAnimationListener(new Animation.AnimationListener() {
					public final void onAnimationStart(Animation animation) {
					}

					public final void onAnimationRepeat(Animation animation) {
					}

					public final void onAnimationEnd(Animation animation) {
						// dismiss is called before the listener is told.
						dismiss();
						if(listener != null)
							listener.dismissStampEffectDialog();
					}
				});
				
				motionView1.startAnimation(shrinkSet1);
				motionView2.startAnimation(shrinkSet2);
				motionView3.startAnimation(shrinkSet3);
				motionView4.startAnimation(shrinkSet4);
			}},
		endTime - startTime > 1000 ? 0 : 1000);
	}

	/**
	 * Press: over 300 ms each image shrinks from 3× to its own size about its middle while fading
	 * in.
	 */
	private static AnimationSet createPressAnimation() {
		
		AnimationSet aSet = new AnimationSet(true);
		aSet.setDuration(300);
		aSet.setRepeatCount(0);
		
		ScaleAnimation scale = new ScaleAnimation(3.0f, 1.0f, 3.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		aSet.addAnimation(scale);

		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		aSet.addAnimation(alpha);

		return aSet;
	}

	/**
	 * Release: over 200 ms each image shrinks to nothing about its middle while fading out.
	 */
	private static AnimationSet createReleaseAnimation() {
		
		AnimationSet aSet = new AnimationSet(true);
		aSet.setDuration(200);
		
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		aSet.addAnimation(scale);

		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		aSet.addAnimation(alpha);

		return aSet;
	}

	/**
	 * 종료 리스너
	 */
	public interface StampEffectListener {
		/**
		 * 애니메이션 종료시 호출
		 */
		public void dismissStampEffectDialog();
	}
}
