/*
 * Turns multi-finger touches on this FrameLayout into stamp submissions. dispatchTouchEvent logs
 * each event, records pointer snapshots into pointGroups whenever the pointer count reaches its
 * peak, and calls trySubmitStamp when the touch ends. trySubmitStamp validates the gesture, fills
 * _touchFormData, fires onStampDetected and sendTouchLog, and finally resetStampState clears the
 * per-gesture state. Two optional "magic" modes change the flow: a held magic finger button or a
 * slide bar in the bottom-left corner adds one extra pointer, and each mode has its own status
 * machine. init must be called with display metrics before a stamp is submitted, because
 * trySubmitStamp reads displayMetrics.xdpi directly.
 */
package com.nortadex.echosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norletro.echossQC5.net.NetworkCheck;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Subclasses receive results through the empty hooks onStampDetected, onLogData and onError, which
 * are called from the touch dispatch path.
 */
public class EchossLayout extends FrameLayout {

	/**
	 * States of the slide bar; setMagicSlideStatus attaches and detaches the slide images to match
	 * each state.
	 */
	public enum MAGIC_SLIDE {
		MAGIC_SLIDE_NONE, // none
		MAGIC_SLIDE_APPEAR, // show slide bar
		MAGIC_SLIDE_ACTIVATE // slide button can be dragged
	}

	public interface StampEffectListener {
		void finishedStampingEffect();
	}

	private Context context;
	private DisplayMetrics displayMetrics;

	/**
	 * When false, dispatchTouchEvent hands every event straight to the children and no stamp state
	 * is changed.
	 */
	private boolean inputStamp = true;

	private boolean stampEffectEnabled = false;
	private StampEffectDialog stampEffectDialog = null;

	/**
	 * Width and height in pixels of both the magic finger button and the hit rectangle from
	 * getDefaultMagicFingerRect; it is static, so a change applies to every instance.
	 */
	protected static int magicFingerSize = 60;
	private EchossManager.MAGIC_MODE magicMode = EchossManager.MAGIC_MODE.NO_MAGIC_MODE;
	/**
	 * Selects the magic path in dispatchTouchEvent. Finger modes set it on ACTION_DOWN, and the
	 * slide mode sets it while the slide button is dragged over the magic finger rectangle.
	 */
	private boolean inMagicArea = false;
	private MagicFinger magicFinger = null;
	private ImageView magicFingerButton = null;
	private MagicFinger.MAGIC_FINGER magicFingerStatus = MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE;
	/**
	 * Area where an up event closes the first guide. It starts empty, so nothing matches until
	 * setMagicFingerVisible installs a rectangle.
	 */
	private Rect magicFingerGuideCloseRect = new Rect(0, 0, 0, 0);
	/**
	 * Set at the first pointer-up after a peak snapshot on the magic path. The next event with one
	 * or two pointers then decides whether to submit.
	 */
	private boolean stampUpPending = false;
	private boolean magicFingerTouched = false;
	/**
	 * Index of the pointer that touched the magic finger in the event, or -1 when there is none;
	 * MOVE handling tracks only that pointer.
	 */
	private int magicFingerPointerIndex = -1;
	/**
	 * True when the magic finger was pressed while no guide was showing, so that releasing it can
	 * bring up the first guide.
	 */
	private boolean guideTouchStarted = false;

	private MAGIC_SLIDE magicSlideStatus = MAGIC_SLIDE.MAGIC_SLIDE_NONE;
	private ImageView slideBg1 = null;
	private ImageView slideGuide1 = null;
	private ImageView slideBg2 = null; // for magic finger dragging
	private ImageView slideButton = null;
	private ImageView slideBg = null;
	/**
	 * Hit rectangles computed once in setMagicMode from the display height. They stay null outside
	 * the slide mode, which is the only mode whose branches read them.
	 */
	private Rect slideActivateRect = null;
	private Rect slideAppearRect = null;
	private Rect slideActivateAreaRect = null;

	/**
	 * Slide bar size and the button's resting bottom margin, in pixels. While the button is
	 * dragged, its margin is clamped between 0 and slideBottomMargin.
	 */
	private int slideWidth = 80;
	private int slideHeight = 230;
	private int slideBottomMargin = 157;
	private float slideStartY = 0;
	
	private int allowingTouchPointCount = 1;

	/**
	 * Timing state for recordTouchEvent, reset on each ACTION_DOWN. previousPointerCount starts at
	 * 5, so the first count seen in the lift phase counts as a change unless exactly five pointers
	 * remain.
	 */
	private long touchDownTime = 0;
	private int lastEventTime = 0;
	private int lastPointerCount = 0;
	private int previousPointerCount = 5;
	private boolean touchDownPhase = true;

	/**
	 * Pointer count held during the touch-down phase: the first count above one recorded after an
	 * interval. Lifting below this count triggers replacePointGroup.
	 */
	private int stampPointCount = 0;
	/**
	 * Indexed by pointer count. Entry n becomes true when a count of n was recorded across a gap
	 * longer than EchossManager.touchInterval; trySubmitStamp checks these flags against the
	 * enabled patterns.
	 */
	private boolean[] pointFlags = new boolean[EchossManager.maxDots];

	/**
	 * Highest pointer count seen in the current gesture. A snapshot is added only when an event's
	 * count is at least this value.
	 */
	private int maxPointerCount = 0;
	/**
	 * Snapshots of absolute pointer positions. Each snapshot holds maxDots entries, with -1
	 * padding after the real points.
	 */
	private ArrayList<ArrayList<EchossPoint>> pointGroups = new ArrayList<ArrayList<EchossPoint>>();
	private ArrayList<EchossPoint> secondaryPoints = new ArrayList<EchossPoint>();
	/**
	 * Rebuilt by each submission that gets past the validity checks: device fields first, then the
	 * p_x, p_y and s_ entries for five points.
	 */
	public ArrayList<AbstractMap.SimpleEntry> _touchFormData = null;

	/**
	 * Time in milliseconds of the last accepted stamp, or 0. It survives resetStampState, so the
	 * stamping delay spans separate gestures.
	 */
	private long lastStampTime = 0;

	/**
	 * Compact trace of a multi-finger gesture, built by recordTouchEvent and restarted on each
	 * ACTION_DOWN.
	 */
	protected String touchLog = null;

	/**
	 * True once the current gesture has produced an accepted stamp; it is cleared on the next
	 * ACTION_DOWN.
	 */
	private boolean stampReady = false;

	public void setInputStamp(boolean bInputStamp) {
		inputStamp = bInputStamp;
	}

	public boolean getInputStamp() {
		return inputStamp;
	}

	protected EchossLayout(Context context) {
		super(context);
		initialize(context);
	}

	protected EchossLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	protected EchossLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	/**
	 * Called after a stamp is accepted, before sendTouchLog and before the state is reset, so
	 * pointGroups and _touchFormData still hold that stamp's data.
	 */
	protected void onStampDetected() {
	}

	/**
	 * Receives one formatted line per dispatched event in stamping mode, with coordinates shifted
	 * by getLeft and getTop.
	 */
	public void onLogData(String logData) {
	}

	/**
	 * Receives a code, and the message EchossManager returns for it, whenever trySubmitStamp
	 * rejects a touch.
	 */
	public void onError(String code, String error) {
	}

	/**
	 * Skipped in the layout editor preview, so context and _touchFormData stay null there.
	 */
	private void initialize(Context context) {
		if (!isInEditMode()) {
			this.context = context;
			_touchFormData = new ArrayList<AbstractMap.SimpleEntry>();
			resetStampState();
		}
	}

	public void init(DisplayMetrics displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	public void applyStampingEffect(boolean bUse) {
		stampEffectEnabled = bUse;
	}

	/**
	 * Ends a running effect and drops the reference at once. The listener fires only when the
	 * dialog reports its dismissal, and it is not called if no effect is running.
	 */
	public void stopStampingEffect(final StampEffectListener listener) {
		if (this.stampEffectDialog != null) {

			stampEffectDialog.endStampEffect(new StampEffectDialog.StampEffectListener() {
				@Override
				public void dismissStampEffectDialog() {
					if (listener != null) {
						listener.finishedStampingEffect();
					}
				}
			});
			this.stampEffectDialog = null;
		}
	}

	/**
	 * Averages the points of the first snapshot that have positive x and y, so -1 padding is left
	 * out. For example, (100,200), (300,400) and (-1,-1) give (200,300).
	 */
	private EchossPoint computeCenterPoint() {
		EchossPoint centerPoint = new EchossPoint(0, 0, 0);
		ArrayList<EchossPoint> firstGroup = pointGroups.get(0);
		int count = 0;

		for (EchossPoint point : firstGroup) {
			if (point.x > 0 && point.y > 0) {
				centerPoint.x += point.x;
				centerPoint.y += point.y;
				EchossLog.d("Center Point Add : " + point.x + "," + point.y);
				count++;
			}
		}

		// With no usable point the divisor becomes 1, and the result is (0,0) rather than a
		// division by zero.
		if (count == 0)
			count = 1;

		centerPoint.x = centerPoint.x / count;
		centerPoint.y = centerPoint.y / count;

		EchossLog.d("Center Point : " + centerPoint.x + "," + centerPoint.y);

		return centerPoint;
	}

	/**
	 * Acts only when the device model string contains the fixed value and the mode actually
	 * changes. On other devices magicMode stays NO_MAGIC_MODE, so the magic branches are never
	 * taken.
	 */
	public void setMagicMode(EchossManager.MAGIC_MODE status) {
		if (Build.MODEL.contains("SHV-E250") == true
				&& magicMode != status) {
			magicMode = status;
			if (magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE) {
				removeSlideViews();
				setMagicFingerVisible(true);
			} else if (magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE) {
				removeSlideViews();
				setMagicFingerVisible(false);
			} else if (magicMode == EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE) {
				removeMagicFinger();
				magicSlideStatus = MAGIC_SLIDE.MAGIC_SLIDE_NONE;
				// The slide images are created once and reused on later switches into slide mode;
				// only slideGuide1, slideBg and slideButton get explicit layout parameters.
				if (slideBg1 == null) {
					slideBg1 = createSlideImage("magic_slide_bg_1.png");
					slideGuide1 = createSlideImage("magic_slide_guide_1.png");
					slideBg2 = createSlideImage("magic_slide_bg_2.png");
					slideBg = createSlideImage("magic_slide_bg.png");
					slideButton = createSlideImage("magic_slide_btn.png");

					FrameLayout.LayoutParams slideParams = new FrameLayout.LayoutParams(
							slideWidth, slideHeight, Gravity.LEFT
									| Gravity.BOTTOM);
					slideGuide1.setLayoutParams(slideParams);
					slideBg.setLayoutParams(slideParams);

					FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
							70, 70, Gravity.LEFT | Gravity.BOTTOM);
					buttonParams.leftMargin = 5;
					buttonParams.bottomMargin = slideBottomMargin;
					slideButton.setLayoutParams(buttonParams);
				}

				if (slideAppearRect == null) {
					Display display = ((WindowManager) getContext()
							.getSystemService(Context.WINDOW_SERVICE))
							.getDefaultDisplay();
					int height = SupportCompatibilityUtil
							.getDisplayHeight(display);
					int statusBarHeight = getResources().getDimensionPixelSize(
							getResources()
									.getIdentifier("status_bar_height",
											"dimen", "android"));
					// Bottom edge of the usable area. For example, a 1280 px display with a 50 px
					// status bar gives 1230, an appear rectangle of (0,1150,80,1230), an activate
					// rectangle of (0,1000,80,1080) and an area of (0,1000,80,1230).
					int bottomXY = height - statusBarHeight;

					slideAppearRect = new Rect(0, bottomXY - 80, 80, bottomXY);
					slideActivateRect = new Rect(0, bottomXY - slideHeight, 80,
							bottomXY - slideHeight + 80);
					slideActivateAreaRect = new Rect(0, bottomXY - slideHeight,
							slideWidth, bottomXY);
				}
			} else {
				removeMagicFinger();
				removeSlideViews();
			}
		}
	}

	/**
	 * Keeps the magic finger button above children added later, so it stays visible and touchable.
	 */
	private void bringMagicFingerToFront() {
		if (magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE) {
			bringChildToFront(magicFingerButton);
		}
	}

	/**
	 * Each addView overload re-raises the magic finger button after adding the child.
	 */
	@Override
	public void addView(View child) {
		super.addView(child);
		bringMagicFingerToFront();
	}

	@Override
	public void addView(View child, int width, int height) {
		super.addView(child, width, height);
		bringMagicFingerToFront();
	}

	@Override
	public void addView(View child, int index) {
		super.addView(child, index);
		bringMagicFingerToFront();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		bringMagicFingerToFront();
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
		bringMagicFingerToFront();
	}

	/**
	 * Null or inverted rectangles leave the current one in place; a zero-width or zero-height
	 * rectangle is accepted.
	 */
	public void setMagicFingerGuideCloseRect(Rect rect) {
		if (rect == null || rect.left > rect.right || rect.top > rect.bottom) {
			// invalid rect is ignored
		} else {
			magicFingerGuideCloseRect = rect;
		}
	}

	public Rect getMagicFingerGuideCloseRect() {
		return magicFingerGuideCloseRect;
	}

	/**
	 * Creates the MagicFinger helper once and installs the default close area. It then adds or
	 * removes the bottom-left button, whose addView call already brings it to the front.
	 */
	private void setMagicFingerVisible(boolean bVisible) {
		if (magicFinger == null) {
			// default rect area.
			setMagicFingerGuideCloseRect(new Rect(632, 38, 688, 94));
			magicFinger = new MagicFinger(context, this);
		}

		if (bVisible && magicFingerButton == null) {
			magicFingerButton = new ImageView(context);
			EchossManager.loadImage(context.getPackageName(), magicFingerButton,
					"magic_finger");

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					magicFingerSize, magicFingerSize);
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			magicFingerButton.setLayoutParams(params);
			addView(magicFingerButton);
		} else if (bVisible == false && magicFingerButton != null) {
			removeView(magicFingerButton);
			magicFingerButton = null;
		}
	}

	/**
	 * Drops the helper as well as the button, so a later finger mode builds a new MagicFinger.
	 */
	private void removeMagicFinger() {
		magicFinger = null;
		if (magicFingerButton != null) {
			removeView(magicFingerButton);
			magicFingerButton = null;
		}
	}

	/**
	 * Has no effect outside the two finger modes.
	 */
	public void showGuideScreen() {
		if (magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE
				|| magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE) {
			setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE);
		}
	}

	/**
	 * Converts view-local coordinates to the parent's coordinates by adding getLeft and getTop,
	 * then tests them against the bottom-left finger rectangle.
	 */
	private boolean isInsideMagicFingerRect(float x, float y) {
		Rect finger = this.getDefaultMagicFingerRect();
		return finger.contains((int) (this.getLeft() + x),
				(int) (this.getTop() + y));
	}

	/**
	 * Square of magicFingerSize sitting on the bottom edge above the status bar height. For
	 * example, a screen height of 1280 with a 50 px status bar gives (0,1170,60,1230).
	 */
	@SuppressLint("NewApi")
	public Rect getDefaultMagicFingerRect() {
		Rect touchRect = new Rect();
		Display display = ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenHeight = 0;
		// Display.getSize exists only from this API level; older systems use the deprecated
		// getHeight.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			android.graphics.Point size = new android.graphics.Point();
			display.getSize(size);
			screenHeight = size.y;
		} else {
			screenHeight = display.getHeight();
		}

		int fingerSize = magicFingerSize;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		int result = getResources().getDimensionPixelSize(resourceId);
		touchRect.set(0, screenHeight - fingerSize - result, fingerSize,
				screenHeight - result);
		return touchRect;
	}

	/**
	 * Forwards only real changes to MagicFinger, which must already exist; magicFinger is created
	 * by setMagicFingerVisible.
	 */
	private void setMagicFingerStatus(MagicFinger.MAGIC_FINGER status) {
		if (status != magicFingerStatus) {
			magicFingerStatus = status;
			magicFinger.setMagicFingerStatus(magicFingerStatus);
		}
	}

	/**
	 * Drives the guide screens: pressing while GUIDE_ONE shows advances to GUIDE_TWO, and
	 * releasing from GUIDE_TWO goes back to GUIDE_ONE.
	 */
	private void setMagicFingerTouched(boolean bTouched) {
		magicFingerTouched = bTouched;
		EchossLog.d(
				"echosdk",
				"touchMagicFingerRect : "
						+ (bTouched ? "Touched" : "Not Touched"));

		if (bTouched == true) {
			if (magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE)
				guideTouchStarted = true;
			else
				guideTouchStarted = false;

			if (magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE) {
				setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_TWO);
			}
		} else {
			// In MAGIC_FINGER_MODE, releasing a press that began with no guide showing opens the
			// first guide.
			if (magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE
					&& guideTouchStarted
					&& magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE)
				setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE);

			if (magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_TWO) {
				setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE);
			}
		}
	}

	/**
	 * Stretches the bitmap to the view bounds, since the slide images are given fixed pixel sizes.
	 */
	private ImageView createSlideImage(String fileName) {
		ImageView image = new ImageView(context);
		image.setImageBitmap(EchossManager.getInstance().loadBitmap(fileName));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		return image;
	}

	private void removeSlideView(ImageView image) {
		if (image != null) {
			removeView(image);
		}
	}

	/**
	 * Null checks let this run before the slide images exist.
	 */
	private void removeSlideViews() {
		removeSlideView(slideBg1);
		removeSlideView(slideGuide1);
		removeSlideView(slideBg2);
		removeSlideView(slideBg);
		removeSlideView(slideButton);
	}

	public void showMagicSlide() {
		if (magicMode == EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE) {
			setMagicSlideStatus(MAGIC_SLIDE.MAGIC_SLIDE_APPEAR);
		}
	}

	/**
	 * Runs only on a real change, which keeps the addView calls from attaching a view that already
	 * has a parent on the paths this class uses.
	 */
	private void setMagicSlideStatus(MAGIC_SLIDE slideStatus) {
		if (this.magicSlideStatus != slideStatus) {
			EchossLog.d("Change Magic Slide Mode : " + slideStatus.toString());
			magicSlideStatus = slideStatus;
			if (magicSlideStatus == MAGIC_SLIDE.MAGIC_SLIDE_NONE) {
				removeView(slideBg1);
				removeView(slideGuide1);
				removeView(slideButton);
				removeView(slideBg);
				removeView(slideBg2);
			} else if (magicSlideStatus == MAGIC_SLIDE.MAGIC_SLIDE_APPEAR) {
				// slideBg1 stays attached in ACTIVATE, so returning from ACTIVATE to APPEAR must
				// not add it a second time.
				if (slideBg1.getParent() == null)
					addView(slideBg1);
				slideBg1.setVisibility(View.VISIBLE);
				addView(slideGuide1);
				removeView(slideButton);
				removeView(slideBg);
				removeView(slideBg2);
			} else if (magicSlideStatus == MAGIC_SLIDE.MAGIC_SLIDE_ACTIVATE) {
				removeView(slideGuide1);
				addView(slideBg2);
				// slideBg2 is hidden until a drag reaches the magic finger rectangle.
				slideBg2.setVisibility(View.GONE);
				addView(slideBg);
				addView(slideButton);

				// Each activation puts the button back at its resting margin.
				FrameLayout.LayoutParams slideParams = (LayoutParams) slideButton
						.getLayoutParams();
				slideParams.bottomMargin = slideBottomMargin;
				slideButton.setLayoutParams(slideParams);
			}
		}
	}

	/**
	 * Sets the pointer count above which a pointer-down event is turned into
	 * a cancel before it reaches the child views.
	 */
	public void setAllowingTouchPointCount(int count) {
		allowingTouchPointCount = count;
	}
	
	public int getAllowingTouchPointCount() {
		return allowingTouchPointCount;
	}

	/**
	 * Builds touchLog and updates pointFlags and stampPointCount. Only non-move events that follow
	 * the previous recorded event by more than touchInterval change the flags.
	 */
	private void recordTouchEvent(MotionEvent event) {
		int pointerCount = event.getPointerCount();
		String actionType = "";

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownTime = event.getEventTime();
			lastPointerCount = 0;
			touchDownPhase = true;
			lastEventTime = 0;
			previousPointerCount = 5;

			touchLog = "";
		}

		// Logging starts only once a pointer-down has been logged, because ACTION_DOWN resets
		// touchLog to "". A single-finger sequence therefore logs nothing.
		if (touchLog.equals("") != true || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			int currentEventTime = (int) (event.getEventTime() - touchDownTime);

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				actionType = "M";
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
				actionType = "U";
			} else {
				// Any action other than move and up, including pointer-down and cancel, is logged
				// as D.
				actionType = "D";
			}

			// One record per event. For example, a second finger going down 45 ms after the first
			// touch appends "2+045+D,100.0,200.0+D,150.0,220.0^".
			touchLog = touchLog + pointerCount + "+"
					+ String.format("%03d", currentEventTime);

			for (int i = 0; i < pointerCount; i++) {
				touchLog = touchLog + "+" + actionType + "," + (event.getX(i)
						+ getLeft()) + "," + (event.getY(i) + getTop());
			}

			touchLog = touchLog + "^";
		}

		// Move events add to the trace but never affect the count flags or the timing.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return;
		}

		int currentEventTime = (int) (event.getEventTime() - touchDownTime);
		// lastEventTime is updated on every non-move event, so this measures the gap since the
		// previous event, not since the touch began.
		if (currentEventTime > lastEventTime + EchossManager.touchInterval) {
			if (touchDownPhase) {
				if (lastPointerCount < EchossManager.maxDots) {
					pointFlags[lastPointerCount] = true;
				}
				// In the down phase the count that has just been held is flagged, and the first
				// held count above one becomes the stamp's pointer count.
				if (stampPointCount == 0 && lastPointerCount > 1) {
					stampPointCount = lastPointerCount;
				}
			} else {
				// In the lift phase each new remaining count is flagged once. When fewer pointers
				// remain than were stamped, the snapshots are reordered to match the survivors.
				if (previousPointerCount != pointerCount) {
					if (pointerCount < EchossManager.maxDots) {
						pointFlags[pointerCount] = true;
					}
					if (stampPointCount > pointerCount) {
						replacePointGroup(event);
						stampPointCount = pointerCount;
					}
					previousPointerCount = pointerCount;
				}
			}
		}
		lastEventTime = currentEventTime;
		lastPointerCount = pointerCount;

		// 손가락이 떨어지기 시작함을 알림
		if (touchDownPhase && event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			touchDownPhase = false;
		}
	}

	/**
	 * Reorders every full snapshot (fifth entry real) so the points nearest the remaining pointers
	 * come first, in pointer order, followed by the unmatched points.
	 */
	private void replacePointGroup(MotionEvent event) {
		int pointerCount = event.getPointerCount();
		int fullGroupIndex = -1;
		for (int i = 0; i < pointGroups.size(); i++) {
			ArrayList<EchossPoint> curGroup = pointGroups.get(i);
			// Only the first full snapshot is used to match pointers; without one there is nothing
			// to reorder.
			if (curGroup.size() <= 5 && curGroup.get(4).x != -1) {
				fullGroupIndex = i;
				break;
			}
		}

		if (fullGroupIndex == -1)
			return;

		int[] mapIndex = new int[pointerCount];
		ArrayList<EchossPoint> curGroup = pointGroups.get(fullGroupIndex);
		// Matches each remaining pointer to the closest of the five points by Manhattan distance,
		// in absolute coordinates.
		for (int i = 0; i < pointerCount; i++) {
			int result = -1;
			float min = 9999;
			float curPointX = event.getX(i) + getLeft();
			float curPointY = event.getY(i) + getTop();

			for (int j = 0; j < 5; j++) {
				EchossPoint point = curGroup.get(j);

				float dx = Math.abs(curPointX - point.x);
				float dy = Math.abs(curPointY - point.y);
				float distance = dx + dy;
				if (distance < min) {
					min = distance;
					result = j;
				}
			}
			mapIndex[i] = result;
		}

		// Starts from all five indices and removes each matched one, leaving the unmatched indices
		// in ascending order.
		ArrayList<Integer> removeList = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++)
			removeList.add(i);

		for (int i = 0; i < pointerCount; i++) {
			int listSize = removeList.size();
			for (int j = 0; j < listSize; j++) {
				if (mapIndex[i] == removeList.get(j)) {
					removeList.remove(j);
					break;
				}
			}
		}

		// For example, three remaining pointers nearest to indices 3, 0 and 4 give the order
		// [3,0,4,1,2].
		ArrayList<Integer> insertList = new ArrayList<Integer>();
		for (int i = 0; i < pointerCount; i++)
			insertList.add(mapIndex[i]);

		for (int i = 0; i < removeList.size(); i++) {
			insertList.add(removeList.get(i));
		}

		// The same order is applied to each full snapshot, replacing it in place so its position
		// in pointGroups is kept.
		for (int i = 0; i < pointGroups.size(); i++) {
			ArrayList<EchossPoint> currentPointGroup = pointGroups.get(i);
			if (currentPointGroup.size() <= 5
					&& currentPointGroup.get(4).x != -1) {
				ArrayList<EchossPoint> newPointGroup = new ArrayList<EchossPoint>();
				for (int j = 0; j < insertList.size(); j++) {
					newPointGroup.add(currentPointGroup.get(insertList.get(j)));
				}
				pointGroups.remove(i);
				pointGroups.add(i, newPointGroup);
			}
		}
	}

	/**
	 * Passes the event on to the child views and returns the given result.
	 */
	private boolean makeDispatchTouchEventRoutine(MotionEvent ev, boolean result) {
		// With the default limit of 1, a second pointer going down reaches the children as a
		// cancel. The result returned ignores whether any child handled the event.
		if (ev.getPointerCount() > allowingTouchPointCount && ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		super.dispatchTouchEvent(ev);
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean bResult = false;
		if (!inputStamp) {
			return super.dispatchTouchEvent(event);
		}

		if (magicMode != EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE
				&& magicMode != EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE) {
			if (magicMode == EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE) {
				if (magicSlideStatus == MAGIC_SLIDE.MAGIC_SLIDE_APPEAR) {
					// In APPEAR, an up inside the corner rectangle hides the slide, and a down
					// inside the activate rectangle starts a drag from that y.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (slideAppearRect.contains((int) event.getX(),
								(int) event.getY())) {
							setMagicSlideStatus(MAGIC_SLIDE.MAGIC_SLIDE_NONE);
							return makeDispatchTouchEventRoutine(event, true);
						}
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (slideActivateRect.contains((int) event.getX(),
								(int) event.getY())) {
							setMagicSlideStatus(MAGIC_SLIDE.MAGIC_SLIDE_ACTIVATE);
							slideStartY = event.getY();
							return makeDispatchTouchEventRoutine(event, true);
						}
					}
				} else if (magicSlideStatus == MAGIC_SLIDE.MAGIC_SLIDE_ACTIVATE) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setMagicSlideStatus(MAGIC_SLIDE.MAGIC_SLIDE_APPEAR);
						return makeDispatchTouchEventRoutine(event, true);
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// Moves the button with the finger inside the slide width. For example,
						// dragging 100 px down gives a margin of 57; 200 px down would give -43,
						// which is clamped to 0, and any upward drag stops at 157.
						if (event.getX() < slideActivateAreaRect.right) {
							int deltaY = (int) (event.getY() - slideStartY);
							FrameLayout.LayoutParams slideParams = (LayoutParams) slideButton
									.getLayoutParams();
							slideParams.bottomMargin = slideBottomMargin
									- deltaY;
							slideParams.bottomMargin = (slideParams.bottomMargin > slideBottomMargin) ? slideBottomMargin
									: ((slideParams.bottomMargin < 0) ? 0
											: slideParams.bottomMargin);
							slideButton.setLayoutParams(slideParams);

							if (isInsideMagicFingerRect(event.getX(),
									event.getY())) {
								slideBg2.setVisibility(View.VISIBLE);
								slideBg1.setVisibility(View.GONE);
								inMagicArea = true;
								magicFingerTouched = true;
							} else {
								slideBg2.setVisibility(View.GONE);
								slideBg1.setVisibility(View.VISIBLE);
								inMagicArea = false;
								magicFingerTouched = false;
							}
						}
					}
				} else {
					// Leaving the slide hidden also ends the magic path for later events.
					inMagicArea = false;
				}
			}
		} else { // if magicMode is one of the magic finger modes
			// For the finger modes, the whole gesture follows the path chosen by where its first
			// pointer landed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				inMagicArea = isInsideMagicFingerRect(event.getX(),
						event.getY());
			}
		}

		if (magicMode != EchossManager.MAGIC_MODE.NO_MAGIC_MODE && inMagicArea) {
			int pointerCount = event.getPointerCount();
			String log = "MAGIC MODE : " + eventActionToString(event)
					+ " | count : " + pointerCount;

			for (int i = 0; i < pointerCount; i++) {
				float x = event.getX(i) + getLeft();
				float y = event.getY(i) + getTop();
				log = log + " | "
						+ String.format("%.0f,%.0f", x, y);
			}
			EchossLog.d(log);
			onLogData(log);

			// One or two pointers left after a pending lift: if the magic finger is still held,
			// the stamp is submitted with offset 1; otherwise the gesture is discarded and
			// consumed.
			if (stampUpPending == true && pointerCount <= 2 && pointerCount > 0) {
				stampUpPending = false;

				if (magicFingerTouched == false) {
					EchossLog.d("echosdk", "매직 핑거를 누른 상태에서 도장을 찍어주세요.");
					resetStampState();
					return true;
				} else {
					if (trySubmitStamp(1)) {
						return true;
					}
				}
			}

			// Updates magicFingerTouched from any pointer inside the finger rectangle on down, up
			// and cancel.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				for (int i = 0; i < event.getPointerCount(); i++) {
					if (isInsideMagicFingerRect(event.getX(i), event.getY(i))) {
						// touch event
						setMagicFingerTouched(true);
						magicFingerPointerIndex = i;
						break;
					}
				}
			}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				for (int i = 0; i < event.getPointerCount(); i++) {
					if (isInsideMagicFingerRect(event.getX(i), event.getY(i))) {
						// not touch event
						setMagicFingerTouched(false);
						magicFingerPointerIndex = -1;
						break;
					}
				}
			}
				break;
			case MotionEvent.ACTION_MOVE: {
				// With move events disabled, moves on the magic path are consumed here and
				// children never see them.
				if (EchossManager.moveEventEnabled == false)
					return true;
				// move event
				if (magicFingerPointerIndex < 0)
					break;

				if (magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE)
					break;

				// Toggles the touched state as the tracked pointer leaves or re-enters the finger
				// rectangle. Nothing is toggled while no guide is showing.
				if (magicFingerTouched == true) {
					if (isInsideMagicFingerRect(
							event.getX(magicFingerPointerIndex),
							event.getY(magicFingerPointerIndex)) == false) {
						setMagicFingerTouched(false);
					}
				} else {
					if (isInsideMagicFingerRect(
							event.getX(magicFingerPointerIndex),
							event.getY(magicFingerPointerIndex))) {
						setMagicFingerTouched(true);
					}
				}
			}
				break;
			}

			// The magic path needs one more pointer than the stamp count, because one pointer is
			// the magic finger. Pointers inside the magic rect are dropped and the group is padded
			// with -1 up to maxDots.
			if (pointerCount >= EchossManager.getAuthProcDotCount() + 1) {
				// Snapshots are taken only at or above the peak count, so a gesture whose count
				// rises 3, 4, 6 records groups only at 3 or more pointers and never after the
				// count falls.
				if (maxPointerCount <= pointerCount) {
					maxPointerCount = pointerCount;
					ArrayList<EchossPoint> group = new ArrayList<EchossPoint>();
					pointGroups.add(group);

					// 매직핑거와 겹치는 좌표를 제거
					int validCount = 0;
					// 최대 손가락 갯수만큼 기록한다.
					for (int i = 0; i < pointerCount; i++) {
						if (isInsideMagicFingerRect(event.getX(i), event.getY(i)) == false) {
							group.add(new EchossPoint(event.getX(i) + getLeft(),
									event.getY(i) + getTop(), event.getSize(i)));
							validCount++;
						}
					}

					for (int i = 0; i < EchossManager.maxDots - validCount; i++) {
						group.add(new EchossPoint(-1, -1, -1));
					}
					// The first pointer-up at the peak count arms the submit check at the top of
					// this path.
					if (stampUpPending == false
							&& event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
						stampUpPending = true;
						EchossLog
								.d("magicModeDispatchTouchEvent() - START Stamp Up For Magic Mode");
					}
				}
			} else {
				// Below the snapshot threshold but at the detection count, the latest peak points
				// are kept separately and a later pointer-up still arms submission.
				if (pointerCount >= EchossManager.getTouchDetectDotCount() + 1) {
					if (maxPointerCount <= pointerCount) {
						maxPointerCount = pointerCount;

						// 매직핑거와 겹치는 좌표를 제거
						secondaryPoints.clear();
						for (int i = 0; i < pointerCount; i++) {
							if (isInsideMagicFingerRect(
									event.getX(i) + getLeft(), event.getY(i)
											+ getTop()) == false) {
								secondaryPoints.add(new EchossPoint(event.getX(i) + getLeft(),
										event.getY(i) + getTop(), event.getSize(i)));
							}
						}
					}

					if (stampUpPending == false && event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
						stampUpPending = true;
						EchossLog
								.d("magicModeDispatchTouchEvent() - START Stamp Up For Galaxy Note 2");
					}
				}

				// With no guide or slide showing, these events reach the children normally;
				// otherwise the magic path consumes them.
				if ((magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE && magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE)
						|| (magicMode == EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE && magicSlideStatus == MAGIC_SLIDE.MAGIC_SLIDE_NONE)) {
					return super.dispatchTouchEvent(event);
				}
				EchossLog.d("magicModeDispatchTouchEvent() 307");
			}
			// Events on the magic path that reach this point are consumed without being dispatched
			// to the children.
			bResult = true;

		} else {
			int pointerCount = event.getPointerCount();
			String log = "e:[" + eventActionToString(event) + "] Count:["
					+ pointerCount + "] T:["
					+ (event.getEventTime() - touchDownTime) + "] ";

			for (int i = 0; i < pointerCount; i++) {
				float x = event.getX(i) + getLeft();
				float y = event.getY(i) + getTop();
				log = log + " | " + String.format("%.0f,%.0f", x, y);
			}

			onLogData(log);
			EchossLog.d("echosdk", log + " \n");

			// Must run before the switch, because trySubmitStamp reads the pointFlags and
			// stampPointCount that this call updates.
			recordTouchEvent(event);

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				stampReady = false;
			}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				// An up inside the close area while the first guide shows closes the guide instead
				// of submitting.
				if ((magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE || magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE)
						&& magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE
						&& magicFingerGuideCloseRect.contains(
								(int) event.getX(), (int) event.getY())) {
					// touched guide area - close guide
					setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE);
					return makeDispatchTouchEventRoutine(event, true);
				} else {
					// Once a stamp has been accepted in this gesture, later up or cancel events
					// pass through without another submission.
					if (stampReady) {
						return makeDispatchTouchEventRoutine(event, true);
					} else {
						// When trySubmitStamp returns false the event falls through to the
						// snapshot code below.
						if (trySubmitStamp(0)) {
							return makeDispatchTouchEventRoutine(event, true);
						}
					}
				}
			}
				break;
			case MotionEvent.ACTION_MOVE: {
				if (EchossManager.moveEventEnabled == false) {
					return makeDispatchTouchEventRoutine(event, true);
				}
			}
				break;
			}

			// Normal path: each group holds exactly maxDots entries, the real pointers first
			// and then -1 padding.
			if (pointerCount >= EchossManager.getAuthProcDotCount()) {
				// Same peak rule as on the magic path, but without the extra finger and without
				// filtering pointers by rectangle.
				if (maxPointerCount <= pointerCount) {
					maxPointerCount = pointerCount;
					ArrayList<EchossPoint> group = new ArrayList<EchossPoint>();
					pointGroups.add(group);

					for (int i = 0; i < EchossManager.maxDots; i++) {
						if (i > pointerCount - 1) {
							group.add(new EchossPoint(-1, -1, -1));
						} else {
							group.add(new EchossPoint(event.getX(i) + getLeft(),
									event.getY(i) + getTop(), event.getSize(i)));
						}
					}
				}
			} else {
				if (pointerCount >= EchossManager.getTouchDetectDotCount()) {
					if (maxPointerCount <= pointerCount) {
						maxPointerCount = pointerCount;

						secondaryPoints.clear();
						for (int i = 0; i < pointerCount; i++) {
							secondaryPoints.add(new EchossPoint(event.getX(i)
									+ getLeft(), event.getY(i) + getTop(),
									event.getSize(i)));
						}
					}
				}

				// While the first guide is showing, touches below the snapshot threshold are
				// consumed and return false without reaching the children.
				if (((magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE || magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE) && magicFingerStatus == MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE)) {
					return bResult;
				}
			}
			bResult = makeDispatchTouchEventRoutine(event, true);
		}
		return bResult;
	}

	/**
	 * offset is 1 on the magic path to account for the finger holding the button. It returns false
	 * only for too few pointers, no network or an invalid app id; the pattern and delay rejections
	 * still return true.
	 */
	private boolean trySubmitStamp(int offset) {
		boolean retVal = true;
		// For example, with a detection count of 3, a magic gesture needs a peak of at least 4
		// pointers.
		if (maxPointerCount < EchossManager.getTouchDetectDotCount() + offset) {
			resetStampState();
			retVal = false;
		} else if (NetworkCheck.isAvailable(context) == false) {
			onError("S003", EchossManager
					.getInstance().getMessage("S003"));
			resetStampState();
			retVal = false;
		} else if (EchossManager.isAppIdValid() == false) {
			if (EchossManager.isExcepted())
				onError("B002", EchossManager.getInstance().getMessage(
						"B002"));
			else
				onError("B001", EchossManager
						.getInstance().getMessage("B001"));
			resetStampState();
			retVal = false;
		} else {
			float xdpi = displayMetrics.xdpi;
			float ydpi = displayMetrics.ydpi;

            if (pointGroups.size() > 0) {
                if (_touchFormData == null) {
                    _touchFormData = new ArrayList<AbstractMap.SimpleEntry>();
                }
                _touchFormData.clear();
                _touchFormData.add(new AbstractMap.SimpleEntry("modlNm", Build.MODEL));
                if (this.displayMetrics != null) {
                    _touchFormData.add(new AbstractMap.SimpleEntry("dpi", String
                            .valueOf(this.displayMetrics.densityDpi)));
                    _touchFormData.add(new AbstractMap.SimpleEntry("density", String
                            .valueOf(this.displayMetrics.density)));
                    _touchFormData.add(new AbstractMap.SimpleEntry("xdpi", String
                            .valueOf(this.displayMetrics.xdpi)));
                    _touchFormData.add(new AbstractMap.SimpleEntry("ydpi", String
                            .valueOf(this.displayMetrics.ydpi)));
                    _touchFormData.add(new AbstractMap.SimpleEntry("hpic", String
                            .valueOf(this.displayMetrics.heightPixels)));
                    _touchFormData.add(new AbstractMap.SimpleEntry("wpic", String
                            .valueOf(this.displayMetrics.widthPixels)));
                }

                // When the peak reached maxDots real points, snapshots with any padded entry are
                // dropped so only complete ones are sent.
                boolean limitCount = (maxPointerCount < EchossManager.maxDots
                        + offset);
                if (limitCount == false) {
                    // 인식된 도장 포인트에 비어 있는(음수) 포인트가 있다면 해당 그룹의 점을
                    // 제외
                    for (int i = pointGroups.size() - 1; i >= 0; i--) {
                        ArrayList<EchossPoint> currentGroup = pointGroups.get(i);
                        boolean hasPaddedPoint = false;
                        for (int j = 0; j < currentGroup.size(); j++) {
                            if (currentGroup.get(j).x < 0) {
                                hasPaddedPoint = true;
                                break;
                            }
                        }

                        if (hasPaddedPoint) {
                            pointGroups.remove(i);
                        }
                    }
                }

                // Always five point entries, each holding the x, y and size values from
                // getStringData.
                for (int i = 0; i < 5; i++) {
                    EchossPointStr pointStr = getStringData(i, offset);
                    _touchFormData.add(new AbstractMap.SimpleEntry("p_x" + (i + 1),
                            pointStr.x));
                    _touchFormData.add(new AbstractMap.SimpleEntry("p_y" + (i + 1),
                            pointStr.y));
                    _touchFormData.add(new AbstractMap.SimpleEntry("s_" + (i + 1),
                            pointStr.size));

                }
				
                long time = Calendar.getInstance().getTimeInMillis();

                // With pattern 0 off, every pointer count whose pattern is on must have been
                // flagged during the gesture; otherwise the touch is rejected with S001.
                if (EchossManager.isPatternOn(0) == false) {
					for (int i = 1; i < EchossManager.maxDots; i++) {
						if (EchossManager.isPatternOn(i) && pointFlags[i] == false) {
							EchossLog.d("FILTERING : " + i + " -- "
									+ pointFlags[i]);
							onError("S001", EchossManager
									.getInstance().getMessage("S001"));
							resetStampState();
							return retVal;
						}
					}
				}

				// For example, stamps at 5000 ms and 5600 ms: the second is rejected, and clearing
				// lastStampTime lets a third at 5900 ms through.
				if (EchossManager.isStampingDelayEnabled()) {
					if (lastStampTime != 0
							&& (time - (lastStampTime)) < 1000) { // 1초 이안에 들어오면
																	// 거부
						onError("S002", EchossManager
								.getInstance().getMessage("S002"));
						resetStampState();
						lastStampTime = 0;
						return retVal;
					}
				}
				// The time is stored before the UI changes below, so any stamp that gets this far
				// counts for the next delay check.
				lastStampTime = time;

                // An accepted stamp hides the slide bar or closes any finger guide.
                if (magicMode == EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE) {
                    setMagicSlideStatus(MAGIC_SLIDE.MAGIC_SLIDE_NONE);
                } else if (magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE
                        || magicMode == EchossManager.MAGIC_MODE.MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE) {
                    setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE);
                }

                guideTouchStarted = false;

                // The effect is centred on the average of the first snapshot's real points.
                if (stampEffectEnabled
                        && EchossManager.getAuthProcDotCount() <= maxPointerCount) {
                    EchossPoint centerPoint = computeCenterPoint();
                    stampEffectDialog = new StampEffectDialog(context,
                            new Point(
                                    centerPoint.x,
                                    centerPoint.y));
                    stampEffectDialog.startStampEffect();
                }

                onStampDetected();

				// Set before sendTouchLog so the ACTION_UP that follows is passed to children
				// without another submit.
				stampReady = true;
				
                // The finger on the button is not counted: a magic peak of 6 reports 5.
                EchossManager.getInstance().sendTouchLog(
                        context,
                        maxPointerCount - offset,
                        offset == 1, "1"
						);

                resetStampState();
            } else {
                // No snapshot was taken. In magic modes a count that the finger-dot check accepts
                // opens the guide or the slide; otherwise a large enough count reports S001.
                if (magicMode != EchossManager.MAGIC_MODE.NO_MAGIC_MODE) {
                    if (maxPointerCount < EchossManager.maxDots && EchossManager.isMagicFingerDot(maxPointerCount)) {
                        // guide touch count
                        if (magicMode == EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE) {
                            setMagicSlideStatus(MAGIC_SLIDE.MAGIC_SLIDE_APPEAR);
                        } else {
                            setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE);
                        }
                    } else if (maxPointerCount >= EchossManager.getEffectApplyDotCount()) {
                        onError(
                                "S001",
                                EchossManager
                                        .getInstance()
                                        .getMessage(
                                                "S001"));
                    }
                } else {
                    if (maxPointerCount >= EchossManager.getEffectApplyDotCount()) {
                        onError(
                                "S001",
                                EchossManager
                                        .getInstance()
                                        .getMessage(
                                                "S001"));
                    }
                }
                // The touch log is sent even when no stamp was recognised.
                EchossManager.getInstance().sendTouchLog(
                        context,
                        maxPointerCount - offset,
                        offset == 1,"1");
                resetStampState();
            }
        }
		return retVal;
	}

	/**
	 * Clears per-gesture data only; lastStampTime, stampReady, touchLog and secondaryPoints keep
	 * their values.
	 */
	private void resetStampState() {
		pointGroups.clear();
		maxPointerCount = 0;
		stampPointCount = 0;
		for (int i = 0; i < EchossManager.maxDots; i++) {
			pointFlags[i] = false;
		}
	}

	/**
	 * Events carrying a pointer index in the high bits fall through to the masked check.
	 */
	public static String eventActionToString(MotionEvent event) {
		// Returns an empty string for any action not listed.
		String val = "";
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			val = "Down";
			break;
		case MotionEvent.ACTION_UP:
			val = "Up";
			break;
		case MotionEvent.ACTION_MOVE:
			val = "Move";
			break;
		case MotionEvent.ACTION_CANCEL:
			val = "Cancel";
			break;
		case MotionEvent.ACTION_OUTSIDE:
			val = "Outside";
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			val = "Pointer Down";
			break;
		case MotionEvent.ACTION_POINTER_UP:
			val = "Pointer Up";
			break;
		default:
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				val = "Pointer Down";
				break;
			case MotionEvent.ACTION_POINTER_UP:
				val = "Pointer Up";
				break;
			default:
				val = "";
				break;
			}
			break;
		}

		return val;
	}

	/**
	 * Point in parent coordinates with its touch size; -1 in every field marks padding.
	 */
	protected class EchossPoint {
		public float x;
		public float y;
		public float size;

		public EchossPoint(float _x, float _y, float _s) {
			x = _x;
			y = _y;
			size = _s;
		}
	}

	/**
	 * Comma-joined strings of one point index taken from up to three snapshots.
	 */
	public class EchossPointStr {
		public String x;
		public String y;
		public String size;

		public EchossPointStr(String _x, String _y, String _s) {
			x = _x;
			y = _y;
			size = _s;
		}
	}

	/**
	 * Needs at least one snapshot, and num must be below the snapshot size.
	 */
	public EchossPointStr getStringData(int num, int offset) {
		String x = "";
		String y = "";
		String size = "";

		int groupSize = pointGroups.size();
		// Uses the first, second-to-last and last snapshots. For example, x values 100.0, 110.0
		// and 120.0 give "100.0,110.0,120.0"; with two snapshots only the first and last are
		// joined.
		if (groupSize >= 3) {
			x = String.valueOf(pointGroups.get(0).get(num).x) + ","
					+ String.valueOf(pointGroups.get(groupSize - 2).get(num).x) + ","
					+ String.valueOf(pointGroups.get(groupSize - 1).get(num).x);

			y = String.valueOf(pointGroups.get(0).get(num).y) + ","
					+ String.valueOf(pointGroups.get(groupSize - 2).get(num).y) + ","
					+ String.valueOf(pointGroups.get(groupSize - 1).get(num).y);

			size = String.valueOf(pointGroups.get(0).get(num).size) + ","
					+ String.valueOf(pointGroups.get(groupSize - 2).get(num).size) + ","
					+ String.valueOf(pointGroups.get(groupSize - 1).get(num).size);

		} else if (groupSize >= 2) {
			x = String.valueOf(pointGroups.get(0).get(num).x) + ","
					+ String.valueOf(pointGroups.get(groupSize - 1).get(num).x);

			y = String.valueOf(pointGroups.get(0).get(num).y) + ","
					+ String.valueOf(pointGroups.get(groupSize - 1).get(num).y);
			
			size = String.valueOf(pointGroups.get(0).get(num).size) + ","
					+ String.valueOf(pointGroups.get(groupSize - 1).get(num).size);
			
		} else {

			x = String.valueOf(pointGroups.get(0).get(num).x);
			y = String.valueOf(pointGroups.get(0).get(num).y);
			size = String.valueOf(pointGroups.get(0).get(num).size);

		}

		return new EchossPointStr(x, y, size);
	}

}
