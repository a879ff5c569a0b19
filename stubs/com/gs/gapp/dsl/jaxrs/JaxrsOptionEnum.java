// Stand-in for the JAX-RS DSL's options.
package com.gs.gapp.dsl.jaxrs;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

public enum JaxrsOptionEnum {
	AS_SESSION_BEAN("AsSessionBean");

	private final String name;

	JaxrsOptionEnum(String name) {
		this.name = name;
	}

	public <T> OptionDefinition<T> getDefinition(Class<T> valueType) {
		return new OptionDefinition<>(name);
	}
}
