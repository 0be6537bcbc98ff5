/*
 * Builds one SQL query over a detail table and renders its rows either as an HTML table or onto an
 * Excel sheet, merging the cells of rows that share a group. Callers call init to size the arrays,
 * then addPartition and addProperty to fill them, and set the container, conditions, bind values
 * and ordering fields directly. analy, analyData and analyExcel then read that shared state. Each
 * partition expression becomes a count(*) window column, and a per-row countdown of that count
 * decides where a merged cell starts and how many rows it spans. Query and sheet errors are logged
 * and rethrown unchecked, and the statement and connection are closed in a finally block.
 */
package com.evletix.intserv.basic.util.report;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jxl.write.Label;
import jxl.write.WritableSheet;

public class DetailAggr{
    public static Log log= LogFactory.getLog(DetailAggr.class);
    /* 明细分域的WITH子句：select/order 子句由本类产生*/
    public String  with_container    =    null;
    /* 明细表 */
    public String  detail_container  =    null;
    /* 明细表中记录的限定条件*/
    public Assemble  detail_confines;
    /* 传递给查询语句的绑定变量 */
    public String[] detail_para = null;
    /* 明细排序配置 */
    public String detail_order   =    null;
    /* 归集点(partition)，存储切换点的表达式 */
    public String[] partition;
    /**
     * Stays -1 from the constructor until init sets it to 0; after that it is both the next free
     * slot in partition and the number of partitions in use.
     */
    public int partition_count ;
    /* Excel输出配置 */
    public int[]    col_type;          /* Excel类型 0:空，1:数字，2:字符 */
    public int[]    col_width;         /* Excel宽度，0:不设置宽度 */

    /* 属性集 */
    public String[] property_symbol;   /* 标识 */
    /**
     * 0 shows the value on every row; 1 shows it once per group, spanning the group's rows; 2 does
     * the same but wraps the select in an over(partition by ...) window. Any other value makes
     * analyData and analyExcel stop before running the query.
     */
    public int[   ] property_type  ;   /* 类型 */
    /**
     * Index into partition naming the group that a type 1 or 2 property spans; it must be below
     * partition_count or the lookup throws.
     */
    public int[   ] property_partition ; /* 所属切换点 */
    public String[] property_select ;  /* SELECT语句 */
    public String[] property_desc ;    /* 描述，作为头 */
    /**
     * Follows the same rule as partition_count: -1 until init, then the next free slot and the
     * number of properties in use.
     */
    public int property_count ;

    public String symbol;
    /* 限定条件的连接符缺省为"\n    and" */
    public DetailAggr(){
        detail_confines = new Assemble();
        // Conditions added to detail_confines are joined with this string, so each one becomes an
        // AND term of the where clause.
        detail_confines.element_coupling="\n    and";
        // While these are -1, both add methods index out of bounds and return -1, so init must run
        // before them.
        partition_count = -1;
        property_count = -1;
    }
    /**
     *  初始化接口
     */
    public int addPartition(String partition_){
        try{
            // An out-of-bounds index (before init, or once the p slots from init are full) lands
            // in the catch and returns -1 with the count unchanged. Otherwise the method returns
            // the new count, e.g. the first add after init returns 1.
            partition[partition_count] = partition_;
        }catch(Exception e){
            return -1;
        }
        return ++partition_count;
    }
    /**
     *  初始化接口
     */
    public int addProperty(String property_symbol_,int property_type_,int property_partition_,String property_select_,String property_desc_){
        try{
            // All five arrays are written at the same slot. If the slot is past the q given to
            // init, the first write throws and nothing is stored.
            property_symbol[property_count]=property_symbol_;
            property_type[property_count]=property_type_;
            property_partition[property_count]=property_partition_;
            property_select[property_count]=property_select_;
            property_desc[property_count]=property_desc_;
        }catch(Exception e){
            return -1;
        }
        return ++property_count;
    }
    /**
     *  HTML格式分析明细数据
     */
    public void analy(PrintWriter pw){
        pw.print("<table width=100% border=1 cellspacing=0 cellpadding=4 bordercolorlight=\"#000000\" bordercolordark=\"#FFFFFF\">\n");
        pw.print("  <tr>\n");
        // Before init, property_count is -1, so no header cells are written.
        for(int i=0;i<property_count;i++){
            pw.print("    <td align=\"center\">"+property_desc[i]+"</td>\n");
        }
        pw.print("  </tr>\n");
        analyData(pw);
        pw.print("</table>\n");
    }
    /**
     *  HTML格式打印明细数据
     */
    public void analyData(PrintWriter pw){
        String string;
        int[] partition_count_down;
        int[] rowspan_select;

        String sql = "";
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try{
            conn = DBUtil.getConnection();
            Assemble a=new Assemble();
            a.element_coupling=",\n       ";
            int i=0;
            for(i=0;i<this.partition_count;i++){
                // One window column per partition: partition_i holds how many rows share that
                // partition's value, e.g. "count(*) over(partition by dept) partition_0".
                a.append("count(*) over(partition by "+this.partition[i]+") partition_"+i);
            }
            for(i=0;i<this.property_count;i++){
                switch(this.property_type[i]){
                case 0: a.append(this.property_select[i]+" "+this.property_symbol[i]);break;
                case 1: a.append(this.property_select[i]+" "+this.property_symbol[i]);break;
                // For example, select "sum(amt)" with partition "dept" and symbol "total" yields
                // "sum(amt) over(partition by dept) total".
                case 2: a.append(this.property_select[i]+" over(partition by "+this.partition[this.property_partition[i]]+") "+this.property_symbol[i]);break;
                // An unknown type ends the method before any row output or query.
                default: return;
                }
            }
            sql = "select "+a.integrate(null) + "\n" ;
            sql += "  from " + detail_container + "\n";
            if( this.detail_confines.size() > 0 ){
                sql += "  where "+ this.detail_confines.integrate(null)+ "\n";
            }
            if( this.with_container != null && !"".equals( this.with_container ) ){
                // The with clause is prepended with no separator, so its text must end where the
                // select can follow directly.
                sql = this.with_container + sql;
            }
            if( this.detail_order != null && !"".equals( this.detail_order ) ){
                // The countdown below assumes each group's rows arrive one after another, so this
                // ordering has to keep rows with equal partition values together.
                sql += "  order by " + this.detail_order;
            }
            this.log.info(sql);
            pstmt = conn.prepareStatement (sql);
            if( detail_para != null){
                for(int p = 0;p<this.detail_para.length;p++){
                    // Bind values are set as strings in order, detail_para[p] at position p+1;
                    // their number must match the placeholders in the with clause and the
                    // conditions.
                    pstmt.setString( p + 1 , this.detail_para[p] );
                }
            }
            rs = pstmt.executeQuery();
            partition_count_down = new int[this.partition_count];
            rowspan_select = new int[this.partition_count];

            for(i=0;i<this.partition_count;i++){
                partition_count_down[i] = 0;
            }

            while (rs.next()) {
                for(i=0;i<this.partition_count;i++){
                    // A counter at 0 means the previous group has ended, so the group size is
                    // reloaded and this row is marked as the group's first. Example: a group of 3
                    // gives counter 3 with the mark on row one, then 2 and 1, then 0 after the
                    // third row, so the fourth row starts a new group.
                    if( partition_count_down[i] == 0 ){
                        partition_count_down[i] = rs.getInt("partition_"+i);
                        rowspan_select[i] = 1;
                    }
                }

                pw.print("  <tr>\n");
                for(i=0;i<this.property_count;i++){
                    string = rs.getString(this.property_symbol[i]);
                    // Null or empty values become &nbsp; so the cell still renders.
                    if( string == null || "".equals(string)) { string = "&nbsp;"; }

                    switch(this.property_type[i]){
                    case 0: pw.print("    <td align=\"right\">" + string  + "</td>\n");
                            break;
                    case 1:
                    // Types 1 and 2 print a cell only on a group's first row, with rowspan equal
                    // to the group size; later rows of the group leave out this column and the
                    // spanning cell covers them.
                    case 2: if( rowspan_select[this.property_partition[i]] == 1 )
                                pw.print("    <td align=\"right\" rowspan=\"" + partition_count_down[this.property_partition[i]]  + "\">" + string  + "</td>\n");
                            break;
                    default: pw.print("    <td align=\"right\">&nbsp;</td>\n");
                    }
                }
                pw.print("  </tr>\n");

                // After each row every counter drops by one and the first-row marks are cleared.
                for(i=0;i<this.partition_count;i++){
                    partition_count_down[i]--;
                    rowspan_select[i] = 0;
                }
            }
        }catch (Exception e) {
            this.log.error( sql );
            this.log.error( e.getMessage() );
            e.printStackTrace();
            // Rethrows the original exception unchanged, even when it is checked, after the SQL
            // and message are logged.
            throw sneakyThrow(e);
        }finally{
            DBUtil.close(rs, pstmt, conn);
        }
    }
    /**
     * Allocates room for p partitions and q properties and resets both counts to 0, so calling it
     * again discards earlier setup. col_type and col_width start as zeros, which the five-argument
     * addProperty leaves in place.
     */
    public void init(int p,int q){
        this.partition_count = 0;
        this.partition = new String[p];
        this.property_count = 0;
        this.property_symbol = new String[q];
        this.property_type = new int[q];
        this.property_partition = new int[q];
        this.property_select = new String[q];
        this.property_desc = new String[q];
        this.col_type = new int[q];
        this.col_width = new int[q];
    }
    /**
     * Also records the Excel cell kind and width used by analyExcel.
     */
    public int addProperty(String property_symbol_,int property_type_,int property_partition_,String property_select_,String property_desc_,int column_type,int width_){
        try{
            property_symbol[property_count]=property_symbol_;
            property_type[property_count]=property_type_;
            property_partition[property_count]=property_partition_;
            property_select[property_count]=property_select_;
            property_desc[property_count]=property_desc_;
            col_type[property_count]=column_type;
            col_width[property_count]=width_;
        }catch(Exception e){
            return -1;
        }
        return ++property_count;
    }
    /**
     *  Excel格式打印明细数据
     */
    public int analyExcel(WritableSheet sheet,int row,int column,int noTitle){
        // Writes from (column, row) and returns the number of sheet rows used. Example: row 5,
        // noTitle 1 and ten data rows put the title at 5 and the data at 6 to 15; row ends at 16,
        // so it returns 11.
        int i,m,showRows;
        String string;
        int[] partition_count_down;

        String sql = "";
        ResultSet rs=null;
        Connection conn = null;
        PreparedStatement pstmt = null;

        // Sets up the formats before fmtCaption and fmtGrid are used.
        JExcel.initFormat();

        /* 需要显示标题 */
        showRows=row;
        // The title row is written only when noTitle equals 1; with any other value, data starts
        // at row itself.
        if(noTitle==1){
            try{
                for(i=0;i<property_count;i++){
                        sheet.addCell(new Label(column+i,row,this.property_desc[i],JExcel.fmtCaption));
                }
            }catch(Exception e){
                // A failure while writing the title is rethrown unchecked to the caller, as are
                // query and row failures further down.
                throw sneakyThrow(e);
            }
            row=row+1;
        }
        try{
            conn = DBUtil.getConnection();
            Assemble a=new Assemble();
            a.element_coupling=",\n       ";
            for(i=0;i<this.partition_count;i++){
                a.append("count(*) over(partition by "+this.partition[i]+") partition_"+i);
            }
            for(i=0;i<this.property_count;i++){
                switch(this.property_type[i]){
                case 0: a.append(this.property_select[i]+" "+this.property_symbol[i]);break;
                case 1: a.append(this.property_select[i]+" "+this.property_symbol[i]);break;
                case 2: a.append(this.property_select[i]+" over(partition by "+this.partition[this.property_partition[i]]+") "+this.property_symbol[i]);break;
                // An unknown type returns early, counting only the title row, if one was written.
                default: return row-showRows;
                }
            }
            sql = "select "+a.integrate(null) + "\n" ;
            sql += "  from " + detail_container + "\n";
            if( this.detail_confines.size() > 0 ){
                sql += "  where "+ this.detail_confines.integrate(null)+ "\n";
            }
            if( this.with_container != null && !"".equals( this.with_container ) ){
                sql = this.with_container + sql;
            }
            if( this.detail_order != null && !"".equals( this.detail_order ) ){
                sql += "  order by " + this.detail_order;
            }
            this.log.info(sql);
            pstmt = conn.prepareStatement (sql);
            if( detail_para != null){
                for(int p = 0;p<this.detail_para.length;p++){
                    pstmt.setString( p + 1 , this.detail_para[p] );
                }
            }
            rs = pstmt.executeQuery();
            partition_count_down = new int[this.partition_count];
            /* 是否已经处理过节点标志 */
            int[] partition_handle_mark = new int[this.partition_count];
            for(int k=0;k<this.partition_count;k++){
                partition_count_down[k]=0;
            }
            /* 处理一行数据 */
            outFrame:while (rs.next()) {
                /* 查询新的递减数 */
                for(i=0;i<this.partition_count;i++){
                    if(partition_count_down[i]==0){
                        partition_count_down[i]    = rs.getInt("partition_"+i);
                        partition_handle_mark[i]   = 1;
                    }
                }
                for(m=0;m<this.property_count;m++){
                    string = rs.getString(this.property_symbol[m]);
                    switch(this.property_type[m]){
                    case 0:
                            // A col_type other than 0, 1 or 2 writes no cell at this position.
                            switch(this.col_type[m]){
                            case 0:
                                sheet.addCell(new Label(column+m,row,"", JExcel.fmtGrid)); /* 做该数据的占位 */
                                break;
                            case 1:
                                // A null or non-numeric value for a numeric column throws here.
                                // The catch below then ends the output and rethrows; the rows
                                // already written stay on the sheet.
                                sheet.addCell(new jxl.write.Number(column+m,row,Double.parseDouble(string), JExcel.fmtGrid));
                                break;
                            case 2:
                                sheet.addCell(new Label(column+m,row,string, JExcel.fmtGrid));
                                break;
                            }
                            break;
                    case 1:
                            /* 需要合并单元格 */
                            if(partition_handle_mark[this.property_partition[m]]==1){
                                switch(this.col_type[m]){
                                case 0:
                                    // The merge runs from this row down for the group size.
                                    // Example: a count of 3 at row 7 merges rows 7 to 9 in column
                                    // column+m.
                                    JExcel.mergeCell(sheet,JExcel.fmtGrid,row,column+m,row+partition_count_down[this.property_partition[m]]-1,column+m,""); /* 做该数据的占位 */
                                    break;
                                case 1:
                                    // Parsed like the unmerged numeric case, so a null or
                                    // non-numeric value throws into the catch below.
                                    JExcel.mergeCell(sheet,JExcel.fmtGrid,row,column+m,row+partition_count_down[this.property_partition[m]]-1,column+m,Double.parseDouble(string));
                                    break;
                                case 2:
                                    JExcel.mergeCell(sheet,JExcel.fmtGrid,row,column+m,row+partition_count_down[this.property_partition[m]]-1,column+m,string);
                                    break;
                                }
                            }
                            break;
                    case 2:
                            /* 需要合并单元格 */
                            if(partition_handle_mark[this.property_partition[m]]==1){
                                switch(this.col_type[m]){
                                case 0:
                                    JExcel.mergeCell(sheet,JExcel.fmtGrid,row,column+m,row+partition_count_down[this.property_partition[m]]-1,column+m,""); /* 做该数据的占位 */
                                    break;
                                case 1:
                                    JExcel.mergeCell(sheet,JExcel.fmtGrid,row,column+m,row+partition_count_down[this.property_partition[m]]-1,column+m,Double.parseDouble(string));
                                    break;
                                case 2:
                                    JExcel.mergeCell(sheet,JExcel.fmtGrid,row,column+m,row+partition_count_down[this.property_partition[m]]-1,column+m,string);
                                    break;
                                }
                            }
                            break;
                    default:
                            sheet.addCell(new Label(column+m,row,"", JExcel.fmtGrid)); /* 做该数据的占位 */
                    }
                }
                /* 行已经做完，所有递减器递减 */
                for(i=0;i<this.partition_count;i++){
                    partition_count_down[i]--;
                    partition_handle_mark[i] = 0;
                }
                row++;
                // Goes straight on to the next result row.
                continue outFrame;
            }
            for(i=0;i<property_count;i++){
                // Widths are applied after all rows are written; a width of 0 keeps the sheet
                // default.
                if(this.col_width[i]>0){
                    sheet.setColumnView(column+i, this.col_width[i] );
                }
            }
        }catch (Exception e) {
            this.log.error( sql );
            this.log.error( e.getMessage() );
            e.printStackTrace();
            throw sneakyThrow(e);
        }finally{
            DBUtil.close(rs, pstmt, conn);
        }
        return row-showRows;
    }
    /* 不声明受检异常，原样抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original exception, even a checked one,
        // propagates without being declared. The RuntimeException return type lets callers write
        // "throw sneakyThrow(e)" so the compiler sees no fall-through.
        throw (T) thrown;
    }
}
