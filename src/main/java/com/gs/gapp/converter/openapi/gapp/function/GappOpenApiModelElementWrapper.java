package com.gs.gapp.converter.openapi.gapp.function;

/**
 * The originating element of a model element that was converted from an OpenAPI document.
 */
public class GappOpenApiModelElementWrapper {

	private final Object wrappedElement;

	/**
	 * Any object is accepted as the wrapped element, null included.
	 */
	public GappOpenApiModelElementWrapper(Object wrappedElement) {
		this.wrappedElement = wrappedElement;
	}
}
