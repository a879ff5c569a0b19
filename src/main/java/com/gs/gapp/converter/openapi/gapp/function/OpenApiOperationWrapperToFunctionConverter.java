/*
 * Turns one OpenAPI operation from the Swagger 2 model into a Function that belongs to the
 * FunctionModule produced by an earlier conversion. onCreateModelElement only works out the
 * function's name and creates it. onConvert then adds the REST options (path, HTTP method, and the
 * produces and consumes media types), the in parameters, an out parameter taken from the chosen
 * success response, and exception types for error responses. Complex types come from entities in
 * the module's first persistence module, which other converters turn into ComplexType, or from
 * inline response objects, which another converter first turns into entities.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.dsl.jaxrs.ParamTypeEnum;
import com.gs.gapp.dsl.rest.MediaTypeEnum;
import com.gs.gapp.dsl.rest.RestOptionEnum;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ParameterType;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveTypeEnum;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.BusinessException;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.function.TechnicalException;
import com.gs.gapp.metamodel.openapi.HttpStatusCode;
import com.gs.gapp.metamodel.openapi.ObjectPropertyWrapper;
import com.gs.gapp.metamodel.openapi.OperationWrapper;
import com.gs.gapp.metamodel.openapi.PathWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import io.swagger.models.HttpMethod;
import io.swagger.models.Operation;
import io.swagger.models.RefModel;
import io.swagger.models.Response;
import io.swagger.models.parameters.BodyParameter;
import io.swagger.models.parameters.CookieParameter;
import io.swagger.models.parameters.FormParameter;
import io.swagger.models.parameters.HeaderParameter;
import io.swagger.models.parameters.Parameter;
import io.swagger.models.parameters.PathParameter;
import io.swagger.models.parameters.QueryParameter;
import io.swagger.models.parameters.RefParameter;
import io.swagger.models.parameters.SerializableParameter;
import io.swagger.models.properties.AbstractProperty;
import io.swagger.models.properties.ArrayProperty;
import io.swagger.models.properties.ObjectProperty;
import io.swagger.models.properties.Property;
import io.swagger.models.properties.RefProperty;
import io.swagger.models.refs.RefFormat;

import java.util.ArrayList;
import java.util.List;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.util.StringTools;

/**
 * Each instance converts operation wrappers into functions. The function's module is fixed at
 * creation, and onConvert later reads it back from the function.
 */
public class OpenApiOperationWrapperToFunctionConverter<S extends OperationWrapper, T extends Function> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

	/**
	 * @param modelConverter
	 */
	public OpenApiOperationWrapperToFunctionConverter(
			AbstractConverter modelConverter) {
		// With this behavior, conversion runs only indirectly and needs a previous resulting
		// element, which onCreateModelElement checks to be a FunctionModule.
		super(modelConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
	}

	/**
	 * Builds the name by taking the first rule that applies: the operationId, the last segment of
	 * a path without braces, the first tag, or the summary. For GET on "/pets" with no
	 * operationId, the name is "get" + "Pets" = "getPets". For "/pets/{id}" with tag "pets", it is
	 * "getpets".
	 */
	@Override
	protected T onCreateModelElement(S operationWrapper,
			ModelElementI previousResultingModelElement) {

		// A null previous element also fails here, because instanceof is false for null.
		if (!(previousResultingModelElement instanceof FunctionModule)) {
			throw new ModelConverterException("the previously resulting element has to be of type " + FunctionModule.class.getName());
		}

		FunctionModule functionModule = (FunctionModule)previousResultingModelElement;

		Operation operation = operationWrapper.getOperation();
		HttpMethod httpMethod = operationWrapper.getHttpMethod();
		PathWrapper pathWrapper = operationWrapper.getPathWrapper();

		String pathName = pathWrapper.getName();

		// The lowercase method name is the base, and it stays alone when none of the rules below
		// apply. Examples are a path "/" (splitting it gives a zero-length array) or a path with
		// no slash, no tags and no summary.
		String name = httpMethod.name().toLowerCase();

		if (operation.getOperationId() != null && operation.getOperationId().length() > 0) {
			// The operationId replaces the whole name, with no method prefix, after every
			// character outside letters and digits is stripped. For example, "list-pets" becomes
			// "listpets".
			name = operation.getOperationId().replaceAll("[^a-zA-Z0-9]", "");
		} else if (	pathName.indexOf("{") < 0 &&
					pathName.indexOf("}") < 0 &&		
					pathName.indexOf("/") >= 0 &&
					pathName.split("/").length > 0) {
			
			// Trailing empty segments are dropped by split, so "/store/orders/" still yields
			// "orders" and the name becomes, for example, "getOrders" for GET.
			String[] splittedPathName = pathName.split("/");

			name += StringTools.firstUpperCase(splittedPathName[splittedPathName.length - 1]);
		} else if (operation.getTags() != null && operation.getTags().size() > 0) {
			// The tag is appended as it is, without changing its case or removing characters.
			name += operation.getTags().get(0);
		} else if (operation.getSummary() != null) {
			// A summary "Find pet" under GET gives "getFindpet", since only the space is removed
			// and case is kept.
			name += operation.getSummary().replaceAll("[^a-zA-Z0-9]", "");
		}
		
		// The cast is unchecked, and the object created here is always a plain Function.
		@SuppressWarnings("unchecked")
		T function = (T)new Function(name, functionModule);
		

		return function;				
	}

	/**
	 * Fills in the function that onCreateModelElement created. It first adds the options, then the
	 * in parameters, then picks the success response, and finally maps every response to an
	 * exception type, an out parameter or both.
	 */
	@Override
	protected void onConvert(S modelSourceElement, T modelTargetElement) {

		FunctionModule functionModule = (FunctionModule)modelTargetElement.getModule();
		// The first persistence module is the only one searched for entities. If the module has
		// none, iterator().next() throws NoSuchElementException.
		PersistenceModule persistenceModule = functionModule.getPersistenceModules().iterator().next();
		
		Operation operation = modelSourceElement.getOperation();

		OptionDefinition.OptionValue optionValue = RestOptionEnum.OPTION_DEFINITION_PATH.new OptionValue(modelSourceElement.getPathWrapper().getName());
		modelTargetElement.addOptions(optionValue);
		
		optionValue = RestOptionEnum.OPTION_DEFINITION_OPERATION.new OptionValue(modelSourceElement.getHttpMethod().name());
		modelTargetElement.addOptions(optionValue);

		// Each produces entry is mapped through MediaTypeEnum.getInverse, and the option holds the
		// enum names. An empty list adds no option at all.
		if (operation.getProduces() != null) {
			List<String> listOfMediaTypesForProduces = new ArrayList<String>();
			
			for (String produces:operation.getProduces()) {
				MediaTypeEnum mediaType = MediaTypeEnum.getInverse(produces);
				
				listOfMediaTypesForProduces.add(mediaType.getName());
			}
			
			if (listOfMediaTypesForProduces.size() > 0) {			
				optionValue = 
						RestOptionEnum.OPTION_DEFINITION_PRODUCES.new OptionValue(listOfMediaTypesForProduces);
				modelTargetElement.addOptions(optionValue);
			}
		}
		
		// This mirrors the produces handling, this time for the consumes list.
		if (operation.getConsumes() != null) {
			List<String> listOfMediaTypesForConsumes = new ArrayList<String>();
			
			for (String consumes:operation.getConsumes()) {
				MediaTypeEnum mediaType = MediaTypeEnum.getInverse(consumes);
				
				listOfMediaTypesForConsumes.add(mediaType.getName());
			}
			
			if (listOfMediaTypesForConsumes.size() > 0) {			
				optionValue = 
						RestOptionEnum.OPTION_DEFINITION_CONSUMES.new OptionValue(listOfMediaTypesForConsumes);
				modelTargetElement.addOptions(optionValue);
			}
		}

		// Only three kinds of parameter produce function parameters: serializable ones (cookie,
		// form, header, path, query), body parameters and ref parameters. Any other kind is
		// skipped.
		for (Parameter parameter:operation.getParameters()) {
			System.out.println("*** parameter, class:" + parameter.getClass().getSimpleName() + ", in:" + parameter.getIn() + ", access:" + parameter.getAccess() + ", pattern:" + parameter.getPattern());
			if (parameter instanceof SerializableParameter) {
				SerializableParameter serializableParameter = (SerializableParameter)parameter;
				
				System.out.println("serializable param, type:" + serializableParameter.getType() + ", format:" + serializableParameter.getFormat() + ", collection format:" + serializableParameter.getCollectionFormat() + ", pattern:" + serializableParameter.getPattern() + ", items:" + (serializableParameter.getItems() == null ? "-noitem-" : serializableParameter.getItems().getName()));
				
				// The parameter is attached before its type is known, and the type is set later on
				// the same object.
				FunctionParameter functionParameter = new FunctionParameter(parameter.getName());
				modelTargetElement.addFunctionInParameter(functionParameter);

				// The type and format pair resolves to a primitive type, and a null result means
				// no match, which the check below handles.
				PrimitiveType primitiveType = getPrimitiveType(serializableParameter.getType(), serializableParameter.getFormat());
				
				optionValue = null;
				
				if (primitiveType != null) {
					functionParameter.setType(primitiveType);
				}
				
				// Exactly one param-type option is chosen by the concrete class. A serializable
				// parameter of another subclass keeps a null option and gets no param-type option.
				if (parameter instanceof CookieParameter) {
					System.out.println("cookie param,");
					
					optionValue =
							RestOptionEnum.OPTION_DEFINITION_PARAM_TYPE.new OptionValue(ParamTypeEnum.COOKIE_PARAM.getName());
				} else if (parameter instanceof FormParameter) {
					System.out.println("form param,");
					
					optionValue =
							RestOptionEnum.OPTION_DEFINITION_PARAM_TYPE.new OptionValue(ParamTypeEnum.FORM_PARAM.getName());
				} else if (parameter instanceof HeaderParameter) {
					System.out.println("header param,");
					
					optionValue =
							RestOptionEnum.OPTION_DEFINITION_PARAM_TYPE.new OptionValue(ParamTypeEnum.HEADER_PARAM.getName());
				} else if (parameter instanceof PathParameter) {
					System.out.println("path param,");
					
					optionValue =
							RestOptionEnum.OPTION_DEFINITION_PARAM_TYPE.new OptionValue(ParamTypeEnum.PATH_PARAM.getName());
				} else if (parameter instanceof QueryParameter) {
					QueryParameter queryParameter = (QueryParameter)parameter;
					System.out.println("query param, in:" + queryParameter.getIn());
					
					optionValue =
							RestOptionEnum.OPTION_DEFINITION_PARAM_TYPE.new OptionValue(ParamTypeEnum.QUERY_PARAM.getName());
				}
				
				// Unmatched type and format pairs, such as an array-typed query parameter, fall
				// back to STRING so that the parameter never stays untyped.
				if (functionParameter.getType() == null) {
					functionParameter.setType(PrimitiveTypeEnum.STRING.getPrimitiveType());
				}
				
				if (optionValue != null) {
					functionParameter.addOptions(optionValue);
				}

			} else if (parameter instanceof BodyParameter) {
				BodyParameter bodyParameter = (BodyParameter) parameter;
				System.out.println("body param, schema:" + bodyParameter.getSchema());
				
				// Only body schemas that are references create a parameter. An inline schema, or a
				// body without a schema, adds no in parameter.
				if (bodyParameter.getSchema() != null) {
					if (bodyParameter.getSchema() instanceof RefModel) {
						RefModel refModel = (RefModel)bodyParameter.getSchema();
						
						// The simple ref is the definition name, so "#/definitions/Pet" looks up
						// the entity "Pet".
						Entity entity = persistenceModule.getEntity(refModel.getSimpleRef());
						ComplexType complexType = convertWithOtherConverter(ComplexType.class, entity);
						
						FunctionParameter functionParameter = new FunctionParameter(parameter.getName());
						modelTargetElement.addFunctionInParameter(functionParameter);
						
						if (complexType != null) {
							functionParameter.setType(complexType);
						} else {
							// The parameter has already been added when this throws. The message
							// can show a null entity if the lookup found nothing.
							throw new ModelConverterException("was not able to convert entity type '" + entity + "' to a complex type");
						}
					}
					
				}
				
			} else if (parameter instanceof RefParameter) {
				RefParameter refParameter = (RefParameter)parameter;
				
				System.out.println("ref param, simple ref:" + refParameter.getSimpleRef());				

				// A ref parameter is resolved to an entity by name, exactly as a body reference
				// is.
				Entity entity = persistenceModule.getEntity(refParameter.getSimpleRef());
				ComplexType complexType = convertWithOtherConverter(ComplexType.class, entity);
				
				FunctionParameter functionParameter = new FunctionParameter(parameter.getName());
				modelTargetElement.addFunctionInParameter(functionParameter);
				
				if (complexType != null) {
					functionParameter.setType(complexType);
				} else {
					throw new ModelConverterException("was not able to convert entity type '" + entity + "' to a complex type");
				}				
			}
		}
		
		// This picks the response whose code defines the success case, skipping "default" and codes
		// that HttpStatusCode cannot resolve. The first code in keySet order seeds the choice even
		// if it is not 2xx. The first 2xx code then replaces it, and a later 2xx replaces that only
		// when it is 200. For example, keys 201, 200, 404 select 200, while keys 404, 500 fall back
		// to 404.
		Response responseForSuccess = null;
		HttpStatusCode httpStatusCodeForSuccess = null;
		
		for (String httpCode:operation.getResponses().keySet()) {
			if ("default".equalsIgnoreCase(httpCode)) continue;
			
			Response response = operation.getResponses().get(httpCode);

			// The resulting status code is null for codes that HttpStatusCode does not know.
			HttpStatusCode httpStatusCode = HttpStatusCode.get(httpCode);
			
			if (httpStatusCodeForSuccess == null) {
				httpStatusCodeForSuccess = httpStatusCode;
			}
			
			if (httpStatusCode != null && httpStatusCode.isSuccess()) {
				if (responseForSuccess == null) {
					responseForSuccess = response;
					httpStatusCodeForSuccess = httpStatusCode;
				} else {
					if (!httpStatusCodeForSuccess.isSuccess() || httpStatusCode == HttpStatusCode.SC_OK) {
						responseForSuccess = response;
						httpStatusCodeForSuccess = httpStatusCode;
					}				
				}
			}
		}
		
		// This throws only when no response code besides "default" resolves to a status code.
		if (httpStatusCodeForSuccess == null) {
			throw new ModelConverterException("could not identify a response that represents the SUCCESS case", modelSourceElement);
		}
		
		// This second pass also visits "default". Each response can produce an exception type, the
		// "result" out parameter, or both.
		for (String httpCode:operation.getResponses().keySet()) {
			Response response = operation.getResponses().get(httpCode);
			
			HttpStatusCode httpStatusCode = HttpStatusCode.get(httpCode);
			ComplexType result = null;
			OptionDefinition.OptionValue statusCodeOption = null;
			
			// The status code option is built only for codes that resolve. Unresolved codes
			// therefore get no such option.
			if (httpStatusCode != null) {
				statusCodeOption = RestOptionEnum.OPTION_DEFINITION_STATUS_CODE.new OptionValue(Long.valueOf(httpStatusCode.getCode()));
			}
			
			// Unresolved codes, including "default", become a TechnicalException without a status
			// option. For function "getPets" and code "default", the name is
			// "TechnicalExceptionGetPetsDefault".
			if (httpStatusCode == null) {
				result = new TechnicalException(new StringBuilder("TechnicalException")
				                                               .append(StringTools.firstUpperCase(modelTargetElement.getName()))
				                                               .append(StringTools.firstUpperCase(httpCode)).toString());
				modelTargetElement.addTechnicalException((TechnicalException)result);

				// Each new exception is registered with the converter, added to the module's
				// namespace and given the module, all in the same way in every branch.
				addModelElement(result);
				functionModule.getNamespace().addElement(result);
				result.setModule(functionModule);

			} else if (httpStatusCode.isServerError() || httpStatusCode.isRedirection()) {
				result = new TechnicalException(new StringBuilder("TechnicalException")
                .append(StringTools.firstUpperCase(modelTargetElement.getName()))
                .append(StringTools.firstUpperCase(httpCode)).toString());
				modelTargetElement.addTechnicalException((TechnicalException)result);
				result.addOptions(statusCodeOption);

				addModelElement(result);
				functionModule.getNamespace().addElement(result);
				result.setModule(functionModule);
				
			} else if (httpStatusCode.isClientError()) {
				result = new BusinessException(new StringBuilder("BusinessException")
				                                          .append(StringTools.firstUpperCase(modelTargetElement.getName()))
				                                          .append(StringTools.firstUpperCase(httpCode)).toString());
				modelTargetElement.addBusinessException((BusinessException)result);
				result.addOptions(statusCodeOption);

				addModelElement(result);
				functionModule.getNamespace().addElement(result);
				result.setModule(functionModule);
			}
			
			// The body text names the code and its description, or marks the exception as the
			// default one when the code did not resolve.
			if (result != null) { // this means it is possible to add a returned exception element
				if(httpStatusCode != null){
				    ((ExceptionType)result).setBody("exception type to be used for the HTTP stauts code " + httpStatusCode.getCode() + "(" + httpStatusCode.getDescription() + ")");
				} else {
					((ExceptionType)result).setBody("exception type to be used as default, for cases where there is not an explicit exception type available");
				}
			}

			Property responseSchema = response.getSchema();
			
			FunctionParameter functionParameter = null;
			
			// Only the response whose status code is the chosen success code gets the "result" out
			// parameter, and only if it has a schema. "default" resolves to null while the chosen
			// code is non-null, so "default" never matches. When the fallback choice is a 4xx
			// code, that response gets both a BusinessException and the out parameter.
			if (httpStatusCodeForSuccess == httpStatusCode && responseSchema != null) {
				functionParameter = new FunctionParameter("result");
				modelTargetElement.addFunctionOutParameter(functionParameter);

				functionParameter.setParameterType(ParameterType.OUT);
			}
			
			if (responseSchema != null) {
				AbstractProperty abstractProperty = (AbstractProperty)responseSchema;
				
				Type functionParameterType = null;
				CollectionType collectionType = null;
				
				// The type is resolved in this order: primitive, then array, inline object and
				// reference. Any other property class throws.
				PrimitiveType primitiveType = getPrimitiveType(abstractProperty);
				
				if (primitiveType != null) {
					functionParameterType = primitiveType;
				} else if (abstractProperty instanceof ArrayProperty) {
					ArrayProperty arrayProperty = (ArrayProperty)abstractProperty;
					// Arrays always map to a LIST collection whose element type is either a
					// primitive or an internally referenced entity.
					collectionType = CollectionType.LIST;
					
					primitiveType = getPrimitiveType((AbstractProperty)arrayProperty.getItems());
					if (primitiveType != null) {
						functionParameterType = primitiveType;
					} else {
						if (arrayProperty.getItems() instanceof RefProperty) {
							RefProperty refProperty = (RefProperty)arrayProperty.getItems();
							System.out.println("ref property, ref:" + refProperty.get$ref() + ", simple ref:" + refProperty.getSimpleRef() + ", type:" + refProperty.getType() + ", ref format:" + refProperty.getRefFormat());

							// References that are not internal leave the type null, which leads to
							// the exception at the end of this block.
							if (refProperty.getRefFormat() == RefFormat.INTERNAL) {
								Entity entity = persistenceModule.getEntity(refProperty.getSimpleRef());
								if (entity == null) {
									throw new ModelConverterException("could not get entity for simple ref '" + refProperty.getSimpleRef() + "'");
								}

								ComplexType complexType = convertWithOtherConverter(ComplexType.class, entity);

								if (complexType != null) {
									functionParameterType = complexType;
								} else {
									throw new ModelConverterException("was not able to convert entity type '" + entity + "' to a complex type");
								}
							}
						}
					}
				} else if (abstractProperty instanceof ObjectProperty) {
					ObjectProperty inlineObjectProperty = (ObjectProperty)abstractProperty;
					System.out.println("object property, name:" + inlineObjectProperty.getName());
					
					// The inline object is named after the source wrapper, the code and a suffix.
					// For example, "findPets" with code "200" gives "findPets200ResponseType".
					String composedObjectPropertyName = modelSourceElement.getName() + httpCode + "ResponseType";
					// The inline object first becomes an entity through another converter, and
					// only after that does it become a complex type.
					Entity entity = convertWithOtherConverter(Entity.class, new ObjectPropertyWrapper(composedObjectPropertyName, inlineObjectProperty, modelSourceElement.getOpenApiModel()));
					if (entity == null) {
						throw new ModelConverterException("could not convert object property " + inlineObjectProperty + " to an entity");
					}
					ComplexType complexType = convertWithOtherConverter(ComplexType.class, entity);

					if (complexType != null) {
						functionParameterType = complexType;
					} else {
						throw new ModelConverterException("was not able to convert entity type '" + entity + "' to a complex type");
					}					
							
				} else if (abstractProperty instanceof RefProperty) {
					RefProperty refProperty = (RefProperty)abstractProperty;
					System.out.println("ref property, ref:" + refProperty.get$ref() + ", simple ref:" + refProperty.getSimpleRef() + ", type:" + refProperty.getType() + ", ref format:" + refProperty.getRefFormat());
					
					if (refProperty.getRefFormat() == RefFormat.INTERNAL) {
						Entity entity = persistenceModule.getEntity(refProperty.getSimpleRef());
						if (entity == null) {
							throw new ModelConverterException("could not get entity for simple ref '" + refProperty.getSimpleRef() + "'");
						}

						ComplexType complexType = convertWithOtherConverter(ComplexType.class, entity);

						if (complexType != null) {
							functionParameterType = complexType;
						} else {
							throw new ModelConverterException("was not able to convert entity type '" + entity + "' to a complex type");
						}
					}
				} else {
					throw new ModelConverterException("code generation for function parameter of type '" + abstractProperty.getClass() + "' not supported", abstractProperty);
				}

				// The resolved type goes to the out parameter when there is one. Otherwise it goes
				// to a new field on the exception named "responseCode" plus the code, for example
				// "responseCode404". A typed response with neither, such as a 2xx code that was
				// not chosen, is dropped.
				if (functionParameterType != null) {
					if (functionParameter != null) {
						functionParameter.setCollectionType(collectionType);
						functionParameter.setType(functionParameterType);
					} else if (result != null) {
						Field field = new Field(
								new StringBuilder("responseCode")
								.append(StringTools.firstUpperCase(httpCode)).toString(),
								result
						);
						field.setType(functionParameterType);
						field.setCollectionType(collectionType);
					}
				} else {
					// This is reached when a schema is present but no type resolved, for example
					// an array of non-primitive items that are not a reference, or a non-internal
					// reference.
					throw new ModelConverterException("could not identify return type parameter for function '" + modelTargetElement.getName() + "' and http code '" + httpCode + "'");
				}
			}

		}
	
		
	}
}
