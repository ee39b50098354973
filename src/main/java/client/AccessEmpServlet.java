/*
 * Reads three settings from ConfigInfo at init, builds a JNDI context from them and narrows the
 * looked-up object into an AccessEmployeeHome, which is kept for all later requests. Each request
 * creates a bean through that home and then branches on the "op" parameter. "AccessEmp" fetches
 * one employee's info for the "empNo" parameter, and "ListEmpNo" fetches the employee-number list.
 * Results are stored as request attributes and forwarded to a JSP, and failures are wrapped in an
 * ErrorBean and forwarded to the error page. The service method relies on the home that init
 * stored.
 */
package client;

import ejb.AccessEmployee;
import ejb.AccessEmployeeHome;
import ejb.EmployeeInfo;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import util.ConfigInfo;

public class AccessEmpServlet extends HttpServlet 
{
	// PROPERTIES ...

	private String accEmpContext = null; // initial context factory
	private String accessEmpName = "ejb/AccessEmployee"; // EJB
	private String providerUrl = "iiop://";
	static String failureExists = "Create failure - employee already exists:";
	static String failureInternal = "Internal failure - could not access employee:";
	static String failureEmployee = "Invalid Employee Number";
	static String initError = "Error initializing Servlet.";
	/**
	 * Set once in init and shared by every request, and each call to service creates its bean from
	 * it.
	 */
	private  AccessEmployeeHome accEmpHome = null;

	// DISPATCH and ERROR ROUTINES ...

	private void dispatch(
		String jspPage,
		HttpServletRequest request,
		HttpServletResponse response)
		throws ServletException, IOException 
	{
		// A forward keeps the same request, so attributes set before this call are visible to the
		// JSP. Under the servlet API, forward throws IllegalStateException if the response is
		// already committed.
		ServletContext servletContext = getServletContext();
		RequestDispatcher reqDisp = servletContext.getRequestDispatcher(jspPage);

		reqDisp.forward(request, response);
	}

	private void errorHandler(HttpServletRequest request, HttpServletResponse response, ErrorBean err)
		throws ServletException, IOException {
		
		// The bean travels only as a request attribute, so only the page reached by this forward
		// can see it.
		request.setAttribute("ErrorBean", err);  
        dispatch("/ErrorPage.jsp", request, response);             
  	}
	
	public String getServletInfo()
	{
		return super.getServletInfo();
	}
	
		/**
		 * Initializes the servlet.
		 */
	public void init(ServletConfig config) throws ServletException 
	{
		super.init(config);
	
		try
		{
			// Any failure while reading a key aborts init with a ServletException that carries
			// only the exception message.
			accEmpContext = ConfigInfo.getReference().getString("ejb.accEmpContext");
			accessEmpName = ConfigInfo.getReference().getString("ejb.accessEmpName");
			providerUrl = ConfigInfo.getReference().getString("ejb.providerUrl");
		}
		catch (Exception e)
		{
			System.out.println("Init configuration exception: " + e.getMessage());
			throw new ServletException(e.getMessage());
		}
				
		// InitialContext takes its environment as a Hashtable, which is why that type is used
		// here.
		Hashtable settings = new Hashtable();
		settings.put(Context.INITIAL_CONTEXT_FACTORY, accEmpContext);
	    	settings.put(Context.PROVIDER_URL, providerUrl);
	
		try
		{
			// Any failure in the lookup or the narrowing makes init throw, so the servlet is not
			// put into service.
			Context context = new InitialContext(settings);
			// Look up the home interface
			Object objref = context.lookup(accessEmpName);
			// Cast it to a home interface
			// A remote IIOP reference must be narrowed rather than cast to get a usable stub.
			accEmpHome = (AccessEmployeeHome)PortableRemoteObject.narrow(objref, AccessEmployeeHome.class);
		}
		catch (NamingException e)
		{
			System.out.println("Servlet init naming exception");
			e.printStackTrace();
			throw new ServletException(e.getMessage());
		}
		catch (Exception e)
		{
			System.out.println("Servlet init failure");
			e.printStackTrace();
			throw new ServletException(e.getMessage());
		}
	}
	
	private void queryEmployee(	HttpServletRequest request,	HttpServletResponse response, AccessEmployee employee)
	{
			EmployeeInfo einfo = null;
			String strMessage = "";
			ErrorBean err = null;
			// If the parameter is absent this is null, and it is passed to the bean as is.
			String strEmpNo = request.getParameter("empNo");
			try
			{	
				einfo = employee.getEmployeeInfo(strEmpNo);
				// A null result is reported with the same message as a thrown exception, but
				// without any exception text.
				if (einfo == null)
				{
					strMessage = "Cannot retrieve the employee's info with emp No.: " + strEmpNo;
					err = new ErrorBean();
					err.setErrorMsg(strMessage);
					errorHandler(request, response, err);
				}
				else
				{
					request.setAttribute("EmployeeInfo", einfo);
					dispatch("/Employee.jsp", request, response);
				}
			}
			catch (Exception e)
			{
				System.out.println("Failure to retrive Employee's info");
				e.printStackTrace();
				
				strMessage = "Cannot retrieve the employee's info with emp No.: " + strEmpNo;
				err = new ErrorBean();
				err.setErrorMsg(strMessage);
				// Only the exception's message is stored here, not the trace itself.
				err.setStackTrace (e.getMessage());
				// If forwarding to the error page fails, the failure is only logged and the method
				// returns normally.
				try
				{
					errorHandler(request, response, err);
				} catch (Exception ee)
				{
					System.out.println("Exception dispatching request to ErrorPage.jsp");
				}
			}
	}
	
	// HTTP SERVICE ROUTINES ...

	public void service(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		AccessEmployee employee = null;

		// create an ejb according the home interface
		try
		{
			// A new bean is created per request. If creation fails, the request fails with it.
			employee = accEmpHome.create();
		}
		catch (RemoteException e)
		{
			System.out.println("Remote Exception: fail to create the EJB");
			e.printStackTrace();
			throw new ServletException(e.getMessage());
		}
		catch (Exception e)
		{
			System.out.println("Fail to create the EJB");
			e.printStackTrace();
			throw new ServletException(e.getMessage());
		}
	
		// The match ignores case, so "accessemp" also selects the query. A missing op or any other
		// value writes and forwards nothing, and the created bean is left unused.
		String operation =  request.getParameter("op");
		if ("AccessEmp".equalsIgnoreCase(operation))
		{
			queryEmployee(request, response, employee);
		}
		else if ("ListEmpNo".equalsIgnoreCase(operation))
		{
			showEmpnoList(request, response, employee);
		}
	}
		
	private void showEmpnoList(HttpServletRequest request, HttpServletResponse response, AccessEmployee employee)
	{
		EmpnoList elist = new EmpnoList();
		
		try
		{
			// The collection returned by the bean is stored by reference in the EmpnoList.
			elist.setList(employee.getEmpNoList());
			request.setAttribute("EmpnoList", elist);
               	 	dispatch("/EmployeeNoList.jsp", request, response);
		}
		catch (Exception e)
		{
			System.out.println("Failure to retrive the employee list:");
			e.printStackTrace();
			ErrorBean err = new ErrorBean();
			err.setErrorMsg("Cannot retrieve the employee number list");
			err.setStackTrace(e.getMessage());
			try
			{
				errorHandler(request, response, err);
			} catch (Exception ee)
			{
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
		}
	}
}
