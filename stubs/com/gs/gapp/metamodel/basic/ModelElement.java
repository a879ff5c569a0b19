// Stand-in for the generator framework's base model element: a name, options, the originating element and a module.
package com.gs.gapp.metamodel.basic;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

import java.util.ArrayList;
import java.util.List;

public class ModelElement implements ModelElementI {

	private final String name;
	private final List<OptionDefinition<?>.OptionValue> options = new ArrayList<>();
	private Object originatingElement;
	private Module module;

	public ModelElement(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void addOptions(OptionDefinition<?>.OptionValue optionValue) {
		options.add(optionValue);
	}

	public List<OptionDefinition<?>.OptionValue> getOptions() {
		return options;
	}

	public void setOriginatingElement(Object originatingElement) {
		this.originatingElement = originatingElement;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}
}
