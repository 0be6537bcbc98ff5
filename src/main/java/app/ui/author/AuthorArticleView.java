/*
 * Abstract FragmentPresenter whose setLoading override ignores its flag. It passes null to the
 * parent constructor and carries a public, mutable index field.
 */
package app.ui.author;

import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;

import app.base.presenter.FragmentPresenter;

public abstract class AuthorArticleView extends FragmentPresenter {

    public int index;

    private void bindArticle(AuthorArticleBean bean) {

    }

    @Override
    public void setLoading(boolean bLoading) {

    }

    protected AuthorArticleView() {
        super(null);
    }
}
