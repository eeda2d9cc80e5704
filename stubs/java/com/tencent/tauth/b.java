package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK's share call, under the short name the app uses; {@link Tencent} is it.
 */
public interface b {

    void a(Activity activity, Bundle params, a listener);
}
