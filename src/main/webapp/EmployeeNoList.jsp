<%@ page import="java.util.Iterator" %>
<jsp:useBean id="EmpnoList" type="client.EmpnoList" scope="request"/>
<html>
<head><title>Employee numbers</title></head>
<body>
<h1>Employee numbers</h1>
<ul>
<% for (Iterator i = EmpnoList.getList().iterator(); i.hasNext(); ) { %>
	<li><%= i.next() %></li>
<% } %>
</ul>
<p><a href="index.html">Back</a></p>
</body>
</html>
