package child.guardians.online.status.trackerapp.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import e1.g_2;
import e1.k_2;

public class AppOpenManagerReUse_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManagerReUse mReceiver;

    public AppOpenManagerReUse_LifecycleAdapter(AppOpenManagerReUse receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(g_2 owner, Lifecycle.Event event, boolean onAny, k_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        // Implementation of the ON_START event call backs.
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made.
                Integer calledMask = (Integer) logger.a.get("onStart");
                int mask = calledMask != null ? calledMask : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
