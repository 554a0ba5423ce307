/*
 * Shared state for the pass presenters: it holds the two ids, restores them from a saved Bundle in
 * onCreate, and relays pause and resume to the attached view.
 */
package app.pass.presenter;

import android.os.Bundle;

import app.mvp.presenter.DetachablePresenter;
import app.pass.PassContract;

public abstract class BasePassPresenter<V extends PassContract.BaseCallback> extends DetachablePresenter<V> implements PassContract.BaseView<V> {
    //展会id
    public String exhibitionId;
    //通道id
    public String targetId;

    /**
     * The contract methods map crosswise: setTitle and getPageId use exhibitionId, while setPageId
     * and getSubtitle use targetId.
     */
    @Override
    public void setTitle(String title) {
        exhibitionId = title;
    }

    @Override
    public String getSubtitle() {
        return targetId;
    }

    @Override
    public void setPageId(String pageId) {
        targetId = pageId;
    }

    @Override
    public String getPageId() {
        return exhibitionId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-null Bundle overwrites the ids; on first creation the values set through the
        // setters remain.
        if (savedInstanceState != null) {
            exhibitionId = savedInstanceState.getString("exhibitionId");
            targetId = savedInstanceState.getString("targetId");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (view != null) {
            view.onViewPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (view != null) {
            view.onViewResume();
        }
    }
}
