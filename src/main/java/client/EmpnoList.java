/*
 * Holds a collection of employee numbers for a JSP to read.
 */
package client;

import java.util.Collection;

public class EmpnoList
{
	Collection list = null;
	
	public EmpnoList()
	{
	}
	
	public Collection getList()
	{
		return list;
	}
	
	public void setList(Collection empNos)
	{
		list = empNos;
	}
}
