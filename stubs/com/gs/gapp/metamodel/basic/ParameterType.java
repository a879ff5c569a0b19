// Stand-in for the generator framework's parameter direction.
package com.gs.gapp.metamodel.basic;

public enum ParameterType {
	IN, OUT
}
