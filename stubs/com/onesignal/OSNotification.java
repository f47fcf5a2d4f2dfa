// Stand-in for OneSignal 4.x's OSNotification (com.onesignal, push): a push, here only its additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    /**
     * This holds only the additional data, while OneSignal's OSNotification also has a title, a
     * body and an id.
     */
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
