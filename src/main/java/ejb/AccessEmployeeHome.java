package ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the AccessEmployee session bean.
 */
public interface AccessEmployeeHome extends EJBHome
{
	AccessEmployee create() throws CreateException, RemoteException;
}
