/*
 * Writes every row of tbl_goods as a JSON array of objects with id, goodsName and imagesPath, for
 * both GET and POST. Each object is appended with a trailing comma, and the last comma is stripped
 * afterwards. The text is written only after the connection is closed, and string columns pass
 * through escapeJson before being quoted.
 */
package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.db.DBUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 功能说明：查询商品列表并以JSON输出
 */
public class SearchGoodServlet extends HttpServlet {
	
	public void doGet(HttpServletRequest request,HttpServletResponse response) throws IOException {	
		response.setContentType("text/html;charset=UTF-8");
		//设置编码方式
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		//获得PrintWriter对象
		PrintWriter out;
		out=response.getWriter();
		StringBuffer sbf=new StringBuffer();
		sbf.append("[");
		ResultSet rs=null;
		Connection con=null;
		PreparedStatement ps=null;
		try{
			con=DBUtil.getConnection();	
			//执行sql语句   
			ps = con.prepareStatement("select * from tbl_goods");  
			rs = ps.executeQuery();
			while(rs.next()){
				sbf.append("{");
				//ID
				sbf.append("\"id\":"+rs.getInt("ID")+",");
				//GOODS_NAME
				sbf.append("\"goodsName\":\""+escapeJson(rs.getString("GOODS_NAME"))+"\",");
				//IMAGES_PATH
				sbf.append("\"imagesPath\":\""+escapeJson(rs.getString("IMAGES_PATH"))+"\"");
				sbf.append("},");
			}
		} catch (Exception e) {
			e.printStackTrace();
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			// The finally block still closes the result set, statement and connection before this
			// return, and nothing has been written yet.
			return;
		}finally{
			DBUtil.close(rs, ps, con);
		}
		
		//去掉末尾多余的逗号
		if(sbf.charAt(sbf.length()-1)==','){
			sbf.deleteCharAt(sbf.length()-1);
		}
		sbf.append("]");
		out.println(sbf.toString());
        out.flush();
	}
	
	public void doPost(HttpServletRequest request,HttpServletResponse response) throws IOException {	
		doGet(request, response);
	}
	
	private static String escapeJson(String s) {
		if (s == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
