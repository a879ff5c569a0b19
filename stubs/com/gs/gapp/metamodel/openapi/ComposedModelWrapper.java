// Stand-in for the OpenAPI metamodel's wrapper of a named ComposedModel.
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.ComposedModel;
import io.swagger.models.Swagger;

public class ComposedModelWrapper extends OpenApiElementWrapper {

	public ComposedModelWrapper(String name, ComposedModel composedModel, Swagger swagger) {
		super(name, composedModel, swagger);
	}
}
