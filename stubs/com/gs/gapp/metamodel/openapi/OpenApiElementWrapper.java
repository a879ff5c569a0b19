// Stand-in for the OpenAPI metamodel's wrapper base: a named element of a Swagger document.
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.Swagger;

public class OpenApiElementWrapper {

	private final String name;
	private final Object wrapped;
	private final Swagger openApiModel;

	public OpenApiElementWrapper(String name, Object wrapped, Swagger openApiModel) {
		this.name = name;
		this.wrapped = wrapped;
		this.openApiModel = openApiModel;
	}

	public String getName() {
		return name;
	}

	public Object getWrapped() {
		return wrapped;
	}

	public Swagger getOpenApiModel() {
		return openApiModel;
	}
}
