// Stand-in for the generator framework's technical exception type.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;

public class TechnicalException extends ExceptionType {

	public TechnicalException(String name) {
		super(name);
	}
}
