/*
 * Category file screen, registered at /space_file/category. getPageTitle reads the title and
 * category type from the launching intent and stores them in fields. startLoading, the tab mode
 * and both fragment factories depend on those fields. Loaded lists go through onFilesLoaded to the
 * inherited loadData, together with the stored title and the value 2.
 */
package com.daldedex.spacefile.category;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.MediaLoader;
import app.cleaner.FileItem;
import app.cleaner.CategoryFileFragment;
import app.cleaner.CategoryFileListFragment;
import app.cleaner.SpaceFileBaseFragment;
import app.cleaner.FileCommonTabActivity;

/**
 * 分类文件页面
 *
 */
@Route(path = "/space_file/category")
public final class CategoryFileActivity extends FileCommonTabActivity {

    public String title = "";


    public Integer categoryType = null;


    /**
     * Uses the title that getPageTitle stored, not one read again from the intent.
     */
    public static final void onFilesLoaded(CategoryFileActivity activity, List it) {
        String title = activity.getTitle_();
        activity.loadData(title, 2, it);

    }

    @Override
    public SpaceFileBaseFragment createFragmentOrNull(int position, String title, int defaultSelectedSize, List<? extends FileItem> localDate, SelectionDispatcher iSynchronousDataImpl) {
        // The list is cast to ArrayList, so any other List type throws ClassCastException.
        CategoryFileFragment fragment = new CategoryFileFragment(title, defaultSelectedSize, (ArrayList<FileItem>) localDate, iSynchronousDataImpl);
        Bundle args = new Bundle();
        args.putInt("CM_POSITION", position);
        // Unboxes categoryType. If getPageTitle has not run yet, it is null and this throws
        // NullPointerException.
        args.putInt("category_type", this.categoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SpaceFileBaseFragment createFragment(int position, String title, int defaultSelectedSize, List<? extends FileItem> localDate, SelectionDispatcher iSynchronousDataImpl) {
        CategoryFileListFragment fragment = new CategoryFileListFragment(title, defaultSelectedSize, (ArrayList<FileItem>) localDate, iSynchronousDataImpl);
        Bundle args = new Bundle();
        args.putInt("CM_POSITION", position);
        args.putInt("category_type", this.categoryType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取TAB模式,默认0
     */
    @Override
    public int getTabMode() {
        // Types 2, 8 and 20 give mode 1. Any other type, or a null type, gives 0.
        if ((this.categoryType != null && this.categoryType == 2) || (this.categoryType != null && this.categoryType == 8)) {
            return 1;
        }
        if (this.categoryType != null && this.categoryType == 20) {
            return 1;
        }
        return 0;
    }

    @Override
    public String getPageTitle() {
        // A null or empty extra falls back to "我的文件". A missing category_type defaults to 2, so
        // categoryType is non-null after this call.
        this.title = getIntent().getStringExtra("title_txt");
        if (this.title == null || this.title.isEmpty()) {
            this.title = "我的文件";
        }
        this.categoryType = getIntent().getIntExtra("category_type", 2);
        return this.title;
    }


    @Override
    public void startLoading() {
        MediaLoader mediaLoader = new MediaLoader(subscriber -> onFilesLoaded(CategoryFileActivity.this, subscriber));
        // Reads categoryType here, so getPageTitle must have run before loading starts.
        mediaLoader.setType(this.categoryType);
        mediaLoader.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "space_category_file";
    }

    public final String getTitle_() {
        return this.title;
    }
}
