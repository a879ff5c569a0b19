/*
 * Runs the whole OpenAPI-to-function conversion end to end. Each test parses a Swagger 2.0
 * document, either the petstore sample file or a small YAML made of HEAD plus paths, converts it
 * with namespace com.example, and looks up the resulting elements by class and name. describe
 * turns elements into compact strings, so that one assertEquals checks names, types, collection
 * types and options together.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.ConverterOptions;
import com.gs.gapp.metamodel.function.BusinessException;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.function.ServiceInterface;
import com.gs.gapp.metamodel.function.TechnicalException;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import io.swagger.models.Swagger;
import io.swagger.models.parameters.CookieParameter;
import io.swagger.parser.SwaggerParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterException;
import org.junit.Test;

public class OpenApiToFunctionConverterTest {

	/**
	 * A minimal document head. Text appended to it must continue the YAML at the top level.
	 */
	private static final String HEAD = "swagger: '2.0'\ninfo: {title: T, version: '1'}\n";

	private static Set<ModelElementI> convert(Swagger swagger) {
		return new OpenApiToFunctionConverter().convert(Collections.singletonList(swagger), new ConverterOptions("com.example"));
	}

	private static Set<ModelElementI> sample() {
		return convert(new SwaggerParser().read("sample/petstore.yaml"));
	}

	private static Set<ModelElementI> convert(String paths) {
		return convert(new SwaggerParser().parse(HEAD + paths));
	}

	/**
	 * Returns the first element that is an instance of the class and has the name, or null.
	 * Callers dereference the result directly, so a missing element shows up as a
	 * NullPointerException.
	 */
	private static <X extends ModelElementI> X find(Set<ModelElementI> elements, Class<X> type, String name) {
		for (ModelElementI element : elements) {
			if (type.isInstance(element) && element.getName().equals(name)) {
				return type.cast(element);
			}
		}
		return null;
	}

	private static String describe(List<? extends ModelElementI> elements) {
		List<String> descriptions = new ArrayList<>();
		for (ModelElementI element : elements) {
			String description = element.getName();
			if (element instanceof FunctionParameter) {
				FunctionParameter parameter = (FunctionParameter) element;
				// A parameter renders as name:[collection ]type followed by its options, for
				// example limit:SINT32[ParamType=QueryParam], or result:LIST Pet[] when it has no
				// options.
				description += ":" + (parameter.getCollectionType() == null ? "" : parameter.getCollectionType() + " ") + parameter.getType().getName() + parameter.getOptions();
			} else if (element instanceof Field) {
				// Fields print LIST for any collection type, while parameters print the collection
				// type's own text.
				description += ":" + (((Field) element).getCollectionType() == null ? "" : "LIST ") + ((Field) element).getType().getName();
			}
			descriptions.add(description);
		}
		return descriptions.toString();
	}

	@Test
	public void documentBecomesFunctionModuleUnderServiceInterface() {
		Set<ModelElementI> elements = sample();
		FunctionModule module = find(elements, FunctionModule.class, "PetStore");
		// The expected namespace joins the converter option com.example with petstore.
		assertEquals("com.example.petstore", module.getNamespace().getName());
		assertEquals("[Produces=[application/json], Consumes=[application/json], Path=/v1, AsSessionBean=true]", module.getOptions().toString());
		assertTrue(find(elements, ServiceInterface.class, "PetStore").getElements().contains(module));
	}

	@Test
	public void definitionsBecomeEntities() {
		PersistenceModule persistenceModule = find(sample(), FunctionModule.class, "PetStore").getPersistenceModules().iterator().next();
		// Shows the primitive mapping at work: tags, an array of strings, becomes LIST STRING, and
		// weight maps to FLOAT32, which getPrimitiveType returns only for a number with format
		// float.
		assertEquals("[id:SINT64, name:STRING, tags:LIST STRING, weight:FLOAT32]", describe(persistenceModule.getEntity("Pet").getFields()));
		assertEquals("[goodBoy:BOOLEAN]", describe(persistenceModule.getEntity("Dog").getFields()));
		// These definitions are expected to yield no entity at all, as opposed to an entity with
		// no fields.
		assertNull(persistenceModule.getEntity("PetRef"));
		assertNull(persistenceModule.getEntity("Pets"));
	}

	@Test
	public void pathsAndMethodsBecomeFunctions() {
		FunctionModule module = find(sample(), FunctionModule.class, "PetStore");
		assertEquals("[listPets, postPets, showPetById, renamePet]", describe(module.getFunctions()));
		assertEquals("[Path=/pets/{petId}, Operation=PUT, Consumes=[application/x-www-form-urlencoded]]", module.getFunctions().get(3).getOptions().toString());
	}

	@Test
	public void parametersGetTheirTypesAndKinds() {
		Swagger swagger = new SwaggerParser().read("sample/petstore.yaml");
		// A cookie parameter is added to the parsed document before conversion so that the
		// CookieParam kind is covered. Because it is added last, it appears last in renamePet's
		// expected list.
		swagger.getPath("/pets/{petId}").getPut().addParameter(new CookieParameter().name("session").type("string"));
		Set<ModelElementI> elements = convert(swagger);
		assertEquals("[limit:SINT32[ParamType=QueryParam], X-Trace:STRING[ParamType=HeaderParam]]", describe(find(elements, Function.class, "listPets").getFunctionInParameters()));
		assertEquals("[petId:SINT64[ParamType=PathParam], name:STRING[ParamType=FormParam], session:STRING[ParamType=CookieParam]]",
				describe(find(elements, Function.class, "renamePet").getFunctionInParameters()));
		FunctionParameter pet = find(elements, Function.class, "postPets").getFunctionInParameters().get(0);
		// assertSame on the class rules out any subclass, so the body parameter's type must be
		// exactly ComplexType, with fields that mirror Pet's.
		assertSame(ComplexType.class, pet.getType().getClass());
		assertEquals("[id:SINT64, name:STRING, tags:LIST STRING, weight:FLOAT32]", describe(((ComplexType) pet.getType()).getFields()));
	}

	@Test
	public void responsesGiveResultAndExceptions() {
		Set<ModelElementI> elements = sample();
		assertEquals("[result:LIST Pet[]]", describe(find(elements, Function.class, "listPets").getFunctionOutParameters()));
		FunctionParameter result = find(elements, Function.class, "showPetById").getFunctionOutParameters().get(0);
		assertEquals("[name:STRING, born:DATE]", describe(((ComplexType) result.getType()).getFields()));
		// An inline success schema becomes a complex type named from the operation id, the status
		// code and ResponseType.
		assertEquals("showPetById200ResponseType", result.getType().getName());
		List<ExceptionType> exceptions = find(elements, Function.class, "showPetById").getExceptions();
		// A 404 response becomes an exception with a single field, responseCode404, whose type is
		// the error schema Error.
		assertEquals("[responseCode404:Error]", describe(exceptions.get(0).getFields()));
		assertEquals("exception type to be used for the HTTP stauts code 404(Not Found)", exceptions.get(0).getBody());
	}

	@Test
	public void exceptionKindForEachClassOfCode() {
		Set<ModelElementI> elements = sample();
		// The exception's class and name follow from the status code. Here 404 gives a
		// BusinessException, while 303 and 500 give TechnicalExceptions. The name is the kind plus
		// the capitalised operation id plus the code, and the code is kept as the StatusCode
		// option.
		assertEquals("[StatusCode=303]", find(elements, TechnicalException.class, "TechnicalExceptionRenamePet303").getOptions().toString());
		assertEquals("[StatusCode=404]", find(elements, BusinessException.class, "BusinessExceptionShowPetById404").getOptions().toString());
		assertEquals("[StatusCode=500]", find(elements, TechnicalException.class, "TechnicalExceptionShowPetById500").getOptions().toString());
		// A default response yields a technical exception without a StatusCode option.
		assertTrue(find(elements, TechnicalException.class, "TechnicalExceptionListPetsDefault").getOptions().isEmpty());
		assertEquals(1, find(elements, Function.class, "renamePet").getExceptions().size());
	}

	@Test
	public void functionNamingFallsBack() {
		Set<ModelElementI> elements = convert("paths:\n"
				+ "  /: {get: {tags: [root], responses: {'200': {description: ok}}}}\n"
				+ "  /a/b: {get: {responses: {'200': {description: ok}}}}\n"
				+ "  /c/{id}:\n"
				+ "    get: {tags: [store], summary: x, responses: {'200': {description: ok}}}\n"
				+ "    put: {summary: 'Do it!', responses: {'200': {description: ok}}}\n"
				+ "    post: {operationId: 'find-pet_by id', responses: {'200': {description: ok}}}\n");
		// Traces the naming fallbacks. An operationId wins, with non-alphanumerics removed
		// ('find-pet_by id' gives findpetbyid). Otherwise the method plus the first tag is used
		// (getroot, getstore, even where a summary exists), then the method plus the summary
		// stripped (putDoit), and finally the method plus the capitalised last path segment
		// (getB).
		assertEquals("[getroot, getB, getstore, putDoit, findpetbyid]", describe(find(elements, FunctionModule.class, "T").getFunctions()));
	}

	@Test
	public void successResponseIsThe200ElseTheFirstCode() {
		Set<ModelElementI> elements = convert("paths:\n"
				+ "  /a: {get: {operationId: a, responses: {'299': {description: x}, '201': {description: c, schema: {type: string}}, '200': {description: ok, schema: {type: integer}}, '404': {description: n}}}}\n"
				+ "  /b: {get: {operationId: b, responses: {'404': {description: n, schema: {type: string}}, '500': {description: e}}}}\n");
		// For a, the 200 response wins over 299 and 201, which come earlier, and type integer
		// gives SINT32. b has no 200, so its first code, 404, supplies STRING.
		assertEquals("[result:SINT32[]]", describe(find(elements, Function.class, "a").getFunctionOutParameters()));
		assertEquals("[result:STRING[]]", describe(find(elements, Function.class, "b").getFunctionOutParameters()));
		// The 404 that serves as b's result still yields an exception, and that exception has no
		// fields.
		assertTrue(find(elements, BusinessException.class, "BusinessExceptionB404").getFields().isEmpty());
	}

	@Test
	public void unknownMediaTypeOrOnlyDefaultResponseStopsTheConversion() {
		try {
			// An unsupported produces entry must abort with exactly this ModelConverterException
			// message.
			convert("produces: [application/yaml]\npaths: {}\n");
			fail();
		} catch (ModelConverterException e) {
			assertEquals("media type 'application/yaml' not supported", e.getMessage());
		}
		try {
			// A path whose only response is default has no success response and must abort as
			// well.
			convert("paths:\n  /a: {get: {responses: {default: {description: d}}}}\n");
			fail();
		} catch (ModelConverterException e) {
			assertEquals("could not identify a response that represents the SUCCESS case", e.getMessage());
		}
	}
}
