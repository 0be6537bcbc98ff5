<%@ page contentType="text/html; charset=UTF-8" import="com.evletix.intserv.basic.auth.user.ISUser" %><html><body>
<% ISUser user = (ISUser) session.getAttribute("INTSERV_USER"); %>
<p id="user"><%= user == null ? "" : user.getUserName() %></p>
<a href="<%= request.getContextPath() %>/login?_login_sAction=logout">logout</a>
<%@ include file="../../mservice/page.jspf" %>
</body></html>
