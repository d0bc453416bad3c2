/*
 * Opens an android.hardware.Camera, preferring the first back-facing camera. When Build.MODEL
 * contains a given string it looks for the first front-facing one instead, and it falls back to
 * camera 0 when nothing matches. On the local path it returns null only when the device reports no
 * cameras. The private constructor and open both consult the static $change hook first, and when
 * it is set they hand the call to its _access$dispatch. access$super and initWithArgs select an
 * Object method or a constructor body by the hashCode of a signature string, and throw
 * InstantReloadException for unknown hashes.
 */
package com.google.zxing.client.android.camera;

import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class OpenCameraInterface {

    /**
     * Static hook read into a local at the start of open and init; while it is null the local code
     * runs.
     */
    public static transient volatile IncrementalChange $change = null;
    public static final long serialVersionUID = 0L;
    /**
     * Log tag taken from the fully qualified class name.
     */
    private static final String TAG = OpenCameraInterface.class.getName();

    private OpenCameraInterface() {
        // The constructor is private, so instances arise only here or through the state-array
        // constructor.
        init();
    }

    public static Camera open() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // When the hook is set, its result is cast to Camera and returned without touching any
            // camera.
            return (Camera) incrementalChange._access$dispatch("open.()Landroid/hardware/Camera;", new Object[0]);
        }
        // Valid camera indices run from 0 to this count minus one, for both getCameraInfo and
        // open.
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w(TAG, "No cameras!");
            // Callers must handle null, because with zero cameras nothing is opened.
            return null;
        }
        // On models whose name contains this string, the loop looks for a front-facing camera
        // instead of a back-facing one.
        boolean isGalaxyPlayer = false;
        int index = 0;
        if (Build.MODEL.contains("YP-GP1")) {
            isGalaxyPlayer = true;
        }
        // The scan stops at the first camera facing the wanted side. With cameras [front, back,
        // back] and no model match, index ends at 1. If nothing matches, index ends equal to
        // numberOfCameras.
        while (index < numberOfCameras) {
            // A fresh CameraInfo is filled for each index by getCameraInfo.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (isGalaxyPlayer && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            } else if (!isGalaxyPlayer && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            } else {
                index++;
            }
        }
        // An index below the count means the loop broke on a match.
        if (index < numberOfCameras) {
            Log.i(TAG, "Opening camera #" + index);
            return Camera.open(index);
        }
        // The log text mentions back-facing cameras even in the branch that searched for a
        // front-facing one.
        Log.i(TAG, "No camera facing back; returning camera #0");
        // Camera 0 exists here because the zero-camera case already returned. Camera.open throws a
        // RuntimeException when the camera cannot be opened, and that exception is not caught
        // here.
        return Camera.open(0);
    }

    private void init() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // A null receiver and an empty argument array go out, since this constructor takes no
            // arguments.
            Object[] init$args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/google/zxing/client/android/camera/OpenCameraInterface;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
            Object[] objArr = (Object[]) init$args[0];
            initWithArgs(init$args, null);
            objArr[0] = this;
            // Nothing follows the dispatch, so init runs no local body whether or not the hook is
            // set.
            incrementalChange._access$dispatch("init$body.(Lcom/google/zxing/client/android/camera/OpenCameraInterface;[Ljava/lang/Object;)V", objArr);
        }
    }

    OpenCameraInterface(Object[] initialState, InstantReloadException reloadException) {
        // State-array constructor used by the dispatch path; reloadException is passed on but not
        // read.
        initWithArgs(initialState, reloadException);
    }

    // Calls the superclass method selected by the hash of its signature
    public static Object access$super(OpenCameraInterface openCameraInterface, String signature, Object... args) {
        try {
            Object result;
            // The Object method is chosen by the hashCode of the signature. Void calls return
            // null, equals is boxed, and unmatched hashes throw InstantReloadException naming the
            // signature and the class.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = openCameraInterface.super$toString();
                    break;
                case -1554832987:
                    openCameraInterface.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout comes as any Number and is narrowed to long.
                    openCameraInterface.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    openCameraInterface.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = openCameraInterface.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = openCameraInterface.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/google/zxing/client/android/camera/OpenCameraInterface"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Runs the constructor selected by the hash of its signature
    private void initWithArgs(Object[] initialState, InstantReloadException reloadException) {
        try {
            String signature = (String) initialState[1];
            // One hash returns without running a body, the other runs init, and any other hash
            // throws.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 163632728:
                    init();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/google/zxing/client/android/camera/OpenCameraInterface"));
            }
        } catch (Throwable undeclared$) {
            // Rethrows the original throwable unchanged; the throw keyword only satisfies the
            // declared return type.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause, so the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Private wrappers let access$super reach the Object implementations, since super can only be
     * used on this.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
