// Stand-in for the REST DSL's option definitions.
package com.gs.gapp.dsl.rest;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

public enum RestOptionEnum {
	;

	public static final OptionDefinition<String> OPTION_DEFINITION_PATH = new OptionDefinition<>("Path");
	public static final OptionDefinition<String> OPTION_DEFINITION_OPERATION = new OptionDefinition<>("Operation");
	public static final OptionDefinition<String> OPTION_DEFINITION_PRODUCES = new OptionDefinition<>("Produces");
	public static final OptionDefinition<String> OPTION_DEFINITION_CONSUMES = new OptionDefinition<>("Consumes");
	public static final OptionDefinition<String> OPTION_DEFINITION_PARAM_TYPE = new OptionDefinition<>("ParamType");
	public static final OptionDefinition<Long> OPTION_DEFINITION_STATUS_CODE = new OptionDefinition<>("StatusCode");
}
