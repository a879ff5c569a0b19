/*
 * Turns a parsed Swagger document into a FunctionModule that hangs under a ServiceInterface.
 * onCreateModelElement first creates the module, names it and attaches a namespace. onConvert then
 * fills it in several steps. Schema definitions become Entity objects in a PersistenceModule
 * obtained from another converter. The document-wide produces and consumes media types and the
 * base path become options on the module. Each operation of each path is handed to the Function
 * converter, and the module is finally flagged with the JAX-RS session-bean option.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.dsl.jaxrs.JaxrsOptionEnum;
import com.gs.gapp.dsl.rest.MediaTypeEnum;
import com.gs.gapp.dsl.rest.RestOptionEnum;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.Namespace;
import com.gs.gapp.metamodel.function.ServiceInterface;
import com.gs.gapp.metamodel.openapi.ComposedModelWrapper;
import com.gs.gapp.metamodel.openapi.ModelImplWrapper;
import com.gs.gapp.metamodel.openapi.OperationWrapper;
import com.gs.gapp.metamodel.openapi.PathWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import io.swagger.models.ComposedModel;
import io.swagger.models.HttpMethod;
import io.swagger.models.Model;
import io.swagger.models.ModelImpl;
import io.swagger.models.Operation;
import io.swagger.models.Path;
import io.swagger.models.Swagger;

import java.util.ArrayList;

import org.jenerateit.modelconverter.ModelConverterException;

/**
*
* @param <S> the Swagger source type
* @param <T> the function module target type
*/
public class SwaggerToFunctionModuleConverter<S extends Swagger, T extends FunctionModule> extends AbstractOpenApiToFunctionModelElementConverter<S, T> {


    public SwaggerToFunctionModuleConverter(AbstractConverter  modelConverter) {
        super(modelConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
    }

    /**
    * Transfers the attributes of the source model to the transformed model.
    *
    * @param swagger the source model
    * @param functionModule the corresponding (already instantiated) transformed target model
    */
    @Override
    protected void onConvert(S swagger, T functionModule) {

    	// The persistence module is fetched through another converter for this same function
    	// module. Every entity produced in the loop below is added both to it and to its
    	// namespace.
    	final PersistenceModule persistenceModule = convertWithOtherConverter(PersistenceModule.class, functionModule);

    	// first convert all entities for persistence services
    	if(swagger.getDefinitions() != null) {
	    	for(final String key : swagger.getDefinitions().keySet()) {
	    		final Model model = swagger.getDefinitions().get(key);
	    		System.out.println("key:" + key + ", model class:" + model.getClass().getSimpleName());
	    		
	    		// Only ComposedModel and ModelImpl definitions are converted; any other Model
	    		// subtype is passed over without an error.
	    		if(model instanceof ComposedModel) {
	    			final ComposedModel composedModel = (ComposedModel) model;
	    			ComposedModelWrapper composedModelWrapper = new ComposedModelWrapper(key, composedModel, swagger);
	    			Entity entity = convertWithOtherConverter(Entity.class, composedModelWrapper, functionModule);
	    			// The Entity converter may return null, in which case nothing is registered
	    			// for that definition.
	    			if(entity != null) {
	    				persistenceModule.addElement(entity);
	    				persistenceModule.getNamespace().addEntity(entity);
	    			}
	    		} else if(model instanceof ModelImpl) {
	    			final ModelImpl modelImpl = (ModelImpl) model;
	    			ModelImplWrapper modelImplWrapper = new ModelImplWrapper(key, modelImpl, swagger);
	    			Entity entity = convertWithOtherConverter(Entity.class, modelImplWrapper, functionModule);
	    			if(entity != null) {
	    				persistenceModule.addElement(entity);
	    				persistenceModule.getNamespace().addEntity(entity);
	    			}
	                
	    		}
	    	}
    	}
    	
        if (swagger.getProduces() != null) {
        	final ArrayList<String> listOfMediaTypesForProduces = new ArrayList<>();
        	for(final String produces : swagger.getProduces()) {
        		// Every listed media type must map to a MediaTypeEnum value. One unknown entry
        		// aborts the whole conversion, so for ["application/json", "x/unknown"] the first
        		// value is collected, then the exception is thrown and no produces option is
        		// added.
        		final MediaTypeEnum mediaType = MediaTypeEnum.getInverse(produces);
        		if(mediaType != null) {
        			listOfMediaTypesForProduces.add(mediaType.getName());
        		} else {
        			throw new ModelConverterException("media type '" + produces + "' not supported");
        		}
        	}
        	
        	// An empty produces list in the document results in no option rather than an empty
        	// one.
        	if(listOfMediaTypesForProduces.size() > 0) {
        		OptionDefinition.OptionValue ov = RestOptionEnum.OPTION_DEFINITION_PRODUCES.new OptionValue(listOfMediaTypesForProduces);
                functionModule.addOptions(ov);
        	}
        }

        if (swagger.getConsumes() != null) {
        	final ArrayList<String> listOfMediaTypesForConsumes = new ArrayList<>();
        	for(final String consumes : swagger.getConsumes()) {
        		// Same rule as for produces: one unsupported consumes entry stops the conversion.
        		final MediaTypeEnum mediaType = MediaTypeEnum.getInverse(consumes);
        		if(mediaType != null) {
        			listOfMediaTypesForConsumes.add(mediaType.getName());
        		} else {
        			throw new ModelConverterException("media type '" + consumes + "' not supported");
        		}
        	}
        	if(listOfMediaTypesForConsumes.size() > 0) {
        		OptionDefinition.OptionValue ov = RestOptionEnum.OPTION_DEFINITION_CONSUMES.new OptionValue(listOfMediaTypesForConsumes);
        		functionModule.addOptions(ov);
        	}
        }
        
        // The path option is set on every module, even when the document declares no base path and
        // getBasePath returns null.
        OptionDefinition.OptionValue ov = RestOptionEnum.OPTION_DEFINITION_PATH.new OptionValue(
    			swagger.getBasePath());

    	functionModule.addOptions(ov);
    	
    	if(swagger.getPaths() != null) {
    		for(final String key : swagger.getPaths().keySet()) {
    			final Path path = swagger.getPaths().get(key);
    			PathWrapper pathWrapper = new PathWrapper(key, path, swagger);
    			// One Function conversion runs per HTTP method of the path. For example, a path
    			// with GET and POST triggers two calls that share the same PathWrapper. The
    			// returned Function is not used here.
    			for(final HttpMethod httpMethod : path.getOperationMap().keySet()) {
    				final Operation operation = path.getOperationMap().get(httpMethod);
    				OperationWrapper operationWrapper = new OperationWrapper(httpMethod, operation, swagger, pathWrapper);
    				convertWithOtherConverter(Function.class, operationWrapper, functionModule);
    			}
    		}
    	}
    	
    	// The session-bean option is set to true on every converted module, regardless of the
    	// document content.
    	OptionDefinition.OptionValue optionValue = JaxrsOptionEnum.AS_SESSION_BEAN.getDefinition(Boolean.class).new OptionValue(Boolean.TRUE);

    	functionModule.addOptions(optionValue);
    	
    }

    /**
    * here just create a new model and attach it to the modelparent.
    *
    * @param swagger the source model
    * @param modelParent the parent model in the final transformed system
    */
    @Override
    protected  T onCreateModelElement(S swagger, ModelElementI modelParent)  {
        // The parent must be a ServiceInterface; any other parent type fails with a
        // ClassCastException.
        final ServiceInterface serviceInterface = (ServiceInterface) modelParent;

        @SuppressWarnings("unchecked")
		T functionModule = (T) new FunctionModule(swagger.getInfo().getTitle().replaceAll("[^a-zA-Z0-9]", ""));

        serviceInterface.addFunctionModules(functionModule);

        // The namespace is the converter's configured namespace plus the lowercased, stripped
        // title. For example, with "com.example" and the title above the result is
        // "com.example.petstoreapiv1".
        String namespaceAsString = this.getModelConverter().getConverterOptions().getNamespace() + "." + swagger.getInfo().getTitle().toLowerCase().replaceAll("[^a-zA-Z0-9]", "");

        // Looking the namespace up in the element cache first means documents whose titles reduce
        // to the same string share one Namespace. A new one is created and registered only on a
        // cache miss.
        Namespace namespace = this.getModelConverter().getModelElementCache().findModelElement(namespaceAsString, Namespace.class);

        if(namespace == null) {
        	namespace = new Namespace(namespaceAsString);
            this.addModelElement(namespace);
        }

        functionModule.setNamespace(namespace);

        // The wrapped Swagger document is recorded as this module's origin.
        functionModule.setOriginatingElement(new GappOpenApiModelElementWrapper(swagger));

        return functionModule;
    }

}
