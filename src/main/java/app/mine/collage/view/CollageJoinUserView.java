/*
 * View for the list of joined users: first page, appended pages, empty and loading states, and
 * load-more start and end.
 */
package app.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;

import java.util.List;

/**
 * 团购参团
 */
public interface CollageJoinUserView {
    void showEmptyJoinUsers();

    void hideJoinUsersLoading();

    void showJoinUsers(List<JoinUser> joinUsers);

    void appendJoinUsers(List<JoinUser> joinUsers);

    void showLoading();

    void onLoadMoreStart();

    void onLoadMoreEnd();
}
