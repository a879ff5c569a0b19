// Stand-in for the generator framework's exception type: a complex type with a body text.
package com.gs.gapp.metamodel.basic.typesystem;

public class ExceptionType extends ComplexType {

	private String body;

	public ExceptionType(String name) {
		super(name);
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
