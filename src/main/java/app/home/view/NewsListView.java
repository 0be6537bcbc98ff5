/*
 * News list view whose paged data is a list of NewsMultiItem.
 */
package app.home.view;

import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;

import java.util.List;

public interface NewsListView extends PagedListView<List<NewsMultiItem>> {

}
