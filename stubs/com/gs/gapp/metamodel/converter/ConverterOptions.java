// Stand-in for the converter framework's options that the host hands in.
package com.gs.gapp.metamodel.converter;

public class ConverterOptions {

	private final String namespace;

	public ConverterOptions(String namespace) {
		this.namespace = namespace;
	}

	public String getNamespace() {
		return namespace;
	}
}
