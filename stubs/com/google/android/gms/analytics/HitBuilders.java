// Stand-in for Google Analytics' hit builders, which no registry here serves: an event hit is the
// map of its fields, in the order they are set.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
	public static class EventBuilder {
		private final Map<String, String> campos = new LinkedHashMap<String, String>();

		public EventBuilder setCategory(String categoria) {
			campos.put("category", categoria);
			return this;
		}

		public EventBuilder setAction(String accion) {
			campos.put("action", accion);
			return this;
		}

		public EventBuilder setValue(long valor) {
			campos.put("value", "" + valor);
			return this;
		}

		public Map<String, String> build() {
			return campos;
		}
	}
}
