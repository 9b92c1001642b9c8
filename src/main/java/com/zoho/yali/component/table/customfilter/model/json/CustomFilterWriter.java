/*
 * Streams a custom filter view model as JSON. It first lets FilterWriter write the base filter
 * fields, then appends a customFilterConfigs array on the same JsonGenerator that the caller
 * stored in the writer context. Each option becomes an object holding its display name, column
 * alias and column type, followed by either its allowed values or its comparators.
 */
package com.zoho.yali.component.table.customfilter.model.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.customfilter.CustomFilterModel;
import com.zoho.yali.component.table.filter.model.json.FilterWriter;
import com.zoho.yali.core.types.TypeOperator;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.IOException;
import java.io.OutputStream;

public class CustomFilterWriter extends FilterWriter
{

	@Override
	public void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream) throws VMStreamingException
	{
	    // This call runs first, so the custom array follows the base fields inside the object the
	    // generator currently has open; writeArrayFieldStart needs an open object.
	    super.write(viewModel, context, outputStream);
		try
		{
			CustomFilterModel filterModel=(CustomFilterModel) viewModel;
	        // The caller owns this generator and must put it in the context under this key; it is
	        // neither flushed nor closed here.
	        JsonGenerator jGenerator=(JsonGenerator)context.get("JSONGENERATOR");
	        jGenerator.writeArrayFieldStart("customFilterConfigs");
	        for(CustomFilterModel.CustomFilterOption option : filterModel.getCustomFilterOptions())
	        {
	            jGenerator.writeStartObject();
	            jGenerator.writeStringField("displayName", option.getDisplayName());
	            jGenerator.writeStringField("columnAliasName", option.getColumnAlias());
	            jGenerator.writeStringField("type", option.getColumnType());
	            Object[] allowedValues = option.getAllowedValues();
	            // An option with a fixed set of values lists them as strings and omits
	            // comparators; a null or empty array falls through to the comparators branch.
	            if (allowedValues != null && allowedValues.length>0)
	            {
	                jGenerator.writeArrayFieldStart("allowedValues");
	                for(Object allowedValue : allowedValues)
	                {
	                    jGenerator.writeString(allowedValue.toString());
	                }
	                jGenerator.writeEndArray();
	            }
	            else
	            {
	            	jGenerator.writeArrayFieldStart("comparators");
		            for(TypeOperator operator : option.getComparators().operators())
		            {
		                jGenerator.writeStartObject();
		                jGenerator.writeStringField("displayString", operator.displayName());
		                jGenerator.writeNumberField("argumentCount", operator.numberOfArguments());
		                jGenerator.writeEndObject();
		            }
		            jGenerator.writeEndArray();
	            }
	            jGenerator.writeEndObject();
	        }
	        jGenerator.writeEndArray();
		}
		catch (IOException e)
		{
			// An IOException from the generator is rethrown as the streaming exception this method
			// declares, with the original kept as the cause.
			throw new VMStreamingException(e.getMessage(),e);
		}
	}

}
