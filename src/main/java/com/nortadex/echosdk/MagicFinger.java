/*
 * Shows a full-screen overlay window with a guide image and a blinking finger icon, and passes
 * every touch on it to the EchossLayout. The constructor builds the layout but does not attach it.
 * setMagicFingerStatus moves between NONE, GUIDE_ONE and GUIDE_TWO: GUIDE_ONE after NONE slides
 * the guide in and attaches the window, and NONE slides the guide out and then detaches it. The
 * guide-off image goes with GUIDE_ONE and the guide-on image with GUIDE_TWO. showMagicFinger only
 * hides or shows the overlay.
 */
package com.nortadex.echosdk;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

public class MagicFinger {

	private EchossLayout echossLayout;
	private WindowManager windowManager;
	private LayoutParams windowParams;

	private FrameLayout rootLayout = null;
	private ImageView fingerView = null;
	private ImageView guideOffView = null;
	private ImageView guideOnView = null;

	protected enum MAGIC_FINGER {
		MAGIC_FINGER_NONE, MAGIC_FINGER_GUIDE_ONE, MAGIC_FINGER_GUIDE_TWO
	};
    
	private MAGIC_FINGER status = MAGIC_FINGER.MAGIC_FINGER_NONE;

	protected MagicFinger(Context context, EchossLayout layout) {

		echossLayout = layout;

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// FLAG_NOT_TOUCH_MODAL lets touches outside this window's bounds reach the windows behind
		// it; touches inside go to TouchForwardLayout.
		windowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
		
		if (windowParams != null) {
			windowParams.gravity = Gravity.TOP | Gravity.RIGHT;
		}

		//MagicFinger View
		rootLayout = new TouchForwardLayout(context);
		
		// Children are drawn in the order they are added, so the finger icon, added last, sits
		// above both guide images.
		guideOffView = new ImageView(context);
		guideOffView.setScaleType(ScaleType.FIT_XY);
		
		FrameLayout.LayoutParams guideOffParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.MATCH_PARENT);
		guideOffParams.gravity = Gravity.CENTER;
		guideOffView.setLayoutParams(guideOffParams);
		
		EchossManager.loadImage(context.getPackageName(), guideOffView, "magic_finger_guide_off");
		rootLayout.addView(guideOffView);
		
		guideOnView = new ImageView(context);
		guideOnView.setScaleType(ScaleType.FIT_XY);
		
		FrameLayout.LayoutParams guideOnParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.MATCH_PARENT);
		guideOnParams.gravity = Gravity.CENTER;
		guideOnView.setLayoutParams(guideOnParams);
		
		EchossManager.loadImage(context.getPackageName(), guideOnView, "magic_finger_guide_on");
		rootLayout.addView(guideOnView);
		
		fingerView = new ImageView(context);
		EchossManager.loadImage(context.getPackageName(), fingerView, "magic_finger");
		
		// The finger icon is a magicFingerSize square pinned to the bottom-left corner, while the
		// guides fill the overlay.
		FrameLayout.LayoutParams fingerParams = new FrameLayout.LayoutParams(EchossLayout.magicFingerSize, EchossLayout.magicFingerSize);
		fingerParams.gravity =  Gravity.BOTTOM | Gravity.LEFT;
		fingerView.setLayoutParams(fingerParams);
		rootLayout.addView(fingerView);

	}

	/**
	 * Root of the overlay: it logs each touch and hands it to the EchossLayout, not to its own
	 * children.
	 */
	private final class TouchForwardLayout extends FrameLayout {
		public TouchForwardLayout(Context context) {
			super(context);
		}

		@Override
		public final boolean dispatchTouchEvent(MotionEvent e) {

			// For one finger down at 120.4,340.6 this builds "MagicFinger e:[Down] touchCount:[1]
			// | 120,341", because %.0f rounds each coordinate.
			String log = "MagicFinger" + " e:[" + eventActionToString(e)
					+ "] touchCount:[" + e.getPointerCount() + "] ";
			for (int i = 0; i < e.getPointerCount(); i++) {
				float x = e.getX(i);
				float y = e.getY(i);
				log += " | "
						+ String.format("%.0f,%.0f", x, y);
			}
			EchossLog.d(log + " \n");

			
			// The layout's return value is passed back, so the EchossLayout decides whether the
			// overlay consumes the gesture.
			return echossLayout.dispatchTouchEvent(e);
		}

	}

	/**
	 * Asking for the current status again does nothing, so no animation restarts. The new status
	 * is stored only after its branch has run, which lets each branch compare against the old
	 * status.
	 */
	public void setMagicFingerStatus(MAGIC_FINGER nextStatus) {
		
		if(status == nextStatus)
			return;
		
		if(nextStatus == MAGIC_FINGER.MAGIC_FINGER_NONE) {
			// Slides the guide 720 px to the left in 300 ms; the distance is in pixels and does
			// not depend on the screen width.
			TranslateAnimation ts = new TranslateAnimation (0.0f, -720.0f, 0.0f, 0.0f);
			ts.setDuration(300);				
			ts.setAnimationListener(new AnimationListener() {
				
				@Override
				public final void onAnimationStart(Animation animation) {
				}
				
				@Override
				public final void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public final void onAnimationEnd(Animation animation) {
					// Detaching waits for the slide to end so that the slide stays visible; the
					// finger stops blinking at once.
					windowManager.removeView(rootLayout);
				}
			});
			
			guideOffView.startAnimation(ts);

			setBlinking(false);
		} else if(nextStatus == MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE) {
			
			if(status == MAGIC_FINGER.MAGIC_FINGER_NONE) {
				TranslateAnimation ts = new TranslateAnimation (-720.0f, 0.0f, 0.0f, 0.0f);
				ts.setDuration(300);
				guideOffView.startAnimation(ts);
				// The slide-in is started before the window is attached and plays once the view is
				// laid out. During a slide-out the window is still attached; the slide-in replaces
				// the slide-out, whose end then never removes it.
				if (rootLayout.getParent() == null)
					windowManager.addView(rootLayout, windowParams);
			}
			
			// GUIDE_ONE shows the off guide and makes the finger blink; the GUIDE_TWO branch below
			// swaps in the on guide and stops the blink.
			guideOffView.setVisibility(View.VISIBLE);
			guideOnView.setVisibility(View.GONE);

			setBlinking(true);
			
		} else {
			
			guideOffView.setVisibility(View.GONE);
			guideOnView.setVisibility(View.VISIBLE);
			
			setBlinking(false);
		}
		
		status = nextStatus;
	}

	/**
	 * Clears any animation on the finger first. When enabled, it fades the finger from 0 to 1 in
	 * 200 ms and back, endlessly, so one blink cycle takes 400 ms.
	 */
	private void setBlinking(boolean enable) {

		if (fingerView == null) {
			EchossLog.d("MagicFingerService", "MagicFingerView is NULL");
			return;
		}

		fingerView.clearAnimation();

		if (enable) {
			AlphaAnimation aa = new AlphaAnimation(0, 1);
			aa.setDuration(200);
			aa.setRepeatCount(Animation.INFINITE);
			aa.setRepeatMode(Animation.REVERSE);
			fingerView.startAnimation(aa);
		} 

	}

	/**
	 * getAction keeps the pointer index in its upper bits. A second finger going down reads 0x105,
	 * not 0x5, so it misses the first switch and is named from the masked action. Anything
	 * unmatched gives an empty string.
	 */
	public static String eventActionToString(MotionEvent event) {
		String newEvent = "";
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			newEvent = "Down";
			break;
		case MotionEvent.ACTION_MOVE:
			newEvent = "Move";
			break;
		case MotionEvent.ACTION_UP:
			newEvent = "Up";
			break;
		case MotionEvent.ACTION_CANCEL:
			newEvent = "Cancel";
			break;
		case MotionEvent.ACTION_OUTSIDE:
			newEvent = "Outside";
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			newEvent = "Pointer Down";
			break;
		case MotionEvent.ACTION_POINTER_UP:
			newEvent = "Pointer Up";
			break;
		default:
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				newEvent = "Pointer Down";
				break;
			case MotionEvent.ACTION_POINTER_UP:
				newEvent = "Pointer Up";
			default:
			}
		}
		return newEvent;
	}

	/**
	 * Changes visibility only; status and window attachment are left as they are.
	 */
	public void showMagicFinger(boolean ishow) {
		if(ishow == false)
		{
			rootLayout.setVisibility(View.GONE);
		}
		else
		{
			rootLayout.setVisibility(View.VISIBLE);
		}
	}
}
