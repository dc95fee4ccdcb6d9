/*
 * Puts a saved video max duration back on a CameraView once a recording ends, then unregisters
 * itself so it acts once per registration; it holds the view and the duration to restore.
 */
package app.camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

/**
 * Restores the video max duration on the camera view and unregisters itself
 * once a video is taken or video recording fails.
 */
public final class MaxDurationListener extends CameraListener {
  public final @NonNull CameraView cameraView;
  public final int maxDuration;

  public MaxDurationListener(@NonNull CameraView cameraView, int maxDuration) {
    this.cameraView = cameraView;
    this.maxDuration = maxDuration;
  }

  @Override
  public final void onCameraError(@NonNull CameraException exception) {
    super.onCameraError(exception);
    // Other camera errors leave the listener registered and the duration unchanged, so it keeps
    // waiting for the video to finish or fail.
    if (exception.getReason() == CameraException.REASON_VIDEO_FAILED) {
      cameraView.setVideoMaxDuration(maxDuration);
      cameraView.removeCameraListener(this);
    }
  }

  @Override
  public final void onVideoTaken(@NonNull VideoResult result) {
    cameraView.setVideoMaxDuration(maxDuration);
    cameraView.removeCameraListener(this);
  }

}
