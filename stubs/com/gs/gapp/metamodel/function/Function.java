// Stand-in for the generator framework's function; it adds itself to its module.
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;

import java.util.ArrayList;
import java.util.List;

public class Function extends ModelElement {

	private final List<FunctionParameter> functionInParameters = new ArrayList<>();
	private final List<FunctionParameter> functionOutParameters = new ArrayList<>();
	private final List<ExceptionType> exceptions = new ArrayList<>();

	public Function(String name, FunctionModule module) {
		super(name);
		setModule(module);
		module.functions.add(this);
	}

	public void addFunctionInParameter(FunctionParameter functionParameter) {
		functionInParameters.add(functionParameter);
	}

	public void addFunctionOutParameter(FunctionParameter functionParameter) {
		functionOutParameters.add(functionParameter);
	}

	public void addBusinessException(BusinessException businessException) {
		exceptions.add(businessException);
	}

	public void addTechnicalException(TechnicalException technicalException) {
		exceptions.add(technicalException);
	}

	public List<FunctionParameter> getFunctionInParameters() {
		return functionInParameters;
	}

	public List<FunctionParameter> getFunctionOutParameters() {
		return functionOutParameters;
	}

	public List<ExceptionType> getExceptions() {
		return exceptions;
	}
}
