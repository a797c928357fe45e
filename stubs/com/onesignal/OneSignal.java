// Stand-in for the OneSignal push SDK (a push service is not part of this project): only the
// members the exit page calls; init starts nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
