// Stand-in for the MoEngage push SDK (not served): there is no push service to hand the token to.
package com.moengage.firebase;

import android.content.Context;

public final class MoEFireBaseHelper {
    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    public void passPushToken(Context context, String token) {
    }
}
