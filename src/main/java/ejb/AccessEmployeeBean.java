/*
 * Answers the two remote calls with plain JDBC: each call opens its own connection from the
 * configured URL, runs one query and closes everything through try-with-resources. No state is
 * kept between calls, so the lifecycle callbacks are empty. A missing row becomes null and any
 * SQLException is rethrown as an EJBException.
 */
package ejb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import util.ConfigInfo;

/**
 * Stateless session bean behind AccessEmployee: reads the EMPLOYEE table by JDBC, at the URL
 * that the AccessEmp bundle gives under "db.url".
 */
public class AccessEmployeeBean implements SessionBean
{
	private Connection getConnection() throws SQLException
	{
		// Each call gets a fresh connection, with the URL read from configuration every time.
		return DriverManager.getConnection(ConfigInfo.getReference().getString("db.url"));
	}

	public EmployeeInfo getEmployeeInfo(String empNo)
	{
		try (Connection con = getConnection();
			PreparedStatement ps = con.prepareStatement(
				"SELECT EMPNO, FIRSTNME, LASTNAME, WORKDEPT, JOB FROM EMPLOYEE WHERE EMPNO = ?"))
		{
			ps.setString(1, empNo);
			try (ResultSet rs = ps.executeQuery())
			{
				if (!rs.next())
				{
					// An unknown number is not an error here; the caller gets null.
					return null;
				}
				return new EmployeeInfo(rs.getString(1), rs.getString(2), rs.getString(3),
					rs.getString(4), rs.getString(5));
			}
		}
		catch (SQLException e)
		{
			throw new EJBException(e);
		}
	}

	public Collection getEmpNoList()
	{
		Collection list = new ArrayList();
		try (Connection con = getConnection();
			PreparedStatement ps = con.prepareStatement("SELECT EMPNO FROM EMPLOYEE ORDER BY EMPNO");
			ResultSet rs = ps.executeQuery())
		{
			// The query sorts by EMPNO, so the list keeps that order; an empty table gives an
			// empty list rather than null.
			while (rs.next())
			{
				list.add(rs.getString(1));
			}
		}
		catch (SQLException e)
		{
			throw new EJBException(e);
		}
		return list;
	}

	public void ejbCreate()
	{
	}

	public void setSessionContext(SessionContext ctx)
	{
	}

	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	}
}
