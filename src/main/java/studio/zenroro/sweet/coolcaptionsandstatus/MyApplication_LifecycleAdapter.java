package studio.zenroro.sweet.coolcaptionsandstatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
	public final MyApplication app;

	public MyApplication_LifecycleAdapter(MyApplication app) {
		this.app = app;
	}

	@Override
	public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		// Only ON_START is handled; calls for any-event handlers need nothing.
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_START) {
			// Skip the call if the logger has already recorded it: bit 1 marks onMoveToForeground as
			// already called for this logger, so a repeat delivery is skipped.
			if (hasLogger && !logger.approveCall("onMoveToForeground", 1)) {
				return;
			}
			app.onMoveToForeground();
		}
	}
}
