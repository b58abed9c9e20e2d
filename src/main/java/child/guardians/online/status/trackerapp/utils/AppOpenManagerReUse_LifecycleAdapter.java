/*
 * Dispatches lifecycle events to AppOpenManagerReUse. Only ON_START is forwarded, to its onStart.
 * When a MethodCallsLogger is supplied, the call is approved through it first, so onStart runs at
 * most once per event. The receiver has no ON_ANY handler, so onAny calls do nothing.
 */
package child.guardians.online.status.trackerapp.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerReUse_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManagerReUse mReceiver;

    public AppOpenManagerReUse_LifecycleAdapter(AppOpenManagerReUse receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        // Implementation of the ON_START event call backs.
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made.
                boolean wasCalled = !logger.approveCall("onStart", 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
