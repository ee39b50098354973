package ejb;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote interface of the AccessEmployee session bean.
 */
public interface AccessEmployee extends EJBObject
{
	/**
	 * Returns null when no employee has this number.
	 */
	EmployeeInfo getEmployeeInfo(String empNo) throws RemoteException;

	/**
	 * Returns all the employee numbers, in order.
	 */
	Collection getEmpNoList() throws RemoteException;
}
