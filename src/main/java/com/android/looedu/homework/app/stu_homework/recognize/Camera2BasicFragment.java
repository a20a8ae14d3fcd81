/*
 * Shows a live preview from the first back-facing camera and takes full-size JPEG photos when the
 * activity's photo button is pressed. The camera, session and image reader open on resume and
 * close on pause, and every camera callback runs on the main-thread handler. A capture lands in
 * the image reader; its bytes are copied, written to a timestamped file in the picture folder,
 * then posted to the listener.
 */
package com.android.looedu.homework.app.stu_homework.recognize;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * The camera of the answer-sheet screen (Camera2): a preview, and the screen's photo button takes
 * a JPEG that is saved into the picture folder and handed to the listener on the main thread.
 */
public class Camera2BasicFragment extends Fragment {

    private static final String TAG = "Camera2BasicFragment";

    public interface OnPictureTakenListener {
        void onPictureTaken(File picture);
    }

    /**
     * Used for all camera, session and reader callbacks, so the fields below are only touched on
     * the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private File mPictureDir;
    private OnPictureTakenListener mListener;
    private TextureView mTextureView;
    private CameraDevice mCamera;
    /**
     * Null until the session is configured; takePicture() relies on this to refuse early presses.
     */
    private CameraCaptureSession mSession;
    private ImageReader mImageReader;

    public static Camera2BasicFragment newInstance(File pictureDir, OnPictureTakenListener listener) {
        Camera2BasicFragment fragment = new Camera2BasicFragment();
        fragment.mPictureDir = pictureDir;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare TextureView is the whole layout, and its surface must exist before the camera can
        // preview.
        mTextureView = new TextureView(getContext());
        return mTextureView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button belongs to the activity, not to this fragment, and its listener is set again
        // on every resume.
        getActivity().findViewById(R.id.id_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        // If the surface already exists on resume, no availability callback will come, so the
        // camera opens at once.
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the surface texture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Closed before super.onPause(), so the camera is freed whenever the fragment leaves the
        // screen.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Only the first back-facing camera is used; with none, the method returns without
                // opening anything or logging.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    Size largest = Collections.max(Arrays.asList(characteristics.get(
                            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG)),
                            new Comparator<Size>() {
                                @Override
                                public int compare(Size a, Size b) {
                                    // Sizes are compared by area in long arithmetic; for example,
                                    // 4032x3024 (12,192,768 pixels) beats 1920x1080 (2,073,600).
                                    return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
                                }
                            });
                    // The reader holds one image at a time; each image is closed right after its
                    // bytes are copied, freeing the slot for the next photo.
                    mImageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 1);
                    mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                        @Override
                        public void onImageAvailable(ImageReader reader) {
                            Image image = reader.acquireNextImage();
                            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                            byte[] jpeg = new byte[buffer.remaining()];
                            buffer.get(jpeg);
                            image.close();
                            onImageCaptured(jpeg);
                        }
                    }, mMainHandler);
                    manager.openCamera(id, mStateCallback, mMainHandler);
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // Runtime failures are also caught and logged, such as Collections.max on an empty
            // size list, so a camera that cannot open only logs.
            Logger.e(TAG, "openCamera: " + e);
        }
    }

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            mCamera = camera;
            try {
                final Surface preview = new Surface(mTextureView.getSurfaceTexture());
                // Both surfaces must be declared when the session is created, so that a later
                // still capture can target the reader.
                camera.createCaptureSession(Arrays.asList(preview, mImageReader.getSurface()),
                        new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                mSession = session;
                                try {
                                    // The repeating preview targets only the preview surface, so
                                    // nothing reaches the reader until a photo is taken.
                                    CaptureRequest.Builder request = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                    request.addTarget(preview);
                                    session.setRepeatingRequest(request.build(), null, mMainHandler);
                                } catch (CameraAccessException | IllegalStateException e) {
                                    Logger.e(TAG, "preview: " + e);
                                }
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession session) {
                                Logger.e(TAG, "camera session failed");
                            }
                        }, mMainHandler);
            } catch (CameraAccessException e) {
                Logger.e(TAG, "session: " + e);
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closing here also nulls mSession, so presses after a disconnect are refused by
            // takePicture().
            closeCamera();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            closeCamera();
        }
    };

    private void takePicture() {
        if (mSession == null) {
            Logger.e(TAG, "takePicture: the camera is not open");
            return;
        }
        try {
            CaptureRequest.Builder request = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The still capture targets only the reader; the picture arrives through
            // onImageAvailable, not through this call.
            request.addTarget(mImageReader.getSurface());
            mSession.capture(request.build(), null, mMainHandler);
        } catch (CameraAccessException e) {
            Logger.e(TAG, "takePicture: " + e);
        }
    }

    /** A captured JPEG: saved into the picture folder and handed to the listener. */
    public void onImageCaptured(byte[] jpeg) {
        // Runs on the main handler thread. The file name uses the current milliseconds, so each
        // photo gets a new file and older ones remain.
        mPictureDir.mkdirs();
        final File picture = new File(mPictureDir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg);
        } catch (IOException e) {
            Logger.e(TAG, "save picture: " + e);
            // A failed write is only logged, and the listener is not called.
            return;
        }
        // Posting delays the listener until the reader callback has returned.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onPictureTaken(picture);
            }
        });
    }

    /**
     * Checks each field for null and nulls it after closing, so onPause, onDisconnected and
     * onError can all call it. The session closes before the camera that owns it.
     */
    private void closeCamera() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }
}
