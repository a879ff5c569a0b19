// Stand-in for the JAX-RS DSL's parameter kinds.
package com.gs.gapp.dsl.jaxrs;

public enum ParamTypeEnum {
	COOKIE_PARAM("CookieParam"),
	FORM_PARAM("FormParam"),
	HEADER_PARAM("HeaderParam"),
	PATH_PARAM("PathParam"),
	QUERY_PARAM("QueryParam");

	private final String name;

	ParamTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
