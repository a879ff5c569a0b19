// Stand-in for the generator framework's business exception type.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;

public class BusinessException extends ExceptionType {

	public BusinessException(String name) {
		super(name);
	}
}
