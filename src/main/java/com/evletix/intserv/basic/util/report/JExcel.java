/*
 * Writes tabular report data into JExcelApi (jxl) spreadsheets. Callers register columns with
 * addCol (source key, header text, type code, width), open a workbook and sheet through getBook
 * and getSheet, and then call a write method. The write methods take rows from a JDBC ResultSet, a
 * list of dom4j Elements or a list of String arrays and lay them out from a given row and column.
 * Each write method first rebuilds the static cell formats through initFormat, which all instances
 * share, and returns the number of rows it wrote. Checked exceptions from jxl and JDBC escape
 * unwrapped through sneakyThrow, while getBook and getSheet return null on failure.
 */
package com.evletix.intserv.basic.util.report;

import com.evletix.intserv.basic.util.Tools;
import com.evletix.intserv.basic.util.XMLTools;

import java.io.OutputStream;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.format.VerticalAlignment;
import jxl.write.Alignment;
import jxl.write.Border;
import jxl.write.BorderLineStyle;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.dom4j.Element;

/**
 * Excel 桌面导表。
 */
public class JExcel {
    //public constants
    public static final int TYPE_BLANK = 0;
    /**
     * Column type codes kept in col_type. The write methods switch on them to write an empty
     * bordered text cell (0), a numeric cell (1) or a text cell (2); any other code leaves that
     * cell unwritten.
     */
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_CHAR = 2;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_RIGHT = 3;


    /**
     * Default Formats.
     */
    public static WritableCellFormat fmtCaption = null;
    /**
     * Static formats shared by every instance and thread. They are null until initFormat runs, and
     * the write methods call it on entry so they are rebuilt before each export.
     */
    public static WritableCellFormat fmtGrid = null;
    public static WritableCellFormat fmtFoot = null;
    public static WritableCellFormat fmtTitle = null;
    public static WritableCellFormat fmtNumber = new WritableCellFormat(
            NumberFormats.FLOAT);

    /**
     * 以每列为单位 定义
     */
    public String col_symbol[];
    /**
     * Parallel per-column arrays, together with col_symbol above, all indexed by column position
     * 0..col_num-1. For the ResultSet and XML writers, col_symbol holds the column label or XPath
     * that supplies the value.
     */
    public String col_name[];
    public int col_type[];
    public int col_width[];
    /**
     * Number of columns registered so far, not the array capacity; the write loops only visit
     * indexes below it.
     */
    public int col_num;

    /**
     * Allocates room for col_num columns but starts with none registered. addCol fills the slots
     * in order, and calling it more times than this capacity throws
     * ArrayIndexOutOfBoundsException.
     */
    public JExcel(int col_num) {
        col_symbol = new String[col_num];
        col_name = new String[col_num];
        col_type = new int[col_num];
        col_width = new int[col_num];
        this.col_num = 0;
    }



    /**
     * 获取当前系统的时间
     * @param strFormat 需转换的时间格式如:YYYY-MM-DD
     * @return 返回转化后的字符串
     */
    public static String getCurDate(String strFormat) {
        // SimpleDateFormat pattern letters are case-sensitive: lowercase yyyy and dd are calendar
        // year and day of month, while uppercase YYYY and DD are week year and day of year. A new
        // formatter is built on each call, so no instance is shared between threads.
        return new SimpleDateFormat(strFormat).format(new Date());
    }

    /**
     * 初始化默认样式：caption gridline footer title
     */
    public static void initFormat() {
        try {
            // Caption and grid cells share one 10-point Times font with thin borders on all sides,
            // and the caption is also centred. Footer and title use a bold version; the title is
            // centred, and neither is bordered.
            WritableFont wfcaption = new WritableFont(WritableFont.TIMES );
            wfcaption.setPointSize( 10);
            fmtCaption = new WritableCellFormat (wfcaption);
            fmtCaption.setBorder(Border.ALL ,
                                 BorderLineStyle.THIN);
            fmtCaption.setAlignment(Alignment.CENTRE);

            fmtGrid = new WritableCellFormat (wfcaption);
            fmtGrid.setBorder(Border.ALL , BorderLineStyle.THIN);

            WritableFont wffooter = new WritableFont(WritableFont.TIMES );
            wffooter.setPointSize( 10);
            wffooter.setBoldStyle(WritableFont.BOLD  );
            fmtFoot = new WritableCellFormat (wffooter);

            fmtTitle = new WritableCellFormat (wffooter);
            fmtTitle.setAlignment(Alignment.CENTRE);
        }
        catch (Throwable ex) {
            // The jxl format setters declare WriteException, which is rethrown unchanged without
            // being declared here.
            throw sneakyThrow(ex);
        }
    }

    /**
     * 在输出流上打开一个 Excel Workbook，失败时返回 null.
     * @param os 输出流
     */
    public static WritableWorkbook getBook(OutputStream os) {
        WritableWorkbook wb = null;
        try {
            wb = Workbook.createWorkbook(os);
        }
        catch (Exception ex) {
            // Any exception from creating the workbook is swallowed, so callers must check for
            // null before creating sheets.
            wb = null;
        }
        return wb;
    }

    /**
     * 合并行或列（起止不同时），并在左上角单元格写入文字
     */
    public static void mergeCell(WritableSheet sheet, WritableCellFormat fmt,
                                 int currentLineNum, int startColNum, int endLineNum, int endColNum,
                                 String value) {
        try {
            // jxl takes (column, row) pairs, so the arguments are passed column-first. A
            // single-cell range is not merged; for example, row 2 col 3 to row 2 col 3 only writes
            // the label.
            if ( (startColNum != endColNum) || (currentLineNum != endLineNum)) {
                sheet.mergeCells(startColNum, currentLineNum, endColNum,
                                 endLineNum);
            }
            // A null format writes the cell with jxl's default format. The value goes only into
            // the top-left cell, which is the cell a merged range displays.
            if (fmt == null) {
                sheet.addCell(new Label(startColNum, currentLineNum, value));
            }
            else {
                sheet.addCell(new Label(startColNum, currentLineNum, value, fmt));
            }
        }
        catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * 合并行或列（起止不同时），并在左上角单元格写入数值
     */
    public static void mergeCell(WritableSheet sheet, WritableCellFormat fmt,
                                 int currentLineNum, int startColNum, int endLineNum, int endColNum,
                                 double value) {
        try {
            // Uses the same merge rule as the text overload, but stores the value as a numeric
            // cell.
            if ( (startColNum != endColNum) || (currentLineNum != endLineNum)) {
                sheet.mergeCells(startColNum, currentLineNum, endColNum,
                                 endLineNum);
            }
            if (fmt == null) {
                sheet.addCell(new jxl.write.Number(startColNum, currentLineNum,
                                                   value));
            }
            else {
                sheet.addCell(new jxl.write.Number(startColNum, currentLineNum,
                                                   value, fmt));
            }
        }
        catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * 获取指定的工表 sheet，失败时返回 null.
     *
     * @param nAt sheet序号，从０开始。
     */
    public static WritableSheet getSheet(WritableWorkbook wb, String name,
                                         int nAt) {
        WritableSheet s = null;
        try {
            // createSheet inserts the sheet at index nAt. Any exception yields null, so callers
            // must check the result before writing.
            s = wb.createSheet(name, nAt);
        }
        catch (Exception ex) {
            s = null;
        }
        return s;
    }

    /**
     * Registers the next column in position order and returns the new column count; for example,
     * the third call returns 3. Columns appear on the sheet in the order they were added, starting
     * at the write methods' startcol.
     */
    public int addCol(String symbol, String name, int type, int width) {
        col_symbol[col_num] = symbol;
        col_name[col_num] = name;
        col_type[col_num] = type;
        col_width[col_num] = width;
        col_num++;
        return col_num;
    }

    /**
     * 导结果集 , 返回写入的行数（含表头）
     * @param rs ResultSet
     * @param sheet WritableSheet
     * @param currentrow int
     * @param startcol int
     * @param isHead int
     */
    public int write_rs(ResultSet rs, WritableSheet sheet, int currentrow,
                               int startcol, int isHead) {
        // startrow keeps the first row so the return value counts every row written. For example,
        // a header plus 3 records starting at row 5 ends at row 9 and returns 4.
        int startrow = currentrow;
        initFormat();
        try {
            int ii = 0;
            // Only the value 1 writes the header row from col_name with the caption format; any
            // other value starts data on currentrow.
            if (isHead == 1) {
                // 写表头
                for (ii = 0; ii < col_num; ii++) {
                    sheet.addCell(new Label(startcol + ii, currentrow,
                                            col_name[ii], fmtCaption));
                }
                currentrow++;
            }
            // Each record becomes one row, with columns read by label through col_symbol and
            // written left to right from startcol. The cursor is only advanced here, so the caller
            // owns opening and closing the ResultSet.
            while (rs.next()) {
                for (ii = 0; ii < col_num; ii++) {
                    switch (col_type[ii]) {
                    case TYPE_BLANK:
                        sheet.addCell(new Label(startcol + ii, currentrow, "",
                                                fmtGrid));
                        break;
                    case TYPE_NUMBER:
                        if (rs.getString(col_symbol[ii]) == null || rs.getString(col_symbol[ii]).equals(""))
                            sheet.addCell(new Label(startcol + ii, currentrow,
                                                    rs.getString(col_symbol[ii]),
                                                    fmtGrid));
                        else
                            sheet.addCell(new jxl.write.Number(startcol + ii,
                                    currentrow,
                                    Tools.toDouble(rs.getString(col_symbol[ii])),
                                    fmtGrid));
                        break;
                    case TYPE_CHAR:
                        sheet.addCell(new Label(startcol + ii, currentrow,
                                                rs.getString(col_symbol[ii]),
                                                fmtGrid));
                        break;
                    }
                }
                currentrow++;
            }
            // 设置列宽
            for (ii = 0; ii < col_num; ii++) {
                // A width of 0 or less keeps jxl's default width. Positive widths go to
                // setColumnView, which measures them in characters.
                if (col_width[ii] > 0) {
                    sheet.setColumnView(startcol + ii, col_width[ii]);
                }
            }
        }
        catch (Throwable ex1) {
            throw sneakyThrow(ex1);
        }
        return currentrow - startrow;
    }

    /**
         * 按 xmlpath 复制 xmllst 中的每个 Element，逐行写入 sheet，
         * 返回写入的行数（含表头）
         */
        public int write_xml(List xmllst ,java.lang.String xmlpath,WritableSheet sheet, int currentrow,
                                   int startcol, int isHead)
        {
            // As in write_rs, the method returns the difference between the final and starting
            // row, with the header included.
            int startrow = currentrow;
            initFormat();
            try {
            int ii = 0;
            if(isHead == 1)
            {//header
                for(ii =0;ii<col_num;ii++)
                    sheet.addCell(new Label(startcol + ii, currentrow, col_name[ii], fmtCaption));
                currentrow ++;
            }
            // Each list item must be a dom4j Element. The item and xmlpath go to XMLTools.getCopy,
            // and every column is then read from the returned element using the XPath in
            // col_symbol.
            for(int i =0 ;i <xmllst.size();i++)
            {//line by line
                Element root2 = null;
                root2 = XMLTools.getCopy(((org.dom4j.Element)xmllst.get(i)) , xmlpath);
                for(ii =0 ;ii<col_num;ii++)
                {
                    // The node text is read before the type switch, so even TYPE_BLANK columns
                    // need a matching node. selectSingleNode returns null when nothing matches,
                    // which makes getText throw NullPointerException, and that exception is
                    // rethrown below.
                    java.lang.String str = root2.selectSingleNode(col_symbol[ii]).getText() ;
                    switch(col_type[ii])
                    {
                    case TYPE_BLANK :
                        sheet.addCell(new Label(startcol + ii, currentrow, "", fmtGrid));
                        break ;
                    case TYPE_NUMBER :
                        // Double.parseDouble rejects empty or non-numeric text with
                        // NumberFormatException, unlike the ResultSet writer, which keeps empty
                        // numbers as text.
                        sheet.addCell(new jxl.write.Number(startcol + ii, currentrow, Double.parseDouble(str) , fmtGrid));
                        break ;
                    case TYPE_CHAR :
                        sheet.addCell(new Label(startcol + ii, currentrow,  str, fmtGrid));
                        break ;
                    default :
                    }
                }

                currentrow ++;
            }
            // 设置列宽
            for (ii =0;ii<col_num;ii++) {
                if (col_width[ii] > 0) {
                    sheet.setColumnView(startcol + ii, col_width[ii]);
                }
            }
            }
            catch (Throwable ex1) {
                throw sneakyThrow(ex1);
            }

            return currentrow-startrow ;
        }

    /**
     * Uses the same layout and return value as write_rs for a ResultSet, except that text columns
     * get a centred, vertically centred, wrapping bordered format.
     */
    public int write_rs_fin(ResultSet rs, WritableSheet sheet, int currentrow,
                               int startcol, int isHead) {
        int startrow = currentrow;
        initFormat();
        try {
            int ii = 0;
            if (isHead == 1) {
                // 写表头
                for (ii = 0; ii < col_num; ii++) {
                    sheet.addCell(new Label(startcol + ii, currentrow,
                                            col_name[ii], fmtCaption));
                }
                currentrow++;
            }
            while (rs.next()) {
                for (ii = 0; ii < col_num; ii++) {
                    switch (col_type[ii]) {
                    case TYPE_BLANK:
                        sheet.addCell(new Label(startcol + ii, currentrow, "",
                                                fmtGrid));
                        break;
                    case TYPE_NUMBER:
                        if (rs.getString(col_symbol[ii]) == null || rs.getString(col_symbol[ii]).equals(""))
                            sheet.addCell(new Label(startcol + ii, currentrow,
                                                    rs.getString(col_symbol[ii]),
                                                    fmtGrid));
                        else
                            sheet.addCell(new jxl.write.Number(startcol + ii,
                                    currentrow,
                                    Tools.toDouble(rs.getString(col_symbol[ii])),
                                    fmtGrid));
                        break;
                    case TYPE_CHAR:
                        // 增加了文字的格式设置
                        WritableFont wfcaption = new WritableFont(WritableFont.TIMES ,10);
                        // This replaces the shared static fmtGrid. Once a text cell has been
                        // written, blank and number cells written after it in this export also use
                        // the centred wrapping format until initFormat runs again.
                        fmtGrid = new WritableCellFormat (wfcaption);
                        fmtGrid.setAlignment(jxl.format.Alignment.CENTRE);
                        fmtGrid.setVerticalAlignment(VerticalAlignment.CENTRE);
                        fmtGrid.setBorder(jxl.format.Border.ALL , jxl.format.BorderLineStyle.THIN) ;
                        fmtGrid.setWrap( true);
                        sheet.addCell(new Label(startcol + ii, currentrow,
                                                rs.getString(col_symbol[ii]),
                                                fmtGrid));
                        break;
                    }
                }
                currentrow++;
            }
            // 设置列宽
            for (ii = 0; ii < col_num; ii++) {
                if (col_width[ii] > 0) {
                    sheet.setColumnView(startcol + ii, col_width[ii]);
                }
            }
        }
        catch (Throwable ex1) {
            throw sneakyThrow(ex1);
        }
        return currentrow - startrow;
    }

    /**
     * 导 List（每项为一行的 String[]）, 返回写入的行数（含表头）
     */
    public int write_rs(List xmllst, WritableSheet sheet, int currentrow,
                               int startcol, int isHead) {
        // Each list item is a String[] read by column position rather than by col_symbol, so it
        // needs at least col_num entries; for example, column 2 takes item[2].
        int startrow = currentrow;
        initFormat();
        try {
        int ii = 0;
        if (isHead == 1) { //写表头
            for (ii = 0; ii < col_num; ii++) {
                sheet.addCell(new Label(startcol + ii, currentrow,
                                        col_name[ii], fmtCaption));
            }
            currentrow++;
        }
        for (int i = 0; i < xmllst.size(); i++) { //line by line
            String root2[] = (String[]) xmllst.get(i);
            for (ii = 0; ii < col_num; ii++) {
                switch (col_type[ii]) {
                case TYPE_BLANK:
                    sheet.addCell(new Label(startcol + ii, currentrow, "",
                                            fmtGrid));
                    break;
                case TYPE_NUMBER:
                    jxl.write.Number num;
                    num = new jxl.write.Number(startcol + ii, currentrow
                                               , Tools.toDouble(root2[ii]), fmtGrid);
                    sheet.addCell(num);
                    break;
                case TYPE_CHAR:
                    sheet.addCell(new Label(startcol + ii, currentrow,
                                            root2[ii], fmtGrid));
                    break;
                default:
                }
            }
            currentrow++;
        }
        // 设置列宽
        for (ii = 0; ii < col_num; ii++) {
            if (col_width[ii] > 0) {
                sheet.setColumnView(startcol + ii, col_width[ii]);
            }
        }
        }
        catch (Throwable ex1) {
            throw sneakyThrow(ex1);
        }
        return currentrow - startrow;
    }

    /**
     * 不经声明地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // Callers write throw sneakyThrow(ex) so the compiler sees the branch end, and T is
        // inferred as an unchecked type so nothing needs declaring.
        throw (T) thrown;
    }

}
