// Stand-in for the generator host: it reads a Swagger 2.0 file, hands it to the model converter
// and prints the model that comes back. Arguments: the file and the namespace.
package example;

import com.gs.gapp.converter.openapi.gapp.function.OpenApiToFunctionConverter;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.converter.ConverterOptions;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.persistence.Entity;

import io.swagger.parser.SwaggerParser;

import java.util.Collections;
import java.util.List;

import org.jenerateit.modelconverter.ModelConverterException;

public class ConverterHost {

	public static void main(String[] args) {
		try {
			for (ModelElementI element : new OpenApiToFunctionConverter().convert(
					Collections.singletonList(new SwaggerParser().read(args[0])), new ConverterOptions(args[1]))) {
				if (element instanceof FunctionModule) {
					print("function module ", (ModelElement) element);
					for (Function function : ((FunctionModule) element).getFunctions()) {
						print("  function ", function);
						printParameters("in", function.getFunctionInParameters());
						printParameters("out", function.getFunctionOutParameters());
						for (ExceptionType exception : function.getExceptions()) {
							print("    exception ", exception);
							System.out.println("      body: " + exception.getBody());
							printFields(exception.getFields(), "      ");
						}
					}
				} else if (element instanceof Entity) {
					System.out.println("entity " + element.getName());
					printFields(((Entity) element).getFields(), "  ");
				}
			}
		} catch (ModelConverterException e) {
			System.err.println("conversion failed: " + e.getMessage());
			System.exit(1);
		}
	}

	private static void print(String kind, ModelElement element) {
		System.out.println(kind + element.getName() + " " + element.getOptions());
	}

	private static void printParameters(String direction, List<FunctionParameter> parameters) {
		for (FunctionParameter parameter : parameters) {
			System.out.println("    " + direction + " " + parameter.getName() + ": " + typeOf(parameter.getType(), parameter.getCollectionType()) + " " + parameter.getOptions());
		}
	}

	private static void printFields(List<Field> fields, String indent) {
		for (Field field : fields) {
			System.out.println(indent + "field " + field.getName() + ": " + typeOf(field.getType(), field.getCollectionType()));
		}
	}

	private static String typeOf(Type type, CollectionType collectionType) {
		return (collectionType == null ? "" : collectionType + " of ") + (type == null ? null : type.getName());
	}
}
