package app.common.core.widget.lock;

import com.pribenix.taipinghuihui.widget.lock.LockPatternView;

import java.util.List;

/**
 * Turns a drawn gesture into the text kept as the gesture password: each cell's index
 * (row * 3 + column) in drawing order, e.g. the top row left to right gives "012".
 */
public class PatternUtil {

    public static String toPatternString(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.getIndex());
        }
        return sb.toString();
    }
}
