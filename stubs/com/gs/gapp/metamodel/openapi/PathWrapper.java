// Stand-in for the OpenAPI metamodel's wrapper of a named Path.
package com.gs.gapp.metamodel.openapi;

import io.swagger.models.Path;
import io.swagger.models.Swagger;

public class PathWrapper extends OpenApiElementWrapper {

	public PathWrapper(String name, Path path, Swagger swagger) {
		super(name, path, swagger);
	}
}
