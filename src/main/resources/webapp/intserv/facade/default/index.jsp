<%@ page contentType="text/html; charset=UTF-8" %><html><body>
<form method="post" action="<%= request.getContextPath() %>/login">
<input type="hidden" name="_login_sAction" value="login"/>
<input name="_login_user_name"/> <input type="password" name="_login_password"/> <input type="submit" value="登录"/>
</form>
<%@ include file="../../mservice/page.jspf" %>
</body></html>
