package studio.zenroro.sweet.coolcaptionsandstatus;

import java.util.Map;

import unnamed.hb0;

public class MyApplication_LifecycleAdapter implements androidx.lifecycle.b {
	public final MyApplication app;

	public MyApplication_LifecycleAdapter(MyApplication app) {
		this.app = app;
	}

	@Override
	public final void a(androidx.lifecycle.d.a event, boolean onAny, hb0 logger) {
		boolean hasLogger = logger != null;
		// Only ON_START is handled; calls for any-event handlers need nothing.
		if (onAny) {
			return;
		}
		if (event == androidx.lifecycle.d.a.ON_START) {
			if (hasLogger) {
				// Skip the call if the logger has already recorded it
				@SuppressWarnings("unchecked")
				Map<String, Integer> calledMethods = (Map<String, Integer>) logger.h;
				Integer previous = calledMethods.get("onMoveToForeground");
				int mask = previous != null ? previous : 0;
				// Bit 1 marks onMoveToForeground as already called for this logger, so a repeat
				// delivery is skipped.
				boolean wasCalled = (mask & 1) != 0;
				calledMethods.put("onMoveToForeground", mask | 1);
				if (wasCalled) {
					return;
				}
			}
			app.onMoveToForeground();
		}
	}
}
