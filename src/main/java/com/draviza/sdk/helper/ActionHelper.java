package com.draviza.sdk.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.draviza.sdk.model.BaseCampaign;

public class ActionHelper {

    /**
     * A click counts once per impression, and only on a campaign.
     */
    public static boolean shouldTrackClick(boolean clickHandled, BaseCampaign campaign) {
        return !clickHandled && campaign != null;
    }

    /**
     * Opens the address in the browser or store that handles it; false when none does.
     */
    public static boolean openUrl(String url, Context context) {
        if (TextUtils.isEmpty(url) || context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
