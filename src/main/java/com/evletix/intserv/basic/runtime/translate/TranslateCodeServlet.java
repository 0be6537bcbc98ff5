/*
 * Answers code-translation requests over HTTP by reading table, column and value names from
 * request parameters, choosing one of TranslateCodeBean's lookups, and writing the returned XML to
 * the response.
 */
package com.evletix.intserv.basic.runtime.translate;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Deprecated
public class TranslateCodeServlet extends HttpServlet {

    public static final long serialVersionUID = 2416353952781197259L;

    /**
     * Overriding service handles every HTTP method, GET and POST alike.
     */
    public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/html; charset=GBK");

        PrintWriter out = response.getWriter();

        String xml;

        String type = request.getParameter("TYPE");
        String tableName = request.getParameter("TABLE_NAME");
        String col1 = request.getParameter("COL_CODE");
        String col2 = request.getParameter("COL_DESC");
        String col3 = request.getParameter("COL_ID");

        String col_v = request.getParameter("CODE");

        String col_idx = request.getParameter("COL_IDX");
        String col3_v = request.getParameter("IDX");

        try {
            // ID=2 is checked first, so it wins over any TYPE. TYPE=IDX filters by COL_IDX with
            // the value IDX, TYPE=TRI also selects COL_ID, and anything else is the plain code
            // lookup.
            if ("2".equals(request.getParameter("ID")))
                xml = TranslateCodeBean.getTranslateMoreXML(tableName, col1,
                        col2, col_v);
            else if ("IDX".equals(type))
                xml = TranslateCodeBean.getIdxTranslateXML(tableName, col1,
                        col2, col_v, col_idx, col3_v);
            else if ("TRI".equals(type))
                xml = TranslateCodeBean.getTranslateXML(tableName, col1, col2,
                        col3, col_v);
            else {
                xml = TranslateCodeBean.getTranslateXML(tableName, col1, col2,
                        col_v);
            }

        } catch (Exception e) {
            e.printStackTrace();
            xml = "";
        }

        // A null from the bean, for a rejected name or a failed query, prints as the text null,
        // while an exception during dispatch prints an empty line.
        out.println(xml);
    }
}
