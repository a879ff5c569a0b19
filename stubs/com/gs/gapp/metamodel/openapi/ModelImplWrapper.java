// Stand-in for the OpenAPI metamodel's wrapper of a named ModelImpl.
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.ModelImpl;
import io.swagger.models.Swagger;

public class ModelImplWrapper extends OpenApiElementWrapper {

	public ModelImplWrapper(String name, ModelImpl modelImpl, Swagger swagger) {
		super(name, modelImpl, swagger);
	}
}
