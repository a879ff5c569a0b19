// Stand-in for the generator framework's model element interface.
package com.gs.gapp.metamodel.basic;

public interface ModelElementI {

	String getName();
}
