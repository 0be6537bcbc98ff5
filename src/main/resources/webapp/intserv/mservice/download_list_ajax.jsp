<%@ page contentType="text/html; charset=UTF-8" %><html><body>
<%@ include file="page.jspf" %>
</body></html>
