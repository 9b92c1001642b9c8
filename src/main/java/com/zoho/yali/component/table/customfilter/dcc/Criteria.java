/*
 * Holds a criteria definition, made of a logical representation string and a list of relational
 * criteria, and turns it into a ConfigWrapper. A Builder collects the values, and build() copies
 * them into final fields. toConfig() writes each non-null part under a hyphenated key and nests
 * each relational criterion's own config as one list element.
 */
package com.zoho.yali.component.table.customfilter.dcc;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigValueFactory;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.base.wrapper.ConfigWrapperFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Criteria
{
	public final String logicalrepresentation;
	public final List<Relationalcriteria> relationalcriteria;

	private Criteria(Builder builder)
	{
		logicalrepresentation=builder.logicalrepresentation;
		relationalcriteria=builder.relationalcriteria;
	}
	public static Builder builder(String logicalrepresentation,List<Relationalcriteria> relationalcriteria)
	{
		return new Builder(logicalrepresentation,relationalcriteria);
	}
	public ConfigWrapper toConfig()
	{
		Config config=ConfigFactory.empty();
		if(logicalrepresentation!=null)
		{
			config=config.withValue("logical-representation",ConfigValueFactory.fromAnyRef(logicalrepresentation));
		}
		// An empty list is treated like null, so the key is left out rather than written as an
		// empty list.
		if(relationalcriteria!=null&&relationalcriteria.isEmpty()==false)
		{
			// Each item's ConfigWrapper is rendered as text and parsed back into a config object,
			// and that object's root becomes one list element, in the items' order.
			config=config.withValue("relational-criteria",ConfigValueFactory.fromIterable(relationalcriteria.stream().map(item->ConfigFactory.parseString(item.toConfig().toString()).root()).collect(Collectors.toList())));
		}
		return ConfigWrapperFactory.parse(config);
	}
	public static class Builder
	{
		private String logicalrepresentation;
		/**
		 * The constructor replaces this default, so add and addAll append to the same list that
		 * was passed to builder(); that list must be non-null and modifiable.
		 */
		private List<Relationalcriteria> relationalcriteria=new ArrayList<Relationalcriteria>();

		private Builder(String logicalrepresentation,List<Relationalcriteria> relationalcriteria)
		{
			this.logicalrepresentation=logicalrepresentation;
			this.relationalcriteria=relationalcriteria;
		}
		public Criteria build()
		{
			return new Criteria(this);
		}
		public Builder logicalrepresentation(String logicalrepresentation)
		{
			this.logicalrepresentation=logicalrepresentation;
			return this;
		}
		public Builder relationalcriterias(List<Relationalcriteria> relationalcriteria)
		{
			this.relationalcriteria.addAll(relationalcriteria);
			return this;
		}
		public Builder relationalcriteria(Relationalcriteria relationalcriteria)
		{
			this.relationalcriteria.add(relationalcriteria);
			return this;
		}
	}

}
