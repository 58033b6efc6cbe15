/*
 * Adapter for article rows that shows only each article's title. NewsListActivity reads the url
 * and other fields from the entity itself on tap.
 */
package com.dorvelia.onlyde.adapter;

import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.ArticleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    public ArticleListAdapter(int layoutResId, List<ArticleEntity> data) {
        super(layoutResId, data);
    }

    public ArticleListAdapter(List<ArticleEntity> data) {
        super(data);
    }

    /**
     * Layout-only constructor. Data is supplied later, as NewsListActivity does with setNewData
     * and addData.
     */
    public ArticleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
