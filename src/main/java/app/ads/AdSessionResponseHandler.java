/*
 * Turns parsed server replies into SessionCallback calls. handleResponse chooses by request type:
 * 6 parses a paused session and passes it with the appKey extra parameter, and 5 parses a new
 * session. handleError routes error text the same way, and any other type goes to onError. Both
 * parse helpers log the raw reply and read it through a lenient JsonReader into a SessionModel.
 */
package app.ads;

import android.util.JsonReader;

import app.log.SdkLogger;

import com.draviza.sdk.model.ApiResponse;
import com.draviza.sdk.model.SessionModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class is to handle server responses
 * like passing the values on response to their functions
 */
public class AdSessionResponseHandler {
  public static AdSessionResponseHandler instance;

  public AdSessionResponseHandler() {

  }

  /**
   * Lazily created and not synchronized; the handler keeps no per-request state, so one instance
   * serves every listener.
   */
  public static AdSessionResponseHandler getInstance() {
    if (instance == null) {
      instance = new AdSessionResponseHandler();
    }
    return instance;
  }

  /**
   * Request types: 5 starts a session, 6 pauses a session; others are ignored.
   */
  public void handleResponse(ApiResponse response, int requestType)
      throws IOException {
    // Types other than 5 and 6 fall through with no callback, and an IOException from parsing
    // propagates to the caller.
    switch (requestType) {
      case 6:
        // Parsing finishes before the callback runs, so a parse failure means the pause callback
        // is never called.
        SessionModel pausedSession = processOnPauseNewAdSessionResponse(response.getResponse());
        response.getCallback().onPauseNewAdSession((String) response.getExtraParams().get("appKey"), pausedSession);
        break;
      case 5:
        response.getCallback().onStartNewAdSession(processStartNewAdSessionResponse(response.getResponse()));
        break;
    }
  }

  public void handleError(String errorResponse,
                          int requestType, SessionCallback mSessionCallback) {
    // The type here need not match handleResponse: the error listeners pass 4 to reach onError.
    switch (requestType) {
      case 6:
        mSessionCallback.onPauseNewAdSessionError(errorResponse);
        break;
      case 5:
        mSessionCallback.onStartNewAdSessionError(errorResponse);
        break;
      default:
        mSessionCallback.onError(errorResponse);
    }
  }

  private SessionModel processStartNewAdSessionResponse(
      String sessionModelResponse) throws IOException {
    SdkLogger.getInstance().logEncoded("info_Response", "Response on start new Ad Session : ", sessionModelResponse, SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
    SessionModel sessionModel;
    InputStream jsonStream = StringStreams.toInputStream(sessionModelResponse);
    InputStreamReader inputStreamReader = new InputStreamReader(jsonStream, "UTF-8");
    JsonReader reader = new JsonReader(inputStreamReader);
    // Lenient mode lets JsonReader accept relaxed JSON, such as unquoted names or single-quoted
    // strings.
    reader.setLenient(true);
    sessionModel = new SessionModel(reader);
    return sessionModel;
  }

  private SessionModel processOnPauseNewAdSessionResponse(
      String sessionModelResponse) throws IOException {
      SdkLogger.getInstance().logEncoded("info_Response", "processOnPauseNewAdSessionResponse: ", sessionModelResponse, SdkLogger.LogLevel.INFO, SdkLogger.LogCategory.ALL);
      InputStream jsonStream = StringStreams.toInputStream(sessionModelResponse);
    InputStreamReader inputStreamReader = new InputStreamReader(
        jsonStream, "UTF-8");
    JsonReader reader = new JsonReader(inputStreamReader);
    reader.setLenient(true);
    // Pause replies use the two-argument SessionModel constructor; the reader is not closed here.
    return new SessionModel(reader,true);
  }
}
