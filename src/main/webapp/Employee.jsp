<jsp:useBean id="EmployeeInfo" type="ejb.EmployeeInfo" scope="request"/>
<html>
<head><title>Employee</title></head>
<body>
<h1>Employee <jsp:getProperty name="EmployeeInfo" property="empNo"/></h1>
<table>
	<tr><td>First name</td><td><jsp:getProperty name="EmployeeInfo" property="firstName"/></td></tr>
	<tr><td>Last name</td><td><jsp:getProperty name="EmployeeInfo" property="lastName"/></td></tr>
	<tr><td>Department</td><td><jsp:getProperty name="EmployeeInfo" property="workDept"/></td></tr>
	<tr><td>Job</td><td><jsp:getProperty name="EmployeeInfo" property="job"/></td></tr>
</table>
<p><a href="index.html">Back</a></p>
</body>
</html>
