/*
 * Routed screen at "/space_file/small" that fills the FileCommonTabActivity tab framework with
 * small-image results. startLoading creates a SmallPicPresenter whose callback sends the loaded
 * list to loadData with the page title and type 1. createFragment then builds one SyncFileDialog
 * per tab and puts the tab position into its arguments.
 */
package com.daldedex.spacefile.smallpic;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.FileCommonTabActivity;
import app.cleaner.FileItem;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.SmallPicPresenter;
import app.cleaner.SpaceFileBaseFragment;
import app.cleaner.SyncFileDialog;

@Route(
   path = "/space_file/small"
)
public final class SmallPicActivity extends FileCommonTabActivity {
   public SmallPicPresenter presenter;

   /**
    * Presenter callback: a null list fails the check here instead of reaching loadData.
    */
   public static final void onDataLoaded(SmallPicActivity activity, List list) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkNotNull(list);
      activity.loadData("小图清理", 1, list);
   }

   @Override
   public void startLoading() {
      // The presenter is assigned just above, so the null check always passes and load runs on
      // every call.
      this.presenter = new SmallPicPresenter(list -> onDataLoaded(this, list));
      SmallPicPresenter currentPresenter = this.presenter;
      if(currentPresenter != null) {
         currentPresenter.load();
      }

   }

   @Override
   public SpaceFileBaseFragment createFragment(int position, String title, int type, List<? extends FileItem> localDate, FileCommonTabActivity.SelectionDispatcher iSynchronousDataImpl) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(localDate, "localDate");
      Intrinsics.checkParameterIsNotNull(iSynchronousDataImpl, "iSynchronousDataImpl");
      // The cast requires the incoming list to really be an ArrayList; any other List type throws
      // ClassCastException.
      SyncFileDialog fragment = new SyncFileDialog(title, type, (ArrayList)localDate, iSynchronousDataImpl);
      Bundle bundle = new Bundle();
      // The tab index is stored under the "CM_POSITION" key, so the fragment must read it with the
      // same key.
      bundle.putInt("CM_POSITION", position);
      // hands the tab position to the fragment
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public String getPageName() {
      return "space_small_file";
   }

   @Override
   public String getPageTitle() {
      // The same title string is passed to loadData in onDataLoaded, so the two must be kept in
      // step.
      return "小图清理";
   }
}
