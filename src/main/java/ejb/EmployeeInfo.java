/*
 * Holds five strings from one EMPLOYEE row, set once in the constructor and exposed only through
 * getters; being Serializable lets it be returned across the remote bean call.
 */
package ejb;

import java.io.Serializable;

/**
 * One employee's details, handed from the bean to Employee.jsp.
 */
public class EmployeeInfo implements Serializable
{
	private String empNo;
	private String firstName;
	private String lastName;
	private String workDept;
	private String job;

	/**
	 * Argument order matches the bean's SELECT column order.
	 */
	public EmployeeInfo(String empNo, String firstName, String lastName, String workDept, String job)
	{
		this.empNo = empNo;
		this.firstName = firstName;
		this.lastName = lastName;
		this.workDept = workDept;
		this.job = job;
	}

	public String getEmpNo()
	{
		return empNo;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getWorkDept()
	{
		return workDept;
	}

	public String getJob()
	{
		return job;
	}
}
