// Stand-in for the generator framework's option definition; an OptionValue belongs to its definition.
package com.gs.gapp.metamodel.basic.options;

import java.util.List;

public class OptionDefinition<T> {

	private final String name;

	public OptionDefinition(String name) {
		this.name = name;
	}

	public class OptionValue {

		private final Object value;

		public OptionValue(T value) {
			this.value = value;
		}

		public OptionValue(List<T> values) {
			this.value = values;
		}

		@Override
		public String toString() {
			return name + "=" + value;
		}
	}
}
