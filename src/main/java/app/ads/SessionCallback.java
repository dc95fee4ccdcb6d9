/*
 * Callbacks that report session start, pause and generic failures; AdSessionResponseHandler picks
 * the method from the request type, 5 for start, 6 for pause, anything else onError.
 */
package app.ads;

import com.draviza.sdk.model.SessionModel;

public interface SessionCallback {
  public void onStartNewAdSession(SessionModel currentSessionModel /* Session Response */);

  public void onStartNewAdSessionError(String errorMessage /* Specify Error Reason */);

  public void onPauseNewAdSession(String appKey, SessionModel sessionModel);

  public void onPauseNewAdSessionError(String Error);

  public void onError(String errorMessage);

}
