/*
 * Describes one comparison of a column against a value and turns it into a ConfigWrapper.
 * builder() takes the comparator, column alias, id and value, while case sensitivity can be set
 * only through its own Builder method. build() copies the Builder's fields into final ones.
 * toConfig() writes each non-null field under a hyphenated key, so fields that were never set are
 * absent from the result.
 */
package com.zoho.yali.component.table.customfilter.dcc;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigValueFactory;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.base.wrapper.ConfigWrapperFactory;

public class Relationalcriteria
{
	/**
	 * Null unless casesensitive() was called on the Builder; when set, toConfig() writes it as a
	 * boolean under case-sensitive.
	 */
	public final Boolean casesensitive;
	public final String comparator;
	public final String columnalias;
	public final Integer id;
	/**
	 * Kept untyped so that numbers, strings or booleans can be supplied; toConfig() passes it to
	 * fromAnyRef, so it must be a type that method accepts.
	 */
	public final Object value;

	private Relationalcriteria(Builder builder)
	{
		casesensitive=builder.casesensitive;
		comparator=builder.comparator;
		columnalias=builder.columnalias;
		id=builder.id;
		value=builder.value;
	}
	public static Builder builder(String comparator,String columnalias,Integer id,Object value)
	{
		return new Builder(comparator,columnalias,id,value);
	}
	public ConfigWrapper toConfig()
	{
		Config config=ConfigFactory.empty();
		if(casesensitive!=null)
		{
			config=config.withValue("case-sensitive",ConfigValueFactory.fromAnyRef(casesensitive));
		}
		if(comparator!=null)
		{
			config=config.withValue("comparator",ConfigValueFactory.fromAnyRef(comparator));
		}
		if(columnalias!=null)
		{
			config=config.withValue("column-alias",ConfigValueFactory.fromAnyRef(columnalias));
		}
		if(id!=null)
		{
			// The id is written as a number, so an id of 3 becomes id = 3 rather than a string.
			config=config.withValue("id",ConfigValueFactory.fromAnyRef(id));
		}
		if(value!=null)
		{
			config=config.withValue("value",ConfigValueFactory.fromAnyRef(value));
		}
		return ConfigWrapperFactory.parse(config);
	}
	public static class Builder
	{
		private Boolean casesensitive;
		private String comparator;
		private String columnalias;
		private Integer id;
		private Object value;

		private Builder(String comparator,String columnalias,Integer id,Object value)
		{
			this.comparator=comparator;
			this.columnalias=columnalias;
			this.id=id;
			this.value=value;
		}
		public Relationalcriteria build()
		{
			return new Relationalcriteria(this);
		}
		public Builder casesensitive(Boolean casesensitive)
		{
			this.casesensitive=casesensitive;
			return this;
		}
		public Builder comparator(String comparator)
		{
			this.comparator=comparator;
			return this;
		}
		public Builder columnalias(String columnalias)
		{
			this.columnalias=columnalias;
			return this;
		}
		public Builder id(Integer id)
		{
			this.id=id;
			return this;
		}
		public Builder value(Object value)
		{
			this.value=value;
			return this;
		}
	}
}
