/*
 * Builds a named filter entry and turns it into a ConfigWrapper in which every set field sits
 * under a key named after the filter. The Builder takes all four values up front and lets each one
 * except the name be replaced; build() then freezes them. toConfig() nests the criteria's own
 * config below the name.
 */
package com.zoho.yali.component.table.customfilter.dcc;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigValueFactory;
import com.zoho.yali.config.base.wrapper.ConfigWrapper;
import com.zoho.yali.config.base.wrapper.ConfigWrapperFactory;

public class Filters
{
	public final String filtersName;
	public final String displayname;
	public final Criteria criteria;
	public final Integer index;

	private Filters(Builder builder)
	{
		filtersName=builder.filtersName;
		displayname=builder.displayname;
		criteria=builder.criteria;
		index=builder.index;
	}
	public static Builder builder(String filtersName,String displayname,Criteria criteria,Integer index)
	{
		return new Builder(filtersName,displayname,criteria,index);
	}
	public ConfigWrapper toConfig()
	{
		Config config=ConfigFactory.empty();
		if(displayname!=null)
		{
			// The key is a path, so with filtersName "open" the value lands at open.display-name,
			// inside an object called open; a name containing dots would nest deeper.
			config=config.withValue(filtersName+".display-name",ConfigValueFactory.fromAnyRef(displayname));
		}
		if(criteria!=null)
		{
			// The criteria's ConfigWrapper is rendered as text and parsed back, so its root object
			// can be stored at the nested path.
			config=config.withValue(filtersName+".criteria",ConfigFactory.parseString(criteria.toConfig().toString()).root());
		}
		if(index!=null)
		{
			// The index is stored as a number, so an index of 2 is written as open.index = 2
			// rather than as a string.
			config=config.withValue(filtersName+".index",ConfigValueFactory.fromAnyRef(index));
		}
		return ConfigWrapperFactory.parse(config);
	}
	public static class Builder
	{
		private String filtersName;
		private String displayname;
		private Criteria criteria;
		private Integer index;

		private Builder(String filtersName,String displayname,Criteria criteria,Integer index)
		{
			this.filtersName=filtersName;
			this.displayname=displayname;
			this.criteria=criteria;
			this.index=index;
		}
		public Filters build()
		{
			return new Filters(this);
		}
		public Builder displayname(String displayname)
		{
			this.displayname=displayname;
			return this;
		}
		public Builder criteria(Criteria criteria)
		{
			this.criteria=criteria;
			return this;
		}
		public Builder index(Integer index)
		{
			this.index=index;
			return this;
		}
	}
}
